/*
 * Builds the request that submits one find-buyer entry. It adds the category, brand group and
 * tonnage to the base parameters and uses the session id given to the constructor.
 */
package com.fenrivo.zalnevo.league.api;

import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 帮我找买家：提交一条求购（设备类目id、品牌id以逗号相连、吨位）。
 */
public class LeagueInfoApiAddFindBuyer extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/unionerAndDealer/findBuyer/add";

    private final int mCategoryId;
    private final String mBrandGroup;
    private final String mTonnage;

    public LeagueInfoApiAddFindBuyer(int categoryId, String brandGroup, String tonnage, String sessionId) {
        super(RELATIVE_URL);
        mCategoryId = categoryId;
        mBrandGroup = brandGroup;
        mTonnage = tonnage;
        setSessionId(sessionId);
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // The category id is sent as its decimal string, so 12 becomes "12". The brand group and
        // tonnage are sent unchanged.
        httpParams.put("categoryId", Integer.toString(mCategoryId));
        httpParams.put("brandIds", mBrandGroup);
        httpParams.put("tonnage", mTonnage);
        return httpParams;
    }

    @Override
    protected int getHttpRequestType() {
        // Request type 2, the same value the equipment publish request returns.
        return 2;
    }
}
