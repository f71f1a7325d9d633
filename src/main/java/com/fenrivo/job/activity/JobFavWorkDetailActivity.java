/*
 * Shows one job posting fetched from the server by the id passed in the launch intent, and lets
 * the viewer share it, phone the publisher, favourite or unfavourite it, report it, message the
 * publisher and preview its site photos. onCreate binds the views, then initDatas parses the job
 * dictionary, starts the detail request and wires the click handlers; the response lands in
 * onDataRead, which fills the views and sets the shared fields (rid, complaintUserId, user_name,
 * publish times, isCollect, shareUrl) that the handlers read later. Actions that need a login send
 * the user to LoginActivity with a request code, and onActivityResult replays the matching action
 * when the login returns.
 */
package com.fenrivo.job.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.job.R;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobWorkDetailEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.job.adapter.JobShowPhotoAdapter;
import com.fenrivo.job.api.JobAddFavApi;
import com.fenrivo.job.api.JobCancelFavApi;
import com.fenrivo.job.api.JobWorkDetailApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.utils.JobShareUtils;
import com.fenrivo.job.utils.getJobDic;
import com.fenrivo.job.widget.JobAccReasonDialog;
import com.fenrivo.job.widget.JobPhoneDialog;
import com.fenrivo.zalnevo.im.RongManager;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Request codes 1 to 4 tag which action started LoginActivity, so onActivityResult can resume that
 * same action once the user is logged in.
 */
public class JobFavWorkDetailActivity extends AppCompatActivity {
    private static final int JOB_TEL_CONSULT = 1;
    private static final int JOB_TEL_COLLECTION = 2;
    private static final int JOB_REPORTL_COLLECTION = 3;
    private static final int PEOPLE_INFO = 4;
    /**
     * Publisher identifier taken from the detail's userMark; it is used as the chat target and
     * compared with the viewer's uid to hide the message button on one's own post.
     */
    private String rid;
    /**
     * Publisher's userId as a string, filled by onDataRead; it is passed to the report dialog and
     * compared with the viewer's euid.
     */
    private String complaintUserId;
    private JobShowPhotoAdapter mJobPhotoAdapter;
    private TextView tv_job_title;
    private TextView tv_job_salary, tv_job_dic, tv_empty;
    private TextView tv_job_collection;
    private ImageView iv_job_collection;
    private TextView tv_job_updata, tv_job_salary_type, tv_job_time, tv_job_effecdata, tv_job_more_salary, tv_job_personnum, tv_job_year, tv_job_other_salary;
    private TextView tv_job_person_worktype, tv_job_person_workori, tv_job_person_workother, tv_job_person_projecttype, tv_job_hammer;
    private TextView tv_job_other_welfare, tv_job_person_drivetype;
    private LinearLayout ll_job_updata;
    private LinearLayout ll_job_other_welfare,ll_job_personnum, ll_job_salary_type, ll_job_year, ll_job_hammer, ll_job_time, ll_job_other_salary, ll_job_more_salary, ll_job_effecdata;
    private ScrollView sc_job;
    private LinearLayout ll_job_time1, ll_job_type, ll_job_workori, ll_job_other, ll_job_project_type, ll_photo, ll_person;
    private RelativeLayout rl_job_collection, rl_job_report, rl_job_tel;
    private RelativeLayout rl_job_message;
    private RecyclerView rlv_job_photo;
    private ImageView iv_publish_person;
    private TextView tv_publish_person;
    private RelativeLayout rl_publish_persnal;
    private ImageView iv_auth_detail;

    private String publishTime;
    private String publishDate;
    private String user_name;
    private String area, title;

    private int jobId;
    /**
     * Complaint reasons parsed from the job dictionary in initDatas and offered by the report
     * dialog.
     */
    private List<JobGetAllJobDictionariesBean.COMPLAINTBean> report_list = new ArrayList<>();
    private View include_empty;
    /**
     * Whether the current viewer has favourited this job. onDataRead sets it from isFavorite, and
     * AddFav and CancleFav flip it only after a successful response; it decides which of those two
     * the favourite button calls.
     */
    private boolean isCollect = false;
    private String IsFavorite = "";
    private String shareUrl;
    /**
     * Photo URLs backing mJobPhotoAdapter; the adapter receives this same list, so onDataRead
     * refills it in place and then notifies the adapter.
     */
    private ArrayList<String> put_photoList = new ArrayList<>();

