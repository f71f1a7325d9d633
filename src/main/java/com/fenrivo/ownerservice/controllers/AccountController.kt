/*
 * Wraps the owner bookkeeping endpoints in methods that share one pattern: build one request
 * object, pass it to FenrivoRequestClient.execute with an anonymous APIFinishCallback, and turn
 * the reply into a single BbsGeneralCallback call. The endpoints cover account days, income and
 * expenditure records, statistics, field dictionaries, common income entries and common suppliers.
 * The class holds no state, so its methods can be called in any order and any number of times.
 * Each outcome reaches the caller only through the callback it passed, never as a return value. On
 * success, most methods cast the reply to the request's nested response type and forward its data
 * or list. The deletes and a few saves forward only a fixed message.
 */
package com.fenrivo.ownerservice.controllers

import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import com.fenrivo.ownerservice.api.OwnerGetAccntDays
import com.fenrivo.ownerservice.api.OwnerGetIncomeList
import com.fenrivo.ownerservice.api.OwnerGetMyAccountDictionaries
import com.fenrivo.ownerservice.api.OwnerGetMyAccountList
import com.fenrivo.ownerservice.api.OwnerGetMyStatics
import com.fenrivo.ownerservice.api.OwnerGetStaticsAccountList
import com.fenrivo.ownerservice.api.OwnerGetSupplyList
import com.fenrivo.ownerservice.api.OwnerRemoveCommonSupply
import com.fenrivo.ownerservice.api.OwnerRemoveExpendPicture
import com.fenrivo.ownerservice.api.OwnerRemoveIncome
import com.fenrivo.ownerservice.api.OwnerSaveCommonIncome
import com.fenrivo.ownerservice.api.OwnerSaveCommonSupply
import com.fenrivo.ownerservice.api.OwnerSaveExpendPictureApi
import com.fenrivo.ownerservice.api.OwnerSaveIncome
import com.fenrivo.ownerservice.model.EquipmentsBean
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean
import com.fenrivo.utils.BbsGeneralCallback

/**
 * Every method here sends one request through FenrivoRequestClient and reports through
 * BbsGeneralCallback. The first argument is 0 on success and 1 on failure, and a failure carries
 * the server's mMsg as the third argument. The second argument is 0 everywhere except the day
 * count in requestOwnerAccntDays.
 */
