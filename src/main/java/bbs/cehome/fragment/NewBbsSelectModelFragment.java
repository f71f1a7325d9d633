/*
 * Shows the models of one brand as a three-column grid of hot models above a sticky-header list of
 * every model, with a letter index scroller beside the list. onCreateView reads the brand and
 * model ids from the arguments, initView builds both adapters over lists that the fragment owns,
 * and onDataRead asks the cache controller for the brand's lists and refills them. Once the full
 * list arrives, the map from letters to list positions that the index scroller jumps with is
 * rebuilt. Picking a model in either view marks it in both adapters, stores it in mModelId and
 * posts its id and name on the bus.
 */
package bbs.cehome.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.controller.ModelCacheController;
import bbs.cehome.widget.IndexScrollerV2;
import bbs.cehome.widget.dialogfragment.BrandModelSelectDFrag;

import fenrivo.sdk.image.utils.GridSpacingItemDecoration;
import fenrivo.sdk.image.utils.ScreenUtils;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;

import com.fenrivo.ownerservice.adapter.ProductEqSelectModelAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ProductHotSeriesAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zalnevo.db.entity.Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The listener only returns true, so any view it is attached to consumes every touch it receives.
 */
public class NewBbsSelectModelFragment extends Fragment implements View.OnTouchListener {
    StickyHeaderListView mStickyHeaderListview;
    IndexScrollerV2 mIndexSroller;
    TextView mIndexView;
    private ProductEqSelectModelAdapter mModelAdapter;
    private String mBrandId;
    private String mModelId;


    private List<Model> mHotModelList;
    private List<Model> modelList;
    private ProductHotSeriesAdapter hotModelAdapter;
    /**
     * Maps each uppercased first letter, plus the star when hot models exist, to the index of the
     * first model in modelList that starts with it.
     */
    private Map<String, Integer> mSelectionLetter;
    /**
     * Used only to hide the index toast after a delay, and set to null in onDestroy.
     */
    private Handler      handler      = new Handler();

    private RecyclerView mTagCloudLayout;
    LinearLayout headerView;
    TextView     mTvHotTitle;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout params declared on the inflated root are not applied.
        View view = inflater.inflate(R.layout.fragment_newbbs_model, null);
        mStickyHeaderListview = (StickyHeaderListView) view.findViewById(R.id.sticky_header_listview);
        mIndexSroller = (IndexScrollerV2) view.findViewById(R.id.index_scroller);
        mIndexView = (TextView) view.findViewById(R.id.tvToast);
        // Requires the arguments set by newInstance, read under the same keys; mModelId may be
        // null if none was given.
        mBrandId = getArguments().getString("SeletedBrandId");
        mModelId = getArguments().getString("modelId");

        headerView = (LinearLayout) view.findViewById(R.id.category_hot_by_rootview);
        mTagCloudLayout = (RecyclerView) view.findViewById(R.id.cloud_category_hot);
        mTvHotTitle = (TextView) view.findViewById(R.id.tv_hot_catgory);

