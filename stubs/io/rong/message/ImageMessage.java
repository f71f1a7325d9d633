// Stand-in for RongCloud IM (io.rong.message, not served): an image message body (only registered by the app).
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {
}
