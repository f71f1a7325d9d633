/*
 * Shows a swipeable pager of resume details, with one fragment for each entry of the list passed
 * in the launching Intent, and a bottom bar for call, favourite, report and message actions.
 * onCreate sets up the views, then initData reads the Intent extras, fills the pager and fetches
 * the detail of the resume at pos. Each time paging settles, the detail is fetched again for the
 * index now held in pos. onDataRead stores the detail's title, dates, share link, owner ids and
 * favourite flag in fields that the menu, dialogs and favourite calls read later. Actions that
 * need a login start the login screen with a request code, and onActivityResult replays the
 * matching action when it returns.
 */
package com.fenrivo.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobResumeEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.job.R;
import com.fenrivo.job.api.JobAddFavApi;
import com.fenrivo.job.api.JobCancelFavApi;
import com.fenrivo.job.api.JobResumeDetailApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.entity.JobResumeDetailBean;
import com.fenrivo.job.fragment.JobResumeItemFragment;
import com.fenrivo.job.model.JobCVListEntity;
import com.fenrivo.job.utils.JobShareUtils;
import com.fenrivo.job.widget.JobAccReasonDialog;
import com.fenrivo.job.widget.JobInDicateDialog;
import com.fenrivo.job.widget.JobPhoneDialog;
import com.fenrivo.zalnevo.im.RongManager;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 简历
 */
