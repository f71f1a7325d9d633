/*
 * Registers the AppBannerEntity table with an auto-incremented id, picture and link strings, and a
 * long creation time. These are AppAdEntity's columns without ShowTime and Place.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class AppBannerEntity {
    public static void addEntity(Schema schema) {
        Entity appBannerEntity = schema.addEntity(AppBannerEntity.class.getSimpleName());
        appBannerEntity.addIdProperty().autoincrement();
        appBannerEntity.addStringProperty("Pic").columnName("Pic");
        appBannerEntity.addStringProperty("Link").columnName("Link");
        appBannerEntity.addLongProperty("CreateTime").columnName("CreateTime");

    }
}
