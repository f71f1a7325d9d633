/*
 * Registers the CoinRankEntity table: an auto-incremented id; int Uid, Rank, Coin and SignCount;
 * the user name; and long StartTime, EndTime and CreateTime columns.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class CoinRankEntity {

    public static void addEntity(Schema schema) {
        // hitThread is only a local variable; the table still takes its name from CoinRankEntity.
        Entity hitThread = schema.addEntity(CoinRankEntity.class.getSimpleName());
        hitThread.addIdProperty().autoincrement();
        hitThread.addIntProperty("Uid").columnName("Uid");
        hitThread.addIntProperty("Rank").columnName("Rank");
        hitThread.addStringProperty("UserName").columnName("UserName");
        hitThread.addIntProperty("Coin").columnName("Coin");
        hitThread.addIntProperty("SignCount").columnName("SignCount");
        hitThread.addLongProperty("StartTime").columnName("StartTime");
        hitThread.addLongProperty("EndTime").columnName("EndTime");
        hitThread.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
