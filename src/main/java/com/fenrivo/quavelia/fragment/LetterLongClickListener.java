/*
 * Long-pressing any letter row turns on the adapter's edit mode, relabels the title bar's right
 * button to "complete" and shows the option bar.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.quavelia.R;

/**
 * 长按：进入选择状态（标题栏右钮为完成，下方出现全选、删除）。
 */
class LetterLongClickListener implements AdapterView.OnItemLongClickListener {
    private final MessageMyLetterFrament fragment;

    LetterLongClickListener(MessageMyLetterFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A long press while already editing changes nothing.
        if (!fragment.letterAdapter.editMode) {
            fragment.letterAdapter.editMode = true;
            fragment.rightButton.setText(R.string.complete);
            fragment.optionBar.setVisibility(View.VISIBLE);
        }
        // Returning true consumes the long press, so the item click listener does not also fire
        // for it.
        return true;
    }
}
