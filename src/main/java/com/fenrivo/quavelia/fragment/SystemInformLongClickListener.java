/*
 * Long-press handler for the system-notice list that switches the shared adapter into edit mode
 * and shows the edit controls, changing only fragment state that the fragment's other code also
 * reads.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.quavelia.R;

/**
 * 长按：进入选择状态（标题栏右钮为完成，下方出现全选、删除）。
 */
class SystemInformLongClickListener implements AdapterView.OnItemLongClickListener {
    private final MessageSystemInformFrament fragment;

    SystemInformLongClickListener(MessageSystemInformFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Already in edit mode: nothing is redone.
        if (!fragment.adapter.inEditMode) {
            fragment.adapter.inEditMode = true;
            fragment.rightButton.setText(R.string.complete);
            fragment.optionLayout.setVisibility(View.VISIBLE);
        }
        // True consumes the long press either way.
        return true;
    }
}
