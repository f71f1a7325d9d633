/*
 * Bridges a web page's JavaScript to native sharing and to closing the hosting Activity. Each
 * method exposed to JavaScript posts its work to one Handler instead of running it directly. A
 * page calls onShareClick with a JSON payload to store the title, content, link and image fields,
 * then doShare to open the share dialog with whatever was stored last. close finishes the
 * Activity. The four share fields are the only state the two share calls have in common, so
 * doShare before any onShareClick shows the dialog with null values.
 */
package com.fenrivo.cehomemodel.js;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.fenrivo.cehomemodel.utils.ShareDialogUtils;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HuoDongHeZiJavaScriptinterface {
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, and
     * throws if that thread has none. JavaScript bridge calls arrive on another thread, and
     * posting through this handler runs their work on that Looper in the order the calls arrived.
     */
    private Handler jsHandler = new Handler();
    private Activity context;
    private String title;
    private String content;
    private String linkUrl;
    private String imgUrl;

    public HuoDongHeZiJavaScriptinterface(Activity context) {
        this.context = context;
    }

    /**
     * A missing key gives an empty string rather than null. If the payload is not valid JSON, the
     * exception is printed and all four fields keep their previous values.
     */
    @JavascriptInterface
    public void onShareClick(final String shareJson) {
        jsHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(shareJson);
                    title = jsonObject.optString("title");
                    content = jsonObject.optString("content");
                    linkUrl = jsonObject.optString("linkUrl");
                    imgUrl = jsonObject.optString("imgUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This is posted to the same handler as onShareClick, so a payload sent before this call is
     * already stored when share() reads the fields.
     */
    @JavascriptInterface
    public void doShare() {
        jsHandler.post(new Runnable() {
            @Override
            public void run() {
                share();
            }
        });
    }

    /**
     * A null context makes this a no-op rather than a crash.
     */
    @JavascriptInterface
    public void close() {
        jsHandler.post(new Runnable() {
            @Override
            public void run() {
                if(context!=null){
                    context.finish();
                }
            }
        });
    }

    /**
     * Returns early if the Activity is gone or finishing, because the dialog needs a live window.
     * On API 23 and above, the dialog is shown from the storage-permission callback, which ignores
     * its position, code and data arguments. Older versions have no runtime permissions, so the
     * dialog is shown directly.
     */
    private void share() {
        if (context == null || context.isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 授权存储权限
                    BbsPermissionUtil.storagePermission(context, new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int position, int code, Object data) {
                            ShareDialogUtils.init(context)
                                    .setShareTitleUrl(linkUrl)
                                    .setShareTitle(title)
                                    .setShareContent(content)
                                    .setShareImgUrl(imgUrl)
                                    .setHideAction(true)
                                    .show();
                        }
                    });
                }
            });
        } else {
            ShareDialogUtils.init(context)
                    .setShareTitleUrl(linkUrl)
                    .setShareTitle(title)
                    .setShareContent(content)
                    .setShareImgUrl(imgUrl)
                    .setHideAction(true)
                    .show();
        }

    }
}
