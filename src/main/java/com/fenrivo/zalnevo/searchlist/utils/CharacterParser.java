/*
 * One shared instance answers getLetter. It checks for a Latin letter first, and otherwise tests
 * the GB2312 code of the first non-blank character against sorted range bounds.
 */
package com.fenrivo.zalnevo.searchlist.utils;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * 取名称的首字母（A-Z），用于品牌、型号按字母排序和索引。
 * 汉字按 GB2312 一级汉字的拼音区段取声母；数字、符号和查不到的字为 "#"。
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    //GB2312 一级汉字按拼音排列，以下为各字母的起始编码，最后一个为一级汉字的结束
    private static final int[] GB_START = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * 23 letters against 24 bounds: letter i covers codes from GB_START[i] up to but not including
     * GB_START[i + 1], so the last bound only closes the final range.
     */
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getLetter(String name) {
        if (name == null || name.trim().length() == 0) {
            return "#";
        }
        char c = name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(c).toUpperCase(Locale.US);
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // Characters that encode to a single byte, such as digits and ASCII symbols, get "#".
        if (bytes.length < 2) {
            return "#";
        }
        // Joins the two bytes big-endian after masking each to 0–255; for example, bytes 0xB0 and
        // 0xC5 give 0xB0C5, which falls in the second range and returns "B".
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < GB_LETTERS.length(); i++) {
            if (code >= GB_START[i] && code < GB_START[i + 1]) {
                return String.valueOf(GB_LETTERS.charAt(i));
            }
        }
        // Codes below the first bound, or at or above the last one, fall through to "#".
        return "#";
    }
}
