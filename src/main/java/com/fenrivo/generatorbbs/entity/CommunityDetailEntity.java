/*
 * Registers the CommunityDetailEntity table with the same sixteen columns, in the same order and
 * with the same types, as CommunityEntity. Only the entity name differs.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class CommunityDetailEntity {

    public static void addEntity(Schema schema) {
        // Changing a column here leaves CommunityEntity unchanged. The two generated classes only
        // stay alike while both methods are edited together.
        Entity communityDetailEntity = schema.addEntity(CommunityDetailEntity.class.getSimpleName());
        communityDetailEntity.addIdProperty().autoincrement();
        communityDetailEntity.addIntProperty("CommunityId").columnName("CommunityId");
        // Authorid is a long, while Groupid, Reply, More and Focus are ints. These choices fix the
        // Java types of the generated fields.
        communityDetailEntity.addLongProperty("Authorid").columnName("Authorid");
        communityDetailEntity.addStringProperty("Author").columnName("Author");
        communityDetailEntity.addStringProperty("Avatar").columnName("Avatar");
        communityDetailEntity.addIntProperty("Groupid").columnName("Groupid");
        communityDetailEntity.addStringProperty("Grgoup").columnName("Grgoup");
        communityDetailEntity.addLongProperty("Dateline").columnName("Dateline");
        communityDetailEntity.addStringProperty("Content").columnName("Content");
        communityDetailEntity.addStringProperty("Images").columnName("Images");
        communityDetailEntity.addStringProperty("Location").columnName("Location");
        communityDetailEntity.addIntProperty("Reply").columnName("Reply");
        // Images and Comment are single string columns, so a list of images or comments has to be
        // packed into one string before it is stored.
        communityDetailEntity.addStringProperty("Comment").columnName("Comment");
        communityDetailEntity.addIntProperty("More").columnName("More");
        communityDetailEntity.addIntProperty("Focus").columnName("Focus");
        communityDetailEntity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
