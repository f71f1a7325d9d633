/*
 * Hosts a web page inside the FenriVoBrowser base, appends the logged-in user's uid to the page
 * url and exposes a JavaScript bridge named tiebaobeiapp. Pages call showShareBtn to hand share
 * data to a BrowserActivity host, and phoneCall to open a dial confirmation dialog. loadUrl
 * reloads the page after an OK result for the web-jump or login request codes, and whenever a
 * refreshPage event arrives on the EventBus. The fragment registers with the EventBus in
 * onCreateView and unregisters in onDestroy.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.BrowserActivity;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.js.MyJavaScriptInterface;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import fenrivo.sdk.browser.FenriVoBrowser;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * WebView的容器
 */
public class BrowserFragment extends FenriVoBrowser implements View.OnClickListener {

    private String browserUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化WebView
        setupWebView();
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // API levels strictly between FROYO (8) and HONEYCOMB (11), that is 9 and 10, get a toast
        // and no JS bridge; every other level binds it.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) && (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)) {
            MyToast.makeText(getActivity(), R.string.not_run_android_level_msg, Toast.LENGTH_LONG).show();
        } else {
            //绑定JS接口
            webView.addJavascriptInterface(new BrowserJavaScriptInterface(getActivity()), "tiebaobeiapp");
        }
        EventBus.getDefault().register(this);

        return v;
    }

    /**
     * 初始化WebView
     */
    public void setupWebView() {
        setWebClient(new BrowserWebClient(this));

    }

    private String buildUrl() {
        if (browserUrl == null) {
            // The argument is read only on the first call; later calls reuse the cached value,
            // including any uid already appended.
            browserUrl = getArguments().getString("browser_url");
        }
        // The uid is appended once: after that the url contains uid=, so later reloads leave it
        // alone. With customer id 42, /page becomes /page?uid=42 and /page?a=1 becomes
        // /page?a=1&uid=42. A logged-out user gets the url unchanged.
        if (BbsGlobal.getInstance().isLoggedIn() && !browserUrl.contains("uid=")) {
            if (browserUrl.contains("?")) {
                browserUrl = browserUrl + "&uid=" + BbsGlobal.getInstance().getCurrentUser().getmCustomerId();
            } else {
                browserUrl = browserUrl + "?uid=" + BbsGlobal.getInstance().getCurrentUser().getmCustomerId();
            }
        }
        return browserUrl;
    }


    public class BrowserJavaScriptInterface extends MyJavaScriptInterface {

        public BrowserJavaScriptInterface(Activity context) {
            super(context);
        }

        /**
         * 显示分享按钮
         */
        @JavascriptInterface
        public void showShareBtn(String title, String content, String image, String url) {
            // Share data is dropped when the host activity is not a BrowserActivity.
            if (BrowserFragment.this.getActivity() instanceof BrowserActivity) {
                ((BrowserActivity) BrowserFragment.this.getActivity()).setShareData(title, content, image, url);
            }
        }

        /**
         * 打开电话
         */
        @JavascriptInterface
        public void phoneCall(final String phoneNumber) {
            // A null or empty number opens no dialog.
            if (!TextUtils.isEmpty(phoneNumber)) {
                showCallDialog(phoneNumber);
            }
        }

    }


    private void showCallDialog(final String phoneNumber) {
        // Commas are replaced with the R.string.zhuan text only in the displayed message; the
        // confirm listener receives the original number with its commas.
        String tempPhoneNumberArray = phoneNumber.replace(",", getString(R.string.zhuan));
        ChooseDialog.Builder builder = new ChooseDialog.Builder(getActivity());
        builder.setTitle(R.string.tip);
        builder.setMessage(getString(R.string.call_hotline_report_detail, tempPhoneNumberArray));
        builder.setPositiveButton(R.string.ok, new OnConfirmClickListener(this, phoneNumber));
        builder.setNegativeButton(R.string.cancel, new OnCancelClickListener(this));
        builder.create().show();
        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "RepairDetailCallBtn");
    }


    public void loadUrl() {
        super.loadUrl(buildUrl());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both results reload through buildUrl, so a user who has just logged in gets the uid
        // appended. Canceled results and other request codes go to the base class.
        if (requestCode == MyJavaScriptInterface.JUMP_WEB_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadUrl();
        } else if (requestCode == MyJavaScriptInterface.LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadUrl();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Dismisses any dialog DialogHelper holds for this activity, then unregisters from the
        // EventBus.
        DialogHelper.getInstance().dismissDialog(getActivity());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for events tagged refreshPage. The message text is ignored; the
     * event only triggers a reload while the activity is alive.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refreshPage")
    public void setRepairShopScore(String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            loadUrl();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Finishes the host activity directly and returns false.
        getActivity().finish();
        return false;
    }

    /**
     * 构造
     *
     * @return Arguement
     */
    public static Bundle createArguments(String url) {
        Bundle args = new Bundle();
        args.putString("browser_url", url);
        // Stores the bottom-bar flag as false next to the url.
        args.putBoolean("is_show_browser_bottom_bar", false);
        return args;
    }
}
