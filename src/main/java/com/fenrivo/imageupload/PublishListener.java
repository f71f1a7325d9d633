package com.fenrivo.imageupload;

/**
 * 发布/上传的回调
 */
public interface PublishListener {

    /**
     * iResult 0 = success; iStatus and obj carry the failure code or the result.
     */
    interface GeneralCallback {
        void onGeneralCallback(int iResult, int iStatus, Object obj);
    }
}
