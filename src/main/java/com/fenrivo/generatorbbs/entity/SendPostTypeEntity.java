/*
 * Adds the SendPostTypeEntity entity to a greenDAO generator schema: forum columns such as Fid,
 * Fup, Name and its counters, an IsTitle flag, a TypeList string and CreateTime, each column named
 * as its property.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class SendPostTypeEntity {
    public static void addEntity(Schema schema) {
        String name = SendPostTypeEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        entity.addIntProperty("Fid").columnName("Fid");
        entity.addIntProperty("Fup").columnName("Fup");
        entity.addStringProperty("Name").columnName("Name");
        // DisplayOrder is stored as an int, so it can be sorted numerically in SQL.
        entity.addIntProperty("DisplayOrder").columnName("DisplayOrder");
        entity.addIntProperty("Threads").columnName("Threads");
        entity.addIntProperty("Posts").columnName("Posts");
        entity.addIntProperty("TodayPosts").columnName("TodayPosts");
        entity.addStringProperty("Icon").columnName("Icon");
        entity.addStringProperty("Description").columnName("Description");
        // This is the only boolean property in the package; greenDAO generates it as a Boolean and
        // stores it in an integer column.
        entity.addBooleanProperty("IsTitle").columnName("IsTitle");
        // The type list is flattened into one string column, so its contents are not visible to
        // SQL queries.
        entity.addStringProperty("TypeList").columnName("TypeList");
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
