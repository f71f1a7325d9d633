/*
 * Adds the PostTypeEntity entity to a greenDAO generator schema: an autoincrement id, int Fid and
 * TypeId, a string TypeName and a long CreateTime, each column named as its property.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class PostTypeEntity {
    public static void addEntity(Schema schema) {
        String name = PostTypeEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        entity.addIntProperty("Fid").columnName("Fid");
        entity.addIntProperty("TypeId").columnName("TypeId");
        entity.addStringProperty("TypeName").columnName("TypeName");
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
