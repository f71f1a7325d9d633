/*
 * Shows one resume's detail screen: it takes a resume id from the launching intent, fetches the
 * detail from the server, renders it into the views and caches the fetched entities in the local
 * database. initViews must run before initDatas, which loads the job dictionary from shared
 * preferences, sets up the toolbar, starts the fetch and attaches the phone, favourite, report and
 * message listeners. onDataRead parses the first entity's JSON and fills fields such as shareUrl,
 * title, complaintUserId, rid and isCollect, which the listeners, the share menu and
 * onActivityResult read later. Actions that need a login start LoginActivity with a request code,
 * and onActivityResult repeats the chosen action when login returns RESULT_OK.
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
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobResumeEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.job.R;
import com.fenrivo.job.adapter.JobVideoPlayAdapter;
import com.fenrivo.job.api.JobAddFavApi;
import com.fenrivo.job.api.JobCancelFavApi;
import com.fenrivo.job.api.JobResumeDetailApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.entity.JobResumeDetailBean;
import com.fenrivo.job.utils.JobShareUtils;
import com.fenrivo.job.widget.JobAccReasonDialog;
import com.fenrivo.job.widget.JobPhoneDialog;
import com.fenrivo.zalnevo.im.RongManager;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 简历详情页
 */

public class JobResumeDetailActivity extends AppCompatActivity{
    /**
     * Request codes passed to LoginActivity; onActivityResult matches each one to replay the
     * action the user tapped before logging in: PEOPLE_INFO opens a chat, JOB_TEL_CONSULT the
     * phone dialog, JOB_TEL_COLLECTION the favourite toggle, and JOB_REPORTL_COLLECTION the report
     * dialog.
     */
    private static final int PEOPLE_INFO = 4;
    private static final int JOB_TEL_CONSULT = 1;
    private static final int JOB_TEL_COLLECTION = 2;
    private static final int JOB_REPORTL_COLLECTION = 3;
    private RelativeLayout rl_job_collection;
    private RelativeLayout rl_job_message;
    private RelativeLayout rl_job_report;
    private RelativeLayout rl_job_tel;
    private ImageView iv_job_collection;
    private ImageView iv_job_person;
    private TextView tv_job_person_price;
    private TextView tv_job_person_update;
    private TextView tv_job_person_collection_num;
    private ImageView iv_state;
    private TextView tv_type;
    private TextView tv_job_person_name;
    private TextView tv_job_hammer;
    private TextView tv_job_person_workdic;
    private TextView tv_job_person_worktype;
    private TextView tv_job_person_projecttype;
    private TextView tv_job_op;
    private LinearLayout ll_job_op;
    private LinearLayout ll_job_hammer;
    private LinearLayout ll_job_drive;
    private LinearLayout ll_job_repair;
    private LinearLayout ll_job_exp;
    private LinearLayout ll_job_type;
    private LinearLayout ll_job_other;
    private LinearLayout ll_job_project_type;
    private LinearLayout ll_update_time;
    private TextView tv_job_person_workexp;
    private TextView tv_job_person_workother;
    private TextView tv_job_year;
    private TextView tv_job_repair;
    private TextView tv_job_drive;
    private TextView tv_publish_person;
    private RelativeLayout rl_publish_persnal;
    private ImageView iv_publish_person;
    /**
     * Resume id read from the intent extra JOB_RESUME_ID; it stays -1 when the extra is absent,
     * and then no detail request is sent.
     */
    private int resumeid;
    private View job_video;
    private RecyclerView rlv_job_video;
    /**
     * Publisher name, overwritten on every onDataRead; the message button needs it non-empty
     * before it opens a chat.
     */
    private String username;
    /**
     * Set only by onDataRead; while it is empty, the share menu shows a failure toast instead of
     * the share panel.
     */
    private String shareUrl;
    private JobVideoPlayAdapter mJobVideoAdapter;
    private List<JobResumeDetailBean.VideoListBean> video_list;
    /**
     * The publisher's userId, assigned only when the loaded value is non-empty. The report flow
     * refuses to open while it is empty, and it is compared with the viewer's euid to hide the
     * message button.
     */
    private String complaintUserId;
    /**
     * Complaint reasons taken from the cached job dictionary and handed to the report dialog.
     */
    private List<JobGetAllJobDictionariesBean.COMPLAINTBean> report_list = new ArrayList<>();
    private SharedPreferences mSp = null;
    /**
     * Favourite state, set by onDataRead and flipped only after the add or cancel request
     * succeeds; it decides whether a tap on the favourite button adds or cancels.
     */
    private boolean isCollect = false;
    private String title;
    private ImageView iv_auth_detail;
    /**
     * Both strings are formatted from the resume's createTime, one as yyyy-MM-dd and one as
     * yyyy-MM-dd HH:mm:ss. They go to the phone dialog and the favourite analytics event.
     */
    private String publishDate;
    private String publishTime;
    /**
     * Starts empty so the share title still builds before the detail loads; onDataRead replaces it
     * with the resume's area.
     */
    private String area = "";
    /**
     * The publisher's userMark: the chat target, and also compared with the viewer's uid to decide
     * whether the message button is shown.
     */
    private String rid;
    private LinearLayout ll_person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dark status-bar icons are requested through the MIUI or Flyme helper before
        // super.onCreate; on any other system neither call is made.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_resume_detail);
        // Order matters: initDatas and the callbacks it triggers write to the view fields that
        // initViews assigns, so the views must be looked up first.
        initViews();
        initDatas();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch reports the menu click to the analytics helper before it returns, because
        // every return path skips the common call at the bottom.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        if (item.getItemId() == R.id.action_share) {
            if (!StringUtil.isNull(shareUrl)) {
                // The panel takes its reward amount from preferences, with "2" when MONEY_NUM is
                // unset. The share title is area + title + "求职", so area "X" and title "Y" give
                // "X" + "Y" + "求职". The resume id goes in as a String.
                JobShareUtils.init(JobResumeDetailActivity.this, "分享简历").setShowPannelHead(true).setShareUrl(
                        shareUrl).setMoney(mSp.getString(Constant.MONEY_NUM, "2")).setShareTitle(area + title + "求职").setQid(""+resumeid).setShareContent(getString(R.string.getshare_resume_content)).setH5Url(shareUrl).setShareImgUrl(Constant.LOGO_URL).show();
            } else {
                com.fenrivo.cehomemodel.utils.T.show("操作失败，请稍后重试", JobResumeDetailActivity.this);
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        // Any other item falls through to the default handling, and its result is kept so the
        // analytics call can run before it is returned.
        final boolean ret= super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return ret;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The share item is given an action view, and Android does not route clicks on an action
        // view to onOptionsItemSelected. A listener is set on that view further down so that it
        // forwards the click by hand.
        getMenuInflater().inflate(R.menu.menu_job_share, menu);
        if (menu != null) {
            final MenuItem item = menu.findItem(R.id.action_share);

            item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JobResumeDetailActivity.this.onOptionsItemSelected(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return true;
    }

    /**
     * Caches every widget reference once; all later code writes to these fields and does not call
     * findViewById again.
     */
    private void initViews() {
        rl_job_collection = (RelativeLayout) findViewById(R.id.rl_job_collection);
        rl_job_message = (RelativeLayout) findViewById(R.id.rl_job_message);
        rl_job_report = (RelativeLayout) findViewById(R.id.rl_job_report);
        rl_job_tel = (RelativeLayout) findViewById(R.id.rl_job_tel);

        rlv_job_video = (RecyclerView) findViewById(R.id.rlv_job_playvideo);
        iv_job_collection = (ImageView) findViewById(R.id.iv_job_collection);
        iv_job_person = (ImageView) findViewById(R.id.iv_portrait);
        tv_job_person_price = (TextView) findViewById(R.id.tv_salary);
        ll_update_time = (LinearLayout) findViewById(R.id.ll_update_time);
        ll_job_type = (LinearLayout) findViewById(R.id.ll_job_type);
        ll_job_hammer = (LinearLayout) findViewById(R.id.ll_job_hammer);
        tv_job_hammer = (TextView) findViewById(R.id.tv_job_hammer);
        ll_job_project_type = (LinearLayout) findViewById(R.id.ll_job_project_type);
        ll_job_exp = (LinearLayout) findViewById(R.id.ll_job_exp);
        ll_job_other = (LinearLayout) findViewById(R.id.ll_job_other);
        tv_job_year = (TextView) findViewById(R.id.tv_job_year);
        tv_job_person_update = (TextView) findViewById(R.id.tv_job_updata);
        tv_job_person_collection_num = (TextView) findViewById(R.id.tv_job_collection);
        tv_job_person_worktype = (TextView) findViewById(R.id.tv_job_person_worktype);
        tv_job_person_projecttype = (TextView) findViewById(R.id.tv_job_person_projecttype);
        job_video = findViewById(R.id.job_video);
        iv_state = (ImageView) findViewById(R.id.iv_state);
        tv_job_person_name = (TextView) findViewById(R.id.job_resume_title);
        tv_job_person_workdic = (TextView) findViewById(R.id.tv_dic);
        tv_job_op = (TextView) findViewById(R.id.tv_job_op);
        ll_job_op = (LinearLayout) findViewById(R.id.ll_job_op);
        tv_job_person_workexp = (TextView) findViewById(R.id.tv_job_person_workexp);
        tv_job_person_workother = (TextView) findViewById(R.id.tv_job_person_workother);
        ll_job_repair = (LinearLayout) findViewById(R.id.ll_job_repair);
        tv_job_repair = (TextView) findViewById(R.id.tv_job_repair);
        ll_job_drive = (LinearLayout) findViewById(R.id.ll_job_drive);
        tv_job_drive = (TextView) findViewById(R.id.tv_job_drive);
        ll_person = (LinearLayout) findViewById(R.id.ll_person);
        tv_publish_person = (TextView) findViewById(R.id.tv_publish_person);
        tv_type = (TextView) findViewById(R.id.tv_type);
        rl_publish_persnal = (RelativeLayout) findViewById(R.id.rl_publish_persnal);
        iv_publish_person = (ImageView) findViewById(R.id.iv_publish_person);
        iv_auth_detail = (ImageView) findViewById(R.id.iv_auth_detail);
    }

    private void initDatas() {
        // The default SharedPreferences must hold the job dictionary JSON under JOB_DIC. If it is
        // missing, the method returns after a toast, so the toolbar, the detail fetch and all
        // click listeners are left unset.
        mSp = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        if (StringUtil.isNull(mSp.getString(Constant.JOB_DIC, ""))) {
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        JobGetAllJobDictionariesBean mDicEntity = gson.fromJson(mSp.getString(Constant.JOB_DIC, ""), JobGetAllJobDictionariesBean.class);
        // Only the complaint list is kept from the parsed dictionary.
        report_list = mDicEntity.getCOMPLAINT();

        TextView title = (TextView) findViewById(R.id.toolbar_title);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mToolbar.setTitle("");
        title.setText("");
        // The toolbar's own title is blanked and the centred toolbar_title view shows the heading,
        // with a white background, before the toolbar becomes the support action bar.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        title.setText("简历详情");
        setSupportActionBar(mToolbar);
        resumeid = getIntent().getIntExtra(Constant.JOB_RESUME_ID, -1);
        onDataLoad();
        // The request is sent only for a real id. onDataRead runs later on the response, so fields
        // such as complaintUserId and rid are still null while the rest of this method runs.
        if (resumeid != -1)
            getDataFromNet(resumeid);
        rl_job_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEvent.cehomejobresumetel(JobResumeDetailActivity.this);
                // Logged-out users go to the login screen instead, and onActivityResult reopens
                // the same phone dialog after a successful login.
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(JobResumeDetailActivity.this, JOB_TEL_CONSULT);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The dialog receives the activity's title field, not the local TextView that
                // shadows it in this method; both title and the publish strings are null until the
                // detail has loaded.
                JobPhoneDialog builder = new JobPhoneDialog(JobResumeDetailActivity.this, 2, resumeid,JobResumeDetailActivity.this.title,publishDate,publishTime).builder();
                builder.setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming in the phone dialog also adds the resume to favourites, but
                        // only if it is not already collected.
                        if (!isCollect) {
                            AddFav();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rl_job_collection.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SensorsEvent.cehomejobresumecollect(JobResumeDetailActivity.this);
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(JobResumeDetailActivity.this, JOB_TEL_COLLECTION);
                    return;
                }
                // isCollect picks the request: cancel when collected, add otherwise. The icon and
                // flag change only in the request callbacks.
                if (isCollect) {
                    CancleFav();
                } else {
                    AddFav();
                }
            }
        });
        rl_job_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEvent.cehomejobresumeacc(JobResumeDetailActivity.this);
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(JobResumeDetailActivity.this, JOB_REPORTL_COLLECTION);
                } else {
                    // A report needs the publisher id from the loaded detail; without it the user
                    // sees a retry toast and no dialog opens.
                    if (StringUtil.isNull(complaintUserId)) {
                        Toast.makeText(JobResumeDetailActivity.this, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    JobAccReasonDialog builder = new JobAccReasonDialog(JobResumeDetailActivity.this, report_list, resumeid, complaintUserId, 2).builder();
                    builder.setPositiveButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).setNegativeButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (BbsGlobal.getInst().isLogin() && BbsGlobal.getInst().getUserEntity() != null) {
            if (BbsGlobal.getInst().getUserEntity().getEuid().equals(complaintUserId) || BbsGlobal.getInst().getUserEntity().getUid().equals(rid)) {
                rl_job_message.setVisibility(View.GONE);
            }
        } else {
            rl_job_message.setVisibility(View.VISIBLE);
        }
        // A chat opens only when the user is logged in and both rid and username are known. If any
        // of the three is missing, the login screen is started with PEOPLE_INFO, even for a user
        // who is already logged in.
        rl_job_message.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SensorsEvent.cehomejobsendmessage(JobResumeDetailActivity.this, "简历详情");
                if (!BbsGlobal.getInst().isLogin() || StringUtil.isNull(rid) || StringUtil.isNull(username)) {
                    LoginActivity.startActivity(JobResumeDetailActivity.this, PEOPLE_INFO);
                } else {
                    RongManager.getInstance().startBbsConversation(JobResumeDetailActivity.this, rid, username);
                }
            }
        });

        video_list = new ArrayList<>();
        // Videos are laid out three per row; the adapter is attached later, in onDataRead.
        rlv_job_video.setLayoutManager(new GridLayoutManager(this, 3));
        if (BbsGlobal.getInst().isLogin() && BbsGlobal.getInst().getUserEntity() != null && !StringUtil.isNull(complaintUserId)) {
            if (BbsGlobal.getInst().getUserEntity().getEuid().equals(complaintUserId) || BbsGlobal.getInst().getUserEntity().getUid().equals(rid)) {
                rl_job_message.setVisibility(View.GONE);
            } else {
                rl_job_message.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Sends the cancel-favourite request for this resume. On success it flips isCollect and posts
     * the resume id on the bus under both JOB_RESUME_ID and JOB_RESUME_COLLECTION. On failure it
     * shows the server message and keeps the collected icon.
     */
    private void CancleFav() {
        FenrivoRequestClient.execute(new JobCancelFavApi(resumeid,2), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse aResponse) {
                if (aResponse.mStatus==0) {
                    // Toggling rather than writing false means the flag stays correct only while
                    // one request is in flight at a time.
                    isCollect = !isCollect;
                    FenrivoBus.getDefault().post(Constant.JOB_RESUME_ID, resumeid);
                    com.fenrivo.cehomemodel.utils.T.showCenterToast(JobResumeDetailActivity.this, getString(R.string.job_canclecollection), "", 0);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collection));
                    FenrivoBus.getDefault().post(Constant.JOB_RESUME_COLLECTION, resumeid);
                } else {
                    com.fenrivo.cehomemodel.utils.T.showCenterToast(JobResumeDetailActivity.this, aResponse.mMsg, "", 0);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collected));
                }
            }
        });
    }

    /**
     * Sends the add-favourite request. On success it logs the analytics event, flips isCollect,
     * posts the id under JOB_RESUME_ID only and shows the collected icon. On failure the server
     * message is shown and the uncollected icon stays.
     */
    private void AddFav() {
        FenrivoRequestClient.execute(new JobAddFavApi(resumeid,2), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse aResponse) {
                if (aResponse.mStatus==0) {
                    SensorsEvent.cehomejobcollectresume(JobResumeDetailActivity.this, publishDate, publishTime, title,""+resumeid);
                    isCollect = !isCollect;
                    FenrivoBus.getDefault().post(Constant.JOB_RESUME_ID, resumeid);
                    com.fenrivo.cehomemodel.utils.T.showCenterToast(JobResumeDetailActivity.this, getString(R.string.job_collection_success), getString(R.string.job_collection_look), R.mipmap.icon_dialog_success);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collected));
                } else {
                    com.fenrivo.cehomemodel.utils.T.showCenterToast(JobResumeDetailActivity.this, aResponse.mMsg, "", 0);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collection));
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every result before the RESULT_OK check, so its share callbacks still
        // arrive when the login screen was cancelled or the result came from sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a logged-in session replays an action. A cancelled login,
        // or one that left the user logged out, does nothing further.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (!BbsGlobal.getInst().isLogin()) {
            return;
        }
        // Before the resume details have loaded, rid is unset and no chat opens. If the viewer
        // owns the resume, the contact button is hidden instead of opening a chat.
        if (requestCode == PEOPLE_INFO) {//联系他
            if (BbsGlobal.getInst().isLogin()) {
                if (BbsGlobal.getInst().getUserEntity().getEuid().equals(complaintUserId) || BbsGlobal.getInst().getUserEntity().getUid().equals(rid)) {
                    rl_job_message.setVisibility(View.GONE);
                } else if (!StringUtil.isNull(rid)) {
                    RongManager.getInstance().startBbsConversation(JobResumeDetailActivity.this, rid, username);
                }
            }
        }
        // Rebuilds the same phone dialog as the phone button's listener, including the
        // add-favourite step on confirm.
        if (requestCode == JOB_TEL_CONSULT) {//打电话
            JobPhoneDialog builder = new JobPhoneDialog(JobResumeDetailActivity.this, 2, resumeid,title,publishDate,publishTime).builder();
            builder.setPositiveButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isCollect) {
                        AddFav();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).show();

        }
        // Repeats the favourite toggle the user asked for before logging in, using whatever
        // isCollect holds at this moment.
        if (requestCode == JOB_TEL_COLLECTION) {//收藏
            if (isCollect) {
                CancleFav();
            } else {
                AddFav();
            }
        }
        if (requestCode == JOB_REPORTL_COLLECTION) {//举报
            if (StringUtil.isNull(complaintUserId)) {
                Toast.makeText(JobResumeDetailActivity.this, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }
            // Same guard and dialog as the report button's listener; the empty-string
            // concatenation only makes the id argument a String.
            JobAccReasonDialog builder = new JobAccReasonDialog(JobResumeDetailActivity.this, report_list, resumeid, complaintUserId + "", 2).builder();
            builder.setPositiveButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).setNegativeButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).show();

        }

    }

    /**
     * Fetches the resume detail from the server. A non-zero status posts the id as a String on the
     * bus under JOB_RESUME_ID and renders nothing. On success the entity list is rendered first
     * and then written to the local cache.
     */
    private void getDataFromNet(final int resumeId) {
        FenrivoRequestClient.execute(new JobResumeDetailApi(resumeId), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse aResponse) {
                if (JobResumeDetailActivity.this == null || JobResumeDetailActivity.this.isFinishing()) {
                    return;
                }
                if (aResponse.mStatus != 0) {
                    FenrivoBus.getDefault().post(Constant.JOB_RESUME_ID, resumeId + "");
                } else {
                    // The successful response is cast to the detail API's own response type to
                    // reach mList.
                    JobResumeDetailApi.JobResumeDetailApiResponse response = (JobResumeDetailApi.JobResumeDetailApiResponse) aResponse;
                    List<JobResumeEntity> list = response.mList;
                    onDataRead(list);
                    replaceDB(list);
                }
            }
        });
    }

    /**
     * Replaces the cached resume rows with the fresh list on a new background thread, so the
     * database write does not block the UI. Null or empty lists are ignored, so the old cache
     * stays.
     */
    private void replaceDB(final List<JobResumeEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The delete runs before the transactional insert, so the table keeps only the
                // rows from the most recent fetch.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobResumeEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobResumeEntityDao().insertInTx(list);
            }
        }).start();
    }

    /**
     * Builds an Rx chain that reads every cached resume row on a new thread and handles the result
     * on the main thread.
     */
    private void onDataLoad() {
        Observable.create(new Observable.OnSubscribe<List<JobResumeEntity>>() {
            @Override
            public void call(Subscriber<? super List<JobResumeEntity>> subscriber) {
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobResumeEntityDao().loadAll());
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<JobResumeEntity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<JobResumeEntity> list) {
                if (list == null || list.isEmpty()) {
                    return Observable.just(true);
                }

                // The freshness window is 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which is two
                // days, measured from the first row's dbCreateTime. A list inside that window is
                // rendered and maps to false; a null, empty or older list maps to true.
                if (System.currentTimeMillis() - list.get(0).getDbCreateTime() <= 2 * 24 * 60 * 60 * 1000) {
                    onDataRead(list);
                    return Observable.just(false);
                }
                return Observable.just(true);
            }
        });

    }

    /**
     * Renders a resume from its cached entity form. The list must be non-empty, and only its first
     * entity is read; that entity's JSON string is parsed into JobResumeDetailBean. The method
     * also sets the fields the listeners rely on: title, area, publish dates, shareUrl, isCollect,
     * complaintUserId, rid and username.
     */
    private void onDataRead(List<JobResumeEntity> list) {
        Gson gson = new Gson();
        final JobResumeDetailBean mJobResumeDetailBean = gson.fromJson(list.get(0).getJobresuemdetail(), JobResumeDetailBean.class);
        // The portrait uses the default head image both as placeholder and on load error, so an
        // empty URL still shows an avatar.
        Glide.with(this).load(mJobResumeDetailBean.getHeadPortrait()).apply(RequestOptions.placeholderOf(R.mipmap.icon_job_default_head).error(R.mipmap.icon_job_default_head)).into(iv_job_person);
        tv_job_person_name.setText(StringUtil.isNull(mJobResumeDetailBean.getTitle()) ? "" : mJobResumeDetailBean.getTitle());
        tv_job_person_price.setText(StringUtil.isNull(mJobResumeDetailBean.getSettlementAmountStr()) ? "" : mJobResumeDetailBean.getSettlementAmountStr());
        ll_job_hammer.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getUseHammerFlagStr()) ? View.GONE : View.VISIBLE);
        tv_job_hammer.setText(StringUtil.isNull(mJobResumeDetailBean.getUseHammerFlagStr()) ? "" : mJobResumeDetailBean.getUseHammerFlagStr());
        tv_job_year.setText(StringUtil.isNull(mJobResumeDetailBean.getDrivingYearsStr()) ? "" : mJobResumeDetailBean.getDrivingYearsStr());
        String joinString;
        if (!StringUtil.isNull(mJobResumeDetailBean.getWorkRegionStr())) {
            joinString = "（" + mJobResumeDetailBean.getWorkRegionStr() + "）";
        } else {
            joinString = "";
        }
        // The region is appended in full-width parentheses, so area "A" with region "B" shows
        // "A（B）". With no area, the line is blank even when a region exists.
        tv_job_person_workdic.setText(StringUtil.isNull(mJobResumeDetailBean.getArea()) ? "" : mJobResumeDetailBean.getArea() + joinString);
        // A count of "0" hides the label; "3", for example, shows "已有3人收藏".
        tv_job_person_collection_num.setVisibility(mJobResumeDetailBean.getFavoriteCount().equals("0") ? View.GONE : View.VISIBLE);
        tv_job_person_collection_num.setText("已有" + mJobResumeDetailBean.getFavoriteCount() + "人收藏");
        ll_update_time.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getUpdateTimeStr()) ? View.GONE : View.VISIBLE);
        // The update time is shortened by replacing the year and month markers with dots and
        // dropping the day marker, all taken from string resources.
        tv_job_person_update.setText(StringUtil.isNull(mJobResumeDetailBean.getUpdateTimeStr()) ? "" : mJobResumeDetailBean.getUpdateTimeStr().replace(getString(R.string.job_year), ".").replace(getString(R.string.job_month), ".").replace(getString(R.string.job_day), ""));
        ll_job_type.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getDriverType()) ? View.GONE : View.VISIBLE);
        tv_job_person_worktype.setText(StringUtil.isNull(mJobResumeDetailBean.getDeviceStr()) ? "" : mJobResumeDetailBean.getDeviceStr().replace("\n", ""));
        ll_job_project_type.setVisibility(StringUtil.isEmpty(mJobResumeDetailBean.getWorksRelationList()) ? View.GONE : View.VISIBLE);
        ll_job_project_type.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getWorksRelationStr()) ? View.GONE : View.VISIBLE);
        // One pass of replace collapses doubled commas, so "a,,b" becomes "a,b", while ",,,"
        // becomes ",,".
        tv_job_person_projecttype.setText(StringUtil.isNull(mJobResumeDetailBean.getWorksRelationStr()) ? "" : mJobResumeDetailBean.getWorksRelationStr().replace(",,", ","));
        ll_job_exp.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getWorkExperience()) ? View.GONE : View.VISIBLE);
        tv_job_person_workexp.setText(StringUtil.isNull(mJobResumeDetailBean.getWorkExperience()) ? "" : mJobResumeDetailBean.getWorkExperience());
        tv_job_op.setText(!StringUtil.isNull(mJobResumeDetailBean.getOperationDirectionStr()) ? mJobResumeDetailBean.getOperationDirectionStr() : "");
        ll_job_other.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getAskFor()) ? View.GONE : View.VISIBLE);
        tv_job_person_workother.setText(StringUtil.isNull(mJobResumeDetailBean.getAskFor()) ? "" : mJobResumeDetailBean.getAskFor());
        area = mJobResumeDetailBean.getArea();
        // These rows are shown only when driverType contains neither "99" nor "5" as a substring
        // and their text is non-empty; this overrides the earlier hammer visibility. Because the
        // check is on substrings, a driverType of "15" also hides them. driverType must not be
        // null here.
        ll_job_hammer.setVisibility(!mJobResumeDetailBean.getDriverType().contains("99") && !mJobResumeDetailBean.getDriverType().contains("5") && !StringUtil.isNull(mJobResumeDetailBean.getUseHammerFlagStr()) ? View.VISIBLE : View.GONE);
        ll_job_op.setVisibility(!mJobResumeDetailBean.getDriverType().contains("99") && !mJobResumeDetailBean.getDriverType().contains("5") && !StringUtil.isNull(mJobResumeDetailBean.getOperationDirectionStr()) ? View.VISIBLE : View.GONE);
        tv_job_hammer.setText(!StringUtil.isNull(mJobResumeDetailBean.getUseHammerFlagStr()) ? mJobResumeDetailBean.getUseHammerFlagStr() : "");
        ll_job_repair.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getRepairFlagStr()) ? View.GONE : View.VISIBLE);
        tv_job_repair.setText(!StringUtil.isNull(mJobResumeDetailBean.getRepairFlagStr()) ? mJobResumeDetailBean.getRepairFlagStr() : "");
        ll_job_drive.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getTrailerFlagStr()) ? View.GONE : View.VISIBLE);
        tv_job_drive.setText(StringUtil.isNull(mJobResumeDetailBean.getTrailerFlagStr()) ? "" : mJobResumeDetailBean.getTrailerFlagStr());
        job_video.setVisibility(StringUtil.isEmpty(mJobResumeDetailBean.getVideoList()) ? View.GONE : View.VISIBLE);
        // A legalizeType ending in "-1" hides the verification badge; any other suffix shows it.
        iv_auth_detail.setVisibility(mJobResumeDetailBean.getLegalizeType().endsWith("-1") ? View.GONE : View.VISIBLE);
        title = mJobResumeDetailBean.getTitle();
        // createTime must be a numeric string of epoch milliseconds; Long.parseLong throws on
        // anything else.
        publishDate = Utils.getFormatTime(Long.parseLong(mJobResumeDetailBean.getCreateTime()), "yyyy-MM-dd");
        publishTime = Utils.getFormatTime(Long.parseLong(mJobResumeDetailBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
        tv_type.setText(mJobResumeDetailBean.getReplaceFlagStr());
        if (!StringUtil.isEmpty(video_list)) {
            video_list.clear();
        }
        // This URL is the link shared through the menu and is also passed as the panel's H5
        // address.
        shareUrl = mJobResumeDetailBean.getShareUrl();
        ll_person.setVisibility(StringUtil.isNull(mJobResumeDetailBean.getUserName()) ? View.GONE : View.VISIBLE);
        tv_publish_person.setText(StringUtil.isNull(mJobResumeDetailBean.getUserName()) ? "" : mJobResumeDetailBean.getUserName());
        Glide.with(this).load(mJobResumeDetailBean.getUserAvatar()).apply(
                RequestOptions.overrideOf(200, 200).placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).transform(
                        new GlideCircleRingTransform(1, ContextCompat.getColor(this, R.color.c_14000000)))).into(iv_publish_person);
        rl_publish_persnal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publisher's profile opens by an implicit intent action string in a new task.
                // The bundle carries the publisher's userId as PEOPLE_ID and page 3.
                String className = "bbs.fenrivo.activity.QAPeopleActivity";
                Intent intent = new Intent(className);
                Bundle bundle = new Bundle();
                bundle.putString(Constant.PEOPLE_ID, mJobResumeDetailBean.getUserId());
                bundle.putInt(Constant.PEOPLE_PAGE, 3);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        video_list = mJobResumeDetailBean.getVideoList();
        mJobVideoAdapter = new JobVideoPlayAdapter(this, video_list);
        rlv_job_video.setAdapter(mJobVideoAdapter);
        // The adapter is recreated on every render with the bean's own video list.
        mJobVideoAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<JobResumeDetailBean.VideoListBean>() {
            @Override
            public void onItemClick(View v, int position, final JobResumeDetailBean.VideoListBean entity) {
                // Playback waits for the storage-permission helper's callback, and then plays the
                // trimmed video path only if it is non-empty.
                BbsPermissionUtil.storagePermission(JobResumeDetailActivity.this, new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int code, int msgId, Object obj) {
                        if (entity != null && !StringUtil.isNull(entity.getVideoPath())) {
                            PictureSelector.create(JobResumeDetailActivity.this).externalPictureVideo(entity.getVideoPath().trim());
                        }
                    }
                });
            }
        });
        if (mJobResumeDetailBean.getFavoriteFlag().equals("1")) {
            isCollect = false;
            iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collection));
        } else {
            isCollect = true;
            iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collected));
        }
        // complaintUserId and rid are overwritten only by non-empty values, so a blank field in a
        // later render keeps the earlier id; username is always replaced.
        if (!StringUtil.isNull(mJobResumeDetailBean.getUserId())) {
            complaintUserId = mJobResumeDetailBean.getUserId();
        }
        if (!StringUtil.isNull(mJobResumeDetailBean.getUserMark())) {
            rid = mJobResumeDetailBean.getUserMark();
        }
        username = mJobResumeDetailBean.getUserName();
        // The message button is hidden when the logged-in viewer's euid matches the publisher's
        // userId or their uid matches the userMark, and shown otherwise. Without a login, user
        // entity or publisher id, its visibility is left unchanged.
        if (BbsGlobal.getInst().isLogin() && BbsGlobal.getInst().getUserEntity() != null && !StringUtil.isNull(complaintUserId)) {
            if (BbsGlobal.getInst().getUserEntity().getEuid().equals(complaintUserId) || BbsGlobal.getInst().getUserEntity().getUid().equals(rid)) {
                rl_job_message.setVisibility(View.GONE);
            } else {
                rl_job_message.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onResume() {
        // Logs the resume-page analytics event on every resume, including returns from login,
        // sharing or video playback.
        SensorsEvent.cehomejobdriverresume(this);
        super.onResume();
    }

    /**
     * Builds the launch intent; the id goes under JOB_RESUME_ID, which initDatas reads with -1 as
     * its default.
     */
    public static Intent buildIntent(Context context, int jobid) {
        Intent intent = new Intent(context, JobResumeDetailActivity.class);
        intent.putExtra(Constant.JOB_RESUME_ID, jobid);
        return intent;
    }
}
