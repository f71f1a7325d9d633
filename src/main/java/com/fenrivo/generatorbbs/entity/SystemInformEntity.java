/*
 * Adds the SystemInformEntity entity to a greenDAO generator schema, with an autoincrement id,
 * message, time, type, avatar and int New and Sub columns, each named as its property.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class SystemInformEntity {
     public static void addEntity(Schema schema) {
        String name = SystemInformEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        entity.addIntProperty("Sid").columnName("Sid");
        entity.addStringProperty("Message").columnName("Message");
        entity.addLongProperty("Dateline").columnName("Dateline");
        // The property and column are both literally named New; New and Sub are ints whose meaning
        // is set by the code that writes them.
        entity.addIntProperty("New").columnName("New");
        entity.addStringProperty("Type").columnName("Type");
        entity.addStringProperty("Avatar").columnName("Avatar");
        entity.addIntProperty("Sub").columnName("Sub");
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
