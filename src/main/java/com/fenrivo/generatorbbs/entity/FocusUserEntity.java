/*
 * Registers the FocusUserEntity table, whose columns match MyFansEntity exactly: an
 * auto-incremented id, long Uid, user name, avatar, int Type and Each, long DateLine, Letter and
 * CreateTime.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class FocusUserEntity {
    public static void addEntity(Schema schema){
        Entity focusUserEntity = schema.addEntity(FocusUserEntity.class.getSimpleName());
        focusUserEntity.addIdProperty().autoincrement();
        focusUserEntity.addLongProperty("Uid").columnName("Uid");
        focusUserEntity.addStringProperty("UserName").columnName("UserName");
        focusUserEntity.addStringProperty("Avatar").columnName("Avatar");
        focusUserEntity.addIntProperty("Type").columnName("Type");
        focusUserEntity.addIntProperty("Each").columnName("Each");
        // DateLine has a capital L here, unlike Dateline in the thread tables, and queries must
        // use this exact column name.
        focusUserEntity.addLongProperty("DateLine").columnName("DateLine");
        focusUserEntity.addStringProperty("Letter").columnName("Letter");
        focusUserEntity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
