// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the app's filter of the conversation list.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface DataProcessor<T> {
    Conversation.ConversationType[] supportedTypes();

    boolean isGathered(Conversation.ConversationType type);

    List<T> filtered(List<T> data);
}
