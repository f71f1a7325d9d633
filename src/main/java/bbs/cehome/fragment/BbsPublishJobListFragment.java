/*
 * Shows the user's published job list in a pull-to-refresh recycler view, with a local database
 * table as a short-lived cache. Creating the view reads the cached rows on a background thread and
 * shows them if they are fresh; otherwise it starts a refresh after 500 ms, and that refresh
 * fetches page 1 over the network. Every result passes through onDataRead, which fills mList and
 * sets the adapter's load-more state. A page-1 response also replaces the cached rows. Scrolling
 * near the end requests the next page, and bus events reload page 1. mList, pageIndex and
 * isLoadMore are shared by these paths, all on the main thread.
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

import androidx.fragment.app.Fragment;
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
import com.fenrivo.cehomemodel.entity.greendao.JobMyPublishListEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.job.activity.JobHirdingOneActivity;
import com.fenrivo.job.adapter.JobPublishJobListAdapter;
import com.fenrivo.job.api.JobMypublishListApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.widget.JobButtonDialog;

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

public class BbsPublishJobListFragment extends Fragment {
    private View view;
    private SharedPreferences mSp = null;
    private SpringView mSpringView;
    private FenrivoRecycleView mJobRecycleView;
    private LinearLayout mEmptyViewGroup;
    private JobPublishJobListAdapter mPublishJobListAdapter;
    /**
     * Rows shown by the adapter. Stays null when initData returns early, and the bus handler
     * checks for that.
     */
    private List<JobMyPublishListEntity> mList;
    /**
     * Set while a next-page request is pending, and also once the empty view is shown, so that
     * scrolling starts no further requests.
     */
    private boolean isLoadMore = false;
    /**
     * Last page that loaded successfully. It changes only on a successful response, so a failed
     * page-2 request leaves it at 1.
     */
    private int pageIndex = 1;
    private Subscription mSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the layout and then wires views, data and bus in that order. initData needs the
     * views found by initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.include_recycleview_normal, null);
        initView();
        initData();
        initBus();
        return view;
    }

    private void initBus() {
        // Drops the subscription from an earlier view creation so one fragment never holds two bus
        // handlers.
        if (mSubscription != null)
            FenrivoBus.getDefault().unregister(mSubscription);
        // Any value posted on this bus key except -1 reloads the first page once the list is set up.
        mSubscription = FenrivoBus.getDefault().register(Constant.JOB_REFRESH_PUBLISH_JOB, Integer.class).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer num) {
                if (num != -1 && mList != null && mPublishJobListAdapter != null) {
                    requestNetwork(1);
                }
            }
        });
    }

    private void initView() {
        mSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), true));
        mJobRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        mEmptyViewGroup = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);
    }

    private void initData() {
        mSp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Without the stored job dictionary the list is never set up: no adapter, no listeners, no
        // cache load.
        if (StringUtil.isNull(mSp.getString(Constant.JOB_DIC, ""))) {
            Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Starts before mList and the adapter exist. Its result is delivered through the
        // main-thread scheduler, so it runs only after this method has returned and created them.
        onDataLoad();
        mJobRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        if (mPublishJobListAdapter == null) mPublishJobListAdapter = new JobPublishJobListAdapter(getActivity(), mList);
        mJobRecycleView.setAdapter(mPublishJobListAdapter);
        autoPreloadData();
        initListen();
        mPublishJobListAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<JobMyPublishListEntity>() {
            @Override
            public void onItemClick(View view, int position, JobMyPublishListEntity data) {
                // Audit status 2 opens the detail screen in mode 2 for statuses 1 to 3, and does
                // nothing for other statuses. Audit status 1 shows a dialog that blocks viewing.
                // Audit status 3 opens the detail screen. Any other audit status does nothing.
                if (Integer.parseInt(data.getAuditStatus()) == 2) {
                    switch (Integer.parseInt(data.getStatus())) {
                        case 1:
                            startActivity(JobHirdingOneActivity.buildIntent(getActivity(), 2, data.getId()));
                            break;
                        case 2:
                            startActivity(JobHirdingOneActivity.buildIntent(getActivity(), 2, data.getId()));
                            break;
                        case 3:
                            startActivity(JobHirdingOneActivity.buildIntent(getActivity(), 2, data.getId()));
                            break;
                        default:
                            break;
                    }
                } else if (Integer.parseInt(data.getAuditStatus()) == 1) {
                    JobButtonDialog buttonDialog = new JobButtonDialog(getActivity(), false);
                    buttonDialog.builder()
                            .setTitle("审核中")
                            .setSubTitle("简历正在审核中，无法查看详情")
                            .show(0.8f);
                } else if (Integer.parseInt(data.getAuditStatus()) == 3) {
                    startActivity(JobHirdingOneActivity.buildIntent(getActivity(), 2, data.getId()));
                }
            }
        });
    }


    private void initListen() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    private void onDataLoad() {
        Observable.create(new Observable.OnSubscribe<List<JobMyPublishListEntity>>() {
            @Override
            public void call(Subscriber<? super List<JobMyPublishListEntity>> subscriber) {
                // Reads every cached row. The flatMap below treats the first row's creation time
                // as the age of the whole cache.
                List<JobMyPublishListEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobMyPublishListEntityDao().loadAll();
                subscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<JobMyPublishListEntity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<JobMyPublishListEntity> list) {
                boolean isEmpty = list == null || list.isEmpty();
                if (isEmpty) {
                    return Observable.just(true);
                } else {
                    // cached data older than three minutes is fetched again
                    boolean timeout = (System.currentTimeMillis() - list.get(0).getDbCreateTime()) > 180000L;
                    if (timeout) {
                        return Observable.just(true);
                    } else {
                        onDataRead(list);
                        return Observable.just(false);
                    }
                }
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isTimeOut) {
                // True means the cache was empty or stale, so the spring view is enabled and a
                // network refresh is scheduled. Otherwise the cached rows were already shown, and
                // only the pull animation is finished.
                if (isTimeOut) {
                    if (mSpringView != null)
                        mSpringView.setEnable(true);
                    refreshList();
                } else {
                    if (mSpringView != null) {
                        mSpringView.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }

    private void refreshList() {
        // Waits 500 ms on the main thread, then starts the spring view's refresh. The listener
        // from initListen answers a refresh by requesting page 1.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // The activity may have closed during the delay.
                        if (getActivity() != null && !getActivity().isFinishing())
                            mSpringView.callFresh();
                    }
                });
    }

    private void onDataRead(List<JobMyPublishListEntity> data) {
        // Page 1 replaces the list and later pages append. requestNetwork sets pageIndex before
        // calling here, so a page-1 response clears any cached rows shown earlier.
        if (pageIndex == 1)
            mList.clear();// 清空数据
        if (data != null && !data.isEmpty()) {
            mList.addAll(data);
        }

        // An empty result marks the end (LOAD_END), which stops the scroll listener from paging. A
        // non-empty result allows auto-loading again.
        if (data == null || data.isEmpty()) {
            isLoadMore = false;
            mPublishJobListAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mPublishJobListAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        // The empty view is installed only once. If it already exists, the method notifies the
        // adapter and returns. isLoadMore set to true keeps scrolling from requesting more pages.
        if (data == null || data.isEmpty()) {
            if (mJobRecycleView.getEmptyView() != null) {
                mPublishJobListAdapter.notifyDataSetChanged();
                return;
            }
            isLoadMore = true;
            mJobRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), mEmptyViewGroup, "这里还什么都没有"));
        }
        mPublishJobListAdapter.notifyDataSetChanged();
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
                if (recyclerView == null)
                    return;
                // Only AUTO_LOAD pages. After LOAD_END or LOAD_ERROR, scrolling requests nothing
                // until a page-1 reload resets the state.
                if (mPublishJobListAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Uses the last visible position, even if that row is only partly shown. With
                    // 20 rows, reaching position 6 (6 > 20 - 15) while scrolling down requests
                    // page pageIndex + 1, provided no request is pending.
                    if (lastCompletelyVisibleItemPosition > mList.size() - 15 && dy > 0 && !isLoadMore) {
                        requestNetwork(pageIndex + 1);
                        isLoadMore = true;
                    }
                }
            }
        });
    }

    private void requestNetwork(int page) {
        FenrivoRequestClient.execute(new JobMypublishListApi(page), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The response can arrive after the activity has gone. In that case nothing is
                // touched.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                // Cleared before the status is checked, so a failed request also allows the next
                // scroll to retry.
                isLoadMore = false;
                if (response.mStatus == 0) {//成功
                    pageIndex = page;
                    JobMypublishListApi.JobMypublishListApiResponse listApiResponse = (JobMypublishListApi.JobMypublishListApiResponse) response;
                    if (page == 1) {
                        // Only the first page is cached, which matches what onDataLoad reads back.
                        replaceDB(listApiResponse.mList);
                    }
                    onDataRead(listApiResponse.mList);
                } else {
                    // LOAD_ERROR halts scroll paging. pageIndex keeps its value, so a later
                    // attempt asks for the same page.
                    mPublishJobListAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    private void replaceDB(final List<JobMyPublishListEntity> detailsEntities) {
        // An empty or missing page 1 leaves the old cache in place rather than clearing it.
        if (detailsEntities == null || detailsEntities.isEmpty())
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the delete and the insert on a new thread, off the main thread. The insert
                // is a single transactional batch, but the delete runs separately before it.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobMyPublishListEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobMyPublishListEntityDao().insertInTx(detailsEntities);
            }
        }).start();
    }

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static BbsPublishJobListFragment newInstance() {
        BbsPublishJobListFragment fragment = new BbsPublishJobListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        // Sends the tracking event on every resume, including returns from the detail screen.
        SensorsEvent.cehomejobmyresumeinfo(getActivity());
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Ends the bus handler registered in initBus so posts after destruction no longer reach
        // this fragment.
        FenrivoBus.getDefault().unregister(mSubscription);
        super.onDestroy();
    }
}
