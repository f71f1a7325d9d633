/*
 * Registers the DigestEntity table. It has the same thread and forum columns, in order, as
 * IndexThreadEntity, plus two string columns, ParamFilter and ParamType, placed before CreateTime.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class DigestEntity {
    public static void addEntity(Schema schema) {
        Entity digestEntity = schema.addEntity(DigestEntity.class.getSimpleName());
        digestEntity.addIdProperty().autoincrement();
        // Tid is an int column with no unique or index flag, so the same thread id can be stored
        // in several rows.
        digestEntity.addIntProperty("Tid").columnName("Tid");
        digestEntity.addStringProperty("Title").columnName("Title");
        digestEntity.addStringProperty("Url").columnName("Url");
        digestEntity.addStringProperty("Author").columnName("Author");
        digestEntity.addIntProperty("AuthorId").columnName("AuthorId");
        digestEntity.addLongProperty("Dateline").columnName("Dateline");
        digestEntity.addIntProperty("Views").columnName("Views");
        digestEntity.addIntProperty("Replies").columnName("Replies");
        // HasPic, IsDigest and Original are int columns, not booleans, so they hold whatever
        // integer the caller writes.
        digestEntity.addIntProperty("HasPic").columnName("HasPic");
        digestEntity.addIntProperty("IsDigest").columnName("IsDigest");
        digestEntity.addIntProperty("Original").columnName("Original");
        // ForumName through ForumIcon copy forum data into each row. No relation to ForumEntity is
        // declared, so the generator does not link the two tables.
        digestEntity.addStringProperty("ForumName").columnName("ForumName");
        digestEntity.addIntProperty("ForumId").columnName("ForumId");
        digestEntity.addIntProperty("ForumTodayPost").columnName("ForumTodayPost");
        digestEntity.addIntProperty("ForumThreads").columnName("ForumThreads");
        digestEntity.addStringProperty("ForumIcon").columnName("ForumIcon");
        digestEntity.addStringProperty("ParamFilter").columnName("ParamFilter");
        digestEntity.addStringProperty("ParamType").columnName("ParamType");
        digestEntity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
