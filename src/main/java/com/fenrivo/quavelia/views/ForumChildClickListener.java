/*
 * Turns a click on a child row of the post-category menu into the menu's own callback, passing the
 * group entity and the chosen category.
 */
package com.fenrivo.quavelia.views;

import android.view.View;
import android.widget.ExpandableListView;

import com.fenrivo.quavelia.model.entity.PostTypeEntity;
import com.fenrivo.teibaobeibbs.dao.SendPostTypeEntity;

import java.util.List;

/**
 * 发帖类别菜单里点了一个类别：把它所在的分区和这个类别交给菜单的 ChildClickListener。
 */
class ForumChildClickListener implements ExpandableListView.OnChildClickListener {
    private final SlidingMenuSendPostMateView menuView;

    ForumChildClickListener(SlidingMenuSendPostMateView menuView) {
        this.menuView = menuView;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Both positions are used as indexes, into groups and into the unboxed type list, so both
        // lists must follow the adapter's order.
        SendPostTypeEntity group = menuView.groups.get(groupPosition);
        List<PostTypeEntity> types = PostTypeEntity.unBoxing(group.getTypeList());
        if (menuView.childClickListener != null) {
            menuView.childClickListener.onChildClick(group, types.get(childPosition));
        }
        // Returning true marks the click as handled, even when no listener is set.
        return true;
    }
}
