/*
 * Replaces each emoji code in a string with a bitmap image span scaled to the text size of a given
 * EditText.
 */
package com.fenrivo.cehomemodel.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanStringUtils {

    /**
     * 将文字中的{:tiejia1:}替换成表情 该表情是{ :tiejia1  : }和这种文件 不包括空格
     * */
    public static SpannableString getEmotionContent (Context context, EditText editText, String str) {
        // Empty or null input returns an empty string without touching the context.
        if(TextUtils.isEmpty(str)) {
            return  new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(str);
        Resources res = context.getResources();
        // Matches codes like {:tiejia12:}: braces and colons around tiejia and one or more digits,
        // with no spaces.
        String regex = "\\{:tiejia\\d+:\\}";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            int start = matcher.start();
            Integer imgRes = BbsEmojiUtils.getImageByName(key);
            // Codes with no matching image stay as plain text.
            if (imgRes != null) {
                // The cast binds to the text size before the multiply, so a 27.5 px size gives 27
                // * 13 / 9 = 39 px square.
                int size =(int) editText.getTextSize() * 13 / 9;
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                spannableString.setSpan(imageSpan, start, start + key.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
