package com.fenrivo.cehomesdk.imageloader.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.fenrivo.cehomesdk.imageloader.core.assist.FailReason;
import com.fenrivo.cehomesdk.imageloader.core.listener.ImageLoadingListener;
import com.fenrivo.quavelia.constants.ImageOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Image loading hands the URI and the options' images to Glide and reports back. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void missingImageKeepsPlaceholderShownAndTellsListener() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        view.layout(0, 0, 100, 100);
        final Object[] failed = new Object[3];
        String uri = "file:///no/such/avatar.png";

        ImageLoader.getInstance().displayImage(uri, view, ImageOptions.getAvatarOptions(), new ImageLoadingListener() {
            public void onLoadingStarted(String imageUri, View v) {
            }

            public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
                failed[0] = imageUri;
                failed[1] = v;
                failed[2] = failReason;
            }

            public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
            }

            public void onLoadingCancelled(String imageUri, View v) {
            }
        });
        assertNotNull(view.getDrawable());
        for (int i = 0; i < 250 && failed[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(uri, failed[0]);
        assertSame(view, failed[1]);
        assertNotNull(((FailReason) failed[2]).getCause());
        assertNotNull(view.getDrawable());
    }
}
