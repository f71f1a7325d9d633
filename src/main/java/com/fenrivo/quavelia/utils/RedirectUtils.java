/*
 * Turns an in-app deep-link Uri into a screen launch. Each entry point checks the scheme, matches
 * the link against known route prefixes in a fixed order, and hands off to a jump helper that
 * reads the query parameters it needs. A helper that finds a required parameter missing opens the
 * home screen instead, and links that match no known route also go home. Several targets are
 * web-page URLs built from the parameters, while the rank and login cases start native activities
 * directly.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import bbs.cehome.activity.RankActivity;

import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.quavelia.cehomeinformation.activity.InformationBrowserActivity;

/**
 * 应用重定向处理,APP内部Uri跳转协议：
 *
 * 目前用于手机页面到APP的跳转
 *
 *
 * 应用内协议：    cehomeapp://
 *
 * 例如：to App home page cehomeapp://home
 * to app 帖子详情页 cehomeapp://threadDetailPage?tid=123456
 *
 * APP 到问答的协议：cehomeapp://askQuestion?qId=123456 qId 问题的唯一ID
 * to app 排行榜页 cehomeapps://rank/user_rank?uid=123456 uid 必填是参加排名的用户id province 可不填省ID
 * to app 原生页 cehomeapp://nativePage?pageKey=rankingPage 未登录时跳转登录页
 */

public class RedirectUtils {
    /**
     * Every route constant below begins with this prefix, so each startsWith check compares the
     * scheme together with the route name.
     */
    private static final String STRING_SCHEME_START     = "cehomeapp://";
    private static final String HOME                    = STRING_SCHEME_START + "home";
    private static final String THREAD_DETAIL           = STRING_SCHEME_START + "threadDetailPage";
    private static final String NEWS_DETAIL             = STRING_SCHEME_START + "newsDetailPage";

    private static final String CEHOMEJOB_PAGE          = STRING_SCHEME_START + "cehomejob";
    private static final String CEHOMEJOB_TYPE          = "jobType";
    private static final String CEHOMEJOB_ID            = "id";
    private static final String ACTIVE_PAGE             = STRING_SCHEME_START + "activePage";
    private static final String NATIVE_PAGE             = STRING_SCHEME_START + "nativePage";
    private static final String FENRIVO_QUESTION         = STRING_SCHEME_START + "askQuestion";
    private static final String FENRIVO_QUESTION_ID      = "qId";
    private static final String ACTIVE_PAGE_URL         = "url";
    private static final String NEWS_DETAIL_PARAM_URL_NEWS_ID   = "newsId";
    private static final String NEWS_DETAIL_PARAM_URL_NEWS_TYPE = "newsType";
    private static final String THREAD_DETAIL_PARAM_THREAD_URL_TID = "tid";
    private static final String NATIVE_PAGE_PAGEKEY     = "pageKey";

    private static final String FENRIVO_USER_ID          = "uid";
    /**
     * Optional province id for the rank link; this is the only public key.
     */
    public  static final String FENRIVO_USER_LOC         = "province";

    public static void parseResultThenJump(Context context, Uri uri) {
        // uri is dereferenced before any check, so callers must pass a non-null Uri.
        if (TextUtils.isEmpty(uri.toString())) {
            return;
        }
        String urlStr = uri.toString();

        // Links with any other scheme are ignored and open nothing.
        if(!urlStr.startsWith(STRING_SCHEME_START) && !urlStr.startsWith("cehomeapps://")){
            return;
        }

        if(urlStr.startsWith(HOME)){
            jumpHome(context);
            return;
        }

        if(urlStr.startsWith(THREAD_DETAIL)){
            jumpThreadDetail(context, uri);
            return;
        }

        if(urlStr.startsWith(NEWS_DETAIL)){
            jumpNewsDetail(context, uri);
            return ;
        }

        if(urlStr.startsWith(ACTIVE_PAGE)){
            jumpACTIVE(context, uri);
            return ;
        }

        if(urlStr.startsWith(NATIVE_PAGE)){
            jumpNATIVEPAGE(context, uri);
            return ;
        }

        if(urlStr.startsWith(CEHOMEJOB_PAGE)){
            jumpJobPAGE(context, uri);
            return ;
        }

        if(urlStr.startsWith(FENRIVO_QUESTION)){
            jumpQUESPAGE(context, uri);
            return ;
        }
        if(urlStr.startsWith("cehomeapps://rank/user_rank")){
            jumpRankPage(context, uri);
            return ;
        }
        jumpHome(context);
    }

    private static void jumpQUESPAGE(Context context, Uri uri) {
        if(uri == null || TextUtils.isEmpty(uri.toString()))
            return;
        String pageId = uri.getQueryParameter(FENRIVO_QUESTION_ID);


        if(!TextUtils.isEmpty(pageId)){
            String url = "https://bbs.fenrivo.com/cehomeapph5/bbs/questionDetail.html?id="+ pageId;
            Uri finalUri = Uri.parse("cehomeapps://qa/detail?url=" + url +"&isswipe=true");
            Intent intent = new Intent(Intent.ACTION_VIEW, finalUri);
            context.startActivity(intent);

        }else  jumpHome(context);

    }

