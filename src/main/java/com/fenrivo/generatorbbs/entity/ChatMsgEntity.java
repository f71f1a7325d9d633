/*
 * Registers the ChatMsgEntity table: an auto-incremented id, two int user ids Uid and ToUid, user
 * name, avatar and message text, long Dateline and CreateTime, and two status columns.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class ChatMsgEntity {

    public static void addEntity(Schema schema) {
        Entity chatMsgEntity = schema.addEntity(ChatMsgEntity.class.getSimpleName());
        chatMsgEntity.addIdProperty().autoincrement();
        chatMsgEntity.addIntProperty("Uid").columnName("Uid");
        chatMsgEntity.addIntProperty("ToUid").columnName("ToUid");
        chatMsgEntity.addStringProperty("UserName").columnName("UserName");
        chatMsgEntity.addStringProperty("Avatar").columnName("Avatar");
        chatMsgEntity.addStringProperty("Message").columnName("Message");
        chatMsgEntity.addLongProperty("Dateline").columnName("Dateline");
        //        1接受  0已读
        chatMsgEntity.addBooleanProperty("IsRevieve").columnName("IsRevieve");
        //        0成功  2发送失败
        chatMsgEntity.addStringProperty("SendStatus").columnName("SendStatus");
        chatMsgEntity.addLongProperty("CreateTime").columnName("CreateTime");

    }
}
