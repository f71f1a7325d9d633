/*
 * Shows one club's thread list in a pull-to-refresh recycler, first from the local database cache
 * and then from the network. onCreateView reads the club id and name arguments, wires the views
 * and listeners, and then calls loadCache, which reads this club's cached rows off the main thread
 * and shows them. A network refresh follows when the cache is empty or at least 180 seconds old.
 * requestNetwork fetches one page; onDataRead puts it into the list, and a successful page 1 is
 * written back through replaceDB. mList, mPageNo and isLoadMore are shared by scroll paging, the
 * adapter footer and the response callback.
 */
package bbs.cehome.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsClubListActivity;
import bbs.cehome.adapter.BbsClubListAdapter;
import bbs.fenrivo.api.BbsInfoApiClubList;

import fenrivo.green.dao.BbsClubListEntityDao;
import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsClubIndexEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsClubListEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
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

public class BbsClubListFragment extends Fragment{

    /**
     * Displays mList; its more-type (AUTO_LOAD, LOAD_END or LOAD_ERROR) decides whether scrolling
     * may request the next page.
     */
    private BbsClubListAdapter mAdapter;

    /**
     * Read from the "ClubId" argument; it filters the cached rows and is sent with every page
     * request.
     */
    private String mClubId;

    private String mClubName;

    /**
     * The same instance is handed to the adapter, so onDataRead changes it in place and then
     * notifies; assigning a new list after initView would leave the adapter showing the old one.
     */
    private List<BbsClubListEntity> mList;

    private FenrivoRecycleView bbsRecycleView;

    private SpringView bbsSpringView;

    private LinearLayout bbsEmptyLayout;

    /**
     * Last page loaded successfully; it changes only on success, so after page 2 loads and page 3
     * fails it stays 2 and the next attempt asks for page 3 again.
     */
    private int mPageNo = 1;

    private static final String INTENT_EXTRAL_CLUB_NAME = "ClubName";

    /**
     * Set only when the host is a BbsClubListActivity and stays null otherwise; used to hand club
     * index data to the toolbar.
     */
    private BbsClubListActivity mActivity;

