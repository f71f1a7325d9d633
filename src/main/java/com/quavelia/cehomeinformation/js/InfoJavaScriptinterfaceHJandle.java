/*
 * Handles calls from a web page's JavaScript bridge for information pages, on top of the shared
 * bridge handler. execute lets the parent handle the message first, then sends the methods reply,
 * deletePost and reportThread to private helpers. The overridden hooks replace the parent's
 * user-center, browser, native-page and share actions. Most actions turn JSON fields into an
 * Intent started from mContext, with mActivityContext used for transitions and UI-thread work.
 * Results go back to the page either over the bus under mBusTag or as a string built by
 * getResultJson.
 */
package com.quavelia.cehomeinformation.js;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomesdk.util.IntentUtils;
import com.fenrivo.cehomemodel.utils.ZalneVoUtils;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.quavelia.cehomeinformation.R;
import com.quavelia.cehomeinformation.activity.InfoReplyActivity;
import com.quavelia.cehomeinformation.activity.InformationBrowserActivity;
import com.quavelia.cehomeinformation.utils.InfoShareDialogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * js交互处理，资讯交互、webView交互
 */
public class InfoJavaScriptinterfaceHJandle extends JavaScriptinterfaceHandle {


    public InfoJavaScriptinterfaceHJandle(Context context,String busTag) {
        super(context,busTag);
    }

    /**
     * mMethod and mUniqueId are read only after super.execute has run, so the parent call must
     * stay first. reply and reportThread use getJSONObject, so a missing "content" object throws
     * JSONException to the caller; deletePost forwards the whole message instead.
     */
    @Override
    public void execute(final JSONObject jsonObject) throws JSONException {
        super.execute(jsonObject);
        //回复
        if (mMethod.equals("reply")) {
            reply(mUniqueId, jsonObject.getJSONObject("content"));
            //删除楼层
        } else if (mMethod.equals("deletePost")) {
            deletePostFloor(jsonObject);
            //举报
        } else if (mMethod.equals("reportThread")) {
            reportThread(jsonObject.getJSONObject("content"));
        }
    }

    /**
     * getString throws JSONException when "uid" is absent, whereas an empty uid simply returns
     * without starting anything.
     */
    @Override
    protected void jumpOtherUserCenter(JSONObject content) throws JSONException {
        String uid = content.getString("uid");
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
        Bundle bundle = new Bundle();
        bundle.putString("people_id", uid);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 重写父类的URL跳转逻辑
     * @param content
     * @throws JSONException
     */
    @Override
    protected void jumpBrowser(JSONObject content) throws JSONException {
        // Only "title" is read with getString, so a message without it throws before any redirect;
        // every other field falls back to an empty string or false.
        String title = content.getString("title");
        String url = content.optString("url");
        String urlType = content.optString("urlType");//thread：帖子，其他url
        String type = content.optString("type");
        String eqId = content.optString("eq_id");
        String eqUrl = content.optString("eq_url");
        boolean isSystem =content.optBoolean("isSystem", false);
        // The ZalneVo check gets the url first. When it returns true, none of the branches below
        // run.
        if (ZalneVoUtils.openZalneVo(mContext, url)) {
            return;
        }

        if (isSystem) {
            mContext.startActivity(IntentUtils.getBrowserIntent(url));
        } else if ("thread".equals(urlType) && !TextUtils.isEmpty(url) && url.startsWith("http")) {
            //thread类型交给路由跳转
            mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", url));
        } else if ("zalnevo".equals(urlType) && !TextUtils.isEmpty(eqUrl) && eqUrl.startsWith("http")) {
            // This branch reads eq_url and eq_id rather than url.
            Intent intent = new Intent("com.fenrivo.zalnevo.cardetailactivity");
            intent.putExtra("CarUrl", eqUrl);
            intent.putExtra("EqId", eqId);
            mContext.startActivity(intent);
        } else {
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                mContext.startActivity(InformationBrowserActivity.buildIntent(mContext, "", url, type,"jumpForm"));
            }
        }
    }

