/*
 * Registers the AppAdEntity table: an auto-incremented id plus picture, link, display time, place
 * and creation-time columns.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

/**
 * Describe:app广告表
 */

public class AppAdEntity {
    public static void addEntity(Schema schema) {
        Entity appAdEntity = schema.addEntity(AppAdEntity.class.getSimpleName());
        appAdEntity.addIdProperty().autoincrement();
        appAdEntity.addStringProperty("Pic").columnName("Pic");
        appAdEntity.addStringProperty("Link").columnName("Link");
        // ShowTime is an int while CreateTime is a long, so the generated fields for the two time
        // values differ in type.
        appAdEntity.addIntProperty("ShowTime").columnName("ShowTime");
        appAdEntity.addStringProperty("Place").columnName("Place");
        appAdEntity.addLongProperty("CreateTime").columnName("CreateTime");

    }
}
