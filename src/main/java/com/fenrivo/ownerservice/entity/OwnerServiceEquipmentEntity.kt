/*
 * Serializable record of one owned piece of equipment, which EquipmentController.saveEquipment
 * reads from. Every text field, id included, defaults to an empty string, and statistics stays
 * null until set.
 */
package com.fenrivo.ownerservice.entity

import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceStatisticsEntity

import java.io.Serializable

class OwnerServiceEquipmentEntity : Serializable {

    var id: String = ""
    var uid: String = ""

    var eqCategoryId: String = ""
    var eqCategoryName: String = ""

    var eqBrandId: String = ""
    var eqBrandName: String = ""

    var eqModelId: String = ""
    var eqModelName: String = ""

    var buyTime: String = ""
    var eqPrice: String = ""
    var buyHours: String = ""
    var nickName: String = ""
    var totalHours: String = ""

    var createTimeStr: String = ""
    var updateTimeStr: String = ""

    var statistics: OwnerServiceStatisticsEntity? = null
}
