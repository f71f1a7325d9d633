// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the app's quick-reply phrases.
package io.rong.imkit.feature.quickreply;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IQuickReplyProvider {
    List<String> getPhraseList(Conversation.ConversationType type);
}
