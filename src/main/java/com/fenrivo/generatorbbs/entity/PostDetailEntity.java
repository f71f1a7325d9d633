package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

//回帖详情
public class PostDetailEntity {
    /**
     * Rows are keyed only by the autoincrement id. Tid and Pid are plain int columns with no
     * uniqueness rule, so duplicates depend on the writer.
     */
    public static void addEntity(Schema schema) {
        String name = PostDetailEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        /* 参考字段 */
        entity.addIntProperty("ParamAuthorId").columnName("ParamAuthorId"); //类型：int
        /* 帖子的属性 */
        entity.addIntProperty("Tid").columnName("Tid"); //类型：int
        entity.addIntProperty("Pid").columnName("Pid"); //当前回复的帖子id 类型：int
        entity.addIntProperty("Fid").columnName("Fid"); //该主题所属版块id 类型：int
        entity.addStringProperty("Fname").columnName("Fname"); //类型：String
        // The lowercase property name first is used as its column name too. greenDAO builds the
        // accessor names from it, so renaming changes both.
        entity.addIntProperty("first").columnName("first"); //类型：int
        entity.addStringProperty("Title").columnName("Title"); //类型：String
        entity.addStringProperty("ThreadUrl").columnName("ThreadUrl"); //类型：String
        entity.addStringProperty("PostUrl").columnName("PostUrl"); //类型：String
        entity.addStringProperty("Author").columnName("Author"); //类型：String 当前帖子作者昵称
        entity.addIntProperty("AuthorId").columnName("AuthorId"); //类型：int 当前帖子作者id
        entity.addStringProperty("GroupName").columnName("GroupName"); //类型：String 作者用户组名称
        entity.addStringProperty("Avatar").columnName("Avatar"); //类型：String 作者头像地址
        // The property is spelled DateLine here, so the generated accessors are getDateLine and
        // setDateLine, not the getDateline of sibling entities.
        entity.addLongProperty("DateLine").columnName("DateLine"); //类型：long 帖子发布日期
        entity.addStringProperty("Message").columnName("Message"); //类型：String 帖子内容
        entity.addIntProperty("Digest").columnName("Digest"); //是否精华帖子 类型：int
        /* 回复数据信息字段 */
        entity.addIntProperty("Views").columnName("Views"); //帖子浏览数 类型：int
        entity.addIntProperty("Replies").columnName("Replies"); //帖子回复数 类型：int
        /* 回复层级 */
        entity.addStringProperty("Quoteuser").columnName("Quoteuser"); //引用人昵称 类型：String
        entity.addStringProperty("QuoteMsg").columnName("QuoteMsg"); //引用内容 类型：String
        // Floor is a text column, so ordering by it compares characters: "10" sorts before "9".
        entity.addStringProperty("Floor").columnName("Floor"); //楼层数 类型：String
        entity.addIntProperty("Favor").columnName("Favor"); //类型：int
        entity.addIntProperty("TotalPage").columnName("TotalPage"); //帖子总页数 类型：int
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
