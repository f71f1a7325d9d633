/*
 * Entry screen with three pager pages: a StatisticsFragment in account mode, a StatisticsFragment
 * in statistics mode, and a MyEquiFragment. The target page and an optional start and end time
 * come either from the data URI's query parameters, read in onCreate, or from push extras, read in
 * onResume. A login result can also trigger setup. Every setup path calls initViews, initDatas and
 * initBus in that order, because the later two use the views found by initViews. A button shown
 * only on page 1 opens a publish view whose two choices launch the income or expense recording
 * screens.
 */
package com.fenrivo.ownerservice.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.AnimationUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.UMengExtraDataUtil;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.adapter.ServiceFragmentAdapter;
import com.fenrivo.ownerservice.fragment.MyEquiFragment;
import com.fenrivo.ownerservice.fragment.StatisticsFragment;
import com.fenrivo.ownerservice.widget.OwnerPublishView;
import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class OwnerServiceEntryActivity extends AppCompatActivity implements OwnerPublishView.OnOwnerPublishClick {

    /**
     * Key used both as the URI query parameter and as the push JSON field.
     */
    private static final String TYPE = "type"; //跳转到哪里的Key
    private static final String START_TIME = "startTime";
    private static final String END_TIME = "endTime";
    /**
     * Preference flag. When it is false or absent, the first-run tip has not been shown yet.
     */
    private final String SP_FIRST_INSTALL = "FirstInstallByOwner";

    private BbsTabLayout mTablayout;
    private ViewPager mServiceVP;

    private ImageView tipOne, tipTwo;

    private SharedPreferences mSp = null;
    private ServiceFragmentAdapter serviceFragmentAdapter;
    private Subscription mSubscription;
    private OwnerPublishView mOwnerPublishView;
    private ImageView iv_owner_income;
    private LinearLayout parent;
    private ImageButton ivBack;
    /**
     * Request code for the login screen started from onResume, matched in onActivityResult.
     */
    private final int ACTIVITY_RESULT_CODE = 4567;


    private String mPageType;
    private String startTime, endTime;
    /**
     * Lets setTime reach page 1 after the pager is built. It is null until initViewPager runs.
     */
    private StatisticsFragment statisticsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSp = PreferenceManager.getDefaultSharedPreferences(OwnerServiceEntryActivity.this);
        setContentView(R.layout.activity_service_entry);

        // Must run before the type check below, which depends on mPageType from the URI.
        getUriData();

        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(OwnerServiceEntryActivity.this, true);
        }
        // With no type in the URI nothing is set up here. Views are then built only if onResume
        // finds push extras.
        if (!TextUtils.isEmpty(mPageType)) {
            initViews();
            initDatas();
            initBus();

            // ownerPay opens page 1 and forwards the time range, while any other non-empty type
            // opens page 0. For example, buildIntent("ownerPay", "a", "b") gives
            // type=ownerPay&startTime=a&endTime=b and lands on page 1 with a and b.
            if ("ownerPay".equals(mPageType)) {
                mServiceVP.setCurrentItem(1);

                if (null != statisticsFragment) {
                    statisticsFragment.setTime(startTime, endTime);
                }
            } else {
                mServiceVP.setCurrentItem(0);
            }
        }

    }

    private void getUriData() {
        Uri uri = getIntent().getData();
        if (null != uri) {
            mPageType = uri.getQueryParameter(TYPE);
            startTime = uri.getQueryParameter(START_TIME);
            endTime = uri.getQueryParameter(END_TIME);
        }
    }

    /**
     * Returns null until initViews has found the button.
     */
    public ImageView getAddBtn() {
        if (null != iv_owner_income) {
            return iv_owner_income;
        } else {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. While the intent still carries this extra, the login check, setup
        // and page selection repeat each time.
        JSONObject jo = UMengExtraDataUtil.unPackInfo(getIntent().getStringExtra("um_msg_extra"));
        if (null != jo) {
            if (!BbsGlobal.getInst().isLogin()) {
                // The outcome returns in onActivityResult under ACTIVITY_RESULT_CODE.
                LoginActivity.startActivity(OwnerServiceEntryActivity.this, ACTIVITY_RESULT_CODE);
            } else {
                initViews();
                initDatas();
                initBus();
                try {
                    // getString throws when the key is missing, which leaves mPageType as read
                    // from the URI, possibly null.
                    mPageType = jo.getString(TYPE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // optString gives an empty string rather than null when a key is missing.
                startTime = jo.optString(START_TIME);
                endTime = jo.optString(END_TIME);

                // ownerInCome opens page 0, and ownerPay opens page 1 with the time range. Any
                // other value, including an empty type, opens home and closes this screen.
                if (!TextUtils.isEmpty(mPageType)) {
                    if (mPageType.equals("ownerInCome")) {
                        mServiceVP.setCurrentItem(0);
                    } else if (mPageType.equals("ownerPay")) {
                        mServiceVP.setCurrentItem(1);
                        if (null != statisticsFragment) {
                            statisticsFragment.setTime(startTime, endTime);
                        }
                    } else {
                        startActivity(ActivityRouteUtils.startHomeactivity());
                        finish();
                    }
                } else {
                    startActivity(ActivityRouteUtils.startHomeactivity());
                    finish();
                }
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initBus() {
        // Unregistering the previous subscription first keeps repeated setup from stacking
        // subscriptions on the same key.
        FenrivoBus.getDefault().unregister(mSubscription);
        mSubscription = FenrivoBus.getDefault().
                register(MyEquiFragment.Companion.getFILTER_BY_EQUI(), String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Any String event under MyEquiFragment's filter key switches to page 1, whatever
                // its content.
                mServiceVP.setCurrentItem(1);
            }
        });
    }

    private void initViews() {
        mTablayout = (BbsTabLayout) findViewById(R.id.tablayout);
        mServiceVP = (ViewPager) findViewById(R.id.vp_service);
        ivBack = findViewById(R.id.iv_back);
        tipOne = findViewById(R.id.owner_tip_one);
        tipTwo = findViewById(R.id.owner_tip_two);
        iv_owner_income = findViewById(R.id.iv_owner_income);
        parent = findViewById(R.id.parent);
        boolean isFirstInStall = mSp.getBoolean(SP_FIRST_INSTALL, false);

        // The flag is written as soon as the tip is shown, so the tip appears only on the first
        // setup with the flag unset, even if it is never tapped.
        if (!isFirstInStall) {
            tipOne.setVisibility(View.VISIBLE);
            mSp.edit().putBoolean(SP_FIRST_INSTALL, true).apply();
        }

        tipOne.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the first tip hides it and reveals the second, which hides itself when
                // tapped.
                AnimationUtils.showAndHiddenAnimation(tipOne, AnimationUtils.AnimationState.STATE_HIDDEN, 100L);
                AnimationUtils.showAndHiddenAnimation(tipTwo, AnimationUtils.AnimationState.STATE_SHOW, 300L);
            }
        });

        tipTwo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AnimationUtils.showAndHiddenAnimation(tipTwo, AnimationUtils.AnimationState.STATE_HIDDEN, 100L);
            }
        });

    }


    private void initDatas() {
        initViewPager();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityBackUtil.back(OwnerServiceEntryActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mServiceVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //选中统计,显示iv_owner_income
                if (i == 1) {
                    // The button appears only on the statistics page at index 1 and is hidden on
                    // pages 0 and 2.
                    iv_owner_income.setVisibility(View.VISIBLE);
                } else {
                    iv_owner_income.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A new publish view is created on each initDatas call, and this activity receives its two
        // click callbacks.
        mOwnerPublishView = new OwnerPublishView(this);
        mOwnerPublishView.setOnOwenerPublishClick(this);
        //记账
        iv_owner_income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsEvent.ownerServiceListClickEvent(OwnerServiceEntryActivity.this,"记账","统计页");
                // The publish view is shown over the parent layout found in initViews.
                mOwnerPublishView.showView(parent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void initViewPager() {
        String[] titles = new String[]{getString(R.string.keep_account), getString(R.string.statistics), getString(R.string.my_devices)};
        List<Fragment> fragments = new ArrayList<>();
        statisticsFragment = StatisticsFragment.newInstance("PAGE_TYPE_STATISTICS");
        // The add order fixes the indices used elsewhere: 0 is account mode, 1 is statistics mode
        // held in statisticsFragment, and 2 is MyEquiFragment.
        fragments.add(StatisticsFragment.newInstance("PAGE_TYPE_ACCOUNT"));
        fragments.add(statisticsFragment);
        fragments.add(new MyEquiFragment());
        serviceFragmentAdapter = new ServiceFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // With a limit of 2, all three pages stay within the retained range, so statisticsFragment
        // stays attached while the user swipes.
        mServiceVP.setOffscreenPageLimit(2);
        mServiceVP.setAdapter(serviceFragmentAdapter);
        // The tabs take their labels from titles in the same order as the fragments.
        mTablayout.setupWithViewPager(mServiceVP);
    }

    public static Intent buildIntent(String pageType) {
        return buildIntent(pageType, null, null);
    }

    public static Intent buildIntent(String pageType, String startTime, String endTime) {
        // Builds a deep link that onCreate parses back through getUriData, using the same three
        // keys.
        Uri uri = Uri.parse("cehomeapps://owner/owner_entry?" + TYPE + "=" + pageType
                + "&" + START_TIME + "=" + startTime + "&" + END_TIME + "=" + endTime);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    @Override
    protected void onDestroy() {
        JSONObject jo = UMengExtraDataUtil.unPackInfo(getIntent().getStringExtra("um_msg_extra"));
        // A push extra carrying backToMain opens home as this screen goes away.
        if (null != jo && jo.has("backToMain")) {
            startActivity(ActivityRouteUtils.startHomeactivity());
        }
        // Unsubscribing here stops bus events from reaching the pager of a destroyed activity.
        FenrivoBus.getDefault().unregister(mSubscription);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_RESULT_CODE:
                // RESULT_OK from login runs the full setup. Any other result closes the screen.
                if (resultCode == RESULT_OK) {
                    initViews();
                    initDatas();
                    initBus();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void OnOwnerPublishClickClick1() {
        // The first publish choice records income, and the second below records expenses. Each
        // logs its label before launching without an account entry.
        SensorsEvent.ownerServiceListClickEvent(this,"记收入","统计页");
        startActivity(OwnerRecordRevenueActivity.buildIntent(OwnerServiceEntryActivity.this));
    }

    @Override
    public void OnOwnerPublishClickClick2() {
        SensorsEvent.ownerServiceListClickEvent(this,"记支出","统计页");
        startActivity(OwnerRecordPayActivity.buildIntent(OwnerServiceEntryActivity.this));
    }
}
