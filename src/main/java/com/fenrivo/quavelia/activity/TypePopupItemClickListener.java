/*
 * QuickAction item listener for SearchActivity's search-type popup. It sets typeButton's label
 * from the position and then calls switchFragmentByType.
 */
package com.fenrivo.quavelia.activity;

import com.fenrivo.cehomesdk.uicomp.quickaction.QuickAction;
import com.fenrivo.quavelia.R;

/**
 * 选了搜索类型（第一项帖子，第二项用户）：按钮显示它，换到那一类的搜索页。
 */
class TypePopupItemClickListener implements QuickAction.OnActionItemClickListener {
    private final SearchActivity activity;

    TypePopupItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(QuickAction source, int pos, int actionId) {
        // Position 0 gets the post label; any other position gets the user label.
        activity.typeButton.setText(pos == 0 ? R.string.str_post : R.string.str_user);
        // Runs after the label is set.
        activity.switchFragmentByType();
    }
}
