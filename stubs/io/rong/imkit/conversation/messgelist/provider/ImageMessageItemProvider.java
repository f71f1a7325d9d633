// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the kit's ImageMessage provider, which the app replaces.
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.message.ImageMessage;

public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {
}
