/*
 * Registers the ForumEntity table: an auto-incremented id, int Fid and Fup, name, display order,
 * thread, post and today's post counts, icon, description, an IsTitle flag and CreateTime.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class ForumEntity {

    public static void addEntity(Schema schema) {
        // hitThread is just the local variable; the entity is named ForumEntity after the class.
        Entity hitThread = schema.addEntity(ForumEntity.class.getSimpleName());
        hitThread.addIdProperty().autoincrement();
        hitThread.addIntProperty("Fid").columnName("Fid");
        hitThread.addIntProperty("Fup").columnName("Fup");
        hitThread.addStringProperty("Name").columnName("Name");
        hitThread.addIntProperty("DisplayOrder").columnName("DisplayOrder");
        hitThread.addIntProperty("Threads").columnName("Threads");
        hitThread.addIntProperty("Posts").columnName("Posts");
        hitThread.addIntProperty("TodayPosts").columnName("TodayPosts");
        hitThread.addStringProperty("Icon").columnName("Icon");
        hitThread.addStringProperty("Description").columnName("Description");
        // IsTitle is the only boolean column here; every other number except CreateTime is an int.
        hitThread.addBooleanProperty("IsTitle").columnName("IsTitle");
        hitThread.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
