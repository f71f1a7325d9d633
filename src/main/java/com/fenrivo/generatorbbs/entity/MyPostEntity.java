/*
 * Adds the MyPostEntity entity to a greenDAO generator schema: an autoincrement id and
 * thread-style columns, each mapped to a column of the same name. Nothing is generated until the
 * caller runs the generator on the finished schema.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class MyPostEntity {
    public static void addEntity(Schema schema) {
        String name = MyPostEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        // addIdProperty gives a Long primary key, and autoincrement lets SQLite assign it on
        // insert, so callers leave the id unset for new rows.
        entity.addIdProperty().autoincrement();
        entity.addIntProperty("Tid").columnName("Tid");
        entity.addStringProperty("Title").columnName("Title");
        entity.addStringProperty("Url").columnName("Url");
        entity.addStringProperty("Author").columnName("Author");
        entity.addIntProperty("AuthorId").columnName("AuthorId");
        entity.addIntProperty("Views").columnName("Views");
        entity.addIntProperty("Replies").columnName("Replies");
        // Dateline and CreateTime are long columns; whatever unit the values use is set by the
        // code that writes them, not here.
        entity.addLongProperty("Dateline").columnName("Dateline");
        entity.addIntProperty("HasPic").columnName("HasPic");
        entity.addIntProperty("IsDigest").columnName("IsDigest");
        entity.addStringProperty("ThemeName").columnName("ThemeName");
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
