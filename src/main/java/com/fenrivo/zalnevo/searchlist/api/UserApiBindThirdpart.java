/*
 * Binds a third-party account to a user. It sends thirdPartyId, thirdParty and userId with the
 * base parameters under the stored session, using request type 2. No response parser is
 * overridden, so the base class handles the reply.
 */
package com.fenrivo.zalnevo.searchlist.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 用户绑定授权Api
 */
public class UserApiBindThirdpart extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL= "/user/thirdpart/bundle";

    private final String mThirdPartyId;
    private final int mThirdParty;
    /**
     * The user id travels in the body here, whereas the password-change request puts it in the URL
     * path.
     */
    private final int mUserId;
    private String mSessionid;

    public UserApiBindThirdpart(int userId, String thirdPartyId, int thirdParty,String sessionId) {
        super(RELATIVE_URL);
        mThirdPartyId = thirdPartyId;
        mThirdParty = thirdParty;
        mUserId=userId;
        mSessionid=sessionId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams requestParams=super.getRequestParams();
        requestParams.put("thirdPartyId",mThirdPartyId);
        requestParams.put("thirdParty",  mThirdParty);
        requestParams.put("userId",mUserId);

        return requestParams;
    }

    @Override
    protected String getSessionId() {
        return mSessionid;
    }

    /**
     * Replaces the session stored by the constructor, which affects later getSessionId calls.
     */
    @Override
    public void setSessionId(String session) {
        mSessionid=session;
    }


    @Override
    protected int getHttpRequestType() {
        return 2;
    }


}
