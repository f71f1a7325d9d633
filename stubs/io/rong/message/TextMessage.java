// Stand-in for RongCloud IM (io.rong.message, not served): a text message body.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Unlike the library's TextMessage, this one has no extra field and no JSON encoding.
 */
@MessageTag("RC:TxtMsg")
public class TextMessage extends MessageContent {
    private final String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "TextMessage{content='" + content + "'}";
    }
}
