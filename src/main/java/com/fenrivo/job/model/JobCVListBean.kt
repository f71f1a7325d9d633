/*
 * Holds one page of the résumé-list response, with its paging counters as strings and its entries
 * in datas. The annotation describes a GET to app/job/resume/list that takes nine parameters in
 * the listed order, pageSize among them.
 */
package com.fenrivo.job.model

import com.fenrivo.fw.BaseBean
import com.sellevia.gcg.annotations.java.MethodDesc
import com.sellevia.gcg.annotations.java.MethodDescArray
import java.io.Serializable

@MethodDescArray(MethodDesc(allParam = "areaCode,deviceType,drivingYears,labelPara,pageIndex,pageSize,salaryLower,salaryType,salaryUpper", cacheTime = "600", classNamePrex = "JobCVList", hostCate = "SOLAR", methodName = "requestCVList", packageName = "com.fenrivo.job", requestType = "GET", url = "app/job/resume/list"))
data class JobCVListBean(var pageIndex: String,

                         val pageOffset: String,

                         val pageSize: String,

                         val totalPage: String,

                         val totalRecord: String,

                         val datas: List<JobCVListEntity>) : Serializable, BaseBean
