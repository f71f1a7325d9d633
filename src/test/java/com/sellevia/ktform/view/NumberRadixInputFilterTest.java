package com.sellevia.ktform.view;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The number field's limits as the equipment form sets them for a price (5 digits before the point,
 * 2 after, at most 99999): what is let through, what is refused ("" or the replaced text back).
 */
@RunWith(RobolectricTestRunner.class)
public class NumberRadixInputFilterTest {
    private final NumberRadixInputFilter price = new NumberRadixInputFilter(5, 2, 99999L);

    private String type(String field, String typed) {
        return price.filter(typed, 0, typed.length(), new SpannableString(field), field.length(), field.length()).toString();
    }

    @Test
    public void digitsAndOnePointWithinTheLimitsPass() {
        assertEquals("7", type("1234", "7"));
        assertEquals(".", type("123", "."));
        assertEquals("5", type("12.3", "5"));
        // a point or a zero typed first becomes a decimal
        assertEquals("0.00", type("", "."));
        assertEquals("0.00", type("", "0"));
    }

    @Test
    public void tooManyDigitsASecondPointLettersAndTooMuchAreRefused() {
        assertEquals("", type("12.34", "5"));
        assertEquals("", type("12.3", "."));
        assertEquals("", type("123", "a"));
        assertEquals("", type("12345", "6"));
        assertEquals("", new NumberRadixInputFilter(6, 2, 99999L).filter("0", 0, 1, new SpannableString("10000"), 5, 5).toString());
    }
}
