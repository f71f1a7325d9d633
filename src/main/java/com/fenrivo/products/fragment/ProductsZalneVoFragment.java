/*
 * Product-detail web page built like the parameter and photo pages. The URL and "ProductsDetail"
 * go into the arguments, and the products JavaScript handler is created from the activity and
 * busTag.
 */
package com.fenrivo.products.fragment;

import com.fenrivo.cehomemodel.fragment.BrowserFragment;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.products.js.ProductsJavaScriptInterfaceHandle;

/**
 * 产品详情的二手设备/经销商页: 网页, 由产品的 JS 处理切换标签等调用
 */
public class ProductsZalneVoFragment extends BrowserFragment {

    public static ProductsZalneVoFragment newInstacne(String url) {
        ProductsZalneVoFragment fragment = new ProductsZalneVoFragment();
        // buildBundle turns the URL into the arguments that BrowserFragment reads.
        fragment.setArguments(buildBundle(url, "ProductsDetail"));
        return fragment;
    }

    @Override
    protected JavaScriptinterfaceHandle getHandleJavaScripet() {
        // Each call returns a fresh handler.
        return new ProductsJavaScriptInterfaceHandle(getActivity(), busTag);
    }
}
