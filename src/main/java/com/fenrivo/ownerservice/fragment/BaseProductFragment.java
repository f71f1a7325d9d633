/*
 * Base fragment that gives subclasses lookup helpers for categories, brands, series, models,
 * tonnage filters and provinces. Each helper delegates to one of three API objects that are
 * created on first use and then kept, or opens a new ModelDBDAO per call. Several helpers treat
 * the id string "0" as no restriction and switch to an unfiltered query. Every lifecycle and
 * visibility override calls super first and then reports the event to FragmentTrackHelper.
 */
package com.fenrivo.ownerservice.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrivo.ownerservice.searchlist.prdContrller.api.FilterApi;
import com.fenrivo.ownerservice.searchlist.prdContrller.api.FindBuyerApi;
import com.fenrivo.ownerservice.searchlist.prdContrller.api.PreDataApi;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.ModelDBDAO;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.zalnevo.db.entity.Area;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Category;
import com.zalnevo.db.entity.Filter;
import com.zalnevo.db.entity.Model;

import java.util.List;

public abstract class BaseProductFragment extends Fragment {

    private PreDataApi preDataApi;

    private FilterApi filterApi;

    private FindBuyerApi findBuyerApi;

    public PreDataApi getPreDataApi() {
        if (preDataApi == null) {
            // The first call captures getActivity(), which is null before the fragment is
            // attached, so the first call belongs after attach.
            preDataApi = new PreDataApi(getActivity());
        }
        return preDataApi;

    }

    /**
     * Overridable: BaseProductNomalEqFragment replaces it, so every helper here that calls
     * getFilterApi() uses the subclass's instance.
     */
    public FilterApi getFilterApi() {
        if (filterApi == null) {

            filterApi = new FilterApi(getActivity());

        }
        return filterApi;

    }

	public FindBuyerApi getFindBuyerApi() {
		if (findBuyerApi == null) {
			findBuyerApi = new FindBuyerApi();
		}
		return findBuyerApi;
	}
	 protected List<Category> getHotProductCategory(String brandId) {

	        // brandId "0" gives hot categories across all brands; "12" gives hot categories for
	        // brand 12. A null brandId throws NullPointerException here.
	        if (brandId.equals("0")) {
	            return getFilterApi().selectCategoryByHot();
	        } else {
	            return getFilterApi().selectHotCategoryByBrand(brandId);
	        }
	    }

    protected List<Category> getProductFatherCategory(String brandId, boolean haveAll) {

        // Same "0" switch: first-level categories, or the categories of one brand, with the last
        // argument fixed to false.
        if (brandId.equals("0")) {
            return getFilterApi().selectFirstLevelCategory(getContext(), haveAll);
        } else {
            return getFilterApi().selectCategoryByBrand(getContext(), brandId, haveAll, false);
        }
    }

    protected List<Brand> getHostProductBrand(String categoryId) {
        if (categoryId.equals("0")) {
            return getFilterApi().selectHotBrandByDefault();
        }
        return getFilterApi().selectHotBrandByCategory(categoryId);

    }

    /*
    * 获取品牌，categoryId为0时返回所有品牌
    * */
    protected List<Brand> getProductBrand(String categoryId, boolean haveAll) {

        // For "0" haveAll is ignored and all brands are returned through getProductBrand(true,
        // false).
        if (categoryId.equals("0")) {
            return getProductBrand(true, false);
        } else {
            return getFilterApi().selectBrandByCategory(getContext(), categoryId, haveAll);
        }
    }

    /*
    * 查询关联的品牌和品牌下车系数量
    * */
    protected List<Brand> getProductBrandWithSeries(String categoryId, boolean haveAll) {
        // No "0" special case here; categoryId goes straight to the query.
        return getFilterApi().selectBrandAndSeriesCountByCategory(getContext(), categoryId, haveAll);
    }

    /*
    * 查询所有的品牌，根据是否全部品牌，和品牌-近期咨询
    * */
    protected List<Brand> getProductBrand(boolean isAll, boolean haveNear) {
        return getFilterApi().selectAllBrand(getContext(), isAll, haveNear);
    }

    protected List<Model> getModel(String seriesId, boolean haveAll) {
        return getFilterApi().selectModelBySeriesId(getContext(), seriesId, haveAll);
    }

    /* 查询品牌对应的车系数据
   * */
    protected List<Model> getModelByBrand(String categoryId, String brandId, boolean haveAll) {
        return getFilterApi().selectSeriesByCategoryAndBrand(getContext(), categoryId, brandId, haveAll);
    }

    protected List<Model> getHotSeriesByBrand(String categoryId, String brandId) {
        return getFilterApi().selectHotSeriesByCategoryAndBrand(categoryId, brandId);
    }

    /*
    * 根据品牌查询车系
    * */
    protected List<Model> getModelByBrand(String brandId) {
        return getFilterApi().selectModelByBrand(brandId);
    }

    /* 查询品类对应的热门品牌
      * */
    protected List<Brand> getHotBrandByCategory(String categoryId) {
        return getPreDataApi().selectHotBrandByCategory(categoryId);
    }

    /**
     * 查询品类对应的热门型号
     */
    protected List<Model> getHotModel(String categoryId) {
        return getPreDataApi().selectHotModelByCategory(categoryId);
    }

	/**
	 * Returns null in this class, so callers get null unless a subclass overrides it.
	 */
	protected List<Model> getModel() {
		return null;
	}

	/*---------------------找买家逻辑---------------------*/

	/**
	 * 找买家品牌数据源
	 */
	 protected List<Brand> getHelpFindBuyer(String categoryId){
		 return getFindBuyerApi().selectAllBrandWithExcavator(getContext(),categoryId);
	 }

	/**
	 * 查吨位数据库
	 */
	protected List<Filter> getTonnage(){
		return getFindBuyerApi().selectFilterTonnage(getContext());
	}

	/**
	 * 查车系数据
	 */
	protected List<Model> getSeriesList(String brandId, String categoryId){
		// A new ModelDBDAO is built on each call; brandId is passed before categoryId, the reverse
		// of getModelByBrand's parameter order.
		return new ModelDBDAO(getContext()).selectSeriesByCategoryAndBrand(brandId, categoryId);
	}

	protected List<Model> getHotModelBySeries(String seriesId){
		return new ModelDBDAO(getContext()).selectHotModelBySeriesId(seriesId);
	}

    /**
     * 查询所有省份，haveNear 决定是否包括近期询价
     */
    protected List<Area> getProductArea(boolean haveNear) {
        return getFilterApi().selectProvince(getContext(), false, haveNear);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // super runs before tracking, so the event is recorded after the platform has handled it;
        // the other overrides follow the same order.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
