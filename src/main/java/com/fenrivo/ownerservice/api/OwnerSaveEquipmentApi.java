/*
 * Builds the request that saves or deletes one piece of equipment, and maps the reply's "data"
 * object to an equipment entity. The id-only constructor keeps removeIt true, so only the id and
 * removeIt=true are sent. The entity constructor clears it, so the full description is sent with
 * removeIt=false. An id is sent in both modes when one is present.
 */
package com.fenrivo.ownerservice.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceEquipmentEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拥有者-个人账本-保存或删除设备
 */
public class OwnerSaveEquipmentApi extends BaseNewApiServer {

    private static final String DEFAULT_URL = "/appAccntPage/saveEquipment";
    /**
     * True after both the initializer and the id-only constructor; only the entity constructor
     * sets it to false.
     */
    private boolean removeIt = true;
    private String id;//当删除接口时 Id不能为空
    //新增设备时可为空
    private String uid;
    private String eqCategoryId;
    private String eqCategoryName;
    private String eqBrandId;
    private String eqBrandName;
    private String eqModelId;
    private String eqModelName;
    private String buyTime;
    private String eqPrice;
    private String buyHours;
    private String nickName;

    /**
     * Delete mode; the equipment fields stay null.
     */
    public OwnerSaveEquipmentApi(String id) {
        super(DEFAULT_URL);
        this.removeIt = true;
        this.id = id;
    }

    /**
     * Save mode; the id is copied as well, so an entity that already has one sends it alongside
     * the description.
     */
    public OwnerSaveEquipmentApi(OwnerServiceEquipmentEntity entity) {
        super(DEFAULT_URL);
        this.uid = entity.getUid();
        this.eqCategoryId = entity.getEqCategoryId();
        this.eqCategoryName = entity.getEqCategoryName();
        this.eqBrandId = entity.getEqBrandId();
        this.eqBrandName = entity.getEqBrandName();
        this.eqModelId = entity.getEqModelId();
        this.eqModelName = entity.getEqModelName();
        this.buyTime = entity.getBuyTime();
        this.eqPrice = entity.getEqPrice();
        this.buyHours = entity.getBuyHours();
        this.nickName = entity.getNickName();
        this.id = entity.getId();
        this.removeIt = false;
    }


    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // If the id is null or empty, even a delete-mode instance takes the save branch and sends
        // removeIt=false.
        if (removeIt && !TextUtils.isEmpty(id)) {//当删除的时候
            params.put("removeIt", "true");
            params.put("id", id);
        } else {
            params.put("removeIt", "false");
            // These values are put as they are, with no emptiness check or blank fallback, so
            // whatever the entity held is passed straight to HttpParams.
            params.put("eqCategoryId", eqCategoryId);
            params.put("eqCategoryName", eqCategoryName);
            params.put("eqBrandId", eqBrandId);
            params.put("eqBrandName", eqBrandName);
            params.put("eqModelId", eqModelId);
            params.put("eqModelName", eqModelName);
            params.put("buyTime", buyTime);
            params.put("eqPrice", eqPrice);
            params.put("buyHours", buyHours);
            params.put("nickName", nickName);
            // The id is the only optional key in the save branch.
            if (!TextUtils.isEmpty(id)) {
                params.put("id", id);
            }
        }
        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new OwnerEquipmentListResponse(json);
    }

    /**
     * Despite its name, it parses a single equipment object from "data", not a list.
     */
    public class OwnerEquipmentListResponse extends FenrivoBasicResponse {
        public OwnerServiceEquipmentEntity entity;

        public OwnerEquipmentListResponse(JSONObject result) throws JSONException {
            super(result);
            // optJSONObject returns null for a missing or non-object "data", which leaves entity
            // null.
            JSONObject dataobj = result.optJSONObject("data");
            if (null != dataobj) {
                Gson gson = new Gson();
                entity = gson.fromJson(dataobj.toString(), OwnerServiceEquipmentEntity.class);
            }
        }
    }
}
