/*
 * Holds app-wide state for one process: the signed-in user and forum user, feature switches,
 * label-visibility flags, update flags and the browse history, most of it mirrored in
 * SharedPrefUtil so it survives restarts. The constructor restores the users and label flags from
 * preferences, and the network loaders (getShowLableStatus, getClearAndUpdate, loadSwitch,
 * loadHotSearchWord) later overwrite that state from their callbacks. Every other class reaches it
 * through getInst, so newInst must run once before any other call. Browse history lives in a local
 * numbered list while signed out and goes to the server while signed in.
 */
package com.fenrivo.zalnevo.searchlist.constants;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import fenrivo.sdk.loghandler.Log;
import com.fenrivo.cehomesdk.util.ImageShareUtils;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.zalnevo.entity.EquipmentEntity;
import com.fenrivo.zalnevo.entity.HistoryItemEntity;
import com.fenrivo.zalnevo.entity.UserEntity;
import com.fenrivo.zalnevo.league.entity.LeagueOrDealerAccountInfoEntity;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.api.InfoApiDefaultHotWord;
import com.fenrivo.zalnevo.searchlist.api.InfoApiGetSwitches;
import com.fenrivo.zalnevo.searchlist.api.InfoApiIsShowLable;
import com.fenrivo.zalnevo.searchlist.api.InfoApiUpdateClear;
import com.fenrivo.zalnevo.searchlist.api.InterfaceChangeStatusBar;
import com.fenrivo.zalnevo.searchlist.api.InterfaceChangeUI;
import com.fenrivo.zalnevo.searchlist.api.UserApiBrowseSave;
import com.fenrivo.zalnevo.searchlist.entity.SwitchEntity;
import com.fenrivo.ownerservice.searchlist.prdContrller.cache.FenrivoCache;
import com.fenrivo.ownerservice.searchlist.prdContrller.util.DBUtils;
import com.fenrivo.zalnevo.searchlist.utils.AMapLocationManagerUtil;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.zalnevo.searchlist.utils.SharedPrefUtil;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zalnevo.generator.entity.BbsHomePageUserEntity;
import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A single shared instance created by newInst; the static label flags below are shared by all
 * instances, not kept per object.
 */
public class ZalneVoGlobal {

    /**
     * Set through setmInterFace; nothing in this class calls it.
     */
    public InterfaceChangeUI mInterFace;
    public InterfaceChangeStatusBar mInterFaceStatusBar;
    protected static final String SHARED_PREFERENCES_KEY_USER = "LastUser";
    protected static final String STORED_BBS_USER = "StoredBbsUser";

    protected static final String SP_KEY_IS_SHOW_EXCLUSSIVE = "IsShowExclusive";
    protected static final String SP_KEY_IS_SHOW_SELFSUPPORT = "IsShowSelfsupport";
    protected static final String SP_KEY_IS_SHOW_INSPECT = "IsShowInspect";
    protected static final String SP_KEY_IS_SHOW_BARGAIN = "IsShowBargain";
    protected static final String SP_KEY_IS_SHOW_DEALER = "IsShowDealer";
    protected static final String SP_KEY_IS_SHOW_FLOAT_BTN = "IsShowFloatBtn";
    protected static final String SP_KEY_IS_SHOW_VIEDEO_LABEL = "IsShowVideoLabel";
    protected static final String SP_KEY_IS_SHOW_TIEJIABAO_LABLE = "isShowTiejiaBaoLable";
    protected static final String SP_KEY_IS_SHOW_MANNAGER_RECOMMAND_LABEL = "IsShowManagerRecommandLabel";

    /**
     * Raised from the getClearAndUpdate response and cleared by callers through the setters; only
     * isEqUpdate is volatile, although the response callback writes all four.
     */
    protected boolean isUpdateDb;
    protected boolean isEvaluatePriceUpte;
    protected boolean isFaultCodeUpdate;
    protected boolean isYearQueryDictsMd5;
    protected volatile boolean isEqUpdate;


