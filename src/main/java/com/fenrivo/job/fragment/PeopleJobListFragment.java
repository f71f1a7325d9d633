/*
 * Shows a user's job postings in a paged list, filled first from the local database cache and then
 * from the network. onCreateView finds the views, starts an async cache read, then builds the
 * list, adapter and listeners and requests page 1. Both the cache path and the network callback
 * feed onDataRead, which merges rows into the shared mList and sets the adapter's load-more state
 * from the total record count. A scroll listener asks for the next page while isLoadMore is true
 * and the user nears the end. A bus subscription scrolls the list to the top until onDestroyView
 * releases it.
 */
package com.fenrivo.job.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.PeopleJobEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobFavWorkDetailActivity;
import com.fenrivo.job.adapter.PeopleJobAdapter;
import com.fenrivo.job.api.PeopleApiJob;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 个人主页-> 职位
 */

public class PeopleJobListFragment extends Fragment {

    private FenrivoRecycleView mRecycleView;
    /**
     * Backing list shared with the adapter: onDataRead clears it for page 1 and appends later
     * pages, so any change must be followed by notifyDataSetChanged.
     */
    private List<PeopleJobEntity> mList;
    private PeopleJobAdapter mAdapter;

    /**
     * Gate for auto-loading: only onDataRead sets it true, and only when more records remain; it
     * is cleared before each next-page request and in every network callback, so one scroll burst
     * sends one request.
     */
    private boolean isLoadMore = false;
    private Subscription mSubscriptionToTop;
    private View view;
    ProgressBar pd;
    private TextView tv_empty;

