// Stand-in for debugdrawer-actions (io.palaima.debugdrawer.actions, not served): a labelled button.
package io.palaima.debugdrawer.actions;

public class ButtonAction {
    public interface Listener {
        void onClick();
    }

    final String name;
    final Listener listener;

    public ButtonAction(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }
}
