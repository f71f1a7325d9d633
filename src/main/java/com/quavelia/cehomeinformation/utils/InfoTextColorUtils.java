/*
 * Builds spannables that color only the tail of a string: the characters of text after the first
 * defaultText.length() positions. defaultText is meant to be a prefix of text, and only its length
 * is used.
 */
package com.quavelia.cehomeinformation.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.fenrivo.cehomemodel.R;

public class InfoTextColorUtils {
    /**
     * 设置文本颜色
     *
     * @param defaultText 默认文本
     * @param text        添加指定颜色的文本
     * @param id          指定颜色的id
     */
      public static SpannableStringBuilder setTextColor(Context context, String defaultText, String text, int id) {
        // Example: defaultText "Price: " (7 chars) and text "Price: 100" (10 chars) color
        // positions 7 to 9, which is "100". If defaultText is longer than text, setSpan throws
        // IndexOutOfBoundsException.
        final SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(id)), defaultText.length(), text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 文本颜色为橙色
     *
     * @param text 指定颜色文本
     */
    public static SpannableStringBuilder setOrangeColor(Context context, String defaultText, String text) {
        final SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Same span logic as setTextColor, with the color fixed to resource c3.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c3)), defaultText.length(), text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }
}
