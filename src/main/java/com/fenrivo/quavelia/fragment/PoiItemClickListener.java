/*
 * When a place in the list is tapped, passes its name to ShowLocationFragment.access$1100 together
 * with the fragment.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * 点一个地点：把地名交回发动态的页面。
 */
class PoiItemClickListener implements AdapterView.OnItemClickListener {
    private final ShowLocationFragment fragment;

    PoiItemClickListener(ShowLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // getItemAtPosition can return any adapter object; only PoiInfo items are acted on, and
        // any other value, null included, is ignored.
        if (item instanceof PoiInfo) {
            ShowLocationFragment.access$1100(fragment, ((PoiInfo) item).name);
        }
    }
}
