/*
 * Serializable video page with total, pageNo and pageSize as strings and a list that starts empty.
 */
package com.fenrivo.information.model

import java.io.Serializable

class VideoListBean : Serializable {
    var total: String = ""//查询总数
    var pageNo: String = ""//页码
    var pageSize: String = ""//每页大小
    var list: List<VideoListEntity> = ArrayList()//视频列表
}
