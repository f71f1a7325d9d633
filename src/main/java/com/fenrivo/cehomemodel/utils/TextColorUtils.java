/*
 * Builds styled text for TextViews: each method wraps the whole string in a SpannableStringBuilder
 * and colors, resizes or bolds part of it, and one method returns an HTML font-tag string instead.
 * Color arguments are color resource ids, and searched parts are found by their first occurrence
 * only.
 */
package com.fenrivo.cehomemodel.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.fenrivo.cehomemodel.R;

public class TextColorUtils {

    /**
     * 内容指定颜色
     */
    public static SpannableStringBuilder setTextColor(Context context, String name, String s, int ColorId){

        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(ColorId));
        // Colors from the end of name to the end of s, so s is expected to start with name and be
        // at least as long; with name "Tom:" and s "Tom: hi" only " hi" is colored.
        builder.setSpan(redSpan, name.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * 内容变为橙色
     */
    public static SpannableStringBuilder setOrangeColor(Context context, String name, String s) {

        SpannableStringBuilder builder = new SpannableStringBuilder(s);

        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_ff4757));
        // Same range rule as setTextColor above, in the fixed c_ff4757 color.
        builder.setSpan(redSpan, name.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static String setNewOrangeColor(String str1, String str2,String str3) {
       // Only str2 is wrapped: ("a", "b", "c") gives a<font color="#FF5B00">b</font>c, which shows
       // its color only after HTML parsing.
       return str1+"<font color=\"#FF5B00\">"+str2 +"</font>" + str3;
    }

    /**
     * @param context
     * @param textSize 需要变色字体大小
     * @param textColor 需要变色字体颜色
     * @param isBold 是否Bold
     * @param originText 原始字符串
     * @param changeText 需要改变样式的字符串
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder setTextSize(Context context, int textSize, int textColor, boolean isBold, String originText, String changeText) {

        SpannableStringBuilder builder = new SpannableStringBuilder(originText);
        // A missing changeText returns the text unstyled; a repeated one is styled only where it
        // first appears.
        int position = originText.indexOf(changeText);
        if (position >= 0) {
            // AbsoluteSizeSpan with one argument takes pixels, not sp or dp.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize);
            builder.setSpan(ass, position, changeText.length() + position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, textColor)), position, changeText.length() + position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), position, changeText.length() + position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Bolds just the first occurrence of changeText; context is not used.
     */
    public static SpannableStringBuilder setTextBold(Context context, String originText, String changeText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(originText);
        int position = originText.indexOf(changeText);
        if (position >= 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), position, changeText.length() + position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    public static SpannableStringBuilder setTextBold(Context context, String originText, String changeText, String changeTex2) {
        SpannableStringBuilder builder = new SpannableStringBuilder(originText);
        // The first bold range is simply the first changeText.length() characters, wherever
        // changeText really occurs; with "Ann: Bob" and changeText "Ann" this bolds "Ann".
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, changeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int position = originText.indexOf(changeTex2);
        if (position >= 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), position, changeTex2.length() + position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    public static SpannableStringBuilder setTextBold(Context context, String originText, String changeText, String changeTex2, String changeTex3) {
        SpannableStringBuilder builder = new SpannableStringBuilder(originText);
        // As in the four-argument overload, changeText is bolded by its length from index 0
        // without searching for it.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, changeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int position = originText.indexOf(changeTex2);
        if (position >= 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), position, changeTex2.length() + position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Each of the other two strings is searched on its own, so their ranges may overlap and
        // both still apply.
        int position2 = originText.indexOf(changeTex3);
        if (position2 >= 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), position2, changeTex3.length() + position2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return builder;
    }


    public static SpannableStringBuilder setTextColor(Context context, int textColor, String originText, String changeText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(originText);
        // Colors only the first occurrence; no match leaves the text plain.
        int position = originText.indexOf(changeText);
        if (position >= 0) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, textColor)), position, changeText.length() + position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }



}
