/*
 * Holds one page of article results with total and paging counts, annotated with metadata
 * describing the request that fetches it.
 */
package com.fenrivo.information.model

import com.fenrivo.fw.BaseBean
import com.sellevia.gcg.annotations.java.MethodDesc
import com.sellevia.gcg.annotations.java.MethodDescArray
import java.io.Serializable

/**
 * Describes a GET taking type and pageNo on the SOLAR host category, with cacheTime 600.
 */
@MethodDescArray(MethodDesc(
    url = "app/appNewsPage/getNewsPageList",
    classNamePrex = "InfomationList",
    methodName = "getAritcleList",
    allParam = "type,pageNo",
    hostCate = "SOLAR",
    requestType = "GET",
    cacheTime = "600",
    packageName = "com.quavelia.cehomeinformation"))
/**
 * BaseBean lets it be delivered through HttpRequestCallback.success; paging values are kept as
 * strings.
 */
data class AritcleListBean(

    var total: String,
    var pageNo: String,
    var pageSize: String,
    var list: List<ArticleListEntity>

) : Serializable,
    BaseBean
