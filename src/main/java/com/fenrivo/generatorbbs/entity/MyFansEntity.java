/*
 * Registers the MyFansEntity table with the same columns, types and order as FocusUserEntity: an
 * auto-incremented id, then long Uid, user name, avatar, int Type and Each, long DateLine, Letter
 * and CreateTime.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class MyFansEntity {
    public static void addEntity(Schema schema){
        Entity myFansEntity = schema.addEntity(MyFansEntity.class.getSimpleName());
        myFansEntity.addIdProperty().autoincrement();
        // Uid is long here, while ChatMsgEntity and CoinRankEntity store Uid as an int.
        myFansEntity.addLongProperty("Uid").columnName("Uid");
        myFansEntity.addStringProperty("UserName").columnName("UserName");
        myFansEntity.addStringProperty("Avatar").columnName("Avatar");
        myFansEntity.addIntProperty("Type").columnName("Type");
        myFansEntity.addIntProperty("Each").columnName("Each");
        myFansEntity.addLongProperty("DateLine").columnName("DateLine");
        myFansEntity.addStringProperty("Letter").columnName("Letter");
        myFansEntity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
