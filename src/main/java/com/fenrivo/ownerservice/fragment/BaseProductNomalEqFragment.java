/*
 * Adds filter-screen helpers for sorting, cities, provinces and modifier filters. It also
 * overrides getFilterApi with its own lazily cached FilterApi built from getContext(). Every
 * inherited helper that calls getFilterApi() therefore shares this one instance, and the parent's
 * own FilterApi field is never filled.
 */
package com.fenrivo.ownerservice.fragment;

import com.fenrivo.ownerservice.searchlist.prdContrller.api.FilterApi;
import com.zalnevo.db.entity.Area;
import com.zalnevo.db.entity.Filter;
import com.zalnevo.db.entity.HotFilter;
import com.zalnevo.db.entity.Sort;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class BaseProductNomalEqFragment extends BaseProductFragment {


    /**
     * Separate from the parent's private field of the same name; only this one is set once the
     * override is in place.
     */
    private FilterApi filterApi;

    @Override
    public FilterApi getFilterApi() {
        if (filterApi == null) {

            filterApi = new FilterApi(getContext());

        }
        return filterApi;

    }

    /*------------------------------------------------二手设备/新品///词条筛选---------------------------------------------------*/

    /*
            * 获取排序数据
            * */
    protected List<Sort> getProductSort() {
        return getFilterApi().selectSortDefault(getContext(), true);

    }

    /*
            * 只返回市
            * */
    protected List<Area> getProductArea(String parentId) {
        return getFilterApi().selectCityOrDist(getContext(), parentId, true);
    }

    protected List<Area> getProductArea(String parentId, Boolean haveNear) {
        return getFilterApi().selectCityOrDist(getContext(), parentId, true, haveNear);
    }

    /*
    * 二手参数-地点-加载到城市
    * */
    protected List<Area> getProductListArea(String parentId, Boolean haveNear) {
        return getFilterApi().selectCityOrDict(getContext(), parentId, true, haveNear);
    }

    /*
    * 只返回省份,并带上全部
    * */
    protected List<Area> getProductArea() {
        return getFilterApi().selectProvince(getContext(), true, false);
    }

    /*
    * 返回省份允许近期检索
    * */
    protected List<Area> getProductProvinceWithNear() {
        return getFilterApi().selectProvince(getContext(), true);
    }

    /*
* 只返回省份,不带全部
* */
    protected List<Area> getProductProvinceWithoutNear(boolean haveNear) {
        return getFilterApi().selectProvince(getContext(), haveNear);
    }


    /*
* 查询产品修饰符，根据品类
* */
    protected List<Filter> getProductFilter(String categoryId) {
        // Concatenating "" turns a null categoryId into the string "null" instead of passing null.
        return getFilterApi().selectFilterByCategory(categoryId + "");
    }

    /*
    * 查询修饰符热点词条
    * * */
    protected List<HotFilter> getProductHotFilter() {
        return getFilterApi().selectHotFilterDefault();
    }

    /*-------------------------普通修饰符-------------------------*/
    //默认新品修饰符
    protected List<Filter> getFilterDefault() {
        return getFilterApi().selectFilterDefault();
    }

    //筛选器普通分类修饰符
    protected HashMap<String, List<Filter>> getFilterChild(List<Filter> filters) {
        // LinkedHashMap keeps keys in list order: filters with ids "3" then "1" iterate as "3",
        // "1". An empty list gives an empty map. A repeated id keeps its first position and the
        // last query's result.
        HashMap<String, List<Filter>> hashMap = new LinkedHashMap<>();

        for (Filter filter : filters) {
            // One child query runs per parent filter, so the cost grows with the list size.
            hashMap.put(filter.getId(), getFilterApi().selectFilterByParentId(filter.getId()));
        }
        return hashMap;
    }
}
