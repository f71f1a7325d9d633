/*
 * Receives the panel's choice, or null for none.
 */
package com.norbevex.dropdownmenu.listener;

public interface OnChooseListener<T> {

    void onChoose(T data);
}
