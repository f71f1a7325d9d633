/*
 * Strips emoji code points from text typed or pasted into a field, then trims what remains to the
 * room left under the set length. filter walks the inserted range one code point at a time and
 * keeps only those that isEmoji rejects. It then compares the kept text with the space left once
 * the replaced span is removed.
 */
package com.fenrivo.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：去掉emoji表情，并限制总长度不超过maxLength个字符
 */
public class BbsEmojiFilter implements InputFilter {

    private final int mMax;

    public BbsEmojiFilter(int maxLength) {
        mMax = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        int i = start;
        while (i < end) {
            // Stepping by charCount keeps surrogate pairs together, so a supplementary-plane emoji
            // is tested and dropped as one code point.
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                removed = true;
            } else {
                kept.append(source, i, i + count);
            }
            i += count;
        }

        // 剩余可输入的长度（被替换的部分不计）
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (keep >= kept.length()) {
            // null表示原样接受输入
            return removed ? kept.toString() : null;
        }
        // 不把一个代理对从中间截断
        if (Character.isHighSurrogate(kept.charAt(keep - 1))) {
            keep--;
            if (keep == 0) {
                return "";
            }
        }
        return kept.subSequence(0, keep).toString();
    }

    /**
     * emoji：补充平面的符号、杂项符号与装饰符号区、变体选择符、零宽连接符和键帽组合符
     */
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x200D || codePoint == 0x20E3
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F);
    }
}
