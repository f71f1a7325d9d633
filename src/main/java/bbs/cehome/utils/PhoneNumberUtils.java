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

import com.fenrivo.cehomemodel.utils.StringUtil;

import java.util.regex.Matcher;

/**
 * Phone numbers in a text shown as coloured links.
 */
public class PhoneNumberUtils {

    /**
     * Sets text on textView with every phone number in colorRes, tapping one calls onClick with
     * that number.
     */
    public static void setTextLink(Context context, TextView textView, String text, int colorRes, final ClickableSpanOnClick onClick) {
        SpannableString spannable = new SpannableString(text);
        final int color = ContextCompat.getColor(context, colorRes);
        Matcher matcher = StringUtil.PHONE_NUMBER.matcher(text);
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
