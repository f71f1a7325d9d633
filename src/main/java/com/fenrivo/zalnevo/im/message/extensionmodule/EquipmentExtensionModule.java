package com.fenrivo.zalnevo.im.message.extensionmodule;

import io.rong.imkit.conversation.extension.IExtensionModule;

/**
 * 输入栏扩展：发送设备卡片（EquipmentMessageContent）。
 */
public class EquipmentExtensionModule implements IExtensionModule {
}
