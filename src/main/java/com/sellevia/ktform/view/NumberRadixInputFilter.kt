package com.sellevia.ktform.view

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import java.util.regex.Pattern

/**
 * Limits typing to a decimal with at most POINTER_BEFORE_LENGTH integer digits, at most
 * POINTER_AFTER_LENGTH decimals and a value of at most MAX_VALUE. Returning "" or the replaced
 * slice of dest blocks the edit.
 */
class NumberRadixInputFilter : InputFilter {
    private var POINTER_BEFORE_LENGTH = 7
    private var POINTER_AFTER_LENGTH = 2
    private val POINTER = "."
    private val ZERO = "0"
    private var MAX_VALUE: Long = Long.MAX_VALUE

    private var mPattern = Pattern.compile("([0-9]|\\.)*")

    constructor()

    /**
     * @param before 小数点之前的长度
     * @param after 小数点之后的长度
     * @param _maxValue 输入的最大值
     */
    constructor(before: Int, after: Int, _maxValue: Long) {
        POINTER_BEFORE_LENGTH = before
        POINTER_AFTER_LENGTH = after
        // The check sum > MAX_VALUE lets _maxValue itself through. With 100, the value 100
        // passes and anything above it is blocked.
        MAX_VALUE = _maxValue
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {

        val strSource = source.toString()
        val strDest = dest.toString()

        // An empty source is a deletion, and returning "" lets it go through.
        if (TextUtils.isEmpty(strSource))
            return ""

        val matcher = mPattern.matcher(source)

        // 逐渐输入逻辑
        // **判断已输入点的情况(保证输入的是小数点)**
        // 1 点不能输入在点之后
        // 2 点最多只能保留D位在小数点后
        // **未输入点的情况**
        // 5 整数超过D位后直接舍弃
        // 6 整数不能超过MAX_VALUE
        var ret: CharSequence //返回的最终值
        if (strDest.contains(POINTER)) {
            if (!matcher.matches()) {
                return ""
            } else {
                // Once dest holds a dot, a second dot is refused.
                if (POINTER == source) {
                    return ""
                }
                //已经存在小数点的情况下，只能输入小数点和数字
                //1 点不能输入在点之后
                //2 点最多只能保留D位在小数点后
                val index = strDest.indexOf(POINTER)//小数点的位置
                // Counts the positions past the dot at the end of the edit. In "1.23" with two
                // decimals, appending gives index 1, dend 4 and diff 3, so the edit is refused.
                val diff = dend - index
                //如果往前插入
                if (dstart == POINTER_BEFORE_LENGTH && index == POINTER_BEFORE_LENGTH) {
                    return dest.subSequence(dstart, dend)
                }
                //小数点后位数限制
                if (diff > POINTER_AFTER_LENGTH) {
                    return dest.subSequence(dstart, dend)
                }
            }
        } else {
            if (!matcher.matches()) {
                return ""
            }
            //5 整数超过D位后直接舍弃
            //6 整数不能超过MAX_VALUE
            if (dstart == POINTER_BEFORE_LENGTH) {
                return if (strSource.contains(POINTER)) {
                    dest.subSequence(dstart, dend).toString() + strSource
                } else {
                    dest.subSequence(dstart, dend).toString()
                }
            }
            if (POINTER == source || ZERO == source) {//只有输入小数点或者输入0
                if (TextUtils.isEmpty(strDest)) {
                    // A dot or a 0 typed into an empty field becomes "0.".
                    return "$ZERO$POINTER"
                }
            }
        }

        //检测数字大小
        val sum = (strDest + strSource).toDouble()
        Log.d("numdbg", "$sum > $MAX_VALUE is ${sum > MAX_VALUE}")
        ret = if (sum > MAX_VALUE)
            dest.subSequence(dstart, dend)
        else {
            dest.subSequence(dstart, dend).toString() + strSource
        }
        Log.d("numdbg", "ret = $ret")
        return ret

    }
}