    private SharedPreferences mSp = null;

    private int pictureStyle = com.fenrivo.cehomemodel.R.style.fenrivo_picture_default_style;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status-bar icon mode is set before super.onCreate and only on MIUI or Flyme; on
        // other systems nothing is changed here.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(JobFavWorkDetailActivity.this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(JobFavWorkDetailActivity.this, true);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_job_fav_work_detail);
        // initViews must run first because initDatas attaches listeners to the views it looks up.
        initViews();
        initDatas();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch calls trackMenuItem before returning, so the analytics hook sees each menu
        // selection whichever way it is handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            // The reward amount comes from default preferences and falls back to "2" when it is
            // not stored. Without a shareUrl from the detail response the share panel is not shown
            // and a retry toast appears instead.
            mSp = PreferenceManager.getDefaultSharedPreferences(this);
            if (!StringUtil.isNull(shareUrl))
                JobShareUtils.init(this, "分享职位")
                        .setShowPannelHead(true)
                        .setShareUrl(shareUrl)
                        .setShareTitle(area + title + "招聘")
                        .setMoney(mSp.getString(Constant.MONEY_NUM, "2"))
                        .setShareContent(getString(R.string.getshare_work_content))
                        .setH5Url(shareUrl)
                        .setShareImgUrl(Constant.LOGO_URL)
                        .setQid("" + jobId)
                        .setMoney(mSp.getString(Constant.MONEY_NUM, "2"))
                        .show();
            else
                T.show("操作失败，请稍后重试", JobFavWorkDetailActivity.this);
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean ret = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return ret;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item uses a custom action view, so its clicks are routed by hand into
        // onOptionsItemSelected to reach the same share logic as a normal menu selection.
        getMenuInflater().inflate(R.menu.menu_job_share, menu);

        if (null != menu) {
            MenuItem menuItem = menu.findItem(R.id.action_share);
            menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionsItemSelected(menuItem);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return true;
    }

    /**
     * Looks up every view once and caches it in a field; later code reads only these fields. The
     * empty-state text is set here because the empty layout is shared and has no text of its own.
     */
    private void initViews() {
        rl_job_collection = (RelativeLayout) findViewById(R.id.rl_job_collection);
        rl_job_report = (RelativeLayout) findViewById(R.id.rl_job_report);
        rl_job_tel = (RelativeLayout) findViewById(R.id.rl_job_tel);

        iv_job_collection = (ImageView) findViewById(R.id.iv_job_collection);

        rl_job_message = (RelativeLayout) findViewById(R.id.rl_job_message);

        tv_job_title = (TextView) findViewById(R.id.tv_job_titile);
        tv_job_salary = (TextView) findViewById(R.id.tv_job_salary);
        tv_job_dic = (TextView) findViewById(R.id.tv_job_dic);
        ll_job_updata = (LinearLayout) findViewById(R.id.ll_job_updata);
        tv_job_updata = (TextView) findViewById(R.id.tv_job_updata);
        tv_job_collection = (TextView) findViewById(R.id.tv_job_collection);

        ll_job_type = (LinearLayout) findViewById(R.id.ll_job_type);
        tv_job_person_worktype = (TextView) findViewById(R.id.tv_job_person_worktype);
        ll_job_hammer = (LinearLayout) findViewById(R.id.ll_job_hammer);
        tv_job_hammer = (TextView) findViewById(R.id.tv_job_hammer);

        ll_job_workori = (LinearLayout) findViewById(R.id.ll_job_workori);
        tv_job_person_workori = (TextView) findViewById(R.id.tv_job_person_workori);
        ll_job_year = (LinearLayout) findViewById(R.id.ll_job_year);
        tv_job_year = (TextView) findViewById(R.id.tv_job_year);

        ll_job_personnum = (LinearLayout) findViewById(R.id.ll_job_personnum);
        tv_job_personnum = (TextView) findViewById(R.id.tv_job_personnum);
        ll_job_project_type = (LinearLayout) findViewById(R.id.ll_job_project_type);
        tv_job_person_projecttype = (TextView) findViewById(R.id.tv_job_person_projecttype);

        ll_job_time = (LinearLayout) findViewById(R.id.ll_job_time);
        tv_job_time = (TextView) findViewById(R.id.tv_job_time);
        ll_job_other = (LinearLayout) findViewById(R.id.ll_job_other);
        tv_job_person_workother = (TextView) findViewById(R.id.tv_job_person_workother);

        ll_job_salary_type = (LinearLayout) findViewById(R.id.ll_job_salary_type);
        tv_job_salary_type= (TextView) findViewById(R.id.tv_job_salary_type);
        ll_job_other_salary = (LinearLayout) findViewById(R.id.ll_job_other_salary);
        tv_job_other_salary = (TextView) findViewById(R.id.tv_job_other_salary);
        ll_job_more_salary = (LinearLayout) findViewById(R.id.ll_job_more_salary);
        tv_job_more_salary = (TextView) findViewById(R.id.tv_job_more_salary);
        ll_job_effecdata = (LinearLayout) findViewById(R.id.ll_job_effecdata);
        tv_job_effecdata = (TextView) findViewById(R.id.tv_job_effecdata);
        rlv_job_photo = (RecyclerView) findViewById(R.id.rlv_job_photo);

        iv_publish_person = (ImageView) findViewById(R.id.iv_publish_person);
        sc_job = (ScrollView) findViewById(R.id.sc_job);
        include_empty = findViewById(R.id.include_empty);
        tv_publish_person = (TextView) findViewById(R.id.tv_publish_person);
        rl_publish_persnal = (RelativeLayout) findViewById(R.id.rl_publish_persnal);
        ll_photo = (LinearLayout) findViewById(R.id.ll_photo);
        ll_person = (LinearLayout) findViewById(R.id.ll_person);
        tv_empty = (TextView) include_empty.findViewById(R.id.tv_empty);

        ll_job_other_welfare = (LinearLayout) findViewById(R.id.ll_job_other_welfare);
        tv_job_other_welfare = (TextView) findViewById(R.id.tv_job_other_welfare);

        tv_job_person_drivetype=(TextView)findViewById(R.id.tv_job_person_drivetype);
        iv_auth_detail=(ImageView)findViewById(R.id.iv_auth_detail);

        tv_empty.setText("这里什么都没有");
    }

