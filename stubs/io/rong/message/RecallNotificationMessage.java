// Stand-in for RongCloud IM (io.rong.message, not served): the notice left where a message was recalled.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:RcNtf")
public class RecallNotificationMessage extends MessageContent {
}
