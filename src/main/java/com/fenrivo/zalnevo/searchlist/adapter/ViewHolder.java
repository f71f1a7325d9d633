/*
 * Base type of the row holders for ZalneVoBaseAdapter; its constructor does nothing with the view.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.view.View;

/**
 * ZalneVoBaseAdapter 的行视图持有者: 子类在构造时查找控件
 */
public class ViewHolder {

    protected ViewHolder(View view) {
    }
}