    /**
     * 跳转原生页面
     * @param jsonObject
     */
    @Override
    public void jumpNativePage(JSONObject jsonObject) throws JSONException {
        // The parent's handling runs first. The four URL fields are then read with getString, so
        // if any one is missing, JSONException is thrown and no product screen opens.
        super.jumpNativePage(jsonObject);
        String title = jsonObject.optString("title");
        String reviewUrl = jsonObject.getString("reviewUrl");
        String parameterUrl = jsonObject.getString("parameterUrl");
        String pictureUrl = jsonObject.getString("pictureUrl");
        String secondhandUrl = jsonObject.getString("secondhandUrl");
        // The product screen opens only when reviewUrl is non-empty. The other URLs are passed as
        // they are, even when empty, and a missing title becomes an empty page title.
        if(mContext!=null){
            if(!TextUtils.isEmpty(reviewUrl)){
                Intent intent = new Intent("ProductsDetailBrowserActivity");
                intent.putExtra("pageTitle",TextUtils.isEmpty(title)?"":title);
                intent.putExtra("reviewUrl",reviewUrl);
                intent.putExtra("parameterUrl",parameterUrl);
                intent.putExtra("pictureUrl",pictureUrl);
                intent.putExtra("secondHandUrl",secondhandUrl);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * 回复
     *
     * @param unique
     * @param content unique和content，用于异步调用原生代码，回调web方法
     */
    private void reply(String unique, final JSONObject content) throws JSONException {
        if (mContext != null && mActivityContext != null && !mActivityContext.isFinishing()) {
            // A logged-out user is sent to the login screen, and the reply screen is not opened.
            if (!BbsGlobal.getInst().isLogin()) {//登录判断
                LoginActivity.startActivity(mContext);
                return;
            }
            // optString gives an empty string for any missing field, so a sparse content object
            // still opens the reply screen. mBusTag and the caller's unique id are passed in the
            // intent alongside these fields.
            String newsId = content.optString("newsId");
            String commentId = content.optString("commentId");
            String type = content.optString("type");
            String datelineStr = content.optString("datelineStr");
            String title = content.optString("title");
            mContext.startActivity(InfoReplyActivity.buildIntent(mContext, newsId, commentId, mBusTag, unique, type, title, datelineStr));
            mActivityContext.overridePendingTransition(R.anim.activity_entry, 0);
        }
    }

    /**
     * 删除楼层，把web页传过来的JSON体通过总线发送给原生页面处理
     *
     * @param jsonObject
     */
    private void deletePostFloor(final JSONObject jsonObject) {
        // The message is posted unchanged under mBusTag, method and unique included, and any
        // subscriber to that tag does the deletion.
        FenrivoBus.getDefault().post(mBusTag, jsonObject);
    }

    /**
     * 举报
     *
     * @param content
     */
    private void reportThread(JSONObject content) throws JSONException {
        // A missing newsId throws JSONException before any intent is built.
        String newsId = content.getString("newsId");
        Intent intent = new Intent("bbs.fenrivo.bbsReportActivity");
        intent.putExtra("Tid", newsId);
        mContext.startActivity(intent);
        mActivityContext.overridePendingTransition(R.anim.activity_entry, 0);
    }

    /**
     * 分享
     *
     * @param content
     */
    @Override
    protected void share(JSONObject content) throws JSONException {
        // A missing title, shareText, imgUrl, type, newsId or threadUrl throws before any dialog
        // is built. threadUrl serves both as the share link and as the link for copying.
        final String title = content.getString("title");
        final String shareText = content.getString("shareText");
        final String imgUrl = content.getString("imgUrl");
        final String type = content.getString("type");
        final String newId = content.getString("newsId");
        final String datelineStr = content.optString("datelineStr");
        final String url = content.getString("threadUrl");
        final String money = content.optString("money");
        final String regularCopywriting = content.optString("regularCopywriting");
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(shareText) && mContext != null && mActivityContext != null && !mActivityContext.isFinishing()) {
            // From Android M on, the dialog is built on the UI thread inside a storage permission
            // request, and the callback shows it without checking clkId or errorMessage. Before M,
            // it is shown directly on the calling thread. Both chains set the same fields, so a
            // change to one must be copied to the other.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                mActivityContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BbsPermissionUtil.storagePermission(mActivityContext, new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int clkId, int errorMessage, Object obj) {
                                InfoShareDialogUtils.init(mActivityContext)
                                        .setShareTitle(title)
                                        .setShareContent(shareText)
                                        .setShareImgUrl(imgUrl)
                                        .setType(type)
                                        .setId(newId)
                                        .setShareTitleUrl(url)
                                        .setBusTag(mBusTag)
                                        .setDateLineStr(datelineStr)
                                        .setMoney(money)
                                        .setRegluarCopyWriting(regularCopywriting)
                                        .setUrlByCopyLink(url)
                                        .setSource("V".equals(type) ? "视频" : "文章")
                                        .setShowPannelHead(true)
                                        .show();
                            }
                        });
                    }
                });


            } else {
                // Type "V" gives the video source label, and any other value, empty included,
                // gives the article label.
                InfoShareDialogUtils.init(mActivityContext)
                        .setShareTitle(title)
                        .setShareContent(shareText)
                        .setShareImgUrl(imgUrl)
                        .setType(type)
                        .setId(newId)
                        .setShareTitleUrl(url)
                        .setBusTag(mBusTag)
                        .setDateLineStr(datelineStr)
                        .setMoney(money)
                        .setRegluarCopyWriting(regularCopywriting)
                        .setUrlByCopyLink(url)
                        .setSource("V".equals(type) ? "视频" : "文章")
                        .setShowPannelHead(true)
                        .show();
            }

        }
    }

    //将method和unique和content放到json里，传回给web页，进行回调
    public static String getResultJson(String method, String unique, JSONArray content) throws JSONException {
        // For example, method "reply", unique "u1" and an empty array give
        // {"method":"reply","unique":"u1","content":[]}. A null unique leaves that key out,
        // because JSONObject.put removes a key when its value is null.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", method);
        jsonObject.put("unique", unique);
        jsonObject.put("content", content);
        return jsonObject.toString();
    }
}
