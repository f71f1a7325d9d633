/*
 * Called by a header with the tapped view and its ViewEntity to open or close its panel.
 */
package com.norbevex.dropdownmenu.listener;

import android.view.View;

import com.norbevex.dropdownmenu.entity.ViewEntity;

public interface OnShowListener {

    void onShow(View view, ViewEntity entity);
}
