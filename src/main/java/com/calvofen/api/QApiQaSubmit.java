/*
 * Submits a new question with its text, category ids, phone permission and optional video,
 * attachments, cbm value and address, then reads the new question's id and app URL from the data
 * object. The constructor only stores the values; they are turned into form parameters when the
 * request parameters are built.
 */
package com.calvofen.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.utils.AesUtil;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交问答
 */
public class QApiQaSubmit extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appQaPage/ask";
    private final String mTitle;
    private final String mDesc;
    private final String mVideo;
    private final String mTypeId;
    private final boolean mAllowTel;
    private final String mAttids;
    private final String mCbm;
    private final String mAddress;

    public QApiQaSubmit(String title, String desc, String vid, String cate, boolean allowTel, String mAttids, String cbm, String address) {
        super(DEFAULT_URL);
        mTitle = title;
        mDesc = desc;
        mVideo = vid;
        mTypeId = cate;
        mAllowTel = allowTel;
        this.mAttids = mAttids;
        mCbm = cbm;
        mAddress = address;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // Subject, description and category ids are added without any emptiness check, unlike the
        // optional values below.
        params.put("subject", mTitle);
        params.put("desc", mDesc);
        params.put("typeids", mTypeId);
        // The boolean is sent as the text 1 or 0, so the flag is present in every request.
        if (mAllowTel) {
            params.put("allowTel", "1");
        } else {
            params.put("allowTel", "0");
        }
        // The video is sent only when it is neither null nor empty, and it is encrypted with
        // AesUtil before being added.
        if (!TextUtils.isEmpty(mVideo)) {
            params.put("video", AesUtil.encrypt(mVideo, "YOUR_AES_KEY_16B"));
        }

        // Attachment ids, cbm and address follow the same rule: null or empty values are left out
        // entirely rather than sent blank.
        if (!TextUtils.isEmpty(mAttids)) {
            params.put("attids", mAttids);
        }
        if (!TextUtils.isEmpty(mCbm)) {
            params.put("cbm", mCbm);
        }
        if (!TextUtils.isEmpty(mAddress)) {
            params.put("address", mAddress);
        }

        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new QApiQaSubmitResponse(jsonObject);
    }

    public class QApiQaSubmitResponse extends FenrivoBasicResponse {

        public String qid;
        public String url;

        public QApiQaSubmitResponse(JSONObject json) throws JSONException {
            super(json);
            JSONObject jo = json.getJSONObject("data");
            // Both keys are required; a missing id or appUrl throws JSONException and no response
            // object is built.
            qid = jo.getString("id");
            url = jo.getString("appUrl");
        }

    }
}
