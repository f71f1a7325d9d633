/*
 * Registers a greenDAO entity for a province keyed by Pid, with its name, a Letter string and its
 * cities kept as the single text column CityListStr.
 */
package com.fenrivo.generatorbbs.entity.repair;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class FilterProvinceEntity {
public static void addEntity(Schema mSchema) {
	
	Entity entity=mSchema.addEntity(FilterProvinceEntity.class.getSimpleName());
	entity.addIdProperty().autoincrement();
	entity.addIntProperty("Pid").columnName("Pid");
	entity.addStringProperty("Pname").columnName("Pname");
	entity.addStringProperty("Letter").columnName("Letter");
	entity.addStringProperty("CityListStr").columnName("CityListStr");
	entity.addLongProperty("ModelCreateTime").columnName("ModelCreateTime");
}
}
