// Stand-in for RongCloud IM (io.rong.message, not served): a reply quoting another message.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:ReferenceMsg")
public class ReferenceMessage extends MessageContent {
    private String editSendText;

    /** The reply's own text (without the quoted message). */
    public String getEditSendText() {
        return editSendText;
    }
}
