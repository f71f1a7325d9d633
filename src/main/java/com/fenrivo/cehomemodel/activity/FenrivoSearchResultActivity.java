/*
 * Shows search results for one keyword as five tabbed pages, one per search-result fragment class,
 * each built from the same keyword. On creation it records the keyword in search history through
 * FenrivoSearchActivity.saveHistoryKerWord, darkens status-bar icons on MIUI or Flyme, and puts a
 * read-only keyword label in the toolbar. Tapping that label or the cancel item finishes the
 * screen, and each finish empties the table behind getFenrivoSearchResultEntityDao.
 */
package com.fenrivo.cehomemodel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fenrivo.sdk.fragment.MySwipeBackActivity;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.androidkun.xtablayout.XTabLayout;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.adapter.FenrivoSearchResultFragmentAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.fragment.FenrivoSearchResultByAritcleFragment;
import com.fenrivo.cehomemodel.fragment.FenrivoSearchResultByQaFragment;
import com.fenrivo.cehomemodel.fragment.FenrivoSearchResultByThreadFragment;
import com.fenrivo.cehomemodel.fragment.FenrivoSearchResultByUserFragment;
import com.fenrivo.cehomemodel.fragment.FenrivoSearchResultByVideoFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class FenrivoSearchResultActivity extends MySwipeBackActivity implements View.OnClickListener {

    private ViewPager searchResultVp;
    private Toolbar toolbar;
    private XTabLayout tabLayoutBySearchType;
    private AppBarLayout appBarLayout;
    /**
     * 关键词
     */
    public static final String INTENT_EXTER_KEYWORDS = "Keywords";


    private String mKeywords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenrivo_search_result);
        mKeywords = getIntent().getStringExtra(INTENT_EXTER_KEYWORDS);
        // Empty or missing keywords are not saved, which also keeps a null key out of
        // saveHistoryKerWord, where key.equals would fail.
        if (!TextUtils.isEmpty(mKeywords)) {
            FenrivoSearchActivity.saveHistoryKerWord(mKeywords);
        }
        // MIUI is checked first, so the Flyme setting is applied only on devices not detected as
        // MIUI.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabLayoutBySearchType = (XTabLayout) findViewById(R.id.tab_layout_by_search_type);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        searchResultVp = (ViewPager) findViewById(R.id.search_result_vp);
        // The views must be found first, because initCustomToolbar uses toolbar and, through
        // initViewPager, the pager and the tab layout.
        initCustomToolbar();
    }

    /**
     * 初始化自定义toolbar
     */
    private void initCustomToolbar() {
        LayoutInflater inflater = getLayoutInflater();
        View searchView = inflater.inflate(R.layout.toolbar_search_view, null);
        // The shared search layout is reused with the input hidden and a label showing the
        // keyword, so the query cannot be edited on this screen.
        searchView.findViewById(R.id.bbs_search_edittext).setVisibility(View.GONE);
        TextView tvSearchShow = (TextView) searchView.findViewById(R.id.tv_search_show);
        tvSearchShow.setVisibility(View.VISIBLE);
        tvSearchShow.setText(mKeywords);
        tvSearchShow.setOnClickListener(this);
        Toolbar.LayoutParams viewLayoutParams = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        viewLayoutParams.gravity &= Gravity.CENTER;
        toolbar.setNavigationIcon(null);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Removes any child views the toolbar already holds so only the keyword label remains;
        // searchView is then added with its default params.
        toolbar.removeAllViews();
        toolbar.addView(searchView);
        initViewPager();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // List order sets page order, so the thread results fragment is the first page.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FenrivoSearchResultByThreadFragment.newInstance(mKeywords));
        fragments.add(FenrivoSearchResultByQaFragment.newInstance(mKeywords));
        fragments.add(FenrivoSearchResultByAritcleFragment.newInstance(mKeywords));
        fragments.add(FenrivoSearchResultByVideoFragment.newInstance(mKeywords));
        fragments.add(FenrivoSearchResultByUserFragment.newInstance(mKeywords));
        FenrivoSearchResultFragmentAdapter adapter = new FenrivoSearchResultFragmentAdapter(getSupportFragmentManager(), this, fragments);
        searchResultVp.setAdapter(adapter);
        // A limit of 5 covers the at most four pages beside the current one, so the pager keeps
        // all five fragments once created instead of destroying distant ones.
        searchResultVp.setOffscreenPageLimit(5);
        tabLayoutBySearchType.setupWithViewPager(searchResultVp);
    }

    /**
     * Builds the Intent that starts FenrivoSearchResultActivity.
     *
     * @param context A context.
     * @param extra   关键词
     * @return The Intent of create FenrivoSearchResultActivity.
     */
    public static Intent buildIntent(final Context context, String extra) {
        Intent intent = new Intent(context, FenrivoSearchResultActivity.class);
        intent.putExtra(INTENT_EXTER_KEYWORDS, extra);
        return intent;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_cannel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Finishing here also clears the result table through the overridden finish.
        if (id == R.id.bbs_action_cannel) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closes the results; when started from FenrivoSearchActivity, that screen is still
        // beneath, so the user lands back on the search input.
        if (id == R.id.tv_search_show) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, on the calling thread, on every finish call, so rows in that
        // table do not outlast this screen.
        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getFenrivoSearchResultEntityDao().deleteAll();
    }
}
