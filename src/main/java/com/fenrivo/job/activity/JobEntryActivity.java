/*
 * Hosts a two-tab screen, with a job list and a resume list built from the area, area code and
 * device type extras that buildIntent packs. The starting tab comes from the intent, or else from
 * the page last saved in default shared preferences. Leaving by the back button or system back
 * stores the current tab as a 1-based page, and a bus event on CLOSE_JOB_LIST also closes the
 * screen. The publish button opens a JobPublishView popup whose two callbacks either send the user
 * to login with a request code or query the server and route to a publishing screen;
 * onActivityResult resumes that same route after a successful login.
 */
package com.fenrivo.job.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.viewpager.NoScrollViewPager;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.job.R;
import com.fenrivo.job.adapter.JobFragmentAdapter;
import com.fenrivo.job.api.JobMypublishListApi;
import com.fenrivo.job.api.JobResumeFindByIdApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.fragment.JobListFragment;
import com.fenrivo.job.fragment.JobResumeListFragment;
import com.fenrivo.job.utils.getJobDic;
import com.fenrivo.job.widget.JobPublishView;
import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class JobEntryActivity extends AppCompatActivity implements JobPublishView.OnJobPublishClick {
    /**
     * Request code for login started from the job-posting choice; on RESULT_OK, onActivityResult
     * continues with requestNetwork(1).
     */
    private static final int JOB_RESUME_LIST = 2;
    /**
     * Request code for login started from the resume choice; on RESULT_OK, onActivityResult
     * continues with getDataFromNet for the logged-in user.
     */
    private static final int JOB_JOB_LIST = 3;

    private NoScrollViewPager mJobVP;
    private BbsTabLayout mTablayout;
    private JobFragmentAdapter mJobFragmentAdapter;
    private ImageButton ivBack;
    private ImageButton ivQue;
    private ImageView ivJobPublish;
    private LinearLayout parent;
    private JobPublishView mJobPublishView;
    /**
     * Assigned in initDatas and used by the back handlers to save the page, so it is null only
     * before onCreate finishes.
     */
    private SharedPreferences mSp = null;

    /**
     * Holds the CLOSE_JOB_LIST registration from initBus so onDestroy can release it.
     */
    private Subscription mSubscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_entry);
        // Dark status bar icons are requested only on MIUI or Flyme; other systems keep the
        // default.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        // initViews must run before initDatas, which attaches listeners to the views found there.
        initViews();
        initDatas();
        getJobDic.initGetJobDic(this);

    }

    private void initViews() {
        mTablayout = (BbsTabLayout) findViewById(R.id.tablayout);
        mJobVP = (NoScrollViewPager) findViewById(R.id.vp_job);
        ivBack = (ImageButton) findViewById(R.id.iv_back);
        ivQue = (ImageButton) findViewById(R.id.iv_job_que);
        ivJobPublish = (ImageView) findViewById(R.id.iv_job_publish);
        parent = (LinearLayout) findViewById(R.id.parent);
        // One popup instance is created here and reused for every publish click, with this
        // activity receiving its two choice callbacks.
        mJobPublishView = new JobPublishView(this);//创建popwindow
        mJobPublishView.setOnJobPublishClick(this);
    }

    private void initDatas() {
        mSp = PreferenceManager.getDefaultSharedPreferences(this);
        // Stores whatever getMoneyFromNet returns at this moment under MONEY_NUM in the default
        // preferences.
        mSp.edit().putString(Constant.MONEY_NUM, getJobDic.getMoneyFromNet()).apply();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the page 1-based: tab index 0 is stored as 1 and index 1 as 2, matching
                // the JOB_PAGE numbering read below.
                mSp.edit().putInt(Constant.PAGE_TYPE, mJobVP.getCurrentItem() + 1).apply();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ivQue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupwindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The pager and tabs must be set up before the tab selection below, since getTabAt relies
        // on the tabs that setupWithViewPager creates.
        initViewPager();
        ivJobPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEvent.cehomejobpublish(JobEntryActivity.this, "发布", "", "发布");
                mJobPublishView.showView(parent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The default for a missing extra is the saved page, or the current item (0) when nothing
        // is saved. For example, buildIntent with pos 2 gives pos 2 and opens the resume list.
        int pos = getIntent().getIntExtra(Constant.JOB_PAGE, mSp.getInt(Constant.PAGE_TYPE, mJobVP.getCurrentItem()));
        // -1 (or no page at all, as a plain Intent opens this screen) asks for the last saved page.
        // A saved value of 0 or no saved value falls back to page 1.
        if (pos < 1) {
            // Example: a saved 2 gives pos 2; with nothing saved, the current item 0 is read, so
            // pos becomes 1.
            pos = mSp.getInt(Constant.PAGE_TYPE, mJobVP.getCurrentItem()) == 0 ? 1 : mSp.getInt(Constant.PAGE_TYPE, mJobVP.getCurrentItem());
        }
        // pos is 1-based here, so subtracting 1 gives the tab and pager index, and tab and pager
        // stay in step.
        mTablayout.getTabAt(pos - 1).select();
        mJobVP.setCurrentItem(pos - 1);
        initBus();
    }

    /**
     * Only the value 1 closes the screen; any other integer on CLOSE_JOB_LIST is ignored.
     */
    private void initBus() {
        mSubscription = FenrivoBus.getDefault().register(Constant.CLOSE_JOB_LIST, Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (integer == 1) {
                            finish();
                        }

                    }
                });
    }

    private void initViewPager() {
        // Title order must match the fragment order below: index 0 is the job list (page 1) and
        // index 1 is the resume list (page 2).
        String[] titles = new String[]{getString(R.string.job_find_job), getString(R.string.job_find_resume)};//标题
        List<Fragment> fragments = new ArrayList<>();
        //实例化对应的fragment
        fragments.add(JobListFragment.newInstance(getIntent().getStringExtra(Constant.JOB_AREA), getIntent().getStringExtra(Constant.JOB_AREACODE), getIntent().getStringExtra(Constant.JOB_DEVICETYPE)));
        fragments.add(JobResumeListFragment.newInstance(getIntent().getStringExtra(Constant.JOB_AREA), getIntent().getStringExtra(Constant.JOB_AREACODE), getIntent().getStringExtra(Constant.JOB_DEVICETYPE)));
        mJobFragmentAdapter = new JobFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mJobVP.setAdapter(mJobFragmentAdapter);
        mTablayout.setupWithViewPager(mJobVP);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home closes the screen without saving the current page, unlike the back button
        // and system back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        }
        boolean onOptionsItemSelectedResult = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return onOptionsItemSelectedResult;
    }

    /**
     * Hands the publish button to callers; the value is null until initViews has run.
     */
    public ImageView getAddBtn() {
        return ivJobPublish != null ? ivJobPublish : null;
    }

    /**
     * pos is the 1-based page (1 job list, 2 resume list); a value below 1 makes initDatas use the
     * last saved page.
     */
    public static Intent buildIntent(Context context, int pos, String area, String areaCode, String deviceType) {
        Intent intent = new Intent(context, JobEntryActivity.class);
        intent.putExtra(Constant.JOB_PAGE, pos);
        intent.putExtra(Constant.JOB_AREA, area);
        intent.putExtra(Constant.JOB_AREACODE, areaCode);
        intent.putExtra(Constant.JOB_DEVICETYPE, deviceType);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void OnJobPublishClickClick1() {
        SensorsEvent.cehomejobpublish(this, "发布", "", "发布职位");
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(JobEntryActivity.this, JOB_RESUME_LIST);
                } else {
                    requestNetwork(1);//首先判断，还有没有招聘，有招聘跳我的招聘列表界面,没有跳到发布招聘界面
                }
            }
        });
    }

    @Override
    public void OnJobPublishClickClick2() {
        SensorsEvent.cehomejobpublish(this, "发布", "", "发布简历");
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (BbsGlobal.getInst().isLogin()) {
                    getDataFromNet(BbsGlobal.getInst().getUserEntity().getEuid());
                } else {
                    LoginActivity.startActivity(JobEntryActivity.this, JOB_JOB_LIST);
                }

            }
        });
    }

    //查询简历，跳到发布简历界面
    private void getDataFromNet(String euid) {
        FenrivoRequestClient.execute(new JobResumeFindByIdApi(euid), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse base) {
                // Drops the response if the screen is already closing, so no new screen is started
                // from it.
                if (isFinishing()) {
                    return;
                }
                // Status 0 means success; the first list entry's resume detail is checked, and
                // either way JobPublishResumeOneActivity is started. Any other status shows a
                // failure toast.
                if (base.mStatus == 0) {
                    JobResumeFindByIdApi.JobResumeFindByIdApiResponse response = (JobResumeFindByIdApi.JobResumeFindByIdApiResponse) base;
                    if (!StringUtil.isNull(response.mList.get(0).getJobfindresumedetail())) {
                        startActivity(JobPublishResumeOneActivity.buildIntent(JobEntryActivity.this));
                    } else {
                        startActivity(JobPublishResumeOneActivity.buildIntent(JobEntryActivity.this));
                    }
                } else {
                    T.show("操作失败，请稍后重试", JobEntryActivity.this);
                }
            }
        });
    }

    //是否登陆成功
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //跳转发布简历
        if (resultCode == RESULT_OK) {
            if (requestCode == JOB_JOB_LIST) {
                // Login state is checked again before reading the user's euid for the resume
                // lookup.
                if (BbsGlobal.getInst().isLogin()) {
                    getDataFromNet(BbsGlobal.getInst().getUserEntity().getEuid());
                }

            }
            //跳转发布招聘
            if (requestCode == JOB_RESUME_LIST) {
                requestNetwork(1);//首先判断，还有没有招聘，有招聘跳我的招聘列表界面,没有跳到发布招聘界面
            }
        }
    }

    /**
     * mType is passed straight to JobMypublishListApi; this class only calls it with 1.
     */
    private void requestNetwork(int mType) {
        FenrivoRequestClient.execute(new JobMypublishListApi(mType), new APIFinishCallback() {//申明对象，实例化
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse base) {
                if (isFinishing()) {
                    return;
                }
                if (base.mStatus == 0) {
                    JobMypublishListApi.JobMypublishListApiResponse response = (JobMypublishListApi.JobMypublishListApiResponse) base; //获取返回的数据
                    if (!StringUtil.isEmpty(response.mList)) {
                        /*我的招聘列表界面*/
                        Intent intent = new Intent("bbs.fenrivo.activity.BbsUserPublishActivity");
                        intent.putExtra(Constant.JOB_POS, 2);
                        startActivity(intent);
                    } else {
                        /*发布招聘第一页*/
                        startActivity(JobHirdingOneActivity.buildIntent(JobEntryActivity.this, 1, ""));
                    }
                } else {
                    T.show("操作失败，请稍后重试", JobEntryActivity.this);
                }
            }
        });
    }

    private void showPopupwindow() {
        // A new popup is inflated on each click; passing true as the last constructor argument
        // makes it focusable.
        View popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_job_enty, null, false);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.jobpopwin_anim_style);  //动画效果
        View tvMsg = popView.findViewById(R.id.tv_msg);
        View rlTip = popView.findViewById(R.id.rl_tip);
        tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged out, this only starts login; when logged in, the click is just
                // tracked.
                if(!BbsGlobal.getInst().isLogin()){
                    LoginActivity.startActivity(JobEntryActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rlTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(JobQATwoActivity.buildIntent(JobEntryActivity.this));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Dims the window to 0.8 before showing; the dismiss listener below restores 1.0.
        setBackgroundAlpha(0.8f);
        // Anchors below the question button and shifts the popup up by 30 pixels.
        showAsDropDown(popupWindow, ivQue, 0, -30);
        //popupwindow关闭时，背景恢复到默认状态
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Shows popupWindow below view, offset by x and y pixels.
     */
    private void showAsDropDown(PopupWindow popupWindow, View view, int x, int y) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            popupWindow.showAsDropDown(view, x, y);
        } else {
            popupWindow.showAsDropDown(view, x, y);
        }

    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha affects the whole activity window, which is why the popup background
        // appears dimmed.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // Saves the same 1-based page as the back button before the default back handling closes
        // the screen.
        mSp.edit().putInt(Constant.PAGE_TYPE, mJobVP.getCurrentItem() + 1).apply();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the bus registration from initBus so events no longer reach a destroyed
        // activity.
        FenrivoBus.getDefault().unregister(mSubscription);
        super.onDestroy();
    }
}
