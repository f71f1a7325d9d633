/*
 * A question dialog with a title, a message and a row of buttons, built through Builder. Builder
 * collects button texts and listeners in the order they are added. The private constructor copies
 * them into the views that createContentView looked up, giving each button a click handler that
 * calls its listener with the button's index and then dismisses the dialog.
 */
package com.fenrivo.quavelia.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.utils.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 询问对话框：标题、提示和一排按钮（如“确定”“取消”），按下按钮时交给它的回调。
 */
public class ChooseDialog extends BaseDialog {
    private TextView titleView;
    private TextView messageView;
    private LinearLayout buttonLayout;

    /**
     * Every button setter appends, and nothing replaces an earlier button, so calling
     * setPositiveButton twice gives two buttons.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        /**
         * Parallel to listeners: entry i of each list belongs to the same button.
         */
        private final List<CharSequence> buttonTexts = new ArrayList<>();
        private final List<DialogInterface.OnClickListener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            title = context.getString(resId);
            return this;
        }

        public Builder setMessage(int resId) {
            message = context.getString(resId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Adds a button after those added before; the dialog closes after the listener ran.
         */
        public Builder addButton(int textId, DialogInterface.OnClickListener listener) {
            buttonTexts.add(context.getString(textId));
            listeners.add(listener);
            return this;
        }

        /**
         * This setter and the other button setters below only append through addButton.
         */
        public Builder setButton(int textId, DialogInterface.OnClickListener listener) {
            return addButton(textId, listener);
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return addButton(textId, listener);
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return addButton(textId, listener);
        }

        public Builder setTitleRes(int resId) {
            return setTitle(resId);
        }

        public Builder setMessageRes(int resId) {
            return setMessage(resId);
        }

        public Builder setConfirm(int textId, DialogInterface.OnClickListener listener) {
            return addButton(textId, listener);
        }

        public Builder setCancel(int textId, DialogInterface.OnClickListener listener) {
            return addButton(textId, listener);
        }

        public ChooseDialog create() {
            return new ChooseDialog(this);
        }
    }

    /**
     * titleView, messageView and buttonLayout are used right after super returns, so they must be
     * set by then. They carry no initializers, because a field initializer would run after the
     * super constructor and wipe a value stored during it.
     */
    private ChooseDialog(Builder builder) {
        super(builder.context);
        // Without a title, the title view keeps what the layout gives it.
        if (!TextUtils.isEmpty(builder.title)) {
            titleView.setText(builder.title);
        }
        // The message is always set; a null message shows as empty text.
        messageView.setText(builder.message);
        for (int i = 0; i < builder.buttonTexts.size(); i++) {
            final int index = i;
            final DialogInterface.OnClickListener listener = builder.listeners.get(i);
            Button button = new Button(getContext());
            button.setText(builder.buttonTexts.get(i));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // which is the button's position in add order: with "OK" added first and
                        // "Cancel" second, OK passes 0 and Cancel passes 1.
                        listener.onClick(ChooseDialog.this, index);
                    }
                    dismiss();
                }
            });
            // Zero width with weight 1 gives every button an equal share of the row, so two
            // buttons take half each.
            buttonLayout.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    protected View createContentView() {
        View rootView = inflater.inflate(R.layout.choose_dialog, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_dialog_title);
        messageView = (TextView) rootView.findViewById(R.id.tv_dialog_content);
        buttonLayout = (LinearLayout) rootView.findViewById(R.id.ll_dialog_buttons);
        return rootView;
    }
}
