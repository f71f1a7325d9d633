/*
 * Builds a read-only detail view or an editable equipment form inside the given RecyclerView,
 * using the ktform DSL. setupForm creates five input elements and keeps them in the lateinit
 * properties, using Tag ordinals as their ids. The isShowDetail flag switches every element
 * between editable and right-to-left display mode. In edit mode only, it also adds a tag group and
 * two note rows, one of which places a coloured phone number and a dial action. setupForm must run
 * before any of the element properties are read.
 */
package com.fenrivo.devTools.view

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.fenrivo.cehomemodel.R
import com.fenrivo.devTools.model.ListItem
import com.fenrivo.utils.BbsPermissionUtil
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.helper.dateTime
import com.sellevia.ktform.helper.form
import com.sellevia.ktform.helper.number
import com.sellevia.ktform.helper.tagGroup
import com.sellevia.ktform.helper.text
import com.sellevia.ktform.helper.textView
import com.sellevia.ktform.model.FormNumberEditTextElement
import com.sellevia.ktform.model.FormPickerDateTimeElement
import com.sellevia.ktform.model.FormSingleLineEditTextElement
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DevToolsDemoKtformActivityStub {

    /**
     * Ordinals are used as element ids: EquipmentInfo 0, BuyTime 1, EquipmentPrice 2, HoursNum 3,
     * NickName 4, so reordering the constants changes the ids. The tag group uses the literal 11,
     * which is outside this range.
     */
    private enum class Tag {
        EquipmentInfo, BuyTime, EquipmentPrice, HoursNum, NickName
    }

    /**
     * These are assigned only inside setupForm, so reading any of them before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var equiInfo: FormSingleLineEditTextElement
    lateinit var equiBuyDateTime: FormPickerDateTimeElement
    lateinit var equiPrice: FormNumberEditTextElement
    lateinit var equiHourNum: FormNumberEditTextElement
    lateinit var equiNickname: FormSingleLineEditTextElement

    /**
     * Holds the helper returned by form. It stays null until setupForm runs and is replaced on
     * each later call.
     */
    private var formBuilder: FormBuildHelper? = null

    fun setupForm(activity: Activity,
                  recyclerView: RecyclerView,
                  equiInfoClick: View.OnClickListener,
                  isShowDetail: Boolean = false,
                  fruits: List<ListItem>) {
        // Calendar months are zero-based, so (1990, 0, 1) is 1 January 1990, the earliest date the
        // picker allows. set(year, month, date) leaves the time-of-day fields at their current
        // values.
        var sDate = Calendar.getInstance()
        sDate.set(1990, 0, 1)

        // The same Calendar instance is passed as both endDate and dateValue, so the picker opens
        // on today, which is also its latest selectable date.
        val eDate = Calendar.getInstance()
        eDate.time = Date()

        val not_found_text = activity.getString(R.string.not_found_device_phone)
        val not_found_phone = activity.getString(R.string.not_found_device_phone_number)

        // Colours the phone substring inside the full text. For example, a match at index 10 with
        // a length of 12 gets a span over 10 to 22. indexOf returns -1 when the number is absent,
        // and the i > 0 test also leaves a match at index 0 uncoloured.
        val builder = SpannableStringBuilder(not_found_text)
        val i = not_found_text.indexOf(not_found_phone)
        if (i > 0) {
            builder.setSpan(ForegroundColorSpan(activity.resources.getColor(R.color.b_fb7530)), i, not_found_phone.length + i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        formBuilder = form(activity, recyclerView,
                //配置表单的全局属性
                cacheForm = false,
                marginTop = 4,
                paddingLeft = 15,
                paddingRight = 15,
                valueTextSize = 13,
                valueColor = R.color.c_4A4A53,
                valueMarginRight = 15,
                hintColor = R.color.c_9EA4AF,
                titleTextSize = 14,
                titleColor = R.color.c_6a6a77,
                requiredShowAsterisk = if (isShowDetail) View.INVISIBLE else View.VISIBLE) {

            // enabled = false blocks typing, so the value is set only through equiInfoClick. In
            // detail mode -1 replaces the arrow suffix image.
            equiInfo = text(Tag.EquipmentInfo.ordinal) {
                title = activity.getString(R.string.device_info)
                required = true
                hint = activity.getString(R.string.selected)
                valueSuffixImage = if (isShowDetail) -1 else R.mipmap.icon_new_right_arrow
                enabled = false
                showTopDivider = false
                valueOnClickListener = equiInfoClick
                hintColor = R.color.c_FF4035
                rightToLeft = isShowDetail
            }

            // Only year and month are picked, which matches the yyyy年MM月 format. The date range
            // runs from 1990 to today.
            equiBuyDateTime = dateTime(Tag.BuyTime.ordinal) {
                title = activity.getString(R.string.buy_time)
                required = true
                hint = activity.getString(R.string.edhine_input)
                valueMaxLength = 11
                hintColor = R.color.c_9EA4AF
                dateFormat = SimpleDateFormat("yyyy年MM月", Locale.CHINA) //设置时间选择器的返回格式
                startDate = sDate   //时间选择器 最小可选日期
                endDate = eDate// 时间选择器 最大可选日期
                dateValue = eDate // 时间选择器 初始显示的值
                hasDay = false
                hasHours = false
                hasMins = false //是否显示时间选择器 分钟
                hasSeconds = false
                enabled = !isShowDetail
                rightToLeft = isShowDetail
                showTopDivider = !isShowDetail
            }
            equiPrice = number(Tag.EquipmentPrice.ordinal) {
                title = activity.getString(R.string.equi_price)
                required = true
                numbersOnly = true
                allowRadixPoint = true
                hint = activity.getString(R.string.edhine_input)
                valueSuffixText = "万元"
                // Up to 5 integer and 2 decimal digits in 万元, e.g. 12345.67 is 8 characters,
                // matching valueMaxLength.
                afterRadixPointNum = 2
                beforeRadixPointNum = 5
                // 99999 is the largest whole number that fits the five integer digits allowed
                // above.
                maxValue = 99999L
                valueMaxLength = 8
                enabled = !isShowDetail
                rightToLeft = isShowDetail
                showTopDivider = !isShowDetail
            }
            // Allows five integer digits and one decimal digit. For example, 12345.6 is 7
            // characters, which fits within valueMaxLength 8.
            equiHourNum = number(Tag.HoursNum.ordinal) {
                title = activity.getString(R.string.hour_num)
                required = true
                numbersOnly = true
                allowRadixPoint = true
                hint = activity.getString(R.string.current_hour)
                afterRadixPointNum = 1
                beforeRadixPointNum = 5
                valueMaxLength = 8
                enabled = !isShowDetail
                rightToLeft = isShowDetail
                showTopDivider = !isShowDetail
            }
            // This is the only one of the five elements without required = true. It also draws a
            // bottom divider in edit mode.
            equiNickname = text(Tag.NickName.ordinal) {
                title = activity.getString(R.string.equi_nickname)
                showColln = false
                hint = activity.getString(R.string.hint_tip1)
                valueMaxLength = 20
                showBottomDivider = !isShowDetail
                enabled = !isShowDetail
                rightToLeft = isShowDetail
                showTopDivider = !isShowDetail
            }

            // Added only in edit mode. The fruits list is copied into a mutable list, ids 29 and
            // 15 start out selected, and at most 5 tags can be selected.
            if (!isShowDetail) {
                tagGroup(11) {
                    title = "你能一口气念完吗"
                    showColln = false
                    tagOptions = fruits.toMutableList()
                    maxSelectedCount = 5
                    selectedIdList = mutableSetOf(29L, 15L)
                    tagLayoutRes = R.layout.devtools_demo_include_owner_tv
                }
            }
            // Both note rows hide the value layout, so only their titles are shown.
            if (!isShowDetail) {
                textView {
                    title = "* 设备的当前小时数后期不可修改，请准确填写"
                    showValueLayout = View.GONE
                    showColln = false
                    paddingLeft = 1
                    paddingTop = 12
                    paddingBottom = 0
                    showTopDivider = false
                    requiredShowAsterisk = View.INVISIBLE
                }

                // The title is the spanned text built above. The listener dials the number from
                // the not_found_device_phone_number resource through BbsPermissionUtil.phoneCall.
                textView {
                    title = builder
                    showValueLayout = View.GONE
                    showColln = false
                    paddingLeft = 2
                    paddingTop = 15
                    requiredShowAsterisk = View.INVISIBLE
                    showTopDivider = false
                    valueOnClickListener = View.OnClickListener {
                        BbsPermissionUtil.phoneCall(activity, activity.getString(R.string.not_found_device_phone_number))
                    }
                }
            }
        }
    }

}
