/*
 * Shows the signed-in user's published resumes in a pull-to-refresh list, serving them from a
 * local greenDAO cache when it is under three minutes old and otherwise fetching them from the
 * server by euid. onCreateView inflates the layout, then initDatas loads the cache and wires the
 * adapter, and initBus subscribes to a refresh event. Server results are shown through onDataRead
 * and written back to the cache by replaceDB. mList is the one list the adapter holds, so every
 * update mutates it in place and then notifies the adapter.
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
import com.fenrivo.cehomemodel.entity.greendao.JobFindResumeEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.job.activity.JobPublishResumeOneActivity;
import com.fenrivo.job.adapter.JobPublishResumeListAdapter;
import com.fenrivo.job.api.JobResumeFindByIdApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobResumeDetailBean;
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
 * 用户发布的简历列表
 *
 */

public class BbsMyPublishResumeFragment extends Fragment {

    private FenrivoRecycleView mJobRecycleView;
    private SpringView mSpringView;
    private JobPublishResumeListAdapter mJobPublishResumeListAdapter;
    /**
     * Passed by reference to the adapter, so it must be cleared and refilled rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<JobFindResumeEntity> mList = new ArrayList<>();
    private LinearLayout mEmptyViewGroup;
    private SharedPreferences mSp = null;

    /**
     * Root view inflated in onCreateView; initViews looks up every child through it, so it must be
     * set first.
     */
    private View view;

    /**
     * Bus subscription for refresh events, kept so it can be unregistered on re-registration and
     * in onDestroy.
     */
    private Subscription mSubscription;


    public static BbsMyPublishResumeFragment newInstance() {
        BbsMyPublishResumeFragment fragment = new BbsMyPublishResumeFragment();
        // Arguments are an empty Bundle; nothing reads them back in this class.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.include_recycleview_normal, container, false);

        initViews();
        // Must follow initViews, because initDatas uses the recycler view and spring view found
        // there.
        initDatas();
        initBus();
        return view;
    }

