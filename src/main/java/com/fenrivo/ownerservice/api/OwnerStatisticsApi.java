/*
 * Fetches the owner's ledger statistics for a set of filters and maps the reply's "data" object to
 * a statistics entity. Each filter is sent only when it is non-empty. The no-argument constructor
 * leaves the defaults in place, so only incomeType=0 and expenditureType=0 are sent.
 */
package com.fenrivo.ownerservice.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceStatisticsEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拥有者-个人账本-统计
 */
public class OwnerStatisticsApi extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appAccntPage/getMyStatisticsNew";
    private String startTime="";//开始时间：格式 yyyy-MM-dd
    private String endTime="";//	结束时间：格式 yyyy-MM-dd
    private String incomeType="0";//	收入类型。多选参数，用”,”连接。0-全部；1001：点工；1002：项目；1003：点时；9999：其他
    private String equipmentId="";//设备Id
    private String expenditureType="0";//多选参数，用”,”连接。0-全部；2001：保养维护；2002：配件费用；2003：燃油费用；2004：人工费用；2005：其他费用
    private String supplier="";//供应方，模糊查询：提供工具的供应方名称 ;要回传给列表显示

    /**
     * With these defaults, getRequestParams sends just incomeType="0" and expenditureType="0",
     * because the other fields are empty.
     */
    public OwnerStatisticsApi() {
        super(DEFAULT_URL);
    }

    /**
     * The arguments replace every default, including with null. A null or empty incomeType
     * therefore drops the key instead of sending "0".
     */
    public OwnerStatisticsApi(String startTime, String endTime, String incomeType, String expenditureType, String equipmentId, String supplier) {
        super(DEFAULT_URL);
        this.startTime = startTime;
        this.endTime = endTime;
        this.incomeType = incomeType;
        this.expenditureType = expenditureType;
        this.equipmentId = equipmentId;
        this.supplier = supplier;
    }


    @Override
    protected int getHttpRequestType() {
        // Returns 1, while the save classes here that override this return 2; the meaning is fixed
        // by BaseNewApiServer.
        return 1;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();

        // Each filter key is added only when its value is non-empty, so unset filters are left out
        // of the query.
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(equipmentId)) {
            params.put("equipmentId", equipmentId);
        }
        if (!TextUtils.isEmpty(expenditureType)) {
            params.put("expenditureType", expenditureType);
        }
        if (!TextUtils.isEmpty(incomeType)) {
            params.put("incomeType", incomeType);
        }
        if (!TextUtils.isEmpty(supplier)) {
            params.put("supplier", supplier);
        }
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new OwnerStatisticsResponse(json);
    }

    public class OwnerStatisticsResponse extends FenrivoBasicResponse {

        public OwnerServiceStatisticsEntity entity;
        public OwnerStatisticsResponse(JSONObject result) throws JSONException {
            super(result);
            // getJSONObject throws JSONException when "data" is missing or is not an object, so
            // building this response fails. The save responses, which use optJSONObject, leave
            // their entity null instead.
            JSONObject dataobj = result.getJSONObject("data");
            Gson gson = new Gson();
            entity = gson.fromJson(dataobj.toString(), OwnerServiceStatisticsEntity.class);
        }
    }
}
