/*
 * GridView that installs a JazzyHelper as its real scroll listener so items animate as they scroll
 * in. Listeners set from outside are handed to the helper, which forwards scroll events to them,
 * and effect and new-item settings pass straight through to the helper.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 *         A wrapper class for the JazzyHelper class, which is an
 *         {@link AbsListView.OnScrollListener} implementation.
 */
public class JazzyGridView extends GridView {

	private final JazzyHelper helper;

    public JazzyGridView(Context context) {
        super(context);

        helper = createHelper(context, null);
    }

    public JazzyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        helper = createHelper(context, attrs);
    }

    public JazzyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        helper = createHelper(context, attrs);
    }

    /**
     * Uses the inherited setter because the overridden one forwards to the helper field, which is
     * still unassigned while the constructor runs.
     */
    private JazzyHelper createHelper(Context context, AttributeSet attrs) {
        JazzyHelper helper = new JazzyHelper(context, attrs);
        super.setOnScrollListener(helper);
        return helper;
    }

    /**
     * final so subclasses cannot displace the helper as the grid's listener; the given listener
     * only receives events forwarded by the helper.
     */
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

    public void setShouldOnlyAnimateNewItems(boolean val){
    	helper.setOnlyAnimateNewItems(val);
    }

}
