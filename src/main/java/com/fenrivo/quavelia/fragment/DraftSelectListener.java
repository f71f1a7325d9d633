/*
 * Toggles one draft row in the adapter's selectedPositions and redraws the list.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.quavelia.adapter.DraftAdapter;

/**
 * 编辑模式下勾选或取消一行草稿。
 */
class DraftSelectListener implements DraftAdapter.OnSelectListener {
    private final DraftBoxFragment fragment;

    DraftSelectListener(DraftBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int position) {
        // remove returns false when the position was absent, and then it is added. Two calls in a
        // row restore the original state.
        if (!fragment.adapter.selectedPositions.remove(position)) {
            fragment.adapter.selectedPositions.add(position);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
