/*
 * Shows toast messages: the two show overloads reuse one shared short toast, while showCenterToast
 * builds a fresh centered toast from a custom layout with an optional title, subtitle and image on
 * each call.
 */
package com.fenrivo.cehomemodel.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.cehomemodel.R;

public class T {

    /**
     * One Toast is reused so that quick calls replace the text instead of queuing. It keeps the
     * application Context of the Context it was first created with.
     */
    private static Toast toast;

    /**
     * No instances; all members are static.
     */
    private T() {
    }

    /**
     * Toast提示 ShowShort
     *
     * @param resId
     */
    public static void show(int resId,Context c) {
        // Both overloads share the same toast, so a string call after a resource call reuses the
        // toast the resource call made.
        if (toast == null) {
            toast = Toast.makeText(c.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }

    /**
     * Toast提示 ShowShort
     *
     * @param string
     */
    public static void show(String string,Context context) {

        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), string, Toast.LENGTH_SHORT);
        } else {
            toast.setText(string);
        }
        toast.show();
    }

    /**
     * 居中Toast
     *
     * @param message
     */
    public static void showCenterToast(Context context, String message
            , String des, int imgResId) {

        // The context must be an Activity, since the layout comes from its inflater; any other
        // Context fails this cast.
        Activity activity = (Activity) context;
        View toastView = activity.getLayoutInflater().inflate(
                R.layout.toast_center_view, null);
        ImageView imgView = (ImageView) toastView.findViewById(R.id.iv_toast_img);
        TextView txtTitle = (TextView) toastView
                .findViewById(R.id.tv_toast_title);
        TextView txtDes = (TextView) toastView.findViewById(R.id.tv_toast_subtitle);
        LinearLayout ll_toast= (LinearLayout) toastView.findViewById(R.id.ll_toast);

        // 要显示的悬浮文字
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(500,110);
        // message and des must not be null; an empty string hides the matching line instead of
        // showing a blank one.
        if (!message.equals("")) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(message);
        } else {
            txtTitle.setVisibility(View.GONE);
        }
        // 要显示的悬浮文字
        if (des.equals("") &&imgResId==0){
            // Only with no subtitle and no image does the content box get the fixed 500 by 110
            // pixel size with zero margins; otherwise it keeps the layout's own params.
            params.setMargins(0,0,0,0);
            ll_toast.setLayoutParams(params);
        }
        if (!des.equals("")) {
            txtDes.setVisibility(View.VISIBLE);
            txtDes.setText(des);
        } else {
            txtDes.setVisibility(View.GONE);
        }

        // 要显示的悬浮图片
        if (imgResId != 0) {
            imgView.setVisibility(View.VISIBLE);
            imgView.setImageResource(imgResId);
        } else {
            imgView.setVisibility(View.GONE);
        }

        // Unlike show(), a new toast is made on each call, so centered toasts queue rather than
        // replace one another.
        Toast centerToast = new Toast(context);
        centerToast.setGravity(Gravity.CENTER, 0, 0);
        centerToast.setDuration(Toast.LENGTH_SHORT);
        centerToast.setView(toastView);
        centerToast.show();

    }

}
