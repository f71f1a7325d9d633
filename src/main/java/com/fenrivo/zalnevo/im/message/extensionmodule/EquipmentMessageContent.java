/*
 * Builds an equipment card message through obtain, which copies eight strings into a fresh
 * instance; readers here take the id and title through getters.
 */
package com.fenrivo.zalnevo.im.message.extensionmodule;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 设备卡片消息 ("FENRIVO:EquipmentMsg"): the equipment sent into a chat, shown as a card that
 * opens the equipment's detail page.
 */
@MessageTag("FENRIVO:EquipmentMsg")
public class EquipmentMessageContent extends MessageContent {

    private String id;
    private String title;
    private String thumb;
    private String outDate;
    private String address;
    private String hour;
    private String price;
    private String downpayment;

    /**
     * Values are stored as passed, nulls included. Callers must keep the parameter order, because
     * all eight are Strings and a swap still compiles.
     */
    public static EquipmentMessageContent obtain(String id, String title, String thumb, String outDate,
                                                 String address, String hour, String price, String downpayment) {
        EquipmentMessageContent content = new EquipmentMessageContent();
        content.id = id;
        content.title = title;
        content.thumb = thumb;
        content.outDate = outDate;
        content.address = address;
        content.hour = hour;
        content.price = price;
        content.downpayment = downpayment;
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
