/*
 * Sends the locally stored data, DB and clear versions and the dictionary checksums to
 * /info/updateClear. The response flags say which caches or dictionaries to clear or refresh, and
 * whether to download a new DB from strDBUrl. The caller supplies every value in the constructor,
 * and getRequestParams adds them to the base parameters.
 */
package com.fenrivo.zalnevo.searchlist.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查是否需要清除缓存及更新数据: sends the stored versions and checksums; the server answers
 * which caches and dictionaries are stale, and where a new data DB is.
 */
public class InfoApiUpdateClear extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/info/updateClear";

    /**
     * Each stored value is sent under its own parameter name, and several names differ from the
     * field names, such as eqMd5 and evaluateMd5.
     */
    private final String mDataVersion;
    private final String mDbVersion;
    private final String mClearVersion;
    private final String mEqDictMd5;
    private final String mEvaluatePrepositionMd5;
    private final String mFaultDictMd5;
    private final String mYearQueryMd5;

    public InfoApiUpdateClear(String dataVersion, String dbVersion, String clearVersion, String eqDictMd5,
                              String evaluatePrepositionMd5, String faultDictMd5, String yearQueryMd5) {
        super(RELATIVE_URL);
        mDataVersion = dataVersion;
        mDbVersion = dbVersion;
        mClearVersion = clearVersion;
        mEqDictMd5 = eqDictMd5;
        mEvaluatePrepositionMd5 = evaluatePrepositionMd5;
        mFaultDictMd5 = faultDictMd5;
        mYearQueryMd5 = yearQueryMd5;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams = super.getRequestParams();
        httpParams.put("dataVersion", mDataVersion);
        httpParams.put("dbVersion", mDbVersion);
        // Only clearVersion, eqMd5 and evaluateMd5 turn null into an empty string. dataVersion,
        // dbVersion, faultMd5 and yearQueryMd5 are passed on exactly as given.
        httpParams.put("clearVersion", mClearVersion == null ? "" : mClearVersion);
        httpParams.put("eqMd5", mEqDictMd5 == null ? "" : mEqDictMd5);
        httpParams.put("evaluateMd5", mEvaluatePrepositionMd5 == null ? "" : mEvaluatePrepositionMd5);
        httpParams.put("faultMd5", mFaultDictMd5);
        httpParams.put("yearQueryMd5", mYearQueryMd5);
        return httpParams;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new InfoApiUpdateClearResponse(jsonObject);
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    public class InfoApiUpdateClearResponse extends FenrivoBasicResponse {
        /**
         * All flags default to false and strDBUrl to null; they stay that way when the response
         * has no result.
         */
        public boolean isClear;
        public boolean isEqUpdate;
        public boolean isEvauatePriceUpdate;
        public boolean isFaultDictUpdate;
        public boolean isYearQueryUpadate;
        public boolean isUpdateDB;
        public String strDBUrl;

        public InfoApiUpdateClearResponse(JSONObject jsonObject) throws JSONException {
            super(jsonObject);
            JSONObject result = jsonObject.optJSONObject("result");
            if (result == null) {
                // The early return leaves every flag false and strDBUrl null, which callers read
                // as nothing to clear or update.
                return;
            }
            isClear = result.optBoolean("isClear");
            isEqUpdate = result.optBoolean("isEqUpdate");
            // Reads the key isEvaluatePriceUpdate into the field isEvauatePriceUpdate; renaming
            // either side breaks that link.
            isEvauatePriceUpdate = result.optBoolean("isEvaluatePriceUpdate");
            isFaultDictUpdate = result.optBoolean("isFaultDictUpdate");
            isYearQueryUpadate = result.optBoolean("isYearQueryUpdate");
            isUpdateDB = result.optBoolean("isUpdateDB");
            // Empty string when the dbUrl key is missing; null only when result itself is missing.
            strDBUrl = result.optString("dbUrl");
        }
    }
}
