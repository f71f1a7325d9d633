/*
 * Declares ThreadEntity on a greenDAO generator schema. Each row joins the parameters of the list
 * request (forum, post type, sort order, digest filter), one thread's columns, that thread's forum
 * columns and the request's total page count. Storing the request parameters with each thread lets
 * rows be selected again by the same parameters.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class ThreadEntity {
    public static void addEntity(Schema schema) {
        Entity entity = schema.addEntity(ThreadEntity.class.getSimpleName());
        // The autoincrement Long id is the only key; Tid is not unique, so one thread may be
        // stored in several rows, for example under different Fid or ThreadOrderBy values.
        entity.addIdProperty().autoincrement();
        /* 论坛属性 */
        entity.addIntProperty("Fid").columnName("Fid"); //论坛的id
        entity.addIntProperty("PostTypeId").columnName("PostTypeId"); //帖子分类的id
        // ThreadOrderBy is a string, so matching a stored list to a request means an exact text
        // comparison on this column.
        entity.addStringProperty("ThreadOrderBy").columnName("ThreadOrderBy"); //当前帖子列表的排序字段
        entity.addIntProperty("Digest").columnName("Digest"); //精华主题分类
        /* 帖子的每个属性 */
        entity.addIntProperty("Tid").columnName("Tid");
        entity.addStringProperty("Title").columnName("Title");
        entity.addStringProperty("Url").columnName("Url");
        entity.addStringProperty("Author").columnName("Author");
        entity.addIntProperty("AuthorId").columnName("AuthorId");
        // Dateline is the thread's own long timestamp and is separate from CreateTime at the end.
        entity.addLongProperty("Dateline").columnName("Dateline");
        entity.addIntProperty("Views").columnName("Views");
        entity.addIntProperty("Replies").columnName("Replies");
        entity.addIntProperty("HasPic").columnName("HasPic"); //是否有图片
        entity.addIntProperty("IsDigest").columnName("IsDigest"); //是否是精华帖子
        entity.addIntProperty("Original").columnName("Original"); //是否是出自原创区
        /* 帖子所属论坛的属性 */
        entity.addStringProperty("ForumName").columnName("ForumName");
        // ForumId describes the thread's own forum and is stored apart from the Fid request column
        // above; the schema does not require them to be equal.
        entity.addIntProperty("ForumId").columnName("ForumId");
        entity.addIntProperty("ForumTodayPost").columnName("ForumTodayPost");
        entity.addIntProperty("ForumThreads").columnName("ForumThreads");
        entity.addStringProperty("ForumIcon").columnName("ForumIcon");
        /* 附加属性 */
        entity.addIntProperty("TotalPageNum").columnName("TotalPageNum"); //这个请求返回的数据总页数
        // No property is marked notNull, so each generated field is a boxed type and may be null.
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }

}