    protected UserEntity mUser;
    protected BbsHomePageUserEntity mBbsUser;
    public String mApply;
    public String mUserType;
    /**
     * Static, so setmBbsUId and getmBbsUId share one value across any instance that newInst
     * creates.
     */
    public static String mBbsUId = "";
    public static final String SP_KEY_VISITORID = "visitorId";
    protected SwitchEntity switchEntity;
    protected String strDefaultHotSearchWord = "";
    /**
     * Returns null until newInst has run, so application startup must call newInst before anything
     * reads this.
     */
    public static ZalneVoGlobal getInst() {
        return sInst;
    }

    private static ZalneVoGlobal sInst;
    private LeagueOrDealerAccountInfoEntity mLeagueDealerInfoEntity;

    protected Context mContext;

    /**
     * Label flags are loaded first so the static flags hold the last persisted values even when no
     * user is stored.
     */
    public ZalneVoGlobal(Context context) {
        mContext = context;

        initIshowLable();
        if (SharedPrefUtil.Companion.getInst().contains(SHARED_PREFERENCES_KEY_USER)) {
            String jsonString = SharedPrefUtil.Companion.getInst().getString(SHARED_PREFERENCES_KEY_USER, null);
            if (TextUtils.isEmpty(jsonString))
                return;
            // The user is stored as a one-element list (see setUser), so element 0 is the saved
            // user.
            List<UserEntity> listUser = UserEntity.unBoxing(jsonString);
            mUser = listUser.get(0);
        }
        if (SharedPrefUtil.Companion.getInst().contains(STORED_BBS_USER)) {
            String jsonString = SharedPrefUtil.Companion.getInst().getString(STORED_BBS_USER, null);
            if (TextUtils.isEmpty(jsonString))
                return;
            mBbsUser = (BbsHomePageUserEntity) ObjectStringUtil.String2Object(jsonString);
        }

        // Zero stands for no user; a signed-in user passes their BBS id instead.
        int bbsId = 0;
        if (isLogin())
            bbsId = mUser.getBbsId();
        // getCurProcessName returns "" when no running process matches, so secondary processes and
        // lookup failures both skip the forum load, which runs only in the process whose name
        // equals this literal.
        if (getCurProcessName(mContext).equals("com.fenrivo.zalnevo"))
            getBbsForums(bbsId);
    }

    /**
     * Each call replaces the shared instance, and the new constructor reruns the preference
     * restore.
     */
    public static void newInst(Context context) {
        sInst = new ZalneVoGlobal(context);
    }

    public void setUnionId(int id) {
        SharedPrefUtil.Companion.getInst().putInt("UnionId", id);
    }

    public int getUnionId() {
        return SharedPrefUtil.Companion.getInst().getInt("UnionId");
    }

    /**
     * Reads the values getShowLableStatus last persisted, so the label flags are right before the
     * network answers.
     */
    private void initIshowLable() {
        isShowSelfSupportLable = SharedPrefUtil.Companion.getInst().getBoolean(SP_KEY_IS_SHOW_SELFSUPPORT);
        isShowExclusiveLablel = SharedPrefUtil.Companion.getInst().getBoolean(SP_KEY_IS_SHOW_EXCLUSSIVE);
        isShowInspectLable = SharedPrefUtil.Companion.getInst().getBoolean(SP_KEY_IS_SHOW_INSPECT);
        isShowBargainLable = SharedPrefUtil.Companion.getInst().getBoolean(SP_KEY_IS_SHOW_BARGAIN);
        isShowDealerLable = SharedPrefUtil.Companion.getInst().getBoolean(SP_KEY_IS_SHOW_DEALER);
        isShowFloatLable = SharedPrefUtil.Companion.getInst().getBoolean(SP_KEY_IS_SHOW_FLOAT_BTN);
        isShowVideoLabel = SharedPrefUtil.Companion.getInst().getBoolean(SP_KEY_IS_SHOW_VIEDEO_LABEL);
        isShowManagerRecommend=SharedPrefUtil.Companion.getInst().getBoolean(SP_KEY_IS_SHOW_MANNAGER_RECOMMAND_LABEL);
        isShowTiejiaBaoLable=SharedPrefUtil.Companion.getInst().getBoolean(SP_KEY_IS_SHOW_TIEJIABAO_LABLE);
    }

