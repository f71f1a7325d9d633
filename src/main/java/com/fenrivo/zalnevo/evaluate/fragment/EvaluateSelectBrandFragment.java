/*
 * Provides the brand selection list on top of the list base. getArgument reads the preselected
 * brand id and name, defaulting to "0". The adapter marks the row whose bid equals the selected
 * id. A click posts the id and name on the bus and closes the EvaluateActivity drawers 200 ms
 * later. onDataRead fills the shared cateGoryList from the brand list of mBrandEntity, reading it
 * on a worker thread and applying it on the UI thread.
 */
package com.fenrivo.zalnevo.evaluate.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.zalnevo.entity.EvaluatePrepositionEntity;
import com.fenrivo.zalnevo.entity.eventbus.KeyValueParcelable;
import com.fenrivo.zalnevo.evaluate.activity.EvaluateActivity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.BaseItemSingleSelectedAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.fragment.BaseListFragment;
import com.zalnevo.generator.entity.EvaluatePriceBrandEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 品牌Fragment
 */
public class EvaluateSelectBrandFragment extends BaseListFragment {

    public static final String BUS_SELECT_BRAND_TAG = "BusSelectBrandTag";
    public static final String INTENT_EXTER_BRANDID = "BrandId";
    public static final String INTENT_EXTER_BRAND_NAME = "BrandName";

    private String mBrandId;
    private String mBrandName;
    private String mAttributeName;
    private EvaluateSelectBrandAdapter mAdapter;
    private EvaluatePrepositionEntity mBrandEntity = null;
    private List<EvaluatePriceBrandEntity> cateGoryList;

    /**
     * A missing id or name falls back to "0". mBrandEntity and cateGoryList are created only when
     * still null, so repeated calls keep the list object that the adapter was given.
     */
    @Override
    protected void getArgument() {
        mBrandId = getArguments().getString(INTENT_EXTER_BRANDID);
        if (mBrandId == null) {
            mBrandId = "0";
        }
        mBrandName = getArguments().getString(INTENT_EXTER_BRAND_NAME);
        if (mBrandName == null) {
            mBrandName = "0";
        }
        if (mBrandEntity == null) {
            mBrandEntity = new EvaluatePrepositionEntity();
        }

        if (cateGoryList == null) {
            cateGoryList = new ArrayList<>();
        }

    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_selection_brand);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter = new EvaluateSelectBrandAdapter(getActivity(), cateGoryList);
        // The value passed as the selected index is the brand id itself. For example, "12" becomes
        // 12 and marks the row whose bid is "12". A non-numeric id makes Integer.parseInt throw
        // NumberFormatException.
        int brandId = Integer.parseInt(mBrandId == null ? "0" : mBrandId);
        mAdapter.setCurrentSelectedIndex(brandId);
        mAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<EvaluatePriceBrandEntity>() {
            @Override
            public void onItemClick(View view, int position, EvaluatePriceBrandEntity item) {
                // The clicked item's bid becomes the new selection. The list is redrawn so the
                // mark moves before the choice is posted.
                int idndutry = Integer.parseInt(item.getBid());
                mAdapter.setCurrentSelectedIndex(idndutry);
                mAdapter.notifyDataSetChanged();
                callBackValue(idndutry, item.getBrandName());
            }
        });
        return mAdapter;
    }

    @Override
    protected void onNavBack() {
        FenrivoBus.getDefault().post("busBack", getClass().getSimpleName());
    }

    @Override
    protected void onDataRead() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The brand list is read on this worker thread. cateGoryList is changed and the
                // adapter notified on the UI thread.
                final List<EvaluatePriceBrandEntity> mList = mBrandEntity.getBrandList();

                final Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) return;

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is cleared even when the new list is null or empty, so no stale
                        // rows remain after the redraw.
                        cateGoryList.clear();
                        if (mList != null && mList.size() > 0) {
                            cateGoryList.addAll(mList);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }
        }).start();
    }

    public class EvaluateSelectBrandAdapter extends BaseItemSingleSelectedAdapter<EvaluatePriceBrandEntity> {


        public EvaluateSelectBrandAdapter(Context context, List<EvaluatePriceBrandEntity> list) {
            super(context, list);
        }

        @Override
        protected boolean isSelected(int position) {
            // Selection is matched by brand id rather than by row position. For example, a
            // selection of 7 marks the row whose bid parses to 7, wherever that row sits.
            return mCurrentSelectedIndex == Integer.parseInt(mList.get(position).getBid());
        }

        @Override
        protected String getName(int position) {
            return mList.get(position).getBrandName();
        }

    }

    /**
     * The id is posted as the key and the name as the value under BUS_SELECT_BRAND_TAG. After 200
     * ms on the main thread the drawers close, but only if the host is a live EvaluateActivity.
     */
    public void callBackValue(int id, String name) {
        KeyValueParcelable keyValueParcelable = new KeyValueParcelable();
        keyValueParcelable.setKey(id);
        keyValueParcelable.setValue(name);
        FenrivoBus.getDefault().post(BUS_SELECT_BRAND_TAG, keyValueParcelable);
        Observable.timer(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    if (activity instanceof EvaluateActivity) {
                        EvaluateActivity windowActivity = (EvaluateActivity) activity;
                        windowActivity.closeDrawers();
                    }
                }
            }
        });
    }

    /**
     * The values are stored under INTENT_EXTER_BRANDID and INTENT_EXTER_BRAND_NAME, the keys that
     * getArgument reads back.
     */
    public static Bundle buildBundle(String industryIds, String industryNames) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTER_BRANDID, industryIds);
        bundle.putString(INTENT_EXTER_BRAND_NAME, industryNames);
        return bundle;
    }
}
