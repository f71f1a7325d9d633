/*
 * Handles JSON commands sent from the question-and-answer detail page's web content and turns them
 * into native actions on the hosting Activity. execute first lets the base handler process the
 * message, then compares the inherited mMethod against six command names and passes that command's
 * "content" object to the matching private handler. Handlers open screens (login, answer editor,
 * browser, user page), show confirmation dialogs, or send network requests whose results go back
 * over the event bus under mBusTag, wrapped by getResultJson together with mUniqueId. Actions that
 * need a logged-in user open the login screen instead and drop the request.
 */
package com.calvofen.js;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoDialogBuilder;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomesdk.util.IntentUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.calvofen.R;
import com.calvofen.activity.QACommentActivity;
import com.calvofen.activity.QANormalBrowserActivity;
import com.calvofen.api.QApiFollowQuestion;
import com.calvofen.api.QApiRemoveAnswer;
import com.calvofen.utils.Constant;
import com.calvofen.utils.DialogCallPhone;
import com.calvofen.utils.QAShareUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides jumpOtherUserCenter and jumpBrowser from the base handler and adds the detail-page
 * commands handled in execute.
 */
public class QADetailJavaScriptInterface extends JavaScriptinterfaceHandle {
    /**
     * Values of sharePlatform that select the two share targets; any other value makes share do
     * nothing.
     */
    private final String SHARE_PLATFORM_WX = "wx";//微信好友
    private final String SHARE_PLATFORM_WX_CIRCLE = "wx_circle";//朋友圈
    // 详情页的js都在Activity里执行（分享、结束页面、转场动画）
    private final Activity mContext;

    /**
     * The Activity is kept as mContext because the handlers here start activities and show dialogs
     * and toasts on it.
     */
    public QADetailJavaScriptInterface(Activity activity, String busTag) {
        super(activity, busTag);
        mContext = activity;
    }

    /**
     * 执行分发的任务
     *
     * @param jsonObject
     * @throws JSONException
     */
    public void execute(JSONObject jsonObject) throws JSONException {
        // The base handler runs first for every message, then the branches below dispatch on
        // mMethod; an unmatched name gets no further action here. Each branch uses getJSONObject,
        // so a missing "content" key throws JSONException to the caller instead of reaching the
        // handler's own null check.
        super.execute(jsonObject);
        //去"我来回答"界面
        if ("questionAnswering".equals(mMethod)) {
            replyQA(jsonObject.getJSONObject("content"));
        }
        //打电话给易维
        else if ("callCenter".equals(mMethod)) {
            callCenter(jsonObject.getJSONObject("content"));
        }
        //打开问答详情界面 更多互动面板
        else if ("moreAction".equals(mMethod)) {
            moreAction(jsonObject.getJSONObject("content"));
        }
        //关注和取消关注问题
        else if ("followQa".equals(mMethod)) {
            callFollowQA(jsonObject.getJSONObject("content"));
        }
        //隐藏或者显示关注按钮
        else if ("hideNativeWidget".equals(mMethod)) {
            hideNativeWidget(jsonObject.getJSONObject("content"));
        }
        //删除回答
        else if ("deleteAnswer".equals(mMethod)) {
            deleteAnswer(jsonObject.getJSONObject("content"));
        }
    }

