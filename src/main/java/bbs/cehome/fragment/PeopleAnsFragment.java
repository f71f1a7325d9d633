/*
 * Shows one user's answers as a paged list, keyed by the "uid" fragment argument. On view creation
 * it reads cached PeopleAnsEntity rows for that uid on a background thread and shows them; it
 * refetches page 1 when the cache is empty or older than five minutes, and initDatas also requests
 * page 1 directly. Every result, cached or fetched, goes through onDataRead, which edits mList in
 * place; the adapter holds that same list. Page-1 responses are copied into PeopleAnsEntity rows
 * that replace the cached table. Scrolling near the end requests the next page, and a bus event
 * scrolls back to the top.
 */
package bbs.cehome.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import bbs.cehome.R;
import fenrivo.green.dao.PeopleAnsEntityDao;
import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.PeopleAnsEntity;
import com.fenrivo.cehomemodel.entity.greendao.QAPublishAnsEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAHomeActivity;
import com.calvofen.adapter.QAListNewBaseAdapter;
import com.calvofen.adapter.QAPublishAnsAdapter;
import com.calvofen.api.QAApiAns;
import com.calvofen.fragment.QAHomeFragment;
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
 * desc:问答
 */
public class PeopleAnsFragment extends Fragment {
    private View view;
    /**
     * Shared by reference with mAdapter, so it is only cleared or appended to and then followed by
     * notifyDataSetChanged, never reassigned after initDatas.
     */
    private List<QAPublishAnsEntity> mList;
    private FenrivoRecycleView mRecycleView;
    private QAPublishAnsAdapter mAdapter;
    private TextView tv_empty;

    /**
     * Last page that loaded successfully; it only changes on a good response, so a failed
     * next-page request retries the same page.
     */
    private int mPageNo = 1;

    private String uid;
    private ProgressBar pd;

