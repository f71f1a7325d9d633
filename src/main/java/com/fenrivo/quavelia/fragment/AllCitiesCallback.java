/*
 * Finishes a city-list request for ChooseProvinceAndCityFragment: it always clears the progress
 * and refresh state, then, if still attached, either shows a load error or shows the cities and
 * replaces the stored copy on a background thread.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.AllCitiesEntity;

import java.util.List;

/**
 * 城市列表到达：存进本地数据库并显示；失败时问要不要重试。
 */
class AllCitiesCallback implements ApiTask.Callback<List<AllCitiesEntity>> {
    private final ChooseProvinceAndCityFragment fragment;

    AllCitiesCallback(ChooseProvinceAndCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(ApiResult<List<AllCitiesEntity>> result) {
        fragment.hideProgress();
        fragment.refreshList.onRefreshComplete();
        if (fragment.getActivity() == null) {
            return;
        }
        final List<AllCitiesEntity> cities = result.getResults();
        // A failed request, a null list and an empty list are all treated as errors, so an empty
        // result never wipes the stored cities.
        if (!result.isSuccessful() || cities == null || cities.isEmpty()) {
            fragment.showLoadError();
            return;
        }
        fragment.showCities(cities);
        // The new thread keeps database work off the main thread; deleteAll before insertInTx
        // leaves the table holding exactly this list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainApp.getDaoSession().getAllCitiesEntityDao().deleteAll();
                MainApp.getDaoSession().getAllCitiesEntityDao().insertInTx(cities);
            }
        }).start();
    }
}
