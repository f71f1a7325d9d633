/*
 * Holds an auto-reply's text and its items; getContent returns the same text as getMsgContent.
 */
package com.fenrivo.zalnevo.im.message.entity;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 自动回复消息 ("FENRIVO:AutoReplyMsg")：一段回复文字，附带热问问题或文字里可点的操作项。
 */
@MessageTag("FENRIVO:AutoReplyMsg")
public class AutoReplyMessageContent extends MessageContent {

    private String msgContent;
    /**
     * Left null unless it is filled, and getItems returns it as is.
     */
    private List<AutoMsgItem> items;

    public String getMsgContent() {
        return msgContent;
    }

    /**
     * 复制时取的文字，即回复文字。
     */
    public String getContent() {
        return msgContent;
    }

    public List<AutoMsgItem> getItems() {
        return items;
    }

    /**
     * 一个操作项：name 是显示的文字，event 是点击动作（call 打电话、wechat 复制微信号、link 打开网页），
     * value 是号码、微信号、链接或热问问题要发出的文字，type 是同步到服务端的消息类型。
     * isShow 为 true 时作为热问问题列表显示。
     */
    public static class AutoMsgItem {
        private String name;
        private String value;
        private String type;
        private String event;
        private boolean isShow;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }

        public String getEvent() {
            return event;
        }

        public boolean isShow() {
            return isShow;
        }

        @Override
        public String toString() {
            // Writes four fields as a JSON-style object and leaves isShow out. Example: name
            // "Call", value "123", type "t" and event "call" give
            // {"name":"Call","value":"123","type":"t","event":"call"}. A null field appears as the
            // text null inside quotes.
            return "{\"name\":\"" + name + "\",\"value\":\"" + value + "\",\"type\":\"" + type + "\",\"event\":\"" + event + "\"}";
        }
    }
}
