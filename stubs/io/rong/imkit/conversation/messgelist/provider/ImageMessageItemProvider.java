// Stand-in for RongCloud IMKit (io.rong.imkit, not served): shows an ImageMessage as "[图片]".
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

public class ImageMessageItemProvider extends LabelMessageItemProvider {
    public ImageMessageItemProvider() {
        super("[图片]");
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        return content instanceof ImageMessage && !content.isDestruct();
    }
}
