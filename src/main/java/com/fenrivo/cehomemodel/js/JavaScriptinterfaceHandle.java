/*
 * Turns JSON commands from a web page, shaped as {method, unique, content}, into native actions:
 * toasts and dialogs, starting activities, shared-preference storage, sharing, image picking, and
 * location lookup. execute reads the method name and stores it and the request id in fields, then
 * calls one handler. Handlers that answer the page wrap their data in the same {method, unique,
 * content} shape and post the JSON string on the event bus under the tag given to the constructor.
 * The page matches each reply to its request through the unique id. Handlers that need an Activity
 * do nothing when the handler was built with a plain Context, and a few only act when the host is
 * a BrowserActivity.
 */
package com.fenrivo.cehomemodel.js;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.widget.FenrivoDialogBuilder;

import com.amap.api.location.AMapLocation;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.AmapLocationUtils;
import com.fenrivo.cehomesdk.util.IntentUtils;
import com.fenrivo.cehomemodel.utils.ShareDialogUtils;
import com.fenrivo.cehomemodel.utils.ZalneVoUtils;
import com.fenrivo.cehomemodel.utils.UmengChannelUtil;
import fenrivo.sdk.utils.AesUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsSharedPrefUtil;
import com.fenrivo.utils.BbsToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields and most handlers are protected, so subclasses can replace single actions;
 * jumpOtherUserCenter is left empty for them to fill in.
 */
public class JavaScriptinterfaceHandle {

    /**
     * Request code passed to startActivityForResult when jumpBrowser opens a BrowserActivity, so
     * the host's onActivityResult can tell that result apart from others.
     */
    public static final int JUMP_BROWSER_REQUEST_CODE = 1;
    public static final int REFRESH_CODE = 999;
    public static final String REFRESHFOCUSQUESLIST = "RefreshFocusQuesList";

    protected Context mContext;
    /**
     * Set only when the constructor's context is an Activity. When it stays null, every handler
     * that needs to start an activity for a result, request a permission or finish the page
     * returns early.
     */
    protected Activity mActivityContext;
    protected String mPageShortName;
    protected String mMethod;
    /**
     * Written by execute only when the message carries a "unique" key. Otherwise it keeps the id
     * from the previous message handled by this instance.
     */
    protected String mUniqueId;
    /**
     * Bus tag that replies to the page are posted under. moreAction and jumpLogin also pass it on.
     */
    protected String mBusTag;

    /**
     * Prefix added to every key the page stores, so a page key "token" is saved as "H5token" and
     * cannot collide with the app's own preference keys in the same store.
     */
    protected final String H5_KEY = "H5";

    public JavaScriptinterfaceHandle(Context context, String busTag) {
        mContext = context;
        mBusTag = busTag;
        if (context instanceof Activity) {
            mActivityContext = (Activity) context;
        }
    }

