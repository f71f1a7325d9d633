/*
 * Fills in BbsImageLoadFragment's upload hooks: start and stop show and dismiss one progress
 * dialog, and uploadImage sends each image's bytes, uploadType() and the current uid to
 * FenrivoApiNewUploadPic. Every upload reports uploadSuccess or uploadFail for its path and then
 * calls listener.listener(), unless the activity is gone when the response arrives.
 */
package com.fenrivo.cehomemodel.fragment;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.api.FenrivoApiNewUploadPic;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.widget.FenrivoProgressDialog;

/**
 * 图片上传Fragment基类：BbsImageLoadFragment 缩放、压缩后逐张上传，只是按 uploadType() 的类型传到新的
 * 图片接口（FenrivoApiNewUploadPic）；上传时（isShowUploadProgress）显示进度弹窗。
 */
public abstract class NewImageLoadFragment extends BbsImageLoadFragment {

    private FenrivoProgressDialog mUploadDialog;

    @Override
    protected void start() {
        if (isShowUploadProgress() && getActivity() != null) {
            // Created on first use and reused by later start calls.
            if (mUploadDialog == null) {
                mUploadDialog = new FenrivoProgressDialog(getActivity());
            }
            mUploadDialog.show(getString(R.string.bbs_upload_image));
        }
    }

    @Override
    protected void stop() {
        if (mUploadDialog != null) {
            mUploadDialog.dismiss();
        }
    }

    @Override
    protected void uploadImage(final String path, byte[] data, final UploadListener listener) {
        // Missing bytes count as a failure and still call the listener, as a finished request
        // would.
        if (data == null) {
            uploadFail(path);
            listener.listener();
            return;
        }
        // A null or empty uid is sent as an empty string.
        String uid = TextUtils.isEmpty(BbsGlobal.getInst().getUserEntity().getUid()) ? "" : BbsGlobal.getInst().getUserEntity().getUid();
        FenrivoRequestClient.execute(new FenrivoApiNewUploadPic(data, uploadType(), uid), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Status 0 without an image entity is treated as a failure; on success the
                // entity's id and path1 go to uploadSuccess.
                if (response.mStatus == 0
                        && ((FenrivoApiNewUploadPic.FenrivoApiNewUploadPicResponse) response).mImageEntity != null) {
                    FenrivoApiNewUploadPic.FenrivoApiNewUploadPicResponse uploadResponse = (FenrivoApiNewUploadPic.FenrivoApiNewUploadPicResponse) response;
                    uploadSuccess(path, uploadResponse.mImageEntity.getId(), uploadResponse.mImageEntity.getPath1());
                } else {
                    uploadFail(path);
                }
                listener.listener();
            }
        });
    }

    /**
     * 上传类型，如"forum"、"job"
     */
    protected abstract String uploadType();
}
