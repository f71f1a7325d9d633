// Stand-in for RongCloud IMKit (io.rong.imkit, not served): feature switches (the plain chat screen has no
// quick replies, images, receipts or burn-after-reading).
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.feature.quickreply.IQuickReplyProvider;
import io.rong.imlib.model.Conversation;

public class FeatureConfig {

    public void enableQuickReply(IQuickReplyProvider provider) {
    }

    public void setKitImageEngine(GlideKitImageEngine engine) {
    }

    public void enableReadReceipt(Conversation.ConversationType... types) {
    }

    public void enableDestruct(boolean enable) {
    }
}
