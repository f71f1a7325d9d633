/*
 * Writes a 40 by 20 JPEG into the cache dir, opens the rotate screen on it, turns the photo once
 * and confirms. The shown bitmap must then be 20 by 40. The result must be RESULT_OK with a
 * newImagePath that differs from the source and names a non-empty file.
 */
package com.fenrivo.quavelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A photo turned a quarter: the rotate screen shows the turned picture and hands back a new file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class PhotoRotateActivityTest {

    @Test
    public void handsBackTheTurnedPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bucket.jpg");
        // The desktop JDK's ImageIO writes the source file, since the test runs on the JVM. A
        // blank RGB image is enough because only sizes and the output file are checked.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Activity rotate = Robolectric.buildActivity(PhotoRotateActivity.class,
                PhotoRotateActivity.createIntent(RuntimeEnvironment.getApplication(), photo.getAbsolutePath())).setup().get();
        // Idled so any loading posted to the main looper has run before the rotate button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        rotate.findViewById(R.id.btn_rotate).performClick();
        Bitmap shown = ((BitmapDrawable) ((ImageView) rotate.findViewById(R.id.iv_photo)).getDrawable()).getBitmap();
        // A quarter turn swaps the sides: 40 wide by 20 high becomes 20 wide by 40 high.
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
        rotate.findViewById(R.id.btn_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(rotate).getResultCode());
        String turned = shadowOf(rotate).getResultIntent().getStringExtra("newImagePath");
        // The turned photo is written to a new path rather than over the source.
        assertNotEquals(photo.getAbsolutePath(), turned);
        // A non-zero length shows the turned image was actually written to disk.
        assertTrue(new File(turned).length() > 0);
    }
}
