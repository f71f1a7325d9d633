/*
 * Builds the hot top-ten pager, with one ThreadTopFragment per period key in the titles list and
 * tab titles translated from those keys. getPageTitle maps "day", "week", "month" and "season" to
 * string resources and shows any other key unchanged. getItem logs an analytics event for
 * positions 0 to 3 before creating the page's fragment.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.ThreadTopFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 热门TOP10页面的Fragment Adapter。
 * 
 */
public class ThreadTopListFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles;

    private Context      context;

    public ThreadTopListFragmentAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;

    }

    /**
     * Each title doubles as the key passed to ThreadTopFragment.newInstance and as the title
     * lookup, so list order sets both.
     */
    public ThreadTopListFragmentAdapter(Context context, FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String title = titles.get(position);

        // Example: for titles ["day","week"], position 1 yields "week", which is replaced by
        // top_list_week_page_title.
        if ("day".equals(title)) {
            title = context.getString(R.string.top_list_day_page_title);
        } else if ("week".equals(title)) {
            title = context.getString(R.string.top_list_week_page_title);
        } else if ("month".equals(title)) {
            title = context.getString(R.string.top_list_month_page_title);
        } else if ("season".equals(title)) {
            title = context.getString(R.string.top_list_season_page_title);
        }

        return title;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem when it must create a page's fragment, so each event
        // marks a creation rather than every swipe. Events follow the position, not the key at it,
        // and positions from 4 up log nothing.
        if (0 == position) {
            MobclickAgent.onEvent(context, "DAYTOPTEN_POST");

        } else if (1 == position) {
            MobclickAgent.onEvent(context, "WEEKTOPTEN_POST");
        } else if (2 == position) {
            MobclickAgent.onEvent(context, "MONTHTOPTEN_POST");
        } else if (3 == position) {
            MobclickAgent.onEvent(context, "QuarterTOPTEN_POST");
        }

        return ThreadTopFragment.newInstance(titles.get(position));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

}
