package com.fenrivo.quavelia.fragment.repair;

import com.fenrivo.quavelia.utils.FilterDataLoader;
import com.fenrivo.teibaobeibbs.dao.FilterKeyValueTypeByShopEntity;
import com.fenrivo.teibaobeibbs.dao.FilterProvinceEntity;

import java.util.List;

/**
 * The filters' data arrived: the region and type filters are built; when either can't be had (or
 * read) the user is asked whether to try again.
 */
class FilterDataCallback implements FilterDataLoader.Callback {
    private final RepairShopListBaseFragment<?> fragment;

    FilterDataCallback(RepairShopListBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<FilterProvinceEntity> provinces, List<FilterKeyValueTypeByShopEntity> types) {
        try {
            fragment.setupFilters(provinces, types);
        } catch (Throwable t) {
            fragment.showLoadFailedDialog(false);
        }
    }

    @Override
    public void onFailed(boolean isProvinceFailed) {
        fragment.showLoadFailedDialog(isProvinceFailed);
    }
}