    /**
     * True while a next-page request is pending, so repeated scroll callbacks send only one
     * request; any response resets it.
     */
    private boolean isLoadMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews has to run before loadCache and initDatas, because onDataRead uses pd,
        // tv_empty and mRecycleView.
        view = inflater.inflate(R.layout.fragment_people_relied, container, false);
        initViews();
        uid = getArguments().getString("uid");
        // The cache result is delivered on the main thread after onCreateView returns, so mList
        // and mAdapter, which initDatas creates, already exist when onDataRead runs for cached
        // rows.
        loadCache();
        initDatas();
        return view;
    }

    /**
     * Page-1 answers converted into cache rows for replaceDB; it is rebuilt on each page-1
     * response.
     */
    private List<PeopleAnsEntity> newList;

    private void initDatas() {
        uid = getArguments().getString("uid");
        getDataFromNet(1, uid);
        mList = new ArrayList<>();
        newList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(manager);
        mAdapter = new QAPublishAnsAdapter(getActivity(), mList);
        mRecycleView.setAdapter(mAdapter);

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (null == mRecycleView || null == recyclerView) {
                    return;
                }
                //只有往下滑动才调用
                if (dy < 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0){
                        if (getActivity() instanceof QAHomeActivity) {
                            ((QAHomeActivity)getActivity()).setAppBrLayoutExpanded();
                        }
                    }

                }
                // Loads ahead before the end is reached; for example, with 20 items a last visible
                // position of 16 is greater than 15, so a downward scroll requests page mPageNo +
                // 1. This only happens while the adapter is in AUTO_LOAD mode.
                if (mAdapter.getMoreType() == QAListNewBaseAdapter.MORE_TYPE.AUTO_LOAD && (((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition()) > mList.size() - 5 && dy > 0) {
                    if (!isLoadMore) {
                        getDataFromNet(mPageNo + 1, uid);
                        isLoadMore = true;
                    }
                }
            }

        });
        mAdapter.setMoreListener(new QAListNewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {

            }
        });
        mAdapter.setOnItemClickListener(new QAListNewBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, Object item, int position) {
                if (item == null){
                    return;
                }
                QAPublishAnsEntity qaPublishAnsEntity = (QAPublishAnsEntity) item;
                startActivity(QADetailWebViewActivity.buildIntent(getActivity() , qaPublishAnsEntity.getAppQuesUrl() , qaPublishAnsEntity.getUserName()));
            }
        });
        // The subscription is kept so onDestroyView can unregister it; each
        // "pepple_thread_three_top" event scrolls the list to its first item.
        mSubscriptionToTop = FenrivoBus.getDefault().register("pepple_thread_three_top", String.class).subscribe(
                (v) -> {
                    mRecycleView.scrollToPosition(0);
                }
        );
    }

    private void initViews() {
        mRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        pd = (ProgressBar) view.findViewById(R.id.pb_peopple);
    }

    private void getDataFromNet(final int page, String uid) {
        FenrivoRequestClient.execute(new QAApiAns(uid, page), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                // Drops the response if the host activity is gone or finishing, since the views
                // and the toast need a live activity.
                if (null == getActivity() || getActivity().isFinishing()) {
                    return;
                }
                isLoadMore = false;
                if (fenrivoBasicResponse.mStatus == 0) {
                    QAApiAns.QAApiAnsRespones respones = (QAApiAns.QAApiAnsRespones) fenrivoBasicResponse;
                    // Set before onDataRead so that it can tell whether page 1 should replace the
                    // list or a later page should append to it.
                    mPageNo = page;
                    onDataRead(respones.mList, respones.mCount);

                    // Only the first page is cached. The Uid column is filled from each item's
                    // user id, which is the column loadCache's query filters on.
                    if (mPageNo == 1) {
                        newList = new ArrayList<>();
                        for (int i = 0; i < respones.mList.size(); i++) {
                            PeopleAnsEntity peopleAnsEntity = new PeopleAnsEntity();
                            peopleAnsEntity.setCount(respones.mList.get(i).getCount());
                            peopleAnsEntity.setDbCreateTime(respones.mList.get(i).getDbCreateTime());
                            peopleAnsEntity.setImage1(respones.mList.get(i).getImage1());
                            peopleAnsEntity.setImage2(respones.mList.get(i).getImage2());
                            peopleAnsEntity.setImage3(respones.mList.get(i).getImage3());
                            peopleAnsEntity.setImgSize(respones.mList.get(i).getImgSize());
                            peopleAnsEntity.setUid(respones.mList.get(i).getUserid());
                            peopleAnsEntity.setImage(respones.mList.get(i).getImage());
                            peopleAnsEntity.setAppQuesUrl(respones.mList.get(i).getAppQuesUrl());
                            peopleAnsEntity.setContent(respones.mList.get(i).getContent());
                            peopleAnsEntity.setDatelineStr(respones.mList.get(i).getDatelineStr());
                            peopleAnsEntity.setFloor(respones.mList.get(i).getFloor());
                            peopleAnsEntity.setId(respones.mList.get(i).getId());
                            peopleAnsEntity.setQid(respones.mList.get(i).getQid());
                            peopleAnsEntity.setQuesSubject(respones.mList.get(i).getQuesSubject());
                            newList.add(peopleAnsEntity);
                        }
                        replaceDB(newList);
                    }
                } else {
                    // On failure the adapter switches to LOAD_ERROR, and mPageNo and the list are
                    // left as they were.
                    mAdapter.setMoreType(QAListNewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 加载缓存数据
     */
    private void loadCache() {
        /**
         查询缓存  动态数据缓存时间为5分钟
         */
        Observable.create(new Observable.OnSubscribe<List<PeopleAnsEntity>>() {
            @Override
            public void call(Subscriber<? super List<PeopleAnsEntity>> subscriber) {
                StringBuffer buff = new StringBuffer();
                // Builds a raw where clause on the Uid column, with the placeholder bound to this
                // fragment's uid.
                buff.append(" where ").append(PeopleAnsEntityDao.Properties.Uid.columnName).append(" = ?");
                List<PeopleAnsEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getPeopleAnsEntityDao().queryRaw(buff.toString(), uid);
                subscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<PeopleAnsEntity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<PeopleAnsEntity> result) {
                boolean isExceed = result == null || result.isEmpty();
                if (!isExceed) {
                    List<QAPublishAnsEntity> cacheList = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        QAPublishAnsEntity entity = new QAPublishAnsEntity();
                        entity.setCount(result.get(i).getCount());
                        entity.setDbCreateTime(result.get(i).getDbCreateTime());
                        entity.setImage1(result.get(i).getImage1());
                        entity.setImage2(result.get(i).getImage2());
                        entity.setImage3(result.get(i).getImage3());
                        entity.setImgSize(result.get(i).getImgSize());
                        entity.setImage(result.get(i).getImage());
                        entity.setAppQuesUrl(result.get(i).getAppQuesUrl());
                        entity.setContent(result.get(i).getContent());
                        entity.setDatelineStr(result.get(i).getDatelineStr());
                        entity.setFloor(result.get(i).getFloor());
                        entity.setId(result.get(i).getId());
                        entity.setQid(result.get(i).getQid());
                        entity.setQuesSubject(result.get(i).getQuesSubject());
                        cacheList.add(entity);
                    }
                    // The first cached row's count serves as the total count for the more-loading
                    // decision.
                    onDataRead(cacheList,result.get(0).getCount());
                }
                // Short-circuits when the cache is empty, so get(0) is never reached. Otherwise
                // 300000 ms is five minutes: a row created six minutes ago gives 360000, which
                // exceeds the limit, so page 1 is refetched.
                isExceed = isExceed || (System.currentTimeMillis() - result.get(0).getDbCreateTime() > 300000L);
                return Observable.just(isExceed);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean value) {
                if (value) {
                    // 数据没取到。或者超过5分钟了,重新联网加载数据
                    getDataFromNet(1, uid);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Query or conversion errors are only logged, and no network refresh follows them.
                Log.e("QuaveLia", QAHomeFragment.class.getSimpleName() + ":" + throwable.getMessage());
            }
        });
    }

    /**
     * 解析收到的数据
     *
     * @param arList
     */
    private void onDataRead(List<QAPublishAnsEntity> arList, int totalCount) {
        // Any arrival of data, cached or remote, hides the loading indicator.
        pd.setVisibility(View.GONE);
        if (arList == null || arList.isEmpty()) {
            // An empty first page clears stale rows, for example cached ones. If the recycle view
            // has its own empty view, the method returns early and skips the more-type update and
            // the adapter refresh.
            if (mPageNo == 1 && !StringUtil.isEmpty(mList)) {
                mList.clear();
            }
            if (null != mRecycleView.getEmptyView()) {
                return;
            }
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            if (mPageNo == 1) {
                mList.clear();
            }
            mList.addAll(arList);
        }
        // For example, with a total of 25: 20 loaded items give AUTO_LOAD, and 25 give LOAD_END.
        // With a total of 8 and 5 loaded, neither branch runs and the more type stays as it was.
        if (mList.size() >= totalCount) {
            mAdapter.setMoreType(QAListNewBaseAdapter.MORE_TYPE.LOAD_END);
        } else if(totalCount > 10) {
            mAdapter.setMoreType(QAListNewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void replaceDB(final List<PeopleAnsEntity> arItems) {
        // An empty or null page leaves the previous cache untouched.
        if (arItems == null || arItems.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Clears the whole table for every user, not just this uid, and then inserts the
                // new rows in one transaction, so only the latest page-1 result stays cached. It
                // runs on a plain thread to keep database work off the main thread.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getPeopleAnsEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getPeopleAnsEntityDao().insertOrReplaceInTx(arItems);
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports analytics events each time the page becomes visible.
        SensorsEvent.cehomepeopleask(getActivity());
        SensorsEvent.namecardEvent(getActivity(),"问答");
        // onPageStart here pairs with onPageEnd in onPause, both keyed by the class's simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * The uid stored here is read back in onCreateView and initDatas, so the fragment needs these
     * arguments to be set before its view is created.
     */
    public static PeopleAnsFragment newInstance(String uid) {
        PeopleAnsFragment fragment = new PeopleAnsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Subscription mSubscriptionToTop;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the scroll-to-top subscription together with the view that it scrolls.
        FenrivoBus.getDefault().unregister(mSubscriptionToTop);
    }
}
