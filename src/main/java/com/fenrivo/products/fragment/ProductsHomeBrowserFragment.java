package com.fenrivo.products.fragment;

import androidx.fragment.app.Fragment;

/**
 * 新机首页 (web version); the home screen records its name as the last tab chosen.
 */
public class ProductsHomeBrowserFragment extends Fragment {
}
