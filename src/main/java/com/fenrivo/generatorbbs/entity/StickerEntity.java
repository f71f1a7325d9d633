/*
 * Adds the StickerEntity entity to a greenDAO generator schema: an autoincrement id, an int Sid,
 * string Pic, Name and Flag, an int Count and CreateTime.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class StickerEntity {
     public static void addEntity(Schema schema) {
        String name = StickerEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        // Sid is an ordinary int column rather than the key, so the schema allows more than one
        // row with the same Sid.
        entity.addIntProperty("Sid").columnName("Sid");
        entity.addStringProperty("Pic").columnName("Pic");
        entity.addStringProperty("Name").columnName("Name");
        entity.addStringProperty("Flag").columnName("Flag");
        entity.addIntProperty("Count").columnName("Count");
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
