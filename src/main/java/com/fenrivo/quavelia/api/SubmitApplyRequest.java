/*
 * Posts a sticker application: the BbsRecord base gets the URL and user id, and getRequestParams
 * appends the recipient, address, phone and sticker JSON to the base parameters before the POST is
 * sent.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 申请车贴：收件人、地址、电话，stickers 为「车贴 id: 张数」的 JSON。
 */
public class SubmitApplyRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appSticker/apply";
    private final String mName;
    private final String mAddress;
    private final String mMobile;
    /**
     * Passed through as given, so the caller must already have turned the id-to-count map into a
     * JSON string.
     */
    private final String mStickers;

    public SubmitApplyRequest(int userId, String name, String address, String mobile, String stickers) {
        super(RELATIVE_URL, userId);
        mName = name;
        mAddress = address;
        mMobile = mobile;
        mStickers = stickers;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("name", mName);
        params.put("address", mAddress);
        params.put("mobile", mMobile);
        params.put("stickers", mStickers);
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return HTTP_POST;
    }
}
