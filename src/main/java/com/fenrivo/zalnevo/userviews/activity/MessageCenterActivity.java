package com.fenrivo.zalnevo.userviews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 消息中心：聊天会话列表。fromIM 表示从聊天页进入。
 */
public class MessageCenterActivity extends FragmentActivity {

    private static final String FROM_IM = "fromIM";

    public static Intent buildIntent(Context context, boolean fromIM) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra(FROM_IM, fromIM);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        setTitle("消息中心");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(root.getId(), new ConversationListFragment()).commit();
        }
    }
}