public class JobResumeItemActivity extends AppCompatActivity {
    /**
     * Request codes handed to the login screen; onActivityResult matches them to resume the action
     * that needed a login.
     */
    private static final int JOB_TEL_CONSULT = 1;
    private static final int JOB_TEL_COLLECTION = 2;
    private static final int JOB_REPORTL_COLLECTION = 3;
    private static final int PEOPLE_INFO = 4;
    private ViewPager vp_job_resume;
    List<JobResumeItemFragment> fragmentList = new ArrayList<>();
    private JobResumeItemFragment fmJobResumeItemFragment;
    private View include_job_button;
    /**
     * Index of the shown resume, first from the Intent and then from onPageSelected; every network
     * call and dialog reads the resume id from resume_list at this index.
     */
    private int pos;
    private List<JobCVListEntity> resume_list;
    private RelativeLayout rl_job_tel;
    private RelativeLayout rl_job_collection;
    private RelativeLayout rl_job_message;
    private RelativeLayout rl_job_report;
    /**
     * Tracks whether the current resume is a favourite; set by initCollection and flipped by
     * AddFav or CancleFav only when the server reports success.
     */
    private boolean isCollect = false;
    private List<JobGetAllJobDictionariesBean.COMPLAINTBean> report_list;
    private String publishDate;
    private String publishTime;
    /**
     * Owner mark from the detail; it is the chat target and is compared with the logged-in user's
     * ids to decide whether the message button shows.
     */
    private String rid;
    private String shareUrl;
    private String user_name;
    private String area;
    private String title;
    /**
     * Favourite flag from the detail: initCollection treats "1" as not collected and any other
     * value as collected.
     */
    private String isFavorite = "1";
    /**
     * Owner user id from the detail, passed to the report dialog.
     */
    private String complaintUserId;
    protected SharedPreferences mSP = null;
    /**
     * Preference key that is stored once the first-entry tip has been shown, so showTipView skips
     * the tip afterwards.
     */
    private final String SP_FIRST_INSTALL_ENTRY = "installEntry";
    private ImageView iv_job_collection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status bar icons are set only on the two systems that need vendor calls; on others
        // nothing changes here.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        setContentView(R.layout.activity_job_resume_item);
        // initView must run before initData, because initData wires listeners onto the views it
        // finds.
        initView();
        initData();

    }

    /**
     * Sets both isCollect and the favourite icon from the flag string, so the two always agree;
     * status must not be null.
     */
    private void initCollection(String status){
        if (status.equals("1")){
            isCollect = false;
            iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collection));
        }else{
            isCollect = true;
            iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collected));
        }
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        // The toolbar's own title is blanked so only the separate title TextView shows text.
        toolbar.setTitle("");
        TextView mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolbarTitle.setText("");
        mToolbarTitle.setText("简历详情");
        setSupportActionBar(toolbar);
        vp_job_resume = (ViewPager) findViewById(R.id.vp_job_resume);
        include_job_button = findViewById(R.id.include_job_button);
        rl_job_collection = (RelativeLayout) findViewById(R.id.rl_job_collection);
        rl_job_message = (RelativeLayout) findViewById(R.id.rl_job_message);
        rl_job_report = (RelativeLayout) findViewById(R.id.rl_job_report);
        rl_job_tel = (RelativeLayout) findViewById(R.id.rl_job_tel);
        iv_job_collection = (ImageView) findViewById(R.id.iv_job_collection);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        if (item.getItemId() == R.id.action_share) {
            // Sharing needs the URL stored by onDataRead; until a detail has loaded, only a
            // failure toast appears. The reward amount falls back to "2" when the preference is
            // missing.
            if (!StringUtil.isNull(shareUrl)) {
                JobShareUtils
                        .init(this, "分享简历")
                        .setShowPannelHead(true)
                        .setShareUrl(shareUrl)
                        .setShareTitle(area + title + "求职")
                        .setMoney(mSP.getString(Constant.MONEY_NUM, "2"))
                        .setQid(resume_list.get(pos).getId()+"")
                        .setShareContent(getString(R.string.getshare_resume_content))
                        .setH5Url(shareUrl)
                        .setShareImgUrl(Constant.LOGO_URL)
                        .show();
            } else {
                T.show("操作失败，请稍后重试", this);
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        // Items other than home and share fall through to the default handling.
        boolean b = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return b;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_job_share, menu);
        if (menu != null) {
            final MenuItem item = menu.findItem(R.id.action_share);
            // The share item shows a custom action view that receives the taps, so they are
            // forwarded to onOptionsItemSelected to reach the same share code.
            item.getActionView().setOnClickListener(new View.OnClickListener()  {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        return true;
    }

    private void initData() {
        mSP = PreferenceManager.getDefaultSharedPreferences(this);
        // Callers must supply an index within resume_list; buildIntent puts it under this key.
        pos = getIntent().getIntExtra(Constant.JOB_RESUME_POS, -1);
        resume_list = (List<JobCVListEntity>) getIntent().getSerializableExtra(Constant.JOB_RESUM_LIST);
        report_list = (List<JobGetAllJobDictionariesBean.COMPLAINTBean>) getIntent().getSerializableExtra(Constant.JOB_REPORT_LIST);
        // Creates one fragment per resume up front; the adapter returns these instances by
        // position rather than making new ones.
        for (int i = 0; i < resume_list.size(); i++) {
            JobResumeItemFragment fmJobResumeItemFragment = new JobResumeItemFragment();
            fragmentList.add(fmJobResumeItemFragment);
        }
        vp_job_resume.setAdapter(mFragmentStatePagerAdapter);
        // The page is moved to pos before the first fetch, so the visible page and the loaded
        // detail refer to the same resume.
        vp_job_resume.setCurrentItem(pos);
        getDataFromNet(Integer.parseInt(resume_list.get(pos).getId()));
        // Keeps up to two pages on each side of the current one alive.
        vp_job_resume.setOffscreenPageLimit(2);
        vp_job_resume.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Records whether the last drag reached the settling state; on returning to idle at
            // the first or last page, the end-of-list toast shows only when it did not.
            boolean isScrolled = false;

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }


            @Override
            public void onPageSelected(int i) {
                pos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // 0, 1 and 2 are the pager's idle, dragging and settling states.
                switch (i) {
                    case 0:
                        if (vp_job_resume.getCurrentItem() == vp_job_resume.getAdapter().getCount() - 1 && !isScrolled) {
                            Toast.makeText(JobResumeItemActivity.this, R.string.job_lookend, Toast.LENGTH_SHORT).show();
                        }else if (vp_job_resume.getCurrentItem() == 0 && !isScrolled){
                            Toast.makeText(JobResumeItemActivity.this, R.string.job_lookend, Toast.LENGTH_SHORT).show();
                        }
                        // Every return to idle fetches the detail for pos, even after a drag that
                        // did not change the page, so the bottom bar follows the visible resume.
                        getDataFromNet(Integer.parseInt(resume_list.get(pos).getId()));
                        break;
                    case 1:
                        isScrolled = false;
                        break;
                    case 2:
                        isScrolled = true;
                        break;
                }
            }
        });
        showTipView();
        rl_job_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsEvent.cehomejobresumetel(JobResumeItemActivity.this);
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(JobResumeItemActivity.this, JOB_TEL_CONSULT);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Confirming in the phone dialog also adds the resume to favourites when it is not
                // one already.
                new JobPhoneDialog(JobResumeItemActivity.this, 2, Integer.parseInt(resume_list.get(pos).getId()), title, publishDate, publishTime).builder()
                        .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isCollect) {
                            AddFav();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rl_job_collection.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                SensorsEvent.cehomejobresumecollect(JobResumeItemActivity.this);
                // Without a login, the toggle is deferred: the login screen opens and
                // onActivityResult performs it on success.
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(JobResumeItemActivity.this, JOB_TEL_COLLECTION);
                    return;
                }
                if (isCollect) {
                    CancleFav();
                } else {
                    AddFav();
                }

            }
        });
        rl_job_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsEvent.cehomejobworkacc(JobResumeItemActivity.this);
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(JobResumeItemActivity.this, JOB_REPORTL_COLLECTION);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The report dialog gets the complaint reasons from the Intent, the current resume
                // id and the owner id from the last detail.
                new JobAccReasonDialog(JobResumeItemActivity.this, report_list, Integer.parseInt(resume_list.get(pos).getId()), complaintUserId, 2).builder()
                        .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }).setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Hides the message button when the logged-in user matches the owner; onDataRead repeats
        // the check each time a detail sets rid.
        if (BbsGlobal.getInst().isLogin() && BbsGlobal.getInst().getUserEntity() != null && !StringUtil.isNull(rid)) {
            if (BbsGlobal.getInst().getUserEntity().getEuid().equals(rid) || BbsGlobal.getInst().getUserEntity().getUid().equals(complaintUserId)) {
                rl_job_message.setVisibility(View.GONE);
            } else {
                rl_job_message.setVisibility(View.VISIBLE);
            }
        }
        rl_job_message.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                SensorsEvent.cehomejobsendmessage(JobResumeItemActivity.this,"简历详情");
                // Without a login, the chat is opened from onActivityResult under PEOPLE_INFO
                // instead.
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(JobResumeItemActivity.this, PEOPLE_INFO);
                } else {
                    RongManager.getInstance().startBbsConversation(JobResumeItemActivity.this, rid, user_name);
                }
            }
        });

    }


    /**
     * Removes the current resume from favourites. The id used for the request and the bus post is
     * read from pos at call time and again when the response arrives, so the two can differ if the
     * page changed meanwhile. On failure the server message shows and the collected icon stays.
     */
    private void CancleFav() {
        FenrivoRequestClient.execute(new JobCancelFavApi(Integer.parseInt(resume_list.get(pos).getId()), 2), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    isCollect = !isCollect;
                    FenrivoBus.getDefault().post(Constant.JOB_RESUME_ID, Integer.parseInt(resume_list.get(pos).getId()));
                    T.showCenterToast(JobResumeItemActivity.this, getString(R.string.job_canclecollection), "", 0);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collection));
                } else {
                    T.showCenterToast(JobResumeItemActivity.this, response.mMsg, "", 0);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collected));
                }
            }
        });
    }

    /**
     * Adds the current resume to favourites. On success it records an analytics event with the
     * date, time and title from the last loaded detail, flips isCollect and posts the id on the
     * bus under JOB_RESUME_ID. On failure the icon returns to not collected.
     */
    private void AddFav() {
        FenrivoRequestClient.execute(new JobAddFavApi(Integer.parseInt(resume_list.get(pos).getId()), 2), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    SensorsEvent.cehomejobcollectresume(JobResumeItemActivity.this, publishDate, publishTime, title, resume_list.get(pos).getId());
                    isCollect = !isCollect;
                    FenrivoBus.getDefault().post(Constant.JOB_RESUME_ID, Integer.parseInt(resume_list.get(pos).getId()));
                    T.showCenterToast(JobResumeItemActivity.this, getString(R.string.job_collection_success), getString(R.string.job_collection_look), R.mipmap.icon_dialog_success);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collected));
                } else {
                    T.showCenterToast(JobResumeItemActivity.this, response.mMsg, "", 0);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collection));
                }

            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives every result before the login handling below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK alone does not replay an action; the login state is checked again first.
            if (!BbsGlobal.getInst().isLogin()) {
                return;
            }
            if (requestCode == JOB_TEL_CONSULT) {
                new JobPhoneDialog(this, 2, Integer.parseInt(resume_list.get(pos).getId()),
                        title, publishDate, publishTime).builder()
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!isCollect) {
                                    AddFav();
                                }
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
                new JobAccReasonDialog(this, report_list, Integer.parseInt(resume_list.get(pos).getId()), complaintUserId, 2)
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
        // Handled whatever the result code; the conversation opens only if login succeeded and the
        // detail has set rid.
        if (requestCode == PEOPLE_INFO) {
            // If either id comparison matches, the message button is hidden and no chat opens.
            if (BbsGlobal.getInst().isLogin()) {
                if (BbsGlobal.getInst().getUserEntity().getEuid().equals(complaintUserId) || BbsGlobal.getInst().getUserEntity().getUid().equals(rid)) {
                    rl_job_message.setVisibility(View.GONE);
                } else if (!StringUtil.isNull(rid)) {
                    RongManager.getInstance().startBbsConversation(this, rid, user_name);
                }
            }
        }
    }

    /**
     * Builds the launch Intent; both lists are cast to Serializable to be stored as extras, so
     * their runtime types must implement it, and pos must be a valid index into entities.
     */
    public static Intent buildIntent(Context context, int pos, List<JobGetAllJobDictionariesBean.COMPLAINTBean> report_list, List<JobCVListEntity> entities) {
        Intent intent = new Intent(context, JobResumeItemActivity.class);
        intent.putExtra(Constant.JOB_RESUME_POS, pos);
        intent.putExtra(Constant.JOB_REPORT_LIST, (Serializable) report_list);
        intent.putExtra(Constant.JOB_RESUM_LIST, (Serializable) entities);
        return intent;
    }

    /**
     * Each time the pager asks for a page, the adapter hands out the pre-built fragment and calls
     * load with that resume's id.
     */
    FragmentStatePagerAdapter mFragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            JobResumeItemFragment fragment = fragmentList.get(position);
            fragment.load(Integer.parseInt(resume_list.get(position).getId()));
            return fragment;
        }

        @Override
        public int getCount() {
            // The count follows resume_list, so fragmentList must have at least as many entries
            // for getItem to succeed.
            return StringUtil.isEmpty(resume_list) ? 0 : resume_list.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    };



    /**
     * 第一次进入展示提示信息
     */
    private void showTipView() {
        // Until the key is stored, the tip dialog is built on the main thread after a 500 ms
        // delay, and the key is written straight after, so the tip shows at most once.
        if (!mSP.getBoolean(SP_FIRST_INSTALL_ENTRY, false)) {
            Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            new JobInDicateDialog(JobResumeItemActivity.this).builder();
                            mSP.edit().putBoolean(SP_FIRST_INSTALL_ENTRY, true).apply();
                        }
                    });
        }
    }


    /**
     * Fetches one resume's detail by id. Each successful response overwrites the shared fields,
     * whatever page pos points to when it arrives.
     */
    private void getDataFromNet(int id) {
        FenrivoRequestClient.execute(new JobResumeDetailApi(id), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Once the activity is finishing, the response is ignored and no views are
                // touched.
                if (isFinishing()) return;
                if (response.mStatus == 0) {
                    JobResumeDetailApi.JobResumeDetailApiResponse resume = (JobResumeDetailApi.JobResumeDetailApiResponse) response;
                    onDataRead(resume.mList);
                } else {
                    // A failed fetch hides the action bar; the stored fields keep their earlier
                    // values.
                    include_job_button.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onDataRead(List<JobResumeEntity> mList) {
        // Only the first entity is read; its detail is a JSON string that Gson parses into the
        // bean.
        JobResumeEntity resumeEntity = mList.get(0);
        Gson gson = new Gson();
        JobResumeDetailBean resumeDetailEntity = gson.fromJson(resumeEntity.getJobresuemdetail(), JobResumeDetailBean.class);
        // The bar shows only when the parsed detail exists, its audit status is "2" and its status
        // is not "3"; otherwise the fields from any earlier detail are left as they were.
        if (resumeDetailEntity == null || !resumeDetailEntity.getAuditStatus().equals("2") || resumeDetailEntity.getStatus().equals("3")) {
            include_job_button.setVisibility(View.GONE);
        } else {
            include_job_button.setVisibility(View.VISIBLE);
            isFavorite = resumeDetailEntity.getFavoriteFlag();
            complaintUserId = resumeDetailEntity.getUserId();
            title = resumeDetailEntity.getTitle();
            area = resumeDetailEntity.getArea();
            // createTime must parse as a long; the same timestamp is formatted twice, as a
            // date-only string and as a full date and time.
            publishDate = Utils.getFormatTime(Long.parseLong(resumeDetailEntity.getCreateTime()), "yyyy-MM-dd");
            publishTime = Utils.getFormatTime(Long.parseLong(resumeDetailEntity.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
            shareUrl = resumeDetailEntity.getShareUrl();
            rid = resumeDetailEntity.getUserMark();
            if (StringUtil.isNull(resumeDetailEntity.getUserName())) {
                user_name = "";
            } else {
                user_name = resumeDetailEntity.getUserName();
            }
            complaintUserId = resumeDetailEntity.getUserId();
            if (BbsGlobal.getInst().isLogin() && BbsGlobal.getInst().getUserEntity() != null && !StringUtil.isNull(rid)) {
                // Besides matching either of the logged-in user's ids, an owner mark of "0" also
                // hides the message button.
                if (BbsGlobal.getInst().getUserEntity().getEuid().equals(rid) || BbsGlobal.getInst().getUserEntity().getUid().equals(rid) || rid.equals("0")) {
                    rl_job_message.setVisibility(View.GONE);
                } else {
                    rl_job_message.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs on both branches, so a hidden detail still sets the icon from the isFavorite left
        // by an earlier detail, or from its initial "1".
        initCollection(isFavorite);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records an analytics event each time the screen returns to the foreground.
        SensorsEvent.cehomejobdriverresume(this);
    }
}
