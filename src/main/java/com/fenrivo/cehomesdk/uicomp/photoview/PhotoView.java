/*
 * Zoom scales and moves the view itself through setScaleX/Y and setTranslationX/Y, and leaves the
 * image matrix alone. Each touch goes to a scale detector and then to a gesture detector. Both
 * change the scale only through zoomTo, which clamps it and recentres the view at 1x. Drags pan
 * within bounds that follow from the current scale.
 */
package com.fenrivo.cehomesdk.uicomp.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView that zooms: pinch to scale (1x to 3x), drag to move while zoomed, double tap to switch
 * between 1x and 2x. A single tap reports where it fell, as fractions of the view's size.
 */
public class PhotoView extends ImageView {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private static final float MAX_SCALE = 3f;

    private OnPhotoTapListener mPhotoTapListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the last pinch event, so it multiplies the
                // current scale: 2.0 times 1.1 gives 2.2.
                zoomTo(getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This runs only once the tap cannot start a double tap, and the size check avoids
                // dividing by zero before layout. A tap at (250, 300) in a 1000 by 600 view
                // reports (0.25, 0.5).
                if (mPhotoTapListener != null && getWidth() > 0 && getHeight() > 0) {
                    mPhotoTapListener.onPhotoTap(PhotoView.this, e.getX() / getWidth(), e.getY() / getHeight());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(getScaleX() > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScaleX() <= 1f) {
                    return false;
                }
                // With the default centre pivot, the scaled view overhangs each side by
                // size*(scale-1)/2: a 1000 px view at 2x may pan 500 px either way.
                float maxX = getWidth() * (getScaleX() - 1) / 2;
                float maxY = getHeight() * (getScaleY() - 1) / 2;
                // The distance is the previous position minus the current one, so subtracting it
                // moves the view with the finger.
                setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - dx)));
                setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - dy)));
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    private void zoomTo(float scale) {
        // The scale is held between 1 and 3; at exactly 1 the offset is dropped so the view sits
        // back in place.
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        setScaleX(scale);
        setScaleY(scale);
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed the pager must not take the drag.
        if (getParent() != null) {
            // A second pointer also blocks the parent, so a pinch begun at 1x is not taken as a
            // drag.
            getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f || event.getPointerCount() > 1);
        }
        // Consuming every event keeps the later moves and the up coming here, which the detectors
        // need to finish a gesture.
        return true;
    }
}
