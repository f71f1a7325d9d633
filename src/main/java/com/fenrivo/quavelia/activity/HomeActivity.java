/*
 * Hosts the home screen: a single BHomeFragment in the main stub plus a filter drawer on the END
 * edge, both described to BasicFilterDrawerActivity through the overridden getters. onCreate sets
 * the push alias from the login state, installs UI and hybrid hooks, and creates the location
 * helper. When the user is logged in, onCreate also fetches user info and then connects IM, and
 * initBus repeats that fetch-and-connect on every true IS_LOGIN bus event. Location fixes are
 * cached in default preferences and uploaded when the stored upload time is zero or over an hour
 * old. Back presses close the drawer first, then need a second press within one second to exit.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import bbs.cehome.controller.FlutterInterImplementation;
import bbs.fenrivo.utils.ThreadOpImp;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.MIUIUtils;

import com.amap.api.location.AMapLocation;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.BHomeFragment;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.AmapLocationUtils;
import com.fenrivo.cehomemodel.utils.LocationUtlis;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.im.RongManager;
import com.fenrivo.zalnevo.searchlist.activity.BasicFilterDrawerActivity;
import com.fenrivo.zalnevo.searchlist.activity.RegionSelectActivity;
import com.fenrivo.zalnevo.searchlist.api.InterfaceChangeUI;
import com.fenrivo.zalnevo.userviews.api.InfoApiGetTbbInfo;
import com.fenrivo.utils.HybridInterface;
import com.fenrivo.utils.ShareMoreAcitonInterface;
import com.fenrivo.utils.UmengUtils;
import com.microquation.linkedme.android.LinkedME;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;

public class HomeActivity extends BasicFilterDrawerActivity  implements AmapLocationUtils.LocationStatusListener{

    /**
     * Drawer root looked up in onCreate; every drawer check in this class uses the END edge, and
     * getDrawerLayout hands it to the base class.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * Holds the IS_LOGIN bus subscription from initBus so onDestroy can unregister it.
     */
    private Subscription mSubscription;
    /**
     * Default preferences, assigned in onCreate after initView and initBus; locationSuccess writes
     * the last known position into it.
     */
    private SharedPreferences mSp = null;
    public static final String UPDATE_VERSION_SERVICE = "bbs.fenrivo.VersionUpdateTaskService";

    /**
     * Location helper built on the application context with this activity as its listener, so
     * fixes arrive in locationSuccess and failures in locationFaild.
     */
    private AmapLocationUtils mAmapLocationUtils = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MIUIUtils.isMIUI() == true) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        }
        setContentView(R.layout.fenrivo_activity_home);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // Locking it closed stops edge swipes from opening it; it opens only through code such as
        // openDrawer in toggleMenu.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//侧滑默认关闭

        // Push alias follows the login state: a logged-in user with a non-empty uid is aliased by
        // uid, and a logged-out session drops any alias. A logged-in user with an empty uid gets
        // neither call.
        if (BbsGlobal.getInst().isLogin()) {
            final String uid = BbsGlobal.getInst().getUserEntity().getUid();
            ZalneVoGlobal.getInst().getBBsMobile(BbsGlobal.getInst().getUserEntity().getMobile());
            if (!TextUtils.isEmpty(uid)) {
                new UmengUtils(this).setAlias(uid);
            }
        } else {
            new UmengUtils(this).deleteAlias();
        }

        initView();
        initBus();
        mSp = PreferenceManager.getDefaultSharedPreferences(this);
        mAmapLocationUtils = new AmapLocationUtils(getApplicationContext());
        mAmapLocationUtils.setLocationStatusListener(this);
        //设置切换模块类
        HybridInterface.getInst().setInter(new FlutterInterImplementation(this));
        // Like the hybrid hook above, this global singleton keeps a handler built with this
        // activity.
        ShareMoreAcitonInterface.getInst().setThreadEditImp(new ThreadOpImp(this));
        // For a user already logged in at launch, IM connects once the user-info request
        // completes; this callback connects whatever status the response carries.
        if(BbsGlobal.getInst().isLogin()) {
            InfoApiGetTbbInfo infoApiGetTbbInfo = new InfoApiGetTbbInfo(BbsGlobal.getInst().getUserEntity().getUid());
            FenrivoRequestClient.execute(infoApiGetTbbInfo, new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse all) {
                    RongManager.getInstance().connect();
                }
            });
        }

    }

    /**
     * Installs two static UI hooks. RegionSelectActivity gets dark text and a black back icon. The
     * global hook gets dark text with a location icon on the left and leaves the toolbar as it is.
     * Both anonymous classes capture this activity for color and drawable lookups.
     */
    private void initView(){
        RegionSelectActivity.setmInterFace(new InterfaceChangeUI() {
            @Override
            public void changeTextViewUI(TextView textView) {
                textView.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.t_back_color));
            }

            @Override
            public void changeIconBack(Toolbar toolbar) {
                toolbar.setNavigationIcon(R.mipmap.bbs_icon_rank_back_black);
            }
        });

        ZalneVoGlobal.getInst().setmInterFace(new InterfaceChangeUI() {
            @Override
            public void changeTextViewUI(TextView textView) {
                textView.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.t_back_color));
                Drawable drawable= ContextCompat.getDrawable(HomeActivity.this, R.mipmap.t_icon_location);
                // If the icon can't be loaded, the text keeps its new color but gets no icon.
                if (drawable == null) return;
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without them it would draw at zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }

            @Override
            public void changeIconBack(Toolbar toolbar) {
            }
        });
    }


    @Override
    public void locationSuccess(AMapLocation aMapLocation) {
        // Each field is written with its own edit and apply, so a reader may briefly see some
        // fields updated before others. Coordinates are stored as decimal strings and also pushed
        // to LocationUtlis.
        mSp.edit().putString("province", aMapLocation.getProvince()).apply();//省份
        mSp.edit().putString("city", aMapLocation.getCity()).apply();//城市
        mSp.edit().putString("adCode", aMapLocation.getAdCode()).apply();//区域码
        mSp.edit().putString("county",aMapLocation.getDistrict()).apply(); // 县
        mSp.edit().putString("latitude", Double.toString(aMapLocation.getLatitude())).apply(); //纬度 xx.xxxxxx
        mSp.edit().putString("longitude", Double.toString(aMapLocation.getLongitude())).apply(); //经度 xx.xxxxxx
        LocationUtlis.setLatitude(Double.toString(aMapLocation.getLatitude()));
        LocationUtlis.setLongitude(Double.toString(aMapLocation.getLongitude()));
        boolean isLogin = BbsGlobal.getInst().isLogin();
        if (isLogin) {
            // A missing key reads as 0, which counts as never uploaded. Example: with the last
            // upload at 10:00, a fix at 10:59 gives 3,540,000 ms, which is not over 3,600,000, so
            // there is no upload; a fix at 11:01 uploads.
            long uploadTime = BbsGlobal.getInst().getKeyValue(LocationUtlis.LOCATION_TIME_KEY, (long) 0);
            // 距上次上传超过一小时才重新上传
            if (uploadTime == 0 || System.currentTimeMillis() - uploadTime > 3600000L) {
                LocationUtlis.postUserInfo(aMapLocation.toStr());
            }
        }
    }
    @Override
    public void locationFaild() {
       // On failure, location updates are stopped rather than retried.
       mAmapLocationUtils.stopLocation();
    }

    @Override
    protected DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    /** The older home's menu button (HomeFragmentGroup): opens the side drawer, or closes it when open. */
    public void toggleMenu() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    /**
     * Index of the home fragment. The getters below ignore the index, so every index maps to
     * BHomeFragment in fl_stub.
     */
    public final static int HOME_INDEX = 1;
    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(HOME_INDEX);//默认跳转到首页
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return BHomeFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // Passes the fragment the same three bus tags this class reports to the base class, so
        // both sides use matching tag strings.
        return BHomeFragment.buildBundle(getOpenDrawerBusTag(), getCloseDrawerBusTag(),
                getSelectedBusTag());
    }

    @Override
    protected int getSecondaryFragmentStubId(int index) {
        return R.id.drawer_stub;
    }

    @Override
    protected String getOpenDrawerBusTag() {
        return "HomeBusOpenDrawerBusTag";
    }

    @Override
    protected String getCloseDrawerBusTag() {
        return "HomeBusCloseDrawerBusTag";
    }

    @Override
    protected String getSelectedBusTag() {
        return "HomeBusSelectedBusTag";
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long mExitTime = 0;
    private long mExitClickInterval = 1000;
    @Override
    public void onBackPressed() {
        // Example: a first press at time t shows the toast, since any real clock is more than 1000
        // ms past 0, and stores t. A press at t+600 finishes; a press at t+1500 shows the toast
        // again and restarts the window.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            closeDrawer();
        } else if ((System.currentTimeMillis() - mExitTime) > mExitClickInterval) {
            Toast.makeText(this, R.string.exit_toast, Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MainEntryActivity turns LinkedME's immediate mode off during startup; each resume here
        // turns it back on.
        LinkedME.getInstance(getApplicationContext()).setImmediate(true);
    }

    @Override
    protected void onDestroy() {
        // Releases the IS_LOGIN subscription, then tells the analytics agent the process is ending
        // before the base teardown.
        FenrivoBus.getDefault().unregister(mSubscription);
        MobclickAgent.onKillProcess(this);
        super.onDestroy();

    }

    // 将结果转发给首页Fragment
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class tracks the current primary fragment; results reach it only when it is a
        // BHomeFragment, otherwise they stop here.
        if (mCurrentPrimaryFragment instanceof BHomeFragment) {
            ((BHomeFragment) mCurrentPrimaryFragment).onActivityResult(requestCode, resultCode,
                    data);
        }
    }

    private void initBus() {

        // Only true events act, and only while the global state also reports logged in. The
        // user-info request then connects IM only on status 0, so a failed fetch leaves IM
        // unconnected.
        mSubscription =
                FenrivoBus.getDefault().register("IS_LOGIN", Boolean.class).subscribe(
                        (Boolean isLogin) -> {
                            if (isLogin) {
                                if (BbsGlobal.getInst().isLogin()) {
                                    InfoApiGetTbbInfo prefix =
                                    new InfoApiGetTbbInfo(BbsGlobal.getInst().getUserEntity().getUid());
                                    FenrivoRequestClient.execute(prefix, new APIFinishCallback() {
                                        @Override
                                        public void OnRemoteApiFinish(FenrivoBasicResponse all) {
                                              if(all.mStatus!=0) return;
                                              RongManager.getInstance().connect();
                                        }
                                    });
                                }
                            }
                        });
    }
}
