/*
 * A FlowLayout that wraps each view from a BbsTagAdapter in a checkable TagView and keeps the
 * checked positions in mSelectedView. changeAdapter rebuilds every child whenever setAdapter is
 * called or the adapter reports a change. It checks the positions the adapter pre-checks and those
 * its setSelected accepts. Each tap runs doSelect first, which enforces the selection limit and
 * swaps the check in single-select mode, and then calls the tag click listener. Selection changes
 * reach the OnSelectListener as a copy of the set. The checked positions survive a save and
 * restore of view state as a "|"-separated string. In radio mode, tapping a checked tag does not
 * uncheck it.
 */
package bbs.cehome.widget.tagflowcomp;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import bbs.cehome.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.HashSet;
import java.util.Set;

public class BbsTagFlowLayout extends FlowLayout implements BbsTagAdapter.OnDataChangedListener {
    private static final String TAG = "BbsTagFlowLayout";
    private static final String KEY_CHOOSE_POS = "key_choose_pos";
    private static final String KEY_DEFAULT = "key_default";
    private BbsTagAdapter mBbsTagAdapter;
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    /**
     * Read from the max_select XML attribute, with -1 as the default. doSelect applies a limit
     * only when the value is above zero, so zero or less means unlimited.
     */
    private int mSelectedMax = -1;//-1为不限制数量

    /**
     * Child indexes of the checked tags. They match adapter positions because each item adds
     * exactly one child, in order.
     */
    private Set<Integer> mSelectedView = new HashSet<>();
    private boolean bIsRadioFlow = false;

    public BbsTagFlowLayout(Context context) {
        this(context, null);
    }

    public BbsTagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setIsRadio(boolean bIsRadio) {
        this.bIsRadioFlow = bIsRadio;
    }

