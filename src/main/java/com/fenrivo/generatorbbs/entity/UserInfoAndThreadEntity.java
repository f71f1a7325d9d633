/*
 * Registers a greenDAO entity that combines one user's profile fields, counters and a
 * ThreadListStr text column in a single row.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class UserInfoAndThreadEntity {
	
	public static void addEntity(Schema mSchema) {
		 Entity entity=mSchema.addEntity(UserInfoAndThreadEntity.class.getSimpleName());
		 entity.addIdProperty().autoincrement();
		//用户信息
		entity.addIntProperty("Uid").columnName("Uid");
		entity.addStringProperty("UserName").columnName("UserName");
		entity.addStringProperty("Avatar").columnName("Avatar");
		entity.addLongProperty("Created").columnName("Created");
		entity.addStringProperty("Group").columnName("Group");
		entity.addStringProperty("Province").columnName("Province");
		entity.addStringProperty("City").columnName("City");
		entity.addIntProperty("ThreadNum").columnName("ThreadNum");
		entity.addIntProperty("Coin").columnName("Coin");
		entity.addIntProperty("Focus").columnName("Focus");
		entity.addStringProperty("ThreadListStr").columnName("ThreadListStr");
		// Properties are added in call order, which fixes the column order and the generated
		// constructor's parameter order. New properties are safest appended here, before the
		// closing brace.
		entity.addLongProperty("CreateTime").columnName("CreateTime");

	}

}
