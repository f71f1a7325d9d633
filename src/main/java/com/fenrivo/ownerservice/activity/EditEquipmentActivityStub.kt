/*
 * Builds the equipment-editing form inside a RecyclerView with the ktform DSL and keeps handles to
 * its five input elements, so callers can read or fill their values once the form exists. Each
 * input is registered under the ordinal of a Tag constant. setupForm must run before any lateinit
 * field is read, or Kotlin throws UninitializedPropertyAccessException. After the inputs, the form
 * adds two notice rows, the second showing a phone number in highlight color with a click listener
 * that passes that number to BbsPermissionUtil.phoneCall.
 */
package com.fenrivo.ownerservice.activity

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.fenrivo.cehomemodel.R
import com.fenrivo.utils.BbsPermissionUtil
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.helper.dateTime
import com.sellevia.ktform.helper.form
import com.sellevia.ktform.helper.number
import com.sellevia.ktform.helper.text
import com.sellevia.ktform.helper.textView
import com.sellevia.ktform.model.FormNumberEditTextElement
import com.sellevia.ktform.model.FormPickerDateTimeElement
import com.sellevia.ktform.model.FormSingleLineEditTextElement
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditEquipmentActivityStub {

    /**
     * Ordinals serve as element ids, so adding or reordering constants changes the id each element
     * gets.
     */
    enum class Tag {
        EquipmentInfo,// 装备信息
        BuyTime, // 购买时间
        EquipmentPrice, // 装备价格
        HoursNum, // 小时数
        NickName, // 别名
    }

    lateinit var formBuilder :FormBuildHelper
    lateinit var equiInfo :FormSingleLineEditTextElement
    lateinit var equiBuyDateTime :FormPickerDateTimeElement
    lateinit var equiPrice :FormNumberEditTextElement
    lateinit var equiHourNum : FormNumberEditTextElement
    lateinit var equiNickname :FormSingleLineEditTextElement

    fun setupForm(activity: Activity, recyclerView: RecyclerView, equiInfoClick: View.OnClickListener){
        // 添加设备时间，允许的时间范围
        val sDate = Calendar.getInstance()
        // Calendar months are zero-based, so this is January 1, 1990, the earliest selectable
        // purchase date; time-of-day fields keep the values from getInstance.
        sDate.set(1990, 0, 1)
        val eDate = Calendar.getInstance()
        // The upper bound is the moment setupForm runs, so dates after setup cannot be picked.
        eDate.time = Date()


        val phoneText = activity.getString(R.string.not_found_device_phone)
        val phoneNumber = activity.getString(R.string.not_found_device_phone_number)
        val builder = SpannableStringBuilder(phoneText)
        // indexOf returns -1 when the number does not occur in the text; the span is then skipped
        // and the text stays uncolored. Example: a number of length 8 found at index 12 colors
        // characters 12 through 19.
        val i = phoneText.indexOf(phoneNumber)
        if (i >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the span
            // uncolored.
            builder.setSpan(ForegroundColorSpan(activity.resources.getColor(R.color.b_fb7530)), i, i + phoneNumber.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }


        formBuilder = form(activity, recyclerView,
                cacheForm = false,
                requiredShowAsterisk = 4,
                paddingLeft = 15,
                paddingRight = 15,
                titleTextSize = 13,
                titlesColor = R.color.c_4A4A53,
                titlePaddingRight = 15,
                hintColor = R.color.c_9EA4AF,
                valueTextSize = 14,
                valuesColor = R.color.c_6a6a77,
                valuePaddingRight = 0) {

            equiInfo = text(Tag.EquipmentInfo.ordinal) {
                title = activity.getString(R.string.device_info)
                required = true
                hint = activity.getString(R.string.selected)
                valueSuffixImage = R.mipmap.icon_new_right_arrow
                // The value cannot be typed; selection happens only through the equiInfoClick
                // listener set below.
                isEnabled = false
                showTopDivider = false
                setValueOnClickListener(equiInfoClick)         // 设备信息点击回调
                error = "请选择正确的设备信息"
            }

        equiBuyDateTime = dateTime(Tag.BuyTime.ordinal) {
            title = activity.getString(R.string.buy_time)
            required = true
            hint = activity.getString(R.string.edhine_input)
            valueMaxLength = 11
            hintColor = R.color.c_9EA4AF
            // With day, hour, minute and second disabled below, the picker yields only a year and
            // month, shown in this pattern.
            dateFormat = SimpleDateFormat("yyyy年MM月", Locale.CHINA)//自定义时间格式
            startDate = sDate
            endDate = eDate
            hasDay = false
            hasHours = false
            hasMins = false
            hasSeconds = false
            valueSuffixImage = R.mipmap.icon_new_right_arrow
            error = "请选择正确的购买时间"
        }

        equiPrice = number(Tag.EquipmentPrice.ordinal) {
            title = activity.getString(R.string.equi_price)
            required = true
            setNumbersOnly(true)
            allowRadixPoint = true
            hint = activity.getString(R.string.edhine_input)
            valueSuffixText = "万元"
            // At most 5 integer digits and 2 decimals, e.g. 12345.67, which is exactly 8
            // characters and so fits valueMaxLength.
            afterRadixPointNum = 2
            beforeRadixPointNum = 5
            maxValue = 99999
            valueMaxLength = 8
            error = "请输入设备价格"
        }

        equiHourNum = number(Tag.HoursNum.ordinal) {
            title = activity.getString(R.string.hour_num)
            required = true
            setNumbersOnly(true)
            allowRadixPoint = true
            hint = activity.getString(R.string.current_hour)
            // One decimal with 5 integer digits, e.g. 12345.6 is 7 characters, within the
            // 8-character limit.
            afterRadixPointNum = 1
            beforeRadixPointNum = 5
            valueMaxLength = 8
            valueSuffixText = "小时"

            error = "请输入小时数"
        }

        // No required flag is set, so this is the only input that may be left empty.
        equiNickname = text(Tag.NickName.ordinal) {
            title = activity.getString(R.string.equi_nickname)
            showColln = false
            requiredShowAsterisk = 4
            hint = activity.getString(R.string.hint_tip1)
            valueMaxLength = 20
            showBottomDivider = true
        }

            textView {
                title = "* 设备的当前小时数后期不可修改，请准确填写"
                // Hiding the value layout leaves a title-only row used as a notice.
                showValueLayout = View.GONE
                showColln = false
                paddingLeft = 1
                paddingTop = 12
                paddingBottom = 0
                titlesColor = R.color.b_fb7530
                showTopDivider = false
                titleTextSize = 12
                requiredShowAsterisk = 4
            }

            textView {
                title = builder
                showValueLayout =  View.GONE
                showColln = false
                paddingLeft = 2
                paddingTop = 10
                requiredShowAsterisk = 4
                showTopDivider = false
                titleTextSize = 12
                valueOnClickListener = View.OnClickListener {
                    // The number is read again from the same string resource rather than reusing
                    // phoneNumber.
                    BbsPermissionUtil.phoneCall(activity, activity.getString(R.string.not_found_device_phone_number))
                }
            }
        }
    }



}
