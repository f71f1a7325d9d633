/*
 * Gives each touch to a SwipeTouchHelper first; while it owns a swipe the ListView is sent a
 * cancel instead, otherwise the list handles the event as usual.
 */
package com.fenrivo.cehomesdk.uicomp.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * Row-swiping ListView (see SwipeTouchHelper).
 */
public class SwipeListView extends ListView {

    private final SwipeTouchHelper mSwipe = new SwipeTouchHelper(this);

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mSwipe.onTouchEvent(ev)) {
            // The list lets go of the press and the scroll while a row is swiped.
            MotionEvent cancel = MotionEvent.obtain(ev);
            // A copy of the event turned into a cancel, so the original event is left unchanged.
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            // The copy came from the event pool via obtain and is returned to it here.
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Puts every visible row's front view back in place.
     */
    public void closeOpenedItems() {
        mSwipe.closeOpenedItems();
    }
}
