/*
 * Thin pass-through from the data models to the Retrofit ApiService: each method returns the
 * service's Observable untouched, still wrapped in FenrivoResponse, with no transformers,
 * subscribing or caching.
 */
package com.fenrivo.ownerservice.model

import com.fenrivo.ApiService
import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.fenrivo.fw.BaseEmptyBean
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class OwnerIncomListHttpModel : BaseHttpModel() {

    /**
     * Obtained once at construction from RetrofitManagerImpl; every call below goes through this
     * instance.
     */
    private val apiService: ApiService = RetrofitManagerImpl.getService()

    fun getCommonIncomeList() : Observable<FenrivoResponse<List<OwnerIncomeDataBean>>>{
        return apiService.getCommonIncomeList()
    }

    /**
     * Argument order must match ApiService.saveCommonIncome, since all ten are Strings and a swap
     * would still compile.
     */
    fun saveCommonIncome(id:String,removeIt:String,alias:String,amount:String,hours:String
                         ,workPrice:String,workType:String,workContent:String,remarks:String,notPayment:String):
            Observable<FenrivoResponse<List<OwnerSaveCommonIncomeBean>>>{
        return apiService.saveCommonIncome(id,removeIt,alias,amount,hours
                ,workPrice,workType,workContent,remarks,notPayment)
    }

    fun delCommonIncome(id:String,removeIt:String):Observable<FenrivoResponse<List<BaseEmptyBean>>>{
        return apiService.delCommonIncome(id,removeIt)
    }
}
