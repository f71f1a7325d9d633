/*
 * Handles the guide dialog's confirm button with an empty body, so pressing it changes no state in
 * the fragment.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.quavelia.utils.BaseDialog;

/**
 * 长按删图的提示：知道了，关闭提示。
 */
class LongClickGuideConfirmListener implements BaseDialog.Callbacks.ButtonListener {
    private final SendCommunityFragment fragment;

    LongClickGuideConfirmListener(SendCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(BaseDialog dialog) {
    }
}
