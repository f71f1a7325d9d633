/*
 * Makes a cover image for a video by grabbing a reduced-size frame and writing it as a JPEG into a
 * new temp file, returning that file's path.
 */
package com.fenrivo.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 生成视频的封面图
 */
public class CreateThumbImageFileUtils {

    /**
     * 取视频的一帧存为JPEG，返回图片路径；取不到时返回null
     */
    public static String createThumbImageFile(String videoPath) {
        // A null bitmap means no frame could be read from the path.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            // Each call creates a new uniquely named file in the default temp directory; nothing
            // here deletes it.
            File file = File.createTempFile("video_thumb_", ".jpg");
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure to create or write the file gives null, the same result as no frame.
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
