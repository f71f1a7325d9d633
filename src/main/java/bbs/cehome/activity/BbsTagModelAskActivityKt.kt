/*
 * Package-level state for the enquiry screen, kept for the process lifetime; equipmentStatus
 * starts at "11", both options selected.
 */
@file:JvmName("BbsTagModelAskActivityKt")

package bbs.cehome.activity

import rx.Subscription

internal var modelId = ""
internal var brandId =""
internal var categoryId =""

internal var modelName =""

internal var province = ""
internal var city =""
internal var ad_code =""

var equipmentStatus = "11"

internal var mSubscription: Subscription? = null
