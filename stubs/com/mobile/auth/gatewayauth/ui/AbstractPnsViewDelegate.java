// Stand-in for the one-click sign-in SDK (com.mobile.auth.gatewayauth, not served): fills in a custom layout of the sign-in page.
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public void attach(View rootView) {
        this.rootView = rootView;
        onViewCreated(rootView);
    }

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }
}
