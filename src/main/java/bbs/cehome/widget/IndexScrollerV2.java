package bbs.cehome.widget;

import android.content.Context;
import android.util.AttributeSet;

import fenrivo.sdk.uiview.indexscroller.IndexScroller;

/**
 * Letter bar of the model list: the SDK's IndexScroller, one letter (or ★) a slice.
 */
public class IndexScrollerV2 extends IndexScroller {

    public IndexScrollerV2(Context context) {
        super(context);
    }

    public IndexScrollerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
