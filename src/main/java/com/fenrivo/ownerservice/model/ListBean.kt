package com.fenrivo.ownerservice.model

import com.fenrivo.fw.BaseBean
import java.io.Serializable

/**
 * 收支列表模型
 */
data class ListBean(
    var createTime: String,
    var expenditure: String,
    var hours: String,
    var itemSize: String,
    var notPayment: String,
    var payment: String,
    var accList: List<AccListBean>
) : Serializable, BaseBean
