package fenrivo.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.cehomesdk.util.DateUtils;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fenrivo.sdk.image.utils.GridSpacingItemDecoration;
import fenrivo.sdk.image.utils.ScreenUtils;

/**
 * Dates the lists show (in the device's zone, here UTC+8) and sizes at density 3 (xxhdpi).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class DateAndSizeHelpersTest {

    // 2021-03-01 23:30:00 in UTC+8
    private static final long LATE_EVENING = 1614612600000L;
    private static final long HOUR = 3600_000L;

    private TimeZone savedZone;

    @Before
    public void setZone() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void datesFollowTheLocalDay() {
        assertEquals("2021年03月01日", TimeUtils.getFormatTime(LATE_EVENING, "yyyy年MM月dd日"));
        assertEquals("2021-03-02", TimeUtils.getFormatTime(LATE_EVENING + HOUR, "yyyy-MM-dd"));
        assertEquals("2021.03.01", DateUtils.format(LATE_EVENING, "yyyy.MM.dd"));
        // the start-ad rule compares day numbers: same local day, then the next one after midnight
        assertEquals(DateUtils.getDayNumber(LATE_EVENING - 20 * HOUR), DateUtils.getDayNumber(LATE_EVENING));
        assertNotEquals(DateUtils.getDayNumber(LATE_EVENING), DateUtils.getDayNumber(LATE_EVENING + HOUR));
    }

    @Test
    public void dpConversionsRoundToPixels() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(15, ScreenUtils.dip2px(context, 5f));
        assertEquals(42, DisplayUtils.dp2px(context, 14));
        assertEquals(105f, DimensionPixelUtil.dip2px(context, 35), 0.01f);
    }

    @Test
    public void gridSpacingOnlyBetweenCells() {
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 30, false);
        assertEquals(new Rect(0, 0, 20, 0), offsetsAt(decoration, 0));
        assertEquals(new Rect(10, 0, 10, 0), offsetsAt(decoration, 1));
        assertEquals(new Rect(20, 0, 0, 0), offsetsAt(decoration, 2));
        assertEquals(new Rect(0, 30, 20, 0), offsetsAt(decoration, 3));
    }

    private static Rect offsetsAt(GridSpacingItemDecoration decoration, final int position) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView grid = new RecyclerView(context) {
            @Override
            public int getChildAdapterPosition(View child) {
                return position;
            }
        };
        Rect out = new Rect();
        decoration.getItemOffsets(out, new View(context), grid, new RecyclerView.State());
        return out;
    }
}
