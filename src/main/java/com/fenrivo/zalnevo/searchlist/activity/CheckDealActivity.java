/*
 * Hosts one primary list fragment plus a right-hand drawer that shows one of four secondary
 * pickers: category, brand, series or model. Users cannot swipe the drawer open; code opens it
 * only after switchSecondaryFragment has loaded a picker, after a short delay on the main thread.
 * Selection state lives in two sets of fields. The working ids and names are passed to each picker
 * as bundle arguments, while the checked copies are taken in switchDeviceInf and restored by the
 * back-navigation callbacks. Pickers drive the flow through the CategoryBrandModelInter callbacks,
 * and each callback updates the working fields before switching, because the next picker's bundle
 * is built from them.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import fenrivo.sdk.utils.ErrorHandlerConstants;
import fenrivo.sdk.utils.SoftInputUtil;

import com.fenrivo.zalnevo.common.CategoryBrandModelInter;
import com.fenrivo.zalnevo.publish.fragment.ProductEqSelectBrandFragment;
import com.fenrivo.zalnevo.publish.fragment.ProductEqSelectModelFragment;
import com.fenrivo.zalnevo.publish.fragment.ProductEqSelectSeriesFragment;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.fragment.CheckDealCategoryFragment;
import com.fenrivo.zalnevo.searchlist.fragment.CheckDealFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CheckDealActivity extends BasicEqProductDrawerActivity implements CategoryBrandModelInter {

    /**
     * 选择型号Fragment索引
     */
    public static final int FILTER_MODEL_INDEX = 7;

    /**
     * 选择所在地区-城市Fragment索引
     */
    public static final int FILTER_CITY_INDEX = 4;

    /**
     * 选择所在地区-省份Fragment索引
     */
    public static final int FILTER_PROVINCE_INDEX = 3;

    /**
     * 设备类别选择Fragment
     */
    public static final int FILTER_CATEGORY_INDEX = 2;

    /**
     * 设备品牌选择Fragment
     */
    public static final int FILTER_BRAND_INDEX = 6;

    /**
     * 设备品牌系列选择Fragment
     */
    public static final int FILTER_SERIES_INDEX = 13;

    /**
     * getPrimaryFragmentClass ignores its index, so this value only selects CheckDealFragment
     * through switchPrimaryFragment.
     */
    public static final int VENDOR_HOME_FRAGMENT_CODE = 0x1;

    public boolean mIsShowHotModel = false;

    /**
     * Bound in onCreate; every drawer method dereferences it, so none may run before onCreate.
     */
    DrawerLayout mDrawerLayout;

    /**
     * Working selection that getSecondaryFragmentArguments reads whenever a picker is switched in;
     * callbacks overwrite these as the user moves forward.
     */
    private String mCategoryId;
    private String mChildCategoryId;
    private String mBrandId;
    private String mSeriesId;
    private String mModelId;

    /**
     * Snapshot taken in switchDeviceInf: ids hold "0" when unset and names hold "" when unset. The
     * switchBack callbacks copy these into the working fields.
     */
    private String mCheckedCategoryId;
    private String mCheckedChildCategoryId;
    private String mCheckedCategoryName;
    private String mCheckedBrandId;
    private String mCheckedBrandName;
    private String mCheckedModelName;
    private String mCheckedModelId;
    private String mCheckedSeriesName;
    private String mCheckedSeriesId;

    /**
     * Set by switchModel and forwarded to the model picker's bundle.
     */
    protected boolean mIsFromBrand;
    private String mCategoryname;
    private String mBrandName;
    private String mModelName;
    private String mSeriesName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawer_layout);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locked closed stops the user from swiping the drawer open, but openDrawer calls from
        // code still open it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // 注册需要统一处理的错误码
        ErrorHandlerConstants.register(this);
    }


    /**
     * 根据二级fragment的索引返回对应class
     */
    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int index) {
        // The province and city indices, and any other index not listed, return null.
        Class<? extends Fragment> fragmentClass = null;
        switch (index) {
            case FILTER_CATEGORY_INDEX:
                fragmentClass = CheckDealCategoryFragment.class;
                break;
            case FILTER_BRAND_INDEX:
                fragmentClass = ProductEqSelectBrandFragment.class;
                break;
            case FILTER_SERIES_INDEX:
                fragmentClass = ProductEqSelectSeriesFragment.class;
                break;
            case FILTER_MODEL_INDEX:
                fragmentClass = ProductEqSelectModelFragment.class;
                break;
        }

        return fragmentClass;
    }

    /**
     * 根据二级fragment的索引返回对应的参数
     */
    @Override
    protected Bundle getSecondaryFragmentArguments(int index) {
        Bundle bundle = null;
        switch (index) {
            case FILTER_CATEGORY_INDEX:
                // The category picker gets fixed bus tag strings and the current category and
                // child category ids.
                bundle = CheckDealCategoryFragment.buildBundle("busBack", "BusTagSelectCategory",
                        null, mChildCategoryId, mCategoryId);
                break;
            case FILTER_BRAND_INDEX:
                // A null child category is sent as "0", so for example (category "5", child null)
                // reaches the brand picker as ("5", "0").
                bundle = ProductEqSelectBrandFragment.buildBundle(mCategoryId, mChildCategoryId == null ? "0" : mChildCategoryId, mBrandId, mSeriesName, mModelName,mCheckedCategoryId,mCheckedChildCategoryId);
                break;
            case FILTER_SERIES_INDEX:
                bundle = ProductEqSelectSeriesFragment.buildBundle(mCategoryId, mChildCategoryId, mBrandId, mBrandName, mSeriesId, mModelName);
                break;
            case FILTER_MODEL_INDEX:
                bundle = ProductEqSelectModelFragment.buildBundle(mCategoryId, mCategoryname, mChildCategoryId, mBrandId, mBrandName, mSeriesId, mSeriesName, mModelId, mModelName, mIsFromBrand);
                break;
            default:
                break;
        }
        return bundle;
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        // Every primary fragment goes into the same container, whatever the index.
        return R.id.fl_stub;
    }

    @Override
    protected int getSecondaryFragmentStubId(int index) {
        // Every picker is placed in the drawer's container, whatever the index.
        return R.id.drawer_stub;
    }

    /**
     * Carries no extras; all selection state comes later through the opener methods.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, CheckDealActivity.class);
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(VENDOR_HOME_FRAGMENT_CODE);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return CheckDealFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        Bundle bundle = CheckDealFragment.buildBundle();
        return bundle;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only finishes the screen when the drawer is already
        // closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button behaves like back, so it also closes the drawer first.
        if (id == android.R.id.home) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean consume = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return consume;
    }

    /**
     * Stores the ids before switching because the category bundle is built from them. After 300 ms
     * on the main thread it opens the drawer, so the picker has time to attach.
     */
    public void openCategorySelector(String categoryId, String childCategoryId) {
        mChildCategoryId = childCategoryId;
        mCategoryId = categoryId;
        switchSecondaryFragment(FILTER_CATEGORY_INDEX);
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers
                .mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                openDrawers();
            }
        });
    }
    /**
     * Blank ids become "0" while names stay as passed. It then snapshots everything into the
     * checked fields and picks which picker to show before opening the drawer.
     */
    public void switchDeviceInf(String categoryId, String childCategoryId,String categoryName, String brandId, String brandName, String seriesId, String seriesName, String modelId, String modelName){
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "0";
        }
        if (TextUtils.isEmpty(brandId)){
            brandId = "0";
        }

        if (TextUtils.isEmpty(seriesId)){
            seriesId = "0";
        }


        if (TextUtils.isEmpty(modelId)) {
            modelId = "0";
        }
        if (TextUtils.isEmpty(childCategoryId)) {
            childCategoryId = "0";
        }


        mCategoryId = categoryId;
        mCategoryname = categoryName;
        mChildCategoryId = childCategoryId;
        mBrandId = brandId;
        mBrandName = brandName;
        mModelId = modelId;
        mModelName = modelName;
        mSeriesId = seriesId;
        mSeriesName = seriesName;

        // Because the ids were defaulted to "0" above, each checked id equals its working id; a
        // null or empty name is stored as "".
        if (!TextUtils.isEmpty(categoryId)){
            mCheckedCategoryId = mCategoryId;
        }else{
            mCheckedCategoryId = "0";
        }
        if (!TextUtils.isEmpty(childCategoryId)){
            mCheckedChildCategoryId = mChildCategoryId;
        }else{
            mCheckedChildCategoryId = "0";
        }
        if (!TextUtils.isEmpty(mCategoryname)){
            mCheckedCategoryName = mCategoryname;
        }else{
            mCheckedCategoryName = "";
        }
        if (!TextUtils.isEmpty(brandId)){
            mCheckedBrandId = mBrandId;
        }else{
            mCheckedBrandId  = "0";
        }
        if (!TextUtils.isEmpty(mBrandName)){
            mCheckedBrandName =mBrandName;
        }else{
            mCheckedBrandName = "";
        }
        if (!TextUtils.isEmpty(seriesId)){
            mCheckedSeriesId = mSeriesId;
        }else{
            mCheckedSeriesId = "0";
        }
        if (!TextUtils.isEmpty(mSeriesName)){
            mCheckedSeriesName = mSeriesName;
        }else{
            mCheckedSeriesName = "";
        }
        if (!TextUtils.isEmpty(modelId)){
            mCheckedModelId = mModelId;
        }else{
            mCheckedModelId  = "0";
        }
        if (!TextUtils.isEmpty(mModelName)){
            mCheckedModelName = mModelName;
        }else{
            mCheckedModelName = "";
        }
        // Brand "0" shows the brand picker. Otherwise, model "0" with a series set shows the
        // series picker, and any model set shows the model picker. For example, brand "12" with
        // series and model blank becomes "0" and "0", so no picker is switched and the drawer
        // opens on whichever one was loaded last.
        if(mBrandId.equals("0")){
            switchSecondaryFragment(FILTER_BRAND_INDEX);
        }else{
            if (mModelId.equals("0")&&!mSeriesId.equals("0")){
                switchSecondaryFragment(FILTER_SERIES_INDEX);
            }else{
                if (!mModelId.equals("0")){
                    switchSecondaryFragment(FILTER_MODEL_INDEX);
                }
            }

        }
        // Same 300 ms delay as openCategorySelector before the drawer is opened.
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers
                .mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                openDrawers();
            }
        });
    }

    /**
     * Hides the soft keyboard first so it does not cover the drawer; does nothing further if the
     * drawer is already open.
     */
    public void openDrawers() {
        SoftInputUtil.hideSoftInputMode(this);
        if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Category, brand and series flags switch the picker first; any other flag only opens the
     * drawer on the current picker. The delay here is 200 ms.
     */
    public void openDrawerLayout(int flag) {
        switch (flag) {
            case FILTER_CATEGORY_INDEX:
                switchSecondaryFragment(FILTER_CATEGORY_INDEX);
                break;
            case FILTER_BRAND_INDEX:
                switchSecondaryFragment(FILTER_BRAND_INDEX);
                break;

            case FILTER_SERIES_INDEX:
                switchSecondaryFragment(FILTER_SERIES_INDEX);
                break;
            default:
                break;
        }
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers
                .mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                openDrawers();
            }
        });
    }

    @Override
    public void closeDrawers() {
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }


    /**
     * The arguments are ignored; choosing a brand here only closes the drawer.
     */
    @Override
    public void switchBrand(String mCategoryId, String mBrandId, String mBrandName, String mSeriesId) {
        closeDrawers();
    }

    /**
     * Updates the working category and brand before switching, so the series bundle built next
     * carries them; the series id and model name are left as they were.
     */
    @Override
    public void switchSeries(String categoryId, String brandId, String brandName, boolean isShowHotModel) {
        mCategoryId = categoryId;
        mBrandId = brandId;
        mBrandName = brandName;
        mIsShowHotModel = isShowHotModel;
        switchSecondaryFragment(FILTER_SERIES_INDEX);
    }

    /**
     * All working fields the model bundle reads are set before the switch, except the model id and
     * name, which keep their previous values.
     */
    @Override
    public void switchModel(String categoryId, String brandId, String brandName, String seriesId, String seriesName, boolean isFromBrand) {
        mIsFromBrand = isFromBrand;
        mCategoryId = categoryId;
        mBrandId = brandId;
        mBrandName = brandName;
        mSeriesId = seriesId;
        mSeriesName = seriesName;
        switchSecondaryFragment(FILTER_MODEL_INDEX);

    }

    @Override
    public void switchBackCatergoryFragment() {
        closeDrawers();
    }

    /**
     * Restores brand, series and model from the snapshot so the brand picker reopens on the last
     * checked device; category fields are not restored.
     */
    @Override
    public void switchBackBrandFragment() {
        mBrandName = mCheckedBrandName;
        mBrandId = mCheckedBrandId;
        mModelId = mCheckedModelId;
        mModelName = mCheckedModelName;
        mSeriesName = mCheckedSeriesName;
        mSeriesId = mCheckedSeriesId;
        openDrawerLayout(FILTER_BRAND_INDEX);
    }

    @Override
    public void switchBackDeviceInfoFragment() {
        // Only the series is restored before the series picker reopens; brand and model keep their
        // working values.
        mSeriesId = mCheckedSeriesId;
        mSeriesName = mCheckedSeriesName;
        openDrawerLayout(FILTER_SERIES_INDEX);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the current primary fragment, which assumes initPrimaryFragment
        // has already set one.
        mCurrentPrimaryFragment.onActivityResult(requestCode, resultCode, data);
    }
}
