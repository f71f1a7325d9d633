// Stand-in for debugdrawer-network-quality (io.palaima.debugdrawer.network.quality, not served): shows
// the active network's type and whether it is metered.
package io.palaima.debugdrawer.network.quality;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

public class NetworkQualityModule extends DebugModuleAdapter {
    private final Context context;
    private TextView text;

    public NetworkQualityModule(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        text = new TextView(parent.getContext());
        onOpened();
        return text;
    }

    @Override
    public void onOpened() {
        if (text == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        text.setText(info == null ? "No network" : info.getTypeName() + (cm.isActiveNetworkMetered() ? " (metered)" : ""));
    }
}
