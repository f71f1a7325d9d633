/*
 * Fetches the detail of one piece of equipment by id and turns the response into a
 * LeagueEquipmentEntity with its image list. The id given at construction is put into the URL
 * template in getUrl, and the session id is held and exposed as in the other league requests. The
 * response constructor reads the result object key by key, so a missing required key stops parsing
 * with JSONException.
 */
package com.fenrivo.zalnevo.league.api;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.league.entity.LeagueEquipmentEntity;
import com.fenrivo.zalnevo.league.entity.LeagueSimpleImageEntity;
import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联盟商版或经销商版设备详情
 */
public class LeagueInfoApiEquipmentInfo extends ZalneVoServerByVoApi {

    private String mSessionId;
    private int mEqid;
    /**
     * Placeholder text inside RELATIVE_URL that getUrl swaps for the equipment id.
     */
    private static final String REQUEST_PARMAS_EQID = "@eqId";
    private static final String RELATIVE_URL = "/unionerAndDealer/eq/@eqId";

    public LeagueInfoApiEquipmentInfo(String sessionId,int eqId) {
        super(RELATIVE_URL);
        mEqid = eqId;
        this.mSessionId = sessionId;
    }

    @Override
    public String getSessionId() {
        return mSessionId;
    }

    @Override
    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    @Override
    public String getUrl() {
        // Builds on the base URL and replaces every occurrence of the placeholder: with id 42, a
        // path ending in /eq/@eqId ends in /eq/42.
        String url = super.getUrl();
        return url.replace(REQUEST_PARMAS_EQID,mEqid+"");
    }


    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject jsonObject) throws JSONException {
        return new LeagueApiEquipmentInfoResponse(jsonObject);
    }

    public class LeagueApiEquipmentInfoResponse extends FenrivoBasicResponse {
        public LeagueEquipmentEntity mLgEpEntity;

        public LeagueApiEquipmentInfoResponse(JSONObject jo) throws JSONException {
            super(jo);
            // Every scalar below is read with getInt, getString or getBoolean, so each is
            // required; getInt also accepts a numeric string such as "3".
            JSONObject jsonObject = jo.getJSONObject("result");
            mLgEpEntity = new LeagueEquipmentEntity();
            mLgEpEntity.setId(jsonObject.getInt("eqId"));
            mLgEpEntity.setContactername(jsonObject.getString("contacterName"));
            mLgEpEntity.setContacterMobile(jsonObject.getString("contacterMobile"));
            mLgEpEntity.setSn(jsonObject.getString("sn"));
            mLgEpEntity.setCategoryId(jsonObject.getString("categoryId"));
            mLgEpEntity.setCategoryName(jsonObject.getString("categoryName"));
            mLgEpEntity.setBrandId(jsonObject.getString("brandId"));
            mLgEpEntity.setBrandName(jsonObject.getString("brandName"));
            mLgEpEntity.setModelId(jsonObject.getString("modelId"));
            // The response key is serialId, stored through setSeriesId.
            mLgEpEntity.setSeriesId(jsonObject.getString("serialId"));
            mLgEpEntity.setSecondCategoryId(jsonObject.getString("secondCategoryId"));
            mLgEpEntity.setModelName(jsonObject.getString("modelName"));
            mLgEpEntity.setProvinceId(jsonObject.getString("provinceId"));
            mLgEpEntity.setProvincename(jsonObject.getString("provinceName"));
            mLgEpEntity.setCityId(jsonObject.getString("cityId"));
            mLgEpEntity.setCityName(jsonObject.getString("cityName"));
            mLgEpEntity.setCountyId(jsonObject.getString("countyId"));
            mLgEpEntity.setCountyName(jsonObject.getString("countyName"));
            mLgEpEntity.setOutDate(jsonObject.getInt("outDate"));
            mLgEpEntity.setConditionStatus(jsonObject.getInt("conditionStatus"));
            mLgEpEntity.setInvoice(jsonObject.getInt("invoice"));
            mLgEpEntity.setCert(jsonObject.getInt("cert"));
            mLgEpEntity.setPriceStr(jsonObject.getString("price"));
            mLgEpEntity.setHours(jsonObject.getInt("hours"));
            // The response key hammerStatus is stored through setHarmmerStatus.
            mLgEpEntity.setHarmmerStatus(jsonObject.getInt("hammerStatus"));
            mLgEpEntity.setBodyPaintStatus(jsonObject.getInt("bodyPaintStatus"));
            mLgEpEntity.setClaimsStatus(jsonObject.getInt("claimsStatus"));
            mLgEpEntity.setFirstHandStatus(jsonObject.getInt("firstHandStatus"));
            mLgEpEntity.setRepairHistoryStatusStr(jsonObject.getString("repairHistoryStatusStr"));
            mLgEpEntity.setAccidentStatusStr(jsonObject.getString("accidentStatusStr"));
            mLgEpEntity.setStructurePartStatusStr(jsonObject.getString("structurePartStatusStr"));
            mLgEpEntity.setOrigin(jsonObject.getInt("origin"));
            mLgEpEntity.setRemark(jsonObject.getString("remark"));
            mLgEpEntity.setPromiseStatusStr(jsonObject.getString("promiseStatusStr"));
            mLgEpEntity.setLockEqImage(jsonObject.getBoolean("lockEqImage"));

            // imgsStr must be an array of objects; each element's id, position and path become one
            // LeagueSimpleImageEntity, kept in array order, and an empty array yields an empty
            // list.
            JSONArray jsonArray = jsonObject.getJSONArray("imgsStr");
            List<LeagueSimpleImageEntity> list = new ArrayList<LeagueSimpleImageEntity>();
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                LeagueSimpleImageEntity image = new LeagueSimpleImageEntity();
                image.setId(jsonObj.getString("id"));
                image.setPosition(jsonObj.getInt("position"));
                image.setPath(jsonObj.getString("path"));
                list.add(image);
            }

            // The list is attached only after every image parsed, so a bad element leaves no image
            // list set on the entity.
            mLgEpEntity.setImgsList(list);

        }
    }
}
