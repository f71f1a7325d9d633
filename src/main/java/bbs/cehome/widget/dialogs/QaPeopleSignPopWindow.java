/*
 * Shows a confirm dialog whose title puts the text from `setTitleStr` before a fixed phrase about
 * it possibly being a phone number. The dialog has cancel and confirm buttons. Confirm calls
 * `ShowClickListener.sureOnclick` and then closes the dialog; cancel only closes it. Both close
 * through DialogUtils, using the activity stored by `show`.
 */
package bbs.cehome.widget.dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bbs.cehome.R;

import fenrivo.sdk.utils.DialogUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class QaPeopleSignPopWindow {

    private Activity mActivity;
    private String titleStr;

    /**
     * This is read only when `show` builds the title, so it must be set before `show`; a later
     * call does not change a dialog already on screen.
     */
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void show(Activity activity, View parentView) {
        this.mActivity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.bbs_put_people_sign_phone_layout, null);
        // Both buttons share one listener that branches on the view id.
        view.findViewById(R.id.cancelTv).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.sureTv).setOnClickListener(mOnClickListener);

        ((TextView) view.findViewById(R.id.titleTv)).setText(titleStr + " " + "可能是一个电话号码，你可以");
        DialogUtils.getInstance().displayDialog(activity, view);
    }

    public interface ShowClickListener {
        void sureOnclick();
    }

    private ShowClickListener showClickListener;

    public void setShowClickListener(ShowClickListener showClickListener) {
        this.showClickListener = showClickListener;
    }

    protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.cancelTv) {
                DialogUtils.getInstance().dismissDialog(mActivity);
            } else if (id == R.id.sureTv) {
                // The listener is called without a null check, so `setShowClickListener` must be
                // called before the confirm button can be tapped.
                showClickListener.sureOnclick();
                DialogUtils.getInstance().dismissDialog(mActivity);
            }
            // Both branches fall through to here, so every handled click is sent to analytics.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
