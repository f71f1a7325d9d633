package com.fenrivo.zalnevo.searchlist.api;

/**
 * Lets the hosting app restyle the status bar of the module's screens.
 */
public interface InterfaceChangeStatusBar {
    void changeStatusBarUI();
}
