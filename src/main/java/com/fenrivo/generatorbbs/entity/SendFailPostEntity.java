/*
 * Adds the SendFailPostEntity entity to a greenDAO generator schema. Each row holds everything
 * needed to send a post again: the forum, the type, the title, the body and the local images.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class SendFailPostEntity {
    public static void addEntity(Schema schema) {
        String name = SendFailPostEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        // FailId is a long column separate from the autoincrement id; the schema does not make it
        // unique, so any uniqueness has to come from the code that assigns it.
        entity.addLongProperty("FailId").columnName("FailId");//每一个发贴的唯一id
        entity.addIntProperty("UserId").columnName("UserId");
        entity.addIntProperty("Fid").columnName("Fid"); //发帖的论坛id
        entity.addStringProperty("FName").columnName("FName"); //发帖的论坛名字
        // TypeId and TypeName are both stored, so the type can be shown again without looking it
        // up.
        entity.addIntProperty("TypeId").columnName("TypeId");
        entity.addStringProperty("PostTitle").columnName("PostTitle"); //帖子标题
        entity.addStringProperty("PostContext").columnName("PostContext"); //帖子内容
        entity.addStringProperty("TypeName").columnName("TypeName");
        // All image paths share one string column; how they are joined and split is left to the
        // code that writes and reads it.
        entity.addStringProperty("ImageList").columnName("ImageList"); //本地图片地址列表
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
