/*
 * Builder for a ChooseDialog whose last button is Cancel with no listener, so that button only
 * dismisses.
 */
package com.fenrivo.quavelia.widget;

import android.content.Context;

import com.fenrivo.quavelia.R;

/**
 * 询问对话框，按钮之后多一个“取消”：只关掉对话框，什么也不做。
 */
public class ChooseDialogWithCancel {

    public static class Builder extends ChooseDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public ChooseDialog create() {
            // Added at create time, after every earlier button; each call to create adds one more.
            addButton(R.string.cancel, null);
            return super.create();
        }
    }
}
