/*
 * Holds one menu entry's label and an int resource id, set through the constructor and read
 * through the getters or the public fields.
 */
package com.fenrivo.zalnevo.widget;

/**
 * 底部菜单的一项：文字和图标
 */
public class DialogMenuItem {
    public String operName;
    public int resId;

    public DialogMenuItem(String operName, int resId) {
        this.operName = operName;
        this.resId = resId;
    }

    public String getOperName() {
        return operName;
    }

    public int getResId() {
        return resId;
    }
}
