/*
 * Holds one work-and-payment record for a piece of equipment, with every value kept as a String.
 * Several time and type fields come with their pre-formatted variants. It implements Serializable
 * so it can go through Java serialization.
 */
package com.fenrivo.ownerservice.model

import java.io.Serializable

/**
 * Every property is a mutable, non-null String with no default, so the constructor needs a value
 * for each one. Being a data class, it derives equals, hashCode and copy from all of these
 * properties.
 */
data class AccListBean(
    var accurateAm:String,
    var accurateAt:String,
    var accuratePm:String,
    var amount:String,
    var atType:String,
    var createTime:String,
    var createTimeStr:String,
    var equipmentId:String,
    var equipmentName:String,
    //    工时
    var hours:String,
    var id:String,
    //    未付金额
    var notPayment:String,
    //    已付金额
    var payment:String,
    var remarks:String,
    //    手机号
    var supplyMobile:String,
    //    姓名
    var supplyName:String,
    var ticketImagePath:String,
    var uid:String,
    var updateTime:String,
    var updateTimeStr:String,
    var workContent:String,
    var workPlace:String,
    var workTime:String,
    var workTimeStr:String,
    var workTimeStrNew:String,
    // 应付时间
    var expenditureTime:String,
    // 应付时间，格式化字段
    var expenditureTimeStr:String,
    // 应付时间，格式化字段
    var expenditureTimeStrNew:String,
    // 应付类型
    var expenditureType:String,
    // 应付类型，格式化字段
    var expenditureTypeStr:String,
    // 工作类型
    var workType:String,
    // 工作类型，格式化字段
    var workTypeStr:String,
    var workPrice:String
):Serializable
