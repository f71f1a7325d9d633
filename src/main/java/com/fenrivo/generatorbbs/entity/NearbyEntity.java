/*
 * Adds the NearbyEntity entity to a greenDAO generator schema: an autoincrement id, a long Nid,
 * four string columns and a CreateTime.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class NearbyEntity {
    public static void addEntity(Schema schema) {
        String name = NearbyEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        // Nid is added as a long property, so its generated field is a Long rather than an
        // Integer.
        entity.addLongProperty("Nid").columnName("Nid");
        entity.addStringProperty("Username").columnName("Username");
        entity.addStringProperty("Avatar").columnName("Avatar");
        entity.addStringProperty("Location").columnName("Location");
        // Distance is stored as text, so any numeric sorting has to happen outside the database.
        entity.addStringProperty("Distance").columnName("Distance");
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
