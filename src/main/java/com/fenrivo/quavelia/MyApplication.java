/*
 * Starts the app process: it installs MultiDex, fills BaseApplication's shared context and
 * preferences, then sets up user state, network clients, analytics and module routers. The stored
 * BBS_PrivacyAndServiceTerm flag gates much of this. When it is true, secondary processes stop
 * early and the HTTP clients and consent-gated Sensors setup start; when it is false, Umeng is
 * only pre-initialized. Logins and logouts posted on FenrivoBus are mirrored into the older
 * BbsGlobal and rebroadcast as intents. Source, location and a page subscription are set up on one
 * background thread and Umeng on another, so both run alongside the rest of onCreate.
 */
package com.fenrivo.quavelia;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.FileUtils;

import com.fenrivo.BaseApplication;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;
import com.fenrivo.quavelia.api.FenriVoServerErrorHandler;
import com.fenrivo.quavelia.utils.UmengUtils;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.UmengChannelUtil;
import com.fenrivo.utils.SPUtils;
import com.fenrivo.ershouji.utils.IMInterImpl;
import com.fenrivo.ershouji.utils.ModelTramplerImpl;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.entity.UserEntity;
import com.fenrivo.zalnevo.im.RongManager;
import com.fenrivo.zalnevo.im.moduleadapter.IMModelImpRouter;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.utils.LocationUtil;
import com.fenrivo.zalnevo.searchlist.utils.ModelTrampler;
import com.fenrivo.zalnevo.userviews.api.InfoApiGetTbbInfo;
import com.fenrivo.utils.BbsSharedPrefUtil;
import com.kymjs.rxvolley.RxVolley;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Extends MainApp, whose inherited members mAppSource, mAppVersionCode and sInst are set or read
 * here.
 */
public class MyApplication extends MainApp {

    /**
     * Holds the OPEN_BBS_PAGE subscription, assigned on the background thread that onCreate
     * starts.
     */
    Subscription openBbsPages;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //解决65535瓶颈问题
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The Retrofit stack (com.fenrivo.fw, RetrofitManagerImpl, HostUrlUtils) reads these.
        BaseApplication.context = getApplicationContext();
        BaseApplication.spUtils = SPUtils.getInstance(getApplicationContext());

        // With consent stored, only the process named com.fenrivo.quavelia goes on; if no name is
        // found, getProcessName returns null, TextUtils.equals gives false, and onCreate returns
        // as well. Without consent, every process runs the full setup.
        if (BbsSharedPrefUtil.Companion.getInst().getBoolean("BBS_PrivacyAndServiceTerm",false) == true) {
            //判断多个进程启动app,取主进程
            String processName = getProcessName(this);
            if (TextUtils.equals(processName, "com.fenrivo.quavelia") == false) {
                return;
            }
        }

        // Must run before the login listener and initSensor, since both call BbsGlobal.getInst()
        // and use its result.
        initBbsGlobal();
        // The older screens keep their own user (com.fenrivo.quavelia.constants.BbsGlobal).
        com.fenrivo.cehomesdk.imageloader.core.ImageLoader.getInstance().init(this);
        com.fenrivo.quavelia.constants.BbsGlobal.init(this);
        // Signing in or registering through the app's screens (cehomemodel) posts IS_LOGIN, signing out
        // LOGOUTINFO; the older screens read the older BbsGlobal's user and listen for these broadcasts.
        FenrivoBus.getDefault().register("IS_LOGIN", Boolean.class).filter(isLogin -> isLogin).subscribe(isLogin -> {
            com.fenrivo.cehomemodel.entity.UserEntity user = BbsGlobal.getInst().getUserEntity();
            com.fenrivo.quavelia.model.entity.UserEntity olderUser = new com.fenrivo.quavelia.model.entity.UserEntity();
            // getUid() must hold a decimal int string, or parseInt throws NumberFormatException
            // inside the subscriber.
            olderUser.setUserId(Integer.parseInt(user.getUid()));
            olderUser.setUserName(user.getUserName());
            olderUser.setAvatar(user.getAvatar());
            olderUser.setMobile(user.getMobile());
            // The success broadcast goes out only after the older BbsGlobal holds the copied user.
            com.fenrivo.quavelia.constants.BbsGlobal.getInstance().saveLastUser(olderUser);
            com.fenrivo.quavelia.constants.BbsGlobal.getInstance().syncData();
            sendBroadcast(new Intent("bbs_action_login_success"));
        });
        // The posted String is ignored; every LOGOUTINFO event clears the older user and then
        // broadcasts.
        FenrivoBus.getDefault().register("LOGOUTINFO", String.class).subscribe(nothing -> {
            com.fenrivo.quavelia.constants.BbsGlobal.getInstance().clearLastUser();
            sendBroadcast(new Intent("bbs_action_logout_success"));
        });

