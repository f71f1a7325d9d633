/*
 * Shows the screen that follows publishing a resume or a job post, with up to a few
 * recommendations fetched from the server below a highlighted title. The host passes the area
 * code, area, device type and a type number as arguments, usually built by buildBundle.
 * onCreateView inflates the layout, binds the views, then reads the arguments, sets the texts,
 * logs an analytics event and starts one request chosen by type. The request callback fills the
 * item list and wires the bottom row, which closes other job screens over the bus, opens
 * JobEntryActivity and finishes the host.
 */
package com.fenrivo.job.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.greendao.JobFindListEntity;
import com.fenrivo.cehomemodel.entity.greendao.JobResumeListEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobEntryActivity;
import com.fenrivo.job.adapter.JobFilterAdapter;
import com.fenrivo.job.adapter.JobResumeListAdapter;
import com.fenrivo.job.api.JobGetAddJobListApi;
import com.fenrivo.job.api.JobGetJobResumeListApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.widget.JobItemView;
import com.fenrivo.job.widget.ResumeItemView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class JobSuccessFragment extends Fragment{
    private View view;
    private String deviceType, areacode, area;
    /**
     * Selects the mode: 1 fetches jobs, 2 fetches resumes, and any other value fetches nothing.
     */
    private int type;
    private JobFilterAdapter mJobFilterAdapter;
    private JobResumeListAdapter mJobResumeListAdapter;
    private LinearLayout ll_job_success;
    private TextView tv_job_success_more, tv_job_success_smalltitle, tv_job_success_title;
    private RelativeLayout rl_job_success;
    /**
     * Only the list that matches type is created in initDatas, so the other stays null.
     */
    private List<JobFindListEntity> job_list;
    private List<JobResumeListEntity> resume_list;

    /**
     * Placeholder value only; initDatas replaces it with the argument value.
     */
    public JobSuccessFragment(){
        type = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is stored before initViews runs, because initViews looks up every child through
        // this field.
        view = inflater.inflate(R.layout.fragment_job_success, null);
        // initViews must come first, since initDatas writes straight into the bound views.
        initViews();
        initDatas();
        return view;
    }

    private void initViews() {
        ll_job_success = (LinearLayout) view.findViewById(R.id.ll_job_success);
        tv_job_success_more = (TextView) view.findViewById(R.id.tv_job_success_more);
        tv_job_success_smalltitle = (TextView) view.findViewById(R.id.tv_job_success_smalltitle);
        tv_job_success_title = (TextView) view.findViewById(R.id.tv_job_success_title);
        rl_job_success = (RelativeLayout) view.findViewById(R.id.rl_job_success);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to the Sensors analytics SDK for automatic page tracking.
        FragmentTrackHelper.trackFragmentResume(JobSuccessFragment.this);
    }

    private void initDatas() {
        // Needs arguments to be set, because getArguments() returns null otherwise and this call
        // would throw; a missing type key gives 0.
        type = getArguments().getInt(Constant.JOB_SUCC_TYPE, 0);
        if(type == 1) {
            SensorsEvent.cehomejobresumepublishsuc(getActivity());
        }else if(type == 2){
            SensorsEvent.cehomejobrworkpublishsuc(getActivity());
        }
        deviceType = getArguments().getString(Constant.JOB_DEVICETYPE);
        areacode = getArguments().getString(Constant.JOB_AREACODE);
        area = getArguments().getString(Constant.JOB_AREA);

        // Only type 1 gets the job texts; 2 and also 0 fall through to the resume texts.
        tv_job_success_more.setText(getString(type == 1 ? R.string.more_job : R.string.more_resume));
        tv_job_success_smalltitle.setText(getString(type == 1 ? R.string.recommend_job : R.string.recommend_resume));
        SpannableString spannableString = new SpannableString(getString(R.string.job_success_subtitle));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(),R.color.c_ff4757));
        // Colours characters 12 to 19 of the subtitle, since the end index is exclusive; the
        // string resource must be at least 20 characters or setSpan throws.
        spannableString.setSpan(colorSpan,12,20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_job_success_title.setText(spannableString);

        // Two separate checks rather than an else, so type 0 starts no request and leaves both
        // lists null.
        if (type == 1) {
            job_list = new ArrayList<>();
            getJobListFromNet(); //工作列表
        }
        if(type == 2) {
            resume_list = new ArrayList<>();
            getResumeListFromNet();//简历列表
        }
    }

    private void getJobListFromNet(){
        // Location and device filters come from the arguments; the remaining arguments are fixed.
        FenrivoRequestClient.execute(new JobGetAddJobListApi(areacode, deviceType, 1, 4, "", "", ""), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                //异步处理，回复时判断界面是否存在
                if ((getActivity() ==  null) || getActivity().isFinishing()) {
                    return;
                }
                // Status 0 is success, and only then is the response cast to the job-list response
                // type.
                if (fenrivoBasicResponse.mStatus == 0) {
                    JobGetAddJobListApi.JobApiGetAddJobListResponse mNewsResponse = (JobGetAddJobListApi.JobApiGetAddJobListResponse) fenrivoBasicResponse;
                    onJobRead(mNewsResponse.mList);
                } else {
                    // Touches the adapter only when one exists, so a failed load cannot throw
                    // here.
                    if (mJobFilterAdapter != null) {
                        mJobFilterAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    }
                    Toast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                    // On the job path a failure also closes the host activity after the toast.
                    getActivity().finish();
                }
            }
        });
    }

    private void onJobRead(List<JobFindListEntity> list){
        // A list that already holds rows is cleared together with its views, so a second response
        // replaces rows instead of appending them.
        if(!StringUtil.isEmpty(job_list)){
            ll_job_success.removeAllViews();
            job_list.clear();
        }
        // An empty or null result hides the recommendation heading, but the click handler below is
        // still installed.
        if(!StringUtil.isEmpty(list)){
            job_list.addAll(list);
        }else{
            tv_job_success_smalltitle.setVisibility(View.GONE);
        }
        // Adds one JobItemView per entry, in response order; with no entries the container stays
        // empty.
        for(int i = 0; i < job_list.size(); i++){
            JobItemView jobItemView = new JobItemView(getActivity());
            jobItemView.setData(getActivity(), job_list.get(i));
            ll_job_success.addView(jobItemView);
        }
        // Set on every response, replacing any earlier listener on the row.
        rl_job_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no recommendations the job list opens unfiltered; otherwise it reuses this
                // screen's area, area code and device type, so the list matches what was shown.
                if(StringUtil.isEmpty(job_list)){
                    // The close event is posted before the new screen starts, so listeners on the
                    // bus can close older list screens first.
                    FenrivoBus.getDefault().post(Constant.CLOSE_JOB_LIST, 1);
                    startActivity(JobEntryActivity.buildIntent(getActivity(), 1, "", "", ""));
                }else {
                    FenrivoBus.getDefault().post(Constant.CLOSE_JOB_LIST, 1);
                    startActivity(JobEntryActivity.buildIntent(getActivity(), 1, area, areacode, deviceType));
                }
                // Finishing after startActivity drops this success screen from the back stack.
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Mirrors the job path with the resume API and ResumeItemView, used when type is 2.
     */
    private void getResumeListFromNet(){
        FenrivoRequestClient.execute(new JobGetJobResumeListApi(areacode, deviceType, 1, 4,"", "", ""),
                new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                //异步处理，回复时判断界面是否存在
                if ((getActivity() ==  null) || getActivity().isFinishing()) {
                    return;
                }
                // Same success check as the job path, cast to the resume-list response type.
                if (fenrivoBasicResponse.mStatus == 0) {
                    JobGetJobResumeListApi.JobGetJobResumeListResponse mNewsResponse = (JobGetJobResumeListApi.JobGetJobResumeListResponse) fenrivoBasicResponse;
                    onResumeRead(mNewsResponse.mList);
                } else {
                    if (mJobResumeListAdapter != null) {
                        mJobResumeListAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    }
                    // Unlike the job path, a failure here only shows the toast and keeps the host
                    // open.
                    Toast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void onResumeRead(List<JobResumeListEntity> list){
        // Same replace-not-append rule as onJobRead, applied to resume rows.
        if(!StringUtil.isEmpty(resume_list)){
            ll_job_success.removeAllViews();
            resume_list.clear();
        }
        if(!StringUtil.isEmpty(list)){
            resume_list.addAll(list);
        }else{
            tv_job_success_smalltitle.setVisibility(View.GONE);
        }
        // One ResumeItemView per entry, added in the order the server sent them.
        for(int i = 0; i < resume_list.size(); i++){
            ResumeItemView jobItemView = new ResumeItemView(getActivity());
            jobItemView.setData(getActivity(), resume_list.get(i));
            ll_job_success.addView(jobItemView);
        }
        rl_job_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same choice between an unfiltered and a filtered list, but opens
                // JobEntryActivity in mode 2.
                if(StringUtil.isEmpty(resume_list)){
                    FenrivoBus.getDefault().post(Constant.CLOSE_JOB_LIST, 1);
                    startActivity(JobEntryActivity.buildIntent(getActivity(), 2, "", "", ""));
                }else {
                    FenrivoBus.getDefault().post(Constant.CLOSE_JOB_LIST, 1);
                    startActivity(JobEntryActivity.buildIntent(getActivity(), 2, area, areacode, deviceType));
                }
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Writes exactly the keys initDatas reads back; job should be 1 or 2 to pick which list is
     * fetched.
     */
    public static Bundle buildBundle(String areaCode, String deviceType, String area, int job){
        Bundle bundle = new Bundle();
        bundle.putString(Constant.JOB_AREACODE, areaCode);
        bundle.putString(Constant.JOB_AREA, area);
        bundle.putString(Constant.JOB_DEVICETYPE, deviceType);
        bundle.putInt(Constant.JOB_SUCC_TYPE, job);
        return bundle;
    }

    /**
     * Lets the host route its back action here; it simply closes the host activity.
     */
    public void Back(){
        getActivity().finish();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards hide and show changes to the analytics SDK so page views are counted while the
        // fragment is hidden or shown.
        FragmentTrackHelper.trackOnHiddenChanged(JobSuccessFragment.this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the created view to the analytics SDK so it can track clicks inside it.
        FragmentTrackHelper.onFragmentViewCreated(JobSuccessFragment.this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards visibility hints, as used in view pagers, to the analytics page tracker.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(JobSuccessFragment.this, isVisibleToUser);
    }
}
