/*
 * Fetches the bookkeeping dictionaries from /appAccntPage/getDictionaries and maps the reply's
 * data object into an OwnerDictBean. The base server makes the call, and parseReponse turns the
 * JSON into AccountDictionariesResponse, whose data field holds the parsed result.
 */
package com.fenrivo.ownerservice.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.ownerservice.entity.OwnerDictBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: 获取记账字典
 */
public class OwnerGetMyAccountDictionaries extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appAccntPage/getDictionaries";

    public OwnerGetMyAccountDictionaries() {
        super(DEFAULT_URL);
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new AccountDictionariesResponse(response);
    }

    public class AccountDictionariesResponse extends FenrivoBasicResponse {

        public OwnerDictBean data;

        public AccountDictionariesResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            Gson gson = new Gson();
            // getString returns the data member as JSON text, which Gson then maps onto
            // OwnerDictBean; a missing data key throws JSONException.
            data = gson.fromJson(jsonObject.getString("data"),OwnerDictBean.class);
        }
    }
}
