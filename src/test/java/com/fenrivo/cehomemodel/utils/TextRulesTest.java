package com.fenrivo.cehomemodel.utils;

import static org.junit.Assert.assertEquals;

import com.fenrivo.zalnevo.searchlist.utils.CharacterParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Counts shown in lists, the password strength bars, the masked mobile and the letter that sorts
 * brands and models.
 */
@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    @Test
    public void countsFromTenThousandShowInWan() {
        assertEquals("9999", StringUtil.formatMath("9999"));
        assertEquals("1万", StringUtil.formatMath("10000"));
        assertEquals("1.2万", StringUtil.formatMath("12345"));
        assertEquals("3.5万", StringUtil.formatMath("3.5万"));
    }

    @Test
    public void passwordStrengthAndMaskedMobile() {
        assertEquals("弱", StringUtil.checkPassword("12345678"));
        assertEquals("中", StringUtil.checkPassword("abc12345"));
        assertEquals("强", StringUtil.checkPassword("abc123_#"));
        assertEquals("138 **** 5678", StringUtil.formatPhoneNum(StringUtil.getMobileStar("13812345678", 3, 4)));
    }

    @Test
    public void sortLetterOfChineseAndLatinNames() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("S", parser.getLetter("三一重工"));
        assertEquals("X", parser.getLetter("徐工"));
        assertEquals("K", parser.getLetter("卡特彼勒"));
        assertEquals("V", parser.getLetter("volvo"));
        assertEquals("#", parser.getLetter("320D"));
    }
}
