package bbs.cehome.utils;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bio's mobile and landline numbers become links that hand their number to the callback. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberUtilsTest {

    @Test
    public void linksEachPhoneNumber() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        final List<String> clicked = new ArrayList<>();
        PhoneNumberUtils.setTextLink(RuntimeEnvironment.getApplication(), view,
                "出租挖机13812345678，座机0531-88886666，工号123456789012", android.R.color.black,
                new ClickableSpanOnClick() {
                    @Override
                    public void onClick(String phone, View v) {
                        clicked.add(phone);
                    }
                });
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            span.onClick(view);
        }
        assertEquals("[13812345678, 0531-88886666]", clicked.toString());
    }
}
