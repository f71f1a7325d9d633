/*
 * Hosts a BrowserFragment that loads the "browser_url" extra, with a toolbar title, a share item
 * and an optional menu item defined by the page. The public methods showShareBtn, showShareBtnV2,
 * hideShareBtn, showBrowserMenu and hideBrowserMenu store state and call invalidateOptionsMenu, so
 * onPrepareOptionsMenu rebuilds the menu from that state. Bus subscriptions close the page on
 * I_WANT_SELLER and, after doRegister, open the equipment home on login. onResume and onDestroy
 * unregister them.
 */
package com.fenrivo.zalnevo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.fragment.BrowserFragment;
import com.fenrivo.zalnevo.searchlist.thirdpartyutiladapter.ShareEnvUtil;
import com.fenrivo.zalnevo.searchlist.utils.ShareUtil.ShareStatusListener;
import com.fenrivo.zalnevo.userequipment.activity.EquipmentHomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import rx.Subscription;
import rx.functions.Action1;

public class BrowserActivity extends MyToolBarNomalActivity {
    /**
     * 使用浏览器打开网页activity - intent接口
     *
     * Intent支持的变量
     * String 网页url 字段为 browser_url
     * String 页面标题   字段为 PageTitle
     * boolean  是否强制关闭后回到首页  字段为  backHome
     *
     * 返回值：关闭后回到首页时,返回1
     */


    public static final int WEB_BROWSER_FRAGMENT_INDEX = 0;
    /**
     * onCreate reads this into broadCastNeeded, which is false when the extra is absent.
     */
    public static final String INTENT_EXTRA_BROADNEEDED = "broadcast_needed";

    // 回到首页的标示字段
    public static final String INTENT_EXTER_BACK_HOME = "backHome";

    // 当前页面的类型
    public static final String INTENT_EXTER_FLAG = "Flag";
    // 当前页面打开来至哪里
    public static final String INTENT_EXTER_OPENSOURCE = "OpenSource";

    //页面的标题
    public static final String INTENT_EXTER_PAGE_TITLE = "PageTitle";

    // 回到首页时的返回值
    public static final int COLSE_ACTIVITY_RECODE = 1;

    private boolean setResultClash = false;

    public boolean getResultClash() {
        return setResultClash;
    }

    public void setResultClash(boolean isClash) {
        setResultClash = isClash;
    }

    /**
     * isShowShareBtn, isShowBrowserMenu and menuTitle drive onPrepareOptionsMenu. The four share
     * fields go to ShareEnvUtil when the share item is tapped.
     */
    private boolean isShowShareBtn;
    private String mShareTitle;
    private String mShareDesc;
    private String mShareImgUrl;
    private String mShareUrl;
    private String mFlag;
    private String mOpenSource;
    private String mH5pageTitle;
    private String menuTitle;
    /**
     * The tracking title given to ShareEnvUtil: showShareBtn resets it to empty and showShareBtnV2
     * sets it.
     */
    private String trackTitle = "";

    private boolean isShowBrowserMenu = false;
    /**
     * Appended to "javascript:" and sent to the fragment when the browser menu item is tapped.
     */
    protected String browserJs = "";
    private Subscription mBusFinishActivity;
    private Subscription mSubscriptionLoginRefresh;
    /**
     * True when the intent had no PageTitle; setTitle then keeps taking new titles from the page
     * instead of keeping only the first.
     */
    private boolean bWebTitleNeeded = false;
    protected boolean broadCastNeeded = false;
    ShareEnvUtil shareEnvUtil;

    /**
     * Passed to ShareEnvUtil in showShareMenu. On success, a BrowserFragment in front is told
     * directly; otherwise BUS_SHARE_SUCESS_TAG is posted on the bus. Failure does nothing.
     */
    protected ShareStatusListener mShareListener = new ShareStatusListener() {

        @Override
        public void onSuccess() {
            if (mCurrentPrimaryFragment instanceof BrowserFragment) {
                BrowserFragment fragment = (BrowserFragment) mCurrentPrimaryFragment;
                fragment.shareSuccessMsg();
                fragment.shareSucced();

            } else {
                FenrivoBus.getDefault().post(Constants.BUS_SHARE_SUCESS_TAG, Constants.BUS_SHARE_SUCESS_TAG);
            }

        }

        @Override
        public void onFail() {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before settingToolbar, which looks up toolbar and toolbar_title
        // in this layout. setTitle below needs the mTitle found there.
        setContentView(R.layout.layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        if(MainApp.mAppSource.equals("bbs")) {

        }
        PushAgent.getInstance(this).onAppStart();

        String pageTitle = getIntent().getStringExtra("PageTitle");
        if (TextUtils.isEmpty(pageTitle)) {
            bWebTitleNeeded = true;
        }
        // getPrimaryFragmentArguments later reads mFlag to choose which bundle to build.
        mFlag = getIntent().getStringExtra(INTENT_EXTER_FLAG);
        mOpenSource = getIntent().getStringExtra(INTENT_EXTER_OPENSOURCE);
        setTitle(pageTitle);
        initBus();
        if(MainApp.mAppSource.equals("bbs")) {
            if (ZalneVoGlobal.getInst().mInterFaceStatusBar != null) {
                ZalneVoGlobal.getInst().mInterFaceStatusBar.changeStatusBarUI();
            }
        }


        broadCastNeeded = getIntent().getBooleanExtra(BrowserActivity.INTENT_EXTRA_BROADNEEDED, false);
    }

    public void initBus(){
        // Any post on I_WANT_SELLER finishes this page; onDestroy releases the subscription.
        mBusFinishActivity = FenrivoBus.getDefault().register(com.fenrivo.zalnevo.searchlist.constants.Constants.I_WANT_SELLER, String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                finish();//直接关闭当前页面
            }
        });

    }

