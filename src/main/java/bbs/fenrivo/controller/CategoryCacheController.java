/*
 * Holds the currently selected category and loads the category tree from one cache entry under
 * "category_list" when it is valid, otherwise from the server. The cached string is version, save
 * time, then one serialized CategoryItemEntity each. A version mismatch or an age over seven days
 * deletes it and falls through to the server. A valid cache ends the load, so each load calls back
 * once: status 0 with the list, or -1 when the server request fails. getItemByName searches the
 * children of each top-level category for an exact name and reports the parent's id with the
 * match.
 */
package bbs.fenrivo.controller;

import android.text.TextUtils;

import bbs.fenrivo.api.BbsApiGetCategoryList;
import bbs.fenrivo.entity.CategoryItemEntity;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.utils.BbsGeneralCallback;

import java.util.ArrayList;
import java.util.List;

public class CategoryCacheController {

    private static CategoryCacheController inst = new CategoryCacheController();

    private static final String categoryDataVer = "0.1";
    private static final String categoryDataTag = "category_list";
    private static final int categoryExpireDay = 7;


    public static CategoryCacheController getInst() {
        return inst;
    }

    private CategoryCacheController() {
    }

    /**
     * Shared selection set through setCategoryItem; getCurCategory creates an empty entity on
     * first need, so it never returns null.
     */
    private CategoryItemEntity curItemEntity;

    public void setCategoryItem(CategoryItemEntity curItemEntity) {
        this.curItemEntity = curItemEntity;
    }

    public CategoryItemEntity getCurCategory() {
        if (curItemEntity == null) {
            curItemEntity = new CategoryItemEntity();
        }
        return curItemEntity;
    }

    /**
     * The cache-hit callback runs on this new thread; a server reply calls back from the request
     * client's callback.
     */
    public void loadCategory(final BbsGeneralCallback mCallback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //先取缓存
                String key = categoryDataTag;
                String blockListStr = DataCacheUtil.getInst().getCachedData(key);
                if (!TextUtils.isEmpty(blockListStr)) {
                    String[] split = blockListStr.split(",");
                    if (!TextUtils.equals(split[0], categoryDataVer)) {
                        DataCacheUtil.getInst().removeCache(key);
                    } else {
                        //判断是否大于7天
                        if (System.currentTimeMillis() - Long.parseLong(split[1]) > (1000l * 60 * 60 * 24 * categoryExpireDay)) {
                            DataCacheUtil.getInst().removeCache(key);
                        } else {
                            List<CategoryItemEntity> list = new ArrayList();
                            for (int j = 2; j < split.length; j++) {
                                list.add((CategoryItemEntity) ObjectStringUtil.String2Object(split[j]));
                            }
                            if (mCallback != null) {
                                mCallback.onGeneralCallback(0, 0, list);
                            }
                            return;
                        }
                    }
                }

                // Reached when the entry is empty, has another version or has expired.
                loadCategoryListFromServer(mCallback);
            }
        });
        thread.start();
    }

    private void loadCategoryListFromServer(final BbsGeneralCallback mCallback) {
        FenrivoRequestClient.execute(new BbsApiGetCategoryList(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse incompleteResp) {
                if (incompleteResp.mStatus == 0) {
                    BbsApiGetCategoryList.BbsApiGetCategoryListResp resp = (BbsApiGetCategoryList.BbsApiGetCategoryListResp) incompleteResp;
                    List<CategoryItemEntity> list = new ArrayList<>();
                    // The reply is copied into a new list, and that same list is both reported and
                    // cached.
                    list.addAll(resp.mList);
                    if (mCallback != null) {
                        mCallback.onGeneralCallback(0, 0, list);
                    }
                    String key = categoryDataTag;
                    // Saved after the callback returns, so any change the callback makes to the
                    // items is what gets cached; an empty list is not saved.
                    saveCategoryCache(categoryDataVer, key, list);
                } else {
                    if (mCallback != null) {
                        mCallback.onGeneralCallback(-1, 0, null);
                    }
                }
            }
        });
    }

    private void saveCategoryCache(String version, String key, List<CategoryItemEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        String content = version + "," + System.currentTimeMillis();
        for (CategoryItemEntity entity : list) {
            content += "," + ObjectStringUtil.Object2String(entity);
        }
        DataCacheUtil.getInst().saveDataCache(key, content);
    }

    /**
     * Reports status 0 with the matching child and its parent's id parsed as an int, or status 1
     * with null when nothing matches.
     */
    public void getItemByName(final String key, final BbsGeneralCallback mCallback) {
        loadCategory(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int status, int paramInt, Object object) {
                // A non-list object, such as the null sent on failure, leaves the list empty, so a
                // failure is reported like a missed match, with status 1.
                List<CategoryItemEntity> list = new ArrayList();
                if (object instanceof List) {
                    list.addAll((List) object);
                }
                // The header is the first child of the first category when there is one; otherwise
                // it is a new entity that no one else sees.
                CategoryItemEntity headerItemEntity;
                if (list.isEmpty() || list.get(0) == null) {
                    headerItemEntity = new CategoryItemEntity();
                    headerItemEntity.name = "全部挖掘机";
                } else if (list.get(0).getChildren() != null && !list.get(0).getChildren().isEmpty()) {
                    headerItemEntity = list.get(0).getChildren().get(0);
                } else {
                    headerItemEntity = new CategoryItemEntity();
                }
                // When the header is a real child with the longer label, its name is shortened in
                // place before the search, so a key equal to the old name no longer finds it. On a
                // server load the shortened name is also what gets cached.
                if (TextUtils.equals(headerItemEntity.getName(), "全部挖掘机")) {
                    headerItemEntity.name = "挖掘机";
                }
                for (int i = 0; i < list.size(); i++) {
                    // The null check sits in the loop condition, so categories without children
                    // are skipped.
                    for (int j = 0; list.get(i).getChildren() != null && j < list.get(i).getChildren().size(); j++) {
                        if (TextUtils.equals(key, list.get(i).getChildren().get(j).getName())) {
                            if (mCallback != null) {
                                // The parent id must be numeric, since a non-numeric id makes
                                // parseInt throw here.
                                mCallback.onGeneralCallback(0
                                        , Integer.parseInt(list.get(i).id), list.get(i).getChildren().get(j));
                            }
                            return;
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
