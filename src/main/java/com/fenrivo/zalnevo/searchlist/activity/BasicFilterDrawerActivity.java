/*
 * Subclasses supply the drawer and three bus tags; onPostCreate registers one listener per tag and
 * onDestroy unregisters all three. Choices arriving on the selected tag are written into the id
 * fields by keepSelected, and getSecondaryFragmentArguments reads those fields when a page is
 * built. A page therefore reflects only the choices posted before it was created. An open event
 * runs three steps in order: put the page in its stub, mark it visible, then open the drawer.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.fenrivo.ownerservice.fragment.ProductCategoryFragment;
import com.fenrivo.ownerservice.utils.FilterBusEntity;
import com.fenrivo.ownerservice.utils.KeyValue;
import com.fenrivo.zalnevo.searchlist.fragment.BasicFilterEqListFragment;
import com.fenrivo.zalnevo.searchlist.fragment.ProductBrandFragment;
import com.fenrivo.zalnevo.searchlist.fragment.ProductFilterFragment;
import com.fenrivo.zalnevo.searchlist.fragment.ProductRegionFragment;
import com.fenrivo.zalnevo.searchlist.fragment.ProductSortFragment;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Filter;
import com.zalnevo.db.entity.Sort;

import fenrivo.sdk.rxbus.FenrivoBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 带筛选侧拉栏的页面: the list pages post the index of a filter page on the open tag (the page goes
 * into the drawer's stub and the drawer opens at the end side) and anything on the close tag
 * (the drawer closes). The filter pages post their choice on the selected tag; the choices seen
 * there are handed to the pages opened later (the one chosen is shown as chosen, the brands and
 * filters are those of the chosen category).
 */
public abstract class BasicFilterDrawerActivity extends FragmentGroupActivity {

    /**
     * Kept so onDestroy can unregister every listener registered in onPostCreate.
     */
    private Subscription mOpenSubscription;
    private Subscription mCloseSubscription;
    private Subscription mSelectedSubscription;

    /**
     * The latest choices seen on the selected tag; null until a page posts one of that type.
     */
    private String mSortId;
    private String mCategoryParentId;
    private String mCategoryChildId;
    private String mBrandId;
    /**
     * Replaced as a whole on each filter choice; final so the same list is passed to each filter
     * page's arguments.
     */
    private final ArrayList<String> mFilterIds = new ArrayList<>();

    protected abstract DrawerLayout getDrawerLayout();

    /**
     * The tags are read both at registration and when building page arguments, so each must return
     * the same value for the activity's whole life or pages post where nothing listens.
     */
    protected abstract String getOpenDrawerBusTag();

    protected abstract String getCloseDrawerBusTag();

    protected abstract String getSelectedBusTag();

