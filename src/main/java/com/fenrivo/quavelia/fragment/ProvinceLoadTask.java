/*
 * Fills the profile fragment's province list with all rows of the local province-and-city table,
 * on whatever thread runs it.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.quavelia.MainApp;

/**
 * 从本地数据库读出省市列表（没有时 showProvinceWheel 再向服务器要）。
 */
class ProvinceLoadTask implements Runnable {
    private final EditUserInfoFragment fragment;

    ProvinceLoadTask(EditUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.provinces = MainApp.getDaoSession().getProvinceAndCityEntityDao().loadAll();
    }
}
