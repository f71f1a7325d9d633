/*
 * Declares the save and delete requests for one equipment entity and the view callbacks that
 * report their outcomes. All bodies are empty defaults, so a method that is not overridden does
 * nothing.
 */
package com.fenrivo.ownerservice.contract

import android.content.Context
import com.fenrivo.fw.IBaseView
import com.fenrivo.fw.IPresenter
import com.fenrivo.ownerservice.model.OwnerServiceEquipmentEntity

class EditEquipmentContract {

    interface View : IBaseView {
        fun saveEquiSuccess() {}
        fun saveEquiFailure(msg: String) {}
        fun deleteEquiSuccess() {}
    }

    interface Presenter : IPresenter<View> {
        fun saveEquipment(context: Context, entity: OwnerServiceEquipmentEntity) {}

        fun deleteEquipment(id: String) {}
    }
}
