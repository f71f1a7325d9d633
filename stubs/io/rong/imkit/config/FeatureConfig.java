// Stand-in for RongCloud IMKit (io.rong.imkit, not served): feature switches, kept (the plain chat screen
// has no quick replies, receipts or burn-after-reading).
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.feature.quickreply.IQuickReplyProvider;
import io.rong.imlib.model.Conversation;

public class FeatureConfig {
    private IQuickReplyProvider quickReplyProvider;
    private GlideKitImageEngine kitImageEngine;
    private Conversation.ConversationType[] readReceiptTypes;
    private boolean destruct;

    public void enableQuickReply(IQuickReplyProvider provider) {
        quickReplyProvider = provider;
    }

    public void setKitImageEngine(GlideKitImageEngine engine) {
        kitImageEngine = engine;
    }

    public void enableReadReceipt(Conversation.ConversationType... types) {
        readReceiptTypes = types;
    }

    public void enableDestruct(boolean enable) {
        destruct = enable;
    }
}
