/*
 * Declares ThreadHistoryEntity on a greenDAO generator schema. Rows have the thread and forum
 * columns of ThreadEntity without its request parameters or TotalPageNum, so each row stands alone
 * as a thread record. Column names repeat property names exactly.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class ThreadHistoryEntity {
    public static void addEntity(Schema schema) {
        String name = ThreadHistoryEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        // The only key is the autoincrement Long id, so the schema does not stop the same Tid from
        // being stored twice.
        entity.addIdProperty().autoincrement();
        /* 帖子的每个属性 */
        entity.addIntProperty("Tid").columnName("Tid");
        entity.addStringProperty("Title").columnName("Title");
        entity.addStringProperty("Url").columnName("Url");
        entity.addStringProperty("Author").columnName("Author");
        entity.addIntProperty("AuthorId").columnName("AuthorId");
        // Dateline keeps the thread's own time, while CreateTime at the end is a separate long
        // column.
        entity.addLongProperty("Dateline").columnName("Dateline");
        entity.addIntProperty("Views").columnName("Views");
        entity.addIntProperty("Replies").columnName("Replies");
        entity.addIntProperty("HasPic").columnName("HasPic"); //是否有图片
        entity.addIntProperty("IsDigest").columnName("IsDigest"); //是否是精华帖子
        entity.addIntProperty("Original").columnName("Original"); //是否是出自原创区
        /* 帖子所属论坛的属性 */
        entity.addStringProperty("ForumName").columnName("ForumName");
        // The forum columns are copied onto each row rather than referenced, so they keep whatever
        // values they had when the row was written.
        entity.addIntProperty("ForumId").columnName("ForumId");
        entity.addIntProperty("ForumTodayPost").columnName("ForumTodayPost");
        entity.addIntProperty("ForumThreads").columnName("ForumThreads");
        entity.addStringProperty("ForumIcon").columnName("ForumIcon");
        // CreateTime is added last, so it follows the forum columns in the generated table and
        // constructor.
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
