/*
 * Page listener for PhotoBrowseFragment: on each selected page it records the position, updates
 * the "n / total" label and hides the left button on the first image and the right button on the
 * last.
 */
package com.fenrivo.quavelia.fragment;

import androidx.viewpager.widget.ViewPager;

/**
 * 翻到另一张图：更新序号，第一张不显示向左、最后一张不显示向右的按钮。
 */
class BrowsePageChangeListener implements ViewPager.OnPageChangeListener {
    private final PhotoBrowseFragment fragment;

    BrowsePageChangeListener(PhotoBrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPosition = position;
        // Positions start at zero, so page 0 of 5 shows "1 / 5".
        fragment.indexText.setText((position + 1) + " / " + fragment.imagePaths.size());
        if (position == 0) {
            fragment.hideButton(fragment.leftButton);
        } else {
            fragment.showButton(fragment.leftButton);
        }
        // With a single image both checks hold, so both buttons are hidden.
        if (position == fragment.imagePaths.size() - 1) {
            fragment.hideButton(fragment.rightButton);
        } else {
            fragment.showButton(fragment.rightButton);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