    public BbsTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mSelectedMax = typedArray.getInt(R.styleable.TagFlowLayout_max_select, -1);
        typedArray.recycle();
    }

    /**
     * A wrapper whose inner view has been set GONE is hidden too, so the flow layout reserves no
     * space for it. This works in one direction only: if the inner view becomes visible again, the
     * wrapper is not shown again here.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        for (int i=0;i<childCount;i++){
            TagView tagView = (TagView) getChildAt(i);
            if (tagView.getVisibility() != GONE) {
                if (tagView.getTagView().getVisibility() == GONE) {
                    tagView.setVisibility(GONE);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * 设置适配器
     *
     * @param adapter
     */
    public void setAdapter(BbsTagAdapter adapter) {
        // Registers this layout for data changes so that the adapter can trigger a rebuild. The
        // old selection is cleared before the rebuild.
        mBbsTagAdapter = adapter;
        mBbsTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    /**
     * The inner view is set to use its parent's state and made non-clickable. Taps therefore reach
     * the wrapper, and the inner view draws the wrapper's checked state. If the item view has its
     * own layout params, they move to the wrapper; otherwise the wrapper gets wrap_content with
     * 5dp margins.
     */
    private void changeAdapter() {
        removeAllViews();
        BbsTagAdapter adapter = mBbsTagAdapter;
        HashSet preCheckedList = mBbsTagAdapter.getPreCheckedList();

        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            final TagView finalTagViewContainer = new TagView(getContext());
            view.setDuplicateParentStateEnabled(true);

            if (view.getLayoutParams() != null) {
                finalTagViewContainer.setLayoutParams(view.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                // Example: at density 3, dip2px gives (int) 15.5, which is 15px on each side.
                lp.setMargins(dip2px(getContext(), 5),
                        dip2px(getContext(), 5),
                        dip2px(getContext(), 5),
                        dip2px(getContext(), 5));
                finalTagViewContainer.setLayoutParams(lp);
            }

            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            view.setLayoutParams(lp);
            finalTagViewContainer.addView(view);
            addView(finalTagViewContainer);
            // If a position is both pre-checked and accepted by setSelected, it is checked twice,
            // and onSelected runs twice for it.
            if (preCheckedList.contains(i)) {
                setChildChecked(i, finalTagViewContainer);
            }
            if (mBbsTagAdapter.setSelected(i, adapter.getItem(i))) {
                setChildChecked(i, finalTagViewContainer);
                mSelectedView.add(i);
            }
            view.setClickable(false);
            final int position = i;
            finalTagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is updated before the click listener runs, so the listener
                    // sees the new state. Its boolean result is ignored.
                    doSelect(finalTagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(finalTagViewContainer,
                                position, BbsTagFlowLayout.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        // Pre-checked positions are recorded here, after the loop, while positions accepted by
        // setSelected are recorded inside it.
        mSelectedView.addAll(preCheckedList);
    }

    /**
     * 设置最大选择数
     *
     * @param maxSelectCount
     */
    public void setMaxSelectCount(int maxSelectCount) {
        // If more tags are already recorded than the new limit allows, the whole set is emptied
        // rather than trimmed.
        if (mSelectedView.size() > maxSelectCount) {
            Log.w(TAG, "you has already select more than " + maxSelectCount + " views , so it will be clear .");
            mSelectedView.clear();
        }
        mSelectedMax = maxSelectCount;
    }

    /**
     * Returns a copy, so callers cannot change the internal set.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mBbsTagAdapter.onSelected(position, view.getTagView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        mBbsTagAdapter.unSelected(position, view.getTagView());
    }

    /**
     * Example with a limit of 1 and {2} checked: tapping 5 unchecks 2, checks 5 and leaves {5}.
     * With a limit of 3 and three tags checked, a fourth tap returns early and the select listener
     * is not called. In radio mode, tapping a checked tag changes nothing, but the listener still
     * fires.
     */
    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {//处理选中 如果选中数量已经到了最大数量，则不能被选中
            //单选的情况
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer preIndex = mSelectedView.iterator().next();
                // The stored index is used directly as a child index.
                TagView preSelectedTagView = (TagView) getChildAt(preIndex);
                setChildUnChecked(preIndex, preSelectedTagView);
                setChildChecked(position, child);
                mSelectedView.remove(preIndex);
                mSelectedView.add(position);
            } else {
                if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                    return;
                }
                setChildChecked(position, child);
                mSelectedView.add(position);
            }
        } else {//处理取消选中
            if (!bIsRadioFlow) {
                setChildUnChecked(position, child);
                mSelectedView.remove(position);
            }
        }
        if (null != mOnSelectListener) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    public BbsTagAdapter getAdapter() {
        return mBbsTagAdapter;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DEFAULT, super.onSaveInstanceState());
        String selectPos = "";
        // Example: checked {1, 4} gives "1|4" or "4|1", since HashSet order is not fixed. An empty
        // set gives "". substring drops the trailing "|".
        if (mSelectedView.size() > 0) {
            for (int key : mSelectedView) {
                selectPos += key + "|";
            }
            selectPos = selectPos.substring(0, selectPos.length() - 1);
        }
        bundle.putString(KEY_CHOOSE_POS, selectPos);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Restored positions are added to the set. Only those that already have a child are
        // checked, so indexes restored before the children exist are only recorded. State that is
        // not a Bundle goes straight to super.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            String mSelectPos = bundle.getString(KEY_CHOOSE_POS);
            if (!TextUtils.isEmpty(mSelectPos)) {
                String[] split = mSelectPos.split("\\|");
                for (String pos : split) {
                    int index = Integer.parseInt(pos);
                    mSelectedView.add(index);
                    TagView tagView = (TagView) getChildAt(index);
                    if (tagView != null) {
                        setChildChecked(index, tagView);
                    }
                }
            }
            super.onRestoreInstanceState(bundle.getParcelable(KEY_DEFAULT));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    /**
     * 回调接口
     */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, BbsTagFlowLayout parent);
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. Example: 5dp at
     * density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
