/*
 * Answers navigation lookups for categories, brands and areas through the DAOs inherited from
 * BaseApi. The province, first-level category, all-brand, hot-brand and hot-category lists are
 * kept in the process-wide FenrivoCache under fixed keys; the other queries hit the database on
 * each call. Several methods put a synthetic first row with id "0" and a localized label such as
 * unlimited or all at the top. The cached-list methods first drop an id "0" row already at index
 * 0, so that row is replaced by the one this call's flags choose, or simply removed when no flag
 * is set.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.api;

import android.content.Context;

import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.searchlist.prdContrller.cache.FenrivoCache;
import com.zalnevo.db.entity.Area;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用类型导航数据api。
 */
public class BasicDataApi extends BaseApi {


    public BasicDataApi(Context context) {
        super(context);
    }


    /**
     * 查询所有的全品类
     */
    public List<Category> selectAllCategory() {
        return getCategoryDBDAO().selectAllCategory();
    }
    /**
     * 查询所有的子品类
     */
    public List<Category> selectAllCategory(String mainCategoryId) {
        return getCategoryDBDAO().selectAllCategory(mainCategoryId);
    }
    /**
     * 查询所有的品牌
     *
     * @param isShowAllBrand 是否首行展示全部品牌
     * @param isShowUnlimited 是否首行展示不限
     */
    public List<Brand> selectAllBrand(Context context, boolean isShowAllBrand, boolean isShowUnlimited) {

        String cacheKey = ALL_BRAND;

        List<Brand> results = (List<Brand>) FenrivoCache.getInstance().getEntityCache(cacheKey);
        if (results == null) {
            results = getBrandDAO().selectAllByDefault();

            FenrivoCache.getInstance().cacheEntity(cacheKey, results);
        }
        // The header row is applied after the cache lookup, so a list loaded on a miss is stored
        // before any header is added. On a hit, the stored data passes through the same header
        // handling.
        getTopItemBrand(context, results, isShowUnlimited, isShowAllBrand);
        return results;
    }



    /**
     * 查询所有的地区
     */
    public List<Area> selectProvince(Context context, boolean isShowAllArea, boolean isShowUnlimit) {



        // On a miss, parent id "-1" loads the top-level areas, and the list is stored under
        // ALL_PROVINCE. Both selectProvince overloads read and fill that same key.
        List<Area> results = (List<Area>) FenrivoCache.getInstance().getEntityCache(ALL_PROVINCE);
        if (results == null) {
            results = getAreaDBDAO().selectOrderEnFirstChar("-1");

            FenrivoCache.getInstance().cacheEntity(ALL_PROVINCE, results);
        }

        if(results!=null&&results.size()>0){
            if (results.get(0).getId().equals("0")) {//移除掉全部地区,不用数据库中的数据
                results.remove(0);
            }
        }
        // Order matters: unlimited is inserted at index 0 first, then all-area goes in front of
        // it. With both flags the list reads all-area, unlimited, then the provinces.
        if (isShowUnlimit) {
            results.add(0, new Area("0", "-1", context.getString(R.string.unlimited), "#", 0, "false"));
        }
        if (isShowAllArea) {
            results.add(0, new Area("0", "-1", context.getString(R.string.all_area), "#", 0, "false"));
        }

        return results;
    }
    /**
     * 查询所有的地区
     * isShowUnlimit 是否首行展示附近
     */
    public List<Area> selectProvince(Context context, boolean isShowUnlimit) {
        List<Area> results = (List<Area>) FenrivoCache.getInstance().getEntityCache(ALL_PROVINCE);
        if (results == null) {
            results = getAreaDBDAO().selectOrderEnFirstChar("-1");

            FenrivoCache.getInstance().cacheEntity(ALL_PROVINCE, results);
        }
        if(results!=null&&results.size()>0){
            if (results.get(0).getId().equals("0")) {//移除掉全部地区,不用数据库中的数据
                results.remove(0);
            }
        }
        // This overload's header reuses id "0" and parent "-1" but carries the nearby label
        // instead of unlimited or all-area.
        if (isShowUnlimit) {
            results.add(0, new Area("0", "-1", context.getString(R.string.near_text), "#", 0, "false"));
        }

        return results;
    }

