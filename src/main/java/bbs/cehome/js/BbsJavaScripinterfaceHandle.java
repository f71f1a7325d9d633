/*
 * Bridges JSON messages from a web page to native screens and bus events. execute lets the base
 * handler run first and then dispatches on mMethod. Some actions start activities (report, reply,
 * user centre, browser), and others forward the content object unchanged on FenrivoBus, either
 * under a fixed tag or under the instance's mBusTag. share opens a share dialog, after a storage
 * permission check on API 23 and above. reply and share act only while mActivityContext is present
 * and not finishing, and reply also requires a logged-in user.
 */
package bbs.cehome.js;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import bbs.cehome.R;
import bbs.cehome.activity.BbsBrowserActivity;
import bbs.cehome.activity.BbsRepliesActivity;
import bbs.cehome.activity.BbsReportActivity;
import com.fenrivo.utils.BbsShareDialogUtils;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.utils.NetworkUtils;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomesdk.util.IntentUtils;
import com.fenrivo.cehomemodel.utils.ZalneVoUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;

public class BbsJavaScripinterfaceHandle extends JavaScriptinterfaceHandle {

    public BbsJavaScripinterfaceHandle(Activity context, String BusTag) {
        super(context, BusTag);
    }

    @Override
    public void execute(JSONObject json) throws JSONException {
        // The base class runs first, and the branches below read mMethod and, for reply, mUniqueId
        // only after this call. Each branch needs a "content" object, because getJSONObject throws
        // JSONException when it is missing. A method name that matches none of the six branches
        // does nothing more in this override.
        super.execute(json);
        if (mMethod.equals("reply")) {
            reply(mUniqueId, json.getJSONObject("content"));
        } else if (mMethod.equals("changeZanState")) {
            changeZanState(json.getJSONObject("content"));
        } else if (mMethod.equals("reportThread")) {
            reportThread(json.getJSONObject("content"));
        } else if (mMethod.equals("moreAction")) {
            moreAction(json.getJSONObject("content"));
        } else if (mMethod.equals("deletePost")) {
            deletePostFloor(json.getJSONObject("content"));
        } else if (mMethod.equals("isIncludeVideo")) {
            isIncludeVideo(json.getJSONObject("content"));
        }
    }

