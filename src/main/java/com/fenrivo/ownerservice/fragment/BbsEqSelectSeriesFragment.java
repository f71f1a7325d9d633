/*
 * Shows a series picker for one category and brand: a sticky-header list of every series with a
 * letter index, plus a header grid of hot series. onCreateView reads the arguments, starts two
 * background queries (getModelByBrand and getHotSeriesByBrand) and builds the views. Each result
 * is handled on the main thread and fills its adapter. The full list also builds the letter index
 * and installs the click listeners. A tap in either list marks the series in both adapters and
 * hands the choice to the subclass through switchModel, and the back button goes to onBackClick.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;

import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.adapter.ProductEqSelectSeriesAdapter;
import com.fenrivo.ownerservice.adapter.ProductHotSeriesAdapter;
import com.fenrivo.ownerservice.widget.MGridViewOS;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zalnevo.db.entity.Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 车型
 */
public abstract class BbsEqSelectSeriesFragment extends BaseProductFragment implements View.OnTouchListener {
    /**
     * INTENTEXTER_MODEL_NAME and INTENT_EXTER_SERIES_NAME share the key "ModelName", so in one
     * Bundle they are a single entry.
     */
    public static final String INTENTEXTER_MODEL_NAME = "ModelName";
    public static final String BUS_TAG_DRAWER_SERIES = "BusTagDrawerModel";
    public static final String INTENT_EXTER_IS_NEXT_INTENT = "isIntent";
    public static final String INTENT_EXTER_SERIES_NAME = "ModelName";
    public static final String INTENT_EXTER_SERIES_ID = "ModelId";
    public static final String INTENT_EXTER_CATEGORY_NAME = "CateGoryName";
    public static final String INTENT_EXTER_CATEGORY_ID = "CateGoryId";
    private String mCategoryId;
    private String mBrandId;
    private String mSeriesId;
    private String mSeriesName;
    private List<Model> mHotModelList;
    private ProductHotSeriesAdapter mHotByModelAdapter;
    private String mCategoryName;
    private String mBrandName;
    private String mModelname;
    private LinearLayout mProductByHotRootView;
    private MGridViewOS mTagCloudByHotModel;
    private TextView mHotSeries;
    private RelativeLayout mRlToolbar;
    private IndexScroller mIndexSroller;
    /**
     * Maps an upper-cased first letter to the index of the first list item with that letter; the
     * index bar letters and the letter jumps both read from it.
     */
    private Map<String, Integer> mSelectionLetter;
    private StickyHeaderListView mStickyHeaderListview;
    private ImageButton mIbBack;
    private TextView mTvTitle;
    protected List<Model> mList;
    private ProductEqSelectSeriesAdapter mSeriesAdapter;
    private String mChildCategoryId;
    /**
     * Category used for the full series query; it stays "0" unless onDataRead picks the category
     * or the child category.
     */
    private String mSelectCategoryId = "0";
    /**
     * Both subscriptions are kept so onDestroyView can stop their callbacks once the views are
     * gone.
     */
    private Subscription mSeriesSubscription;
    private Subscription mHotSubscription;

