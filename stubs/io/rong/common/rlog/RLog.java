// Stand-in for RongCloud IM (io.rong.*, not served): plain stand-in; log level kept, nothing is logged remotely.
package io.rong.common.rlog;

public class RLog {
    private static int level;

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }
}
