/*
 * Brand page of the filter drawer. onCreateView reads the two bus tags and the current brand id,
 * hands mBrands to the adapter, and loads brands for the category, showing see-all only when a
 * category was given. showBrands refills mBrands and rebuilds the letter bar from the brands'
 * first letters. Touching a letter scrolls to the first brand with that letter. A tapped row posts
 * close and then the selection, while back posts only close.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;

import com.fenrivo.ownerservice.adapter.ProductEqSelectBrandAdapter;
import com.fenrivo.ownerservice.searchlist.prdContrller.api.FilterApi;
import com.fenrivo.ownerservice.utils.FilterBusEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Brand;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 品牌 (a page of the list's filter drawer): the brands of the chosen category (all brands when
 * none is chosen, or after "see all"), under their first letters with a letter bar beside them,
 * "不限" first. The brand tapped is posted on the selected tag (type BRAND, the Brand as parent)
 * and the drawer closes.
 */
public class ProductBrandFragment extends Fragment {

    /**
     * Argument keys, shared with buildBundle.
     */
    public static final String INTENT_EXTER_CATEGORY_ID = "SelectedCategoryId";
    public static final String INTENT_EXTER_BRAND_ID = "SelectedBrandId";

    StickyHeaderListView mStickyHeaderListview;
    TextView mTvTitle;
    TextView mTvSeeAll;
    IndexScroller mIndexScroller;
    RelativeLayout mBrandByToolbar;
    ImageButton mTvBack;

    private final List<Brand> mBrands = new ArrayList<>();
    private ProductEqSelectBrandAdapter mAdapter;
    /**
     * Both tags come from the arguments, so whoever opens the drawer chooses which subscribers
     * hear the close and the selection.
     */
    private String mBusCloseTag;
    private String mBusSelectedTag;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These literal keys, with their differing case, must match the ones buildBundle writes.
        mBusCloseTag = getArguments().getString("drawerBusCloseTag");
        mBusSelectedTag = getArguments().getString("DrawerSelectedTag");
        View view = inflater.inflate(R.layout.fragment_product_brand, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mTvTitle.setText(R.string.eq_filter_brand);
        // The adapter holds mBrands itself, so showBrands refills that list and then calls notify.
        mAdapter = new ProductEqSelectBrandAdapter(getActivity(), mBrands);
        mAdapter.setCurrentBrandId(getArguments().getString(INTENT_EXTER_BRAND_ID));
        mStickyHeaderListview.setAdapter(mAdapter);
        mStickyHeaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                FilterBusEntity<Brand, Object, Object> entity = new FilterBusEntity<>();
                entity.setType(FilterBusEntity.TYPE.BRAND);
                // The Brand is read from the list's adapter at the tapped position.
                entity.setParentEntity((Brand) parent.getAdapter().getItem(position));
                // Close is posted before the selection.
                FenrivoBus.getDefault().post(mBusCloseTag, "");
                FenrivoBus.getDefault().post(mBusSelectedTag, entity);
            }
        });
        mIndexScroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
            @Override
            public void OnIndexScrollerTouchChanged(boolean isDown, String letter) {
                // Scans mBrands in order and selects the first brand whose first char equals the
                // letter, ignoring case. With first chars a, B, b, the letter "B" selects index 1;
                // a letter with no brand leaves the list where it is.
                for (int i = 0; i < mBrands.size(); i++) {
                    if (letter.equalsIgnoreCase(mBrands.get(i).getEnFirstChar())) {
                        mStickyHeaderListview.setSelection(i);
                        return;
                    }
                }
            }
        });
        String categoryId = getArguments().getString(INTENT_EXTER_CATEGORY_ID);
        showBrands(categoryId);
        // With no category the list already holds every brand, so see-all is hidden.
        mTvSeeAll.setVisibility(TextUtils.isEmpty(categoryId) ? View.GONE : View.VISIBLE);
        return view;
    }

    /** The brands of the category; with none, every brand. */
    private void showBrands(String categoryId) {
        FilterApi filterApi = new FilterApi(getActivity());
        mBrands.clear();
        mBrands.addAll(TextUtils.isEmpty(categoryId) ? filterApi.selectAllBrand(getActivity(), false, true)
                : filterApi.selectBrandByCategory(getActivity(), categoryId, true));
        // A LinkedHashSet keeps the first-seen order and drops repeats, and "#" and empty chars
        // are left out. First chars a, A, #, b give the sections A, B, because each is upper-cased
        // before it is added.
        Set<String> letters = new LinkedHashSet<>();
        for (Brand brand : mBrands) {
            if (!TextUtils.isEmpty(brand.getEnFirstChar()) && !"#".equals(brand.getEnFirstChar())) {
                letters.add(brand.getEnFirstChar().toUpperCase());
            }
        }
        mIndexScroller.setsSections(letters.toArray(new String[0]));
        mAdapter.notifyDataSetChanged();
    }

    void onSeeAllBtnClick() {
        // The button hides before the reload and stays hidden; the adapter's current brand id is
        // not changed.
        mTvSeeAll.setVisibility(View.GONE);
        showBrands(null);
    }

    void onBackClick() {
        // Back only closes the drawer, and no selection is posted.
        FenrivoBus.getDefault().post(mBusCloseTag, "");
    }

    public static Bundle buildBundle(String closeTag, String selectedTag, String categoryId, String brandId) {
        Bundle bundle = new Bundle();
        bundle.putString("drawerBusCloseTag", closeTag);
        bundle.putString("DrawerSelectedTag", selectedTag);
        bundle.putString(INTENT_EXTER_CATEGORY_ID, categoryId);
        bundle.putString(INTENT_EXTER_BRAND_ID, brandId);
        return bundle;
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
