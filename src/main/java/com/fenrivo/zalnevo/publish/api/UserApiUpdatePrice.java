/*
 * Sends a price change for one piece of equipment: its id, the old price and the new price, with
 * the given session id, using request type 2. All three values are strings passed through as the
 * caller formatted them; nothing here parses or checks them.
 */
package com.fenrivo.zalnevo.publish.api;

import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 调价：一台设备的原价和新价（万元）。
 */
public class UserApiUpdatePrice extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/personal/eq/updatePrice";

    private final String mEqId;
    private final String mPriceBefore;
    private final String mPriceAfter;

    public UserApiUpdatePrice(String sessionId, String eqId, String priceBefore, String priceAfter) {
        super(RELATIVE_URL);
        mEqId = eqId;
        mPriceBefore = priceBefore;
        mPriceAfter = priceAfter;
        setSessionId(sessionId);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("eqId", mEqId);
        // Both prices are sent, so the caller must supply the price as it was before the change as
        // well as the new one.
        httpParams.put("priceBefore", mPriceBefore);
        httpParams.put("priceAfter", mPriceAfter);
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }
}
