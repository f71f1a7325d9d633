/*
 * Builds a request for a user's available auction balance by putting the user id into the path
 * template. It parses the balance in the reply into a string field.
 */
package com.fenrivo.zalnevo.publish.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取可用拍卖余额接口
 */
public class UserApiGetAuctionCashAvailable extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/auction/account/@userId";

    /**
     * Token that getUrl replaces, so it must match the text in RELATIVE_URL exactly.
     */
    private static final String REQUEST_PARMAS_EQID = "@userId";

    private int mUserId;

    public UserApiGetAuctionCashAvailable(int userId) {
        super(RELATIVE_URL);
        mUserId = userId;
    }

    @Override
    public String getUrl() {
        String relativeUrl = super.getUrl();
        // Every occurrence of the token is replaced; for example, user 42 turns the path into
        // /auction/account/42.
        return relativeUrl.replace(REQUEST_PARMAS_EQID, Integer.toString(mUserId));
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public static class UserApiAuctionCashAvailable extends FenrivoBasicResponse {

        public String mCashAvailable;

        public UserApiAuctionCashAvailable(JSONObject json) throws JSONException {
            super(json);
            if( json.has("balance") ) {
                // Stays null when the reply has no balance; string concatenation formats the
                // double, so 150 becomes "150.0".
                mCashAvailable = "" + json.getDouble("balance");
            }

        }
    }
}
