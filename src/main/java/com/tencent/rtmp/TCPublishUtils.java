/*
 * Uploads a local video and its cover image with TXUGCPublish, by copying the caller's credentials
 * and file paths into a publish parameter object, attaching the caller's listener, and then
 * starting the upload.
 */
package com.tencent.rtmp;

import android.content.Context;

import videoupload.TXUGCPublish;
import videoupload.TXUGCPublishTypeDef;

public class TCPublishUtils {
    public static void publishVideo(Context activity, String secretId, String signature, String videoPath, String coverPath, TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        TXUGCPublish p = new TXUGCPublish(activity, "independence_android");

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.secretId = secretId;
        param.signature = signature;
        param.videoPath = videoPath;
        param.coverPath = coverPath;
        // The listener is attached before publishVideo is called, so it is already in place when
        // the upload starts.
        p.setListener(listener);
        // 开始上传视频
        p.publishVideo(param);
    }

}
