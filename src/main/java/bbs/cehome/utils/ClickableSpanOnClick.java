package bbs.cehome.utils;

import android.view.View;

/**
 * 文字里的电话号码被点击时回调，phone为点中的号码。
 */
public interface ClickableSpanOnClick {
    void onClick(String phone, View view);
}
