package com.fenrivo.zalnevo.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.UserInfo;

/**
 * 单聊页面：标题是对方的昵称（没有时为对方ID），下面是会话消息。
 */
public class ConversationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        String targetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
        setTitle(user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : targetId);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(root.getId(), new ConversationFragment()).commit();
        }
    }
}
