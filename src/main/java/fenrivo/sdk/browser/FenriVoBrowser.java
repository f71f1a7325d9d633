package fenrivo.sdk.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomesdk.R;

/**
 * Fragment showing a web page in a WebView, with a hidden tip (tip_view) over it that pages may show: the page named by the "browser_url" argument is
 * loaded when the view is built (and kept as the last URL), and links open inside the same WebView.
 */
public class FenriVoBrowser extends Fragment {

    public static final String BROWSER_URL = "browser_url";

    protected WebView mWebView;

    /** The same WebView under the name the older browser pages use. */
    protected WebView webView;

    /** The client a page sets before its view is built (setWebClient); links stay in the WebView without one. */
    private WebViewClient webClient;

    /** The page last given to the WebView. */
    protected String mLastUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fenrivo_browser, container, false);
        mWebView = (WebView) root.findViewById(R.id.fenrivo_browser_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        webView = mWebView;
        mWebView.setWebViewClient(webClient != null ? webClient : new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString(BROWSER_URL);
        if (url != null) {
            mLastUrl = url;
            mWebView.loadUrl(url);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
            webView = null;
        }
        super.onDestroyView();
    }

    public void setWebClient(WebViewClient client) {
        webClient = client;
        if (mWebView != null) {
            mWebView.setWebViewClient(client);
        }
    }

    /** Loads a page in the WebView (kept as the last URL). */
    public void loadUrl(String url) {
        mLastUrl = url;
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    /** Back inside the page's history: false when there is none to go back to. */
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /** A result handed on by the host activity. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /** The browser's layout has no bottom bar: a page that listens to clicks has none from it to handle. */
    public void onClick(View view) {
    }
}
