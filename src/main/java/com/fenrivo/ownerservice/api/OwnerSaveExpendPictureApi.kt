/*
 * Builds the saveExpenditure request for one expense entry. Nine string fields are appended as
 * parameters to the base set: the equipment id, amount, type, time, hours, a ticket image path,
 * remarks, removeIt and id.
 */
package com.fenrivo.ownerservice.api

import com.fenrivo.cehomemodel.api.BaseNewApiServer
import com.kymjs.rxvolley.client.HttpParams

/**
 * 修改支出
 */
class OwnerSaveExpendPictureApi(val id: String, val removeIt: String, val equipmentId: String, val amount: String
                                , val expenditureType : String, val expenditureTime: String
                              , val hours: String, val ticketImagePath: String, val remarks: String)
    : BaseNewApiServer(DEFAULT_URL){

    companion object {
        private var DEFAULT_URL = "/appAccntPage/saveExpenditure"
    }

    override fun getRequestParams(): HttpParams {
        val params = super.getRequestParams()
        params.put("id", id)
        params.put("removeIt", removeIt)
        params.put("equipmentId", equipmentId)
        params.put("amount", amount)
        // The keys, not the order of the put calls or of the constructor arguments, name each
        // value; here hours is added before expenditureType even though it is declared after it.
        params.put("hours", hours)
        params.put("expenditureType", expenditureType)
        params.put("expenditureTime", expenditureTime)
        params.put("ticketImagePath", ticketImagePath)
        params.put("remarks", remarks)
        return params
    }



}
