/*
 * Holds one page of statistics account entries. The annotation describes a cached GET to
 * app/appAccntPage/getStatisticsAccountList taking nine named parameters.
 */
package com.fenrivo.ownerservice.model

import com.fenrivo.fw.BaseBean
import com.sellevia.gcg.annotations.java.MethodDesc
import com.sellevia.gcg.annotations.java.MethodDescArray
import java.io.Serializable

@MethodDescArray(

    MethodDesc(
        packageName = "com.fenrivo.ownerservice",
        classNamePrex = "StatisticsAccountList",
        methodName = "getStatisticsAccountList",
        url = "app/appAccntPage/getStatisticsAccountList",
        allParam = "pageNo,pageSize,startTime,endTime,incomeType,expenditureType,equipmentId,supplier,atStatus",
        hostCate = "SOLAR",
        requestType = "GET",
        cacheTime = "600"
    ))
/**
 * Paging values arrive as strings. The list is a mutable var, so entries can be replaced or
 * appended after parsing.
 */
data  class StatisticsAccountListBean(
    val pageNo: String,
    val pageSize: String, val total: String,
    var list: MutableList<ListBean>
):Serializable,BaseBean
