/*
 * Registers the MyFavouriteThreadEntity table with IndexThreadEntity's thread columns from Tid to
 * IsDigest, without Original or any forum columns, followed by CreateTime.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

/**
 * Describe:我的收藏主题帖
 */

public class MyFavouriteThreadEntity {

    public static void addEntity(Schema schema) {
        // hitThread is only the local name; the entity takes its name from
        // MyFavouriteThreadEntity.
        Entity hitThread = schema.addEntity(MyFavouriteThreadEntity.class.getSimpleName());
        hitThread.addIdProperty().autoincrement();
        // Tid has no unique flag, so saving the same favourite twice gives two rows unless the
        // caller checks first.
        hitThread.addIntProperty("Tid").columnName("Tid");
        hitThread.addStringProperty("Title").columnName("Title");
        hitThread.addStringProperty("Url").columnName("Url");
        hitThread.addStringProperty("Author").columnName("Author");
        hitThread.addIntProperty("AuthorId").columnName("AuthorId");
        hitThread.addLongProperty("Dateline").columnName("Dateline");
        hitThread.addIntProperty("Views").columnName("Views");
        hitThread.addIntProperty("Replies").columnName("Replies");
        hitThread.addIntProperty("HasPic").columnName("HasPic");
        hitThread.addIntProperty("IsDigest").columnName("IsDigest");
        hitThread.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
