package com.fenrivo.zalnevo.im.message.moduleprovider;

import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;

/**
 * 视频消息：替换融云自带的同类消息展示（点击按融云默认处理）。
 */
public class FenrivoSightMessageItemProvider extends SightMessageItemProvider {
}
