/*
 * Two-level string cache: an in-memory map in front of files written through BbsFileUtil, one file
 * per key. getInst creates the map and file helper on first call, so the instance methods work
 * only when reached through it. A read that misses the map loads the file and keeps a non-empty
 * result. Saves and removals update both levels.
 */
package bbs.fenrivo.controller;

import android.text.TextUtils;

import java.util.HashMap;

public class DataCacheUtil {

    private static DataCacheUtil inst = new DataCacheUtil();
    private HashMap<String, String> cacheDataMap;
    private BbsFileUtil fileUtil;

    public static DataCacheUtil getInst() {
        if (inst.cacheDataMap == null) {
            inst.cacheDataMap = new HashMap<>();
        }
        if (inst.fileUtil == null) {
            inst.fileUtil = new BbsFileUtil();
        }
        return inst;
    }

    private DataCacheUtil() {
    }

    public String getCachedData(String dataKey) {
        if (cacheDataMap.containsKey(dataKey)) {
            return cacheDataMap.get(dataKey);
        } else {
            String dataText = fileUtil.readFile(dataKey);
            // Empty results are not kept, so a key with no file is read from disk again on every
            // call.
            if (!TextUtils.isEmpty(dataText)) {
                cacheDataMap.put(dataKey, dataText);
            }
            return dataText;
        }
    }

    public void saveDataCache(String dataKey, String dataValue) {
        cacheDataMap.put(dataKey, dataValue);
        fileUtil.saveFile(dataKey, dataValue);
    }

    public void removeCache(String dataKey) {
        cacheDataMap.remove(dataKey);
        fileUtil.deleteFile(dataKey);
    }
}
