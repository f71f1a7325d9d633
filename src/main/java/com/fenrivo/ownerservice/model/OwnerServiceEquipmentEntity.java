/*
 * Equipment record serving both as the saveEquipment POST descriptor and as each element of
 * EquipmentListBean.list, with an OwnerServiceStatisticsEntity attached.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceStatisticsEntity;
import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

import java.io.Serializable;

@MethodDescArray({
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "saveEquipment", url = "app/appAccntPage/saveEquipment", cacheTime = "600", classNamePrex = "OwnerEquipmentList", requestType = "POST", allParam = "removeIt,eqCategoryId,eqCategoryName,eqBrandId,eqBrandName,eqModelId,eqModelName,buyTime,eqPrice,buyHours,nickName,id")
})
public class OwnerServiceEquipmentEntity implements BaseBean, Serializable {
    // A fixed serialVersionUID keeps earlier serialized instances readable; changing it makes Java
    // deserialization of them fail with InvalidClassException.
    private static final long serialVersionUID = -1988131790426876453L;
    // String fields start as "", so unset values read as empty rather than null; uid, totalHours
    // and both time strings are absent from the saveEquipment allParam.
    public String id = "";
    public String uid = "";
    public String eqCategoryId = "";
    public String eqCategoryName = "";
    public String eqBrandId = "";
    public String eqBrandName = "";
    public String eqModelId = "";
    public String eqModelName = "";
    public String buyTime = "";
    public String eqPrice = "";
    public String buyHours = "";
    public String nickName = "";
    public String totalHours = "";

    public String createTimeStr = "";
    public String updateTimeStr = "";

    // Unlike the String fields, this stays null until it is set.
    public OwnerServiceStatisticsEntity statistics;
}
