/*
 * Adds the ThreadHistoryLogEntity entity to a greenDAO generator schema: one row per forum with an
 * int Fid, a Title, ToadyPosts and Threads counters, an icon string and CreateTime.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class ThreadHistoryLogEntity {
    public static void addEntity(Schema schema) {
        String name = ThreadHistoryLogEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        /* 浏览过的帖子所在的论坛的属性 */
        entity.addIntProperty("Fid").columnName("Fid");
        entity.addStringProperty("Title").columnName("Title");
        // Column names are used exactly as written here, including ToadyPosts and the lowercase
        // icon; code that queries by name must spell them the same way.
        entity.addIntProperty("ToadyPosts").columnName("ToadyPosts");
        entity.addIntProperty("Threads").columnName("Threads");
        entity.addStringProperty("icon").columnName("icon");

        // Fid is not unique in the schema, so keeping one row per forum is up to the code that
        // writes them.
        entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
