package com.fenrivo.zalnevo.im.message.extensionmodule;

import io.rong.imkit.conversation.extension.IExtensionModule;

/**
 * 输入栏扩展：自动回复消息（AutoReplyMessageContent）。
 */
public class AutoReplyExtensionModule implements IExtensionModule {
}
