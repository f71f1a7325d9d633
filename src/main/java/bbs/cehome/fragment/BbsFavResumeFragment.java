/*
 * Shows the user's favorited driver resumes in a pull-to-refresh, auto-paging list and lets a long
 * press cancel a favorite. On creation it first reads a cached copy from the local database and
 * shows it if it is under three minutes old, otherwise it triggers a network refresh. Page
 * requests go through requestNetwork, whose callback feeds onDataRead; page 1 results also replace
 * the database cache. The fields mList, pageIndex and isLoadMore are shared between the scroll
 * listener, the network callback and the long-press handler, all on the main thread. A bus message
 * carrying a resume id also forces a reload of page 1.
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
import com.fenrivo.cehomemodel.entity.greendao.JobFavResumeEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.job.activity.JobResumeDetailActivity;
import com.fenrivo.job.adapter.JobFavResumeAdapter;
import com.fenrivo.job.api.JobCancelFavApi;
import com.fenrivo.job.api.JobGetFavResumeList;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.widget.JobButtonDialog;
import com.google.gson.Gson;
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

/**
 * 功能描述：展示收藏的数据，以及删除收藏的数据
 */

public class BbsFavResumeFragment extends Fragment {

    private View view;
    /**
     * Factory that attaches an empty argument Bundle; no arguments are read back anywhere in this
     * class.
     */
    public static BbsFavResumeFragment newInstance(){
        BbsFavResumeFragment fragment = new BbsFavResumeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    private SpringView mSpringView;
    private FenrivoRecycleView mJobRecycleView;
    private LinearLayout mEmptyViewGroup;
    /**
     * Backing list handed to the adapter by reference, so every add, remove or clear here must be
     * followed by a notify call.
     */
    private List<JobFavResumeEntity> mList;
    private JobFavResumeAdapter mJobFavResumeAdapter;
    /**
     * Complaint entries taken from the cached job dictionary; stays an empty list if the
     * dictionary is missing.
     */
    private List<JobGetAllJobDictionariesBean.COMPLAINTBean> report_list = new ArrayList<>();
    private SharedPreferences mSp = null;
    /**
     * In-flight guard for paging: set when a next-page request starts, cleared in each network
     * callback, so scrolling cannot fire duplicate requests.
     */
    private boolean isLoadMore = false;
    /**
     * Last page number that loaded successfully; it only advances inside a successful response, so
     * a failed page can be retried with the same number.
     */
    private int pageIndex = 1;

    private Subscription mSubscription;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from XML are not applied.
        // initView must run before initData because initData uses the found views.
        view = inflater.inflate(R.layout.include_recycleview_normal,null);

        initView();
        initData();
        return view;
    }
    private void initView() {
        // findView
        mSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), true));
        mJobRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        mEmptyViewGroup = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);
    }
    /**
     * If the cached job dictionary is absent the method toasts and returns early, leaving the
     * adapter, listeners and bus subscription unset, so the list stays empty.
     */
    private void initData() {
        mSp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Gson gson_dic = new Gson();
        //读取缓存的职位字典
        String strDic = mSp.getString(Constant.JOB_DIC, "");
        if (StringUtil.isNull(strDic)) {
            Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        JobGetAllJobDictionariesBean mEntity = gson_dic.fromJson(strDic, JobGetAllJobDictionariesBean.class);
        report_list = mEntity.getCOMPLAINT();
        // 数据库 读取， 写入
        onDataLoad();

        mJobRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mJobFavResumeAdapter = new JobFavResumeAdapter(getActivity(),mList);
        mJobRecycleView.setAdapter(mJobFavResumeAdapter);
        autoPreloadData();
        initListen();
        initCollectionBus();
        mJobFavResumeAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<JobFavResumeEntity>() {
            @Override
            public void onItemClick(View view, int position, JobFavResumeEntity data) {
                // 简历状态为1或4时按审核状态处理：1审核中，2可查看详情，3审核未通过
                if (Integer.parseInt(data.getStatus()) == 1 || Integer.parseInt(data.getStatus()) == 4) {
                    int id_status = Integer.parseInt(data.getAuditStatus());
                    switch (id_status) {
                        // Audit status 0 does nothing; only 2 opens the detail screen.
                        case 0:
                            break;
                        case 1:
                            JobButtonDialog dialog = new JobButtonDialog(getActivity(), false).builder();
                            dialog.setTitle("审核中")
                                    .setSubTitle("简历正在审核中，无法查看详情")
                                    .show(0.8f);
                            break;
                        case 2:
                            startActivity(JobResumeDetailActivity.buildIntent(getActivity(), Integer.parseInt(mList.get(position).getId())));
                            break;
                        case 3:
                            JobButtonDialog dialogYes = new JobButtonDialog(getActivity(), false).builder();
                            dialogYes.setTitle("审核未通过")
                                    .setSubTitle("简历审核未通过，无法查看详情")
                                    .show(0.8f);
                            break;
                    }
                } else if (Integer.parseInt(data.getStatus()) == 2) {
                    JobButtonDialog dialogYes = new JobButtonDialog(getActivity(), false).builder();
                    dialogYes.setTitle("已找到工作")
                            .setSubTitle("司机已找到工作，无法查看详情")
                            .show(0.8f);
                } else if (Integer.parseInt(data.getStatus()) == 3) {
                    JobButtonDialog dialogYes = new JobButtonDialog(getActivity(), false).builder();
                    dialogYes.setTitle("简历已关闭")
                            .setSubTitle("司机已关闭简历，无法查看详情")
                            .show(0.8f);
                }
            }
        });
        mJobFavResumeAdapter.setOnItemLongClickListener(new FenrivoRecycleViewBaseAdapter.OnItemLongClickListener<JobFavResumeEntity>() {
            @Override
            public void onItemLongClick(View view, final int position, final JobFavResumeEntity data) {
                // Cancels the favorite on the server with the item's id and type 2; the list is
                // only changed after the server returns status 0.
                FenrivoRequestClient.execute(new JobCancelFavApi(Integer.parseInt(data.getId()),2), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse basicResponse) {
                        if (basicResponse.mStatus == 0) {

                            com.fenrivo.cehomemodel.utils.T.showCenterToast(getActivity(), getString(R.string.job_canclecollection), "", Toast.LENGTH_SHORT);
                            // Empties the whole cached favorites table, not just this row, so the
                            // next onDataLoad finds it empty and refreshes from the network.
                            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFavResumeEntityDao().deleteAll();
                            // Removes the long-clicked item itself, after the server confirmed
                            // the cancel.
                            mList.remove(data);
                            mJobFavResumeAdapter.notifyDataSetChanged();
                        } else {
                            com.fenrivo.cehomemodel.utils.T.showCenterToast(getActivity(), basicResponse.mMsg, "", Toast.LENGTH_SHORT);
                        }
                    }
                });
            }
        });

    }
    //接受总线传来的简历标识，收到后刷新列表
    private void initCollectionBus() {

        mSubscription =
                FenrivoBus.getDefault().register(Constant.JOB_RESUME_ID, Integer.class).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // A value of -1 is ignored; any other id reloads from page 1, which also
                        // rewrites the database cache.
                        if (integer != -1) {
                            requestNetwork(1);
                        }
                    }
                });
    }

    /**
     * 上下拉刷新接口
     */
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
    //读取数据库,如果数据为空或超过3分钟，刷新数据，否则直接展示数据库的值
    private void onDataLoad(){
        Observable.create(new Observable.OnSubscribe<List<JobFavResumeEntity>>() {
            @Override
            public void call(Subscriber<? super List<JobFavResumeEntity>> subscriber) {
                List<JobFavResumeEntity> data = BbsGlobal.getInst().getBbsConfig()
                        .getDaoSessoin().getJobFavResumeEntityDao().loadAll();
                subscriber.onNext(data);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<JobFavResumeEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<JobFavResumeEntity> data) {
                        // 空
                        if (data == null || data.isEmpty()) {
                            return Observable.just(true);
                        }
                        // 超过刷新时间间隔
                        if (System.currentTimeMillis() - data.get(0).getDbCreateTime() > 1000 * 60 * 3) {
                            return Observable.just(true);
                        }
                        // Fresh cached rows are shown directly with no network call; pageIndex is
                        // still 1, so the list is cleared before they are added.
                        onDataRead(data);
                        return Observable.just(false);
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean needRefresh) {
                if (needRefresh) {
                    mSpringView.setEnable(true);
                    // Enables the pull gesture and starts a refresh after a short delay.
                    refreshList();
                } else {
                    // Cached data was shown, so any header animation is stopped without a request.
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        });
    }


    private void refreshList() {
        // 延时一段时间 刷新数据
        Observable.timer(500, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (getActivity() != null
                                        && !getActivity().isFinishing())
                                    mSpringView.callFresh();
                            }
                        });
    }
    /**
     * Merges one page into mList: page 1 replaces the contents, later pages append. It then sets
     * the adapter footer state and shows the empty view when a page has no items.
     */
    private void  onDataRead(List<JobFavResumeEntity> list){

        if (list != null && !list.isEmpty()) {
            if (pageIndex == 1) {
                mList.clear();
            }
            mList.addAll(list);
        }
        // LOAD_END is chosen once the list holds the server's total (or a page returns no items);
        // otherwise AUTO_LOAD remains so the next page can be requested.
        if (list == null || list.isEmpty() || mList.size() >= list.get(0).getTotalRecord()) {
            // 设置adapter 状态，加载完，就换成没有更多数据了
            mJobFavResumeAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mJobFavResumeAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }

        if (list == null || list.isEmpty()) {
            if (!StringUtil.isEmpty(mList) && pageIndex == 1) {
                mList.clear();
            }
            // 空视图已展示时不再重复设置
            if (mJobRecycleView.getEmptyView() != null && mJobRecycleView.getEmptyView().getVisibility() == View.VISIBLE) {
                return;
            }
            // After an empty page the guard stays set until the next network callback clears it,
            // so scrolling cannot request further pages meanwhile.
            isLoadMore = true;
            // The empty view is built with the cached dictionary string and attached to the
            // recycler, which shows it when there are no rows.
            mJobRecycleView.setEmptyView(EmptyViewUtils.addFavEmtpyView(getActivity(), mEmptyViewGroup,
                    "赶快去寻找合适的司机吧>", 2,
                    mSp.getString(Constant.JOB_DIC, "")));
        }
        // Runs in every path, including the empty one, so cleared items disappear from the screen.
        mJobFavResumeAdapter.notifyDataSetChanged();
    }

    /**
     * 预加载
     */
    private void autoPreloadData() {
        mJobRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView == null) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Loads the next page only while scrolling down, while the adapter allows auto
                // loading and no request is pending. Example: with 20 items the condition needs
                // the last visible position above 16.
                if (mJobFavResumeAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD
                        && lastVisibleItem > mList.size() - 4
                        && dy > 0 && !isLoadMore) {
                    requestNetwork(pageIndex + 1);
                    isLoadMore = true;
                }
            }
        });
    }
    /**
     * Fetches one page of favorites; a successful page 1 also rewrites the local cache before
     * being shown.
     */
    private void requestNetwork(final int pageNo) {

        FenrivoRequestClient.execute(new JobGetFavResumeList(pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse basicResponse) {

                // Responses arriving after the activity has gone are dropped so no views or toasts
                // are touched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Cleared before the status check so a failed page does not block later paging
                // attempts.
                isLoadMore = false;
                if (basicResponse.mStatus == 0) {
                    pageIndex = pageNo;
                    JobGetFavResumeList.JobGetFavResumeListResponse response = (JobGetFavResumeList.JobGetFavResumeListResponse) basicResponse;
                    if (pageNo == 1) {
                        replaceDB(response.mList);
                    }
                    onDataRead(response.mList);
                } else {
                    // A failed request keeps the current rows and pageIndex and only switches the
                    // footer to the error state.
                    mJobFavResumeAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), basicResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Called for success and failure alike so the pull header never stays spinning.
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }
    /**
     * Runs the delete and insert on a plain background thread, so the cache write can finish after
     * the list is already displayed.
     */
    private void replaceDB(final List<JobFavResumeEntity> list) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //始终只保留最新插入的数据
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFavResumeEntityDao().deleteAll();
                //insertInTx 插入一组数据 到数据库
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFavResumeEntityDao().insertInTx(list);
            }
        }).start();
    }

    @Override
    public void onResume() {
        //神策统计
        SensorsEvent.cehomejobmycollectionresume(getActivity());
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(BbsFavResumeFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册
        FenrivoBus.getDefault().unregister(mSubscription);

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The remaining overrides only forward lifecycle and visibility changes to the analytics
        // auto-tracking helper after the superclass call.
        FragmentTrackHelper.trackOnHiddenChanged(BbsFavResumeFragment.this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(BbsFavResumeFragment.this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(BbsFavResumeFragment.this, isVisibleToUser);
    }
}
