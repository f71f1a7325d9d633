package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

/**
 * Registers a greenDAO entity holding a thread's share text and links, author-only page counts and
 * URLs, a Favor flag and a creation timestamp.
 */
public class ThreadWebEntity {

    public static void addEntity(Schema mSchema) {
        Entity entity = mSchema.addEntity(ThreadWebEntity.class.getSimpleName());
        // addIdProperty adds the primary key, and autoincrement lets the database assign it on
        // insert, so new rows should leave the id unset.
        entity.addIdProperty().autoincrement();
        entity.addIntProperty("Tid").columnName("Tid");
        entity.addStringProperty("Title").columnName("Title");
        entity.addStringProperty("ShareContent").columnName("ShareContent");
        entity.addStringProperty("ShareUrl").columnName("ShareUrl");
        entity.addIntProperty("TotalPage").columnName("TotalPage");
        entity.addIntProperty("TotalPageAuthor").columnName("TotalPageAuthor");
        entity.addStringProperty("ThreadUrl").columnName("ThreadUrl");
        entity.addStringProperty("ThreadUrlAuthor").columnName("ThreadUrlAuthor");
        entity.addIntProperty("Favor").columnName("Favor");
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }

}
