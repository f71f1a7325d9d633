/*
 * Runs a region picker. A primary fragment lists top-level regions, and a right-hand drawer shows
 * first a city list, then a county list, using the fragment switching of BaseToolbarActivity. The
 * drawer is locked against gestures and opened only from code. jumpNextCityPage and jumpCountyPage
 * store the chosen parent region in fields before switching, because getSecondaryFragmentArguments
 * builds each drawer fragment's bundle from those fields. Two FenrivoBus subscriptions let other
 * code close the drawer, or bring it back from the county list to the city list.
 */
package com.fenrivo.products.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.products.R;
import com.fenrivo.products.fragment.ProductsCityChoiceFragment;
import com.fenrivo.products.fragment.ProductsCountyFragment;
import com.fenrivo.products.fragment.ProductsRegonChoiceFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * desc:地区选择
 */
public class ProductsRegionChoiceActivity extends BaseToolbarActivity {

    /**
     * Extra keys written by buildIntent and read in onCreate. The bus tag and from tag reach all
     * three fragments; the unique id reaches only the first two.
     */
    public static final String INTENT_LEVEL = "RegonLevel";
    public static final String INTENT_UNIQUE = "unique";
    public static final String INTENT_IS_HAVENATION = "haveNation";
    public static final String INTENT_SELECTED_AREA = "SelectedArea";
    private String mRegonLevel;
    private boolean mHaveNation;
    private Subscription mCloseDrawerLayout;
    private DrawerLayout drawerLayout;
    private String mBusTag;
    private String mFromTag;
    public static final String BUS_TAG = "BusTag";
    public static final String CLOASE_DRAWER_LAYOUT_TAG = "CloseDrawerLayoutBusTag";
    public static final String FROM_TAG = "FromTag";
    public static final String CLOSE_CURRENT_FRAGMENT = "CloseCurrentFragment";
    private Subscription mCloseCurrentFragment;
    private String mProvinceName;
    private String mProvinceCode;
    private String mCityName;
    private String mCityCode;
    private String mCityListStr;
    private String mCountyListStr;
    private String mUnique;
    private String mSelectedArea;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_activity_regon_choice);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // LOCK_MODE_LOCKED_CLOSED blocks opening the drawer by swipe, but openDrawer called from
        // code still works, which jumpNextCityPage relies on.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Both bus subscriptions are taken here and released together in onDestroy.
        initBus();
        mRegonLevel = getIntent().getStringExtra(INTENT_LEVEL);
        // haveNation defaults to false when the extra is missing.
        mHaveNation = getIntent().getBooleanExtra(INTENT_IS_HAVENATION, false);
        mBusTag = getIntent().getStringExtra(BUS_TAG);
        mFromTag = getIntent().getStringExtra(FROM_TAG);
        mUnique = getIntent().getStringExtra(INTENT_UNIQUE);
        mSelectedArea = getIntent().getStringExtra(INTENT_SELECTED_AREA);
    }


    /**
     * Index 1 selects the primary fragment; 2 and 3 select the city and county fragments shown in
     * the drawer stub.
     */
    private static final int FRAGMENT_INDEX = 1;
    private static final int DRAWERLAYOUT_FRAGMENT_INDEX = 2;
    private static final int DRAWERLAYOUT_FRAGMENT_THIRD_INDEX = 3;

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        // The index is ignored; the primary slot only ever holds ProductsRegonChoiceFragment.
        return ProductsRegonChoiceFragment.class;
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int index) {
        switch (index) {
            case DRAWERLAYOUT_FRAGMENT_INDEX:
                return ProductsCityChoiceFragment.class;
            case DRAWERLAYOUT_FRAGMENT_THIRD_INDEX:
                return ProductsCountyFragment.class;
            // Any index other than 2 or 3 maps to no class here and no arguments below.
            default:
                return null;
        }
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return ProductsRegonChoiceFragment.buildBundle(mHaveNation, mRegonLevel, mSelectedArea, mBusTag, mUnique, mFromTag);
    }

    @Override
    protected Bundle getSecondaryFragmentArguments(int index) {
        switch (index) {
            case DRAWERLAYOUT_FRAGMENT_INDEX:
                // The city bundle reads the province fields set in jumpNextCityPage. The county
                // bundle reads the city fields set in jumpCountyPage and takes no unique id.
                return ProductsCityChoiceFragment.buildBundle(mProvinceName, mProvinceCode, mCityListStr, mBusTag, mUnique, mFromTag);
            case DRAWERLAYOUT_FRAGMENT_THIRD_INDEX:
                return ProductsCountyFragment.bundle(mCityName, mCityCode, mCountyListStr, mBusTag, mFromTag);
            default:
                return null;
        }
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    protected int getSecondaryFragmentStubId(int index) {
        return R.id.drawer_stub;
    }

    public void jumpNextCityPage(String provinceName, String provinceCode, String cityListStr) {
        this.mProvinceName = provinceName;
        this.mProvinceCode = provinceCode;
        this.mCityListStr = cityListStr;
        // The drawer opens 200 ms later on the main thread, while the city fragment is switched in
        // straight away below.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                drawerLayout.openDrawer(Gravity.END);
            }
        });
        switchSecondaryFragment(DRAWERLAYOUT_FRAGMENT_INDEX);
    }

    /**
     * Replaces the drawer content with the county list and leaves the drawer open.
     */
    public void jumpCountyPage(String cityName, String cityCode, String countyListStr) {
        this.mCityName = cityName;
        this.mCityCode = cityCode;
        this.mCountyListStr = countyListStr;
        switchSecondaryFragment(DRAWERLAYOUT_FRAGMENT_THIRD_INDEX);
    }

    private void initBus() {
        mCloseDrawerLayout = FenrivoBus.getDefault().register(CLOASE_DRAWER_LAYOUT_TAG, String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String string) {
                // Acts only when the end drawer is open, so further posts while it is closed
                // change nothing.
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        });
        mCloseCurrentFragment = FenrivoBus.getDefault().register(CLOSE_CURRENT_FRAGMENT, String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String string) {
                // Rebuilds the city fragment from the province fields stored by the most recent
                // jumpNextCityPage call.
                switchSecondaryFragment(DRAWERLAYOUT_FRAGMENT_INDEX);
            }
        });
    }


    /**
     * 新建一个intent
     *
     * @param context       context
     * @param from          from tag
     * @param busTag        bus tag
     * @param unique        id
     * @param regonLevel    级别
     * @param selectedArea  已选择的地区
     * @param this_is_china 有没有 全国
     */
    public static Intent buildIntent(Context context, String from, String busTag, String unique, String regonLevel, String selectedArea, boolean this_is_china) {
        Intent intent = new Intent(context, ProductsRegionChoiceActivity.class);
        intent.putExtra(BUS_TAG, busTag);
        intent.putExtra(FROM_TAG, from);
        intent.putExtra(INTENT_UNIQUE, unique);
        intent.putExtra(INTENT_LEVEL, regonLevel);
        intent.putExtra(INTENT_SELECTED_AREA, selectedArea);
        intent.putExtra(INTENT_IS_HAVENATION, this_is_china);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is consumed by returning true. Home goes through onBackPressed, so an open
        // drawer closes before the activity finishes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; back either closes the drawer or finishes. From the
        // county list, one press closes the drawer and a second press finishes.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the page session is opened and closed together.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases both subscriptions taken in initBus.
        FenrivoBus.getDefault().unregister(mCloseDrawerLayout, mCloseCurrentFragment);
        super.onDestroy();
    }
}
