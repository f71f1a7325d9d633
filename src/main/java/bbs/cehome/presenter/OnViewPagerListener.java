package bbs.cehome.presenter;

import android.view.View;

/**
 * Page events of a RecyclerView laid out as a vertical pager (MyLayoutManager).
 */
public interface OnViewPagerListener {
    void onInitComplete();

    /**
     * @param isNext true when the page left while scrolling forward
     */
    void onPageRelease(boolean isNext, int position, View view);

    /**
     * @param isBottom true when the selected page is the last one
     */
    void onPageSelected(int position, boolean isBottom, View view);
}
