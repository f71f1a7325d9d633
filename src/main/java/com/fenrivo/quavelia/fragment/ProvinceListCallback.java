/*
 * Handles the province list for the mailing-address screen, hiding the loading indicator first. It
 * offers a retry dialog when the request failed or returned nothing. Otherwise it stores the list
 * on the fragment, rewrites the local table on a new thread and opens the city picker.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ProvinceAndCityEntity;

import java.util.List;

/**
 * 省市列表到达：存进本地数据库，显示省份滚轮；失败时问要不要重试。
 */
class ProvinceListCallback implements ApiTask.Callback<List<ProvinceAndCityEntity>> {
    private final MailingAddressFragment fragment;

    ProvinceListCallback(MailingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(ApiResult<List<ProvinceAndCityEntity>> result) {
        fragment.hideLoading();
        // A detached fragment cannot show dialogs, so the reply is dropped once the indicator is
        // hidden.
        if (fragment.getActivity() == null) {
            return;
        }
        final List<ProvinceAndCityEntity> provinces = result.getResults();
        // Failure, a null list and an empty list all lead to the same retry dialog.
        if (!result.isSuccessful() || provinces == null || provinces.isEmpty()) {
            fragment.showLoadFailDialog();
            return;
        }
        // Assigned before the save thread so the picker can use the list at once.
        fragment.provinces = provinces;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Clearing first leaves the table holding only this reply; insertInTx writes the
                // rows in one transaction.
                MainApp.getDaoSession().getProvinceAndCityEntityDao().deleteAll();
                MainApp.getDaoSession().getProvinceAndCityEntityDao().insertInTx(provinces);
            }
        }).start();
        fragment.showCityPicker();
    }
}
