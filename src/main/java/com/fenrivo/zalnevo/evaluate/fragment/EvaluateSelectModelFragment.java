/*
 * Shows one brand's models as a single-select list inside the evaluation drawer and reports the
 * pick over the app bus. The flow runs in order. getArgument stores the brand and preselected
 * model ids and creates the shared list and data entity. getAdapter wraps that list. onDataRead
 * loads the models on a worker thread and copies them in on the UI thread. A tap highlights the
 * row by its mid, posts a DictModel under BUS_SELECT_MODEL_TAG and closes the drawer 200 ms later.
 */
package com.fenrivo.zalnevo.evaluate.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.zalnevo.entity.DictModel;
import com.fenrivo.zalnevo.entity.EvaluatePrepositionEntity;
import com.fenrivo.zalnevo.evaluate.activity.EvaluateActivity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.BaseItemSingleSelectedAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.fragment.BaseListFragment;
import com.zalnevo.generator.entity.EvaluateModelEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 品牌  具体型号
 */
public class EvaluateSelectModelFragment extends BaseListFragment {
    /**
     * Tag under which callBackValue posts the chosen model's id and name as a DictModel.
     */
    public final static String BUS_SELECT_MODEL_TAG = "BusSelectModelTag";

    // 父Id
    private String mBrandId;
    /**
     * Text of the preselected model's id; getAdapter parses it with Integer.parseInt, so it must
     * hold digits.
     */
    private String mModelId;
    /**
     * Backing list handed to the adapter; onDataRead only clears and refills this same instance,
     * so the adapter keeps seeing it.
     */
    List<EvaluateModelEntity> modelList;
    private EvaluateSelectModelAdapter mAdapter;
    private EvaluatePrepositionEntity mEntity;

    @Override
    protected void getArgument() {
        mBrandId = getArguments().getString("BrandId");
        mModelId = getArguments().getString("ModelId");
        // Without a ModelId argument the preselection falls back to id 0, so only a model whose
        // mid is "0" would show as selected.
        if (null == mModelId) mModelId = "0";

        // Created only when still null, so a repeated getArgument call keeps the instance the
        // adapter may already hold.
        if (null == modelList) {
            modelList = new ArrayList<>();
        }
        if (null == mEntity) {
            mEntity = new EvaluatePrepositionEntity();
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.title_selection_equipment);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Relies on getArgument having run first; otherwise modelList is still null when handed to
        // the adapter.
        mAdapter = new EvaluateSelectModelAdapter(getActivity(), modelList);
        // The selected index holds a model id, not a row position: for ModelId "15" the row whose
        // mid is "15" is drawn as selected, wherever it sits in the list.
        mAdapter.setCurrentSelectedIndex(Integer.parseInt(mModelId));
        mAdapter.setOnItemClickListener(
                new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<EvaluateModelEntity>() {
                    @Override
                    public void onItemClick(View view, int position, EvaluateModelEntity entity) {
                        int modelId = Integer.parseInt(entity.getMid());
                        // Store the tapped model's id, then redraw every row so the previous
                        // highlight clears.
                        mAdapter.setCurrentSelectedIndex(modelId);
                        mAdapter.notifyDataSetChanged();

                        callBackValue(modelId,entity.getModelName());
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
        // Loading runs off the UI thread; BrandId must be numeric text, or Integer.parseInt throws
        // on this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<EvaluateModelEntity> modelsList = mEntity.getModelsList(Integer.parseInt(mBrandId));
                final Activity activity = getActivity();
                // Skip the UI update when the fragment has lost its activity or the activity is
                // closing after the load.
                if (null == activity || activity.isFinishing()) return;

                // List changes and adapter notifications must run on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        modelList.clear();
                        // A null or empty result leaves the list empty rather than keeping stale
                        // rows.
                        if (null != modelsList && modelsList.size() > 0) {
                            modelList.addAll(modelsList);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Posts the choice at once and closes the drawer only after the timer fires on the main
     * thread.
     */
    public void callBackValue(final int id, final String name) {

        DictModel model = new DictModel();
        model.setId(id);
        model.setName(name);

        FenrivoBus.getDefault().post(BUS_SELECT_MODEL_TAG, model);

        // 延迟200ms关闭抽屉
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Activity activity = getActivity();
                        // The fragment may be detached or the activity closing by the time the
                        // timer fires, so both are checked first.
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
     * Packs the arguments getArgument reads: pid goes under BrandId and modelId under ModelId,
     * both as strings.
     */
    public static Bundle buildBundle(String pid,String modelId, String modelName) {
        Bundle bn = new Bundle();
        bn.putString("BrandId", pid);
        bn.putString("ModelId", modelId);
        bn.putString("ModelName", modelName);
        return bn;
    }


    /**
     * Single-select adapter that compares the stored id with each entity's mid parsed as an int
     * and labels rows with the model name.
     */
    public class EvaluateSelectModelAdapter extends BaseItemSingleSelectedAdapter<EvaluateModelEntity> {

        public EvaluateSelectModelAdapter(Context context, List<EvaluateModelEntity> categories) {
            super(context, categories);
        }

        @Override
        protected boolean isSelected(int position) {
            return mCurrentSelectedIndex == Integer.parseInt(mList.get(position).getMid());
        }

        @Override
        protected String getName(int position) {
            return mList.get(position).getModelName();
        }
    }

}
