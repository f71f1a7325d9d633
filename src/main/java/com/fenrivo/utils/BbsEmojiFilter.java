package com.fenrivo.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：去掉emoji表情，并限制最多max个字符（昵称输入框用）。
 */
public class BbsEmojiFilter extends InputFilter.LengthFilter {

    public BbsEmojiFilter(int max) {
        super(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                dropped = true;
            } else {
                kept.append(source, i, i + len);
            }
            i += len;
        }
        CharSequence text = dropped ? kept : source.subSequence(start, end);
        CharSequence limited = super.filter(text, 0, text.length(), dest, dstart, dend);
        if (limited != null) {
            return limited;
        }
        return dropped ? kept : null;
    }

    private static boolean isEmoji(int cp) {
        return Character.isSupplementaryCodePoint(cp)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0xFE0F || cp == 0x200D
                || Character.getType(cp) == Character.OTHER_SYMBOL;
    }
}
