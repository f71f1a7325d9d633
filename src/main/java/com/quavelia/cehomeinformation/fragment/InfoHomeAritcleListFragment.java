/*
 * Shows a paged list of articles that starts from a local database cache and is kept fresh from
 * the network. When the view is created, the cached rows are read off the main thread and shown at
 * once. A pull-to-refresh is then started if the cache is empty or at least five minutes old.
 * Refresh asks for page 1; scrolling near the end, or the adapter's own load-more hook, asks for
 * the next page. mAritcleList, mPageNo and isLoadMore are shared by these paths. A successful page
 * 1 also replaces the cached table, so the cache only ever holds the first page.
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
import com.fenrivo.cehomemodel.entity.greendao.InfoAritcleEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.quavelia.cehomeinformation.R;
import com.quavelia.cehomeinformation.activity.InformationBrowserActivity;
import com.quavelia.cehomeinformation.adapter.InfoAritcleListAdapter;
import com.quavelia.cehomeinformation.api.InforApiAritcle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InfoHomeAritcleListFragment extends Fragment {
    /**
     * Guards against overlapping next-page requests. It is set when a request is sent and cleared
     * in the network callback.
     */
    private boolean isLoadMore = false;
    private List<InfoAritcleEntity> mAritcleList;
    private InfoAritcleListAdapter mAdapter;
    /**
     * Last page loaded successfully. When it is 1, onDataRead replaces the list instead of
     * appending to it.
     */
    private int mPageNo = 1;

    @BindView(R.id.recycleview)
    FenrivoRecycleView recycleView;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.emptyLoading)
    LinearLayout emptyLayout;
    /**
     * Released in onDestroyView; after that the bound views are null, which the async callbacks
     * check for.
     */
    Unbinder unbinder;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public InfoHomeAritcleListFragment() {
    }

    @SuppressWarnings("unused")
    public static InfoHomeAritcleListFragment newInstance() {
        InfoHomeAritcleListFragment fragment = new InfoHomeAritcleListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View _rootView = inflater.inflate(R.layout.info_fragment_aritcle_list, null);
        unbinder = ButterKnife.bind(this, _rootView);
        initView();
        // initView must run first because loadData's callbacks use mAritcleList and mAdapter.
        loadData();
        return _rootView;
    }

    private void initView() {
        // The adapter holds this same list object, and onDataRead changes it in place, so it must
        // never be reassigned.
        mAritcleList = new ArrayList<>();
        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.TOP);
        springView.setHeader(new AliHeader(getActivity(), true));
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new InfoAritcleListAdapter(getActivity(), mAritcleList);
        recycleView.setAdapter(mAdapter);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1. On success this resets mPageNo and rewrites
                // the cache.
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
                // Paging only starts while the adapter is in AUTO_LOAD, which onDataRead sets only
                // while fewer items are shown than the reported total.
                if (InfoHomeAritcleListFragment.this.recycleView != null && mAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // With 20 items, a request fires once the last visible position exceeds 16
                    // (positions 17 to 19). It fires only on downward scrolls (dy > 0).
                    if (lastItem > mAritcleList.size() - 4 && dy > 0) {
                        if (!isLoadMore) {
                            requestNetwork(mPageNo + 1);
                            isLoadMore = true;
                        }
                    }
                }
            }
        });


        mAdapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                // Shares the isLoadMore guard with the scroll listener, so either trigger leaves
                // at most one next-page request in flight.
                if (!isLoadMore) {
                    requestNetwork(mPageNo + 1);
                    isLoadMore = true;
                }
            }

        });


        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<InfoAritcleEntity>() {
            @Override
            public void onItemClick(View itemView, int position, InfoAritcleEntity data) {
                if (data != null) {
                     startActivity(InformationBrowserActivity.buildIntent(getActivity(),"",data.getMLink(),"N","jumpForm"));
                }
            }
        });
    }

    private void loadData() {
        Observable.create(new Observable.OnSubscribe<List<InfoAritcleEntity>>() {
            @Override
            public void call(Subscriber<? super List<InfoAritcleEntity>> subscriber) {
                // Reads the whole cached table on a new thread. Only onNext is emitted, so the
                // stream never completes.
                List<InfoAritcleEntity> _list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getInfoAritcleEntityDao().loadAll();
                subscriber.onNext(_list);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<InfoAritcleEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<InfoAritcleEntity> entities) {
                        // isEmpty short-circuits, so entities.get(0) is only read when a row
                        // exists. Example of the age rule: 5*60*1000 = 300000 ms, so a row written
                        // 299 s ago is kept, while one written 300 s ago triggers a refresh.
                        boolean isEmpty = entities == null || entities.isEmpty();
                        if (!isEmpty) {
                            // mPageNo is still 1 here, so the cached rows replace the list. Their
                            // stored total decides whether paging is enabled.
                            onDataRead(entities, entities.get(0).getMCount());
                        }
                        // Cached data older than five minutes is refreshed from the network
                        boolean isNeedLoadNetWork = isEmpty || System.currentTimeMillis() - entities.get(0).getMDbCreateTime() >= 5 * 60 * 1000;
                        return Observable.just(isNeedLoadNetWork);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isNeedLoadNetWork) {
                        // The view may already be destroyed when the database read returns.
                        if (springView == null) {
                            return;
                        }
                        if (isNeedLoadNetWork) {
                            // callRefresh starts the spring view's refresh, whose listener then
                            // calls requestNetwork(1).
                            callRefresh();
                        } else {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed cache read is only logged. No network refresh is started from
                        // this path.
                        Log.w("QuaveLia", "cehomeinfomation:" + throwable.getMessage());
                    }
                });
    }

    /**
     * Example: with a total of 25, a first page of 20 leaves AUTO_LOAD on. A second page of 5
     * brings the size to 25 >= 25, which switches to LOAD_END. A total that failed to parse (0)
     * means LOAD_END right away.
     */
    private void onDataRead(List<InfoAritcleEntity> dataList, int totalCount) {
        if (mPageNo == 1) {
            mAritcleList.clear();
        }
        if (dataList != null && !dataList.isEmpty()) {
            mAritcleList.addAll(dataList);
        }
        if (mAritcleList.size() >= totalCount) {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void callRefresh() {
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {

            @Override
            public void call(Long aLong) {
                // The fragment's view may be gone by the time the 200 ms timer fires on the main
                // thread.
                if (InfoHomeAritcleListFragment.this.springView != null) {
                    InfoHomeAritcleListFragment.this.springView.callFresh();
                }
            }
        });
    }

    private void requestNetwork(final int pageNo) {
        InforApiAritcle api = new InforApiAritcle("N", pageNo);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                // The reply can arrive after the activity is finishing. Nothing is updated then.
                if (getActivity() == null || getActivity().isFinishing())
                {
                    return;
                }

                // Cleared before the status check, so a failed page can be requested again by the
                // next scroll or load-more call.
                isLoadMore = false;
                if (springView == null) {
                    return;
                }
                // A status of 0 counts as success. The cast relies on parseReponse having built an
                // InforApiAritcleResponse.
                if (response.mStatus == 0) {
                    InforApiAritcle.InforApiAritcleResponse realResponse = (InforApiAritcle.InforApiAritcleResponse) response;
                    // mPageNo advances only on success, so a failed page N+1 is retried as N+1,
                    // not skipped.
                    mPageNo = pageNo;
                    if (mPageNo == 1) {
                        replaceDB(realResponse.mList);
                    }

                    onDataRead(realResponse.mList, realResponse.mCount);
                } else {
                    // LOAD_ERROR takes the adapter out of AUTO_LOAD, which stops the scroll
                    // listener from asking for more pages.
                    mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Ends the refresh or load animation on both success and failure.
                springView.onFinishFreshAndLoad();
            }
        });


    }


    /**
     * An empty or null page is skipped so it cannot wipe the cache. Otherwise all rows are deleted
     * and the new page inserted on a plain background thread, which the fragment does not wait
     * for.
     */
    private void replaceDB(final List<InfoAritcleEntity> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getInfoAritcleEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getInfoAritcleEntityDao().insertInTx(dataList);
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; springView null checks elsewhere depend on this.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen event on every resume, not only on first display.
        SensorsEvent.aritcleFragmentScreenEvent(getActivity());
    }
}
