/*
 * Opens the community detail screen for a tapped row in the user's posts list, using the post's
 * community id.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.quavelia.activity.CommunityDetailActivity;
import com.fenrivo.quavelia.model.entity.SimpleCommunityEntity;

/**
 * 点一条动态：打开它的详情（列表的头部行不算）。
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    private final UserSendCommunityFragment fragment;

    ItemClickListener(UserSendCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is looked up through the list view, so header positions give items that are not
        // entities.
        Object item = parent.getItemAtPosition(position);
        // Those non-entity rows are skipped by this type check.
        if (item instanceof SimpleCommunityEntity) {
            fragment.startActivity(CommunityDetailActivity.createIntent(fragment.getActivity(),
                    ((SimpleCommunityEntity) item).getCommunityId()));
        }
    }
}
