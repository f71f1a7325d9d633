/*
 * Hosts JobHirdingOneFragment as the only primary fragment, built from the JOB_TYPE (default -1)
 * and JOB_ID extras that buildIntent packs. Toolbar home and system back call the fragment's
 * Back(1) instead of closing directly, and a short Home-key press calls Back(2). The publish menu
 * action opens JobQAOneActivity. A receiver for ACTION_CLOSE_SYSTEM_DIALOGS is registered in
 * onCreate and onResume and unregistered in onPause, with mReceiverTag allowing at most one
 * registration at a time. A bus value of 1 on CLOSE_JOB finishes the screen.
 */
package com.fenrivo.job.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.job.R;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.fragment.JobHirdingOneFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.functions.Action1;

public class JobHirdingOneActivity extends BaseToolbarActivity {
    /**
     * Passed to switchPrimaryFragment; getPrimaryFragmentClass ignores the position, so any index
     * yields the same fragment.
     */
    private static final int DEFAULT_FRAGMENT_INDEX = 1;
    private Subscription mSubscription;
    /**
     * True while the receiver is registered. It stops a second registration and an unregister of a
     * receiver that is not registered, which Android rejects with an exception.
     */
    private boolean mReceiverTag = false;   //广播接受者标识
    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(DEFAULT_FRAGMENT_INDEX);
    }
    public TextView getTitleView() {
        return mTitle;
    }
    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int position) {
        return JobHirdingOneFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int position) {
        // A missing JOB_TYPE becomes -1; JobEntryActivity's call passes type 1 and an empty id.
        return JobHirdingOneFragment.buildBundle(getIntent().getIntExtra(Constant.JOB_TYPE,-1),getIntent().getStringExtra(Constant.JOB_ID));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_job_publish, menu);
        if (menu != null) {
            final MenuItem item = menu.findItem(R.id.action_publish);
            // A menu item with its own action view does not route clicks to onOptionsItemSelected
            // by itself, so the click is forwarded here.
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionsItemSelected(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return true;
    }

    @Override
    protected int getPrimaryFragmentStubId(int position) {
        return R.id.fl_stub;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册广播
        if (!mReceiverTag) {     //在注册广播接受者的时候 判断是否已被注册,避免重复多次注册广播
            mReceiverTag = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(mHomeKeyEventReceiver, filter);
        }
        // The layout must be in place before settingToolbar looks up the toolbar and title ids.
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        initBus();
    }

    //初始化
    private void initBus() {
        mSubscription = FenrivoBus.getDefault().register(Constant.CLOSE_JOB, Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Only the value 1 on CLOSE_JOB finishes this screen.
                        if (integer==1){
                            if (JobHirdingOneActivity.this!=null){
                                finish();
                            }
                        }

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home does not close the screen here; the fragment's Back(1) handles it.
            if (mCurrentPrimaryFragment instanceof JobHirdingOneFragment) {
                ((JobHirdingOneFragment) mCurrentPrimaryFragment).Back(1);
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        } else if (item.getItemId() == R.id.action_publish) {
            startActivity(JobQAOneActivity.buildIntent(this));
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        }
        boolean onOptionsItemSelectedResult = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return onOptionsItemSelectedResult;
    }

    /**
     * id is stored as JOB_TYPE and euid as JOB_ID, which later become the fragment's arguments.
     */
    public static Intent buildIntent(Context context, int id, String euid) {
        Intent intent = new Intent(context, JobHirdingOneActivity.class);
        intent.putExtra(Constant.JOB_TYPE, id);
        intent.putExtra(Constant.JOB_ID, euid);
        return intent;
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Re-registers after onPause removed the receiver, so it is active from each resume until
        // the next pause.
        if (!mReceiverTag) {     //在注册广播接受者的时候 判断是否已被注册,避免重复多次注册广播
            mReceiverTag = true;
            registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Unregisters on every pause so the receiver is never left registered while the screen is
        // not in front.
        if (mReceiverTag){    //判断广播是否注册
            mReceiverTag = false;
            unregisterReceiver(mHomeKeyEventReceiver);
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so system back only reaches the fragment's Back(1)
        // and does not close the screen by itself.
        if (mCurrentPrimaryFragment instanceof JobHirdingOneFragment) {
            ((JobHirdingOneFragment) mCurrentPrimaryFragment).Back(1);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the CLOSE_JOB registration made in initBus.
        FenrivoBus.getDefault().unregister(mSubscription);
    }

    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() { //创建监听系统广播的接收者
        String SYSTEM_REASON = "reason";             //定义判断Home键所需的常量
        String SYSTEM_HOME_KEY = "homekey";       //短按Home键的reason
        String SYSTEM_HOME_KEY_LONG = "recentapps"; //长按Home键的reason
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);      //获取按键返回的参数，短按返回homekey，长按返回recentapps
                // Only a short Home press acts, sending Back(2) to the fragment; a recent-apps
                // reason is matched but does nothing.
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    if (mCurrentPrimaryFragment instanceof JobHirdingOneFragment) {
                        ((JobHirdingOneFragment) mCurrentPrimaryFragment).Back(2);
                    }
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                }
            }
        }
    };
}
