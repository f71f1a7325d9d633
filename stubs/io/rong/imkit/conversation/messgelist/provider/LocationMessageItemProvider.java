// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the kit's location message provider, which the app replaces.
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.imlib.model.MessageContent;

public class LocationMessageItemProvider extends BaseMessageItemProvider<MessageContent> {
}
