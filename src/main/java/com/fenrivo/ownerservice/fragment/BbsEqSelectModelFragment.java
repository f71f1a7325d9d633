/*
 * Shows the models of one series as a sticky-header list with a letter index bar, and reports the
 * model the user taps. A caller packs the category, brand, series and model values with
 * buildBundle, and onCreateView reads them back, builds the views and starts an asynchronous load
 * of the series' models. The list arrives on the main thread, where it fills the adapter, builds
 * the letter-to-position map that drives the index bar, wires the click listeners and marks the
 * current model. A tap posts the full selection on the event bus and closes the drawers, while the
 * back button picks a subclass navigation method using the from-brand flag.
 */
package com.fenrivo.ownerservice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;

import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.adapter.ProductEqSelectModelAdapter;
import com.fenrivo.ownerservice.entity.SelectDeviceInfoEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zalnevo.db.entity.Model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BbsEqSelectModelFragment extends BaseProductFragment implements View.OnTouchListener {
    ImageButton mIbBack;
    /**
     * Event-bus tag under which callBackValue posts the chosen selection, so listeners must
     * subscribe with this exact string.
     */
    public static final String BUS_TAG_DRAWER_MODEL = "BusTagDrawerModel";
    /**
     * Argument keys: buildBundle writes each one and onCreateView reads each one back, so renaming
     * a key must change both sides.
     */
    public static final String INTENT_EXTER_CATEGORY_ID = "CategoryId";
    public static final String INTENT_EXTER_CHILD_CATEGORY_ID = "childCategoryId";
    public static final String INTENT_EXTER_BRAND_ID = "SeletedBrandId";
    public static final String INTENT_EXTER_SERIES_ID = "SeriesId";
    public static final String INTENT_EXTER_MODEL_ID = "modelId";

    public static final String INTENT_EXTER_CATEGORY_NAME = "CategoryName";
    public static final String INTENT_EXTER_BRAND_NAME = "BrandName";
    public static final String INTENT_EXTER_SERIES_NAME = "SeriesName";
    public static final String INTENT_EXTER_MODEL_NAME = "modelName";

    public static final String INTENT_EXTER_IS_FROM_BRAND = "isFromBrand";



    private StickyHeaderListView mStickyHeaderListview;
    private IndexScroller mIndexSroller;
    private ProductEqSelectModelAdapter mModelAdapter;
    /**
     * Maps an upper-cased first letter to the list position of the first model with that letter;
     * it feeds both the index bar's sections and its jump targets.
     */
    private Map<String, Integer> mSelectionLetter;
    private RelativeLayout mRlToolbar;
    private TextView mTvTitle;
    private String mCategoryId;
    private String mCategoryName;
    private String mChildCategoryId;
    private String mBrandId;
    private String mBrandName;
    private String mSeriesId;
    private String mSeriesName;
    private String mModelId;
    private String mModelName;
    private boolean mIsFromBrand;
    private View view;
    /**
     * Held so onDestroyView can cancel a load that is still running.
     */
    private Subscription mModelSubscription;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_product_province, null);
        // Every field is filled from the arguments before the load starts, because both the load
        // and the click handler read them.
        mCategoryId = getArguments().getString(INTENT_EXTER_CATEGORY_ID);
        mChildCategoryId = getArguments().getString(INTENT_EXTER_CHILD_CATEGORY_ID);
        mBrandId = getArguments().getString(INTENT_EXTER_BRAND_ID);
        mCategoryName = getArguments().getString(INTENT_EXTER_CATEGORY_NAME);
        mBrandName = getArguments().getString(INTENT_EXTER_BRAND_NAME);
        mSeriesId = getArguments().getString(INTENT_EXTER_SERIES_ID);
        mSeriesName = getArguments().getString(INTENT_EXTER_SERIES_NAME);
        mModelId = getArguments().getString(INTENT_EXTER_MODEL_ID);
        mModelName = getArguments().getString(INTENT_EXTER_MODEL_NAME);
        mIsFromBrand = getArguments().getBoolean(INTENT_EXTER_IS_FROM_BRAND);
        initView();
        onDataRead();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Unsubscribing here stops a late result from reaching the main-thread callback, which would
     * otherwise touch the list and index views after they are torn down.
     */
    @Override
    public void onDestroyView() {
        if (mModelSubscription != null) {
            mModelSubscription.unsubscribe();
            mModelSubscription = null;
        }
        super.onDestroyView();
    }

    private void initView() {
        mIbBack = (ImageButton)view. findViewById(R.id.tv_back);

        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mStickyHeaderListview = (StickyHeaderListView) view.findViewById(R.id.sticky_header_listview);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIndexSroller = (IndexScroller) view.findViewById(R.id.index_scroller);
        mRlToolbar = (RelativeLayout) view.findViewById(R.id.province_by_toolbar);
        mTvTitle.setText(getString(R.string.machinese_model));
        // The toolbar's touch listener is this fragment, whose onTouch consumes every event.
        mRlToolbar.setOnTouchListener(this);
        mSelectionLetter = new HashMap<>();
        //设置索引的颜色属性
        mIndexSroller.setIndexbarFontHoverColor(getResources().getColor(R.color.c_C93437));
        mIndexSroller.setIndexbarFontNormalColor(getResources().getColor(R.color.t_location_black));
        mIndexSroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));
        mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
        mIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
        mRlToolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * The models are fetched on a new thread and handled on the main thread; the flatMap only
     * re-wraps the list, so it changes neither the data nor the thread. The source emits a single
     * list and never completes, so the subscription stays open until onDestroyView cancels it.
     */
    private void onDataRead() {
        mModelSubscription = Observable.create(new Observable.OnSubscribe<List<Model>>() {
            @Override
            public void call(Subscriber<? super List<Model>> subscriber) {
                subscriber.onNext(getModel(mSeriesId,false));
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Model>, Observable<List<Model>>>() {
                    @Override
                    public Observable<List<Model>> call(List<Model> models) {
                        return Observable.just(models);
                    }
                }).subscribe(new Action1<List<Model>>() {
            @Override
            public void call(List<Model> models) {
                // An empty result leaves the list without an adapter, the index bar without
                // sections and no click listeners set.
                if (!models.isEmpty()) {
                    mModelAdapter = new ProductEqSelectModelAdapter(getActivity(), models);

                        // The adapter gets the incoming model id before it is attached.
                        mModelAdapter.setCurrentModelId(mModelId);


                    mStickyHeaderListview.setAdapter(mModelAdapter);
                    initSelectionLetters(models);
                    setStickyHeaderListviewListener();

                    // The preselection only runs when the category, brand and series ids are all
                    // something other than "0".
                    if (!mCategoryId.equals("0") && !mBrandId.equals("0") && !mSeriesId.equals("0")) {

                        mStickyHeaderListview.requestFocus();
                        // The loop does not stop at the first match, so if two models share the
                        // id, the later position is the one left selected.
                        for (int i = 0; i < models.size(); i++) {
                            if (mModelId != null && mModelId.equals(models.get(i).getId())) {
                                mStickyHeaderListview.setItemChecked(i, true);
                                mStickyHeaderListview.setSelection(i);
                                mStickyHeaderListview.smoothScrollToPosition(i);
                            }
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 初始化索引字母和item idx对应缓存、以及索引字母表
     *
     * @param models 数据
     */
    private void initSelectionLetters(List<Model> models) {
        mSelectionLetter.clear();
        if (models != null && !models.isEmpty()) {
            for (int i = 0; i < models.size(); i++) {
                String letter = models.get(i).getEnFirstChar().toUpperCase();
                if (!mSelectionLetter.containsKey(letter)) {
                    mSelectionLetter.put(letter, i);
                }
            }
            //将索引字母加入右侧导航条
            String[] letters = getSectionLetter();
            if (letters != null && letters.length > 0) {
                mIndexSroller.setsSections(letters);
            }
        }
    }


    //将已有字母导入右侧索引字母表
    private String[] getSectionLetter() {
        StringBuffer sb = new StringBuffer();
        for (String letter : mSelectionLetter.keySet()) {
            // A comma is only added once the buffer already holds a letter, so the joined string
            // has no leading separator.
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append(letter);
        }
        String sectionStr = sb.toString();
        String[] sectionarr = sectionStr.split(",");
        Arrays.sort(sectionarr);
        return sectionarr;
    }

    /**
     * 更新listview中的获取焦点的position
     */
    private void setStickyHeaderListviewListener() {
        mStickyHeaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // If the adapter returns no model for the tapped position, the tap is only
                // recorded by the tracker and no selection is sent.
                Model model = (Model) adapterView.getAdapter().getItem(position);
                if (null == model) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    return;
                }
                // The adapter is told the new current id and redrawn, so the check mark moves at
                // once, before the selection is posted.
                mModelAdapter.setCurrentModelId(model.getId());
                mModelAdapter.notifyDataSetChanged();
                // The category, brand and series values passed in come unchanged from the
                // arguments; only the model id and name come from the tapped row.
                callBackValue(mCategoryId,mCategoryName,mChildCategoryId,mBrandId,mBrandName,mSeriesId,mSeriesName,model.getId(),model.getName());
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });

        if (mIndexSroller != null) {
            mIndexSroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
                @Override
                public void OnIndexScrollerTouchChanged(boolean isDown, String c) {
                    // If the letter map is empty, idx stays 0 and any touch on the index bar jumps
                    // to the top of the list.
                    int idx = 0;
                    if (mSelectionLetter != null && !mSelectionLetter.isEmpty()) {
                        // The "热" section always jumps to position 0, whether or not it is in the
                        // letter map.
                        if (c.equals("热")) {
                            mStickyHeaderListview.setSelection(0);
                            return;
                        }
                        // A letter that no model starts with is ignored, so the list keeps its
                        // current position.
                        if (mSelectionLetter.containsKey(c)) {
                            idx = mSelectionLetter.get(c);
                        } else {
                            return;
                        }
                    }
                    mStickyHeaderListview.setSelection(idx);
                }
            });
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * The argument values here are read back by onCreateView under the same keys.
     */
    public static Bundle buildBundle(String categoryId, String categoryName, String childCategoryId, String brandId, String brandName, String seriesId, String seriesName, String modelId, String modelName, boolean isFromBrand) {
        Bundle b = new Bundle();
        b.putString(INTENT_EXTER_CATEGORY_ID, categoryId);
        b.putString(INTENT_EXTER_BRAND_ID, brandId);

        b.putString(INTENT_EXTER_CATEGORY_NAME, categoryName);
        b.putString(INTENT_EXTER_BRAND_NAME, brandName);
        b.putString(INTENT_EXTER_SERIES_ID, seriesId);
        b.putString(INTENT_EXTER_SERIES_NAME, seriesName);
        b.putString(INTENT_EXTER_MODEL_ID, modelId);
        b.putString(INTENT_EXTER_MODEL_NAME, modelName);
        b.putString(INTENT_EXTER_CHILD_CATEGORY_ID, childCategoryId);
        b.putBoolean(INTENT_EXTER_IS_FROM_BRAND, isFromBrand);
        return b;
    }


     /**
      * The from-brand flag read from the arguments decides whether back returns to brand selection
      * or to the device-info screen.
      */
     public void onBackClick() {
         if (mIsFromBrand){
            switchBackBrandFragment();

        }else {
            switchBackDeviceInfoFragment();
        }
    }

    public abstract void switchBackBrandFragment();

    public abstract void switchBackDeviceInfoFragment();

   /**
    * Packs all nine values into one entity, posts it under BUS_TAG_DRAWER_MODEL, and only then
    * asks the subclass to close the drawers.
    */
   public void callBackValue(String categoryid,String categoryname,String childcategoryId,String brandId,String brandName,String serieId,String seriesName,String modelId,String modelName){
       SelectDeviceInfoEntity selectDeviceInfoEntity = new SelectDeviceInfoEntity();
       selectDeviceInfoEntity.setmCategoryId(categoryid);
       selectDeviceInfoEntity.setmCategoryName(categoryname);
       selectDeviceInfoEntity.setChildCategoryId(childcategoryId);
       selectDeviceInfoEntity.setmBrandId(brandId);
       selectDeviceInfoEntity.setmBrandName(brandName);
       selectDeviceInfoEntity.setmSeriesId(serieId);
       selectDeviceInfoEntity.setmSeriesName(seriesName);
       selectDeviceInfoEntity.setmModelId(modelId);
       selectDeviceInfoEntity.setmModelName(modelName);
       FenrivoBus.getDefault().post( BUS_TAG_DRAWER_MODEL, selectDeviceInfoEntity);
       closeDrawers();
   }

    /**
     * Called after each successful selection post; subclasses decide which drawers close and how.
     */
    public abstract void closeDrawers();


}
