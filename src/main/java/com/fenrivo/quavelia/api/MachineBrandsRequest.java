/*
 * Requests machine brands, either all of them or only one named brand, and reads each data item
 * into a UserMachinesEntity holding its models as boxed MachinesTypeEntity rows.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.MachinesTypeEntity;
import com.fenrivo.teibaobeibbs.dao.UserMachinesEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 机器品牌：全部品牌，或给出品牌名时只有这个品牌；data 为品牌，各带其型号（id、name）。
 */
public class MachineBrandsRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/machineBrands";
    private final String mBrandName;

    public MachineBrandsRequest() {
        // The null name makes getRequestParams send no name parameter, which asks for every brand.
        this(null);
    }

    public MachineBrandsRequest(String brandName) {
        super(RELATIVE_URL);
        mBrandName = brandName;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // Only a non-null name is sent; an empty string is still sent as name.
        if (mBrandName != null) {
            params.put("name", mBrandName);
        }
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        return list(json, brand -> {
            // A brand without a models array gets an empty model list, since rows treats a null
            // array as empty.
            List<MachinesTypeEntity> models = rows(brand.optJSONArray("models"), MachinesTypeEntity::getEntity);
            // id and name are required through getInt and getString and fail the whole list when
            // missing; pid, pname and letter fall back to 0 or empty strings.
            return new UserMachinesEntity(null, brand.optInt("pid"), brand.getInt("id"), brand.optString("pname"),
                    brand.getString("name"), MachinesTypeEntity.boxing(models), brand.optString("letter"),
                    System.currentTimeMillis());
        });
    }
}
