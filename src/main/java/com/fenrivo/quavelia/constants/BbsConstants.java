package com.fenrivo.quavelia.constants;

/**
 * 旧版论坛页面的常量：页面间传递的参数名，和不记录访问的作者。
 */
public class BbsConstants {
    /** Authors whose posts BbsGlobal.recordPostAccess does not log (none are named). */
    public static final int[] excludedIds = {};

    public static class Extras {
        public static final String EXTRA_USER = "user";
    }
}
