/*
 * Extends the basic navigation lookups with sort options, filter attributes, models and series.
 * Most methods pass a brand, category, model or series id straight to the inherited DAOs and
 * return their lists. Only the default sort and default filter lists go through FenrivoCache; the
 * rest are read from the database on each call. Optional header rows with id "0" and the unlimited
 * label go at index 0, and series lists also move a "#" entry to the end.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.api;

import android.content.Context;

import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.searchlist.prdContrller.cache.FenrivoCache;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Category;
import com.zalnevo.db.entity.Filter;
import com.zalnevo.db.entity.HotFilter;
import com.zalnevo.db.entity.Model;
import com.zalnevo.db.entity.Sort;

import java.util.List;

public class FilterApi extends BasicDataApi {

    /**
     * Cache keys for the default filter, sort and hot filter lists. They share FenrivoCache with
     * the keys declared in BasicDataApi, so their text must differ from those.
     */
    private static final String ALL_FILTER = "allFilter";
    private static final String ALL_SORT = "allSort";
    private static final String ALL__HOT_FILTER = "allHotFilter";


    public FilterApi(Context context) {
        super(context);
    }

    public List<Sort> selectSortDefault(Context context, boolean isShowDefaultSort) {

        List<Sort> results = (List<Sort>) FenrivoCache.getInstance().getEntityCache(ALL_SORT);
        if (results == null) {
            // The default-sort row is added only when the list is loaded from the database, before
            // it is cached. It therefore becomes part of the cached entry, and later calls get the
            // same contents whatever isShowDefaultSort they pass.
            results = getSortDBDAO().selectByDefault();
            if (isShowDefaultSort) {
                results.add(0, new Sort("0", context.getString(R.string.product_default_sort),0));
            }
            FenrivoCache.getInstance().cacheEntity(ALL_SORT, results);
        }
        return results;
    }

    public List<Filter> selectFilterDefault() {

        List<Filter> results = (List<Filter>) FenrivoCache.getInstance().getEntityCache(ALL_FILTER);
        if (results == null) {
            // The default list is the filter query for category id "0", cached under ALL_FILTER
            // and returned without changes.
            results = getFilterDBDAO().selectFilterByCategory("0");
            FenrivoCache.getInstance().cacheEntity(ALL_FILTER, results);
        }
        return results;
    }

    public List<Brand> selectBrandByModel(String modelId, String brandId) {
        return getBrandDAO().selectBrandByModel(modelId, brandId);
    }

    public List<Brand> selectBrandByCategory(Context context, String categoryId, boolean isShowAllBrand) {
        List<Brand> results = getBrandDAO().selectBrandByCategory(categoryId);
        // isShowAllBrand fills getTopItemBrand's isShowUnlimited position, with false passed for
        // all-brand. When requested, the header row therefore carries the unlimited label.
        getTopItemBrand(context, results, isShowAllBrand, false);
        return results;
    }

    public List<Category> selectCategoryByParentId(Context context, String categoryId, boolean isShowAllBrand) {
        // String.valueOf leaves a String as it is, except that null becomes the text "null". The
        // unlimited row is added only when at least one child category was found, so an empty or
        // null result comes back as is. The row takes categoryId as its parent.
        List<Category> results = getCategoryDBDAO().selectCategoryByParentId(String.valueOf(categoryId));
        if (isShowAllBrand && results!=null && results.size()>0)
            results.add(0, new Category("0", categoryId, context.getString(R.string.unlimited), "#", 0, String.valueOf(false),""));
        return results;
    }
    public List<Category> selectChildCategoryByBrandAndCategoryParentId(Context context, String brandId,String parentId, boolean isShowAllBrand) {
        // Both ids go through String.valueOf, so a null id reaches the DAO as "null". As above,
        // the header is added only to a non-empty result and uses parentId as its parent.
        List<Category> results = getCategoryDBDAO().selectCategoryByBrandAndCategoryId(
                String.valueOf(brandId),String.valueOf(parentId));
        if (isShowAllBrand && results!=null && results.size()>0)
            results.add(0, new Category("0", parentId, context.getString(R.string.unlimited), "#", 0, String.valueOf(false),""));
        return results;
    }

    public List<Category> selectCategoryByModel(String modelId) {
        return getCategoryDBDAO().selectCategoryByModel(modelId);
    }

    public List<Model> selectModelBySeriesId(Context context, String seriesId, boolean isShowUnlimit) {
        List<Model> mList = getModelDBDAO().selectModelBySeriesId(seriesId);
        // Header rows for model lists always use parent "-1", whatever series or brand was asked
        // for.
        if (isShowUnlimit)
            mList.add(0, new Model("0", "-1", context.getString(R.string.unlimited), "#", 0, String.valueOf(false)));
        return mList;
    }

    public List<Model> selectModelByBrand(Context context, String brandId, boolean isShowUnlimit) {
        List<Model> mList = getModelDBDAO().selectModelByBrand(brandId);
        if (isShowUnlimit)
            mList.add(0, new Model("0", "-1", context.getString(R.string.unlimited), "#", 0, String.valueOf(false)));
        return mList;
    }

    /**
     * Overload without a header row, running the same DAO query as the three-argument version.
     */
    public List<Model> selectModelByBrand(String brandId) {
        return getModelDBDAO().selectModelByBrand(brandId);
    }


    public List<Category> selectCategoryByBrand(String brandId) {
        return getCategoryDBDAO().selectCategoryByBrand(brandId);
    }

    public List<Model> selectSeriesByCategory(String categoryId, String brandId) {
        return getModelDBDAO().selectSeriesByCategory(categoryId, brandId);
    }

    public List<Filter> selectFilterByCategory(String categoryId) {
        return getFilterDBDAO().selectFilterByCategory(categoryId);
    }

    public List<Filter> selectFilterByParentId( String parentId) {
        return getFilterDBDAO().selectFilterByParentId(parentId);
    }

    /**
     * 根据品牌品类，查询已有系列。
     * <p>
     * <b>注意，首字母为“#”的系列会移到列表的最后一位。</b>
     */
    public List<Model> selectSeriesByCategoryAndBrand(Context context, String categoryId, String brandId, boolean isShowTitle) {

        List<Model> mList = getModelDBDAO().selectSeriesByCategoryAndBrand(categoryId, brandId);
        // Only the first series whose first letter is "#" is moved. It is removed and appended, so
        // it ends up last while the others keep their order. Example: [A, #x, B, #y] becomes [A,
        // B, #y, #x].
        if (mList != null && !mList.isEmpty()) {
            Model otherSeries = null;
            for (Model model : mList) {
                if (model.getEnFirstChar().equals("#")) {
                    otherSeries = model;
                    break;
                }
            }
            if (otherSeries != null) {
                mList.remove(otherSeries);
                mList.add(otherSeries);
            }
        }
        // The unlimited row is inserted after the reordering, so it sits at index 0 while the
        // moved "#" series stays last.
        if (isShowTitle)
            mList.add(0, new Model("0", "-1", context.getString(R.string.unlimited), "#", 0, String.valueOf(false)));

        return mList;
    }

    public List<Model> selectHotSeriesByCategoryAndBrand( String categoryId, String brandId) {

        return getModelDBDAO().selectHotSeriesByCategoryAndBrand(categoryId, brandId);
    }

    public List<Brand> selectBrandAndSeriesCountByCategory(final Context context, final String categoryId, boolean isShowAllBrand) {

        List<Brand> mList = getBrandDAO().selectBrandAndSeriesCountByCategory(categoryId);
        // As in selectBrandByCategory, the flag fills the unlimited slot, so the header reads
        // unlimited.
        getTopItemBrand(context,mList,isShowAllBrand,false);

        return mList;
    }

    //------------------------------热门筛选---------------------------------
    /**
     * 查询所有的热门筛选
     */
    public List<HotFilter> selectHotFilterDefault() {

        // Unlike the default sort and filter lists, hot filters are not cached and are read from
        // the database on every call.
        List<HotFilter> results = getHotFilterDBDAO().selectHotAll();


        return results;
    }

}
