/*
 * Runnable for a background thread whose only work is one call to MainApp.getDaoSession(), so
 * whatever setup that call does happens off the thread of the page that reads the cache later.
 */
package com.fenrivo.quavelia.constants;

import android.content.Context;

import com.fenrivo.quavelia.MainApp;

/**
 * 后台预加载：打开本地数据库，页面第一次读缓存时不必等它。
 */
class PreloadTask implements Runnable {
    private final BbsGlobal global;
    private final Context context;

    PreloadTask(BbsGlobal global, Context context) {
        this.global = global;
        this.context = context;
    }

    @Override
    public void run() {
        MainApp.getDaoSession();
    }
}
