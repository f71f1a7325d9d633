/*
 * Carries one page of job list results with its paging figures and entries. Its annotated request
 * adds pageIndex and pageSize to the filters of JobListBean's request and uses a different URL.
 */
package com.fenrivo.job.model

import com.fenrivo.fw.BaseBean
import com.sellevia.gcg.annotations.java.MethodDesc
import com.sellevia.gcg.annotations.java.MethodDescArray

import java.io.Serializable

@MethodDescArray(
        MethodDesc(methodName = "requestList", cacheTime = "600", hostCate = "SOLAR", url = "app/job/hiringDriver/find", requestType = "GET", classNamePrex = "JobListNew", packageName = "com.fenrivo.job", allParam = "areaCode,driverType,drivingYears,labelPara,pageIndex,pageSize,salaryLower,salaryType,salaryUpper")
)
/**
 * Every paging figure is a string, so it must be parsed before any arithmetic.
 */
data class JobListNewBean(val pageIndex: String,// 当前页码
                          val pageOffset: String,// 偏移量
                          val pageSize: String,// 当前页面大小
                          val totalPage: String,// 总页数
                          val totalRecord: String,// 总记录数
                          val datas: List<JobListNewEntity>//招聘信息集合
) : Serializable, BaseBean
