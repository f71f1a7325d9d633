// Stand-in for debugdrawer-actions (io.palaima.debugdrawer.actions, not served): a drawer section with
// one button per action.
package io.palaima.debugdrawer.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

public class ActionsModule extends DebugModuleAdapter {
    private final ButtonAction[] actions;

    public ActionsModule(ButtonAction... actions) {
        this.actions = actions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout list = new LinearLayout(parent.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (final ButtonAction action : actions) {
            Button button = new Button(parent.getContext());
            button.setText(action.name);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.listener.onClick();
                }
            });
            list.addView(button);
        }
        return list;
    }
}
