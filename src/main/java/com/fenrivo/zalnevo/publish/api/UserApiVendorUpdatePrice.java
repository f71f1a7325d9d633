/*
 * Sends a seller's new floor price for one equipment item. The equipment id and the price are
 * added as the eqId and floorPrice parameters.
 */
package com.fenrivo.zalnevo.publish.api;

import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 卖家修改底价
 */
public class UserApiVendorUpdatePrice extends ZalneVoServerByVoApi {

    private static final String RELATIV_URL = "/manufacturer/equipment/updateFloorPrice";

    private String mEqId;

    private String mModifyPriceAfter;


    public UserApiVendorUpdatePrice(String equipmentId, String floorPriceAfter) {
        super(RELATIV_URL);
        mEqId = equipmentId;

        mModifyPriceAfter = floorPriceAfter;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Adds to the base class's parameters instead of replacing them, so anything the
        // superclass puts in is kept.
        HttpParams httpParams = super.getRequestParams();

        httpParams.put("eqId", mEqId);
        // The price is sent as the caller's string, unchanged.
        httpParams.put("floorPrice", mModifyPriceAfter);
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

}
