/*
 * Builds and keeps the row list for a ranking screen: a fixed frame of header, region, share and
 * monthly-overview rows, with a top-three row and ranking rows inserted between them. initData
 * must run first, since every later method indexes into mList. loadData fills rows from the local
 * cache on a worker thread and posts the updates to the main thread. requestHttpData then runs
 * three network requests whose callbacks rebuild the rows, refresh the cache and report progress
 * through BbsGeneralCallback codes. Static helpers show a once-per-month rank dialog and save or
 * share its image.
 */
package bbs.fenrivo.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import bbs.cehome.adapter.BbsNewRankingAdapter;
import bbs.fenrivo.api.BbsUserFollowApi;
import bbs.fenrivo.api.InfoApiGetMyRank;
import bbs.fenrivo.api.InfoApiGetMyRankOverview;
import bbs.fenrivo.api.InfoApiGetRankList;
import bbs.fenrivo.api.InfoApiGetRankPoster;
import bbs.cehome.widget.dialogs.MyMonthRankOverviewDialog;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.FileUtils;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankMyOverViewEntity;
import com.fenrivo.zalnevo.searchlist.utils.LocationUtil;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsSharedPrefUtil;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.DateUtil;
import com.fenrivo.utils.ShareUtil;
import com.zalnevo.db.entity.Area;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RankingPageController {

    /**
     * Number of fixed rows created by initData (header, region, share, overview); a list longer
     * than this already holds ranking rows.
     */
    public static final int DEFAULT_ITEM_COUNT = 4;
    /**
     * The DATA_* values are passed as the first argument of BbsGeneralCallback.onGeneralCallback
     * to say which part of the list changed or whether loading has ended.
     */
    public static final int DATA_NO = -1;
    public static final int DATA_HEAD = 0;
    public static final int DATA_LIST = 1;
    public static final int DATA_MONTH = 2;
    public static final int DATA_END = 100;
    public static final int DATA_ERR = 99;
    public static final int DATA_RELOAD = 101;
    /**
     * Row types used in this list: 0 header, 1 top-three block, 2 single ranking row, 3 region, 4
     * share, 5 monthly overview; share and overview always stay the last two rows.
     */
    private List<BbsNewRankingAdapter.RankRecyclerItemEntity> mList;

    /**
     * Period selector that is part of the rank list cache key built in loadData and
     * onRankListDataRead.
     */
    private int nPeriodTag = 0;

    private String strProv = "";
    private String strChoosenLoc = "";

    /**
     * Holds the first three entries of page 1 when the total is at least 10; mRankitemList holds
     * the remaining entries shown as type 2 rows.
     */
    private List<BbsRankEntity> mTop3;
    private List<BbsRankEntity> mRankitemList;
    private List<BbsRankMyOverViewEntity> myOverViewEntityList;

    protected BbsMyRankEntity myRank;
    /**
     * Total entry count reported by the server; compared with the number of loaded entries to tell
     * whether every entry has been loaded.
     */
    private int nTotal = 0;
    /**
     * Bit mask of finished requests for the current requestHttpData round: 2 for my rank, 1 for
     * the list, 4 for the overview.
     */
    private int nLoadingTag = 0;
    protected int mPage = 1;
    /**
     * Position in mList of the row that shows the logged-in user, or -1 when the user is not found
     * or not logged in.
     */
    private int iMyIndex = -1;
    /**
     * Used both as the first index scanned for ranking rows and as the offset from the end of
     * mList where new rows go, just before the share row.
     */
    private static final int NOR_ITEM_START_INDEX = 2;
    private boolean bIsMine = false;

    private boolean bLoading = false;

    public List<BbsNewRankingAdapter.RankRecyclerItemEntity> getList() {
        return mList;
    }

    public int getMyIndex() {
        return iMyIndex;
    }

    public int getPage() {
        return mPage;
    }

    public boolean isMine() {
        return bIsMine;
    }

    public void setPeriodTag(int nTag) {
        nPeriodTag = nTag;
    }

    public void setProvStr(String loc) {
        // Only a new province resets the chosen location, so the region row compares equal until
        // provChanged picks a different one.
        if (!TextUtils.equals(loc, strProv)) {
            strProv = loc;
            strChoosenLoc = loc;
        }
    }

    private static final String MY_RANK_DATA = "myRankData";
    private static final String RANK_MONTH_PREF = "RANK_MONTH_PREF";

    public void provChanged(String loc) {
        strChoosenLoc = loc;
        // Row 1 is the region row created by initData; this relies on initData having built the
        // frame.
        if (null != mList)
            mList.set(1, new BbsNewRankingAdapter.RankRecyclerItemEntity(3, getRegionItem(strChoosenLoc)));
    }

    /**
     * myRank must already be set, by loadData or the my-rank request, before this is called.
     */
    public void updateMyRank(String nick, String head) {
        if (!TextUtils.isEmpty(head)) {
            myRank.setAvatar(head);
        }

        if (!TextUtils.isEmpty(nick)) {
            myRank.setUsername(nick);
        }
    }

    public List<BbsNewRankingAdapter.RankRecyclerItemEntity> initData() {
        mRankitemList = new ArrayList<>();
        mTop3 = new ArrayList<>();
        myOverViewEntityList = new ArrayList<>();

        mList = new ArrayList<>();

        // Header row starts with an empty entity so index 0 exists before any data arrives.
        BbsNewRankingAdapter.RankRecyclerItemEntity item = new BbsNewRankingAdapter.RankRecyclerItemEntity(0, new BbsMyRankEntity());
        mList.add(item);

        mList.add(new BbsNewRankingAdapter.RankRecyclerItemEntity(3, getRegionItem(strProv)));

        mList.add(getShareItem());

        mList.add(new BbsNewRankingAdapter.RankRecyclerItemEntity(5, myOverViewEntityList));

        return mList;
    }

    /**
     * Encodes the region row as province, two commas, then whether the chosen location equals the
     * province: with strProv "A" and strChoosenLoc "B" the result is "A,,false"; an empty province
     * gives "".
     */
    private String getRegionItem(String prov) {
        if (TextUtils.isEmpty(strProv)) {
            return "";
        }
        return strProv + ",," + (TextUtils.equals(strChoosenLoc, strProv) ?
                "true" : "false");
    }

    private BbsNewRankingAdapter.RankRecyclerItemEntity getShareItem() {
        // Encodes "allLoaded,myIndex": with nTotal 12, three top entries and nine rows loaded and
        // iMyIndex 5, the text is "true,5".
        return new BbsNewRankingAdapter.RankRecyclerItemEntity(4,
                (nTotal == mRankitemList.size() + mTop3.size()) + "," + iMyIndex);
    }


    public void setFollowStatus(final int nIndex, final String uid, final String followStatus, final BbsGeneralCallback callback) {
        // Only "Y" turns the follow on; any other value, including null, turns it off.
        boolean bOnOff = TextUtils.equals(followStatus, "Y");
        BbsUserFollowApi requestApi = new BbsUserFollowApi(uid, bOnOff);

        FenrivoRequestClient.execute(requestApi,
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        // Reports state 0 on success and 1 otherwise, always passing back nIndex
                        // so the caller can update the matching row.
                        if (0 == response.mStatus) {
                            callback.onGeneralCallback(0, nIndex, "");
                        } else {
                            callback.onGeneralCallback(1, nIndex, "");
                        }
                    }
                }
        );

    }

    /**
     * Each cache source that yields data adds a bit to nRefresh (1 header, 2 list, 4 overview);
     * DATA_END is sent only when all three were found, otherwise DATA_NO.
     */
    public void loadData(final BbsGeneralCallback mCallback) {
        // Cache reads run on a new thread; list updates and callbacks from here are posted to the
        // main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread mDataPopulateThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int nRefresh = 0;
                // Month and day form the daily cache tag, built by joining the two numbers; if
                // getCurrentMonth returns 2 and getCurrentDay returns 15 the tag is "315".
                int nMonth = DateUtil.getCurrentMonth() + 1;
                int nDay = DateUtil.getCurrentDay();

                if (BbsGlobal.getInst().isLogin()) {
                    if (null == myRank) {
                        myRank = (BbsMyRankEntity) ObjectStringUtil.String2Object(BbsSharedPrefUtil.Companion.getInst().getString(MY_RANK_DATA
                                + BbsGlobal.getInst().getUserEntity().getUid(), ""));
                        // A cached rank saved on an earlier day has a different tag, so it is
                        // dropped and its preference entry removed.
                        if (!TextUtils.equals("" + nMonth + nDay, null == myRank ?
                                "" : myRank.getCacheTag())) {
                            myRank = null;
                            BbsSharedPrefUtil.Companion.getInst().remove(MY_RANK_DATA
                                    + BbsGlobal.getInst().getUserEntity().getUid());
                        }
                        if (null != myRank) {
                            // Copied into a final local so the posted Runnable uses the entity
                            // read here even if myRank changes before it runs.
                            final BbsMyRankEntity cachedRank = myRank;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mList.set(0, new BbsNewRankingAdapter.RankRecyclerItemEntity(0, cachedRank));
                                    if (mCallback != null) {
                                        mCallback.onGeneralCallback(DATA_HEAD, 0, null);
                                    }
                                }
                            });
                            // Bits are counted only when a callback exists, so a null callback
                            // always ends in DATA_NO.
                            if (mCallback != null) {
                                nRefresh += 1;
                            }
                        }
                    }
                }

                if (null == mRankitemList ||
                        mRankitemList.size() == 0) {
                    // Key differs per period, global or provincial scope, and day, for example
                    // "rankListItem0glob315" for period 0 with no province.
                    String tag = "rankListItem" + nPeriodTag + (TextUtils.isEmpty(strProv) ?
                            "glob" : "prov") + nMonth + nDay;
                    List<BbsBasicThreadEntity> cache = loadRankList(tag);
                    if (null != cache) {
                        final List<BbsRankEntity> data = new ArrayList<>();
                        for (BbsBasicThreadEntity ent : cache) {
                            data.add((BbsRankEntity) ent);
                        }
                        if (data.size() > 0) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Cached rows are applied as a non-mine load of the current
                                    // page, which also saves them back to the cache when that page
                                    // is 1.
                                    onRankListDataRead(false, mPage, data);
                                    if (mCallback != null) {
                                        mCallback.onGeneralCallback(DATA_LIST, 0, null);
                                    }
                                }
                            });
                            if (mCallback != null) {
                                nRefresh += 2;
                            }
                        }
                    }
                }

                if (BbsGlobal.getInst().isLogin()) {
                    if (null == myOverViewEntityList || myOverViewEntityList.size() == 0) {
                        // Monthly overview cache is keyed per user and per month only, so it stays
                        // valid for the whole month.
                        String tag = "rankMonthItem" + BbsGlobal.getInst().getUserEntity().getUid() + nMonth;
                        final List<BbsBasicThreadEntity> cache = loadRankList(tag);
                        if (null != cache) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Entries are added on the main thread because
                                    // myOverViewEntityList is the same list object held by the
                                    // overview row in mList.
                                    for (BbsBasicThreadEntity ent : cache) {
                                        myOverViewEntityList.add((BbsRankMyOverViewEntity) ent);
                                    }
                                    if (myOverViewEntityList.size() > 0) {
                                        if (mCallback != null) {
                                            mCallback.onGeneralCallback(DATA_MONTH, 0, null);
                                        }
                                    }
                                }
                            });
                            // The bit is set from the cache size checked on this thread, while the
                            // entries are added later on the main thread.
                            if (cache.size() > 0) {
                                if (mCallback != null) {
                                    nRefresh += 4;
                                }
                            }
                        }
                    }
                }

                final int nResult = nRefresh;
                // Posted last, after the earlier posts to the same main-thread queue, so the end
                // code arrives after any header, list or month update.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ((nResult == 7)) {
                            if (mCallback != null)
                                mCallback.onGeneralCallback(DATA_END, 0, null);
                        } else {
                            if (mCallback != null)
                                mCallback.onGeneralCallback(DATA_NO, 0, null);
                        }
                    }
                });
            }
        });

        mDataPopulateThread.start();
    }

    public boolean requestHttpData(final int page, int periodTag, String prov, final boolean mine,
                                   boolean isRefresh,
                                   final BbsGeneralCallback mCallback) {
        // A second call while a round is running returns true and starts nothing, unless it is a
        // refresh, which cancels the pending requests and starts over.
        if (bLoading && !isRefresh) {
            return bLoading;
        }

        bLoading = true;
        bIsMine = mine;
        // Resets the completion mask so needStopRefresh fires DATA_END only after all three
        // requests of this round report back.
        nLoadingTag = 0;
        if (!mine) iMyIndex = -1;

        InfoApiGetMyRank myRankApi = new InfoApiGetMyRank(periodTag, prov);
        // Cancelling by the request's tag drops an earlier pending call of the same API before the
        // new one is sent.
        if (isRefresh) {
            FenrivoRequestClient.cancelRequest(myRankApi.getTag());
        }
        FenrivoRequestClient.execute(myRankApi,
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        if (0 == response.mStatus) {
                            myRank = (((InfoApiGetMyRank.InfoApiGetMyRankResponse) response).mMyRankItem);
                            // A successful reply with no rank clears the cached copy for the
                            // logged-in user; otherwise the rank is stamped with today's tag and
                            // cached.
                            if (null == myRank) {
                                if (BbsGlobal.getInst().isLogin()) {
                                    BbsSharedPrefUtil.Companion.getInst().remove(MY_RANK_DATA
                                            + BbsGlobal.getInst().getUserEntity().getUid());
                                }
                            } else {
                                int nMonth = DateUtil.getCurrentMonth() + 1;
                                int nDay = DateUtil.getCurrentDay();
                                myRank.setCacheTag("" + nMonth + nDay);
                                if (BbsGlobal.getInst().isLogin()) {
                                    BbsSharedPrefUtil.Companion.getInst().putString(MY_RANK_DATA
                                            + BbsGlobal.getInst().getUserEntity().getUid(),
                                            ObjectStringUtil.Object2String(myRank));
                                }
                            }
                            // The header row is replaced only when a callback exists, so a null
                            // callback leaves row 0 unchanged.
                            if (mCallback != null) {
                                mList.set(0, new BbsNewRankingAdapter.RankRecyclerItemEntity(0, myRank));
                                mCallback.onGeneralCallback(DATA_HEAD, 0, null);
                            }
                        }
                        // Added whether or not the request succeeded, so a failed request still
                        // lets the round finish and clears bLoading.
                        nLoadingTag += 2;
                        needStopRefresh(mCallback);
                    }
                });

        InfoApiGetRankList requestApi = new InfoApiGetRankList(page, periodTag, prov, mine);
        if (isRefresh) {
            FenrivoRequestClient.cancelRequest(requestApi.getTag());
        }

        FenrivoRequestClient.execute(requestApi,
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        if (0 == response.mStatus) {
                            // nTotal must be set before onRankListDataRead, which uses it to
                            // decide whether to split off the top three.
                            nTotal = ((InfoApiGetRankList.InfoApiGetRankListResponse) response).nCount;
                            onRankListDataRead(mine, page, ((InfoApiGetRankList.InfoApiGetRankListResponse) response).mList);

                            // The share row is rebuilt because its text depends on nTotal and the
                            // loaded counts.
                            mList.set(mList.size() - NOR_ITEM_START_INDEX, getShareItem());

                            if (mCallback != null)
                                mCallback.onGeneralCallback(1, page, ((InfoApiGetRankList.InfoApiGetRankListResponse) response).mList.size());
                        } else if (4004 == response.mStatus) {
                            nTotal = 0;
                            onRankListDataRead(mine, page, new ArrayList<BbsRankEntity>());
                            mList.set(mList.size() - NOR_ITEM_START_INDEX, getShareItem());
                            if (mCallback != null)
                                mCallback.onGeneralCallback(1, page, 0);
                        }
                        ++nLoadingTag;
                        needStopRefresh(mCallback);
                    }

                }
        );

        InfoApiGetMyRankOverview overViewApi = new InfoApiGetMyRankOverview(prov, "");
        if (isRefresh) {
            FenrivoRequestClient.cancelRequest(overViewApi.getTag());
        }

        FenrivoRequestClient.execute(overViewApi,
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        // The list is created lazily in case initData has not run, since the cache
                        // key below also needs a logged-in user.
                        if (null == myOverViewEntityList) {
                            myOverViewEntityList = new ArrayList<BbsRankMyOverViewEntity>();
                        }
                        if (0 == response.mStatus) {
                            // Cleared and refilled in place so the overview row, which holds this
                            // list object, shows the new entries.
                            myOverViewEntityList.clear();
                            myOverViewEntityList.addAll(((InfoApiGetMyRankOverview.InfoApiGetMyRankOverviewResponse) response).mList);

                            String tag = "rankMonthItem" + BbsGlobal.getInst().getUserEntity().getUid()
                                    + (DateUtil.getCurrentMonth() + 1);
                            saveRankList(tag, new ArrayList<BbsBasicThreadEntity>(myOverViewEntityList));
                            if (mCallback != null)
                                mCallback.onGeneralCallback(DATA_MONTH, 0, null);
                        }
                        nLoadingTag += 4;
                        needStopRefresh(mCallback);
                    }

                }
        );
        // Returning false tells the caller that a new round was started.
        return false;
    }

    // nLoadingTag reaches 7 once all three requests (1 | 2 | 4) have finished
    private void needStopRefresh(BbsGeneralCallback mCallback) {
        if (nLoadingTag == 7) {
            bLoading = false;
            if (mCallback != null)
                mCallback.onGeneralCallback(DATA_END, 0, null);
        }
    }

    /**
     * Rebuilds the ranking rows of mList from a page of entries and then finds the logged-in
     * user's row; it must run on the thread that owns mList.
     */
    private void onRankListDataRead(boolean mine, int page, List<BbsRankEntity> list) {
        iMyIndex = -1;
        boolean bHasTop3 = false;
        // For page 1, existing top-three and ranking rows are removed from the end backwards so
        // removals do not shift indices still to be visited.
        if (page == 1 && mList.size() > DEFAULT_ITEM_COUNT) {
            int size = mList.size();
            for (int i = size - 1; i >= 0; --i) {
                BbsNewRankingAdapter.RankRecyclerItemEntity item = mList.get(i);
                if (item.getType() == 2 || item.getType() == 1) {
                    mList.remove(i);
                }
            }
        }

        if (mine) {
            if (mList != null && mList.size() > 3) {
                // In mine mode the top-three block at index 2 is removed and the whole list
                // becomes plain rows.
                if (mList.get(2).getType() == 1) {
                    mList.remove(2);
                }
            }
            mRankitemList.clear();
            mRankitemList.addAll(list);
        }

        if (!mine) {
            mPage = page;
            if (page == 1) {
                mRankitemList.clear();
                // With at least 10 entries in total, the first three go to the top-three block and
                // the rest become rows; the list must then hold at least three entries.
                if (nTotal >= 10) {
                    if (!mTop3.isEmpty()) {
                        mTop3.clear();
                    }
                    bHasTop3 = true;
                    mTop3.add(list.get(0));
                    mTop3.add(list.get(1));
                    mTop3.add(list.get(2));
                    mRankitemList.addAll(list.subList(3, list.size()));
                } else {
                    mRankitemList.addAll(list);
                }
            } else {
                mRankitemList.addAll(list);
            }
        } else {
            mPage = 1;
        }

        if (bHasTop3) {
            // The top-three block goes at index 2, right after the header and region rows.
            mList.add(2, new BbsNewRankingAdapter.RankRecyclerItemEntity(1, mTop3));
        }

        if (page == 1) {
            // Each row is inserted at size minus 2, so rows stay in order ahead of the share and
            // overview rows; after initData (4 rows) plus the top block (5 rows), nine rows bring
            // the list to 14 with share at 12.
            for (int i = 0; i < mRankitemList.size(); ++i) {
                mList.add(mList.size() - NOR_ITEM_START_INDEX, new BbsNewRankingAdapter.RankRecyclerItemEntity(
                        2, mRankitemList.get(i)
                ));
            }
        } else {
            // Later pages add only the new entries; earlier pages' rows stay in place.
            for (int i = 0; i < list.size(); ++i) {
                mList.add(mList.size() - NOR_ITEM_START_INDEX, new BbsNewRankingAdapter.RankRecyclerItemEntity(
                        2, list.get(i)
                ));
            }
        }

        if (!mine && page == 1) {
            String tag = "rankListItem" + nPeriodTag + (TextUtils.isEmpty(strProv) ?
                    "glob" : "prov") + (DateUtil.getCurrentMonth() + 1) + DateUtil.getCurrentDay();
            // Only page 1 of the non-mine list is cached, and when the top three were split off,
            // only the remaining entries are saved.
            saveRankList(tag, new ArrayList<BbsBasicThreadEntity>(mRankitemList));
        }

        if (!BbsGlobal.getInst().isLogin()) {
            iMyIndex = -1;
            return;
        }

        // The first row whose uid matches the user wins; a top-three match records the index of
        // the whole block row.
        for (int i = NOR_ITEM_START_INDEX; i < mList.size(); ++i) {
            boolean bFind = false;
            BbsNewRankingAdapter.RankRecyclerItemEntity entity = mList.get(i);
            if (entity.getType() == 1) {
                for (BbsRankEntity user : mTop3) {
                    if (TextUtils.equals(user.getUid(), BbsGlobal.getInst().getUserEntity().getUid())) {
                        bFind = true;
                        iMyIndex = i;
                        break;
                    }
                }
            } else if (entity.getType() == 2) {
                BbsRankEntity item = (BbsRankEntity) entity.getObj();
                if (TextUtils.equals(item.getUid(), BbsGlobal.getInst().getUserEntity().getUid())) {
                    bFind = true;
                    iMyIndex = i;
                }
            }
            if (bFind) {
                break;
            }
        }
        // The share row is rebuilt last because it encodes the iMyIndex just found.
        mList.set(mList.size() - NOR_ITEM_START_INDEX, getShareItem());
    }

    private void saveRankList(final String tag, final List<BbsBasicThreadEntity> list) {
        // Writes run on a new thread so database work stays off the caller's thread; each call
        // starts its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ThreadItemDBCacheUtil.saveCache(tag, list);
            }
        }).start();
    }

    private List<BbsBasicThreadEntity> loadRankList(String tag) {
        return ThreadItemDBCacheUtil.getCacheFromDB(tag);
    }

    public int getTotalItems() {
        return nTotal;
    }


    /**
     * Nothing is requested when the dialog was already shown this month or no province is known;
     * on success the poster entity is passed to the callback with state 0.
     */
    public static void doRankLogic(final Context mContext, final BbsGeneralCallback mCallback) {
        if (bDialogShown()) return;

        Area area = LocationUtil.getInst().getLocProvinc();
        if (area == null || TextUtils.isEmpty(area.getName())) {
            return;
        }

        InfoApiGetRankPoster requestApi = new InfoApiGetRankPoster(area.getName());
        FenrivoRequestClient.execute(requestApi,
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        // The context is cast to Activity, so callers must pass an Activity; a
                        // finishing one gets no callback.
                        if (mContext == null || ((Activity) mContext).isFinishing()) {
                            return;
                        }
                        if (0 == response.mStatus) {
                            if (mCallback != null)
                                mCallback.onGeneralCallback(0, 0, ((InfoApiGetRankPoster.InfoApiGetRankPosterResp) response).mMyRankItem);
                        }
                    }
                });
    }

    /**
     * The preference holds "yearMonth,true,serializedEntity"; it counts as shown only when it
     * splits into exactly three parts, the first matches the current year and month joined, and
     * the second parses as true.
     */
    public static boolean bDialogShown() {
        String data = BbsSharedPrefUtil.Companion.getInst().getString(RANK_MONTH_PREF, "");

        if (TextUtils.isEmpty(data)) {
            return false;
        }

        String[] strArr = data.split(",");
        if (strArr.length != 3) {
            return false;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(DateUtil.getCurrentYear())
                .append(DateUtil.getCurrentMonth());

        boolean bShown = Boolean.parseBoolean(strArr[1]);
        return TextUtils.equals(builder.toString(), strArr[0]) && bShown;
    }

    public static void showDialog(final Context mContext, final BbsMyRankEntity entity) {
        // A missing, empty or "0" rank shows no dialog and does not mark the month as shown.
        if (entity == null || TextUtils.isEmpty(entity.getRank())
                || TextUtils.equals("0", entity.getRank()))
            return;
        MyMonthRankOverviewDialog dialog = new MyMonthRankOverviewDialog(mContext);
        dialog.setEntity(entity);
        dialog.setListener(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int state, int type, Object obj) {
                if (state == 0) {
                    // Listener type 0 saves the dialog bitmap to the gallery, type 1 shares the
                    // user's profile page; only state 0 acts.
                    if (type == 0) { //save img
                        if (obj == null)
                            return;
                        // save bitmap to photo gallery
                        saveImageToPhotos(mContext, (Bitmap) obj);

                    } else if (type == 1) {
                        String shareUrl = String.format("%1$s/bbs/user/other/%2$s/", "https://m.forum.example",
                                entity.getMeuid());
                        ShareUtil mShareUtil = new ShareUtil((Activity) mContext);
                        mShareUtil.shareWechat(String.format("%1$s的个人主页", entity.getUsername()),
                                "快来看看吧", shareUrl, entity.getAvatar());
                    }
                }
            }
        });
        dialog.show();

        // Marking happens right after show, so bDialogShown blocks further dialogs for the rest of
        // the month.
        bSetDialogShown(entity);
    }

    public static void bSetDialogShown(final BbsMyRankEntity entity) {
        if (entity == null) return;

        // Year and month are joined without the +1 used elsewhere, matching the comparison in
        // bDialogShown.
        BbsSharedPrefUtil.Companion.getInst().remove(RANK_MONTH_PREF);

        StringBuilder builder = new StringBuilder();
        builder.append(DateUtil.getCurrentYear())
                .append(DateUtil.getCurrentMonth())
                .append(",")
                .append("true")
                .append(",")
                .append(ObjectStringUtil.Object2String(entity));

        BbsSharedPrefUtil.Companion.getInst().putString(RANK_MONTH_PREF,
                builder.toString());
    }

    public static void doShareImg(final Context mContext, final Bitmap bitmap) {
        // After the permission callback, the share runs on the UI thread only if the activity is
        // still alive.
        BbsPermissionUtil.phoneStatePermission((Activity) mContext, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int state, int type, Object obj) {
                if (null != mContext && !((Activity) mContext).isFinishing()) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShareUtil mShareUtil = new ShareUtil((Activity) mContext);
                            mShareUtil.shareWXImage(bitmap);

                        }
                    });

                }
            }
        });
    }

    public static void saveImageToPhotos(final Context mContext, final Bitmap bitmap) {
        BbsPermissionUtil.directStoragePermission((Activity) mContext,
                new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int state, int type, Object obj) {
                        // Writing proceeds only when the permission callback reports state 0.
                        if (state == 0) {
                            doImageToPhotos(mContext, bitmap);
                        }
                    }
                });

    }

    private static void doImageToPhotos(Context context, Bitmap bitmap) {
        String fileUrl;
        File file = FileUtils.getCacheFolderFile("quavelia");
        if (!file.exists()) file.mkdir();
        // File names use the current time in milliseconds, so each save creates a new file in the
        // cache folder.
        fileUrl = file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
        File fileImage = new File(fileUrl);
        try {
            FileOutputStream out = new FileOutputStream(fileImage);
            // JPEG at quality 100; on a stream error the method returns early, so neither the
            // media scan nor the toast happens.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Scanning both the folder and the new file makes the saved image visible to gallery apps.
        MediaScannerConnection.scanFile(context, new String[]{FileUtils.getCacheFolderStr("quavelia"), fileUrl}, null, null);

        BbsToast.showToast((Activity) context, "保存成功");
    }
}
