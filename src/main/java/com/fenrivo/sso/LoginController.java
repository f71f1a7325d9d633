package com.fenrivo.sso;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenrivo.cehomemodel.api.FenrivoApiJugdeUnionId;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.json.JsonUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.AesUtil;

/**
 * 微信登录: reads the WeChat account through Umeng, then asks the server whether that unionId is
 * bound. Callbacks: code -1 = failed; code 0 with state 0 = logged in (the server's user is now
 * BbsGlobal's), state 1 = no mobile bound yet (obj = the unionId for the bind screen).
 */
public class LoginController {

    private final Activity mActivity;

    public LoginController(Activity activity) {
        mActivity = activity;
    }

    /**
     * 获取微信昵称和头像: code 0 with the platform's info map ("name", "iconurl" ...), else -1.
     */
    public void loadWechatInfo(final BbsGeneralCallback callback) {
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                callback.onGeneralCallback(0, action, data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                callback.onGeneralCallback(-1, action, null);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callback.onGeneralCallback(-1, action, null);
            }
        });
    }

    public void weChatLogin(final BbsGeneralCallback callback) {
        loadWechatInfo(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int code, int action, Object data) {
                if (code != 0 || !(data instanceof Map)) {
                    callback.onGeneralCallback(-1, 0, null);
                    return;
                }
                final String unionId = (String) ((Map) data).get("unionid");
                String param;
                try {
                    param = AesUtil.encrypt(JsonUtils.toJsonByJugdeUnionId(unionId), "AES_KEY_PLACEHOLDER");
                } catch (Exception e) {
                    callback.onGeneralCallback(-1, 0, null);
                    return;
                }
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mActivity);
                FenrivoRequestClient.execute(new FenrivoApiJugdeUnionId(param, sp.getString("province", ""),
                        sp.getString("city", ""), sp.getString("county", "")), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        if (response.mStatus == 0) {
                            callback.onGeneralCallback(0, 0, null);
                        } else if (response.mStatus >= 1000) {
                            // a business answer of the server: this unionId has no account yet
                            callback.onGeneralCallback(0, 1, unionId);
                        } else {
                            // no network, a bad reply or an HTTP error
                            callback.onGeneralCallback(-1, 0, null);
                        }
                    }
                });
            }
        });
    }
}
