/*
 * Handles a tap on a row of the draft list, with the action chosen by the fragment's editMode
 * flag.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.quavelia.activity.SendPostActivity;
import com.fenrivo.teibaobeibbs.dao.SendFailPostEntity;

/**
 * 点一份草稿：编辑模式下勾选它，否则在发帖页里接着写（带上它的分区和草稿号）。
 */
class DraftItemClickListener implements AdapterView.OnItemClickListener {
    private final DraftBoxFragment fragment;

    DraftItemClickListener(DraftBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.editMode) {
            // A fresh DraftSelectListener is used only for its toggle logic, which flips this
            // row's selection.
            new DraftSelectListener(fragment).onSelect(position);
        } else {
            SendFailPostEntity draft = fragment.adapter.getItem(position);
            // A null forum id becomes 0 before it goes into the intent, together with the draft's
            // fail id.
            fragment.startActivity(SendPostActivity.createIntent(fragment.getActivity(),
                    draft.getFid() == null ? 0 : draft.getFid(), draft.getFailId()));
        }
    }
}
