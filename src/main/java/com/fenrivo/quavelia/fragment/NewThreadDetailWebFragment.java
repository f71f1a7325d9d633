/*
 * Shows a forum thread page in a pull-to-refresh WebView, either for the whole thread or only for
 * the author's posts, chosen by the page-type argument. loadThreadData starts a background
 * ThreadDataLoadTask, and onThreadLoaded stores the resulting ThreadWebEntity in threadEntity and
 * loads the page URL. The page label, page wheel, quick-action menu and share texts all read that
 * shared entity. Links clicked inside the page are intercepted: custom "quavelia" links go to
 * reply, image, user and thread screens, tel and mailto links go to system apps, and anything else
 * opens in BrowserActivity. WebView timers pause and resume with the fragment, and the WebView is
 * destroyed in onDestroyView.
 */
package com.fenrivo.quavelia.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.BrowserActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.activity.NewThreadDetailActivity;
import com.fenrivo.quavelia.activity.ReplyActivity;
import com.fenrivo.quavelia.activity.UserInfoAndThreadActivity;
import com.fenrivo.quavelia.adapter.MachineAdapter;
import com.fenrivo.quavelia.api.FavouriteRequest;
import com.fenrivo.quavelia.api.PostImageRequest;
import com.fenrivo.quavelia.api.ThreadWebRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshWebView;
import com.fenrivo.cehomesdk.uicomp.quickaction.ActionItem;
import com.fenrivo.cehomesdk.uicomp.quickaction.QuickAction;
import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.teibaobeibbs.dao.ThreadWebEntity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click listener for the title-bar buttons, the page and reply buttons and
 * the share-dialog icons, and onClick dispatches on the view id.
 */
public class NewThreadDetailWebFragment extends Fragment implements View.OnClickListener {

    /**
     * These Bundle keys are read back in onCreateView and must match the ones createArguments
     * writes.
     */
    public static final String TID_KEY = "Tid";
    public static final String AUTHOR_NAME_KEY = "AuthorName";
    public static final String PAGE_KEY = "Page";
    private static final String PAGE_TYPE_KEY = "PageType";
    public static final String REPLY_FLOOR_KEY = "ReplyFloor";
    /**
     * Page-type values: 0 shows the whole thread and loads as soon as the view is created; 1 shows
     * only the author's posts and waits until the page becomes visible.
     */
    public static final int PAGE_TYPE_THREAD = 0;
    public static final int PAGE_TYPE_AUTHOR = 1;

    /**
     * Quick-action item ids. onClick also passes them to getItemView to hide or show single items,
     * so each id must stay unique.
     */
    private static final int ID_HOME_PAGE = 0;
    private static final int ID_LOOK_ALL = 1;
    private static final int ID_LOOK_AUTHOR = 2;
    private static final int ID_FAVOURITE = 3;
    private static final int ID_HAVE_FAVOURITE = 4;
    private static final int ID_COPY_URL = 5;
    private static final int ID_FEEDBACK = 6;
    private static final int ID_USE_HELP = 7;
    /**
     * onActivityResult matches this code to refresh the page after a reply succeeds.
     */
    private static final int REQUEST_CODE_REPLY = 1;

    /**
     * Package names checked before a QQ or QZone share; either the full app or the lite app is
     * enough.
     */
    private static String QQ_PACKAGE = "com.tencent.mobileqq";
    private static String QQ_LITE_PACKAGE = "com.tencent.qqlite";

    PullToRefreshWebView refreshWebView;
    WebView webView;

    /**
     * The 1-based page currently shown. loadPage updates it, and the page wheel selects item
     * currentPage - 1.
     */
    int currentPage = 1;

    /**
     * Floor anchor appended as "#floor" to the URL. onThreadLoaded resets it to 0 after the first
     * load, so later page changes use "#floor0".
     */
    private int replyFloor;

    int threadId;

    int pageType;

    /**
     * Null until onThreadLoaded runs. The author page treats null as "not loaded yet", and the
     * page selector does nothing while it is null.
     */
    ThreadWebEntity threadEntity;

