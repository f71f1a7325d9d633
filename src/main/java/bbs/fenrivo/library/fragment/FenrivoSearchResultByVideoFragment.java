/*
 * Shows paged video search results for the keyword given to newInstance, following the same
 * request and merge flow as the user results, but the spring view only refreshes. A delayed
 * callFresh starts the page-1 request. Later pages come from the scroll listener, which fires only
 * while the adapter's more type is AUTO_LOAD, or from the adapter's auto-more callback. On
 * success, requestNetwork hands the page to onDataRead, which replaces or appends to mList and
 * sets the footer state from the server total. mPageNo, isLoadMore and mRefreshSerial are shared
 * across these paths to hold one load-more at a time and to drop responses older than the latest
 * refresh.
 */
package bbs.fenrivo.library.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.fenrivo.entity.SimplifiedArticleEntity;
import bbs.cehome.library.adapter.FenrivoSearchResultByVideoAdapter;
import bbs.fenrivo.library.api.BbsApiSearchVideo;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FenrivoSearchResultByVideoFragment extends Fragment {

    private FenrivoRecycleView bbsRecycleView;

    private SpringView bbsSpringView;

    private LinearLayout bbsEmptyLayout;

    private FenrivoSearchResultByVideoAdapter mAdapter;
    /**
     * Backing list shared with the adapter by reference. It is changed in place and the adapter is
     * notified afterwards.
     */
    private List<SimplifiedArticleEntity> mList;

    /**
     * Search keyword from the arguments, sent with every page request.
     */
    private String keywrods;

    /**
     * Last page loaded successfully. It moves only on a successful response, so a failed page is
     * asked for again on the next load-more.
     */
    private int mPageNo = 1;
    /**
     * Guards scroll-triggered loading against duplicate requests. Any callback that gets past the
     * activity and refresh checks clears it.
     */
    private boolean isLoadMore = false;
    /**
     * Increases on each refresh; responses to requests sent before the latest refresh are ignored.
     */
    private int mRefreshSerial = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_recycleview_normal, null);

        bbsRecycleView = view.findViewById(R.id.bbs_recycle_view);
        bbsSpringView = view.findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = view.findViewById(R.id.bbs_empty_layout);
        // The arguments must be present, as newInstance sets them. Without them getArguments()
        // returns null and this call throws.
        keywrods = getArguments().getString("Keywords");
        initView();
        // Called after initView, so the listeners and adapter exist before the delayed refresh
        // runs.
        refreshList();
        return view;
    }

    private void initView() {
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        // Only a header is attached here and onLoadmore has no body, so paging comes from the
        // scroll and adapter paths instead.
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));

        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new FenrivoSearchResultByVideoAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);

        initListener();
    }

    private void initListener() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Bumped before the page-1 request, so responses to load-mores sent earlier are
                // dropped when they return.
                mRefreshSerial++;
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
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (bbsRecycleView == null) {
                    return;
                }
                if (recyclerView == null) return;
                //加载更多
                if (mAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Worked case: with 10 items, the last visible position must be above 6 (7 to
                    // 9) and the scroll must be downward before page mPageNo + 1 is requested.
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = mList.size();
                    //lastVisibleItem > totalItemCount - 4 表示剩下不足4个item时自动加载
                    // dy>0 表示向下滑动
                    if (lastVisibleItem > totalItemCount - 4 && dy > 0) {
                        if (isLoadMore) {
                            //正在加载
                        } else {
                            requestNetwork(mPageNo + 1);
                            isLoadMore = true;
                        }
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<SimplifiedArticleEntity>() {
            @Override
            public void onItemClick(View view, int position, SimplifiedArticleEntity entity) {
                if (entity == null) {
                    return;
                }
                // Items without an app URL are ignored. The URL and the "V" argument go to the
                // route helper, which builds the detail intent.
                if (TextUtils.isEmpty(entity.getAppurl())) {
                    return;
                }
                startActivity(ActivityRouteUtils.buildNewsDetailIntent(getActivity(), entity.getAppurl(), "V", null));
            }
        });
        // Like the scroll listener, this path checks and sets isLoadMore.
        mAdapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                if (isLoadMore) return;
                isLoadMore = true;
                requestNetwork(mPageNo + 1);
            }
        });
    }

    private void requestNetwork(final int requestPageNo) {
        // Serial at send time, compared in the callback against the current one to detect a
        // refresh made in the meantime.
        final int refreshSerial = mRefreshSerial;
        FenrivoRequestClient.execute(new BbsApiSearchVideo(keywrods, requestPageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                //页面已不可用时不处理回调
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Drops responses sent before the latest refresh, so an old page can't be appended
                // after the new page 1. isLoadMore is left to the newer request.
                if (refreshSerial != mRefreshSerial) {
                    return;
                }

                isLoadMore = false;
                if (fenrivoBasicResponse.mStatus == 0) {
                    BbsApiSearchVideo.BbsApiSearchVideoResponse res = (BbsApiSearchVideo.BbsApiSearchVideoResponse) fenrivoBasicResponse;
                    // Committed only on success, so onDataRead's page-1 checks match the page just
                    // received.
                    mPageNo = requestPageNo;
                    onDataRead(res.mList, res.nTotal);
                } else {
                    //DIY 显示错误滑动尾部
                    mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Stops the header animation after both success and error.
                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Merges one page into mList: page 1 replaces the contents and later pages append. absentTotal
     * is the server's total. For example, with a total of 25, a first page of 20 keeps AUTO_LOAD,
     * and a second page of 5 reaches 25 and sets LOAD_END.
     */
    private void onDataRead(List<SimplifiedArticleEntity> list, int absentTotal) {
        if (list == null || list.isEmpty()) {
            // An empty page 1 clears the list. Once an empty view is attached, later empty pages
            // return here without updating the footer state or notifying the adapter.
            if (mPageNo == 1) {
                mList.clear();
            } else if (bbsRecycleView.getEmptyView() != null) return;
            if (bbsRecycleView.getEmptyView() == null) {
                bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout, "这里什么都没有"));
            }
        } else {

            if (mPageNo == 1) {
                mList.clear();
            }
            mList.addAll(list);

        }

        // Also reached for an empty page 1. There the size is 0, so a total of 0 or less sets
        // LOAD_END and stops scroll paging.
        if (mList.size() >= absentTotal) {
            //刷出所有数据
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void refreshList() {
        // A 500 ms timer defers the first refresh to a later main-thread pass; the spring view is
        // checked because the callback runs afterwards.
        rx.Observable.timer(500,
                TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (bbsSpringView != null) bbsSpringView.callFresh();
                    }
                });
    }

    /**
     * Factory that stores the keyword under the same Keywords key that onCreateView reads. The
     * fragment must be built this way for that read to succeed.
     */
    public static FenrivoSearchResultByVideoFragment newInstance(String keywrods) {
        FenrivoSearchResultByVideoFragment fenrivoSearchResultByVideoFragment = new FenrivoSearchResultByVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Keywords", keywrods);
        fenrivoSearchResultByVideoFragment.setArguments(bundle);
        return fenrivoSearchResultByVideoFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Reports the screen with this tab's label, only while the activity is alive.
            SensorsEvent.FenrivoSearchResultPageScreenEvent(getActivity(),"视频");
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * These overrides call super and then just forward lifecycle and visibility changes to the
     * analytics helper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
