// Plain stand-in for debugdrawer-network-quality (io.palaima.debugdrawer.network.quality, not served):
// its caller only adds it to the drawer; it shows nothing.
package io.palaima.debugdrawer.network.quality;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

public class NetworkQualityModule extends DebugModuleAdapter {

    public NetworkQualityModule(Context context) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return new View(parent.getContext());
    }
}
