/*
 * Subclasses supply base conditions through putConditions. requestList merges them with the drawer
 * choices in mChosen and sends InfoApiEquipmentList; on success it records the page and total
 * before onListRead updates mList and the adapter. Choices arriving on the selected bus tag pass
 * through onFilterSelected, which updates mChosen, mChoices and the bar text, and then trigger
 * refreshList. mChoices outlives the view, so a recreated view replays the last choice of each
 * kind before its first request.
 */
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

import com.fenrivo.ownerservice.utils.FilterBusEntity;
import com.fenrivo.ownerservice.utils.KeyValue;
import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.CallCenterActivity;
import com.fenrivo.zalnevo.searchlist.adapter.MiniEquipmentRecordListAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.api.EquipmentRecordResponseParser;
import com.fenrivo.zalnevo.searchlist.api.InfoApiEquipmentList;
import com.fenrivo.zalnevo.searchlist.api.UserApiManagerInfo;
import com.fenrivo.zalnevo.searchlist.constants.Constants;
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Filter;
import com.zalnevo.db.entity.Sort;
import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 设备列表: the equipment the market server lists for the conditions a subclass puts in, a page at a
 * time (pull down for page 1, pull up for the next), under a filter bar whose items open the
 * drawer page of their index on the drawer's open tag (the bar shows only where a drawer is
 * given) and a line with the server's total. The sort, category, brand and filters chosen in the
 * drawer's pages (posted on the selected tag) go into the request and show in the bar. A tapped
 * row opens the equipment's detail; its 询底价, and the empty list's 电话咨询, open the call screen.
 */
public abstract class BasicFilterEqListFragment extends Fragment {

    /**
     * These are the page indexes posted on the open tag; any bar item that is not matched falls to
     * FILTER_FILTER_INDEX.
     */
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

    /**
     * Read from the arguments. An empty open tag hides the bar and makes bar taps do nothing, and
     * an empty selected tag means no subscription is made.
     */
    protected String mDrawerBusOpenTag;
    protected String mDrawerBusCloseTag;
    protected String mDrawerSelectedTag;

    protected final List<EquipmentRecordListEntity> mList = new ArrayList<>();
    private MiniEquipmentRecordListAdapter mAdapter;
    private Unbinder mUnbinder;
    /**
     * The page of the last successful answer. It starts at 1 and changes only when a request
     * succeeds, so a failed next-page request is tried again with the same number.
     */
    private int mCurrentPage = 1;
    /**
     * The server's total count from the last answer, compared with mList.size() to decide whether
     * another page exists.
     */
    private int mTotal;
    /** The drawer's choices as request parameters. */
    private final Map<String, String> mChosen = new HashMap<>();
    /** The last choice of each kind, shown again in the bar when the view is made anew. */
    private final Map<Integer, FilterBusEntity> mChoices = new HashMap<>();
    /**
     * Null when no selected tag was given.
     */
    private Subscription mSelectedSubscription;

    /** The request's conditions: what the list was given and what was chosen since. */
    protected abstract void putConditions(Map<String, String> conditions);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments act as an empty Bundle, so each tag reads as null.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        mDrawerBusOpenTag = arguments.getString(Constants.INTENT_DRAWER_BUS_OPEN_TAG);
        mDrawerBusCloseTag = arguments.getString(Constants.INTENT_DRAWER_BUS_CLOSE_TAG);
        mDrawerSelectedTag = arguments.getString(Constants.INTENT_DRAWER_SELECTED_TAG);

