/*
 * Shows the user's followed questions in a pull-to-refresh list, first from the local database
 * cache and then from the paged network API. onCreateView wires the views, starts the cache read,
 * builds mList and the adapter, and registers for bus refresh events. The cache result is posted
 * to the main thread, so it arrives after mList exists. Cache rows, network pages and
 * bus-triggered refreshes all end in onDataRead, which rebuilds or appends mList and sets the
 * adapter's load-more mode. mPageNo and isLoadMore are shared by the scroll listener, the
 * adapter's more callback and the request callback, and page 1 results replace the cache.
 */
package bbs.cehome.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import bbs.cehome.R;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.adapter.QaListBaseAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.QAFoucsQuaEntity;
import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAHomeActivity;
import com.calvofen.adapter.QAPublishQueAdapter;
import com.calvofen.api.QAApiFoucsQua;
import com.calvofen.fragment.QAHomeFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BbsFocusQuesFragment extends Fragment {

    private View view;
    private SpringView mSpringView;
    private FenrivoRecycleView mRecycleView;
    private List<QaClassListEnity> mList;
    private QAPublishQueAdapter mAdapter;
    /**
     * Last page that loaded successfully. It starts at 1, so cached rows are treated as page 1 and
     * replace the list rather than append to it.
     */
    private int mPageNo = 1;
    /**
     * True while a scroll-started auto-load request is in flight, so later scroll events don't
     * request the same page again. Any response that reaches the callback resets it.
     */
    private boolean isLoadMore = false;
    private LinearLayout mEmptyViewGroup;

    /** 用于通知刷新 */
    private Subscription mSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bbs_publish_fragment_ques, container, false);
        initViews();
        loadCache();
        initDatas();
        initBus();
        return view;
    }

    /**
     * Every RefreshFocusQuesList event, whatever its string payload, schedules a delayed refresh.
     * The subscription is released in onDestroyView.
     */
    private void initBus(){
        mSubscription = FenrivoBus.getDefault().register("RefreshFocusQuesList", String.class).
                subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        refreshList();
                    }
                });
    }

    private void initViews() {
        mSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), true));
        mRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        mEmptyViewGroup = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);
    }

    private void initDatas() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<QaClassListEnity>();
        mAdapter = new QAPublishQueAdapter(getActivity(), mList);
        mRecycleView.setAdapter(mAdapter);
        initLiseneer();
    }

    /**
     * Three hooks feed the same page loader. Pull-to-refresh always reloads page 1, while
     * scrolling near the end and the adapter's more callback both ask for mPageNo + 1. The
     * SpringView load-more hook does nothing.
     */
    private void initLiseneer() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet(1);
            }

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

                if(null == mRecycleView || null == recyclerView) {
                    return;
                }

                // An upward fling that has reached the first item expands the app bar when the
                // host is QAHomeActivity, so the header reappears at the top of the list.
                if (dy < 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING
                        && ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0
                        && getActivity() instanceof QAHomeActivity){
                    ((QAHomeActivity) getActivity()).setAppBrLayoutExpanded();
                }

                // Auto-load fires when scrolling down while the last visible position is past
                // mList.size() - 5. With 20 items, position 16 triggers it. isLoadMore blocks
                // repeats until the response arrives.
                if(mAdapter.getMoreType() == QaListBaseAdapter.MORE_TYPE.AUTO_LOAD &&
                        ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() > (mList.size()-5) &&  dy > 0 && !isLoadMore)
                {
                    getDataFromNet(mPageNo+1);
                    isLoadMore = true;
                }
            }
        });
        mAdapter.setMoreListener(new QaListBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                getDataFromNet(mPageNo + 1);
            }
        });

        mAdapter.setOnItemClickListener(new QaListBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object item, int position) {
                QaClassListEnity entity = (QaClassListEnity)item;
                startActivity(QADetailWebViewActivity.buildIntent(getActivity(), entity.getAppUrl(), entity.getUserName()));
            }
        });
    }

    /**
     * Fetches one page of followed questions. On success, mPageNo becomes page before onDataRead
     * runs, so page 1 replaces the list and later pages append. Only page 1 is written to the
     * cache. A failure leaves mPageNo and the list as they were and switches the adapter footer to
     * its error state.
     */
    private void getDataFromNet(final int page) {
        FenrivoRequestClient.execute(new QAApiFoucsQua(page), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse result) {
                // The callback can arrive after the host activity is gone. Returning here skips
                // all view updates, and isLoadMore keeps its current value.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                isLoadMore = false;
                if (result.mStatus == 0) {
                    QAApiFoucsQua.QAApiFoucsQuaRespones response = (QAApiFoucsQua.QAApiFoucsQuaRespones) result;
                    mPageNo = page;
                    onDataRead(response.mList, response.mCount);
                    if (mPageNo == 1){
                        replaceDB(response.mList);
                    }

                } else {
                    mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), result.mMsg, Toast.LENGTH_SHORT).show();
                }

                // The host's refresh indicator and this SpringView are both stopped, on success
                // and on failure alike.
                if(getActivity() instanceof  QAHomeActivity){
                    ((QAHomeActivity)getActivity()).stopRefresh();
                }
                mSpringView.onFinishFreshAndLoad();

            }
        });
    }

    /**
     * 有缓存先显示缓存；无缓存或缓存超过5分钟则发起网络请求
     */
    private void loadCache() {
        // The DAO read runs on a new thread. Its result is delivered on the main thread, where it
        // is shown and the refresh decision is made.
        Observable.create(new Observable.OnSubscribe<List<QAFoucsQuaEntity>>() {
            @Override
            public void call(Subscriber<? super List<QAFoucsQuaEntity>> subscriber) {
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQAFoucsQuaEntityDao().loadAll());
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<QAFoucsQuaEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<QAFoucsQuaEntity> list) {
                        boolean isEmpty = list == null || list.isEmpty();
                        if (!isEmpty) {
                            onDataRead(list, list.get(0).getCount());
                        }
                        boolean needRefresh = true;
                        // Freshness is judged by the first cached row's creation time. A row
                        // written 4 minutes ago keeps the cache, while one written 6 minutes ago
                        // forces a reload. The total count passed to onDataRead also comes from
                        // that first row.
                        if(!isEmpty && (System.currentTimeMillis() - list.get(0).getDbCreateTime() <= 5 * 60 * 1000)){
                            needRefresh = false;
                        }else{
                            needRefresh = true;
                        }
                        return Observable.just(needRefresh);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // A stale or empty cache enables pull-to-refresh and schedules a network
                        // reload. A fresh cache only stops any running refresh animation.
                        if (aBoolean) {
                            if (mSpringView != null) {
                                mSpringView.setEnable(true);
                            }
                            refreshList();
                        } else {
                            if (mSpringView != null) {
                                mSpringView.onFinishFreshAndLoad();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("QuaveLia", QAHomeFragment.class.getSimpleName() + ":" + throwable.getMessage());
                    }
                });
    }

    /**
     * Waits 500 ms on the main thread, then asks the SpringView to start a refresh, but only if
     * the activity is still alive.
     */
    private void refreshList() {
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        mSpringView.callFresh();
                    }
                });
    }

    /**
     * Copies cached or network entities field by field into adapter rows, then updates the
     * adapter. An empty list on page 1 clears mList and attaches the empty view the first time.
     * tatalCount then picks the footer mode.
     */
    private void onDataRead(final List<QAFoucsQuaEntity> list, final int tatalCount) {
        if (list != null && !list.isEmpty()) {
            if (mPageNo == 1) {
                mList.clear();
            }
            for (int i = 0; i < list.size(); i++) {
                QaClassListEnity entity =  new QaClassListEnity();

                entity.setAppUrl(list.get(i).getAppUrl());
                entity.setAllowTel(list.get(i).getAllowTel());
                entity.setImgSize(list.get(i).getImgSize());
                entity.setAvater(list.get(i).getAvater());
                entity.setCount(list.get(i).getCount());
                entity.setDateLineStr(list.get(i).getDateLineStr());
                entity.setDbCreateTime(list.get(i).getDbCreateTime());
                entity.setIsSolve(list.get(i).getIsSolve());
                entity.setIsVideo(list.get(i).getIsVideo());
                entity.setQDesc(list.get(i).getQDesc());
                entity.setQId(list.get(i).getQId());
                entity.setQtitle(list.get(i).getQtitle());
                entity.setQTypeId(list.get(i).getQTypeId());
                entity.setQTypeName(list.get(i).getQTypeName());
                entity.setReplies(list.get(i).getReplies());
                entity.setTypeList(list.get(i).getTypeList());
                entity.setUid(list.get(i).getUid());
                entity.setUserName(list.get(i).getUserName());
                entity.setViews(list.get(i).getViews());

                entity.setViewsStr(list.get(i).getViewsStr());
                entity.setRepliesStr(list.get(i).getRepliesStr());

                entity.setImage1(list.get(i).getImage1());
                entity.setImage2(list.get(i).getImage2());
                entity.setImage3(list.get(i).getImage3());

                mList.add(entity);
            }
        } else {
            if (mPageNo == 1) {
                if(!StringUtil.isEmpty(mList)) {
                    mList.clear();
                }
            }

            // When an empty view is already attached, this notifies the adapter and returns before
            // the load-more state is updated.
            if(mRecycleView.getEmptyView()!=null) {
                mAdapter.notifyDataSetChanged();
                return;
            }
            mRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), mEmptyViewGroup,getString(R.string.qa_empty) ));
        }

        //总数判断
        if (mList.size() >= tatalCount) {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_END);
        } else if (tatalCount > 10) {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole cache with the first page on a separate thread, deleting before
     * inserting. A null or empty page returns early, so the old cache stays.
     */
    private void replaceDB(final List<QAFoucsQuaEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        new Thread(new Runnable() {
            public void run() {
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQAFoucsQuaEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQAFoucsQuaEntityDao().insertInTx(list);
            }
        }).start();
    }

    /**
     * The arguments bundle is empty; nothing in this class reads it.
     */
    public static BbsFocusQuesFragment newInstance() {
        BbsFocusQuesFragment fragment = new BbsFocusQuesFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onPageStart here is paired with onPageEnd in onPause, using the same class name.
        SensorsEvent.cehomemyfocus(getActivity());
        MobclickAgent.onPageStart(this.getClass().getSimpleName());

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Unregisters the bus subscription made in initBus. Each new view registers a fresh one in
        // onCreateView.
        FenrivoBus.getDefault().unregister(mSubscription);
        super.onDestroyView();
    }
}