    /**
     * Orders index letters alphabetically with "#" last: for {"C","#","A"} Arrays.sort gives A, C,
     * #. Equal strings return 0 before the "#" checks, so "#" compared with itself is not ranked.
     */
    private static class SortLetter implements Comparator<String> {
        @Override
        public int compare(String s, String t1) {
            if (s.equals(t1)) {
                return 0;
            } else {
                if (s.equals("#")) {
                    return Integer.MAX_VALUE;
                } else if (t1.equals("#")) {
                    return Integer.MIN_VALUE;
                }
            }
            return s.compareTo(t1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_province, null);
        mStickyHeaderListview = (StickyHeaderListView) rootView.findViewById(R.id.sticky_header_listview);
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mIndexSroller = (IndexScroller) rootView.findViewById(R.id.index_scroller);
        mIbBack = (ImageButton) rootView.findViewById(R.id.tv_back);
        mRlToolbar = (RelativeLayout) rootView.findViewById(R.id.province_by_toolbar);
        // The order matters. getArgument fills the ids that onDataRead queries with, and initView
        // creates mList, the adapters and mSelectionLetter. The query results are observed on the
        // main thread, which is busy running this method, so their callbacks run only after
        // initView has finished.
        getArgument();
        onDataRead();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing keeps pending results from reaching the adapters and views after the view
        // is destroyed.
        if (mSeriesSubscription != null) {
            mSeriesSubscription.unsubscribe();
        }
        if (mHotSubscription != null) {
            mHotSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Reads the keys written by buildBundle. The brand id, brand name and child category keys are
     * literal strings both here and there, so the two places must change together.
     */
    public void getArgument() {
        this.mCategoryId = getArguments().getString(INTENT_EXTER_CATEGORY_ID);
        this.mBrandId = getArguments().getString("SeletedBrandId");
        this.mSeriesId = getArguments().getString(INTENT_EXTER_SERIES_ID);
        this.mSeriesName = getArguments().getString(INTENT_EXTER_SERIES_NAME);
        this.mCategoryName = getArguments().getString(INTENT_EXTER_CATEGORY_NAME);
        this.mBrandName = getArguments().getString("BrandName");
        // This key equals INTENT_EXTER_SERIES_NAME, so mModelname and mSeriesName hold the same
        // value.
        mModelname = getArguments().getString(INTENTEXTER_MODEL_NAME);
        mChildCategoryId= getArguments().getString("childCategoryId");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the highlight is reset to the series and model from
        // the arguments, because the click handlers change the adapters but never mSeriesId or
        // mModelname. Before initView has created the adapter, nothing happens.
        if (isVisibleToUser && mSeriesAdapter != null) {
            mSeriesAdapter.setmCurrentSeriesId(mSeriesId);
            mSeriesAdapter.setmSelectModelName(mModelname);
            mSeriesAdapter.notifyDataSetChanged();
        }

    }

    private void initView() {
        mTvTitle.setText(getString(R.string.product_series));
        mRlToolbar.setOnTouchListener(this);
        mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
        mIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
        mRlToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mSelectionLetter = new HashMap<>();
        // mList is protected and may already be set, so only a missing list is replaced.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mIndexSroller.setIndexbarFontHoverColor(getResources().getColor(R.color.c_C93437));
        mIndexSroller.setIndexbarFontNormalColor(getResources().getColor(R.color.t_location_black));
        mIndexSroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));
        mSeriesAdapter = new ProductEqSelectSeriesAdapter(getActivity(),mList);
        mSeriesAdapter.setmCurrentSeriesId(mSeriesId);
        mSeriesAdapter.setmSelectModelName(mModelname);
        mHotModelList = new ArrayList<>();
        mHotByModelAdapter = new ProductHotSeriesAdapter(getActivity(), mHotModelList);
        View headview = LayoutInflater.from(getActivity()).inflate(R.layout.product_category_hot_layout_os, null);
        mProductByHotRootView = (LinearLayout) headview.findViewById(R.id.category_hot_by_rootview);
        mTagCloudByHotModel = (MGridViewOS) headview.findViewById(R.id.cloud_category_hotos);
        mHotSeries = (TextView) headview.findViewById(R.id.tv_hot_catgory);
        mHotSeries.setText(getString(R.string.hot_series));
        // The hot header is added with null data, so its position yields a null item in the list
        // click handler, and every series position is shifted by getHeaderViewsCount.
        mStickyHeaderListview.addHeaderView(headview,null,true);
        mTagCloudByHotModel.setAdapter(mHotByModelAdapter);
        mStickyHeaderListview.setAdapter(mSeriesAdapter);
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * Records, for each first letter, the index of its first item, skipping items with id "0",
     * then hands the sorted letters to the index scroller. For example, A (id 1), A (id 2), B (id
     * 3) gives A→0 and B→2. The indices refer to brands, which is the same list that
     * onDataRead(List) has just copied into mList when it is non-empty.
     */
    private void initSelectionLetters(List<Model> mEqBrands) {
        // The map is cleared first, so letters from an earlier list do not survive an empty
        // result.
        mSelectionLetter.clear();
        if (mEqBrands == null || mEqBrands.isEmpty()) {
            return;
        }
        for (int i = 0; i < mEqBrands.size(); i++) {
            if (!mEqBrands.get(i).getId().equals("0")) {
                String en = mEqBrands.get(i).getEnFirstChar().toUpperCase();
                // Only the first occurrence of a letter is kept, so a jump lands on the earliest
                // item with that letter.
                if (!mSelectionLetter.containsKey(en)) {
                    mSelectionLetter.put(en, i);
                }
            }
        }
        String[] sLetters = getSectionLetter();
        if (sLetters != null && sLetters.length > 0) {
            mIndexSroller.setsSections(sLetters);
        }
    }


    /**
     * Joins the map keys with commas and splits them back into an array. HashMap key order is not
     * defined, so the SortLetter sort alone decides the display order.
     */
    private String[] getSectionLetter() {
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<String> iterator = mSelectionLetter.keySet().iterator();
        while (iterator.hasNext()) {
            String letter = iterator.next();
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append(",");
            }
            stringBuffer.append(letter);
        }
        String[] letters = stringBuffer.toString().split(",");
        Arrays.sort(letters, new SortLetter());
        return letters;
    }

