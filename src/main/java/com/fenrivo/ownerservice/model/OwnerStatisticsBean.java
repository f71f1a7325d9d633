/*
 * Totals for the statistics page from getMyStatisticsNew, filtered by time range, equipment,
 * expenditure type, income type and supplier; every total is a String.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

//获取我的统计页面信息
@MethodDescArray({
        // The four filter names other than the time range correspond to the OwnerDictBean lists
        // equipments, expenditureTypes, incomeTypes and suppliers.
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "getMyStatisticsNew", url = "app/appAccntPage/getMyStatisticsNew", cacheTime = "600", classNamePrex = "StatisticsAccountList", requestType = "GET", allParam = "startTime,endTime,equipmentId,expenditureType,incomeType,supplier"),
})
public class OwnerStatisticsBean implements BaseBean {
    public String expenditureTotal;//消费总数
    public String paymentTotal;//已收款总数
    public String notPaymentTotal;//未收款总数
    public String hours;//工时总数
}
