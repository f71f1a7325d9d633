// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the kit's TextMessage provider, which the app replaces.
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.message.TextMessage;

public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {
}
