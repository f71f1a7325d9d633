/*
 * Shows a BrowserFragment for a URL that arrives as a deep-link URI whose url parameter is Base64
 * text. buildIntent produces that URI, and getUriData reverses it into the url and mPageFrom
 * fields that getPrimaryFragmentArguments hands to the fragment. The toolbar starts with the
 * default menu. The first JSONObject posted on MORE_ACTION_BUS_TAG stores share data, swaps in the
 * more menu and ends the subscription; after that the more item opens a share dialog. Back presses
 * go to ActivityBackUtil, or to the fragment as an onPageClose event once the page has called
 * backEventTakenOver.
 */
package com.fenrivo.cehomemodel.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import fenrivo.sdk.rxbus.FenrivoBus;
import android.util.Base64;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.fragment.BrowserFragment;
import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.ShareDialogUtils;
import com.fenrivo.cehomemodel.utils.UMengExtraDataUtil;
import com.fenrivo.sso.SsoController;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class BrowserActivity extends BaseToolbarActivity {
    private final static int FRAGMENT_INDEX = 1;
    /**
     * Plain URL after getUriData has decoded it; it stays the raw parameter if decoding throws.
     */
    protected String url; //url
    private String mPageFrom;
    public final static String INTENT_EXTER_TITLE = "title"; //跳转时显示的标题
    public final static String INTENT_EXTER_URL = "url"; //url
    public final static String INTENT_EXTER_FROM = "from"; //来源
    protected String mPageTitle;

    /**
     * Pending file-chooser callback; onActivityResult answers it once and then clears it.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * Request code that onActivityResult treats as a file-chooser result; any other code goes to
     * the fragment.
     */
    private final static int FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2;

    /**
     * 处理H5中通过按钮返回（而不是系统返回键）的逻辑。
     */
    protected boolean isBackTakenOver = false;

    /**
     * Picks between menu_by_more and menu_default in onCreateOptionsMenu and onPrepareOptionsMenu.
     */
    private boolean isMoreAction = false;

    /**
     * 更多按钮事件的总线tag
     */
    public static final String MORE_ACTION_BUS_TAG = "moreActionBusTag";

    //更多按钮点击的自定义事件tag
    private String busTag;
    //更多按钮的分享数据
    private String shareText;
    /**
     * Share fields filled from the bus event. optString turns a missing key into an empty string,
     * not null.
     */
    private String imgUrl;
    private String title;
    private String threadUrl;
    private String uniqueId;

    protected ImageView iv_search;
    /**
     * Target of the search button, kept in a field so the click listener reads the latest value at
     * click time.
     */
    protected String searchUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parses the launch URI into mPageFrom, mPageTitle and url, which the title step below and
        // getPrimaryFragmentArguments read.
        getUriData();
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        // Relies on settingToolbar having found R.id.toolbar, since mToolbar is used directly
        // here.
        iv_search = (ImageView) mToolbar.findViewById(R.id.iv_search);
        // An empty or missing title parameter keeps the title that settingToolbar took from
        // getTitle().
        if (!TextUtils.isEmpty(mPageTitle)) {
            setTitleTxt(mPageTitle);
        }
        initView();
        initBus();
    }

    public void showSearchBtn(String searchUrl){
        // An empty URL leaves the button unchanged, including any earlier listener.
        if(TextUtils.isEmpty(searchUrl)){
            return;
        }
        this.searchUrl = searchUrl;
        iv_search.setVisibility(View.VISIBLE);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new browser page with an empty title for the current searchUrl.
                startActivity(BrowserActivity.buildIntent(BrowserActivity.this,"",BrowserActivity.this.searchUrl));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    };

    private void getUriData() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // getQueryParameter returns the percent-decoded value, so the Uri.encode step from
            // buildIntent is already undone here and only the Base64 layer remains.
            mPageFrom = uri.getQueryParameter(INTENT_EXTER_FROM);
            mPageTitle = uri.getQueryParameter(INTENT_EXTER_TITLE);
            url = uri.getQueryParameter(INTENT_EXTER_URL);
            if(TextUtils.isEmpty(url)){
                return;
            }
            //如果url是base64编码,需要解码
            try {
                // Flag 0 is Base64.DEFAULT. If the text is not valid Base64, the exception is
                // swallowed and url keeps the parameter as given. Example: a url parameter of YWI=
                // decodes to ab.
                byte[] decode = Base64.decode(url.getBytes(), 0);
                url = new String(decode, StandardCharsets.UTF_8);
            } catch (Exception e) {

            }
        }
    }

    public String getPageTitle() {
        return mPageTitle;
    }


    private void initView() {
        // The scroll-to-top listener is set only when the current primary fragment is a
        // BrowserFragment at this point.
        if (mCurrentPrimaryFragment instanceof BrowserFragment) {
            final BrowserFragment fragment = ((BrowserFragment) mCurrentPrimaryFragment);
            mToolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.scrollTop();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // The navigation icon goes through onBackPressed, so the H5 take-over applies to it too.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Live only until the first more-action event arrives or the activity is destroyed.
     */
    private Subscription mSubscription;

    private void initBus() {
        //默认不显示菜单
        hideMenu();
        //订阅
        mSubscription = FenrivoBus.getDefault().register(MORE_ACTION_BUS_TAG, JSONObject.class).subscribe(new Action1<JSONObject>() {
            @Override
            public void call(JSONObject json) {
                // Every share field is copied before showMenu, so onOptionsItemSelected can build
                // the share dialog from them.
                busTag = json.optString("busTag");
                imgUrl = json.optString("imgUrl");
                shareText = json.optString("shareText");
                threadUrl = json.optString("threadUrl");
                uniqueId = json.optString("uniqueId");
                title = json.optString("title");
                showMenu();
                // Unregistering here means only the first event per activity is used. Clearing the
                // field stops onDestroy from unregistering a second time.
                FenrivoBus.getDefault().unregister(mSubscription);
                mSubscription = null;
            }
        });
    }

    /**
     * 显示更多按钮
     */
    private void showMenu() {
        //设置客户端更多按钮可见
        isMoreAction = true;
        // invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, which inflates
        // the menu matching isMoreAction.
        invalidateOptionsMenu();
    }

    /**
     * 隐藏更多按钮
     */
    private void hideMenu() {
        //设置客户端更多按钮不可见
        isMoreAction = false;
        invalidateOptionsMenu();
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(FRAGMENT_INDEX);

        if (mCurrentPrimaryFragment instanceof BrowserFragment) {
            BrowserFragment browserFragment = (BrowserFragment) mCurrentPrimaryFragment;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        //Home键的功能：返回
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed and returns true, so the H5 take-over also covers
            // this path.
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        else if(item.getItemId() == R.id.bbs_action_more){
            // From Android M on, storage permission is requested at runtime, so the dialog is
            // built inside the permission callback. Older versions show it directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BbsPermissionUtil.storagePermission(BrowserActivity.this, new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int requestCode, int errCode, Object response) {
                                ShareDialogUtils.init(BrowserActivity.this)
                                        .setShareTitleUrl(threadUrl)
                                        .setShareTitle(title)
                                        .setShareContent(shareText)
                                        .setShareImgUrl(imgUrl)
                                        .setHideAction(true)
                                        .show();
                            }
                        });
                    }
                });
            } else {
                ShareDialogUtils.init(this)
                        .setShareTitleUrl(threadUrl)
                        .setShareTitle(title)
                        .setShareContent(shareText)
                        .setShareImgUrl(imgUrl)
                        .setHideAction(true)
                        .show();
            }
        }

        // The more item is not consumed above, so it also reaches super and tracking.
        boolean selected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return selected;
    }


    /**
     * 标记H5接管了返回逻辑
     */
    public void backEventTakenOver() {
        isBackTakenOver = true;
    }

    public void hideTitleBar() {
    }

    /**
     * 按返回按钮。
     */
    @Override
    public void onBackPressed() {
        // When the page handles back itself, it receives an onPageClose event with an empty unique
        // and an empty content object, and the activity stays open. A JSONException falls through
        // to the normal back.
        if (isBackTakenOver) {
            JSONObject data = new JSONObject();
            try {
                data.put("method", "onPageClose");
                data.put("unique", "");
                data.put("content", new JSONObject());
                ((BrowserFragment) mCurrentPrimaryFragment).deliverEvent(data.toString());
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ActivityBackUtil.back(this);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return BrowserFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return BrowserFragment.buildBundle(url, mPageFrom);
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    /**
     * 创建菜单或刷新菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again after each invalidateOptionsMenu, so the inflated menu follows the current
        // isMoreAction.
        if (isMoreAction) {
            getMenuInflater().inflate(R.menu.menu_by_more, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_default, menu);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (isMoreAction) {
            // In the default menu, action_default shows only when from equals TiejialihePage. A
            // from built as null reaches here as the text null, so the item stays hidden.
            menu.findItem(R.id.bbs_action_more).setVisible(isMoreAction);
        } else {
            //仅TiejialihePage显示默认菜单项
            menu.findItem(R.id.action_default).setVisible("TiejialihePage".equals(mPageFrom));
        }
        return true;
    }

    public void doOneKeyLogin() {
        new SsoController(7, BrowserActivity.this, new Intent(this, LoginActivity.class));
    }

    public static Intent buildIntent(Context context, String title, String url, boolean isshowsearch) {
        return buildIntent(context, title, url, null);
    }

    public static Intent buildIntent(Context context, String title, String url) {
        // Passes from as null, which buildIntent writes into the URI as the text null.
        return buildIntent(context, title, url, null);
    }

    public static Intent buildIntent(Context context, String title, String url, String from) {
        // url must not be null. NO_WRAP keeps the Base64 on one line, and Uri.encode escapes its +
        // / = so they survive the query string; from is appended without escaping. Example: url ab
        // becomes YWI= and then YWI%3D.
        String encode = Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Uri data = Uri.parse("cehomeapps://public/browser_detail?title=" + Uri.encode(title) +
                "&url=" + Uri.encode(encode) + "&from=" + from + "&isswipe=true");
        // The intent carries no extras; title, url and from all travel inside the URI.
        return new Intent(Intent.ACTION_VIEW, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5) {
            // A cancelled chooser brings no intent or no data. The callback then gets an empty
            // array, so the page is still answered.
            Uri result = intent == null ? null : intent.getData();
            if (mUploadMessageForAndroid5 == null) return;
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            // Cleared so the same callback is never answered twice.
            mUploadMessageForAndroid5 = null;
        } else {
            if (mCurrentPrimaryFragment instanceof BrowserFragment) {
                BrowserFragment fragment = ((BrowserFragment) mCurrentPrimaryFragment);
                // Every other request code is forwarded to the fragment.
                fragment.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    protected void onDestroy() {

        //推送附加数据要求时返回首页
        JSONObject jsonObject = UMengExtraDataUtil.unPackInfo(getIntent().getStringExtra("um_msg_extra"));
        // A push extra carrying backToMain sends the user to the home screen when this page is
        // destroyed.
        if (jsonObject != null && jsonObject.has("backToMain")) {
            startActivity(ActivityRouteUtils.startHomeactivity());
        }
        // Unregisters a subscription that never received its event.
        if (mSubscription != null) {
            FenrivoBus.getDefault().unregister(mSubscription);
            mSubscription = null;
        }
        super.onDestroy();
    }
}
