/*
 * Response to saving or deleting an income record, carrying msg, ret and the stored record in data
 * as an OwnerSaveRevenueDataBean.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

@MethodDescArray({
        // saveIncome sends twenty parameters, among them supplyName, supplyMobile and workPlace,
        // also used by saveCommonSupply; delsaveIncome reuses the url with only id and removeIt
        // and sets isEmpty.
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "saveIncome", url = "app/appAccntPage/saveIncome", cacheTime = "600", classNamePrex = "OwnerSaveRevenue", requestType = "GET", allParam = "id,removeIt,equipmentId,amount,workContent,supplyName,supplyMobile,workTime,workPrice,hours,workType,accurateAm,accuratePm,accurateAt,workPlace,ticketImagePath,ordinarySupplyId,ordinaryIncomeId,notPayment,remarks"),
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "delsaveIncome", url = "app/appAccntPage/saveIncome", cacheTime = "600", classNamePrex = "OwnerSaveRevenue", requestType = "GET", allParam = "id,removeIt", isEmpty = true),
})
public class OwnerSaveRevenueBean implements BaseBean {
    public String msg;
    public String ret;
    public OwnerSaveRevenueDataBean data;
}
