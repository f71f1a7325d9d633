/*
 * Shows a web page in a rounded web view inside a popup, driven by a JSON string passed in the
 * arguments under DATA_TAG. The JSON's url, optional data query and withoutCloseIcon key decide
 * what loads and whether the close button shows. The close button finishes the host activity. Each
 * lifecycle override forwards its event to the analytics tracking helper.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.js.MyJavaScriptInterface;
import com.fenrivo.zalnevo.widget.RoundWebview;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowserDialogFragment extends Fragment {

  public static final String DATA_TAG = "PUSH_MSG_DATA";
  /**
   * Set to the time the view was created.
   */
  Long curMilS = 0l;

  RoundWebview mWebView;
  ImageView mIvClose;

  JSONObject customObj;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_push_message_dialog, null);
    mWebView = (RoundWebview) view.findViewById(R.id.webview);
    mIvClose = (ImageView) view.findViewById(R.id.iv_close_popup);
    mIvClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closing ends the whole host activity, not just this fragment.
        getActivity().finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    // The same bridge type is exposed under two names, as two separate instances, so page scripts
    // can call either name.
    mWebView.addJavascriptInterface(new MyJavaScriptInterface(getActivity()), "tiebaobeiapp");
    mWebView.addJavascriptInterface(new MyJavaScriptInterface(getActivity()), "appHandler");

    mWebView.getSettings().setSupportZoom(false);
    mWebView.getSettings().setBuiltInZoomControls(false);
    mWebView.getSettings().setTextZoom(100);

    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setLoadWithOverviewMode(true);
    mWebView.getSettings().setUseWideViewPort(true);

    mWebView.getSettings().setLoadWithOverviewMode(true);
    mWebView.setVerticalScrollBarEnabled(false);
    mWebView.setRadius(40, 40, 40, 40);

    // Expects the bundle built by buildIntent.
    String data = getArguments().getString(DATA_TAG);

    // Invalid JSON is only logged, leaving an empty web view with the close button in its layout
    // default state.
    try {
      customObj = new JSONObject(data);
      if (customObj.has("url")) {
        String path = customObj.getString("url");
        String parameters = "";
        if (customObj.has("data")) {
          parameters = customObj.getString("data");
        }
        // Only paths starting with http are loaded: a path P with data "id=5" gives "P?id=5", and
        // empty data gives just P. Any other path finishes the activity.
        if (path.startsWith("http")) {
          String url = path + (TextUtils.isEmpty(parameters) ? "" : "?" + parameters);
          // The URL is passed to the analytics hook before the page itself loads.
          JSHookAop.loadUrl(mWebView, url);
          mWebView.loadUrl(url);
        } else {
          if (getActivity() != null) {
            getActivity().finish();
          }
        }
         // Only the key's presence counts; its value is never read.
         if (customObj.has("withoutCloseIcon")) {
          mIvClose.setVisibility(View.GONE);
        } else {
          mIvClose.setVisibility(View.VISIBLE);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    curMilS = System.currentTimeMillis();
    return view;
  }


  /**
   * Packs the JSON string under DATA_TAG, the key onCreateView reads it back from.
   */
  public static Bundle buildIntent(String data) {
    Bundle b = new Bundle();
    b.putString(DATA_TAG, data);
    return b;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  public void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }
}
