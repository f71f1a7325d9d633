/*
 * Hosts a React Native reply-detail page and supplies its inputs and live updates. The thread id,
 * post id, swipe flag and page type are read from the launch URI's query parameters, but a
 * push-notification click payload, when present, overrides tid, pid and the swipe flag, and sends
 * the user home if it holds neither id. After creation, five bus subscriptions forward native
 * events (tid, comment, favourite, login, share) into the current React context through SendToRN.
 * All five are released together in onDestroy.
 */
package com.fenrivo.quavelia.activity;

import android.os.Bundle;
import android.text.TextUtils;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.quavelia.utils.SendToRN;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class RNReplyActivity extends RNBaseActivity {

    private String  tid,pid;
    private String isSwipe;
    private Subscription mSubscription,mSubscription1,mSubscription2,mSubscription3,mSubscription4;
    private String routerName;


    @Override
    protected String getValueToRN() {
        // Reads isswipe and tid from the launch URI, then lets getPushParmas overwrite them. A
        // push payload therefore wins over the URI, and the returned tid may come from either
        // source.
        if (mUri!= null) {
            isSwipe = mUri.getQueryParameter("isswipe");
            tid =  mUri.getQueryParameter("tid");
        }
        getPushParmas();
        return tid;
    }

    @Override
    protected String getValueToRNOne() {
        // Same sequence as getValueToRN but yields pid. getPushParmas runs again here, so a push
        // launch is parsed once per getter.
        if (mUri!= null) {
            isSwipe = mUri.getQueryParameter("isswipe");
            pid =  mUri.getQueryParameter("pid");
        }
        getPushParmas();
        return pid;
    }

    @Override
    public String getRouterName() {
        // If mUri is null, routerName keeps whatever it already held. A null or empty value falls
        // back to "ReplesDetail".
        if (mUri!= null) {
            routerName = mUri.getQueryParameter("RNpageType");
        }
        if (TextUtils.isEmpty(routerName)) {
            return "ReplesDetail";
        }

        return routerName;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // isSwipe is only read here, so it holds whatever the getters set before this point.
        // Swipe-back is enabled only for the exact string "true"; null, "" or "True" disable it,
        // and a push launch always disables it by forcing "false".
        super.onCreate(savedInstanceState);
        initBus();
        setSwipeBackEnable(!TextUtils.isEmpty(isSwipe) && isSwipe.equals("true") ? true : false);
    }



    /**
     * Each handler re-reads the current React context at event time rather than caching it, so
     * events go to whichever context is live.
     */
    private void initBus() {
        mSubscription1 = FenrivoBus.getDefault().register("RNTid", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String Tid) {
                new SendToRN().send(getReactInstanceManager().getCurrentReactContext(), Tid);
            }
        });

        mSubscription = FenrivoBus.getDefault().register("RNComment", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String string) {
                new SendToRN().sendComment(getReactInstanceManager().getCurrentReactContext(), string);
            }
        });

        mSubscription2 = FenrivoBus.getDefault().register("FavorBusTag" ,String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String Fav) {

                // Any non-empty string marks the post as favourited; null or "" sends false.
                if(!TextUtils.isEmpty(Fav)){
                    new SendToRN().sendIsFav(getReactInstanceManager().getCurrentReactContext(),true);
                }else{
                    new SendToRN().sendIsFav(getReactInstanceManager().getCurrentReactContext(),false);
                }
            }
        });

        mSubscription3 = FenrivoBus.getDefault().register("LOGININFO",UserEntity.class).subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                new SendToRN().sendIsLogin(getReactInstanceManager().getCurrentReactContext(),gson.toJson(userEntity).toString());
            }
        });

        mSubscription4 = FenrivoBus.getDefault().register("RNShare", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String string) {
                // Only a non-null payload triggers a notification, and it always sends true;
                // nothing is ever sent as false.
                if (!StringUtil.isNull(string)){
                    new SendToRN().sendIsShare(getReactInstanceManager().getCurrentReactContext(),true);
                }
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All five subscriptions are released together, so the handlers stop touching the React
        // instance manager once the activity is gone.
        FenrivoBus.getDefault().unregister(mSubscription,mSubscription1,mSubscription2,mSubscription3,mSubscription4);
    }


    private void getPushParmas() {
        // A non-null result means the activity was opened from a notification click. The custom
        // content is expected to be a JSON object with optional "tid" and "pid".
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);

        if (click !=null){
            String customContent = click.getCustomContent();
            try {
                JSONObject object = new JSONObject(customContent);
                // optString yields "" for a missing key. For example, {"tid":"42"} gives tid "42"
                // and pid "".
                tid = object.optString("tid");
                pid = object.optString("pid");
                isSwipe = "false";

                // With neither id there is nothing to show, so the user is routed to the home
                // screen and this activity closes. Malformed JSON takes the same path below.
                if (TextUtils.isEmpty(pid) && TextUtils.isEmpty(tid)){
                    startActivity(ActivityRouteUtils.startHomeactivity());
                    finish();
                }

            }catch (JSONException e){
                startActivity(ActivityRouteUtils.startHomeactivity());
                finish();
            }
        }
    }

    @Override
    protected String getKeyToRN() {
        return "tid";
    }
    @Override
    protected String getKeyToRNOne() {
        return "pid";
    }

    @Override
    public void onBackPressed() {
        ActivityBackUtil.back(RNReplyActivity.this);
    }
}
