/*
 * Holds one Android Context and hands out data-access objects for models, areas, brands, filters,
 * hot filters, categories, sorts and maintenance service types. Each DAO is created on its first
 * request and reused afterwards. Subclasses go through the getters, so every query they run uses
 * the same lazily built instance until clear drops them all.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.api;

import android.content.Context;

import com.fenrivo.ownerservice.searchlist.prdContrller.dao.AreaDBDAO;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.BrandDBDAO;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.CategoryDBDAO;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.FilterDBDAO;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.HotFilterDBDAO;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.MaintainServiceDBDAO;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.ModelDBDAO;
import com.fenrivo.ownerservice.searchlist.prdContrller.dao.SortDBDAO;

public class BaseApi {
    /**
     * Kept for the whole life of this object because each DAO is built from it later. Whatever
     * context the constructor received is the one every DAO gets.
     */
    private Context context;

    public BaseApi(Context context) {
        this.context = context;
    }

    /**
     * Each of these fields stays null until its getter first runs, and goes back to null after
     * clear.
     */
    private ModelDBDAO mModelDAO;
    private AreaDBDAO mAreaDAO;
    private BrandDBDAO mBrandDAO;
    private FilterDBDAO mFilterDBDAO;
    private HotFilterDBDAO mHotFilterDBDAO;

    private CategoryDBDAO mCategoryDAO;
    private SortDBDAO mSortDBDAO;
    private MaintainServiceDBDAO mMaintainServiceDBDAO;

    public ModelDBDAO getModelDBDAO() {
        // The null check is the only place a DAO gets built, so every later call returns the same
        // instance. The other getters follow this pattern, each with its own field.
        if (mModelDAO == null)
            mModelDAO = new ModelDBDAO(context);

        return mModelDAO;
    }

    public AreaDBDAO getAreaDBDAO() {
        if (mAreaDAO == null)
            mAreaDAO = new AreaDBDAO(context);

        return mAreaDAO;
    }

    public BrandDBDAO getBrandDAO() {
        if (mBrandDAO == null)
            mBrandDAO = new BrandDBDAO(context);

        return mBrandDAO;
    }

    public FilterDBDAO getFilterDBDAO() {
        if (mFilterDBDAO == null)
            mFilterDBDAO = new FilterDBDAO(context);

        return mFilterDBDAO;
    }

    public HotFilterDBDAO getHotFilterDBDAO() {
        if (mHotFilterDBDAO == null)
            mHotFilterDBDAO = new HotFilterDBDAO(context);

        return mHotFilterDBDAO;
    }

    public CategoryDBDAO getCategoryDBDAO() {
        if (mCategoryDAO == null)
            mCategoryDAO = new CategoryDBDAO(context);

        return mCategoryDAO;
    }
    public SortDBDAO getSortDBDAO() {
        if (mSortDBDAO == null)
            mSortDBDAO = new SortDBDAO(context);

        return mSortDBDAO;
    }
    public MaintainServiceDBDAO getMaintainServiceDBDAO() {
        if (mMaintainServiceDBDAO == null)
            mMaintainServiceDBDAO = new MaintainServiceDBDAO(context);

        return mMaintainServiceDBDAO;
    }


    /**
     * Only drops the references, and the next getter call builds a fresh DAO. Lists already stored
     * in FenrivoCache are left as they are.
     */
    public void clear() {
        mAreaDAO = null;
        mBrandDAO = null;
        mCategoryDAO = null;
        mSortDBDAO = null;
        mModelDAO = null;
        mFilterDBDAO = null;
        mMaintainServiceDBDAO = null;
        mHotFilterDBDAO = null;
    }

}
