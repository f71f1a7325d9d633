/*
 * Opens a tapped repair shop's page by building a BrowserActivity intent from the shop's URL and
 * starting it from the fragment.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.teibaobeibbs.dao.RepairShopRecordEntity;
import com.fenrivo.zalnevo.activity.BrowserActivity;

/**
 * A shop tapped: its page opens in the browser.
 */
class ShopItemClickListener implements AdapterView.OnItemClickListener {
    private final RepairShopListFragment fragment;

    ShopItemClickListener(RepairShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // A row that is not a RepairShopRecordEntity does nothing when tapped. So does a shop
        // whose URL is null or empty.
        if (item instanceof RepairShopRecordEntity && !TextUtils.isEmpty(((RepairShopRecordEntity) item).getShopHttpUrl())) {
            fragment.startActivity(BrowserActivity.buildIntent(fragment.getActivity(),
                    ((RepairShopRecordEntity) item).getShopHttpUrl()));
        }
    }
}
