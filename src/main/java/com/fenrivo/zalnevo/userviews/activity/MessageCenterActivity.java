package com.fenrivo.zalnevo.userviews.activity;

import android.content.Context;
import android.content.Intent;

import com.fenrivo.imlibrary.activity.LoadConversationListActivity;

/**
 * 消息中心：聊天会话列表 (the app's conversation list, imlibrary LoadConversationListActivity). Whether it
 * is opened from a chat (fromIM) makes no difference to it.
 */
public class MessageCenterActivity extends LoadConversationListActivity {

    public static Intent buildIntent(Context context, boolean fromIM) {
        return new Intent(context, MessageCenterActivity.class);
    }
}
