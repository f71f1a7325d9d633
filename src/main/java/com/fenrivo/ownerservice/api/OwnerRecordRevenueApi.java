/*
 * Builds the request that saves or removes one income record, then turns the reply's "data" object
 * into an account entity. The constructor used decides the mode: the id-only one leaves isRemoveIt
 * true, so getRequestParams sends just id and removeIt=true. The two entity constructors clear the
 * flag and copy the record's fields, which are sent with removeIt=false. The two entity
 * constructors differ only in their extra identifiers: one takes supplyId from the caller, the
 * other copies ordinarySupplyId, ordinaryIncomeId and notPayment from the entity. Fields are
 * written only in constructors and read when the parameters are built.
 */
package com.fenrivo.ownerservice.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceAccountEntity;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerRecordRevenueApi extends BaseNewApiServer {
    /**
     * Relative endpoint path handed to the base class by every constructor of this class.
     */
    private static final String DEFAULT_URL = "/appAccntPage/saveIncome";

    /**
     * Starts true so that only the id-only constructor stays in delete mode; both entity
     * constructors set it to false.
     */
    private boolean isRemoveIt = true;
    private String mId;
    private String equipmentId;
    private String mAmount;
    private String mHours;
    private String mTicketImagePath;
    private String mRemarks;
    private String mWorkContent;
    private String mWorkTime;
    private String mWorkPrice;
    private String mSupplyName;
    private String mSupplyMobile;
    private String mWorkType;
    private String mWorkPlace;


    /**
     * The three accurate* values are sent only when non-empty; an unset value drops its key rather
     * than sending a blank.
     */
    private String mAccurateAm;
    private String mAccuratePm;
    private String mAccurateAt;
    private String supplyId;

    /**
     * These three stay null unless the single-argument entity constructor is used, so with the
     * two-argument constructor their keys are never sent.
     */
    private String ordinarySupplyId;
    private String ordinaryIncomeId;
    private String notpayment;

    /**
     * Delete mode: only the id is stored and every other field stays null.
     */
    public OwnerRecordRevenueApi(String Id) {
        super(DEFAULT_URL);
        this.mId = Id;
    }

    /**
     * Save mode with a caller-supplied supplyId; ordinarySupplyId, ordinaryIncomeId and notpayment
     * are not copied, so they are left out of the request.
     */
    public OwnerRecordRevenueApi(OwnerServiceAccountEntity entity, String supplyId) {
        super(DEFAULT_URL);
        this.mId = entity.getId();
        equipmentId = entity.getEquipmentId();
        mAmount = entity.getAmount();
        mHours = entity.getHours();
        mTicketImagePath = entity.getTicketImagePath();
        mRemarks = entity.getRemarks();
        mWorkContent = entity.getWorkContent();
        mWorkTime = entity.getWorkTime();
        mWorkPrice = entity.getWorkPrice();
        mSupplyName = entity.getSupplyName();
        mSupplyMobile = entity.getSupplyMobile();
        mWorkType = entity.getWorkType();
        mWorkPlace = entity.getWorkPlace();
        mAccurateAm = entity.getAccurateAm();
        mAccuratePm = entity.getAccuratePm();
        mAccurateAt = entity.getAccurateAt();
        isRemoveIt = false;
        
        this.supplyId = supplyId;
    }

    /**
     * Save mode taking the supplier and income links and notPayment from the entity; supplyId
     * stays null and is not sent.
     */
    public OwnerRecordRevenueApi(OwnerServiceAccountEntity entity) {
        super(DEFAULT_URL);
        this.mId = entity.getId();
        equipmentId = entity.getEquipmentId();
        mAmount = entity.getAmount();
        mHours = entity.getHours();
        mTicketImagePath = entity.getTicketImagePath();
        mRemarks = entity.getRemarks();
        mWorkContent = entity.getWorkContent();
        mWorkTime = entity.getWorkTime();
        mWorkPrice = entity.getWorkPrice();
        mSupplyName = entity.getSupplyName();
        mSupplyMobile = entity.getSupplyMobile();
        mWorkType = entity.getWorkType();
        mWorkPlace = entity.getWorkPlace();
        mAccurateAm = entity.getAccurateAm();
        mAccuratePm = entity.getAccuratePm();
        mAccurateAt = entity.getAccurateAt();

        ordinarySupplyId = entity.getOrdinarySupplyId();
        ordinaryIncomeId = entity.getOrdinaryIncomeId();
        mAccurateAt = entity.getAccurateAt();

        notpayment=entity.getNotPayment();
        
        isRemoveIt = false;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // Both conditions must hold: an id-only instance whose id is null or empty falls through
        // to the save branch and is sent with removeIt=false and blank fields.
        if (isRemoveIt && !TextUtils.isEmpty(mId)) {
            params.put("id", mId);
            params.put("removeIt", "true");
        } else {
            // The save branch always sends removeIt=false, so in this branch the record is never
            // deleted.
            params.put("removeIt", "false");
            if (!TextUtils.isEmpty(equipmentId))
                params.put("equipmentId", equipmentId);
            // amount, hours, ticketImagePath, remarks, workContent, workPrice, supplyName,
            // supplyMobile, workType and workPlace always send their key, using "" when unset. For
            // example, a null amount is sent as amount="".
            if (!TextUtils.isEmpty(mAmount)) {
                params.put("amount", mAmount);
            } else {
                params.put("amount", "");
            }

            if (!TextUtils.isEmpty(mHours)) {
                params.put("hours", mHours);
            } else {
                params.put("hours", "");
            }

            if (!TextUtils.isEmpty(mTicketImagePath)) {
                params.put("ticketImagePath", mTicketImagePath);
            } else {
                params.put("ticketImagePath", "");
            }

            if (!TextUtils.isEmpty(mRemarks)) {
                params.put("remarks", mRemarks);
            } else {
                params.put("remarks", "");
            }

            if (!TextUtils.isEmpty(mWorkContent)) {
                params.put("workContent", mWorkContent);
            } else {
                params.put("workContent", "");
            }

            // Unlike its neighbours, workTime has no blank fallback, so an empty value leaves the
            // key out.
            if (!TextUtils.isEmpty(mWorkTime)) {
                params.put("workTime", mWorkTime);
            }
            if (!TextUtils.isEmpty(mWorkPrice)) {
                params.put("workPrice", mWorkPrice);
            } else {
                params.put("workPrice", "");
            }
            if (!TextUtils.isEmpty(mSupplyName)) {
                params.put("supplyName", mSupplyName);
            } else {
                params.put("supplyName", "");
            }

            if (!TextUtils.isEmpty(mSupplyMobile)) {
                params.put("supplyMobile", mSupplyMobile);
            } else {
                params.put("supplyMobile", "");
            }

            if (!TextUtils.isEmpty(mWorkType)) {
                params.put("workType", mWorkType);
            } else {
                params.put("workType", "");
            }
            if (!TextUtils.isEmpty(mWorkPlace)) {
                params.put("workPlace", mWorkPlace);
            } else {
                params.put("workPlace", "");
            }

            if (!TextUtils.isEmpty(mAccurateAm)) {
                params.put("accurateAm", mAccurateAm);
            }
            if (!TextUtils.isEmpty(mAccuratePm)) {
                params.put("accuratePm", mAccuratePm);
            }
            if (!TextUtils.isEmpty(mAccurateAt)) {
                params.put("accurateAt", mAccurateAt);
            }

            // The id is added only when non-empty, so an entity without an id sends no id key at
            // all.
            if (!TextUtils.isEmpty(mId)) {
                params.put("id", mId);
            }

            // The remaining identifiers and notPayment are optional keys, each sent only when
            // non-empty.
            if (!TextUtils.isEmpty(supplyId)) {
                params.put("supplyId", supplyId);
            }
            if (!TextUtils.isEmpty(ordinarySupplyId)) {
                params.put("ordinarySupplyId", ordinarySupplyId);
            }
            if (!TextUtils.isEmpty(ordinaryIncomeId)) {
                params.put("ordinaryIncomeId", ordinaryIncomeId);
            }

            if (!TextUtils.isEmpty(notpayment)) {
                params.put("notPayment", notpayment);
            }

        }


        return params;
    }

    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new OwnerRecordRevenueApiReponse(json);
    }

    /**
     * Inner (non-static) class, so it is created through this API instance.
     */
    public class OwnerRecordRevenueApiReponse extends FenrivoBasicResponse {
        public OwnerServiceAccountEntity entity;

        public OwnerRecordRevenueApiReponse(JSONObject result) throws JSONException {
            super(result);
            // optJSONObject returns null when "data" is missing or is not an object; entity then
            // stays null, and readers must check it.
            JSONObject dataobj = result.optJSONObject("data");
            if (null != dataobj) {
                Gson gson = new Gson();
                entity = gson.fromJson(dataobj.toString(), OwnerServiceAccountEntity.class);
            }
        }
    }
}
