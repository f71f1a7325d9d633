/*
 * Registers a greenDAO entity for a thread row carrying thread details, author, counts, flags and
 * the owning forum's statistics. addEntity must run on the schema before that schema is passed to
 * the generator, because only registered entities get classes.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class ThreadTopTenEntity {

    public static void addEntity(Schema mSchema) {
        // The entity name is taken from this class's simple name, so renaming the class renames
        // the generated entity and its table.
        Entity threadEntity = mSchema.addEntity(ThreadTopTenEntity.class.getSimpleName());
        threadEntity.addIdProperty().autoincrement();
        // Each columnName call pins the database column to the property name; without it greenDAO
        // would derive an upper-case, underscore-separated column name.
        threadEntity.addStringProperty("type").columnName("type");
        threadEntity.addIntProperty("Tid").columnName("Tid");
        threadEntity.addStringProperty("Title").columnName("Title");
        threadEntity.addStringProperty("Url").columnName("Url");
        threadEntity.addStringProperty("Author").columnName("Author");
        threadEntity.addIntProperty("AuthorId").columnName("AuthorId");
        threadEntity.addLongProperty("Dateline").columnName("Dateline");
        threadEntity.addIntProperty("Views").columnName("Views");
        threadEntity.addIntProperty("Replies").columnName("Replies");
        threadEntity.addIntProperty("HasPic").columnName("HasPic");
        threadEntity.addIntProperty("IsDigest").columnName("IsDigest");
        threadEntity.addIntProperty("Original").columnName("Original");
        threadEntity.addIntProperty("TotalPageNum").columnName("TotalPageNum");
        threadEntity.addStringProperty("ForumName").columnName("ForumName");
        threadEntity.addIntProperty("ForumId").columnName("ForumId");
        threadEntity.addIntProperty("ForumTodayPost").columnName("ForumTodayPost");
        threadEntity.addIntProperty("ForumThreads").columnName("ForumThreads");
        threadEntity.addStringProperty("ForumIcon").columnName("ForumIcon");
        threadEntity.addLongProperty("CreateTime").columnName("CreateTime");
    }

}
