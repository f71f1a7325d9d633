/*
 * Static helpers that link the logged-in user to the RongIM chat service. getIMToken requests a
 * token only when the local IMGetTokenEntity table is empty and a user entity exists. On a
 * status-0 reply with a non-null token it calls connectRongServer, which connects, enables the
 * message icons and sets the current user info when the user has a uid. getUnReadMessage asks
 * RongIM for the total unread count and posts it on the bus.
 */
package com.fenrivo.imlibrary.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.entity.greendao.IMGetTokenEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.imlibrary.api.IMApiGetToken;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * 描    述：融云相关方法
 */

public class RongUtils {
    /**
     * onError and onDatabaseOpened are empty, so only a successful connect has any effect.
     */
    public static void connectRongServer(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Log.w("QuaveLia", "connectRongServer success");
                RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
                RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目

                UserEntity user = BbsGlobal.getInst().getUserEntity();
                // A user without a uid returns here, so neither setCurrentUserInfo nor
                // setMessageAttachedUserInfo is called for them.
                if (TextUtils.isEmpty(user.getUid())) {
                    return;
                }
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(user.getUid(), user.getUserName(), Uri.parse(user.getAvatar())));
                }
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {

            }


            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    //获取融云 User Token
    public static void getIMToken(Context context) {
        // Any stored token row skips the request entirely, and this method then makes no connect
        // call either.
        List<IMGetTokenEntity> getTokens = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getIMGetTokenEntityDao().loadAll();
        if (StringUtil.isEmpty(getTokens) && BbsGlobal.getInst().getUserEntity() != null) {
            UserEntity userEntity = BbsGlobal.getInst().getUserEntity();
            FenrivoRequestClient.execute(new IMApiGetToken(userEntity.getUserName(), userEntity.getAvatar()), new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse basicResponse) {
                    // Only status 0 counts as success. The cast holds because
                    // IMApiGetToken.parseReponse builds exactly this response type.
                    if (basicResponse.mStatus == 0) {
                        IMApiGetToken.IMApiGetTokenRespones getTokenRespones = (IMApiGetToken.IMApiGetTokenRespones) basicResponse;
                        if (!StringUtil.isEmpty(getTokenRespones.mList) && !StringUtil.isNull(getTokenRespones.mList.get(0).getToken())) {
                            RongUtils.connectRongServer(getTokenRespones.mList.get(0).getToken());
                        }
                    }
                }
            });
        }
    }

    public static void getUnReadMessage() {
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // Subscribers to "unreadmessage" receive the Integer count; onError posts nothing.
                FenrivoBus.getDefault().post("unreadmessage", integer);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }
}
