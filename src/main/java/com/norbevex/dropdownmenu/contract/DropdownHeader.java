package com.norbevex.dropdownmenu.contract;

import com.norbevex.dropdownmenu.listener.OnShowListener;

/**
 * The header part of a dropdown: it opens its panel through the show listener and hears when the
 * panel opens or closes and what was chosen in it.
 */
public interface DropdownHeader<T> {

    void setupShowListener(OnShowListener listener);

    void onChange(boolean showing);

    void onChoose(T data);
}
