/*
 * Draws a rounded track and a rounded fill from shared state. setMax, setProgress and setError
 * change mMax, mProgress and mError and request a redraw. beginStarting drives mOpenFraction from
 * 0 to 1 through a ValueAnimator. onDraw always draws the track, centred at mOpenFraction of the
 * width. Only once that fraction is 1 and mMax is positive does it add the fill and the text that
 * currentText picks; with no OntextChangeListener set, no text is drawn.
 */
package fenrivo.sdk.other;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress bar. beginStarting plays a short opening animation (the bar grows from the
 * middle to full width) and then tells the AnimationEndListener; after that the filled part shows
 * progress / max, with the text the OntextChangeListener gives for the progress, for success
 * (progress reached max) or for an error (setError).
 */
public class BbsSpecialProgressBarView extends View {

    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    public interface OntextChangeListener {
        String onProgressTextChange(BbsSpecialProgressBarView b, int progress, int max);

        String onErrorTextChange(BbsSpecialProgressBarView b, int progress, int max);

        String onSuccessTextChange(BbsSpecialProgressBarView b, int progress, int max);
    }

    /**
     * Length of the opening animation, in milliseconds.
     */
    private static final long START_DURATION = 600;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mMax = 100;
    private int mProgress;
    private boolean mError;
    /** Share of the width the track takes during the opening animation (1 when done). */
    private float mOpenFraction = 1f;
    private AnimationEndListener mAnimationEndListener;
    private OntextChangeListener mTextChangeListener;

    public BbsSpecialProgressBarView(Context context) {
        this(context, null);
    }

    public BbsSpecialProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mFillPaint.setColor(Color.parseColor("#2F80ED"));
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 14 scaled pixels, multiplied by scaledDensity so the text follows the user's font-size
        // setting.
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps to 0..mMax, e.g. with max 100 a value of 130 becomes 100 and -5 becomes 0.
        // Clearing mError here means any new progress replaces an earlier error state.
        mProgress = Math.max(0, Math.min(progress, mMax));
        mError = false;
        invalidate();
    }

    public void setError() {
        // The error state lasts until the next setProgress call.
        mError = true;
        invalidate();
    }

    public void setOnAnimationEndListener(AnimationEndListener listener) {
        mAnimationEndListener = listener;
    }

    public void setOntextChangeListener(OntextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void beginStarting() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(START_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOpenFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set to exactly 1 so the fill and text appear even when the animation stops
                // early, because a cancelled animator also reaches onAnimationEnd.
                mOpenFraction = 1f;
                if (mAnimationEndListener != null) {
                    mAnimationEndListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // A radius of half the height gives the track and the fill round ends.
        float radius = height / 2;
        float trackWidth = width * mOpenFraction;
        // Centres the track, e.g. width 300 at fraction 0.5 gives trackWidth 150 and a rect from
        // 75 to 225.
        mRect.set((width - trackWidth) / 2, 0, (width + trackWidth) / 2, height);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // Keeps the fill hidden during the opening animation, and stops the division below when
        // mMax is zero.
        if (mOpenFraction < 1f || mMax <= 0) {
            return;
        }
        // The fill width is proportional to progress, e.g. width 300, progress 40, max 100 gives
        // 120.
        mRect.set(0, 0, width * mProgress / mMax, height);
        canvas.drawRoundRect(mRect, radius, radius, mFillPaint);
        String text = currentText();
        if (text != null) {
            // Ascent is negative and descent positive, so this centres the glyphs vertically, e.g.
            // height 40, ascent -13, descent 3 gives 20 + 5 = 25.
            float baseline = height / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(text, width / 2, baseline, mTextPaint);
        }
    }

    private String currentText() {
        if (mTextChangeListener == null) {
            return null;
        }
        // Error is checked first, so it wins even at full progress. Because setProgress clamps,
        // the success check below fires exactly when progress equals max.
        if (mError) {
            return mTextChangeListener.onErrorTextChange(this, mProgress, mMax);
        }
        if (mProgress >= mMax) {
            return mTextChangeListener.onSuccessTextChange(this, mProgress, mMax);
        }
        return mTextChangeListener.onProgressTextChange(this, mProgress, mMax);
    }
}
