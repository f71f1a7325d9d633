/*
 * Adds the MyReplyEntity entity, with an autoincrement id and reply columns, to a greenDAO
 * generator schema. Its entry point is named add rather than addEntity, so the schema builder has
 * to call it by that name.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class MyReplyEntity {
    /**
     * Must be called before the generator runs; adding an entity with the same name to one schema
     * twice would declare two entities of that name.
     */
    public static void add(Schema schema) {
        // The entity name is taken from the class's simple name, so it stays in step with a rename
        // of this class.
        Entity entity = schema.addEntity(MyReplyEntity.class.getSimpleName());
        entity.addIdProperty().autoincrement();
        // None of these properties is marked notNull, so greenDAO generates boxed types such as
        // Integer and Long, and a column may hold null.
        entity.addIntProperty("Tid").columnName("Tid");
        entity.addIntProperty("Pid").columnName("Pid");
        entity.addIntProperty("AuthorId").columnName("AuthorId");
        entity.addStringProperty("AuthorName").columnName("AuthorName");
        entity.addStringProperty("Theme").columnName("Theme");
        entity.addStringProperty("Message").columnName("Message");
        entity.addIntProperty("QuoteUid").columnName("QuoteUid");
        entity.addStringProperty("QuoteUser").columnName("QuoteUser");
        entity.addStringProperty("QuoteMsg").columnName("QuoteMsg");
        entity.addIntProperty("Replies").columnName("Replies");
        entity.addIntProperty("ReplyPage").columnName("ReplyPage");
        entity.addIntProperty("ReplyFloor").columnName("ReplyFloor");
        // Dateline and CreateTime are separate long columns; the schema does not tie their values
        // together.
        entity.addLongProperty("Dateline").columnName("Dateline");
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
