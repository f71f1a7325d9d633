/*
 * Product-detail page that shows a web page through BrowserFragment. The factory packs the URL
 * into the arguments, and the overridden hook supplies the products JavaScript handler built from
 * the host activity and busTag.
 */
package com.fenrivo.products.fragment;

import com.fenrivo.cehomemodel.fragment.BrowserFragment;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.products.js.ProductsJavaScriptInterfaceHandle;

/**
 * 产品详情的参数页: 网页, 由产品的 JS 处理切换标签等调用
 */
public class ProductsParameterTableFragment extends BrowserFragment {

    public static ProductsParameterTableFragment newInstacne(String url) {
        ProductsParameterTableFragment fragment = new ProductsParameterTableFragment();
        // buildBundle gets the page URL and the fixed "ProductsDetail" value, so this page shares
        // its setting with the photo and dealer pages.
        fragment.setArguments(buildBundle(url, "ProductsDetail"));
        return fragment;
    }

    @Override
    protected JavaScriptinterfaceHandle getHandleJavaScripet() {
        // A new handler is built on each call.
        return new ProductsJavaScriptInterfaceHandle(getActivity(), busTag);
    }
}
