/*
 * Base fragment that shrinks, encodes and uploads local images one at a time, leaving subclasses
 * to react through hook methods. upload() decodes and downsamples every path on a background
 * thread into JPEG bytes, then switches to the UI thread to start a chain in uploadForNetWork().
 * Each upload's network callback triggers the next index, so requests run strictly in sequence and
 * share the progress counter mLastTransferredBytes. Subclasses must implement uploadSuccess and
 * uploadFail, and may override start, stop, startUpload, stopUpload, uploadProgress and
 * isShowUploadProgress.
 */
package com.fenrivo.cehomemodel.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.api.FenrivoUserApiUploadPic;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.kymjs.rxvolley.client.ProgressListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class BbsImageLoadFragment extends Fragment {


    /**
     * 开始转码/上传
     *
     * @param path
     */
    protected void upload(String path) {
        // Wraps the single path so both overloads share one pipeline.
        List<String> paths = new ArrayList<>();
        paths.add(path);
        upload(paths);
    }


    /**
     * 开始转码/上传
     *
     * @param paths
     */
    protected void upload(final List<String> paths) {
        // Returns before start() so subclasses see no start/stop pair for an empty request.
        if(paths == null || paths.isEmpty()) {
            return;
        }

        start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Keeps input order; paths that fail to decode are dropped here and get no success
                // or fail callback.
                final List<ImagePathEntity> list = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    String path = paths.get(i);
                    InputStream is = getImage(path);
                    if(is != null) {
                        ImagePathEntity entity = new ImagePathEntity();
                        entity.path = path;
                        try {
                            // On IOException entity.is stays null, and uploadImage later reports
                            // uploadFail for this path.
                            entity.is = inputStreamToByte(is);
                        } catch(IOException e) {
                            e.printStackTrace();
                        }

                        list.add(entity);
                    }
                }

                // If the host activity is gone, the decoded list is discarded and no upload
                // begins.
                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadForNetWork(list, 0);
                    }
                });

            }
        }).start();

    }

    protected InputStream getImage(String path) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled; on an unreadable
        // file they stay negative, so be remains 1 below.
        BitmapFactory.decodeFile(path, newOpts);// 此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // 现在主流手机比较多是1080*1920分辨率，所以高和宽我们设置为
        float hh = 1920f;// 这里设置高度为1920f
        float ww = 1080f;// 这里设置宽度为1080f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // This is integer truncation. For example, 4000x3000 gives 4000/1080 = 3. Square images
        // are scaled by width.
        if (w >= h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            // Portrait example: 3000x5000 gives 5000/1920 = 2.6, truncated to 2.
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        // BitmapFactory rounds inSampleSize down to a power of two, so a factor of 3 decodes at
        // half size.
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);

        InputStream is = null;
        if(bitmap != null) {
            is = bitmapToInputStream(bitmap);
        }
        // The JPEG bytes are already held in the stream, so the bitmap can be freed at once.
        if(bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }


        return is;

    }

    /**
     * 上传
     *
     * @param list
     * @param pos
     */
    protected void uploadForNetWork(final List<ImagePathEntity> list, final int pos) {
        // Each finished request calls this listener, which advances to the next index; this
        // recursion is what serialises the uploads.
        UploadListener listener = new UploadListener() {
            @Override
            public void listener() {
                uploadForNetWork(list, pos + 1);
            }
        };

        // Reaching the end of the list is the only place stop() is called.
        if(pos >= list.size()) {
            stop();
        } else {
            ImagePathEntity entity = list.get(pos);
            uploadImage(entity.path, entity.is, listener);
        }

    }

    /**
     * 直传图片
     *
     * @param data
     */
    protected void uploadImage(final String path, byte[] data, final UploadListener listener) {
        startUpload(path);

        if(data == null) {
            uploadFail(path);
            return;
        }

        ProgressListener progressListener = null;

        // Resets the shared counter so throttling starts fresh for each sequential upload.
        if(isShowUploadProgress()) {
            mLastTransferredBytes = 0;
            progressListener = new ProgressListener() {
                @Override
                public void onProgress(long transferredBytes, long totalSize) {
                    // Reports at roughly every tenth of the total: for totalSize 1000, size is
                    // 100, so a callback fires only after 100 more bytes have been sent; below 10
                    // bytes size is 0 and every callback reports.
                    long size = totalSize / 10;
                    if(transferredBytes - mLastTransferredBytes >= size) {
                        mLastTransferredBytes = transferredBytes;
                        uploadProgress(path, transferredBytes, totalSize);
                    }
                }
            };
        }

        // A null or empty uid is sent as an empty string.
        String uid = TextUtils.isEmpty(BbsGlobal.getInst().getUserEntity().getUid()) ? "" : BbsGlobal.getInst().getUserEntity().getUid();


        // Orientation is read from the original file because the bytes were re-encoded from a
        // bitmap and carry no EXIF data.
        final int degree = readPictureDegree(path);

        byte[] uploadData = data;

        if(degree != 0) {
            Bitmap kk = BitmapFactory.decodeByteArray(data, 0, data.length);
            Bitmap image = rotaingImageView(degree, kk);
            // Rotated images are re-encoded as PNG, while unrotated ones keep the JPEG bytes from
            // getImage.
            uploadData = Bitmap2Bytes(image);
        }

        FenrivoRequestClient.execute(new FenrivoUserApiUploadPic(uploadData,uid), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // stopUpload and the listener run before the result is reported, so the next
                // path's startUpload fires before this path's uploadSuccess or uploadFail.
                stopUpload(response.mStatus);

                if(null != listener) {
                    listener.listener();
                }

                // Success needs status 0 and an image entity with a non-empty id; any other
                // outcome is reported as a failure.
                if(response.mStatus == 0) {
                    FenrivoUserApiUploadPic.BbsUserApiUploadPicResponse uploadResponse = (FenrivoUserApiUploadPic.BbsUserApiUploadPicResponse) response;
                    if(uploadResponse.mImageEntity != null) {
                        if(!TextUtils.isEmpty(uploadResponse.mImageEntity.getId())) {
                            uploadSuccess(path, uploadResponse.mImageEntity.getId(), uploadResponse.mImageEntity.getPath1());
                        } else {
                            uploadFail(path);
                        }
                    } else {
                        uploadFail(path);
                    }
                } else {
                    uploadFail(path);
                }
            }
        }, progressListener);
    }


    /**
     * Reads one byte per call, which is adequate for the in-memory ByteArrayInputStream this
     * receives.
     */
    private byte[] inputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }

    private InputStream bitmapToInputStream(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps full JPEG quality; file size is reduced only by the sample size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    /**
     * Callback used by uploadForNetWork to chain to the next image.
     */
    protected interface UploadListener {
        void listener();
    }

    /**
     * 上传成功
     *
     * @param path
     */
    protected abstract void uploadSuccess(String path, String imageId, String imagePath);

    /**
     * 上传失败
     *
     * @param path
     */
    protected abstract void uploadFail(String path);

    /**
     * 上传进度
     */
    protected void uploadProgress(final String path, long transferredBytes, long totalSize) {

    }

    /**
     * Hook called at the start of each single upload, including ones that fail immediately on null
     * data.
     */
    protected synchronized void startUpload(final String path) {

    }

    /**
     * Receives the raw response status before success or failure is decided.
     */
    protected synchronized void stopUpload(int status) {

    }

    /**
     * @return 是否显示进度
     */
    protected boolean isShowUploadProgress() {
        // Returning false skips the ProgressListener so uploadProgress is never called.
        return true;
    }

    /**
     * 开始
     */
    protected void start() {

    }

    /**
     * 结束
     */
    protected void stop() {

    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }


    /**
     * 读取照片exif信息中的旋转角度
     *
     * @param path 照片路径
     * @return 角度
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to a degree; flipped, transposed and unknown
            // orientations, and unreadable files, give 0.
            switch(orientation) {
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
        } catch(IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 将图片按照某个角度进行旋转
     *
     * @param degree    旋转角度
     * @param srcBitmap 需要旋转的图片
     * @return 旋转后的图片
     */
    public static Bitmap rotaingImageView(int degree, Bitmap srcBitmap) {
        /* 旋转图片 动作 */
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap returns a new bitmap with filtering on; the source bitmap is not recycled.
        srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);

        return srcBitmap;
    }

    /**
     * Bytes sent at the last progress report; shared across uploads, which works because only one
     * runs at a time.
     */
    private long mLastTransferredBytes;

    /**
     * Pairs a source path with its encoded bytes; is holds the JPEG data, or null if reading the
     * stream failed.
     */
    public class ImagePathEntity {
        String path;
        byte[] is;
    }
}