    private void onDataRead() {
        // Picks the query category. When both ids are set, the child category is used; when only
        // the category is set, the category is used; when the category is "0", the default "0`
        // stays. For example, category "12" with child "0" gives "12". Both ids are dereferenced,
        // so the arguments must contain them.
        if (!mCategoryId.equals("0") && !mChildCategoryId.equals("0") ) {
            mSelectCategoryId = mChildCategoryId;
        } else if (!mCategoryId.equals("0") && mChildCategoryId.equals("0")) {
            mSelectCategoryId = mCategoryId;
        }

        // The full series query runs on a new thread and its result is handled on the main thread;
        // flatMap with Observable.just passes the list through unchanged.
        mSeriesSubscription = Observable.create(new Observable.OnSubscribe<List<Model>>() {
            @Override
            public void call(Subscriber<? super List<Model>> subscriber) {
                subscriber.onNext(getModelByBrand(mSelectCategoryId, mBrandId, false));
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Model>, Observable<List<Model>>>() {
                    @Override
                    public Observable<List<Model>> call(List<Model> brands) {
                        return Observable.just(brands);
                    }
                })
                .subscribe(
                        new Action1<List<Model>>() {
                            @Override
                            public void call(List<Model> brands) {
                                onDataRead(brands);
                                initSelectionLetters(brands);
                                // Listeners are installed only after a result arrives, so before
                                // that, taps on items have no handler.
                                setStickyHeaderListviewListener();
                                // Auto-selects only when category, brand and series ids are all
                                // non-"0". Each item whose id equals mSeriesId is checked and
                                // scrolled to, so the last match decides the final position.
                                if (!mCategoryId.equals("0") && !mBrandId.equals("0") && !mSeriesId.equals("0")){
                                    mStickyHeaderListview.requestFocus();
                                    for (int i = 0; i < brands.size(); i++) {
                                        if (mSeriesId.equals(brands.get(i).getId())){
                                            // Adds the header count to turn a data index into a
                                            // list position: index 4 with one header becomes
                                            // position 5.
                                            int position = i + mStickyHeaderListview.getHeaderViewsCount();
                                            mStickyHeaderListview.setItemChecked(position,true);
                                            mStickyHeaderListview.setSelection(position);
                                            mStickyHeaderListview.smoothScrollToPosition(position);
                                        }
                                    }
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors are only printed, and the list keeps whatever it already
                                // showed.
                                throwable.printStackTrace();
                            }
                        });
        // A null brand id is sent as "0" for the hot series, while the full query passes mBrandId
        // unchanged.
        mHotSubscription = Observable.create(new Observable.OnSubscribe<List<Model>>() {
            @Override
            public void call(Subscriber<? super List<Model>> subscriber) {
                subscriber.onNext(getHotSeriesByBrand(mCategoryId, mBrandId==null?"0":mBrandId));
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Model>, Observable<List<Model>>>() {
                    @Override
                    public Observable<List<Model>> call(List<Model> brands) {
                        return Observable.just(brands);
                    }
                })
                .subscribe(
                        new Action1<List<Model>>() {
                            @Override
                            public void call(List<Model> brands) {
                                // A null or empty result hides the whole hot section rather than
                                // showing an empty grid.
                                if (brands != null && !brands.isEmpty()) {
                                    if (mProductByHotRootView != null) {
                                        mProductByHotRootView.setVisibility(View.VISIBLE);
                                    }
                                    mHotModelList.clear();
                                    mHotModelList.addAll(brands);
                                    // A null mSeriesId is passed as "-1".
                                    String currentSeriesId = mSeriesId == null ? "-1" : mSeriesId;
                                    mHotByModelAdapter.setCurrentSeriesId(currentSeriesId);
                                    mHotByModelAdapter.notifyDataSetChanged();
                                } else {
                                    if (mProductByHotRootView != null) {
                                        mProductByHotRootView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
    }

    private void setStickyHeaderListviewListener() {
        mStickyHeaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list's adapter also covers the header, whose data is null, so tapping the
                // hot header reaches the null branch and is only tracked.
                Model model = (Model) adapterView.getAdapter().getItem(i);
                if (null == model) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                    return;
                }
                String seriesId = model.getId();
                // Picking a series other than the one from the arguments clears the model name
                // held by the adapter.
                if(!mSeriesId.equals(seriesId)){
                    mSeriesAdapter.setmSelectModelName("");
                }
                mSeriesAdapter.setmCurrentSeriesId(seriesId);
                mSeriesAdapter.notifyDataSetChanged();
                if (mHotByModelAdapter != null) {
                    mHotByModelAdapter.setCurrentSeriesId(seriesId);
                    mHotByModelAdapter.notifyDataSetChanged();
                }
                // isIntent is always false here; what the choice leads to is decided by the
                // subclass.
                switchModel(mCategoryId, mBrandId, mBrandName, seriesId, model.getName(), false);
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });

        if (mIndexSroller != null) {
            mIndexSroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
                @Override
                public void OnIndexScrollerTouchChanged(boolean isTouched, String section) {
                    // "热" jumps to the top, where the hot header sits. A letter jumps to its first
                    // item plus the header count, so B→2 with one header gives position 3. A
                    // letter missing from the map leaves the list where it is, and an empty map
                    // sends the list to position 0.
                    int position = 0;
                    if (mSelectionLetter != null && !mSelectionLetter.isEmpty()) {
                        if (section.equals("热")){
                            mStickyHeaderListview.setSelection(0);
                            return;
                        }
                        if (mSelectionLetter.containsKey(section)) {
                            position = mSelectionLetter.get(section) + mStickyHeaderListview.getHeaderViewsCount();
                        } else {
                            return;
                        }
                    }
                    mStickyHeaderListview.setSelection(position);
                }
            });
        }

        if (mTagCloudByHotModel != null) {
            mTagCloudByHotModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Unlike the list click, this path keeps the selected model name in the series
                    // adapter.
                    Model mEqCategories = mHotByModelAdapter.getItem(i);
                    if (null ==  mEqCategories) {
                        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                        return;
                    }
                    mHotByModelAdapter.setCurrentSeriesId(mEqCategories.getId());
                    mSeriesAdapter.setmCurrentSeriesId(mEqCategories.getId());
                    switchModel(mCategoryId, mBrandId, mBrandName,mEqCategories.getId(),mEqCategories.getName(), false);
                    mHotByModelAdapter.notifyDataSetChanged();
                    mSeriesAdapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                }
            });
        }
    }


    /**
     * A null or empty result keeps the previous items. Subclasses may override how results are
     * applied.
     */
    protected void onDataRead(List<Model> models) {
        if (models != null && !models.isEmpty()) {
            mList.clear();
            mList.addAll(models);
            mSeriesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the arguments that getArgument reads. seriesName and modelName go under the same key,
     * so modelName, put later, is the value the fragment sees for both.
     */
    public static Bundle buildBundle(String categoryId,String categoryName,String childCategoryId,String seletedBrandId, String brandName, String seriesId, String seriesName,String modelName) {
        Bundle mBundle = new Bundle();
        mBundle.putString(INTENT_EXTER_CATEGORY_ID, categoryId);
        mBundle.putString("SeletedBrandId", seletedBrandId);
        mBundle.putString(INTENT_EXTER_SERIES_ID, seriesId);
        mBundle.putString(INTENT_EXTER_SERIES_NAME, seriesName);
        mBundle.putString("BrandName", brandName);
        mBundle.putString(INTENT_EXTER_CATEGORY_NAME, categoryName);
        mBundle.putString(INTENTEXTER_MODEL_NAME, modelName);
        mBundle.putString("childCategoryId",childCategoryId);
        return mBundle;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Called with the chosen series after both adapters have been marked.
     */
    abstract public void switchModel(String mCategoryId, String mBrandId, String mBrandName, String mSeriesId, String mSeriesName, boolean isIntent);

    /**
     * Called from the back button's click listener.
     */
    abstract public void onBackClick();
}
