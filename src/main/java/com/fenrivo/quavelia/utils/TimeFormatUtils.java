package com.fenrivo.quavelia.utils;

import com.fenrivo.cehomesdk.util.DateUtils;

/**
 * The server's times (seconds since 1970) as the screens show them.
 */
public class TimeFormatUtils {

    public static String format(long dateline) {
        return DateUtils.format(dateline * 1000, "yyyy-MM-dd HH:mm");
    }
}
