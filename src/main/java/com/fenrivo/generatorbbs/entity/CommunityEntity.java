/*
 * Registers the CommunityEntity table: an auto-incremented id, CommunityId, author id, name and
 * avatar, group id and the Grgoup string, Dateline, content, images, location, comment, int Reply,
 * More and Focus, and CreateTime.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class CommunityEntity {

    public static void addEntity(Schema schema) {
        Entity communityEntity = schema.addEntity(CommunityEntity.class.getSimpleName());
        communityEntity.addIdProperty().autoincrement();
        communityEntity.addIntProperty("CommunityId").columnName("CommunityId");
        // Authorid is declared long, unlike the int CommunityId and Groupid, so the generated
        // field for it is a long type.
        communityEntity.addLongProperty("Authorid").columnName("Authorid");
        communityEntity.addStringProperty("Author").columnName("Author");
        communityEntity.addStringProperty("Avatar").columnName("Avatar");
        communityEntity.addIntProperty("Groupid").columnName("Groupid");
        // Column names repeat the property strings exactly, including Grgoup, so queries must use
        // that spelling.
        communityEntity.addStringProperty("Grgoup").columnName("Grgoup");
        communityEntity.addLongProperty("Dateline").columnName("Dateline");
        communityEntity.addStringProperty("Content").columnName("Content");
        communityEntity.addStringProperty("Images").columnName("Images");
        communityEntity.addStringProperty("Location").columnName("Location");
        communityEntity.addIntProperty("Reply").columnName("Reply");
        communityEntity.addStringProperty("Comment").columnName("Comment");
        communityEntity.addIntProperty("More").columnName("More");
        communityEntity.addIntProperty("Focus").columnName("Focus");
        communityEntity.addLongProperty("CreateTime").columnName("CreateTime");
    }
}
