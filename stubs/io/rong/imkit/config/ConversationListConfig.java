// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the conversation list's data processor (the plain
// list has no conversation to filter).
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

public class ConversationListConfig {

    public void setDataProcessor(DataProcessor<Conversation> processor) {
    }
}
