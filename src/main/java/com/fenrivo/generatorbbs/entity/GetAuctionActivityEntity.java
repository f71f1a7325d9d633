/*
 * Registers the GetAuctionActivityEntity table. It has the GetActivityEntity columns with Name in
 * place of Subject, plus an int Status and string Category, Brand and Location.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

/**
 * Describe:淘宝拍卖
 */

public class GetAuctionActivityEntity {
    public static void addEntity(Schema schema) {
        // The variable is named getActivityEntity, but the entity created is
        // GetAuctionActivityEntity, taken from the class name.
        Entity getActivityEntity = schema.addEntity(GetAuctionActivityEntity.class.getSimpleName());
        getActivityEntity.addIdProperty().autoincrement();
        getActivityEntity.addStringProperty("Name").columnName("Name");
        getActivityEntity.addStringProperty("Pic").columnName("Pic");
        getActivityEntity.addStringProperty("Link").columnName("Link");
        // Status is an int, so its values are whatever codes the caller stores.
        getActivityEntity.addIntProperty("Status").columnName("Status");
        getActivityEntity.addStringProperty("Category").columnName("Category");
        getActivityEntity.addStringProperty("Brand").columnName("Brand");
        getActivityEntity.addStringProperty("Location").columnName("Location");
        getActivityEntity.addLongProperty("Time").columnName("Time");
        getActivityEntity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
