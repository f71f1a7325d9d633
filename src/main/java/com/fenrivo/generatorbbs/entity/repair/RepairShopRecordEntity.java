/*
 * Registers a greenDAO entity that stores one repair shop per row: its id, name, type text,
 * address, coordinates, scores, images, link, distance and ModelCreateTime. Every column is
 * nullable.
 */
package com.fenrivo.generatorbbs.entity.repair;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class RepairShopRecordEntity {

	public static void addEntity(Schema mSchema) {
		
		Entity entity=mSchema.addEntity(RepairShopRecordEntity.class.getSimpleName());
		entity.addIdProperty().autoincrement();
		entity.addIntProperty("ShopId").columnName("ShopId");
		entity.addStringProperty("ShopName").columnName("ShopName");
		entity.addStringProperty("ShopTypeStr").columnName("ShopTypeStr");
		entity.addStringProperty("ShopAddress").columnName("ShopAddress");
		// Longitude and latitude are string properties, so any numeric use needs parsing first.
		entity.addStringProperty("ShopLongitude").columnName("ShopLongitude");
		entity.addStringProperty("ShopLatitude").columnName("ShopLatitude");
		// ShopAvgScore is the only double property; ShopItemScore is an integer, with its text
		// form kept separately in ShopItemScoreStr.
		entity.addDoubleProperty("ShopAvgScore").columnName("ShopAvgScore");
		entity.addIntProperty("ShopItemScore").columnName("ShopItemScore");
		entity.addStringProperty("ShopItemScoreStr").columnName("ShopItemScoreStr");
		entity.addStringProperty("ShopImgMid").columnName("ShopImgMid");
		entity.addStringProperty("ShopImgSma").columnName("ShopImgSma");
		entity.addStringProperty("ShopHttpUrl").columnName("ShopHttpUrl");
		entity.addStringProperty("ShopDistance").columnName("ShopDistance");
		entity.addLongProperty("ModelCreateTime").columnName("ModelCreateTime");

		
	}
}
