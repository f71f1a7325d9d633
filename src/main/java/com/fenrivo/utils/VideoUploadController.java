/*
 * Uploads a local video and its thumbnail in two steps: uploadItem fetches an upload signature
 * from the server, then passes the returned secret id and signature to
 * TCPublishUtils.publishVideo. Results come back only through the BbsGeneralCallback given to the
 * constructor, which may be null. Its first argument is 0 on success, with an UploadedItem as
 * payload, and 1 on every failure, with the original video path as payload; the second argument is
 * always 0.
 */
package com.fenrivo.utils;

import android.content.Context;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.NetworkUtils;

import com.fenrivo.cehomemodel.api.BbsInfoApiUgcSignature;
import com.tencent.rtmp.TCPublishUtils;

import videoupload.TXUGCPublishTypeDef;

public class VideoUploadController {

    Context mContext;
    BbsGeneralCallback mCallback;

    public VideoUploadController(Context context, BbsGeneralCallback callback) {
        mCallback = callback;
        mContext = context;
    }

    public void uploadItem(String ugcVideoPath, String ugcThumbnailPath) {
        getUgcSignature(ugcVideoPath, ugcThumbnailPath);
    }

    private void getUgcSignature(String ugcVideoPath, String ugcThumbnailPath) {
        // Without a network the request is never sent, and the failure callback fires at once on
        // the calling thread.
        if (!NetworkUtils.isNetworkAvaliable(mContext)) {
            if (mCallback != null) {
                mCallback.onGeneralCallback(1, 0, ugcVideoPath);
            }
            return;
        }
        FenrivoRequestClient.execute(new BbsInfoApiUgcSignature(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse r) {
                // Status 0 is the only success. The network is checked a second time because the
                // signature arrives asynchronously and the connection may have gone in between.
                // Every other case falls through to the failure callback below.
                if (r.mStatus == 0) {
                    BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse signatureResponse = (BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse)r;

                    if (NetworkUtils.isNetworkAvaliable(mContext)) {
                        uploadUgcVideo(signatureResponse.sSecretId, signatureResponse.sSignature, ugcVideoPath, ugcThumbnailPath);
                        return;
                    }
                }
                if (mCallback != null) {
                    mCallback.onGeneralCallback(1, 0, ugcVideoPath);
                }
            }
        });
    }

    private void uploadUgcVideo(String secretId, String signature, final String videoPath, String ugcThumbnailPath) {
        TCPublishUtils.publishVideo(mContext, secretId, signature, videoPath, ugcThumbnailPath, new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {

            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                // The defaults describe failure, code 1 with the local path, so a caller can tell
                // which upload failed.
                int resultCode = 1;
                Object uploadItem = videoPath;

                if (result.retCode == 0) {
                    resultCode = 0;

                    UploadedItem item = new UploadedItem();
                    item.videoId = result.videoId;
                    item.coverUrl = result.coverURL.replace("http://", "https://");
                    item.videoUrl = result.videoURL.replace("http://", "https://");
                    item.videoPath = videoPath;
                    uploadItem = item;
                }
                if (mCallback != null) {
                    mCallback.onGeneralCallback(resultCode, 0, uploadItem);
                }
            }
        });
    }

    /**
     * The payload of a successful upload. Its fields are filled only in onPublishComplete and are
     * read through the getters.
     */
    public class UploadedItem {
        String videoId;
        String coverUrl;
        String videoUrl;
        String videoPath;

        public String getVideoId() {
            return videoId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoPath() {
            return videoPath;
        }
    }
}
