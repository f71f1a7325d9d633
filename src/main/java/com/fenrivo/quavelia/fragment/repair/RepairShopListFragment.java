/*
 * Concrete repair-shop list whose rows are RepairShopRecordEntity. When the filters are ready it
 * loads cached shops on a background thread. Network pages go out as a ShopListRequest, with
 * ShopListCallback holding the mode, province, city and keyword, and cacheShops writes lists on
 * another thread. It also listens on the event bus for score updates tagged "repairScore" and
 * patches the matching row in place.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrivo.quavelia.adapter.repair.ShopListAdapter;
import com.fenrivo.quavelia.api.repair.ShopListRequest;
import com.fenrivo.quavelia.model.entity.eventbus.RepairScoreEntity;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.teibaobeibbs.dao.RepairShopRecordEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RepairShopListFragment extends RepairShopListBaseFragment<RepairShopRecordEntity> {

    @Override
    protected boolean isStale(RepairShopRecordEntity entity) {
        return isExpired(entity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registers after the view exists, so subscriber callbacks can touch dataList and adapter.
        // Unregistered in onDestroy().
        EventBus.getDefault().register(this);
        return view;
    }

    public static Bundle createArguments() {
        return new Bundle();
    }

    @Override
    protected void onFiltersReady() {
        // The work in CachedShopsLoadTask runs on a new thread, off the UI thread.
        new Thread(new CachedShopsLoadTask(this)).start();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The item click listener is set after super.initViews, because listView exists only from
        // then on.
        listView.setOnItemClickListener(new ShopItemClickListener(this));
    }

    protected boolean isExpired(RepairShopRecordEntity object) {
        // A record is stale when it is null or was created more than 180000 ms ago; a record
        // exactly 180000 ms old still counts as fresh.
        return object == null || (System.currentTimeMillis() - object.getModelCreateTime() > 180000L);
    }

    @Override
    protected void fetchShops(String longitude, String latitude, int provinceId, int cityId, String keyword, final int mode) {
        ShopListRequest request = new ShopListRequest(longitude, latitude, provinceId, cityId, keyword, mode);
        ApiTask task = new ApiTask(request, new ShopListCallback(this, mode, provinceId, cityId, keyword));
        RequestExecutor.execute(request);
    }

    final void cacheShops(final List<RepairShopRecordEntity> dataList) {
        // Each call starts its own thread, which receives the given list reference.
        Thread thread = new Thread(new CacheShopsTask(this, dataList));
        thread.start();
    }

    @Override
    protected BaseAdapter createAdapter(List<RepairShopRecordEntity> dataList) {
        return new ShopListAdapter(getActivity(), dataList);
    }

    @Override
    protected void onDataLoaded(List<RepairShopRecordEntity> item) {
        // Page 1 replaces the rows and later pages add to them. Null or empty input installs the
        // empty view but still notifies the adapter, so a page 1 with no results clears the list.
        if (pageIndex == 1) {
            dataList.clear();
        }
        if (item == null || item.isEmpty()) {
            ensureEmptyView();
        }
        if (item != null) {
            dataList.addAll(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "repairScore")
    public void setRepairShopScore(RepairScoreEntity repairScoreEntity) {
        if (repairScoreEntity == null || repairScoreEntity.getId() == 0 || dataList == null || dataList.isEmpty()) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            RepairShopRecordEntity entity = dataList.get(i);
            // Only the first row with a matching shop id is checked. When its average score and
            // item string already equal the event's values, nothing is changed or redrawn.
            if (entity.getShopId().intValue() == repairScoreEntity.getId()) {
                if (entity.getShopAvgScore().doubleValue() == repairScoreEntity.getScore() && entity.getShopItemScoreStr().equals(repairScoreEntity.getServiceItem())) {
                    break;
                }
                entity.setShopAvgScore(repairScoreEntity.getScore());
                entity.setShopItemScoreStr(repairScoreEntity.getServiceItem());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
