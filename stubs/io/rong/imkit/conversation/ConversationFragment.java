// Stand-in for RongCloud IMKit's chat view (io.rong.imkit, not served): the plainest working chat. The
// conversation comes from the activity's intent (extras "ConversationType"/"targetId", or the 2.x data
// rong://<package>/conversation/<type>?targetId=..); shows the kept messages through the message providers,
// an input and a send button. Sent text is kept by RongIMClient and shown back here.
package io.rong.imkit.conversation;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.MessageItemLongClickAction;
import io.rong.imkit.MessageItemLongClickActionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.provider.LabelMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private final List<UiMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private RecyclerView list;
    private final Runnable refresh = this::refresh;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        Uri data = intent.getData();
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        String typeName = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        if (targetId == null && data != null) {
            targetId = data.getQueryParameter("targetId");
            typeName = data.getLastPathSegment();
        }
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equalsIgnoreCase(typeName)) {
                type = t;
            }
        }

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        final EditText input = new EditText(inflater.getContext());
        input.setHint("输入消息");
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || targetId == null) {
                return;
            }
            RongIM.getInstance().sendMessage(type, targetId, TextMessage.obtain(text), null, null, null);
            input.setText("");
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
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
        messages.clear();
        for (Message message : RongIMClient.getInstance().getMessages(type, targetId)) {
            messages.add(new UiMessage(message));
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            list.scrollToPosition(messages.size() - 1);
        }
    }

    private boolean onMessageClick(View view, Message message) {
        ConversationClickListener clickListener = RongConfigCenter.conversationConfig().getConversationClickListener();
        RongIM.ConversationBehaviorListener behaviorListener = RongIM.getConversationBehaviorListener();
        return (clickListener != null && clickListener.onMessageClick(view.getContext(), view, message))
                || (behaviorListener != null && behaviorListener.onMessageClick(view.getContext(), view, message));
    }

    private boolean onMessageLongClick(View view, UiMessage uiMessage) {
        Message message = uiMessage.getMessage();
        ConversationClickListener clickListener = RongConfigCenter.conversationConfig().getConversationClickListener();
        RongIM.ConversationBehaviorListener behaviorListener = RongIM.getConversationBehaviorListener();
        if ((clickListener != null && clickListener.onMessageLongClick(view.getContext(), view, message))
                || (behaviorListener != null && behaviorListener.onMessageLongClick(view.getContext(), view, message))) {
            return true;
        }
        final List<MessageItemLongClickAction> offered = new ArrayList<>();
        for (MessageItemLongClickAction action : MessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions()) {
            if (action.filter(uiMessage)) {
                offered.add(action);
            }
        }
        String[] titles = new String[offered.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = offered.get(i).getTitle(view.getContext());
        }
        new AlertDialog.Builder(view.getContext())
                .setItems(titles, (dialog, which) -> offered.get(which).getListener().onMessageItemLongClick(view.getContext(), uiMessage))
                .show();
        return true;
    }

    private class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final List<IMessageProvider<UiMessage>> providers = RongConfigCenter.conversationConfig().getMessageProviders();
        private final IMessageProvider<UiMessage> unknown = new LabelMessageItemProvider("[消息]");

        @Override
        public int getItemViewType(int position) {
            for (int i = 0; i < providers.size(); i++) {
                if (providers.get(i).isItemViewType(messages.get(position))) {
                    return i;
                }
            }
            return providers.size();
        }

        private IMessageProvider<UiMessage> provider(int viewType) {
            return viewType < providers.size() ? providers.get(viewType) : unknown;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return provider(viewType).onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final UiMessage uiMessage = messages.get(position);
            final IMessageProvider<UiMessage> provider = provider(holder.getItemViewType());
            provider.bindViewHolder(holder, uiMessage, position, messages, null);
            Object contentHolder = holder.itemView.getTag();
            View content = contentHolder instanceof ViewHolder ? (View) ((ViewHolder) contentHolder).itemView.getParent() : holder.itemView;
            content.setOnClickListener(v -> {
                if (!onMessageClick(v, uiMessage.getMessage())) {
                    provider.onItemClick(holder, uiMessage, holder.getAdapterPosition(), messages, null);
                }
            });
            content.setOnLongClickListener(v -> onMessageLongClick(v, uiMessage));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
