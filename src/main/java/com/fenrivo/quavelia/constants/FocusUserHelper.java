package com.fenrivo.quavelia.constants;

/**
 * 当前用户的本地记录所用的键。
 */
public class FocusUserHelper {

    /**
     * Preference key of the date of the current user's last daily sign-in (one key per user).
     */
    public static String getSignDateKey() {
        BbsGlobal global = BbsGlobal.getInstance();
        int userId = global == null || global.getCurrentUser() == null ? 0 : global.getCurrentUser().getUserId();
        return "SignDate" + userId;
    }
}
