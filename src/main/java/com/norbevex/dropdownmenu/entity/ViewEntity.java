package com.norbevex.dropdownmenu.entity;

import android.view.View;

/**
 * A header's views: the one tapped to open the panel and the one the panel opens below.
 */
public class ViewEntity {

    private final View clickableView;
    private final View destView;
    private final String text;

    public ViewEntity(View clickableView, View destView, String text) {
        this.clickableView = clickableView;
        this.destView = destView;
        this.text = text;
    }

    public View getClickableView() {
        return clickableView;
    }

    public View getDestView() {
        return destView;
    }
}
