/*
 * Hosts a forum-thread browser page inside the base browser activity and adds a "more" menu that
 * opens a share dialog. The page talks to the activity over an event bus: a "ShowMenu" event with
 * the thread's JSON fills the share fields and reveals the menu item, and a "FinishBusTag" event
 * closes the activity. Share fields and the static favourite flag stay in fields until the user
 * taps the item, so the dialog always uses the latest received values. Subscriptions made in
 * onCreate are released in onDestroy.
 */
package bbs.cehome.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsBrowserFragment;
import com.fenrivo.utils.BbsShareDialogUtils;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class BbsBrowserActivity extends BrowserActivity {
    /**
     * Passed to switchPrimaryFragment; getPrimaryFragmentClass ignores the id and returns
     * BbsBrowserFragment for any value.
     */
    private static final int BBS_BROWSER_FRAGMENT_INDEX = 1;
    /**
     * Intent extra key for the thread JSON that getPrimaryFragmentArguments forwards to the
     * fragment.
     */
    public static final String INTENT_EXTER_JSON = "threadJson";
    /**
     * Request code that onActivityResult checks before passing RESULT_OK up and closing.
     */
    public static final int ACTIVITY_RESULT = 1;
    /**
     * Subscribed to in initBus and also handed to the share dialog as its bus tag.
     */
    public final static String BUS_TAG_BY_SHOE_MENU = "ShowMenu";
    public final static String BUS_TAG_BY_SHARE_COUNT = "ShareCount";
    public final static String BUS_TAG_BY_FABULOUS = "FabulousBusTag";//点赞

    private Subscription mShowMoreMenuSubscription;
    private Subscription mFinishSub;
    /**
     * Static, so it is shared by every instance of this activity; onDestroy resets it to false.
     */
    public static boolean isFavor;
    private String tid;
    private String canDelete;
    private String mUrl;
    private String mShareUrl;
    private String mShareTitle;
    private String mShareContext;
    private String mShareImgUrl;
    private String mDatelineStr;
    /**
     * Preference key that records that the first-use tip was already shown.
     */
    private final String SP_KEY_IS_FIRST = "isFirstKey";
    private SharedPreferences mSp = null;
    private Menu mMenu;
    /**
     * Read by onPrepareOptionsMenu to decide whether the "more" item is visible.
     */
    private boolean isMoreActionMenu;
    private String mMoney;
    private String mRegularCopyWriting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initBus because the menu event handler ends in showMenu, which reads these
        // preferences.
        mSp = PreferenceManager.getDefaultSharedPreferences(this);
        initBus();
    }

    private void initBus() {
        // The menu stays hidden until a thread's JSON arrives on the bus.
        hideMenu();
        mShowMoreMenuSubscription = FenrivoBus.getDefault().register(BUS_TAG_BY_SHOE_MENU, JSONObject.class)
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject jsonObject) {
                        // Keys read with getString are required: a missing one throws
                        // JSONException, showMenu is skipped and the menu stays hidden, though
                        // fields set before the failing key keep their new values.
                        try {
                            // For example, "selected" gives true; any other value gives false.
                            isFavor = "selected".equals(jsonObject.getString("collectState"));
                            tid = jsonObject.getString("tid");
                            canDelete = jsonObject.getString("canDelete");
                            mShareTitle = jsonObject.getString("title");
                            mShareContext = jsonObject.getString("shareText");
                            mShareImgUrl = jsonObject.getString("imgUrl");
                            mShareUrl = jsonObject.getString("threadUrl");
                            // optString returns an empty string for an absent key, so these fields
                            // are optional.
                            mDatelineStr = jsonObject.optString("datelineStr");
                            mUrl = jsonObject.optString("mUrl");
                            mMoney = jsonObject.optString("money");
                            mRegularCopyWriting = jsonObject.optString("regularCopywriting");
                            showMenu();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Any String posted on this tag closes the activity; the payload is ignored.
        mFinishSub = FenrivoBus.getDefault().register("FinishBusTag", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        BbsBrowserActivity.this.finish();
                    }
                });
    }

    /**
     * 显示更多菜单
     **/
    private void showMenu() {
        // The default of false shows the tip on first use; the flag is written only when the
        // current fragment is a BbsBrowserFragment, so otherwise the tip is tried again on a later
        // event.
        if (!mSp.getBoolean(SP_KEY_IS_FIRST, false)) {//第一次使用才给提示
            if (mCurrentPrimaryFragment instanceof BbsBrowserFragment) {
                ((BbsBrowserFragment) mCurrentPrimaryFragment).isFristShowTip();
                mSp.edit().putBoolean(SP_KEY_IS_FIRST,true).apply();
            }
        }
        // invalidateOptionsMenu leads to onPrepareOptionsMenu, which applies this flag.
        isMoreActionMenu = true;
        invalidateOptionsMenu();
    }

    /**
     * 隐藏菜单
     */
    private void hideMenu() {
        isMoreActionMenu = false;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int itemId = item.getItemId();
        // Home goes through onBackPressed, leaving the result true without calling super.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else {
            if (itemId == R.id.bbs_action_more) {

                // On Android M and later the storage read permission is requested first and the
                // dialog opens only when it is granted; earlier versions grant it at install, so
                // the dialog opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RxPermissions rxPermissions = new RxPermissions(BbsBrowserActivity.this);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean result) {
                                    if (result) {
                                        BbsShareDialogUtils.init(BbsBrowserActivity.this)
                                                .setThreadId(tid)
                                                .setBusTag(BUS_TAG_BY_SHOE_MENU)
                                                .setUrlBylink(mUrl)
                                                .setShareTitleUrl(mShareUrl)
                                                .setShareTitle(mShareTitle)
                                                .setShareContent(mShareContext)
                                                .setShareImgUrl(mShareImgUrl)
                                                .setShowDelete("true".equals(canDelete))
                                                .setIsFavor(isFavor)
                                                .setDateLineStr(mDatelineStr)
                                                .setShowFavor(true)
                                                .setShowPannelHead(true)
                                                .setMoney(mMoney)
                                                .setSource("帖子")
                                                .setRegularCopywriting(mRegularCopyWriting)
                                                .show();
                                    } else {
                                        Toast.makeText(BbsBrowserActivity.this, "请在应用设置中打开SD卡读写权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    BbsShareDialogUtils.init(this)
                            .setBusTag(BUS_TAG_BY_SHOE_MENU)
                            .setThreadId(tid)
                            .setUrlBylink(mUrl)
                            .setShareTitleUrl(mShareUrl)
                            .setShareTitle(mShareTitle)
                            .setShareContent(mShareContext)
                            .setShareImgUrl(mShareImgUrl)
                            .setShowDelete("true".equals(canDelete))
                            .setIsFavor(isFavor)
                            .setDateLineStr(mDatelineStr)
                            .setShowFavor(true)
                            .setShowPannelHead(true)
                            .setMoney(mMoney)
                            .setSource("帖子")
                            .setRegularCopywriting(mRegularCopyWriting)
                            .show();
                }
            }
            // Every item other than home reaches super, including the "more" item, and super's
            // return value becomes the result.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so onPrepareOptionsMenu can look up the "more" item.
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_by_more, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Uses the saved menu from onCreateOptionsMenu rather than the parameter.
        mMenu.findItem(R.id.bbs_action_more).setVisible(isMoreActionMenu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back is handled only by the fragment; super is not called, so with any other fragment
        // the key does nothing.
        if (mCurrentPrimaryFragment instanceof BbsBrowserFragment) {
            ((BbsBrowserFragment) mCurrentPrimaryFragment).backIntent();
        }
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(BBS_BROWSER_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int id) {
        return BbsBrowserFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int id) {
        // The page URL and the thread JSON both come from the launching intent's extras.
        return BbsBrowserFragment.buildBundle(getIntent().getStringExtra("pageUrl"),
                getIntent().getStringExtra(INTENT_EXTER_JSON));
    }

    public static Intent buildIntent(Context context, String pageTitle, String pageUrl) {
        // Launches with no thread JSON.
        return buildIntent(context, pageTitle, pageUrl, null);
    }

    /**
     * The title is stored under "pageTitle"; this class does not read it back.
     */
    public static Intent buildIntent(Context context, String pageTitle, String pageUrl, String json) {
        Intent intent = new Intent(context, BbsBrowserActivity.class);
        intent.putExtra("pageTitle", pageTitle);
        intent.putExtra("pageUrl", pageUrl);
        intent.putExtra(INTENT_EXTER_JSON, json);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Boolean.parseBoolean(null) returns false, clearing the shared favourite flag.
        isFavor = Boolean.parseBoolean(null);
        // Both subscriptions are released before super so bus events no longer reach this
        // activity.
        FenrivoBus.getDefault().unregister(mShowMoreMenuSubscription, mFinishSub);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity started with request code 1 that returns OK makes this activity return
        // OK and close.
        if (requestCode == ACTIVITY_RESULT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
