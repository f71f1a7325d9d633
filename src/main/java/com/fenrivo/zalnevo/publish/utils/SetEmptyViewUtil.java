/*
 * Builds one empty-state view from the icon, text and small-text resource ids and makes its
 * container the list's empty view, skipping lists that already have one.
 */
package com.fenrivo.zalnevo.publish.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

/**
 * 列表为空时显示的视图（图标、文字、小字），放进列表旁的空视图容器；每个列表只建一次。
 */
public class SetEmptyViewUtil {

    public static void setEmptyViewByRecycleView(Activity activity, FenrivoRecycleView recycleView, LinearLayout emptyViewGroup,
                                                 int iconRes, int contentRes, int smallContentRes) {
        // A list that already has an empty view keeps its first texts, so later calls with other
        // resources change nothing; recycleView is dereferenced here and must not be null.
        if (activity == null || recycleView.getEmptyView() != null) {
            return;
        }
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.view_public_empty, null);
        ((ImageView) emptyView.findViewById(R.id.empty_icon)).setImageResource(iconRes);
        ((TextView) emptyView.findViewById(R.id.empty_content)).setText(contentRes);
        ((TextView) emptyView.findViewById(R.id.empty_small_content)).setText(smallContentRes);
        // Clearing the container first leaves the inflated view as its only child; the container,
        // not the inflated view, becomes the list's empty view.
        emptyViewGroup.removeAllViews();
        emptyViewGroup.addView(emptyView);
        recycleView.setEmptyView(emptyViewGroup);
    }
}
