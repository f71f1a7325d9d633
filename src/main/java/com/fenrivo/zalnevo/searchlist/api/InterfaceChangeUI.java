package com.fenrivo.zalnevo.searchlist.api;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Lets the hosting app restyle the module's screens: the location text and the back icon.
 */
public interface InterfaceChangeUI {
    void changeTextViewUI(TextView textView);

    void changeIconBack(Toolbar toolbar);
}
