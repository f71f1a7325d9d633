package com.fenrivo.cehomemodel.fragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.activity.NewImageLoadActivity;
import com.fenrivo.cehomemodel.api.FenrivoApiNewUploadPic;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.widget.FenrivoProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传Fragment基类：本地图片缩放、压缩后逐张上传，结果回调给子类
 */
public abstract class NewImageLoadFragment extends Fragment {

    private FenrivoProgressDialog mUploadDialog;

    /**
     * 开始上传一张图片
     *
     * @param path 本地图片路径
     */
    protected void upload(String path) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        upload(paths);
    }

    /**
     * 开始上传，按列表顺序一张一张上传
     *
     * @param paths 本地图片路径
     */
    protected void upload(final List<String> paths) {
        if (paths == null || paths.isEmpty() || getActivity() == null) {
            return;
        }
        if (isShowUploadProgress()) {
            if (mUploadDialog == null) {
                mUploadDialog = new FenrivoProgressDialog(getActivity());
            }
            mUploadDialog.show(getString(R.string.bbs_upload_image));
        }
        final List<String> pathList = new ArrayList<>(paths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<byte[]> dataList = new ArrayList<>();
                for (String path : pathList) {
                    dataList.add(NewImageLoadActivity.getImage(path));
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadForNetWork(pathList, dataList, 0);
                    }
                });
            }
        }).start();
    }

    private void uploadForNetWork(final List<String> paths, final List<byte[]> dataList, final int pos) {
        if (pos >= paths.size()) {
            if (mUploadDialog != null) {
                mUploadDialog.dismiss();
            }
            return;
        }
        final String path = paths.get(pos);
        byte[] data = dataList.get(pos);
        if (data == null) {
            uploadFail(path);
            uploadForNetWork(paths, dataList, pos + 1);
            return;
        }
        String uid = TextUtils.isEmpty(BbsGlobal.getInst().getUserEntity().getUid()) ? "" : BbsGlobal.getInst().getUserEntity().getUid();
        FenrivoRequestClient.execute(new FenrivoApiNewUploadPic(data, uploadType(), uid), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.mStatus == 0
                        && ((FenrivoApiNewUploadPic.FenrivoApiNewUploadPicResponse) response).mImageEntity != null) {
                    FenrivoApiNewUploadPic.FenrivoApiNewUploadPicResponse uploadResponse = (FenrivoApiNewUploadPic.FenrivoApiNewUploadPicResponse) response;
                    uploadSuccess(path, uploadResponse.mImageEntity.getId(), uploadResponse.mImageEntity.getPath1());
                } else {
                    uploadFail(path);
                }
                uploadForNetWork(paths, dataList, pos + 1);
            }
        });
    }

    /**
     * @return 上传时是否显示进度弹窗
     */
    protected boolean isShowUploadProgress() {
        return true;
    }

    /**
     * 上传类型，如"forum"、"job"
     */
    protected abstract String uploadType();

    /**
     * 上传成功
     *
     * @param path      本地路径
     * @param imageId   图片id
     * @param imagePath 图片地址
     */
    protected abstract void uploadSuccess(String path, String imageId, String imagePath);

    /**
     * 上传失败
     *
     * @param path 本地路径
     */
    protected abstract void uploadFail(String path);
}
