package com.fenrivo.quavelia.constants;

import com.fenrivo.teibaobeibbs.dao.FocusUserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前用户的本地记录所用的键；每个用户默认关注的论坛账号。
 */
public class FocusUserHelper {

    /** 默认关注的论坛账号（uid、用户名），排在关注列表最前。 */
    private static final Object[][] DEFAULT_FOCUS_USERS = {{1L, "论坛管理员"}, {2L, "论坛客服"}, {3L, "活动小助手"}};
    private static final String DEFAULT_FOCUS_LETTER = "★";

    /**
     * A new list on each call (the follow list puts them in front of the users it fetched).
     */
    public static List<FocusUserEntity> getDefaultFocusUsers() {
        List<FocusUserEntity> users = new ArrayList<>();
        for (Object[] user : DEFAULT_FOCUS_USERS) {
            users.add(new FocusUserEntity(null, (Long) user[0], (String) user[1], "", 1, 0, 0L, DEFAULT_FOCUS_LETTER,
                    System.currentTimeMillis()));
        }
        return users;
    }

    /**
     * Preference key of the date of the current user's last daily sign-in (one key per user).
     */
    public static String getSignDateKey() {
        BbsGlobal global = BbsGlobal.getInstance();
        int userId = global == null || global.getCurrentUser() == null ? 0 : global.getCurrentUser().getUserId();
        return "SignDate" + userId;
    }
}
