/*
 * Declares NewThreadEntity on a greenDAO generator schema. Each row combines one thread's columns
 * with the columns of the forum that thread belongs to, so both are read back from a single table
 * with no join. Column names match property names exactly.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class NewThreadEntity {
    public static void addEntity(Schema schema) {
        Entity entity = schema.addEntity(NewThreadEntity.class.getSimpleName());
        // Primary key is a Long that SQLite assigns on insert, separate from the Tid column.
        entity.addIdProperty().autoincrement();
        /* 最新帖子的属性 */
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
        // Original is an int column like HasPic and IsDigest; the schema puts no restriction on
        // its values.
        entity.addIntProperty("Original").columnName("Original");
        /* 最新帖子所在的论坛的属性 */
        entity.addStringProperty("ForumName").columnName("ForumName");
        // The forum's counters are copied onto each thread row, so two rows for threads in the
        // same forum can hold different ForumTodayPost or ForumThreads values if they were saved
        // at different times.
        entity.addIntProperty("ForumId").columnName("ForumId");
        entity.addIntProperty("ForumTodayPost").columnName("ForumTodayPost");
        entity.addIntProperty("ForumThreads").columnName("ForumThreads");
        entity.addStringProperty("ForumIcon").columnName("ForumIcon");
        // No index or unique constraint is declared, so the schema itself does not reject two rows
        // with the same Tid.
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
