/*
 * Search result screen: it shows the keyword from the intent as text in the toolbar and a tabbed
 * ViewPager of six result fragments, each built from that keyword. On creation it posts the
 * keyword on the bus so the search screen updates its box, and stores it in search history when it
 * is non-empty. Tapping the keyword text or the cancel menu item finishes the screen. An app bar
 * listener turns the spring effect on the user result page on when the bar is expanded and off
 * otherwise.
 */
package bbs.cehome.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.library.fragment.FenrivoSearchResultByAritcleFragment;
import bbs.cehome.library.fragment.FenrivoSearchResultByNewEquipmentFragment;
import bbs.cehome.library.fragment.FenrivoSearchResultByThreadFragment;
import bbs.fenrivo.library.fragment.FenrivoSearchResultByUserFragment;
import bbs.fenrivo.library.fragment.FenrivoSearchResultByVideoFragment;
import bbs.cehome.widget.collapse.CollapseAppBarStateChangeListener;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.adapter.FenrivoSearchResultFragmentAdapter;
import com.fenrivo.zalnevo.searchlist.fragment.MiniSearchListFragment;
import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class FenrivoSearchResultActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String INTENT_EXTER_KEYWORDS = "Keywords";
    /**
     * 搜索关键字
     */
    public static final String SEARCH_KEYWORDS = "search_keywords";

    private String mKeywords ;

    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private BbsTabLayout tabLayoutBySearchType;
    private ViewPager viewPager;

    private boolean isToNewTab = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenrivo_search_result);
        //处理关键字
        mKeywords = getIntent().getStringExtra(INTENT_EXTER_KEYWORDS);
        isToNewTab = getIntent().getBooleanExtra("toNewTab", false);
        // Posted before any check, so null is posted as well; the search screen's subscriber
        // ignores null or empty values.
        FenrivoBus.getDefault().post(SEARCH_KEYWORDS,mKeywords);
        if(!TextUtils.isEmpty(mKeywords)){
            FenrivoSearchActivity.saveHistoryKerWord(mKeywords);
        }
        // Dark status bar mode is applied through a vendor-specific helper when one of the two
        // checks matches; on other systems nothing changes here.
        if(MIUIUtils.isMIUI()){
            MIUIUtils.setMiuiStatusBarDarkMode(this,true);
        }
        else if(FlymeUtils.isFlyme()){
            FlymeUtils.setMeizuStatusBarDarkIcon(this,true);
        }

        toolbar =  findViewById(R.id.toolbar);
        tabLayoutBySearchType =  findViewById(R.id.tab_layout_by_search_type);
        appBarLayout = findViewById(R.id.app_bar_layout);
        viewPager = findViewById(R.id.search_result_vp);

        initCustomToolbar();
        appBarLayout.addOnOffsetChangedListener(new CollapseAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                   // Index 2 is FenrivoSearchResultByUserFragment because of the list order in
                   // initViewPager; the cast depends on that order staying as it is.
                   if(viewPager.getCurrentItem() == 2) {
                       FenrivoSearchResultFragmentAdapter adapter = (FenrivoSearchResultFragmentAdapter) viewPager.getAdapter();
                       ((FenrivoSearchResultByUserFragment)adapter.getItem(viewPager.getCurrentItem())).enableSpring(true);
                   }
                } else {
                    // Any state other than EXPANDED, collapsed or in between, disables the spring
                    // effect on that page.
                    if(viewPager.getCurrentItem() == 2) {
                        FenrivoSearchResultFragmentAdapter adapter = (FenrivoSearchResultFragmentAdapter) viewPager.getAdapter();
                        ((FenrivoSearchResultByUserFragment)adapter.getItem(viewPager.getCurrentItem())).enableSpring(false);
                    }
                }

            }
        });

    }

    /**
     * 自定义toolbar
     */
    private void initCustomToolbar() {
        View view = getLayoutInflater().inflate(R.layout.toolbar_search_view, null);
        EditText search_edit_text = view.findViewById(R.id.bbs_search_edittext);
        // Reuses the search screen's toolbar layout but hides the edit box and shows the keyword
        // as text that closes this screen when tapped.
        search_edit_text.setVisibility(View.GONE);
        TextView tv_search = view.findViewById(R.id.tv_search_show);
        tv_search.setVisibility(View.VISIBLE);
        tv_search.setText(mKeywords);
        tv_search.setOnClickListener(this);

        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity &= Gravity.CENTER;
        toolbar.setNavigationIcon(null);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Clears anything already in the toolbar so only the custom view remains.
        toolbar.removeAllViews();
        toolbar.addView(view, layoutParams);
        // The pager and its adapter are created here, so the app bar listener in onCreate finds an
        // adapter on the pager.
        initViewPager();
    }

    private void initViewPager() {
        // List order is tab order: 0 threads, 1 new equipment, 2 users, 3 articles, 4 videos, 5
        // MiniSearchListFragment with four empty filter arguments.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(FenrivoSearchResultByThreadFragment.newInstance(mKeywords));
        fragmentList.add(FenrivoSearchResultByNewEquipmentFragment.newInstance(mKeywords));
        fragmentList.add(FenrivoSearchResultByUserFragment.newInstance(mKeywords));
        fragmentList.add(FenrivoSearchResultByAritcleFragment.newInstance(mKeywords));
        fragmentList.add(FenrivoSearchResultByVideoFragment.newInstance(mKeywords));
        fragmentList.add(MiniSearchListFragment.newInstants(mKeywords, "", "", "", ""));
        FenrivoSearchResultFragmentAdapter adapter = new FenrivoSearchResultFragmentAdapter(getSupportFragmentManager(),this,fragmentList);

        viewPager.setAdapter(adapter);
        // The limit equals the page count, six, so pages stay in memory after the user leaves
        // them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        if (isToNewTab) {
            // Selects the new equipment page before the tabs are bound, so the tab layout opens on
            // it.
            viewPager.setCurrentItem(1);
        }
        tabLayoutBySearchType.setupWithViewPager(viewPager);
    }

    /**
     * Sets no toNewTab extra, so onCreate reads false and the first tab is shown.
     */
    public static Intent buildIntent(Context context,String keywords) {
        Intent intent = new Intent(context, FenrivoSearchResultActivity.class);
        intent.putExtra(INTENT_EXTER_KEYWORDS,keywords);
        return intent;
    }

    public static Intent buildIntent(Context context,String keywords, boolean isToNewTab) {
        Intent intent = new Intent(context, FenrivoSearchResultActivity.class);
        intent.putExtra(INTENT_EXTER_KEYWORDS,keywords);
        intent.putExtra("toNewTab", isToNewTab);
        return intent;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Unlike the search screen, the cancel item keeps its title and finishes this screen.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_cannel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.bbs_action_cannel) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        }
        boolean result_value = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return result_value;
    }

    @Override
    public void onClick(View v) {
        // Only the keyword text finishes the screen, but every click is tracked.
        if(v.getId() == R.id.tv_search_show)
            finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
