package bbs.cehome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import com.fenrivo.job.adapter.PeopleResumeAdapter;
import com.fenrivo.job.api.PeopleApiResume;

import fenrivo.green.dao.PeopleResumeEntityDao;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.PeopleResumeEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.activity.JobResumeDetailActivity;
import com.fenrivo.job.widget.JobButtonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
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
 * Shows one user's resume list. Rows come from the local cache first and are then replaced by the
 * network result.
 */
public class PeopleResumeListFragment extends Fragment {

    private Subscription mSubscriptionToTop;
    private ProgressBar pd;
    private View view;

    private TextView tv_empty;
    private PeopleResumeAdapter mAdapter;
    private FenrivoRecycleView mRecycleView;

    private List<PeopleResumeEntity> mList;
    private String uid;
    private boolean isLoadMore = false;

    public PeopleResumeListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated before initViews, loadCache and initDatas run, because all three
        // read fields set from it.
        view = inflater.inflate(R.layout.fragment_people_relied, container, false);
        initViews();
        uid = getArguments().getString("uid");
        // The cache results are delivered through the main-thread queue, so they arrive after
        // onCreateView returns and initDatas has created mList and mAdapter.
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
        // newInstance always puts "uid" here. Fragment arguments survive re-creation, so the id is
        // still present after a restore.
        uid = getArguments().getString("uid");
        getDataFromNet(uid);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new PeopleResumeAdapter(getActivity(), mList);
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
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
                // The load-more check only runs when the adapter is in AUTO_LOAD mode. For
                // example, with 20 rows it fires once item 15 or later is visible.
                if (mAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    int totalItemCount = mList.size();
                    if (lastVisibleItem >= totalItemCount - 5) {
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<PeopleResumeEntity>() {
            @Override
            public void onItemClick(View view, int position, PeopleResumeEntity entity) {
                // Status and audit status are numeric strings. A value that is not a number makes
                // parseInt throw inside the click.
                if (Integer.parseInt(entity.getStatus()) == 1 || Integer.parseInt(entity.getStatus()) == 4) {
                    int auditStatus = Integer.parseInt(entity.getAuditStatus());
                    // Only audit status 2 opens the detail screen. Status 0 and any unlisted value
                    // do nothing.
                    switch (auditStatus) {
                        case 0:
                            break;
                        case 1:
                            new JobButtonDialog(getActivity(), false).builder().setTitle("审核中").setSubTitle("简历正在审核中，无法查看详情").show(0.8f);
                            break;
                        case 2:
                            // The detail id is read from mList at this position, not from the
                            // clicked entity.
                            startActivity(JobResumeDetailActivity.buildIntent(getActivity(), Integer.parseInt(mList.get(position).getId())));
                            break;
                        case 3:
                            new JobButtonDialog(getActivity(), false).builder().setTitle("审核未通过").setSubTitle("简历审核未通过，无法查看详情").show(0.8f);
                            break;
                    }
                } else if (Integer.parseInt(entity.getStatus()) == 2) {
                    new JobButtonDialog(getActivity(), false).builder().setTitle("已找到工作").setSubTitle("司机已找到工作，无法查看详情").show(0.8f);
                } else if (Integer.parseInt(entity.getStatus()) == 3) {
                    new JobButtonDialog(getActivity(), false).builder().setTitle("简历已关闭").setSubTitle("司机已关闭简历，无法查看详情").show(0.8f);
                }
            }
        });

        // The subscription is kept so onDestroyView can release it.
        mSubscriptionToTop = FenrivoBus.getDefault().register("pepple_thread_five_top", String.class).subscribe(o -> {
            //用户资料滚动到顶部
            mRecycleView.scrollToPosition(0);
        });
    }

    private void loadCache() {
        Observable.create(new Observable.OnSubscribe<List<PeopleResumeEntity>>() {
            @Override
            public void call(Subscriber<? super List<PeopleResumeEntity>> subscriber) {
                StringBuffer sqlbuffer = new StringBuffer();
                // Builds " where <UserId column> = ?". The uid is bound as the parameter and is
                // not concatenated into the SQL.
                sqlbuffer.append(" where ").append(PeopleResumeEntityDao.Properties.UserId.columnName).append(" = ?");
                List<PeopleResumeEntity> dbList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getPeopleResumeEntityDao().queryRaw(sqlbuffer.toString(), uid);
                subscriber.onNext(dbList);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<PeopleResumeEntity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<PeopleResumeEntity> entities) {
                boolean isRefresh = true;
                // A null or empty cache shows nothing and always leads to a network request.
                boolean isNull = entities == null || entities.isEmpty();
                if (!isNull) {
                    onDataRead(entities);
                }

                // 缓存不超过五分钟则不再请求网络
                if (!isNull && (System.currentTimeMillis() - entities.get(0).getDbCreateTime()) <= 5 * 60 * 1000) {
                    isRefresh = false;
                }
                return Observable.just(isRefresh);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isRefresh) {
                if (isRefresh) {
                    getDataFromNet(uid);

                }
            }
        }, new Action1<Throwable>() {
            // Cache errors are swallowed, so a failed read shows no data and makes no request.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * The parameter shadows the field, so this.mList is the adapter's list and mList is the
     * incoming data.
     */
    private void onDataRead(List<PeopleResumeEntity> mList) {
        // The progress bar is hidden on every result, including an empty one.
        pd.setVisibility(View.GONE);
        // If the list is empty or its first row lacks a title, audit status or status, the empty
        // text is shown and the current rows are cleared.
        if(StringUtil.isEmpty(mList)|| StringUtil.isNull(mList.get(0).getTitle()) ||StringUtil.isNull(mList.get(0).getAuditStatus()) ||StringUtil.isNull(mList.get(0).getAuditStatus())||StringUtil.isNull(mList.get(0).getStatus())){
            this.mList.clear();
            mAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
        }else {
            tv_empty.setVisibility(View.GONE);
            if (mList != null && !mList.isEmpty()) {
                // The adapter keeps the same list instance, so the list is cleared and refilled in
                // place rather than reassigned.
                this.mList.clear();
                this.mList.addAll(mList);
            } else if (!StringUtil.isEmpty(this.mList)) {
                this.mList.clear();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getDataFromNet(String uid) {

        PeopleApiResume api = new PeopleApiResume(uid);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The response can arrive after the fragment has left its activity. In that case
                // it is dropped.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    isLoadMore = false;
                    int status = response.mStatus;
                    if (status == 0) {
                        PeopleApiResume.PeopleApiResumeResponse rsp = (PeopleApiResume.PeopleApiResumeResponse) response;
                        List<PeopleResumeEntity> list = rsp.mList;
                        onDataRead(list);
                    } else if (status != 886) {
                        Toast toast = Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT);
                        toast.show();
                        pd.setVisibility(View.GONE);
                        mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    }
                }
            }
        });
    }

    /**
     * The uid travels in the arguments Bundle rather than a constructor, so the framework can
     * rebuild the fragment.
     */
    public static PeopleResumeListFragment newInstance(String uid) {
        PeopleResumeListFragment fragment = new PeopleResumeListFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsEvent.cehomepeopleresume(getActivity());
        SensorsEvent.namecardEvent(getActivity(), "简历");
        //友盟统计
        MobclickAgent.onPageStart(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops scroll-to-top events from reaching a view that no longer exists.
        FenrivoBus.getDefault().unregister(mSubscriptionToTop);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
