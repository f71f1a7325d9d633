/*
 * Text helpers for this module. They check for blank text and empty collections, and show large
 * counts compactly in 万 units. They also validate, mask and space out mobile numbers, rate
 * password strength in three levels, and colour the first phone number found by PHONE_NUMBER.
 */
package com.fenrivo.cehomemodel.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Collection;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具。
 */
public class StringUtil {

    /**
     * 电话号码：手机号（1 开头 11 位）、带区号的固话（0xx-xxxxxxx）和 400 热线（400-xxx-xxxx）。
     */
    public static final Pattern PHONE_NUMBER = Pattern.compile("(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4})(?!\\d)");

    /**
     * True for null, empty or blank text.
     */
    public static boolean isNull(String str) {
        // trim() makes text of only whitespace count as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 数字格式化：一万及以上显示为“x.x万”（如 12345 -> 1.2万，10000 -> 1万），不足一万原样显示；
     * 空值为“0”，不是整数的文字（如已带“万”）原样返回。
     */
    public static String formatMath(String num) {
        if (isNull(num)) {
            return "0";
        }
        long value;
        try {
            // Trimming lets " 12345 " parse; text with other characters goes to the catch and is
            // returned unchanged.
            value = Long.parseLong(num.trim());
        } catch (NumberFormatException e) {
            return num;
        }
        // Negative values are also below 10000 and print as plain numbers.
        if (value < 10000) {
            return String.valueOf(value);
        }
        // One decimal place: 12345 gives "1.2" and 10000 gives "1.0". Locale.CHINA keeps the
        // output the same whatever the device locale is.
        String result = String.format(Locale.CHINA, "%.1f", value / 10000.0);
        // Whole multiples drop the ".0", so 10000 becomes "1" and then "1万".
        if (result.endsWith(".0")) {
            result = result.substring(0, result.length() - 2);
        }
        return result + "万";
    }

    /**
     * 手机号校验：11 位数字，以 1 开头，第二位 3 到 9。
     */
    public static boolean isRightMobile(String mobile) {
        // matches() needs the whole string to match, so surrounding spaces or extra digits fail.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 手机号中间打星号：保留前 start 位和后 end 位（如 13812345678, 3, 4 -> 138****5678）；
     * 空值或位数不够时返回空串。
     */
    public static String getMobileStar(String mobile, int start, int end) {
        // If the length is exactly start + end, no character is masked and the digits come back as
        // they are.
        if (isNull(mobile) || mobile.length() < start + end) {
            return "";
        }
        StringBuilder sb = new StringBuilder(mobile.substring(0, start));
        // One star per hidden character: 11 digits with start 3 and end 4 give 4 stars.
        for (int i = start; i < mobile.length() - end; i++) {
            sb.append('*');
        }
        sb.append(mobile.substring(mobile.length() - end));
        return sb.toString();
    }

    /**
     * 手机号按 3-4-4 加空格显示（如 138****5678 -> 138 **** 5678）；不是 11 位时原样返回。
     */
    public static String formatPhoneNum(String phone) {
        // Any 11-character string is split after its 3rd and 7th characters, masked ones included.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * 密码强度：只含数字、字母、其他字符中的一种为“弱”，两种为“中”，三种为“强”。
     */
    public static String checkPassword(String password) {
        // Each character counts in exactly one class; digits and letters outside ASCII fall into
        // other.
        boolean digit = false, letter = false, other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else {
                other = true;
            }
        }
        // "abc123" has letters and digits, so kinds is 2 and the rating is 中; "abc" and empty text
        // both rate 弱.
        int kinds = (digit ? 1 : 0) + (letter ? 1 : 0) + (other ? 1 : 0);
        if (kinds >= 3) {
            return "强";
        } else if (kinds == 2) {
            return "中";
        }
        return "弱";
    }

    /**
     * 文字里的第一个电话号码（PHONE_NUMBER）用 color 显示。
     */
    public static CharSequence spannableText(Context context, String text, int color) {
        SpannableString span = new SpannableString(text);
        // The lookarounds stop a match from starting or ending inside a longer run of digits; only
        // the first match is coloured.
        Matcher m = PHONE_NUMBER.matcher(text);
        if (m.find()) {
            // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either end
            // of the number.
            span.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
