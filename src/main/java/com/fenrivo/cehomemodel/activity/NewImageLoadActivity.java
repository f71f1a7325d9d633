/*
 * Serves as a base for activities that upload local images. upload decodes and compresses every
 * path on a background thread. It then walks the results on the UI thread one image at a time
 * through FenrivoApiNewUploadPic, starting each upload only after the previous callback.
 * Subclasses supply uploadType and get uploadSuccess or uploadFail once per path in list order. If
 * the activity is finishing, the chain stops without further callbacks.
 */
package com.fenrivo.cehomemodel.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.api.FenrivoApiNewUploadPic;
import com.fenrivo.cehomemodel.constants.BbsGlobal;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传页面基类：本地图片缩放、压缩后逐张上传，结果回调给子类
 */
public abstract class NewImageLoadActivity extends AppCompatActivity {

    /**
     * 开始上传，按列表顺序一张一张上传
     *
     * @param paths 本地图片路径
     */
    protected void upload(final List<String> paths) {
        // A null or empty list returns at once, with no callbacks.
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // Decoding runs off the main thread because getImage reads and recompresses whole files.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The two lists stay index-aligned: entry i of dataList holds the bytes, or null,
                // for entry i of pathList.
                final List<String> pathList = new ArrayList<>();
                final List<byte[]> dataList = new ArrayList<>();
                for (String path : paths) {
                    pathList.add(path);
                    dataList.add(getImage(path));
                }
                // If the activity began finishing during decoding, nothing is uploaded and no
                // callback fires.
                if (isFinishing()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadForNetWork(pathList, dataList, 0);
                    }
                });
            }
        }).start();
    }

    /**
     * 按1080*1920缩放后压成JPEG，解码失败返回null
     */
    public static byte[] getImage(String path) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // This first decode fills only outWidth and outHeight, without allocating pixels.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int be = 1;
        // Example: 4000x3000 gives 4000/1080 = 3.7, truncated to 3. BitmapFactory rounds that down
        // to the power of two 2, so the decode is 2000x1500. A 1080x2400 image gives 2400/1920 =
        // 1.25, so it is not sampled. For an unreadable file the size stays unusable, and the
        // decode below returns null.
        if (w >= h && w > 1080f) {
            be = (int) (w / 1080f);
        } else if (w < h && h > 1920f) {
            be = (int) (h / 1920f);
        }
        newOpts.inSampleSize = be <= 0 ? 1 : be;
        Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100, so any size reduction comes only from sampling. The bitmap is recycled
        // right away because only the bytes are kept.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        bitmap.recycle();
        return baos.toByteArray();
    }

    /**
     * Each call handles index pos. The next call comes either directly, after a decode failure, or
     * from the network callback. Example with three paths where index 1 failed to decode: 0
     * uploads; its callback calls pos 1, which reports failure and immediately calls pos 2; 2
     * uploads; its callback calls pos 3, which equals size and ends the chain.
     */
    private void uploadForNetWork(final List<String> paths, final List<byte[]> dataList, final int pos) {
        if (pos >= paths.size()) {
            return;
        }
        final String path = paths.get(pos);
        byte[] data = dataList.get(pos);
        if (data == null) {
            uploadFail(path);
            uploadForNetWork(paths, dataList, pos + 1);
            return;
        }
        // A missing uid is sent as "".
        String uid = TextUtils.isEmpty(BbsGlobal.getInst().getUserEntity().getUid()) ? "" : BbsGlobal.getInst().getUserEntity().getUid();
        FenrivoRequestClient.execute(new FenrivoApiNewUploadPic(data, uploadType(), uid), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Once the activity is finishing, the remaining images are neither uploaded nor
                // reported.
                if (isFinishing()) {
                    return;
                }
                // Success needs status 0 and an image entity. The cast is made only after the
                // status check passes.
                if (response.mStatus == 0
                        && ((FenrivoApiNewUploadPic.FenrivoApiNewUploadPicResponse) response).mImageEntity != null) {
                    FenrivoApiNewUploadPic.FenrivoApiNewUploadPicResponse uploadResponse = (FenrivoApiNewUploadPic.FenrivoApiNewUploadPicResponse) response;
                    uploadSuccess(path, uploadResponse.mImageEntity.getId(), uploadResponse.mImageEntity.getPath1());
                } else {
                    uploadFail(path);
                }
                // The next image starts after either outcome, so one failure does not stop the
                // rest.
                uploadForNetWork(paths, dataList, pos + 1);
            }
        });
    }

    /**
     * 上传类型，如头像"avatar"
     */
    protected abstract String uploadType();

    /**
     * 上传成功
     *
     * @param token 本地路径
     * @param key   图片id
     * @param info  图片地址
     */
    protected abstract void uploadSuccess(String token, String key, String info);

    /**
     * 上传失败
     *
     * @param token 本地路径
     */
    protected abstract void uploadFail(String token);
}
