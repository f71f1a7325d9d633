package com.norbevex.dropdownmenu.contract;

import android.view.View;

import com.norbevex.dropdownmenu.listener.OnChooseListener;

/**
 * The panel of a dropdown. Its view is made once, when the menu is built; a choice (or null for none)
 * goes to the given listener.
 */
public interface DropdownContent<T> {

    View onCreateDropdownView(OnChooseListener<T> listener);

    void refreshData();

    void onDismiss();
}
