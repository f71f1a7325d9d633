/*
 * Loads the hot and regular brand lists of a category, each cached under its own key in
 * DataCacheUtil, and asks the server only when neither list came from the cache. Each list comes
 * in its own callback, whose second argument is 0 for hot and 1 for regular. An entry reads as
 * version, save time, then serialized brands, and is deleted when its version differs or it is
 * older than seven days. A server success reports both lists and then rewrites both entries, and a
 * server failure reports nothing.
 */
package bbs.fenrivo.controller;

import android.text.TextUtils;

import bbs.fenrivo.api.BbsApiGetBrandList;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.zalnevo.db.entity.Brand;

import java.util.ArrayList;
import java.util.List;

public class BrandCacheController {

    private static BrandCacheController inst = new BrandCacheController();

    /**
     * With the data tag these give keys such as "brand_list_12_hot" and "brand_list_12_nor" for
     * category 12.
     */
    private static final String brandHotTag = "_hot";
    private static final String brandNorTag = "_nor";
    private static final String brandDataVer = "0.1";
    private static final String brandDataTag = "brand_list_";
    /**
     * Maximum cache age in days before an entry is deleted instead of used.
     */
    private static final int brandExpireDay = 7;

    public static BrandCacheController getInst() {
        return inst;
    }

    private BrandCacheController() {
    }

    /**
     * categoryId is not checked; a null id is concatenated into the key as the text "null".
     */
    public void loadBrand(final String categoryId, final BbsGeneralCallback mCallback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean bHot = false;
                boolean bNor = false;
                //先取缓存
                for (int i = 0; i < 2; i++) {
                    String key = brandDataTag + categoryId + (i == 0 ? brandHotTag : brandNorTag);
                    String blockListStr = DataCacheUtil.getInst().getCachedData(key);
                    if (!TextUtils.isEmpty(blockListStr)) {
                        String[] split = blockListStr.split(",");
                        if (!TextUtils.equals(split[0], brandDataVer)) {
                            DataCacheUtil.getInst().removeCache(key);
                        } else {
                            //判断是否大于7天
                            if (System.currentTimeMillis() - Long.parseLong(split[1]) > (1000l * 60 * 60 * 24 * brandExpireDay)) {
                                DataCacheUtil.getInst().removeCache(key);
                                continue;
                            }
                            List<Brand> list = new ArrayList();
                            for (int j = 2; j < split.length; j++) {
                                list.add((Brand) ObjectStringUtil.String2Object(split[j]));
                            }
                            if (mCallback != null) {
                                // The loop index is passed as the second argument so the caller
                                // can tell hot (0) from regular (1); an entry with only version
                                // and time yields an empty list.
                                mCallback.onGeneralCallback(0, i, list);
                            }
                            if (i == 0) {
                                bHot = true;
                            } else {
                                bNor = true;
                            }
                        }
                    }
                }

                // If only one of the two lists was cached, the server is not asked, so the other
                // list is not reported in this load.
                if (!bHot && !bNor) {
                    loadBrandListFromServer(categoryId, mCallback);
                }
            }
        });
        thread.start();
    }

    private void loadBrandListFromServer(final String categoryId, final BbsGeneralCallback mCallback) {
        FenrivoRequestClient.execute(new BbsApiGetBrandList(categoryId, "0"), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse incompleteResp) {
                if (incompleteResp.mStatus == 0) {
                    BbsApiGetBrandList.BbsApiGetBrandListReponse response = (BbsApiGetBrandList.BbsApiGetBrandListReponse) incompleteResp;
                    // Both lists are reported before caching, hot first.
                    dataBack(mCallback, response.mHotList, response.mList);
                    String key = brandDataTag + categoryId + brandHotTag;
                    // saveBrandCache skips null or empty lists, so an empty reply leaves the
                    // previous entry, if any, in place.
                    saveBrandCache(brandDataVer, key, response.mHotList);
                    String key2 = brandDataTag + categoryId + brandNorTag;
                    saveBrandCache(brandDataVer, key2, response.mList);
                }
            }
        });
    }

    private void dataBack(BbsGeneralCallback mCallback, List<Brand> hotBrandList, List<Brand> brandList) {
        if (mCallback == null) {
            return;
        }
        // Null lists are passed on unchanged.
        mCallback.onGeneralCallback(0, 0, hotBrandList);
        mCallback.onGeneralCallback(0, 1, brandList);
    }

    private void saveBrandCache(String version, String key, List<Brand> brandList) {
        if (brandList == null || brandList.size() == 0) {
            return;
        }
        String content = version + "," + System.currentTimeMillis();
        for (Brand entity : brandList) {
            content += "," + ObjectStringUtil.Object2String(entity);
        }
        DataCacheUtil.getInst().saveDataCache(key, content);
    }
}
