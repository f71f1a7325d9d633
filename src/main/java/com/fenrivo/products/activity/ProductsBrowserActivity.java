/*
 * Browser screen reached through buildIntent, which reuses the parent's intent with its extras and
 * only changes the target class.
 */
package com.fenrivo.products.activity;

import android.content.Context;
import android.content.Intent;

import com.fenrivo.cehomemodel.activity.BrowserActivity;

/**
 * 机械大全H5页面
 */
public class ProductsBrowserActivity extends BrowserActivity {

    public static Intent buildIntent(Context context, String title, String url) {
        Intent intent = BrowserActivity.buildIntent(context, title, url);
        // Only the class is replaced; the title and url extras set by the parent stay.
        intent.setClass(context, ProductsBrowserActivity.class);
        return intent;
    }
}
