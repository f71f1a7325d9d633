/*
 * Supplies feed type 0, the full list with avatar and badge updates.
 */
package com.fenrivo.quavelia.fragment;

public class CommunityByAllFragment extends CommunityBaseFragment {

    @Override
    protected int getCommunityType() {
        return 0;
    }
}
