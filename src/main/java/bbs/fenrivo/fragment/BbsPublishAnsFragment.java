/*
 * Shows a paged list of QAPublishAnsEntity items, first from the local greenDAO table and then
 * from the QAApiAns network request. onCreateView reads the cache on a background thread and shows
 * it. When the cache is empty or older than five minutes, it starts a SpringView refresh, which
 * loads page 1. Scrolling near the end or the adapter's more callback fetches page mPageNo + 1,
 * guarded by isLoadMore. Every successful response is merged by onDataRead, and page 1 is also
 * written back to the table by replaceDB; item clicks open QADetailWebViewActivity.
 */
package bbs.fenrivo.fragment;

import android.os.Bundle;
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
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.QAPublishAnsEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAHomeActivity;
import com.calvofen.adapter.QAListNewBaseAdapter;
import com.calvofen.adapter.QAPublishAnsAdapter;
import com.calvofen.api.QAApiAns;
import com.calvofen.fragment.QAHomeFragment;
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

public class BbsPublishAnsFragment extends Fragment {
    private View view;
    private List<QAPublishAnsEntity> mList;
    private FenrivoRecycleView mRecycleView;
    private QAPublishAnsAdapter mAdapter;
    /**
     * Last page that loaded successfully. It changes only when a response succeeds, so a failed
     * next-page request retries the same page number.
     */
    private int mPageNo = 1;
    private SpringView mSpringView;
    private LinearLayout mEmptyViewGroup;
    /**
     * True while a next-page request is in flight. The scroll listener and the more listener set
     * it, and any response callback that reaches a live activity clears it, so neither starts a
     * second next-page request before an answer arrives.
     */
    private boolean isLoadMore=false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reports the view event only when the fragment becomes visible and its activity is
        // attached and not finishing.
        if(isVisibleToUser&&getActivity()!=null&&!getActivity().isFinishing()){
            SensorsEvent.cehomemyask(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(com.calvofen.R.layout.fragment_bbs_publish_ans, null);
        initViews();
        // loadCache runs before initDatas, but its result is delivered through the main-thread
        // scheduler, which cannot run until this onCreateView call returns, so onDataRead already
        // finds mList and mAdapter created.
        loadCache();
        initDatas();

        return view;
    }

    /**
     * 配置SpringView,RecyclerView,emptyView
     */
    private void initViews() {
        mSpringView = (SpringView)view.findViewById(com.calvofen.R.id.bbs_spring_view);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), true));
        mRecycleView = (FenrivoRecycleView)view.findViewById(com.calvofen.R.id.bbs_recycle_view);
        mEmptyViewGroup = (LinearLayout) view.findViewById(com.calvofen.R.id.bbs_empty_layout);
    }

    /**
     * 配置LinearLayoutManager,Adapter
     */
    private void initDatas() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new QAPublishAnsAdapter(getActivity(),mList);
        mRecycleView.setAdapter(mAdapter);
        initLiseneer();
    }

    /**
     * 配置下拉刷新,上拉加载,列表点击监听
     */
    private void initLiseneer() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always reloads page 1, and onDataRead then replaces the list
                // instead of appending to it.
                getDataFromNet(1);
            }

            // Left empty: paging is driven by the scroll listener and the adapter's more callback
            // instead.
            @Override
            public void onLoadmore() {

            }
        });

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mRecycleView == null || recyclerView == null)
                    return;
                // A downward fling (negative dy while settling) that reaches item 0 expands the
                // host's app bar, but only when the host is QAHomeActivity.
                if (dy < 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0){
                        if(getActivity() instanceof QAHomeActivity)
                            ((QAHomeActivity)getActivity()).setAppBrLayoutExpanded();
                    }
                }

                // Prefetches the next page when auto-load is active, the user scrolls down and the
                // last visible position falls within the last five items; with 20 items, position
                // 16 or higher qualifies.
                if (mAdapter.getMoreType() == QAListNewBaseAdapter.MORE_TYPE.AUTO_LOAD && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() > mList.size() - 5 && dy > 0){
                    if(!isLoadMore){
                        // The flag is set after the call because the request completes
                        // asynchronously, and the response callback resets it.
                        getDataFromNet(mPageNo + 1);
                        isLoadMore = true;
                    }
                }
            }
        });

        mAdapter.setMoreListener(new QAListNewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                if (!isLoadMore) {
                    getDataFromNet(mPageNo + 1);
                    isLoadMore = true;
                }
            }
        });

        mAdapter.setOnItemClickListener(new QAListNewBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, Object item, int position) {
                // Null items are ignored; otherwise the entity's question URL and user name open
                // the detail web view.
                if(item == null)
                    return;
                QAPublishAnsEntity ent = (QAPublishAnsEntity)item;
                startActivity(QADetailWebViewActivity.buildIntent(getActivity(),ent.getAppQuesUrl(),ent.getUserName()));

            }
        });
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static BbsPublishAnsFragment newInstance() {
        BbsPublishAnsFragment fragment = new BbsPublishAnsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取数据
     *
     * @param pageIndex 页码
     */
    private void getDataFromNet(final int pageIndex) {
        QAApiAns api = new QAApiAns(pageIndex);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse baseResponse) {
                // Responses that arrive after the activity is gone are dropped, leaving isLoadMore
                // and the refresh indicators unchanged.
                if(getActivity() == null || getActivity().isFinishing())
                    return;

                isLoadMore = false;

                // Status 0 counts as success. mPageNo moves to the requested page before
                // onDataRead, because onDataRead clears the list when mPageNo is 1.
                if (baseResponse.mStatus == 0) {
                    QAApiAns.QAApiAnsRespones respones = (QAApiAns.QAApiAnsRespones)baseResponse;
                     mPageNo = pageIndex;
                    onDataRead(respones.mList, respones.mCount);
                    if(mPageNo == 1) {
                        // Only first-page results are written to the cache table.
                        replaceDB(respones.mList);
                    }
                } else {
                    // On failure the adapter shows its load-error state and the server message is
                    // toasted, while mPageNo keeps its old value.
                    mAdapter.setMoreType(QAListNewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(),baseResponse.mMsg,Toast.LENGTH_SHORT).show();
                }
                // The host's refresh indicator and the SpringView are both stopped after success
                // and after failure.
                if(getActivity() instanceof QAHomeActivity)
                    ((QAHomeActivity)getActivity()).stopRefresh();
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * 加载本地数据
     */
    private void loadCache(){
        // Reads all cached rows on a new thread and switches to the main thread before the list or
        // any view is touched.
        Observable.create(new Observable.OnSubscribe<List<QAPublishAnsEntity>>() {
            @Override
            public void call(Subscriber<? super List<QAPublishAnsEntity>> subscriber) {
                List<QAPublishAnsEntity> result = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQAPublishAnsEntityDao().loadAll();
                subscriber.onNext(result);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<QAPublishAnsEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<QAPublishAnsEntity> qaPublishAnsEntities) {
                        boolean isNeedRefreshNet = false;
                        boolean isEmpty = true;
                        if(qaPublishAnsEntities!=null&&!qaPublishAnsEntities.isEmpty()){
                            isEmpty = false;
                        }

                        if(!isEmpty){
                            // The total count that drives the more state comes from the first
                            // cached row.
                            QAPublishAnsEntity feedsNewsEntity = qaPublishAnsEntities.get(0);
                            onDataRead(qaPublishAnsEntities,feedsNewsEntity.getCount());
                        }

                        // The cache is stale when it is empty or when the first row's dbCreateTime
                        // is more than 300000 ms (five minutes) old; a row saved six minutes ago
                        // requests a network refresh. The isEmpty test comes first, so get(0) is
                        // never reached on a null or empty list.
                        if(isEmpty|| (System.currentTimeMillis()-qaPublishAnsEntities.get(0).getDbCreateTime()>300000L)){
                            isNeedRefreshNet = true;

                        }
                        return Observable.just(isNeedRefreshNet);
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if(aBoolean){//需要刷新
                    if(mSpringView!=null)
                    {
                        // Enables pull-to-refresh before refreshList triggers it programmatically.
                        mSpringView.setEnable(true);
                    }
                    refreshList();

                }else{
                    // A fresh cache needs no network call, so the spring view is only returned to
                    // idle.
                    if(mSpringView!=null)
                        mSpringView.onFinishFreshAndLoad();
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure while reading the cache is logged, and the list is still refreshed
                // from the network.
                Log.e("QuaveLia", QAHomeFragment.class.getSimpleName()+":"+throwable.getMessage());
                if(mSpringView!=null)
                    mSpringView.setEnable(true);
                refreshList();
            }
        });
    }

    private void refreshList() {
        // Waits 500 units of the given TimeUnit on the main thread, then starts the SpringView
        // refresh, whose onRefresh requests page 1. It does nothing if the activity is gone by
        // then.
        Observable.timer(500L,TimeUnit.MICROSECONDS,AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if(getActivity() ==null ||getActivity().isFinishing())
                    return;
                mSpringView.callFresh();
            }
        });

    }

    /**
     * 设置重新显示数据
     *
     * @param addList
     */
    private void onDataRead(List<QAPublishAnsEntity> addList, int mCount) {
        // An empty page 1 clears the list and attaches the empty view once; an empty later page
        // leaves the list as it is.
        if (addList == null || addList.isEmpty()) {
            if (mPageNo == 1&&!StringUtil.isEmpty(mList)) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Once an empty view is attached, an empty result returns here without changing the
            // more type.
            if (mRecycleView.getEmptyView() != null)
                return;
            mRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(),mEmptyViewGroup,getString(bbs.fenrivo.R.string.qa_empty)));
        } else {
            if (mPageNo == 1)
                mList.clear();
            mList.addAll(addList);
        }
        // The footer state comes from the total count. With 20 loaded of 20, it is LOAD_END; with
        // 10 loaded of 25, it is AUTO_LOAD. With fewer loaded and a total of 10 or less, the
        // previous state stays.
        if (mList.size() >= mCount)
            mAdapter.setMoreType(QAListNewBaseAdapter.MORE_TYPE.LOAD_END);
        else if(mCount > 10)
            mAdapter.setMoreType(QAListNewBaseAdapter.MORE_TYPE.AUTO_LOAD);

        mAdapter.notifyDataSetChanged();
    }

    private void replaceDB(final List<QAPublishAnsEntity> list){
        // Empty results never erase the cache.
        if(list == null || list.isEmpty())
            return;

        // deleteAll followed by insertInTx replaces the cached rows with this page, off the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQAPublishAnsEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQAPublishAnsEntityDao().insertInTx(list);
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are paired across onResume and onPause and keyed by the class's
        // simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
