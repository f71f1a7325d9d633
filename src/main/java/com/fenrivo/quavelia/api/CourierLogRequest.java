/*
 * Requests the tracking log of one parcel from the forum server by sending date, company and
 * number, and keeps the inherited response handling.
 */
package com.fenrivo.quavelia.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 快递跟踪：某快递公司（简称）的单号到 date 为止的物流记录；应答原文由 CourierLogResponse 读出。
 */
public class CourierLogRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appSticker/express";
    private final String mDate;
    private final String mCompany;
    private final String mNumber;

    public CourierLogRequest(String date, String company, String number) {
        super(RELATIVE_URL);
        mDate = date;
        mCompany = company;
        mNumber = number;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("date", mDate);
        params.put("company", mCompany);
        params.put("number", mNumber);
        return params;
    }
}
