/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps one path to a GET
 * with query parameters or a form-encoded POST with fields, and all of them carry the header
 * Domain-Name: SOLAR. Each call returns an RxJava Observable of FenrivoResponse wrapping a List,
 * even where one record is expected, so callers unwrap the list themselves. Every parameter is a
 * non-null String, so callers format numbers, ids, dates and flags as text first. Several paths
 * are shared between methods. Delete and save go through the same save path, told apart by
 * removeIt. Company and personal verification share authUser, told apart by legalizeType, and
 * articles and videos share one news path, told apart by type.
 */
package com.fenrivo

import com.fenrivo.app.model.AliyunLogBean
import com.fenrivo.bbs.model.BbsUserAuthInfo
import com.fenrivo.common.FenrivoResponse
import com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewListBean
import com.fenrivo.fw.BaseEmptyBean
import com.fenrivo.information.model.AritcleListBean
import com.fenrivo.information.model.VideoListBean
import com.fenrivo.job.model.JobCVListBean
import com.fenrivo.job.model.JobListBean
import com.fenrivo.job.model.JobListNewBean
import com.fenrivo.job.model.JobResumeMapBean
import com.fenrivo.ownerservice.model.EquipmentListBean
import com.fenrivo.ownerservice.model.OwnerAccntDaysBean
import com.fenrivo.ownerservice.model.OwnerAccountListBean
import com.fenrivo.ownerservice.model.OwnerDictBean
import com.fenrivo.ownerservice.model.OwnerIncomeDataBean
import com.fenrivo.ownerservice.model.OwnerSaveCommonIncomeBean
import com.fenrivo.ownerservice.model.OwnerSaveCommonSupplyBean
import com.fenrivo.ownerservice.model.OwnerSaveExpendData
import com.fenrivo.ownerservice.model.OwnerSaveRevenueBean
import com.fenrivo.ownerservice.model.OwnerServiceEquipmentEntity
import com.fenrivo.ownerservice.model.OwnerStatisticsBean
import com.fenrivo.ownerservice.model.OwnerSupplyDataBean
import com.fenrivo.ownerservice.model.StatisticsAccountListBean
import com.sellevia.gcg.annotations.java.DataClassDesc

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 主要写接口
 */
@DataClassDesc(value = "APIS")
interface ApiService {

    /**
     * 企业用户实名认证
     */
    @Headers("Domain-Name: SOLAR")
    @POST("app/job/common/authUser")
    @FormUrlEncoded
    fun AddCompanyAuth(
        @Field("legalizeType") legalizeType: String
        , @Field("companyBusinessLicenseName") companyBusinessLicenseName: String
        , @Field("companyBusinessLicensePhoto") companyBusinessLicensePhoto: String
        , @Field("companyLegalPersonIdphotoNegative") companyLegalPersonIdphotoNegative: String
        , @Field("companyLegalPersonIdphotoPositive") companyLegalPersonIdphotoPositive: String
        , @Field("companyLegalPersonName") companyLegalPersonName: String
        , @Field("companySocialCreditCode") companySocialCreditCode: String
    ): Observable<FenrivoResponse<List<BaseEmptyBean>>>

    /**
     * 个人用户实名认证
     */
    @Headers("Domain-Name: SOLAR")
    @POST("app/job/common/authUser")
    @FormUrlEncoded
    fun AddPersonalAuth(
        @Field("legalizeType") legalizeType: String
        , @Field("personalIdentityNumber") personalIdentityNumber: String
        , @Field("personalName") personalName: String
        , @Field("personalPhoto") personalPhoto: String
        , @Field("personalSex") personalSex: String
    ): Observable<FenrivoResponse<List<BaseEmptyBean>>>

