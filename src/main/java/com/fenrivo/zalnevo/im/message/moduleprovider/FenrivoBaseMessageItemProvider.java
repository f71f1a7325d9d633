package com.fenrivo.zalnevo.im.message.moduleprovider;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * App 自定义消息（设备卡片、自动回复）展示的基类。
 */
public abstract class FenrivoBaseMessageItemProvider<T extends MessageContent> extends BaseMessageItemProvider<T> {
}
