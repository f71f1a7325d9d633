package com.fenrivo.sso;

import android.app.Activity;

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
 * 微信登录：先取微信授权，再用unionId登录。
 */
public class LoginController {

    /** 服务器答复：这个微信还没有绑定手机号 */
    private static final int STATUS_NOT_BIND = 4014;

    private final Activity mActivity;

    public LoginController(Activity activity) {
        mActivity = activity;
    }

    /**
     * 回调 (0, 0, null) 登录完成；(0, 1, unionId) 需要先绑定手机号；code小于0为失败，obj是原因
     */
    public void weChatLogin(final BbsGeneralCallback callback) {
        loadWechatInfo(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int code, int state, Object obj) {
                if (code != 0) {
                    callback.onGeneralCallback(-1, 0, obj);
                    return;
                }
                Map<?, ?> data = (Map<?, ?>) obj;
                final String unionId = (String) data.get("unionid");
                if (unionId == null || unionId.length() == 0) {
                    callback.onGeneralCallback(-1, 0, "no unionid");
                    return;
                }
                String param;
                try {
                    param = AesUtil.encrypt(JsonUtils.toJsonByJugdeUnionId(unionId), "AES_KEY_PLACEHOLDER");
                } catch (Exception e) {
                    callback.onGeneralCallback(-1, 0, e.getMessage());
                    return;
                }
                FenrivoRequestClient.execute(new FenrivoApiJugdeUnionId(param, "", "", ""), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        if (response.mStatus == 0) {
                            callback.onGeneralCallback(0, 0, null);
                        } else if (response.mStatus == STATUS_NOT_BIND) {
                            callback.onGeneralCallback(0, 1, unionId);
                        } else {
                            callback.onGeneralCallback(-1, 0, response.mMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * 取微信的授权信息，成功时回调 (0, 0, Map)，其中有 unionid、name、iconurl
     */
    public void loadWechatInfo(final BbsGeneralCallback callback) {
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                callback.onGeneralCallback(data == null ? -1 : 0, 0, data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                callback.onGeneralCallback(-1, 0, t == null ? null : t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callback.onGeneralCallback(-1, 0, null);
            }
        });
    }
}
