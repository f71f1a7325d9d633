/*
 * Queries, off the UI thread, the saved followed users whose Type column is "2". It then hands
 * that list to the fragment on the UI thread.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.FocusUserEntity;

import java.util.List;

/**
 * 读出本地存的管理团队成员（关注列表里类型为 2 的用户，关注页不列出他们），交回主线程显示。
 */
class LoadTeamTask implements Runnable {
    /**
     * Kept as a string because it is bound as the argument of the raw where clause.
     */
    private static final String TEAM_TYPE = "2";
    private final AdminTeamFragment fragment;

    LoadTeamTask(AdminTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final List<FocusUserEntity> team = MainApp.getDaoSession().getFocusUserEntityDao()
                .queryRaw(" where Type = ?", TEAM_TYPE);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been removed between the query and this posted run, so
                    // display needs isAdded as well as a non-null activity.
                    if (fragment.isAdded()) {
                        fragment.showTeam(team);
                    }
                }
            });
        }
    }
}
