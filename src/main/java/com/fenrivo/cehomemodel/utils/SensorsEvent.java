/*
 * Static helpers that turn screen views and user actions in the app into Sensors Analytics events.
 * Most methods build a fresh JSONObject from fixed strings and their arguments, then pass it to
 * SensorsDataAPI.sharedInstance(context). The object goes either to track under a named event or
 * to trackViewScreen as a page view. The class keeps no state, so calls are independent and need
 * no order; the SDK singleton is the only thing they share. Most bodies print and swallow any
 * exception, some catch only JSONException, and a few have no try block at all.
 */
package com.fenrivo.cehomemodel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No constructor is declared, so Java supplies a public no-arg one, though every method is static
 * and none needs an instance.
 */
public class SensorsEvent {

    /**
     * 注册事件
     *
     * @param context
     * @param mobile
     */
    public static void register(Context context, String mobile) {
        // The try covers both building the properties and the track call, so any exception from
        // either is printed and swallowed and the caller never learns the sign-up event was not
        // sent.
        try {
            JSONObject properties = new JSONObject();
            // With Android's org.json, putting a null value removes the key rather than storing
            // JSON null, so a null mobile produces a "signUp" event with no user_phone property at
            // all.
            properties.put("user_phone", mobile);
            // sharedInstance is looked up on every call instead of being held in a field; event
            // names and keys are case-sensitive strings, so changing either one records a
            // different event or property.
            SensorsDataAPI.sharedInstance(context).track("signUp", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录相关
     *
     * @param context
     * @param login
     */
    public static void loginEvent(Context context, String login) {
        try {
            JSONObject properties = new JSONObject();
            // loginType carries whatever string the caller passes, unchecked; a null login simply
            // leaves the key out of the event.
            properties.put("loginType", login);
            // Recorded as "login", which is a separate event from the "login_click" that
            // loginBtnClick sends, so the two methods feed two different events.
            SensorsDataAPI.sharedInstance(context).track("login", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录页面点击
     *
     * @param context
     * @param btnNmae
     */
    public static void loginBtnClick(Context context,String btnNmae) {
        try {
            JSONObject properties = new JSONObject();
            // The parameter spelling btnNmae is only a local name; what reaches the SDK is the key
            // "button_name", the same key many click events below use.
            properties.put("button_name", btnNmae);
            SensorsDataAPI.sharedInstance(context).track("login_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享
     *
     * @param context
     * @param time
     * @param threadTitle
     * @param threadID
     * @param shareTo
     * @param pageName
     */
    public static void shareEvent(Context context, String time, String threadTitle,
                                  String threadID, String shareTo,String pageName) {
        // Supplies the event name "share" and forwards everything else, so this overload and the
        // seven-argument one build the same property set and differ only in the event name.
        shareEvent(context,time,threadTitle,threadID,shareTo,"share",pageName);
    }
    /**
     * 分享
     * @param context
     * @param time
     * @param threadTitle
     * @param threadID
     * @param shareTo
     * @param eventName
     * @param pageName
     */
    public static void shareEvent(Context context, String time, String threadTitle,
                                  String threadID, String shareTo,String eventName,String pageName) {
        try {
            JSONObject properties = new JSONObject();
            // page_name is added only when pageName is neither null nor empty; with pageName ""
            // the event carries just the four thread properties, so page_name cannot be assumed
            // present.
            if(!TextUtils.isEmpty(pageName)){
                properties.put("page_name", pageName);
            }
            // These four are put unconditionally, but a null argument still drops its key because
            // put with a null value removes the mapping.
            properties.put("publishDate", time);
            properties.put("threadTitle", threadTitle);
            properties.put("threadID", threadID);
            properties.put("shareTo", shareTo);
            // The event name comes from the caller here, so the same property layout can be
            // recorded as "share" through the short overload or under any other name a caller
            // passes.
            SensorsDataAPI.sharedInstance(context).track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * @param context
     * @param time
     * @param threadTitle
     * @param threadID
     */
    public static void replyEvent(Context context, String time, String threadTitle,
                                  String threadID) {
        // Only JSONException is caught in this method, so an unchecked exception thrown by the SDK
        // call is not caught and reaches the caller, unlike the methods here that catch Exception.
        try {
            JSONObject properties = new JSONObject();
            // publishDate, threadTitle and threadID are the same keys that likeEvent, postEvent
            // and shareEvent use, so all four events describe a thread with one layout.
            properties.put("publishDate", time);
            properties.put("threadTitle", threadTitle);
            properties.put("threadID", threadID);
            // Thread replies are recorded as "reply"; article replies go to "news_reply" in
            // infoReplyEvent with newsTitle and newsID keys instead.
            SensorsDataAPI.sharedInstance(context).track("reply", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点赞事件
     *
     * @param context
     * @param time
     * @param threadTitle
     * @param threadID
     */
    public static void likeEvent(Context context, String time, String threadTitle,
                                 String threadID) {
        // Same body shape as replyEvent, with only the event name changed, so the two events
        // differ only in that name.
        try {
            JSONObject properties = new JSONObject();
            properties.put("publishDate", time);
            properties.put("threadTitle", threadTitle);
            properties.put("threadID", threadID);
            // The event name is "threadUpvote" rather than a name built from the method name;
            // anything reading these events has to use this exact string.
            SensorsDataAPI.sharedInstance(context).track("threadUpvote", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发帖相关
     *
     * @param context
     * @param time
     * @param threadTitle
     * @param threadID
     */
    public static void postEvent(Context context, String time, String threadTitle,
                                 String threadID, String forumID) {
        // Takes one more argument than replyEvent and likeEvent; the forumID parameter has no
        // Javadoc entry, but it is sent like the others.
        try {
            JSONObject properties = new JSONObject();
            properties.put("publishDate", time);
            properties.put("threadTitle", threadTitle);
            properties.put("threadID", threadID);
            // forumID is the only key the post event adds beyond the reply and upvote set; a null
            // forumID leaves the event identical in shape to a reply.
            properties.put("forumID", forumID);
            SensorsDataAPI.sharedInstance(context).track("post", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 发帖按钮点击
     *
     * @param context
     */
    public static void postBtnEvent(Context context) {
        // Uses the track overload without properties and has no try block; "click_post_button" is
        // also sent with properties by firstPostClickEvent, secondPostClickEvent and
        // postbuttonEvent, so records from this call are the ones with no button_name.
        SensorsDataAPI.sharedInstance(context).track("click_post_button");
    }

    /**
     * 论坛--我的模块--首页
     *
     * @param context
     */
    public static void bbsUserCenterHome(Context context) {
        // Page-view methods from here on follow one pattern: two preset keys filled with a literal
        // page name, then trackViewScreen.
        try {
            JSONObject properties = new JSONObject();
            // Both preset keys get the same literal here; a few methods below give them different
            // values, so filtering on one key may not match the other.
            properties.put("$title", "我的");
            properties.put("$screen_name", "我的");
            // The url argument is null; the page is described only through the properties built
            // above.
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 我的--个人信息
     *
     * @param context
     */
    public static void userInfoScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Page names use hyphen-joined path segments; every page of this section starts with
            // "我的-", so a prefix match on $screen_name gathers them.
            properties.put("$title", "我的-个人信息");
            properties.put("$screen_name", "我的-个人信息");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的--我的发布--帖子
     *
     * @param context
     */
    public static void myPublishScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Differs from myIRepliedFragmentScreenEvent only in the last segment, 帖子 versus 回帖,
            // which is how the two tabs are told apart.
            properties.put("$title", "我的-我的发布-帖子");
            properties.put("$screen_name", "我的-我的发布-帖子");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的--我的发布--回帖
     *
     * @param context
     */
    public static void myIRepliedFragmentScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Posts and replies under 我的发布 share the "我的-我的发布-" prefix; only the final segment
            // separates them.
            properties.put("$title", "我的-我的发布-回帖");
            properties.put("$screen_name", "我的-我的发布-回帖");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的--我的收藏--帖子
     *
     * @param context
     */
    public static void myFavorFragmentScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The favourites tab uses the "我的-我的收藏-" prefix, which the job and Q&A favourite pages
            // further down reuse.
            properties.put("$title", "我的-我的收藏-帖子");
            properties.put("$screen_name", "我的-我的收藏-帖子");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的--回帖消息
     *
     * @param context
     */
    public static void myMessageScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Reply messages and system messages, in the next method, share "我的-" but nothing
            // deeper, so each is its own page name.
            properties.put("$title", "我的-回帖消息");
            properties.put("$screen_name", "我的-回帖消息");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的--系统消息
     *
     * @param context
     */
    public static void mySysMessageScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Fixed literal; nothing from the caller reaches this event.
            properties.put("$title", "我的-系统消息");
            properties.put("$screen_name", "我的-系统消息");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的--意见反馈
     *
     * @param context
     */
    public static void feedBackScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same two-key layout as the other 我的 pages; only the literal changes.
            properties.put("$title", "我的-意见反馈");
            properties.put("$screen_name", "我的-意见反馈");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的--关于铁甲
     *
     * @param context
     */
    public static void aboutScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The page name is a plain literal, so changing the text here starts a new page name
            // in the data instead of renaming the old one.
            properties.put("$title", "我的-关于铁甲");
            properties.put("$screen_name", "我的-关于铁甲");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 密码登录
     * @param context
     */
    public static void pwdLoginScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Login and registration screens use bare names without a section prefix, unlike the
            // 我的 pages.
            properties.put("$title", "密码登录");
            properties.put("$screen_name", "密码登录");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证码登录/注册
     * @param context
     */
    public static void mobileLoginScreenEvent(Context context,String title){
        try {
            JSONObject properties = new JSONObject();
            // The caller-supplied title goes into both keys; a null title leaves both out, so the
            // page view is sent with no name at all.
            properties.put("$title", title);
            properties.put("$screen_name", title);
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fixed-name page view as pwdLoginScreenEvent, with the name 注册; mobileLoginScreenEvent
     * can also record 注册 if a caller passes that title.
     */
    public static void registerScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", "注册");
            properties.put("$screen_name", "注册");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 忘记密码
     * @param context
     */
    public static void forgetPwdScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Fixed page name with no section prefix, like the other login-flow screens.
            properties.put("$title", "忘记密码");
            properties.put("$screen_name", "忘记密码");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发帖
     * @param context
     */
    public static void postScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // The post-editor page view; the post itself is recorded separately by postEvent as a
            // "post" event with thread properties.
            properties.put("$title", "发帖");
            properties.put("$screen_name", "发帖");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 帖子最终页
     * @param context
     */
    public static void threadDetailScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // The thread detail page is recorded only by this fixed name; no thread id or title is
            // attached, so views of different threads cannot be told apart from this event.
            properties.put("$title", "帖子最终页");
            properties.put("$screen_name", "帖子最终页");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 论坛首页--最新帖子
     * @param context
     */
    public static void newThreadByHomeScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Only the bare section name 论坛 is recorded, with no tab segment, while other forum
            // tabs below add one after a hyphen.
            properties.put("$title", "论坛");
            properties.put("$screen_name", "论坛");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 论坛首页--论坛板块
     * @param context
     */
    public static void fourmListByHomeScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Sub-pages of the forum home add one segment after "论坛-"; this one is the board list.
            properties.put("$title", "论坛-论坛版块");
            properties.put("$screen_name", "论坛-论坛版块");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 论坛首页--论坛-精选贴子
     * @param context
     */
    public static void jingXuanByHomeScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Literal page name for the featured-threads tab, under the same "论坛-" prefix.
            properties.put("$title", "论坛-精选帖子");
            properties.put("$screen_name", "论坛-精选帖子");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 论坛首页--论坛-详情页-最新回复
     * @param context
     * @param fourmName
     */
    public static void latestReplyListScreenEvent(Context context,String fourmName){
        try {
            JSONObject properties = new JSONObject();
            // The board name sits in the middle: fourmName "A" gives "论坛-论坛版块-A-最新回复"; a null
            // fourmName becomes the text "null" there, because string concatenation turns null
            // into "null".
            properties.put("$title", "论坛-论坛版块-"+fourmName+"-最新回复");
            properties.put("$screen_name", "论坛-论坛版块-"+fourmName+"-最新回复");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 论坛首页--论坛-详情页-最新发布
     * @param context
     * @param fourmName
     */
    public static void latestPublishlistScreenEvent(Context context,String fourmName){
        try {
            JSONObject properties = new JSONObject();
            // Same layout as the previous method with suffix 最新发布; for one board the two events
            // differ only in their last segment.
            properties.put("$title", "论坛-论坛版块-"+fourmName+"-最新发布");
            properties.put("$screen_name", "论坛-论坛版块-"+fourmName+"-最新发布");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * 论坛首页--论坛-十大热帖
     * @param context
     */
    public static void topTenThreadScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Literal name under the "论坛-" prefix; no thread data is attached.
            properties.put("$title", "论坛-十大热帖");
            properties.put("$screen_name", "论坛-十大热帖");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 论坛首页--论坛-最新发布
     * @param context
     */
    public static void lastNewThreadScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // "论坛-最新发布" has no board segment, so it does not collide with "论坛-论坛版块-X-最新发布" from
            // latestPublishlistScreenEvent.
            properties.put("$title", "论坛-最新发布");
            properties.put("$screen_name", "论坛-最新发布");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 资讯-文章Fragment
     * @param context
     */
    public static void aritcleFragmentScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Here $title and $screen_name differ, "资讯文章页面" against "资讯-文章", so a query on one key
            // does not find the other value.
            properties.put("$title", "资讯文章页面");
            properties.put("$screen_name", "资讯-文章");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 资讯-视频Fragment
     * @param context
     */
    public static void videoFragmentScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Same split between title and screen name as the article tab, with 视频 in place of 文章.
            properties.put("$title", "资讯视频页面");
            properties.put("$screen_name", "资讯-视频");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 资讯-文章内容-详情页
     * @param context
     */
    public static void arictleBrowserScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Article detail uses one value for both keys, unlike the article list tab above.
            properties.put("$title", "文章详情页");
            properties.put("$screen_name", "文章详情页");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 资讯-视频内容-详情页
     * @param context
     */
    public static void videoBrowserScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Same two-key layout as the article detail page, with 视频 in place of 文章.
            properties.put("$title", "视频详情页");
            properties.put("$screen_name", "视频详情页");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 论坛签到
     * @param context
     */
    public static void signInScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Title and screen name differ again: the title ends in 界面 and the screen name does
            // not.
            properties.put("$title", "我的-签到界面");
            properties.put("$screen_name", "我的-签到");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 资讯-回复
     * @param context
     * @param time
     * @param title
     * @param infoId
     */
    public static void infoReplyEvent(Context context, String time, String title, String infoId){
        try {
            JSONObject properties = new JSONObject();
            // News events use newsTitle and newsID rather than the thread keys, while keeping
            // publishDate from the thread events.
            properties.put("publishDate", time);
            properties.put("newsTitle", title);
            properties.put("newsID", infoId);
            SensorsDataAPI.sharedInstance(context).track("news_reply", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 资讯分享
     * @param context
     * @param time
     * @param title
     * @param id
     * @param shareTo
     */
    public static void infoShare(Context context, String time, String title, String id, String shareTo){
        try {
            JSONObject properties = new JSONObject();
            properties.put("publishDate", time);
            properties.put("newsTitle", title);
            // shareTo has the same key and meaning as in the thread share event; the id goes under
            // newsID.
            properties.put("newsID", id);
            properties.put("shareTo", shareTo);
            // Article shares are their own "news_share" event and never pass through shareEvent.
            SensorsDataAPI.sharedInstance(context).track("news_share", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 抽奖事件
     *
     * @param context
     * @param action
     */
    public static void choujiangEvent(Context context, String action) {
        try {
            JSONObject properties = new JSONObject();
            // The key is lowercase "action"; JSON keys are case-sensitive, so it is a different
            // property from the "Action" used by the Category/Action events below.
            properties.put("action", action);
            SensorsDataAPI.sharedInstance(context).track("click_choujiang", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 发现模块 产品库
     * @param context
     */
    public static void productsHomeScreenEvent(Context context) {

        try {
            JSONObject properties = new JSONObject();
            // Page name 找设备 with no section prefix, although the Javadoc places it under 发现.
            properties.put("$title", "找设备");
            properties.put("$screen_name", "找设备");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 我的--故障代码查询
     *
     * @param context
     */
    public static void myCodeScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The 我的 tool pages below follow the same "我的-" plus tool-name form.
            properties.put("$title", "我的-故障代码查询");
            properties.put("$screen_name", "我的-故障代码查询");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的--年份查询
     *
     * @param context
     */
    public static void myYearScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Literal page name; nothing from the caller is added.
            properties.put("$title", "我的-年份查询");
            properties.put("$screen_name", "我的-年份查询");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的--二手机估价
     *
     * @param context
     */
    public static void myZalneVoPriceScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Literal page name under the "我的-" prefix.
            properties.put("$title", "我的-二手机估价");
            properties.put("$screen_name", "我的-二手机估价");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的--附近的维修店
     *
     * @param context
     */
    public static void myMaintanceScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Literal page name under the "我的-" prefix.
            properties.put("$title", "我的-附近的维修店");
            properties.put("$screen_name", "我的-附近的维修店");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * h5询价
     *
     * @param context
     * @param page_place
     * @param category
     * @param second_category
     * @param brand
     * @param model
     * @param outDateHourUseed
     * @param paking_place
     * @param price
     * @param eq_id
     */
    public static void bargainByH5Event(Context context, String
            page_place, String category, String second_category, String brand, String model, String outDateHourUseed,
                                        String paking_place, String price, String eq_id) {
        // Catches Exception rather than JSONException, so any failure from the SDK call is
        // swallowed too.
        try {
            JSONObject properties = new JSONObject();
            // All nine values are strings put as given, so price and the usage figure are sent as
            // text, not numbers; any null one is left out.
            properties.put("page_place", page_place);
            properties.put("category", category);
            properties.put("second_category", second_category);
            properties.put("brand", brand);
            properties.put("model", model);
            // The key here is outDateHourUseed, while bargainByNativeEvent uses outdate_hoursused,
            // so the two enquiry paths record this value under different property names.
            properties.put("outDateHourUseed", outDateHourUseed);
            properties.put("paking_place", paking_place);
            properties.put("price", price);
            properties.put("eq_id", eq_id);
            // The H5 path records "click_phone_button" and the native path records
            // "phone_popup_call"; the event name is what separates the two.
            SensorsDataAPI.sharedInstance(context).track("click_phone_button", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 原生询价
     *
     * @param context
     * @param phone_number
     * @param page_place
     * @param category
     * @param second_category
     * @param brand
     * @param model
     * @param outdate_hoursused
     * @param paking_place
     * @param price
     * @param eq_id
     */
    public static void bargainByNativeEvent(Context context, String
            phone_number, String page_place, String category, String second_category, String brand, String model, String outdate_hoursused,
                                            String paking_place, String price, String eq_id) {
        try {
            JSONObject properties = new JSONObject();
            // phone_number is the one property the native enquiry adds over the H5 one; the other
            // keys match except for the usage-hours key.
            properties.put("phone_number", phone_number);
            properties.put("page_place", page_place);
            properties.put("category", category);
            properties.put("second_category", second_category);
            properties.put("brand", brand);
            properties.put("model", model);
            properties.put("outdate_hoursused", outdate_hoursused);
            properties.put("paking_place", paking_place);
            properties.put("price", price);
            properties.put("eq_id", eq_id);
            // Sent as "phone_popup_call" with the property set built above.
            SensorsDataAPI.sharedInstance(context).track("phone_popup_call", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 影响力榜
     *
     * @param context
     */
    public static void uvRankScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The overall ranking and the personal ranking, next, are two separate literal page
            // names.
            properties.put("$title", "影响力榜");
            properties.put("$screen_name", "影响力榜");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的排行榜
     *
     * @param context
     */
    public static void myUvRankScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Literal page name; the user's own rank is not attached.
            properties.put("$title", "我的排行");
            properties.put("$screen_name", "我的排行");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 发现模块 铁甲礼盒
     * @param context
     */
    public static void tieJialiHeScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Literal page name; the 发现 grouping in the Javadoc is not part of the recorded name.
            properties.put("$title", "铁甲礼盒");
            properties.put("$screen_name", "铁甲礼盒");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 二手机
     * @param context
     */
    public static void erShouJiEvent(Context context) {
        // This page view catches Exception rather than JSONException, so SDK failures are
        // swallowed here too.
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", "二手机");
            properties.put("$screen_name", "二手机");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页
     * @param context
     */
    public static void newHomeIndexScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Literal page name for the home screen.
            properties.put("$title", "首页");
            properties.put("$screen_name", "首页");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param context
     * @param name 推荐圈子名称
     */
    public static void clubListScreenEvent(Context context,String name) {
        try {
            JSONObject properties = new JSONObject();
            // The name is joined with an underscore rather than a hyphen: name "X" gives
            // "大家都在看_X", and null gives "大家都在看_null".
            properties.put("$title", "大家都在看_"+name);
            properties.put("$screen_name", "大家都在看_"+name);
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 风云榜
     * @param context
     */
    public static void fengyunbangScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Literal page name; no ranking data is attached.
            properties.put("$title", "风云榜");
            properties.put("$screen_name", "风云榜");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 论坛首页入口运营位
     */
    public static void homeToolEntryEvent(Context context, String toolName, String buttonName) {
        // The next three methods share the "Home_click" event and fill Category and Action from
        // fixed prefixes plus caller text.
        try {
            JSONObject properties = new JSONObject();
            // toolName "T" and buttonName "B" give Category "首页-T" and Action "点击首页-B按钮"; a null
            // argument shows up as the text "null".
            properties.put("Category", "首页-"+toolName);
            properties.put("Action", "点击首页-"+buttonName+"按钮");
            SensorsDataAPI.sharedInstance(context).track("Home_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 大家都在看
     */
    public static void homeEveryBodyWatchingEvent(Context context, String itemName, String buttonName) {
        try {
            JSONObject properties = new JSONObject();
            // itemName goes into Category and buttonName into Action, each wrapped in the 大家都在看
            // prefix.
            properties.put("Category", "首页-大家都在看-"+itemName);
            properties.put("Action", "点击首页-大家都在看-"+buttonName+"按钮");
            SensorsDataAPI.sharedInstance(context).track("Home_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 大热门品牌
     */
    public static void homeHotBrandWatchingEvent(Context context, String brandName, String buttonName) {
        try {
            JSONObject properties = new JSONObject();
            // Category uses the prefix 大热门品牌 while Action uses 热门品牌, so the two properties need
            // different prefixes when matched.
            properties.put("Category", "首页-大热门品牌-"+brandName);
            properties.put("Action", "点击首页-热门品牌-"+buttonName+"按钮");
            SensorsDataAPI.sharedInstance(context).track("Home_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 铁甲币dapp入口
     */
    public static void fenrivoMallEntry(Context context) {
        // "myEvent" is a catch-all event name shared by many methods here; only the Category and
        // Action values separate them.
        try {
            JSONObject properties = new JSONObject();
            properties.put("Category", "铁甲币商城");
            properties.put("Action", "点击铁甲币商城入口按钮");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 找工作首页,点击找工作按钮
     */
    public static void cehomejobfindjob(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The job home buttons share Category "求职招聘首页" and differ only in Action.
            properties.put("Category", "求职招聘首页");
            properties.put("Action", "点击找工作按钮");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 找工作首页,点击招司机按钮
     */
    public static void cehomejobfinddriver(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same Category as the find-job button, with the driver-hiring Action.
            properties.put("Category", "求职招聘首页");
            properties.put("Action", "点击招司机按钮");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 简历详情-点击收藏按钮
     */
    public static void cehomejobresumecollect(Context context) {
        // The next three resume-detail buttons share Category "简历详情" and differ only in Action.
        try {
            JSONObject properties = new JSONObject();
            properties.put("Category", "简历详情");
            properties.put("Action", "点击收藏按钮");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 简历详情-点击举报按钮
     */
    public static void cehomejobresumeacc(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same Category, report-button Action.
            properties.put("Category", "简历详情");
            properties.put("Action", "点击举报按钮");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 简历详情-点击电话咨询按钮
     */
    public static void cehomejobresumetel(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same Category, phone-consult Action.
            properties.put("Category", "简历详情");
            properties.put("Action", "点击电话咨询按钮");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 职位详情-点击收藏按钮
     */
    public static void cehomejobworkcollect(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The job-detail buttons mirror the resume-detail ones under Category "职位详情".
            properties.put("Category", "职位详情");
            properties.put("Action", "点击收藏按钮");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 职位详情-点击举报按钮
     */
    public static void cehomejobworkacc(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same Category, report-button Action.
            properties.put("Category", "职位详情");
            properties.put("Action", "点击举报按钮");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 职位详情-点击电话咨询按钮
     */
    public static void cehomejobworktel(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same Category, phone-consult Action.
            properties.put("Category", "职位详情");
            properties.put("Action", "点击电话咨询按钮");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏简历
     */
    public static void cehomejobcollectresume(Context context, String publishDate, String publishTime, String title, String id) {
        try {
            JSONObject properties = new JSONObject();
            // Both publishDate and publishTime are sent; the resume is identified by resumeTitle
            // and resumeID, while cehomejobcollectwork uses jobTitle and jobID under the same
            // event name.
            properties.put("publishDate", publishDate);
            properties.put("publishTime", publishTime);
            properties.put("resumeTitle", title);
            properties.put("resumeID", id);
            // "Collection_behavior" is shared by job, resume and Q&A favourites; job and resume
            // favourites carry no Category, so key presence tells them apart.
            SensorsDataAPI.sharedInstance(context).track("Collection_behavior", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏职位
     */
    public static void cehomejobcollectwork(Context context, String publishDate, String publishTime, String title, String id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("publishDate", publishDate);
            properties.put("publishTime", publishTime);
            // jobTitle and jobID take the places of the resume keys; everything else matches the
            // resume favourite.
            properties.put("jobTitle", title);
            properties.put("jobID", id);
            SensorsDataAPI.sharedInstance(context).track("Collection_behavior", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击免费通话
     */
    public static void cehomejobfreecallnum(Context context,String phonenumber,String resumetitle,String resumeid,
                                         String jobTitle,String jobID,String publishdate,String publishtime) {
        try {
            JSONObject properties = new JSONObject();
            // Resume and job keys are all put; nulls drop out, so a job call that passes null
            // resume fields yields an event with only the job keys.
            properties.put("phone_number", phonenumber);
            properties.put("resumeTitle", resumetitle);
            properties.put("resumeID", resumeid);
            properties.put("jobTitle", jobTitle);
            properties.put("jobID", jobID);
            properties.put("publishDate", publishdate);
            properties.put("publishTime", publishtime);
            // The click itself carries no Category or Action; the success and fail methods below
            // send the same event name with those two added.
            SensorsDataAPI.sharedInstance(context).track("qiuzhizhaopin_freecalls", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击免费通话-成功
     */
    public static void cehomejobfreecallsuccess(Context context,String phonenumber,String resumetitle,String resumeid,
                                                String jobTitle,String jobID,String publishdate,String publishtime) {
        try {
            JSONObject properties = new JSONObject();
            // Category and Action are what separate the outcome records from the plain click,
            // which shares the "qiuzhizhaopin_freecalls" event name.
            properties.put("Category", "求职招聘免费通话");
            properties.put("Action", "成功");
            properties.put("phone_number", phonenumber);
            properties.put("resumeTitle", resumetitle);
            properties.put("resumeID", resumeid);
            properties.put("jobTitle", jobTitle);
            properties.put("jobID", jobID);
            properties.put("publishDate", publishdate);
            properties.put("publishTime", publishtime);
            // Sent under the same event name as the click, so the Action value "成功" is what marks
            // the success record.
            SensorsDataAPI.sharedInstance(context).track("qiuzhizhaopin_freecalls", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击免费通话-失败
     */
    public static void cehomejobfreecallfail(Context context,String phonenumber,String resumetitle,String resumeid,
                                                String jobTitle,String jobID,String publishdate,String publishtime) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("Category", "求职招聘免费通话");
            // Action "失败" is the only difference from the success method; the rest of the body is
            // identical.
            properties.put("Action", "失败");
            properties.put("phone_number", phonenumber);
            properties.put("resumeTitle", resumetitle);
            properties.put("resumeID", resumeid);
            properties.put("jobTitle", jobTitle);
            properties.put("jobID", jobID);
            properties.put("publishDate", publishdate);
            properties.put("publishTime", publishtime);
            SensorsDataAPI.sharedInstance(context).track("qiuzhizhaopin_freecalls", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 求职招聘首页
     */
    public static void cehomejobentry(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Job pages use the "求职招聘-" prefix for their page names.
            properties.put("$title", "求职招聘-首页");
            properties.put("$screen_name", "求职招聘-首页");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 求职招聘职位列表
     */
    public static void cehomejoblist(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Literal page name for the job list.
            properties.put("$title", "求职招聘-职位列表");
            properties.put("$screen_name", "求职招聘-职位列表");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 求职招聘职位/简历详情
     */
    public static void cehomejobresumedetail(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The recorded name is 求职招聘-职位详情; the 简历详情 page name is sent by cehomejobdriverresume.
            properties.put("$title", "求职招聘-职位详情");
            properties.put("$screen_name", "求职招聘-职位详情");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 求职招聘-发布求职简历
     */
    public static void cehomejobresumepublish(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Literal page name for the resume publishing form.
            properties.put("$title", "求职招聘-发布求职简历");
            properties.put("$screen_name", "求职招聘-发布求职简历");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 求职招聘-发布成功简历
     */
    public static void cehomejobresumepublishsuc(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The two publish-success pages share "求职招聘-发布成功-" and end in 简历 or 职位.
            properties.put("$title", "求职招聘-发布成功-简历");
            properties.put("$screen_name", "求职招聘-发布成功-简历");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 求职招聘-发布成功职位
     */
    public static void cehomejobrworkpublishsuc(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same prefix as the resume success page, ending in 职位.
            properties.put("$title", "求职招聘-发布成功-职位");
            properties.put("$screen_name", "求职招聘-发布成功-职位");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 求职招聘-简历列表
     */
    public static void cehomejobfindriver(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Despite its method name, this records the resume list page.
            properties.put("$title", "求职招聘-简历列表");
            properties.put("$screen_name", "求职招聘-简历列表");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 求职招聘-简历详情
     */
    public static void cehomejobdriverresume(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Records the resume detail page name.
            properties.put("$title", "求职招聘-简历详情");
            properties.put("$screen_name", "求职招聘-简历详情");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 求职招聘-发布职位
     */
    public static void cehomejobdriverpublishresume(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Despite its method name, this records the job publishing page.
            properties.put("$title", "求职招聘-发布职位");
            properties.put("$screen_name", "求职招聘-发布职位");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 我的-我的发布
     */
    public static void cehomejobmypublish(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The bare "我的-我的发布" page; its tabs add a further segment.
            properties.put("$title", "我的-我的发布");
            properties.put("$screen_name", "我的-我的发布");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的-我的收藏
     */
    public static void cehomejobmycollect(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The bare "我的-我的收藏" page; its tabs add a further segment.
            properties.put("$title", "我的-我的收藏");
            properties.put("$screen_name", "我的-我的收藏");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的-我的发布-职位信息
     */
    public static void cehomejobmyresumeinfo(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // This name reads "我的-我发布-" without 的, so a prefix match on "我的-我的发布" does not include
            // it.
            properties.put("$title", "我的-我发布-职位信息");
            properties.put("$screen_name", "我的-我发布-职位信息");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的-我的收藏-职位信息
     */
    public static void cehomejobmycollectionwork(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Under the "我的-我的收藏-" prefix with the 职位信息 segment.
            properties.put("$title", "我的-我的收藏-职位信息");
            properties.put("$screen_name", "我的-我的收藏-职位信息");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的-我的收藏-求职简历
     */
    public static void cehomejobmycollectionresume(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Under the "我的-我的收藏-" prefix with the 求职简历 segment.
            properties.put("$title", "我的-我的收藏-求职简历");
            properties.put("$screen_name", "我的-我的收藏-求职简历");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 热心甲友排行榜
     */
    public static void cehomewarmrank(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Q&A pages start with "问答-"; this is the helper ranking.
            properties.put("$title", "问答-热心甲友排行榜");
            properties.put("$screen_name", "问答-热心甲友排行榜");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的提问
     */
    public static void cehomemyques(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // 我的提问 and 我的回答, next, sit under "我的-我的发布-" beside the thread tabs.
            properties.put("$title", "我的-我的发布-我的提问");
            properties.put("$screen_name", "我的-我的发布-我的提问");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的回答
     */
    public static void cehomemyask(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same prefix as 我的提问, ending in 我的回答.
            properties.put("$title", "我的-我的发布-我的回答");
            properties.put("$screen_name", "我的-我的发布-我的回答");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注问题
     */
    public static void cehomemyfocus(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Followed questions are recorded under the favourites prefix "我的-我的收藏-".
            properties.put("$title", "我的-我的收藏-关注问题");
            properties.put("$screen_name", "我的-我的收藏-关注问题");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 问答消息
     */
    public static void cehomemyQaMessage(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Q&A messages and private messages, next, share "我的-我的消息-".
            properties.put("$title", "我的-我的消息-问答消息");
            properties.put("$screen_name", "我的-我的消息-问答消息");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 私信消息
     */
    public static void cehomemymessagelist(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same prefix as the Q&A messages page, ending in 私信消息.
            properties.put("$title", "我的-我的消息-私信消息");
            properties.put("$screen_name", "我的-我的消息-私信消息");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 聊天页
     */
    public static void cehomemymchat(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The chat page is recorded as a child of the message section; no conversation data is
            // attached.
            properties.put("$title", "我的-我的消息-聊天页");
            properties.put("$screen_name", "我的-我的消息-聊天页");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 他人中心页-他的招聘
     */
    public static void cehomepeoplejob(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Pages of another user's profile share "他人中心页-"; the profile owner is not sent.
            properties.put("$title", "他人中心页-他的招聘");
            properties.put("$screen_name", "他人中心页-他的招聘");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 他人中心页-他的简历
     */
    public static void cehomepeopleresume(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same prefix, resume tab.
            properties.put("$title", "他人中心页-他的简历");
            properties.put("$screen_name", "他人中心页-他的简历");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 他人中心页-他的提问
     */
    public static void cehomepeopleques(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same prefix, questions tab.
            properties.put("$title", "他人中心页-他的提问");
            properties.put("$screen_name", "他人中心页-他的提问");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 他人中心页-他的回答
     */
    public static void cehomepeopleask(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same prefix, answers tab.
            properties.put("$title", "他人中心页-他的回答");
            properties.put("$screen_name", "他人中心页-他的回答");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 他人中心页-他的帖子
     */
    public static void cehomepeoplethread(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same prefix, threads tab.
            properties.put("$title", "他人中心页-他的帖子");
            properties.put("$screen_name", "他人中心页-他的帖子");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 他人中心页-他的回帖
     */
    public static void cehomepeoplerethread(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Same prefix, replies tab.
            properties.put("$title", "他人中心页-他的回帖");
            properties.put("$screen_name", "他人中心页-他的回帖");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 论坛首页头部焦点图
     * @param context
     */
    public static void HomeBannerOnClickEvent(Context context,int position) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("Category", "首页-焦点图");
            // The position is turned into text with +"": position 0 gives "0"; the value is sent
            // exactly as the caller passes it.
            properties.put("Action", position+"");
            SensorsDataAPI.sharedInstance(context).track("Home_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 论坛首页-信息流item点击
     * @param context
     * @param position
     */
    public static void NewHomeItemOnclickEvent(Context context,int position,String tabName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("Category", "首页-信息流");
            // Same number-to-text conversion as the banner event; Action carries the item index.
            properties.put("Action", position+"");
            // Label holds the tab name, so the same index on two tabs gives two different records.
            properties.put("Label", tabName);
            SensorsDataAPI.sharedInstance(context).track("Home_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 问答首页
     * @param context
     */
    public static void QaHomePageScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The Q&A home records its default tab, 最新问题, as part of the page name.
            properties.put("$title", "问答-首页-最新问题");
            properties.put("$screen_name", "问答-首页-最新问题");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 热门回答
     * @param context
     */
    public static void QaHotPageScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Literal page name for the hot-answers tab.
            properties.put("$title", "问答-热门回答");
            properties.put("$screen_name", "问答-热门回答");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分类查看
     * @param context
     */
    public static void QaClassListScreenEvent(Context context,String className) {
        try {
            JSONObject properties = new JSONObject();
            // className is appended after a hyphen: "X" gives "问答-分类查看-X".
            properties.put("$title", "问答-分类查看-"+className);
            properties.put("$screen_name", "问答-分类查看-"+className);
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提问页
     * @param context
     */
    public static void QaSubmitScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The ask page, and the question-type step next, are separate page names.
            properties.put("$title", "问答-提问页");
            properties.put("$screen_name", "问答-提问页");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提问页-问题类型
     * @param context
     */
    public static void QaSubmitQaTypeScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Adds the 问题类型 segment under the ask-page name.
            properties.put("$title", "问答-提问页-问题类型");
            properties.put("$screen_name", "问答-提问页-问题类型");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 提问页---根据机型搜索无结果点击反馈
     * @param context
     */
    public static void QaSubmitQaTypesOtherModel(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // One level deeper than the question-type page, ending in 其他机型.
            properties.put("$title", "问答-提问页-问题类型-其他机型");
            properties.put("$screen_name", "问答-提问页-问题类型-其他机型");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回复页
     * @param context
     */
    public static void QaReplyPageScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // Literal page name for the reply page.
            properties.put("$title", "问答-回复页");
            properties.put("$screen_name", "问答-回复页");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索页
     */
    public static void FenrivoSearchPageScreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The bare search page; results are recorded by the next method with the keyword.
            properties.put("$title", "搜索");
            properties.put("$screen_name", "搜索");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索结果页
     */
    public static void FenrivoSearchResultPageScreenEvent(Context context,String keyword) {
        try {
            JSONObject properties = new JSONObject();
            // Here the keyword comes first: keyword "K" gives "K-搜索结果页", and an empty keyword
            // gives "-搜索结果页".
            properties.put("$title", keyword+"-搜索结果页");
            properties.put("$screen_name",keyword+"-搜索结果页");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索点击事件
     * @param context
     * @param category
     * @param keyword
     */
    public static void FenrivoSearchOnClick(Context context,String category, String keyword) {
        try {
            JSONObject properties = new JSONObject();
            // The caller chooses Category, so this one "search" event can hold searches from
            // several places.
            properties.put("Category", category);
            properties.put("keyword", keyword);
            SensorsDataAPI.sharedInstance(context).track("search", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击搜索入口
     * @param context
     * @param category
     */
    public static void FenrivoSearchEntryOnClick(Context context,String category) {
        try {
            JSONObject properties = new JSONObject();
            // Only Category is sent; no keyword exists yet at the entry tap.
            properties.put("Category", category);
            SensorsDataAPI.sharedInstance(context).track("click_search_button", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提问成功事件
     * @param context
     * @param question_id
     * @param question_title
     * @param questioner_name
     * @param question_type1
     * @param question_type2
     * @param question_type3
     * @param question_label
     * @param question_contact
     * @param question_address
     */
    public static void QuestionSubmitSuccessEvent(Context context,String question_id,
                                                  String question_title,String questioner_name,String question_type1,
                                                  String question_type2,String question_type3,String question_label,
                                                  String question_contact,String question_address) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("question_id", question_id);
            properties.put("question_title", question_title);
            properties.put("questioner_name", questioner_name);
            // TextUtils.isEmpty is true for null and "", and both become "", so the key stays
            // present with an empty value where a raw null would have removed it. Only the three
            // type fields get this treatment.
            properties.put("question_type1", TextUtils.isEmpty(question_type1)?"":question_type1);
            properties.put("question_type2", TextUtils.isEmpty(question_type2)?"":question_type2);
            properties.put("question_type3", TextUtils.isEmpty(question_type3)?"":question_type3);
            properties.put("question_label", question_label);
            properties.put("question_contact", question_contact);
            properties.put("question_address", question_address);
            // Sent as "question_wenda"; label, contact and address go in raw, so a null among them
            // drops its key.
            SensorsDataAPI.sharedInstance(context).track("question_wenda", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回答问题
     * @param context
     * @param question_id
     * @param question_title
     * @param questioner_name
     * @param question_type1
     * @param question_type2
     * @param question_type3
     * @param question_label
     * @param answer_name
     */
    public static void QaReplySuccessEvent(Context context, String question_id,
                                                  String question_title, String questioner_name, String question_type1,
                                                  String question_type2, String question_type3, String question_label,
                                                  String answer_name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("question_id", question_id);
            properties.put("question_title", question_title);
            properties.put("questioner_name", questioner_name);
            // Same empty-to-"" handling of the three type fields as the question event, so answer
            // records always carry all three keys.
            properties.put("question_type1", TextUtils.isEmpty(question_type1)?"":question_type1);
            properties.put("question_type2", TextUtils.isEmpty(question_type2)?"":question_type2);
            properties.put("question_type3", TextUtils.isEmpty(question_type3)?"":question_type3);
            properties.put("question_label", question_label);
            properties.put("answer_name", answer_name);
            // Sent as "answer_wenda", with answer_name in place of the contact and address fields.
            SensorsDataAPI.sharedInstance(context).track("answer_wenda", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 问答评论
     * @param context
     * @param question_title
     * @param answer_name
     * @param reverter_name
     */
    public static void QaCommentEvent(Context context,String question_title,String answer_name, String reverter_name){
        try {
            JSONObject properties = new JSONObject();
            // A comment event carries only names and the question title, with no question id.
            properties.put("question_title", question_title);
            properties.put("answer_name", answer_name);
            properties.put("reverter_name", reverter_name);
            SensorsDataAPI.sharedInstance(context).track("revert_wenda", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param context
     * @param category
     * @param question_id
     * @param question_title
     * @param questioner_name
     * @param shareto
     */
    public static void QaShareEvent(Context context, String category, String question_id,
                                    String question_title, String questioner_name, String shareto){
        try {
            JSONObject properties = new JSONObject();
            properties.put("Category", category);
            properties.put("question_id", question_id);
            properties.put("question_title", question_title);
            properties.put("questioner_name", questioner_name);
            // The key is spelled shareTO here, so it is a different property from the shareTo used
            // by the thread, news and job share events.
            properties.put("shareTO", shareto);
            SensorsDataAPI.sharedInstance(context).track("question_share", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 问题页-删除
     * @param context
     * @param question_id
     * @param question_title
     * @param questioner_name
     */
    public static void QaDeleteEvent(Context context, String question_id, String question_title, String questioner_name){
        try {
            JSONObject properties = new JSONObject();
            // Category is fixed to the delete action, and the event name "clickevent_wenda" is
            // used only here.
            properties.put("Category", "删除问题");
            properties.put("question_id", question_id);
            properties.put("question_title", question_title);
            properties.put("questioner_name", questioner_name);
            SensorsDataAPI.sharedInstance(context).track("clickevent_wenda", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 问题页-收藏
     * @param context
     * @param question_id
     * @param question_title
     * @param questioner_name
     */
    public static void QaFaverEvent(Context context, String question_id, String question_title, String questioner_name){
        try {
            JSONObject properties = new JSONObject();
            // Shares "Collection_behavior" with job and resume favourites; Category "问答-收藏" is
            // what marks Q&A favourites, since the job ones have none.
            properties.put("Category", "问答-收藏");
            properties.put("question_id", question_id);
            properties.put("question_title", question_title);
            properties.put("questioner_name", questioner_name);
            SensorsDataAPI.sharedInstance(context).track("Collection_behavior", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 问题页-关注
     * @param context
     * @param question_id
     * @param question_title
     * @param questioner_name
     */
    public static void QaFollowerEvent(Context context, String question_id, String question_title, String questioner_name){
        try {
            JSONObject properties = new JSONObject();
            // Following a question is also recorded as "Collection_behavior", told apart from the
            // favourite only by Category "问答-关注".
            properties.put("Category", "问答-关注");
            properties.put("question_id", question_id);
            properties.put("question_title", question_title);
            properties.put("questioner_name", questioner_name);
            SensorsDataAPI.sharedInstance(context).track("Collection_behavior", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 问答-楼层页
     * @param context
     */
    public static void QaCommentH5ScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Literal page name for the Q&A floor page.
            properties.put("$title", "问答-楼层页");
            properties.put("$screen_name", "问答-楼层页");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 问答-免费通话
     * @param context
     */
    public static void FreecallsByQa(Context context, String category, String question_title, String answer_name, String reverter_name, String phone_number){
        try {
            JSONObject properties = new JSONObject();
            // Category comes from the caller, so one "freecalls_wenda" event covers the different
            // call outcomes the caller labels.
            properties.put("Category", category);
            properties.put("question_title", question_title);
            properties.put("answer_name", answer_name);
            properties.put("reverter_name", reverter_name);
            properties.put("phone_number", phone_number);
            SensorsDataAPI.sharedInstance(context).track("freecalls_wenda", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的 -- 分享统计
     * @param context
     * @param category
     * @param action
     * @param label
     */
    public static void shareEvent(Context context, String category, String action, String label){
        // This overload takes Context plus three Strings and is picked by argument count over the
        // six- and seven-argument ones; despite its name it records "myEvent", not "share".
        try {
            JSONObject properties = new JSONObject();
            properties.put("Category", category);
            properties.put("Action", action);
            properties.put("Label", label);
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 简历
     * 定位简历发布事件
     * @param context
     * @param name 1
     * @param photo 2
     * @param phone_number 3
     * @param verification_code 4
     * @param address 5
     * @param device_type 6
     * @param driving_experience 7
     * @param direction 8
     * @param is_hammer 9
     * @param project_type 10
     * @param more_experience 11
     * @param salary 12
     * @param other_requirements 13
     * @param other_skills 14
     * @param work_video 15
     * @param status 16
     * @param category 17
     */
    public static void cehomejobpublishresumeevent(Context context, String name, String photo,
                                               String phone_number, String verification_code, String address,
                                               String device_type, String driving_experience, String direction,
                                               String is_hammer, String project_type, String more_experience,
                                                   String salary, String other_requirements, String other_skills,
                                                   String work_video, String status, String category){
        try {
            JSONObject properties = new JSONObject();
            // Keys are put in an order unrelated to the parameter list, and each value is matched
            // to its key by name; swapping two String arguments at a call site still compiles but
            // files values under the wrong keys.
            properties.put("Category", category);
            properties.put("name", name);
            properties.put("photo", photo);
            properties.put("phone_number", phone_number);
            properties.put("verification_code", verification_code);
            properties.put("address", address);
            properties.put("device_type", device_type);
            properties.put("driving_experience", driving_experience);
            properties.put("direction", direction);
            properties.put("is_hammer", is_hammer);
            properties.put("project_type", project_type);
            properties.put("more_experience", more_experience);
            properties.put("salary", salary);
            properties.put("other_requirements", other_requirements);
            properties.put("other_skills", other_skills);
            properties.put("work_video", work_video);
            properties.put("status", status);
            // version_number and client are literals, identical in every call, not read from the
            // build.
            properties.put("version_number", "1.0");
            properties.put("client", "Android");
            // Sent as "C_Release_resumes", with status and Category from the caller.
            SensorsDataAPI.sharedInstance(context).track("C_Release_resumes", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 职位
     * 定位专位发布事件
     * @param context
     * @param category 1
     * @param address 2
     * @param device_type 3
     * @param is_hammer 4
     * @param direction 5
     * @param driving_experience 6
     * @param hiring_number 7
     * @param project_type 8
     * @param working_time 9
     * @param more_experience 10
     * @param salary 11
     * @param other_salary 12
     * @param phone_number 13
     * @param name 14
     * @param verification_code 15
     * @param As_of_the_date 16
     * @param photo 17
     * @param status 18
     */
    public static void cehomejobpublishwork(Context context, String category, String address,
                                             String device_type, String is_hammer, String direction,
                                            String driving_experience, String hiring_number,
                                             String project_type, String working_time,String more_experience,
                                             String salary, String other_salary, String phone_number,
                                             String name,String verification_code, String As_of_the_date,
                                             String photo,String status){
        try {
            JSONObject properties = new JSONObject();
            // The put order again differs from the parameter order, so the same care with argument
            // positions applies as in the resume event.
            properties.put("Category", category);
            properties.put("name", name);
            properties.put("photo", photo);
            properties.put("phone_number", phone_number);
            properties.put("verification_code", verification_code);
            properties.put("address", address);
            properties.put("device_type", device_type);
            properties.put("driving_experience", driving_experience);
            properties.put("direction", direction);
            properties.put("is_hammer", is_hammer);
            properties.put("project_type", project_type);
            properties.put("more_experience", more_experience);
            properties.put("salary", salary);
            // hiring_number goes under the camel-case key hiringNumber while its neighbours use
            // underscores.
            properties.put("hiringNumber", hiring_number);
            properties.put("working_time", working_time);
            properties.put("other_salary", other_salary);
            properties.put("status", status);
            // As_of_the_date keeps the parameter spelling, capital letter included, as its key.
            properties.put("As_of_the_date", As_of_the_date);
            properties.put("version_number", "1.0");
            properties.put("client", "Android");
            // Sent as "C_Release_job", the job-side counterpart of the resume event.
            SensorsDataAPI.sharedInstance(context).track("C_Release_job", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 职位-简历
     * 定位发布点击事件
     * @param context
     * @param category 1
     * @param page_name 2
     * @param button_name 3
     */
    public static void cehomejobpublish(Context context, String category, String page_name, String button_name){
        try {
            JSONObject properties = new JSONObject();
            // The caller supplies all three identifying values; only the version and client are
            // fixed.
            properties.put("Category", category);
            properties.put("page_name", page_name);
            properties.put("button_name", button_name);
            properties.put("version_number", "1.0");
            properties.put("client", "Android");
            SensorsDataAPI.sharedInstance(context).track("C_qiuzhizhaopin_list", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 职位
     * 定位分享事件
     * @param context
     * @param shareTo 1
     * @param category 2
     */
    public static void cehomejobshare(Context context, String shareTo, String category){
        try {
            JSONObject properties = new JSONObject();
            // Job shares use the same shareTo key as thread shares, under the
            // "C_qiuzhizhaopin_share" event.
            properties.put("Category", category);
            properties.put("shareTo", shareTo);
            properties.put("version_number", "1.0");
            properties.put("client", "Android");
            SensorsDataAPI.sharedInstance(context).track("C_qiuzhizhaopin_share", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 我的
     * 定位发信息点击事件
     * @param context
     * @param category 1
     */
    public static void cehomejobsendmessage(Context context, String category){
        try {
            JSONObject properties = new JSONObject();
            properties.put("Category", category);
            // Lowercase "action" with a fixed text, sent under "myEvent", where most other methods
            // use capital "Action".
            properties.put("action", "点击发信息按钮");
            properties.put("version_number", "1.0");
            properties.put("client", "Android");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 论坛首页-分组列表
     * @param context
     */
    public static void bbsHomeGroupScreen(Context context,String groupName){
        try {
            JSONObject properties = new JSONObject();
            // groupName "G" gives "论坛-G"; no other method records a bare "论坛-" plus group name.
            properties.put("$title", "论坛-"+groupName);
            properties.put("$screen_name", "论坛-"+groupName);
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 论坛-最新帖子小banner点击事件
     * @param context
     */
    public static void bbsHomeNewThreadBannerEvent(Context context,String buttonName){
        try {
            JSONObject properties = new JSONObject();
            // page_name and page_place are fixed, so only button_name varies between calls.
            properties.put("page_name", "论坛-最新帖子");
            properties.put("page_place", "小banner");
            properties.put("button_name", buttonName);
            SensorsDataAPI.sharedInstance(context).track("C_BBS_listClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 论坛-分类-话题组-点击事件
     * @param context
     */
    public static void bbsHomeClassifiedTopicEvent(Context context,String buttonName){
        try {
            JSONObject properties = new JSONObject();
            // The topic and brand groups share page_name "论坛-分类" and differ in page_place.
            properties.put("page_name", "论坛-分类");
            properties.put("page_place", "话题");
            properties.put("button_name", buttonName);
            SensorsDataAPI.sharedInstance(context).track("C_BBS_listClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 论坛-分类-品牌组-点击事件
     * @param context
     */
    public static void bbsHomeClassifiedBrandEvent(Context context,String buttonName){
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", "论坛-分类");
            // Same page_name as the topic group, with page_place 品牌.
            properties.put("page_place", "品牌");
            properties.put("button_name", buttonName);
            SensorsDataAPI.sharedInstance(context).track("C_BBS_listClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 标签聚合-点击分享事件
     * @param context
     */
    public static void bbsTaglistShareEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // No page_place is sent, unlike the other "C_BBS_listClick" events.
            properties.put("page_name", "标签聚合页");
            properties.put("button_name", "分享");
            SensorsDataAPI.sharedInstance(context).track("C_BBS_listClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 论坛-发帖-底部菜单事件
     * @param context
     */
    public static void bbsPublishFooterMenuEvent(Context context,String pageName,String menuName){
        try {
            JSONObject properties = new JSONObject();
            // The footer menu and the bottom post button, next, build identical properties under
            // "C_BBS_postClick", so their records cannot be told apart.
            properties.put("page_name", pageName);
            properties.put("button_name", menuName);
            SensorsDataAPI.sharedInstance(context).track("C_BBS_postClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 论坛底部发帖按钮
     * @param context
     */
    public static void bbsPostClickEvent(Context context,String pageName,String buttonName){
        try {
            JSONObject properties = new JSONObject();
            // Same two caller values under the same event name as the footer-menu method.
            properties.put("page_name", pageName);
            properties.put("button_name", buttonName);
            SensorsDataAPI.sharedInstance(context).track("C_BBS_postClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No Javadoc; sends "click_post_button" with the fixed button_name "发布" and nothing else.
     */
    public static void firstPostClickEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            properties.put("button_name", "发布");
            SensorsDataAPI.sharedInstance(context).track("click_post_button", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's type becomes button_name, and version_number is added, which
     * firstPostClickEvent omits.
     */
    public static void secondPostClickEvent(Context context,String type){
        try {
            JSONObject properties = new JSONObject();
            properties.put("button_name", type);
            properties.put("version_number", "1.0");
            SensorsDataAPI.sharedInstance(context).track("click_post_button", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 帖子围观
     * @param context
     * @param title 1
     */
    public static void ownerServicePageEvent(Context context, String title){
        try {
            JSONObject properties = new JSONObject();
            // Only $title is set, with no $screen_name, and version_number is added.
            properties.put("$title", title);
            properties.put("version_number", "1.0");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 帖子围观-点击事件
     * @param context
     * @param button_name 1
     * @param page_name 2
     */
    public static void ownerServiceListClickEvent(Context context, String button_name, String page_name){
        try {
            JSONObject properties = new JSONObject();
            // Sent as "C_JZ_listClick" with both names from the caller.
            properties.put("page_name", page_name);
            properties.put("button_name", button_name);
            properties.put("version_number", "1.0");
            SensorsDataAPI.sharedInstance(context).track("C_JZ_listClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the caller's map into a new JSONObject, so the map itself is left unchanged.
     */
    public static void trackViewScreen(Context context, HashMap<String,Object> values){
        try {
            JSONObject properties = new JSONObject();
            // A raw Iterator over the key set; HashMap order is unspecified, but keys are unique,
            // so each appears once whatever the order.
            Iterator iterator = values.keySet().iterator();
            while (iterator.hasNext()){
                // Values are put as given; a null value leaves its key out, and a NaN or infinite
                // Double makes put throw JSONException, which the catch below swallows, dropping
                // the whole page view.
                String key = (String) iterator.next();
                properties.put(key,values.get(key));
            }
            // client is put after the loop, so it overrides any "client" entry the map already
            // had.
            properties.put("client","Android");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null,properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Here the event name comes before the context, unlike the other methods, where context comes
     * first.
     */
    public static void track(String eventName,Context context, HashMap<String,Object> values){
        try {
            JSONObject properties = new JSONObject();
            Iterator iterator = values.keySet().iterator();
            while (iterator.hasNext()){
                String key = (String) iterator.next();
                properties.put(key,values.get(key));
            }
            // Written last, so the caller cannot override client through the map.
            properties.put("client","Android");
            SensorsDataAPI.sharedInstance(context).track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overloads the HashMap version; a literal null argument is ambiguous between the two and
     * needs a cast to compile.
     */
    public static void trackViewScreen(Context context, JSONObject properties){
        try {
            JSONObject defaultObj = new JSONObject();
            // A null argument is replaced by an empty object; otherwise the caller's own object is
            // used and changed.
            properties = properties == null ? defaultObj : properties;
            // Because the caller's object is changed in place, it still holds client after this
            // returns.
            properties.put("client","Android");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null,properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void track(String eventName,Context context, JSONObject properties){
        try {
            JSONObject defaultObj = new JSONObject();
            // Same null handling as the JSONObject page-view overload: null becomes an empty
            // object, otherwise the caller's object is used.
            properties = properties == null ? defaultObj : properties;
            // Adds client to the caller's object, overriding any client value it already had.
            properties.put("client","Android");
            SensorsDataAPI.sharedInstance(context).track(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 论坛首页-点赞成功弹层
     * @param context
     */
    public static void praiseDialogShowEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Only Category is set; showing the popup and tapping it, next, differ in that one
            // value under "myEvent".
            properties.put("Category", "弹出点赞成功浮层");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 论坛首页-点赞成功弹层-点击事件
     * @param context
     */
    public static void praiseDialogClickEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Same "myEvent" shape as the popup-shown event, with a different Category literal.
            properties.put("Category", "点赞成功浮层");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 论坛首页-点赞排行榜
     * @param context
     */
    public static void praiseListScreenEvent(Context context){
        try {
            JSONObject properties = new JSONObject();
            // Literal page name for the upvote ranking.
            properties.put("$title", "点赞排行榜页");
            properties.put("$screen_name", "点赞排行榜页");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 求职招聘-标签选项
     * @param context
     */
    public static void jobLabelEvent(Context context,String action,String label){
        try {
            JSONObject properties = new JSONObject();
            // Shares "C_qiuzhizhaopin_list" with cehomejobpublish; Category "标签选项" with Action and
            // Label marks these, while the other sends page_name and button_name.
            properties.put("Category", "标签选项");
            properties.put("Action", action);
            properties.put("Label", label);
            SensorsDataAPI.sharedInstance(context).track("C_qiuzhizhaopin_list", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图标记点击
     * @param context
     */
    public static void jobMapMarkerClickEvent(Context context,String address){
        try {
            JSONObject properties = new JSONObject();
            properties.put("Category", "地图标记");
            // The address text becomes Action, so each distinct address is a distinct Action
            // value.
            properties.put("Action", address);
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  标签按钮点击
     * @param context
     * @param title
     */
    public static void bbstagbuttonClickEvent(Context context,String title){
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", title);
            properties.put("version_number", "1.0");
            // client is written directly here, since this page view is not sent through the
            // trackViewScreen helpers above.
            properties.put("client","Android");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  标签点击大数据接入
     * @param context
     * @param page
     * @param id
     * @param type
     * @param name
     */
    public static void bbstagClickEvent(Context context,String page,String id,Integer type,String name){
        try {
            JSONObject properties = new JSONObject();
            // These custom keys carry a leading $ like the SDK's preset keys, but they are set
            // only by this method.
            properties.put("$page_name", page);
            properties.put("$tag_id", id);
            // type is an Integer, so it is stored as a JSON number; a null type leaves the key
            // out.
            properties.put("$tag_type", type);
            properties.put("$tag_name", name);
            properties.put("version_number", "1.0");
            properties.put("client","Android");
            SensorsDataAPI.sharedInstance(context).track("C_TAG_Click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 标签模块页面统计
     * @param context
     */
    public static void tagertagscreenEvent(Context context,String tagName) {
        try {
            JSONObject properties = new JSONObject();
            // tagName "T" gives "标签-T" in both keys.
            properties.put("$title", "标签-"+tagName);
            properties.put("$screen_name","标签-"+tagName);
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开屏广告统计
     * @param context
     *
     */
    public static void openADscreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The splash ad view is a page view; the click on it is a separate "$AppClick" event
            // in clickADscreenEvent.
            properties.put("$title", "开屏广告");
            properties.put("$screen_name", "开屏广告");
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频页面埋点
     * @param context
     * @param title
     * @param screenname
     */
    public static void trackVideoScreenViewEvent(Context context,String title,String screenname) {
        try {
            JSONObject properties = new JSONObject();
            // Both values come from the caller, so a null in either leaves just that key out.
            properties.put("$title", title);
            properties.put("$screen_name", screenname);
            SensorsDataAPI.sharedInstance(context).trackViewScreen(null, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * 产品库点击
     */
    public static void productEvent(Context context,String firstCategoryName,String firstCategoryId,String brandId,String brandName,String dataType){
        try{
            JSONObject properties = new JSONObject();
            // version_number is fixed and page_name is always 产品库, whatever screen calls this.
            properties.put("version_number", "1.0");
            properties.put("page_name","产品库");
            properties.put("firstCategoryName",firstCategoryName);
            properties.put("firstCategoryId",firstCategoryId);
            properties.put("brandId",brandId);
            properties.put("brandName",brandName);
            // dataType is sent under the shorter key "type".
            properties.put("type",dataType);
            SensorsDataAPI.sharedInstance(context).track("C_ProductItem_Click", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 首页Banner点击统计
     */
    public static void bannerEvent(Context context,int position){
        try{
            JSONObject properties = new JSONObject();
            properties.put("version_number", "1.0");
            properties.put("page_name","首页");
            properties.put("button_name","APP首页Banner");
            // The position is joined to a prefix: position 2 gives "banner_2".
            properties.put("banner_name","banner_"+position);
            SensorsDataAPI.sharedInstance(context).track("C_BN_listClick", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 个人中心-头像和昵称
     * @param context
     * @param buttonName
     */
    public static void namecardEvent(Context context,String buttonName){
        try{
            JSONObject properties = new JSONObject();
            // page_name is fixed to 我的; the overload below lets the caller choose it.
            properties.put("page_name","我的");
            properties.put("button_name",buttonName);
            SensorsDataAPI.sharedInstance(context).track("Namecard_Click", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same event as the one-name overload, with the page name from the caller; overloads are
     * picked by the number of String arguments.
     */
    public static void namecardEvent(Context context,String pageName,String buttonName){
        try{
            JSONObject properties = new JSONObject();
            properties.put("page_name",pageName);
            properties.put("button_name",buttonName);
            SensorsDataAPI.sharedInstance(context).track("Namecard_Click", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Five Strings after Context select this overload; customerPhone comes before customerAddress
     * in the parameters, but each value goes under its own key.
     */
    public static void namecardEvent(Context context,String buttonName,
                                     String customerName,String customerPhone,
                                     String customerAddress ,String customerIntroduce){
        try{
            JSONObject properties = new JSONObject();
            // page_name is fixed to 我的, as in the one-name overload.
            properties.put("page_name","我的");
            properties.put("button_name",buttonName);
            properties.put("customer_name",customerName);
            properties.put("customer_address",customerAddress);
            properties.put("customer_introduce",customerIntroduce);
            properties.put("customer_phone",customerPhone);
            SensorsDataAPI.sharedInstance(context).track("Namecard_Click", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Another "click_post_button" sender; this one fixes page_name to 发帖 and takes button_name
     * from the caller.
     */
    public static void postbuttonEvent(Context context,String buttonName){
        try{
            JSONObject properties = new JSONObject();
            properties.put("page_name","发帖");
            properties.put("button_name",buttonName);
            SensorsDataAPI.sharedInstance(context).track("click_post_button", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 点击收藏列表
     */
    public static void fenrivoCollection(Context context){
        try{
            JSONObject properties = new JSONObject();
            // Favourites and history, next, are "myEvent" records told apart by Category and
            // Action.
            properties.put("Category","收藏列表");
            properties.put("Action","点击收藏列表");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 点击浏览历史
     */
    public static void fenrivoHistory(Context context){
        try{
            JSONObject properties = new JSONObject();
            // Same layout as the favourites event, with history literals.
            properties.put("Category","浏览历史列表");
            properties.put("Action","点击浏览历史列表");
            SensorsDataAPI.sharedInstance(context).track("myEvent", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 开屏广告点击统计
     */
    public static void clickADscreenEvent(Context context) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", "开屏广告");
            // Recorded with track under "$AppClick" rather than as a page view; $title matches the
            // splash page view and $screen_name adds 点击.
            properties.put("$screen_name", "开屏广告点击");
            SensorsDataAPI.sharedInstance(context).track("$AppClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按钮点击统计
     */
    public static void clickCancelEvent(Context context,String title) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", title);
            // title "T" gives $screen_name "T点击"; a null title drops $title and $element_content
            // but leaves $screen_name as "null点击".
            properties.put("$screen_name", title+"点击");
            properties.put("$element_content",title);
            SensorsDataAPI.sharedInstance(context).track("$AppClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 首页按钮点击
    public static void HomeBtnClick(Context context,String buttonName){
        try{
            JSONObject properties = new JSONObject();
            // Shares "Home_click" with the Category/Action events above but uses button_name and
            // page_name instead.
            properties.put("button_name",buttonName);
            properties.put("page_name","APP首页");
            SensorsDataAPI.sharedInstance(context).track("Home_click", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 论坛-最新帖子 悬浮文字点击
    public static void BbsTextClick(Context context,String buttonName){
        try{
            JSONObject properties = new JSONObject();
            properties.put("button_name",buttonName);
            // Same "Home_click" event as HomeBtnClick, with page_name 论坛页, so page_name separates
            // forum taps from home taps.
            properties.put("page_name","论坛页");
            SensorsDataAPI.sharedInstance(context).track("Home_click", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void forumClick(Context context,ForumClickEventEntity entity){
        // No try block; whatever entity.getObject() returns is the property set, and a null entity
        // throws NullPointerException to the caller.
        SensorsDataAPI.sharedInstance(context).track("C_BBS_forumClick",entity.getObject());
    }

    // 产品库搜索点击
    public static void productSearchClick(Context context,String pageName,String buttonName){
        try{
            JSONObject properties = new JSONObject();
            properties.put("page_name",pageName);
            properties.put("button_name",buttonName);
            // Sent as "Product_Click", separate from the "C_ProductItem_Click" event of
            // productEvent.
            SensorsDataAPI.sharedInstance(context).track("Product_Click", properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 话题详情列表点击
    public static void detailClick(Context context,ForumClickEventEntity entity){
        // Like forumClick: no try block, the entity supplies the properties, and only the event
        // name "C_BBS_detailClick" differs.
        SensorsDataAPI.sharedInstance(context).track("C_BBS_detailClick",entity.getObject());
    }

}
