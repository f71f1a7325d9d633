/*
 * Registers a media-store provider under MediaStore.AUTHORITY and drives the album picker with a
 * limit of one photo. The three rows group into two albums. Opening the first album shows two
 * photos, and picking a second photo past the limit brings the max-count toast. The browse button
 * opens the preview with the one picked path. The preview's uncheck-and-done result is handed
 * back, which frees the slot, so picking the other photo and confirming must return only a.jpg.
 */
package com.fenrivo.quavelia.activity;

import static com.fenrivo.quavelia.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.ShadowSoLoader;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Picking photos as the post screen does it: the albums come from the media store grouped by
 * bucket, an album's grid allows at most the asked number, the preview can drop a picked photo,
 * and the picker hands back the paths still picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoLoader.class, instrumentedPackages = "com.facebook.soloader")
public class PhotoAlbumActivityTest {

    /** The media store: three photos in two buckets, newest first. */
    public static class Media extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so queries may be routed to it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The same three columns and rows are returned whatever projection, selection or sort
            // order the caller asks for. The rows are listed in descending id order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            // c.jpg and a.jpg share the Camera bucket, so grouping by bucket gives two albums:
            // Camera with two photos and Download with one.
            cursor.addRow(new Object[]{3, "/sdcard/DCIM/c.jpg", "Camera"});
            cursor.addRow(new Object[]{2, "/sdcard/Download/b.jpg", "Download"});
            cursor.addRow(new Object[]{1, "/sdcard/DCIM/a.jpg", "Camera"});
            return cursor;
        }

        /**
         * The test only ever queries this provider; type lookups and writes return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picksAtMostTheAskedNumberAndHandsBackWhatThePreviewKeeps() throws Exception {
        // Registered before the activity is built, so the picker's media query reaches this
        // provider.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // The last argument, 1, is the most photos that may be picked.
        PhotoAlbumActivity activity = Robolectric.buildActivity(PhotoAlbumActivity.class,
                PhotoAlbumActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        final ListView albums = activity.findViewById(R.id.listview);
        waitFor(() -> albums.getAdapter() != null);
        // Three rows in two buckets must give two albums, not one per photo.
        assertEquals(2, albums.getAdapter().getCount());

        albums.performItemClick(null, 0, 0);
        // Idled so the album's grid is shown and filled before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        // The first tap picks c.jpg and reaches the limit of one. The second tap, on a.jpg, is
        // refused with the max toast formatted with 1.
        grid.performItemClick(null, 1, 1);
        assertEquals(activity.getString(R.string.photo_select_max, 1), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_browse).performClick();
        Intent previewIntent = shadowOf(activity).getNextStartedActivity();
        // Only c.jpg is in the preview's list, showing that the refused tap picked nothing.
        assertEquals(Arrays.asList("/sdcard/DCIM/c.jpg"),
                previewIntent.getStringArrayListExtra(PhotoPreviewActivity.IMAGE_PATH_LIST_KEY));

        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, previewIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Unchecking the shown photo drops it from the picks before done is pressed.
        preview.findViewById(R.id.cb_checked).performClick();
        preview.findViewById(R.id.btn_done).performClick();
        // Dropped in the preview, so another photo may be picked again.
        shadowOf(activity).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // With the slot free again, a.jpg at position 1 can now be picked without the toast.
        grid.performItemClick(null, 1, 1);
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Only a.jpg comes back, so the photo dropped in the preview was removed from the picks,
        // not merely hidden.
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(PhotoAlbumActivity.IMAGE_PATH_LIST_KEY));
    }
}
