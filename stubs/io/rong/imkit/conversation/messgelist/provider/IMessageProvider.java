// Stand-in for RongCloud IMKit (io.rong.imkit, not served): a provider that would draw one kind of message.
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.imkit.model.UiMessage;

public interface IMessageProvider<T extends UiMessage> {
}
