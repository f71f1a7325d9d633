package com.fenrivo.zalnevo.searchlist.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.fenrivo.zalnevo.searchlist.R;

/**
 * 二手设备的文字处理：手机号校验与打码（交给 cehomemodel 的 StringUtil），价格显示。
 */
public class StringUtil {

    public static boolean isRightMobile(String mobile) {
        return com.fenrivo.cehomemodel.utils.StringUtil.isRightMobile(mobile);
    }

    /**
     * A mobile with its middle four digits starred (138****5678).
     */
    public static String phoneNumberHide(String mobile) {
        return com.fenrivo.cehomemodel.utils.StringUtil.getMobileStar(mobile, 3, 4);
    }

    /**
     * A price in 万: empty or zero shows 面议, else the number with 万.
     */
    public static String isZero(Context context, String price) {
        if (TextUtils.isEmpty(price)) {
            return context.getString(R.string.t_price_negotiable);
        }
        try {
            if (Double.parseDouble(price) == 0) {
                return context.getString(R.string.t_price_negotiable);
            }
        } catch (NumberFormatException e) {
            return price;
        }
        return context.getString(R.string.price_cn_format, price);
    }

    /**
     * Whether the whole of text matches the regular expression.
     */
    public static boolean checkChar(String text, String regex) {
        return text != null && text.matches(regex);
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] inputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }
        return out.toByteArray();
    }
}
