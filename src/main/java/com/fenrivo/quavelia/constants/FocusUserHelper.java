package com.fenrivo.quavelia.constants;

import android.content.Context;

import com.fenrivo.teibaobeibbs.dao.FocusUserEntity;
import com.fenrivo.teibaobeibbs.dao.ThreadHistoryLogEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前用户的本地记录所用的键；每个用户默认关注的论坛账号。
 */
public class FocusUserHelper {

    /** 默认关注的论坛账号（uid、用户名），排在关注列表最前。 */
    private static final Object[][] DEFAULT_FOCUS_USERS = {{1L, "论坛管理员"}, {2L, "论坛客服"}, {3L, "活动小助手"}};
    private static final String DEFAULT_FOCUS_LETTER = "★";
    /** 没有浏览过版块时首页列出的版块（fid、名称、图标），即发现页的二手设备和招聘求职。 */
    private static final Object[][] DEFAULT_HISTORY_FORUMS = {
            {15, "二手设备交流", "http://img3.forum.example/common/9b/common_15_icon.jpg"},
            {28, "招聘求职", "http://img3.forum.example/common/33/common_28_icon.jpg"}};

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
     * The forums the home header lists before any was visited (a new list on each call).
     */
    public static List<ThreadHistoryLogEntity> getDefaultHistoryLogs() {
        List<ThreadHistoryLogEntity> logs = new ArrayList<>();
        for (Object[] forum : DEFAULT_HISTORY_FORUMS) {
            logs.add(new ThreadHistoryLogEntity(null, (Integer) forum[0], (String) forum[1], 0, 0, (String) forum[2],
                    System.currentTimeMillis()));
        }
        return logs;
    }

    /**
     * The forum's own accounts, that the admin team list shows first (a new list on each call).
     */
    public static List<FocusUserEntity> getAdminUsers(Context context) {
        return getDefaultFocusUsers();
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
