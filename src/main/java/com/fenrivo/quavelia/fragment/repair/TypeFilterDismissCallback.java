package com.fenrivo.quavelia.fragment.repair;

/**
 * The type filter closed without OK (its tag is still 0): the pending picks go back to the list's
 * types.
 */
class TypeFilterDismissCallback implements RepairShopListBaseFragment.DismissCallback {
    private final RepairShopListBaseFragment<?> fragment;

    TypeFilterDismissCallback(RepairShopListBaseFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        if (!Integer.valueOf(1).equals(fragment.typeFilterView.getTag())) {
            fragment.pendingTypeValues.clear();
            fragment.pendingTypeValues.putAll(fragment.selectedTypeValues);
            fragment.typeAdapter.notifyDataSetChanged();
        }
    }
}
