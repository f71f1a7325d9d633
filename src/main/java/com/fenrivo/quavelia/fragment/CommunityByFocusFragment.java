/*
 * Supplies feed type 1, the list that sets an empty view.
 */
package com.fenrivo.quavelia.fragment;

public class CommunityByFocusFragment extends CommunityBaseFragment {

    @Override
    protected int getCommunityType() {
        return 1;
    }
}
