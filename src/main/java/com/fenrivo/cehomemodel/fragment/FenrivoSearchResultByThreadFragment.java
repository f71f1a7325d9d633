/*
 * Shows search results grouped by thread for one keyword, with a database cache of the first page,
 * pull-to-refresh and paging. onCreateView reads the keyword and wires the list and listeners.
 * loadCache then shows any rows cached for the same keyword and schedules a refresh when that
 * cache is empty or its creation time is behind the current time. A refresh or a near-bottom
 * scroll calls requestNetwork; on success it passes rows to onDataRead, which fills mList and sets
 * the adapter's more state, and a first page is also stored by replaceCaChe. The fields mPageNo
 * and isLoadMore are shared by the scroll listener, the adapter's more listener and the network
 * callback to pick the next page and hold off a second next-page request while one is pending.
 */
package com.fenrivo.cehomemodel.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import fenrivo.green.dao.FenrivoSearchResultEntityDao;
import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.adapter.BbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.adapter.FenrivoSearchResultByThreadAdapter;
import com.fenrivo.cehomemodel.api.FenrivoApiBySearch;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.FenrivoSearchResultEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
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

/**
 * 按帖子分组
 */

public class FenrivoSearchResultByThreadFragment extends Fragment {

    private FenrivoRecycleView bbsRecycleView;
    private SpringView bbsSpringView;

    private FenrivoSearchResultByThreadAdapter mAdapter;
    private List<FenrivoSearchResultEntity> mList;
    /**
     * Page last loaded successfully; it changes only in the success branch of requestNetwork, so a
     * failed next-page request is retried with the same number.
     */
    private int mPageNo = 1;
    /**
     * Set when a next-page request starts and cleared when its response arrives, whatever the
     * status.
     */
    private boolean isLoadMore;
    private LinearLayout bbsEmptyLayout;



    /**
     * 搜索关键字
     */
    private String mKeywords;
    /** The keyword whose first page the "thread" rows in the database hold. */
    private static final String SP_KEY_THREAD_CACHE_KEYWORDS = "SearchThreadCacheKeywords";


