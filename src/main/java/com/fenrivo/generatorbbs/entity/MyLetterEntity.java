/*
 * Declares the MyLetterEntity entity on the greenDAO generator schema it is given: an
 * autoincrement id plus int, string and long columns. Each column keeps its property name exactly,
 * so the code generator emits the entity class and its DAO over that table.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class MyLetterEntity {
    public static void addEntity(Schema schema) {
        // The entity name comes from this class's simple name, so renaming the class renames the
        // generated entity and its table.
        String name = MyLetterEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        entity.addIntProperty("Pmid").columnName("Pmid");
        entity.addIntProperty("UserId").columnName("UserId");
        entity.addStringProperty("UserName").columnName("UserName");
        entity.addStringProperty("Avatar").columnName("Avatar");
        entity.addStringProperty("Message").columnName("Message");
        entity.addIntProperty("IsNew").columnName("IsNew");
        entity.addLongProperty("Dateline").columnName("Dateline");
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
