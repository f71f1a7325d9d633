/*
 * Handles a tap on a private-letter row. In the adapter's edit mode the tap toggles that row's
 * selection and redraws the list. Outside edit mode it opens a chat with the letter's user id and
 * name.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.quavelia.activity.ChatActivity;
import com.fenrivo.teibaobeibbs.dao.MyLetterEntity;

/**
 * 点一条私信：选择状态下选上或取消，否则和对方聊天。
 */
class LetterItemClickListener implements AdapterView.OnItemClickListener {
    private final MessageMyLetterFrament fragment;

    LetterItemClickListener(MessageMyLetterFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.letterAdapter.editMode) {
            // A failed remove means the row was not selected, so it is added. A selected row is
            // removed, which makes each tap a toggle.
            if (!fragment.letterAdapter.selectedPositions.remove(position)) {
                fragment.letterAdapter.selectedPositions.add(position);
            }
            fragment.letterAdapter.notifyDataSetChanged();
        } else {
            MyLetterEntity letter = fragment.letters.get(position);
            fragment.startActivity(ChatActivity.createIntent(fragment.getActivity(), letter.getUserId(), letter.getUserName()));
        }
    }
}
