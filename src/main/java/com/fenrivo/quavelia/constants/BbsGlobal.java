/*
 * Holds process-wide forum state as a singleton that init(Context) creates; getInstance returns
 * null until then. Construction restores the last logged-in user from default SharedPreferences,
 * asks the server for that user's fresh data, starts background preloading and reads the
 * save-meter flag. Other methods persist the login user, per-forum list fetch times and flags in
 * the same preferences. History saving, access logging, syncing and clearing a previous user's
 * tables are each handed to a new thread. currentUser is static, so it is shared by every instance
 * and outlives a re-init unless the constructor overwrites it.
 */
package com.fenrivo.quavelia.constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.api.UserInfoRequest;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.RequestExecutor;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.teibaobeibbs.dao.DaoSession;
import com.fenrivo.teibaobeibbs.dao.DigestEntity;
import com.fenrivo.teibaobeibbs.dao.IndexThreadEntity;
import com.fenrivo.teibaobeibbs.dao.NewThreadEntity;
import com.fenrivo.teibaobeibbs.dao.ThreadEntity;
import com.fenrivo.teibaobeibbs.dao.ThreadHistoryEntity;
import com.fenrivo.teibaobeibbs.dao.ThreadHistoryLogEntity;
import com.fenrivo.teibaobeibbs.dao.ThreadTopTenEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存全局信息
 */
public class BbsGlobal {
    /**
     * Preference key for the save-meter flag; the constructor reads it and setSaveMeterMode writes
     * it.
     */
    public static final String saveMeterModeKey ="SaveMeterMode";
    /**
     * Preference key for the serialized last user: saveLastUser writes it and clearLastUser
     * removes it.
     */
    private static final String lastUserKey = "LastUser";
    /**
     * Set by init; a second init replaces it with a newly built instance.
     */
    private static BbsGlobal instance;
    /**
     * Null means logged out, which is what isLoggedIn tests.
     */
    private static UserEntity currentUser;

    private int tabIndex; // 选中Tab
    private int pageIndex; // 选中子Tab下页面索引
    private int sortMode;

    private SharedPreferences preferences = null;

    /**
     * Starts as true and is overwritten in the constructor by the stored value, which itself
     * defaults to true when no value is stored.
     */
    private boolean saveMeterMode = true;//省流量模式，默认开启

    /**
     * Not assigned anywhere else in this class, so as far as this code goes getPageSize returns 1.
     */
    int pageSize = 1;// 默认页数为1

    public BbsGlobal(Context context) {
        // 初始化需要用到的各个组件
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A restore happens only when the key exists; without it, currentUser keeps whatever value
        // it already holds.
        if (preferences.contains(lastUserKey)) {
            String lastUser = preferences.getString(lastUserKey, null);
            if (TextUtils.isEmpty(lastUser)) {
                // An empty stored user is not restored. Preloading still starts, and saveMeterMode
                // is still read from preferences.
                preloadInBackground(context);
                saveMeterMode = preferences.getBoolean(saveMeterModeKey,true);
                return;
            }

            List<UserEntity> temp = null;
            // unBoxing decodes the string that saveLastUser built from a one-element list, so
            // element 0 is taken as the user.
            temp = UserEntity.unBoxing(lastUser);
            currentUser = temp.get(0);

            // The cached user is usable at once, while UserInfoRequest fetches fresh data
            // asynchronously and hands the result to UserInfoCallback.
            loadUser(currentUser.getUserId());
        }
        // Preloading starts whether or not a user was restored.
        preloadInBackground(context);
        saveMeterMode = preferences.getBoolean(saveMeterModeKey,true);
    }

    /**
     * 初始化
     * 创建Global对象
     *
     * @param context
     */
    public static void init(Context context) {
        // Each call runs the constructor again, which starts a new preload thread and, when a user
        // is stored, a new user request.
        instance = new BbsGlobal(context);
    }

    public static BbsGlobal getInstance() {
        return instance;
    }

    /** The forum's server, that the home banners' relative links are read against. */
    public String getBaseUrl() {
        return com.fenrivo.cehomemodel.constants.BbsConstants.SERVER_URL;
    }

    /**
     * 后台预加载数据
     */
    public void preloadInBackground(Context context) {
        // Each call starts a fresh thread that runs PreloadTask with this instance and the given
        // context.
        new Thread(new PreloadTask(this,context)).start();
    }

    /**
     * 保存列表拉取时间
     *
     * @param time
     * @param forumId
     */
    public void saveListTime(long time, String forumId) {
        if (null != preferences) {
            // The key is the forum id followed by "listTime", so forum "12" is stored as
            // "12listTime". commit writes synchronously on the calling thread.
            preferences.edit().putLong(forumId + "listTime", time).commit();
        }
    }

