/*
 * Declares ReplyMeEntity on a greenDAO generator schema. Each row holds one reply's own columns,
 * the columns of the message it quotes, and its page and floor position, so a reply can be shown
 * with its quote from one row. Column names repeat property names exactly.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class ReplyMeEntity {
    public static void addEntity(Schema schema) {
        String name = ReplyMeEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        // Rid, Tid and Pid below are ordinary int columns; the only primary key is this
        // autoincrement Long id, so none of them is unique.
        entity.addIdProperty().autoincrement();
        /* 回复属性 */
        entity.addIntProperty("Rid").columnName("Rid"); //回复id
        entity.addIntProperty("Tid").columnName("Tid"); //所属主题id
        entity.addIntProperty("Pid").columnName("Pid"); //帖子id
        entity.addIntProperty("AuthorId").columnName("AuthorId"); //回复作者id 类型：int
        entity.addStringProperty("AuthorName").columnName("AuthorName"); //类型：String 回复作者昵称
        entity.addStringProperty("ThemeName").columnName("ThemeName"); //类型：String
        entity.addStringProperty("Avatar").columnName("Avatar"); //类型：String 回复作者头像
        entity.addStringProperty("Message").columnName("Message"); //当前回复内容
        /* 当前rid回复信息 */
        entity.addIntProperty("QuoteUid").columnName("QuoteUid"); //引用人id 类型：int
        entity.addStringProperty("QuoteUser").columnName("QuoteUser"); //当前回复的引用人昵称 类型：String
        entity.addStringProperty("QuoteMsg").columnName("QuoteMsg"); //引用内容 类型：String
        // QuoteDate is a long, the same type as Dateline and CreateTime, so all three timestamps
        // can be compared directly.
        entity.addLongProperty("QuoteDate").columnName("QuoteDate"); //类型：long
        /* 楼层数据 */
        entity.addIntProperty("ReplyPage").columnName("ReplyPage"); //类型：int
        entity.addIntProperty("ReplyFloor").columnName("ReplyFloor"); //类型：int
        entity.addLongProperty("Dateline").columnName("Dateline"); //类型：long
        entity.addStringProperty("GroupTitle").columnName("GroupTitle"); //类型：String 该回复的用户组名称
        // No property is marked notNull, so every generated field is a boxed type that may be
        // null.
        entity.addLongProperty("CreateTime").columnName("CreateTime");

    }
}
