package com.fenrivo.quavelia.api;

import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.cehomesdk.network.BaseRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛服务器（BbsConstants.SERVER_URL）上的旧接口请求；list 把 data 数组逐项读成表。
 */
public abstract class BbsRecord extends BaseRecord {

    /** 读 data 数组的一项。 */
    protected interface Row<T> {
        T read(JSONObject item) throws JSONException;
    }

    public BbsRecord(String relativeUrl) {
        super(relativeUrl);
    }

    @Override
    protected String getServerUrl() {
        return BbsConstants.SERVER_URL;
    }

    /** data 数组（没有时为空表）逐项由 row 读出。 */
    protected static <T> ApiResponse<List<T>> list(JSONObject json, Row<T> row) throws JSONException {
        JSONArray data = json.optJSONArray("data");
        List<T> list = new ArrayList<>();
        for (int i = 0; data != null && i < data.length(); i++) {
            list.add(row.read(data.getJSONObject(i)));
        }
        return new ApiResponse<List<T>>(json, list);
    }
}
