/*
 * Shows a swipeable list of job postings, one page per job in the list passed through the launch
 * intent, with a bottom bar for calling, saving, reporting and messaging. The field pos tracks the
 * current page, and every action reads the job id from jobwork_list at that index. Each time
 * paging comes to rest, getDataFromNet loads the detail for that job. onDataRead then fills the
 * shared fields that the share sheet, dialogs and message button read, such as the title, poster
 * ids and share link. Actions that need login open LoginActivity with a request code, and
 * onActivityResult runs the same action again once login succeeds.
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
import com.fenrivo.cehomemodel.entity.greendao.JobWorkDetailEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.job.R;
import com.fenrivo.job.api.JobAddFavApi;
import com.fenrivo.job.api.JobCancelFavApi;
import com.fenrivo.job.api.JobWorkDetailApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.fragment.JobWorkItemlFragment;
import com.fenrivo.job.model.JobListNewEntity;
import com.fenrivo.job.utils.JobShareUtils;
import com.fenrivo.job.widget.JobAccReasonDialog;
import com.fenrivo.job.widget.JobInDicateDialog;
import com.fenrivo.job.widget.JobPhoneDialog;
import com.fenrivo.zalnevo.im.RongManager;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class JobWorkItemActivity extends AppCompatActivity {

    private ViewPager vp_job_resume;
    private RelativeLayout rl_job_collection;
    private RelativeLayout rl_job_message;
    private RelativeLayout rl_job_report;
    private RelativeLayout rl_job_tel;
    /**
     * Toggled between the saved and unsaved icons by initCollection, AddFav and CancleFav; the
     * failure branches also set it back so the icon matches the last known state.
     */
    private ImageView iv_job_collection;
    private View btn_layout;

    /**
     * Filled with one empty fragment per job in initData before the adapter is attached, so the
     * adapter can index it with the same positions as jobwork_list.
     */
    List<JobWorkItemlFragment> fragmentList = new ArrayList<>();
    private JobWorkItemlFragment fmJobWorkItemlFragment;
    private List<JobListNewEntity> jobwork_list;
    private List<JobGetAllJobDictionariesBean.COMPLAINTBean> report_list;
    /**
     * Index into jobwork_list for the page on screen. onPageSelected updates it, and the share,
     * call, favourite and report actions read the job id at this index.
     */
    private int pos;
    private String rid;
    private String user_name;
    private int isFavorite = 2; //是否被收藏:1收藏，2没有收藏
    private String complaintUserId;//职位发布人id
    private String shareUrl;
    /**
     * Local copy of the saved state used to choose between AddFav and CancleFav. It is set from
     * isFavorite by initCollection and flipped after each successful request.
     */
    private boolean isCollect = false;
    private String publishDate;
    private String publishTime;
    private String title;
    private String area;

    protected SharedPreferences mSP = null;
    /**
     * The four request codes tell onActivityResult which action to run again after the login
     * screen returns.
     */
    private static final int JOB_TEL_CONSULT = 1;
    private static final int JOB_TEL_COLLECTION = 2;
    private static final int JOB_REPORTL_COLLECTION = 3;
    private static final int PEOPLE_INFO = 4;
    /**
     * Preference key whose true value means the first-use tip dialog has already been shown.
     */
    private final String SP_FIRST_INSTALL_ENTRY = "installEntry";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dark status bar icon mode is applied before super.onCreate and the layout inflation.
        // Devices that are neither MIUI nor Flyme get no change.
        if (MIUIUtils.isMIUI()){
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        }else if (FlymeUtils.isFlyme()){
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_work_detail);
        // initView must run first, because initData attaches listeners to and sets visibility on
        // the views it looks up.
        initView();
        initData();
    }


    /**
     * Any value other than 1 counts as not saved. For example, both 2 and 0 give isCollect false
     * and the outline icon.
     */
    private void initCollection(int isFavorite) {
        if (isFavorite == 1) {
            isCollect = true;
            iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collected));
        } else {
            isCollect = false;
            iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collection));
        }
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        toolbar.setTitle("");
        title.setText("");
        // The toolbar's own title is cleared so that only the centred TextView shows the screen
        // title.
        title.setText("职位详情");
        setSupportActionBar(toolbar);
        vp_job_resume = (ViewPager) findViewById(R.id.vp_job_resume);
        rl_job_collection = (RelativeLayout) findViewById(R.id.rl_job_collection);
        rl_job_message = (RelativeLayout) findViewById(R.id.rl_job_message);
        rl_job_report = (RelativeLayout) findViewById(R.id.rl_job_report);
        rl_job_tel = (RelativeLayout) findViewById(R.id.rl_job_tel);
        iv_job_collection = (ImageView) findViewById(R.id.iv_job_collection);
        btn_layout = findViewById(R.id.btn_layout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A menu item with a custom action view does not route its clicks to
        // onOptionsItemSelected. The listener below forwards them by hand so the share branch
        // still runs.
        getMenuInflater().inflate(R.menu.menu_job_share, menu);
        if (menu != null) {
            final MenuItem item = menu.findItem(R.id.action_share);
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionsItemSelected(item);
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_share) {//分享
            // shareUrl is non-null only after onDataRead has accepted a job as displayable. Before
            // the first detail loads, or for a hidden job, the user gets a failure toast instead
            // of the share panel.
            if (!StringUtil.isNull(shareUrl)) {
                JobShareUtils.init(this, "分享职位")
                        .setShowPannelHead(true)
                        .setShareUrl(shareUrl)
                        .setShareTitle(area + title + "招聘")
                        .setShareContent(getString(R.string.getshare_work_content))
                        .setH5Url(shareUrl)
                        .setMoney(mSP.getString(Constant.MONEY_NUM, "2"))
                        .setQid(jobwork_list.get(pos).getId())
                        .setShareImgUrl(Constant.LOGO_URL)
                        .show();
            } else {
                T.show("操作失败，请稍后重试", this);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // mSP has to be set here, before showTipView and before any share tap, because both read
        // it without a null check.
        mSP = PreferenceManager.getDefaultSharedPreferences(this);
        // The position defaults to -1 when the extra is absent. The get(pos) call below then has
        // no valid index, so callers must launch through buildIntent with a position inside the
        // list.
        pos = getIntent().getIntExtra(Constant.JOB_WORK_POS, -1);
        jobwork_list = (List<JobListNewEntity>) getIntent().getSerializableExtra(Constant.JOB_WORK_LIST);
        report_list = (List<JobGetAllJobDictionariesBean.COMPLAINTBean>) getIntent().getSerializableExtra(Constant.JOB_REPORT_LIST);
        for (int i = 0; i < jobwork_list.size(); i++) {
            fragmentList.add(new JobWorkItemlFragment());
        }
        // The adapter is attached before setCurrentItem so that the requested index exists. The
        // first detail is fetched directly, because the page listener fires only after a scroll.
        vp_job_resume.setAdapter(mFragmentStatePagerAdapter);
        vp_job_resume.setCurrentItem(pos);
        getDataFromNet(Integer.parseInt(jobwork_list.get(pos).getId()));
        // Keeps up to two pages on each side of the current one alive, so the fragments near the
        // page on screen are not rebuilt while the user swipes.
        vp_job_resume.setOffscreenPageLimit(2);//设置缓存页面数量

        vp_job_resume.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            boolean isScrolled = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // isScrolled is true only when a drag went on to settle on a page. Reaching idle on
                // the first or last page without settling means the user dragged past the edge, so
                // the end-of-list toast is shown.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (vp_job_resume.getCurrentItem() == vp_job_resume.getAdapter().getCount() - 1 && !isScrolled) {
                            Toast.makeText(JobWorkItemActivity.this, R.string.job_lookend, Toast.LENGTH_SHORT).show();
                        } else if (vp_job_resume.getCurrentItem() == 0 && !isScrolled) {
                            Toast.makeText(JobWorkItemActivity.this, R.string.job_lookend, Toast.LENGTH_SHORT).show();
                        }
                        // Fetches the detail for pos every time scrolling comes to rest, even when
                        // a drag returns to the same page. The bottom bar therefore always
                        // reflects the job most recently loaded.
                        getDataFromNet(Integer.parseInt(jobwork_list.get(pos).getId()));
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        isScrolled = true;
                        break;
                }
            }
        });

        //新手教学
        showTipView();

        //拨打电话
        rl_job_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEvent.cehomejobworktel(JobWorkItemActivity.this);
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(JobWorkItemActivity.this, JOB_TEL_CONSULT);
                    return;
                } else {
                    // The dialog receives the job id and the title and publish times that
                    // onDataRead stored. If the user agrees and the job is not yet saved, it is
                    // also added to favourites.
                    new JobPhoneDialog(JobWorkItemActivity.this, 1, Integer.parseInt(jobwork_list.get(pos).getId()), title, publishDate, publishTime)
                            .builder()
                            .setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isCollect) {
                                        AddFav();
                                    }
                                }
                            })
                            .show();
                }
            }
        });

        //职位收藏
        rl_job_collection.setOnClickListener(new NoDoubleClickListener() {
            // NoDoubleClickListener filters rapid repeat taps, so one tap sends one add or cancel
            // request. Without login, the toggle is run again in onActivityResult under
            // JOB_TEL_COLLECTION.
            @Override
            public void onNoDoubleClick(View v) {
                SensorsEvent.cehomejobworkcollect(JobWorkItemActivity.this);
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(JobWorkItemActivity.this, JOB_TEL_COLLECTION);
                    return;
                }

                if (isCollect) {
                    CancleFav();
                } else {
                    AddFav();
                }

            }
        });

        // 举报内容
        rl_job_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BbsGlobal.getInst().isLogin()) {
                    SensorsEvent.cehomejobworkacc(JobWorkItemActivity.this);
                    // Passes the complaint categories from the launch intent, the current job id
                    // and the poster id as text. The two empty button handlers leave the submit
                    // behaviour to the dialog itself.
                    new JobAccReasonDialog(JobWorkItemActivity.this, report_list, Integer.parseInt(jobwork_list.get(pos).getId()), "" + complaintUserId, 1)
                            .builder()
                            .setPositiveButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setNegativeButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                } else {
                    LoginActivity.startActivity(JobWorkItemActivity.this, JOB_REPORTL_COLLECTION);
                }
            }
        });

        // 发送内部站信
        if (!BbsGlobal.getInst().isLogin() || null == BbsGlobal.getInst().getUserEntity()) {//显示
            rl_job_message.setVisibility(View.VISIBLE);
        } else {
            if (BbsGlobal.getInst().getUserEntity().getEuid().equals(complaintUserId) || BbsGlobal.getInst().getUserEntity().getUid().equals(rid)) {//隐藏
                rl_job_message.setVisibility(View.GONE);
            }
        }

        rl_job_message.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SensorsEvent.cehomejobsendmessage(JobWorkItemActivity.this, "职位详情");
                if (BbsGlobal.getInst().isLogin()) {
                    // Opens a chat with the poster's mark and name from the last loaded detail.
                    // The call is made as soon as the user is logged in, without first checking
                    // that a detail has loaded.
                    RongManager.getInstance().startBbsConversation(JobWorkItemActivity.this, rid, user_name);

                } else {
                    LoginActivity.startActivity(JobWorkItemActivity.this, PEOPLE_INFO);
                }
            }
        });
    }

    //取消收藏
    private void CancleFav() {
        // Only a response with mStatus 0 changes state. It flips isCollect, posts a change event
        // on the app bus so other screens can refresh, and shows the unsaved icon. Any other
        // status shows the server message and keeps the saved icon.
        FenrivoRequestClient.execute(new JobCancelFavApi(Integer.parseInt(jobwork_list.get(pos).getId()), 1), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    isCollect = !isCollect;
                    FenrivoBus.getDefault().post(Constant.JOB_WOEK_COLLECTION, android.R.attr.id);
                    T.showCenterToast(JobWorkItemActivity.this, getString(R.string.job_canclecollection), "", 0);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collection));
                } else {
                    T.showCenterToast(JobWorkItemActivity.this, response.mMsg, "", 0);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collected));
                }
            }
        });
    }

    //添加收藏
    private void AddFav() {
        // Mirrors CancleFav: on mStatus 0 it also logs an analytics event, flips isCollect to
        // saved and posts the same bus event. On failure it shows the server message and keeps the
        // outline icon.
        FenrivoRequestClient.execute(new JobAddFavApi(Integer.parseInt(jobwork_list.get(pos).getId()), 1), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    SensorsEvent.cehomejobcollectwork(JobWorkItemActivity.this, publishDate, publishTime, title, "16842960");
                    isCollect = !isCollect;
                    FenrivoBus.getDefault().post(Constant.JOB_WOEK_COLLECTION, android.R.attr.id);
                    T.showCenterToast(JobWorkItemActivity.this, getString(R.string.job_collection_success), getString(R.string.job_collection_look), R.mipmap.icon_dialog_success);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collected));
                } else {
                    T.showCenterToast(JobWorkItemActivity.this, response.mMsg, "", 0);
                    iv_job_collection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_job_collection));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK is given every result before the result-code check, so share callbacks
        // arrive even when the result is not RESULT_OK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // An action is resumed only if the login screen returned RESULT_OK and the user is
        // actually logged in. Cancelling login drops the pending action without any message.
        if (resultCode == Activity.RESULT_OK) {
            if (!BbsGlobal.getInst().isLogin()) {
                return;
            }

            if (requestCode == JOB_TEL_CONSULT) {
                new JobPhoneDialog(this, 1, Integer.parseInt(jobwork_list.get(pos).getId()), title, publishDate, publishTime)
                        .builder()
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isCollect) {
                                    AddFav();
                                }
                            }
                        })
                        .show();
            }

            if (requestCode == JOB_TEL_COLLECTION) {

                // Uses the current isCollect value, so a job that was already saved is removed
                // rather than added again.
                if (isCollect) {
                    CancleFav();
                } else {
                    AddFav();
                }
            }

            if (requestCode == JOB_REPORTL_COLLECTION) {//举报内容
                new JobAccReasonDialog(this, report_list, Integer.parseInt(jobwork_list.get(pos).getId()), "" + complaintUserId, 1)
                        .builder()
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
            }

            // The message target is checked again after login. If the new user is the poster, the
            // button is hidden instead of opening a conversation; before the detail has loaded,
            // nothing opens.
            if (requestCode == PEOPLE_INFO && BbsGlobal.getInst().isLogin()) {
                if (BbsGlobal.getInst().getUserEntity().getEuid().equals(complaintUserId) || BbsGlobal.getInst().getUserEntity().getUid().equals(rid)) {
                    rl_job_message.setVisibility(View.GONE);
                } else if (!StringUtil.isNull(rid)) {
                    RongManager.getInstance().startBbsConversation(JobWorkItemActivity.this, rid, user_name);
                }
            }
        }
    }

    /**
     * A field initialiser, so it is created while the activity object is constructed, before
     * onCreate. getItem hands back the fragment that was already made for that index and tells it
     * which job id to load.
     */
    FragmentStatePagerAdapter mFragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            JobWorkItemlFragment jobWorkItemlFragment = fragmentList.get(position);
            jobWorkItemlFragment.load(Integer.parseInt(jobwork_list.get(position).getId()));
            return jobWorkItemlFragment;
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, so the pager then shows no pages.
            return StringUtil.isEmpty(jobwork_list) ? 0 : jobwork_list.size();
        }
    };

    /**
     * Both lists are cast to Serializable, so the list objects passed in must be serializable at
     * runtime or the cast throws. pos must be a valid index into jobwork_list.
     */
    public static Intent buildIntent(Context context, int pos, List<JobGetAllJobDictionariesBean.COMPLAINTBean> report_list, List<JobListNewEntity> jobwork_list) {
        Intent intent = new Intent(context, JobWorkItemActivity.class);
        intent.putExtra(Constant.JOB_REPORT_LIST, (Serializable) report_list);
        intent.putExtra(Constant.JOB_WORK_LIST, (Serializable) jobwork_list);
        intent.putExtra(Constant.JOB_WORK_POS, pos);
        return intent;
    }

    private void showTipView() {
        // The 500 ms delay runs on the main thread, and the flag is written only after the dialog
        // is built. If the activity is left before the timer fires, the tip is shown again on the
        // next visit.
        if (!mSP.getBoolean(SP_FIRST_INSTALL_ENTRY, false)) {
            Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            new JobInDicateDialog(JobWorkItemActivity.this).builder();
                            mSP.edit().putBoolean(SP_FIRST_INSTALL_ENTRY, true).apply();
                        }
                    });
        }
    }


    //请求网络
    private void getDataFromNet(int resumeId) {
        // Responses are not matched to the page that asked for them. After fast swiping, the
        // fields hold whichever response arrives last.
        FenrivoRequestClient.execute(new JobWorkDetailApi(resumeId), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // A response that arrives after the activity starts finishing is dropped, so no
                // views are updated on a closing screen.
                if (isFinishing()) {
                    return;
                }
                if (response.mStatus == 0) {
                    JobWorkDetailApi.JobWorkDetailiResponse jobWorkDetailiResponse = (JobWorkDetailApi.JobWorkDetailiResponse) response;
                    onDataRead(jobWorkDetailiResponse.mList);
                } else {
                    // A failed load hides the whole bottom bar but leaves the detail fields from
                    // the previous job in place.
                    btn_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onDataRead(List<JobWorkDetailEntity> detailEntities) {
        JobWorkDetailEntity jobWorkDetailEntity = detailEntities.get(0);
        // The action bar is shown only for a job whose audit status is "2" and whose status is 1.
        // Any other job hides the buttons and clears the favourite state and share link; its other
        // fields keep the values of the last job shown.
        // Only the first entry of the list is read, so the response must hold at least one item.
        if (jobWorkDetailEntity != null && jobWorkDetailEntity.getAuditStatus().equals("2") && jobWorkDetailEntity.getStatus() == 1) {
            // The server sends the favourite flag as text. A value that is not a number makes
            // parseInt throw.
            isFavorite = Integer.parseInt(jobWorkDetailEntity.getIsFavorite());
            complaintUserId = "" + jobWorkDetailEntity.getUserId();
            shareUrl = jobWorkDetailEntity.getShareUrl();
            // The same creation timestamp is formatted twice: as a date only and as date plus
            // time. Both go to the phone dialog and to the favourite analytics event.
            publishDate = Utils.getFormatTime(Long.parseLong("" + jobWorkDetailEntity.getCreateTime()), "yyyy-MM-dd");
            publishTime = Utils.getFormatTime(Long.parseLong("" + jobWorkDetailEntity.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
            title = jobWorkDetailEntity.getDriverTypeStr();
            area = jobWorkDetailEntity.getArea();
            // A null or empty poster name is stored as an empty string before it is passed to the
            // chat screen.
            if (!StringUtil.isNull(jobWorkDetailEntity.getUserName())) {
                user_name = jobWorkDetailEntity.getUserName();
            } else {
                user_name = "";
            }

            rid = jobWorkDetailEntity.getUserMark();
            btn_layout.setVisibility(View.VISIBLE);
            // Visibility is set again only for a signed-in user once the poster id is known. The
            // button is hidden when the viewer is the poster, matched by euid or uid, or when the
            // poster mark is "0".
            if (BbsGlobal.getInst().isLogin() && null != BbsGlobal.getInst().getUserEntity() && !StringUtil.isNull(complaintUserId)) {
                if (BbsGlobal.getInst().getUserEntity().getEuid().equals(complaintUserId) || BbsGlobal.getInst().getUserEntity().getUid().equals(rid) || rid.equals("0")) {
                    rl_job_message.setVisibility(View.GONE);
                } else {
                    rl_job_message.setVisibility(View.VISIBLE);
                }
            }
        } else {
            isFavorite = 2;
            shareUrl = null;
            btn_layout.setVisibility(View.GONE);
        }
        // Runs on both branches, so the saved icon and isCollect always follow the most recently
        // loaded job.
        initCollection(isFavorite);
    }

    @Override
    protected void onResume() {
        // Logs an analytics event on every resume, including returns from the login and share
        // screens.
        SensorsEvent.cehomejobresumedetail(this);
        super.onResume();
    }
}
