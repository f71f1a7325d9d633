// Stand-in for RongCloud IMKit (io.rong.imkit, not served): shows a SightMessage as "[视频]".
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;

public class SightMessageItemProvider extends LabelMessageItemProvider {
    public SightMessageItemProvider() {
        super("[视频]");
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        return content instanceof SightMessage && !content.isDestruct();
    }
}