    /**
     * True from the moment a next-page request is sent until its response arrives, so scroll and
     * footer together start at most one such request.
     */
    private boolean isLoadMore = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null && !getActivity().isFinishing()) {
            if (!TextUtils.isEmpty(mClubName)) {
                SensorsEvent.clubListScreenEvent(getActivity(), mClubName);
            }
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        if(context instanceof BbsClubListActivity) {
            mActivity = (BbsClubListActivity)context;
        }
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if(activity instanceof BbsClubListActivity){
                mActivity = (BbsClubListActivity)activity;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.include_recycleview_normal , null);

        mClubId = getArguments().getString("ClubId");
        mClubName = getArguments().getString(INTENT_EXTRAL_CLUB_NAME);

        bbsSpringView = (SpringView) rootView.findViewById(com.fenrivo.cehomemodel.R.id.bbs_spring_view);
        bbsRecycleView = (FenrivoRecycleView) rootView.findViewById(com.fenrivo.cehomemodel.R.id.bbs_recycle_view);
        bbsEmptyLayout = (LinearLayout) rootView.findViewById(com.fenrivo.cehomemodel.R.id.bbs_empty_layout);

        initView();
        loadCache();

        return rootView;
    }

    /**
     * mList is created only when null, so a recreated view gets an adapter over the rows already
     * loaded.
     */
    private void initView() {

        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));

        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (mList == null) {
            mList = new ArrayList<>();
        }
        mAdapter = new BbsClubListAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);

        initListener();
    }

    /**
     * Pull-to-refresh always reloads page 1; the SpringView load-more hook is left empty because
     * paging runs through the scroll listener and the adapter footer.
     */
    private void initListener() {

        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {

            }
        });

        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView , dx , dy);

                // Scroll paging runs only in AUTO_LOAD, so it stops after LOAD_END and after
                // LOAD_ERROR.
                if(bbsRecycleView == null || recyclerView == null || mAdapter.getMoreType() != FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD){
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // With 20 rows the threshold is 16, so nothing happens until the last visible
                // position reaches 17, four rows or fewer from the end.
                if (lastVisibleItemPosition <= mList.size() - 4) return;//接近底部，可以拉取数据了
                if (dy <= 0 || isLoadMore) return;//没向下滑动或已在拉取中

                // The response callback clears isLoadMore again, whatever the status.
                requestNetwork(mPageNo + 1);
                isLoadMore = true;
            }
        });

        // Footer-triggered load. Like the scroll path, it checks and sets isLoadMore.
        mAdapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                // Same guard as the scroll path, so a footer load and a scroll load can't overlap.
                if (isLoadMore) return;
                requestNetwork(mPageNo + 1);
                isLoadMore = true;
            }
        });

        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsClubListEntity>() {
            @Override
            public void onItemClick(View view, int position, BbsClubListEntity data) {

                // Rows without data are ignored; otherwise the thread is opened by its tid.
                if (data == null) {

                    return;
                }
                startActivity(ActivityRouteUtils.buildIntent(getActivity(),data.getTid()));
            }
        });
    }

    /**
     * The subscriber emits exactly one list and never completes; errors, including a failed query,
     * are only logged and leave the list empty.
     */
    private void loadCache() {

        //异步读数据库
        Observable.create(new Observable.OnSubscribe<List<BbsClubListEntity>>() {

            @Override
            public void call(Subscriber<? super List<BbsClubListEntity>> subscriber) {

                // The club id is bound as a query parameter rather than joined into the SQL.
                StringBuffer where = new StringBuffer().append(" where ").append(BbsClubListEntityDao.Properties.ClubId.columnName).append(" = ?");

                List<BbsClubListEntity> entityList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsClubListEntityDao()
                        .queryRaw(where.toString(), mClubId);
                subscriber.onNext(entityList);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<BbsClubListEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<BbsClubListEntity> bbsClubListEntities) {

                        // Freshness is judged by the first cached row: created 200000 ms ago gives
                        // 200000 >= 180000, so a refresh starts; created 60000 ms ago only ends
                        // the refresh indicator.
                        boolean isEmpty = bbsClubListEntities == null || bbsClubListEntities.isEmpty();
                        if (!isEmpty) {

                            // Cached rows are shown at once, and the total stored with the first
                            // row sets the paging state.
                            onDataRead(bbsClubListEntities, bbsClubListEntities.get(0).getTotal());
                        }

                        boolean isRefresh = isEmpty || System.currentTimeMillis() - bbsClubListEntities.get(0).getDbCreateTime() >= 180000L;
                        return Observable.just(isRefresh);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if(aBoolean.booleanValue()){
                            refreshList();
                        }else {
                            stopRefreshList();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("QuaveLia", "the page of BbsClubListFragment load data error:" + throwable.getMessage());
                    }
                });
    }

    /**
     * 充当刷新列表的触发点
     */
    private void refreshList() {
        // After a 200 ms timer on the main thread, SpringView is asked to start its refresh.
        if (bbsSpringView != null) {
            Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    bbsSpringView.callFresh();
                }
            });
        }
    }

    /**
     * 充当停止刷新的触发地点
     */
    private void stopRefreshList() {
        // Ends the refresh animation, both after a network response and when the cache is fresh
        // enough.
        if (bbsSpringView != null) {
            bbsSpringView.onFinishFreshAndLoad();
        }
    }

    /**
     * An empty page leaves mList as it is and attaches the empty view only once. Otherwise page 1
     * replaces the rows and later pages append. requestNetwork sets mPageNo before calling here,
     * so a page-1 refresh clears the old rows. Example: total 45, two pages of 20 give 40 < 45, so
     * AUTO_LOAD; a third page of 5 gives 45, so LOAD_END.
     */
    private void onDataRead(List<BbsClubListEntity> dtoList, int totalSize) {

        if (dtoList == null || dtoList.isEmpty()) {

            if (bbsRecycleView.getEmptyView() == null) {
                bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout));
            }
        } else {
            if (mPageNo == 1) {
                mList.clear();
            }
            mList.addAll(dtoList);
        }

        if (mList.size() >= totalSize) {//全部装载完毕
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void requestNetwork(final int pageNo) {

        // Callbacks that arrive after the activity is gone or finishing are dropped before any
        // state changes.
        FenrivoRequestClient.execute(new BbsInfoApiClubList(mClubId, pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }

                isLoadMore = false;

                // A status of 0 means success and the response is cast to the club-list type; any
                // other status is a failure.
                if (response.mStatus == 0) {

                    BbsInfoApiClubList.BbsInfoApiClubListReponse reponse = (BbsInfoApiClubList.BbsInfoApiClubListReponse) response;
                    mPageNo = pageNo;

                    // Club index data goes to the toolbar only when the response has some and the
                    // local index table is still empty; once replaceDB has stored them, later
                    // responses skip this.
                    if (!reponse.mClubIndexList.isEmpty()) {

                        List<BbsClubIndexEntity> clubIndexList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin()
                                .getBbsClubIndexEntityDao().loadAll();
                        if (clubIndexList.isEmpty()) {

                            mActivity.notifyToolbar(reponse.mClubIndexList);
                        }
                    }

                    onDataRead(reponse.mClubList, reponse.mTotal);
                    // Only page 1 is persisted, so the cache never holds more than the first page.
                    if (pageNo == 1) {
                        replaceDB(reponse.mClubList, reponse.mClubIndexList);
                    }

                } else {

                    // LOAD_ERROR halts scroll paging, and the server message is shown as a toast.
                    mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                stopRefreshList();
            }
        });
    }

    /**
     * The index table is replaced on the calling thread; this club's rows are replaced on a new
     * thread, deleting the old rows before inserting the new ones. An empty page returns early and
     * keeps the old cache.
     */
    private void replaceDB(final List<BbsClubListEntity> dtoList, final List<BbsClubIndexEntity> indexEntities) {

        if (indexEntities != null && !indexEntities.isEmpty()) {

            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsClubIndexEntityDao().deleteAll();
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsClubIndexEntityDao().insertInTx(indexEntities);
        }

        if (dtoList == null || dtoList.isEmpty()) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                StringBuffer where = new StringBuffer().append(" where ").append(BbsClubListEntityDao.Properties.ClubId.columnName).append(" = ? ");

                List<BbsClubListEntity> deleteList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsClubListEntityDao()
                        .queryRaw(where.toString(), mClubId);
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsClubListEntityDao().deleteInTx(deleteList);
                //数据装载进数据库
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsClubListEntityDao().insertInTx(dtoList);
            }
        }).start();

    }

    /**
     * Always create the fragment here so the "ClubId" and club-name arguments that onCreateView
     * reads are present.
     */
    public static BbsClubListFragment newInstants(String clubId, String clubName) {

        BbsClubListFragment fragment = new BbsClubListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("ClubId", clubId);
        bundle.putString(INTENT_EXTRAL_CLUB_NAME, clubName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause form one analytics session per visible period.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }
}
