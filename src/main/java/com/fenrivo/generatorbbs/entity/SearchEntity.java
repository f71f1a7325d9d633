/*
 * Adds the SearchEntity entity to a greenDAO generator schema: an autoincrement id, string Type
 * and Content columns and a long CreateTime. This shape is identical to SearchUserEntity.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class SearchEntity {
    public static void addEntity(Schema schema) {
        String name = SearchEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        entity.addStringProperty("Type").columnName("Type");
        entity.addStringProperty("Content").columnName("Content");
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
