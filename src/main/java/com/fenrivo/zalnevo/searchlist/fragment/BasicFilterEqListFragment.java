package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.MiniEquipmentRecordListAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.api.EquipmentRecordResponseParser;
import com.fenrivo.zalnevo.searchlist.api.InfoApiEquipmentList;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备列表: the equipment the market server lists for the conditions a subclass puts in, a page at a
 * time (pull down for page 1, pull up for the next), under a filter bar whose items open the
 * drawer page of their index on the drawer's open tag (the bar shows only where a drawer is
 * given) and a line with the server's total. A tapped row opens the equipment's detail.
 */
public abstract class BasicFilterEqListFragment extends Fragment {

    public static final int FILTER_REGION_INDEX = 0;
    public static final int FILTER_SORT_INDEX = 1;
    public static final int FILTER_CATEGORY_INDEX = 2;
    public static final int FILTER_BRAND_INDEX = 3;
    public static final int FILTER_FILTER_INDEX = 4;

    SpringView mCarListBaseSpringview;
    FenrivoRecycleView mRecycleView;
    TextView mTvSearchNum;
    TextView mTvFilterSortName;
    TextView mTvFilterCategoryName;
    TextView mTvFilterBrandName;
    TextView mTvFilterRegionName;
    TextView mTvFilterFilterName;
    ImageView mIvFloatActionBtn;
    LinearLayout mLlFilterRegion;

    protected String mDrawerBusOpenTag;
    protected String mDrawerBusCloseTag;
    protected String mDrawerSelectedTag;

    protected final List<EquipmentRecordListEntity> mList = new ArrayList<>();
    private MiniEquipmentRecordListAdapter mAdapter;
    private Unbinder mUnbinder;
    private int mCurrentPage = 1;
    private int mTotal;

    /** The request's conditions: what the list was given and what was chosen since. */
    protected abstract void putConditions(Map<String, String> conditions);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        mDrawerBusOpenTag = arguments.getString(Constants.INTENT_DRAWER_BUS_OPEN_TAG);
        mDrawerBusCloseTag = arguments.getString(Constants.INTENT_DRAWER_BUS_CLOSE_TAG);
        mDrawerSelectedTag = arguments.getString(Constants.INTENT_DRAWER_SELECTED_TAG);

        View view = inflater.inflate(R.layout.fragment_eq_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        view.findViewById(R.id.ll_filter_bar).setVisibility(TextUtils.isEmpty(mDrawerBusOpenTag) ? View.GONE : View.VISIBLE);

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MiniEquipmentRecordListAdapter(getActivity(), mList);
        mAdapter.setEmptyContent(getString(R.string.eq_list_empty), getString(R.string.eq_list_empty_small));
        mAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<EquipmentRecordListEntity>() {
            @Override
            public void onItemClick(View itemView, int position, EquipmentRecordListEntity entity) {
                onEquipmentClick(entity);
            }
        });
        mRecycleView.setAdapter(mAdapter);
        mCarListBaseSpringview.setHeader(new AliHeader(getActivity(), true));
        mCarListBaseSpringview.setFooter(new AliFooter(getActivity(), true));
        mCarListBaseSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestList(1);
            }

            @Override
            public void onLoadmore() {
                if (mList.size() < mTotal) {
                    requestList(mCurrentPage + 1);
                } else {
                    mCarListBaseSpringview.onFinishFreshAndLoad();
                }
            }
        });
        requestList(1);
        return view;
    }

    /** 筛选栏: opens the drawer page of the tapped item. */
    void onFilterOnclick(View view) {
        if (TextUtils.isEmpty(mDrawerBusOpenTag)) {
            return;
        }
        int id = view.getId();
        int index = FILTER_FILTER_INDEX;
        if (id == R.id.ll_filter_region) {
            index = FILTER_REGION_INDEX;
        } else if (id == R.id.ll_filter_sort) {
            index = FILTER_SORT_INDEX;
        } else if (id == R.id.ll_filter_category) {
            index = FILTER_CATEGORY_INDEX;
        } else if (id == R.id.ll_filter_brand) {
            index = FILTER_BRAND_INDEX;
        }
        FenrivoBus.getDefault().post(mDrawerBusOpenTag, index);
    }

    /** 回到顶部 */
    void aciontBtn() {
        mRecycleView.scrollToPosition(0);
    }

    protected void onEquipmentClick(EquipmentRecordListEntity entity) {
        startActivity(CarDetailActivity.buildIntent(getActivity(), entity.getEqId(), entity.getEqTitle(),
                entity.getPriceInfo(), entity.getMidImageUrl(), entity.getDetailUrl()));
    }

    /** Page 1 again, with the conditions as they stand now. */
    protected void refreshList() {
        mRecycleView.scrollToPosition(0);
        requestList(1);
    }

    /** Page 1 replaces the list, later pages append to it. */
    protected void onListRead(int page, List<EquipmentRecordListEntity> entities) {
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(entities);
        mAdapter.notifyDataSetChanged();
    }

    private void requestList(final int page) {
        Map<String, String> conditions = new HashMap<>();
        putConditions(conditions);
        ZalneVoHttpClient.execute(new InfoApiEquipmentList(page, conditions), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                if (response.mStatus == FenrivoBasicResponse.SUCCESS) {
                    EquipmentRecordResponseParser parser = (EquipmentRecordResponseParser) response;
                    mCurrentPage = page;
                    mTotal = parser.mTotal;
                    mTvSearchNum.setText(getString(R.string.eq_list_count, mTotal));
                    onListRead(page, parser.mListEntities);
                } else {
                    MyToast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                mCarListBaseSpringview.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