    /**
     * Reports a screen event each time this tab becomes visible, but only while the host activity
     * exists and is not finishing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && getActivity() != null && !getActivity().isFinishing()) {
            SensorsEvent.FenrivoSearchResultPageScreenEvent(getActivity(), "帖子");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters from the container are not applied here.
        View view = inflater.inflate(R.layout.include_recycleview_normal, null);

        // Expects the argument bundle written by newInstance under the same key.
        mKeywords = getArguments().getString("Keywords");

        bbsRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        bbsSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);

        // initView must run before loadCache, because the cache callback writes into mList and
        // mAdapter.
        initView();
        loadCache();

        return view;
    }

    /**
     * The adapter is built around mList itself, so later changes to mList appear after
     * notifyDataSetChanged.
     */
    private void initView() {

        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));

        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new FenrivoSearchResultByThreadAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);

        initLinstener();

    }

    /**
     * Pulling the header always reloads page 1; onLoadmore does nothing, so further pages come
     * only from the scroll listener and the adapter's more listener.
     */
    private void initLinstener() {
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
                if (bbsRecycleView != null && recyclerView != null) {
                    // Paging is attempted only while the adapter is in AUTO_LOAD, so LOAD_END and
                    // LOAD_ERROR stop scroll-driven loading.
                    if (mAdapter.getMoreType() == BbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD) {
                        LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItemIndex = llManager.findLastVisibleItemPosition();
                        // Fires within the last three rows: with 20 rows, index 17 or higher
                        // satisfies 17 > 16.
                        if (lastVisibleItemIndex > (mList.size() - 4)) {
                            // Only downward scrolls count, so scrolling back up near the end
                            // starts no request.
                            if (dy > 0) {
                                if (!isLoadMore) {
                                    requestNetwork(mPageNo + 1);
                                    isLoadMore = true;
                                }
                            }
                        }
                    }
                }
            }
        });

        mAdapter.setMoreListener(new BbsBasicThreadAdapter.AutoMoreListener() {
            @Override
            public void load() {
                // Shares the isLoadMore guard with the scroll listener.
                if (!isLoadMore) {
                    requestNetwork(mPageNo + 1);
                    isLoadMore = true;
                }
            }
        });


        mAdapter.setOnJumpThreadDetailListener(new FenrivoSearchResultByThreadAdapter.OnJumpThreadDetailListener() {

            @Override
            public void jumpThreadDetail(Object item, int position) {
                FenrivoSearchResultEntity fenrivoSearchResultEntity = (FenrivoSearchResultEntity) item;

                // Rows without an app URL cannot be routed and are ignored on tap.
                if (TextUtils.isEmpty(fenrivoSearchResultEntity.getAppurl())) {
                    return;
                }

                // The route intent is built from the row's id and app URL.
                Intent intent = ActivityRouteUtils.buildIntent(fenrivoSearchResultEntity.getId(),
                        fenrivoSearchResultEntity.getAppurl());

                startActivity(intent);


            }

        });
    }

    /**
     * Reads cached "thread" rows on a new thread, then shows them on the main thread, when they
     * were cached for this keyword, before deciding whether to refresh from the network.
     */
    private void loadCache() {
        Observable.create(new Observable.OnSubscribe<List<FenrivoSearchResultEntity>>() {
            @Override
            public void call(Subscriber<? super List<FenrivoSearchResultEntity>> subscriber) {
                // Selects only rows whose type column equals the bound value "thread".
                StringBuffer whereSql = new StringBuffer()
                        .append(" where ").append(FenrivoSearchResultEntityDao.Properties.Type.columnName).append(" = ? ");

                List<FenrivoSearchResultEntity> FenrivoSearchResultEntitys = BbsGlobal.getInst().getBbsConfig().getDaoSessoin()
                        .getFenrivoSearchResultEntityDao().queryRaw(whereSql.toString(),
                                "thread");
                // Rows cached for another keyword are not results of this search.
                if (!TextUtils.equals(mKeywords, BbsGlobal.getInst().getKeyValue(SP_KEY_THREAD_CACHE_KEYWORDS))) {
                    FenrivoSearchResultEntitys = null;
                }
                subscriber.onNext(FenrivoSearchResultEntitys);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<FenrivoSearchResultEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<FenrivoSearchResultEntity> FenrivoSearchResultEntitys) {
                        // A null list, produced when the keyword does not match, counts as empty.
                        boolean isEmpty = (FenrivoSearchResultEntitys == null || FenrivoSearchResultEntitys.isEmpty());
                        if (!isEmpty) {
                            // The total from the first cached row sets whether the adapter ends
                            // loading or keeps auto-loading.
                            onDataRead(FenrivoSearchResultEntitys, FenrivoSearchResultEntitys.get(0).getTotal());
                        }

                        // The short-circuit on isEmpty keeps get(0) from running on a null or
                        // empty list; otherwise a refresh is requested when the current time is
                        // past the first row's stored creation time.
                        return Observable.just(isEmpty || (System.currentTimeMillis() - FenrivoSearchResultEntitys.get(0).getDbCreateTime()) > 0);
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean refresh) {
                if (refresh) {
                    refreshList();
                } else {
                    // With no refresh, any header animation is stopped.
                    bbsSpringView.onFinishFreshAndLoad();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors from the query or the mapping are only logged; the list stays as it was.
                Log.e("QuaveLia", "the page of FenrivoSearchResultByThreadFragment load data error:" + throwable.getMessage());
            }
        });
    }

    /**
     * Replaces the cached "thread" rows on a background thread by deleting the old rows, then
     * inserting the new ones, and keeps their keyword.
     */
    private void replaceCaChe(final List<FenrivoSearchResultEntity> FenrivoSearchResultEntitys) {
        // An empty result leaves both the saved keyword and the cached rows unchanged.
        if (FenrivoSearchResultEntitys == null || FenrivoSearchResultEntitys.isEmpty()){
            return;
        }
        // The keyword is saved on the calling thread, before the background delete and insert run.
        BbsGlobal.getInst().setKeyValue(SP_KEY_THREAD_CACHE_KEYWORDS, mKeywords);

        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuffer whereSql = new StringBuffer()
                        .append(" where ").append(FenrivoSearchResultEntityDao.Properties.Type.columnName).append(" = ? ");

                List<FenrivoSearchResultEntity> local = BbsGlobal.getInst().getBbsConfig().getDaoSessoin()
                        .getFenrivoSearchResultEntityDao().queryRaw(whereSql.toString(),
                                "thread");
                // Only rows of type "thread" are deleted; the delete and the insert run as two
                // separate transactions.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin()
                        .getFenrivoSearchResultEntityDao().deleteInTx(local);
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin()
                        .getFenrivoSearchResultEntityDao().insertInTx(FenrivoSearchResultEntitys);
            }
        }).start();
    }

    private void refreshList() {
        // After a 500 ms delay on the main thread, callFresh runs the header refresh, which
        // reaches onRefresh and so requestNetwork(1).
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (bbsSpringView != null) {
                            bbsSpringView.callFresh();
                        }
                    }
                });
    }

    /**
     * With data, page 1 replaces mList and later pages append to it. With no data, an empty view
     * is attached once, and once one exists the method returns before changing the more state.
     */
    private void onDataRead(List<FenrivoSearchResultEntity> FenrivoSearchResultEntitys, int total) {
        if (FenrivoSearchResultEntitys != null && !FenrivoSearchResultEntitys.isEmpty()) {

            if (mPageNo == 1) {
                mList.clear();
            }

            mList.addAll(FenrivoSearchResultEntitys);


        } else {
            // An empty first page removes the rows shown before it.
            if (mPageNo == 1) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            if (bbsRecycleView.getEmptyView() != null) {
                return;
            }
            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(),
                    bbsEmptyLayout, "这里什么都没有"));
        }

        // Example: total 25 with pages of 10, 10 and 5 gives sizes 10, 20, 25; only the last
        // reaches the total and switches to LOAD_END.
        if (mList.size() >= total) {
            mAdapter.setMoreType(BbsBasicThreadAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(BbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }


    private void requestNetwork(final int pageNo) {

        FenrivoApiBySearch fenrivoApiBySearch = new FenrivoApiBySearch(
                "thread", mKeywords, pageNo);
        FenrivoRequestClient.execute(fenrivoApiBySearch, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Responses arriving after the activity is gone or finishing are dropped, and
                // isLoadMore stays set.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Cleared before the status check, so after an error the next scroll can ask
                // again.
                isLoadMore = false;

                if (response.mStatus == 0) {
                    FenrivoApiBySearch.FenrivoApiBySearchResponse fenrivoApiBySearchResponse = (FenrivoApiBySearch.FenrivoApiBySearchResponse) response;

                    // Set before onDataRead, which uses mPageNo to decide between clearing and
                    // appending.
                    mPageNo = pageNo;

                    onDataRead(fenrivoApiBySearchResponse.sList, fenrivoApiBySearchResponse.sTotal);

                    // Only a successful first page is cached, which matches what loadCache shows.
                    if (mPageNo == 1) {
                        replaceCaChe(fenrivoApiBySearchResponse.sList);
                    }
                } else {
                    // On failure the list is kept, auto-loading stops until the adapter state
                    // changes, and the server message is shown.
                    mAdapter.setMoreType(BbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches to end the pull or load animation.
                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Stores the keyword under "Keywords", the key onCreateView reads.
     */
    public static FenrivoSearchResultByThreadFragment newInstance(String Keywords) {
        FenrivoSearchResultByThreadFragment fragment = new FenrivoSearchResultByThreadFragment();

        Bundle bundle = new Bundle();
        bundle.putString("Keywords", Keywords);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause are paired by the same class simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
