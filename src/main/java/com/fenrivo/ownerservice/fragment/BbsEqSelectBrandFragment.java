/*
 * Shows a brand picker for one product category: a grid of hot brands as the list header, a
 * sticky-header list of all brands, and a letter index bar on the right. onCreateView reads the
 * arguments written by buildBundle, and initView then wires the adapters and listeners and starts
 * two background loads (getProductBrand and getHotBrandByCategory, from the base class) whose
 * results are applied on the main thread. Tapping a brand asks getSeries for its series and hands
 * off to the abstract switchModel or switchSeries, which subclasses implement along with
 * onBackClick. Both load subscriptions are cancelled in onDestroyView.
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

import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;

import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.adapter.ProductEqSelectBrandAdapter;
import com.fenrivo.ownerservice.adapter.ProductHotByBrandAdapter;
import com.fenrivo.ownerservice.widget.NoScrollGridViewOS;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 设备品牌Fragment
 */
public abstract class BbsEqSelectBrandFragment extends BaseProductFragment implements View.OnTouchListener {
    /**
     * Argument keys shared by buildBundle (writer) and onCreateView (reader); the series and model
     * names use the separate literal keys "ModelName" and "modelName", which differ only in case.
     */
    public static final String INTENT_EXTER_CATEGORY_ID          = "CategoryId";
    public static final String INTENT_EXTER_BRAND_ID              = "SeletedBrandId";
    public static final String INTENT_EXTER_CATEGORY_NAME        = "CategoryName";
    public static final String INTENT_EXTER_BRAND_NAME           = "BrandName";
    public static final String INTENT_EXTER_CHILD_ID             = "ChildId";
    public static final String INTENT_EXTER_DEFAULT_CATEGORY_ID  = "DefaultCategoryId";
    public static final String INTENT_EXTER_DEFAULT_CHILD_ID     = "DefaultChildCategoryId";

