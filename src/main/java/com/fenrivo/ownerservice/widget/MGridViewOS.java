/*
 * A GridView that measures to the full height of all its rows rather than a scrolling viewport, so
 * it can sit inside a scrolling parent.
 */
package com.fenrivo.ownerservice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MGridViewOS  extends GridView{
    /**
     * 是否显示scrollbar
     */
    public boolean hasScrollBar = true;

    public MGridViewOS(Context context) {
        this(context, null);
    }

    public MGridViewOS(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public MGridViewOS(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新计算高度的测量模式
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
        // fit; AT_MOST with that bound lets the grid take its content height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
