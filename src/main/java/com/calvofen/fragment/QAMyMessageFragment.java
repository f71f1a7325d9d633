/*
 * Shows a paged list of Q&A message entries with pull-to-refresh. It fills the list first from a
 * local database cache and then from the network. onCreateView builds the views, wires the
 * listeners and calls loadCache. loadCache reads the cached rows off the main thread, shows them,
 * and starts a refresh when the cache is empty or more than three minutes old. requestNetwork
 * fetches one page, and onDataRead merges it into mList, the list the adapter draws, then sets the
 * adapter's footer state from the server total. A successful page 1 also replaces the cached rows
 * on a background thread.
 */
package com.calvofen.fragment;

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

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.QaMyMessageEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.adapter.QAMyMessageAdapter;
import com.calvofen.api.QApiMyMessage;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class QAMyMessageFragment extends Fragment {
    FenrivoRecycleView bbsRecycleView;
    LinearLayout bbsEmptyLayout;
    SpringView bbsSpringView;

    /**
     * The same instance is handed to the adapter, so rows change by mutating this list and then
     * calling notifyDataSetChanged, never by reassigning it.
     */
    private List<QaMyMessageEntity> mList;
    private QAMyMessageAdapter mAdapter;

    /**
     * Set when a scroll-triggered request starts and cleared when any response arrives, so one
     * fling does not fire the same next-page request many times.
     */
    private boolean isLoadMore = false;
    /**
     * Last page that loaded successfully; the next page requested is always mPageNo + 1.
     */
    private int mPageNo = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root gets no LayoutParams from a container.
        View mView=inflater.inflate(com.calvofen.R.layout.include_recycleview_normal, null);
        bbsSpringView=(SpringView) mView.findViewById(com.fenrivo.cehomemodel.R.id.bbs_spring_view);
        bbsRecycleView=(FenrivoRecycleView) mView.findViewById(com.fenrivo.cehomemodel.R.id.bbs_recycle_view);
        bbsEmptyLayout=(LinearLayout) mView.findViewById(com.fenrivo.cehomemodel.R.id.bbs_empty_layout);

        // initView must run before loadCache, because the cache callback writes into mList and the
        // adapter that initView creates.
        initView();

        loadCache();
        return mView;
    }

    private void initView() {
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));

        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reuses an existing list when the view is recreated, so rows kept on the fragment
        // instance survive until the next page-1 load clears them.
        if(mList==null){
            mList=new ArrayList<>();
        }
        mAdapter=new QAMyMessageAdapter(getActivity(),mList);
        bbsRecycleView.setAdapter(mAdapter);     //设置adapter


        initLinstence();
    }
    private void initLinstence() {
            // Only pull-down refresh is handled here; paging comes from the scroll listener and
            // the adapter's more listener below.
            bbsSpringView.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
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
                // Guards against callbacks that arrive after the views are gone.
                if (bbsRecycleView == null || recyclerView == null) {
                    return;
                }
                if (mAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Loads early once the last visible row is within the final three rows while
                    // scrolling down, e.g. with 20 rows, positions 17 to 19 trigger page mPageNo +
                    // 1.
                    if (lastVisibleItemPosition > mList.size() - 4 && dy > 0) {
                        if (!isLoadMore) {
                            requestNetwork(mPageNo + 1);
                            isLoadMore = true;
                        }
                    }
                }
            }
        });
        // The footer's load request asks for the next page directly and does not check or set
        // isLoadMore.
        mAdapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                requestNetwork(mPageNo+1);
            }
        });

        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<QaMyMessageEntity>() {
            @Override
            public void onItemClick(View v, int position, QaMyMessageEntity item) {
                // Clicks on rows without an entity are ignored; otherwise the entry's app URL and
                // username open the detail web view.
                if (null == item) return;
                startActivity(QADetailWebViewActivity.buildIntent(getActivity(),
                        item.getAppurl(), item.getUsername()));
            }
        });
    }
    /**
     * 读取数据库缓存进行填充
     */
    private void loadCache() {
        Observable
                .create(new Observable.OnSubscribe<List<QaMyMessageEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<QaMyMessageEntity>> subscriber) {
                        // loadAll runs on the new thread from subscribeOn; the observeOn below
                        // moves the flatMap and the subscriber onto the main thread, where they
                        // touch views.
                        subscriber.onNext(BbsGlobal.getInst().getBbsConfig()
                                .getDaoSessoin().getQaMyMessageEntityDao().loadAll());
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<QaMyMessageEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<QaMyMessageEntity> list) {
                        // Empty or null cache means nothing to show, and it forces a network
                        // refresh.
                        boolean isCancle = list == null || list.isEmpty();
                        if (!isCancle) {
                            mPageNo = 1;
                            // The server total stored on the first cached row drives the footer
                            // state, just as a live response's total would.
                            onDataRead(list, list.get(0).getTotal());
                        }
                        // Short-circuits on an empty cache before list.get(0) is reached;
                        // otherwise the cache is stale after 180000 ms, e.g. a row written 200000
                        // ms ago yields true, one written 100000 ms ago yields false.
                        return Observable.just(isCancle || (System.currentTimeMillis() - list.get(0).getDbCreateTime() > 180000L));//(ms)3分钟
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            refreshList();
                        } else {
                            // Fresh cache: no request is made, so only the refresh indicator is
                            // stopped.
                            bbsSpringView.onFinishFreshAndLoad();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("QuaveLia", "the page of QAMyMessageFragment load data error:" + throwable.getMessage());
                    }
                });
    }

    /**
     * 从网络加载数据
     */
    private void requestNetwork(final int pageNo) {
        FenrivoRequestClient.execute(new QApiMyMessage(pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                // The response can arrive after the host activity has closed; touching the views
                // then is skipped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Cleared on both success and failure, so a failed page can be retried by the next
                // scroll.
                isLoadMore = false;
                if (fenrivoBasicResponse.mStatus == 0) {
                    QApiMyMessage.QApiMyMessageReponse response = (QApiMyMessage.QApiMyMessageReponse) fenrivoBasicResponse;
                    // mPageNo advances only on success, so a failed page N+1 is requested again as
                    // N+1.
                    mPageNo = pageNo;
                    onDataRead(response.mList, response.total);
                    if (mPageNo == 1) {
                        // Only the first page is cached, which keeps the cache equal to what a
                        // fresh open would show.
                        replaceCaChe(response.mList);
                    }
                } else {
                    // On failure the rows already shown stay, and the footer switches to its error
                    // state.
                    mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Ends both the pull-down and any load-more indicator whatever the outcome.
                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * 加载数据成功后的填充
     */
    private void onDataRead(List<QaMyMessageEntity> list, final int total) {
        // An empty first page clears the rows shown, and the empty view is added only once.
        if (list == null || list.isEmpty()) {
            if (mPageNo == 1) {
                mList.clear();
            }
            if (bbsRecycleView.getEmptyView() == null) {
                bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout,
                        "这里还什么都没有"));
            }
        } else {
            // A non-empty page 1 replaces the rows; later pages append.
            if (mPageNo == 1) {
                mList.clear();
            }
            mList.addAll(list);
        }
        // With a total of 25, 20 rows keep AUTO_LOAD and 25 rows switch to LOAD_END; an empty
        // result with a total of 0 also ends paging.
        if (mList.size() >= total) {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void replaceCaChe(final List<QaMyMessageEntity> list) {
        // An empty or null result leaves the existing cache in place.
        if (list == null || list.isEmpty()) return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Delete runs before insert on the same thread, so the table holds only the latest
                // page 1; the batch insert is one transaction.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaMyMessageEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaMyMessageEntityDao().insertInTx(list);
            }
        }).start();
    }
    private void refreshList() {
        // Waits 500 ms on the main thread, then starts the SpringView refresh; the onRefresh
        // listener set in initLinstence is what requests page 1.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (bbsSpringView != null) {
                    bbsSpringView.callFresh();
                }
            }
        });
    }





    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            SensorsEvent.cehomemyQaMessage(getActivity());
        }
        // Page-start and page-end analytics are paired across onResume and onPause using the
        // class's simple name.
        MobclickAgent.onPageStart (this.getClass().getSimpleName()); // 统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
