package com.fenrivo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The nickname filter: emoji are dropped, the text stays within the limit, a replaced range frees
 * its room, and a character outside the BMP is never cut in half.
 */
@RunWith(RobolectricTestRunner.class)
public class BbsEmojiFilterTest {

    @Test
    public void dropsEmojiAndCutsAtTheLimit() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setFilters(new InputFilter[]{new BbsEmojiFilter(5)});
        editText.setText("铁\uD83D\uDE00甲\u2764\uFE0F");
        assertEquals("铁甲", editText.getText().toString());
        editText.append("挖掘机好");
        assertEquals("铁甲挖掘机", editText.getText().toString());
    }

    @Test
    public void plainInputPassesAndReplacedRangeFreesRoom() {
        BbsEmojiFilter filter = new BbsEmojiFilter(5);
        assertNull(filter.filter("ab", 0, 2, new SpannableStringBuilder("abc"), 3, 3));
        assertEquals("xy", filter.filter("xyz", 0, 3, new SpannableStringBuilder("abcde"), 0, 2).toString());
    }

    @Test
    public void neverSplitsASurrogatePair() {
        BbsEmojiFilter filter = new BbsEmojiFilter(5);
        // U+20000 is a CJK ideograph (two chars), with room for one char only.
        assertEquals("", filter.filter("\uD840\uDC00", 0, 2, new SpannableStringBuilder("abcd"), 4, 4).toString());
        assertEquals("\uD840\uDC00", filter.filter("\uD840\uDC00a", 0, 3, new SpannableStringBuilder("abc"), 3, 3).toString());
    }
}
