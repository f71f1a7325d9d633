/*
 * Exposes methods that script in a WebView page can call through @JavascriptInterface, each acting
 * on the Activity passed to the constructor. The page can show toasts, open an image viewer, a
 * login screen or another browser screen, and log analytics events. It can also pass JSON to a
 * parser, end the host screen with a result code, and read login and device details. Login and
 * browser screens are started for a result, so the host Activity receives LOGIN_REQUEST_CODE or
 * JUMP_WEB_REQUEST_CODE in onActivityResult and can tell the two returns apart.
 */
package com.fenrivo.quavelia.js;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.fenrivo.quavelia.activity.BrowserActivity;
import com.fenrivo.quavelia.activity.LoginActivity;
import com.fenrivo.quavelia.activity.PhotoBrowseActivity;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.utils.ExterJsonParser;
import com.fenrivo.quavelia.utils.UidFetcher;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;

public class MyJavaScriptInterface {
	/**
	 * The host Activity matches these request codes in onActivityResult to tell a return from
	 * login apart from a return from a browser screen.
	 */
	public static final int LOGIN_REQUEST_CODE=998;
	public static final int JUMP_WEB_REQUEST_CODE=885;
	/**
	 * The host screen that every call uses to start activities, show UI or finish. It is protected
	 * so subclasses can reach it.
	 */
	protected Activity mContext;
	public MyJavaScriptInterface(Activity activity) {
		this.mContext=activity;
	}
	@JavascriptInterface
    public void showToast(String text) {
		if (!TextUtils.isEmpty(text)) {
			MyToast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
		}
    }
	@JavascriptInterface
    public void imageBrowser(String url,int index) {
		if (!TextUtils.isEmpty(url)) {
			// The page sends all image URLs as one comma-joined string, and empty pieces such as
			// those from "a,,b" or a trailing comma are dropped. index is passed on unchanged, so
			// it counts positions in the filtered list.
			String[] tempArray=url.split(",");
			ArrayList<String> tempImgUrls=new ArrayList<String>();
			for (int i=0; i<tempArray.length; i++) {
				String imgUrl=tempArray[i];
				if (!TextUtils.isEmpty(imgUrl)) {
					tempImgUrls.add(imgUrl);
				}
			}
			Intent intent = PhotoBrowseActivity.createIntent(mContext, tempImgUrls, index);
			mContext.startActivity(intent);
		}
    }
	@JavascriptInterface
    public int getUid() { 
		// Returns 0 to the page when nobody is logged in, without fetching anything.
		if (!BbsGlobal.getInstance().isLoggedIn()) {//没登录
			return 0;
		}
		// The fetcher gets a progress dialog built on the host screen, and its long result is
		// narrowed to int for the page.
		UidFetcher fetcher=new UidFetcher(mContext, new FenrivoProgressiveDialog(mContext));
		return (int)fetcher.fetch();
    }
	@JavascriptInterface
    public boolean login() { 
		// Returns false when a user is already logged in. True means the login screen was opened,
		// and its result arrives under LOGIN_REQUEST_CODE.
		if (BbsGlobal.getInstance().isLoggedIn()) {//已经登录
			return false;
		}
		//未登录
		mContext.startActivityForResult(LoginActivity.createIntent(mContext), LOGIN_REQUEST_CODE);
		return true;
    }
	/*
	 * 进入新窗口
	 * @param url
	 */
	@JavascriptInterface
    public void jumpBrowser(String url,String isOutsiteUrl,String isOpenNewBrowser) { 
		if (!TextUtils.isEmpty(url)) {
			// A host that is absent or finishing cannot start a new screen, so the call is
			// dropped.
			if (mContext==null || mContext.isFinishing()) {
				return;
			}
			mContext.startActivityForResult(BrowserActivity.createIntent(mContext, url),JUMP_WEB_REQUEST_CODE);
		}
    }
	@JavascriptInterface
    public void setUmengEventKey(String key) { 
		// Empty keys are not sent to the analytics agent.
		if (!TextUtils.isEmpty(key)) {
			MobclickAgent.onEvent(mContext, key);
		}
    }
	@JavascriptInterface
    public void setExterJson(String json) { 
		if (mContext==null || mContext.isFinishing()) {
			return;
		}
		// Malformed JSON is only logged, and the page gets no error back.
		try {
			ExterJsonParser.parse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
	@JavascriptInterface
    public void activityFinish(boolean needRefresh) { 
		if (mContext==null || mContext.isFinishing()) {
			return;
		}
		// needRefresh maps to RESULT_OK and otherwise to RESULT_CANCELED, for whichever screen
		// started the host for a result.
		if (needRefresh) {
			mContext.setResult(Activity.RESULT_OK);
		} else {
			mContext.setResult(Activity.RESULT_CANCELED);
		}
		mContext.finish();
    }
	@JavascriptInterface
    public String getPhoneModel() { 
		return android.os.Build.MODEL;
    }
	@JavascriptInterface
    public String getPhoneBrand() { 
		return android.os.Build.BRAND;
    }
	/**
	 * getAppClient and getAppVersion return constants written here rather than values read from
	 * the package, so they change only when this code is edited.
	 */
	@JavascriptInterface
    public int getAppClient() { 
		return 2;
    }
	@JavascriptInterface
    public int getAppVersion() { 
		return 24;
    }
}