    private void initViews() {

        mSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), true));
        mJobRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        mEmptyViewGroup = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);
    }

    private void initDatas() {
        mSp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String mJobDicStr = mSp.getString(Constant.JOB_DIC, "");
        // When the job dictionary string is missing from preferences, the method returns here, so
        // no cache load, layout manager, adapter, refresh listener or click listener is set up.
        if (StringUtil.isNull(mJobDicStr)) {
            Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The cache read runs on a new thread and its result is delivered through the
            // main-thread scheduler. That delivery comes after this method returns, by which time
            // the adapter below is already attached.
            onDataLoad();
        }
        mJobRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList.clear();
        if (mJobPublishResumeListAdapter == null){
            mJobPublishResumeListAdapter =new JobPublishResumeListAdapter(getActivity(), mList);
        }
        mJobRecycleView.setAdapter(mJobPublishResumeListAdapter);
        initListen();

        mJobPublishResumeListAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<JobFindResumeEntity>() {
            @Override
            public void onItemClick(View itemView, int position, JobFindResumeEntity data) {
                //审核中的简历不准许修改
                Gson gson = new Gson();
                // The item's detail field holds a JSON string, and the audit status inside it is a
                // string that Integer.parseInt turns into a number.
                JobResumeDetailBean jobResumeDetailBean = gson.fromJson(data.getJobfindresumedetail(), JobResumeDetailBean.class);
                // Audit status 1 means the resume is under review, so a dialog is shown instead of
                // opening the editor. Any other status opens the edit flow.
                if (Integer.parseInt(jobResumeDetailBean.getAuditStatus()) == 1) {
                    //弹窗提醒
                    new JobButtonDialog(getActivity(), false).builder()
                            .setTitle("审核中")
                            .setSubTitle("简历正在审核中，暂时无法修改")
                            .show(0.8f);
                } else {
                    startActivity(JobPublishResumeOneActivity.buildIntent(getActivity()));
                }
            }
        });
    }
    private void initBus() {
        // Unregisters any earlier subscription so that a repeated onCreateView does not leave two
        // listeners fetching on each event.
        if (mSubscription != null) {
            FenrivoBus.getDefault().unregister(mSubscription);
        }
        mSubscription = FenrivoBus.getDefault().register(Constant.JOB_REFRESH_PUBLISH_JOB, Integer.class).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Any posted value other than -1 triggers a fetch for the current user's euid.
                // Unlike onRefresh, this path does not check isLogin first.
                if (integer != -1) {
                    getDataFromNet(BbsGlobal.getInst().getUserEntity().getEuid());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(BbsMyPublishResumeFragment.this);
    }

    private void initListen() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Fetches only when signed in. Otherwise nothing ends the refresh animation here.
                if (BbsGlobal.getInst().isLogin()){
                    getDataFromNet(BbsGlobal.getInst().getUserEntity().getEuid());
                }
            }

            @Override
            public void onLoadmore() {
                //TODO: 没有分页
            }
        });
    }

    /**
     * 根据euid获取发布的简历
     */
    private void  getDataFromNet(String euid){
        // The request is executed asynchronously, and the callback below runs with the response.
        JobResumeFindByIdApi jobResumeFindByIdApi = new JobResumeFindByIdApi(euid);
        FenrivoRequestClient.execute(jobResumeFindByIdApi, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Drops the response if the host activity is gone or finishing, since the views
                // and Toast need a live activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Stops the refresh animation for both success and error responses.
                mSpringView.onFinishFreshAndLoad();

                // A status of 0 means success. The response is then cast to the API's own subtype
                // to reach its resume list.
                if (response.mStatus == 0) {
                    JobResumeFindByIdApi.JobResumeFindByIdApiResponse rspponse1 = (JobResumeFindByIdApi.JobResumeFindByIdApiResponse) response;
                    onDataRead(rspponse1.mList);
                    // Display comes before persistence, and replaceDB does its writes on its own
                    // thread, so the UI never waits on the database.
                    replaceDB(rspponse1.mList);
                } else {
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void onDataLoad(){

        Observable.create(new Observable.OnSubscribe<List<JobFindResumeEntity>>() {
            @Override
            public void call(Subscriber<? super List<JobFindResumeEntity>> subscriber) {
                // Loads every cached resume row on the new thread.
                List<JobFindResumeEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFindResumeEntityDao().loadAll();
                subscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<JobFindResumeEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<JobFindResumeEntity> list) {
                        if (list == null || list.isEmpty()) {
                            return Observable.just(true);
                        }
                        // 缓存超过3分钟则重新刷新
                        if ((System.currentTimeMillis() - list.get(0).getDbCreateTime()) > 180000L)
                            return Observable.just(true);

                        // A fresh cache is displayed directly, and false tells the subscriber to
                        // skip the network.
                        onDataRead(list);  //直接展示出原来的数据

                        return Observable.just(false);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // Re-enables the spring view before starting a programmatic refresh
                            // for an empty or stale cache.
                            mSpringView.setEnable(true);
                            refreshList();
                        } else {
                            mSpringView.onFinishFreshAndLoad();
                        }
                    }
                });
    }

    /**
     * 更新原来的数据库中的数据
     * @param list 获取到的异步数据
     */
    private void replaceDB(final List<JobFindResumeEntity> list) {
        // A null or empty server result leaves the existing cache rows untouched.
        if (list == null || list.isEmpty()) return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                //刷新以前存储的
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFindResumeEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFindResumeEntityDao().insertInTx(list);
            }
        }).start();

    }

    /**
     * 刷新视图
     */
    private void onDataRead(List<JobFindResumeEntity> list) {
        // Empties the shared adapter list before copying in the new rows.
        if (!StringUtil.isEmpty(mList)) {
            mList.clear();
        }
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }

        // The list counts as empty when there are no rows or when the first row has no detail
        // JSON. In that case, the rows just added are removed again.
        if (list == null || list.isEmpty() || StringUtil.isNull(list.get(0).getJobfindresumedetail())) {
            if (!StringUtil.isEmpty(mList)) {
                mList.clear();
            }
            // The empty view is created only once. Later empty results reuse the one already
            // attached.
            if (mJobRecycleView.getEmptyView() == null) {
                mJobRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), mEmptyViewGroup, "你还没有填写简历呦~>"));
            }
        }

        // The adapter can still be null if initDatas returned early because the job dictionary was
        // missing.
        if (mJobPublishResumeListAdapter != null) {
            mJobPublishResumeListAdapter.notifyDataSetChanged();
        }
    }

    private void refreshList() {
        // Waits 500 ms on the main thread before starting the refresh header, and then checks
        // again that the activity is still alive.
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

    @Override
    public void onDestroy() {
        // Releases the bus subscription so that refresh events no longer reach this destroyed
        // fragment.
        FenrivoBus.getDefault().unregister(mSubscription);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes visibility changes to the Sensors Data auto-tracking helper.
        FragmentTrackHelper.trackOnHiddenChanged(BbsMyPublishResumeFragment.this, hidden); // 自动埋点代码
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState); // 自动埋点代码
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports the visible hint to the same tracking helper, which complements the onResume and
        // onHiddenChanged hooks.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(BbsMyPublishResumeFragment.this, isVisibleToUser);
    }

}
