/*
 * Launch screen that gates startup on privacy consent and then routes on. Until the consent flag
 * is stored, a non-cancelable dialog blocks everything: accepting saves the flag, starts Umeng and
 * calls doNext, while declining finishes. doNext sets up networking and analytics, starts ad
 * loading, theme sync, IM and deep-link setup, and prepares the local database. With no cached ad,
 * the user moves on after one second; otherwise the first ad shows with a skip button for about
 * five seconds. Navigation goes through the synchronized jumpNextPage, which opens GuideActivity
 * on the first run of a newer version and HomeActivity otherwise, except when an ad click opens
 * its own target.
 */
package com.fenrivo.quavelia.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bbs.fenrivo.api.BbsInfoApiIsCityInvite;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.FileUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;
import com.fenrivo.quavelia.utils.BbsAdvertisementUtils;
import com.fenrivo.quavelia.utils.ThemeStyleController;
import com.fenrivo.quavelia.utils.UmengUtils;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsAdvertiseMentEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.UmengChannelUtil;
import com.fenrivo.zalnevo.activity.BrowserActivity;
import com.fenrivo.zalnevo.common.controller.DBController;
import com.fenrivo.zalnevo.im.RongManager;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.ownerservice.searchlist.prdContrller.util.DBUtils;
import com.fenrivo.zalnevo.widget.PrivacyAndServicetermDialog;
import com.fenrivo.utils.BbsSharedPrefUtil;
import com.fenrivo.utils.VersionUtil;
import com.fenrivo.widget.ImmersiveStyleUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.http.RequestQueue;
import com.luck.picture.lib.tools.ScreenUtils;
import com.microquation.linkedme.android.LinkedME;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainEntryActivity extends AppCompatActivity {
    /**
     * Preference key for the version code last routed through jumpNextPage. It reads as 0 when
     * absent, so a fresh install counts as an upgrade.
     */
    public static final String SP_LAST_VERSION_CODE="SP_Last_Version";

    final String SA_SERVER_URL="https://analytics.example/sa?project=demo";

    private ImageView mAdView;
    private ImageView mTvAdLable;//广告标志
    private TextView mAdJump;
    private Uri uri;
    private List<BbsAdvertiseMentEntity> list;

    /**
     * Default preferences holding the last routed version code, read in doNext and jumpNextPage.
     */
    private SharedPreferences mSP = null;
    private Boolean isVideo = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_entry);
        ImmersiveStyleUtil.setTranslucent(this);
        mSP =  PreferenceManager.getDefaultSharedPreferences(this);
        initView();
        // A missing flag reads as false, so the dialog appears on first launch and on every launch
        // until consent is accepted.
        if (!BbsSharedPrefUtil.Companion.getInst().getBoolean("BBS_PrivacyAndServiceTerm", false)) {
            PrivacyAndServicetermDialog privacyAndServicetermDialog = new PrivacyAndServicetermDialog(MainEntryActivity.this);
            privacyAndServicetermDialog.setOnclickListener(new PrivacyAndServicetermDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    BbsSharedPrefUtil.Companion.getInst().putBoolean("BBS_PrivacyAndServiceTerm", true);
                    // Umeng is started here only on the accept path.
                    new UmengUtils().initUmeng(getApplication());
                    doNext();
                }

                @Override
                public void onNegativeClick() {
                    finish();
                }

                @Override
                public void onLinkClick(String url) {
                    // Policy links open in BrowserActivity without answering the dialog.
                    startActivity(BrowserActivity.buildIntent(MainEntryActivity.this, url));
                }
            });
            // Not cancelable, so back presses and outside taps can't dismiss it; only the buttons
            // move on.
            privacyAndServicetermDialog.setCancelable(false);
            privacyAndServicetermDialog.show();
        } else {
            doNext();
        }
    }

    private void doNext() {
        // The request queue and client must be set up before any request. Both initAdEvnt here and
        // HomeActivity send requests through FenrivoRequestClient.
        RxVolley.setRequestQueue(RequestQueue.newRequestQueue(FileUtils.getExternalFileFolder(getApplication())));
        FenrivoRequestClient.init(getApplicationContext(), new FenriVoHttpErrorHandler(getApplicationContext()),
                false);

        // Any exception during analytics setup, such as a JSONException from put, is printed, and
        // startup carries on without analytics.
        try{
            if(BbsSharedPrefUtil.Companion.getInst().getBoolean("BBS_PrivacyAndServiceTerm",false))
            {
                SAConfigOptions saConfigOptions = new SAConfigOptions(SA_SERVER_URL);
                saConfigOptions.disableDeviceId(); // 6.6.1 has no enableAndroidId: the SDK still reads the Android ID (and takes it as the anonymous ID) but sends it Base64-encoded as $anonymization_id instead of $device_id
                // Start, end and click events are the types passed to enableAutoTrack below.
                List<SensorsDataAPI.AutoTrackEventType> exList = new ArrayList<>();
                exList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
                exList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
                exList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);

                //设置全局属性
                JSONObject properties = new JSONObject();
                properties.put("client", "Android");
                properties.put("isLogin", BbsGlobal.getInst().isLogin()+"");
                properties.put("channel", UmengChannelUtil.getChannel(getApplicationContext()));

                saConfigOptions.setAutoTrackEventType(15).enableVisualizedAutoTrack(true).enableLog(false);
                SensorsDataAPI.startWithConfigOptions(this, saConfigOptions);

                SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
                SensorsDataAPI sensorsDataAPI =  SensorsDataAPI.sharedInstance(this);
                sensorsDataAPI.registerSuperProperties(properties);
                sensorsDataAPI.enableAutoTrack(exList);
                // The anonymous ID is kept under DistinctId in the global key-value store for
                // other code to read.
                BbsGlobal.getInst().setKeyValue("DistinctId",SensorsDataAPI.sharedInstance(this).getAnonymousId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // checkAdversiterment hands its work to a new thread, so the ad wait doesn't hold up the
        // setup steps after it.
        initAdEvnt();
        syncTheme();
        initIM();
        initLinkMe();
        // Runs before updateDB, so after an upgrade the old database file is gone before it is
        // rebuilt. The stored version is written in jumpNextPage, so the deletion repeats on each
        // launch until it has run once.
        if (MainApp.mAppVersionCode > mSP.getInt(SP_LAST_VERSION_CODE, 0)) {
            DBUtils.deleteFile();
        }
        updateDB();

    }

    private void initAdEvnt(){
        isCityInviteNetWork();
        checkAdversiterment();
    }

    /**同步皮肤
     */
    private void syncTheme() {
        // Theme sync runs on its own thread so it doesn't block the launch screen; nothing waits
        // for it to end.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ThemeStyleController.getInst(getApplicationContext()).start();
            }
        }).start();
    }

    /**
     * On a worker thread, this turns off immediate handling, sets LinkedME's privacy status and
     * routes deep links to MiddleActivity. HomeActivity turns immediate mode back on in onResume.
     */
    private void initLinkMe() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LinkedME.getInstance(getApplicationContext()).setImmediate(false);
                LinkedME.getInstance(getApplicationContext());
                BbsSharedPrefUtil.Companion.getInst().getBoolean("BBS_PrivacyAndServiceTerm", false);
                LinkedME.getInstance().setPrivacyStatus(true);

                LinkedME.getInstance().setImmediate(false);
                LinkedME.getInstance().setHandleActivity(MiddleActivity.class.getName());

                if ((getIntent().getFlags() & 0x00400000) != 0) {
                    finish();
                }
            }
        }).start();
    }

    private void initIM() {
        // IM is initialized here, before any HomeActivity connect call, because navigation waits
        // on timers started in this same doNext pass.
        RongManager.getInstance().init(getApplication());
    }

    private void updateDB() {
        // When DBUtils reports that the file must be written out, the raw database is copied on a
        // worker thread, with one retry if the first copy returns false. Otherwise the existing
        // database is cleared and updated on this thread.
        if (DBUtils.isNeedOutputFile()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!DBUtils.copyRawDBToAPK(MainEntryActivity.this, false)) {
                        DBUtils.copyRawDBToAPK(MainEntryActivity.this, false);
                    }
                }
            }).start();
        }else {
            DBController.getInst().getClearAndUpdate();
        }
    }

     private void jumpHomeActivity(int time)
     {
         // Emits once after the given number of milliseconds on the main thread and then calls
         // jumpNextPage, which may open GuideActivity rather than HomeActivity.
         Observable.timer(time, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
             @Override
             public void call(Long aLong) {
                 jumpNextPage();
             }
         });
     }

    private void checkAdversiterment() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Cached ad rows are read before checkAdvertisement runs, so this launch uses what
                // was stored earlier. A null or empty list means waiting one second and moving on;
                // otherwise the ads are shown.
                List<BbsAdvertiseMentEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsAdvertiseMentEntityDao().loadAll();
                BbsAdvertisementUtils.checkAdvertisement();
                boolean isCache = list == null || list.isEmpty();
                if (isCache == true) {
                    jumpHomeActivity(1000);
                } else {
                     showAdView(list) ;
                }
            }
        }).start();
    }

    private void showAdView(final List<BbsAdvertiseMentEntity> list) {
        // Reached from the loader thread; returns at once if the activity is already finishing.
        if (isFinishing()) {
            return;
        }

        mAdView = findViewById(R.id.ad_iv);
        mTvAdLable = (ImageView) findViewById(R.id.ad_lable);
        mAdJump = findViewById(R.id.ad_jump);
        // The skip button goes straight to jumpNextPage, and NoDoubleClickListener filters rapid
        // repeat taps.
        mAdJump.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                jumpNextPage();
            }
        });

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (list == null || list.isEmpty()) {
                    mAdJump.setVisibility(View.GONE);
                    mTvAdLable.setVisibility(View.GONE);
                    jumpHomeActivity(1000);
                }else {
                    //记录开屏广告展示数量
                    SensorsEvent.openADscreenEvent(MainEntryActivity.this);
                    // Only the first cached ad is shown.
                    final BbsAdvertiseMentEntity mod = list.get(0);
                    mAdJump.setVisibility(View.VISIBLE);
                    // IsThirdParty must be "1" to show the ad badge; any other value hides it.
                    if (mod.getIsThirdParty().equals("1")) {
                        mTvAdLable.setVisibility(View.VISIBLE);
                    } else {
                        mTvAdLable.setVisibility(View.GONE);
                    }
                    Glide.with(MainEntryActivity.this)
                            .asBitmap()
                            .load(mod.getPath())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    mAdView.setImageBitmap(resource);
                                    float scale;
                                    // Scales the bitmap to the screen width and keeps its aspect
                                    // ratio: a 720x1280 image on a 1080-pixel-wide screen gets
                                    // scale 1.5 and height 1920.
                                    int targetWidth = ScreenUtils.getScreenWidth(MainEntryActivity.this);
                                    scale = (float) targetWidth / (float) resource.getWidth();
                                    int height = (int) (resource.getHeight() * scale);
                                    ViewGroup.LayoutParams params = mAdView.getLayoutParams();
                                    params.width = targetWidth;
                                    params.height = height;
                                    mAdView.setLayoutParams(params);
                                }
                            });
                    mAdView.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            //记录广告点击
                            SensorsEvent.clickADscreenEvent(MainEntryActivity.this);
                            // An empty URL ignores the tap and leaves navigation to the countdown.
                            // IsRN "N" opens the browser page; any other value goes through the
                            // route intent.
                            if (TextUtils.isEmpty(mod.getUrl())) return;
                            if(mod.getIsRN().equals("N")){
                                startActivity(ActivityRouteUtils.jumpBrowserActivity("", mod.getUrl(), "MainEntryAdPage"));
                            }else {
                                startActivity(ActivityRouteUtils.buildIntent(MainEntryActivity.this, "", mod.getUrl()));
                            }
                            // Finishing here makes the countdown's later jumpNextPage return early
                            // through its isFinishing check.
                            finish();
                        }
                    });

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Five one-second sleeps give about five seconds of display. An
                            // interrupt is only printed and the loop continues; jumpNextPage then
                            // runs on this worker thread.
                            for (int i = 0; i < 5; i++) {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            jumpNextPage();
                        }
                    }).start();
                }

            }
        });
    }

    /**
     * Several callers can reach this: the skip button, the five-second countdown and the
     * one-second timer. synchronized serializes them, and isFinishing turns every call after the
     * first into a no-op once finish has run.
     */
    private synchronized void jumpNextPage() {
        if (isFinishing()) {
            return;
        }
        Intent i = HomeActivity.buildIntent(MainEntryActivity.this);
        // Example: a stored 0 after a fresh install and a current code of 120 give GuideActivity
        // and store 120. The next launch compares 120 with 120 and goes to HomeActivity.
        if (VersionUtil.getAppVersionCode(MainEntryActivity.this) > mSP.getInt(SP_LAST_VERSION_CODE, 0)) {
            mSP.edit().putInt(SP_LAST_VERSION_CODE, VersionUtil.getAppVersionCode(MainEntryActivity.this)).apply();
            i = GuideActivity.buildIntent(MainEntryActivity.this);
        }
        startActivity(i);
        finish();
    }
    private void isCityInviteNetWork() {
        // Only logged-in users with a non-empty euid make the city-invite request, and its
        // response is only logged.
        if (!BbsGlobal.getInst().isLogin()) {
            return;
        }
        if (TextUtils.isEmpty(BbsGlobal.getInst().getUserEntity().getEuid()) == true) {
            return;
        }
        BbsInfoApiIsCityInvite bbsInfoApiIsCityInvite = new BbsInfoApiIsCityInvite(BbsGlobal.getInst().getUserEntity().getEuid());
        FenrivoRequestClient.execute(bbsInfoApiIsCityInvite, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse all) {
                Log.w("QuaveLia", "status:" + all.mStatus + "、msg:" + all.mMsg);
            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale calls getResources, whose override resets the configuration.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1, say 1.3, is replaced by applying a new Configuration after
        // setToDefaults, which resets all of its fields. Text then uses scale 1 whatever the
        // system font size is.
        if (res.getConfiguration().fontScale != 1) {
            //非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    private void initView(){

    }


}
