/*
 * Holds one area of resume results: an area code, its coordinates as strings, and the entries
 * found there.
 */
package com.fenrivo.job.model

import com.fenrivo.fw.BaseBean
import com.sellevia.gcg.annotations.java.MethodDesc
import com.sellevia.gcg.annotations.java.MethodDescArray
import java.io.Serializable

/**
 * The annotation names a GET to this path, and its allParam lists the filters in the same order
 * that requestListFun takes them.
 */
@MethodDescArray(
    MethodDesc(
        requestType = "GET",
        url = "app/job/resume/listByAd",
        cacheTime = "600",
        hostCate = "SOLAR",
        methodName = "requestListFun",
        packageName = "com.fenrivo.job",
        classNamePrex = "JobResumeList",
        allParam = "areaCode,deviceType,drivingYears,labelPara,salaryLower,salaryType,salaryUpper"
    )
)
data class JobResumeMapBean (
        val adCode: String,

        val latitude: String,

        val longitude: String,

        val item: List<JobResumeMapEntity>
    ): Serializable, BaseBean
