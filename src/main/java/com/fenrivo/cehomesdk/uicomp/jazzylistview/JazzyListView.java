package com.fenrivo.cehomesdk.uicomp.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView whose items animate in through JazzyHelper as they scroll into view.
 */
public class JazzyListView extends ListView {

    private final JazzyHelper helper;

    public JazzyListView(Context context) {
        this(context, null);
    }

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new JazzyHelper(context, attrs);
        super.setOnScrollListener(helper);
    }

    /** The helper stays the list's scroll listener and forwards each event to this one. */
    @Override
    public final void setOnScrollListener(OnScrollListener onScrollListener) {
        helper.setExternalScrollListener(onScrollListener);
    }

    public void setTransitionEffect(int effect) {
        helper.setTransitionEffect(effect);
    }

    public void setTransitionEffect(TransitionEffect transitionEffect) {
        helper.setTransitionEffect(transitionEffect);
    }
}
