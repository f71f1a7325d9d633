/*
 * Static helpers for screens and input. Phone checks show a toast prompt when they fail, the
 * cursor appears only after the first touch, and screen size comes from display metrics. Time
 * formatting is handed to DateUtils, the device's first non-loopback IPv4 address is looked up,
 * the keyboard can be hidden, and text turns bold while a field has content.
 */
package com.fenrivo.cehomemodel.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.cehomesdk.util.DateUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 通用工具：手机号校验、光标、屏幕尺寸、时间格式化、键盘。
 */
public class Utils {

    /**
     * Private constructor, since only the static methods are used.
     */
    private Utils() {
    }

    /**
     * 是否为手机号：1开头的11位数字
     */
    public static boolean isMobile(String mobile) {
        // Uses the same rule as StringUtil.isRightMobile: a 1, then a digit from 3 to 9, then nine
        // more digits.
        return StringUtil.isRightMobile(mobile);
    }

    /**
     * 校验手机号，不是手机号时提示
     */
    public static boolean isPhone(String phone, Context context) {
        // Empty input and a malformed number get different prompts; text of only spaces passes
        // this check and fails the next one.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isMobile(phone)) {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 设置只在选中时显示光标
     */
    public static void showCursor(Context context, final EditText editText) {
        if (editText == null) {
            return;
        }
        // The cursor starts hidden and the listener below shows it on the first press; nothing
        // here hides it again.
        editText.setCursorVisible(false);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.setCursorVisible(true);
                }
                // Returning false lets the EditText handle the touch itself, so focus and the
                // keyboard still work.
                return false;
            }
        });
    }

    public static int getScreenWidth(Context context) {
        // Size in pixels from the resources' display metrics.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static String getFormatTime(long time, String pattern) {
        return DateUtils.format(time, pattern);
    }

    /**
     * 本机的IPv4地址，没有时为空串
     */
    public static String getIPAddress(Context context) {
        try {
            // Walks the interfaces and their addresses in the order the system lists them and
            // returns the first IPv4 address that is not loopback.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // 取不到地址时返回空串
        }
        // Reached when no interface has such an address or the lookup throws.
        return "";
    }

    public static void hidden_keyborad(Activity activity) {
        // Without a focused view there is no window token to pass, so the call is skipped.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * 输入框有内容时文字加粗，清空后恢复常规（同车主记账页各输入框自带的监听）
     */
    public static void setEditext(EditText editText) {
        // Same as setTextView, as EditText extends TextView.
        setTextView(editText);
    }

    /**
     * 有内容时文字加粗，清空后恢复常规
     */
    public static void setTextView(final TextView textView) {
        // Each call adds another listener, so calling it twice on one view adds two.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs after every edit, so clearing the text returns it to normal
                // weight.
                textView.getPaint().setFakeBoldText(s.length() != 0);
            }
        });
    }
}
