/*
 * Serializable paged wrapper of ListBean rows; the paging fields are read-only strings that start
 * empty.
 */
package com.fenrivo.ownerservice.entity

import java.io.Serializable
import java.util.ArrayList

class StaticsAccountListBean : Serializable {

    val pageNo: String = ""
    val pageSize: String = ""
    val total: String = ""
    var list: List<ListBean> = ArrayList()


}
