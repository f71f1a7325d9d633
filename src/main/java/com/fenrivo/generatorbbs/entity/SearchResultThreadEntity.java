/*
 * Declares SearchResultThreadEntity on a greenDAO generator schema. Each row carries one matching
 * thread's columns plus its forum's columns, so a result list needs no join. The columns match
 * those of NewThreadEntity except that Original is absent and TotalCount is added.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class SearchResultThreadEntity {
    public static void addEntity(Schema schema) {
        String name = SearchResultThreadEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        // The primary key is a Long assigned by SQLite on insert, independent of Tid.
        entity.addIdProperty().autoincrement();
        /* 每个帖子的属性 */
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
        /* 所在论坛属性 */
        entity.addStringProperty("ForumName").columnName("ForumName");
        // ForumId is an int column separate from ForumName; keeping both on each row lets a result
        // show the forum name without another lookup.
        entity.addIntProperty("ForumId").columnName("ForumId");
        entity.addIntProperty("ForumTodayPost").columnName("ForumTodayPost");
        entity.addIntProperty("ForumThreads").columnName("ForumThreads");
        entity.addStringProperty("ForumIcon").columnName("ForumIcon");

        /* 搜索结果的帖子总数 */
        entity.addIntProperty("TotalCount").columnName("TotalCount");
        // CreateTime is the last property added, so it is also the last column in the generated
        // table.
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
