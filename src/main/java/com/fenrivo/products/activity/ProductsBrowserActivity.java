package com.fenrivo.products.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.products.fragment.ProductsHomeBrowserFragment;

/**
 * 机械大全H5页面：页面的原生调用交给 ProductsJavaScriptInterfaceHandle。
 */
public class ProductsBrowserActivity extends BrowserActivity {

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return ProductsHomeBrowserFragment.class;
    }

    public static Intent buildIntent(Context context, String title, String url) {
        Intent intent = BrowserActivity.buildIntent(context, title, url);
        intent.setClass(context, ProductsBrowserActivity.class);
        return intent;
    }
}
