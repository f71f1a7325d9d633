// Stand-in for SwipeBackLayout (me.imid.swipebacklayout, not served): wraps an activity's content;
// a drag from the tracked edge moves the content along and, past a third of the width or on a fling,
// slides it out and finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Unlike the library, this layout draws no edge shadow or scrim and has no bottom edge or swipe
 * listeners.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;

    /**
     * The library defaults to 0.3 of the width and lets setScrollThresHold change it, but here a
     * third is fixed.
     */
    private static final float FINISH_FRACTION = 1f / 3;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private boolean enabled = true;
    private int trackingEdges = EDGE_LEFT;
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(trackingEdges);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackingEdges = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    /** Moves the decor view's content into this layout and puts this layout in its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decor.removeView(decorChild);
        // The library also sets the theme's windowBackground on the moved content, but this stub
        // does not.
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    /** Slides the content out to the right and finishes the activity. */
    public void scrollToFinishActivity() {
        if (content == null) {
            finishActivity();
            return;
        }
        finishing = true;
        // The library slides toward the tracked edge, going leftward when only EDGE_RIGHT is
        // tracked, but this always slides right.
        dragHelper.smoothSlideViewTo(content, getWidth(), content.getTop());
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled || content == null) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled || content == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        } else if (finishing) {
            finishing = false;
            finishActivity();
        }
    }

    private void finishActivity() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == content && dragHelper.isEdgeTouched(trackingEdges, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return (trackingEdges & (EDGE_LEFT | EDGE_RIGHT)) != 0 ? child.getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if ((trackingEdges & EDGE_LEFT) != 0) {
                return Math.min(child.getWidth(), Math.max(left, 0));
            }
            if ((trackingEdges & EDGE_RIGHT) != 0) {
                return Math.min(0, Math.max(left, -child.getWidth()));
            }
            return 0;
        }

        @Override
        public void onViewReleased(@NonNull View child, float xvel, float yvel) {
            int width = child.getWidth();
            int left = 0;
            if (child.getLeft() > 0 && (xvel > 0 || child.getLeft() > width * FINISH_FRACTION)) {
                left = width;
            } else if (child.getLeft() < 0 && (xvel < 0 || -child.getLeft() > width * FINISH_FRACTION)) {
                left = -width;
            }
            finishing = left != 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }
}
