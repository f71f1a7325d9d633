package bbs.cehome.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Phone numbers in a text shown as coloured links.
 */
public class PhoneNumberUtils {

    /**
     * Mobile numbers (11 digits starting with 1) and fixed lines with an area code (0xx-xxxxxxx).
     */
    private static final Pattern PHONE = Pattern.compile("(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})(?!\\d)");

    /**
     * Sets text on textView with every phone number in colorRes, tapping one calls onClick with
     * that number.
     */
    public static void setTextLink(Context context, TextView textView, String text, int colorRes, final ClickableSpanOnClick onClick) {
        SpannableString spannable = new SpannableString(text);
        final int color = ContextCompat.getColor(context, colorRes);
        Matcher matcher = PHONE.matcher(text);
        while (matcher.find()) {
            final String phone = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onClick != null) {
                        onClick.onClick(phone, widget);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