    /**
     * Reads "method" with getString, so a message without it throws JSONException before anything
     * runs. Method names that match no branch are ignored. Most branches fetch "content" with
     * getJSONObject, which throws when it is missing or not an object. closePage is the exception:
     * it receives the whole message.
     */
    public void execute(JSONObject contentJson) throws JSONException {
        mMethod = contentJson.getString("method");
        if (contentJson.has("unique")) {
            mUniqueId = contentJson.getString("unique");
        }

        if (mMethod.equals("showMessage")) {
            showMessage(contentJson.getJSONObject("content"));

        } else if (mMethod.equals("closePage")) {
            closeThisPage(contentJson);

        } else if (mMethod.equals("loginOut")) {
            loginOut();

        } else if (mMethod.equals("jumpNativePage")) {
            jumpNativePage(contentJson.getJSONObject("content"));

        } else if (mMethod.equals("userInfo")) {
            // These three read the request id from the field just set, not from the message again.
            userInfo(mUniqueId);

        } else if (mMethod.equals("appInfo")) {
            appInfo(mUniqueId);

        } else if (mMethod.equals("getUDID")) {
            getUDID(mUniqueId);

        } else if (mMethod.equals("encrypt")) {
            encrypt(mUniqueId, contentJson.getJSONObject("content"));

        } else if (mMethod.equals("setNativeInfo")) {
            //设置手机号
            setNativeInfo(contentJson.getJSONObject("content"));
        } else if (mMethod.equals("setCacheToNative")) {
            //将文件存到本地 存储属于自己的空间
            setCacheToNativeByH5(contentJson.getJSONObject("content"));
        } else if (mMethod.equals("getCacheFromNative")) {
            //从本地属于自己的空间读取数据
            getCacheFromNativeByH5(contentJson.getJSONObject("content"));
        } else if (mMethod.equals("clearNativeCache")) {
            //清空存储在本地属于自己空间的数据
            clearNativeCacheByH5(contentJson.getJSONObject("content"));
        } else if (mMethod.equals("callPhone")) {
            //打电话
            callPhone(contentJson.getJSONObject("content"));
        } else if (mMethod.equals("updateMoney")) {
            //刷新优币数
            updateMoney(contentJson.getJSONObject("content"));
        } else if (mMethod.equals("share")) {
            share(contentJson.getJSONObject("content"));
        } else if (mMethod.equals("shareWxMiniProg")) {
            shareWxMiniProg(contentJson.getJSONObject("content"));
        } else if ("moreAction".equals(mMethod)) {
            moreAction(contentJson.getJSONObject("content"));
        } else if ("showTitleRightSearchIcon".equals(mMethod)) {
            showTitleRightSearchIcon(contentJson.getJSONObject("content"));
        } else if ("hideTitleBar".equals(mMethod)) {
            hideTitleBar();
        } else if ("takeoverPageCloseEvent".equals(mMethod)) {
            takeoverPageCloseEvent();
        } else if ("doOneKeyLogin".equals(mMethod)) {
            doOneKeyLogin();
        } else if (mMethod.equals("getLocateInfo")) {
            // The page asks with "getLocateInfo", but the reply it receives is named
            // "selectAreaFeedback".
            needPositioning();
        } else if (mMethod.equals("getUserPhone")) {
            returnPhoneToH5();
        } else if (TextUtils.equals(mMethod, "toSearch")) {
            toSearchPage(contentJson.getJSONObject("content"));
        }
    }

    /**
     * Adds this page's bus tag and request id to the page's own content object, then hands it to
     * whichever subscriber listens on the fixed "moreActionBusTag". That subscriber has what it
     * needs to answer this page.
     */
    private void moreAction(JSONObject contentJson) throws JSONException {
        if (contentJson == null) {
            return;
        }
        // 通过总线交给原生处理
        contentJson.put("busTag", mBusTag);
        contentJson.put("uniqueId", mUniqueId);
        FenrivoBus.getDefault().post("moreActionBusTag", contentJson);

    }

    /**
     * Needs an Activity for the permission request. A missing "number" key becomes an empty string
     * rather than an exception.
     */
    private void callPhone(JSONObject contentJson) throws JSONException {
        if (mActivityContext == null) {
            return;
        }
        String number = contentJson.optString("number");
        BbsPermissionUtil.phoneCall(mActivityContext, number);
    }

    /**
     * Adds a signed delta to the logged-in user's stored balance. With a stored "120" and money
     * "-20", the result is "100". If the user is logged out, the delta is empty, or either value
     * is not a valid int (including numbers outside int range), the balance is left as it was.
     */
    private void updateMoney(JSONObject contentJson) throws JSONException {
        String money = contentJson.optString("money");
        if (!BbsGlobal.getInst().isLogin()) {
            return;
        }
        if (TextUtils.isEmpty(money)) {
            return;
        }
        UserEntity entity = BbsGlobal.getInst().getUserEntity();
        int addMoney;
        int oldMoney;
        try {
            addMoney = Integer.parseInt(money);
            oldMoney = Integer.parseInt(entity.getMoney());
        } catch (NumberFormatException e) {
            return;
        }
        entity.setMoney((oldMoney + addMoney) + "");
        // The changed entity is handed back to the global holder so later reads of the user see
        // the new balance.
        BbsGlobal.getInst().setUserEntity(entity);
    }

    /**
     * H5给原生缓存数据
     */
    public void setCacheToNativeByH5(JSONObject json) throws JSONException {
        if (mContext == null) {
            return;
        }
        String cacheKey = json.getString("cacheKey");
        String cacheValue = json.getString("cacheValue");
        BbsSharedPrefUtil.Companion.getInst().putString(H5_KEY + cacheKey, cacheValue);
    }

