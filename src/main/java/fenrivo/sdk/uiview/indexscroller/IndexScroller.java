/*
 * Draws the section strings centred in equal horizontal bands of its height, the touched one in
 * the hover colour, and maps each touch's y to a band index. mCurrent holds the band under the
 * finger, or -1 when there is none, so that during a drag the listener hears only changes.
 * mTouching makes onDraw fill the background colour only while a finger is down. All three
 * listener setters store a single OnIndexScrollerTouchChangeListenner, wrapping the other two
 * interfaces, so whichever setter is called last replaces the others.
 */
package fenrivo.sdk.uiview.indexscroller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter bar: each section gets an equal slice of the height; touching or sliding over a
 * slice reports its section (isDown true), and lifting the finger reports the last one with false.
 */
public class IndexScroller extends View {

    public interface OnIndexScrollerTouchChangeListenner {
        void OnIndexScrollerTouchChanged(boolean isDown, String section);
    }

    public interface OnIndexScrollerTouchChangeListener {
        void onIndexScrollerTouchChanged(boolean isDown, String section);
    }

    public interface ScrollTouchChangeListenner {
        void scrollToLetter(boolean isDown, String section);
    }

    /**
     * Starts empty; onDraw and onTouchEvent both stop early while there are no sections.
     */
    private String[] mSections = new String[0];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNormalColor = Color.GRAY;
    private int mHoverColor = Color.RED;
    private int mBgColor = Color.TRANSPARENT;
    private int mCurrent = -1;
    private boolean mTouching;
    private OnIndexScrollerTouchChangeListenner mListenner;

    public IndexScroller(Context context) {
        this(context, null);
    }

    public IndexScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 11sp converted to pixels with the display metrics, so the letters follow the font-scale
        // setting.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** A null array keeps the sections there are. */
    public void setsSections(String[] sections) {
        if (sections == null) {
            return;
        }
        mSections = sections;
        // Reset so that no hover index from the old array carries over to the new one.
        mCurrent = -1;
        invalidate();
    }

    public void setIndexbarFontNormalColor(int color) {
        mNormalColor = color;
        invalidate();
    }

    public void setIndexbarFontHoverColor(int color) {
        mHoverColor = color;
        invalidate();
    }

    public void setIndexBgColor(int color) {
        mBgColor = color;
        invalidate();
    }

    public void setOnIndexScrollerTouchChangeListenner(OnIndexScrollerTouchChangeListenner listenner) {
        mListenner = listenner;
    }

    public void setOnIndexScrollerTouchChangeListenner(final OnIndexScrollerTouchChangeListener listener) {
        // Adapts the other interface to the stored type, replacing any listener set before.
        mListenner = new OnIndexScrollerTouchChangeListenner() {
            @Override
            public void OnIndexScrollerTouchChanged(boolean isDown, String section) {
                listener.onIndexScrollerTouchChanged(isDown, section);
            }
        };
    }

    public void setOnIndexScrollerTouchChangeListenner(final ScrollTouchChangeListenner listener) {
        mListenner = new OnIndexScrollerTouchChangeListenner() {
            @Override
            public void OnIndexScrollerTouchChanged(boolean isDown, String section) {
                listener.scrollToLetter(isDown, section);
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background colour shows only while a finger is on the bar.
        if (mTouching) {
            canvas.drawColor(mBgColor);
        }
        if (mSections.length == 0) {
            return;
        }
        // For example, height 260 with 26 sections gives slices of 10 pixels.
        float slice = (float) getHeight() / mSections.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mSections.length; i++) {
            mPaint.setColor(i == mCurrent ? mHoverColor : mNormalColor);
            // Places the baseline so the font's top-to-bottom box is centred in its slice, e.g.
            // slice 10, top -11, bottom 3 gives (10 - 3 + 11) / 2 = 9 below the slice's top.
            float baseline = slice * i + (slice - fm.bottom - fm.top) / 2;
            canvas.drawText(mSections[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mSections.length == 0) {
            // Still consumes the gesture, so touches on an empty bar do not pass to the views
            // behind it.
            return true;
        }
        // For example, y 125 on a height of 260 with 26 sections gives 12.5, truncated to 12.
        int section = (int) (event.getY() / getHeight() * mSections.length);
        // During a drag the finger can move above or below the view, which gives an out-of-range
        // index, so it is clamped to the first or last section.
        section = Math.max(0, Math.min(mSections.length - 1, section));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mTouching = true;
                // The listener and the redraw fire only when the finger enters a different band,
                // not on every move event.
                if (section != mCurrent) {
                    mCurrent = section;
                    if (mListenner != null) {
                        mListenner.OnIndexScrollerTouchChanged(true, mSections[section]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                mCurrent = -1;
                if (mListenner != null) {
                    // The section sent with false is the one under the lift point, computed from
                    // this event's y.
                    mListenner.OnIndexScrollerTouchChanged(false, mSections[section]);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}
