/*
 * Totals holder: the three integer sums default to zero, while hours is nullable text.
 */
package com.fenrivo.ownerservice.entity

class OwnerStaticsBean {

    var paymentTotal: Int = 0
    var notPaymentTotal: Int = 0
    var expenditureTotal: Int = 0
    var hours: String? = null
}