    /**
     * Sets up the toolbar, loads dictionary data, starts the detail request and attaches all click
     * handlers. If the dictionary JSON is missing it shows an error and returns early, so no fetch
     * happens and none of the handlers below are attached.
     */
    private void initDatas() {
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mToolBar.setNavigationIcon(R.mipmap.icon_back_black);
        mToolBar.setTitle("");
        title.setText("");
        mToolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        title.setText("职位详情");
        setSupportActionBar(mToolBar);

        Gson gson = new Gson();

        if (StringUtil.isNull(getJobDic.getJobDicJson())) {
            Toast.makeText(this, R.string.error,Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the COMPLAINT section of the dictionary is kept; it feeds the report dialog.
        report_list = gson.fromJson(getJobDic.getJobDicJson(), JobGetAllJobDictionariesBean.class).getCOMPLAINT();

        // -1 is the default when the intent has no job id; in that case no request is made and the
        // views keep their layout defaults.
        jobId = getIntent().getIntExtra(Constant.JOB_ID, -1);
        if (jobId != -1)
            getDataFromNet(jobId);

        // The phone button records an analytics event first, then either sends a logged-out user
        // to login (resumed as JOB_TEL_CONSULT) or opens the phone dialog with the job title and
        // publish times that onDataRead stored.
        rl_job_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEvent.cehomejobworktel(JobFavWorkDetailActivity.this);
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(JobFavWorkDetailActivity.this, JOB_TEL_CONSULT);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                new JobPhoneDialog(JobFavWorkDetailActivity.this, 1,
                        jobId,
                        tv_job_title.getText().toString().trim(),
                        publishDate,
                        publishTime).builder()
                        .setPositiveButton(new View.OnClickListener() {
                            // Confirming the phone contact also favourites the job, but only if it
                            // is not already favourited, so the call never triggers CancleFav.
                            @Override
                            public void onClick(View view) {
                                //电话联系
                                if (!isCollect)
                                    AddFav();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        }).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Favourite toggles by current state: CancleFav when isCollect is true, AddFav otherwise.
        // A logged-out user is sent to login first and the toggle is replayed in onActivityResult
        // under JOB_TEL_COLLECTION.
        rl_job_collection.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SensorsEvent.cehomejobworkcollect(JobFavWorkDetailActivity.this);
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(JobFavWorkDetailActivity.this, JOB_TEL_COLLECTION);
                    return;
                }
                if (isCollect) {
                    CancleFav();
                } else {
                    AddFav();
                }
            }
        });

