package com.fenrivo.quavelia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.fenrivo.quavelia.R;

/**
 * The abstract base class of a dialog.
 * <p>
 * Subclasses supply their content view through {@link #createContentView()}.
 * 
 */
public abstract class BaseDialog extends Dialog {

	public interface Callbacks {

		/**
		 * The callback interface used to indicate the user has clicked a
		 * button.
		 */
		public interface ButtonListener {
			/**
			 * This method will be invoked when the dialog button is
			 * pressed.
			 * 
			 * @param dialog
			 *            The dialog that received the click.
			 */
			public void onClick(BaseDialog dialog);
		}

		/**
		 * The callback interface used to notify the user has dismissed a
		 * dialog.
		 */
		public interface DismissListener {
			/**
			 * This method will be invoked when the dialog is dismissed.
			 * 
			 * @param dialog
			 *            The dialog that was dismissed will be passed into the
			 *            method.
			 */
			public void onDismiss(BaseDialog dialog);
		}
	}

	/**
	 * The default window width is this fraction of the display width. For example, a 1080 px
	 * display gives 972 px.
	 */
	private static final float WIDTH_RATIO = 0.9f;

	/**
	 * 0 leaves the window's height unchanged.
	 */
	private static final float HEIGHT_RATIO = 0;

	protected LayoutInflater inflater;

	private WindowManager wm;

	private Display display;

	/**
	 * inflater is assigned before createContentView runs because subclasses inflate with it. This
	 * call happens inside the super constructor, so subclass field initializers have not run yet.
	 */
	public BaseDialog(Context context) {
		super(context, R.style.CustomDialog);
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
		inflater = LayoutInflater.from(context);
		setContentView(createContentView());
	}

	protected abstract View createContentView();

	@Override
	public void show() {
		showSized(HEIGHT_RATIO, WIDTH_RATIO);
	}

	// A height ratio of 0 keeps the window's own height.
	public void showSized(float heightRatio, float widthRatio) {
		// The window is shown first, then its width is set from the display size.
		super.show();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = (int) (display.getWidth() * widthRatio);
		if (heightRatio != 0)
			params.height = (int) (display.getHeight() * heightRatio);
		getWindow().setAttributes(params);
	}

}
