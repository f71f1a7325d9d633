/*
 * Shows the user's saved favourites as a single BbsMyFavorFragment tab inside a ViewPager with a
 * BbsTabLayout. The toolbar is titled with the activity's own title. onCreate first finds the
 * views, then reads the DEFAULT_POS extra, styles the toolbar and builds the pager. Both initView
 * and initViewPager use the views found first. Each resume logs a my-collection analytics event
 * and starts a Umeng session; pause ends it.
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
import bbs.cehome.fragment.BbsMyFavorFragment;

import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.adapter.BbsMyThreadFragmentAdapter;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BbsUserCollectionActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private BbsTabLayout bbsPublishTablayout;
    private ViewPager bbsPublishViewpager;
    private AppBarLayout appBarLayout;
    private BbsMyThreadFragmentAdapter adapter;
    /**
     * Starting page taken from the DEFAULT_POS extra that buildIntent sets; it is 0 when the extra
     * is absent.
     */
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_user_publish);
        if (MIUIUtils.isMIUI()){
            MIUIUtils.setMiuiStatusBarDarkMode(this,true);
        }else if (FlymeUtils.isFlyme()){
            FlymeUtils.setMeizuStatusBarDarkIcon(this,true);
        }
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        bbsPublishTablayout = (BbsTabLayout) findViewById(R.id.bbs_publish_tablayout);
        bbsPublishViewpager = (ViewPager) findViewById(R.id.bbs_publish_viewpager);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

        // The views must already be found, because initView and initViewPager both use them.
        initIntent();
        initView();
        initViewPager();
    }

    private void initIntent(){
        pos = getIntent().getIntExtra(BbsThreadConstants.DEFAULT_POS,0);
    }

    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        toolbar.setTitle("");
        // getTitle returns the activity's title, which by default is its manifest label.
        toolbarTitle.setText(getTitle());
        toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        //设置Toolbar
        setSupportActionBar(toolbar);
    }

    private void initViewPager(){
        // The adapter pairs the tab labels from this array with the fragment list by index. The
        // list here holds a single fragment.
        String titles[]=getResources().getStringArray(R.array.bbs_my_collection);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(BbsMyFavorFragment.newInstance());
        adapter = new BbsMyThreadFragmentAdapter(getSupportFragmentManager(),fragmentList,titles);
        bbsPublishViewpager.setAdapter(adapter);
        bbsPublishTablayout.setupWithViewPager(bbsPublishViewpager);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        boolean rst;
        switch (id) {
            case android.R.id.home:
                // The toolbar arrow finishes this screen directly.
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
     * The page index is stored under DEFAULT_POS, the key that initIntent reads.
     */
    public static Intent buildIntent(Context context,int pos) {
        Intent starter = new Intent(context, BbsUserCollectionActivity.class);
        starter.putExtra(BbsThreadConstants.DEFAULT_POS,pos);
        return starter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so coming back from another screen counts again.
        SensorsEvent.cehomejobmycollect(BbsUserCollectionActivity.this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
