/*
 * Builds a pager of the user's own threads, their replies and their published jobs, and opens it
 * at a page chosen by intent extras. onCreate finds the views, then works out the start page,
 * styles the toolbar and builds the pager. The pager step must come last because it reads pos and
 * the views. Results from started activities are forwarded only to the own-threads fragment, and
 * only while its tab is showing. Each resume logs a my-publish analytics event and starts a Umeng
 * session; pause ends it.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.BbsThreadConstants;
import bbs.cehome.R;
import bbs.cehome.fragment.BbsIRepliedFragment;
import bbs.cehome.fragment.BbsMyThreadListFragment;
import bbs.cehome.fragment.BbsPublishJobListFragment;

import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.adapter.BbsMyThreadFragmentAdapter;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own threads, the threads they replied to and the jobs they published, as three tabs.
 * The fragment order must match the bbs_user_publish title array.
 */
public class BbsUserPublishActivity extends AppCompatActivity {

    /**
     * These views are package-private and are assigned with findViewById in onCreate.
     */
    Toolbar toolbar;
    TextView toolbarTitle;
    BbsTabLayout bbsPublishTablayout;
    ViewPager bbsPublishViewpager;
    AppBarLayout appBarLayout;
    /**
     * Kept so onActivityResult can find the fragment on the current page.
     */
    private BbsMyThreadFragmentAdapter adapter;
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_user_publish);
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        bbsPublishTablayout = (BbsTabLayout) findViewById(R.id.bbs_publish_tablayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        bbsPublishViewpager = (ViewPager) findViewById(R.id.bbs_publish_viewpager);
        // Must come before initViewPager, which jumps to pos.
        initIntent();
        initView();
        initViewPager();
    }

    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        toolbar.setTitle("");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        toolbarTitle.setText(getTitle());
        //设置Toolbar
        setSupportActionBar(toolbar);
    }

    /**
     * DEFAULT_POS wins when present, then JOB_POS, then 0. For example, DEFAULT_POS=1 with
     * JOB_POS=2 gives 1, and an intent with neither gives 0.
     */
    private void initIntent() {
        // The job home sends its page as JOB_POS (2, the published jobs).
        pos = getIntent().getIntExtra(BbsThreadConstants.DEFAULT_POS, getIntent().getIntExtra(Constant.JOB_POS, 0));
    }


    private void initViewPager() {
        // Tab labels are matched to the three fragments below by index.
        String titles[] = getResources().getStringArray(R.array.bbs_user_publish);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(BbsMyThreadListFragment.newInstance());
        fragmentList.add(BbsIRepliedFragment.newInstance());
        fragmentList.add(BbsPublishJobListFragment.newInstance());
        adapter = new BbsMyThreadFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        bbsPublishViewpager.setAdapter(adapter);
        // A limit equal to the page count (3) keeps every fragment alive, so switching tabs does
        // not rebuild any list.
        bbsPublishViewpager.setOffscreenPageLimit(fragmentList.size());
        bbsPublishTablayout.setupWithViewPager(bbsPublishViewpager);
        // pos 0 opens own threads, 1 replies and 2 published jobs. ViewPager clamps values outside
        // 0..2 to the nearest page.
        bbsPublishViewpager.setCurrentItem(pos, true);
    }

    /**
     * The start page is stored under DEFAULT_POS, which initIntent checks before JOB_POS.
     */
    public static Intent buildIntent(Context context, int pos) {
        Intent starter = new Intent(context, BbsUserPublishActivity.class);
        starter.putExtra(BbsThreadConstants.DEFAULT_POS, pos);
        return starter;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        boolean rst;
        switch (id) {
            case android.R.id.home:
                finish();
                rst = true;
                break;

            default:
                rst = super.onOptionsItemSelected(item);
                break;
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return rst;
    }

    /**
     * No extra is set, so the screen opens on own threads unless the caller adds JOB_POS.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, BbsUserPublishActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the own-threads fragment receives the result. When the replies or jobs tab is
        // current, the result is not forwarded.
        Fragment fragment = adapter.getItem(bbsPublishViewpager.getCurrentItem());
        if (fragment instanceof BbsMyThreadListFragment) {
            ((BbsMyThreadListFragment) fragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, including returns from other screens.
        SensorsEvent.cehomejobmypublish(BbsUserPublishActivity.this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
