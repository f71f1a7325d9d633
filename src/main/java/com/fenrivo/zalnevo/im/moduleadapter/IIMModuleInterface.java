/*
 * Declares what the chat module calls on the host for things it cannot do alone: login and session
 * checks, tokens, user and manager details, opening host pages, and syncing messages and read
 * status. Methods that fetch data return nothing and hand their result to a
 * PublishListener.GeneralCallback. Methods that open pages take the Context to start from.
 */
package com.fenrivo.zalnevo.im.moduleadapter;

import android.content.Context;
import android.content.Intent;

import com.fenrivo.imageupload.PublishListener;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.MessageContent;

/**
 * What the IM module needs from the hosting app (login, user and manager info, pages to open,
 * message sync); the app sets its implementation on IMModelImpRouter.
 */
public interface IIMModuleInterface {
    String getSessionId();

    boolean isLogin();

    /**
     * The token comes back through the callback, not as a return value, so callers must continue
     * their work inside it.
     */
    void getUserToken(PublishListener.GeneralCallback callback);

    void openBrowser(Context context, String url, String title);

    String getOnlineServiceUrl();

    void startConversation(Context context, Intent intent);

    void getTargetUserInfo(String targetId, PublishListener.GeneralCallback callback);

    /**
     * Router.routeToEquipmentDetail forwards here with the activity and the equipment id.
     */
    void toCarDetailPage(Context context, String eqId);

    void toPushMsgPage(Context context);

    void callManager(Context context, String targetId, String plate);

    void getManagerInfo(String targetId, PublishListener.GeneralCallback callback);

    void showManagerDetail(Context context, String targetId);

    void showUserCenter(Context context);

    void cardClickHandler(Context context, MessageContent content, UiMessage message);

    void onManagerSource(Context context, String targetId);

    void getUnReadPushMsgCount(PublishListener.GeneralCallback callback);

    void reportMessage(Context context, UiMessage message);

    void trackCommonWords(Context context, String content);

    void syncUserMsgToServer(String targetId, String content, String cardType, String cardId);

    void syncMsgReadStatus(String senderId, String receiverId);

    void loadManagerIdByEqId(String eqId, PublishListener.GeneralCallback callback);
}
