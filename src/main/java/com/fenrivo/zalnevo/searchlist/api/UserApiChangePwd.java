/*
 * Changes a user's password. The user id goes into the URL path. The old and new passwords are
 * both encrypted with AesUtil under the same key before being put into the parameters. The request
 * uses type 2 with the stored session.
 */
package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.utils.AesUtil;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 修改密码Api
 *
 */
public class UserApiChangePwd extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/personal/changepwd/@userId";

    private static final String REQUEST_PARMAS_USERID = "@userId";

    private final String mOldPwd;
    private final int mUserId;
    private final String mNewPwd;
    private String mSessionid;

    public UserApiChangePwd(String oldPwd, int userId, String newPwd,String sessionId) {
        super(RELATIVE_URL);
        mOldPwd = oldPwd;
        mUserId = userId;
        mNewPwd = newPwd;
        mSessionid=sessionId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        // Both passwords use this one key, so changing it changes how the old and the new password
        // are encrypted together.
        String sec = "AES_KEY_16_BYTES"; //自己设置的密钥
        httpParams.put("oldPwd",  AesUtil.encrypt(mOldPwd,sec));
        httpParams.put("newPwd",  AesUtil.encrypt(mNewPwd,sec));

        return httpParams;
    }

    @Override
    public String getUrl() {
        // Example: user 42 gives /personal/changepwd/42. The user id is not repeated in the body.
        return super.getUrl().replace(REQUEST_PARMAS_USERID, Integer.toString(mUserId));
    }

    @Override
    protected String getSessionId() {
        return mSessionid;
    }

    @Override
    public void setSessionId(String session) {
        mSessionid=session;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }


}
