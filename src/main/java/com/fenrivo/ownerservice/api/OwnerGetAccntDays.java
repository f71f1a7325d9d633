/*
 * Requests the user's number of bookkeeping days from /appAccntPage/getMyAccntDays. The base
 * server sends the request and hands the JSON reply to parseReponse, which wraps it in
 * OwnerGetAccntDaysResponse to read the count.
 */
package com.fenrivo.ownerservice.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:获取记账天数
 */
public class OwnerGetAccntDays extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appAccntPage/getMyAccntDays";

    public OwnerGetAccntDays() {
        super(DEFAULT_URL);
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject response) throws JSONException {
        return new OwnerGetAccntDaysResponse(response);
    }

    public class OwnerGetAccntDaysResponse extends FenrivoBasicResponse {

        public int nDays;

        public OwnerGetAccntDaysResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject data = jsonObject.getJSONObject("data");
            // getString throws JSONException when data or accntDays is missing. A JSON null
            // arrives as the text "null", which is why that text is checked along with empty.
            String strDays = data.getString("accntDays");
            if (TextUtils.isEmpty(strDays) || TextUtils.equals("null", strDays))
            {
                nDays = 0;
            }
            else
            {
                // Only decimal text is accepted: "12" gives 12, while something like "12.5" makes
                // parseInt throw NumberFormatException.
                nDays = Integer.parseInt(strDays);
            }

        }
    }
}
