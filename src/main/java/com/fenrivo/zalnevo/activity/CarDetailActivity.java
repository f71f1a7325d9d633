/*
 * Hosts one CarDetailFragment as the car detail screen and builds the Intents that open it. The
 * static builders put the car URL, eqId and an optional customerId into extras, and some of them
 * save a browse-history entry first. When a customerId is present, onCreate closes the screen and
 * posts a bus event unless the logged-in user's id matches it. The fragment drives the toolbar
 * through setToolBarAlpha and the share state through showShareBtn, showShareBtnV2 and
 * hideShareBtn, which set fields read when the options menu is rebuilt and when a share icon is
 * clicked. A bus subscription records whether the app bar should show; onPause uses it to choose
 * the background alpha, and onDestroy unregisters it and releases the share SDK.
 */
package com.fenrivo.zalnevo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.zalnevo.entity.HistoryItemEntity;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.fragment.CarDetailFragment;
import com.fenrivo.zalnevo.searchlist.thirdpartyutiladapter.ShareEnvUtil;
import com.fenrivo.zalnevo.searchlist.utils.IShareWechatMini;
import com.fenrivo.zalnevo.searchlist.utils.IShareWithSensorsEventTrack;
import com.fenrivo.zalnevo.searchlist.utils.ShareUtil.ShareStatusListener;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class CarDetailActivity extends BaseFragmentGroupActivityWithTitlebar implements IShareWechatMini, IShareWithSensorsEventTrack {


    /**
     * Holds the last values given by showShareBtn or showShareBtnV2; stays null until one of them
     * runs, and click handlers pass the fields as they are.
     */
    private String mShareTitle;
    private String mShareDesc;
    private String mShareUrl;
    /**
     * Read by onPrepareOptionsMenu to show the share item, so a change is only visible after
     * invalidateOptionsMenu rebuilds the menu.
     */
    private boolean isShowShareBtn;
    private ImageView mIvShareWx;
    /**
     * Bus tag whose Boolean events overwrite isShowAppBar; it is public static but not final.
     */
    public static String BUS_ISSHOW_APPBARLAYOUT_TAG = "BusIsShowAppBarLayoutTag";
    private Subscription mBusIsShowAppBarLayout;
    private ImageView mIvShareWxCircle;
    private String mShareImgUrl, mShareWXImgUrl;

    private ShareEnvUtil shareEnvUtil;

    public static final int CAR_DETAIL_FRAGMENT_INDEX = 0;

    public static final String INTENT_EXTER_EQID = "EqId";
    /**
     * Same as the six-argument form but with isStoreToUnclick false, so no history entry is
     * written.
     */
    public static Intent buildIntentNoHistory(Context context, int eqId, String title, String price, String imgUrl, String carUrl) {
        return buildIntent(context, eqId, title, price, imgUrl, carUrl, false, false, false, null);
    }

    /**
     * Writes browse history with isClick and isSimilarClick false and passes no customerId.
     */
    public static Intent buildIntent(Context context, int eqId, String title, String price, String imgUrl, String carUrl) {
        return buildIntent(context, eqId, title, price, imgUrl, carUrl, true, false, false, null);
    }

    /**
     * The bargain screens' form: opens the page as the six-argument form does, browse history
     * included; the listing's inspected and warranty flags are not needed to open it.
     */
    public static Intent buildIntent(Context context, int eqId, String title, String price, String imgUrl, String carUrl, boolean showInspect, boolean showQuality) {
        return buildIntent(context, eqId, title, price, imgUrl, carUrl);
    }

    /**
     * Opens the detail page of eqId at carUrl for customerId (the IM card); nothing goes to browse
     * history, since no title or price is known here.
     */
    public static Intent buildIntent(Context context, int eqId, String carUrl, String customerId) {
        return buildIntent(context, eqId, "", "", "", carUrl, false, false, false, customerId);
    }

    /**
     * Extra key for customerId; a non-empty value makes onCreate run the login and user-id check.
     */
    private static String INTENT_EXTER_CUSTOMER_ID = "customerId";
    public static final String INTENT_EXTER_CAR_URL = "CarUrl";

    public static Intent buildIntent(Context context, int eqId, String title, String price, String imgUrl, String carUrl, boolean isStoreToUnclick, boolean isClick, boolean isSimilarClick, String customerId) {
        // Both history writes run before the Intent exists, so history is recorded even if the
        // caller never starts the activity.
        if (isStoreToUnclick) {
            ZalneVoGlobal.getInst().saveBrowserHistory(eqId, title, price, imgUrl, carUrl, isClick, isSimilarClick);
            ZalneVoGlobal.getInst().saveLastBrowseHistory(new HistoryItemEntity(eqId, title, price, imgUrl, carUrl, System.currentTimeMillis(), isClick, isSimilarClick));
        }
        Intent intent;
        // Only carUrl, eqId and customerId travel in the extras; title, price and imgUrl are used
        // only for history.
        intent = new Intent(context, CarDetailActivity.class);
        intent.putExtra(INTENT_EXTER_CAR_URL, carUrl);
        intent.putExtra(INTENT_EXTER_EQID, eqId);
        intent.putExtra(INTENT_EXTER_CUSTOMER_ID, customerId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar lets the layout draw under it; below KitKat initView hides
        // the top mask instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The check runs before setContentView, so a rejected launch finishes without inflating
        // the layout, creating the share helper or subscribing to the bus.
        customerId = getIntent().getStringExtra(INTENT_EXTER_CUSTOMER_ID);
        if (!TextUtils.isEmpty(customerId)) {
            if (!ZalneVoGlobal.getInst().isLogin()) {
                FenrivoBus.getDefault().post("IntentExterClass", "loginForResultActivity");
                finish();
                return;
            } else {
                int userId = ZalneVoGlobal.getInst().getUser().getuId();
                // customerId is parsed as a decimal int; a mismatch with the logged-in user's id
                // posts the home event and closes the screen.
                if (Integer.parseInt(customerId) != userId) {
                    FenrivoBus.getDefault().post("IntentExterClass", "HomeActivitIntent");
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_car_detail);

        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mToolbars = (Toolbar) findViewById(R.id.toolbar);
        mToolbars.setNavigationIcon(R.mipmap.t_ic_back);
        mAppBarLayout = findViewById(R.id.appbar_layout);
        // Toolbar background and title start fully transparent and stay so until setToolBarAlpha
        // is called.
        mAppBarLayout.getBackground().setAlpha(0);
        mTitle.setAlpha(0);
        // mShareListener is a field initializer, so it is already set when onCreate builds the
        // helper.
        shareEnvUtil = new ShareEnvUtil(this, mShareListener);
        initView();
        initBus();
    }

    public boolean isShowAppBar = false;

    public void initBus() {
        // The subscription is kept for onDestroy to unregister; each event overwrites
        // isShowAppBar, so the latest value wins.
        mBusIsShowAppBarLayout = FenrivoBus.getDefault().register(BUS_ISSHOW_APPBARLAYOUT_TAG, Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isShow) {
                isShowAppBar = isShow;
            }
        });
    }

    /**
     * Set by showShareBtnV2 and reset to empty by showShareBtn; passed to the share menu.
     */
    private String trackTitle = "";

    private Toolbar mToolbars;

    private void initView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            findViewById(R.id.iv_top_mask).setVisibility(View.GONE);
        }
        mIvShareWx = findViewById(R.id.iv_wx_share_car_detail);
        mIvShareWxCircle = findViewById(R.id.iv_wx_circle_share_car_detail);
        mIvShareWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the current share fields; before any show method runs they are all null.
                shareEnvUtil.shareWXCirCleImage(mShareTitle, mShareDesc, mShareUrl, mShareImgUrl, mShareWXImgUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mIvShareWx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareEnvUtil.shareWXImage(mShareTitle, mShareDesc, mShareUrl, mShareImgUrl, mShareWXImgUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //对bbs来源的话需要改变详情页状态栏
        if (MainApp.mAppSource.equals("bbs") && ZalneVoGlobal.getInst().mInterFaceStatusBar != null) {
            ZalneVoGlobal.getInst().mInterFaceStatusBar.changeStatusBarUI();
        }
    }

    public AppBarLayout mAppBarLayout;

    public void setPageTitle(String pageTitle) {
        if (mTitle != null) {
            mTitle.setText(pageTitle);
        }
        // For the "bbs" source the title text switches to the black_3 color each time a title is
        // set.
        if (MainApp.mAppSource.equals("bbs")) {
            mTitle.setTextColor(ContextCompat.getColor(this, R.color.black_3));
        }
    }

    private int mToolbarBackageAlpha = 0;

    /***
     * 计算透明度
     *
     * @param alpha
     */
    public void setToolBarAlpha(int alpha) {
        // Only the upper bound is clamped: 300 becomes 255, giving title alpha 1.0; 51 gives title
        // alpha 0.2.
        if (alpha > 255) {
            alpha = 255;
        }
        // Kept so onResume can restore this background alpha after onPause forced it to 0 or 255.
        mToolbarBackageAlpha = alpha;
        mTitle.setAlpha(alpha / 255f);
        mAppBarLayout.getBackground().setAlpha(alpha);
        if (isShowShareBtn) {
            mIvShareWxCircle.setVisibility(View.GONE);
            mIvShareWx.setVisibility(View.GONE);
        }
        // Alpha 31 and above uses the t_icon_* set, 30 and below the t_ic_* set; needs mMenu,
        // which onCreateOptionsMenu assigns.
        if (alpha > 30) {
            mToolbars.setNavigationIcon(R.mipmap.t_icon_back);
            mMenu.findItem(R.id.action_share).setIcon(R.mipmap.t_icon_share);
        } else {
            mToolbars.setNavigationIcon(R.mipmap.t_ic_back);
            mMenu.findItem(R.id.action_share).setIcon(R.mipmap.t_ic_share_black);
        }
    }


    @Override
    protected void initPrimaryFragment() {
        // Only index 0 is used; getPrimaryFragmentClass returns CarDetailFragment for any index.
        switchPrimaryFragment(CAR_DETAIL_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return CarDetailFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // eqId falls back to 0 when the extra is missing.
        return CarDetailFragment.buildBundle(getIntent().getStringExtra(INTENT_EXTER_CAR_URL),
                getIntent().getIntExtra(INTENT_EXTER_EQID, 0));
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    private Menu mMenu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored so setToolBarAlpha can change the share icon outside the menu callbacks.
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_car_datail_share, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both branches gate visibility on isShowShareBtn; the "bbs" branch also forces the black
        // icon, replacing any icon setToolBarAlpha chose.
        if (MainApp.mAppSource.equals("bbs")) {
            menu.findItem(R.id.action_share).setIcon(R.mipmap.t_ic_share_black).setVisible(isShowShareBtn);
        } else {
            menu.findItem(R.id.action_share).setVisible(isShowShareBtn);
        }
        // Every menu rebuild hides the two share image views, so they stay hidden after any show
        // or hide call.
        mIvShareWx.setVisibility(View.GONE);
        mIvShareWxCircle.setVisibility(View.GONE);
        return true;
    }

    private void showShareMenu() {
        // The callback ignores its results; share success reaches the fragment through
        // mShareListener passed when the helper was built.
        shareEnvUtil.showShareBtn(false, mShareTitle, mShareDesc, mShareUrl, mShareImgUrl, trackTitle, new PublishListener.GeneralCallback() {
            @Override
            public void onGeneralCallback(int generalKey, int result, Object reserved) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The share item returns early and skips the superclass handling.
        if (id == R.id.action_share) {
            showShareMenu();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        // Home finishes the activity but still falls through to the superclass and tracking.
        if (id == android.R.id.home) {
            finish();
        }
        boolean isConsume = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return isConsume;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of running the default back handling.
        finish();
    }

    public void hideShareBtn() {
        isShowShareBtn = false;
        invalidateOptionsMenu();
    }

    public void hideShareImgIv() {
        mIvShareWx.setVisibility(View.GONE);
        mIvShareWxCircle.setVisibility(View.GONE);
    }

    /**
     * Sets the flag without touching the share fields, so values from an earlier show call are
     * reused.
     */
    public void showShareImgImgIv() {
        invalidateOptionsMenu();
        isShowShareBtn = true;
    }

    public void showShareBtn(String title, String desc, String imgUrl, String linkUrl, String shareWXImgUrl) {
        trackTitle = "";
        // Replaces all share values and clears trackTitle so a value set by showShareBtnV2 is not
        // reused.
        isShowShareBtn = true;
        mShareTitle = title;
        mShareDesc = desc;
        mShareImgUrl = imgUrl;
        mShareUrl = linkUrl;
        mShareWXImgUrl = shareWXImgUrl;
        invalidateOptionsMenu();
    }
    /**
     * Success is forwarded only when the current primary fragment is a CarDetailFragment; failure
     * does nothing.
     */
    private ShareStatusListener mShareListener = new ShareStatusListener() {
        @Override
        public void onSuccess() {
            if (mCurrentPrimaryFragment instanceof CarDetailFragment) {
                ((CarDetailFragment) mCurrentPrimaryFragment).shareSucced();
            }
        }

        @Override
        public void onFail() {

        }
    };

    private UMImage imageurl;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first, before the request-code handling below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, 998 reloads the fragment and 18 is forwarded to it; other codes or results
        // reach only the share SDK.
        if (requestCode == 998 && resultCode == RESULT_OK) {
            if (mCurrentPrimaryFragment instanceof CarDetailFragment) {

                ((CarDetailFragment) mCurrentPrimaryFragment).refreshPage();
            }
        } else if (requestCode == 18 && resultCode == RESULT_OK) {
            if (mCurrentPrimaryFragment instanceof CarDetailFragment) {
                ((CarDetailFragment) mCurrentPrimaryFragment).onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the alpha saved by setToolBarAlpha, undoing the value forced in onPause.
        mAppBarLayout.getBackground().setAlpha(mToolbarBackageAlpha);
    }

    @Override
    public void onPause() {
        // Runs before super.onPause: isShowAppBar true sets the background to 0 (transparent),
        // false to 255 (opaque).
        if (isShowAppBar) {
            mAppBarLayout.getBackground().setAlpha(0);
        } else {
            mAppBarLayout.getBackground().setAlpha(255);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK and the bus subscription made in initBus.
        UMShareAPI.get(this).release();
        FenrivoBus.getDefault().unregister(mBusIsShowAppBarLayout);
    }

    private String customerId;


    @Override
    public void setShareToWxMiniProgData(JSONObject jsonObject) {
        // Creates the helper if this is called before onCreate built it; the web view is passed
        // only when the current fragment is a CarDetailFragment, otherwise null.
        if (shareEnvUtil == null) {
            shareEnvUtil = new ShareEnvUtil(this, mShareListener);
        }
        shareEnvUtil.setMiniProgramInfo(jsonObject, mCurrentPrimaryFragment instanceof CarDetailFragment ? ((CarDetailFragment) mCurrentPrimaryFragment).getWebView() : null);
    }

    @Override
    public void showShareBtnV2(String title, String desc, String imgUrl, String linkUrl, String trackTitle) {
        // Like showShareBtn but sets trackTitle and leaves mShareWXImgUrl at its earlier value.
        isShowShareBtn = true;
        mShareTitle = title;
        mShareDesc = desc;
        mShareImgUrl = imgUrl;
        mShareUrl = linkUrl;
        this.trackTitle = trackTitle;
        invalidateOptionsMenu();
    }
}
