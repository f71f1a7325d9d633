/*
 * Builds its whole view in code in onCreateView: an optional grey title, one centred black row per
 * DialogMenuItem, then a cancel row. The builder setters only store values that onCreateView
 * reads, so they must be called before the dialog builds its view. Every row dismisses the dialog.
 * Item rows then pass their DialogMenuItem to the listener, while cancel reports nothing.
 */
package com.fenrivo.zalnevo.searchlist.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.fenrivo.zalnevo.widget.DialogMenuItem;

import java.util.ArrayList;

/**
 * 底部操作菜单：可选的标题，一行一项，最后是“取消”。点一项时关闭并回调这一项。
 */
public class BottomDialogUtils extends BottomBaseDialog<BottomDialogUtils> {

    /**
     * Receives the DialogMenuItem whose row was tapped, after the dialog has been dismissed.
     */
    public interface OnMyOperItemClick {
        void onMyOperItemClick(DialogMenuItem item);
    }

    private final ArrayList<DialogMenuItem> mItems = new ArrayList<>();
    private String mTitle;
    /**
     * Title size in sp, 13 unless titleTextSize_SP sets another.
     */
    private float mTitleTextSizeSp = 13f;
    private boolean mTitleShow = true;
    private OnMyOperItemClick mListener;

    /**
     * Each string becomes a DialogMenuItem with 0 as its second argument, in array order.
     */
    public BottomDialogUtils(Context context, String[] items, View animateView) {
        super(context, animateView);
        for (String item : items) {
            mItems.add(new DialogMenuItem(item, 0));
        }
    }

    /**
     * Copies the caller's entries into this dialog's own list, so later additions to the caller's
     * list are not shown.
     */
    public BottomDialogUtils(Context context, ArrayList<DialogMenuItem> items, View animateView) {
        super(context, animateView);
        mItems.addAll(items);
    }

    public BottomDialogUtils title(String title) {
        mTitle = title;
        return this;
    }

    public BottomDialogUtils titleTextSize_SP(float sp) {
        mTitleTextSizeSp = sp;
        return this;
    }

    public BottomDialogUtils isTitleShow(boolean show) {
        mTitleShow = show;
        return this;
    }

    public void setOnMyOperItemClick(OnMyOperItemClick listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The title row appears only when mTitleShow is true and the title is non-null and
        // non-empty.
        if (mTitleShow && mTitle != null && mTitle.length() > 0) {
            TextView title = row(mTitle, mTitleTextSizeSp, Color.GRAY);
            root.addView(title);
        }
        for (final DialogMenuItem item : mItems) {
            TextView tv = row(item.getOperName(), 17f, Color.BLACK);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first; with no listener set, a tap only closes the dialog.
                    dismiss();
                    if (mListener != null) {
                        mListener.onMyOperItemClick(item);
                    }
                }
            });
            root.addView(tv);
        }
        TextView cancel = row("取消", 17f, Color.BLACK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }

    private TextView row(String text, float sp, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        // Converts 14 dp of padding on each side to pixels; for example, density 3 gives 42 px,
        // and the cast drops any fraction.
        int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