    /**
     * 获取列表拉取时间
     * @param forumId
     */
    public long getListTime(String forumId) {
        if (null != preferences) {
            // Returns 0 for a forum whose time was never saved.
            return preferences.getLong(forumId + "listTime", 0);
        } else {
            return 0;
        }
    }

    /**
     * 从网络中加载user
     *
     * @param userId
     */
    private void loadUser(int userId) {
        final UserInfoRequest task = new UserInfoRequest(userId);
        // The ApiTask is not stored; it is only constructed with the request and UserInfoCallback
        // before execute runs the request.
        new ApiTask(task, new UserInfoCallback(BbsGlobal.this));
        RequestExecutor.execute(task);
    }

    /**
     * 保存当前登入的用户
     *
     * @param user
     */
    public void saveLastUser(UserEntity user) {
        // The in-memory user is set first, so isLoggedIn turns true even when preferences is null.
        currentUser = user;
        List<UserEntity> output = new ArrayList<UserEntity>();
        output.add(user);
        // Wrapped in a one-element list because boxing takes a list; the constructor reads element
        // 0 back.
        String outputStr = UserEntity.boxing(output);
        if (null != preferences) {
            preferences.edit().putString(lastUserKey, outputStr).commit();
        }
    }

    /**
     * 更新customerId
     *
     * @param customerId
     */
    public void updateCustomerId(long customerId) {
        if (currentUser != null) {
            // Does nothing when logged out; otherwise the change is persisted by saving the whole
            // user again.
            currentUser.setmCustomerId(customerId);
            saveLastUser(currentUser);
        }
    }

    public void addHistory(DigestEntity digestEntity) {
        if (digestEntity != null) {
            // The first constructor argument is passed as null, and the other seventeen fields
            // follow in the same order in all five converting overloads. A change to
            // ThreadHistoryEntity's constructor must therefore be made in each of them.
            addHistory(new ThreadHistoryEntity(null, digestEntity.getTid(),digestEntity.getTitle(), digestEntity
                    .getUrl(), digestEntity.getAuthor(), digestEntity.getAuthorId(), digestEntity.getDateline(),
                    digestEntity.getViews(), digestEntity.getReplies(),digestEntity.getHasPic(),digestEntity
                    .getIsDigest(), digestEntity.getOriginal(),digestEntity.getForumName(), digestEntity
                    .getForumId(), digestEntity.getForumTodayPost(), digestEntity.getForumThreads(),
                    digestEntity.getForumIcon(), digestEntity.getCreateTime()));
        }
    }

    public void addHistory(IndexThreadEntity indexThreadEntity) {
        if (indexThreadEntity != null) {
            addHistory(new ThreadHistoryEntity(null, indexThreadEntity.getTid(),indexThreadEntity.getTitle(),
                    indexThreadEntity.getUrl(), indexThreadEntity.getAuthor(), indexThreadEntity.getAuthorId(),
                    indexThreadEntity.getDateline(), indexThreadEntity.getViews(), indexThreadEntity.getReplies(),
                    indexThreadEntity.getHasPic(), indexThreadEntity.getIsDigest(),
                    indexThreadEntity.getOriginal(), indexThreadEntity.getForumName(),
                    indexThreadEntity.getForumId(), indexThreadEntity.getForumTodayPost(),
                    indexThreadEntity.getForumThreads(), indexThreadEntity.getForumIcon(),
                    indexThreadEntity.getCreateTime()));
        }
    }

    public void addHistory(NewThreadEntity newThreadEntity) {
        if (newThreadEntity != null) {
            addHistory(new ThreadHistoryEntity(null, newThreadEntity.getTid(),newThreadEntity.getTitle(),
                    newThreadEntity.getUrl(), newThreadEntity.getAuthor(), newThreadEntity.getAuthorId(),
                    newThreadEntity.getDateline(), newThreadEntity.getViews(), newThreadEntity.getReplies(),
                    newThreadEntity.getHasPic(), newThreadEntity.getIsDigest(),
                    newThreadEntity.getOriginal(), newThreadEntity.getForumName(),
                    newThreadEntity.getForumId(), newThreadEntity.getForumTodayPost(),
                    newThreadEntity.getForumThreads(), newThreadEntity.getForumIcon(),
                    newThreadEntity.getCreateTime()));
        }
    }

