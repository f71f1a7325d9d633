/*
 * Serializable row holding one entry's creation time, expenditure, hours and payment figures as
 * strings, plus its nested AccListBean list.
 */
package com.fenrivo.ownerservice.entity

import com.fenrivo.ownerservice.model.AccListBean

import java.io.Serializable

class ListBean(
        var createTime: String,
        var expenditure: String,
        var hours: String,
        var itemSize: String,
        var notPayment: String,
        var payment: String,
        var accList: List<AccListBean>) : Serializable
