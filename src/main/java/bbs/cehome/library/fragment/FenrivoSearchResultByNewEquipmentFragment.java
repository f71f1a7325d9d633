/*
 * Shows a paged, pull-to-refresh list of product search results for a keyword taken from the
 * fragment arguments, with a dropdown filter whose chosen id is sent with every request. Creating
 * the view sets up the list and listeners, then schedules a spring-view refresh whose listener
 * requests page 1. Scrolling near the bottom asks for the next page, and the isLoadMore flag keeps
 * scroll events from sending another request before the response arrives. Each successful response
 * records its page number, and onDataRead uses that number to replace the list on page 1 or append
 * to it otherwise. The lifecycle overrides pass fragment events on to the Sensors analytics
 * helper.
 */
package bbs.cehome.library.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.library.BbsProductItemEntity;
import bbs.cehome.library.adapter.FenrivoSearchResultByNewEquipmentAdapter;
import bbs.fenrivo.library.api.BbsApiSearchProduct;
import bbs.cehome.library.customized.FilterListContent;

import fenrivo.sdk.image.utils.ScreenUtils;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.DivierItemDecoration;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.zalnevo.searchlist.customized.SortTextViewHeader;
import com.fenrivo.zalnevo.searchlist.entity.CommonGridItemEntity;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.entity.ViewEntity;
import com.norbevex.dropdownmenu.listener.OnResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FenrivoSearchResultByNewEquipmentFragment extends Fragment {
    private FenrivoSearchResultByNewEquipmentAdapter mAdapter;

    private LinearLayout         bbsEmptyLayout;

    private FenrivoRecycleView bbsRecycleView;
    private SpringView        bbsSpringView;
    /**
     * Total reported by the server; -1 means no successful response yet, and requestNetwork only
     * stops paging once this is known.
     */
    private int totalRecord = -1;
    /**
     * Last page that loaded successfully; it changes only in the success branch, so a failed page
     * request does not advance it.
     */
    private int            mPageNo      = 1;
    /**
     * True from a scroll-triggered request until a response callback clears it while the activity
     * is still alive.
     */
    private boolean        isLoadMore;
    private List<BbsProductItemEntity> mList;
    private String mKeywords;

    /**
     * Filter id kept as a string; requestNetwork parses it with Integer.parseInt, so every id set
     * here must be numeric.
     */
    private String mCurFilter = "1";

    private TextView tvModelCount;
    private TextView tvFilter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View mView = layoutInflater.inflate(R.layout.fragment_layout_product, null);
        // Expects arguments as set by newInstance; if getArguments() returned null, this line
        // would throw.
        mKeywords = getArguments().getString("Keywords");
        bbsRecycleView = (FenrivoRecycleView) mView.findViewById(R.id.bbs_recycle_view);
        bbsSpringView = (SpringView) mView.findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = (LinearLayout) mView.findViewById(R.id.bbs_empty_layout);
        tvModelCount = mView.findViewById(R.id.tvModelCount);
        tvFilter = mView.findViewById(R.id.tvFilter);
        initView();
        // Runs after initView so the refresh listener is registered before the delayed callFresh
        // fires.
        refreshList();
        return mView;
    }

    private void initView() {
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Divider drawn with 12dp insets on the left and right and none at top or bottom.
        bbsRecycleView.addItemDecoration(new DivierItemDecoration(getActivity(), R.drawable.divider_dce2ee, false,
                ScreenUtils.dip2px(getActivity(),12),
                0,
                ScreenUtils.dip2px(getActivity(),12),
                0));
        mList = new ArrayList<>();
        mAdapter = new FenrivoSearchResultByNewEquipmentAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout, "这里什么都没有"));
        initLinstener();

        //筛选
        new DropdownMenu.Builder<CommonGridItemEntity>()
                .header(new SortTextViewHeader(new ViewEntity(tvFilter, tvFilter, mCurFilter)))
                .content(new FilterListContent(getActivity(),mCurFilter))
                .build()
                .setOnChooseListener(new OnResultListener<CommonGridItemEntity>() {
                    @Override
                    public void onChoose(CommonGridItemEntity item, ViewEntity viewEntity) {
                        // The header is marked selected even when nothing was chosen or the choice
                        // is unchanged.
                        viewEntity.getDestView().setSelected(true);
                        if(null == item) return;

                        // Choosing the filter already in use sends no request.
                        if(TextUtils.equals(mCurFilter,item.getId())) return;

                        mCurFilter = item.getId();
                        tvFilter.setText(item.getName());
                        // The new filter reaches the server through the page-1 refresh, whose
                        // response replaces the whole list.
                        refreshList();
                    }
                });

    }



    private void initLinstener() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // Page 1 skips the totalRecord guard in requestNetwork, so a pull refresh always
                // reaches the server.
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {
            }
        });
        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager mLayoutManeger = (LinearLayoutManager) recyclerView.getLayoutManager();
                int topRowVerticalPostion = mLayoutManeger.findFirstCompletelyVisibleItemPosition();
                // Pull-to-refresh is allowed only when item 0 is fully visible or no item is fully
                // visible (-1), so dragging mid-list scrolls instead of refreshing.
                bbsSpringView.setEnable(topRowVerticalPostion <= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (bbsRecycleView == null || recyclerView == null) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int maxposition = layoutManager.findLastVisibleItemPosition();

                int totalcount = mList.size();
                // Example: with 20 rows loaded, the condition holds once the last visible position
                // is 17 or more while scrolling down (dy > 0).
                if (maxposition > totalcount - 4 && dy > 0) {
                    //上滑且接近列表底部时加载下一页
                    if (!isLoadMore) {
                        requestNetwork(mPageNo + 1);
                        // Set after the request goes out so that later scroll events in the same
                        // gesture do not send it again.
                        isLoadMore = true;
                    }
                }
            }
        });
    }


    private void refreshList() {
        // Waits 500 ms on the main thread, then starts a refresh through the spring view instead
        // of calling requestNetwork directly, so the header animation shows.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (bbsSpringView != null) {
                    bbsSpringView.callFresh();
                }
            }
        });
    }

    private void onDataRead(List<BbsProductItemEntity> items,int total) {
        totalRecord = total;
        // The label shows the server's total, not the number of rows loaded.
        tvModelCount.setText(String.format(getString(R.string.str_module_count),""+totalRecord));

        // A null or empty first page clears the whole list and shows the empty view; a later
        // empty page keeps the rows already shown. The count label still shows the reported total.
        if (items == null || items.isEmpty()) {
            if (mPageNo != 1) return;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout, "这里什么都没有"));
            return ;
        }

        if(mPageNo == 1){
            mList.clear();
        }

        mList.addAll(items);
        //第一页使用notifyDataSetChanged
        if(mPageNo == 1){
            mAdapter.notifyDataSetChanged();
        }else{
            // Example: 20 rows plus a page of 10 makes the size 30, so the insertion is reported
            // at start 20 with count 10.
            mAdapter.notifyItemRangeInserted(mList.size() - items.size(),items.size());
        }
    }

    private void requestNetwork(final int pageNo) {
        // Drops requests for later pages once every record is loaded. Example: totalRecord 25 and
        // 25 rows means page 3 is skipped, while page 1 always goes through.
        if (mList.size() >= totalRecord && totalRecord != -1 && pageNo != 1)
            return;

        FenrivoRequestClient.execute(new BbsApiSearchProduct(mKeywords, Integer.parseInt(mCurFilter), pageNo), response -> {
            // A response that arrives after the activity is gone is ignored, including the
            // spring-view and isLoadMore resets below.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Ends the refresh or load animation for both success and failure.
            bbsSpringView.onFinishFreshAndLoad();
            isLoadMore = false;

            if (response.mStatus == 0) {
                BbsApiSearchProduct.BbsApiSearchProductResponse ipResonse  = (BbsApiSearchProduct.BbsApiSearchProductResponse) response;
                // Must be set before onDataRead, which chooses between replacing and appending by
                // mPageNo.
                mPageNo = pageNo;
                onDataRead(ipResonse.mList, ipResonse.totalRecord);
            } else {
                // On failure the label shows 0 but the rows already shown stay.
                tvModelCount.setText(String.format(getString(R.string.str_module_count),"0"));
                Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the keyword under "Keywords", the key onCreateView reads.
     */
    public static FenrivoSearchResultByNewEquipmentFragment newInstance(String keywords) {
        FenrivoSearchResultByNewEquipmentFragment fragment = new FenrivoSearchResultByNewEquipmentFragment();
        Bundle              args     = new Bundle();
        args.putString("Keywords", keywords);
        fragment.setArguments(args);
        return fragment;
    }

    /********************************* 记得添加此处代码 ，sensor event 埋点使用********************************/
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Passes hidden-state changes to the analytics helper so it can track fragment visibility.
        super.onHiddenChanged(hidden);
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
