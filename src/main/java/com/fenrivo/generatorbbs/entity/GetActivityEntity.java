/*
 * Registers the GetActivityEntity table with an auto-incremented id, Subject, Pic and Link
 * strings, and two long columns, Time and CreateTime.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class GetActivityEntity {
    public static void addEntity(Schema schema) {
        Entity getActivityEntity = schema.addEntity(GetActivityEntity.class.getSimpleName());
        getActivityEntity.addIdProperty().autoincrement();
        getActivityEntity.addStringProperty("Subject").columnName("Subject");
        getActivityEntity.addStringProperty("Pic").columnName("Pic");
        getActivityEntity.addStringProperty("Link").columnName("Link");
        // Time and CreateTime are separate long columns, so each has to be set on its own.
        getActivityEntity.addLongProperty("Time").columnName("Time");
        getActivityEntity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
