package com.fenrivo.imlibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import fenrivo.sdk.fragment.MySwipeBackActivity;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.imlibrary.R;
import com.fenrivo.imlibrary.api.IMApiGetInfo;
import com.fenrivo.imlibrary.entity.Friend;
import com.fenrivo.imlibrary.utils.RongUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class LoadConversationListActivity extends MySwipeBackActivity implements RongIM.UserInfoProvider {

    /**
     * Holds the most recently fetched user, one at a time. It is read by getUserInfo and written
     * on the request callback.
     */
    private Friend friend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_conversation_list);
        // Switches to dark status bar icons when MIUIUtils or FlymeUtils detects its system, to
        // suit the white toolbar set in initToolBar.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        initToolBar();
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话不聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话不聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//设置系统会话聚合显示
                .build();
        fragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.conversationlist, fragment);
        transaction.commit();

    }

    private void initToolBar() {
        TextView mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        toolbar.setTitle("");
        toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        mToolbarTitle.setText("私信消息");
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Disconnects before calling ActivityBackUtil.back, then reports the tap and consumes the
        // event.
        if (i == android.R.id.home) {
            RongIM.getInstance().disconnect();
            ActivityBackUtil.back(this);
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
        // Disconnects and goes back the same way as the home arrow, then runs the default back
        // handling.
        RongIM.getInstance().disconnect();
        ActivityBackUtil.back(this);
        super.onBackPressed();
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, LoadConversationListActivity.class);
    }

    /**
     * Answers only with a user that an earlier call fetched for the same id; otherwise it returns
     * null, and the user shows up once onDataRead refreshes RongIM's cache.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        //需要根据返回的userId去拿到用户信息，并创建一个userInfo实例对象返回融云
        getDataFromNet(s);
        //然后将UserInfo对象提供给融云
        UserInfo userInfo = null;
        if (friend != null && s.equals(friend.getUserId())){
            userInfo = new UserInfo(friend.getUserId(), friend.getUserName(),  Uri.parse(friend.getPortraitUri()));
        }
        return userInfo;
    }

    /**
     * 请求网络数据，获取用户信息
     * @param s
     */
    private void getDataFromNet(String s) {
        IMApiGetInfo api = new IMApiGetInfo(s);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse responseBase) {
                // Status 0 means success. Other statuses, including the local error codes, only
                // show their message in a toast.
                if (responseBase.mStatus == 0) {
                    IMApiGetInfo.IMApiGetInfoRespones response = (IMApiGetInfo.IMApiGetInfoRespones) responseBase;
                    onDataRead(response.mList);
                } else {
                    //请求异常
                    Toast.makeText(LoadConversationListActivity.this, responseBase.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** 保存获取到的用户信息 */
    private void onDataRead(List<Friend> data) {
        // Only the first entry is kept; it is stored for getUserInfo and pushed into RongIM's
        // cache.
        friend = data.get(0);
        // 刷新融云中缓存的用户信息
        UserInfo userInfo = new UserInfo(friend.getUserId(), friend.getUserName(),  Uri.parse(friend.getPortraitUri()));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    @Override
    protected void onResume() {
        RongUtils.getIMToken(this);
        SensorsEvent.cehomemymessagelist(this);
        // The provider is registered again, with caching enabled, on every resume.
        RongIM.setUserInfoProvider(this, true);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the provider so RongIM stops calling back into this destroyed activity.
        RongIM.setUserInfoProvider(null, true);
        super.onDestroy();
    }
}
