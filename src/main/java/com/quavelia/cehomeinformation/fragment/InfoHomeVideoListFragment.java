/*
 * Shows a pull-to-refresh list of videos backed by a local database cache. On view creation it
 * binds views, wires the list, the refresh and load-more listeners, then reads the cached rows on
 * a background thread. If the cache is empty or older than five minutes, it starts a refresh. A
 * refresh loads page 1, which also rewrites the cache. Scrolling near the end, or the adapter's
 * load-more callback, requests the next page, with isLoadMore preventing overlapping requests.
 * onDataRead merges each result into the list shared with the adapter and sets the adapter's
 * more-state from the total count.
 */
package com.quavelia.cehomeinformation.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.InfoVideoListEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.quavelia.cehomeinformation.R;
import com.quavelia.cehomeinformation.R2;
import com.quavelia.cehomeinformation.activity.InformationBrowserActivity;
import com.quavelia.cehomeinformation.adapter.InfoVideoListAdapter;
import com.quavelia.cehomeinformation.api.InforApiVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InfoHomeVideoListFragment extends Fragment {


    @BindView(R2.id.recycleview)
    FenrivoRecycleView recycleView;
    @BindView(R2.id.springView)
    SpringView springView;
    @BindView(R2.id.empty_layout)
    LinearLayout emptyLayout;

    private InfoVideoListAdapter mAdapter;
    /**
     * The same instance is handed to the adapter in initView. onDataRead changes it in place and
     * notifies the adapter, so it must not be reassigned afterwards.
     */
    private List<InfoVideoListEntity> mList;

    /**
     * The last page loaded successfully. Starting at 1 makes cached rows shown by loadData replace
     * the list rather than append to it.
     */
    private int mPageNo = 1;

    /**
     * Set when a next-page request starts and cleared when a response arrives for a live activity.
     * Scroll events and the adapter callback therefore issue one next-page request at a time.
     */
    private boolean isLoadMore = false;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_fragment_video_list, null);
        unbinder = ButterKnife.bind(this, view);
        // initView must run before loadData, because loadData's callbacks use mList and mAdapter.
        initView();
        loadData();
        return view;
    }

    private void initView() {
        //初始化刷新view
        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.TOP);
        AliHeader header = new AliHeader(getActivity(), true);
        springView.setHeader(header);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new InfoVideoListAdapter(getActivity(), mList);
        recycleView.setAdapter(mAdapter);

        //下拉刷新监听，只有下拉刷新
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always reloads page 1, which also replaces the cache.
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {
            }
        });

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // recycleView is nulled by unbind in onDestroyView, so late scroll events stop
                // here.
                if (recycleView == null) {
                    return;
                }
                if (mAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Example: with 20 items and a downward scroll (dy > 0), position 17 or later
                    // being visible requests page mPageNo + 1. Upward scrolls never trigger a
                    // load.
                    if (lastVisibleItemPosition > mList.size() - 4 && dy > 0) {
                        if (!isLoadMore) {
                            requestNetwork(mPageNo + 1);
                            isLoadMore = true;
                        }

                    }
                }
            }
        });
        //加载更多监听
        mAdapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                if (!isLoadMore) {
                    requestNetwork(mPageNo + 1);
                    isLoadMore = true;
                }
            }
        });
        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<InfoVideoListEntity>() {

            @Override
            public void onItemClick(View v, int position, InfoVideoListEntity entity) {
                // Null entities are ignored, so such a click opens nothing.
                if (entity != null) {

                    startActivity(InformationBrowserActivity.buildIntent(getActivity(), "",
                            entity.getMLink(), "V", "jumpForm"));
                }
            }
        });
    }

    /**
     * 加载本地数据，如果本地数据不存在或者超过时间自动刷新网络
     */
    private void loadData() {
        // Reads every cached row on a new thread, then on the main thread shows them and decides
        // whether to refresh.
        Observable.create(new Observable.OnSubscribe<List<InfoVideoListEntity>>() {
            @Override
            public void call(Subscriber<? super List<InfoVideoListEntity>> mSubscriber) {
                List<InfoVideoListEntity> list = BbsGlobal.getInst().getBbsConfig()
                        .getDaoSessoin().getInfoVideoListEntityDao().loadAll();
                mSubscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<InfoVideoListEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<InfoVideoListEntity> mInfoVideEntities) {
                        boolean isRefresh;
                        boolean isEmpty = mInfoVideEntities == null || mInfoVideEntities.isEmpty();
                        if (!isEmpty) {
                            // The total count comes from the first cached row. mPageNo is still 1
                            // here, so the list is replaced.
                            onDataRead(mInfoVideEntities, mInfoVideEntities.get(0).getMCount());
                        }
                        // True when the cache is empty or its first row is at least 300 000 ms
                        // old. For example, a row stored 120 s ago gives false, which only ends
                        // the refresh animation.
                        isRefresh = !(!isEmpty && (System.currentTimeMillis() -
                                mInfoVideEntities.get(0).getMDbCreateTime() < 300 * 1000));
                        return Observable.just(isRefresh);
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean mBoolean) {
                // The view may have been unbound before the database read finished.
                if (springView == null) {
                    return;
                }
                if (mBoolean) {
                    callRefresh();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable mThrowable) {

                Log.w("QuaveLia", "cehomeinfomation:" + mThrowable.getMessage());
            }
        });
    }

    private void callRefresh() {
        // Waits 200 ms on the main thread before starting the SpringView refresh, and skips it if
        // the view was unbound meanwhile.
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long mLong) {

                if (springView != null) {
                    springView.callFresh();
                }
            }
        });
    }

    private void requestNetwork(final int pageNo) {
        InforApiVideo api = new InforApiVideo("V", pageNo);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse rsp) {
                // Responses that arrive after the activity is gone are dropped before any state
                // changes, so isLoadMore stays set in that case.
                if (getActivity()==null||getActivity().isFinishing()) {
                    return;
                }
                isLoadMore = false;
                if (springView == null) {
                    return;
                }
                // Status 0 counts as success, and only then is the response cast to the video
                // response type.
                if (rsp.mStatus == 0) {
                    InforApiVideo.InforApiVideoResponse r = (InforApiVideo.InforApiVideoResponse) rsp;
                    // The page advances only on success, so a failed next-page request is retried
                    // with the same page number.
                    mPageNo = pageNo;
                    if (mPageNo == 1) {
                        // Only page 1 rewrites the cache, so the cache holds just the newest first
                        // page.
                        replaceDB(r.mList);
                    }
                    onDataRead(r.mList, r.mCount);

                } else {
                    // LOAD_ERROR also stops the scroll listener's auto-load check until a later
                    // success sets AUTO_LOAD again.
                    mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), rsp.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Runs on both success and failure to end the refresh or load animation.
                springView.onFinishFreshAndLoad();
            }
        });
    }

    private void replaceDB(final List<InfoVideoListEntity> list) {
        // A null or empty result leaves the previous cache in place.
        if (list != null && !list.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Clears the whole table, then inserts the new page in one transaction on a
                    // separate thread.
                    BbsGlobal.getInst().getBbsConfig()
                            .getDaoSessoin().getInfoVideoListEntityDao().deleteAll();
                    BbsGlobal.getInst().getBbsConfig()
                            .getDaoSessoin().getInfoVideoListEntityDao().insertInTx(list);
                }
            }).start();

        }
    }

    private void onDataRead(List<InfoVideoListEntity> list, int count) {
        // Page 1 replaces the list, and later pages append to it.
        if (mPageNo == 1) {
            mList.clear();
        }
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        // Example: with count 45 and 40 items loaded, the state stays AUTO_LOAD. Reaching 45 or
        // more switches to LOAD_END, which ends automatic paging.
        if (mList.size() >= count) {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }


    public InfoHomeVideoListFragment() {
    }

    public static InfoHomeVideoListFragment newInstance() {
        InfoHomeVideoListFragment fragment = new InfoHomeVideoListFragment();
        Bundle bundle = new Bundle();
        // The bundle is empty, and this class reads no arguments from it.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why the asynchronous callbacks check springView or
        // recycleView for null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen event each time the fragment resumes.
        SensorsEvent.videoFragmentScreenEvent(getActivity());
    }
}
