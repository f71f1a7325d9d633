/*
 * Sends a save-or-delete request for a saved common income template. Every value is copied from
 * the entity when the object is built, and the removeIt choice comes from the caller. The reply is
 * parsed only as far as the base response goes.
 */
package com.fenrivo.ownerservice.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.OwnerCommonIncomeListEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存或删除常用收入接口
 */
public class OwnerSaveCommonIncomeApi extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appAccntPage/saveCommonIncome";

    private String id;
    /**
     * Boxed, so it can be null; getRequestParams turns null into the text "null".
     */
    private Boolean removeIt;
    private String incomeName;//项目名称
    private String amount;
    private String hours;
    private String workPrice;
    /**
     * The "" initializer is always overwritten by the constructor, which assigns the entity's work
     * type, even if that is null.
     */
    private String workType = "";
    private String workContent;
    private String remarks;
    private String notPayment;


    /**
     * Reads the entity's getters at once, so a null entity throws NullPointerException here rather
     * than at send time.
     */
    public OwnerSaveCommonIncomeApi(Boolean removeIt, OwnerCommonIncomeListEntity mOwnerCommonIncomeListEntity) {
        super(DEFAULT_URL);
        this.id = mOwnerCommonIncomeListEntity.getId();
        this.removeIt = removeIt;
        this.incomeName = mOwnerCommonIncomeListEntity.getIncomeName();
        this.amount = mOwnerCommonIncomeListEntity.getAmount();
        this.hours = mOwnerCommonIncomeListEntity.getHours();
        this.workPrice = mOwnerCommonIncomeListEntity.getWorkPrice();
        this.workType = mOwnerCommonIncomeListEntity.getWorkType();
        this.workContent = mOwnerCommonIncomeListEntity.getWorkContent();
        this.remarks = mOwnerCommonIncomeListEntity.getRemarks();
        this.notPayment= mOwnerCommonIncomeListEntity.getNotpayment();
    }


    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        // removeIt + "" is never empty ("true", "false" or "null"), so this check always passes
        // and the removeIt key is always sent.
        if (!TextUtils.isEmpty(removeIt + "")) {
            params.put("removeIt", removeIt + "");
        }
        if (!TextUtils.isEmpty(incomeName)) {
            // The template name goes out under the key alias, not incomeName.
            params.put("alias", incomeName);
        }

        // The numeric values amount, hours and workPrice fall back to "0" when empty, while the
        // text values below fall back to "". For example, a null hours is sent as hours="0".
        if (!TextUtils.isEmpty(amount)) {
            params.put("amount", amount);
        } else {
            params.put("amount", "0");
        }
        if (!TextUtils.isEmpty(hours)) {
            params.put("hours", hours);
        } else {
            params.put("hours", "0");
        }

        if (!TextUtils.isEmpty(workPrice)) {
            params.put("workPrice", workPrice);
        } else {
            params.put("workPrice", "0");
        }

        // workType, workContent, remarks and notPayment are always present, as "" when unset.
        if (!TextUtils.isEmpty(workType)) {
            params.put("workType", workType);
        } else {
            params.put("workType", "");
        }
        if (!TextUtils.isEmpty(workContent)) {
            params.put("workContent", workContent);
        } else {
            params.put("workContent", "");
        }
        if (!TextUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        } else {
            params.put("remarks", "");
        }
        if (!TextUtils.isEmpty(notPayment)) {
            params.put("notPayment", notPayment);
        } else {
            params.put("notPayment", "");
        }
        return params;
    }


    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new OwnerSaveCommonIncomeApiResponse(json);
    }

    /**
     * Adds nothing to the base response; callers get only what FenrivoBasicResponse itself parses.
     */
    public class OwnerSaveCommonIncomeApiResponse extends FenrivoBasicResponse {


        public OwnerSaveCommonIncomeApiResponse(JSONObject result) throws JSONException {
            super(result);

        }

    }
}