    /**
     * Last page loaded successfully; only the network success path updates it, and onDataRead
     * reads it to choose between replacing and appending.
     */
    private int pageIndex = 1;//页码
    private String uid;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_people_relied, container, false);
        initViews();
        // loadCache runs before initDatas creates mList and mAdapter, but its result is delivered
        // on the main thread through observeOn, so it is handled only after this method has
        // returned and both exist.
        loadCache();
        initDatas();
        return view;
    }

    private void initViews() {
        mRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        pd = (ProgressBar) view.findViewById(R.id.pb_peopple);
    }

    private void initDatas() {
        // Requires the "uid" argument set by newInstance; a fragment without arguments gets null
        // from getArguments() and throws here.
        uid = getArguments().getString("uid");
        // Page 1 is requested at once, whatever the cache holds; loadCache may ask for page 1
        // again when its rows are missing or stale.
        getDataFromNet(1, uid);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new PeopleJobAdapter(getActivity(), mList);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mRecycleView == null || recyclerView == null) return;
                if (dy < 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstItemPos = lm.findFirstVisibleItemPosition();
                }
                //设置自动加载更多
                if (mAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastItemPos = lm.findLastVisibleItemPosition();

                    // Fires once the last visible row is among the last four items while scrolling
                    // down: with 20 items the threshold is 15, so position 16 requests pageIndex +
                    // 1. isLoadMore is cleared first so further scroll events don't repeat the
                    // request.
                    if (lastItemPos > mList.size() - 5 && dy > 0 && isLoadMore) {
                        isLoadMore = false;
                        getDataFromNet(pageIndex + 1, uid);
                    }
                }
            }
        });

        mAdapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {

            }
        });


        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<PeopleJobEntity>() {

            @Override
            public void onItemClick(View view, final int position, PeopleJobEntity item) {
                if (item == null) return;
                startActivity(JobFavWorkDetailActivity.buildIntent(getActivity(), mList.get(position).getId()));
                mAdapter.notifyDataSetChanged();
            }
        });
        //列表回到顶部事件
        mSubscriptionToTop = FenrivoBus.getDefault().register("pepple_thread_four_top", String.class)
                .subscribe(s -> mRecycleView.scrollToPosition(0));
    }

    /**
     * Reads every cached job row on a new thread, then on the main thread shows the rows at once
     * and emits whether a network refresh is needed. The cache counts as fresh for 300000 ms from
     * the first row's dbCreateTime: a row created 200000 ms ago emits false and skips the request,
     * while one created 400000 ms ago, or an empty cache, emits true and requests page 1.
     */
    private void loadCache() {
        Observable.create(new Observable.OnSubscribe<List<PeopleJobEntity>>() {
            @Override
            public void call(Subscriber<? super List<PeopleJobEntity>> subscriber) {
                List<PeopleJobEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getPeopleJobEntityDao()
                        .loadAll();
                subscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

                .flatMap(new Func1<List<PeopleJobEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<PeopleJobEntity> caches) {
                        boolean emptyCache = caches == null || caches.isEmpty();
                        if (!emptyCache) {
                            // The total record count comes from the first row, as it does in the
                            // network path.
                            onDataRead(caches, caches.get(0).getTotalRecord());
                        }

                        if (emptyCache) {
                            return Observable.just(true);
                        } else if (System.currentTimeMillis() - caches.get(0).getDbCreateTime() <= 300000) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(true);
                        }

                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean needRefresh) {

                if (needRefresh) getDataFromNet(1, uid);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure in the read or the mapping is only logged; no request is started from
                // this path.
                Log.e("QuaveLia", PeopleJobListFragment.class.getSimpleName() + ":" + throwable.getMessage());
            }
        });
    }

    /**
     * Fetches one page for uid. The callback stops if the activity is gone or finishing, and
     * clears isLoadMore whatever the outcome. On success it records page as pageIndex before
     * onDataRead, so page 1 replaces the list and later pages append. On a non-zero status the
     * adapter shows its load-error footer, the server message is toasted and pageIndex is left
     * unchanged.
     */
    private void getDataFromNet(final int page, String uid) {
        FenrivoRequestClient.execute(new PeopleApiJob(page, uid), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                isLoadMore = false;

                if (response.mStatus == 0) {
                    PeopleApiJob.PeopleApiJobResponse tResponse = (PeopleApiJob.PeopleApiJobResponse) response;
                    pageIndex = page;
                    // A missing or empty list yields totalRecord 0. onDataRead treats that as no
                    // data and, since mList.size() >= 0, marks the list LOAD_END unless a custom
                    // empty view makes it return first.
                    int totalRecord = tResponse.mList == null || tResponse.mList.isEmpty()
                            ? 0 : tResponse.mList.get(0).getTotalRecord();
                    onDataRead(tResponse.mList, totalRecord);
                } else {
                    mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Hides the progress bar, handles either the empty case or the merge, then sets the load-more
     * state by comparing the listed row count with totalRecord.
     */
    private void onDataRead(List<PeopleJobEntity> data, int totalRecord) {
        pd.setVisibility(View.GONE);
        if (data == null || data.isEmpty() || totalRecord == 0) {//为空判断
            // An empty page 1 wipes the rows shown so far, for example rows from the cache; an
            // empty later page keeps what is already listed.
            if (pageIndex == 1 && !StringUtil.isEmpty(mList)) {
                mList.clear();
            }
            if (mRecycleView.getEmptyView() != null) {//如果有自定义的空布局界面，使用自定义布局
                // Returning here skips the load-more update and notifyDataSetChanged below.
                return;
            }
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
            if (pageIndex == 1) {
                mList.clear();
            }
            mList.addAll(data);


        }

        //根据总条数设置加载状态
        if (mList.size() >= totalRecord) {//已全部加载
            // Reached once every record is listed, for example 25 rows of 25, so the footer shows
            // the end and scrolling requests no more.
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
            isLoadMore = false;
        } else if (totalRecord > 10) {
            // Worked case: totalRecord 25 with 10 rows after page 1 lands here and reopens
            // isLoadMore. When totalRecord is 10 or less and not yet reached, neither branch runs,
            // and the more-type and isLoadMore keep their earlier values.
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
            isLoadMore = true;
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Stores uid in the arguments that onCreateView reads back; create the fragment through here
     * so getArguments() is not null.
     */
    public static PeopleJobListFragment newInstance(String uid) {

        PeopleJobListFragment fragment = new PeopleJobListFragment();

        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsEvent.cehomepeoplejob(getActivity());
        SensorsEvent.namecardEvent(getActivity(),"职位");
        // Paired with onPageEnd in onPause under the same class name, so the page time is measured
        // while the fragment is resumed.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the scroll-to-top subscription made in initDatas, because the RecyclerView it
        // scrolls belongs to the view being destroyed.
        FenrivoBus.getDefault().unregister(mSubscriptionToTop);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These FragmentTrackHelper calls forward view creation, resume, hidden and visibility
        // changes to the Sensors Analytics autotracking.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
