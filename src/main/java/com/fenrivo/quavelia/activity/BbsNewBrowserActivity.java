/*
 * Hosts the post detail React Native screen and forwards native events into it. While building
 * launch options, the base class asks the key/value hooks here for tid, url and editPost. These
 * come from the intent URI query or, when the screen is opened from a push notification, from the
 * notification's JSON payload. onCreate then applies the swipe-back setting found during that step
 * and subscribes to bus events; each event is passed to the current React context through
 * SendToRN, and some also fire a HuoDongHeZi trigger. onDestroy tells React the screen is closing
 * and releases every subscription.
 */
package com.fenrivo.quavelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.quavelia.utils.SendToRN;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.huodonghezi.HuoDongHeZi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnovik.hezisdk.bean.HzSDKBean;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class BbsNewBrowserActivity extends RNBaseActivity {
    /**
     * Holds the isswipe query value, or "false" after a notification launch; only the exact string
     * "true" enables swipe-back.
     */
    private String isSwipe;

    /**
     * Post id sent to React under the tid key and again to activityLife in onDestroy; a
     * notification payload overrides the URI value.
     */
    private String tid;
    private String url;

    /**
     * All subscriptions created in initBus; every one of them is passed to unregister in
     * onDestroy.
     */
    private Subscription mSubscription, mFinishActivitySub;
    private Subscription mSubscription1;
    private Subscription mSubscription2;
    private Subscription mSubscription3;
    private Subscription mSubscription4;
    /**
     * Intent extra key; when the extra is true, onCreate fires the send-post trigger, and when it
     * is absent it counts as false.
     */
    private String IsSendPost = "issendpost";

    /**
     * Called by the base class while it builds launch options, after mUri has been read from the
     * intent. It reads tid and isswipe from the URI, then lets getPushParmas overwrite them, so on
     * a notification launch the payload's tid wins and swipe is forced off.
     */
    @Override
    protected String getValueToRN() {
        if (mUri != null) {
            isSwipe = mUri.getQueryParameter("isswipe");
            tid = mUri.getQueryParameter("tid");
        }
        getPushParmas();
        return tid;
    }

    /**
     * Same pattern as getValueToRN, for the url key. It is called after getValueToRN, so
     * getPushParmas runs a second time and a notification payload overwrites url here as well.
     */
    @Override
    protected String getValueToRNOne() {
        if (mUri != null) {
            isSwipe = mUri.getQueryParameter("isswipe");
            url = mUri.getQueryParameter("url");
        }
        getPushParmas();
        return url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBus();

        // isSwipe is filled only by the value hooks while launch options are built, so this check
        // follows super.onCreate. A null or empty value leaves the gesture off.
        setSwipeBackEnable(!TextUtils.isEmpty(isSwipe) && isSwipe.equals("true"));

        //如果通过发布帖子的提醒进来的就发送统计
        if (getIntent().getBooleanExtra(IsSendPost, false)) {
            HzSDKBean httpSDKBean = BbsGlobal.getInst().initHzSDKBean();
            HuoDongHeZi.getInstance().tigger(this, httpSDKBean, "type_sendpost");
        }

    }

    /**
     * Returns the editPost query parameter, or an empty string when there is no URI; it is sent to
     * React under the editPost key.
     */
    @Override
    protected String getValueToRNTwo() {
        return mUri != null ? mUri.getQueryParameter("editPost") : "";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Each handler reads getCurrentReactContext when its event arrives, so events go to whichever
     * React context is live at that moment.
     */
    private void initBus() {
        // Reply-post event: fires the replypost trigger, then forwards the received string to
        // React through send.
        mSubscription1 = FenrivoBus.getDefault().register("RNTid", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String step) {

                HzSDKBean httpSDKBean = BbsGlobal.getInst().initHzSDKBean();
                HuoDongHeZi.getInstance().tigger(BbsNewBrowserActivity.this, httpSDKBean, "type_replypost");
                SendToRN sendToRN = new SendToRN();
                sendToRN.send(getReactInstanceManager().getCurrentReactContext(), step);
            }
        });

        // Comment event: fires the commit trigger, then forwards the string through sendComment.
        mSubscription = FenrivoBus.getDefault().register("RNComment", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String step) {

                HzSDKBean httpSDKBean = BbsGlobal.getInst().initHzSDKBean();
                HuoDongHeZi.getInstance().tigger(BbsNewBrowserActivity.this, httpSDKBean, "type_commit");
                SendToRN sendToRN = new SendToRN();
                sendToRN.sendComment(getReactInstanceManager().getCurrentReactContext(), step);
            }
        });

        mSubscription2 = FenrivoBus.getDefault().register("FavorBusTag", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String isFavor) {

                // Any non-empty value reports the post as favourited (true); an empty or null
                // value reports false.
                if (!TextUtils.isEmpty(isFavor)) {//收藏成功
                    SendToRN sendToRN = new SendToRN();
                    sendToRN.sendIsFav(getReactInstanceManager().getCurrentReactContext(), true);


                } else {//取消收藏
                    SendToRN sendToRN = new SendToRN();
                    sendToRN.sendIsFav(getReactInstanceManager().getCurrentReactContext(), false);


                }

            }
        });


        mSubscription3 = FenrivoBus.getDefault().register("LOGININFO", UserEntity.class).subscribe(new Action1<UserEntity>() {

            @Override
            public void call(UserEntity userInfo) {
                // HTML escaping is disabled so characters such as < > & = in user fields reach
                // React as written rather than as unicode escapes.
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                SendToRN sendToRN = new SendToRN();
                sendToRN.sendIsLogin(getReactInstanceManager().getCurrentReactContext(), gson.toJson(userInfo).toString());

            }
        });

        mSubscription4 = FenrivoBus.getDefault().register("RNShare", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String isShare) {
                // Only a value that StringUtil.isNull does not flag fires the share trigger and
                // reports true; otherwise nothing is sent.
                if (!StringUtil.isNull(isShare)) {
                    HzSDKBean httpSDKBean = BbsGlobal.getInst().initHzSDKBean();
                    HuoDongHeZi.getInstance().tigger(BbsNewBrowserActivity.this, httpSDKBean, "type_share");
                    SendToRN sendToRN = new SendToRN();
                    sendToRN.sendIsShare(getReactInstanceManager().getCurrentReactContext(), true);

                }


            }
        });

        //RN需要关闭页面
        mFinishActivitySub = FenrivoBus.getDefault()
                .register("FinishNewBrowserActivity", Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean shouldFinish) {
                        // Only true closes the screen; false is ignored.
                        if (shouldFinish) {
                            finish();
                        }
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        //销毁的时候通知RN
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            SendToRN sendToRN = new SendToRN();
            sendToRN.activityLife(getReactInstanceManager().getCurrentReactContext(), "0", tid);
        }

        // Releases all six subscriptions so that no handler calls into this finished activity
        // after it is destroyed.
        FenrivoBus.getDefault()
                .unregister(mSubscription, mFinishActivitySub, mSubscription1, mSubscription2, mSubscription3,
                        mSubscription4);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards activity results to the share SDK so that shares started from this screen can
        // reach their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Acts only when the activity was opened by tapping a notification, which gives a non-null
     * click result. The custom content must be a JSON object, and optString turns a missing key
     * into an empty string. If both tid and url are empty, or the content cannot be parsed, the
     * user is sent to the home screen and this activity finishes.
     */
    private void getPushParmas() {
        //接收推送的信息
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (null != click) {//此时点击了notification
            //自定义key-value
            String customContent = click.getCustomContent();
            try {
                JSONObject jsonObject = new JSONObject(customContent);
                tid = jsonObject.optString("tid");
                url = jsonObject.optString("url");
                // A notification launch always disables swipe-back.
                isSwipe = "false";

                if (TextUtils.isEmpty(url) && TextUtils.isEmpty(tid)) {
                    startActivity(ActivityRouteUtils.startHomeactivity());
                    finish();
                }

            } catch (JSONException e) {

                //回到首页
                startActivity(ActivityRouteUtils.startHomeactivity());
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through ActivityBackUtil instead of the default finish.
        ActivityBackUtil.back(this);
    }

    /**
     * These key methods name the entries the base class adds to the RNInfo JSON; each non-empty
     * key is paired with the matching getValueToRN* result.
     */
    @Override
    protected String getKeyToRN() {
        return "tid";
    }

    @Override
    protected String getKeyToRNOne() {
        return "url";
    }

    @Override
    protected String getKeyToRNTwo() {
        return "editPost";
    }

    /**
     * Replaces the RNpagetype intent extra, so React always receives DetailPage as the router
     * name.
     */
    @Override
    public String getRouterName() {
        return "DetailPage";
    }
}
