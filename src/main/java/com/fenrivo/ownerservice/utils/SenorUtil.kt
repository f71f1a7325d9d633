/*
 * Builds JSONObject payloads describing an owner's equipment entry, plus small date helpers that
 * format and parse month strings. The one-argument getSenorObj fills fixed keys from the entity.
 * The two-argument overload calls it, then adds an is_Success field. Both catch any exception and
 * return whatever fields were put before the failure.
 */
package com.fenrivo.ownerservice.utils

import com.fenrivo.ownerservice.entity.OwnerServiceEquipmentEntity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import org.json.JSONObject

object SenorUtil {
    public fun getSenorObj(equiEntity: OwnerServiceEquipmentEntity, isSuccess:Boolean): JSONObject {
        var obj = JSONObject()
        try {
            // The inner call already catches its own errors, so is_Success is added on top of
            // however many fields it managed to fill.
            obj=getSenorObj(equiEntity)
            obj.put("is_Success",if (isSuccess) "成功" else "失败")
        }catch (e:Exception){

        }
        return obj
    }

    public fun getSenorObj(equiEntity: OwnerServiceEquipmentEntity):JSONObject{
        var obj = JSONObject()
        try {
            obj.put("page_name","添加设备")
            obj.put("hour",equiEntity.buyHours)
            // A buyTime that parses as yyyyMM becomes the first day of that month, written as
            // yyyy-MM-dd.
            obj.put("work_date",getTime3(getDateFromStr(equiEntity.buyTime).time))
            obj.put("category",equiEntity.eqCategoryName)
            obj.put("brand",equiEntity.eqBrandName)
            obj.put("model",equiEntity.eqModelName)
            obj.put("price",equiEntity.eqPrice)
            obj.put("eqAlias",equiEntity.nickName)
        }catch (e:Exception){

        }
        return obj
    }

    public fun getTime(date: Date): String {
        var format =SimpleDateFormat("yyyy年MM月")
        return format.format(date)
    }

    /**
     * If buyTime does not parse as yyyyMM, the stack trace is printed and the calendar keeps the
     * current moment it was created with.
     */
    public fun getDateFromStr(buyTime:String): Calendar {
        var format =SimpleDateFormat("yyyyMM")
        var calendar= GregorianCalendar()
        try {
            val time = format.parse(buyTime)
            calendar.setTime(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return calendar
    }

    public fun getTime2(date: Date): String {
        var format =SimpleDateFormat("yyyyMM")
        return format.format(date)
    }

    private fun getTime3(date: Date): String {
        var format =SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }
}