    /**
     * This String overload is what onCreate calls, and it writes mTitle directly, so mTitle must
     * already be set by settingToolbar. Empty titles and repeats are ignored. With PageTitle
     * "Help" in the intent, "Help" is set and a later "News" is dropped. Without PageTitle, "A"
     * and then "B" both apply.
     */
    public void setTitle(String pagetitle) {
        if (TextUtils.isEmpty(pagetitle)) {
            return;
        }
        if (!TextUtils.isEmpty(mH5pageTitle) && mH5pageTitle.equals(pagetitle)) {
            return;
        }

        if(!TextUtils.isEmpty(mH5pageTitle) && !bWebTitleNeeded){

            return;
        }
        mH5pageTitle = pagetitle;
        mTitle.setText(pagetitle);
        if(MainApp.mAppSource.equals("bbs")) {
            mTitle.setTextColor(getResources().getColor(R.color.black_3));
            mToolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
        }
    }

    /**
     * Reloads the fragment's current URL. When status is not -1, everything from "status=" onward
     * is replaced: "list?status=0&p=2" with status 3 becomes "list?status=3". Nothing happens if
     * the front fragment is not a BrowserFragment.
     */
    public void refreshPage(int status) {
        if (mCurrentPrimaryFragment instanceof BrowserFragment) {
            String curUrl = ((BrowserFragment) mCurrentPrimaryFragment).getmRequestUrl();
            if (status != -1) {   //-1 代表 只是刷新页面，不修改URL中的status
                int start = curUrl.indexOf("status=");
                curUrl = curUrl.substring(0, start + 7) + status;  // 7 是参数 "status="的长度
            }
            ((BrowserFragment) mCurrentPrimaryFragment).loadUrl(curUrl);
        }
    }

