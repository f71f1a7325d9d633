/*
 * Registers a greenDAO entity for a key with a display value, a ValueListStr text column and an
 * IsSingle integer.
 */
package com.fenrivo.generatorbbs.entity.repair;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class FilterKeyValueTypeByShopEntity {
	
	public static void addEntity(Schema mSchema) {
	Entity entity=mSchema.addEntity(FilterKeyValueTypeByShopEntity.class.getSimpleName());
	entity.addIdProperty().autoincrement();
	entity.addIntProperty("Fkey").columnName("Fkey");
	entity.addStringProperty("Fvalue").columnName("Fvalue");
	entity.addStringProperty("ValueListStr").columnName("ValueListStr");
	entity.addIntProperty("IsSingle").columnName("IsSingle");
	// The three repair entities store ModelCreateTime where the other entities use CreateTime.
	entity.addLongProperty("ModelCreateTime").columnName("ModelCreateTime");

    }
}
