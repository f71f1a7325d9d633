/*
 * Adds the ThreadStickEntity entity to a greenDAO generator schema. Each row pairs a forum Fid
 * with one thread's columns and an int Stick, without the forum detail columns that the other
 * thread entities carry.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class ThreadStickEntity {
    public static void addEntity(Schema schema) {
        String name = ThreadStickEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        // Fid and Tid are plain int columns with no constraints, so the same thread may appear
        // under more than one Fid.
        entity.addIntProperty("Fid").columnName("Fid");
        entity.addIntProperty("Tid").columnName("Tid");
        entity.addStringProperty("Title").columnName("Title");
        entity.addStringProperty("Url").columnName("Url");
        entity.addStringProperty("Author").columnName("Author");
        entity.addIntProperty("AuthorId").columnName("AuthorId");
        entity.addLongProperty("Dateline").columnName("Dateline");
        entity.addIntProperty("Views").columnName("Views");
        entity.addIntProperty("Replies").columnName("Replies");
        entity.addIntProperty("HasPic").columnName("HasPic");
        entity.addIntProperty("IsDigest").columnName("IsDigest");
        // Stick is stored as an int; its meaning is set by the code that writes it.
        entity.addIntProperty("Stick").columnName("Stick");

        // CreateTime is added last, so it is the last column in the generated table.
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
