/*
 * Registers the MsgCenterEntity table. For each of four message kinds (system, reply, admin,
 * private) it holds an int number column and a string message column, plus an auto-incremented id
 * and CreateTime.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class MsgCenterEntity {

    public static void addEntity(Schema schema) {
        Entity msgCenterEntity = schema.addEntity(MsgCenterEntity.class.getSimpleName());
        msgCenterEntity.addIdProperty().autoincrement();
        msgCenterEntity.addIntProperty("SystemNum").columnName("SystemNum");
        msgCenterEntity.addStringProperty("SystemMsg").columnName("SystemMsg");
        msgCenterEntity.addIntProperty("ReplyNum").columnName("ReplyNum");
        msgCenterEntity.addStringProperty("ReplyMsg").columnName("ReplyMsg");
        msgCenterEntity.addIntProperty("AdminNum").columnName("AdminNum");
        msgCenterEntity.addStringProperty("AdminMsg").columnName("AdminMsg");
        msgCenterEntity.addIntProperty("PrivateMsgNum").columnName("PrivateMsgNum");
        // The private-message column is PrivateMsgList, a single string, so a list must be packed
        // into text before it is stored.
        msgCenterEntity.addStringProperty("PrivateMsgList").columnName("PrivateMsgList");
        msgCenterEntity.addLongProperty("CreateTime").columnName("CreateTime");

    }
}
