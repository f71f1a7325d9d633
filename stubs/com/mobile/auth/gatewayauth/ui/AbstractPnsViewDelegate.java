// Stand-in for the one-click sign-in SDK (com.mobile.auth.gatewayauth, not served): fills in a custom layout
// of the sign-in page. The page is never offered, so no layout is ever attached and no view is found.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
