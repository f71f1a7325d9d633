/*
 * Interface for a page indicator that also listens to ViewPager page changes: it binds to a pager,
 * optionally at a start page, forwards events to another listener, moves the page and refreshes on
 * data change.
 */
package fenrivo.sdk.uiview.viewpageindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    /**
     * title: 设置ViewPager
     */
    void setViewPager(ViewPager view);

    /**
     * title: 设置ViewPager
     */
    void setViewPager(ViewPager view, int initialPosition);

    /**
     * title: 设置监听
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * title: 设置当前位置
     */
    void setCurrentItem(int item);

    /**
     * title: 获取通知更新
     */
    void notifyDataSetChanged();
}