    /**
     * 删除常用人/单位
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/saveCommonIncome")
    fun delCommonIncome(
        @Query("id") id: String
        , @Query("removeIt") removeIt: String
    ): Observable<FenrivoResponse<List<BaseEmptyBean>>>

    /**
     * 删除常用供油人
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/saveCommonSupply")
    fun deleteCommonSupply(
        @Query("id") id: String
        , @Query("removeIt") removeIt: String
    ): Observable<FenrivoResponse<List<BaseEmptyBean>>>


    /**
     * 删除我的设备
     */
    @Headers("Domain-Name: SOLAR")
    @POST("app/appAccntPage/saveEquipment")
    @FormUrlEncoded
    fun deleteEquipment(
        @Field("removeIt") removeIt: String
        , @Field("id") id: String
    ): Observable<FenrivoResponse<List<BaseEmptyBean>>>

    /**
     * 删除支出
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/saveExpenditure")
    fun delsaveExpenditure(
        @Query("id") id: String
        , @Query("removeIt") removeIt: String
    ): Observable<FenrivoResponse<List<BaseEmptyBean>>>
    /**
     * 删除收入
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/saveIncome")
    fun delsaveIncome(
        @Query("id") id: String
        , @Query("removeIt") removeIt: String
    ): Observable<FenrivoResponse<List<BaseEmptyBean>>>

    /**
     * Takes no parameters. Like every call here, the result arrives wrapped in a FenrivoResponse
     * holding a list, even when one item is expected.
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/aliyun/getSts")
    fun getAliyunSts(): Observable<FenrivoResponse<List<AliyunLogBean>>>

    /**
     * Uses the same path as getVideoList, and only the element type differs. The type value
     * therefore has to select articles so the response fits AritcleListBean. Paging sends pageNo
     * alone, with no pageSize; for example, pageNo "2" becomes ?type=…&pageNo=2.
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appNewsPage/getNewsPageList")
    fun getAritcleList(
        @Query("type") type: String
        , @Query("pageNo") pageNo: String
    ): Observable<FenrivoResponse<List<AritcleListBean>>>

    /**
     * 查询常用人/单位列表
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/getCommonIncomeList")
    fun getCommonIncomeList(): Observable<FenrivoResponse<List<OwnerIncomeDataBean>>>

    /**
     * 查询常用供油人列表
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/getCommonSupplyList")
    fun getCommonSupplyList(): Observable<FenrivoResponse<List<OwnerSupplyDataBean>>>

    /**
     * Sends the same path and query as getMyEquipmentList but parses the reply into
     * DevToolsDemoNiuBiRecycleViewListBean instead of EquipmentListBean. The same server response
     * therefore reaches two bean types, and only fields whose names match the response keys get
     * filled.
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/getMyEquipmentList")
    fun getDemoMyEquipmentList(
        @Query("pageNo") pageNo: String
        , @Query("pageSize") pageSize: String
    ): Observable<FenrivoResponse<List<DevToolsDemoNiuBiRecycleViewListBean>>>

    /**
     * 获取字典表数据
     */

    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/getDictionaries")
    fun getDictionaries(): Observable<FenrivoResponse<List<OwnerDictBean>>>

    @Headers("Domain-Name: SOLAR")
    @FormUrlEncoded
    @POST("app/appAccntPage/getHomeMyAccountList")
    fun getHomeMyAccountList(
        @Field("pageNo") pageNo: String
        , @Field("pageSize") pageSize: String
    ): Observable<FenrivoResponse<List<OwnerAccountListBean>>>

