/*
 * Adds the SearchUserEntity entity to a greenDAO generator schema, with the same Type, Content and
 * CreateTime columns as SearchEntity but under its own entity name and table.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class SearchUserEntity {
    public static void addEntity(Schema schema) {
        String name = SearchUserEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        entity.addStringProperty("Type").columnName("Type");
        entity.addStringProperty("Content").columnName("Content");
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
