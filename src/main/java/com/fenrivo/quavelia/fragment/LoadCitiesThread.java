/*
 * Reads all saved cities off the UI thread. On the UI thread it shows them, or, when none are
 * saved, shows a progress indicator and fetches the city list from the server. A non-empty cache
 * is shown without any server request.
 */
package com.fenrivo.quavelia.fragment;

import androidx.fragment.app.FragmentActivity;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.AllCitiesEntity;

import java.util.List;

/**
 * 先显示本地存的城市；没有存的时向服务器要。
 */
class LoadCitiesThread implements Runnable {
    private final ChooseProvinceAndCityFragment fragment;

    LoadCitiesThread(ChooseProvinceAndCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final List<AllCitiesEntity> cities = MainApp.getDaoSession().getAllCitiesEntityDao().loadAll();
        FragmentActivity activity = fragment.getActivity();
        // Checked after the database read, so a fragment that detached meanwhile gets neither the
        // cached cities nor a fetch.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cities.isEmpty()) {
                    fragment.showProgress();
                    fragment.fetchAllCities();
                } else {
                    fragment.showCities(cities);
                }
            }
        });
    }
}
