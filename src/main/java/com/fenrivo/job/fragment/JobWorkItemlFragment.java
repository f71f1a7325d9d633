/*
 * Shows the details of one job posting fetched from the server. onCreateView binds every view
 * once. The host then calls load with a work id, which sends a JobWorkDetailApi request; on
 * success the first entity of the returned list goes to onDataRead, which fills the text rows,
 * hides rows whose values are missing, loads the publisher avatar and fills the site-photo grid. A
 * failed request, or a posting whose audit status and status are not the expected values, switches
 * to the empty-state layout. The views must exist before the response arrives, so load has to
 * follow onCreateView. Tapping a photo opens a full-screen preview after a storage permission
 * check, and the lifecycle callbacks forward to an analytics helper.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.JobWorkDetailEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.job.R;
import com.fenrivo.job.adapter.JobShowPhotoAdapter;
import com.fenrivo.job.api.JobWorkDetailApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobWorkItemlFragment extends Fragment {
    /**
     * Root view inflated in onCreateView; initViews looks up every other view field through it.
     */
    private View view;
    private TextView tv_job_titile;
    private ImageView iv_publish_person;
    private ImageView iv_auth_detail;
    private TextView tv_job_salary;
    private TextView tv_job_dic;
    private LinearLayout ll_photo;
    private LinearLayout ll_job_updata;
    private TextView tv_job_updata;
    private TextView tv_job_collection;
    private LinearLayout ll_job_type;
    private TextView tv_job_person_worktype;
    private LinearLayout ll_job_hammer;
    private LinearLayout ll_person;
    private TextView tv_job_hammer;
    private LinearLayout ll_job_workori;
    private TextView tv_job_person_workori;
    private LinearLayout ll_job_year;
    private TextView tv_job_year;
    private LinearLayout ll_job_personnum;
    private TextView tv_job_personnum;
    private LinearLayout ll_job_project_type;
    private TextView tv_job_person_projecttype;
    private LinearLayout ll_job_time;
    private TextView tv_job_time;
    private LinearLayout ll_job_other;
    private TextView tv_job_person_workother;
    private LinearLayout ll_job_salary_type;
    private TextView tv_job_salary_type;
    private LinearLayout ll_job_other_salary;
    private TextView tv_job_other_salary;
    private LinearLayout ll_job_more_salary;
    private TextView tv_job_more_salary;
    private LinearLayout ll_job_effecdata;
    private LinearLayout ll_job_other_welfare;
    private TextView tv_job_other_welfare;
    private TextView tv_job_person_drivetype;
    private TextView tv_job_effecdata;
    private RecyclerView rlv_job_photo;
    private JobShowPhotoAdapter mJobPhotoAdapter;
    private ScrollView sc_job;
    private View include_empty;
    private TextView tv_empty;
    /**
     * Not read or written anywhere else in the shown code.
     */
    private String IsFavorite = "";
    private RelativeLayout rl_publish_persnal;
    private TextView tv_publish_person;
    /**
     * Photo paths for the site-photo grid; the click handler also turns them into the preview
     * list, so the grid and the preview always use the same order.
     */
    private ArrayList<String> put_photoList = new ArrayList<>();
    /**
     * Theme handed to PictureSelector when the full-screen preview opens.
     */
    private int style_2 = com.fenrivo.cehomemodel.R.style.fenrivo_picture_default_style;
    /**
     * Work id of the most recent load call.
     */
    private int workId;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout is not attached here and the fragment host
        // adds the returned view. initViews must run before initDatas because initDatas uses
        // rlv_job_photo, which is only set during the lookup.
        view = inflater.inflate(R.layout.fragment_job_item_detail,null);
        initViews();
        initDatas();
        return view;
    }
    private void initViews() {
        tv_job_titile = (TextView) view.findViewById(R.id.tv_job_titile);
        tv_job_salary = (TextView) view.findViewById(R.id.tv_job_salary);
        tv_job_dic = (TextView) view.findViewById(R.id.tv_job_dic);
        ll_photo = (LinearLayout) view.findViewById(R.id.ll_photo);
        ll_job_updata = (LinearLayout) view.findViewById(R.id.ll_job_updata);
        tv_job_updata = (TextView) view.findViewById(R.id.tv_job_updata);
        tv_job_collection = (TextView) view.findViewById(R.id.tv_job_collection);
        ll_job_type = (LinearLayout) view.findViewById(R.id.ll_job_type);
        tv_job_person_worktype = (TextView) view.findViewById(R.id.tv_job_person_worktype);
        ll_job_hammer = (LinearLayout) view.findViewById(R.id.ll_job_hammer);
        tv_job_hammer = (TextView) view.findViewById(R.id.tv_job_hammer);
        ll_job_workori = (LinearLayout) view.findViewById(R.id.ll_job_workori);
        tv_job_person_workori = (TextView) view.findViewById(R.id.tv_job_person_workori);
        ll_job_year = (LinearLayout) view.findViewById(R.id.ll_job_year);
        tv_job_year = (TextView) view.findViewById(R.id.tv_job_year);
        ll_job_personnum = (LinearLayout) view.findViewById(R.id.ll_job_personnum);
        tv_job_personnum = (TextView) view.findViewById(R.id.tv_job_personnum);
        ll_job_project_type = (LinearLayout) view.findViewById(R.id.ll_job_project_type);
        tv_job_person_projecttype = (TextView) view.findViewById(R.id.tv_job_person_projecttype);
        ll_job_time = (LinearLayout) view.findViewById(R.id.ll_job_time);
        tv_job_time = (TextView) view.findViewById(R.id.tv_job_time);
        ll_job_other = (LinearLayout) view.findViewById(R.id.ll_job_other);
        tv_job_person_workother = (TextView) view.findViewById(R.id.tv_job_person_workother);
        ll_job_salary_type = (LinearLayout) view.findViewById(R.id.ll_job_salary_type);
        tv_job_salary_type = (TextView) view.findViewById(R.id.tv_job_salary_type);
        ll_job_other_salary = (LinearLayout) view.findViewById(R.id.ll_job_other_salary);
        tv_job_other_salary = (TextView) view.findViewById(R.id.tv_job_other_salary);
        ll_job_more_salary = (LinearLayout) view.findViewById(R.id.ll_job_more_salary);
        tv_job_more_salary = (TextView) view.findViewById(R.id.tv_job_more_salary);
        ll_job_effecdata = (LinearLayout) view.findViewById(R.id.ll_job_effecdata);
        tv_job_effecdata = (TextView) view.findViewById(R.id.tv_job_effecdata);

        rlv_job_photo = (RecyclerView) view.findViewById(R.id.rlv_job_photo);
        iv_publish_person = (ImageView) view.findViewById(R.id.iv_publish_person);
        iv_auth_detail = (ImageView) view.findViewById(R.id.iv_auth_detail);
        sc_job = (ScrollView) view.findViewById(R.id.sc_job);
        include_empty = view.findViewById(R.id.include_empty);
        tv_publish_person = view.findViewById(R.id.tv_publish_person);
        rl_publish_persnal = (RelativeLayout)view.findViewById(R.id.rl_publish_persnal);
        tv_empty = (TextView)include_empty.findViewById(R.id.tv_empty);
        ll_person = view.findViewById(R.id.ll_person);
        ll_job_other_welfare = view.findViewById(R.id.ll_job_other_welfare);
        tv_job_other_welfare = view.findViewById(R.id.tv_job_other_welfare);
        tv_job_person_drivetype = view.findViewById(R.id.tv_job_person_drivetype);
        // Sets the default empty-state text; a failed request later replaces it with the server
        // message.
        tv_empty.setText("这里什么都没有");
    }

    private void initDatas() {
        // Lays the site photos out in a grid three columns wide.
        rlv_job_photo.setLayoutManager(new GridLayoutManager(getActivity(),3));
        // The adapter gets put_photoList; onDataRead refills this same list object and then calls
        // notifyDataSetChanged, so the list must never be reassigned.
        mJobPhotoAdapter = new JobShowPhotoAdapter(getActivity(), put_photoList);
        rlv_job_photo.setAdapter(mJobPhotoAdapter);

        mJobPhotoAdapter.setOnItemClickListener(new JobShowPhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Builds the preview list at click time, so it reflects whatever onDataRead last
                // put into put_photoList. For paths [a, b, c] it gives three LocalMedia items
                // carrying those paths.
                List<LocalMedia> list = new ArrayList<>();
                for (String image : put_photoList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(image);
                    list.add(localMedia);
                }
                // The preview only opens from inside the permission callback; if that callback
                // never runs, nothing is shown.
                BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int requestCode, int resultCode, Object value) {
                        // The tapped position indexes the list built above. Tapping the second
                        // photo of three opens the preview at index 1.
                        PictureSelector.create(JobWorkItemlFragment.this).themeStyle(style_2).openExternalPreview(position, list);
                    }
                });
            }
        });
    }

    /**
     * Public entry point for the host. Each call sends a new request, and the newest response to
     * arrive overwrites whatever the views already show.
     */
    public void load(int workId){
        this.workId = workId;
        getDataFromNet(workId);
    }

    /**
     * Runs asynchronously; results come back through OnRemoteApiFinish.
     */
    private void getDataFromNet(int workId) {
        FenrivoRequestClient.execute(new JobWorkDetailApi(workId), new APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse result) {
                // Skips all view updates once the host activity is gone or finishing, so a late
                // response does not touch a dead UI.
                if((getActivity() != null) && !getActivity().isFinishing()) {
                    // Only status 0 is treated as success and cast to the detail response type.
                    // Any other status hides the scroll content and shows the server's message in
                    // the empty view.
                    if (result.mStatus == 0) {
                        JobWorkDetailApi.JobWorkDetailiResponse response = (JobWorkDetailApi.JobWorkDetailiResponse) result;
                        onDataRead(response.mList);
                    }
                    else{
                        sc_job.setVisibility(View.GONE);
                        include_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(result.mMsg);
                    }
                }
            }
        });
    }
    /**
     * Uses only the first entity of the list, then fills every row. A row's container is hidden
     * and its text set to an empty string whenever StringUtil.isNull reports the source value
     * missing.
     */
    private void onDataRead(List<JobWorkDetailEntity> datas) {
        final JobWorkDetailEntity response = datas.get(0);
        // The content shows only when audit status is the string "2" and status is 1. Otherwise
        // the empty view shows, but the fields below are still filled.
        if (response != null && response.getAuditStatus().equals("2") && response.getStatus() == 1) {
            sc_job.setVisibility(View.VISIBLE);
            include_empty.setVisibility(View.GONE);
        } else {
            sc_job.setVisibility(View.GONE);
            include_empty.setVisibility(View.VISIBLE);
        }
        tv_job_titile.setText(!StringUtil.isNull(response.getTitle()) ? response.getTitle()  : "");
        tv_job_salary.setText(!StringUtil.isNull(response.getSettlementAmountStr()) ? response.getSettlementAmountStr() : "");
        ll_job_updata.setVisibility(StringUtil.isNull(response.getUpdateTimeStr()) ? View.GONE : View.VISIBLE);
        tv_job_updata.setText(!StringUtil.isNull(response.getUpdateTimeStr()) ? response.getUpdateTimeStr() : "");
        tv_job_dic.setText(StringUtil.isNull(response.getArea()) ? "" : response.getArea());
        // With a count of 0 the view is hidden, yet its text is still set, for example to 已有0人收藏.
        tv_job_collection.setVisibility(response.getFavoriteCount() == 0 ? View.GONE :View.VISIBLE);
        tv_job_collection.setText("已有"+response.getFavoriteCount()+"人收藏");
        ll_job_type.setVisibility(StringUtil.isNull(response.getDriverTypeStr()) ? View.GONE : View.VISIBLE);
        // Newlines are stripped, so a driver-type string split over two lines shows as one line.
        tv_job_person_worktype.setText(StringUtil.isNull(response.getDriverTypeStr()) ? "" : response.getDriverTypeStr().replace("\n",""));

        // The hammer row and the work-orientation row below use the same test. The driver type
        // must contain neither "99" nor "5" as a substring, and the row's own text must be
        // present. Because this is a substring check, a driver type of "15" also hides both rows.
        ll_job_hammer.setVisibility((!response.getDriverType().contains("99") && !response.getDriverType().contains("5") && !StringUtil.isNull(response.getUseHammerFlagStr()) )
                ? View.VISIBLE : View.GONE);
        ll_job_workori.setVisibility((!response.getDriverType().contains("99") && !response.getDriverType().contains("5") && !StringUtil.isNull(response.getOperationDirectionStr()) )
                ? View.VISIBLE : View.GONE);
        tv_job_hammer.setText(StringUtil.isNull(response.getUseHammerFlagStr())?"":response.getUseHammerFlagStr());
        tv_job_person_workori.setText(StringUtil.isNull(response.getOperationDirectionStr()) ? "" : response.getOperationDirectionStr());
        ll_job_year.setVisibility(StringUtil.isNull(response.getDrivingYearsStr()) ? View.GONE : View.VISIBLE);
        tv_job_year.setText(StringUtil.isNull(response.getDrivingYearsStr()) ? "" : response.getDrivingYearsStr());
        // Only the row visibility checks the head count; the text always appends 人 to it.
        ll_job_personnum.setVisibility(StringUtil.isNull(response.getHumanCount()) ? View.GONE : View.VISIBLE);
        tv_job_personnum.setText(response.getHumanCount() +"人");
        ll_job_project_type.setVisibility(StringUtil.isNull(response.getWorksRelationStr()) ? View.GONE : View.VISIBLE);
        // Collapses doubled commas in one left-to-right pass: "a,,b" becomes "a,b", while ",,,"
        // becomes ",,".
        tv_job_person_projecttype.setText(StringUtil.isNull(response.getWorksRelationStr()) ? "" : response.getWorksRelationStr().replace(",,",","));
        ll_job_time.setVisibility(StringUtil.isNull(response.getShiftTypeStr()) ? View.GONE : View.VISIBLE);
        tv_job_time.setText(StringUtil.isNull(response.getShiftTypeStr()) ? "" : response.getShiftTypeStr());
        ll_job_other.setVisibility(StringUtil.isNull(response.getJobRequire()) ? View.GONE : View.VISIBLE);
        tv_job_person_workother.setText(StringUtil.isNull(response.getJobRequire()) ? "" : response.getJobRequire());
        // The settlement amount string appears twice: in the header salary line set above and
        // again in this salary-type row.
        ll_job_salary_type.setVisibility(StringUtil.isNull(response.getSettlementAmountStr()) ? View.GONE : View.VISIBLE);
        tv_job_salary_type.setText(StringUtil.isNull(response.getSettlementAmountStr()) ? "" : response.getSettlementAmountStr());
        ll_job_other_salary.setVisibility(StringUtil.isNull(response.getSettlementTypeStr()) ? View.GONE : View.VISIBLE);
        tv_job_other_salary.setText(StringUtil.isNull(response.getSettlementTypeStr()) ? "" : response.getSettlementTypeStr());
        ll_job_other_welfare.setVisibility(StringUtil.isNull(response.getOtherWelfare()) ? View.GONE : View.VISIBLE);
        tv_job_other_welfare.setText(StringUtil.isNull(response.getOtherWelfare()) ? "" : response.getOtherWelfare());
        ll_job_effecdata.setVisibility(StringUtil.isNull(response.getCutoffTimeStr()) ? View.GONE : View.VISIBLE);
        tv_job_effecdata.setText(StringUtil.isNull(response.getCutoffTimeStr()) ? "" : response.getCutoffTimeStr());
        ll_job_more_salary.setVisibility(StringUtil.isNull(response.getMoreWelfareList()) ? View.GONE : View.VISIBLE);
        // The authentication badge is hidden only when the legalize type ends with "-1"; a value
        // such as "2" shows it.
        iv_auth_detail.setVisibility(response.getLegalizeType().endsWith("-1") ? View.GONE : View.VISIBLE);
        tv_job_more_salary.setText(StringUtil.isNull(response.getMoreWelfareList()) ? "" : response.getMoreWelfareList());
        ll_person.setVisibility(StringUtil.isNull(response.getUserName()) ? View.GONE : View.VISIBLE);
        tv_publish_person.setText(StringUtil.isNull(response.getUserName())?"":response.getUserName());
        // Written as it arrives, with no empty fallback, unlike the rows above.
        tv_job_person_drivetype.setText(response.getReplaceFlagStr());

        // Loads the avatar cropped to a circle at 200×200 with a GlideCircleRingTransform in the
        // c_14000000 colour. The default icon shows while loading and also on error.
        Glide.with(getActivity()).load(response.getUserAvatar())
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.icon_default)
                        .override(200, 200).transform
                                (new GlideCircleRingTransform(1,ContextCompat.getColor(getContext(), R.color.c_14000000)))
                        .error(R.mipmap.icon_default)).into(iv_publish_person);

        // A new listener replaces the old one on every load. It captures this response, so it
        // always opens the publisher of the posting currently shown.
        rl_publish_persnal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched through an intent action string rather than a class reference. The
                // bundle carries the publisher's user id and page value 2, and
                // FLAG_ACTIVITY_NEW_TASK is added before starting.
                Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                Bundle bundle = new Bundle();
                bundle.putString(Constant.PEOPLE_ID,response.getUserId());
                bundle.putInt(Constant.PEOPLE_PAGE,2);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Reports the click to the analytics helper after the activity has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // With no site photos the whole photo section is hidden and put_photoList keeps its old
        // contents.
        if(!StringUtil.isNull(response.getSitePhotoList())){
            ll_photo.setVisibility(View.VISIBLE);
            // Clears the list first so a repeated load replaces the photos instead of appending to
            // them.
            if(!StringUtil.isEmpty(put_photoList)){
                put_photoList.clear();
            }
            // drop the first comma before splitting the photo list
            String[] split = response.getSitePhotoList() .replaceFirst(",","").split(",");
            put_photoList.addAll(Arrays.asList(split));
            // Needed because the adapter's list changed in place; without it the grid keeps
            // showing the old items.
            mJobPhotoAdapter.notifyDataSetChanged();
        }else{
            ll_photo.setVisibility(View.GONE);
        }

    }

    /**
     * This override and the three below call the superclass first, then pass the event to
     * FragmentTrackHelper for page-view analytics.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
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