    /**
     * Waits for a true "IS_LOGIN" post, opens EquipmentHomeActivity and then unregisters itself;
     * false posts are ignored. onResume and onDestroy also unregister it.
     */
    public void doRegister() {
        mSubscriptionLoginRefresh = fenrivo.sdk.rxbus.FenrivoBus.getDefault().register("IS_LOGIN", Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isLogin) {
                if (isLogin) {
                    startActivity(EquipmentHomeActivity.buildIntent(BrowserActivity.this));
                    fenrivo.sdk.rxbus.FenrivoBus.getDefault().unregister(mSubscriptionLoginRefresh);
                }
            }
        });
    }


    @Override
    protected void initPrimaryFragment() {

        // Index 0 is the only id used, and getPrimaryFragmentClass returns BrowserFragment for
        // every id.
        switchPrimaryFragment(WEB_BROWSER_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragId) {

        return BrowserFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragId) {

        String browser_url = getIntent().getStringExtra("browser_url");
        // A non-empty Flag is passed to BrowserFragment along with the URL; otherwise only the URL
        // is passed.
        if (!TextUtils.isEmpty(mFlag))
            return BrowserFragment.buildBundle(browser_url,mFlag);
        else
            return BrowserFragment.buildBundle(browser_url);
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragId) {

        // The fragment goes into fl_stub of layout_stub.
        return R.id.fl_stub;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_car_detail, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Both flags start false, so neither item shows until showShareBtn or showBrowserMenu
        // runs. The browser item's title is set only while it is visible.
        menu.findItem(R.id.action_share).setVisible(isShowShareBtn);
        menu.findItem(R.id.action_browser).setVisible(isShowBrowserMenu);
        if (isShowBrowserMenu) {
            menu.findItem(R.id.action_browser).setTitle(menuTitle);

        }
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_browser) {
            //调用本地js方法
            ((BrowserFragment) mCurrentPrimaryFragment).goBrowserMenu("javascript:" + browserJs);
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        if (id == R.id.action_share) {
            showShareMenu();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        if (id == android.R.id.home) {
            // With backHome true, result code 1 is set before finishing, and onBackPressed then
            // calls finish as well.
            if (this.getIntent().getBooleanExtra(INTENT_EXTER_BACK_HOME, false)) {
                setResult(COLSE_ACTIVITY_RECODE);  //返回分类页面(首页)
                finish();
            }
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        boolean supers = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return supers;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a back key-down the page finishes directly, setting result 1 first when backHome is
        // true. The event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (this.getIntent().getBooleanExtra(INTENT_EXTER_BACK_HOME, false)) {
                setResult(COLSE_ACTIVITY_RECODE);  //返回分类页面(首页)
            }
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void showShareMenu() {
        // Created on first use and then reused; it receives whatever the latest showShareBtn call
        // stored.
        if (shareEnvUtil == null) {
            shareEnvUtil = new ShareEnvUtil(BrowserActivity.this, mShareListener);
        }
        shareEnvUtil.showShareBtn(mShareTitle, mShareDesc, mShareUrl, mShareImgUrl,trackTitle);
    }

    public void showShareBtn(String title, String desc, String img, String url) {
        // Reset so that a tracking title left by an earlier showShareBtnV2 is not sent with this
        // share.
        trackTitle = "";
        isShowShareBtn = true;
        mShareTitle = title;
        mShareDesc = desc;
        mShareImgUrl = img;
        mShareUrl = url;
        this.invalidateOptionsMenu();
    }

    /**
     * 同 showShareBtn，另外传入统计用的标题
     */
    public void showShareBtnV2(String title, String desc, String img, String url,String shareTitle) {
        isShowShareBtn = true;
        mShareTitle = title;
        mShareDesc = desc;
        mShareImgUrl = img;
        mShareUrl = url;
        trackTitle = shareTitle;
        this.invalidateOptionsMenu();
    }

    public void hideShareBtn(){
        isShowShareBtn=false;
        this.invalidateOptionsMenu();
    }

    public void hideBrowserMenu() {

        isShowBrowserMenu = false;
        this.invalidateOptionsMenu();

    }

    public void showBrowserMenu(String menutitle, String jsfunctionname) {
         // Stored for onOptionsItemSelected and onPrepareOptionsMenu to use once the menu is
         // rebuilt.
         browserJs = jsfunctionname;
        menuTitle = menutitle;
        isShowBrowserMenu = true;
        this.invalidateOptionsMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //分享
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (mCurrentPrimaryFragment instanceof BrowserFragment) {
            ((BrowserFragment) mCurrentPrimaryFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the activity; super.onBackPressed is never called.
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Drops a login subscription left by doRegister when the page returns to the front.
        if (mSubscriptionLoginRefresh != null)
            fenrivo.sdk.rxbus.FenrivoBus.getDefault().unregister(mSubscriptionLoginRefresh);

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Releases the share SDK and both subscriptions. mBusFinishActivity is always set by
        // initBus in onCreate, so it is not null-checked.
        UMShareAPI.get(this).release();
        if (mSubscriptionLoginRefresh != null)
            fenrivo.sdk.rxbus.FenrivoBus.getDefault().unregister(mSubscriptionLoginRefresh);
        FenrivoBus.getDefault().unregister(mBusFinishActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * 辅助方法，用于构造 Intent
     *
     * @param browser_url 传入的目标地址
     * @return
     */
    public static Intent buildIntent(Context context, String browser_url) {
        // Only the URL is set here, so with no PageTitle the page's own title drives setTitle.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("browser_url", browser_url);
        return intent;
    }
    /**
     * 辅助方法，用于构造 Intent
     *
     * @param browser_url 传入的地址
     * @param pageTitle   标题
     * @return
     */
    public static Intent buildIntent(Context context, String browser_url, String pageTitle) {
        Intent intent = buildIntent(context, browser_url);
        intent.putExtra("PageTitle", pageTitle);
        return intent;
    }
    /**
     * 辅助方法，用于构造 Intent
     *
     * @param browser_url      传入的地址
     * @param open_source      打开页面
     * @param isBackToCategory true为返回首页
     * @return
     */
    public static Intent buildIntent(Context context, String browser_url, String open_source, boolean isBackToCategory) {
        // No PageTitle is set here either, so the web page supplies the title.
        Intent intent = buildIntent(context, browser_url);
        intent.putExtra(INTENT_EXTER_BACK_HOME, isBackToCategory);
        intent.putExtra(INTENT_EXTER_OPENSOURCE, open_source);
        return intent;
    }

    public static Intent buildIntent(Context context, String browser_url, String PageTitle, String FLAG) {
        // The Flag extra makes getPrimaryFragmentArguments use the two-argument buildBundle.
        Intent intent = buildIntent(context, browser_url,PageTitle);
        intent.putExtra(INTENT_EXTER_FLAG, FLAG);
        return intent;
    }



}