    /**
     * 分享的方法
     *
     * @param content
     * @throws JSONException
     */
    protected void share(JSONObject content) throws JSONException {
        // The five keys read with getString are required and a missing one throws before anything
        // else happens, while qId is optional and becomes an empty string through optString.
        if (content == null) return;
        final String shareTitle = content.getString("shareTitle");
        final String shareContent = content.getString("shareContent");
        final String shareUrl = content.getString("shareUrl");
        final String shareImgUrl = content.getString("shareImageUrl");
        final String sharePlatform = content.getString("sharePlatform");
        final String shareQaId = content.optString("qId");
        // Stops when the host Activity is gone or finishing, since the share builders need a live
        // Activity.
        if (null == mContext || mContext.isFinishing()) return;
        // From API 23 (M) storage permission is requested at runtime, so the share runs inside the
        // permission callback posted to the UI thread; older versions share directly. The callback
        // body does not read its requestCode, resultCode or object arguments.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
            mContext.runOnUiThread(new Runnable() {

                @Override
                @SuppressLint("InlinedApi")
                public void run() {
                    BbsPermissionUtil.storagePermission(mContext, new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int requestCode, int resultCode, Object object) {
                            // Both branches build the same share from title, text, image, link,
                            // bus tag and question id; only the final call differs.
                            if (SHARE_PLATFORM_WX.equals(sharePlatform)) {
                                QAShareUtils.init(mContext).setShareTitle(shareTitle).setShareContent(shareContent).setShareImgUrl(shareImgUrl)
                                        .setShareUrl(shareUrl).setBusTag(mBusTag).setQid(shareQaId).shareWechat();
                            } else if (SHARE_PLATFORM_WX_CIRCLE.equals(sharePlatform)) {
                                QAShareUtils.init(mContext).setShareTitle(shareTitle).setShareContent(shareContent).setShareImgUrl(shareImgUrl)
                                        .setShareUrl(shareUrl).setBusTag(mBusTag).setQid(shareQaId).shareWxArictle();
                            }

                        }
                    });

                }

            });
        } else {
            // Same platform choice as the permission path, without the permission step.
            if (SHARE_PLATFORM_WX.equals(sharePlatform)) {
                QAShareUtils.init(mContext).setShareTitle(shareTitle).setShareContent(shareContent).setShareImgUrl(shareImgUrl)
                        .setShareUrl(shareUrl).setBusTag(mBusTag).setQid(shareQaId).shareWechat();
            } else if (SHARE_PLATFORM_WX_CIRCLE.equals(sharePlatform)) {
                QAShareUtils.init(mContext).setShareTitle(shareTitle).setShareContent(shareContent).setShareImgUrl(shareImgUrl)
                        .setShareUrl(shareUrl).setBusTag(mBusTag).setQid(shareQaId).shareWxArictle();
            }
        }

    }

    /**
     * 去回答问题的界面
     *
     * @param content
     */
    private void replyQA(JSONObject content) throws JSONException {
        if (content == null) return;

        //问题的id
        final String qid = content.getString("qid");
        //回答所属人的id
        final String author = content.optString("author");
        //回答的id
        final String aid = content.optString("aid");

        //评论的id
        final String commentId = content.optString("commentId");


        //问题的标题
        final String qaTitle = content.optString("qaTitle");
        // Only qid is required: getString throws when it is missing and an empty value ends here,
        // while author, aid, commentId and qaTitle default to empty strings.
        if (TextUtils.isEmpty(qid)) return;
        // A logged-out user is sent to the login screen and this request ends; nothing here
        // retries it afterwards.
        if (!BbsGlobal.getInst().isLogin()) {
            mContext.startActivity(LoginActivity.buildIntent(mContext));
            return;
        }
        // The editor is given the answer fields together with this page's bus tag and unique id.
        mContext.startActivity(QACommentActivity.buildIntent(mContext, qaTitle, aid, commentId, author, mBusTag, mUniqueId));
        // overridePendingTransition must come right after startActivity to apply the entry
        // animation to this transition; 0 means no exit animation.
        mContext.overridePendingTransition(R.anim.activity_entry, 0);

    }

    /**
     * 弹出拨打电话的对话框
     *
     * @param content
     * @throws JSONException
     */
    private void callCenter(JSONObject content) throws JSONException {
        if (content == null) return;
        final String id = content.getString("id");
        final String type = content.getString("type");
        // Both id and type must be present and non-empty before the phone dialog is offered.
        if (TextUtils.isEmpty(id)) return;
        if (TextUtils.isEmpty(type)) return;
        if (!BbsGlobal.getInst().isLogin()) {
            mContext.startActivity(LoginActivity.buildIntent(mContext));
            return;
        }
        // The login check above comes first, so the user entity is read only for a logged-in user;
        // the user's own mobile number goes into the dialog with the target id and type.
        String mobile = BbsGlobal.getInst().getUserEntity().getMobile();
        DialogCallPhone.init(mContext).setId(id).setType(type).setMyPhone(mobile).builder().setPositiveButton().show();

    }

    /**
     * 打开问答详情界面 更多互动面板
     *
     * @param content
     */
    private void moreAction(JSONObject content) throws JSONException {
        if (content == null) return;
        // busTag and uniqueId are added to the incoming object in place, then the whole object is
        // posted under "moreActionBusTag", so the caller's JSONObject is changed.
        content.put("busTag", mBusTag);
        content.put("uniqueId", mUniqueId);
        FenrivoBus.getDefault().post("moreActionBusTag", content);
    }


    /**
     * 关注和取消关注问题
     *
     * @param content
     */
    public void callFollowQA(JSONObject content) throws JSONException {
        if (content == null) return;
        // Login is checked before any field is read, so a logged-out tap skips field validation;
        // the login screen is started for a result with request code 999.
        if (!BbsGlobal.getInst().isLogin()) {
            mContext.startActivityForResult(LoginActivity.buildIntent(mContext), 999);
            return;
        }
        // qId and collectState are required; the title and user name are optional and only feed
        // the follow analytics event.
        final String qid = content.getString("qId");
        final String collectState = content.getString("collectState");
        final String qaTtile = content.optString("qaTitle");
        final String qaUserName = content.optString("qaUserName");


        // A "cancel" state asks for confirmation first and only the positive button sends the
        // request; any other state sends it at once.
        if ("cancel".equals(collectState)) {
            final FenrivoDialogBuilder builder = new FenrivoDialogBuilder(mContext);
            builder.setTitle("取消关注");
            builder.setMessage("您确定取消对当前问题的关注？");
            builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    followQa(qid, collectState, qaTtile,qaUserName);
                }
            });
            builder.show();

        } else {
            followQa(qid, collectState, qaTtile,qaUserName);
        }
    }


    /**
     * Opens a user's page through an implicit action string rather than a class reference; an
     * empty uid does nothing.
     */
    @Override
    protected void jumpOtherUserCenter(JSONObject content) throws JSONException {
        if (content == null) return;
        final String uid = content.getString("uid");
        if (TextUtils.isEmpty(uid)) return;
        Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
        intent.putExtra(Constant.PEOPLE_ID, uid);
        mContext.startActivity(intent);
    }

    /**
     * 当前app内打开外部系统浏览器的功能
     */
    @Override
    protected void jumpBrowser(JSONObject content) throws JSONException {
        if (content == null) return;
        final String url = content.getString("url");
        final String title = content.optString("title");

        // optBoolean yields false when isSystem is absent, so links open in the in-app browser by
        // default.
        final boolean isSystem = content.optBoolean("isSystem");
        if (TextUtils.isEmpty(url)) return;
        if (isSystem) { //外部系统浏览器打开
            mContext.startActivity(IntentUtils.getBrowserIntent(url));
        } else { //app内
            mContext.startActivity(QANormalBrowserActivity.buildIntent(mContext, title, url));
        }

    }

    /**
     * Sends the follow or unfollow request. On status 0 it posts a refresh of the
     * followed-questions list, replies to the page with qid, collectState and the server's
     * followStr, and records an analytics event only when the state is not "cancel"; any other
     * status shows the server message as a toast.
     */
    private void followQa(final String qid, final String collectState, final String qaTitle,final String qaUserName) {
        FenrivoRequestClient.execute(new QApiFollowQuestion(qid, collectState), new APIFinishCallback() {

            public void OnRemoteApiFinish(FenrivoBasicResponse result) {
                // The list refresh is posted before the reply is built, so it still fires if
                // building the reply JSON fails.
                if (result.mStatus == 0) {
                    //如果取消关注了或者添加关注成功，那么我关注页收藏列表数据就会有变化，这时候要刷新之前关注的问题列表
                    FenrivoBus.getDefault().post("RefreshFocusQuesList", "");

                    // The cast relies on this request yielding the follow API's own response type.
                    QApiFollowQuestion.QApiFollowQuestionReponse response = (QApiFollowQuestion.QApiFollowQuestionReponse) result;
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("qid", qid);
                        jsonObject.put("collectState", collectState);
                        jsonObject.put("followStr", response.followStr);
                        // getResultJson wraps the payload with the "followQaFeedBack" name and
                        // this page's unique id before it is posted under mBusTag.
                        String result_Json = getResultJson("followQaFeedBack", mUniqueId, jsonObject);
                        FenrivoBus.getDefault().post(mBusTag, result_Json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!"cancel".equals(collectState)){
                        SensorsEvent.QaFollowerEvent(mContext,qid, qaTitle,qaUserName);
                    }
                } else
                    Toast.makeText(mContext, result.mMsg, Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * 隐藏或者显示关注按钮
     *
     * @param content
     * @throws JSONException
     */
    private void hideNativeWidget(JSONObject content) throws JSONException {
        if (content == null) return;
        // isHide is required via getBoolean; the flag is posted under "HideBusTag" to show or hide
        // the follow button.
        boolean isHide = content.getBoolean("isHide");
        FenrivoBus.getDefault().post("HideBusTag", isHide);

    }

    /**
     * 删除回答
     *
     * @param content
     * @throws JSONException
     */
    private void deleteAnswer(JSONObject content) throws JSONException {
        if (content == null) return;
        final String id = content.getString("id");
        // A missing or empty id ends here before any dialog appears; the request is sent only
        // after the user confirms.
        if (TextUtils.isEmpty(id)) return;

        FenrivoDialogBuilder builder = new FenrivoDialogBuilder(mContext);
        builder.setTitle("删除回答");
        builder.setMessage("您确定将该条回答删除吗？");
        builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is dismissed before the request starts, and the callback checks
                // mContext again before using it.
                FenrivoRequestClient.execute(new QApiRemoveAnswer(id), new APIFinishCallback() {

                    public void OnRemoteApiFinish(FenrivoBasicResponse result) {
                        if (null == mContext)
                            return;
                        // On status 0 the page gets a "deleteAnswerFeedBack" reply carrying the
                        // deleted id; other statuses show the server message as a toast.
                        if (result.mStatus == 0) {
                            try {
                                JSONObject object = new JSONObject();
                                object.put("id", id);
                                String result_Json = getResultJson("deleteAnswerFeedBack", mUniqueId, object);
                                FenrivoBus.getDefault().post(mBusTag, result_Json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else
                            Toast.makeText(mContext, result.mMsg, Toast.LENGTH_SHORT).show();
                    }

                });
            }

        });
        builder.show();
    }
}
