/*
 * Loads all rows of the local province-and-city table into the mailing-address fragment's province
 * list, on whatever thread runs it.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.quavelia.MainApp;

/**
 * 从本地数据库读出省市列表（没有时选省市时再向服务器要）。
 */
class ProvinceLoader implements Runnable {
    private final MailingAddressFragment fragment;

    ProvinceLoader(MailingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.provinces = MainApp.getDaoSession().getProvinceAndCityEntityDao().loadAll();
    }
}
