// Stand-in for debugdrawer-logs (io.palaima.debugdrawer.logs, not served): a button opening the served
// Lynx log viewer with the given config.
package io.palaima.debugdrawer.logs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.github.pedrovgs.lynx.LynxActivity;
import com.github.pedrovgs.lynx.LynxConfig;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

public class LogsModule extends DebugModuleAdapter {
    private final LynxConfig config;

    public LogsModule(LynxConfig config) {
        this.config = config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup parent) {
        Button button = new Button(parent.getContext());
        button.setText("Logs");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(LynxActivity.getIntent(v.getContext(), config));
            }
        });
        return button;
    }
}
