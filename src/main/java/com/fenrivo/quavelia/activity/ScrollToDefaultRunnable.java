/*
 * Runnable that, when run, calls SendPostActivity's showMenu unless the activity is already
 * finishing.
 */
package com.fenrivo.quavelia.activity;

/**
 * 还没有选类别时，类别数据到了之后把发帖类别菜单拉出来让用户选。
 */
class ScrollToDefaultRunnable implements Runnable {
    private final SendPostActivity activity;

    ScrollToDefaultRunnable(SendPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.showMenu();
        }
    }
}
