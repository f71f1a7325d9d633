/*
 * Clears browsing history, either one item or all of it. getRequestParams chooses the parameters
 * from eqId, and the request goes out as type 2 with the stored session.
 */
package com.fenrivo.zalnevo.searchlist.api;

import com.kymjs.rxvolley.client.HttpParams;

public class UserApiBrowseClear extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/personal/browse/clear";

    private int mEqId;
    private String mSessionId;
    public UserApiBrowseClear(int eqId, String sessionid) {
        super(RELATIVE_URL);
        mEqId=eqId;
        mSessionId=sessionid;
    }

    @Override
    public String getSessionId() {
        return mSessionId;
    }

    @Override
    public void setSessionId(String session) {
        mSessionId=session;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams=super.getRequestParams();
        // An eqId of 0 is the all case, and only isAll=1 is sent. Any other value, such as 57,
        // sends eqId "57" as a string together with isAll=2.
        if (mEqId !=0) {
            httpParams.put("eqId", Integer.toString(mEqId));
            httpParams.put("isAll",2);
        }else{
            httpParams.put("isAll",1);
        }
        return httpParams;
    }



    @Override
    protected int getHttpRequestType() {
        return 2;
    }

}
