/*
 * Filter page of the filter drawer. onCreateView loads the filters of the category, using "0" when
 * none is given. Every value whose id was passed in is marked chosen under its filter's id, before
 * FilterAdapter and the result line are set up. Each row's tags are that filter's values, and a
 * tap toggles the filter's entry in mChosen and redraws the result line. clickClear empties
 * mChosen and rebinds the rows. clickOk posts close and then the chosen values, while onClick only
 * closes.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.ownerservice.searchlist.prdContrller.api.FilterApi;
import com.fenrivo.ownerservice.utils.FilterBusEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.zalnevo.db.entity.Filter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选 (a page of the list's filter drawer): the dictionary's filters of the chosen category (and
 * the common ones), each with its values, one value a filter. The result line names the values
 * chosen; clear drops them, OK posts them on the selected tag (type FILTER, the list of values as
 * parent) and the drawer closes.
 */
public class ProductFilterFragment extends Fragment {

    /**
     * Argument keys, shared with buildBundle.
     */
    public static final String INTENT_EXTER_CATEGORY_ID = "SelectedCategoryId";
    public static final String INTENT_EXTER_FILTER_IDS = "SelectedFilterIds";

    FenrivoRecycleView mFenrivoRecycleview;
    TextView mTvTitle;
    TextView mTvAction;
    RelativeLayout mRootViewByToolbar;
    TextView mTvResult;
    TextView mTvOkBtn;
    ImageButton mTvBack;

    private final List<Filter> mFilters = new ArrayList<>();
    /** The value chosen of each filter, by the filter's id. */
    private final Map<String, Filter> mChosen = new LinkedHashMap<>();
    /**
     * Shared with FilterAdapter, which queries each filter's values whenever a row binds.
     */
    private FilterApi mFilterApi;
    private String mBusCloseTag;
    private String mBusSelectedTag;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBusCloseTag = getArguments().getString("drawerBusCloseTag");
        mBusSelectedTag = getArguments().getString("DrawerSelectedTag");
        View view = inflater.inflate(R.layout.fragment_product_filter, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mTvTitle.setText(R.string.eq_filter_filter);
        mTvAction.setText(R.string.eq_filter_clear);

        mFilterApi = new FilterApi(getActivity());
        String categoryId = getArguments().getString(INTENT_EXTER_CATEGORY_ID);
        mFilters.clear();
        // A null or empty category asks for filters under "0".
        mFilters.addAll(mFilterApi.selectFilterByCategory(TextUtils.isEmpty(categoryId) ? "0" : categoryId));
        // Null when the key is absent, and then nothing starts out chosen.
        List<String> chosenIds = getArguments().getStringArrayList(INTENT_EXTER_FILTER_IDS);
        mChosen.clear();
        // put replaces any earlier value for the same filter, which keeps one value per filter. If
        // ids 12 and 15 both belong to filter 3, only the one the query returns later stays under
        // key 3.
        for (Filter filter : mFilters) {
            for (Filter value : mFilterApi.selectFilterByParentId(filter.getId())) {
                if (chosenIds != null && chosenIds.contains(value.getId())) {
                    mChosen.put(filter.getId(), value);
                }
            }
        }
        mFenrivoRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFenrivoRecycleview.setAdapter(new FilterAdapter());
        showResult();
        return view;
    }

    private void showResult() {
        List<String> names = new ArrayList<>();
        for (Filter value : mChosen.values()) {
            names.add(value.getName());
        }
        // Names are joined in the map's insertion order. Replacing a filter's value keeps that
        // filter's place, and an empty map gives empty text.
        mTvResult.setText(TextUtils.join(",", names));
    }

    void clickClear(View view) {
        mChosen.clear();
        // Rebinding makes dataRead read the now-empty mChosen, so no row marks a tag.
        mFenrivoRecycleview.getAdapter().notifyDataSetChanged();
        showResult();
    }

    void clickOk(View view) {
        FilterBusEntity<List<Filter>, Object, Object> entity = new FilterBusEntity<>();
        entity.setType(FilterBusEntity.TYPE.FILTER);
        // The values are copied so that later changes to mChosen do not alter the posted list.
        entity.setParentEntity(new ArrayList<>(mChosen.values()));
        // Close is posted before the selection, as on the brand page.
        FenrivoBus.getDefault().post(mBusCloseTag, "");
        FenrivoBus.getDefault().post(mBusSelectedTag, entity);
    }

    void onClick() {
        FenrivoBus.getDefault().post(mBusCloseTag, "");
    }

    /**
     * filterIds must not be null, because it is copied with new ArrayList.
     */
    public static Bundle buildBundle(String closeTag, String selectedTag, String categoryId, ArrayList<String> filterIds) {
        Bundle bundle = new Bundle();
        bundle.putString("drawerBusCloseTag", closeTag);
        bundle.putString("DrawerSelectedTag", selectedTag);
        bundle.putString(INTENT_EXTER_CATEGORY_ID, categoryId);
        bundle.putStringArrayList(INTENT_EXTER_FILTER_IDS, new ArrayList<>(filterIds));
        return bundle;
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /** A filter a row: its name and its values, the chosen one checked. */
    private class FilterAdapter extends ZalneVoRecycleViewBaseAdapter<Filter> {

        FilterAdapter() {
            // The adapter gets the same mFilters list that dataRead indexes by position.
            super(getActivity(), mFilters);
        }

        @Override
        protected int getViewResource() {
            return R.layout.item_product_filter;
        }

        @Override
        protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
            // A bare holder; dataRead looks up the row's views by id on every bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        protected void dataRead(RecyclerView.ViewHolder holder, int position) {
            final Filter filter = mFilters.get(position);
            // The values are queried again on each bind, so the tags follow the dictionary at bind
            // time.
            final List<Filter> values = mFilterApi.selectFilterByParentId(filter.getId());
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(filter.getName());
            TagFlowLayout flowLayout = holder.itemView.findViewById(R.id.flow_filter_values);
            // One selectable tag per row matches the one-value-per-filter rule of mChosen.
            flowLayout.setMaxSelectCount(1);
            TagAdapter<Filter> tagAdapter = new TagAdapter<Filter>(values) {
                @Override
                public View getView(FlowLayout parent, int index, Filter value) {
                    TextView tag = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_product_filter_value, parent, false);
                    tag.setText(value.getName());
                    return tag;
                }
            };
            Filter chosen = mChosen.get(filter.getId());
            if (chosen != null) {
                // The selected index is set on the tag adapter before setAdapter, so the row shows
                // the chosen value as soon as it is attached.
                for (int i = 0; i < values.size(); i++) {
                    if (values.get(i).getId().equals(chosen.getId())) {
                        tagAdapter.setSelectedList(i);
                    }
                }
            }
            flowLayout.setAdapter(tagAdapter);
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int index, FlowLayout parent) {
                    Filter value = values.get(index);
                    // With no value chosen, equals(null) is false and the tapped value is stored.
                    // If value 15 is chosen, tapping 15 removes it and tapping 16 replaces it.
                    if (value.getId().equals(mChosen.get(filter.getId()) == null ? null : mChosen.get(filter.getId()).getId())) {
                        mChosen.remove(filter.getId());
                    } else {
                        mChosen.put(filter.getId(), value);
                    }
                    showResult();
                    return true;
                }
            });
        }
    }
}
