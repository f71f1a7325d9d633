/*
 * Adds one greenDAO entity to the given schema with an auto-increment id, three string columns and
 * a long CreateTime column.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class ThreadTypeOptionEntity {

	public static void addEntity(Schema mSchema) {
	Entity entity=mSchema.addEntity(ThreadTypeOptionEntity.class.getSimpleName());
	entity.addIdProperty().autoincrement();
	entity.addStringProperty("AgesListStr").columnName("AgesListStr");
	entity.addStringProperty("LocationListStr").columnName("LocationListStr");
	entity.addStringProperty("SalaryListStr").columnName("SalaryListStr");
	entity.addLongProperty("CreateTime").columnName("CreateTime");
    }
	
}
