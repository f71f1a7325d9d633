package bbs.cehome.adapter;

import android.view.View;

import com.fenrivo.quavelia.adapter.GuideViewPagerAdapter;

import java.util.List;

/**
 * 首页工具栏: one page of tools per prepared view, in list order (the guide's pager does the paging).
 */
public class NewHomeToolsViewPagerAdapter extends GuideViewPagerAdapter {

    public NewHomeToolsViewPagerAdapter(List<View> views) {
        super(views);
    }
}
