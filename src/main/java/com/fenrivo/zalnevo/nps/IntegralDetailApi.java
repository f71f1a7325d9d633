/*
 * Requests the score detail for one employee, sending the employee id under employeeId with
 * request type 1.
 */
package com.fenrivo.zalnevo.nps;

import com.fenrivo.zalnevo.searchlist.api.ZalneVoServerByVoApi;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * 管家的积分（评价）明细。
 */
public class IntegralDetailApi extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/nps/integral/detail";

    private int mEmployeeId;

    public IntegralDetailApi(int employeeId) {
        super(RELATIVE_URL);
        mEmployeeId = employeeId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        // The int id is sent as its decimal text, so 42 goes out as "42".
        params.put("employeeId", Integer.toString(mEmployeeId));
        return params;
    }

    @Override
    protected int getHttpRequestType() {
        return 1;
    }
}
