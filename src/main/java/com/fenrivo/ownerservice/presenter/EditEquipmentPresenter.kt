/*
 * Sends equipment delete and save requests from the edit screen through one
 * OwnerEquipmentListDataModel, passing the view and a callback with each. Successes go to separate
 * view methods, but both failure paths go to saveEquiFailure. Unlike the other presenters here,
 * these methods neither check that the view is attached nor call the base callback handlers.
 */
package com.fenrivo.ownerservice.presenter

import android.content.Context
import com.fenrivo.fw.BaseEmptyBean
import com.fenrivo.fw.BasePresenter
import com.fenrivo.ownerservice.contract.EditEquipmentContract
import com.fenrivo.ownerservice.model.OwnerEquipmentListDataModel
import com.fenrivo.ownerservice.model.OwnerServiceEquipmentEntity
import com.sellevia.gcg.annotations.java.UiClassDesc

class EditEquipmentPresenter : BasePresenter<EditEquipmentContract.View>(), EditEquipmentContract.Presenter {
    private val model by lazy { OwnerEquipmentListDataModel() }

    @UiClassDesc("CONTRACT_P")
    override fun deleteEquipment(id: String) {
        // The flag goes first as the string "true", ahead of the equipment id.
        model.deleteEquipment(true.toString(),id,mRootView,object : OwnerEquipmentListDataModel.DeleteEquipmentCallback {
            override fun success(result: BaseEmptyBean) {
                mRootView.deleteEquiSuccess()
            }

            override fun failure(msg: String, t: Throwable) {
                mRootView.saveEquiFailure(msg)
            }
        })

    }

    @UiClassDesc("CONTRACT_P")
    override fun saveEquipment(context: Context, entity: OwnerServiceEquipmentEntity) {

        // The flag is the string "false", followed by the entity's fields in the order the model
        // expects, with entity.id last.
        model.saveEquipment(false.toString(),entity.eqCategoryId,entity.eqCategoryName,entity.eqBrandId,entity.eqBrandName,entity.eqModelId,entity.eqModelName,entity.buyTime,entity.eqPrice,entity.buyHours,entity.nickName,entity.id,mRootView,object : OwnerEquipmentListDataModel.SaveEquipmentCallback {
            // Only completion reaches the view; the returned entity is not passed on.
            override fun success(result: OwnerServiceEquipmentEntity) {
                mRootView.saveEquiSuccess()
            }

            override fun failure(msg: String, t: Throwable) {
                mRootView.saveEquiFailure(msg)
            }
        })
    }

}
