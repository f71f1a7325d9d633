/*
 * Reads the close tag, the selected tag and the current sort id from the arguments, then loads the
 * default sorts from FilterApi. It shows them in a single-choice adapter that marks the row whose
 * id equals that sort id. A tap posts the close tag first and then posts a SORT entity carrying
 * the tapped Sort on the selected tag; onBackOnclick posts only the close.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.ownerservice.searchlist.prdContrller.api.FilterApi;
import com.fenrivo.ownerservice.utils.FilterBusEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.BaseItemSingleSelectedAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.zalnevo.db.entity.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序 (a page of the list's filter drawer): the dictionary's sorts, the default first; the one
 * tapped is posted on the selected tag (type SORT, the Sort as parent) and the drawer closes.
 */
public class ProductSortFragment extends Fragment {

    /**
     * Argument key for the id of the sort already in force; buildBundle writes the id under this
     * key.
     */
    public static final String INTENT_EXTER_SORT_ID = "SelectedSortId";

    FenrivoRecycleView mFenrivoRecycleview;
    ImageButton mTvBack;
    TextView mTvTitle;
    RelativeLayout mRootViewByToolbar;

    private final List<Sort> mSorts = new ArrayList<>();
    private String mBusCloseTag;
    private String mBusSelectedTag;
    /**
     * Fixed for the life of the view; a tap does not change it, because the drawer is closed
     * instead of the mark being moved.
     */
    private String mSelectedId;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBusCloseTag = getArguments().getString("drawerBusCloseTag");
        mBusSelectedTag = getArguments().getString("DrawerSelectedTag");
        // Bundle.getString with a default yields "0" both when the key is absent and when
        // buildBundle stored a null sortId.
        mSelectedId = getArguments().getString(INTENT_EXTER_SORT_ID, "0");
        View view = inflater.inflate(R.layout.drawer_listview, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mTvTitle.setText(R.string.eq_filter_sort);
        // mSorts outlives the view, so it is emptied before reloading to avoid duplicates when the
        // view is re-created.
        mSorts.clear();
        mSorts.addAll(new FilterApi(getActivity()).selectSortDefault(getActivity(), true));
        mFenrivoRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseItemSingleSelectedAdapter<Sort> adapter = new BaseItemSingleSelectedAdapter<Sort>(getActivity(), mSorts) {
            @Override
            protected boolean isSelected(int position) {
                // TextUtils.equals treats two nulls as equal and a single null as unequal, so a
                // Sort with a null id never matches "0".
                return TextUtils.equals(mSelectedId, mSorts.get(position).getId());
            }

            @Override
            protected String getName(int position) {
                return mSorts.get(position).getName();
            }
        };
        adapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<Sort>() {
            @Override
            public void onItemClick(View itemView, int position, Sort sort) {
                FilterBusEntity<Sort, Object, Object> entity = new FilterBusEntity<>();
                entity.setType(FilterBusEntity.TYPE.SORT);
                entity.setParentEntity(sort);
                // The close is posted before the selection, the same order the region page uses.
                FenrivoBus.getDefault().post(mBusCloseTag, "");
                FenrivoBus.getDefault().post(mBusSelectedTag, entity);
            }
        });
        mFenrivoRecycleview.setAdapter(adapter);
        return view;
    }

    /**
     * Closes without posting any selection, so the current sort stays in force.
     */
    void onBackOnclick() {
        FenrivoBus.getDefault().post(mBusCloseTag, "");
    }

    public static Bundle buildBundle(String closeTag, String selectedTag, String sortId) {
        Bundle bundle = new Bundle();
        bundle.putString("drawerBusCloseTag", closeTag);
        bundle.putString("DrawerSelectedTag", selectedTag);
        bundle.putString(INTENT_EXTER_SORT_ID, sortId);
        return bundle;
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
