/*
 * Asks the common config endpoint for one item value, always with type TieJiaBiRule and key
 * ShareJob, which is why the constructor takes no arguments.
 */
package com.fenrivo.cehomemodel.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyApi extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appCommonConfig/getItemValue";


    public MoneyApi() {
        super(DEFAULT_URL);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // Both values are fixed, so reading any other config item needs a different request class
        // or new constructor parameters.
        httpParams.put("type", "TieJiaBiRule");
        httpParams.put("key", "ShareJob");
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new MoneyApiResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    /**
     * Adds no fields; callers get only what FenrivoBasicResponse parses.
     */
    public class MoneyApiResponse extends FenrivoBasicResponse{
        public MoneyApiResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
        }
    }

}
