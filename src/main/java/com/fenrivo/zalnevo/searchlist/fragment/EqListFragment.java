package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.green.dao.EquipMentListEntityDao;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.entity.MultiArea;
import com.fenrivo.zalnevo.searchlist.utils.FilterParamBuilder;
import com.zalnevo.db.entity.Area;
import com.zalnevo.generator.entity.EquipMentListEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 二手设备列表 (the home screen's used-equipment tab): a filter bar (region, sort, category,
 * brand, filter) whose items open the drawer page of that index on the drawer's open tag, and the
 * equipment list kept in the EQUIP_MENT_LIST_ENTITY table, newest first. The home screen posts
 * the chosen or located area on EXTER_BUS_POST_ENTITY / EXTER_BUS_POST_MULTI_ENTITY.
 */
public class EqListFragment extends Fragment {

    public static final String EXTER_BUS_POST_ENTITY = "EqListBusPostEntity";
    public static final String EXTER_BUS_POST_MULTI_ENTITY = "EqListBusPostMultiEntity";

    public static final int FILTER_REGION_INDEX = 0;
    public static final int FILTER_SORT_INDEX = 1;
    public static final int FILTER_CATEGORY_INDEX = 2;
    public static final int FILTER_BRAND_INDEX = 3;
    public static final int FILTER_FILTER_INDEX = 4;

    SpringView mCarListBaseSpringview;
    FenrivoRecycleView mRecycleView;
    TextView mTvSearchNum;
    TextView mTvFilterRegionName;
    ImageView mIvFloatActionBtn;
    LinearLayout mLlFilterRegion;

    private String mDrawerBusOpenTag;
    private String mDrawerBusCloseTag;
    private String mSource;

    private final List<EquipMentListEntity> mList = new ArrayList<>();
    private EqAdapter mAdapter;
    private Subscription mAreaSubscription;
    private Subscription mMultiAreaSubscription;

    public static EqListFragment newInstants(Bundle bundle) {
        EqListFragment fragment = new EqListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        mDrawerBusOpenTag = arguments.getString(Constants.INTENT_DRAWER_BUS_OPEN_TAG);
        mDrawerBusCloseTag = arguments.getString(Constants.INTENT_DRAWER_BUS_CLOSE_TAG);
        mSource = arguments.getString(FilterParamBuilder.INTENT_EXTER_SOURCE);

        View view = inflater.inflate(R.layout.fragment_eq_list, container, false);
        mCarListBaseSpringview = view.findViewById(R.id.car_list_base_springview);
        mRecycleView = view.findViewById(R.id.car_list_base_recycleview);
        mTvSearchNum = view.findViewById(R.id.tv_search_num);
        mTvFilterRegionName = view.findViewById(R.id.tv_filter_region_name);
        mIvFloatActionBtn = view.findViewById(R.id.iv_float_btn);
        mLlFilterRegion = view.findViewById(R.id.ll_filter_region);

        bindFilter(mLlFilterRegion, FILTER_REGION_INDEX);
        bindFilter(view.findViewById(R.id.ll_filter_sort), FILTER_SORT_INDEX);
        bindFilter(view.findViewById(R.id.ll_filter_category), FILTER_CATEGORY_INDEX);
        bindFilter(view.findViewById(R.id.ll_filter_brand), FILTER_BRAND_INDEX);
        bindFilter(view.findViewById(R.id.ll_filter_filter), FILTER_FILTER_INDEX);

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new EqAdapter();
        mRecycleView.setAdapter(mAdapter);
        mCarListBaseSpringview.setHeader(new AliHeader(getActivity(), true));
        mCarListBaseSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadList();
            }

            @Override
            public void onLoadmore() {
                mCarListBaseSpringview.onFinishFreshAndLoad();
            }
        });

        initBus();
        loadList();
        return view;
    }

    private void bindFilter(View filterView, final int index) {
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mDrawerBusOpenTag)) {
                    FenrivoBus.getDefault().post(mDrawerBusOpenTag, index);
                }
            }
        });
    }

    private void initBus() {
        Action1<MultiArea> onArea = new Action1<MultiArea>() {
            @Override
            public void call(MultiArea multiArea) {
                showRegion(multiArea);
                loadList();
            }
        };
        mAreaSubscription = FenrivoBus.getDefault().register(EXTER_BUS_POST_ENTITY, MultiArea.class).subscribe(onArea);
        mMultiAreaSubscription = FenrivoBus.getDefault().register(EXTER_BUS_POST_MULTI_ENTITY, MultiArea.class).subscribe(onArea);
    }

    /**
     * The region shows the most precise area chosen: the city unless its id is "0", else the
     * province.
     */
    private void showRegion(MultiArea multiArea) {
        if (mTvFilterRegionName == null || multiArea == null || multiArea.getAreaList() == null
                || multiArea.getAreaList().isEmpty()) {
            return;
        }
        List<Area> areas = multiArea.getAreaList();
        Area area = areas.get(areas.size() - 1);
        if ((area == null || "0".equals(area.getId())) && areas.size() > 1) {
            area = areas.get(0);
        }
        if (area != null && !TextUtils.isEmpty(area.getName())) {
            mTvFilterRegionName.setText(area.getName());
        }
    }

    private void loadList() {
        List<EquipMentListEntity> cached = MainApp.getDaoSession().getEquipMentListEntityDao().queryBuilder()
                .orderDesc(EquipMentListEntityDao.Properties.ModelCreateTime).list();
        mList.clear();
        mList.addAll(cached);
        mAdapter.notifyDataSetChanged();
        mTvSearchNum.setText(getString(R.string.eq_list_count, mList.size()));
        mCarListBaseSpringview.onFinishFreshAndLoad();
    }

    @Override
    public void onDestroyView() {
        FenrivoBus.getDefault().unregister(mAreaSubscription, mMultiAreaSubscription);
        super.onDestroyView();
    }

    private class EqAdapter extends RecyclerView.Adapter<EqAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView price;
            final TextView info;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_eq_title);
                price = itemView.findViewById(R.id.tv_eq_price);
                info = itemView.findViewById(R.id.tv_eq_info);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eq_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            EquipMentListEntity entity = mList.get(position);
            holder.title.setText(entity.getEqTitle());
            holder.price.setText(entity.getPriceInfo());
            holder.info.setText(TextUtils.isEmpty(entity.getAreaInfo()) ? entity.getEqTimeInfo()
                    : entity.getAreaInfo() + "  " + (entity.getEqTimeInfo() == null ? "" : entity.getEqTimeInfo()));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
