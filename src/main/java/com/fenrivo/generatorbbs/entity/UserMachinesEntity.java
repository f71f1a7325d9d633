/*
 * Registers a greenDAO entity pairing Pid/Pname and Iid/Name values with a Machines string and
 * SortLetters.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class UserMachinesEntity {
	public static void addEntity(Schema mSchema) {
		  Entity entity=mSchema.addEntity(UserMachinesEntity.class.getSimpleName());
		  // No property calls notNull, so every column, the id included, may hold null.
		  entity.addIdProperty().autoincrement();
		  entity.addIntProperty("Pid").columnName("Pid");
		  entity.addIntProperty("Iid").columnName("Iid");
		  entity.addStringProperty("Pname").columnName("Pname");
		  entity.addStringProperty("Name").columnName("Name");
		  entity.addStringProperty("Machines").columnName("Machines");
		  entity.addStringProperty("SortLetters").columnName("SortLetters");
		  entity.addLongProperty("CreateTime").columnName("CreateTime");
	}
}
