/*
 * Shows a pull-to-refresh list of CV entries from JobGetCVJobListApi, filtered by values read once
 * from the fragment arguments. onCreateView wires the RecyclerView and adapter over mList, the
 * SpringView header and a scroll listener, then triggers a first refresh after 200 ms. Refreshes
 * request page 1, and downward scrolling near the end requests the next page. Each accepted reply
 * replaces or extends mList and then notifies the adapter. mRequestGeneration, mPageIndex and
 * isLoadMore are shared by the scroll listener and the reply callback.
 */
package com.fenrivo.job.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.job.R;
import com.fenrivo.job.adapter.JobCBListAdapter;
import com.fenrivo.job.api.JobGetCVJobListApi;
import com.fenrivo.job.model.JobCVListEntity;
import com.fenrivo.job.utils.getJobDic;
import com.fenrivo.utils.BbsToast;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 简历招聘list
 */
public class JobCVListFragment extends Fragment{

    RecyclerView mRecycleView;

    SpringView springView;

    /**
     * Read from the arguments in onCreateView, so getArguments must be non-null there, and a
     * missing key leaves the value null. Every page request sends these values unchanged.
     */
    private String areaCode;                 //筛选参数
    private String deviceType;
    private String drivingYears;
    private String labelPara;
    private String salaryUpper;
    private String salaryLower;
    private String salaryType;

    private JobCBListAdapter mAdapter;
    private List<JobCVListEntity> mList;

    /**
     * Last page loaded with status 0. It moves only on success, so after a failure the next scroll
     * asks for the same page again.
     */
    protected int mPageIndex = 1;
    /**
     * Set once a next-page request is sent and cleared by any reply of the current generation, so
     * repeated scroll events send no duplicates.
     */
    protected boolean isLoadMore = false;
    /**
     * Bumped by each page-1 request. Requests capture it so the callback can tell that a newer
     * refresh started.
     */
    private int mRequestGeneration = 0;

    /**overriden methods**/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_job_list_new, null);
        mRecycleView = view.findViewById(R.id.job_list_new_recycle_view);
        springView = view.findViewById(R.id.springView);

        areaCode = getArguments().getString("cv_areaCode");   //筛选参数
        deviceType = getArguments().getString("cv_deviceType");
        drivingYears = getArguments().getString("cv_deviceYears");
        labelPara = getArguments().getString("cv_labelPara");
        salaryLower = getArguments().getString("cv_salaryLower");
        salaryUpper = getArguments().getString("cv_salaryUpper");
        salaryType = getArguments().getString("cv_salaryType");

        mList = new ArrayList<>();
        mAdapter = new JobCBListAdapter(getActivity(), mList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(mAdapter);

        springView.setGive(SpringView.Give.TOP);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new AliHeader(getActivity(), true));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestData(1);
            }

            @Override
            public void onLoadmore() {
                /**不分页**/
            }
        });

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mRecycleView == null) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                // With 20 rows the bound is 16, so last visible positions 17 to 19 trigger a load.
                // On an empty list the bound is -4, so any downward scroll does.
                if (lastPosition > mList.size() - 4) {
                    //仅向下滑动时加载
                    if (dy > 0) {
                        if (!isLoadMore) {
                            requestData(mPageIndex + 1);
                            isLoadMore = true;
                        }
                    }
                }
            }
        });

        /**获取字典数据**/
        getJobDic.initGetJobDic(getActivity());
        getJobDic.getMoneyFromNet();//获取薪资

        // After 200 ms on the main thread callFresh is invoked, and the listener above answers a
        // refresh with requestData(1), which gives the first load.
        timer().subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                springView.callFresh();
            }
        });
        return view;
    }

    /*****private methods*****/

    private Observable timer() {
        return rx.Observable.timer(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    /**网络请求**/
    private void requestData(final int pageIndex) {
        if (pageIndex == 1) {
            // Next-page requests keep the generation of the refresh they follow. For example, a
            // page-3 request sent in generation 2 is ignored once a new refresh makes it 3.
            mRequestGeneration++;
        }
        final int generation = mRequestGeneration;
        // The page number travels as a string with a fixed page size of 20, and salaryType sits
        // between salaryLower and salaryUpper in this call.
        FenrivoRequestClient.execute(new JobGetCVJobListApi(areaCode, deviceType, drivingYears, labelPara
                , pageIndex + "", "20", salaryLower, salaryType, salaryUpper), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        // Replies that arrive after the host activity is gone or finishing are
                        // ignored before any view is touched.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // A reply to a request made before the latest refresh is dropped.
                        if (generation != mRequestGeneration) {
                            return;
                        }
                        // Done before the status check, so a failed reply also stops the indicator
                        // and lets the next scroll try again.
                        springView.onFinishFreshAndLoad();
                        isLoadMore = false;
                        // Status 0 is success. Any other status leaves mList and mPageIndex as
                        // they were and shows the response message as a toast.
                        if (response.mStatus == 0) {

                            List<JobCVListEntity> list = ((JobGetCVJobListApi.JobGetCVJobListApiResponse) response).getList();
                            // Page 1 replaces the rows and later pages are appended to the list the
                            // adapter holds, so the adapter must be notified after each change.
                            if (pageIndex == 1) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            mPageIndex = pageIndex;

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyDataSetChanged();
                                }
                            });

                        } else {
                            //接口出现异常
                            BbsToast.showToast(getActivity(), response.mMsg);
                        }
                    }
                }

        );



    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle hook calls super first, then passes the same event to
        // FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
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
