package com.fenrivo.imageupload;

import android.content.Context;

/**
 * 图片上传: set up once with the application context (MainApp, off the main thread).
 */
public class ImageUploadUtil {

    private static ImageUploadUtil sInst;

    private final Context mContext;

    private ImageUploadUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (sInst == null) {
            sInst = new ImageUploadUtil(context);
        }
    }

    public static ImageUploadUtil getInst() {
        return sInst;
    }
}
