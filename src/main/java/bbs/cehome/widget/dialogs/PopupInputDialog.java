/*
 * Bottom reply-input dialog that opens the soft keyboard shortly after it appears and hands any
 * typed text to a listener when it closes. The send button and the keyboard's send action set
 * nSendToServer to 1 before dismissing. Any other dismissal, such as a tap on the root view or the
 * keyboard closing by itself, leaves it at 0. The dismiss listener is the only place where text
 * reaches mListener, and it passes the text on only when it is non-empty. bIsShown and
 * bIsDismissing gate the keyboard watcher so that it closes the dialog only after the keyboard has
 * opened, and not while a deliberate dismissal is underway.
 */
package bbs.cehome.widget.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbs.cehome.R;

import fenrivo.sdk.utils.SoftInputUtil;

import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 底部弹出的回复输入框dialog
 *
 */

public class PopupInputDialog extends BottomBaseDialog<PopupInputDialog> implements View.OnClickListener {

    private View mView;
    private RelativeLayout mRootView;
    private EditText etUserInput;
    /**
     * Flag handed to the listener: 1 when the user chose to send, 0 when the dialog closed any
     * other way.
     */
    private int nSendToServer = 0;
    private TextView tvSend;
    /**
     * 键盘当前是否弹出
     */
    private boolean wasOpened;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Set before each deliberate dismiss so the keyboard watcher does not call dismiss() a second
     * time.
     */
    private boolean bIsDismissing = false;
    /**
     * Becomes true only after the delayed keyboard request has run, so layout changes before the
     * keyboard first opens are ignored.
     */
    private boolean bIsShown = false;

    private CharSequence mContentText;
    /**
     * Message code for the delayed keyboard request posted from the show listener.
     */
    private final int BOND = 1;

    public PopupInputDialog(Context context) {
        super(context);
    }

    public PopupInputDialog(Context context, int themeResId) {
        super(context);
    }

    public PopupInputDialog(Context context, View animateView) {
        super(context, animateView);
    }

    @Override
    public View onCreateView() {
        // Pan mode shifts the window to keep the input above the keyboard instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mView = View.inflate(mContext, R.layout.dialog_popup_input, null);
        mRootView = (RelativeLayout) mView.findViewById(R.id.root_view);
        etUserInput = (EditText) mView.findViewById(R.id.etUserInput);
        tvSend = (TextView) mView.findViewById(R.id.tvSend);
        setCanceledOnTouchOutside(true);

        setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // The 100 ms delay lets the dialog window settle before the keyboard is requested.
                handler.sendEmptyMessageDelayed(BOND, 100);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {

                SoftInputUtil.hideSoftInputMode(mContext, mView);
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                }

                // Runs on every dismissal, so text that was typed and then abandoned is still
                // delivered, with nSendToServer left at 0.
                if (etUserInput.getText() != null && !TextUtils.isEmpty(etUserInput.getText().toString())) {
                    if (mListener != null) {
                        mListener.onSuccessInput(nSendToServer, etUserInput.getText().toString());
                    }
                }
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input shows a toast and keeps the dialog open; non-empty input closes it
                // only when a listener is set.
                if (etUserInput.getText() != null && !TextUtils.isEmpty(etUserInput.getText().toString())) {
                    if (mListener != null) {
                        nSendToServer = 1;
                        bIsDismissing = true;
                        dismiss();
                    }
                } else {
                    MyToast.showToast((Activity) mContext, "请输入回复内容");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        etUserInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This path does not check for empty text; if the text is empty, the dismiss
                // listener skips the callback.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //点击回车执行逻辑
                    nSendToServer = 1;
                    bIsDismissing = true;
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // No dimming behind the dialog.
        getWindow().setDimAmount(0f);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bIsDismissing = true;
                dismiss();


                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        addSoftChangeListener();

        return mView;
    }


    /**
     * 设置ui在dialog显示前
     */
    @Override
    public void setUiBeforShow() {

        // Prefills the text given through setText() and moves the cursor to its end; for example,
        // "abc" leaves the cursor at index 3.
        if (mContentText != null && !TextUtils.isEmpty(mContentText)) {
            etUserInput.setText(mContentText);
            etUserInput.setSelection(mContentText.length());
        }
    }


    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // toggleSoftInput flips the keyboard's current state. The keyboard is expected to be
            // closed here, so this opens it, and setting bIsShown then arms the watcher.
            if (msg.what == BOND) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                //激活软键盘
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                bIsShown = true;
                return true;
            }
            return false;
        }
    });


    /**
     * Hides the keyboard from the view's window. When that call returns true, it asks for the
     * keyboard to be shown again and returns true; otherwise it returns false.
     */
    public static boolean isSHowKeyboard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
            imm.showSoftInput(view, 0);
            return true;
        }
        return false;
    }


    public OnClickListener mListener;

    public void setOnclickListener(OnClickListener listener) {
        this.mListener = listener;
    }


    public void setText(CharSequence text) {
        this.mContentText = text;
    }


    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnClickListener {

        void onSuccessInput(int nSendToServer, String info);
    }

    /**
     * Counts the keyboard as open when the root view's height exceeds the visible frame's height
     * by more than 100 dp, and acts only when that open or closed state changes.
     */
    private void addSoftChangeListener() {
        final View activityRootView = mRootView.getRootView();
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {

            private final Rect r = new Rect();

            private final int visibleThreshold = Math.round(dp2px(100));

            @Override
            public void onGlobalLayout() {
                activityRootView.getWindowVisibleDisplayFrame(r);
                // Example: a 2000 px root with a 1200 px visible frame gives 800, which is above a
                // 300 px threshold at 3x density, so the keyboard counts as open.
                int heightDiff = activityRootView.getRootView().getHeight() - r.height();
                final boolean wasOpened = heightDiff > visibleThreshold;
                if (wasOpened == PopupInputDialog.this.wasOpened) {
                    return;
                }
                PopupInputDialog.this.wasOpened = wasOpened;
                //只有点击EditText后   并且键盘出来过才算是 键盘消失

                if (!PopupInputDialog.this.wasOpened && !bIsDismissing && bIsShown) {
                    // Reached when the keyboard has just closed after it was first opened and no
                    // deliberate dismissal is running; this path leaves nSendToServer at 0.
                    dismiss();
                }
            }
        };
        activityRootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(listener);
    }
}
