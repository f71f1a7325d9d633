/*
 * Carries the job list response for one area: its code, its coordinates as strings and its job
 * entries. JobListDataModel hands one such bean to its callback.
 */
package com.fenrivo.job.model

import com.fenrivo.fw.BaseBean
import com.sellevia.gcg.annotations.java.MethodDesc
import com.sellevia.gcg.annotations.java.MethodDescArray

import java.io.Serializable

/**
 * allParam names the seven requestList parameters in the same order as the call.
 */
@MethodDescArray(
        MethodDesc(methodName = "requestList", cacheTime = "600", hostCate = "SOLAR", url = "app/job/hiringDriver/listByAd", requestType = "GET", classNamePrex = "JobList", packageName = "com.fenrivo.job", allParam = "areaCode,driverType,drivingYears,labelPara,salaryLower,salaryType,salaryUpper")
)
data class JobListBean(val adcode: String, val latitude: String, val longitude: String, val item: List<JobListEntity>//招聘信息集合
) : Serializable, BaseBean
