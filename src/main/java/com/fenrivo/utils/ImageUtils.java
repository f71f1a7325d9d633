/*
 * Static helpers that decode, rotate, scale, crop and compress Android bitmaps, and write them to
 * files, byte arrays or streams. compressImage2 is the main pipeline: it reads only the image
 * bounds, picks a sample size from the pixel count, decodes, optionally rotates, and hands the
 * bitmap to compressBitmapToStream. That method picks a JPEG quality from the bitmap's memory size
 * through getSize and getQuality, then recycles the bitmap. Several helpers log failures and
 * return null or 0 instead of throwing, so callers must check results.
 */
package com.fenrivo.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Build;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 关于图片处理的一些功能方法。
 */
public class ImageUtils {

    private ImageUtils() {

    }

    /**
     * createBitmap sizes the result to the rotated bounds, so turning a 400x300 bitmap by 90 gives
     * 300x400.
     */
    public static Bitmap rotaingImageView(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 以JPEG格式保存bitmap，目标文件已存在时返回null
     */
    public static File saveBitmapByJpg(Context context, String filepath, String filename, Bitmap bitmap) {

        return saveBitmap(context, filepath, filename, Bitmap.CompressFormat.JPEG, bitmap);
    }

    /**
     * Creates the directory if needed, then writes the bitmap to filepath/filename at quality 85,
     * using JPEG when format is null. Returns null for a null bitmap, an existing target or an I/O
     * failure; otherwise returns the written file.
     */
    public static File saveBitmap(Context context, String filepath, String filename, Bitmap.CompressFormat format, Bitmap bitmap) {

        if (null == bitmap) {
            return null;
        }

        File file = null;
        BufferedOutputStream outStream = null;
        try {
            file = new File(filepath);
            if (!file.exists()) {
                file.mkdirs();
            }

            file = new File(filepath + "/" + filename);
            // An existing file is never overwritten; the caller gets null and the old file stays.
            if (file.exists()) {
                return null;
            }
            outStream = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(format != null ? format : Bitmap.CompressFormat.JPEG, 85, outStream);
            outStream.flush();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early return for an existing file, where the
            // stream is still null.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return file;
    }

    /**
     * PNG is lossless and ignores the quality value. When isRecycle is true the bitmap is recycled
     * once compressed, so the caller must not draw it again.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean isRecycle){
        ByteArrayOutputStream bais = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bais);
        if (isRecycle) {
            bitmap.recycle();
        }
        byte[] result = bais.toByteArray();
        try {
            bais.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public static BitmapDrawable readDrawable(Context context, int resId) {
        return readDrawable(context, resId, null);
    }

    public static BitmapDrawable readDrawable(Context context, int resId, Bitmap.Config c) {
        return readDrawable(context.getResources(), resId, c);
    }

    /**
     * Decodes a raw resource into a drawable, defaulting to RGB_565 (two bytes per pixel, no
     * alpha) unless a config is given. Returns null when the resource is missing or cannot be
     * decoded.
     */
    public static BitmapDrawable readDrawable(Resources resource, int resId, Bitmap.Config c) {
        //获取资源图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (null != c) {
            options.inPreferredConfig = c;
        }
        options.inPurgeable = true;
        options.inInputShareable = true;

        BitmapDrawable ret = null;
        try {

            // Only Resources.NotFoundException is caught; other runtime errors from decoding
            // propagate to the caller.
            InputStream is = resource.openRawResource(resId);
            Bitmap bmp = null;
            if (null != is) {
                bmp = BitmapFactory.decodeStream(is, null, options);
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != bmp) {
                ret = new BitmapDrawable(resource, bmp);
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Same decoding as the resource version but from a file; a missing file is logged, and both
     * that case and a decode failure give null.
     */
    public static BitmapDrawable readDrawable(Resources resource, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;

        BitmapDrawable ret = null;
        try {

            FileInputStream fis = new FileInputStream(file);
            Bitmap bmp = BitmapFactory.decodeStream(fis, null, options);
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (null != bmp) {
                ret = new BitmapDrawable(resource, bmp);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static Bitmap readBitmap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        try {
            // Any exception is caught here, so a failure while closing the stream also returns
            // null even after a successful decode.
            InputStream is = context.getResources().openRawResource(resId);
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
            is.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // 图片缩放的方法
    public static Bitmap zipBitMap(String path) {

        // Decodes the same file twice: the bounds-only pass fills outWidth and outHeight, and the
        // second pass decodes pixels subsampled toward about 100x100. A missing or unreadable file
        // gives null.
        BitmapFactory.Options option = new BitmapFactory.Options();
        // 不去真的解析图片，只是获取图片的头部信息，包含宽高
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, option);
        // 利用计算到的比例值，让图片按照比例进行缩放
        option.inSampleSize = computsampleSize(option, 100, 100);
        // 开始读取图片
        option.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, option);
    }

    // 计算图片的的比例值
    private static int computsampleSize(BitmapFactory.Options option,
                                        int reqHeight, int reqWidth) {
        // Sampling applies only when a side exceeds 100. Both quotients use integer division and
        // the smaller one wins: a 1000x400 image gives 400/100 = 4 and 1000/100 = 10, so 4. A side
        // under 100 yields 0, which BitmapFactory treats like 1.
        int sampleSize = 1;
        int width = option.outWidth;
        int height = option.outHeight;
        if (reqHeight < height || reqWidth < width) {
            int widthRadio = Math.round(height / reqHeight);
            int heightRadio = Math.round(width / reqWidth);
            // 取两个方向中较小的比例值
            sampleSize = widthRadio < heightRadio ? widthRadio : heightRadio;
        }
        return sampleSize;
    }


    public static InputStream BitmapToInputStream(Bitmap bitmap) throws OutOfMemoryError {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A null bitmap yields an empty stream rather than null; otherwise the stream holds
        // lossless PNG bytes, kept entirely in memory.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        }
        return new ByteArrayInputStream(baos.toByteArray());
    }

    public static Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        // The factors are target over source, so scaling 200x100 to 100x100 gives 0.5 and 1.0.
        float scaleWidht = newWidth / width;
        float scaleHeight = newHeight / height;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidht, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    // 图片旋转90度
    public static Bitmap toturn(Bitmap img) {
        // Same as rotaingImageView with a fixed 90 degrees; a null img throws
        // NullPointerException, which compressImage2's catch handles.
        Matrix matrix = new Matrix();
        matrix.postRotate(/*翻转角度*/90);
        int width = img.getWidth();
        int height = img.getHeight();
        img = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
        return img;
    }

    /**
     * 返回压缩后的图片的流
     *
     * @param imagePath 图片路径
     * @return 压缩后的图片流
     */
    public static InputStream compressImage2(String imagePath) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// 初始化一个流对象
        Bitmap bitmap = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();

        // 只读取图片的宽高信息
        opts.inJustDecodeBounds = true;
        // No pixels are allocated by this decode; outHeight and outWidth are filled in, and they
        // stay -1 if the file cannot be read.
        BitmapFactory.decodeFile(imagePath, opts);

        try {
            int h = opts.outHeight;
            int w = opts.outWidth;
            final int targetLongSize = 1280;
            int big = Math.max(h, w);

            // The pixel count in units of 2^20, truncated: 4000x3000 = 12,000,000 gives 11, while
            // 2000x2000 = 4,000,000 gives 3 and skips sampling.
            int pixelsCount = (w * h) >> 20;
            Log.i("hpt", "图片宽为" + w + "图片高为" + h + "图片像素数为" + pixelsCount + "百万像素");

            File f = new File(imagePath);
            Log.i("hpt", "f.length 图片大小为" + f.length() + " B");

            //像素数不超过400w左右时不做采样缩小
            if (pixelsCount > 4) {
                // Traced for 4000x3000: big is 4000 and the ratio 3.125 rounds to 3. That is odd
                // and not 1, so it becomes 4, and the image decodes at a quarter of each side,
                // 1000x750.
                float sadioRatio = (float) big / targetLongSize;
                //四舍五入
                int sadioRatioInt = Math.round(sadioRatio);

                //免得出现非偶数的
                if (sadioRatioInt % 2 != 0 && sadioRatioInt != 1) {
                    sadioRatioInt += 1;
                }
                Log.i("hpt", "长宽压缩比是" + sadioRatio + " 偶数化后" + sadioRatioInt);

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = Math.round(sadioRatioInt);
                options.inJustDecodeBounds = false; //生成实际的bitmap
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                // Two device model strings get an extra 90-degree turn when the file's EXIF
                // orientation is non-zero; every other device keeps the decoded pixels as they
                // are.
                if (imagePath != null && Build.MODEL.equals("SM-G9350") && getBitmapDegree(imagePath) != 0 || imagePath != null && Build.MODEL.equals("SM-G9550") && getBitmapDegree(imagePath) != 0) {
                    bitmap = toturn(BitmapFactory.decodeFile(imagePath, options));
                } else {
                    bitmap = BitmapFactory.decodeFile(imagePath, options);
                }
                // A null decode makes compress throw, and the catch below takes over.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            }
            //如果图片小就不采样缩小了
            else {
                /** 指定三星机型且图片带旋转信息时旋转九十度 **/
                if (imagePath != null && Build.MODEL.equals("SM-G9350") && getBitmapDegree(imagePath) != 0 || imagePath != null && Build.MODEL.equals("SM-G9550") && getBitmapDegree(imagePath) != 0) {
                    // Small images decode at full size with default options, so they keep the
                    // default ARGB_8888 config.
                    bitmap = toturn(BitmapFactory.decodeFile(imagePath));
                } else {
                    bitmap = BitmapFactory.decodeFile(imagePath);
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            }
        } catch (Exception e) {
            // Fallback: decodes again at full size with ARGB_4444, reusing opts from the bounds
            // read; no rotation is applied and the result may be null.
            Log.d("hpt", e.getMessage() + "");

            opts.inJustDecodeBounds = false;
            opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
            bitmap = BitmapFactory.decodeFile(imagePath, opts);
        }

        // reset discards whatever the try wrote, so the returned bytes come only from
        // compressBitmapToStream. A null bitmap there leaves the stream empty.
        baos.reset();
        compressBitmapToStream(bitmap, baos);

        return new ByteArrayInputStream(baos.toByteArray());
    }

    /**
     * Maps the EXIF orientation to 0, 90, 180 or 270; normal, mirrored and unknown values, and
     * unreadable files, all give 0.
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 压缩bitmap写入流，并回收bitmap
     *
     * @param bitmap 需要压缩的bitmap
     * @param out    接收压缩后的bitmap的流
     * @return 压缩前bitmap占用的内存大小，失败时为0
     */
    public static int compressBitmapToStream(Bitmap bitmap, OutputStream out) {


        // A null argument returns 0 without writing anything.
        if (bitmap == null || out == null) {
            return 0;
        }

        try {
            // 锁定所有压缩方式均使用有损压缩
            Bitmap.CompressFormat ext = Bitmap.CompressFormat.JPEG;

            int size = getSize(bitmap);

            Log.i("hpt", "存入内寸的bitmap大小是" + (size >> 10) + " KB 宽度是" + bitmap.getWidth() + " 高度是" + bitmap.getHeight());

            // The format is always JPEG; for example, a bitmap of 12 MiB in memory (mb = 12)
            // compresses at quality 60.
            int quality = getQuality(size);
            Log.i("hpt", "目前适用的有损压缩率是" + quality);

            long stat = System.currentTimeMillis();


            bitmap.compress(ext, quality, out);

            Log.i("hpt", "压缩完后图片大小" + (((100 - quality) * size / 100) >> 10) + " 888 ");

            //压缩完后再回收
            if (null != bitmap || bitmap.isRecycled()) {
                // The bitmap is released here after compressing, so callers must treat it as
                // consumed; System.gc only requests a collection.
                bitmap.recycle();
                System.gc();
            }

            Log.i("hpt", "压缩图片并且存储的耗时" + (System.currentTimeMillis() - stat));

            // This is the in-memory size before compression, not the number of bytes written.
            return size;
        } catch (Exception e) {
            Log.i("hpt", "压缩图片出现异常", e);
        }

        return 0;
    }

    /**
     * Same as the two-argument version, but the bitmap is recycled only when isRecycle is true, so
     * callers can keep using it.
     */
    public static int compressBitmapToStream(Bitmap bitmap, OutputStream out, boolean isRecycle) {


        if (bitmap == null || out == null) {
            return 0;
        }

        try {
            // 锁定所有压缩方式均使用有损压缩
            Bitmap.CompressFormat ext = Bitmap.CompressFormat.JPEG;

            int size = getSize(bitmap);

            Log.i("hpt", "存入内寸的bitmap大小是" + (size >> 10) + " KB 宽度是" + bitmap.getWidth() + " 高度是" + bitmap.getHeight());

            int quality = getQuality(size);
            Log.i("hpt", "目前适用的有损压缩率是" + quality);

            long stat = System.currentTimeMillis();


            bitmap.compress(ext, quality, out);

            Log.i("hpt", "压缩完后图片大小" + (((100 - quality) * size / 100) >> 10) + " 888 ");

            //压缩完后再回收
            if (isRecycle && (null != bitmap || bitmap.isRecycled())) {
                bitmap.recycle();
                System.gc();
            }

            Log.i("hpt", "压缩图片并且存储的耗时" + (System.currentTimeMillis() - stat));

            return size;
        } catch (Exception e) {
            Log.i("hpt", "压缩图片出现异常", e);
        }

        return 0;
    }

    /**
     * Starts with lossless PNG. While the bytes exceed maxSize it retries as JPEG at 100, 90 and
     * so on down to 20, at most nine attempts, so the result can still be larger than maxSize. A
     * PNG that is small enough is returned as PNG.
     */
    public static byte[] createBitmapThumbnail(Bitmap bitmap, int maxSize){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int i = 100;
        while(baos.toByteArray().length > maxSize && i != 10){
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, i, baos);
            i-=10;
        }
        return baos.toByteArray();
    }

    /**
     * From KitKat on this is the allocated buffer size, which can exceed the pixel bytes of a
     * reused bitmap; before that it is the row bytes times the height.
     */
    private static int getSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return bitmap.getAllocationByteCount();
        else
            return bitmap.getByteCount();
    }

    /**
     * Larger bitmaps get lower quality; mb and ins are the size in whole MiB and KiB. Any size
     * from 2 MiB to under 21 MiB gives 60, 1200 KiB gives 80, and 100 KiB or less keeps 100.
     */
    private static int getQuality(int size) {
        int mb = size >> 20;

        int ins = size >> 10;

        Log.i("hpt", "准备按照图像大小计算压缩质量，大小是" + ins + "KB,兆数是" + mb);

        int quality = 100;

        if (mb > 70) {
            quality = 17;
        } else if (mb > 50) {
            quality = 20;
        } else if (mb > 40) {
            quality = 25;
        } else if (mb > 20) {
            quality = 40;
        } else if (mb > 10) {
            quality = 60;
        } else if (mb > 3) {
            quality = 60;
        } else if (mb >= 2) {
            quality = 60;
        } else if (ins > 1500) {
            quality = 70;
        } else if (ins > 1000) {
            quality = 80;
        } else if (ins > 500) {
            quality = 85;
        } else if (ins > 100) {
            quality = 90;
        }
        return quality;
    }

    /**
     * 图片裁剪
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();

        int retX = w > width ? width : w;
        int retY = h > height ? height : h;

        // Keeps a region of at most width by height, centred horizontally and starting at the top:
        // an 800x600 bitmap cropped to 600x600 starts at x = 100. Larger requested sizes are
        // clamped to the bitmap, so nothing is enlarged.
        return Bitmap.createBitmap(bitmap, (w - retX) / 2, 0, retX, retY, null, false);
    }

}