    QuickAction quickActionPopup;

    private String lookAuthorText;

    protected ProgressBar progressBar;

    private Button replyButton;
    private Button titleBarRightButton;
    private Button pageNumButton;

    private FenrivoProgressiveDialog loadingDialog;

    /**
     * Share texts filled by prepareShareContent, with string-resource fallbacks, and read by the
     * shareTo methods.
     */
    public String shareTitle;

    public String shareContent;

    public String shareUrl;

    /**
     * Read only in onPageFinished: 2 slides the page in from below, 1 slides it in from above, and
     * any other value skips the slide.
     */
    public int pullDirection;

    /**
     * A single listener instance serves all four share platforms.
     */
    PlatformActionListener shareListener = new ShareActionListener(this);

    /**
     * Packs all five arguments. onCreateView falls back to page 1 and floor 0 only when a key is
     * absent, so values passed here are used exactly as given.
     */
    public static Bundle createArguments(int pageType, int threadId, String authorName, int page, int replyFloor) {
        Bundle arguments = new Bundle();
        arguments.putInt(PAGE_TYPE_KEY, pageType);
        arguments.putInt(TID_KEY, threadId);
        arguments.putString(AUTHOR_NAME_KEY, authorName);
        arguments.putInt(PAGE_KEY, page);
        arguments.putInt(REPLY_FLOOR_KEY, replyFloor);
        return arguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_thread_detail_web, null);
        // getArguments() must not be null, so a fragment created without createArguments throws
        // here.
        threadId = getArguments().getInt(TID_KEY);
        pageType = getArguments().getInt(PAGE_TYPE_KEY);
        currentPage = getArguments().getInt(PAGE_KEY, 1);
        replyFloor = getArguments().getInt(REPLY_FLOOR_KEY, 0);
        lookAuthorText = getString(R.string.look_author);
        // The dialog is created before the views, so showLoading and dismissLoading work from any
        // later callback.
        loadingDialog = new FenrivoProgressiveDialog(getActivity());
        initViews(root);
        initQuickActions();
        // The thread page loads immediately; the author page leaves loading to setUserVisibleHint.
        if (pageType == PAGE_TYPE_THREAD) {
            loadThreadData();
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pageType == PAGE_TYPE_AUTHOR) {
            // The author page loads its data only once it becomes visible
            if (threadEntity == null && isVisibleToUser) {
                loadThreadData();
            }
        }
    }

    private void initViews(View root) {
        // The title-bar buttons belong to the host activity's layout, so they are found through
        // the window decor view. The activity must contain both ids, or setOnClickListener is
        // called on null.
        titleBarRightButton = (Button) getActivity().getWindow().getDecorView().findViewById(R.id.title_bar_right_btn);
        titleBarRightButton.setOnClickListener(this);
        getActivity().getWindow().getDecorView().findViewById(R.id.title_bar_share_btn).setOnClickListener(this);
        progressBar = (ProgressBar) root.findViewById(R.id.browser_progress);
        refreshWebView = (PullToRefreshWebView) root.findViewById(R.id.pull_refresh_webview);
        // Pulling is allowed from both ends, which matches the two pullDirection values used when
        // a refresh finishes.
        refreshWebView.setMode(PullToRefreshBase.Mode.BOTH);
        webView = refreshWebView.getRefreshableView();
        pageNumButton = (Button) root.findViewById(R.id.tv_page_num);
        pageNumButton.setOnClickListener(this);
        replyButton = (Button) root.findViewById(R.id.tv_reply);
        replyButton.setOnClickListener(this);
        configureWebView(new UrlWebViewClient(), new ProgressWebChromeClient());
        refreshWebView.setOnRefreshListener(new WebViewRefreshListener(this));
    }

    /**
     * Adds all eight items to the popup. The exclusive pairs (look all / look author, favourite /
     * already favourite) are both added here, and onClick hides one of each pair before the popup
     * is shown.
     */
    public void initQuickActions() {
        ActionItem homePage = new ActionItem(ID_HOME_PAGE, getString(R.string.home_page), null, R.layout.quick_action_item_vertical_new, 0);
        ActionItem lookAll = new ActionItem(ID_LOOK_ALL, getString(R.string.look_all), null, R.layout.quick_action_item_vertical_new_select, 0);
        ActionItem lookAuthor = new ActionItem(ID_LOOK_AUTHOR, getString(R.string.look_author), null, R.layout.quick_action_item_vertical_new, 0);
        ActionItem favourite = new ActionItem(ID_FAVOURITE, getString(R.string.favourite),
                null, R.layout.quick_action_item_vertical_new, 0);
        ActionItem haveFavourite = new ActionItem(ID_HAVE_FAVOURITE, getString(R.string.have_favourite),
                null, R.layout.quick_action_item_vertical_new_select, 0);
        ActionItem copyUrl = new ActionItem(ID_COPY_URL, getString(R.string.copy_url), null, R.layout.quick_action_item_vertical_new, 0);
        ActionItem feedback = new ActionItem(ID_FEEDBACK, getString(R.string.feedback),
                null, R.layout.quick_action_item_vertical_new, 0);
        ActionItem useHelp = new ActionItem(ID_USE_HELP, getString(R.string.use_help),
                null, R.layout.quick_action_item_vertical_new, 0);

        // Create quick action popup
        quickActionPopup = new QuickAction(getActivity(), R.drawable.action_bg,
                R.drawable.gray_line, R.drawable.icon_arrows_down, 1);

        // Add actions
        quickActionPopup.addActionItem(homePage);
        quickActionPopup.addActionItem(lookAll);
        quickActionPopup.addActionItem(lookAuthor);
        quickActionPopup.addActionItem(favourite);
        quickActionPopup.addActionItem(haveFavourite);
        quickActionPopup.addActionItem(copyUrl);
        quickActionPopup.addActionItem(feedback);
        quickActionPopup.addActionItem(useHelp);

        // Set listener for action item clicked
        quickActionPopup.setOnActionItemClickListener(new QuickActionClickListener(this));

        // Set listener for action menu dismissed
        quickActionPopup.setOnDismissListener(new QuickActionDismissListener(this));
    }

    public void loadThreadUrl(String url) {
        loadPage(url, currentPage);
    }

    /**
     * Builds the final URL by appending the page number and the floor anchor. For example, a base
     * of "...?tid=5", page 3 and replyFloor 12 gives "...?tid=5&page=3#floor12". threadEntity must
     * already be set, because the label reads its page totals.
     */
    public void loadPage(String url, int page) {
        // The mode is restored to BOTH on every page load.
        refreshWebView.setMode(PullToRefreshBase.Mode.BOTH);
        currentPage = page;
        webView.loadUrl(url + "&page=" + page + "#floor" + replyFloor);
        if (pageType == PAGE_TYPE_THREAD) {
            // The label shows "current/total", for example "3/10".
            pageNumButton.setText(page + "/" + threadEntity.getTotalPage());
        } else {
            pageNumButton.setText(page + "/" + threadEntity.getTotalPageAuthor());
        }
    }

    public void reloadWebView() {
        webView.reload();
    }

    /**
     * Each call starts a new plain thread that runs ThreadDataLoadTask with this fragment.
     */
    private void loadThreadData() {
        Thread thread = new Thread(new ThreadDataLoadTask(this));
        thread.start();
    }

    /**
     * Stores the entity. When load is true it loads the thread URL or the author URL at
     * currentPage. The label is refreshed in both cases. Because it touches views, it must run on
     * the UI thread.
     */
    final void onThreadLoaded(ThreadWebEntity entity, boolean load) {
        threadEntity = entity;
        if (load) {
            if (pageType == PAGE_TYPE_THREAD) {
                loadThreadUrl(threadEntity.getThreadUrl());
            } else {
                loadThreadUrl(threadEntity.getThreadUrlAuthor());
            }
        }
        if (pageType == PAGE_TYPE_THREAD) {
            pageNumButton.setText(currentPage + "/" + entity.getTotalPage());
        } else {
            pageNumButton.setText(currentPage + "/" + entity.getTotalPageAuthor());
        }
        // Clearing the floor here means the anchor applies only to the load made just above.
        replyFloor = 0;
    }

    /**
     * Builds the thread request with user id 0 when logged out, and hands the load flag to
     * ThreadDataCallback.
     */
    final void requestThreadData(final boolean load) {
        int currentUserId = 0;
        if (BbsGlobal.getInstance().isLoggedIn()) {
            currentUserId = BbsGlobal.getInstance().getCurrentUser().getUserId();
        }
        // Despite its name this holds a page size: 0 when save-meter mode is off, otherwise
        // BbsGlobal's page size.
        int isSaveMeterMode = 0;
        if (BbsGlobal.getInstance().isSaveMeterMode()) {
            isSaveMeterMode = BbsGlobal.getInstance().getPageSize();
        }
        ThreadWebRequest request = new ThreadWebRequest(threadId, currentUserId,isSaveMeterMode);
        ApiTask task = new ApiTask(request, new ThreadDataCallback(this, load));
        RequestExecutor.execute(request);
    }

    /**
     * Copies the given text to the clipboard.
     */
    @SuppressLint("NewApi")
    private void copyToClipboard(String text) {
        ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
    }

    @TargetApi(8)
    private void enablePlugins(WebSettings settings) {
        settings.setPluginState(WebSettings.PluginState.ON);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebView(WebViewClient webViewClient, WebChromeClient webChromeClient) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Plugins are switched on only for versions newer than FROYO.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            enablePlugins(webSettings);
        }
        webSettings.setBuiltInZoomControls(false);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setDefaultTextEncodingName("utf-8");
        webView.requestFocus();
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setMapTrackballToArrowKeys(false);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // The key and download listeners both receive the fragment itself.
        webView.setOnKeyListener(new WebViewKeyListener(this));
        webView.setDownloadListener(new WebViewDownloadListener(this));
        webView.setVerticalScrollbarOverlay(true);
    }

    /**
     * Drives the top progress bar. Any reported progress above 50 is drawn as full, so 60 shows
     * 100. The bar fades in if it was gone and fades out once the real progress reaches 100.
     */
    protected class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (progressBar != null) {
                int newProgress = progress;
                if (progress > 50) {
                    newProgress = 100;
                }
                if (progressBar.getVisibility() == View.GONE) {
                    showProgressBar();
                }
                progressBar.setProgress(newProgress);
                if (progress == 100) {
                    hideProgressBar();
                }
            }
        }
    }

    /**
     * Moves the WebView vertically from fromYValue to toYValue pixels over 700 ms, after a 100 ms
     * delay. The overshoot interpolator makes it bounce slightly past the end.
     */
    public void slideWebView(float fromYValue, float toYValue) {
        TranslateAnimation ta = new TranslateAnimation(0, 0, fromYValue, toYValue);
        ta.setInterpolator(new OvershootInterpolator());
        ta.setDuration(700);
        ta.setStartOffset(100);
        ta.setAnimationListener(new SlideAnimationListener(this));
        webView.startAnimation(ta);
    }

    /**
     * Takes over navigation from inside the page. Every branch of shouldOverrideUrlLoading returns
     * true, so the WebView never follows a clicked link itself; only loadUrl and reload change
     * what it shows.
     */
    protected class UrlWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap faviconBitmap) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty("quavelia") && getActivity() != null) {
                Uri schemeUri = Uri.parse(url);
                // The scheme is matched by prefix. Anything thrown while handling it is swallowed,
                // and the link still counts as handled.
                if (schemeUri.getScheme().startsWith("quavelia")) {
                    try {
                        handleSchemeUri(schemeUri);
                        return true;
                    } catch (Throwable t) {
                        return true;
                    }
                }
            }
            // tel links open the dialer with the number filled in. A missing handler or a refused
            // permission is ignored silently.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {

                } catch (SecurityException e) {

                }
            } else if (MailTo.isMailTo(url)) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {

                } catch (SecurityException e) {

                }
            } else {
                // Every other URL, including ordinary http links, opens in BrowserActivity instead
                // of in this WebView.
                startActivity(BrowserActivity.createIntent(getActivity(), url));
            }
            return true;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

        }

        /**
         * Only a finish that follows a pull-to-refresh completes the refresh and plays the slide,
         * starting one view-height away. For example, a height of 1200 with pullDirection 2 slides
         * from 1200 to 0.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (refreshWebView.isRefreshing()) {
                refreshWebView.onRefreshComplete();
                if (pullDirection == 2) {
                    slideWebView(webView.getHeight(), 0F);
                } else if (pullDirection == 1) {
                    slideWebView(-webView.getHeight(), 0F);
                }
            }
        }
    }

    private void handleSchemeUri(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            return;
        }
        if (uri.toString().startsWith("quavelia://reply")) {
            openReplyUri(uri);
        } else if (uri.toString().startsWith("quavelia://img")) {
            openImageUri(uri);
        } else if (uri.toString().startsWith("quavelia://user")) {
            openUserUri(uri);
        } else if (uri.toString().startsWith("quavelia://thread")) {
            openThreadUri(uri);
        }
    }

    /**
     * Opens the author-filtered thread only when tid, authorid and authorname are all present. A
     * non-numeric id throws NumberFormatException, which shouldOverrideUrlLoading catches.
     */
    private void openThreadUri(Uri uri) {
        String threadId = uri.getQueryParameter("tid");
        String authorId = uri.getQueryParameter("authorid");
        String authorName = uri.getQueryParameter("authorname");
        if (!TextUtils.isEmpty(threadId) && !TextUtils.isEmpty(authorId) && !TextUtils.isEmpty(authorName)) {
            startActivity(NewThreadDetailActivity.createIntentWithAuthor(getActivity(), Integer.parseInt(threadId), Integer.parseInt(authorId), authorName));
        }
    }

    /**
     * A missing or non-numeric uid makes parseInt throw, and the throw is caught in
     * shouldOverrideUrlLoading.
     */
    private void openUserUri(Uri uri) {
        startActivity(UserInfoAndThreadActivity.createIntent(getActivity(), Integer.parseInt(uri.getQueryParameter("uid"))));
    }

    /**
     * Shows the loading dialog and requests the post's images by pid. The callback is given the
     * original URI.
     */
    private void openImageUri(Uri uri) {
        showLoading();
        PostImageRequest request = new PostImageRequest(uri.getQueryParameter("pid"));
        ApiTask task = new ApiTask(request, new ImageLoadCallback(this, uri));
        RequestExecutor.execute(request);
    }

    /**
     * A logged-in user gets the reply screen quoting floor repquote, with the URL-decoded author
     * name, started for a result so onActivityResult can refresh. A logged-out user is sent to
     * login instead.
     */
    private void openReplyUri(Uri uri) {
        if (BbsGlobal.getInstance().isLoggedIn()) {
            String repquote = uri.getQueryParameter("repquote");
            String repquoteauthor = decodeParam(uri.getQueryParameter("repquoteauthor"));
            startActivityForResult(ReplyActivity.createIntent(getActivity(), threadId,
                    Integer.parseInt(repquote), repquoteauthor), REQUEST_CODE_REPLY);
        } else {
            startActivity(LoginActivity.buildIntent(getActivity()));
        }
    }

    /**
     * The single-argument URLDecoder.decode uses the platform default charset; it turns '+' into a
     * space and decodes %XX sequences.
     */
    private String decodeParam(String value) {
        return URLDecoder.decode(value);
    }

    /**
     * Fades the bar in over 200 ms.
     */
    protected void showProgressBar() {
        AlphaAnimation aa = new AlphaAnimation(0F, 1F);
        aa.setDuration(200);
        progressBar.startAnimation(aa);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the bar out over 200 ms, with ProgressHideListener attached to the animation.
     */
    protected void hideProgressBar() {
        AlphaAnimation aa = new AlphaAnimation(1F, 0F);
        aa.setDuration(200);
        aa.setAnimationListener(new ProgressHideListener(this));
        progressBar.startAnimation(aa);
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        dismissLoading();
        if (webView != null) {
            // WebView.onResume and WebView.onPause exist only from HONEYCOMB onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.onResume();
            }
            webView.getSettings().setBuiltInZoomControls(false);
            // resumeTimers and pauseTimers act on every WebView in the process, not just this one.
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The WebView is hidden and released before super tears down the view hierarchy.
     */
    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
            releaseWebView();
        }
        super.onDestroyView();
    }

    /**
     * Stops loading, swaps in a tiny blank document, clears cache, history, focus, matches and SSL
     * choices, then destroys the WebView. destroy comes last because the WebView cannot be used
     * after it.
     */
    protected void releaseWebView() {
        webView.stopLoading();
        webView.loadData("<a></a>", "text/html", "utf-8");
        webView.clearCache(false);
        webView.clearHistory();
        webView.destroyDrawingCache();
        webView.removeAllViews();
        webView.clearView();
        webView.clearDisappearingChildren();
        webView.freeMemory();
        webView.clearFocus();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.destroy();
    }

    /**
     * Does nothing until threadEntity is loaded. It fills the wheel with "1".."N", where N is the
     * total for the current page type, and selects index currentPage - 1. For example, 5 pages
     * while on page 3 gives items 1 to 5 with index 2 selected.
     */
    private void showPageSelector() {
        if (threadEntity != null) {
            View wheelView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_wheel, null);
            WheelView pageView = (WheelView) wheelView.findViewById(R.id.wheel_view);
            pageView.setShadowsColors(EditUserInfoFragment.shadowColors);
            pageView.setBackResId(0);
            pageView.setWheelValResId(R.drawable.wheel_new_val);
            List<String> dialogDataList = new ArrayList<String>();
            if (pageType == PAGE_TYPE_THREAD) {
                for (int i = 1; i <= threadEntity.getTotalPage(); i++) {
                    dialogDataList.add(Integer.toString(i));
                }
            } else {
                for (int i = 1; i <= threadEntity.getTotalPageAuthor(); i++) {
                    dialogDataList.add(Integer.toString(i));
                }
            }
            MachineAdapter dialogAdapter = new MachineAdapter(getActivity(), dialogDataList);
            pageView.setViewAdapter(dialogAdapter);
            pageView.setCurrentItem(currentPage - 1);
            wheelView.findViewById(R.id.wheel_button_cancel).setOnClickListener(new PageWheelCancelListener(this));
            wheelView.findViewById(R.id.wheel_button_ok).setOnClickListener(new PageWheelConfirmListener(this, pageView, dialogAdapter));
            DialogHelper.getInstance().show(getActivity(), wheelView, Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Before showing the menu, hides whichever of look-all or look-author matches the
            // current mode. It shows already-favourite only when favor equals 1; with no entity
            // loaded it shows favourite.
            case R.id.title_bar_right_btn:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "POST_Function");
                if (pageType == PAGE_TYPE_THREAD) {
                    quickActionPopup.getItemView(ID_LOOK_ALL).setVisibility(View.GONE);
                    quickActionPopup.getItemView(ID_LOOK_AUTHOR).setVisibility(View.VISIBLE);
                } else {
                    quickActionPopup.getItemView(ID_LOOK_ALL).setVisibility(View.VISIBLE);
                    quickActionPopup.getItemView(ID_LOOK_AUTHOR).setVisibility(View.GONE);
                }
                if (threadEntity != null && threadEntity.getFavor() == 1) {
                    quickActionPopup.getItemView(ID_FAVOURITE).setVisibility(View.GONE);
                    quickActionPopup.getItemView(ID_HAVE_FAVOURITE).setVisibility(View.VISIBLE);
                } else {
                    quickActionPopup.getItemView(ID_FAVOURITE).setVisibility(View.VISIBLE);
                    quickActionPopup.getItemView(ID_HAVE_FAVOURITE).setVisibility(View.GONE);
                }
                quickActionPopup.show(v);
                break;
            // Each share icon closes the share dialog, logs an analytics event, then starts the
            // share for its platform.
            case R.id.iv_share_qzone:
                DialogHelper.getInstance().dismiss(getActivity());
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Share_Qzone");
                shareTo(QZone.NAME);
                break;
            case R.id.iv_share_wechatmoments:
                DialogHelper.getInstance().dismiss(getActivity());
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Share_WeChatMoments");
                shareTo(WechatMoments.NAME);
                break;
            case R.id.iv_share_wechat:
                DialogHelper.getInstance().dismiss(getActivity());
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Share_Wechat");
                shareTo(Wechat.NAME);
                break;
            case R.id.iv_share_qq:
                DialogHelper.getInstance().dismiss(getActivity());
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Share_QQ");
                shareTo(QQ.NAME);
                break;
            case R.id.tv_reply:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Post_Reply");
                if (!BbsGlobal.getInstance().isLoggedIn()) {
                    startActivity(LoginActivity.buildIntent(getActivity()));
                } else {
                    // The reply quotes floor 0 and passes the author name argument, and is started
                    // for a result so the page refreshes afterwards.
                    startActivityForResult(ReplyActivity.createIntent(getActivity(), threadId, 0, getArguments().getString(AUTHOR_NAME_KEY)), REQUEST_CODE_REPLY);
                }
                break;
            case R.id.tv_page_num:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Post_PageTurning");
                showPageSelector();
                break;
            case R.id.title_bar_share_btn:
                showShareDialog();
                break;
        }
    }

    /**
     * Copies the title, the HTML-stripped share content and the URL from threadEntity, then fills
     * any field still empty from string resources. Without an entity, values from an earlier call
     * stay in place.
     */
    public void prepareShareContent() {
        if (threadEntity != null) {
            shareTitle = threadEntity.getTitle();
            if (TextUtils.isEmpty(threadEntity.getShareContent())) {
                shareContent = "";
            } else {
                shareContent = Html.fromHtml(threadEntity.getShareContent()).toString();
            }
            shareUrl = threadEntity.getShareUrl();
        }
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = getString(R.string.share_title_default);
        }
        if (TextUtils.isEmpty(shareContent)) {
            shareContent = getString(R.string.share_content_default);
        }
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = getString(R.string.share_title_url_default);
        }
    }

    /**
     * After a successful reply, refetches thread data with load false and reloads the current page
     * so the new post appears.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_REPLY) {
            // successfully reply a post
            if (resultCode == Activity.RESULT_OK) {
                requestThreadData(false);
                reloadWebView();
            }
        }
    }

    /**
     * Fetches the full installed-package list and checks it for an exact name match, logging every
     * name. A QQ share calls this twice, so the list is fetched twice.
     */
    private boolean isPackageInstalled(Context c, String targetPackage) {
        List<PackageInfo> packages = c.getPackageManager().getInstalledPackages(0);
        List<String> nameList = new ArrayList<String>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String name = packages.get(i).packageName;
                nameList.add(name);
                Log.e("packageName", name);
            }
        }
        return nameList.contains(targetPackage);
    }

    /**
     * Shares only when the full or lite QQ app is present. prepareShareContent must already have
     * filled the texts. The image is a fixed resource URL.
     */
    final void shareToQQ() {
        boolean isQQInstalled = isPackageInstalled(getActivity(), QQ_PACKAGE);
        boolean isQQLiteInstalled = isPackageInstalled(getActivity(), QQ_LITE_PACKAGE);
        if (isQQInstalled || isQQLiteInstalled) {
            QQ.ShareParams sp = new QQ.ShareParams();
            sp.setTitle(shareTitle);
            sp.setTitleUrl(shareUrl);
            sp.setText(shareContent);
            sp.setImageUrl(getString(R.string.about_us_share_img_url));
            Platform qq = ShareSDK.getPlatform(getActivity(), QQ.NAME);
            qq.setPlatformActionListener(shareListener);
            qq.share(sp);
        } else {
            showQQNotInstalledOnUiThread();
        }

    }

    /**
     * Same install check as QQ, with the site name and site URL added for QZone.
     */
    final void shareToQZone() {
        boolean isQQInstalled = isPackageInstalled(getActivity(), QQ_PACKAGE);
        boolean isQQLiteInstalled = isPackageInstalled(getActivity(), QQ_LITE_PACKAGE);
        if (isQQInstalled || isQQLiteInstalled) {
            QZone.ShareParams sp = new QZone.ShareParams();
            sp.setTitle(shareTitle);
            sp.setTitleUrl(shareUrl);
            sp.setText(shareContent);
            sp.setImageUrl(getString(R.string.about_us_share_img_url));
            sp.setSite("示例站点");
            sp.setSiteUrl("forum.example");
            Platform qzone = ShareSDK.getPlatform(getActivity(), QZone.NAME);
            qzone.setPlatformActionListener(shareListener);
            qzone.share(sp);
        } else {
            showQQNotInstalledOnUiThread();
        }
    }

    // shareToQQ and shareToQZone run on the ShareTask thread, so the dialog and the toast are
    // handled on the UI thread.
    private void showQQNotInstalledOnUiThread() {
        final Activity activity = getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                MyToast.makeText(activity, activity.getString(R.string.dialog_share_not_init_qq), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * WeChat has no install check here. It shares as a web page, with the link passed through
     * setUrl rather than setTitleUrl.
     */
    final void shareToWechat() {
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setTitle(shareTitle);
        sp.setUrl(shareUrl);
        sp.setText(shareContent);
        sp.setImageUrl(getString(R.string.about_us_share_img_url));
        // Shared as a web page
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechat = ShareSDK.getPlatform(getActivity(), Wechat.NAME);
        wechat.setPlatformActionListener(shareListener);
        wechat.share(sp);
    }

    final void shareToWechatMoments() {
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        sp.setTitle(shareTitle);
        sp.setUrl(shareUrl);
        sp.setText(shareContent);
        sp.setSite("示例站点");
        sp.setSiteUrl("forum.example");
        sp.setImageUrl(getString(R.string.about_us_share_img_url));
        // Shared as a web page
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform wechatMoments = ShareSDK.getPlatform(getActivity(), WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(shareListener);
        wechatMoments.share(sp);
    }

    /**
     * Shows the loading dialog and fills the share texts on the UI thread, then runs ShareTask
     * with the platform name on a new thread.
     */
    private void shareTo(final String shareType) {
        showLoading();
        prepareShareContent();
        Thread thread = new Thread(new ShareTask(this, shareType));
        thread.start();
    }

    /**
     * Only the QQ and QZone names produce a toast; any other name just dismisses the loading
     * dialog.
     */
    final void showShareNotInstalled(String shareType) {
        dismissLoading();
        if (shareType.equals(QZone.NAME) || shareType.equals(QQ.NAME)) {
            MyToast.makeText(getActivity(), getString(R.string.dialog_share_not_init_qq), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each icon in the bottom share dialog routes back to onClick with its own id.
     */
    private void showShareDialog() {
        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        shareView.findViewById(R.id.iv_share_qzone).setOnClickListener(this);
        shareView.findViewById(R.id.iv_share_wechatmoments).setOnClickListener(this);
        shareView.findViewById(R.id.iv_share_wechat).setOnClickListener(this);
        shareView.findViewById(R.id.iv_share_qq).setOnClickListener(this);
        DialogHelper.getInstance().show(getActivity(), shareView, Gravity.BOTTOM);
    }

    /**
     * A logged-in user sends a "thread" favourite request for this thread with their user id,
     * handled by FavouriteCallback. A logged-out user goes to login instead.
     */
    final void toggleFavourite() {
        if (!BbsGlobal.getInstance().isLoggedIn()) {
            startActivity(LoginActivity.buildIntent(getActivity()));
        } else {
            showLoading();
            FavouriteRequest request = new FavouriteRequest("thread", BbsGlobal.getInstance().getCurrentUser().getUserId(), threadId);
            ApiTask task = new ApiTask(request, new FavouriteCallback(this));
            RequestExecutor.execute(request);
        }
    }

    /**
     * The null check lets this run before onCreateView has created the dialog.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Closes the loading dialog so it does not outlive the fragment's attachment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        dismissLoading();
    }

}
