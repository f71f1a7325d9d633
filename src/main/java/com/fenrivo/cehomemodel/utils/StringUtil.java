package com.fenrivo.cehomemodel.utils;

/**
 * 字符串工具。
 */
public class StringUtil {

    /**
     * True for null, empty or blank text.
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }
}