    private void isIncludeVideo(JSONObject contentJson)throws JSONException{
        if (contentJson!=null){
            boolean iscludeVideo = contentJson.getBoolean("isInclude");
            // getBoolean throws when isInclude is absent or not a boolean. The only effect is a
            // toast, shown when the page has video and NetworkUtils reports network type 0; any
            // other type shows nothing.
            if (iscludeVideo&& NetworkUtils.getNetworkType(mContext)==0){
                Toast.makeText(mContext, mContext.getString(R.string.fenrivo_network_type),Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void reportThread(JSONObject contentJson) throws JSONException {
        // tid is required, and getString throws if it is absent. overridePendingTransition must
        // come right after startActivity so the report screen enters with activity_entry and uses
        // no exit animation.
        String content = contentJson.getString("tid");
        mContext.startActivity(BbsReportActivity.buildIntent(mContext, content));
        mActivityContext.overridePendingTransition(R.anim.activity_entry, 0);
    }

    private void moreAction(JSONObject contentJson) throws JSONException {
        // Posts the content unchanged to subscribers of the "ShowMenu" tag and does nothing else
        // here.
        FenrivoBus.getDefault().post("ShowMenu", contentJson);
    }

    private void changeZanState(JSONObject contentJson) {
        // Like moreAction, this posts the content unchanged, under the fixed "FabulousBusTag" tag.
        FenrivoBus.getDefault().post("FabulousBusTag", contentJson);
    }

    private void deletePostFloor(JSONObject contentJson) {
        // Uses this instance's mBusTag instead of a fixed tag, so only subscribers registered
        // under that tag receive the delete request.
        FenrivoBus.getDefault().post(mBusTag, contentJson);
    }

    @Override
    protected void jumpOtherUserCenter(JSONObject contentJson) throws JSONException {
        // uid is required, so getString throws if the key is missing, but an empty value opens
        // nothing. The user centre is started by an implicit action string, with the id under
        // "people_id".
        String uid = contentJson.getString("uid");
        if (!TextUtils.isEmpty(uid)) {
            Intent intent = new Intent("bbs.cehome.activity.QAPeopleActivity");
            Bundle mBundle = new Bundle();
            mBundle.putString("people_id", uid);
            intent.putExtras(mBundle);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void jumpBrowser(JSONObject contentJson) throws JSONException {
        // Every field is read with opt, so missing keys become empty strings and isSystem defaults
        // to false.
        String title = contentJson.optString("title");
        String url = contentJson.optString("url");
        String urlType = contentJson.optString("urlType");
        String type = contentJson.optString("type");
        String eq_id = contentJson.optString("eq_id");
        String eq_url = contentJson.optString("eq_url");
        boolean isSystem = contentJson.optBoolean("isSystem", false);
        // openZalneVo gets the first chance at the url. Only when it returns false is a target
        // chosen, checked in this order: isSystem goes to the system browser, urlType "news" to
        // the information browser, urlType "zalnevo" to the detail screen with eq_url and eq_id,
        // and anything else to ActivityRouteUtils. For example, urlType "news" with isSystem true
        // still opens the system browser.
        if (!ZalneVoUtils.openZalneVo(mContext, url)) {
            //如果是true跳转系统浏览器
            if (isSystem) {
                mContext.startActivity(IntentUtils.getBrowserIntent(url));
            } else if ("news".equals(urlType)) {
                Intent intent = new Intent("com.quavelia.cehomeinformation.infobrowserActivity");
                intent.putExtra("pageTitle", mContext.getString(com.fenrivo.cehomemodel.R.string.bbs_thread_detail_defult_title));
                intent.putExtra("pageUrl", url);
                intent.putExtra("type", type);
                mContext.startActivity(intent);
            } else if ("zalnevo".equals(urlType)) {
                Intent intent = new Intent("com.fenrivo.zalnevo.cardetailactivity");
                intent.putExtra("CarUrl", eq_url);
                intent.putExtra("EqId", eq_id);
                mContext.startActivity(intent);
            } else {
                mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", url));
            }
        }
    }

    private void reply(String uniqueId, JSONObject contentJson) throws JSONException {
        // Does nothing if there is no activity or it is finishing. A logged-out user is sent to
        // login, and this call does not open the reply screen.
        if (mActivityContext != null && !mActivityContext.isFinishing()) {
            if (!BbsGlobal.getInst().isLogin()) {
                mContext.startActivity(LoginActivity.buildIntent(mContext));
            } else {
                // tid, replyId, authorId and replyName are required and throw if missing, while
                // title and datelineStr default to empty. mBusTag and uniqueId are passed through
                // to the reply screen.
                String tid = contentJson.getString("tid");
                String replyid = contentJson.getString("replyId");
                String authorId = contentJson.getString("authorId");
                String replyName = contentJson.getString("replyName");
                String threadTitle = contentJson.optString("title");
                String datelineStr = contentJson.optString("datelineStr");
                mContext.startActivity(BbsRepliesActivity.buildIntent(mContext, tid, replyid, authorId, replyName, mBusTag, uniqueId,threadTitle,datelineStr));
                mActivityContext.overridePendingTransition(R.anim.activity_entry, 0);
            }
        }
    }

    @Override
    protected void share(JSONObject contentJson) throws JSONException {
        // title, shareText, imgUrl and threadUrl are required, so a missing one throws before any
        // dialog appears; the rest default to empty strings. These locals are effectively final,
        // which lets the anonymous classes below capture them.
        String title = contentJson.getString("title");
        String shareText = contentJson.getString("shareText");
        String imageUrl = contentJson.getString("imgUrl");
        String threadUrl = contentJson.getString("threadUrl");
        String tid = contentJson.optString("tid");
        String dateLineStr = contentJson.optString("datelineStr");
        String collectState = contentJson.optString("collectState");
        String canDelete = contentJson.optString("canDelete");
        String money = contentJson.optString("money");
        String regularCopywriting = contentJson.optString("regularCopywriting");
        String murl = contentJson.optString("mUrl");
        if (mActivityContext != null && !mActivityContext.isFinishing()) {
            // On API 23 and above, the dialog is shown only after READ_EXTERNAL_STORAGE is
            // granted, and the permission request is posted to the UI thread with runOnUiThread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mActivityContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RxPermissions rxpermissions = new RxPermissions(mActivityContext);
                        Observable<Boolean> observer = rxpermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE);
                        observer.subscribe(new Action1<Boolean>() {
                                               @Override
                                               public void call(Boolean aBoolean) {
                                                   // A denial shows a toast asking the user to enable
                                                   // storage access in app settings, and no dialog
                                                   // opens.
                                                   if (aBoolean) {
                                                       // An empty tid hides both the panel head and the
                                                       // actions. The delete entry appears only for the
                                                       // exact string "true" in canDelete, and the
                                                       // favourite state is read from the static
                                                       // BbsBrowserActivity.isFavor.
                                                       BbsShareDialogUtils.init(mActivityContext).setBusTag(mBusTag).setThreadId(tid).setUrlBylink(murl).setShareTitleUrl(threadUrl).setShareTitle(title).setShareContent(shareText).setShareImgUrl(imageUrl).setShowDelete("true".equals(canDelete)).setIsFavor(BbsBrowserActivity.isFavor).setDateLineStr(dateLineStr).setShowFavor(true).setShowPannelHead(TextUtils.isEmpty(tid) ? false : true).setHideAction(TextUtils.isEmpty(tid)).setMoney(money).setSource("帖子").setRegularCopywriting(regularCopywriting).show();
                                                   } else {
                                                       Toast.makeText(mContext, "请在应用设置中打开SD卡读写权限", Toast.LENGTH_SHORT).show();
                                                   }
                                               }
                                           }
                        );
                    }
                });
            } else {
                // Below API 23 runtime permissions do not apply, so the same builder chain runs
                // directly. Any change to the dialog setup must be made in both places.
                BbsShareDialogUtils.init(mActivityContext).setBusTag(mBusTag).setThreadId(tid).setUrlBylink(murl).setShareTitleUrl(threadUrl).setShareTitle(title).setShareContent(shareText).setShareImgUrl(imageUrl).setShowDelete("true".equals(canDelete)).setIsFavor(BbsBrowserActivity.isFavor).setDateLineStr(dateLineStr).setShowFavor(true).setShowPannelHead(TextUtils.isEmpty(tid) ? false : true).setHideAction(TextUtils.isEmpty(tid)).setMoney(money).setSource("帖子").setRegularCopywriting(regularCopywriting).show();
            }
        }
    }
}
