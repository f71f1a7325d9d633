package fenrivo.sdk.utils;

import com.fenrivo.cehomesdk.util.DateUtils;

import java.util.Calendar;

/**
 * Date formatting in the device's time zone.
 */
public class TimeUtils {

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd".
     */
    public static String getFormatTime(long timeMillis, String pattern) {
        return DateUtils.format(timeMillis, pattern);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