class AccountController {
    /**
     * 获取记账天数
     */
    fun requestOwnerAccntDays(mCallback: BbsGeneralCallback) {
        // The method returns Unit, so callers must act on the day count inside onGeneralCallback
        // rather than after this call.
        FenrivoRequestClient.execute(OwnerGetAccntDays(), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                // The !! throws a NullPointerException inside the callback if the client delivers
                // a null response, and then neither branch reaches mCallback.
                if (response!!.mStatus == 0) {
                    // The cast assumes execute hands back the nested response type of the request
                    // it was given; any other FenrivoBasicResponse subtype would throw
                    // ClassCastException here.
                    val res: OwnerGetAccntDays.OwnerGetAccntDaysResponse = response as OwnerGetAccntDays.OwnerGetAccntDaysResponse
                    // nDays travels in the integer slot, the only place in this class where that
                    // slot carries data. For example, a reply with nDays 12 yields (0, 12,
                    // "操作成功").
                    mCallback.onGeneralCallback(0, res.nDays, "操作成功")
                } else {
                    // Any nonzero mStatus counts as failure, and the integer slot is then 0, so a
                    // caller cannot tell a failure from zero days by the number alone and must
                    // test the first argument.
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }


    /**
     * 新首页获取进账
     */
    fun requestHomeOwnerAccount(pageNo: Int, pageSize: Int, mCallback: BbsGeneralCallback) {
        // pageNo and pageSize go to OwnerGetMyAccountList unchanged as Ints, unlike
        // requestEquiList, which takes its paging as Strings.
        FenrivoRequestClient.execute(OwnerGetMyAccountList(pageNo, pageSize), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    val res: OwnerGetMyAccountList.MyAccountListResponse = response as OwnerGetMyAccountList.MyAccountListResponse
                    // Only res.data is forwarded, so the receiver must know its type: the third
                    // slot holds a message String on failure and this payload on success.
                    mCallback.onGeneralCallback(0, 0, res.data)
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }


    /**
     * 统计新的列表
     */
    fun requestStatisticsNewList(startTime: String,
                                 endTime: String,
                                 incomeType: String,
                                 expenditureType: String,
                                 equipmentId: String,
                                 supplier: String,
                                 mCallback: BbsGeneralCallback) {
        // The constructor receives equipmentId, expenditureType and incomeType in that order, the
        // reverse of this method's parameter list. Keep this mapping aligned if either signature
        // changes.
        FenrivoRequestClient.execute(OwnerGetMyStatics(startTime, endTime, equipmentId, expenditureType, incomeType, supplier), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    val res: OwnerGetMyStatics.OwnerGetMyStaticsResponse = response as OwnerGetMyStatics.OwnerGetMyStaticsResponse
                    mCallback.onGeneralCallback(0, 0, res.data)
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }

    /**
     * 获得业主账目流水的列表
     */

    fun requestEquiList(pageNo: String,
                        pageSize: String,
                        startTime: String,
                        endTime: String,
                        incomeType: String,
                        expenditureType: String,
                        equipmentId: String,
                        supplier: String,
                        atStatus: String,
                        mCallback: BbsGeneralCallback) {
        // All nine filter and paging arguments pass straight through in the order declared here,
        // so the caller must already have formatted the paging numbers as Strings.
        FenrivoRequestClient.execute(OwnerGetStaticsAccountList(pageNo, pageSize, startTime, endTime, incomeType, expenditureType, equipmentId, supplier, atStatus), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    val res: OwnerGetStaticsAccountList.StaticsAccountListResponse = response as OwnerGetStaticsAccountList.StaticsAccountListResponse

                    mCallback.onGeneralCallback(0, 0, res.data)
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }

    /**
     * 获得业主进帐字段
     */

    fun requestOwnerDic(mCallback: BbsGeneralCallback) {
        FenrivoRequestClient.execute(OwnerGetMyAccountDictionaries(), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    val res: OwnerGetMyAccountDictionaries.AccountDictionariesResponse = response as OwnerGetMyAccountDictionaries.AccountDictionariesResponse
                    // 收入类型统一标记为类型 "2"
                    var subsidyList: ArrayList<EquipmentsBean> = ArrayList()
                    // An empty incomeTypes list skips the loop, and the dictionary is still
                    // reported as success.
                    if (res.data.incomeTypes.isNotEmpty()) {
                        for (item in res.data.incomeTypes) {
                            // The items of res.data.incomeTypes are changed in place, so the
                            // receiver of res.data below sees type "2" on each of them.
                            item.type = "2"
                            subsidyList.add(item)
                        }
                    }
                    mCallback.onGeneralCallback(0, 0, res.data)
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }
    /**
     * 保存进账
     */
    fun OwnerSaveRevenue(entity: OwnerAccountListDataBean, mCallback: BbsGeneralCallback) {
        // The constructor below takes these locals positionally, in the order they are read here.
        // If two neighbouring fields share a type, swapping them would send each value under the
        // wrong field with no compile error.
        val id = entity.id
        val equipmentId = entity.equipmentId
        val amount = entity.amount
        val workContent = entity.workContent

        val supplyName = entity.supplyName
        val supplyMobile = entity.supplyMobile
        val workTime = entity.workTime
        val workPrice = entity.workPrice

        val hours = entity.hours
        val workType = entity.workType
        val accurateAm = entity.accurateAm
        val accuratePm = entity.accuratePm

        val accurateAt = entity.accurateAt
        val workPlace = entity.workPlace
        val ticketImagePath = entity.ticketImagePath
        val ordinarySupplyId = entity.ordinarySupplyId

        val ordinaryIncomeId = entity.ordinaryIncomeId
        val notPayment = entity.notPayment
        val remarks = entity.remarks


        // The second argument is the literal "false" for every save from this overload. The
        // id-only overload below sends "true" in the second position of OwnerRemoveIncome instead.
        FenrivoRequestClient.execute(OwnerSaveIncome(id, "false", equipmentId, amount, workContent, supplyName, supplyMobile, workTime, workPrice, hours, workType, accurateAm, accuratePm, accurateAt, workPlace, ticketImagePath, ordinarySupplyId, ordinaryIncomeId, notPayment, remarks
        ), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    val res: OwnerSaveIncome.OwnerSaveIncomeResponse = response as OwnerSaveIncome.OwnerSaveIncomeResponse
                    mCallback.onGeneralCallback(0, 0, res.data)
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }

    /**
     * This overload shares the save method's name but issues OwnerRemoveIncome with "true" as the
     * second argument. That is the same request delCommonList sends when given removeIt "true".
     * Kotlin picks this overload when only an id String and a callback are passed.
     */
    fun OwnerSaveRevenue(id: String, mCallback: BbsGeneralCallback) {

        FenrivoRequestClient.execute(OwnerRemoveIncome(id, "true"), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    mCallback.onGeneralCallback(0, 0, "操作成功")
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }

    /**
     * Fetches the common income entries and forwards res.mList rather than a data field.
     */
    fun requestInComeList(mCallback: BbsGeneralCallback) {

        FenrivoRequestClient.execute(OwnerGetIncomeList(), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    val res: OwnerGetIncomeList.OwnerGetIncomeListResponse = response as OwnerGetIncomeList.OwnerGetIncomeListResponse
                    mCallback.onGeneralCallback(0, 0, res.mList)
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }

    /**
     * removeIt is passed through as given, unlike the fixed "false" and "true" literals used
     * elsewhere in this class. All ten strings go to OwnerSaveCommonIncome in declaration order.
     */
    fun saveInComeList(id: String,
                       removeIt: String,
                       alias: String,
                       amount: String,
                       hours: String,
                       workPrice: String,
                       workType: String,
                       workContent: String,
                       remarks: String,
                       notPayment: String, mCallback: BbsGeneralCallback) {

        FenrivoRequestClient.execute(OwnerSaveCommonIncome(id, removeIt, alias, amount, hours, workPrice, workType, workContent, remarks, notPayment), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    val res: OwnerSaveCommonIncome.SaveCommonIncomeResponse = response as OwnerSaveCommonIncome.SaveCommonIncomeResponse
                    mCallback.onGeneralCallback(0, 0, res.data)
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }

    /**
     * Sends OwnerRemoveIncome with the caller's removeIt value, whereas the id-only
     * OwnerSaveRevenue overload fixes it to "true". Success reports only the fixed message, not
     * server data.
     */
    fun delCommonList(id: String, removeIt: String, mCallback: BbsGeneralCallback) {
        FenrivoRequestClient.execute(OwnerRemoveIncome(id, removeIt), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    mCallback.onGeneralCallback(0, 0, "操作成功")
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }


    /*
 * 获取共用出账
 */

    fun requestSupplyList(mCallback: BbsGeneralCallback) {
        // Like requestInComeList, a successful reply forwards the response's mList.
        FenrivoRequestClient.execute(OwnerGetSupplyList(), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    val res: OwnerGetSupplyList.OwnerGetSupplyListResponse = response as OwnerGetSupplyList.OwnerGetSupplyListResponse
                    mCallback.onGeneralCallback(0, 0, res.mList)
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }

    /**
     * Success returns only "操作成功", so a caller that needs the saved supplier's server-side fields
     * must reload them with requestSupplyList.
     */
    fun saveCommonSupply(id: String,
                         removeIt: String,
                         supplyName: String,
                         supplyMobile: String,
                         workPlace: String, mCallback: BbsGeneralCallback) {

        FenrivoRequestClient.execute(OwnerSaveCommonSupply(id, removeIt, supplyName, supplyMobile, workPlace), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    mCallback.onGeneralCallback(0, 0, "操作成功")
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }

    fun delCommonSupply(id: String, removeIt: String, mCallback: BbsGeneralCallback) {
        FenrivoRequestClient.execute(OwnerRemoveCommonSupply(id, "true"), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    mCallback.onGeneralCallback(0, 0, "操作成功")
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }

    /**
     * 出账
     */

    fun OwnerSaveExpendPicture(id: String, removeIt: String, equipmentId: String, amount: String, expenditureType: String,
                               expenditureTime: String,
                               hours: String,
                               ticketImagePath: String,
                               remarks: String, mCallback: BbsGeneralCallback) {
        // All nine fields pass through in declaration order, including a caller-controlled
        // removeIt. OwnerRemoveExpenditure below passes "true" as the second argument of
        // OwnerRemoveExpendPicture instead.
        FenrivoRequestClient.execute(OwnerSaveExpendPictureApi(id, removeIt, equipmentId, amount, expenditureType, expenditureTime, hours, ticketImagePath, remarks), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    // Success carries an empty string rather than "操作成功" as the third argument, so
                    // callers that display that slot on success get no text from this method.
                    mCallback.onGeneralCallback(0, 0, "")
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }

    /**
     * Removes an expenditure by id, with "true" fixed as the second argument to
     * OwnerRemoveExpendPicture. A successful reply forwards only the fixed message.
     */
    fun OwnerRemoveExpenditure(id: String, mCallback: BbsGeneralCallback) {
        FenrivoRequestClient.execute(OwnerRemoveExpendPicture(id, "true"), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (response!!.mStatus == 0) {
                    mCallback.onGeneralCallback(0, 0, "操作成功")
                } else {
                    mCallback.onGeneralCallback(1, 0, response!!.mMsg)
                }

            }
        })
    }

}