    /**
     * 我的账户页查询天天车表
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/getMyAccntDays")
    fun getMyAccntDays(): Observable<FenrivoResponse<List<OwnerAccntDaysBean>>>

    /**
     * Pages with pageNo and pageSize, both as strings. For example, "1" and "20" produce
     * ?pageNo=1&pageSize=20. getDemoMyEquipmentList requests the same path with a different result
     * type.
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/getMyEquipmentList")
    fun getMyEquipmentList(
        @Query("pageNo") pageNo: String
        , @Query("pageSize") pageSize: String
    ): Observable<FenrivoResponse<List<EquipmentListBean>>>

    /**
     * Takes six filters, and because each is a non-null String, every filter is sent on every
     * call. The result is typed as a list of OwnerStatisticsBean. Keep the parameter order in
     * mind: here expenditureType comes before incomeType, while getStatisticsAccountList uses the
     * reverse order.
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/getMyStatisticsNew")
    fun getMyStatisticsNew(
        @Query("startTime") startTime: String
        , @Query("endTime") endTime: String
        , @Query("equipmentId") equipmentId: String
        , @Query("expenditureType") expenditureType: String
        , @Query("incomeType") incomeType: String
        , @Query("supplier") supplier: String
    ): Observable<FenrivoResponse<List<OwnerStatisticsBean>>>

    /**
     * Takes the statistics filters plus paging and atStatus. Positional arguments follow this
     * declared order (pageNo, pageSize, startTime, endTime, incomeType, expenditureType,
     * equipmentId, supplier, atStatus). Since every argument is a String, passing two filters in
     * swapped positions still compiles and just sends the wrong values.
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/getStatisticsAccountList")
    fun getStatisticsAccountList(
        @Query("pageNo") pageNo: String
        , @Query("pageSize") pageSize: String
        , @Query("startTime") startTime: String
        , @Query("endTime") endTime: String
        , @Query("incomeType") incomeType: String
        , @Query("expenditureType") expenditureType: String
        , @Query("equipmentId") equipmentId: String
        , @Query("supplier") supplier: String
        , @Query("atStatus") atStatus: String
    ): Observable<FenrivoResponse<List<StatisticsAccountListBean>>>

    /**
     * 获取用户认证信息
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/job/common/getUserAuthInfo")
    fun getUserAuthInfo(): Observable<FenrivoResponse<List<BbsUserAuthInfo>>>

    /**
     * Hits the same path as getAritcleList and differs only in parsing items as VideoListBean. The
     * caller must pass a type value that makes the server return video entries, so they match this
     * bean.
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appNewsPage/getNewsPageList")
    fun getVideoList(
        @Query("type") type: String
        , @Query("pageNo") pageNo: String
    ): Observable<FenrivoResponse<List<VideoListBean>>>


    @GET("app/job/resume/list")
    @Headers("Domain-Name: SOLAR")
    fun requestCVList(
        @Query("areaCode") areaCode: String
        , @Query("deviceType") deviceType: String
        , @Query("drivingYears") drivingYears: String
        , @Query("labelPara") labelPara: String
        , @Query("pageIndex") pageIndex: String
        , @Query("pageSize") pageSize: String
        , @Query("salaryLower") salaryLower: String
        , @Query("salaryType") salaryType: String
        , @Query("salaryUpper") salaryUpper: String
    ): Observable<FenrivoResponse<List<JobCVListBean>>>

    /**
     * 人才招聘
     */
    @GET("app/job/hiringDriver/listByAd")
    @Headers("Domain-Name: SOLAR")
    fun requestList(
        @Query("areaCode") areaCode: String
        , @Query("driverType") driverType: String
        , @Query("drivingYears") drivingYears: String
        , @Query("labelPara") labelPara: String
        , @Query("salaryLower") salaryLower: String
        , @Query("salaryType") salaryType: String
        , @Query("salaryUpper") salaryUpper: String
    ): Observable<FenrivoResponse<List<JobListBean>>>

    /**
     * Overloads requestList. Kotlin allows this because the parameter counts differ: nine here,
     * seven in the listByAd version. With all-String arguments, the number of arguments alone
     * picks the endpoint. This one calls find with pageIndex and pageSize and returns
     * JobListNewBean.
     */
    @GET("app/job/hiringDriver/find")
    @Headers("Domain-Name: SOLAR")
    fun requestList(
        @Query("areaCode") areaCode: String
        , @Query("driverType") driverType: String
        , @Query("drivingYears") drivingYears: String
        , @Query("labelPara") labelPara: String
        , @Query("pageIndex") pageIndex: String
        , @Query("pageSize") pageSize: String
        , @Query("salaryLower") salaryLower: String
        , @Query("salaryType") salaryType: String
        , @Query("salaryUpper") salaryUpper: String
    ): Observable<FenrivoResponse<List<JobListNewBean>>>

