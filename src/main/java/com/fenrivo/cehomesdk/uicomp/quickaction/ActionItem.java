/*
 * Holds a popup entry's fixed data, set once in the constructor, beside two flags that can change
 * afterwards; QuickAction reads both flags only when the item is added, so a later change does not
 * reach a row already built.
 */
package com.fenrivo.cehomesdk.uicomp.quickaction;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction: its id, title and icon (a drawable, else iconRes when not 0), and
 * the layout its row is inflated from.
 */
public class ActionItem {

    private final int mActionId;
    private final String mTitle;
    private final Drawable mIcon;
    private final int mLayoutRes;
    /**
     * 0 means no icon resource; with mIcon also null, QuickAction hides the row's icon view.
     */
    private final int mIconRes;
    private boolean mSelected;
    private boolean mChecked;

    public ActionItem(int actionId, String title, Drawable icon, int layoutRes, int iconRes) {
        mActionId = actionId;
        mTitle = title;
        mIcon = icon;
        mLayoutRes = layoutRes;
        mIconRes = iconRes;
    }

    public int getActionId() {
        return mActionId;
    }

    public String getTitle() {
        return mTitle;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public int getLayoutRes() {
        return mLayoutRes;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public boolean isChecked() {
        return mChecked;
    }
}
