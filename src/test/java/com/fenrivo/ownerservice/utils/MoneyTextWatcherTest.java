package com.fenrivo.ownerservice.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bookkeeping input: amounts keep two decimals, hours one; a leading dot or extra zeros are fixed. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTextWatcherTest {

    private static EditText field(int digits) {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        MoneyTextWatcher watcher = new MoneyTextWatcher(et);
        if (digits >= 0) {
            watcher.setDigits(digits);
        }
        et.addTextChangedListener(watcher);
        return et;
    }

    @Test
    public void amountKeepsTwoDecimals() {
        EditText price = field(-1);
        price.setText("12.345");
        assertEquals("12.34", price.getText().toString());
        price.setText(".5");
        assertEquals("0.5", price.getText().toString());
        price.setText("007");
        assertEquals("7", price.getText().toString());
        price.setText("0.05");
        assertEquals("0.05", price.getText().toString());
    }

    @Test
    public void hoursKeepOneDecimal() {
        EditText hours = field(1);
        hours.setText("8.25");
        assertEquals("8.2", hours.getText().toString());
        assertEquals(3, hours.getSelectionEnd());
    }
}
