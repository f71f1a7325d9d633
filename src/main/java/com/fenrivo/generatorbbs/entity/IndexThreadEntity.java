/*
 * Registers the IndexThreadEntity table of thread rows. It holds an auto-incremented id, thread
 * fields from Tid to Original, copied forum fields from ForumName to ForumIcon, and CreateTime.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class IndexThreadEntity {

    public static void addEntity(Schema schema) {
        // These are the same columns, in the same order, as DigestEntity, minus ParamFilter and
        // ParamType. A change to a shared column must be made in both methods for the generated
        // classes to stay alike.
        Entity indexEntity = schema.addEntity(IndexThreadEntity.class.getSimpleName());
        indexEntity.addIdProperty().autoincrement();
        indexEntity.addIntProperty("Tid").columnName("Tid");
        indexEntity.addStringProperty("Title").columnName("Title");
        indexEntity.addStringProperty("Url").columnName("Url");
        indexEntity.addStringProperty("Author").columnName("Author");
        indexEntity.addIntProperty("AuthorId").columnName("AuthorId");
        // Dateline is a long while Tid and AuthorId are ints, which sets the types of the
        // generated fields.
        indexEntity.addLongProperty("Dateline").columnName("Dateline");
        indexEntity.addIntProperty("Views").columnName("Views");
        indexEntity.addIntProperty("Replies").columnName("Replies");
        indexEntity.addIntProperty("HasPic").columnName("HasPic");
        indexEntity.addIntProperty("IsDigest").columnName("IsDigest");
        indexEntity.addIntProperty("Original").columnName("Original");
        indexEntity.addStringProperty("ForumName").columnName("ForumName");
        indexEntity.addIntProperty("ForumId").columnName("ForumId");
        indexEntity.addIntProperty("ForumTodayPost").columnName("ForumTodayPost");
        indexEntity.addIntProperty("ForumThreads").columnName("ForumThreads");
        indexEntity.addStringProperty("ForumIcon").columnName("ForumIcon");
        indexEntity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
