/*
 * Shows the province list as a single-select list in the evaluation drawer and reports the chosen
 * province over the app bus. The flow runs in order. getArgument reads the preselected province id
 * and creates the data entity and the shared list. getAdapter wraps that list. onDataRead loads
 * provinces on a worker thread and copies them in on the UI thread. A tap marks the province by
 * its pid, posts a KeyValueParcelable under BUS_SELECT_WORKAREA_TAG and closes the drawer 200 ms
 * later.
 */
package com.fenrivo.zalnevo.evaluate.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.zalnevo.generator.entity.EvaluatePriceProvinceDictEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 省份
 */
public class EvaluateSelectWorkAreaFragment extends BaseListFragment {
    /**
     * Tag under which callBackValue posts the chosen province's id and name.
     */
    public final static String BUS_SELECT_WORKAREA_TAG = "BusSelectWorkAreaTag";


    /**
     * Preselected province id, read from the WorkAreaId argument; it is 0 when the argument is
     * absent.
     */
    private int mBrandId;
    /**
     * Backing list handed to the adapter; onDataRead clears and refills this instance instead of
     * replacing it.
     */
    List<EvaluatePriceProvinceDictEntity> provinceList;
    /**
     * Argument key written by buildBundle and read back by getArgument.
     */
    public final static String INTENT_EXTER_WORKAREAID = "WorkAreaId";
    public final static String INTENT_EXTER_WORKAREA_NAME = "WorkAreaName";
    private EvaluateSelectWorkAreaAdapter mAdapter;
    private EvaluatePrepositionEntity mEntity;

    @Override
    protected void getArgument() {
        mBrandId = getArguments().getInt(INTENT_EXTER_WORKAREAID, 0);
        // Both are replaced on every call, so getAdapter must run after this to wrap the current
        // list instance.
        mEntity = new EvaluatePrepositionEntity();
        provinceList = new ArrayList<>();
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.all_province);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter = new EvaluateSelectWorkAreaAdapter(getActivity(), provinceList);
        // The selection stores a province id, not a row position: with WorkAreaId 7 the row whose
        // pid parses to 7 is highlighted.
        mAdapter.setCurrentSelectedIndex(mBrandId);
        mAdapter.setOnItemClickListener(
                new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<EvaluatePriceProvinceDictEntity>() {
                    @Override
                    public void onItemClick(View view, int position, EvaluatePriceProvinceDictEntity entity) {
                        // The pid text is parsed to an int, so a non-numeric pid throws
                        // NumberFormatException here.
                        int provinceId = Integer.parseInt(entity.getPid());
                        // Remember the new id, then redraw all rows so the previous highlight is
                        // cleared.
                        mAdapter.setCurrentSelectedIndex(provinceId);
                        mAdapter.notifyDataSetChanged();

                        callBackValue(provinceId,entity.getName());
                    }
                });
        return mAdapter;
    }

    @Override
    protected void onNavBack() {
        // Posts this class's simple name under "busBack" so the receiver can tell which picker
        // page went back.
        FenrivoBus.getDefault().post("busBack", getClass().getSimpleName());
    }

    @Override
    protected void onDataRead() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; the provinces come from the entity with no brand or
                // other filter.
                final List<EvaluatePriceProvinceDictEntity> evaluatePriceProvinCeDictList = mEntity.getEvaluatePriceProvinCeDictList();
                final Activity activity = getActivity();
                // Drop the result if the activity went away or started finishing during the load.
                if (null == activity || activity.isFinishing()) return;

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        provinceList.clear();
                        // Null or empty results leave the list empty, clearing any rows from an
                        // earlier load.
                        if (null != evaluatePriceProvinCeDictList && evaluatePriceProvinCeDictList.size() > 0) {
                            provinceList.addAll(evaluatePriceProvinCeDictList);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private void selectEquipmentCategory(int id, String name) {

        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTER_WORKAREAID, id);
        intent.putExtra(INTENT_EXTER_WORKAREA_NAME, name);

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Wraps the id as key and the name as value in a KeyValueParcelable, posts it, then schedules
     * the drawer to close 200 ms later on the main thread.
     */
    public void callBackValue(final int id, final String name) {

        KeyValueParcelable kv = new KeyValueParcelable();
        kv.setKey(id);
        kv.setValue(name);
        FenrivoBus.getDefault().post(BUS_SELECT_WORKAREA_TAG, kv);

        // 延迟200ms关闭抽屉
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Activity activity = getActivity();
                        // Guard against the fragment being detached or its activity finishing
                        // during the delay.
                        if (activity == null || activity.isFinishing()) return;

                        // Only EvaluateActivity gets its drawers closed; any other host just
                        // receives the bus event.
                        if (activity instanceof EvaluateActivity) {
                            ((EvaluateActivity) activity).closeDrawers();
                        }
                    }
                });
    }

    /**
     * Builds the arguments getArgument expects; only the province id is stored, under the
     * WorkAreaId key.
     */
    public static Bundle buildBundle(int workAreaId) {
        Bundle bn = new Bundle();
        bn.putInt(INTENT_EXTER_WORKAREAID, workAreaId);
        return bn;
    }


    /**
     * Adapter that matches rows by pid, parsed as an int, against the stored province id and
     * labels them with the province name.
     */
    public class EvaluateSelectWorkAreaAdapter extends BaseItemSingleSelectedAdapter<EvaluatePriceProvinceDictEntity> {

        public EvaluateSelectWorkAreaAdapter(Context context, List<EvaluatePriceProvinceDictEntity> categories) {
            super(context, categories);
        }

        @Override
        protected boolean isSelected(int position) {
            return mCurrentSelectedIndex == Integer.parseInt(mList.get(position).getPid());
        }

        @Override
        protected String getName(int position) {
            return mList.get(position).getName();
        }
    }

}