        // initView has to run before onDataRead because the load callback writes into the lists
        // and adapters it creates.
        initView();
        onDataRead();
        return view;
    }

    private void initView() {
        mSelectionLetter = new HashMap<>();
        mHotModelList = new ArrayList<>();

        hotModelAdapter = new ProductHotSeriesAdapter(getActivity(), mHotModelList);
        hotModelAdapter.setCurrentSeriesId(mModelId);

        ViewGroup.LayoutParams layoutParams = mTvHotTitle.getLayoutParams();
        // Converts 34dp to pixels, for example 68px at a density of 2.0.
        layoutParams.height = dp2px(34);
        mTvHotTitle.setLayoutParams(layoutParams);

        mTagCloudLayout.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mTagCloudLayout.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(getActivity(), 5), false));
        mTagCloudLayout.setAdapter(hotModelAdapter);

        // The adapter keeps this same list instance, so the callback clears and refills it in
        // place instead of assigning a new list.
        modelList = new ArrayList<Model>();
        mModelAdapter = new ProductEqSelectModelAdapter(getActivity(), modelList);
        mStickyHeaderListview.setAdapter(mModelAdapter);
        setStickyHeaderListviewListener();
    }


    /**
     * Clearing mModelId means the reload highlights no model of the new brand; with an empty
     * brandId nothing reloads and the old lists stay on screen.
     */
    public void updateBrand(String brandId){
        mBrandId = brandId;
        mModelId = "";
        onDataRead();
    }

    private void onDataRead() {
        if (TextUtils.isEmpty(mBrandId)) {
            return;
        }
        // The callback fires once per list. Flag 0 carries the hot models and flag 1 the full
        // list. Other flags are ignored. The lists' contents, adapter notifies and scrolling are
        // posted with runOnUiThread, as a list read from the cache arrives on a worker thread.
        ModelCacheController.getInst().loadModel(mBrandId, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int errorCode, int flag, Object param) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (flag == 0) {
                        // The selection is set right away, while the list is replaced later on the
                        // UI thread.
                        hotModelAdapter.setCurrentSeriesId(mModelId);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The unchecked cast requires the callback's param for this flag
                                // to be a List of Model.
                                if (mHotModelList.size() > 0) {
                                    mHotModelList.clear();
                                }
                                mHotModelList.addAll((List<Model>) param);
                                // The hot-model header hides itself when the brand has no hot
                                // models.
                                headerView.setVisibility(mHotModelList.size() == 0 ? View.GONE : View.VISIBLE);
                                hotModelAdapter.notifyDataSetChanged();
                            }
                        });

                    } else if (flag == 1) {
                        mModelAdapter.setCurrentModelId(mModelId);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (modelList.size() > 0) {
                                    modelList.clear();
                                }
                                modelList.addAll((List<Model>) param);
                                mModelAdapter.notifyDataSetChanged();
                                // Scrolls to the currently selected model: if its id is at index
                                // 7, setSelection(7) runs; if no id matches, the scroll position
                                // is left unchanged.
                                if (!TextUtils.isEmpty(mModelId)) {
                                    for (int i = 0; i < modelList.size(); i++) {
                                        if (TextUtils.equals(mModelId, modelList.get(i).getId())) {
                                            mStickyHeaderListview.setSelection(i);
                                            break;
                                        }
                                    }

                                }
                                // The star section is only added if the hot list is already
                                // non-empty at this point, so the order in which the two lists
                                // arrive affects the index.
                                initSelectionLetters(modelList);
                            }
                        });


                    }
                }
            }
        });
    }


    /**
     * Example: first chars a, a, B, c with hot models present give the map {★:0, A:0, B:2, C:3}
     * and the sections ★, A, B, C.
     */
    private void initSelectionLetters(List<Model> modelList) {
        mSelectionLetter.clear();
        if (modelList == null || modelList.isEmpty()) {
            return;
        }
        if (mHotModelList.size() > 0) {
            mSelectionLetter.put("★", 0);
        }
        String s = "";
        String last = "";
        for (int i = 0; i < modelList.size(); i++) {
            // Each model must have a non-null first char; lowercase and uppercase letters fall
            // into the same section.
            String preL = modelList.get(i).getEnFirstChar().toUpperCase();
            // Only the first index of each letter is stored, so later models with the same letter
            // never move the jump target.
            if (!mSelectionLetter.containsKey(preL)) {
                mSelectionLetter.put(preL, i);
            }

            // A new section starts only when the letter differs from the one before, so A, B, A
            // yields sections A, B, A while the map still sends A to 0.
            if (!TextUtils.equals(last, preL)) {
                // Skips the leading comma before the first letter so that the split gives no empty
                // section.
                if (i != 0) {
                    s += ",";
                }
                s += preL;
                last = preL;

            }
        }
        if (mHotModelList.size() > 0) {
            s = "★," + s;
        }
        String[] sectionStrings = s.split(",");
        if (sectionStrings != null && sectionStrings.length > 0) mIndexSroller.setsSections(sectionStrings);
    }


    private void setStickyHeaderListviewListener() {
        mStickyHeaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item is read through the parent's adapter rather than modelList, so the
                // lookup follows that adapter's own positions.
                Model model = (Model) parent.getAdapter().getItem(position);

                if (model != null) {
                    // Both adapters are updated so the same model is highlighted in the list and
                    // in the hot grid.
                    mModelAdapter.setCurrentModelId(model.getId());
                    mModelAdapter.notifyDataSetChanged();
                    mModelId = model.getId();
                    if (hotModelAdapter != null) {
                        hotModelAdapter.setCurrentSeriesId(model.getId());
                        hotModelAdapter.notifyDataSetChanged();
                    }
                    // The payload joins the switch action, the model id and the model name with
                    // commas.
                    FenrivoBus.getDefault().post(BrandModelSelectDFrag.SWITCH_FRAGMENT, BrandModelSelectDFrag.SWITCH_TO_MAIN_PAGE + "," + model.getId() + "," + model.getName());
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                } else {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            }
        });


        // A tap on a hot model does the same as a tap in the list: it highlights the model in both
        // views, stores it and posts the same bus message.
        hotModelAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<Model>() {
            @Override public void onItemClick(View view, int position, Model model) {

                if (model == null) {
                    return;
                }

                hotModelAdapter.setCurrentSeriesId(model.getId());
                hotModelAdapter.notifyDataSetChanged();

                if (mModelAdapter != null) {
                    mModelAdapter.setCurrentModelId(model.getId());
                    mModelAdapter.notifyDataSetChanged();
                    mModelId = model.getId();
                    FenrivoBus.getDefault().post(BrandModelSelectDFrag.SWITCH_FRAGMENT, BrandModelSelectDFrag.SWITCH_TO_MAIN_PAGE + "," + model.getId() + "," + model.getName());

                }

            }
        });
        mIndexSroller.setOnIndexScrollerTouchChangeListenner(new IndexScrollerV2.OnIndexScrollerTouchChangeListenner() {
            @Override
            public void OnIndexScrollerTouchChanged(boolean bool, String s) {
                // The toast is shown before any jump, even for letters that have no matching
                // position.
                showCustomToast(s);
                if (mSelectionLetter == null || mSelectionLetter.isEmpty()) {
                    // With no map yet, for example before the full list has loaded, any touch goes
                    // back to the top.
                    mStickyHeaderListview.setSelection(0);
                } else {
                    // The star stands for the hot-model grid, so it jumps to position 0.
                    if (s.equals("★")) {
                        mStickyHeaderListview.setSelection(0);
                        return;
                    }
                    // A letter with no models leaves the list where it is.
                    if (!mSelectionLetter.containsKey(s)) {
                        return;
                    }
                    int position = mSelectionLetter.get(s);
                    mStickyHeaderListview.setSelection(position);
                }
            }
        });

    }


    /**
     * 获取车型的实例
     */
    public static NewBbsSelectModelFragment newInstance(String brandId, String modelId) {
        NewBbsSelectModelFragment fragment = new NewBbsSelectModelFragment();
        Bundle args = new Bundle();
        args.putString("SeletedBrandId", brandId);
        args.putString("modelId", modelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending hide so no runnable touches the view after the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    private void showCustomToast(String s) {
        mIndexView.setText(s);
        mIndexView.setVisibility(View.VISIBLE);
        // Cancelling the earlier hide keeps the toast visible while the finger moves across
        // letters; it hides 300ms after the last change.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIndexView.setVisibility(View.GONE);
            }
        }, 300);
    }

    protected int dp2px(float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 5dp at density 1.5
        // gives 7.5 + 0.5 = 8.
        return (int) (dpVal * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the lifecycle overrides below forward each event to the analytics fragment
        // tracker after the framework call.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
