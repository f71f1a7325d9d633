/*
 * Builds the popup once in the constructor: a vertical root holding the arrow image and the track,
 * a LinearLayout that carries the background and receives the rows. addActionItem inflates a row
 * per item, binds its title, icon and state, and appends it after a divider; mItems and mItemViews
 * grow in step so an action id can be mapped back to its row. show drops the window below an
 * anchor, and a row tap or an outside touch ends in the window's dismiss callback, which relays to
 * the caller's listener.
 */
package com.fenrivo.cehomesdk.uicomp.quickaction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrivo.cehomesdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup list of ActionItems under an anchor: an arrow pointing at the anchor, then the items on
 * the background, one divider between each two. A tap on an item reports it and closes the popup.
 * Each row is inflated from the item's layout; its tv_title shows the title and iv_icon the icon.
 */
public class QuickAction {

    /**
     * Only HORIZONTAL lays the track out in a row; any other orientation value gives a column.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context mContext;
    private final PopupWindow mWindow;
    private final LinearLayout mTrack;
    private final int mDividerRes;
    /**
     * Parallel to mItemViews: index i of each list belongs to the same item, which getItemView
     * relies on.
     */
    private final List<ActionItem> mItems = new ArrayList<>();
    private final List<View> mItemViews = new ArrayList<>();
    private OnActionItemClickListener mItemClickListener;
    private OnDismissListener mDismissListener;

    public QuickAction(Context context, int backgroundRes, int dividerRes, int arrowRes, int orientation) {
        mContext = context;
        mDividerRes = dividerRes;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(arrowRes);
        root.addView(arrow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mTrack = new LinearLayout(context);
        mTrack.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // The background covers only the track, so the arrow above it sits outside the drawn box.
        mTrack.setBackgroundResource(backgroundRes);
        root.addView(mTrack);
        // The last argument makes the window focusable, so it takes focus and, with outside
        // touches enabled, a touch outside it dismisses it.
        mWindow = new PopupWindow(root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background, so only the arrow and the track's own background show.
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setOutsideTouchable(true);
        // The caller's listener is read when the dismiss happens, so one set after construction is
        // still called.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDismissListener != null) {
                    mDismissListener.onDismiss();
                }
            }
        });
    }

    public void addActionItem(final ActionItem item) {
        // A divider goes before every item but the first, so three items get two; a dividerRes of
        // 0 adds none.
        if (!mItems.isEmpty() && mDividerRes != 0) {
            ImageView divider = new ImageView(mContext);
            divider.setImageResource(mDividerRes);
            divider.setScaleType(ImageView.ScaleType.FIT_XY);
            mTrack.addView(divider);
        }
        // The position counts items only, not dividers: the third item reports pos 2 though it is
        // the track's fifth child when dividers are on.
        final int pos = mItems.size();
        // Inflating against mTrack without attaching keeps the row root's layout params; the row
        // is added to the track at the end of this method.
        View view = LayoutInflater.from(mContext).inflate(item.getLayoutRes(), mTrack, false);
        TextView title = view.findViewById(R.id.tv_title);
        // A layout without tv_title or iv_icon is allowed; the missing part is just left unbound.
        if (title != null) {
            title.setText(item.getTitle());
        }
        ImageView icon = view.findViewById(R.id.iv_icon);
        if (icon != null) {
            // The drawable wins over iconRes, and an item with neither hides its icon view.
            if (item.getIcon() != null) {
                icon.setImageDrawable(item.getIcon());
            } else if (item.getIconRes() != 0) {
                icon.setImageResource(item.getIconRes());
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        // Selected and checked state are copied once here; checked applies only when the row root
        // implements Checkable.
        view.setSelected(item.isSelected());
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(item.isChecked());
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time and may be null; the popup closes after every
                // tap either way.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(QuickAction.this, pos, item.getActionId());
                }
                mWindow.dismiss();
            }
        });
        // Both lists grow together before the row goes on screen, keeping them index-aligned.
        mItems.add(item);
        mItemViews.add(view);
        mTrack.addView(view);
    }

    /** The row of the item with this action id, or null. */
    public View getItemView(int actionId) {
        // With duplicate action ids the first item added wins.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getActionId() == actionId) {
                return mItemViews.get(i);
            }
        }
        return null;
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    public void show(View anchor) {
        // Places the popup below the anchor's bottom-left corner.
        mWindow.showAsDropDown(anchor);
    }
}
