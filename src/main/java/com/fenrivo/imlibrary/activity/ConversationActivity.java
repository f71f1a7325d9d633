/*
 * Chat screen that hosts a RongIM conversation and serves as RongIM's location provider,
 * conversation behavior listener and user info provider. onCreate only sets the layout and
 * toolbar. onResume fetches the IM token, logs an analytics event and registers this activity with
 * RongIM each time the screen comes back to the front. When RongIM asks for a user, getUserInfo
 * starts a network lookup and answers from the friend field, which the lookup's callback fills and
 * pushes into RongIM's user cache. Leaving through the home button or back disconnects from
 * RongIM.
 */
package com.fenrivo.imlibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import fenrivo.sdk.fragment.MySwipeBackActivity;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.imlibrary.R;
import com.fenrivo.imlibrary.api.IMApiGetInfo;
import com.fenrivo.imlibrary.entity.Friend;
import com.fenrivo.imlibrary.utils.RongUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.location.AMapLocationActivity;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 *   类说明：聊天界面
 */

public class ConversationActivity extends MySwipeBackActivity implements RongIM.ConversationBehaviorListener, RongIM.LocationProvider, RongIM.UserInfoProvider {
    /**
     * Holds the user most recently fetched by getDataFromNet, one user at a time. It is written on
     * the request callback and read by getUserInfo, so a lookup for a different id replaces it.
     */
    private Friend friend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        initToolBar();

    }

    /**
     * Called from onResume, so both listeners are registered again every time this screen resumes.
     */
    private void initDatas() {
        RongIM.setLocationProvider(this);
        RongIM.setConversationBehaviorListener(this);
    }

    /**
     * RongIM calls this when the user starts sharing a location. The new-task flag is needed
     * because the supplied context need not be an Activity, and on Android, starting an activity
     * from a non-Activity context without that flag can throw.
     */
    @Override
    public void onStartLocation(Context context, LocationCallback locationCallback) {
        Intent intent = new Intent(context, AMapLocationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initToolBar() {
        TextView mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        toolbar.setTitle("");
        // When the launching intent carries a data URI, its "title" query parameter becomes the
        // title, and 聊天 is used when the parameter or the URI is missing.
        Uri data = getIntent().getData();
        String title = data == null ? null : data.getQueryParameter("title");
        mToolbarTitle.setText(StringUtil.isNull(title) ? "聊天" : title);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // For the home arrow, the screen returns through ActivityBackUtil, disconnects from
        // RongIM, reports the tap and consumes the event by returning true.
        if (i == android.R.id.home) {
            ActivityBackUtil.back(this);
            RongIM.getInstance().disconnect();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        } else {
            boolean result=super.onOptionsItemSelected(item);
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return result;
        }

    }

    @Override
    public void onBackPressed() {
        // Does the same back-and-disconnect as the home arrow, then runs the default back
        // handling.
        ActivityBackUtil.back(this);
        RongIM.getInstance().disconnect();
        super.onBackPressed();
    }

    /**
     * Returning false from this and the next three callbacks leaves portrait and message clicks to
     * RongIM's default handling.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    /**
     * Maps a tapped link to an in-app screen and returns true when it opened one; false leaves the
     * link to RongIM. The branches are tried in order, so a URL that contains "ask" and has a
     * non-empty last segment always opens the question page, even if a later pattern also matches.
     */
    @Override
    public boolean onMessageLinkClick(Context context, String url) {
        String toast = null;
        // Takes the text after the last slash. For example, ".../ask/123" gives "123" and
        // ".../news/88.shtml" gives "88.shtml"; a URL that ends in a slash gives an empty code.
        String code = url.substring(url.lastIndexOf("/") + 1);
        if (url.contains("ask") && !StringUtil.isNull(code)) {
            //h5问答详情
            toast = "https://bbs.fenrivo.com/cehomeapph5/bbs/questionDetail.html?id=" + code;
            // Wraps the question page address in a custom-scheme deep link with isswipe set to
            // true.
            Uri uri = Uri.parse("cehomeapps://qa/detail?url=" + toast + "&isswipe=" + true);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (url.contains("detailshare.html?tid=")) {
            //论坛帖子详情
            String[] s = url.split("tid=");
            // s[1] is the text between the first "tid=" and any later one, so
            // "detailshare.html?tid=456" yields "456". A URL that ends right at "tid=" splits into
            // a single piece and returns false.
            if (s.length >= 2) {
                startActivity(ActivityRouteUtils.buildIntent(this,s[1],url));
            } else {
                return false;
            }
        } else if (url.contains("bbs.fenrivo.com/thread-")) {
            //论坛帖子详情h5-格式
            String[] s = url.split("-");
            // s[1] is the text between the first and second hyphen of the whole URL, so
            // "thread-789-1-1.html" gives "789".
            if (s.length >= 2) {
                startActivity(ActivityRouteUtils.buildIntent(this,s[1],url));
            } else {
                return false;
            }
        } else if (url.contains("video") && code.lastIndexOf(".shtml") > 0 && !StringUtil.isNull(code.subSequence(0, code.lastIndexOf(".shtml")).toString())) {
            //资讯详情原生H5-视频格式
            String newTid = code.subSequence(0, code.lastIndexOf(".shtml")).toString();
            startActivity(ActivityRouteUtils.buildNewsDetailIntent(this,"https://bbs.fenrivo.com/cehomeapph5/news/videoDetail.html?newsId=" + newTid,"N",null));
        } else if (url.contains("news") && code.lastIndexOf(".shtml") > 0 && !StringUtil.isNull(code.subSequence(0, code.lastIndexOf(".shtml")).toString())) {
            //资讯详情原生H5-文章格式
            String newTid = code.subSequence(0, code.lastIndexOf(".shtml")).toString();
            startActivity(ActivityRouteUtils.buildNewsDetailIntent(this,"https://bbs.fenrivo.com/cehomeapph5/news/artDetail.html?newsId=" + newTid,"V",null));
        } else {
            return false;
        }
        return true;
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, ConversationActivity.class);
    }

    /**
     * Passing true enables caching, so RongIM keeps the users returned by getUserInfo or pushed by
     * refreshUserInfoCache.
     */
    @Override
    protected void onResume() {
        RongUtils.getIMToken(this);
        SensorsEvent.cehomemymchat(this);
        RongIM.setUserInfoProvider(this, true);
        initDatas();
        super.onResume();
    }

    /**
     * The request is asynchronous, so this call can only answer with a user fetched by an earlier
     * call for the same id. For a new id it returns null, and the user appears once onDataRead
     * refreshes RongIM's cache.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        //需要根据返回的userId去拿到用户信息，并创建一个userInfo实例对象返回融云
        getDataFromNet(s);
        //然后将UserInfo对象提供给融云
        UserInfo userInfo = null;
        if (friend != null && s != null && s.equals(friend.getUserId())){
            userInfo = new UserInfo(friend.getUserId(), friend.getUserName(),  Uri.parse(friend.getPortraitUri()));
        }
        return userInfo;
    }

    /**
     * 请求网络数据，获取用户信息
     *
     * @param s
     */
    private void getDataFromNet(String s) {
        IMApiGetInfo api = new IMApiGetInfo(s);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse responseBase) {
                // Status 0 is FenrivoBasicResponse.SUCCESS. Any other status, including local
                // network or parse error codes, only shows its message in a toast.
                if (responseBase.mStatus == 0) {
                    IMApiGetInfo.IMApiGetInfoRespones response = (IMApiGetInfo.IMApiGetInfoRespones) responseBase;
                    onDataRead(response.mList);
                } else {
                    //请求异常
                    Toast.makeText(ConversationActivity.this, responseBase.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** 保存获取到的用户信息 */
    private void onDataRead(List<Friend> data) {
        // Only the first entry is used. It becomes the answer for later getUserInfo calls and is
        // also pushed to RongIM so that open views can show the name and portrait.
        friend = data.get(0);
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(friend.getUserId(), friend.getUserName(), Uri.parse(friend.getPortraitUri())));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
