/*
 * Shows a paged list of QaClassListEnity items, first from the local greenDAO table and then from
 * the QAApiQua network request. onCreateView reads the cache on a background thread and shows it.
 * When the cache is empty or older than five minutes, it starts a SpringView refresh, which
 * requests page 1. Scrolling near the end or the adapter's more callback loads page mPageNo + 1,
 * with isLoadMore preventing overlapping page requests. onDataRead merges every successful page
 * into mList; page 1 also replaces the cache table through replaceDB, and tapping an item opens
 * QADetailWebViewActivity.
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

import com.fenrivo.cehomemodel.adapter.QaListBaseAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAHomeActivity;
import com.calvofen.adapter.QAPublishQueAdapter;
import com.calvofen.api.QAApiQua;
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

public class BbsPublishQuesFragment extends Fragment {
    private View view;
    private List<QaClassListEnity> mList;
    private FenrivoRecycleView mRecycleView;
    private QAPublishQueAdapter mAdapter;
    /**
     * Page number of the last successful response. A failed request leaves it unchanged, so the
     * next attempt asks for the same page again.
     */
    private int mPageNo = 1;
    private SpringView mSpringView;
    private LinearLayout mEmptyViewGroup;
    /**
     * Set when a next-page request starts and cleared when a response reaches a live activity;
     * both paging triggers check it first.
     */
    private boolean isLoadMore=false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view event is sent only when the fragment turns visible with a live, non-finishing
        // activity.
        if(isVisibleToUser&&getActivity()!=null&&!getActivity().isFinishing()){
            SensorsEvent.cehomemyques(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the root gets the container's
        // layout params.
        view = inflater.inflate(com.calvofen.R.layout.fragment_bbs_publish_fragment_ques, container, false);
        initViews();
        // The cache result is posted to the main thread, so it is handled after onCreateView
        // finishes and initDatas has built mList and mAdapter.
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
        mEmptyViewGroup = (LinearLayout)view.findViewById(com.calvofen.R.id.bbs_empty_layout);
    }

    /**
     * 配置LinearLayoutManager,Adapter
     */
    private void initDatas() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new QAPublishQueAdapter(getActivity(),mList);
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
                // Refreshing always requests page 1, which onDataRead treats as a replacement of
                // the list.
                getDataFromNet(1);
            }

            // Empty on purpose: the scroll listener and the adapter's more listener handle paging.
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
                    // When a downward fling settles with item 0 visible, a QAHomeActivity host
                    // expands its app bar.
                    if (dy < 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0){
                        if(getActivity() instanceof QAHomeActivity)
                            ((QAHomeActivity)getActivity()).setAppBrLayoutExpanded();
                    }
                }

                // Next-page prefetch fires only in AUTO_LOAD state, on downward scrolling, once
                // the last visible position exceeds size minus 5; with 30 items, that means
                // position 26 or beyond.
                if (mAdapter.getMoreType() == QaListBaseAdapter.MORE_TYPE.AUTO_LOAD && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() > mList.size() - 5 && dy > 0){
                    if(!isLoadMore){
                        // The request is asynchronous, so setting the flag right after the call
                        // still blocks repeats until the callback clears it.
                        getDataFromNet(mPageNo + 1);
                        isLoadMore = true;
                    }
                }
            }
        });

        mAdapter.setMoreListener(new QaListBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                if (!isLoadMore) {
                    getDataFromNet(mPageNo + 1);
                    isLoadMore = true;
                }
            }
        });

        mAdapter.setOnItemClickListener(new QaListBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, Object item, int position) {
                // The clicked item is cast directly to QaClassListEnity, and its app URL and user
                // name build the detail intent.
                QaClassListEnity ent = (QaClassListEnity)item;
                startActivity(QADetailWebViewActivity.buildIntent(getActivity(), ent.getAppUrl(), ent.getUserName()));
            }
        });
    }

    /**
     * 获取数据
     *
     * @param page 页码
     */
    private void getDataFromNet(final int page) {
        QAApiQua api = new QAApiQua(page);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse baseResponse) {
                // A late response after the activity has finished is ignored entirely.
                if(getActivity() == null || getActivity().isFinishing())
                    return;

                isLoadMore = false;
                if (baseResponse.mStatus == 0) {
                    QAApiQua.QAApiQueApiRespones respones = (QAApiQua.QAApiQueApiRespones)baseResponse;
                    // mPageNo is updated before onDataRead, since onDataRead uses it to decide
                    // between clearing and appending.
                    mPageNo = page;
                    onDataRead(respones.mList, respones.mCount);
                    if(mPageNo == 1) {
                        // The first page becomes the new cache contents; later pages are not
                        // stored.
                        replaceDB(respones.mList);
                    }
                } else {
                    // A failed request switches the footer to LOAD_ERROR and toasts the server
                    // message.
                    mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(),baseResponse.mMsg,Toast.LENGTH_SHORT).show();
                }

                // Refresh indicators on the host and on the SpringView stop whatever the status.
                if(getActivity() instanceof QAHomeActivity)
                    ((QAHomeActivity)getActivity()).stopRefresh();
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * 加载本地数据
     */
    private void loadCache() {
        // loadAll runs on a new thread, and the result is observed on the main thread, where the
        // list and views are updated.
        Observable.create(new Observable.OnSubscribe<List<QaClassListEnity>>() {
            @Override
            public void call(Subscriber<? super List<QaClassListEnity>> subscriber) {
                List<QaClassListEnity> result = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().loadAll();
                subscriber.onNext(result);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<QaClassListEnity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<QaClassListEnity> qaPublishQueEntities) {
                        boolean isNeedRefreshNet = false;
                        boolean isEmpty = true;
                        if(qaPublishQueEntities != null && !qaPublishQueEntities.isEmpty()){
                            isEmpty = false;
                        }
                        if(!isEmpty){
                            QaClassListEnity qaViewpointEntity = qaPublishQueEntities.get(0);
                            // The first cached row supplies the total count used for the footer
                            // state.
                            onDataRead(qaPublishQueEntities,qaViewpointEntity.getCount());

                        }
                        // A network refresh is needed when the cache is empty or when the first
                        // row's dbCreateTime lies over 300000 ms (five minutes) in the past.
                        // Short-circuiting on isEmpty keeps get(0) from running on an empty list.
                        if(isEmpty|| (System.currentTimeMillis()-qaPublishQueEntities.get(0).getDbCreateTime()>300000L)){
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
                        // The spring view is enabled so that the programmatic callFresh in
                        // refreshList can run.
                        mSpringView.setEnable(true);
                    }
                    refreshList();
                }else{
                    // When the cache is recent, the spring view is simply settled without a
                    // request.
                    if(mSpringView!=null)
                        mSpringView.onFinishFreshAndLoad();
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Here a cache read error is only logged; no network refresh is started from this
                // path.
                Log.e("QuaveLia", QAHomeFragment.class.getSimpleName()+":"+throwable.getMessage());
            }
        });
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // After a 500-unit timer of the given TimeUnit on the main thread, callFresh starts the
        // SpringView refresh, which requests page 1, unless the activity has gone away.
        Observable.timer(500L,TimeUnit.MICROSECONDS,AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if(getActivity() == null || getActivity().isFinishing())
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
    private void onDataRead(List<QaClassListEnity> addList, int count) {

        // For an empty result, page 1 clears the existing list; the empty view is attached only
        // the first time.
        if (addList == null || addList.isEmpty()) {
            if (mPageNo == 1 && !StringUtil.isEmpty(mList)) {
                mList.clear();
            }
            // With an empty view already attached, an empty result notifies the adapter and returns
            // without changing the more type.
            if (mRecycleView.getEmptyView() != null) {
                mAdapter.notifyDataSetChanged();
                return;
            }
            mRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(),mEmptyViewGroup,getString(bbs.fenrivo.R.string.qa_empty)));
        } else {
            if (mPageNo == 1)
                mList.clear();
            mList.addAll(addList);
        }
        // LOAD_END once the loaded items reach the total (15 of 15). AUTO_LOAD when more remain
        // and the total exceeds 10 (10 of 40). Otherwise the footer state is left unchanged.
        if (mList.size() >= count)
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_END);
        else if(count > 10)
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.AUTO_LOAD);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 插入最初网络中获取的数据
     * @param list
     */
    private void replaceDB(final List<QaClassListEnity> list) {
        // Nothing is written for an empty page, so the previous cache survives.
        if(list == null || list.isEmpty())
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locking on the class keeps delete-then-insert pairs from two replaceDB threads
                // of this fragment class from interleaving.
                synchronized (BbsPublishQuesFragment.class) {
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().deleteAll();
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().insertInTx(list);
                }
            }
        }).start();
    }

    public static BbsPublishQuesFragment newInstance() {
        // Builds the fragment with an empty arguments bundle.
        BbsPublishQuesFragment fragment = new BbsPublishQuesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking starts in onResume and ends in onPause under the class's simple
        // name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

}