    /**
     * 展示各个品类的一级品类
     * @param context
     * @param isShowAllCategory 首行是否展示全部品类
     * @return
     */
    public List<Category> selectFirstLevelCategory(Context context,boolean isShowAllCategory){
        // Cached under its own key. An id "0" first row is stripped before the optional
        // all-category row is added, as with the province lists.
        List<Category> results = (List<Category>) FenrivoCache.getInstance().getEntityCache(FIRST_LEVEL_CATEGORY);
        if (results == null) {
            results = getCategoryDBDAO().selectFirstLevelCategory();

            FenrivoCache.getInstance().cacheEntity(FIRST_LEVEL_CATEGORY, results);
        }

        if(results!=null&&results.size()>0){
            if (results.get(0).getId().equals("0")) {//移除掉全部品类,不用数据库中的数据
                results.remove(0);
            }
        }
        if (isShowAllCategory) {
            results.add(0, new Category("0", "-1", context.getString(R.string.all_account_category), "#", 0, "false",""));
        }

        return results;
    }


    /**
     * 查询默认返回的热门品牌
     */
    public List<Brand> selectHotBrandByDefault() {

        // Returned as loaded or cached, with no header row added or removed.
        String cacheKey = HOT_ALL_BRAND;

        List<Brand> results = (List<Brand>) FenrivoCache.getInstance().getEntityCache(cacheKey);
        if (results == null) {

            results = getBrandDAO().selectHotBrandByDefault();

            FenrivoCache.getInstance().cacheEntity(cacheKey, results);
        }
        return results;
    }

    /**
     * 查询某品牌已有商品的分类。
     */
    public List<Category> selectHotCategoryByBrand(String brandId) {
        return getCategoryDBDAO().selectHotCategoryByBrand(brandId);
    }

    /**
     * 查询默认返回的所有分类
     */
    public List<Category> selectCategoryByHot() {

        String cacheKey = HOT_ALL_CATEGORY;

        List<Category> results = (List<Category>) FenrivoCache.getInstance().getEntityCache(cacheKey);
        if (results == null) {

            results = getCategoryDBDAO().selectCategoryByHot();
            FenrivoCache.getInstance().cacheEntity(cacheKey, results);
        }

        return results;
    }

    /**
     * 根据品牌id查询品类
     *
     * @param brandId 品牌id
     * @param isShowAllCategory 是否展示全部分类
     * @param isShowUnlimit 是否展示不限
     * */
    public List<Category> selectCategoryByBrand(Context context, String brandId, boolean isShowAllCategory, boolean isShowUnlimit) {
        // Not cached: the database is queried on every call. With both flags, all-category is
        // inserted first and unlimited then goes in front of it, so unlimited ends up first. The
        // unlimited row takes brandId as its parent, while the all-category row uses "-1".
        List<Category> results = getCategoryDBDAO().selectCategoryByBrand(brandId);

        if (isShowAllCategory) {
            results.add(0, new Category("0", "-1", context.getString(R.string.all_account_category), "#", 0, String.valueOf(false),""));
        }
        if (isShowUnlimit)
            results.add(0, new Category("0", brandId, context.getString(R.string.unlimited), "#", 0, "false",""));
        return results;
    }

    /**
     * 根据品类id，查询曾使用过该品类的，热门品牌。 参考{@link BrandDBDAO#selectHotBrandByCategory(String)}
     */
    public List<Brand> selectHotBrandByCategory(String categoryId) {
        return getBrandDAO().selectHotBrandByCategory(categoryId);
    }

    /**
     * 根据品类id，查询曾使用过该品类的，热门品牌。 参考{@link BrandDBDAO#selectHotBrandByCategory(String)}
     */
    public List<Brand> selectHotBrandByCategoryFilter(String categoryId) {
        // Runs the same DAO query as selectHotBrandByCategory with no extra handling, so both
        // return equal results for the same id.
        return getBrandDAO().selectHotBrandByCategory(categoryId);
    }

