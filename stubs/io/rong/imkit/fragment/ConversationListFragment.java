// Stand-in for RongCloud IMKit 2.x's conversation list (io.rong.imkit, not served): the plainest working
// list of the conversations kept in memory (pinned first, then the latest), each with the other user's name,
// the unread count and the last message. A tap opens the chat unless the app's list listener takes it.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private final List<Conversation> conversations = new ArrayList<>();
    private ArrayAdapter<Conversation> adapter;
    private final Runnable refresh = this::refresh;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<Conversation>(inflater.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, conversations) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Conversation conversation = getItem(position);
                String title = title(conversation.getTargetId());
                if (conversation.getUnreadMessageCount() > 0) {
                    title += " (" + conversation.getUnreadMessageCount() + ")";
                }
                ((TextView) row.findViewById(android.R.id.text1)).setText(title);
                ((TextView) row.findViewById(android.R.id.text2)).setText(summary(parent.getContext(), conversation));
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Conversation conversation = conversations.get(position);
            ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            if (listener == null || !listener.onConversationClick(view.getContext(), view, new BaseUiConversation(conversation))) {
                RongIM.getInstance().startConversation(view.getContext(), conversation.getConversationType(),
                        conversation.getTargetId(), title(conversation.getTargetId()));
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            return listener != null && listener.onConversationLongClick(view.getContext(), view, new BaseUiConversation(conversations.get(position)));
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addChangeListener(refresh);
        refresh();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeChangeListener(refresh);
        super.onPause();
    }

    private void refresh() {
        List<Conversation> shown = RongIMClient.getInstance().getConversationList();
        DataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        if (processor != null) {
            List<Conversation.ConversationType> types = Arrays.asList(processor.supportedTypes());
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (!types.contains(shown.get(i).getConversationType())) {
                    shown.remove(i);
                }
            }
            shown = processor.filtered(shown);
        }
        conversations.clear();
        conversations.addAll(shown);
        adapter.notifyDataSetChanged();
    }

    private static String title(String targetId) {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
        return user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : targetId;
    }

    private static CharSequence summary(Context context, Conversation conversation) {
        if (conversation.getLatestMessage() == null) {
            return "";
        }
        UiMessage latest = new UiMessage(conversation.getLatestMessage());
        for (IMessageProvider<UiMessage> provider : RongConfigCenter.conversationConfig().getMessageProviders()) {
            if (provider.isItemViewType(latest)) {
                CharSequence summary = provider.getSummarySpannable(context, latest);
                return summary == null ? "" : summary;
            }
        }
        return "[消息]";
    }
}