    /**
     * 人才招聘
     */
    @GET("app/job/resume/listByAd")
    @Headers("Domain-Name: SOLAR")
    fun requestListFun(
        @Query("areaCode") areaCode: String
        , @Query("deviceType") deviceType: String
        , @Query("drivingYears") drivingYears: String
        , @Query("labelPara") labelPara: String
        , @Query("salaryLower") salaryLower: String
        , @Query("salaryType") salaryType: String
        , @Query("salaryUpper") salaryUpper: String
    ): Observable<FenrivoResponse<List<JobResumeMapBean>>>

    /**
     * 新增/修改常用人
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/saveCommonIncome")
    fun saveCommonIncome(
        @Query("id") id: String
        , @Query("removeIt") removeIt: String
        , @Query("alias") alias: String
        , @Query("amount") amount: String
        , @Query("hours") hours: String
        , @Query("workPrice") workPrice: String
        , @Query("workType") workType: String
        , @Query("workContent") workContent: String
        , @Query("remarks") remarks: String
        , @Query("notPayment") notPayment: String
    ): Observable<FenrivoResponse<List<OwnerSaveCommonIncomeBean>>>

    /**
     * 新增/修改常用供油人
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/saveCommonSupply")
    fun saveCommonSupply(
        @Query("id") id: String
        , @Query("removeIt") removeIt: String
        , @Query("supplyName") supplyName: String
        , @Query("supplyMobile") supplyMobile: String
        , @Query("workPlace") workPlace: String
    ): Observable<FenrivoResponse<List<OwnerSaveCommonSupplyBean>>>


    /**
     * 新增我的设备
     */
    @Headers("Domain-Name: SOLAR")
    @POST("app/appAccntPage/saveEquipment")
    @FormUrlEncoded
    fun saveEquipment(
        @Field("removeIt") removeIt: String
        , @Field("eqCategoryId") eqCategoryId: String
        , @Field("eqCategoryName") eqCategoryName: String
        , @Field("eqBrandId") eqBrandId: String
        , @Field("eqBrandName") eqBrandName: String
        , @Field("eqModelId") eqModelId: String
        , @Field("eqModelName") eqModelName: String
        , @Field("buyTime") buyTime: String
        , @Field("eqPrice") eqPrice: String
        , @Field("buyHours") buyHours: String
        , @Field("nickName") nickName: String
        , @Field("id") id: String
    ): Observable<FenrivoResponse<List<OwnerServiceEquipmentEntity>>>

    /**
     * 新增支出
     */
    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/saveExpenditure")
    fun saveExpenditure(
        @Query("id") id: String
        , @Query("removeIt") removeIt: String
        , @Query("equipmentId") equipmentId: String
        , @Query("amount") amount: String
        , @Query("expenditureType") expenditureType: String
        , @Query("expenditureTime") expenditureTime: String
        , @Query("hours") hours: String
        , @Query("ticketImagePath") ticketImagePath: String
        , @Query("remarks") remarks: String
    ): Observable<FenrivoResponse<List<OwnerSaveExpendData>>>

    /**
     * 新增收入
     */

    @Headers("Domain-Name: SOLAR")
    @GET("app/appAccntPage/saveIncome")
    fun saveIncome(
        @Query("id") id: String
        , @Query("removeIt") removeIt: String
        , @Query("equipmentId") equipmentId: String
        , @Query("amount") amount: String
        , @Query("workContent") workContent: String
        , @Query("supplyName") supplyName: String
        , @Query("supplyMobile") supplyMobile: String
        , @Query("workTime") workTime: String
        , @Query("workPrice") workPrice: String
        , @Query("hours") hours: String
        , @Query("workType") workType: String
        , @Query("accurateAm") accurateAm: String
        , @Query("accuratePm") accuratePm: String
        , @Query("accurateAt") accurateAt: String
        , @Query("workPlace") workPlace: String
        , @Query("ticketImagePath") ticketImagePath: String
        , @Query("ordinarySupplyId") ordinarySupplyId: String
        , @Query("ordinaryIncomeId") ordinaryIncomeId: String
        , @Query("notPayment") notPayment: String
        , @Query("remarks") remarks: String
    ): Observable<FenrivoResponse<List<OwnerSaveRevenueBean>>>
}