    /**
     * 保存铁保贝的客服电话
     */
    public void getBBsMobile(String tbbMobile) {
        // Despite its get prefix, this writes the number that getLocalCachePhone reads first.
        SharedPrefUtil.Companion.getInst().putString("CallCenterPhoneNumber", tbbMobile);
    }


    // 哪些角标需要显示
    public static volatile boolean isShowSelfSupportLable;
    public static volatile boolean isShowExclusiveLablel;
    public static volatile boolean isShowInspectLable;
    public static volatile boolean isShowDealerLable;
    public static volatile boolean isShowBargainLable;
    public static volatile boolean isShowFloatLable;
    public static volatile boolean isShowVideoLabel;
    public static volatile boolean isShowManagerRecommend;
    public static volatile boolean isShowTiejiaBaoLable;

    /**
     * Runs asynchronously; until the callback fires, the static flags keep the values
     * initIshowLable restored. A non-zero status leaves both the flags and the stored values
     * unchanged.
     */
    public void getShowLableStatus() {
        ZalneVoHttpClient.execute(new InfoApiIsShowLable(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {

                    InfoApiIsShowLable.IsShowLableApiesponse isShowLableApiesponse = (InfoApiIsShowLable.IsShowLableApiesponse) response;

                    isShowBargainLable = isShowLableApiesponse.entity.getShowBargainLable() ? true : false;
                    isShowExclusiveLablel = isShowLableApiesponse.entity.getShowExclusiveLable() ? true : false;
                    isShowInspectLable = isShowLableApiesponse.entity.getShowInspectLable() ? true : false;
                    isShowSelfSupportLable = isShowLableApiesponse.entity.getShowSelfSupportLable() ? true : false;
                    isShowDealerLable = isShowLableApiesponse.entity.getShowDealgerLable() ? true : false;
                    isShowFloatLable = isShowLableApiesponse.entity.isShowFloatBtn() ? true : false;
                    isShowVideoLabel = isShowLableApiesponse.entity.isShowVideoLabel() ? true : false;
                    isShowTiejiaBaoLable = isShowLableApiesponse.entity.isShowTiejiaBao() ? true : false;
                    isShowManagerRecommend = isShowLableApiesponse.entity.isShowManagerRecommandLabel() ? true : false;

                    //存入本地缓存
                    SharedPrefUtil.Companion.getInst().
                            putBoolean(SP_KEY_IS_SHOW_SELFSUPPORT, isShowSelfSupportLable);
                    SharedPrefUtil.Companion.getInst().
                            putBoolean(SP_KEY_IS_SHOW_EXCLUSSIVE, isShowExclusiveLablel);
                    SharedPrefUtil.Companion.getInst().
                            putBoolean(SP_KEY_IS_SHOW_INSPECT, isShowInspectLable);
                    SharedPrefUtil.Companion.getInst().
                            putBoolean(SP_KEY_IS_SHOW_BARGAIN, isShowBargainLable);
                    SharedPrefUtil.Companion.getInst().
                            putBoolean(SP_KEY_IS_SHOW_DEALER, isShowDealerLable);
                    SharedPrefUtil.Companion.getInst().
                            putBoolean(SP_KEY_IS_SHOW_FLOAT_BTN, isShowFloatLable);
                    SharedPrefUtil.Companion.getInst().
                            putBoolean(SP_KEY_IS_SHOW_VIEDEO_LABEL, isShowVideoLabel);
                    SharedPrefUtil.Companion.getInst().
                            putBoolean(SP_KEY_IS_SHOW_TIEJIABAO_LABLE, isShowTiejiaBaoLable);
                    SharedPrefUtil.Companion.getInst().
                            putBoolean(SP_KEY_IS_SHOW_MANNAGER_RECOMMAND_LABEL, isShowManagerRecommend);

                }
            }
        });
    }
    /**
     * 退出登录
     */
    public void bbslogout() {
        // Clears only the stored user; logout also clears the forum user, user data and visitor
        // id.
        setUser(null);
    }

    /**
     * Compares this process's pid with each running app process and returns that process's name.
     * Returns "" when ActivityManager is unavailable or no entry matches.
     */
    private String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return "";
    }


    protected AMapLocationManagerUtil mAMapLocationManagerUtil;

    /**
     * 检查是否需要清除缓存及更新数据
     */

    public void getClearAndUpdate() {

        String dataVersion = getDataVersion();
        String dbVersion = getDBVersion();
        String clearVerison = getKeyValue("ClearVersion");
        String userApiDictEquipmentMD5 = getKeyValue("UserApiDictEquipmentMD5");
        String InfoApiEvaluatePrepositionMD5 = getKeyValue("InfoApiEvaluatePrepositionMD5");
        ZalneVoHttpClient.execute(new InfoApiUpdateClear(dataVersion, dbVersion, clearVerison, userApiDictEquipmentMD5, InfoApiEvaluatePrepositionMD5, "", ""), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    InfoApiUpdateClear.InfoApiUpdateClearResponse infoApiUpdateClearResponse = (InfoApiUpdateClear.InfoApiUpdateClearResponse) response;
                    // clearAllCache works on its own thread, so the flags below are set while the
                    // wipe may still be running.
                    if (infoApiUpdateClearResponse.isClear)
                        clearAllCache();
                    isEqUpdate = infoApiUpdateClearResponse.isEqUpdate;
                    isEvaluatePriceUpte = infoApiUpdateClearResponse.isEvauatePriceUpdate;
                    isFaultCodeUpdate = infoApiUpdateClearResponse.isFaultDictUpdate;
                    isYearQueryDictsMd5 = infoApiUpdateClearResponse.isYearQueryUpadate;

                    if (infoApiUpdateClearResponse.isUpdateDB) {
                        // Only the download is started here; the new versions are stored elsewhere
                        // through setDBVersion.
                        DBUtils.downLoadDBFileFromNetWork(infoApiUpdateClearResponse.strDBUrl);

                    }

                } else {
                    Log.w("wzh", "getClearAndUpdate error:" + response.mMsg);
                }
            }
        });
    }


    /**
     * The key is the id followed by "listTime", so id "42" stores under "42listTime".
     */
    public void setListTime(long currentTimeMillis, String drictorid) {
        SharedPrefUtil.Companion.getInst().putLong(drictorid + "listTime", currentTimeMillis);
    }

    public long getListTime(String drictorid) {
        return SharedPrefUtil.Companion.getInst().getLong(drictorid + "listTime");
    }

    /**
     * Empty or null keys and values are ignored, so this overload can't clear a stored string.
     */
    public void setKeyValue(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
            SharedPrefUtil.Companion.getInst().putString(key, value);
    }

    public void setKeyValue(String key, boolean value) {
        SharedPrefUtil.Companion.getInst().putBoolean(key, value);
    }

    /**
     * Returns null when the key was never stored; getClearAndUpdate passes such nulls straight
     * into the request.
     */
    public String getKeyValue(String key) {
        return SharedPrefUtil.Companion.getInst().getString(key, null);
    }

    public boolean getKeyValue(String key, boolean value) {
        return SharedPrefUtil.Companion.getInst().getBoolean(key, value);
    }

    /**
     * 获取神策统计的匿名ID
     */
    public String destinctId() {
        // 获得SensorsDataAPI的实例
        SensorsDataAPI sensorsdata = SensorsDataAPI.sharedInstance(mContext);
// 获取匿名ID
        return sensorsdata.getDistinctId();
    }

    /**
     * Login state is just whether a user object is held; setUser(null) is the only logout path
     * shown.
     */
    public boolean isLogin() {
        return mUser != null;
    }

    public UserEntity getUser() {
        return mUser;
    }

    /**
     * The dealer's account info the dealer home last read; the add-equipment form prefills the
     * seller from it. Kept in memory only.
     */
    public LeagueOrDealerAccountInfoEntity getmLeagueDealerInfoEntity() {
        return mLeagueDealerInfoEntity;
    }

    public void setmLeagueDealerInfoEntity(LeagueOrDealerAccountInfoEntity leagueDealerInfoEntity) {
        mLeagueDealerInfoEntity = leagueDealerInfoEntity;
    }

    /**
     * Keeps the field and preferences in step: null removes the stored entry, any other user is
     * boxed as a one-element list, the shape the constructor unboxes.
     */
    public void setUser(UserEntity newUser) {
        mUser = newUser;
        if (mUser == null)
            SharedPrefUtil.Companion.getInst().remove(SHARED_PREFERENCES_KEY_USER);
        else {
            List<UserEntity> listUser = new ArrayList<UserEntity>();
            listUser.add(mUser);
            String jsonString = UserEntity.boxing(listUser);
            SharedPrefUtil.Companion.getInst().putString(SHARED_PREFERENCES_KEY_USER, jsonString);
        }
    }

    public BbsHomePageUserEntity getBbsUser() {
        return mBbsUser;
    }

    /**
     * Same contract as setUser for the forum user, stored through ObjectStringUtil rather than as
     * a list.
     */
    public void setBbsUser(BbsHomePageUserEntity newBbsUser) {
        mBbsUser = newBbsUser;
        if (mBbsUser == null)
            SharedPrefUtil.Companion.getInst().remove(STORED_BBS_USER);
        else {
            String jsonString = ObjectStringUtil.Object2String(mBbsUser);
            SharedPrefUtil.Companion.getInst().putString(STORED_BBS_USER, jsonString);
        }
    }

    public void setmBbsUId(String mBbsUId) {
        ZalneVoGlobal.mBbsUId = mBbsUId;
    }

    public String getmBbsUId() {
        return mBbsUId;
    }

    public void setSybmolVisitorId(long visitorId) {
        SharedPrefUtil.Companion.getInst().putLong(SP_KEY_VISITORID, visitorId);
    }

    /**
     * Creates the id lazily: while the stored value reads 0, the current time in milliseconds is
     * saved. Later calls return that value until logout removes the key and a new one is made.
     */
    public Long getSybmolVisitorId() {
        if (SharedPrefUtil.Companion.getInst().getLong(SP_KEY_VISITORID) == 0) {
            ZalneVoGlobal.getInst().setSybmolVisitorId(System.currentTimeMillis());
        }

        return SharedPrefUtil.Companion.getInst().getLong(SP_KEY_VISITORID);
    }


    public boolean isEqUpdate() {
        return isEqUpdate;
    }

    public boolean isEvaluatePriceUpte() {
        return isEvaluatePriceUpte;
    }

    public void setEvaluatePriceUpte(boolean evaluatePriceUpte) {
        isEvaluatePriceUpte = evaluatePriceUpte;
    }

    public boolean isFaultCodeUpdate() {
        return isFaultCodeUpdate;
    }

    public void setFaultCodeUpdate(boolean faultCodeUpdate) {
        isFaultCodeUpdate = faultCodeUpdate;
    }

    public boolean isYearQueryDictsMd5() {
        return isYearQueryDictsMd5;
    }

    public void setYearQueryDictsMd5(boolean yearQueryDictsMd5) {
        isYearQueryDictsMd5 = yearQueryDictsMd5;
    }

    public void setEqUpdate(boolean eqUpdate) {
        isEqUpdate = eqUpdate;
    }

    /**
     * Removes the user, the forum user and the visitor id from memory and preferences, then runs
     * clearUserData, which does nothing in this class.
     */
    public void logout() {
        setUser(null);
        setBbsUser(null);
        clearUserData();
        SharedPrefUtil.Companion.getInst().remove(SP_KEY_VISITORID);
    }

    /**
     * Runs on a separate thread so the equipment cleanup stays off the calling thread.
     */
    public void clearCacheByUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EquipmentEntity.cleanAll();
            }
        }).start();
    }


    /**
     * 设置更新的DB版本
     */
    public void setDBVersion(String dbVersion, String dataVersion) {
        SharedPrefUtil.Companion.getInst().putString("dbVersion", dbVersion);
        SharedPrefUtil.Companion.getInst().putString("dataVersion", dataVersion);
    }

    public String getDataVersion() {
        return SharedPrefUtil.Companion.getInst().getString("dataVersion", "1");
    }

    public String getDBVersion() {
        return SharedPrefUtil.Companion.getInst().getString("dbVersion", "1");
    }

    public int getAppVersionCode() {
        // Falls back to the running app's version code when no previous version was saved.
        return SharedPrefUtil.Companion.getInst().getInt("SP_Last_Version", MainApp.mAppVersionCode);
    }

    /**
     * 设置最新的GreenDao的版本号
     */
    public void setDBHelperVersion(int greenDaoVersion) {
        SharedPrefUtil.Companion.getInst().putInt("greenDaoVersion", greenDaoVersion);
    }

    public int getDBHelperVersion() {
        return SharedPrefUtil.Companion.getInst().getInt("greenDaoVersion", 0);
    }


    public void setmInterFace(InterfaceChangeUI mInterFace) {
        this.mInterFace = mInterFace;
    }

    public void setmInterFaceStatusBar(InterfaceChangeStatusBar mInterFaceStatusBar) {
        this.mInterFaceStatusBar = mInterFaceStatusBar;
    }

    /**
     * 清除缓存
     */
    public void clearAllCache() {
        // Only when the app source is "bbs"; for any other source this method does nothing.
        if (MainApp.mAppSource.equals("bbs")) {
            // Database deletes and disk cache clearing are slow, so they run on a new thread;
            // callers get no signal when it ends.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    Fresco.getImagePipeline().clearCaches();
                    MainApp.getDaoSession().getSearchHistoryEntityDao().deleteAll();
                    MainApp.getDaoSession().getBuyEquipmentEntityDao().deleteAll();
                    MainApp.getDaoSession().getSimpleEquipmenEntityDao().deleteAll();
                    MainApp.getDaoSession().getDictEquimentEntityDao().deleteAll();
                    MainApp.getDaoSession().getCategoryEntityDao().deleteAll();
                    MainApp.getDaoSession().getBrandEntityDao().deleteAll();
                    MainApp.getDaoSession().getFilterBrandEntityDao().deleteAll();
                    MainApp.getDaoSession().getFilterCategoryEntityDao().deleteAll();
                    MainApp.getDaoSession().getFilterProvinceEntityDao().deleteAll();
                    MainApp.getDaoSession().getFilterKeyValueEntityDao().deleteAll();
                    MainApp.getDaoSession().getDictBrandEntityDao().deleteAll();
                    MainApp.getDaoSession().getDictCategoryEntityDao().deleteAll();
                    MainApp.getDaoSession().getDictProvinceEntityDao().deleteAll();
                    MainApp.getDaoSession().getCategoryByBrandEntityDao().deleteAll();
                    EquipmentEntity.cleanAll();
                    FenrivoRequestClient.clearAllCache();
                    MainApp.getDaoSession().getEquipmentRecordListEntityDao().deleteAll();
                    MainApp.getDaoSession().getEquipMentListEntityDao().deleteAll();

                    //清除缓存
                    FenrivoCache.getInstance().clearCache();
                    ImageShareUtils.clearCache(mContext);
                }
            }
            ).start();

        }
    }

    /**
     * 存储浏览记录的最新一条
     */

    public void saveBrowserHistory(int eqId, String eqTitle, String price, String url,
                                   String scheme, boolean needRefresh, boolean isPipei) {
        // Records without an id, title or scheme are dropped because the stored entry needs them
        // to show and reopen the item.
        if ((eqId == 0) || TextUtils.isEmpty(eqTitle) || TextUtils.isEmpty(scheme))
            return;
        // Signed-out users keep history in the local list; signed-in users only send the id to the
        // server.
        if (!isLogin()) {
            EquipmentRecordListEntity recordListEntity = new EquipmentRecordListEntity();
            recordListEntity.setModelCreateTime(System.currentTimeMillis());
            recordListEntity.setEqTitle(eqTitle);
            recordListEntity.setEqId(eqId);
            recordListEntity.setPriceInfo(price);
            recordListEntity.setMidImageUrl(url);
            recordListEntity.setDetailUrl(scheme);
            saveBrowserHistory(recordListEntity);
        } else {
            saveBrowserHistoryNetWork(eqId);

        }

    }


    /**
     * 服务器端保存浏览记录
     */
    public void saveBrowserHistoryNetWork(int eqId) {
        // Needs a signed-in user for the sign value; saveBrowserHistory calls it only after
        // isLogin. The response is ignored.
        if (eqId==0)
            return;
        ZalneVoHttpClient.execute(new UserApiBrowseSave(eqId,getUser().getSign()), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

            }
        });
    }

    /**
     * 获取本地缓存的手机
     */
    public String getLocalCachePhone() {
        // The stored call-center number comes first, then the signed-in user's mobile; the result
        // is "" rather than null when neither exists.
        String mobile = SharedPrefUtil.Companion.getInst().getString("CallCenterPhoneNumber", null);
        if (isLogin() && TextUtils.isEmpty(mobile))
            if (!TextUtils.isEmpty(getUser().getMobile()))
                mobile = getUser().getMobile();
        if (mobile == null)
            mobile = "";
        return mobile;
    }

    /**
     * 浏览记录不要超过20个
     */
    private void saveBrowserHistory(final EquipmentRecordListEntity item) {
        // The write happens on a new thread, so a load right after this call may not yet see the
        // new item.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs on a new thread: it reads the list, changes it and writes it back,
                // holding the class lock from the read to the write.
                synchronized (ZalneVoGlobal.class) {
                List<EquipmentRecordListEntity> recordListEntities =
                        loadBrowseHistoryArrayFromCache(1);
                // At most one earlier entry for the same equipment is removed, so reopening an
                // item moves it to the front instead of adding a second copy.
                for (int i = 0; i < recordListEntities.size(); i++) {
                    if (recordListEntities.get(i).getEqId().intValue() == item.getEqId()) {
                        recordListEntities.remove(i);
                        break;
                    }
                }
                // Trimming before the insert keeps at most 20 entries: with 20 stored and a new
                // id, index 19 is dropped and the new item becomes index 0. A revisited id has
                // already been removed, leaving 19, so nothing is trimmed.
                if (recordListEntities.size() >= 20)
                    recordListEntities.remove(recordListEntities.size() - 1);
                recordListEntities.add(0, item);
                saveBrowseHistoryArrayToCache(1, recordListEntities);
                }
            }
        }).start();
    }

    /**
     * Uses the user id when signed in and the analytics anonymous id otherwise. Slashes become
     * dashes, so "ab/cd" becomes "ab-cd", because the result is used as a preference key.
     */
    public String getUID() {
        String uid = "";
        if (isLogin())
            uid = getUser().getuId() + "";
        else
            uid = destinctId();
        if (uid != null)
            return uid.replace("/", "-");
        return "";
    }

    /**
     * One entry per UID key, so saving again overwrites the previous one.
     */
    public void saveLastBrowseHistory(HistoryItemEntity historyItemEntity) {
        SharedPrefUtil.Companion.getInst().putString(getUID(), ObjectStringUtil.Object2String(historyItemEntity));
    }

    /**
     * Read once: the entry is removed before the parsed object is returned, so a second call finds
     * nothing stored.
     */
    public HistoryItemEntity readLastBrowseHistory() {
        String strCache = SharedPrefUtil.Companion.getInst().getString(getUID(), "");
        cleanReadLastBrowseHistory();
        return (HistoryItemEntity) ObjectStringUtil.String2Object(strCache);
    }

    private void cleanReadLastBrowseHistory() {
        SharedPrefUtil.Companion.getInst().remove(getUID());
    }

    /**
     * Item keys join the type and the index without a separator, so type 1, index 12 writes
     * "browse_history_item_112". When the list shrinks, leftover higher-index keys stay, but the
     * new count limits what load reads.
     */
    public void saveBrowseHistoryArrayToCache(int type, List<EquipmentRecordListEntity> list) {
        SharedPrefUtil.Companion.getInst().putString("browse_history_ver", "1.0");
        SharedPrefUtil.Companion.getInst().putInt("browse_history_item_count" + type, list.size());
        for (int i = 0; i < list.size(); ++i) {
            SharedPrefUtil.Companion.getInst().putString("browse_history_item_" + type + i,
                    ObjectStringUtil.Object2String(list.get(i)));
        }
        // Unlike the other writers in this class, this one calls commit after its batch of puts.
        SharedPrefUtil.Companion.getInst().commit();
    }

    public List<EquipmentRecordListEntity> loadBrowseHistoryArrayFromCache(int type) {
        List<EquipmentRecordListEntity> list = new ArrayList<>();
        String strVersion = SharedPrefUtil.Companion.getInst().getString("browse_history_ver");
        // Data written under any other version marker is ignored and an empty list is returned.
        if (!strVersion.equals("1.0"))
            return list;

        int cacheCount = SharedPrefUtil.Companion.getInst().getInt("browse_history_item_count" + type);
        for (int i = 0; i < cacheCount; ++i) {
            String strKey = "browse_history_item_" + type + i;
            String strValue = SharedPrefUtil.Companion.getInst().getString(strKey, null);
            // Entries that fail to deserialize come back null and are skipped, so the list can be
            // shorter than the stored count.
            EquipmentRecordListEntity item =
                    (EquipmentRecordListEntity) ObjectStringUtil.String2Object(strValue);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public void removeBrowseHistoryArray(int type) {
        // Only the count key is removed; the item strings stay in preferences.
        String strKey = "browse_history_item_count" + type;
        SharedPrefUtil.Companion.getInst().remove(strKey);
    }




    /**
     * Empty in this class; the constructor calls it with the signed-in user's BBS id or 0.
     */
    protected void getBbsForums(int unionId) {

    }

    public void loadSwitch() {
        ZalneVoHttpClient.execute(new InfoApiGetSwitches(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    InfoApiGetSwitches.InfoApiGetSwitchesResponse infoApiGetSwitchesResponse = (InfoApiGetSwitches.InfoApiGetSwitchesResponse) response;

                    // Replaces any default object getSwitch made earlier, so callers holding that
                    // old object keep the old values.
                    switchEntity = infoApiGetSwitchesResponse.entity;
                }
            }
        });
    }

    /**
     * Before loadSwitch answers, this creates and keeps a default SwitchEntity, so it never
     * returns null.
     */
    public SwitchEntity getSwitch(){
        if (switchEntity==null)
            switchEntity=new SwitchEntity();
        return switchEntity;
    }

    /**
     * 获取搜索的关键字
     */
    public String getDefaultSearchWord() {
        // Empty until loadHotSearchWord succeeds; a failed request leaves the previous word in
        // place.
        return strDefaultHotSearchWord;
    }


    public void loadHotSearchWord() {
        ZalneVoHttpClient.execute(new InfoApiDefaultHotWord(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    InfoApiDefaultHotWord.InfoApiDefaultHotWordReponse rs = (InfoApiDefaultHotWord.InfoApiDefaultHotWordReponse) response;
                    strDefaultHotSearchWord = rs.strDefaultHotWord;
                }
            }
        });
    }

    /**
     * Empty in this class; logout calls it after the users are cleared.
     */
    public void clearUserData() {

    }
}
