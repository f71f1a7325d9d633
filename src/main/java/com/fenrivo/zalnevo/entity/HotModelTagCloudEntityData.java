/*
 * Builds a brand's hot-model tags by asking the equipment model database for hot models under that
 * brand id and mapping each to an id-and-name tag.
 */
package com.fenrivo.zalnevo.entity;

import com.fenrivo.ownerservice.searchlist.prdContrller.api.FilterApi;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.zalnevo.db.entity.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * 某品牌的热门型号标签，取自设备字典里标为热门的型号。
 */
public class HotModelTagCloudEntityData {

    public static List<HotModelTagCloudEntity> getData(int brandId) {
        List<HotModelTagCloudEntity> list = new ArrayList<>();
        // The database holds ids as strings, so the brand id is sent as text and each model id is
        // parsed back to int; a non-numeric id throws NumberFormatException.
        for (Model model : new FilterApi(MainApp.getInst()).getModelDBDAO().selectHotModelBySeriesId(Integer.toString(brandId))) {
            list.add(new HotModelTagCloudEntity(Integer.parseInt(model.getId()), model.getName()));
        }
        return list;
    }
}
