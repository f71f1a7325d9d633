/*
 * Declares the income save/edit and delete calls as Observables built directly by the service held
 * by RetrofitManagerImpl, with no scheduling or unwrapping; OwnerSaveRevenueDataModel adds those.
 * Every parameter is a String and passes through unchanged.
 */
package com.fenrivo.ownerservice.model

import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.fenrivo.fw.BaseEmptyBean
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class OwnerSaveRevenueHttpModel : BaseHttpModel() {
	private val apiService = RetrofitManagerImpl.service

	/**
	 * 保存/编辑收益
	 */
	fun saveIncome(
		id:String,
		removeIt:String,
		equipmentId:String,
		amount:String,
		workContent:String,
		supplyName:String,
		supplyMobile:String,
		workTime:String,
		workPrice:String,
		hours:String,
		workType:String,
		accurateAm:String,
		accuratePm:String,
		accurateAt:String,
		workPlace:String,
		ticketImagePath:String,
		ordinarySupplyId:String,//		普通供需id
		ordinaryIncomeId:String,//		普通收益/支出id
		notPayment:String,
		remarks:String
	): Observable<FenrivoResponse<List<OwnerSaveRevenueBean>>> {
		// The call is positional, so this order must match both the service method and
		// OwnerSaveRevenueDataModel.saveIncome, which forwards its twenty String arguments in the
		// same sequence.
		return apiService.saveIncome(
			id,
			removeIt,
			equipmentId,
			amount,
			workContent,
			supplyName,
			supplyMobile,
			workTime,
			workPrice,
			hours,
			workType,
			accurateAm,
			accuratePm,
			accurateAt,
			workPlace,
			ticketImagePath,
			ordinarySupplyId,//		普通供需id
			ordinaryIncomeId,//		普通收益/支出id
			notPayment,
			remarks
		)
	}
	/**
	 * 删除收益
	 */
	fun delsaveIncome(
		id:String,
		removeIt:String
	):Observable<FenrivoResponse<List<BaseEmptyBean>>>{
		return apiService.delsaveIncome(id,removeIt)
	}

}
