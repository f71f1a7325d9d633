/*
 * Builds Intents that open the app's screens in three ways: deep-link Uris under the cehomeapps
 * scheme, whose url parameter is Base64 then percent-encoded; bare action strings with
 * FLAG_ACTIVITY_NEW_TASK for native screens; and flutterNavigation, which merges shared login,
 * location and device fields with per-screen parameters into one JSON string and passes it with a
 * route name to BbsFlutterActivity. The common fields come from the BbsGlobal singleton and from
 * default SharedPreferences under the AmapLocationUtils latitude and longitude keys. Most methods
 * only return an Intent for the caller to start; jumpNewsDetail starts one itself and gotoWXYH
 * sends a request to WeChat instead.
 */
package com.fenrivo.cehomemodel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import android.util.Base64;
import fenrivo.sdk.utils.VersionUtils;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.widget.BbsFlutterActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRouteUtils {

    /**
     * Route names that flutterNavigation puts in front of the data query, so THREAD yields a route
     * extra beginning with threadDetail?data= .
     */
    public final static String FEEDBACK = "feedBack"; //反馈列表页
    public final static String TOPIC = "topicsDetail"; //话题列表页
    public final static String QUESTION = "mutualAidDetail"; //互助详情页面
    public final static String QUESTION_REPLY = "mutualAidReplyDetail"; //互助列表页面
    public final static String MOMENTDETAIL = "momentDetail"; //拍友圈详情
    public final static String THREAD = "threadDetail"; //帖子
    public final static String REPLY = "replyDetail"; //回复详情
    public final static String NEWS = "newsList"; //车讯列表页
    public final static String NEWSDETAIL = "newsDetail"; //文章页

    /**
     * 跳转浏览器界面
     *
     * @param title
     * @param url
     */
    public static Intent jumpBrowserActivity(String title, String url,String from) {
        // url is Base64-encoded and title is percent-encoded, so their '?', '&' and '#' cannot split
        // this query; from is inserted as given, and a null becomes the text "null".
        Uri uri = Uri.parse("cehomeapps://public/browser_detail?title=" + Uri.encode(title) + "&url=" + base64EncodeToString(url)+"&from="+from+"&isswipe=true");
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * 外网页跳转
     * @param title 标题名
     * @param url 连接地址
     * @param type
     * @param jumpForm
     * @return
     */
    public static Intent jumpNewsBrowser(String title, String url,String type,String jumpForm) {
        String isSwipe = "&isswipe=true";
        // An empty or null title becomes an empty title parameter instead of the text null.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        // Unlike title, newType and jumpForm are concatenated unencoded, so a null value appears
        // as the text null and an '&' in either would start a new parameter.
        Uri uri = Uri.parse("cehomeapps://news/new_detail?title=" + Uri.encode(title) + "&url=" + base64EncodeToString(url)+"&newType="+type+"&jumpForm="+jumpForm+isSwipe);
        return new Intent(Intent.ACTION_VIEW, uri);
    }
    /**
     * 跳转浏览器界面
     *
     * @param title
     * @param url
     */
    public static Intent jumpNewsBrowser(String title, String url) {
       // Passing null for both leaves newType=null and jumpForm=null in the query as literal text.
       return  jumpNewsBrowser(title,url,null,null);
    }

    /**
     * 车讯外网跳转
     */
    public static void jumpNewsDetail(Context context, String infoTitle, String newsId, String infotype) {
        // If StringUtil.isNull reports either the id or the type, the home screen opens instead of
        // a news page.
        if (StringUtil.isNull(newsId) || StringUtil.isNull(infotype)) {
            context.startActivity(ActivityRouteUtils.startHomeactivity());
            return;
        }
        String url;
        // Only the exact value N picks the article page; any other type picks the video page, and
        // newsId is appended unencoded.
        if ("N".equals(infotype)) {//表示内部普通资讯
            url = "https://forum.example/h5/news/artDetail.html?newsId=" + newsId;
        } else {//表示内部视频资讯
            url = "https://forum.example/h5/news/videoDetail.html?newsId=" + newsId;
        }

        // The page url is Base64-encoded inside jumpNewsBrowser's deep link, so its own '?' and
        // '=' cannot mix with that query.
        context.startActivity(ActivityRouteUtils.jumpNewsBrowser(infoTitle, url));
    }

    private static String base64EncodeToString(String content) {
        // content must be non-null, or getBytes throws; UTF-8 keeps the bytes the same whatever
        // the device's default charset. The result goes into a query, so it has no line breaks
        // and its '+', '/' and '=' are percent-encoded.
        String base64Result = Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return Uri.encode(base64Result);
    }

    /**
     * This and the next two builders address screens only by an action string, so the target is
     * whichever activity declares that action; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
     * start them.
     */
    public static Intent startHomeactivity() {
        Intent intent = new Intent("com.fenrivo.homeActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent startBbsPublishActivity() {
        Intent intent = new Intent("BbsPublishActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent startQAPublishActivity() {
        Intent intent = new Intent("QAPublishActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 跳转发布短视频界面
     *
     * @param videoPath
     * @param vedio_thumb
     * @param tid
     * @param type
     * @return
     */
    public static Intent jumptoPostVideoActivity(String videoPath, String vedio_thumb, String tid, int type) {
        // Extra keys, including the spelling video_thumail, must match what the receiving screen
        // reads; renaming one here loses that value without any error.
        Intent intent = new Intent("PostVideoActivity");
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("video_thumail", vedio_thumb);
        intent.putExtra("video_tid", tid);
        intent.putExtra("video_type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 到话题页
     *
     * @param tagString 话题内容
     * @return
     */
    public static Intent jumptoBbsTagListActivity(String tagId, String tagString, Integer type, String style) {
        Intent intent = new Intent("BbsTagListActivity");
        intent.putExtra("tagid", tagId);
        intent.putExtra("tag_name", tagString);
        intent.putExtra("tag_type", type);
        intent.putExtra("tag_style", style);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 获取到视频播放页面
     *
     * @return
     */
    public static Intent jumptoBbsVideoPlayActivityy(Context mContext, int position, ArrayList<BbsMiniVideoListEntity> list) {
        Intent intent = new Intent("BbsVideoPlayActivity");
        // Position and list travel in a Bundle; the list is serialized when the Intent is
        // delivered, so every entity in it must be serializable.
        Bundle bundle = new Bundle();
        bundle.putInt("VideoPosition", position);
        bundle.putSerializable("VideoListKey", list);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Asks WeChat to open the release build of the mini program identified by wxOriginId at the
     * path wxGoodsLink; nothing is returned to the caller.
     */
    public static void gotoWXYH(Context mContext, String wxOriginId, String wxGoodsLink) {
        IWXAPI wechatApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = wxOriginId; // 填小程序原始id
        req.path = wxGoodsLink;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        //可选打开 开发版，体验版和正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wechatApi.sendReq(req);
    }

    /**
     * Collects the fields every Flutter route receives. Login state is read once, and each user
     * field is filled only when logged in and otherwise set to an empty string, so all keys are
     * always present. Coordinates are the strings stored in default preferences, or empty when
     * none were saved.
     */
    private static JSONObject getCommonJsonData(Context context) throws JSONException {
        JSONObject json = new JSONObject();
        boolean isLogin = BbsGlobal.getInst().isLogin();
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String longitude = mSharedPreferences.getString(AmapLocationUtils.SP_KEY_LON, "");
        String latitude = mSharedPreferences.getString(AmapLocationUtils.SP_KEY_LAT, "");//纬度
        // isLogin is the string true or false, not a JSON boolean, while Dev further down is a
        // real boolean.
        json.put("isLogin", isLogin ? "true" : "false");
        json.put("mobile", isLogin ? BbsGlobal.getInst().getUserEntity().getMobile() : "");
        json.put("euid", isLogin ? BbsGlobal.getInst().getUserEntity().getEuid() : "");
        json.put("uid", isLogin ? BbsGlobal.getInst().getUserEntity().getUid() : "");
        json.put("userName", isLogin ? BbsGlobal.getInst().getUserEntity().getUserName() : "");
        json.put("avatar", isLogin ? BbsGlobal.getInst().getUserEntity().getAvatar() : "");
        json.put("davColor", isLogin ? BbsGlobal.getInst().getUserEntity().getDavColor() : "");
        json.put("davImg", isLogin ? BbsGlobal.getInst().getUserEntity().getDavImg() : "");
        json.put("davName", isLogin ? BbsGlobal.getInst().getUserEntity().getDavName() : "");
        json.put("bbsToken", isLogin ? BbsGlobal.getInst().getUserEntity().getBbsToken() : "");
        json.put("longitude", longitude);
        json.put("latitude", latitude);
        json.put("client", "android");
        // The version code is sent as a string, so 57 becomes the text 57.
        json.put("version", "" + VersionUtils.getAppVersionCode(context));
        json.put("source", "fenrivo");
        json.put("UDID", BbsGlobal.getInst().getUDID());
        json.put("Dev", false);


        return json;
    }

    /**
     * An ask type opens the question page with no editPost; any other type, including null since
     * TextUtils.equals accepts null, opens the thread page with pid sent as its url field.
     */
    public static Intent build(Context context, String type, String tid, String pid) {
        if(TextUtils.equals(type,"ask")){
            return ActivityRouteUtils.buildQuestionPageIntent(context, tid, "");
        }else{
            return ActivityRouteUtils.buildIntent(context, tid, pid);
        }
    }

    /**
     * Same split for replies: ask picks the assistance reply route, anything else the thread reply
     * route; both send tid and pid.
     */
    public static Intent buildReply(Context context,String type,String tid, String pid) {
        if(TextUtils.equals(type,"ask")){
            return ActivityRouteUtils.buildAssistReplyIntent(context, tid, pid);
        }else{
            return ActivityRouteUtils.buildReplyIntent(context, tid, pid);
        }
    }

    /**
     * Shortcut with empty pid and editPost values; the String overloads all end in the
     * four-argument version below.
     */
    public static Intent buildIntent(Context context, String tid) {
        return buildIntent(context, tid, "", "");
    }

    /**
     * 跳转进入帖子详情...
     *
     * @param context
     * @param tid
     */
    public static Intent buildIntent(Context context, String tid, String pid) {
        return buildIntent(context, tid, pid, "");
    }


    /**
     * 跳转进入帖子详情...
     *
     * @param context
     * @param tid
     */
    public static Intent buildIntent(Context context, String tid, String pid, String isSendPost) {
        // 帖子
        HashMap<String, String> data = new HashMap<>();
        data.put("tid", tid);
        // pid travels under the key url, not pid, so the thread screen reads it from there.
        data.put("url", pid);
        data.put("editPost", isSendPost);
        // isswipe is the string true, like every value here, because the map holds only Strings.
        data.put("isswipe","true");

       return flutterNavigation(context, THREAD, data);
    }


    /**
     * Variant that sends the flag as issendpost with the text true or false instead of editPost; a
     * null isSendPost throws NullPointerException on toString.
     */
    public static Intent buildIntent(Context context, String tid, String pid, Boolean isSendPost) {
        // 帖子
        HashMap<String, String> data = new HashMap<>();
        data.put("tid", tid);
        data.put("url", pid);
        data.put("issendpost", isSendPost.toString());
        data.put("isswipe","true");

        return flutterNavigation(context, THREAD, data);

    }



    /**
     * 跳转到回复详情...
     *
     * @param context
     * @param tid 主贴id
     * @param pid 回复id
     */
    public static Intent buildReplyIntent(Context context, String tid, String pid) {
        HashMap<String, String> data = new HashMap<>();
        data.put("tid", tid);
        data.put("pid", pid);

        return flutterNavigation(context, REPLY, data);
    }

    /**
     * 跳转到回复详情...
     *
     * @param context
     * @param tid     主贴id
     * @param pid     回复id
     */
    public static Intent buildAssistReplyIntent(Context context, String tid, String pid) {
        HashMap<String, String> data = new HashMap<>();
        data.put("tid", tid);
        data.put("pid", pid);
        return flutterNavigation(context, QUESTION_REPLY, data);
    }


    /**
     * 进入反馈列表页...
     *
     * @param context
     */
    public static Intent buildFeedbackIntent(Context context) {
        // An empty map means the feedback route receives only the common fields.
        return flutterNavigation(context, FEEDBACK, new HashMap<>());
    }

    /**
     * 跳到话题页
     * @param context
     * @param id 话题id
     */
    public static Intent buildTopicPageIntent(Context context, String id){
        HashMap<String, String> data = new HashMap<>();
        data.put("id", id);

        return flutterNavigation(context, TOPIC, data);
    }


    /**
     * 互助详情
     *
     * @param context
     * @param tid
     * @param postsTitle 非空时作为 editPost 传递
     */
    public static Intent buildQuestionPageIntent(Context context, String tid, String postsTitle) {
        HashMap<String, String> data = new HashMap<>();
        data.put("tid", tid);

        // editPost is added only for a non-empty title, so null and empty both leave the key out
        // rather than sending an empty value.
        if (!TextUtils.isEmpty(postsTitle)) {
            data.put("editPost", postsTitle);
        }
        return flutterNavigation(context, QUESTION, data);
    }


    /**
     * 进入车讯列表
     */
    public static Intent buildNewsIntent(Context context) {
        HashMap<String, String> data = new HashMap<>();
        return flutterNavigation(context, ActivityRouteUtils.NEWS, data);
    }

    /**
     * 进入车讯文章页
     */
    public static Intent buildNewsDetailIntent(Context context,String title,String type,String id) {
        HashMap<String, String> data = new HashMap<>();
        data.put("id", id);
        // N maps to 1 and any other type, including null, to 3; the title is carried under the key
        // url.
        data.put("type", "N".equals(type) ? "1" : "3");
        data.put("url", title);
        return flutterNavigation(context, ActivityRouteUtils.NEWSDETAIL, data);
    }

    /**
     * 拍友圈详情
     * @param context
     * @param momentId
     * @return
     */
    public static Intent buildMomentIntent(Context context, String momentId){
        // Fixed empty url and editPost keep the same keys as the overload below that supplies post
        // text.
        HashMap<String, String> data = new HashMap<>();
        data.put("tid", momentId);
        data.put("url", "");
        data.put("editPost", "");
        data.put("isswipe","true");

        return flutterNavigation(context, MOMENTDETAIL, data);
    }

    /**
     * 拍友圈详情
     * @param context
     * @param momentId
     * @param postText
     * @return
     */
    public static Intent buildMomentIntent(Context context, String momentId, String postText){
        HashMap<String, String> data = new HashMap<>();
        data.put("tid", momentId);
        data.put("url", "");
        data.put("editPost", postText);
        data.put("isswipe","true");

        return flutterNavigation(context, MOMENTDETAIL, data);
    }

    /**
     * Returns an Intent for BbsFlutterActivity whose route extra is the route name, then ?data=,
     * then the merged JSON. Example: THREAD with tid 12 gives
     * threadDetail?data={...,"tid":"12",...}. If building the common data fails, a toast appears
     * and an empty Intent with no target is returned, so callers always get a non-null Intent.
     */
    public static Intent flutterNavigation(Context context, String route, HashMap extension) {

        Intent intent = new Intent();

        try {
            JSONObject common = getCommonJsonData(context);

            if (common == null) {
                BbsToast.showToast((Activity)context,"公共参数获取出错");
                return intent;
            }
            // 把上下两个参数合并
            if (extension != null) {
                Iterator<String> extensionData = extension.keySet().iterator();
                while (extensionData.hasNext()){
                    String key = extensionData.next();
                    // Per-route values are put after the common ones, so a key present in both
                    // takes the per-route value.
                    common.put(key, extension.get(key));
                }
            }
            String originDataString = common.toString();

            intent = new Intent(context, BbsFlutterActivity.class);
            // The JSON is appended without encoding, so the receiving side must split at the first
            // ?data= to recover it.
            intent.putExtra("route",route + "?data=" + originDataString);
        } catch (JSONException e) {
            e.printStackTrace();
            BbsToast.showToast((Activity)context,"公共参数获取出错");
            return intent;
        }

        return intent;
    }
}
