package com.fenrivo.zalnevo.entity;

import com.fenrivo.ownerservice.searchlist.prdContrller.api.FilterApi;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Category;
import com.zalnevo.db.entity.Model;
import com.zalnevo.generator.entity.DictBrandByModelsEntity;
import com.zalnevo.generator.entity.DictBrandEntity;
import com.zalnevo.generator.entity.DictCategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备字典 (province, city, county, category, brand, model and value lists) kept in the
 * greenDAO Dict* tables. Categories, brands and models are read from the equipment dictionary
 * database (com.zalnevo.db, through FilterApi) that the filters and the search use.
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

    /**
     * The first-level categories.
     */
    public List<DictCategoryEntity> getCategoryList() {
        List<DictCategoryEntity> list = new ArrayList<>();
        for (Category category : new FilterApi(MainApp.getInst()).selectFirstLevelCategory(MainApp.getInst(), false)) {
            list.add(new DictCategoryEntity(Integer.parseInt(category.getId()), category.getName(), System.currentTimeMillis()));
        }
        return list;
    }

    /**
     * The brands of a category, by first letter; every brand for category 0.
     */
    public List<DictBrandEntity> getBrandList(int categoryId) {
        FilterApi filterApi = new FilterApi(MainApp.getInst());
        List<Brand> brands = categoryId == 0 ? filterApi.selectAllBrand(MainApp.getInst(), false, false)
                : filterApi.selectBrandByCategory(MainApp.getInst(), Integer.toString(categoryId), false);
        List<DictBrandEntity> list = new ArrayList<>();
        for (Brand brand : brands) {
            list.add(new DictBrandEntity(Integer.parseInt(brand.getId()), brand.getName(), System.currentTimeMillis(), brand.getEnFirstChar()));
        }
        return list;
    }

    /**
     * The models of a brand within a category, by first letter.
     */
    public List<DictBrandByModelsEntity> getModelsList(int categoryId, int brandId) {
        List<DictBrandByModelsEntity> list = new ArrayList<>();
        for (Model model : new FilterApi(MainApp.getInst()).getModelDBDAO().selectSeriesByCategoryAndBrand(Integer.toString(categoryId), Integer.toString(brandId))) {
            list.add(new DictBrandByModelsEntity(Integer.parseInt(model.getId()), model.getName(), System.currentTimeMillis(), model.getEnFirstChar(), brandId));
        }
        return list;
    }
}
