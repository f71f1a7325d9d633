package fenrivo.sdk.browser;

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

    /** The page last given to the WebView. */
    protected String mLastUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fenrivo_browser, container, false);
        mWebView = (WebView) root.findViewById(R.id.fenrivo_browser_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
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
        }
        super.onDestroyView();
    }
}