    /**
     * 原生读自己存储的数据给H5
     */
    protected void getCacheFromNativeByH5(JSONObject json) throws JSONException {
        if (mContext == null) {
            return;
        }
        if (BbsSharedPrefUtil.Companion.getInst() == null) {
            return;
        }
        String cacheKey = json.getString("cacheKey");
        String cacheValue = BbsSharedPrefUtil.Companion.getInst().getString(H5_KEY + cacheKey, "");
        JSONObject obj = new JSONObject();
        Object value;
        try {
            value = new JSONObject(cacheValue);
        } catch (JSONException e) {
            value = cacheValue;
        }
        obj.put(cacheKey, value);
        // Uses the request id from execute, so the page can pair this reply with its request.
        String resultJson = returnToH5ResultJson("getCacheFromNative", mUniqueId, obj);
        FenrivoBus.getDefault().post(mBusTag, resultJson);
    }

    /**
     * Builds the reply envelope. Because org.json drops a key whose value is put as null, a null
     * uniqueId leaves "unique" out of the string. The envelope has the same shape as
     * getResultJson.
     */
    public static String returnToH5ResultJson(String methodName, String uniqueId, JSONObject contentJson) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", methodName);
        json.put("unique", uniqueId);
        json.put("content", contentJson);
        return json.toString();
    }

    /**
     * 清除自己存的数据
     */
    protected void clearNativeCacheByH5(JSONObject json) throws JSONException {
        if (mContext == null) {
            return;
        }
        if (BbsSharedPrefUtil.Companion.getInst() == null) {
            return;
        }
        String cacheKey = json.optString("cacheKey");
        BbsSharedPrefUtil.Companion.getInst().remove(H5_KEY + cacheKey);
    }

    /**
     * 设置一些信息
     */
    private void setNativeInfo(JSONObject contentJson) throws JSONException {
        String type = contentJson.getString("type");
        if (type.equals("mobileNumber")) {
            setMobileNumber(contentJson);
        }
    }

    /**
     * 设置手机号
     */
    private void setMobileNumber(JSONObject contentJson) throws JSONException {
        // "value" is required. It is written to the global user data without any format check.
        String mobileNumber = contentJson.getString("value");
        BbsGlobal.getInst().setUserMobile(mobileNumber);

    }

    /**
     * 返回UDID
     */
    private void getUDID(String uniqueId) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("UDID", BbsGlobal.getInst().getUDID());
        String resultJson = getResultJson("getUDID", uniqueId, json);
        FenrivoBus.getDefault().post(mBusTag, resultJson);
    }

    /**
     * With no "megtype", it shows a toast, or nothing if the message is empty. With any megtype it
     * shows a dialog, even when the message is empty. The type "done" gets a single OK button that
     * also posts an empty "choujiang" event on the bus. Every other type gets OK and Cancel
     * buttons that only close the dialog.
     */
    private void showMessage(JSONObject contentJson) throws JSONException {
        String message = contentJson.getString("message");
        String type = contentJson.optString("megtype");
        if (TextUtils.isEmpty(type)) {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        } else {
            FenrivoDialogBuilder builder = new FenrivoDialogBuilder(mContext);
            builder.setMessage(message);
            if ("done".equals(type)) {
                //去抽奖
                builder.setPositiveButton(mContext.getString(R.string.bbs_ok), (dialog, which) -> {
                    FenrivoBus.getDefault().post("choujiang", "");
                    dialog.dismiss();
                    // Reports the button click to the analytics helper after the dialog is
                    // dismissed.
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
            } else {
                builder.setPositiveButton(mContext.getString(R.string.bbs_ok), (dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                builder.setNegativeButton(mContext.getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
            }
            builder.show();
        }
    }

    private void loginOut() {
    }


    /**
     * A logged-out user still gets the same three keys, with isLogin false and empty uid and
     * username. The page can then read the reply without checking for missing keys.
     */
    private void userInfo(String uniqueId) throws JSONException {
        JSONObject json = new JSONObject();
        if (BbsGlobal.getInst().isLogin()) {
            json.put("isLogin", true);
            json.put("uid", BbsGlobal.getInst().getUserEntity().getEuid());
            json.put("username", BbsGlobal.getInst().getUserEntity().getUserName());
        } else {
            json.put("isLogin", false);
            json.put("uid", "");
            json.put("username", "");
        }

        String resultJson = getResultJson("userInfo", uniqueId, json);
        FenrivoBus.getDefault().post(mBusTag, resultJson);
    }

    /**
     * client and source are fixed strings. version comes from the global config, and channel is
     * read from the context by UmengChannelUtil.
     */
    private void appInfo(String uniqueId) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("client", "android");
        json.put("version", BbsGlobal.getInst().getBbsConfig().getAppVersionCode());
        json.put("source", "fenrivo");
        json.put("channel", UmengChannelUtil.getChannel(mContext));
        String resultJson = getResultJson("appInfo", uniqueId, json);
        FenrivoBus.getDefault().post(mBusTag, resultJson);
    }

    /**
     * "pageShortName" is required and is kept in a field. Names that match no branch are ignored.
     */
    public void jumpNativePage(JSONObject contentJson) throws JSONException {
        mPageShortName = contentJson.getString("pageShortName");
        if (mPageShortName.equals("login")) {
            jumpLogin();

        } else if (mPageShortName.equals("openBrowser")) {
            jumpBrowser(contentJson);

        } else if (mPageShortName.equals("othersCenter")) {
            jumpOtherUserCenter(contentJson);

        } else if (mPageShortName.equals("showBigPhoto")) {
            jumpShowBigPhoto(contentJson);

        } else if (mPageShortName.equals("openAlbum")) {
            openAlbum(contentJson);

        } else if (mPageShortName.equals("playVideo")) {
            playVideo(contentJson);

        } else if (mPageShortName.equals("openTagList")) {
            // All four tag keys must be present or nothing opens. tag_type is read with getInt,
            // which throws when it cannot be turned into a number.
            if (!contentJson.has("tagid") || !contentJson.has("tag_name") || !contentJson.has("tag_type") || !contentJson.has("tag_style")) {
                return;
            }
            mContext.startActivity(ActivityRouteUtils.jumptoBbsTagListActivity(contentJson.getString("tagid"), contentJson.getString("tag_name"), contentJson.getInt("tag_type"), contentJson.getString("tag_style")));

        } else if (mPageShortName.equals("openWXMiniProgram")) {
            // The "url" field here holds JSON text with the mini-program settings, not a web
            // address.
            jumpAdWMP(contentJson.getString("url"));
        }
    }

    /**
     * Parses the JSON text and splits miniProgramId, miniProgramPath and buttonText on commas
     * after removing all spaces. If there are not as many ids as button texts, it throws into the
     * same catch as bad JSON, which shows the parameter-error toast. With exactly one id, for
     * example id "x" and path "p/q", it opens x at p/q through ActivityRouteUtils.gotoWXYH.
     */
    public void jumpAdWMP(String url) {
        JSONObject contentJson = null;
        try {
            contentJson = new JSONObject(url);
            String miniProgramId = contentJson.getString("miniProgramId");
            String miniProgramPath = contentJson.getString("miniProgramPath");
            String buttonText = contentJson.getString("buttonText");
            String[] idArray = miniProgramId.replace(" ", "").split(",");
            String[] pathArray = miniProgramPath.replace(" ", "").split(",");
            String[] textArray = buttonText.replace(" ", "").split(",");
            if (idArray.length != textArray.length) {
                throw new JSONException("小程序ID和按钮文案不匹配");
            }
            //如果只有1个，直接跳转
            if (idArray.length == 1) {
                ActivityRouteUtils.gotoWXYH(mContext, idArray[0], pathArray[0]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Uses the app's own toast helper when an Activity is available, and the platform
            // Toast with the plain Context otherwise.
            if (mActivityContext != null) {
                BbsToast.showToast(mActivityContext, "小程序参数错误");
            } else {
                Toast.makeText(mContext, "小程序参数错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 启动浏览器
     */
    protected void jumpBrowser(JSONObject contentJson) throws JSONException {
        String title = contentJson.optString("title");
        String jumptype = contentJson.optString("urlType");  //news,zalnevo,thread,""
        boolean jumpSystemBrowser = contentJson.optBoolean("isSystem", false); //在外部浏览器打开
        String url = contentJson.optString("url");
        if (ZalneVoUtils.openZalneVo(mContext, url)) {
            return;
        }

        if (jumpSystemBrowser) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            mContext.startActivity(IntentUtils.getBrowserIntent(url));
        } else if ("news".equals(jumptype)) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String newsType = contentJson.optString("type");
            mContext.startActivity(ActivityRouteUtils.buildNewsDetailIntent(mContext, url, newsType, null));
        } else if ("zalnevo".equals(jumptype)) {
            String eqId = contentJson.optString("eq_id");
            String carUrl = contentJson.optString("eq_url");
            String url1 = "com.fenrivo.zalnevo.cardetailactivity";
            Intent intent = new Intent(url1);
            intent.putExtra("CarUrl", carUrl);
            intent.putExtra("EqId", eqId);
            mContext.startActivity(intent);
        } else if ("thread".equals(jumptype)) {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", url));
        } else {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (mActivityContext != null) {
                mActivityContext.startActivityForResult(BrowserActivity.buildIntent(mContext, title, url), JUMP_BROWSER_REQUEST_CODE);
            }
        }

    }

    /**
     * H5直接调用分享
     */
    protected void share(JSONObject json) throws JSONException {
        String title = json.getString("title");
        String recommend = json.getString("shareText");
        String imageUrl = json.optString("imgUrl");
        String mShareUrl = json.getString("threadUrl");

        if (mContext == null || mActivityContext == null) {
            return;
        } else {
            // From Android M the storage permission is requested on the UI thread, and the share
            // dialog opens from the permission callback. Older versions grant it at install time,
            // so the dialog opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mActivityContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BbsPermissionUtil.storagePermission(mActivityContext, new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int REQUEST_EXTERNAL_STORAGE, int PERMISSION_GRANTED, Object data) {
                                ShareDialogUtils.init(mActivityContext).setShareTitleUrl(mShareUrl).setShareTitle(title).setShareContent(recommend).setShareImgUrl(imageUrl).setHideAction(true).show();
                            }

                        });
                    }
                });
            } else {
                ShareDialogUtils.init(mActivityContext).setShareTitleUrl(mShareUrl).setShareTitle(title).setShareContent(recommend).setShareImgUrl(imageUrl).setHideAction(true).show();
            }
        }
    }

    /**
     * 分享小程序
     */
    protected void shareWxMiniProg(JSONObject content) {
        if (mActivityContext == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mActivityContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BbsPermissionUtil.storagePermission(mActivityContext, new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int REQUEST_EXTERNAL_STORAGE, int PERMISSION_GRANTED, Object data) {
                            ShareDialogUtils.init(mActivityContext).shareWxMimiProg(content);
                        }
                    });
                }
            });
        } else {
            ShareDialogUtils.init(mActivityContext).shareWxMimiProg(content);
        }
    }

    /**
     * Does nothing for a user who is already logged in. Otherwise it opens LoginActivity with this
     * page's bus tag.
     */
    private void jumpLogin() {
        if (BbsGlobal.getInst().isLogin()) {
            return;
        }
        LoginActivity.startActivity(mContext, mBusTag);
    }

    protected void jumpOtherUserCenter(JSONObject contentJson) throws JSONException {
        //由子类实现
    }

    /**
     * "imgUrls" is one comma-separated string, for example "a.jpg,b.jpg,c.jpg", which gives three
     * preview items. A "pos" at or past the list size, such as 5 here, is reset to 0 so the
     * preview starts at the first image.
     */
    protected void jumpShowBigPhoto(JSONObject contentJson) throws JSONException {
        if (mActivityContext == null) {
            return;
        }
        String imgurls = contentJson.getString("imgUrls");  //以逗号隔开
        int pos = contentJson.getInt("pos");    //位置

        if (TextUtils.isEmpty(imgurls)) {
            return;
        }
        String[] urls = imgurls.split(",");
        List<LocalMedia> imgs = new ArrayList<>();
        for (String url : urls) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(url);
            imgs.add(localMedia);
        }
        if (pos >= imgs.size()) {
            pos = 0;
        }
        int style = R.style.fenrivo_picture_default_style;
        PictureSelector.create(mActivityContext).themeStyle(style).openExternalPreview(pos, imgs);
    }

    /**
     * "maxCount" arrives as a string and is parsed when the permission callback runs. The picker
     * shows only images, offers a camera entry, and returns its choice to the activity's
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    protected void openAlbum(JSONObject contentJson) throws JSONException {
        if (mActivityContext == null) {
            return;
        }
        final String maxCount = contentJson.getString("maxCount");
        BbsPermissionUtil.storagePermission(mActivityContext, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int REQUEST_EXTERNAL_STORAGE, int PERMISSION_GRANTED, Object data) {
                PictureSelector.create(mActivityContext)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.fenrivo_picture_white_style)
                        .maxSelectNum(maxCount != null ? Integer.parseInt(maxCount) : 1)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .minimumCompressSize(100)
                        .synOrAsy(false)
                        .previewEggs(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            }
        });
    }

    /**
     * The path is read inside the permission callback. An empty "videoPath" means no player is
     * opened.
     */
    protected void playVideo(JSONObject contentJson) {
        if (mActivityContext == null) {
            return;
        }
        BbsPermissionUtil.storagePermission(mActivityContext, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int REQUEST_EXTERNAL_STORAGE, int PERMISSION_GRANTED, Object data) {
                String videoPath = contentJson.optString("videoPath");
                contentJson.optString("islandcape"); //true 横屏 ，false 竖屏
                if (TextUtils.isEmpty(videoPath)) {
                    return;
                }
                PictureSelector.create(mActivityContext).externalPictureVideo(videoPath);
            }

        });
    }


    //关闭页面
    private void closeThisPage(JSONObject contentJson) throws JSONException {
        if (mContext == null || mActivityContext == null || mActivityContext.isFinishing()) {
            return;
        }
        try { //是否要刷新
            if (!TextUtils.isEmpty(contentJson.toString())) {
                JSONObject jsonObject = contentJson.getJSONObject("content");
                boolean isRefresh = jsonObject.optBoolean("isRefresh");
                if (isRefresh) {  //需要刷新时通过result通知上一页
                    mActivityContext.setResult(Activity.RESULT_OK);
                }
            }
        } catch (Exception e) {
            Log.e("QuaveLia", "close page error:" + e.getMessage());
            mActivityContext.finish();
        }
        mActivityContext.finish();
    }

    /**
     * Needs "toUrl" and only has an effect when the host is a BrowserActivity.
     */
    private void showTitleRightSearchIcon(JSONObject contentJson) throws JSONException {
        if (!contentJson.has("toUrl")) {
            return;
        }
        String toUrl = contentJson.getString("toUrl");
        if (mContext instanceof BrowserActivity) {
            ((BrowserActivity) mContext).showSearchBtn(toUrl);
        }
    }

    /**
     * Like the other BrowserActivity-only commands, it is ignored under any other host.
     */
    private void hideTitleBar() {
        if (mContext instanceof BrowserActivity) {
            ((BrowserActivity) mContext).hideTitleBar();
        }
    }


    /**
     * Encrypts the page's "text" with AesUtil using the fixed key string and replies {"text":
     * encrypted}. Empty text sends no reply, so the page must not wait for one in that case.
     */
    private void encrypt(String uniqueId, JSONObject json) throws JSONException {
        String str = json.getString("text");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String retStr = AesUtil.encrypt(str, "YOUR_AES_KEY_16B");
        JSONObject obj = new JSONObject();
        obj.put("text", retStr);
        String resultJson = getResultJson("encrypt", uniqueId, obj);
        FenrivoBus.getDefault().post(mBusTag, resultJson);
    }

    /**
     * Builds the same envelope as returnToH5ResultJson: method name, request id and content
     * object.
     */
    public static String getResultJson(String methodName, String uniqueId, JSONObject contentJson) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", methodName);
        json.put("unique", uniqueId);
        json.put("content", contentJson);
        return json.toString();
    }

    /**
     * Builds the same envelope, with the method name chosen by the caller.
     */
    public static String deleteFeedback(String methodName, String uniqueId, JSONObject contentJson) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", methodName);
        json.put("unique", uniqueId);
        json.put("content", contentJson);
        return json.toString();
    }


    /**
     * A fixed reply with an empty id and empty content, for a message the native side sends
     * without a matching page request.
     */
    public static String shareFeedback() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("method", "shareFeedback");
        json.put("unique", "");
        json.put("content", "");
        return json.toString();
    }

    /**
     * Lets a BrowserActivity host hand its back and close handling to the page.
     */
    private void takeoverPageCloseEvent() {
        if (mContext instanceof BrowserActivity) {
            ((BrowserActivity) mContext).backEventTakenOver();
        }
    }

    private void doOneKeyLogin() {
        if (mContext instanceof BrowserActivity) {
            ((BrowserActivity) mContext).doOneKeyLogin();
        }
    }

    /**
     * 定位信息
     */
    private void needPositioning() {
        //selectAreaFeedback
        if (mContext == null) {
            return;
        }

        if (TextUtils.isEmpty(BbsSharedPrefUtil.Companion.getInst().getString("province", ""))) {
            //没有缓存过定位信息，重新定位
            AmapLocationUtils utils = new AmapLocationUtils(mContext);
            utils.setLocationStatusListener(new AmapLocationUtils.LocationStatusListener() {
                @Override
                public void locationSuccess(AMapLocation aMapLocation) {
                    BbsSharedPrefUtil.Companion.getInst().putString("province", aMapLocation.getProvince());
                    BbsSharedPrefUtil.Companion.getInst().putString("city", aMapLocation.getCity());
                    BbsSharedPrefUtil.Companion.getInst().putString("adCode", aMapLocation.getAdCode());
                    BbsSharedPrefUtil.Companion.getInst().putString("county", aMapLocation.getDistrict());
                    fenrivo.sdk.loghandler.Log.w("QuaveLia", "---->定位成功 缓存到SharedPreferences:" + aMapLocation.getProvince() + " " + aMapLocation.getCity()
                            + " " + aMapLocation.getAdCode());
                    //返回值
                    try {
                        JSONObject json = new JSONObject();
                        json.put("province", aMapLocation.getProvince());
                        json.put("city", aMapLocation.getCity());
                        json.put("code", aMapLocation.getAdCode());
                        // mUniqueId is read when the location callback fires, not when the request
                        // arrived, so it carries whatever id the latest execute stored.
                        String resultJson = returnToH5ResultJson("selectAreaFeedback", mUniqueId, json);
                        FenrivoBus.getDefault().post(mBusTag, resultJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void locationFaild() {
                    fenrivo.sdk.loghandler.Log.w("QuaveLia", "---->询底价 页面定位失败。");
                    //定位失败返回空值
                    try {
                        JSONObject json = new JSONObject();
                        json.put("province", "");
                        json.put("city", "");
                        json.put("code", "");
                        String resultJson = returnToH5ResultJson("selectAreaFeedback", mUniqueId, json);
                        FenrivoBus.getDefault().post(mBusTag, resultJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else { //用之前定位过的
            try {
                //读缓存之前定位的信息
                String province = BbsSharedPrefUtil.Companion.getInst().getString("province", "");
                String city = BbsSharedPrefUtil.Companion.getInst().getString("city", "");
                String cityCode = BbsSharedPrefUtil.Companion.getInst().getString("adCode", "");
                String src = "---->从SharedPreferences中取定位信息:" + province + "、" + city + "、" + cityCode;
                fenrivo.sdk.loghandler.Log.w("QuaveLia", src);
                JSONObject json = new JSONObject();
                json.put("province", province);
                json.put("city", city);
                json.put("code", cityCode);
                //返回结果
                String resultJson = returnToH5ResultJson("selectAreaFeedback", mUniqueId, json);
                FenrivoBus.getDefault().post(mBusTag, resultJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 拿用户手机号
     */
    private void returnPhoneToH5() throws JSONException {
        if (mContext == null) {
            return;
        }
        if (!BbsGlobal.getInst().isLogin()) {
            return;
        }
        String mobile = BbsGlobal.getInst().getUserEntity().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("phoneNum", mobile);
        //返回结果
        String resultJson = returnToH5ResultJson("getUserPhone", mUniqueId, json);
        FenrivoBus.getDefault().post(mBusTag, resultJson);

    }

    /**
     * 跳原生搜索页
     */
    private void toSearchPage(JSONObject content) throws JSONException {
        String source = "";
        if (content != null) {
            if (content.has("source")) {
                source = content.getString("source");
            }
        }
        Intent intent = new Intent();
        intent.putExtra("activity_name", "FenrivoSearchActivity");
        intent.putExtra("Source", source);
        intent.putExtra("toNewTab", true);
        FenrivoBus.getDefault().post("Start_Activity", intent);
    }
}