    /**
     * Runs after onCreate has finished, so the drawer and tags the subclass returns can depend on
     * what onCreate set up.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mOpenSubscription = FenrivoBus.getDefault().register(getOpenDrawerBusTag(), Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer index) {
                        // Order matters: the page must be placed before it can be found and shown,
                        // and the drawer opens only once its content is ready.
                        switchSecondaryFragment(index);
                        showSecondaryFragment(index);
                        openDrawer();
                    }
                });
        mCloseSubscription = FenrivoBus.getDefault().register(getCloseDrawerBusTag(), Object.class)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        closeDrawer();
                    }
                });
        mSelectedSubscription = FenrivoBus.getDefault().register(getSelectedBusTag(), FilterBusEntity.class)
                .subscribe(new Action1<FilterBusEntity>() {
                    @Override
                    public void call(FilterBusEntity entity) {
                        keepSelected(entity);
                    }
                });
    }

    /**
     * Maps the list page's filter index to a page class; any other index gives null.
     */
    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int index) {
        switch (index) {
            case BasicFilterEqListFragment.FILTER_REGION_INDEX:
                return ProductRegionFragment.class;
            case BasicFilterEqListFragment.FILTER_SORT_INDEX:
                return ProductSortFragment.class;
            case BasicFilterEqListFragment.FILTER_CATEGORY_INDEX:
                return ProductCategoryFragment.class;
            case BasicFilterEqListFragment.FILTER_BRAND_INDEX:
                return ProductBrandFragment.class;
            case BasicFilterEqListFragment.FILTER_FILTER_INDEX:
                return ProductFilterFragment.class;
        }
        return null;
    }

    /**
     * Arguments come from the fields at build time. The region page gets only the close tag, so it
     * posts nothing on the selected tag through these arguments; the brand and filter pages
     * receive the category from category().
     */
    @Override
    protected Bundle getSecondaryFragmentArguments(int index) {
        String closeTag = getCloseDrawerBusTag();
        String selectedTag = getSelectedBusTag();
        switch (index) {
            case BasicFilterEqListFragment.FILTER_REGION_INDEX:
                return ProductRegionFragment.buildBundle(closeTag);
            case BasicFilterEqListFragment.FILTER_SORT_INDEX:
                return ProductSortFragment.buildBundle(closeTag, selectedTag, mSortId);
            case BasicFilterEqListFragment.FILTER_CATEGORY_INDEX:
                return ProductCategoryFragment.buildBundle(closeTag, selectedTag, mBrandId, mCategoryChildId, mCategoryParentId);
            case BasicFilterEqListFragment.FILTER_BRAND_INDEX:
                return ProductBrandFragment.buildBundle(closeTag, selectedTag, category(), mBrandId);
            case BasicFilterEqListFragment.FILTER_FILTER_INDEX:
                return ProductFilterFragment.buildBundle(closeTag, selectedTag, category(), mFilterIds);
        }
        return null;
    }

    /** The chosen category: the child where one is chosen, else its parent; none (null) for 全部品类 ("0"). */
    private String category() {
        String category = mCategoryChildId == null || "0".equals(mCategoryChildId) ? mCategoryParentId : mCategoryChildId;
        return "0".equals(category) ? null : category;
    }

    /**
     * The pages read their data when they are shown (setUserVisibleHint), as in a pager: the new
     * page is shown once it is in the drawer.
     */
    private void showSecondaryFragment(int index) {
        // Flushes the transaction committed by switchSecondaryFragment; without it the page may
        // not be attached yet and findFragmentById could return null.
        getSupportFragmentManager().executePendingTransactions();
        Fragment page = getSupportFragmentManager().findFragmentById(getSecondaryFragmentStubId(index));
        if (page != null) {
            page.setUserVisibleHint(true);
        }
    }

    /**
     * Each branch casts to the entity class for its type, so a post whose entity does not match
     * its type throws ClassCastException; a choice of one type leaves the other fields unchanged.
     */
    private void keepSelected(FilterBusEntity entity) {
        switch (entity.getType()) {
            case FilterBusEntity.TYPE.SORT:
                mSortId = ((Sort) entity.getParentEntity()).getId();
                break;
            case FilterBusEntity.TYPE.CATEGORY:
                mCategoryParentId = (String) ((KeyValue) entity.getParentEntity()).getKey();
                mCategoryChildId = (String) ((KeyValue) entity.getChildEntity()).getKey();
                break;
            case FilterBusEntity.TYPE.BRAND:
                mBrandId = ((Brand) entity.getParentEntity()).getId();
                break;
            case FilterBusEntity.TYPE.FILTER:
                // Cleared first so the list holds only the newest choice; an empty list of filters
                // leaves no filter ids.
                mFilterIds.clear();
                for (Filter filter : (List<Filter>) entity.getParentEntity()) {
                    mFilterIds.add(filter.getId());
                }
                break;
        }
    }

    /**
     * Does nothing when the subclass has no drawer or the end-side drawer is already open.
     */
    protected void openDrawer() {
        DrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    protected void closeDrawer() {
        DrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the parent's teardown so no bus event reaches this activity after it
        // is destroyed.
        FenrivoBus.getDefault().unregister(mOpenSubscription, mCloseSubscription, mSelectedSubscription);
        super.onDestroy();
    }
}
