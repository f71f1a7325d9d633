/*
 * Saves a bitmap as a PNG in a cache folder from FileUtils and asks the media scanner to index it.
 * The result is reported as one of the integer status codes below. An existing file is never
 * overwritten.
 */
package com.fenrivo.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import fenrivo.sdk.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Storage {
    /**
     * saveView returns RETURN_OK (0) after a write, RETURN_FILE_EXISTS (1) when the name is taken,
     * RETURN_FAILED (-2) for a null bitmap, and RETURN_IO_EXCEPTION (-1) when opening, encoding or
     * flushing fails.
     */
    public static int RETURN_IO_EXCEPTION = -1;
    public static int RETURN_OK = 0;
    public static int RETURN_FILE_EXISTS = 1;
    public static int RETURN_FAILED = -2;

    public static String IMAGE_SUFFIX = ".png";

    public static final String BBS_IMAGES_SDCARD_PATH = "Fenrivo/bbs/images";
    private static final String BBS_APP_FOLDER_NAME = "quavelia";


    /**
     * folderName becomes the file's base name inside the "quavelia" cache folder: "a" gives that
     * folder plus "/a.png". An existing file is left untouched, and the method returns
     * RETURN_FILE_EXISTS with no media scan.
     */
    public static int saveView(Context context,String folderName, Bitmap mBitmap) {
        if (mBitmap == null) {
            return RETURN_FAILED;
        }

        String saveName = BBS_APP_FOLDER_NAME;
        String folder = FileUtils.getCacheFolderStr(saveName);
        File path = new File(folder);
        if (!path.exists()){
            new File(folder).mkdirs();
        }
        String filePath = folder +"/"+ folderName + IMAGE_SUFFIX;

        BufferedOutputStream bos = null;
        File file;
        try {
            File dir = new File(folder);
            if (!dir.exists())
                dir.mkdirs();

            file = new File(filePath);
            if (file.exists()) {
                return RETURN_FILE_EXISTS;
            }

            bos = new BufferedOutputStream(new FileOutputStream(file));

            // When PNG encoding fails, the partly written file is deleted, so a retry with the
            // same name does not get RETURN_FILE_EXISTS.
            if (!mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)) {
                file.delete();
                return RETURN_IO_EXCEPTION;
            }

            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return RETURN_IO_EXCEPTION;
        } finally {
            // This close also runs on the early returns inside the try; bos is still null when the
            // file already existed.
            if (bos != null) {
                try {

                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Reached only after a successful write, so file is always assigned here.
        context.sendBroadcast(intent.setData(Uri.fromFile(file)));

        return RETURN_OK;
    }
}
