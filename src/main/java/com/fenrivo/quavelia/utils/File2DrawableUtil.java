/*
 * Loads an image file into a BitmapDrawable by reading all of its bytes into memory and decoding
 * them, and returns null when the path does not exist.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class File2DrawableUtil {

    public static BitmapDrawable getImageDrawable(Context context, String path) throws IOException {
        File file = new File(path);
        if(file.exists()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            InputStream in = new FileInputStream(file);
            try {
                // Copies the file in 1024-byte chunks until read returns -1 at end of file; only
                // the len bytes actually read are written each time.
                while( (len = in.read(buffer)) != -1 ) {
                    bos.write(buffer, 0, len);
                }
            } finally {
                // The finally block closes the stream even when a read throws, and the IOException
                // still reaches the caller.
                in.close();
            }
            byte[] byteArray = bos.toByteArray();
            // Decoding works on the full in-memory copy, so memory use grows with the size of the
            // file.
            Bitmap resultA = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            return new BitmapDrawable(context.getResources(), resultA);
        } else {
            return null;
        }
    }
}
