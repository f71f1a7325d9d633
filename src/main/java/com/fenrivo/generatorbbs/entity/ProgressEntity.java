/*
 * Adds the ProgressEntity entity to a greenDAO generator schema, with an autoincrement id and
 * columns for an order and its shipment state. Each property maps to a column of the same name.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class ProgressEntity {
     public static void addEntity(Schema schema) {
        String name = ProgressEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        entity.addIntProperty("Pid").columnName("Pid");
        // Ordernumber and Expressnumber are strings, not numbers, so leading zeros and non-digit
        // characters are kept as given.
        entity.addStringProperty("Ordernumber").columnName("Ordernumber");
        entity.addStringProperty("Expressnumber").columnName("Expressnumber");
        entity.addStringProperty("Company").columnName("Company");
        entity.addStringProperty("Companyen").columnName("Companyen");
        entity.addLongProperty("Dateline").columnName("Dateline");
        entity.addStringProperty("Applysticker").columnName("Applysticker");
        // Status is a plain int; which values mean what is decided by the code that reads and
        // writes it.
        entity.addIntProperty("Status").columnName("Status");
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
