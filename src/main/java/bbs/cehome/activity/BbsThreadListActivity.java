/*
 * Shows the thread list of one forum, picked by a fid and title read from the launching URI's
 * query parameters, as tabs that BbsThreadPagerAdapter builds inside a ViewPager. The floating
 * add-thread button opens ThreadPostActivity for a logged-in user and LoginActivity otherwise.
 * Boolean events on the HideAddThreadBtn bus tag show or hide that button. Tapping the toolbar
 * posts a scroll-to-top bus event. On resume, a push-message extra can replace the fid and rebuild
 * the pager, or send the user home when it carries no fid; on destroy the bus subscription is
 * dropped and that extra can reopen home.
 */
package bbs.cehome.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsThreadPagerAdapter;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.UMengExtraDataUtil;
import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BbsThreadListActivity extends AppCompatActivity {

    /**
     * The query keys title and fid must stay equal to the literal names that buildIntent writes
     * into the URI, or getUriData reads nothing.
     */
    public static final String TOOLBAR_TITLE="title";
    public static final String BUS_FOR_FID="fid";
    /**
     * Bus tag whose Boolean events show the add-thread button on true and hide it on false.
     */
    public static final String BUS_HIED_ADD_THREAD_BTN="HideAddThreadBtn";
    /**
     * Bus tag posted with an empty string payload whenever the toolbar is tapped.
     */
    public static final String SCOLL_TO_TOP_BUS_TAG = "ScollToTopBusTag";

    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    private BbsTabLayout mBbsThreadTablayout;
    private ViewPager mBbsThreadViewpager;
    private ImageView mAddThreadBtn;
    private AppBarLayout mAppBarLayout;

    private String activityTitle;
    private String fid;
    /**
     * Kept so onDestroy can unregister the button-visibility listener from the bus.
     */
    private Subscription mHideAddThreadBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_activity_thread_layout);
        // Must run before inidView, which shows activityTitle, and before the fid check below.
        getUriData();

        if (MIUIUtils.isMIUI()){
            MIUIUtils.setMiuiStatusBarDarkMode(this,true);
        }else if (FlymeUtils.isFlyme()){
            FlymeUtils.setMeizuStatusBarDarkIcon(this,true);
        }

        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mBbsThreadTablayout = (BbsTabLayout) findViewById(R.id.bbs_thread_tablayout);
        mBbsThreadViewpager = (ViewPager) findViewById(R.id.bbs_thread_viewpager);
        mAddThreadBtn = (ImageView) findViewById(R.id.fab_add);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        inidView();

        // With no fid the pager gets no adapter and stays empty, unless onResume later takes a fid
        // from a push extra.
        if (!TextUtils.isEmpty(fid)){
            initViewPager();
        }

    }

    /**
     * When the intent has no data URI, fid and activityTitle both stay null, and the title then
     * shows as empty text.
     */
    private void getUriData(){
        Uri uri = getIntent().getData();
        if (uri != null){
            fid = uri.getQueryParameter(BUS_FOR_FID);
            activityTitle = uri.getQueryParameter(TOOLBAR_TITLE);
        }
    }

    /**
     * Sets up the toolbar and the button click handlers, and subscribes to the visibility bus.
     */
    private void inidView(){
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mToolbar.setTitle("");
        mToolbarTitle.setText(activityTitle);

        //设置Toolbar
        setSupportActionBar(mToolbar);

        mAddThreadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post-button event is logged before the login check, so a tap by a logged-out
                // user is counted as well.
                SensorsEvent.postBtnEvent(BbsThreadListActivity.this);
                if (!BbsGlobal.getInst().isLogin()){
                    //未登录
                    LoginActivity.startActivity(BbsThreadListActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                startActivity(ThreadPostActivity.buildIntent(BbsThreadListActivity.this));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the global scroll click is marked, the title is reset to activityTitle
                // only when BbsGlobal reports it as not clickable.
                BbsGlobal.getInst().setScrollLick();
                if (!BbsGlobal.getInst().getScrollClickIsCanClick()){
                    mToolbarTitle.setText(activityTitle);
                }
                FenrivoBus.getDefault().post(SCOLL_TO_TOP_BUS_TAG,"");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // True shows the button only when it is GONE, after a 200 ms delay. False hides it only
        // when it is VISIBLE. Repeated equal values therefore do nothing, and a button that is
        // INVISIBLE ignores both values.
        mHideAddThreadBtn = FenrivoBus.getDefault().register(BUS_HIED_ADD_THREAD_BTN,Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean){
                            //显示
                            if (mAddThreadBtn.getVisibility() == View.GONE){
                                // Delays the show by 200 ms on the main thread, so the view change
                                // happens on the UI thread.
                                Observable.timer(200, TimeUnit.MILLISECONDS,AndroidSchedulers.mainThread())
                                        .subscribe(new Action1<Long>() {
                                            @Override
                                            public void call(Long aLong) {
                                                mAddThreadBtn.setVisibility(View.VISIBLE);
                                                mAddThreadBtn.startAnimation(AnimationUtils.loadAnimation(BbsThreadListActivity.this,R.anim.bbs_floating_action_button_show));
                                            }
                                        });
                            }

                        }else {
                            //隐藏
                            if (mAddThreadBtn.getVisibility() == View.VISIBLE){
                                mAddThreadBtn.setVisibility(View.GONE);
                                mAddThreadBtn.startAnimation(AnimationUtils.loadAnimation(BbsThreadListActivity.this,R.anim.bbs_floating_action_button_hide));
                            }
                        }
                    }
                });

    }

    /**
     * 展开AppBarLayout
     */
    public void appBarLayouExpanded(){
        // Guards against a call that comes before onCreate has looked up the views.
        if (mAppBarLayout == null){
            return;
        }
        mAppBarLayout.setExpanded(true,true);
    }

    public void changeTitle(String title){
        // A null or empty title falls back to the title from the launching URI.
        if (TextUtils.isEmpty(title)){
            mToolbarTitle.setText(activityTitle);
        }else {
            mToolbarTitle.setText(title);
        }
    }

    /**
     * Can run from both onCreate and onResume, and each call installs a new adapter.
     */
    private void initViewPager(){
        BbsThreadPagerAdapter adapter=new BbsThreadPagerAdapter(BbsThreadListActivity.this,getSupportFragmentManager(),fid);
        mBbsThreadViewpager.setAdapter(adapter);
        mBbsThreadTablayout.setupWithViewPager(mBbsThreadViewpager);
    }

    public String getActivTitle(){
        return activityTitle;
    }

    public static Intent buildIntent(String title,String fid) {
        // Only the title is URI-encoded, while fid is appended as given; for example, title "A B"
        // and fid "12" give ...thread_list?title=A%20B&fid=12.
        Uri uri = Uri.parse("cehomeapps://bbs/thread_list?"+"title="+Uri.encode(title)+"&fid="+fid);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        boolean rst;
        switch (id) {
            // The toolbar arrow goes through onBackPressed, so it follows the same
            // ActivityBackUtil path as the system back key.
            case android.R.id.home:
                onBackPressed();
                rst = true;
                break;

            default:
                rst = super.onOptionsItemSelected(item);
                break;
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return rst;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so how the screen closes is left entirely to
        // ActivityBackUtil.
        ActivityBackUtil.back(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // This runs on every resume. When the push extra unpacks to JSON, its fid replaces the one
        // from the URI: a non-empty fid rebuilds the pager, and an empty one opens home and
        // finishes this screen.
        JSONObject jsonObject = UMengExtraDataUtil.unPackInfo(getIntent().getStringExtra("um_msg_extra"));
        if(null != jsonObject){
            fid = jsonObject.optString("fid");
            if (!TextUtils.isEmpty(fid)){
                initViewPager();
            }else {
                startActivity(ActivityRouteUtils.startHomeactivity());
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no further bus events reach the views.
        FenrivoBus.getDefault().unregister(mHideAddThreadBtn);
        JSONObject jsonObject = UMengExtraDataUtil.unPackInfo(getIntent().getStringExtra("um_msg_extra"));
        // The mere presence of the backToMain key opens home, whatever its value.
        if(null != jsonObject && jsonObject.has("backToMain")){
            startActivity(ActivityRouteUtils.startHomeactivity());
        }
        super.onDestroy();
    }

}
