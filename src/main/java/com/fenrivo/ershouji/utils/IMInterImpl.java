/*
 * Implements the IM module's callback interface for the host app. It answers session, login and
 * token queries from global user state, opens app screens such as the browser, equipment detail,
 * message center, user center, report and manager listing from chat events, and sends chat
 * messages, read status and equipment context to the server. In manager chats the target ID
 * contains a hyphen, and its second hyphen-separated segment is taken as the manager's employee
 * ID. Manager details loaded by doLoadManagerInfo are kept in mHashMap, which callManager reads
 * again when the user confirms a call. Results reach callers through GeneralCallback as a status
 * code, an int and a data object.
 */
package com.fenrivo.ershouji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import bbs.cehome.activity.BbsUserInformationActivity;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.quavelia.activity.ReportChatActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.TargetCache;
import com.fenrivo.zalnevo.activity.BrowserActivity;
import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.entity.ManagerBaseInfo;
import com.fenrivo.zalnevo.im.RongManager;
import com.fenrivo.zalnevo.im.message.extensionmodule.EquipmentMessageContent;
import com.fenrivo.zalnevo.im.moduleadapter.IIMModuleInterface;
import com.fenrivo.zalnevo.moduleadapter.IMGlobals;
import com.fenrivo.zalnevo.moduleadapter.api.IMApiSyncMsg;
import com.fenrivo.zalnevo.moduleadapter.api.IMApiSyncMsgStatus;
import com.fenrivo.zalnevo.moduleadapter.api.UserApiGetToken;
import com.fenrivo.zalnevo.moduleadapter.api.UserApiGetUserIMInfo;
import com.fenrivo.zalnevo.moduleadapter.api.UserApiSendEqToChat;
import com.fenrivo.zalnevo.nps.IntegralDetailApi;
import com.fenrivo.zalnevo.searchlist.activity.CallCenterActivity;
import com.fenrivo.zalnevo.searchlist.activity.ManagerEqListActivity;
import com.fenrivo.zalnevo.searchlist.api.EqApiGetManagerInfo;
import com.fenrivo.zalnevo.searchlist.api.UserApiManagerInfo;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.SharedPrefUtil;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.fenrivo.zalnevo.userviews.activity.MessageCenterActivity;
import com.fenrivo.zalnevo.widget.EsjDialogBuilder;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;

public class IMInterImpl implements IIMModuleInterface {

    /**
     * Manager info keyed by employee ID as a decimal string; filled on each successful
     * UserApiManagerInfo response, not cleared here, and read both by doLoadManagerInfo and by the
     * call dialog callback in callManager.
     */
    private HashMap<String, ManagerBaseInfo> mHashMap = new HashMap<>();

    @Override
    public String getSessionId() {
        // Returns an empty string when logged out, so the user object is only read after login is
        // confirmed.
        return ZalneVoGlobal.getInst().isLogin() ? ZalneVoGlobal.getInst().getUser().getSessionId() : "";
    }

    @Override
    public boolean isLogin() {
        return ZalneVoGlobal.getInst().isLogin();
    }

