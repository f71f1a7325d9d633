/*
 * Opens the community detail screen for a tapped unread-news row, keyed by that row's community
 * id.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.quavelia.activity.CommunityDetailActivity;
import com.fenrivo.quavelia.model.entity.UnreadEntity;

/**
 * 点一条圈子消息：打开那条动态。
 */
class CommunityNewsItemClickListener implements AdapterView.OnItemClickListener {
    private final MyCommunityNewFragment fragment;

    CommunityNewsItemClickListener(MyCommunityNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is looked up through the list view rather than the adapter, so header and
        // footer rows do not shift the index.
        Object item = parent.getItemAtPosition(position);
        // Rows that are not UnreadEntity, such as header rows, are ignored.
        if (item instanceof UnreadEntity) {
            fragment.startActivity(CommunityDetailActivity.createIntent(fragment.getActivity(),
                    ((UnreadEntity) item).getCommunityId()));
        }
    }
}
