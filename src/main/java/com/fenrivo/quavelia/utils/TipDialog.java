/*
 * A one-button message dialog assembled through its Builder. The setters collect a title, a
 * message and an optional confirm text with its listener, and create() passes the whole builder to
 * the constructor. BaseDialog's constructor calls createContentView, which inflates the layout and
 * looks up the views. The TipDialog constructor then fills those views from the builder, and an
 * empty title or message leaves the layout's own text in place.
 */
package com.fenrivo.quavelia.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;

/**
 * The dialog that shows a message and one button.
 * 
 */
public class TipDialog extends BaseDialog {

	public static class Builder {

		private Context context;
		private CharSequence title;
		private CharSequence message;
		private CharSequence confirmText;
		/**
		 * Only the confirm setters turn this on; without one, the button keeps its layout text and
		 * gets no click listener.
		 */
		private boolean hasConfirm = false;

		BaseDialog.Callbacks.ButtonListener confirmListener;
		/**
		 * Holds the dialog from the latest create() call; each call builds a new one.
		 */
		TipDialog dialog;

		public Builder(Context context) {
			this.context = context;
		}

		private String getString2(int resId) {
			return context.getResources().getString(resId);
		}

		public Builder setTitleRes(int resId) {
			title = getString2(resId);
			return this;
		}

		public Builder setMessageRes(int resId) {
			message = getString2(resId);
			return this;
		}

		public Builder setConfirmRes(int resId, BaseDialog.Callbacks.ButtonListener listener) {
			confirmText = getString2(resId);
			confirmListener = listener;
			hasConfirm = true;
			return this;
		}

		public Builder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		public Builder setConfirm(CharSequence text, BaseDialog.Callbacks.ButtonListener listener) {
			confirmText = text;
			confirmListener = listener;
			hasConfirm = true;
			return this;
		}

		public BaseDialog create() {
			dialog = new TipDialog(this);
			return dialog;
		}
	}

	/**
	 * These fields are assigned by createContentView while the super constructor runs. They have
	 * no initializers, so those assignments survive. An initializer such as null would reset them
	 * after super() returns, and the setText calls in the constructor would then throw
	 * NullPointerException.
	 */
	private View rootView;
	private TextView titleView;
	private Button actionButton;
	private TextView contentView;

	public TipDialog(Builder builder) {
		super(builder.context);

		if (!TextUtils.isEmpty(builder.title))
			titleView.setText(builder.title);
		if (builder.hasConfirm) {
			actionButton.setText(builder.confirmText);
			actionButton.setOnClickListener(new TipDialogActionClickListener(this, builder));
		}

		if (!TextUtils.isEmpty(builder.message))
			contentView.setText(builder.message);
	}

	@Override
	protected View createContentView() {
		rootView = inflater.inflate(R.layout.dialog_tip, null);
		titleView = (TextView) rootView.findViewById(R.id.tv_dialog_title);
		contentView = (TextView) rootView.findViewById(R.id.tv_dialog_content);
		actionButton = (Button) rootView.findViewById(R.id.btn_dialog_action);
		return rootView;
	}
}
