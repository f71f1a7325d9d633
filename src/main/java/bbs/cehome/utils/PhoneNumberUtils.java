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
 * 把文字中的电话号码（手机号或带区号的座机号）标成可点击的彩色链接。
 */
public class PhoneNumberUtils {
    private static final Pattern PHONE = Pattern.compile("(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})(?!\\d)");

    public static void setTextLink(Context context, TextView textView, String text, int colorRes,
                                   final ClickableSpanOnClick onClick) {
        final int color = ContextCompat.getColor(context, colorRes);
        SpannableString span = new SpannableString(text);
        Matcher matcher = PHONE.matcher(text);
        while (matcher.find()) {
            final String phone = matcher.group(1);
            span.setSpan(new ClickableSpan() {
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
            }, matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
