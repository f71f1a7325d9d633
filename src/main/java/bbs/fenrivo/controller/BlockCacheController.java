/*
 * Loads the block list of a forum category from the DataCacheUtil string cache and from the
 * server, reporting through a BbsGeneralCallback where status 0 carries data and 1 means failure.
 * A cache entry is a comma-joined string of version, save time and one serialized item each, and
 * an entry with another version is deleted on read. loadBlock runs on a new thread, always sends
 * the server request and can report twice, once with the server result and once with a cached
 * block, in an order set by when the request finishes. A server success caches its first block,
 * and getItemByName searches that first block by name.
 */
package bbs.fenrivo.controller;

import android.text.TextUtils;

import bbs.fenrivo.api.BbsApiGetCategoryForum;
import bbs.fenrivo.entity.CategoryForumBlockEntity;
import bbs.fenrivo.entity.CategoryForumItemEntity;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.utils.BbsGeneralCallback;

import java.util.ArrayList;
import java.util.List;

public class BlockCacheController {

    private static BlockCacheController inst = new BlockCacheController();

    /**
     * Keys are built as "block_list_" + categoryId + this suffix; only the "_unshared" key is read
     * or written.
     */
    private static final String blockHotTag = "_unshared";
    private static final String blockNorTag = "_shared";
    /**
     * An entry whose first field differs from this version is deleted on read, so changing it
     * discards every stored block list.
     */
    private static final String blockDataVer = "0.2";
    private static final String blockDataTag = "block_list_";

    public static BlockCacheController getInst() {
        return inst;
    }

    private BlockCacheController() {
    }

    public void loadBlock(final String categoryId, final BbsGeneralCallback mCallback) {
        // An empty id reports failure at once, on the caller's thread, and starts no thread.
        if (TextUtils.isEmpty(categoryId)) {
            if (mCallback != null) {
                mCallback.onGeneralCallback(1, 0, null);
            }
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //先取缓存
                List<Object> list = new ArrayList();
                for (int i = 0; i < 2; i++) {
                    CategoryForumBlockEntity entity = new CategoryForumBlockEntity();
                    entity.setItemType(5);
                    String key = blockDataTag + categoryId + (i == 0 ? blockHotTag : blockNorTag);
                    //暂时只缓存unshared
                    if (i == 0) {
                        String blockListStr = DataCacheUtil.getInst().getCachedData(key);
                        if (!TextUtils.isEmpty(blockListStr)) {
                            // Example: "0.2,123,A,B" gives version "0.2", the time "123", then
                            // items A and B from index 2 on. The time field is never checked here,
                            // so block entries do not expire. Splitting on commas holds only while
                            // serialized items contain no comma.
                            String[] split = blockListStr.split(",");
                            if (!TextUtils.equals(split[0], blockDataVer)) {
                                DataCacheUtil.getInst().removeCache(key);
                            } else {
                                // "0.2,123" has only two fields, and a first item of "" or "null"
                                // is treated as no data, so such an entry adds no block and only
                                // the server result is reported.
                                if (split.length >= 3 && !TextUtils.isEmpty(split[2]) && !TextUtils.equals("null", split[2])) {
                                    entity.mList = new ArrayList<>();
                                    for (int j = 2; j < split.length; j++) {
                                        entity.mList.add((CategoryForumItemEntity) ObjectStringUtil.String2Object(split[j]));
                                    }
                                    list.add(entity);
                                }
                            }
                        }
                    }
                }
                // The request is sent before the cached list is reported.
                loadBlockListFromServer(categoryId, mCallback);

                if (mCallback != null) {
                    // An empty list is not reported, so a cache miss leaves the server reply as
                    // the only callback.
                    if (list.size() > 0)
                        mCallback.onGeneralCallback(0, 0, list);
                }
            }
        });
        thread.start();
    }

    private void loadBlockListFromServer(final String categoryId, final BbsGeneralCallback mCallback) {
        FenrivoRequestClient.execute(new BbsApiGetCategoryForum(categoryId), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse incompleteResp) {
                // On success response.mList is passed through as is, even when null, before
                // anything is cached.
                if (incompleteResp.mStatus == 0) {
                    BbsApiGetCategoryForum.BbsApiGetCategoryForumReponse response = (BbsApiGetCategoryForum.BbsApiGetCategoryForumReponse) incompleteResp;
                    if (mCallback != null) {
                        mCallback.onGeneralCallback(0, 0, response.mList);
                    }
                    String key = blockDataTag + categoryId + blockHotTag;
                    if (response.mList != null && !response.mList.isEmpty()) {
                        // Only the first block is cached, matching the single block the cache path
                        // rebuilds.
                        saveBlockCache(blockDataVer, key, response.mList.get(0));
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.onGeneralCallback(1, 0, null);
                    }
                }
            }
        });
    }

    private void saveBlockCache(String version, String key, CategoryForumBlockEntity entity) {
        // A null entity or item list is not saved; an empty item list is saved as just version and
        // time, which the read path then treats as no data.
        if (entity == null || entity.getList() == null) {
            return;
        }
        // Content starts with version and save time in milliseconds, then each item serialized and
        // joined with commas.
        String content = version + "," + System.currentTimeMillis();
        for (int i = 0; i < entity.getList().size(); i++) {
            content += "," + ObjectStringUtil.Object2String(entity.getList().get(i));
        }
        DataCacheUtil.getInst().saveDataCache(key, content);
    }

    /**
     * Reports the first item, in list order, whose name contains key, with status 0. A failing
     * status, null data, an empty first block or no match gives status 1 with null.
     */
    public void getItemByName(String categoryId, final String key, final BbsGeneralCallback mCallback) {
        loadBlock(categoryId, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int status, int paramInt, Object object) {
                if (status == 0 && object != null) {
                    // Both the cache path and the server path hand over a list of
                    // CategoryForumBlockEntity, which is what this cast assumes.
                    List<CategoryForumBlockEntity> blockList = (List<CategoryForumBlockEntity>) object;
                    CategoryForumBlockEntity categoryForumBlockEntity = null;
                    // Needs at least one block and uses only the first, so a one-block list, as the
                    // cache path delivers, is searched too. Because loadBlock can report twice,
                    // mCallback can be called twice with different statuses.
                    if (blockList.size() >= 1 && blockList.get(0).getList() != null && blockList.get(0).getList().size() != 0) {
                        categoryForumBlockEntity = blockList.get(0);
                    }
                    if (categoryForumBlockEntity != null) {
                        for (int i = 0; i < categoryForumBlockEntity.getList().size(); i++) {
                            if (!TextUtils.isEmpty(categoryForumBlockEntity.getList().get(i).getName())
                                    && categoryForumBlockEntity.getList().get(i).getName().contains(key)) {
                                if (mCallback != null) {
                                    mCallback.onGeneralCallback(0, 0, categoryForumBlockEntity.getList().get(i));
                                }
                                return;
                            }
                        }
                    }
                }
                if (mCallback != null) {
                    mCallback.onGeneralCallback(1, 0, null);
                }
            }
        });
    }
}
