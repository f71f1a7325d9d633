/*
 * Registers the ApplyuserEntity table holding a name, mobile and address as strings plus a long
 * creation time, keyed by an auto-incremented id. No column is marked unique, so the same person
 * can be stored more than once.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

/**
 * 报名的买家
 */

public class ApplyuserEntity {
    public static void addEntity(Schema schema){
        Entity applyuserEntity = schema.addEntity(ApplyuserEntity.class.getSimpleName());
        applyuserEntity.addIdProperty().autoincrement();
        applyuserEntity.addStringProperty("Name").columnName("Name");
        applyuserEntity.addStringProperty("Mobile").columnName("Mobile");
        applyuserEntity.addStringProperty("Address").columnName("Address");
        applyuserEntity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