        // Reporting needs a login; the dialog receives the complaint reasons, the job id and the
        // publisher's userId.
        rl_job_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BbsGlobal.getInst().isLogin()) {
                    new JobAccReasonDialog(JobFavWorkDetailActivity.this, report_list,
                            jobId, "" + complaintUserId, 1)
                            .builder()
                            .setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            })
                            .setNegativeButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            })
                            .show();
                } else {
                    LoginActivity.startActivity(JobFavWorkDetailActivity.this, JOB_REPORTL_COLLECTION);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Decides the message button's visibility from what is known at setup. The logged-out case
        // shows it so a tap can lead to login; onDataRead decides again once rid and
        // complaintUserId have been filled from the response.
        if (!BbsGlobal.getInst().isLogin() || BbsGlobal.getInst().getUserEntity() == null)
            rl_job_message.setVisibility(View.VISIBLE);
        else if (BbsGlobal.getInst().getUserEntity().getEuid().equals(complaintUserId) || BbsGlobal.getInst().getUserEntity().getUid().equals(rid)) {
            rl_job_message.setVisibility(View.GONE);
        }
        // Logged-in users open a chat with the publisher (rid, user_name); others go to login
        // under PEOPLE_INFO, whose handling in onActivityResult then opens the chat.
        rl_job_message.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SensorsEvent.cehomejobsendmessage(JobFavWorkDetailActivity.this, "职位详情");

                if (BbsGlobal.getInst().isLogin()) {
                    RongManager.getInstance().startBbsConversation(JobFavWorkDetailActivity.this, rid, user_name);
                } else {
                    LoginActivity.startActivity(JobFavWorkDetailActivity.this, PEOPLE_INFO);
                }
            }
        });
        // Photos are laid out in a three-column grid.
        rlv_job_photo.setLayoutManager(new GridLayoutManager(this, 3));
        mJobPhotoAdapter = new JobShowPhotoAdapter(JobFavWorkDetailActivity.this, put_photoList);
        rlv_job_photo.setAdapter(mJobPhotoAdapter);

        // On a tap, every stored URL becomes a LocalMedia path so the preview can page through all
        // photos starting at the tapped position. The preview opens from the callback given to the
        // storage permission helper.
        mJobPhotoAdapter.setOnItemClickListener(new JobShowPhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<LocalMedia> imageList = new ArrayList<>();
                for (String url : put_photoList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(url);
                    imageList.add(localMedia);
                }
                BbsPermissionUtil.storagePermission(JobFavWorkDetailActivity.this, new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int requestCode, int resultCode, Object data) {
                        PictureSelector.create(JobFavWorkDetailActivity.this)
                                .themeStyle(pictureStyle)
                                .openExternalPreview(position, imageList);
                    }
                });
            }
        });
    }

    /**
     * Asks the server to remove the favourite. On status 0 it flips isCollect to false, posts the
     * job id on the bus under JOB_WOEK_COLLECTION so listeners elsewhere can update, and shows the
     * uncollected icon. On failure it shows the server message and puts back the collected icon,
     * matching the state before the call.
     */
    private void CancleFav() {
        FenrivoRequestClient.execute(new JobCancelFavApi(jobId, 1), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    //取消收藏
                    isCollect = !isCollect;
                    T.showCenterToast(JobFavWorkDetailActivity.this, getString(R.string.job_canclecollection), "", 0);
                    FenrivoBus.getDefault().post(Constant.JOB_WOEK_COLLECTION, jobId);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collection));
                } else {
                    T.showCenterToast(JobFavWorkDetailActivity.this, response.mMsg, "", 0);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collected));
                }
            }
        });
    }

    /**
     * Mirror of CancleFav: on status 0 it flips isCollect to true, posts the job id on the same
     * bus key, logs a collect event with the publish times and title, and shows the collected
     * icon. On failure it keeps the uncollected icon and shows the server message.
     */
    private void AddFav() {
        FenrivoRequestClient.execute(new JobAddFavApi(jobId, 1), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    isCollect = !isCollect;
                    FenrivoBus.getDefault().post(Constant.JOB_WOEK_COLLECTION, jobId);
                    SensorsEvent.cehomejobcollectwork(JobFavWorkDetailActivity.this, publishDate, publishTime, tv_job_title.getText().toString().trim(), jobId + "");
                    T.showCenterToast(JobFavWorkDetailActivity.this, getString(R.string.job_collection_success), getString(R.string.job_collection_look), R.mipmap.icon_dialog_success);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collected));
                } else {
                    T.showCenterToast(JobFavWorkDetailActivity.this, response.mMsg, "", 0);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collection));
                }
            }
        });
    }

    /**
     * Fetches the job detail. A response that arrives after the activity began finishing is
     * dropped, so no views of a closing screen are touched. Status 0 is cast to the detail
     * response type and handed to onDataRead; any other status just shows the message as a toast.
     */
    private void getDataFromNet(int id) {
        FenrivoRequestClient.execute(new JobWorkDetailApi(id), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (JobFavWorkDetailActivity.this.isFinishing())
                    return;
                if (response.mStatus == 0) {
                    JobWorkDetailApi.JobWorkDetailiResponse jobHomeLineRsp = (JobWorkDetailApi.JobWorkDetailiResponse) response;
                    onDataRead(jobHomeLineRsp.mList);
                } else {
                    android.widget.Toast.makeText(JobFavWorkDetailActivity.this, response.mMsg, android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fills every view from the first entity of the response and stores the fields the click
     * handlers need. Most rows follow the same pattern: the row is GONE when its string is null or
     * empty as judged by StringUtil.isNull, and otherwise shows that string.
     */
    private void onDataRead(List<JobWorkDetailEntity> mList) {
        //数据显示
        JobWorkDetailEntity entity = mList.get(0);

        // The scroll content is shown only when auditStatus is "2" and status is 1; any other
        // combination shows the empty view. The code below still fills the fields and shared state
        // in either case.
        if (entity != null && entity.getAuditStatus().equals("2") && entity.getStatus()==1) {
            sc_job.setVisibility(View.VISIBLE);
            include_empty.setVisibility(View.GONE);

        } else {
            sc_job.setVisibility(View.GONE);
            include_empty.setVisibility(View.VISIBLE);
        }
        shareUrl = entity.getShareUrl();
        area = entity.getArea();
        title = entity.getTitle();
        tv_job_title.setText(StringUtil.isNull(entity.getTitle()) ? "" : entity.getTitle());
        tv_job_salary.setText(StringUtil.isNull(entity.getSettlementAmountStr()) ? "" : entity.getSettlementAmountStr());

        ll_job_updata.setVisibility(StringUtil.isNull(entity.getUpdateTimeStr()) ? View.GONE : View.VISIBLE);
        tv_job_updata.setText(StringUtil.isNull(entity.getUpdateTimeStr()) ? "" : entity.getUpdateTimeStr());

        tv_job_dic.setText(StringUtil.isNull(entity.getArea()) ? "" : entity.getArea());
        // The favourite count line is hidden at zero; with 7 it reads "已有7人收藏".
        tv_job_collection.setVisibility(entity.getFavoriteCount() == 0 ? View.GONE : View.VISIBLE);
        tv_job_collection.setText("已有" + entity.getFavoriteCount() + "人收藏");

        ll_job_type.setVisibility(StringUtil.isNull(entity.getDriverTypeStr()) ? View.GONE : View.VISIBLE);
        tv_job_person_worktype.setText(StringUtil.isNull(entity.getDriverTypeStr()) ? "" : entity.getDriverTypeStr().replace("\n", ""));

        // contains is a substring test on the driverType string, so any value holding "99" or "5"
        // anywhere hides the hammer and operation-direction rows, as does an empty label string.
        ll_job_hammer.setVisibility(entity.getDriverType().contains("99") || entity.getDriverType().contains("5")||StringUtil.isNull(entity.getUseHammerFlagStr()) ?View.GONE:View.VISIBLE) ;
        ll_job_workori.setVisibility(entity.getDriverType().contains("99") || entity.getDriverType().contains("5")||StringUtil.isNull(entity.getOperationDirectionStr()) ? View.GONE : View.VISIBLE);

        tv_job_hammer.setText(StringUtil.isNull(entity.getUseHammerFlagStr()) ? "":entity.getUseHammerFlagStr());
        tv_job_person_workori.setText(StringUtil.isNull(entity.getOperationDirectionStr())? "":entity.getOperationDirectionStr());

        ll_job_year.setVisibility(StringUtil.isNull(entity.getDrivingYearsStr()) ? View.GONE : View.VISIBLE);
        tv_job_year.setText(StringUtil.isNull(entity.getDrivingYearsStr()) ?"":entity.getDrivingYearsStr());

        // Visibility depends on humanCount being empty, but the text is always built; a count of 3
        // shows "3人".
        ll_job_personnum.setVisibility(StringUtil.isNull(entity.getHumanCount()) ? View.GONE : View.VISIBLE);
        tv_job_personnum.setText(entity.getHumanCount() + "人");

        // Visibility is keyed on worksRelation while the text comes from worksRelationStr with
        // doubled commas collapsed, so "a,,b" is shown as "a,b".
        ll_job_project_type.setVisibility(StringUtil.isNull(entity.getWorksRelation()) ? View.GONE : View.VISIBLE);
        tv_job_person_projecttype.setText(StringUtil.isNull(entity.getWorksRelationStr()) ?"" :entity.getWorksRelationStr().replace(",,",","));

        ll_job_time.setVisibility(StringUtil.isNull(entity.getShiftTypeStr()) ? View.GONE : View.VISIBLE);
        tv_job_time.setText(StringUtil.isNull(entity.getShiftTypeStr()) ?"":entity.getShiftTypeStr());

        ll_job_other.setVisibility(StringUtil.isNull(entity.getJobRequire()) ? View.GONE : View.VISIBLE);
        tv_job_person_workother.setText(StringUtil.isNull(entity.getJobRequire()) ?"":entity.getJobRequire());


        ll_job_salary_type.setVisibility(StringUtil.isNull(entity.getSettlementTypeStr()) ?View.GONE:View.VISIBLE);
        tv_job_salary_type.setText(StringUtil.isNull(entity.getSettlementTypeStr()) ?"":entity.getSettlementTypeStr());

        ll_job_other_salary.setVisibility(StringUtil.isNull(entity.getSettlementAmountStr()) ? View.GONE : View.VISIBLE);
        tv_job_other_salary.setText(StringUtil.isNull(entity.getSettlementAmountStr()) ?"":entity.getSettlementAmountStr());


        ll_job_other_welfare.setVisibility(StringUtil.isNull(entity.getOtherWelfare())?View.GONE:View.VISIBLE);
        tv_job_other_welfare.setText(StringUtil.isNull(entity.getOtherWelfare())?"":entity.getOtherWelfare());

        ll_job_effecdata.setVisibility(StringUtil.isNull(entity.getCutoffTimeStr()) ? View.GONE : View.VISIBLE);
        tv_job_effecdata.setText(StringUtil.isNull(entity.getCutoffTimeStr()) ?"" :entity.getCutoffTimeStr());

        ll_job_more_salary.setVisibility(StringUtil.isNull(entity.getMoreWelfareList()) ? View.GONE : View.VISIBLE);
        tv_job_more_salary.setText(StringUtil.isNull(entity.getMoreWelfareList()) ?"":entity.getMoreWelfareList());
        // The authentication badge is hidden when legalizeType ends with "-1" and shown for any
        // other value.
        iv_auth_detail.setVisibility(entity.getLegalizeType().endsWith("-1")?View.GONE:View.VISIBLE);
        //填加驾驶证类型
        tv_job_person_drivetype.setText(entity.getReplaceFlagStr());


        // isFavorite is parsed as an integer: 0 means not favourited, and any other number means
        // favourited. This sets the starting state that the favourite button toggles.
        if (Integer.parseInt(entity.getIsFavorite()) == 0) {
            //不是我收藏
            isCollect = false;
            iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collection));
        } else {
            isCollect = true;
            iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collected));
        }
        // These three values identify the publisher for the chat, the report dialog and the
        // self-check below.
        rid = entity.getUserMark();
        complaintUserId = "" + entity.getUserId();
        user_name = entity.getUserName();

        //发布时间
        publishDate = Utils.getFormatTime(Long.parseLong(entity.getCreateTime() + ""), "yyyy-MM-dd");
        publishTime = Utils.getFormatTime(Long.parseLong(entity.getCreateTime() + ""), "yyyy-MM-dd HH:mm:ss");
        // Once the publisher is known, the message button is shown only when the viewer's euid
        // differs from the publisher's userId and the viewer's uid differs from rid; messaging
        // one's own post is hidden. When not logged in, or with no rid, the visibility set in
        // initDatas stays.
        if (BbsGlobal.getInst().isLogin() && BbsGlobal.getInst().getUserEntity() != null && !StringUtil.isNull(rid)) {
            //判断登录  是否是自己
            if (!BbsGlobal.getInst().getUserEntity().getEuid().equals(complaintUserId) && !BbsGlobal.getInst().getUserEntity().getUid().equals(rid)) {
                rl_job_message.setVisibility(View.VISIBLE);
            } else {
                rl_job_message.setVisibility(View.GONE);
            }
        }

        // The list is cleared before refilling so a repeated response does not duplicate photos.
        // The loop starts at index 1, so the first comma-separated item is skipped: "a,b,c" adds b
        // and c.
        if (!StringUtil.isNull(entity.getSitePhotoList())) {
            ll_photo.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(put_photoList))
                put_photoList.clear();
            for (int i = 1; i < Arrays.asList(entity.getSitePhotoList().split(",")).size(); i++) {
                put_photoList.add(Arrays.asList(entity.getSitePhotoList().split(",")).get(i));
            }
            mJobPhotoAdapter.notifyDataSetChanged();
        } else
            ll_photo.setVisibility(View.GONE);

        ll_person.setVisibility(StringUtil.isNull(entity.getUserName()) ?View.GONE:View.VISIBLE);

        tv_publish_person.setText(StringUtil.isNull(entity.getUserName()) ? "" : entity.getUserName());
        // The avatar is requested at 200x200 with the default icon as placeholder and error image,
        // then cropped to a circle with a 1-wide ring in the c_14000000 colour.
        RequestOptions options = RequestOptions.overrideOf(200, 200)
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default);
        RequestOptions requestOptions = options
                .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(JobFavWorkDetailActivity.this, R.color.c_14000000)));
        Glide.with(this).load(entity.getUserAvatar())
                .apply(requestOptions)
                .into(iv_publish_person);

        // Opens the publisher's profile by implicit action string, passing the publisher's userId
        // and page value 2. The listener is set here rather than in initDatas because it needs
        // this response's entity.
        rl_publish_persnal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                Bundle bundle = new Bundle();
                bundle.putString(Constant.PEOPLE_ID, entity.getUserId());
                bundle.putInt(Constant.PEOPLE_PAGE, 2);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK first, so share callbacks arrive whatever the
        // request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The login-gated actions are replayed only for a successful result and only if the user
        // is now logged in; each branch repeats what the matching click handler does after its
        // login check.
        if (resultCode == RESULT_OK) {
            if (!BbsGlobal.getInst().isLogin())
                return;
            if (requestCode == JOB_TEL_CONSULT) {
                new JobPhoneDialog(JobFavWorkDetailActivity.this, 1, jobId, tv_job_title.getText().toString().trim(), publishDate, publishTime).builder()
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //电话联系
                                if (!isCollect)
                                    AddFav();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        })
                        .show();
            }
            if (requestCode == JOB_TEL_COLLECTION) {
                if (isCollect) {
                    CancleFav();
                } else {
                    AddFav();
                }
            }

            if (requestCode == JOB_REPORTL_COLLECTION) {
                new JobAccReasonDialog(JobFavWorkDetailActivity.this,
                        report_list,
                        jobId,
                        "" + complaintUserId, 1)
                        .builder()
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        })
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        })
                        .show();
            }
        }
        // Unlike the other request codes, this one is checked whatever resultCode is. Once logged
        // in, and once the detail has set rid, it opens the chat or hides the button if the viewer
        // is the publisher.
        if (requestCode == PEOPLE_INFO) {
            if (BbsGlobal.getInst().isLogin() && !StringUtil.isNull(rid)) {
                if (!BbsGlobal.getInst().getUserEntity().getEuid().equals(complaintUserId) && !BbsGlobal.getInst().getUserEntity().getUid().equals(rid)) {
                    RongManager.getInstance().startBbsConversation(JobFavWorkDetailActivity.this, rid, user_name);
                } else
                    rl_job_message.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the launch intent carrying the job id under Constant.JOB_ID, the key initDatas reads;
     * an intent without it leaves jobId at -1 and no detail is fetched.
     */
    public static Intent buildIntent(Context context, int workId) {
        Intent intent = new Intent(context, JobFavWorkDetailActivity.class);
        intent.putExtra(Constant.JOB_ID, workId);
        return intent;
    }

    @Override
    protected void onResume() {
        // Records the detail-view analytics event each time the screen comes to the foreground,
        // before the superclass resume runs.
        SensorsEvent.cehomejobresumedetail(JobFavWorkDetailActivity.this);
        super.onResume();
    }


}