    @Override
    public void getUserToken(final PublishListener.GeneralCallback callback) {
        // With a cached IM user the token is returned at once as (0, 0, token). Otherwise a token
        // request is sent; on status 0 the IM connection is started, and the callback then gets
        // (0, 2, null) whatever the status, so no token is delivered in that branch.
        if (IMGlobals.getInst().getIMUser() != null) {
            callback.onGeneralCallback(0, 0, IMGlobals.getInst().getIMUser().getToken());
        } else {
            ZalneVoHttpClient.execute(new UserApiGetToken(), new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                    if (response.mStatus == 0) {
                        RongManager.getInstance().connect();
                    }
                    if (callback != null) {
                        callback.onGeneralCallback(0, 2, null);
                    }
                }
            });
        }
    }

    @Override
    public void openBrowser(Context context, String url, String title) {
        context.startActivity(BrowserActivity.buildIntent(context, url, title));
    }

    @Override
    public String getOnlineServiceUrl() {
        return ZalneVoGlobal.getInst().getSwitch().customerServiceUrl;
    }


    @Override
    public void startConversation(Context context, Intent intent) {
        if (context == null || intent == null)
            return;
        // The peer ID comes from the intent's "targetId" extra, and the conversation is always
        // opened as a private one.
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, intent.getStringExtra("targetId"));
    }

    @Override
    public void getTargetUserInfo(String targetId, final PublishListener.GeneralCallback callback) {

        FenrivoRequestClient.execute(new UserApiGetUserIMInfo(targetId), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Success passes the response's IM user entity as data with status 0; any other
                // status reports (1, 0, null).
                if (response.mStatus == 0) {
                    callback.onGeneralCallback(0, 0, ((UserApiGetUserIMInfo.UserIMInfoResponse) response).imUserEntity);
                } else {
                    callback.onGeneralCallback(1, 0, null);
                }
            }
        });

    }

    @Override
    public void toCarDetailPage(Context context, String eqId) {
        // eqId must be a decimal integer string, since it is appended to the detail URL and also
        // parsed with Integer.parseInt for the activity. When logged in, the user ID is added both
        // as a customerId query parameter and as the last argument; otherwise that argument is
        // empty.
        String rightTopUrl = "https://m.usedgear.example/app/equipment/detail?eqId=" + eqId;
        //登录时附加customerId参数
        rightTopUrl = ZalneVoGlobal.getInst().isLogin() ? rightTopUrl + "&customerId=" + ZalneVoGlobal.getInst().getUser().getuId() : rightTopUrl;

        context.startActivity(CarDetailActivity.buildIntent(context, Integer.parseInt(eqId), rightTopUrl, ZalneVoGlobal.getInst().isLogin() ? "" + ZalneVoGlobal.getInst().getUser().getuId() : ""));
    }


    @Override
    public void toPushMsgPage(Context context) {
        context.startActivity(MessageCenterActivity.buildIntent(context, true));
    }

    @Override
    public void callManager(final Context context, String targetId, final String plate) {
        // Only manager chats go on: an empty target or one without a hyphen returns silently,
        // before any tracking event is sent.
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        //非管家聊天
        if (!targetId.contains("-")) {
            return;
        }

        SensorsEventKey.E27_1EventKey(context, "聊天页", "IM免费通话", "");

        // Manager info is loaded from mHashMap or the network before the dialog appears; a
        // non-zero status shows the data as a toast, which from doLoadManagerInfo is its error
        // message.
        doLoadManagerInfo(targetId.split("-")[1], new PublishListener.GeneralCallback() {

            @Override
            public void onGeneralCallback(int status, final int managerId, Object data) {
                if (status != 0) {
                    MyToast.showToast((Activity) context, (String) data);
                    return;
                }

                // The dialog is prefilled with the last number saved under CallCenterPhoneNumber,
                // and its callback's data is the phone number chosen there.
                new EsjDialogBuilder(ReflectionUtils.getActivity())
                        .setPhone(SharedPrefUtil.Companion.getInst().getString("CallCenterPhoneNumber"))
                        .setPopupDetailText("点击免费通话即刻开始与您的铁甲经纪人通话！")
                        .setCallback(new PublishListener.GeneralCallback() {
                            @Override
                            public void onGeneralCallback(int status, int type, Object data) {
                                String tmpStr = (String) data;
                                // managerId is the employee ID that doLoadManagerInfo passed back,
                                // which is also the key it stored in mHashMap, so this lookup
                                // finds the entry just loaded.
                                ManagerBaseInfo targetManager = mHashMap.get(managerId + "");

                                SensorsEventKey.E28_1WithManager(context, "", "聊天页",
                                        tmpStr, targetManager.getName(),
                                        plate, "IM免费通话");

                                // Saving the number makes it the default shown in the next call
                                // dialog; that number and the manager's mobile are then passed to
                                // CallCenterActivity.
                                SharedPrefUtil.Companion.getInst().putString("CallCenterPhoneNumber", tmpStr);
                                Intent intent = CallCenterActivity.buildTransferIntent(context, "", tmpStr,
                                        targetManager.getMobile(), "", "IM免费通话", "L");
                                context.startActivity(intent);
                            }
                        })
                        .show();
            }
        });

    }

    @Override
    public void getManagerInfo(final String targetId, final PublishListener.GeneralCallback callback) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        //非管家聊天
        if (!targetId.contains("-")) {
            return;
        }

        //聊天的都认为是 管家- 方式
        final String strManagerId = targetId.split("-")[1];

        //当前聊天管家不在Cache里
        if (!TargetCache.getInst().hasKey(strManagerId) && !TextUtils.isEmpty(strManagerId) && !"null".equals(strManagerId.toLowerCase())) {
            // Managers not in TargetCache, with a non-empty ID other than "null" in any letter
            // case, first trigger an IntegralDetailApi request, and their info is loaded only
            // after it finishes, whatever its status. Other IDs go straight to doLoadManagerInfo,
            // which reports unusable ones as errors. The ID must be numeric here, since it is
            // parsed with Integer.parseInt.
            ZalneVoHttpClient.execute(new IntegralDetailApi(Integer.parseInt(strManagerId)), new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                    doLoadManagerInfo(strManagerId, callback);
                }
            });

        } else {
            doLoadManagerInfo(strManagerId, callback);
        }

    }


    private void doLoadManagerInfo(String managerId, final PublishListener.GeneralCallback mCallback) {
        // Without a callback nothing is done, not even a request.
        if (mCallback == null) {
            return;
        }

        // An empty ID or the text "null" in any letter case yields (1, 0, error message) without a
        // request.
        if (TextUtils.isEmpty(managerId) || "null".equals(managerId.toLowerCase())) {
            mCallback.onGeneralCallback(1, 0, "无效的管家ID");
            return;
        }


        // A cached manager answers at once, on the calling thread, as (0, employeeId, entity).
        if (mHashMap.containsKey(managerId)) {
            mCallback.onGeneralCallback(0, mHashMap.get(managerId).getEmployeeId(), mHashMap.get(managerId));
            return;
        }


        ZalneVoHttpClient.execute(new UserApiManagerInfo(Integer.parseInt(managerId)), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    UserApiManagerInfo.UserApiManagerInfoResponse managerResponse = (UserApiManagerInfo.UserApiManagerInfoResponse) response;
                    // The entry is keyed by the employee ID from the response, so a later call
                    // hits the cache only when its managerId string equals that ID; e.g. "42" hits
                    // after an entity with employee ID 42 is stored.
                    mHashMap.put("" + managerResponse.mManagerInfoEntity.getEmployeeId(), managerResponse.mManagerInfoEntity);
                    mCallback.onGeneralCallback(0, managerResponse.mManagerInfoEntity.getEmployeeId(), managerResponse.mManagerInfoEntity);

                } else {
                    // Failures pass the server message as data and also show it as a toast on the
                    // activity returned by ReflectionUtils.
                    mCallback.onGeneralCallback(1, 0, response.mMsg);
                    MyToast.showToast(ReflectionUtils.getActivity(), response.mMsg);
                }
            }
        });
    }

    @Override
    public void showManagerDetail(Context context, String targetId) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        //非管家聊天
        if (!targetId.contains("-")) {
            return;
        }

        // The manager page URL takes the second hyphen-separated segment of targetId as employeeId
        // and the current user's ID as uid; e.g. target "a-42" gives employeeId=42.
        context.startActivity(BrowserActivity.buildIntent(ReflectionUtils.getActivity(),
                String.format("%1$susedgear.example/manager?employeeId=%2$s&canCall=true&pageKey=managerPage&uid=%3$s",
                        "https://m.", targetId.split("-")[1], ZalneVoGlobal.getInst().getUser().getuId())));
    }

    @Override
    public void showUserCenter(Context context) {
        // Logged-in users go to their profile page; others are sent to the login screen instead.
        if (ZalneVoGlobal.getInst().isLogin()) {
            context.startActivity(BbsUserInformationActivity.buildIntent(context));
        } else {
            LoginActivity.startActivity(context);
        }
    }

    @Deprecated
    @Override
    public void cardClickHandler(Context context, MessageContent content, UiMessage message) {
        // Only equipment cards are handled; they open the same detail page as toCarDetailPage with
        // the card's ID, and other content is ignored.
        if (content instanceof EquipmentMessageContent) {
            toCarDetailPage(context, ((EquipmentMessageContent) content).getId());
        }
    }

    @Override
    public void onManagerSource(Context context, String targetId) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        //非管家聊天
        if (!targetId.contains("-")) {
            return;
        }

        SensorsEventKey.E82EventKey(context, "聊天界面", "管家车源");

        // The segment after the hyphen must be a decimal integer, since it is parsed with
        // Integer.parseInt before the listing opens.
        int managerEmployId = Integer.parseInt(targetId.split("-")[1]);

        context.startActivity(ManagerEqListActivity.buildIntent(context, managerEmployId, false));
    }


    /**
     * 把车源信息同步到服务端
     *
     * @param eqId 车源信息
     */

    public void syncCurrentChatEq(String eqId) {
        if (TextUtils.isEmpty(eqId)) {
            return;
        }
        // No callback is given, so the result of this sync is not observed.
        FenrivoRequestClient.execute(new UserApiSendEqToChat(eqId));
    }

    @Override
    public void getUnReadPushMsgCount(PublishListener.GeneralCallback callback) {
        // The callback is handed unchanged to MessageCenterController, which reports the unread
        // state through it.
        MessageCenterController.getInst().newMsgExists(callback);

    }

    @Override
    public void reportMessage(Context context, UiMessage message) {
        // The report text is the part of the content's string form between the first single quote
        // and the next one; e.g. a'hello'b becomes hello after the two cuts below. With no quote
        // the whole string is kept, and with only one quote everything after it is kept.
        String chatContent = message.getContent().toString();

        if ((!"".equals(chatContent)) && (chatContent.contains("\'"))) {
            chatContent = chatContent.substring(chatContent.indexOf("\'") + 1);
        }


        if ((!"".equals(chatContent)) && (chatContent.contains("\'"))) {
            chatContent = chatContent.substring(0, chatContent.indexOf("\'"));
        }

        // The report screen gets a formatted block of sender name and chat text, plus the sender's
        // user ID and name.
        context.startActivity(ReportChatActivity.buildIntent(context, String.format("姓名:%1$s\n聊天内容:\n%2$s", message.getUserInfo().getName(), chatContent), message.getUserInfo().getUserId(), message.getUserInfo().getName()));
    }

    @Override
    public void trackCommonWords(Context context, String content) {
        SensorsEventKey.E82EventKey(context, "聊天界面", "常用语");
    }

    @Override
    public void syncUserMsgToServer(String targetId, String content, String cardType, String cardId) {
        // Nothing is synced without an IM user or when the target starts with ESJ_C- or ESJ_B-;
        // the sync request's response is ignored.
        if (IMGlobals.getInst().getIMUser() == null) {
            return;
        }
        if (targetId.startsWith("ESJ_C-") || targetId.startsWith("ESJ_B-")) {
            return;
        }
        FenrivoRequestClient.execute(new IMApiSyncMsg(IMGlobals.getInst().getIMUser().getCid(), targetId, content, cardType, false, cardId), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

            }
        });
    }

    @Override
    public void syncMsgReadStatus(final String senderId, final String receiverId) {
        if (IMGlobals.getInst().getIMUser() == null) {
            return;
        }
        // The sync runs 1000 ms later on a Handler bound to the calling thread's Looper, so the
        // caller's thread must have one. An empty sender or receiver is replaced with the current
        // IM user's cid; e.g. an empty senderId with receiverId "r1" sends (own cid, "r1").
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (IMGlobals.getInst().getIMUser() == null && (TextUtils.isEmpty(senderId) || TextUtils.isEmpty(receiverId))) {
                    return;
                }
                String tmpSenderId = TextUtils.isEmpty(senderId) ? IMGlobals.getInst().getIMUser().getCid() : senderId;
                String tmpReceiverId = TextUtils.isEmpty(receiverId) ? IMGlobals.getInst().getIMUser().getCid() : receiverId;
                FenrivoRequestClient.execute(new IMApiSyncMsgStatus(tmpSenderId, tmpReceiverId), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                    }
                });
            }
        }, 1000);

    }

    @Override
    public void loadManagerIdByEqId(String eqId, final PublishListener.GeneralCallback callback) {
        // Without a callback no request is made. A failed request or an empty managerId gives (-1,
        // 0, null); success gives (0, 0, managerId) with the ID as a string.
        if (callback == null) {
            return;
        }
        FenrivoRequestClient.execute(new EqApiGetManagerInfo(eqId), new APIFinishCallback() {
            @Override

            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus != 0) {
                    callback.onGeneralCallback(-1, 0, null);
                } else {
                    String managerId = ((EqApiGetManagerInfo.EqApiGetManagerInfoResponse) response).managerId;
                    if (TextUtils.isEmpty(managerId)) {
                        callback.onGeneralCallback(-1, 0, null);
                        return;
                    }
                    callback.onGeneralCallback(0, 0, managerId);
                }

            }
        });
    }
}
