/*
 * Adds an AllCitiesEntity table with an auto-incrementing key and name, letter and creation-time
 * columns, each column named exactly like its property.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class AllCitiesEntity {

    public static void addEntity(Schema schema) {
        Entity fans = schema.addEntity(AllCitiesEntity.class.getSimpleName());
        fans.addIdProperty().autoincrement();
        fans.addStringProperty("Name").columnName("Name");
        fans.addStringProperty("Letter").columnName("Letter");
        fans.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
