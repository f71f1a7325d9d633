/*
 * Two static helpers for crash logs: one renders a throwable's full stack trace into a string, and
 * the other formats a millisecond timestamp as date-time text.
 */
package com.fenrivo.quavelia.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 异常崩溃时，日志工具。
 *
 */
public class ExpUtils {
    /**
     * 利用异常对象，获取异常日志。
     *
     * @param throwable
     * @return 异常堆栈文本，出错时返回空串
     */
    public static String getStackTraceText(Throwable throwable) {
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            // Closing flushes the PrintWriter, so the StringWriter holds the whole trace before it
            // is read.
            printWriter.close();
            return stringWriter.toString();
        } catch (Exception e) {

        }
        // This empty string is returned only when writing the trace threw.
        return "";
    }

    /**
     * 将时间戳格式化为yyyy-MM-dd HH:mm:ss的格式。
     *
     * @param localDateTimelong 毫秒时间戳
     * @return
     */
    public static String getDateTime(long localDateTimelong) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads; the output uses the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        return simpleDateFormat.format(new Date(localDateTimelong));
    }

}
