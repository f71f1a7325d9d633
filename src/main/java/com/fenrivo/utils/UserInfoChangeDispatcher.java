/*
 * Forwards user-info changes (the NICK_NAME, AVATAR and FOLLOWSTATUS types) to callbacks tied to
 * Activities, through one shared instance. Each subscriber registers an entity pairing an Activity
 * with a callback. dispatch calls the callbacks whose Activity is still alive and removes entries
 * whose Activity is null, finishing or destroyed, so subscribers are also pruned lazily.
 */
package com.fenrivo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UserInfoChangeDispatcher {
    private static UserInfoChangeDispatcher inst = new UserInfoChangeDispatcher();
    private List<UserInfoSubscribeEntity> mList = new ArrayList<>();
    public static final int NICK_NAME = 0;
    public static final int AVATAR = 1;
    public static final int FOLLOWSTATUS = 2;

    private UserInfoChangeDispatcher() {

    }

    public static UserInfoChangeDispatcher getInst() {
        return inst;
    }

    /**
     * 订阅
     *
     * @param entity
     */
    public void subscribe(UserInfoSubscribeEntity entity) {
        // Entries match by identity of both activity and callback. A match is replaced in place
        // and keeps its position, so the same pair is never listed twice.
        for (int i = 0; i < mList.size(); i++) {
            UserInfoSubscribeEntity item = mList.get(i);
            if (item.activity == entity.activity && item.callback == entity.callback) {
                mList.set(i, entity);
                return;
            }
        }
        mList.add(entity);
    }


    /**
     * 取消订阅
     *
     * @param entity
     */
    public void unSubscribe(UserInfoSubscribeEntity entity) {
        // Removes the matching entry; nothing happens when there is none.
        for (int i = mList.size() - 1; i >= 0; i--) {
            UserInfoSubscribeEntity item = mList.get(i);
            if (item.activity == entity.activity && item.callback == entity.callback) {
                mList.remove(i);
                return;
            }
        }
    }

    /**
     * 发送给订阅者
     *
     * @param type
     * @param content
     * @param obj
     */
    public void dispatch(int type, String content, Object obj) {
        // Walking backward means removing index i leaves the lower, unvisited indices unchanged.
        // As a result, the most recently added subscribers are called first.
        for (int i = mList.size() - 1; i >= 0; i--) {
            UserInfoSubscribeEntity item = mList.get(i);
            if (item.activity == null || item.activity.isFinishing() || item.activity.isDestroyed()) {
                mList.remove(i);
                continue;
            }
            // An entry with a null callback stays in the list but receives nothing.
            if (item.callback == null) {
                continue;
            }
            item.callback.onUserInfoChanged(type, content, obj);
        }
    }

    public static class UserInfoSubscribeEntity {
        Activity activity;
        UserInfoSubscriber callback;

        public UserInfoSubscribeEntity(Activity activity, UserInfoSubscriber callback) {
            this.activity = activity;
            this.callback = callback;
        }
    }

    public interface UserInfoSubscriber {
        void onUserInfoChanged(int type, String content, Object obj);
    }
}
