/*
 * Shows an equipment-category picker in a drawer as a RecyclerView list. onCreateView reads the
 * preselected category from the arguments built by buildBundle and binds the toolbar. onLoadData
 * then fetches the category list on a background thread, and onDataRead builds the adapter on the
 * UI thread. Tapping a row marks its category as selected and posts its id and name on FenrivoBus
 * under BUS_TAG_DRAWER_CATEGORY. The back button posts busBack with this class's simple name.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import com.fenrivo.zalnevo.entity.EquipmentEntity;
import com.fenrivo.ownerservice.utils.KeyValue;
import com.fenrivo.zalnevo.league.adapter.LeagueSelectionEquimentAdatper;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.zalnevo.generator.entity.DictCategoryEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 选择机型
 *
 */

public class LeagueDrawerByCategoryFragment extends Fragment{

    /**
     * These views are looked up by id in onCreateView and are unset before it runs.
     */
    ImageButton mTvBackBtn;
    TextView mTvTitle;
    TextView mTvAction;
    FenrivoRecycleView mRecycleView;
    RelativeLayout mRlRootViewToolbar;

    /**
     * Bus tag under which postSelectedCategory publishes the chosen category.
     */
    public final static String BUS_TAG_DRAWER_CATEGORY = "BusTagDrawerCategory";
    /**
     * Argument key shared by buildBundle and onCreateView; it is the same string as the brand
     * fragment's category key.
     */
    public final static String INTENT_EXTER_CATEGORY_ID = "CategoryId";

    /**
     * Category shown as selected when the list first appears; it is 0 when the argument is
     * missing.
     */
    private int mSelectedCategoryId;

    @Override
    public void onResume() {
        super.onResume();
        // Starts MobclickAgent page tracking under this class's simple name; onPause ends it under
        // the same name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawer_listview, null);

        // The arguments must be set before the view is created, because getArguments() is read
        // here without a null check.
        mSelectedCategoryId = getArguments().getInt(INTENT_EXTER_CATEGORY_ID, 0);

        mRecycleView = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mTvBackBtn = (ImageButton) view.findViewById(R.id.tv_back);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvAction = (TextView) view.findViewById(R.id.tv_action);
        mRlRootViewToolbar = (RelativeLayout) view.findViewById(R.id.root_view_by_toolbar);

        mTvBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FenrivoBus.getDefault().post("busBack", LeagueDrawerByCategoryFragment.this.getClass().getSimpleName());
            }
        });
        // initView gives the RecyclerView its layout manager before onLoadData attaches an
        // adapter.
        initView();
        onLoadData();
        return view;
    }


    private void initView() {
        mTvTitle.setText(R.string.title_selection_equipment);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The toolbar switches to dark text, a dark back icon and a white background only when
        // MainApp.mAppSource equals "bbs"; otherwise the layout's own styling stays.
        if (MainApp.mAppSource.equals("bbs")) {
            mTvAction.setTextColor(getResources().getColor(R.color.black_3));
            mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
            mTvBackBtn.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
            mRlRootViewToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Loads the categories off the main thread. The result is dropped if the activity is gone or
     * finishing. A null or empty list leaves the RecyclerView with no adapter.
     */
    private void onLoadData() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final List<DictCategoryEntity> cateGoryList = new EquipmentEntity().getCategoryList();
                final FragmentActivity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cateGoryList == null || cateGoryList.isEmpty()) {
                            return;
                        }
                        onDataRead(cateGoryList);
                    }
                });
            }
        });
        thread.start();
    }

    private void onDataRead(List<DictCategoryEntity> cateGoryList) {
        // A new adapter is built for each load and its selection is set before it is attached. The
        // value passed to setCurrentSelectedIndex is a category id, both here and on click.
        final LeagueSelectionEquimentAdatper mAdapter = new LeagueSelectionEquimentAdatper(getActivity(), cateGoryList);
        mAdapter.setCurrentSelectedIndex(mSelectedCategoryId);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<DictCategoryEntity>() {
            @Override
            public void onItemClick(View itemView, int position, DictCategoryEntity categoryEntity) {
                if (categoryEntity == null) {
                    return;
                }

                // Moves the highlight to the tapped category and redraws all rows before posting.
                mAdapter.setCurrentSelectedIndex(categoryEntity.getCategoryId());
                mAdapter.notifyDataSetChanged();

                postSelectedCategory(categoryEntity);
            }
        });
    }

    private void postSelectedCategory(DictCategoryEntity categoryEntity) {
        // Publishes the category id as key and the category name as value.
        FenrivoBus.getDefault().post(BUS_TAG_DRAWER_CATEGORY, new KeyValue<>(categoryEntity.getCategoryId(), categoryEntity.getCategoryName()));
    }


    /**
     * Builds the single argument that onCreateView reads under INTENT_EXTER_CATEGORY_ID.
     */
    public static Bundle buildBundle(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_EXTER_CATEGORY_ID, categoryId);

        return bundle;
    }
}