    /**
     * 根据省级地区id获得市级地区列表
     *
     * @param isShowUnlimited 是否显示不限
     */
    public List<Area> selectCityOrDist(Context context, String parentId, boolean isShowUnlimited) {
        // parentId + "" turns a null parentId into the text "null" instead of passing null to the
        // DAO. The optional unlimited row takes parentId as its parent.
        List<Area> results = getAreaDBDAO().selectOrderEnFirstChar(parentId + "");
        if (isShowUnlimited)
            results.add(0, new Area("0", parentId, context.getString(R.string.unlimited), "#", 0, "false"));
        return results;
    }

    /**
     * 根据省级地区id获得市级地区列表
     *
     * @param isShowUnlimited 是否显示不限
     *                        keepAll 是否保留虚拟地区
     */

    public List<Area> selectCityOrDist(Context context, String parentId, boolean isShowUnlimited,boolean keepAll) {
        List<Area> results = getAreaDBDAO().selectOrderEnFirstChar(parentId + "");
        // Virtual entries are gathered first and then removed in one removeAll call. Removing them
        // while stepping through the list by index would skip the element after each removal.
        List<Area> invalidArea = new ArrayList<Area>();
        if(!keepAll){
            for (int i = 0; i < results.size(); i++) {
                // The virtual flag is stored as text, and only an exact "true" counts as virtual.
                if (results.get(i).getVirtual().equals("true")) {
                    invalidArea.add(results.get(i));
                }
            }
            results.removeAll(invalidArea);
        }
        if (isShowUnlimited)
            results.add(0, new Area("0", parentId, context.getString(R.string.unlimited), "#", 0, "false"));
        return results;
    }

    /**
     * 根据省级地区id获得市级地区列表
     *
     * @param isShowUnlimited 是否首行显示全部项
     *                        keepAll 是否保留虚拟地区
     */

    public List<Area> selectCityOrDict(Context context, String parentId, boolean isShowUnlimited,boolean keepAll) {
        // Same filtering as the four-argument selectCityOrDist. The only difference is the header
        // label, which here comes from the t_all_devices string.
        List<Area> results = getAreaDBDAO().selectOrderEnFirstChar(parentId + "");
        List<Area> invalidArea = new ArrayList<Area>();
        if(!keepAll){
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).getVirtual().equals("true")) {
                    invalidArea.add(results.get(i));
                }
            }
            results.removeAll(invalidArea);
        }
        if (isShowUnlimited)
            results.add(0, new Area("0", parentId, context.getString(R.string.t_all_devices), "#", 0, "false"));
        return results;
    }

    //缓存键
    private static final String FIRST_LEVEL_CATEGORY = "firstLevelCategory";
    /**
     * Each key names one cached list. The keys must stay distinct, because entries are fetched by
     * key and cast to the element type the reading method expects.
     */
    private static final String ALL_PROVINCE = "allProvince";
    private static final String ALL_BRAND = "allBrand";
    private static final String HOT_ALL_BRAND = "hotAllBrand";
    private static final String HOT_ALL_CATEGORY = "hotAllCategory";


    /**
     * Puts at most one header row at index 0 of the given list. Both flags are checked in turn and
     * the later assignment wins: with isShowUnlimited and isShowAllBrand both true, the row is
     * labelled all-brand. With neither flag set, the list is only stripped of an id "0" first
     * entry. The list must be non-null whenever a header is to be added.
     */
    protected void getTopItemBrand(Context context, List<Brand> results, boolean isShowUnlimited, boolean isShowAllBrand) {
        if(results!=null&&results.size()>0){
            if (results.get(0).getId().equals("0")) {//此行数据行库是存进去的，需要移除
                results.remove(0);
            }
        }

        Brand item = null;
        if (isShowUnlimited)
            item = new Brand("0", context.getString(R.string.unlimited), "#", 0, "false", "");
        if (isShowAllBrand)
            item = new Brand("0", context.getString(R.string.all_brand), "#", 0, "false", "");
        if (item != null)
            results.add(0, item);
    }

}
