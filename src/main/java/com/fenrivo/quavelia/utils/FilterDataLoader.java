/*
 * Loads the two filter lists for the repair-shop list: provinces and service types. load reads
 * both stored tables on a new thread, then on the UI thread either takes each stored list as it is
 * or requests it from the server when its fetch flag is set or its table is empty. Each request
 * that succeeds keeps its result, rewrites its table on another thread and calls finishIfReady.
 * onLoaded fires once both lists are set, while the first failure sets failed, calls onFailed and
 * blocks any later onLoaded.
 */
package com.fenrivo.quavelia.utils;

import android.app.Activity;

import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.api.repair.ProvinceFilterRequest;
import com.fenrivo.quavelia.api.repair.TypeFilterRequest;
import com.fenrivo.teibaobeibbs.dao.FilterKeyValueTypeByShopEntity;
import com.fenrivo.teibaobeibbs.dao.FilterProvinceEntity;
import com.android.volley.VolleyError;

import java.util.List;

/**
 * 维修店列表的筛选数据：省市和服务类型。本地存的直接用；没有存的，或 fetchProvince / fetchType
 * 要求的那一种，向服务器要，要到后存下。两种都有了在主线程交给 Callback.onLoaded，
 * 有一种要不到时交给 onFailed（说明是省市还是类型）。
 */
public class FilterDataLoader {

    /**
     * Receives either both lists or one failure report; isProvinceFailed is true when the province
     * request failed, and false when the type request failed or returned an empty list.
     */
    public interface Callback {
        void onLoaded(List<FilterProvinceEntity> provinces, List<FilterKeyValueTypeByShopEntity> types);

        void onFailed(boolean isProvinceFailed);
    }

    private final Activity activity;
    private final Callback callback;
    /**
     * Null until set from the table or from a reply; finishIfReady waits until both lists are
     * non-null.
     */
    private List<FilterProvinceEntity> provinces;
    private List<FilterKeyValueTypeByShopEntity> types;
    /**
     * Set by the first reported failure and never cleared, so a reply arriving after it cannot
     * lead to onLoaded.
     */
    private boolean failed;

    private FilterDataLoader(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Each call builds its own loader, so separate loads share no state.
     */
    public static void load(final boolean fetchProvince, final boolean fetchType, Activity activity, Callback callback) {
        final FilterDataLoader loader = new FilterDataLoader(activity, callback);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<FilterProvinceEntity> storedProvinces = MainApp.getDaoSession().getFilterProvinceEntityDao().loadAll();
                final List<FilterKeyValueTypeByShopEntity> storedTypes = MainApp.getDaoSession()
                        .getFilterKeyValueTypeByShopEntityDao().loadAll();
                // The choice below and the field writes happen on the UI thread, and the requests
                // are started from it too.
                loader.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (fetchProvince || storedProvinces.isEmpty()) {
                            loader.fetchProvinces();
                        } else {
                            loader.provinces = storedProvinces;
                        }
                        if (fetchType || storedTypes.isEmpty()) {
                            loader.fetchTypes();
                        } else {
                            loader.types = storedTypes;
                        }
                        // Covers the case where nothing is fetched: with both tables filled and
                        // both flags false, onLoaded fires here. If provinces came from the table
                        // but types are requested, types is still null here, and onLoaded waits
                        // for the type reply.
                        loader.finishIfReady();
                    }
                });
            }
        }).start();
    }

    private void fetchProvinces() {
        ProvinceFilterRequest request = new ProvinceFilterRequest();
        new ApiTask<List<FilterProvinceEntity>>(request, new ApiCallback<List<FilterProvinceEntity>>() {
            @Override
            public void onSuccess(final List<FilterProvinceEntity> result) {
                provinces = result;
                // The old rows are deleted before the new ones are inserted; this runs on its own
                // thread, and finishIfReady does not wait for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        MainApp.getDaoSession().getFilterProvinceEntityDao().deleteAll();
                        MainApp.getDaoSession().getFilterProvinceEntityDao().insertInTx(result);
                    }
                }).start();
                finishIfReady();
            }

            @Override
            public void onError(VolleyError volleyError) {
                fail(true);
            }
        });
        RequestExecutor.execute(request);
    }

    private void fetchTypes() {
        TypeFilterRequest request = new TypeFilterRequest();
        new ApiTask<List<FilterKeyValueTypeByShopEntity>>(request, new ApiCallback<List<FilterKeyValueTypeByShopEntity>>() {
            @Override
            public void onSuccess(final List<FilterKeyValueTypeByShopEntity> result) {
                // An empty type list counts as a failure, so it is not stored and the old table
                // stays.
                if (result.isEmpty()) {
                    fail(false);
                    return;
                }
                types = result;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        MainApp.getDaoSession().getFilterKeyValueTypeByShopEntityDao().deleteAll();
                        MainApp.getDaoSession().getFilterKeyValueTypeByShopEntityDao().insertInTx(result);
                    }
                }).start();
                finishIfReady();
            }

            @Override
            public void onError(VolleyError volleyError) {
                fail(false);
            }
        });
        RequestExecutor.execute(request);
    }

    private void finishIfReady() {
        if (!failed && provinces != null && types != null && !activity.isFinishing()) {
            callback.onLoaded(provinces, types);
        }
    }

    private void fail(boolean isProvinceFailed) {
        // Only the first failure is reported, and nothing is reported once the activity is
        // finishing.
        if (!failed && !activity.isFinishing()) {
            failed = true;
            callback.onFailed(isProvinceFailed);
        }
    }
}
