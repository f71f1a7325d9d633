package com.fenrivo.zalnevo.entity;

import com.fenrivo.zalnevo.searchlist.MainApp;

/**
 * 设备字典 (province, city, county, category, brand, model and value lists) kept in the
 * greenDAO Dict* tables.
 */
public class EquipmentEntity {

    /**
     * Empties every dictionary table, so the next dictionary request fills them again.
     */
    public static void cleanAll() {
        MainApp.getDaoSession().getDictProvinceEntityDao().deleteAll();
        MainApp.getDaoSession().getDictCityEntityDao().deleteAll();
        MainApp.getDaoSession().getDictCountyEntityDao().deleteAll();
        MainApp.getDaoSession().getDictCategoryEntityDao().deleteAll();
        MainApp.getDaoSession().getDictBrandEntityDao().deleteAll();
        MainApp.getDaoSession().getDictBrandByModelsEntityDao().deleteAll();
        MainApp.getDaoSession().getDictTonnageValueEntityDao().deleteAll();
        MainApp.getDaoSession().getDictHoursValueEntityDao().deleteAll();
        MainApp.getDaoSession().getDictYearsValueEntityDao().deleteAll();
        MainApp.getDaoSession().getDictPriceValueEntityDao().deleteAll();
        MainApp.getDaoSession().getDictEquimentEntityDao().deleteAll();
    }
}
