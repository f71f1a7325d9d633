/*
 * Shows a user's resumes, read first from a local cache filtered by uid and then from the network.
 * On tap it either opens a resume's detail or explains in a dialog why it can't. onCreateView
 * reads uid first, starts the async cache read, then builds the list, adapter, click handler and
 * scroll-to-top subscription and requests the data. The cache path and the network path both end
 * in onDataRead, which replaces mList with each result instead of appending, so this list has no
 * paging.
 */
package com.fenrivo.job.fragment;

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
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobResumeDetailActivity;
import com.fenrivo.job.adapter.PeopleResumeAdapter;
import com.fenrivo.job.api.PeopleApiResume;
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
 * 个人主页-> 简历
 */

public class PeopleResumeListFragment extends Fragment {

    private FenrivoRecycleView mRecycleView;
    private List<PeopleResumeEntity> mList;
    private PeopleResumeAdapter mAdapter;

    private boolean isLoadMore = false;
    private Subscription mSubscriptionToTop;
    private View view;
    private ProgressBar pd;
    private TextView tv_empty;
    private String uid;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_people_relied, container, false);
        initViews();
        // uid must be set before loadCache, because the cache query on the background thread binds
        // it as its parameter.
        uid = getArguments().getString("uid");
        // The query result reaches onDataRead on the main thread through observeOn, after
        // initDatas has created mList and mAdapter.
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
        // Requests the resumes at once; loadCache may request them again when its cached rows are
        // missing or older than five minutes.
        getDataFromNet(uid);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(manager);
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
                if (mRecycleView == null || recyclerView == null) return;
                if (dy < 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstItemPos = lm.findFirstVisibleItemPosition();
                }
                if (mAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastItemPos = lm.findLastVisibleItemPosition();
                    int lastIndex = mList.size() - 5;
                }
            }
        });


        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<PeopleResumeEntity>() {

            @Override
            public void onItemClick(View view, final int position, PeopleResumeEntity item) {

                // Status and audit status are stored as strings and parsed here, and a non-numeric
                // value throws NumberFormatException. onDataRead only checks that the first row's
                // values are non-null.
                int status = Integer.parseInt(item.getStatus());

                // Status 1 or 4 defers to the audit status: 1 and 3 show a dialog, 2 opens the
                // detail, and any other value does nothing. Status 2 and status 3 each show their
                // own dialog, and any other status does nothing.
                if (status == 1 || Integer.parseInt(item.getStatus()) == 4) {
                    switch (Integer.parseInt(item.getAuditStatus())) {
                        case 1: //这个是审核中
                            new JobButtonDialog(getActivity(), false)
                                    .builder()
                                    .setTitle("审核中")
                                    .setSubTitle("简历正在审核中，无法查看详情")
                                    .show(0.8f);
                            break;
                        case 2://这个是审核成功
                            // The detail screen takes a numeric id, so the entity's string id is
                            // parsed; the entity is taken from mList at the clicked position.
                            startActivity(JobResumeDetailActivity.buildIntent(getActivity(), Integer.parseInt(mList.get(position).getId())));
                            break;
                        case 3://这个是审核失败
                            new JobButtonDialog(getActivity(), false)
                                    .builder()
                                    .setTitle("审核未通过")
                                    .setSubTitle("简历审核未通过，无法查看详情")
                                    .show(0.8f);
                            break;

                    }
                } else if (Integer.parseInt(item.getStatus()) == 2) {
                    new JobButtonDialog(getActivity(), false)
                            .builder()
                            .setTitle("已找到工作")
                            .setSubTitle("司机已找到工作，无法查看详情")
                            .show(0.8f);
                } else if (Integer.parseInt(item.getStatus()) == 3)
                {
                    new JobButtonDialog(getActivity(), false)
                            .builder()
                            .setTitle("简历已关闭")
                            .setSubTitle("司机已关闭简历，无法查看详情")
                            .show(0.8f);
                }

            }
        });


        //列表回到顶部事件
        mSubscriptionToTop = FenrivoBus.getDefault().register("pepple_thread_five_top", String.class)
                .subscribe(s -> mRecycleView.scrollToPosition(0));
    }

    /**
     * Queries the cached resumes for this uid on a new thread, then on the main thread shows any
     * rows at once and emits whether a network refresh is needed. Freshness is 300000 ms from the
     * first row's dbCreateTime: a row 120000 ms old emits false, while a row 310000 ms old, or no
     * rows, emits true and triggers getDataFromNet.
     */
    private void loadCache() {
        Observable.create(new Observable.OnSubscribe<List<PeopleResumeEntity>>() {
            @Override
            public void call(Subscriber<? super List<PeopleResumeEntity>> subscriber) {
                StringBuffer where = new StringBuffer();
                where.append(" where ").append(PeopleResumeEntityDao.Properties.UserId.columnName).append(" = ?");
                List<PeopleResumeEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getPeopleResumeEntityDao()
                        .queryRaw(where.toString(), uid);
                subscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

                .flatMap(new Func1<List<PeopleResumeEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<PeopleResumeEntity> caches) {
                        boolean emptyCache = caches == null || caches.isEmpty();
                        if (!emptyCache) {
                            onDataRead(caches);
                        }

                        if (emptyCache) {
                            return Observable.just(true);
                        } else if (System.currentTimeMillis() - caches.get(0).getDbCreateTime() <= 300000) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(true);
                        }

                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean needRefresh) {

                if (needRefresh) getDataFromNet(uid);
            }
        }, new Action1<Throwable>() {
            // Failures in the read or mapping are dropped here without logging, and no request is
            // started from this path.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }


    /**
     * Accepts the data only when it is non-empty and its first row has a non-null title, audit
     * status and status. Then mList is replaced whole and the empty text hidden. Otherwise the
     * list is emptied and the empty text shown, so an empty or rejected network result also clears
     * rows that came from the cache. Only the first row is checked; the other rows are taken as
     * they are.
     */
    private void onDataRead(List<PeopleResumeEntity> data) {
        pd.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(data) && !StringUtil.isNull(data.get(0).getTitle()) && !StringUtil.isNull(data.get(0).getAuditStatus()) && !StringUtil.isNull(data.get(0).getAuditStatus()) && !StringUtil.isNull(data.get(0).getStatus())) {
            if (data == null || data.isEmpty()) {
                if (!StringUtil.isEmpty(mList)) {
                    mList.clear();
                }
            } else {
                // Replacing rather than appending keeps mList equal to the latest result, since
                // this fragment never loads further pages.
                mList.clear();
                mList.addAll(data);
            }
            // The adapter holds the same mList, so it must be told of the change before the next
            // layout.
            mAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.GONE);
        } else {
            // mList is cleared here and the empty text is shown.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);//无有效简历时显示空界面
        }
    }

    /**
     * Fetches the user's resumes in one request, and the callback stops if the activity is gone or
     * finishing. Status 0 passes the list to onDataRead. Status 886 is ignored, with no toast and
     * no footer change. Any other status toasts the server message and shows the adapter's
     * load-error footer.
     */
    private void getDataFromNet(String uid) {
        FenrivoRequestClient.execute(new PeopleApiResume(uid), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                isLoadMore = false;

                if (response.mStatus == 0) {
                    PeopleApiResume.PeopleApiResumeResponse tResponse = (PeopleApiResume.PeopleApiResumeResponse) response;
                    onDataRead(tResponse.mList);
                } else if (response.mStatus != 886) {

                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                    mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                }

            }
        });
    }

    /**
     * Stores uid in the arguments that onCreateView reads before the cache query; create the
     * fragment through here so getArguments() is not null.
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
        SensorsEvent.namecardEvent(getActivity(),"简历");
        // Paired with onPageEnd in onPause under the same class name, so the page time is measured
        // while the fragment is resumed.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the scroll-to-top subscription made in initDatas, because the RecyclerView it
        // scrolls belongs to the view being destroyed.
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
        // These FragmentTrackHelper calls forward view creation, resume, hidden and visibility
        // changes to the Sensors Analytics autotracking.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