    public void addHistory(ThreadEntity threadEntity) {
        if (threadEntity != null) {
            addHistory(new ThreadHistoryEntity(null, threadEntity.getTid(),threadEntity.getTitle(),
                    threadEntity.getUrl(), threadEntity.getAuthor(), threadEntity.getAuthorId(),
                    threadEntity.getDateline(), threadEntity.getViews(), threadEntity.getReplies(),
                    threadEntity.getHasPic(), threadEntity.getIsDigest(), threadEntity.getOriginal(),
                    threadEntity.getForumName(), threadEntity.getForumId(),
                    threadEntity.getForumTodayPost(), threadEntity.getForumThreads(), threadEntity
                    .getForumIcon(), threadEntity.getCreateTime()));
        }
    }

    public void addHistory(ThreadTopTenEntity threadTopTenEntity) {
        if (threadTopTenEntity != null) {
            addHistory(new ThreadHistoryEntity(null, threadTopTenEntity.getTid(),threadTopTenEntity.getTitle(),
                    threadTopTenEntity.getUrl(), threadTopTenEntity.getAuthor(), threadTopTenEntity.getAuthorId(),
                    threadTopTenEntity.getDateline(), threadTopTenEntity.getViews(),
                    threadTopTenEntity.getReplies(), threadTopTenEntity.getHasPic(),
                    threadTopTenEntity.getIsDigest(), threadTopTenEntity.getOriginal(),
                    threadTopTenEntity.getForumName(), threadTopTenEntity.getForumId(),
                    threadTopTenEntity.getForumTodayPost(), threadTopTenEntity.getForumThreads(),
                    threadTopTenEntity.getForumIcon(), threadTopTenEntity.getCreateTime()));
        }
    }

    public void addHistory(ThreadHistoryEntity threadHistoryEntity) {
        if (threadHistoryEntity != null) {
            // Every overload ends here, and each call saves on its own new thread, so rapid calls
            // run concurrently in no fixed order.
            new Thread(new HistorySaveTask(this,threadHistoryEntity)).start();
        }
    }

    public void recordPostAccess(final String token, final int authorId, final int from, final int pid, final String href) {

        // Logs only with a non-empty token and a non-zero authorId; any author listed in
        // BbsConstants.excludedIds is skipped entirely.
        if (!TextUtils.isEmpty(token) && authorId != 0) {
            for(int check : BbsConstants.excludedIds){
                if(check == authorId){
                    return;
                }
            }
            // Note the task's argument order: authorId, token, href, pid, from, which differs from
            // this method's parameters.
            new Thread(new AccessLogTask(this,authorId,token,href,pid,from)).start();
        }
    }


    public void addHistoryLog(final ThreadHistoryLogEntity log) {
        // Unlike addHistory, a null log is not filtered here and reaches the task as is.
        new Thread(new HistoryLogTask(this,log)).start();
    }

    /**
     * 清除最后登入用户
     */
    public void clearLastUser() {
        // Clears only the login state; the local per-user tables are cleared separately by
        // onUserChanged.
        currentUser = null;
        if (null != preferences) {
            preferences.edit().remove(lastUserKey).commit();
        }
    }

    /**
     * 换了登录的用户：清掉上一个用户留在本地的收藏、帖子、回帖、私信、回复我的、系统通知和关注列表。
     */
    public void onUserChanged() {
        // The deletes run on a background thread and the method returns before they finish, so a
        // read made right after it can still see the previous user's rows.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DaoSession session = MainApp.getDaoSession();
                session.getMyFavouriteThreadEntityDao().deleteAll();
                session.getMyPostEntityDao().deleteAll();
                session.getMyReplyEntityDao().deleteAll();
                session.getMyLetterEntityDao().deleteAll();
                session.getReplyMeEntityDao().deleteAll();
                session.getSystemInformEntityDao().deleteAll();
                session.getFocusUserEntityDao().deleteAll();
            }
        }).start();
    }

    public UserEntity getCurrentUser() {
        return currentUser;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    /**
     * 后台同步数据
     */
    public void syncData() {
        // Each call starts a new thread running SyncTask with this instance.
        new Thread(new SyncTask(this)).start();
    }

    public void clearImageCache() {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getSortMode() {
        return sortMode;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    /**
     * @return 是否开启省流量模式
     */
    public boolean isSaveMeterMode() {
        return saveMeterMode;
    }

    /**
     * @param saveMeterMode 开启省流量模式状态
     */
    public void setSaveMeterMode(boolean saveMeterMode) {
        this.saveMeterMode = saveMeterMode;
        // Stored with commit, so the constructor picks up the new value on the next start.
        preferences.edit().putBoolean(saveMeterModeKey,saveMeterMode).commit();
    }

}
