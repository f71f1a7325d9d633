package com.fenrivo.products.fragment;

import com.fenrivo.cehomemodel.fragment.BrowserFragment;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.products.js.ProductsJavaScriptInterfaceHandle;

/**
 * 机械大全的H5页面
 */
public class ProductsHomeBrowserFragment extends BrowserFragment {

    @Override
    protected JavaScriptinterfaceHandle getHandleJavaScripet() {
        return new ProductsJavaScriptInterfaceHandle(getActivity(), busTag);
    }

    @Override
    protected String getBusTag() {
        return ProductsHomeBrowserFragment.class.getSimpleName() + System.currentTimeMillis();
    }
}
