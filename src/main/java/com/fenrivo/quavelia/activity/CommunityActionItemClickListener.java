/*
 * QuickAction menu listener for CommunityActivity. It turns the chosen action id into a fragment
 * index and picks the matching title.
 */
package com.fenrivo.quavelia.activity;

import com.fenrivo.cehomesdk.uicomp.quickaction.QuickAction;
import com.fenrivo.quavelia.R;

/**
 * 标题下拉菜单：切换“全部”和“关注的人”两个列表（菜单项 id 比页序号大 1）。
 */
class CommunityActionItemClickListener implements QuickAction.OnActionItemClickListener {
    private final CommunityActivity activity;

    CommunityActionItemClickListener(CommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(QuickAction source, int pos, int actionId) {
        // The index is actionId minus 1: id 1 gives fragment 0, and id 2 gives fragment 1.
        activity.switchFragment(actionId - 1);
        // Only id 1 gets the community title; every other id gets the focus-user title.
        activity.titleView.setText(actionId == 1 ? R.string.community : R.string.community_action_focus_user);
    }
}
