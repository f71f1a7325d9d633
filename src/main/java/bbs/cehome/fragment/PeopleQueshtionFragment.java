/*
 * Shows a paged list of questions for the user whose uid comes in the fragment arguments. On view
 * creation it reads that uid's cached rows from a greenDAO table on a new thread and shows them,
 * fetching page 1 again if the cache is empty or older than 300 seconds; initDatas also requests
 * page 1 on its own. Each network or cache result goes through onDataRead, which fills the shared
 * mList and sets the adapter's load-more mode. Page 1 from the network is copied into
 * PeopleQuesEntity rows that replace the table's contents, and scrolling near the end requests the
 * next page.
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
import fenrivo.green.dao.PeopleQuesEntityDao;
import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.cehomemodel.adapter.QaListBaseAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.PeopleQuesEntity;
import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAHomeActivity;
import com.calvofen.adapter.QAPublishQueAdapter;
import com.calvofen.api.QAApiQua;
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

public class PeopleQueshtionFragment extends Fragment {

    /**
     * Besides rendering mList, the adapter holds the load-more mode that the scroll listener
     * checks before asking for another page.
     */
    private QAPublishQueAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so onDataRead changes it in place and then
     * calls notifyDataSetChanged; giving this field a new list would detach it from what the
     * adapter shows.
     */
    private List<QaClassListEnity> mList;
    private FenrivoRecycleView mRecycleView;
    /**
     * The last page that loaded successfully; it changes only on status 0, so after a failed
     * next-page request the following scroll asks for the same page again.
     */
    private int mPageNo = 1;
    private Subscription mSubscriptionToTop;
    /**
     * True while a next-page request is in flight, which stops each scroll event from sending
     * another request; it is cleared when the response callback runs with a live activity.
     */
    private boolean isLoadMore = false;
    private View view;
    private TextView tv_empty;
    private ProgressBar pd;
    private String uid;
    /**
     * Page 1 converted into database rows, rebuilt on each successful page-1 response before being
     * handed to replaceDB.
     */
    private List<PeopleQuesEntity> newlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_people_relied, container, false);
        initViews();
        // uid has to be set before loadCache, whose query binds it as the where parameter.
        uid = getArguments().getString("uid");
        // loadCache runs first, but its result is observed on the main thread, so it is handled
        // only after this method returns, when initDatas has already created mList and mAdapter.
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
        uid = getArguments().getString("uid");
        // This page-1 request goes out whether or not the cache is fresh, so a stale cache can
        // lead to two page-1 requests.
        getDataFromNet(1, uid);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        newlist=new ArrayList<>();
        mAdapter = new QAPublishQueAdapter(getActivity(), mList);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mRecycleView == null || recyclerView == null) {
                    return;
                }

                if (dy < 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    //上滑
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    manager.findFirstVisibleItemPosition();
                }

                // AUTO_LOAD is set by onDataRead only when the total count is above 10 and the
                // list is still shorter than it.
                if (mAdapter.getMoreType() == QaListBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisiblePosition = manager.findLastVisibleItemPosition();
                    // With 20 loaded items the request fires once the last visible position is 16
                    // or more while scrolling down (dy > 0) and no request is pending.
                    if (lastVisiblePosition > mList.size() - 5 && dy > 0 && !isLoadMore) { //如果滚动到倒数第5个
                        getDataFromNet(mPageNo + 1, uid);
                        isLoadMore = true;
                    }
                }

            }
        });
        mAdapter.setMoreListener(new QaListBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {

            }
        });
        mAdapter.setOnItemClickListener(new QaListBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object item, int adapterPosition) {
                // mList holds only QaClassListEnity, so the item can be cast and its app URL and
                // user name passed to the detail page.
                QaClassListEnity qaList = (QaClassListEnity) item;
                startActivity(QADetailWebViewActivity.buildIntent(getActivity(), qaList.getAppUrl(), qaList.getUserName()));
            }
        });
        // Any String posted on this bus tag scrolls the list back to the top; the subscription is
        // released in onDestroyView.
        mSubscriptionToTop = FenrivoBus.getDefault().register("pepple_thread_two_top", String.class)
                .subscribe(s -> mRecycleView.scrollToPosition(0));
    }

    private void getDataFromNet(int pageNo, String uid) {
        FenrivoRequestClient.execute(new QAApiQua(uid, pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse ret) {
                // The response can arrive after the host activity is gone, so it returns before
                // touching views or showing a toast.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Cleared before the status check so that both success and failure allow a later
                // load-more attempt.
                isLoadMore = false;
                if (ret.mStatus == 0) {
                    QAApiQua.QAApiQueApiRespones response = (QAApiQua.QAApiQueApiRespones) ret;
                    // Set before onDataRead, which decides between replacing and appending by
                    // whether mPageNo is 1.
                    mPageNo = pageNo;
                    onDataRead(response.mList, response.mCount);
                    // Only page 1 is cached; each item is copied field by field into a database
                    // entity, including its count, which loadCache later reads as the total.
                    if (mPageNo == 1) {
                        newlist = new ArrayList<>();
                        for (int i = 0; i < response.mList.size(); i++) {
                            PeopleQuesEntity queEntity = new PeopleQuesEntity();
                            queEntity.setCount(response.mList.get(i).getCount());
                            queEntity.setViews(response.mList.get(i).getViews());
                            queEntity.setAllowTel(response.mList.get(i).getAllowTel());
                            queEntity.setAppUrl(response.mList.get(i).getAppUrl());
                            queEntity.setAvater(response.mList.get(i).getAvater());
                            queEntity.setDateLineStr(response.mList.get(i).getDateLineStr());
                            queEntity.setDbCreateTime(response.mList.get(i).getDbCreateTime());
                            queEntity.setImage1(response.mList.get(i).getImage1());
                            queEntity.setImage2(response.mList.get(i).getImage2());
                            queEntity.setImage3(response.mList.get(i).getImage3());
                            queEntity.setImgSize(response.mList.get(i).getImgSize());
                            queEntity.setIsSolve(response.mList.get(i).getIsSolve());
                            queEntity.setIsVideo(response.mList.get(i).getIsVideo());
                            queEntity.setQDesc(response.mList.get(i).getQDesc());
                            queEntity.setQId(response.mList.get(i).getQId());
                            queEntity.setQtitle(response.mList.get(i).getQtitle());
                            queEntity.setQTypeName(response.mList.get(i).getQTypeName());
                            queEntity.setReplies(response.mList.get(i).getReplies());
                            queEntity.setTypeList(response.mList.get(i).getTypeList());
                            queEntity.setQTypeId(response.mList.get(i).getQTypeId());
                            queEntity.setUid(response.mList.get(i).getUid());
                            queEntity.setUserName(response.mList.get(i).getUserName());
                            newlist.add(queEntity);
                        }
                        // replaceDB empties the whole table before inserting, so afterwards it
                        // holds only this page for this uid.
                        replaceDB(newlist);
                    }
                } else {
                    // On failure the adapter shows its load-error state and the server's message
                    // is shown in a toast.
                    mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), ret.mMsg, Toast.LENGTH_SHORT).show();
                }
                // When hosted by QAHomeActivity, its refresh indicator is stopped after both
                // success and failure.
                if (getActivity() instanceof QAHomeActivity) {
                    ((QAHomeActivity) getActivity()).stopRefresh();
                }
            }
        });
    }

    private void loadCache() {

        Observable.create(new Observable.OnSubscribe<List<PeopleQuesEntity>>() {
            @Override
            public void call(Subscriber<? super List<PeopleQuesEntity>> subscriber) {
                // Builds a raw clause of the form " where <uid column> = ?" so that uid is bound
                // as a parameter instead of being joined into the SQL.
                StringBuffer queryAllstrbCondition = new StringBuffer().append(" where ").append(PeopleQuesEntityDao.Properties.Uid.columnName).append(" = ?");
                List<PeopleQuesEntity> quesEntities = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().
                        getPeopleQuesEntityDao().queryRaw(queryAllstrbCondition.toString(), uid);
                subscriber.onNext(quesEntities);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<PeopleQuesEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<PeopleQuesEntity> queEntities) {
                        // A null or empty query result counts as no cache: nothing is shown and a
                        // fresh page 1 is requested.
                        boolean isEmpty = queEntities == null || queEntities.isEmpty();
                        if (!isEmpty) {
                            List<QaClassListEnity> cacheList = new ArrayList<>();
                            for (int i = 0; i < queEntities.size(); i++) {
                                QaClassListEnity queEntity = new QaClassListEnity();
                                queEntity.setCount(queEntities.get(i).getCount());
                                queEntity.setViews(queEntities.get(i).getViews());
                                queEntity.setAllowTel(queEntities.get(i).getAllowTel());
                                queEntity.setAppUrl(queEntities.get(i).getAppUrl());
                                queEntity.setAvater(queEntities.get(i).getAvater());
                                queEntity.setDateLineStr(queEntities.get(i).getDateLineStr());
                                queEntity.setDbCreateTime(queEntities.get(i).getDbCreateTime());
                                queEntity.setImage1(queEntities.get(i).getImage1());
                                queEntity.setImage2(queEntities.get(i).getImage2());
                                queEntity.setImage3(queEntities.get(i).getImage3());
                                queEntity.setImgSize(queEntities.get(i).getImgSize());
                                queEntity.setIsSolve(queEntities.get(i).getIsSolve());
                                queEntity.setIsVideo(queEntities.get(i).getIsVideo());
                                queEntity.setQDesc(queEntities.get(i).getQDesc());
                                queEntity.setQId(queEntities.get(i).getQId());
                                queEntity.setQtitle(queEntities.get(i).getQtitle());
                                queEntity.setQTypeName(queEntities.get(i).getQTypeName());
                                queEntity.setReplies(queEntities.get(i).getReplies());
                                queEntity.setTypeList(queEntities.get(i).getTypeList());
                                queEntity.setUid(queEntities.get(i).getUid());
                                queEntity.setUserName(queEntities.get(i).getUserName());
                                queEntity.setQTypeId(queEntities.get(i).getQTypeId());
                                cacheList.add(queEntity);
                            }
                            // The total passed on is the count stored on the first cached row,
                            // which came from the page-1 response that was saved.
                            onDataRead(cacheList, queEntities.get(0).getCount());
                        }
                        // Cache older than 300000 ms (300 s) is stale; a row saved 360000 ms ago
                        // gives true. When isEmpty is true the check stops there, so get(0) is
                        // never reached on an empty list.
                        boolean isTimeout = isEmpty || (System.currentTimeMillis() - queEntities.get(0).getDbCreateTime()) > 300000;
                        return Observable.just(isTimeout);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isTimeout) {
                        if (isTimeout) {    //缓存为空或已超过300秒，重新拉取最新的数据
                            getDataFromNet(1, uid);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the query or the mapping end here and are only logged, so
                        // the fragment then relies on the page-1 request from initDatas.
                        Log.e("QuaveLia", QAHomeFragment.class.getSimpleName() + ":" + throwable.getMessage());
                    }
                });


    }

    /**
     * Page 1 replaces the list and later pages append; an empty page 1 clears the list and may
     * show tv_empty. The progress bar is hidden on every call, whether the data came from cache or
     * network.
     */
    private void onDataRead(List<QaClassListEnity> qaList, int count) {
        pd.setVisibility(View.GONE);
        if (qaList != null && !qaList.isEmpty()) {
            if (mPageNo == 1) {
                mList.clear();
            }
            mList.addAll(qaList);
        } else {
            if (mPageNo == 1 && !StringUtil.isEmpty(mList)) {
                mList.clear();
            }
            // When the recycle view has its own empty view, the method returns here, which also
            // skips the mode update and notifyDataSetChanged below.
            if (mRecycleView.getEmptyView() != null) {
                return;
            }
            tv_empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        }

        // For example, with count 25, 20 loaded items give AUTO_LOAD and 25 give LOAD_END; with
        // count 8 and 5 items neither branch runs and the previous mode stays.
        if (mList.size() >= count) {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_END);
        } else if (count > 10) {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 更新数据库，直接替换掉原有的数据
     */
    private void replaceDB(final List<PeopleQuesEntity> questions) {
        // An empty or null page returns here, leaving the existing cache untouched.
        if (questions == null || questions.isEmpty()) {
            return;
        }
        // The write runs on a plain thread with no callback, so a cache read that starts at the
        // same time may see the table before or after the replace.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getPeopleQuesEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getPeopleQuesEntityDao().insertOrReplaceInTx(questions);
            }
        }).start();
    }

    /**
     * The uid is stored in the arguments bundle, where onCreateView and initDatas read it back, so
     * the fragment expects to be built through this method.
     */
    public static PeopleQueshtionFragment newInstance(String uid) {
        PeopleQueshtionFragment fragment = new PeopleQueshtionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics events are sent on every resume, not only the first one.
        SensorsEvent.cehomepeopleques(getActivity());
        SensorsEvent.namecardEvent(getActivity(), "提问");
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing started in onResume under the same class-name key.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus subscription from initDatas is released together with the view, so later
        // top-scroll events no longer reach this fragment's list.
        FenrivoBus.getDefault().unregister(mSubscriptionToTop);
    }
}
