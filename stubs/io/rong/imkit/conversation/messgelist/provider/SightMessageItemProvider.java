// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the kit's SightMessage provider, which the app replaces.
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.message.SightMessage;

public class SightMessageItemProvider extends BaseMessageItemProvider<SightMessage> {
}
