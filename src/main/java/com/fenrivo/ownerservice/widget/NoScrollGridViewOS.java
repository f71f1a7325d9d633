/*
 * A GridView that always measures its full content height, so it can sit inside a scrolling parent
 * without scrolling itself.
 */
package com.fenrivo.ownerservice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView：按全部行的高度测量，放在可滚动的列表头部里使用。
 */
public class NoScrollGridViewOS extends GridView {

    public NoScrollGridViewOS(Context context) {
        super(context);
    }

    public NoScrollGridViewOS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridViewOS(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets every row be measured; the shift by 2 keeps the size
        // inside the bits a MeasureSpec has left beside its two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