        // Without consent, neither FenrivoRequestClient nor RequestExecutor is initialized here.
        if (BbsSharedPrefUtil.Companion.getInst().getBoolean("BBS_PrivacyAndServiceTerm",false) == true) {
            initNewFenrivoHttpClient();
            com.fenrivo.cehomesdk.network.RequestExecutor.init(this, new FenriVoServerErrorHandler(this), false);
        }

        initUmeng();

        // Runs in parallel with the rest of onCreate, so initSource, LocationUtil and the
        // subscription may finish after onCreate returns.
        new Thread(() -> {
            initSource();

            LocationUtil.init(MyApplication.sInst);

            openBbsPages = FenrivoBus.getDefault().register("OPEN_BBS_PAGE", Intent.class).subscribe(new Action1<Intent>() {
                @Override
                public void call(Intent intent) {
                    intent.getStringExtra("CLASSNAME");
                }
            });
        }
        ).start();

        initSensor();
        // Both module routers are wired last; ModelTrampler receives the inherited sInst instance.
        ModelTrampler.init(MyApplication.sInst, new ModelTramplerImpl());
        IMModelImpRouter.getInst().setModuleInterface(new IMInterImpl());
    }

    private void install() {
    }

    /**
     * Matches this process's pid in the running-process list and returns that entry's name;
     * returns null when the list is null or no entry with a non-null name matches.
     */
    private String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        Iterator procIterator = runningApps.iterator();
        while (procIterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo procInfo = (ActivityManager.RunningAppProcessInfo)(procIterator.next());
            if (procInfo.pid == pid && procInfo.processName != null) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * Runs on the background thread: sets the inherited source to bbs and, when BbsGlobal exists,
     * the version code parsed from its config string, which throws NumberFormatException if the
     * string is not numeric.
     */
    private void initSource() {
        mAppSource = "bbs";
        if (BbsGlobal.getInst() !=null) {
            mAppVersionCode = Integer.parseInt(BbsGlobal.getInst().getBbsConfig().getAppVersionCode());
        }
    }

    /**
     * Double-checked locking on the class object limits BbsGlobal.init to one call even if two
     * threads get here together.
     */
    private void initBbsGlobal() {

        if (BbsGlobal.getInst() ==null) {
            synchronized (MyApplication.class) {
                if (BbsGlobal.getInst() == null) {
                    // After each token refresh, the listener requests the current user's info with
                    // the uid held by BbsGlobal.
                    BbsGlobal.init(getApplicationContext(), new BbsGlobal.RefreshTokenListener() {
                        @Override
                        public void onTokenRefreshed() {
                            InfoApiGetTbbInfo api = new InfoApiGetTbbInfo(BbsGlobal.getInst().getUserEntity().getUid());
                            FenrivoRequestClient.execute(api, new APIFinishCallback() {
                                @Override
                                public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                                    // Any non-zero status returns here and leaves ZalneVoGlobal's
                                    // user unchanged.
                                    if (response.mStatus != 0){
                                        return;
                                    }

                                    try {
                                        ZalneVoGlobal.getInst().setUser(UserEntity.newInstance(new JSONObject()));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }//onTokenRefreshed
                    });
                }
            }
        }

    }

    /**
     * Builds an RxVolley queue cached under the external file folder, installs it, then
     * initializes FenrivoRequestClient on the application context.
     */
    private void initNewFenrivoHttpClient() {

        //设置请求的缓存路径
        com.kymjs.rxvolley.http.RequestQueue requestQueue = com.kymjs.rxvolley.http.RequestQueue.newRequestQueue(
                FileUtils.getExternalFileFolder(this));
        // The RxVolley queue is replaced before FenrivoRequestClient is initialized.
        RxVolley.setRequestQueue(requestQueue);

        FenriVoHttpErrorHandler errorHandler = new FenriVoHttpErrorHandler(this.getApplicationContext());
        FenrivoRequestClient.init(getApplicationContext(), errorHandler, false);

    }


    /**
     * The consent flag is read on the worker thread. Without consent Umeng is only
     * pre-initialized; with it, Umeng is fully initialized and RongManager connects when
     * ZalneVoGlobal reports a signed-in user.
     */
    private void initUmeng(){
        new Thread(new Runnable() {
            public void run() {
                if (BbsSharedPrefUtil.Companion.getInst().getBoolean("BBS_PrivacyAndServiceTerm",false)==false){
                    new UmengUtils().preInit(getApplicationContext());
                } else {
                    new UmengUtils().initUmeng(getApplicationContext());
                    if (ZalneVoGlobal.getInst().isLogin()==true) {
                        RongManager.getInstance().connect();
                    }
                }
            }
        }).start();
    }

    final String SA_SERVER_URL = "https://sa.collector.example/sa?project=default";
    final String SA_CONFIGURE_URL = "https://sa.collector.example/config?project=default";
    /**
     * Because this is DEBUG_OFF, enableLog below receives false.
     */
    final SensorsDataAPI.DebugMode SA_DEBUG_MODE = SensorsDataAPI.DebugMode.DEBUG_OFF;
    /**
     * The two parts sit in separate try blocks, so a failure in the consent-gated setup still lets
     * the install event be tracked, and no exception leaves this method.
     */
    private void initSensor() {
        try {
            if (BbsSharedPrefUtil.Companion.getInst().getBoolean("BBS_PrivacyAndServiceTerm",false)==true) {
                final SAConfigOptions saConfigOptions = new SAConfigOptions(SA_SERVER_URL);
                saConfigOptions.disableDeviceId(); // 6.6.1 has no enableAndroidId: the SDK still reads the Android ID (and takes it as the anonymous ID) but sends it Base64-encoded as $anonymization_id instead of $device_id
                List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
                eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
                eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
                eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
                JSONObject properties = new JSONObject();
                properties.put("client", "Android");
                // String concatenation turns the boolean into the text true or false.
                properties.put("isLogin", "" + BbsGlobal.getInst().isLogin());
                properties.put("channel", UmengChannelUtil.getChannel(getApplicationContext()));
                // 15: start, end, click and view-screen events
                saConfigOptions.setAutoTrackEventType(15)
                        .enableVisualizedAutoTrack(true)
                        .enableLog(SA_DEBUG_MODE != SensorsDataAPI.DebugMode.DEBUG_OFF);

                // startWithConfigOptions must come before the sharedInstance calls below, which
                // use the instance it sets up.
                SensorsDataAPI.startWithConfigOptions(this, saConfigOptions);
                SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
                SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance(this);
                sensorsDataAPI.registerSuperProperties(properties);
                // Auto tracking is limited to the three event types collected in eventTypeList.
                sensorsDataAPI.enableAutoTrack(eventTypeList);
                // Copies the SDK's anonymous ID into BbsGlobal under the DistinctId key.
                BbsGlobal.getInst().setKeyValue("DistinctId", SensorsDataAPI.sharedInstance(this).getAnonymousId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whether or not consent is stored.
        try {
            JSONObject installProperties = new JSONObject();
            installProperties.put("$utm_source", UmengChannelUtil.getChannel(getApplicationContext()));
            // FirstUseTime is put as a Date object, not as a formatted string.
            installProperties.put("FirstUseTime", new Date());
            SensorsDataAPI.sharedInstance(this).trackInstallation("AppInstall", installProperties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
