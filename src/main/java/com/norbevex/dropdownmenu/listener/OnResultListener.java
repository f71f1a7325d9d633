/*
 * Hears a choice along with the views of the header it came from.
 */
package com.norbevex.dropdownmenu.listener;

import com.norbevex.dropdownmenu.entity.ViewEntity;

public interface OnResultListener<T> {

    void onChoose(T data, ViewEntity entity);
}
