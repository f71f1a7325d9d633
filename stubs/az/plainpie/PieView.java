// Stand-in for plainpie (az.plainpie, not served): a round progress pie showing percentage of
// maxPercentage as a filled sector with the percent in its middle.
package az.plainpie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Setters store the value and redraw; onDraw fills a grey disc in the centred square, then a
 * sector from the top that is capped at full and stays empty when maxPercentage ≤ 0.
 */
public class PieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float percentage;
    private float maxPercentage = 100;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    public void setMaxPercentage(float maxPercentage) {
        this.maxPercentage = maxPercentage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(bounds, paint);
        paint.setColor(Color.rgb(0x48, 0x6c, 0xdc));
        float sweep = maxPercentage <= 0 ? 0 : 360f * Math.min(percentage, maxPercentage) / maxPercentage;
        canvas.drawArc(bounds, -90, sweep, true, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 4);
        canvas.drawText(Math.round(percentage) + "%", bounds.centerX(), bounds.centerY() + size / 12, paint);
    }
}
