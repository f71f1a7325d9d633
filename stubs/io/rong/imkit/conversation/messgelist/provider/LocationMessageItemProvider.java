// Stand-in for RongCloud IMKit (io.rong.imkit, not served): shows a location message ("RC:LBSMsg") as "[位置]".
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

public class LocationMessageItemProvider extends LabelMessageItemProvider {
    public LocationMessageItemProvider() {
        super("[位置]");
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null && "RC:LBSMsg".equals(tag.value());
    }
}
