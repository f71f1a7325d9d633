/*
 * A thin pass-through layer over ApiService. Each method forwards its arguments in the order
 * received and returns the service's Observable of FenrivoResponse-wrapped lists unchanged.
 * Scheduling, response unwrapping and subscription are all left to StatisticsAccountListDataModel,
 * which owns one instance of this class.
 */
package com.fenrivo.ownerservice.model

import com.fenrivo.ApiService
import com.fenrivo.common.BaseHttpModel
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.common.RetrofitManagerImpl
import com.sellevia.gcg.annotations.java.DataClassDesc
import io.reactivex.Observable

@DataClassDesc("HTTP_DATA_MANAGER")
class StatisticsAccountListHttpModel : BaseHttpModel() {


    private val apiService: ApiService

    init {
        // The service is fetched once, when this instance is constructed, and is reused for every
        // call afterwards.
        apiService = RetrofitManagerImpl.getService()
    }

    /**
     *
     * @param pageNo String
     * @param pageSize String
     * @param startTime String
     * @param endTime String
     * @param incomeType String
     * @param expenditureType String
     * @param equipmentId String
     * @param supplier String
     * @param atStatus String
     * @return Observable<FenrivoResponse<List<StatisticsAccountListBean>>>
     */
    fun getStatisticsAccountList(pageNo: String, pageSize: String, startTime: String, endTime: String, incomeType: String, expenditureType: String, equipmentId: String, supplier: String, atStatus: String): Observable<FenrivoResponse<List<StatisticsAccountListBean>>> {
        // All nine filter values are forwarded as strings, with no defaulting or validation.
        return apiService.getStatisticsAccountList( pageNo,  pageSize,  startTime,  endTime,  incomeType,  expenditureType,  equipmentId,  supplier,  atStatus)
    }

    /**
     * 结算时间
     * @return Observable<FenrivoResponse<List<OwnerAccntDaysBean>>>
     */
    fun getMyAccntDays(): Observable<FenrivoResponse<List<OwnerAccntDaysBean>>> {
        return apiService.getMyAccntDays()
    }

    /**
     *  我的首页账户列表数据
     */
    fun  getHomeMyAccountList( pageNo: String, pageSize: String): Observable<FenrivoResponse<List<OwnerAccountListBean>>> {
        return apiService.getHomeMyAccountList(  pageNo, pageSize)
    }

    /**
     *  获取字典
     */
    fun getDictionaries(): Observable<FenrivoResponse<List<OwnerDictBean>>> {
        return apiService.getDictionaries()
    }

    /**
     *  账务中心- 统计数据
     */
    fun  getMyStatisticsNew(startTime: String, endTime: String, equipmentId: String,
                                expenditureType: String, incomeType: String, supplier: String): Observable<FenrivoResponse<List<OwnerStatisticsBean>>> {
        // Parameters are positional Strings in the order equipmentId, expenditureType, incomeType,
        // which differs from getStatisticsAccountList. Since every type is String, a swapped
        // argument still compiles, so this order must be kept matching
        // ApiService.getMyStatisticsNew.
        return apiService.getMyStatisticsNew(startTime, endTime, equipmentId,
                expenditureType, incomeType, supplier)
    }

}
