/*
 * Adds the ProvinceAndCityEntity entity to a greenDAO generator schema. It is the only entity in
 * this package declared without a CreateTime column.
 */
package com.fenrivo.generatorbbs.entity;

import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class ProvinceAndCityEntity {
    public static void addEntity(Schema schema) {
        String name = ProvinceAndCityEntity.class.getSimpleName();
        Entity entity = schema.addEntity(name);
        entity.addIdProperty().autoincrement();
        entity.addIntProperty("PId").columnName("PId");
        entity.addStringProperty("ProvinceName").columnName("ProvinceName");
        // The whole city list is held in one string column; its format is up to the code that
        // writes it.
        entity.addStringProperty("CityList").columnName("CityList");
    }
}
