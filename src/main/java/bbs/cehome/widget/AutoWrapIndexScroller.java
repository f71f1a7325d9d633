/*
 * Draws a vertical strip of index labels, each given an equal slice of the view height, and
 * reports touches on it to one listener as a label plus a pressed flag. dispatchTouchEvent maps
 * the finger's y position to a slice index, stores it in mCurrentSection and sets mShowBg, then
 * invalidates so that onDraw repaints that label in the hover color over a rounded background.
 * Labels longer than one character are split by splitToAutoWrap into stacked lines that share the
 * label's slice.
 */
package bbs.cehome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AutoWrapIndexScroller extends View {

    /**
     * Labels drawn top to bottom; when null or empty, onDraw draws nothing and dispatchTouchEvent
     * consumes touches without any callback.
     */
    public String[] sSections;
    private Paint mPaint = new Paint();
    private RectF mRect = new RectF();
    private boolean mShowBg = false;

    /**
     * Index of the touched slice, or -1 while no finger is down; onDraw colors it with the hover
     * color, and dispatchTouchEvent compares against it so one slice is not reported twice in a
     * row.
     */
    private int mCurrentSection = -1;

    private int mIndexbarFontNormalColor = Color.WHITE;
    private int mIndexbarFontHoverColor = Color.GREEN;

    /**
     * Size in sp; onDraw multiplies it by mScaledDensity to get pixels.
     */
    private float mIndexbarFontSize = 10.7f;
    private int mIndexbarBgColor = Color.BLACK;

    private float mDensity;
    private float mScaledDensity;

    private boolean mAutoHeight = true;
    /**
     * Read and replaced only by setsSections.
     */
    public int mLastCount = 26;

    public interface OnIndexScrollerTouchChangeListenner {
        public void OnIndexScrollerTouchChanged(boolean isDown, String section);
    }

    private OnIndexScrollerTouchChangeListenner mListenner;

    public AutoWrapIndexScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    }


    /**
     * Ignores null, otherwise stores the array and requests a redraw; when mAutoHeight is false
     * and the array is non-empty it also sets mAutoHeight to true and records the new length in
     * mLastCount.
     */
    public void setsSections(String[] sSections) {
        if (sSections == null) {
            return;
        }
        if (!mAutoHeight && sSections.length > 0) {
            int fontHeight = getHeight() / mLastCount; // 每行文字高度
            mAutoHeight = true;
            mLastCount = sSections.length;
        }
        this.sSections = sSections;
        invalidate();
    }

    public void setOnIndexScrollerTouchChangeListenner(OnIndexScrollerTouchChangeListenner listenner) {
        mListenner = listenner;
    }

    public AutoWrapIndexScroller(Context context) {
        this(context, null);
    }

    public AutoWrapIndexScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sSections == null || sSections.length == 0)
            return;
        int width = getWidth();
        int height = getHeight();
        // Integer division, e.g. height 520 with 26 labels gives 20 px per slice; any remainder
        // stays blank at the bottom.
        int sectionHeight = height / sSections.length;
        if (mShowBg) {
            mRect.set(0, 0, width, height);
            mPaint.setAntiAlias(true);
            mPaint.setColor(mIndexbarBgColor);// 背景色
            mPaint.setAlpha(1);// 设置透明
            // Corner radius of 14 dp converted to pixels.
            canvas.drawRoundRect(mRect, 14 * mDensity, 14 * mDensity, mPaint);
        }
        for (int i = 0; i < sSections.length; i++) {
            // Every paint setting is applied again for each label because the reset at the end of
            // the loop clears them, including the previous label's hover color and fake bold.
            mPaint.setColor(mIndexbarFontNormalColor);
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mPaint.setAntiAlias(true);
            mPaint.setTextSize(mIndexbarFontSize * mScaledDensity);
            if (i == mCurrentSection) {
                mPaint.setColor(mIndexbarFontHoverColor);
                mPaint.setFakeBoldText(true);// 选中的状态为加粗
            }
            // x坐标等于中间-字符串宽度的一半.
            if (sSections[i].length() > 1) {
                // Lines start at index 1 because the split always puts an empty string at index 0.
                String[] sWarap = splitToAutoWrap(sSections[i]);
                Paint.FontMetrics fm = mPaint.getFontMetrics();
                float fontHeight = fm.bottom - fm.top;
                // Block height is one font height per line plus 2 px per gap between lines, e.g.
                // two lines with font height 30 give 30*2 + 2*1 = 62.
                float mostHeight = fontHeight * (sWarap.length - 1) + 2 * (sWarap.length - 2);
                // Centers the block in its slice; the margin becomes negative when the block is
                // taller than the slice, so the lines spill into neighbouring slices.
                float marginTop = (sectionHeight - mostHeight) / 2;
                float startImeter = i * sectionHeight + marginTop;
                for (int j = 1; j < sWarap.length; j++) {
                    float indexW = getWidth() / 2 - mPaint.measureText(sWarap[j]) / 2;
                    // Baseline of line j is the block top minus ascent() (which is negative, so
                    // this moves down), plus one font height per earlier line, plus a fixed 2 px
                    // for any line after the first.
                    float indexH = startImeter - mPaint.ascent() + (fontHeight) * (j - 1) + ( j!= 1 ? 2 : 0);
                    canvas.drawText(sWarap[j] + "", indexW, indexH, mPaint);
                }
            } else {
                // A slice of 20 px with a text height of 14 px leaves a 3 px top margin.
                float marginTop = (sectionHeight - (mPaint.descent() - mPaint.ascent())) / 2;//计算单个s排绘制偏移量
                float indexW = getWidth() / 2 - mPaint.measureText(sSections[i]) / 2;
                float indexH = i * sectionHeight + marginTop - mPaint.ascent();
                canvas.drawText(sSections[i], indexW, indexH, mPaint);
            }
            mPaint.reset();// 重置画笔
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (sSections == null || sSections.length == 0)
            return true;
        // Maps y to a slice in proportion, e.g. y 250 on a 520 px view with 26 labels gives (int)
        // 12.5 = 12; a finger slid past either end yields an index outside 0..length-1, which is
        // why each branch range-checks it.
        int section = (int) (event.getY() / getHeight() * sSections.length);
        int lastSelection = mCurrentSection;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The selection changes only inside the listener null check, so without a listener
                // mCurrentSection stays -1 and nothing is highlighted.
                mShowBg = true;
                if (lastSelection != section) {
                    // 防止重复选中
                    if (mListenner != null && section >= 0 && section < sSections.length) {
                        mCurrentSection = section;
                        mListenner.OnIndexScrollerTouchChanged(true, sSections[section]);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastSelection != section) {
                    // 防止重复选中
                    if (mListenner != null && section >= 0 && section < sSections.length) {
                        mCurrentSection = section;
                        // Passes mShowBg as the pressed flag, which stays true from ACTION_DOWN
                        // until release.
                        mListenner.OnIndexScrollerTouchChanged(mShowBg, sSections[section]);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mShowBg = false;
                // On release a listener still receives one last callback, with the index clamped
                // to the first or last label; each branch passes false because mShowBg has just
                // been cleared.
                mCurrentSection = -1;
                if (mListenner != null) {
                    if (section <= 0) {
                        mListenner.OnIndexScrollerTouchChanged(false, sSections[0]);
                    } else if (section > 0 && section < sSections.length) {
                        mListenner.OnIndexScrollerTouchChanged(false, sSections[section]);
                    } else if (section >= sSections.length) {
                        mListenner.OnIndexScrollerTouchChanged(mShowBg, sSections[sSections.length - 1]);
                    }
                }
                invalidate();
                break;
        }
        // Returns true in every case so the view consumes the whole gesture and keeps receiving
        // its later events.
        return true;
    }

    /**
     * These setters only store the value and do not invalidate, so the change appears on the next
     * redraw.
     */
    public void setIndexBgColor(int indexBgColor) {
        mIndexbarBgColor = indexBgColor;
    }

    public void setIndexbarFontNormalColor(int indexbarFontNormalColor) {
        mIndexbarFontNormalColor = indexbarFontNormalColor;
    }

    public void setIndexbarFontHoverColor(int indexbarFontHoverColor) {
        mIndexbarFontHoverColor = indexbarFontHoverColor;
    }

    public void setIndexbarFontSize(float indexbarFontSize) {
        mIndexbarFontSize = indexbarFontSize;
    }

    /**
     * Splits a label into lines: each non-digit character becomes its own line, while a run of
     * ASCII digits (codes 48 to 57) stays together. Each char adds a comma first unless it
     * continues a digit run, so the result always begins with an empty element, e.g. "B12c" gives
     * ",B,12,c" and then ["", "B", "12", "c"].
     */
    public static String[] splitToAutoWrap(String string) {
        char[] chars = string.toCharArray();
        String splitRet = "";
        boolean digitMode = false;
        for (int i = 0; i < chars.length; i++) {    //遍历每个字符并进行分割
            if (chars[i] >= 48 && chars[i] <= 57) { // 如果是数字
                if (!digitMode) {
                    splitRet += ",";
                }
                splitRet += chars[i];
                digitMode = true;
            } else { //否则 接收为普通模式
                splitRet += "," + chars[i];
                digitMode = false;
            }
        }
        return splitRet.split(",");
    }


}
