/*
 * Serializable holder of four dictionary lists, all typed as EquipmentsBean; each starts as an
 * empty list, so an unfilled field reads as empty.
 */
package com.fenrivo.ownerservice.entity

import com.fenrivo.ownerservice.model.EquipmentsBean

import java.io.Serializable
import java.util.ArrayList

class OwnerDictBean : Serializable {

    var equipments: List<EquipmentsBean> = ArrayList()
    var expenditureTypes: List<EquipmentsBean> = ArrayList()
    var suppliers: List<EquipmentsBean> = ArrayList()
    var incomeTypes: List<EquipmentsBean> = ArrayList()


}
