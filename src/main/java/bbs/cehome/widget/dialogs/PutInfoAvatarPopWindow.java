/*
 * Inflates an avatar action sheet with look, put and cancel rows and shows it through the shared
 * DialogUtils instance. One click listener handles every row plus the background. `show` stores
 * the activity that the listener later passes to `dismissDialog`, so `show` must run before any
 * click. `setShowPopupWindowClickListener` must also be called before either action row is tapped,
 * because the listener calls it with no null check.
 */
package bbs.cehome.widget.dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import bbs.cehome.R;

import fenrivo.sdk.utils.DialogUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PutInfoAvatarPopWindow {

    /**
     * Set by each `show` call, so dismissal always targets the activity the dialog was last
     * displayed on.
     */
    private Activity mActivity;

    public void show(Activity activity, View parentView ) {
        this.mActivity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.bbs_put_infavatar_layout,null);
        // The root view gets the same listener, so a tap outside the rows reaches the cancel
        // branch and closes the window.
        view.findViewById(R.id.root_view_by_infoavatar).setOnClickListener(mOnClickListener);

        view.findViewById(R.id.ll_bbs_look_infoavatar).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.ll_bbs_put_infoavatar).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.ll_bbs_cancle).setOnClickListener(mOnClickListener);
        DialogUtils.getInstance().displayDialog(activity, view);
    }

    /**
     * Implementers only react to the choice; the popup dismisses itself right after calling either
     * method.
     */
    public interface ShowPopupWindowClickListener {
        void lookInfoavatar();
        void putInfoavatar();
    }

    private ShowPopupWindowClickListener mShowPopupWindowClickListener = null;
    public void  setShowPopupWindowClickListener(ShowPopupWindowClickListener showPopupWindowClickListener) {
        this.mShowPopupWindowClickListener = showPopupWindowClickListener;
    }

    protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_bbs_look_infoavatar) {
                // The callback runs before `dismissDialog`, so the dialog is still displayed while
                // the implementer's method executes.
                mShowPopupWindowClickListener.lookInfoavatar();
                DialogUtils.getInstance().dismissDialog(mActivity);
            } else if (id == R.id.ll_bbs_put_infoavatar) {
                mShowPopupWindowClickListener.putInfoavatar();
                DialogUtils.getInstance().dismissDialog(mActivity);
            } else if (id == R.id.ll_bbs_cancle || id == R.id.root_view_by_infoavatar) {
                //取消或点击背景，关闭窗口
                DialogUtils.getInstance().dismissDialog(mActivity);
            }
            // Every click, including cancel and background taps, is reported to the analytics
            // helper after it is handled.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

}
