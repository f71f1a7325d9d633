/*
 * Starts the camera or the gallery under one of two request codes and remembers the listener. The
 * host passes its onActivityResult here, and the request code chooses how the picture is read. The
 * camera gives the bitmap carried in the result's "data" extra; a gallery pick is decoded from its
 * content URI and shrunk by powers of two. Only one listener is kept, so a second start before the
 * first result replaces it.
 */
package com.fenrivo.cehomesdk.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Gets a picture from the camera or the gallery for the activity; the host forwards its
 * onActivityResult here and the listener receives the bitmap (an avatar-sized picture).
 */
public class PhotoPicker {

    public static final int REQUEST_TAKE_PHOTO = 0x5101;
    public static final int REQUEST_PICK_PHOTO = 0x5102;

    /** Longest side of a picked picture after decoding. */
    private static final int MAX_SIZE = 800;

    public interface PhotoPickerListener {
        void onSuccess(Bitmap bitmap);
    }

    private final Activity mActivity;
    private PhotoPickerListener mListener;

    public PhotoPicker(Activity activity) {
        mActivity = activity;
    }

    /**
     * Opens the camera; its preview-size picture comes back to the listener.
     */
    public void takePhoto(PhotoPickerListener listener) {
        mListener = listener;
        mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }

    /**
     * Opens the gallery; the chosen picture comes back to the listener.
     */
    public void pickPhoto(PhotoPickerListener listener) {
        mListener = listener;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, results without an intent, and calls before any start deliver
        // nothing, and the listener is not told.
        if (resultCode != Activity.RESULT_OK || data == null || mListener == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_TAKE_PHOTO && data.getExtras() != null) {
            // The camera intent is started without an output URI, so only the small bitmap in the
            // extras comes back.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_PICK_PHOTO && data.getData() != null) {
            bitmap = decode(data.getData());
        }
        if (bitmap != null) {
            mListener.onSuccess(bitmap);
        }
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the picture's size, without allocating its pixels.
            options.inJustDecodeBounds = true;
            InputStream in = mActivity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // A 3000×2000 picture gives 3000, then 1500, then 750, which is at most 800, so the
            // sample is 4 and the decode is about 750×500.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = mActivity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
