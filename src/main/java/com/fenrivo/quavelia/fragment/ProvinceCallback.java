/*
 * Handles the province-and-city list for the profile screen, hiding progress first. A null or
 * empty list is treated like an error and offers a retry. Otherwise the list is kept on the
 * fragment, replaces the local table on a new thread, and the province wheel opens.
 */
package com.fenrivo.quavelia.fragment;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ProvinceAndCityEntity;

import java.util.List;

/**
 * 省市列表到达：存进本地数据库，显示省份滚轮；失败时问要不要重试。
 */
class ProvinceCallback implements ApiCallback<List<ProvinceAndCityEntity>> {
    private final EditUserInfoFragment fragment;

    ProvinceCallback(EditUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final List<ProvinceAndCityEntity> result) {
        fragment.hideProgress();
        // Empty counts as failure so the wheel never opens with nothing to pick.
        if (result == null || result.isEmpty()) {
            fragment.showProvinceFailDialog();
            return;
        }
        // Set before the save thread starts so the wheel uses the new list without waiting for the
        // database.
        fragment.provinces = result;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Deleting first makes the table hold exactly this reply rather than a mix with
                // older rows; insertInTx writes all rows in one transaction.
                MainApp.getDaoSession().getProvinceAndCityEntityDao().deleteAll();
                MainApp.getDaoSession().getProvinceAndCityEntityDao().insertInTx(result);
            }
        }).start();
        fragment.showProvinceWheel();
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.hideProgress();
        fragment.showProvinceFailDialog();
    }
}
