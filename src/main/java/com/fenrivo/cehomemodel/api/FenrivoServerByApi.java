/*
 * Abstract base that adds client, device, location and login-state headers to the parent server
 * API's request headers. getSystemHeader takes the parent's map and puts its own keys into it. It
 * reads the app version, the device id and the current user from BbsGlobal on every call.
 */
package com.fenrivo.cehomemodel.api;

import android.os.Build;
import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenriVoServerApiByV;

import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.LocationUtlis;
import fenrivo.sdk.utils.AesUtil;

import java.util.Map;
import java.util.UUID;

public abstract class FenrivoServerByApi extends FenriVoServerApiByV {

    public FenrivoServerByApi(String url) {
        super(url);
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();

        return url;
    }

    @Override
    protected Map<String, String> getSystemHeader() {
        Map<String, String> headerMap = super.getSystemHeader();
        // Each call makes a new random visitor id. The token header is that id, prefixed with a
        // fixed string and encrypted with the shared AES key, so token and visitorid only match
        // within a single call.
        String visitorId = UUID.randomUUID().toString();
        headerMap.put("client", "android");
        headerMap.put("version", BbsGlobal.getInst().getBbsConfig().getAppVersionCode());
        headerMap.put("appSource", "bbs");
        headerMap.put("token", AesUtil.encrypt("cehomeapp@" + visitorId, BbsConstants.AES_KEY));
        headerMap.put("visitorid", visitorId);
        headerMap.put("udid", BbsGlobal.getInst().getUDID());
        //加入手机型号
        headerMap.put("mobilemodel", Build.MODEL);
        headerMap.put("mobilebrand", Build.BRAND);
        headerMap.put("latitude", LocationUtlis.getLatitude());
        headerMap.put("longitude", LocationUtlis.getLongitude());
        headerMap.put("userToken", BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getBbsToken() : "");
        // When logged out, both userToken and uid are empty strings. When logged in, uid uses the
        // euid, or the plain uid if the euid is null or empty.
        headerMap.put("uid", BbsGlobal.getInst().isLogin() ? (TextUtils.isEmpty(BbsGlobal.getInst().getUserEntity().getEuid()) ? BbsGlobal.getInst().getUserEntity().getUid() : BbsGlobal.getInst().getUserEntity().getEuid()) : "");
        return headerMap;
    }

}
