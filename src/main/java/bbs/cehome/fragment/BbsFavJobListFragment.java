/*
 * Shows the user's favourited jobs in a pull-to-refresh list, using a local DAO table as a cache
 * of the first page. When the view is created, the cached rows are read off the main thread. If
 * the cache is empty or older than three minutes, a refresh starts after a short delay; otherwise
 * the cached rows are shown. requestNetwork fetches pages, writes page 1 back to the cache and
 * passes each page to onDataRead. onDataRead merges the page into mList, which the adapter shares,
 * and sets the footer state that the scroll listener uses to fetch the next page. Taps are routed
 * by audit and status codes, and a long press cancels the favourite.
 */
package bbs.cehome.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobFavFindJobListEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.job.activity.JobFavWorkDetailActivity;
import com.fenrivo.job.adapter.JobFavJobListAdapter;
import com.fenrivo.job.api.JobCancelFavApi;
import com.fenrivo.job.api.JobGetFavJobListApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.widget.JobButtonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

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

public class BbsFavJobListFragment extends Fragment {
    private View view;

    private FenrivoRecycleView mJobRecycleView;
    private SpringView mSpringView;
    private LinearLayout mEmptyViewGroup;
    private SharedPreferences mSp = null;
    /**
     * The same list object is given to the adapter, so every change is made in place and followed
     * by a notify call.
     */
    private List<JobFavFindJobListEntity> mList;
    private JobFavJobListAdapter mJobFavJobListAdapter;
    private Subscription mSubscription;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * When true, scroll-triggered page loads are blocked. It is set when a page request is sent
     * and cleared when any response arrives. It is set again after a failed request or an empty
     * result, so auto-loading stays off until a later request succeeds.
     */
    private boolean isLoadMore = false;
    /**
     * Last page number that loaded successfully; onDataRead clears the list only while this is 1.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.include_recycleview_normal, null);
        // initView must run first because initData uses the spring view, recycler view and
        // empty-view container it finds.
        initView();
        initData();
        return view;

    }

    private void initView() {
        mSpringView = view.findViewById(R.id.bbs_spring_view);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), true));
        mJobRecycleView = view.findViewById(R.id.bbs_recycle_view);
        mEmptyViewGroup = view.findViewById(R.id.bbs_empty_layout);
    }

    private void initData() {
        mSp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The cache read is asynchronous and its result is delivered on the main thread, so it
        // cannot arrive before initData returns; by then mList and the adapter below already
        // exist.
        onDataLoad();
        mList = new ArrayList<>();
        mJobFavJobListAdapter = new JobFavJobListAdapter(getActivity(),mList);
        mJobRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mJobRecycleView.setAdapter(mJobFavJobListAdapter);

        autoPreloadData();

        initListen();

        initCollectionBus();

        mJobFavJobListAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<JobFavFindJobListEntity>() {
            @Override
            public void onItemClick(View itemView, int position, JobFavFindJobListEntity item) {
                if(item == null) return;
                // Audit and status codes are numeric strings; Integer.parseInt throws on anything
                // else.
                if(Integer.parseInt(item.getAuditStatus()) == 2){
                    // Status 1 opens the detail screen for the tapped row's id, 2 and 3 show an
                    // explanatory dialog, and any other status does nothing.
                    switch (Integer.parseInt(item.getStatus())){
                        case 1:
                            startActivity(JobFavWorkDetailActivity.buildIntent(getActivity(),mList.get(position).getId()));
                            break;
                        case 2:
                            new JobButtonDialog(getActivity(),false).builder().setTitle("\u5df2\u627e\u5230\u53f8\u673a").setSubTitle("\u5df2\u627e\u5230\u5408\u9002\u53f8\u673a\uff0c\u65e0\u6cd5\u67e5\u770b\u8be6\u60c5").show(0.8f);
                            break;
                        case 3:
                            new JobButtonDialog(getActivity(),false).builder().setTitle("\u5173\u95ed\u62db\u8058").setSubTitle("\u62db\u8058\u4fe1\u606f\u5df2\u5173\u95ed\uff0c\u65e0\u6cd5\u67e5\u770b\u8be6\u60c5").show(0.8f);
                            break;
                    }
                }else if(Integer.parseInt(item.getAuditStatus()) == 1){
                    new JobButtonDialog(getActivity(),false).builder().setTitle("\u5ba1\u6838\u4e2d").setSubTitle("\u7b80\u5386\u6b63\u5728\u5ba1\u6838\u4e2d\uff0c\u65e0\u6cd5\u67e5\u770b\u8be6\u60c5").show(0.8f);
                }else if(Integer.parseInt(item.getAuditStatus()) == 3){
                    new JobButtonDialog(getActivity(),false).builder().setSubTitle("\u7b80\u5386\u5ba1\u6838\u672a\u901a\u8fc7\uff0c\u65e0\u6cd5\u67e5\u770b\u8be6\u60c5").show(0.8f);
                }
            }
        });

        mJobFavJobListAdapter.setOnItemLongClickListener(new FenrivoRecycleViewBaseAdapter.OnItemLongClickListener<JobFavFindJobListEntity>() {
            @Override
            public void onItemLongClick(View itemView, int position, final JobFavFindJobListEntity item) {
                FenrivoRequestClient.execute(new JobCancelFavApi(item.getId(), 1), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                        if (fenrivoBasicResponse.mStatus == 0) {
                            T.showCenterToast(getActivity(), getString(R.string.job_canclecollection), "", 0);
                            // The whole cached table is emptied, not just this row, so the next
                            // onDataLoad finds no cache and refreshes from the server.
                            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFavFindJobListEntityDao().deleteAll();
                            // Removes the long-clicked item itself, after the server confirmed
                            // the cancel.
                            mList.remove(item);
                            mJobFavJobListAdapter.notifyDataSetChanged();
                        } else {
                            T.showCenterToast(getActivity(), fenrivoBasicResponse.mMsg, "", 0);
                        }
                    }
                });
            }
        });
    }

    private void initCollectionBus() {
        // The subscription is kept so onDestroy can unregister it; any value except -1 reloads
        // page 1.
        mSubscription = FenrivoBus.getDefault().register(Constant.JOB_WOEK_COLLECTION, Integer.class).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer != -1) {
                    requestNetwork(1);
                }

            }
        });
    }

    private void initListen() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down reloads page 1, which also rewrites the cache.
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    private void onDataLoad() {
        Observable.create(new Observable.OnSubscribe<List<JobFavFindJobListEntity>>() {
            @Override
            public void call(Subscriber<? super List<JobFavFindJobListEntity>> subscriber) {
                // loadAll runs on a new thread and emits one list; no completion is signalled.
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFavFindJobListEntityDao().loadAll());
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<JobFavFindJobListEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<JobFavFindJobListEntity> list) {
                        boolean isRefresh = false;

                        if (list == null || list.isEmpty()) {

                            return Observable.just(true);
                        } else if (System.currentTimeMillis() - list.get(0).getDbCreateTime() > 3 * 60 * 1000) {

                            return Observable.just(true);
                        }
                        // pageIndex is still 1 here, so onDataRead replaces the list contents with
                        // the cached rows.
                        onDataRead(list);
                        return Observable.just(isRefresh);
                    }
                }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isRefresh) {
                        if (isRefresh) {
                            // The spring view is enabled before callFresh, which fires onRefresh
                            // and so requestNetwork(1).
                            mSpringView.setEnable(true);
                            refreshList();
                        } else {
                            // Cached data is already shown, so only the refresh and load
                            // indicators are finished.
                            mSpringView.onFinishFreshAndLoad();
                        }
                    }
                });
    }

    /*延迟后进行刷新*/
    private void refreshList() {
        // Waits 500 ms on the main thread. The activity check skips the refresh if the screen went
        // away during the delay.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                mSpringView.callFresh();
            }
        });
    }

    /*读取数据后展示*/
    private void onDataRead(final List<JobFavFindJobListEntity> requestList) {
        // A non-empty page replaces the list on page 1 and is appended on later pages.
        if (requestList != null && !requestList.isEmpty()) {
            //只有在加载第一页时，清空List数据
            if (pageIndex == 1) {
                mList.clear();
            }
            mList.addAll(requestList);
        }

        // Covers the case where the adapter is not yet set up when data arrives.
        if (mJobFavJobListAdapter == null) {
            mJobFavJobListAdapter = new JobFavJobListAdapter(getActivity(),mList);
            mJobRecycleView.setAdapter(mJobFavJobListAdapter);
        }

        // The total comes from the first row of the page. For example, with totalRecord 25, two
        // pages of 10 give a size of 20, so the footer stays AUTO_LOAD; a third page of 5 reaches
        // 25, so it becomes LOAD_END.
        if (requestList == null || requestList.isEmpty() || mList.size() >= requestList.get(0).getTotalRecord()) {
            mJobFavJobListAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mJobFavJobListAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }

        // An empty page ends paging and installs the empty view, unless one is already visible.
        if (requestList == null || requestList.isEmpty()) {
            //只有在加载第一页时，清空List数据
            if (pageIndex == 1) {
                mList.clear();
            }

            if(mJobRecycleView.getEmptyView()!= null && mJobRecycleView.getEmptyView().getVisibility() == View.VISIBLE){
                // Returning here also skips the notify call below.
                return;
            }
            isLoadMore = true;
            // Blocks auto-loading while the empty view is shown. The stored JOB_DIC value, or ""
            // if unset, is passed to the empty view builder.
            mJobRecycleView.setEmptyView(EmptyViewUtils.addFavEmtpyView(getActivity(), mEmptyViewGroup, "\u8d76\u5feb\u53bb\u5bfb\u627e\u5408\u9002\u7684\u804c\u4f4d\u5427>",1,mSp.getString(Constant.JOB_DIC,"")));
        }
        mJobFavJobListAdapter.notifyDataSetChanged();

    }

    private void autoPreloadData() {
        mJobRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView == null) return;

                // Only the AUTO_LOAD footer state allows fetching the next page.
                if (mJobFavJobListAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // For example, with 20 items this fires once the last visible index reaches 17
                    // while scrolling down and no load is pending.
                    if (lastVisibleItem > (mList.size() - 4) && dy > 0 && (!isLoadMore)) {
                        // Asks for the page after the last successful one; pageIndex only advances
                        // when the response succeeds, so a failed page is requested again later.
                        requestNetwork(pageIndex + 1);
                        isLoadMore = true;
                    }
                }
            }
        });
    }

    private void requestNetwork(final int pageNo) {

        FenrivoRequestClient.execute(new JobGetFavJobListApi(pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                //如果碎片活动被销毁，不处理返回逻辑
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Any response ends the pending load, whether it succeeded or not.
                isLoadMore = false;
                if (response.mStatus == 0) {
                    // Recorded before onDataRead so that only page 1 clears the list.
                    pageIndex = pageNo;
                    JobGetFavJobListApi.JobGetFavJobListListResponse homeTopListResponse = (JobGetFavJobListApi.JobGetFavJobListListResponse) response;
                    // Only page 1 is written to the cache, so the cache never holds later pages.
                    if (pageNo == 1) {
                        replaceDB(homeTopListResponse.mList);
                    }
                    onDataRead(homeTopListResponse.mList);
                } else {
                    // A failure shows the error footer and blocks scroll loading; a
                    // pull-to-refresh or bus event is needed to load again.
                    isLoadMore = true;
                    mJobFavJobListAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Stops both indicators whatever the outcome.
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }


    private void replaceDB(final List<JobFavFindJobListEntity> list) {
        // Runs on its own thread and is not awaited. Delete then insert leaves the table holding
        // exactly this list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFavFindJobListEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFavFindJobListEntityDao().insertInTx(list);
            }
        }).start();
    }

    public static BbsFavJobListFragment newInstance() {
        // Arguments are empty; the fragment needs no parameters.
        BbsFavJobListFragment fragment = new BbsFavJobListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // Records the analytics event for this screen each time it resumes.
        SensorsEvent.cehomejobmycollectionwork(getActivity());
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep calling requestNetwork after the fragment is destroyed.
        FenrivoBus.getDefault().unregister(mSubscription);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the two overrides below only pass lifecycle and visibility changes on to the
        // analytics tracking helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
