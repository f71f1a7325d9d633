/*
 * Adds hot model and hot brand lookups by category to the basic data queries, returning the DAO
 * results uncached and without header rows.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.api;

import android.content.Context;

import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Model;

import java.util.List;

public class PreDataApi extends BasicDataApi{

    public PreDataApi(Context context){
        super(context);
    }

    public List<Model> selectHotModelByCategory(String categoryId){
        return getModelDBDAO().selectHotModelByCategory(categoryId);
    }

    protected List<Brand> getBrandByCategory(String categoryId) {
        return getBrandDAO().selectHotBrandByCategory(categoryId);
    }
}
