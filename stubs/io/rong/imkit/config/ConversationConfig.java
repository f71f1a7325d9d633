// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the chat screen's click listener and message
// providers (text, image, video and location by default; the app replaces and adds its own).
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.LocationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationConfig {
    private final List<IMessageProvider<UiMessage>> providers = new CopyOnWriteArrayList<>();
    private ConversationClickListener conversationClickListener;
    private boolean showMoreClickAction = true;
    private boolean enableReadReceipt;

    ConversationConfig() {
        providers.add(new TextMessageItemProvider());
        providers.add(new ImageMessageItemProvider());
        providers.add(new SightMessageItemProvider());
        providers.add(new LocationMessageItemProvider());
    }

    public void setShowMoreClickAction(boolean show) {
        showMoreClickAction = show;
    }

    public void setEnableReadReceipt(boolean enable) {
        enableReadReceipt = enable;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    /** Puts the provider in the place of the one of the given class (or at the end if there is none). */
    public void replaceMessageProvider(Class<?> oldProviderClass, IMessageProvider<UiMessage> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public void addMessageProvider(IMessageProvider<UiMessage> provider) {
        providers.add(provider);
    }

    public List<IMessageProvider<UiMessage>> getMessageProviders() {
        return providers;
    }
}
