/*
 * Holds process-wide forum state as one shared instance, created by either static init method and
 * reached through getInst. It carries the logged-in user, a token copy, a SharedPreferences handle
 * and a greenDAO session that is built lazily. The constructor restores the user from preferences.
 * init() then sends a token refresh request, but only if a user was restored, and passes a
 * successful result to an optional listener. The key-value helpers, the device id and the
 * scroll-click counter all share the default preferences. The cache-clearing methods wipe many DAO
 * tables on background threads through getBbsConfig, which opens the database on first use when no
 * config was supplied.
 */
package com.fenrivo.cehomemodel.constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import fenrivo.green.dao.DaoMaster;
import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.UDID;

import com.fenrivo.cehomemodel.api.InfoApiRefreshToken;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBannerEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeTopThreadEntity;
import com.fenrivo.cehomemodel.utils.GlideCacheUtil;
import com.fenrivo.utils.ACache;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.VersionUtil;

import com.pelnovik.hezisdk.bean.HzSDKBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class BbsGlobal {

    /**
     * Context used to open the database, read preferences, obtain the device id and reach the
     * image and ACache stores.
     */
    private Context mContext;
    /**
     * volatile so that the double-checked creation in getBbsConfig hands other threads a fully
     * built config; it stays null until first use when init was given no config.
     */
    private volatile BbsConfig mBbsConfig;
    /**
     * Copy of the user's token, updated by setBbsToken and setUserEntity; it is not cleared when
     * the user is set to null.
     */
    private String bbsToken;
    /**
     * Replaced on every init call, so references taken earlier from getInst keep pointing at the
     * old instance; null until init first runs.
     */
    private static BbsGlobal sInst;

    /**
     * Null means logged out, and isLogin checks nothing else.
     */
    private UserEntity mUserEntity;

    /**
     * Kept only in memory, so it is lost on restart and is not reset by setUserEntity(null).
     */
    private String strUserBio;

    /**
     * Set only by the listener overload of init.
     */
    private RefreshTokenListener tokenListener;

    /**
     * With an explicit config, getBbsConfig never opens its own database. No listener is set, so a
     * logged-in user's token refresh still runs but its result goes nowhere.
     */
    public static void init(Context context, BbsConfig config) {
        sInst = new BbsGlobal(context, config);
        sInst.init();
    }

    /**
     * The config stays null, so the database opens on the first getBbsConfig call. The listener is
     * assigned before init() sends the request, so the callback can already see it.
     */
    public static void init(Context context, RefreshTokenListener tokenListener) {
        sInst = new BbsGlobal(context, null);
        sInst.tokenListener = tokenListener;
        sInst.init();
    }

    /**
     * Updates both this field and the current user entity, and throws NullPointerException when
     * nobody is logged in; the token is not written to preferences here.
     */
    public void setBbsToken(String bbsToken) {
        this.bbsToken = bbsToken;
        mUserEntity.setBbsToken(bbsToken);
    }

    /**
     * Invoked only when the refresh request started by init returns status 0.
     */
    public interface RefreshTokenListener {
        void onTokenRefreshed();
    }

    /**
     * While logged out nothing is sent; otherwise a non-zero status or a missing listener ends the
     * callback silently.
     */
    private void init() {
        if (!isLogin()) {
            return;
        }
        FenrivoRequestClient.execute(new InfoApiRefreshToken(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus != 0) {
                    return;
                }
                if (tokenListener == null) {
                    return;
                }
                tokenListener.onTokenRefreshed();
            }
        });
    }

    /**
     * Sends the same refresh request with no login check and calls back with (0, 0, null) for
     * every response, whatever mStatus is.
     */
    public static void refreshUser(final BbsGeneralCallback callback) {
        FenrivoRequestClient.execute(new InfoApiRefreshToken(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (callback != null) {
                    callback.onGeneralCallback(0, 0, null);
                }
            }
        });
    }

    // Banners and top threads are only replaced when new threads are present
    private void saveHomeThreadCache(List<BbsHomeNewThreadEntity> newThreads, List<BbsBannerEntity> banners,
            List<BbsHomeTopThreadEntity> topThreads) {
        // A null or empty new-thread list leaves all three tables untouched; each replaced table
        // is emptied first so old and new rows never mix.
        if (newThreads != null && !newThreads.isEmpty()) {
            getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().deleteAll();
            getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().insertInTx(newThreads);
            // A null or empty banner list keeps the banners already cached; the same holds for top
            // threads below.
            if (banners != null && !banners.isEmpty()) {
                getInst().getBbsConfig().getDaoSessoin().getBbsBannerEntityDao().deleteAll();
                getInst().getBbsConfig().getDaoSessoin().getBbsBannerEntityDao().insertInTx(banners);
            }
            if (topThreads != null && !topThreads.isEmpty()) {
                getInst().getBbsConfig().getDaoSessoin().getBbsHomeTopThreadEntityDao().deleteAll();
                getInst().getBbsConfig().getDaoSessoin().getBbsHomeTopThreadEntityDao().insertInTx(topThreads);
            }
        }
    }

    /**
     * Returns null before any init call; the cache-clearing threads dereference it without a
     * check.
     */
    public static BbsGlobal getInst() {
        return sInst;
    }

    /**
     * Public, so constructing one directly does not make it the shared instance. The saved user is
     * a JSON list written by setUserEntity, and only its first element is kept. An empty stored
     * string leaves the user null, which means logged out.
     */
    public BbsGlobal(Context ctx, BbsConfig config) {
        mContext = ctx;
        mBbsConfig = config;
        mSP = PreferenceManager.getDefaultSharedPreferences(ctx);
        mScrollClickNumber = mSP.getInt(SHARE_PREFERENCES_KEY_SCROLL_CLICK, 0);

        if (mSP.contains(SHARED_PREFERENCES_KEY_USER)) {
            String value = mSP.getString(SHARED_PREFERENCES_KEY_USER, null);
            if (TextUtils.isEmpty(value)) {
                return;
            }
            List<UserEntity> list = UserEntity.unBoxing(value);
            mUserEntity = list.get(0);
        }
    }

    /**
     * Double-checked lazy creation: the unlocked check serves the common path, and the recheck
     * inside the lock stops two threads from both opening the database. The new config pairs the
     * app version code, as a decimal string, with a session on the writable database "quaveliaDB".
     * greenDAO's DevOpenHelper drops and recreates every table when the schema version changes.
     */
    public BbsConfig getBbsConfig() {
        if (mBbsConfig != null) {
            return mBbsConfig;
        }

        synchronized (this) {
            if (mBbsConfig != null) {
                return mBbsConfig;
            }
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "quaveliaDB");
            Database db = helper.getWritableDb();
            DaoMaster daoMaster = new DaoMaster(db);
            String appVersionCode = Integer.toString(VersionUtil.getAppVersionCode(mContext));
            mBbsConfig = new BbsConfig(appVersionCode, daoMaster.newSession());
            return mBbsConfig;
        }
    }

    /**
     * Empty keys and empty values are both ignored, so this overload never stores an empty string;
     * use removeKey to clear a value. apply() writes asynchronously.
     */
    public void setKeyValue(String key, String value) {
        if (mSP == null) {
            return;
        }
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        mSP.edit().putString(key, value).apply();
    }

    public void setKeyValue(String key, boolean value) {
        if (mSP == null) {
            return;
        }
        mSP.edit().putBoolean(key, value).apply();
    }

    public void setKeyValue(String key, long value) {
        if (mSP == null) {
            return;
        }
        mSP.edit().putLong(key, value).apply();
    }

    /**
     * Returns null both for a missing key and when there are no preferences.
     */
    public String getKeyValue(String key) {
        if (mSP == null) {
            return null;
        }

        return mSP.getString(key, null);
    }

    /**
     * A missing key reads as 0.
     */
    public long getKeyValue(String key, long temp) {
        if (mSP == null) {
            return 0;
        }
        return mSP.getLong(key, 0);
    }

    public boolean getKeyValue(String key, boolean defaultValue) {
        if (mSP == null) {
            return defaultValue;
        }
        return mSP.getBoolean(key, defaultValue);
    }

    public void removeKey(String key) {
        if (mSP == null) {
            return;
        }
        mSP.edit().remove(key).apply();
    }

    /**
     * Keeps the device id so that getUDID returns the same value across launches.
     */
    private static final String SHARE_PREFERENCES_KEY_UDID = "BBS_UDID";
    /**
     * Changing this string would orphan counts already saved under it.
     */
    private static final String SHARE_PREFERENCES_KEY_SCROLL_CLICK = "ScrollClickNumer";

    /**
     * The logged-in user, stored as a boxed one-element JSON list.
     */
    private static final String SHARED_PREFERENCES_KEY_USER = "new_LastUser";
    /**
     * Public keys for callers outside this class to use with setKeyValue and getKeyValue.
     */
    public static final String SHARE_DISTINCT_ID = "DistinctId";
    public static final String SHARE_PREFERENCES_LOGIN = "LastLoginParam";
    private SharedPreferences mSP = null;
    /**
     * Cached device id, empty until getUDID first runs.
     */
    private String mUdid;
    /**
     * In-memory copy of the stored click count; after the third call it keeps rising in memory
     * while the stored value stays at 2.
     */
    private int mScrollClickNumber;


    /**
     * Resolves the id in this order: the cached field, the stored preference, the UDID helper,
     * then the current time in milliseconds. A failure in the helper is only logged. The value
     * found is stored so later launches reuse it; for example, if the helper throws at 123456789
     * ms, "123456789" becomes the permanent id.
     */
    public String getUDID() {
        if (TextUtils.isEmpty(mUdid)) {
            mUdid = getKeyValue(SHARE_PREFERENCES_KEY_UDID);
            // A stored id returns at once and is not written back.
            if (!TextUtils.isEmpty(mUdid)) {
                return mUdid;
            }
            try {
                mUdid = UDID.get(mContext);
            } catch (Throwable t) {
                Log.e("QuaveLia", t.getMessage());
            }
            if (TextUtils.isEmpty(mUdid)) {
                mUdid = Long.toString(System.currentTimeMillis());
            }
            setKeyValue(SHARE_PREFERENCES_KEY_UDID, mUdid);
        }
        return mUdid;
    }

    /**
     * Increments on every call but persists only values up to 2. The calls that reach 1 and 2 are
     * saved; the third reaches 3 in memory only. After a restart the count resumes from at most 2.
     */
    public void setScrollLick() {
        if (++mScrollClickNumber > 2) {
            return;
        }
        mSP.edit().putInt(SHARE_PREFERENCES_KEY_SCROLL_CLICK, mScrollClickNumber).apply();
    }

    /**
     * True only before two clicks have been recorded; once the count reaches 2 it stays false,
     * even after a restart.
     */
    public boolean getScrollClickIsCanClick() {
        return mScrollClickNumber < 2;
    }

    /**
     * True whenever an entity is held, whether or not its token is still valid.
     */
    public boolean isLogin() {
        if (mUserEntity == null) {
            return false;
        }
        return true;
    }

    public UserEntity getUserEntity() {
        return mUserEntity;
    }

    /**
     * Passing null logs out by deleting the saved user. Otherwise the entity is boxed as a
     * one-element list, the shape the constructor unboxes, and its token is copied into bbsToken.
     */
    public void setUserEntity(UserEntity entity) {
        mUserEntity = entity;
        if (entity == null) {
            mSP.edit().remove(SHARED_PREFERENCES_KEY_USER).apply();
        } else {
            List<UserEntity> list = new ArrayList<>();
            list.add(mUserEntity);
            String userJson = UserEntity.boxing(list);

            if (mSP != null) {
                mSP.edit().putString(SHARED_PREFERENCES_KEY_USER, userJson).apply();
            }

            bbsToken = entity.getBbsToken();
        }
    }

    /**
     * Requires a logged-in user, otherwise it throws NullPointerException. Going through
     * setUserEntity re-saves the user, so the new mobile survives a restart.
     */
    public void setUserMobile(String mobile) {
        UserEntity userEntity = getUserEntity();
        userEntity.setMobile(mobile);
        setUserEntity(userEntity);
    }

    /**
     * Returns at once while the deletes run on a new thread, so a caller reading these tables
     * right afterwards may still see old rows. The thread calls getInst(), so if init replaced the
     * instance in the meantime, the new instance's session is the one cleared. Drafts, banners and
     * home threads are left for clearAllCache.
     */
    public void clearUserCache() {
        //请注意线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                getInst().getBbsConfig().getDaoSessoin().getBbsNoticeMessageDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getFenrivoSignInfoEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getJobFavFindJobListEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getJobFavResumeEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getJobFindResumeEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getJobMyPublishListEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQAPublishQuaEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQARankEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQAPublishAnsEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQAFoucsQuaEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQaMyMessageEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getJobFindResumeEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getJobWorkDetailEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsPraiseEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsReplyEntityDao().deleteAll();

                //车主服务删除
                getInst().getBbsConfig().getDaoSessoin().getOwnerServiceAccntDaysEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getOwnerServiceAccountPageEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getOwnerServiceDictionariesEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getOwnerServiceStatisticsEntityDao().deleteAll();

                //附近的车友
                getInst().getBbsConfig().getDaoSessoin().getBbsNearByEntityDao().deleteAll();

            }
        }).start();

    }

    /**
     * Starts the image cleanup, then launches two independent threads, one from clearUserCache and
     * one here. Their deletions may interleave, and neither thread is awaited, so this returns
     * before the data is gone. The second thread also empties the ACache store.
     */
    public void clearAllCache() {
        clearImageAllCache();
        clearUserCache();

        new Thread(new Runnable() {
            @Override
            public void run() {
                getInst().getBbsConfig().getDaoSessoin().getBbsDraftPostsEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsBannerEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsFourmTypeEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsHomeThreadForumEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsHomeTopThreadEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsUserCenterEntityDao().deleteAll();


                getInst().getBbsConfig().getDaoSessoin().getBbsSearchHotKeywordEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getInfoArticleEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getInfoVideoListEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getProvinceEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBNewHomeThreadNewsEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsClubListEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQaDraftBoxEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getOwnerServiceAccntDaysEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getOwnerServiceAccountPageEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getOwnerServiceDictionariesEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getOwnerServiceStatisticsEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsClubIndexEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsClubListEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getSearchResultEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getRYFriendDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQARankEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQAQuestionTypesByHotModelEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQAPublishAnsEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQAPublishQuaEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQAPeopleInfoEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getQAModelListEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBNewHomeMouthEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsHomeClassifiedListEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsHomeRecommendTopListEntityDao().deleteAll();

                getInst().getBbsConfig().getDaoSessoin().getBbsClubByBrandListEntityDao().deleteAll();
                ACache.get(mContext).clear();

                //附近的车友
                getInst().getBbsConfig().getDaoSessoin().getBbsNearByEntityDao().deleteAll();

            }
        }).start();
    }

    public void clearImageAllCache() {
        //清除图片缓存
        GlideCacheUtil.getInstance().clearImageAllCache(mContext);
    }

    public String getStrUserBio() {
        return strUserBio;
    }

    public void setStrUserBio(String strUserBio) {
        this.strUserBio = strUserBio;
    }

    /**
     * 活动盒子回调用的bean：带上当前登录用户的名称和手机号
     */
    public HzSDKBean initHzSDKBean() {
        HzSDKBean hzSDKBean = new HzSDKBean();
        // When logged out, the bean comes back with name and mobile left unset.
        if (isLogin()) {
            hzSDKBean.setUserName(getUserEntity().getUserName());
            hzSDKBean.setMobile(getUserEntity().getMobile());
        }
        return hzSDKBean;
    }
}
