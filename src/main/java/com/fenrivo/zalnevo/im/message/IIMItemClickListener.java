/*
 * Called with the tapped card's content and its list message wrapper.
 */
package com.fenrivo.zalnevo.im.message;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.MessageContent;

/**
 * 聊天里卡片消息的点击。
 */
public interface IIMItemClickListener {
    void onItemClicked(MessageContent content, UiMessage uiMessage);
}