    /**品牌分类列表*/
    private List<Brand> mDataList;
    /** * 一级分类 id */
    private String mCategoryId;
    private String mCategoryName;
    /** * 二级分类 id */
    private String mChildId;
    /** * 品牌id */
    private String mBrandId;
    /** * 品牌名称 */
    private String mBrandName;
    /** * 型号名称 */
    private String mModelname;
    /**系列名称*/
    private String mSeriessName;
    /** * 默认一级分类 */
    private String mDefaultCategoryId;
    private List<Brand> mHotBrandList;
    private ProductEqSelectBrandAdapter mBrandAdapter;
    private ProductHotByBrandAdapter mHotByBrandAdapter;
    private StickyHeaderListView mStickyHeaderListview;
    /**屏幕右边的字母索引条*/
    IndexScroller mIndexSroller;
    /**
     * Maps an upper-case first letter to the index in mDataList of the first brand starting with
     * it; add getHeaderViewsCount() to turn it into a list position.
     */
    private Map<String,Integer> mSelectionLetter;
    ImageButton mIbBack;
    /**内容区标题栏*/
    private TextView mTvTitle;
    /**toolbar离levelbylegin的空白区域*/
    private RelativeLayout mRlToolbar;
    /**热门品牌*/
    private NoScrollGridViewOS mNsgProductBrandHot;
    /** * 默认 二级分类 */
    private String mDefaultChildId;
    private boolean mShowModelOrSeriesName;
    private TextView mTvHotTitle;
    /**
     * Kept so onDestroyView can cancel the brand and hot-brand loads.
     */
    private Subscription mBrandSubscription;
    private Subscription mHotSubscription;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * inputs arrive through the arguments Bundle.
     */
    public BbsEqSelectBrandFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_province,null);
        mStickyHeaderListview = (StickyHeaderListView) view.findViewById(R.id.sticky_header_listview);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIndexSroller = (IndexScroller) view.findViewById(R.id.index_scroller);
        mRlToolbar = (RelativeLayout) view.findViewById(R.id.province_by_toolbar);
        mIbBack = (ImageButton) view.findViewById(R.id.tv_back);
        // Bundle.getString with a default returns "0" when the key is absent or mapped to null,
        // and the rest of the class treats "0" as "no id set".
        mCategoryId = getArguments().getString(INTENT_EXTER_CATEGORY_ID, "0");
        mBrandId = getArguments().getString(INTENT_EXTER_BRAND_ID, "0");
        mChildId = getArguments().getString(INTENT_EXTER_CHILD_ID, "0");
        mCategoryName = getArguments().getString(INTENT_EXTER_CATEGORY_NAME);
        mBrandName = getArguments().getString(INTENT_EXTER_BRAND_NAME);
        mSeriessName = getArguments().getString("ModelName");
        mModelname = getArguments().getString("modelName");
        mDefaultCategoryId = getArguments().getString(INTENT_EXTER_DEFAULT_CATEGORY_ID, "0");
        mDefaultChildId = getArguments().getString(INTENT_EXTER_DEFAULT_CHILD_ID, "0");
        // Must run after the views are found and the arguments are read, because initView starts
        // the loads, which read mCategoryId and mChildId.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mBrandSubscription != null) {
            mBrandSubscription.unsubscribe();
        }
        if (mHotSubscription != null) {
            mHotSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void initView() {
        mTvTitle.setText(getString(R.string.title_selection_brand));
        // onTouch always returns true, so touches on the toolbar are consumed and do not reach
        // views underneath it.
        mRlToolbar.setOnTouchListener(this);
        mSelectionLetter = new HashMap<String, Integer>();
        //设置字体字母索引条颜色
        mIndexSroller.setIndexbarFontHoverColor(getResources().getColor(R.color.t_location_black));
        mIndexSroller.setIndexbarFontNormalColor(getResources().getColor(R.color.t_location_black));
        //设置字母索引条背景色
        mIndexSroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));

        mHotBrandList = new ArrayList<Brand>();
        mHotByBrandAdapter = new ProductHotByBrandAdapter(getActivity(), mHotBrandList);
        View addView = LayoutInflater.from(getActivity()).inflate(R.layout.product_brand_hot_layout_os, null);
        mNsgProductBrandHot = (NoScrollGridViewOS) addView.findViewById(R.id.nsg_product_brand_hotos);
        mTvHotTitle = (TextView)addView.findViewById(R.id.tv_hot_catgory);

        // The hot-brand block becomes list position 0, which is why brand positions are offset by
        // getHeaderViewsCount() and why the index entry "热" jumps to 0.
        mStickyHeaderListview.addHeaderView(addView, null, true);
        mNsgProductBrandHot.setAdapter(mHotByBrandAdapter);

        // Loads clear and refill this same list and then call notifyDataSetChanged, rather than
        // giving the adapter a new list.
        mDataList = new ArrayList<>();
        mBrandAdapter = new ProductEqSelectBrandAdapter(getActivity(),mDataList);
        mStickyHeaderListview.setAdapter(mBrandAdapter);
        setStickyHeaderListviewListener();
        onDataRead();
        mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
        mIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
        mRlToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * 数据读取
     */
    private void onDataRead() {
        // Runs getProductBrand on a new thread and applies the result on the main thread; the
        // source emits one list and never calls onCompleted.
        mBrandSubscription = Observable.create(new Observable.OnSubscribe<List<Brand>>() {
            @Override
            public void call(Subscriber<? super List<Brand>> subscriber) {
                // Picks the id to query: category "0" gives "0"; category "12" with child "0"
                // gives "12"; category "12" with child "34" gives "34"; category "0" with child
                // "34" gives "0".
                String type = mCategoryId.equals("0") || mChildId.equals("0") ? (!mCategoryId.equals("0") && mChildId.equals("0") ?mCategoryId:"0") : mChildId;
                subscriber.onNext(getProductBrand(type,false));
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Brand>>() {
                    @Override
                    public void call(List<Brand> list) {
                        // An empty result leaves the list and the index bar as they were.
                        if(!list.isEmpty()){
                            mDataList.clear();
                            mDataList.addAll(list);
                            mBrandAdapter.setCurrentBrandId(mBrandId);
                            // A brand whose only series is named "其它" has its model name
                            // highlighted, and only when the category and child match the
                            // defaults. Otherwise the series name is preferred and the model name
                            // is the fallback. Nothing is highlighted when the category is "0".
                            if(getSeries(mBrandId).size() == 1 && getSeries(mBrandId).get(0).getName().equals("其它")){
                                if(mCategoryId.equals("0")||mChildId.equals("0")){
                                    if(!mCategoryId.equals("0") && mChildId.equals("0") &&mCategoryId.equals(mDefaultCategoryId)){
                                        mBrandAdapter.setSelectedSeriesName(mModelname);
                                    }
                                }else{
                                    if(mCategoryId.equals(mDefaultCategoryId) && mChildId.equals(mDefaultChildId)){
                                        mBrandAdapter.setSelectedSeriesName(mModelname);
                                    }
                                }
                            }else{
                                if(mCategoryId.equals("0")||mChildId.equals("0")){
                                    if(!mCategoryId.equals("0") && mChildId.equals("0")){
                                        if(mSeriessName == null){
                                            mBrandAdapter.setSelectedSeriesName(mModelname);
                                        }else{
                                            mBrandAdapter.setSelectedSeriesName(mSeriessName);
                                        }
                                    }
                                }else{
                                    if(mSeriessName == null){
                                        mBrandAdapter.setSelectedSeriesName(mModelname);
                                    }else{
                                        mBrandAdapter.setSelectedSeriesName(mSeriessName);
                                    }
                                }
                            }
                            mBrandAdapter.notifyDataSetChanged();
                            initSelectionLetters(mDataList);
                            // Scrolling to the preselected brand happens only when both a category
                            // and a brand were passed in.
                            if(!mCategoryId.equals("0") && !mBrandId.equals("0")){
                                mStickyHeaderListview.requestFocus();
                                if(mCategoryId != null && mChildId != null){
                                    // When the current category or child differs from the
                                    // defaults, the series highlight set above is cleared.
                                    if(mCategoryId.equals(mDefaultCategoryId) && mChildId.equals(mDefaultChildId)){
                                        for(int i = 0; i<mDataList.size(); i++){
                                            if(mBrandId.equals(mDataList.get(i).getId())){
                                                // Example: a brand at index 5 with one header view
                                                // ends up at list position 6.
                                                int position = i + mStickyHeaderListview.getHeaderViewsCount();
                                                mStickyHeaderListview.setItemChecked(position, true);
                                                mStickyHeaderListview.setSelection(position);
                                                mStickyHeaderListview.smoothScrollToPosition(position);
                                            }
                                        }
                                    }else{
                                        mBrandAdapter.setSelectedSeriesName("");
                                    }
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed; the list keeps its previous contents.
                        throwable.printStackTrace();
                    }
                });

        // Loads the hot brands using the same id rule as the brand load.
        mHotSubscription = Observable.create(new Observable.OnSubscribe<List<Brand>>() {
            @Override
            public void call(Subscriber<? super List<Brand>> subscriber) {
                String type = mCategoryId.equals("0") || mChildId.equals("0") ? (!mCategoryId.equals("0") && mChildId.equals("0") ?mCategoryId:"0") : mChildId;
                subscriber.onNext(getHotBrandByCategory(type));
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Brand>, Observable<List<Brand>>>() {
                    @Override
                    public Observable<List<Brand>> call(List<Brand> categories) {
                        return Observable.just(categories);
                    }
                })
                .subscribe(new Action1<List<Brand>>() {
                    @Override
                    public void call(List<Brand> list) {
                        // With hot brands, the grid is filled and its click listener attached.
                        // With none, only the title is hidden and the grid stays empty and without
                        // a listener.
                        if(!list.isEmpty() && list.size()!=0){
                            mHotBrandList.clear();
                            mHotBrandList.addAll(list);
                            mHotByBrandAdapter.notifyDataSetChanged();
                            setGridViewListener();
                        }else{
                            mTvHotTitle.setVisibility(View.GONE);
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
     * Clears the map first so a reload does not keep letters from an earlier list. Example: first
     * letters "a", "A", "B" at indexes 0, 1, 2 give {A:0, B:2}, because only the first index seen
     * for each letter is stored.
     */
    private void initSelectionLetters(List<Brand> dataList) {
        mSelectionLetter.clear();
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        for (int i = 0, size = dataList.size(); i < size; i++) {
            Brand crty = dataList.get(i);
            String firstWord = crty.getEnFirstChar().toUpperCase();
            if (!mSelectionLetter.containsKey(firstWord)) {
                mSelectionLetter.put(firstWord, i);
            }
        }
        // The map is non-empty here because of the early return above, so the section array has at
        // least one letter.
        String[] sectionLetter = getSectionLetter();
        if (sectionLetter == null || sectionLetter.length <= 0) {
            return;
        }
        mIndexSroller.setsSections(sectionLetter);
    }

    /**
     * Joins the map's keys with commas, then splits and sorts them, so the index bar shows the
     * letters in ascending String order whatever the HashMap iteration order is.
     */
    private String[] getSectionLetter() {
        StringBuffer buffer = new StringBuffer();
        Set<String> keySet = mSelectionLetter.keySet();
        for (String key : keySet) {
            // A comma goes in only once the buffer holds a key, so no leading separator is
            // produced.
            if(!TextUtils.isEmpty(buffer.toString())){
                buffer.append(",");
            }
            buffer.append(key);
        }
        String buf = buffer.toString();
        String[] sectionLetter = buf.split(",");
        Arrays.sort(sectionLetter);
        return sectionLetter;
    }

    /**
     * Handles taps on the brand list and drags on the letter index bar.
     */
    private void setStickyHeaderListviewListener(){
        mStickyHeaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header was registered with null data, and the null check skips any item that
                // resolves to null.
                Brand b = (Brand) parent.getAdapter().getItem(position);
                if (b != null) {
                    // A null brand id is treated as "0", matching the argument defaults.
                    String brandId = b.getId() == null ? "0" : b.getId();
                    String brandName = b.getName();
                    // The check is against the brand passed in the arguments, so choosing any
                    // other brand clears the highlighted series.
                    if(!brandId.equals(mBrandId)){
                        mBrandAdapter.setSelectedSeriesName("");
                    }
                    mBrandAdapter.setCurrentBrandId(brandId);
                    mBrandAdapter.notifyDataSetChanged();
                    // A brand whose only series is "其它" skips the series step: switchModel gets
                    // that series' id and the brand name as the default model name. Any other
                    // brand goes to switchSeries.
                    if (getSeries(b.getId()).size() == 1 && getSeries(b.getId()).get(0).getName().equals("其它")) {
                        mShowModelOrSeriesName = true;
                        switchModel(mCategoryId,brandId,brandName,getSeries(b.getId()).get(0).getId(),b.getName(),true);
                    }else{
                        mShowModelOrSeriesName = false;
                        switchSeries(mCategoryId,brandId,brandName,true);
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        if (mIndexSroller != null) {
            mIndexSroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {

                @Override
                public void OnIndexScrollerTouchChanged(boolean arg0, String text) {
                    // Default position 0 is the header, used when no letters are known.
                    int position = 0;
                    if (mSelectionLetter == null || mSelectionLetter.isEmpty()) {
                        mStickyHeaderListview.setSelection(position);
                        return;
                    }
                    // "热" jumps to the top, where the hot-brand header sits.
                    if(text.equals("热")){
                        mStickyHeaderListview.setSelection(0);
                    }else{
                        // Letters with no brand are ignored, so the list does not move.
                        if (!mSelectionLetter.containsKey(text)) {
                            return;
                        }
                        Integer pos = mSelectionLetter.get(text);
                        if (pos != null) {
                            // Example: letter "C" mapped to index 7 with one header view selects
                            // position 8.
                            position = pos.intValue() + mStickyHeaderListview.getHeaderViewsCount();
                        }
                        mStickyHeaderListview.setSelection(position);
                    }
                }
            });
        }
    }

    /**
     * Attached only after hot brands load. Unlike a list tap, this leaves the highlighted series
     * name and mShowModelOrSeriesName unchanged and passes b.getId() through without the "0"
     * substitution.
     */
    private void setGridViewListener(){
        if(mNsgProductBrandHot!=null){
            mNsgProductBrandHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Brand b = (Brand) parent.getAdapter().getItem(position);
                    if (b != null) {
                        if (mBrandAdapter != null) {
                            mBrandAdapter.setCurrentBrandId(b.getId());
                            mBrandAdapter.notifyDataSetChanged();
                            if (getSeries(b.getId()).size() == 1 && getSeries(b.getId()).get(0).getName().equals("其它")) {
                                switchModel(mCategoryId,b.getId(),b.getName(),getSeries(b.getId()).get(0).getId(),b.getName(),true);
                            }else{
                                switchSeries(mCategoryId,b.getId(),b.getName(),true);
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }
    }

    /**
     * 通过品牌id获取系列
     *
     * @param brandId
     * @return
     */
    public List<Model> getSeries(String brandId) {
        // Returns an empty list when the category is "0". It queries by the child id when both ids
        // are set and by the category id when only the category is set, and a null brand id is
        // passed as "0".
        List<Model> equList = new ArrayList<>();
        if(mCategoryId.equals("0")||mChildId.equals("0")){
            if(!mCategoryId.equals("0") && mChildId.equals("0")){
                equList = getSeriesList(mCategoryId, brandId == null ? "0" : brandId);
            }
        }else{
            equList = getSeriesList(mChildId, brandId == null ? "0" : brandId);
        }
        return equList;
    }

    /**
     * 构建品牌选择参数
     *
     * @param categoryId
     * @param childId
     * @param defaultBrandId
     * @param defaultCategoryName
     * @param defaultBrandName
     * @return
     */
    public static Bundle buildBundle(String categoryId, String childId, String defaultBrandId, String defaultCategoryName,String defaultBrandName, String seriesName,String modelname,
                                     String defaultCategory, String defaultChildCategory) {
        // Builds the arguments that onCreateView reads; id values passed as null are read back as
        // "0".
        Bundle args = new Bundle();
        args.putString(INTENT_EXTER_CATEGORY_ID, categoryId);
        args.putString(INTENT_EXTER_CHILD_ID, childId);
        args.putString(INTENT_EXTER_BRAND_ID, defaultBrandId);
        args.putString(INTENT_EXTER_CATEGORY_NAME, defaultCategoryName);
        args.putString(INTENT_EXTER_BRAND_NAME, defaultBrandName);
        args.putString("ModelName", seriesName);
        args.putString("modelName", modelname);
        args.putString(INTENT_EXTER_DEFAULT_CATEGORY_ID, defaultCategory);
        args.putString(INTENT_EXTER_DEFAULT_CHILD_ID, defaultChildCategory);
        return args;
    }

    /**
     * Called when the toolbar's back button is tapped.
     */
    public abstract void onBackClick();

    /**
     * Called when the chosen brand has only the "其它" series, with that series' id as
     * defaultModelId.
     */
    public abstract void switchModel(String categoryId, String brandId, String brandName, String defaultModelId, String defaultModelName,boolean showname);

    /**
     * Called for brands with any other series list, so the subclass can show the series choice.
     */
    public abstract void switchSeries(String categoryId, String brandId, String brandName,boolean showname);

    /**
     * Registered only on the toolbar; returning true consumes every touch event there.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
