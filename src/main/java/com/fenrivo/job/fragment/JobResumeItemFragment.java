/*
 * Shows the details of one job resume. A caller passes an id to load, which first paints a recent
 * cached copy from the local greenDAO table and then asks the server for the same id. Both paths
 * end in onDataRead, which parses the first entity's JSON into a JobResumeDetailBean and fills the
 * texts, row visibilities, images, video grid and click handlers. The views bound in initViews
 * must exist before load runs. A successful reply is also written back as the whole cache table on
 * a background thread. A failed reply hides the content and shows the empty layout with the
 * server's message.
 */
package com.fenrivo.job.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobResumeEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.job.R;
import com.fenrivo.job.adapter.JobVideoPlayAdapter;
import com.fenrivo.job.api.JobResumeDetailApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobResumeDetailBean;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 招工详情
 */
public class JobResumeItemFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; initViews looks up every child through it, so it must be
     * set before any other method touches a view field.
     */
    private View view;

    private ImageView iv_job_person;//头像
    private TextView tv_job_person_name;//标题
    private TextView tv_job_person_price;//价格
    private TextView tv_job_person_workdic;//工作地区
    private TextView tv_job_person_update;//更新时间
    private TextView tv_job_person_worktype;//工种
    private TextView tv_job_person_projecttype;//工程类型
    private TextView tv_job_person_workexp;//工作经验
    private TextView tv_job_person_workother;//其他要求
    private TextView tv_job_person_collection_num;//收藏人数

    private TextView tv_job_drive;//拖挂司机
    private TextView tv_job_repair;//修车
    private TextView tv_job_hammer;//破碎锤
    private TextView tv_job_op;//操作方向
    private TextView tv_job_year;//驾龄


    private RecyclerView rlv_job_video;
    private JobVideoPlayAdapter mJobVideoAdapter;//视频适配器
    /**
     * Backing list for the video grid; onDataRead swaps this reference to the parsed bean's list
     * and builds a new adapter around it.
     */
    private List<JobResumeDetailBean.VideoListBean> video_list = new ArrayList<>();

    /**
     * Id passed to the latest load call; onDataLoad shows the cached entry only when its parsed id
     * matches this value.
     */
    private int resumeId;//招工ID

    private LinearLayout ll_update_time;
    private LinearLayout ll_job_type;
    private LinearLayout ll_job_hammer;
    private LinearLayout ll_job_project_type;
    private LinearLayout ll_job_exp;
    private LinearLayout ll_job_other;
    private LinearLayout ll_person;
    private LinearLayout ll_job_drive;//拖车是否会
    private LinearLayout ll_job_repair;//会不会修车
    private LinearLayout ll_job_op;//操作方向

    /**
     * Empty-state layout shown in place of sc_job, both when the request fails and when onDataRead
     * decides the resume should not be shown.
     */
    private View include_empty;//空布局
    private TextView tv_empty;
    private ScrollView sc_job;

    private ImageView iv_publish_person;//发布人头像
    private TextView tv_publish_person;//发布人昵称
    private ImageView iv_state;//招工状态
    private RelativeLayout rl_publish_persnal;//点击跳转链接
    private View job_video;//视频布局
    private ImageView iv_auth_detail;
    private TextView tv_type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached to the container here; the
        // fragment manager adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_job_resume_item, null);
        // Views are bound first because initDatas configures the grid found here.
        initViews();
        initDatas();
        return view;
    }

    private void initViews() {
        iv_job_person = view.findViewById(R.id.iv_portrait);
        job_video = view.findViewById(R.id.job_video);
        iv_state = view.findViewById(R.id.iv_state);
        tv_job_person_name = view.findViewById(R.id.job_resume_title);
        tv_job_person_price = view.findViewById(R.id.tv_salary);
        tv_job_person_workdic = view.findViewById(R.id.tv_dic);

        ll_update_time = view.findViewById(R.id.ll_update_time);
        ll_job_type = view.findViewById(R.id.ll_job_type);

        //破碎锤
        ll_job_hammer = view.findViewById(R.id.ll_job_hammer);
        tv_job_hammer = view.findViewById(R.id.tv_job_hammer);

        ll_job_project_type = view.findViewById(R.id.ll_job_project_type);
        ll_job_exp = view.findViewById(R.id.ll_job_exp);
        ll_job_other = view.findViewById(R.id.ll_job_other);
        ll_person = view.findViewById(R.id.ll_person);

        tv_job_person_update = view.findViewById(R.id.tv_job_updata);
        tv_job_person_collection_num = view.findViewById(R.id.tv_job_collection);
        tv_job_person_worktype = view.findViewById(R.id.tv_job_person_worktype);
        tv_job_person_projecttype = view.findViewById(R.id.tv_job_person_projecttype);
        tv_job_person_workexp = view.findViewById(R.id.tv_job_person_workexp);
        tv_job_person_workother = view.findViewById(R.id.tv_job_person_workother);
        rlv_job_video = view.findViewById(R.id.rlv_job_playvideo);

        //修车
        ll_job_repair = view.findViewById(R.id.ll_job_repair);
        tv_job_repair = view.findViewById(R.id.tv_job_repair);

        //拖车
        ll_job_drive = view.findViewById(R.id.ll_job_drive);
        tv_job_drive = view.findViewById(R.id.tv_job_drive);

        tv_job_year = view.findViewById(R.id.tv_job_year);
        sc_job = view.findViewById(R.id.sc_job);

        include_empty = view.findViewById(R.id.include_empty);
        tv_empty = include_empty.findViewById(R.id.tv_empty);
        // Default empty text; a failed request overwrites it with the server's message.
        tv_empty.setText("这里什么都没有");

        iv_publish_person = view.findViewById(R.id.iv_publish_person);
        tv_publish_person = view.findViewById(R.id.tv_publish_person);
        rl_publish_persnal = view.findViewById(R.id.rl_publish_persnal);
        iv_auth_detail = view.findViewById(R.id.iv_auth_detail);

        //操作方向
        ll_job_op = (LinearLayout) view.findViewById(R.id.ll_job_op);
        tv_job_op = (TextView) view.findViewById(R.id.tv_job_op);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
    }

    private void initDatas() {
        // Video thumbnails are laid out three per row.
        rlv_job_video.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rlv_job_video.setAdapter(mJobVideoAdapter);
        // This adapter wraps the initial empty list; each render in onDataRead builds and attaches
        // a fresh adapter.
        mJobVideoAdapter = new JobVideoPlayAdapter(getActivity(), video_list);
    }

    /**
     * Public entry point, valid only after onCreateView because both paths touch views. The cache
     * read and the network request both run asynchronously. This code does not fix which render
     * happens last; each one overwrites the same views.
     */
    public void load(int resumeId) {
        this.resumeId = resumeId;
        onDataLoad();
        getDataFromNet(resumeId);
    }


    /**
     * 网络请求,解析数据
     *
     * @param resumeId
     */
    private void getDataFromNet(int resumeId) {
        JobResumeDetailApi mApi = new JobResumeDetailApi(resumeId);
        FenrivoRequestClient.execute(mApi, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse mResponse) {
                // Drops the reply once the fragment has no activity or the activity is finishing,
                // so no view of a closing screen is updated.
                if (JobResumeItemFragment.this.getActivity() == null
                        || JobResumeItemFragment.this.getActivity().isFinishing()) {
                    return;
                }

                // Status 0 means success, and only then is the generic response cast to the detail
                // API's response type to reach its entity list.
                if (mResponse.mStatus == 0) {
                    final JobResumeDetailApi.JobResumeDetailApiResponse response = (JobResumeDetailApi.JobResumeDetailApiResponse) mResponse;
                    // The page is rendered before the cache write, and the write runs on its own
                    // thread, so persisting never delays the UI.
                    onDataRead(response.mList);
                    replaceDB(response.mList);
                } else {//请求失败时显示返回的提示信息
                    // The server's message text replaces the default empty text.
                    sc_job.setVisibility(View.GONE);
                    include_empty.setVisibility(View.VISIBLE);
                    tv_empty.setText(mResponse.mMsg);
                }
            }
        });
    }

    /**
     * Replaces the whole cached table with the rows of the latest reply on a plain background
     * thread. A null or empty list leaves the existing cache as it was.
     */
    private void replaceDB(final List<JobResumeEntity> list) {
        if (list != null && !list.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobResumeEntityDao().deleteAll();
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobResumeEntityDao().insertInTx(list);
                }
            }).start();
        }
    }

    /**
     * Loads every cached row on a new thread, then switches to the main thread to decide. The
     * cache is rendered only if it is non-empty, the first row is younger than the age limit, and
     * that row belongs to resumeId. The emitted Boolean is true when the cache was skipped and
     * false when it was rendered.
     */
    private void onDataLoad() {
        Observable.create(new Observable.OnSubscribe<List<JobResumeEntity>>() {
            @Override
            public void call(Subscriber<? super List<JobResumeEntity>> subscriber) {
                List<JobResumeEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobResumeEntityDao().loadAll();
                subscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<JobResumeEntity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<JobResumeEntity> list) {
                boolean listJustYet = list == null || list.isEmpty();
                if (listJustYet) {
                    return Observable.just(true);
                }
                // 缓存超过两天视为过期
                boolean tooOld = System.currentTimeMillis() - list.get(0).getDbCreateTime() > 172800000L;
                if (tooOld)
                    return Observable.just(true);
                // The cache holds the last resume fetched on any page, so it is shown only for this id.
                if (!String.valueOf(resumeId).equals(new Gson().fromJson(list.get(0).getJobresuemdetail(), JobResumeDetailBean.class).getId()))
                    return Observable.just(true);

                // Runs on the main thread because of observeOn above, which the view updates in
                // onDataRead need.
                onDataRead(list);
                return Observable.just(false);
            }
        }).subscribe();
    }

    /**
     * Only the first entity is read; its detail JSON holds the whole resume. The content is shown
     * when auditStatus is "2" or status is "1", and otherwise the empty layout is shown. The
     * fields below are filled in both cases.
     */
    private void onDataRead(List<JobResumeEntity> list) {

        JobResumeDetailBean mJobResumeDetailBean = new Gson().fromJson(list.get(0).getJobresuemdetail(), JobResumeDetailBean.class);
        if (mJobResumeDetailBean != null && (mJobResumeDetailBean.getAuditStatus().equals("2")
                || mJobResumeDetailBean.getStatus().equals("1"))) {
            sc_job.setVisibility(View.VISIBLE);
            include_empty.setVisibility(View.GONE);
        } else {
            sc_job.setVisibility(View.GONE);
            include_empty.setVisibility(View.VISIBLE);
        }


        //招工头像
        Glide.with(this).load(mJobResumeDetailBean.getHeadPortrait()).apply(new RequestOptions().placeholder(R.mipmap.icon_job_default_head).error(R.mipmap.icon_job_default_head)).into(iv_job_person);
        //标题
        tv_job_person_name.setText(StringUtil.isNull(mJobResumeDetailBean.getTitle()) ? "" : mJobResumeDetailBean.getTitle());
        //薪资
        tv_job_person_price.setText(StringUtil.isNull(mJobResumeDetailBean.getSettlementAmountStr()) ? "" : mJobResumeDetailBean.getSettlementAmountStr());
        //驾龄
        tv_job_year.setText(StringUtil.isNull(mJobResumeDetailBean.getDrivingYearsStr()) ? "" : mJobResumeDetailBean.getDrivingYearsStr());

        //工作地区
        String workplace = "";
        if (!StringUtil.isNull(mJobResumeDetailBean.getWorkRegionStr())) {
            // The region is wrapped in full-width brackets. For example, area "A" with region "B"
            // displays "A（B）"; a missing area blanks the whole line even when a region exists.
            workplace = "（" + mJobResumeDetailBean.getWorkRegionStr() + "）";
        }
        tv_job_person_workdic.setText(StringUtil.isNull(mJobResumeDetailBean.getArea()) ? "" : mJobResumeDetailBean.getArea() + workplace);
        //收藏人数
        tv_job_person_collection_num.setVisibility(mJobResumeDetailBean.getFavoriteCount().equals("0") ? View.GONE : View.VISIBLE);
        tv_job_person_collection_num.setText("已有" + mJobResumeDetailBean.getFavoriteCount() + "人收藏");
        //更新时间
        ll_update_time.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getUpdateTimeStr()) ? View.GONE : View.VISIBLE);
        // The year and month markers from string resources become dots and the day marker is
        // dropped, so a date written with those markers reads as year.month.day.
        tv_job_person_update.setText(StringUtil.isNull(mJobResumeDetailBean.getUpdateTimeStr()) ? "" : mJobResumeDetailBean.getUpdateTimeStr().replace(getString(R.string.job_year), ".").replace(getString(R.string.job_month), ".").replace(getString(R.string.job_day), ""));


        //工种
        ll_job_type.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getDeviceStr()) ? View.GONE : View.VISIBLE);
        // Newlines are stripped so the device list stays on one line.
        tv_job_person_worktype.setText(StringUtil.isNull(mJobResumeDetailBean.getDeviceStr()) ? "" : mJobResumeDetailBean.getDeviceStr().replace("\n", ""));

        //工程类型
        ll_job_project_type.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getWorksRelationStr()) ? View.GONE : View.VISIBLE);
        // Each pair of commas is collapsed once, left to right. For example, ",,," becomes ",,",
        // so longer runs of empty entries still leave extra commas.
        tv_job_person_projecttype.setText(StringUtil.isNull(mJobResumeDetailBean.getWorksRelationStr()) ? "" : mJobResumeDetailBean.getWorksRelationStr().replace(",,", ","));

        //操作方向
        tv_job_op.setText(!StringUtil.isNull(mJobResumeDetailBean.getOperationDirectionStr()) ? mJobResumeDetailBean.getOperationDirectionStr() : "");

        //工作经验
        ll_job_exp.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getWorkExperience()) ? View.GONE : View.VISIBLE);
        tv_job_person_workexp.setText(StringUtil.isNull(mJobResumeDetailBean.getWorkExperience()) ? "" : mJobResumeDetailBean.getWorkExperience());
        //其他要求
        ll_job_other.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getAskFor()) ? View.GONE : View.VISIBLE);
        tv_job_person_workother.setText(StringUtil.isNull(mJobResumeDetailBean.getAskFor()) ? "" : mJobResumeDetailBean.getAskFor());
        //使用破碎锤
        ll_job_hammer.setVisibility(mJobResumeDetailBean.getDriverType().contains("99") || mJobResumeDetailBean.getDriverType().contains("5") || StringUtil.isNull(mJobResumeDetailBean.getUseHammerFlagStr()) ? View.GONE : View.VISIBLE);
        //操作方向
        ll_job_op.setVisibility(mJobResumeDetailBean.getDriverType().contains("99") || mJobResumeDetailBean.getDriverType().contains("5") || StringUtil.isNull(mJobResumeDetailBean.getOperationDirectionStr()) ? View.GONE : View.VISIBLE);

        tv_job_hammer.setText(!StringUtil.isNull(mJobResumeDetailBean.getUseHammerFlagStr()) ? mJobResumeDetailBean.getUseHammerFlagStr() : "");
        //是否会修车
        ll_job_repair.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getRepairFlagStr()) ? View.GONE : View.VISIBLE);
        tv_job_repair.setText(!StringUtil.isNull(mJobResumeDetailBean.getRepairFlagStr()) ? mJobResumeDetailBean.getRepairFlagStr() : "");
        //是否会拖车
        ll_job_drive.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getTrailerFlagStr()) ? View.GONE : View.VISIBLE);
        tv_job_drive.setText(StringUtil.isNull(mJobResumeDetailBean.getTrailerFlagStr()) ? "" : mJobResumeDetailBean.getTrailerFlagStr());

        //视频
        job_video.setVisibility(StringUtil.isEmpty(mJobResumeDetailBean.getVideoList()) ? View.GONE : View.VISIBLE);
        // The auth badge is hidden only when legalizeType ends with "-1".
        iv_auth_detail.setVisibility(mJobResumeDetailBean.getLegalizeType().endsWith("-1") ? View.GONE : View.VISIBLE);
        tv_type.setText(mJobResumeDetailBean.getReplaceFlagStr());
        // The old list is cleared before the reference moves to the new bean's list, so the
        // previous adapter is left wrapping an empty list.
        if (!StringUtil.isEmpty(video_list))
            video_list.clear();
        video_list = mJobResumeDetailBean.getVideoList();
        mJobVideoAdapter = new JobVideoPlayAdapter(getActivity(), video_list);
        rlv_job_video.setAdapter(mJobVideoAdapter);
        // The listener has to be set on each new adapter, because a fresh instance is created on
        // every render.
        mJobVideoAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<JobResumeDetailBean.VideoListBean>() {
            @Override
            public void onItemClick(View view, int position, final JobResumeDetailBean.VideoListBean entity) {
                // Taps on entries without a video path do nothing. Otherwise storage permission is
                // requested first, and the trimmed path goes to PictureSelector's external player
                // from the callback, whatever codes that callback receives.
                if (entity != null && !StringUtil.isNull(entity.getVideoPath())) {
                    BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int paramCode, int resultCode, Object obj) {
                            //播放视频
                            PictureSelector.create(getActivity()).externalPictureVideo(entity.getVideoPath().trim());
                        }
                    });
                }
            }
        });

        //发布人信息
        ll_person.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getUserName()) ? View.GONE : View.VISIBLE);
        tv_publish_person.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getUserName()) ? View.GONE : View.VISIBLE);
        tv_publish_person.setText(!StringUtil.isNull(mJobResumeDetailBean.getUserName()) ? mJobResumeDetailBean.getUserName() : "");

        //发布人头像
        Glide.with(this).load(mJobResumeDetailBean.getUserAvatar())
                .apply((new RequestOptions().override(200, 200).
                        placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default)
                        .transform(new GlideCircleRingTransform(2, ContextCompat.getColor(getActivity(), R.color.circle_line))))).into(iv_publish_person);

        //点击头像进入个人展示页面
        rl_publish_persnal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the people screen through an implicit action string. The bundle carries
                // the publisher's user id and page value 3. The listener captures this render's
                // bean, so a later render rebinds it with new data.
                Intent mIntent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                Bundle mBundle = new Bundle();
                mBundle.putString(Constant.PEOPLE_ID, mJobResumeDetailBean.getUserId());
                mBundle.putInt(Constant.PEOPLE_PAGE, 3);
                mIntent.putExtras(mBundle);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                // Reports the click to the analytics auto-tracker after the screen has been
                // started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //招工状态
        int status = Integer.parseInt(mJobResumeDetailBean.getStatus());
        switch (status) {
            case 1://招聘中
                iv_state.setVisibility(View.VISIBLE);
                iv_state.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_find_job));
                break;
            case 3://已结束
                iv_state.setVisibility(View.VISIBLE);
                iv_state.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_resumedetail_close));
                break;
            case 4://已招满
                iv_state.setVisibility(View.VISIBLE);
                iv_state.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_resume_job));
                break;
            default:
                iv_state.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * The lifecycle overrides from here down call super first and then forward to
     * FragmentTrackHelper, so the analytics library sees every visibility change of this page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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

    /**
     * Covers pager-style hosts that report visibility through the user-visible hint rather than
     * through hidden changes or resume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
