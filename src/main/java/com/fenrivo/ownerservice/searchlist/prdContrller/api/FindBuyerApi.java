/*
 * Looks up tonnage filter values and brands for given category ids. It does not extend BaseApi and
 * builds a new filter or brand DAO from the passed context on each call.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.api;

import android.content.Context;

import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.BrandDBDAO;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.FilterDBDAO;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Filter;

import java.util.List;

/**
 * 以Filter和Brand相关的基础数据查询。
 */
public class FindBuyerApi {


    public List<Filter> selectFilterTonnage(Context context){
        FilterDBDAO mFilterDBDAO=new FilterDBDAO(context);
        List<Filter> parentFilter=mFilterDBDAO.selectFilterBytonnageNameAndExcavatorName(context.getString(R.string.machinese_tonnage),context.getString(R.string.excavating));

        String parentId = "";
        // The parent filter is matched by two localized names. When nothing matches, null is
        // returned rather than an empty list; otherwise only the first match's id is used.
        if (parentFilter.isEmpty()) {
            return null;
        } else {
            parentId = parentFilter.get(0).getId();
            return mFilterDBDAO.selectFilterByParentId(parentId);
        }
    }

    public List<Brand> selectAllBrandWithExcavator(Context context,String categoryIds){
        BrandDBDAO mBrandDAO=new BrandDBDAO(context);
        return mBrandDAO.selectAllBrandByCategoryIds(categoryIds);
    }


}