        View view = inflater.inflate(R.layout.fragment_eq_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The filter bar shows only when an open tag exists, because its taps post to that tag.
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
        mAdapter.setListenerBasePrice(new MiniEquipmentRecordListAdapter.OnListenerQueryBasePrice() {
            @Override
            public void onCallPhoneBasePrice(int eqId, boolean isSimilar) {
                // The adapter reports only the id, so the entity is found by a linear search; an
                // id no longer in mList does nothing.
                for (EquipmentRecordListEntity entity : mList) {
                    if (entity.getEqId() == eqId) {
                        callManager(entity);
                        return;
                    }
                }
            }
        });
        mAdapter.setEmptyClickListener(new MiniEquipmentRecordListAdapter.OnEmptyClickListener() {
            @Override
            public void onPhoneCall() {
                // Passes an empty equipment id and the service number from resources.
                call("", getString(R.string.service_tel_num));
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
                // Example: with a total of 45 and 40 rows loaded, page mCurrentPage + 1 is
                // requested; with all 45 loaded, the footer just stops spinning.
                if (mList.size() < mTotal) {
                    requestList(mCurrentPage + 1);
                } else {
                    mCarListBaseSpringview.onFinishFreshAndLoad();
                }
            }
        });
        // Replays choices kept from an earlier view into the new bar. The values are copied so the
        // loop does not read mChoices while onFilterSelected writes to it.
        for (FilterBusEntity choice : new ArrayList<>(mChoices.values())) {
            onFilterSelected(choice);
        }
        if (!TextUtils.isEmpty(mDrawerSelectedTag)) {
            // Some pages post their choice from a timer's thread.
            mSelectedSubscription = FenrivoBus.getDefault().register(mDrawerSelectedTag, FilterBusEntity.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<FilterBusEntity>() {
                        @Override
                        public void call(FilterBusEntity entity) {
                            // A choice that arrives after the view is gone is dropped and is not
                            // stored in mChoices. A choice of an unknown type does not reload the
                            // list.
                            if (getView() != null && onFilterSelected(entity)) {
                                refreshList();
                            }
                        }
                    });
        }
        // The first page loads on each new view, after any replayed choices are already in
        // mChosen.
        requestList(1);
        return view;
    }

    /** Takes a choice of the drawer into the request and the bar; false for one of another kind. */
    private boolean onFilterSelected(FilterBusEntity entity) {
        // Stored before the switch, so even a choice of an unknown type is kept and replayed on
        // the next view.
        mChoices.put(entity.getType(), entity);
        switch (entity.getType()) {
            case FilterBusEntity.TYPE.SORT:
                Sort sort = (Sort) entity.getParentEntity();
                choose("sort", sort.getId(), mTvFilterSortName, sort.getName(), R.string.eq_filter_sort);
                return true;
            case FilterBusEntity.TYPE.CATEGORY:
                KeyValue parent = (KeyValue) entity.getParentEntity();
                KeyValue child = (KeyValue) entity.getChildEntity();
                // A missing child key, or a child key of "0", means the whole parent category.
                // secondCategoryId is then removed so an earlier subcategory does not linger.
                boolean hasChild = child != null && child.getKey() != null && !"0".equals(child.getKey());
                mChosen.remove("secondCategoryId");
                if (hasChild) {
                    mChosen.put("secondCategoryId", (String) child.getKey());
                }
                // The bar shows the subcategory name when one is chosen, else the parent's name; a
                // parent key that is empty or "0" drops categoryId.
                choose("categoryId", (String) parent.getKey(), mTvFilterCategoryName,
                        (String) (hasChild ? child.getValue() : parent.getValue()), R.string.eq_filter_category);
                return true;
            case FilterBusEntity.TYPE.BRAND:
                Brand brand = (Brand) entity.getParentEntity();
                choose("brandId", brand.getId(), mTvFilterBrandName, brand.getName(), R.string.eq_filter_brand);
                return true;
            case FilterBusEntity.TYPE.FILTER:
                List<String> ids = new ArrayList<>();
                // Example: filters with ids 3 and 7 send filter=3,7 and label the bar item with
                // the filter name plus (2). An empty list joins to an empty string, which drops
                // the condition.
                for (Filter value : (List<Filter>) entity.getParentEntity()) {
                    ids.add(value.getId());
                }
                choose("filter", TextUtils.join(",", ids), mTvFilterFilterName,
                        getString(R.string.eq_filter_filter) + "(" + ids.size() + ")", R.string.eq_filter_filter);
                return true;
        }
        return false;
    }

    /** An empty id or "0" (不限) drops the condition and the bar item shows its own name again. */
    private void choose(String key, String id, TextView barItem, String name, int defaultName) {
        // Example: choosing sort id "0" after id "2" removes sort from the request, and the bar
        // returns to the default sort label.
        if (TextUtils.isEmpty(id) || "0".equals(id)) {
            mChosen.remove(key);
            barItem.setText(defaultName);
        } else {
            mChosen.put(key, id);
            barItem.setText(name);
        }
    }

