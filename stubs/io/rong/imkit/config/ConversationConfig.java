// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the chat screen's settings, click listener and
// message providers. The plain chat screen shows no message, so none of them is used.
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.model.UiMessage;

public class ConversationConfig {

    public void setShowMoreClickAction(boolean show) {
    }

    public void setEnableReadReceipt(boolean enable) {
    }

    public void setConversationClickListener(ConversationClickListener listener) {
    }

    public void replaceMessageProvider(Class<?> oldProviderClass, IMessageProvider<UiMessage> provider) {
    }
}
