/*
 * Expense record bound to the saveExpenditure and delsaveExpenditure descriptors, both GET calls
 * to the same saveExpenditure url; the delete variant sends only id and removeIt and sets isEmpty.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

@MethodDescArray({
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "saveExpenditure", url = "app/appAccntPage/saveExpenditure", cacheTime = "600", classNamePrex = "OwnerRecordPay", requestType = "GET", allParam = "id,removeIt,equipmentId,amount,expenditureType,expenditureTime,hours,ticketImagePath,remarks"),
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "delsaveExpenditure", url = "app/appAccntPage/saveExpenditure", cacheTime = "600", classNamePrex = "OwnerRecordPay", requestType = "GET", allParam = "id,removeIt", isEmpty = true),
})
public class OwnerSaveExpendData implements BaseBean {
    // Every field, amount and hours included, is a String, so totals need parsing; the
    // saveExpenditure parameters id, equipmentId, amount, expenditureType, expenditureTime, hours,
    // ticketImagePath and remarks match fields here, while removeIt has none.
    public String amount;//消费金额
    public String uid;
    public String equipmentId;//关联的农机号
    public String equipmentName;//农机名称
    public String expenditureTime;//消费日期
    public String expenditureType;//消费项目
    public String expenditureTypeStr;//消费项目
    public String id;
    public String updateTime;//更新时间
    public String updateTimeStr;//更新时间串
    public String createTime;
    public String ticketImagePath;//凭证图片路径
    public String createTimeStr;
    public String hours;
    public String remarks;
    public String expenditureTimeStr;
    public String expenditureTimeStrNew;
}
