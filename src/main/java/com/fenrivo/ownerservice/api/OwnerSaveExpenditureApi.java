/*
 * Builds the request that saves or deletes one expenditure record. It keeps a reference to the
 * entity and reads its getters only when the parameters are built, so changes made to that entity
 * before then are sent. removeIt is a string chosen by the caller. It selects delete mode only
 * when it equals "true" and the entity has an id. The reply's "data" object becomes an account
 * entity.
 */
package com.fenrivo.ownerservice.api;

import android.text.TextUtils;

import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import com.fenrivo.cehomemodel.api.BaseNewApiServer;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceAccountEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerSaveExpenditureApi extends BaseNewApiServer {
    private static final String DEFAULT_URL = "/appAccntPage/saveExpenditure";
    private OwnerServiceAccountEntity mOwnerServiceAccountEntity;

    /**
     * Compared with "true" exactly, so "TRUE", null or any other value selects the save branch.
     */
    private String removeIt;

    /**
     * The entity is not checked here; a null entity first fails in getRequestParams.
     */
    public OwnerSaveExpenditureApi(OwnerServiceAccountEntity mOwnerServiceAccountEntity,String removeIt) {
        super(DEFAULT_URL);
        this.mOwnerServiceAccountEntity = mOwnerServiceAccountEntity;
        this.removeIt=removeIt;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // Delete mode needs removeIt="true" and a non-empty id; then only these two keys are sent.
        if ("true".equals(removeIt) && !TextUtils.isEmpty(mOwnerServiceAccountEntity.getId())) {
            params.put("removeIt", "true");
            params.put("id", mOwnerServiceAccountEntity.getId());

        } else {
            // The caller's value is passed through unchanged. So removeIt="true" with an empty id
            // lands here and sends removeIt=true together with the full record.
            params.put("removeIt", removeIt);
            // equipmentId, amount, expenditureType and expenditureTime are put with no emptiness
            // check, whatever the entity holds.
            params.put("equipmentId", mOwnerServiceAccountEntity.getEquipmentId());
            params.put("amount", mOwnerServiceAccountEntity.getAmount());
            // The id is added only when StringUtil.isNull does not report it as null.
            if (!StringUtil.isNull(mOwnerServiceAccountEntity.getId())) {
                params.put("id", mOwnerServiceAccountEntity.getId());
            }
            params.put("expenditureType", mOwnerServiceAccountEntity.getExpenditureType());
            params.put("expenditureTime", mOwnerServiceAccountEntity.getExpenditureTime());


            // hours, ticketImagePath and remarks always send their key, using "" as the fallback.
            if (!StringUtil.isNull(mOwnerServiceAccountEntity.getHours())) {
                params.put("hours", mOwnerServiceAccountEntity.getHours());
            } else {
                params.put("hours", "");
            }

            if (!StringUtil.isNull(mOwnerServiceAccountEntity.getTicketImagePath())) {
                params.put("ticketImagePath", mOwnerServiceAccountEntity.getTicketImagePath());
            } else {
                params.put("ticketImagePath", "");
            }
            if (!StringUtil.isNull(mOwnerServiceAccountEntity.getRemarks())) {
                params.put("remarks", mOwnerServiceAccountEntity.getRemarks());
            } else {
                params.put("remarks", "");
            }


        }

        return params;
    }


    @Override
    protected FenrivoBasicResponse parseReponse(JSONObject json) throws JSONException {
        return new OwnerSaveExpenditureApiResponse(json);
    }

    public class OwnerSaveExpenditureApiResponse extends FenrivoBasicResponse {
        public OwnerServiceAccountEntity entity;

        public OwnerSaveExpenditureApiResponse(JSONObject result) throws JSONException {
            super(result);
            // A missing or non-object "data" leaves entity null rather than throwing.
            JSONObject dataobj = result.optJSONObject("data");
            if (null != dataobj) {
                Gson gson = new Gson();
                entity = gson.fromJson(dataobj.toString(), OwnerServiceAccountEntity.class);
            }

        }

    }
}