    /** 筛选栏: opens the drawer page of the tapped item. */
    void onFilterOnclick(View view) {
        if (TextUtils.isEmpty(mDrawerBusOpenTag)) {
            return;
        }
        int id = view.getId();
        // Defaults to the filter page, so any view without a matched id opens that page.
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
        // The drawer listening on this tag receives the page index as the payload.
        FenrivoBus.getDefault().post(mDrawerBusOpenTag, index);
    }

    /** 回到顶部 */
    void aciontBtn() {
        mRecycleView.scrollToPosition(0);
    }

    protected void onEquipmentClick(EquipmentRecordListEntity entity) {
        // Subclasses may override this; by default it passes the id, title, price, image and
        // detail URL to the detail screen.
        startActivity(CarDetailActivity.buildIntent(getActivity(), entity.getEqId(), entity.getEqTitle(),
                entity.getPriceInfo(), entity.getMidImageUrl(), entity.getDetailUrl()));
    }

    /** 询底价: the call screen, to the manager who handles the listing (its owner); with none, to no number. */
    private void callManager(final EquipmentRecordListEntity entity) {
        // A non-empty ownerId must be integer text, because parseInt throws on anything else.
        if (TextUtils.isEmpty(entity.getOwnerId())) {
            call(String.valueOf(entity.getEqId()), null);
            return;
        }
        ZalneVoHttpClient.execute(new UserApiManagerInfo(Integer.parseInt(entity.getOwnerId())), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The answer can arrive after the fragment has left its activity; in that case
                // nothing is shown.
                if (getActivity() == null) {
                    return;
                }
                if (response.mStatus == FenrivoBasicResponse.SUCCESS) {
                    // On success, the manager's mobile becomes the number passed to the call
                    // screen.
                    call(String.valueOf(entity.getEqId()), ((UserApiManagerInfo.UserApiManagerInfoResponse) response).mManagerInfoEntity.getMobile());
                } else {
                    MyToast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void call(String eqId, String phone) {
        // Passes the locally cached phone, an empty string, a fresh unique symbol and the fixed
        // "L" along with the id and number; a new symbol is made on each call.
        startActivity(CallCenterActivity.buildTransferIntent(getActivity(), eqId, ZalneVoGlobal.getInst().getLocalCachePhone(),
                phone, "", SensorsEventKey.getUnique_symbol(getActivity()), "L"));
    }

    /** Page 1 again, with the conditions as they stand now. */
    protected void refreshList() {
        // Scrolls first so the replaced page 1 starts at the top.
        mRecycleView.scrollToPosition(0);
        requestList(1);
    }

    /** Page 1 replaces the list, later pages append to it. */
    protected void onListRead(int page, List<EquipmentRecordListEntity> entities) {
        // Page 1 clears the list only when its answer arrives, so the old rows stay visible while
        // the request runs.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(entities);
        mAdapter.notifyDataSetChanged();
    }

    private void requestList(final int page) {
        // A fresh map is built each time. putConditions fills it first, then putAll(mChosen)
        // overrides any key both set, so a drawer choice wins over a subclass condition.
        Map<String, String> conditions = new HashMap<>();
        putConditions(conditions);
        conditions.putAll(mChosen);
        ZalneVoHttpClient.execute(new InfoApiEquipmentList(page, conditions), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Both checks are needed: a late answer must not touch the views once the view has
                // been destroyed.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                if (response.mStatus == FenrivoBasicResponse.SUCCESS) {
                    EquipmentRecordResponseParser parser = (EquipmentRecordResponseParser) response;
                    // page is captured per request, so each answer records the page it asked for.
                    mCurrentPage = page;
                    mTotal = parser.mTotal;
                    mTvSearchNum.setText(getString(R.string.eq_list_count, mTotal));
                    onListRead(page, parser.mListEntities);
                } else {
                    MyToast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Runs on success and on failure alike, so the header or footer stops spinning
                // either way.
                mCarListBaseSpringview.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops bus choices from reaching this fragment before the view bindings are released.
        FenrivoBus.getDefault().unregister(mSelectedSubscription);
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
