package com.fenrivo.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The nickname field's filter: emoji are dropped, at most 15 characters are kept. */
@RunWith(RobolectricTestRunner.class)
public class BbsEmojiFilterTest {

    private static EditText field() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new BbsEmojiFilter(15)});
        return field;
    }

    @Test
    public void dropsEmojiAndCapsTheLength() {
        EditText field = field();
        field.setText("挖机\uD83D\uDE00老王\u2764");
        assertEquals("挖机老王", field.getText().toString());

        field.setText("");
        field.append("一二三四五六七八九十");
        field.append("甲乙丙丁戊己庚");
        assertEquals("一二三四五六七八九十甲乙丙丁戊", field.getText().toString());
    }
}
