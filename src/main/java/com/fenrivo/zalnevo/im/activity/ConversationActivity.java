package com.fenrivo.zalnevo.im.activity;

import android.net.Uri;
import android.os.Bundle;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.UserInfo;

/**
 * 单聊页面：the app's chat screen (imlibrary ConversationActivity). Opened with the extra targetId
 * (RongManager, RouteUtils) instead of a rong:// link, it makes that link from it, titled with the other
 * user's name when the user-info cache knows it.
 */
public class ConversationActivity extends com.fenrivo.imlibrary.activity.ConversationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getData() == null) {
            String targetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
            getIntent().setData(Uri.parse("rong://" + getPackageName() + "/conversation/private").buildUpon()
                    .appendQueryParameter("targetId", targetId)
                    .appendQueryParameter("title", user == null || user.getName() == null ? "" : user.getName())
                    .build());
        }
        super.onCreate(savedInstanceState);
    }
}