    /**
     * uid is required, and the user goes home when it is absent; province may be null and is
     * passed through as it is.
     */
    private static void jumpRankPage(Context context, Uri uri) {
        if(uri == null || TextUtils.isEmpty(uri.toString()))
            return;
        String userId = uri.getQueryParameter(FENRIVO_USER_ID);
        String province = uri.getQueryParameter(FENRIVO_USER_LOC);

        if(!TextUtils.isEmpty(userId)){
            RankActivity.start(context, userId, province);
        }else  jumpHome(context);

    }

    /**
     * Requires both id and jobType; if either one is missing, the user goes home.
     */
    private static void jumpJobPAGE(Context context, Uri uri) {
        if(uri == null || TextUtils.isEmpty(uri.toString()))
            return;
        String jobId = uri.getQueryParameter(CEHOMEJOB_ID);
        String jobType = uri.getQueryParameter(CEHOMEJOB_TYPE);

        if(TextUtils.isEmpty(jobId) || TextUtils.isEmpty(jobType))
            jumpHome(context);
    }

    public static void parseResultThenJump(Context context, Uri uri, Object object) {
        if (uri == null ||  TextUtils.isEmpty(uri.toString())) {
            return;
        }
        String urlStr = uri.toString();

        if(!urlStr.startsWith(STRING_SCHEME_START)){
            return;
        }

        if (urlStr.startsWith(HOME)) {
            jumpHome(context);
        } else if (urlStr.startsWith(THREAD_DETAIL)) {
            jumpThreadDetail(context, uri);
        } else if(urlStr.startsWith(NEWS_DETAIL)){
            jumpNewsDetail(context, uri);
        } else {
            jumpHome(context);
        }
    }

    /**
     * Shared fallback for every missing-parameter and unknown-route case.
     */
    private static void jumpHome(Context context) {
        Intent intent = HomeActivity.buildIntent(context);
        context.startActivity(intent);
    }

    /**
     * The url parameter is opened exactly as given, with an empty string as the second argument to
     * buildIntent.
     */
    private static void jumpACTIVE(Context context, Uri uri) {
        String pageUrl = uri.getQueryParameter(ACTIVE_PAGE_URL);

        if(TextUtils.isEmpty(pageUrl)){
            jumpHome(context);
            return;
        }
        context.startActivity(ActivityRouteUtils.buildIntent(context,"",pageUrl));
    }

    /**
     * For example, tid=123456 builds the thread detail web URL ending in tid=123456, which is then
     * routed the same way as an active page.
     */
    private static void jumpThreadDetail(Context context, Uri uri) {
        String threadId = uri.getQueryParameter(THREAD_DETAIL_PARAM_THREAD_URL_TID);
        if (TextUtils.isEmpty(threadId)) {
            jumpHome(context);
            return;
        }

        String realUrl = "https://bbs.fenrivo.com/bbsapph5/detail.html?tid=" + threadId;
        context.startActivity(ActivityRouteUtils.buildIntent(context,"",realUrl));
    }

    private static void jumpNewsDetail(Context context, Uri uri) {
        String newsId = uri.getQueryParameter(NEWS_DETAIL_PARAM_URL_NEWS_ID);
        String newsType = uri.getQueryParameter(NEWS_DETAIL_PARAM_URL_NEWS_TYPE);
        // Both parameters are required; a missing newsType goes home even when newsId is present.
        if (TextUtils.isEmpty(newsId) || TextUtils.isEmpty(newsType)) {
            jumpHome(context);
            return;
        }
        // "N" 为文章，其余为视频
        String realUrl = "N".equals(newsType)
                ? "https://bbs.fenrivo.com/cehomeapph5/news/artDetail.html?newsId=" + newsId
                : "https://bbs.fenrivo.com/cehomeapph5/news/videoDetail.html?newsId=" + newsId;

        context.startActivity(InformationBrowserActivity.buildIntent(context, "详情页", realUrl, newsType, null));
    }

    /**
     * An empty pageKey goes home; for rankingPage, a user who is not logged in is sent to the
     * login screen.
     */
    private static void jumpNATIVEPAGE(Context context, Uri uri) {
        String pageKey = uri.getQueryParameter(NATIVE_PAGE_PAGEKEY);
        if (TextUtils.isEmpty(pageKey)) {
            jumpHome(context);
            return;
        }
        if(pageKey.equals("rankingPage")){
            if(!BbsGlobal.getInst().isLogin()){
                LoginActivity.startActivity(context);
                return ;
            }
        }else if (pageKey.equals("threadListPage")){

        }
    }
}
