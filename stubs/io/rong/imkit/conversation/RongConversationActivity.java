// Stand-in for RongCloud IMKit's own chat screen (io.rong.imkit, not served): opened by RouteUtils when the
// app registers none; hosts the plain ConversationFragment under the other user's name.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.UserInfo;

public class RongConversationActivity extends FragmentActivity {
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
