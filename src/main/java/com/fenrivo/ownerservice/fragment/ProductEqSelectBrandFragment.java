/*
 * Shows a brand picker for editing equipment. It reads category, brand and model values from its
 * arguments, then loads the brand list and a hot-brand list on background threads and applies each
 * result on the main thread. Brands appear in a sticky-header list whose header is a grid of hot
 * brands, with a letter index bar beside it. Picking a brand from the list or the grid asks the
 * host EditEquipmentActivity to open the model step when the brand's only series is named "其它", or
 * the series step otherwise.
 */
package com.fenrivo.ownerservice.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.fenrivo.ownerservice.activity.EditEquipmentActivity;
import com.fenrivo.ownerservice.adapter.ProductEqSelectBrandAdapter;
import com.fenrivo.ownerservice.adapter.ProductHotByBrandAdapter;
import com.fenrivo.ownerservice.widget.NoScrollGridViewOS;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements OnTouchListener only for the toolbar, whose onTouch consumes every event it receives.
 */
public class ProductEqSelectBrandFragment extends BaseProductFragment implements View.OnTouchListener {

    /**
     * Host activity, cast in initView. Brand picks and the back button both go through its
     * switchModel, switchSeries and switchBackCatergoryFragment.
     */
    protected EditEquipmentActivity mActivity;

    /**
     * Argument keys shared with buildBundle. The series and model names use the literal keys
     * "ModelName" and "modelName", which differ only in case.
     */
    public static final String INTENT_EXTER_CATEGORY_ID="CategoryId";
    public static final String INTENT_EXTER_CHILD_ID="ChildId";
    public static final String INTENT_EXTER_BRAND_ID="SeletedBrandId";
    public static final String INTENT_EXTER_CATEGORY_NAME="CategoryName";
    public static final String INTENT_EXTER_BRAND_NAME="BrandName";
    public static final String INTENT_EXTER_DEFAULT_CHILD_ID="DefaultChildCategoryId";
    public static final String INTENT_EXTER_DEFAULT_CATEGORY_ID="DefaultCategoryId";

    private StickyHeaderListView mStickyHeaderListview;
    private TextView mTvTitle;
    IndexScroller mIndexSroller;
    private RelativeLayout mRlToolbar;
    ImageButton mIbBack;
    private ProductEqSelectBrandAdapter mBrandAdapter;
    private ProductHotByBrandAdapter mHotByBrandAdapter;
    /**
     * Backing list of the brand adapter. The loader clears and refills it in place, then notifies
     * the adapter.
     */
    private List<Brand> mDataList;
    /**
     * Backing list of the hot-brand grid adapter, refilled in place in the same way.
     */
    private List<Brand> mHotBrandList;
    private TextView mTvHotTitle;
    private NoScrollGridViewOS mNsgProductBrandHot;
    /**
     * Maps an uppercase first letter to the index of the first brand in mDataList that starts with
     * it. For example, Acer, Apple and Bosch give A→0 and B→2.
     */
    private Map<String, Integer> mSelectionLetter;
    /**
     * Read with getString defaults of "0", so these ids are not null. The code treats "0" as not
     * set.
     */
    private String mCategoryId;
    private String mBrandId;
    private String mChildId;
    /**
     * Caller's default category ids. The incoming model name is highlighted, or the incoming brand
     * is scrolled to, only when the current category ids equal these.
     */
    private String mDefaultCategoryId;
    private String mDefaultChildId;
    /**
     * Set on list clicks: true when the model step was opened, false when the series step was
     * opened.
     */
    private boolean mShowModelOrSeriesName;
    private String mBrandName;
    private String mCategoryName;
    /**
     * Series name passed under "ModelName". It may be null, and then mModelname is highlighted in
     * its place.
     */
    private String meModelName;
    /**
     * Model name passed under "modelName".
     */
    private String mModelname;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_province, null);
        mStickyHeaderListview = (StickyHeaderListView)view.findViewById(R.id.sticky_header_listview);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIndexSroller = (IndexScroller) view.findViewById(R.id.index_scroller);
        mRlToolbar = (RelativeLayout) view.findViewById(R.id.province_by_toolbar);
        mIbBack = (ImageButton) view.findViewById(R.id.tv_back);
        // getArguments must return a bundle, such as the one from buildBundle, or these reads
        // throw.
        mCategoryId = getArguments().getString(INTENT_EXTER_CATEGORY_ID,"0");
        mBrandId = getArguments().getString(INTENT_EXTER_BRAND_ID,"0");
        mChildId = getArguments().getString(INTENT_EXTER_CHILD_ID,"0");
        // The names have no default and are null when missing.
        mCategoryName = getArguments().getString(INTENT_EXTER_CATEGORY_NAME);
        mBrandName = getArguments().getString(INTENT_EXTER_BRAND_NAME);
        meModelName = getArguments().getString("ModelName");
        mModelname = getArguments().getString("modelName");
        mDefaultCategoryId = getArguments().getString(INTENT_EXTER_DEFAULT_CATEGORY_ID, "0");
        mDefaultChildId = getArguments().getString(INTENT_EXTER_DEFAULT_CHILD_ID, "0");
        // Runs after every argument field is set, because onDataRead and the click handlers
        // compare against them.
        initView();
        return view;
    }

    private void initView() {
        mTvTitle.setText(ProductEqSelectBrandFragment.this.getString(R.string.title_selection_brand));
        mRlToolbar.setOnTouchListener(this);
        mSelectionLetter = new HashMap<>();
        // Throws ClassCastException if the host is any activity other than EditEquipmentActivity.
        mActivity = (EditEquipmentActivity) getActivity();
        mIndexSroller.setIndexbarFontHoverColor(getResources().getColor(R.color.t_location_black));
        mIndexSroller.setIndexbarFontNormalColor(getResources().getColor(R.color.t_location_black));
        mIndexSroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));
        mHotBrandList = new ArrayList<Brand>();
        mHotByBrandAdapter = new ProductHotByBrandAdapter(getActivity(), mHotBrandList);

        // The hot grid becomes a list header, so it shifts each brand row down by
        // getHeaderViewsCount. The selection and index code add that count back.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.product_brand_hot_layout_os, null);
        mNsgProductBrandHot = (NoScrollGridViewOS) headerView.findViewById(R.id.nsg_product_brand_hotos);
        mTvHotTitle = (TextView) headerView.findViewById(R.id.tv_hot_catgory);
        mStickyHeaderListview.addHeaderView(headerView,null,true);

        mNsgProductBrandHot.setAdapter(mHotByBrandAdapter);

        mDataList = new ArrayList<Brand>();
        mBrandAdapter = new ProductEqSelectBrandAdapter(getActivity(), mDataList);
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
            }
        });
    }

    /**
     * Starts two independent loads, one for all brands and one for hot brands. Each subscribe call
     * runs on a new thread and delivers to the main thread, where the adapters are touched. Errors
     * are only printed, and neither callback depends on which load finishes first.
     */
    private void onDataRead() {

        Observable<List<Brand>> brandObservable = Observable.create(new Observable.OnSubscribe<List<Brand>>() {
            @Override
            public void call(Subscriber<? super List<Brand>> subscriber) {
                //分为二级品类和三级品类
                String requestCategoryId = "";
                // Picks the category to query. The child id is used when both ids are set, the
                // top-level id when only it is set, and "0" otherwise. For example, category 12
                // with child 0 queries 12, while 12 with child 34 queries 34.
                if(!mCategoryId.equals("0") && !mChildId.equals("0")){
                    requestCategoryId = mChildId;
                }else if(!mCategoryId.equals("0") && mChildId.equals("0")){
                    requestCategoryId = mCategoryId;
                }else{
                    requestCategoryId = "0";
                }
                // Runs on the background thread; the result is handed on only through onNext.
                List<Brand> brands = getProductBrand(requestCategoryId, false);
                subscriber.onNext(brands);
            }

        });
        brandObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Brand>>() {

                    @Override
                    public void call(List<Brand> brands) {
                        // An empty result leaves the list and the index bar unchanged.
                        if(!brands.isEmpty()){
                            mDataList.clear();
                            mDataList.addAll(brands);
                            // Marks the incoming brand as current before choosing which name to
                            // highlight.
                            mBrandAdapter.setCurrentBrandId(mBrandId);
                            //该品牌的系列有且仅为“其它”时，选中传入的型号
                            if(getSeries(mBrandId).size()==1
                                    && getSeries(mBrandId).get(0).getName().equals("其它")){
                                //品类一，品类二均存在
                                if(!mCategoryId.equals("0") && !mChildId.equals("0")){
                                    //品类与默认品类相同
                                    if(mCategoryId.equals(mDefaultCategoryId) && mChildId.equals(
                                            mDefaultChildId)){
                                        mBrandAdapter.setSelectedSeriesName(mModelname);
                                    }

                                    //品类一存在，品类二不存在
                                }else if(!mCategoryId.equals("0") && mChildId.equals("0")){
                                    if(mCategoryId.equals(mDefaultCategoryId)){
                                        mBrandAdapter.setSelectedSeriesName(mModelname);
                                    }
                                }
                                //该品牌有其它系列
                            }else{
                                //品类一，品类二均存在
                                if(!mCategoryId.equals("0") && !mChildId.equals("0")){
                                    if(meModelName == null){
                                        mBrandAdapter.setSelectedSeriesName(mModelname);
                                    }else {
                                        mBrandAdapter.setSelectedSeriesName(meModelName);
                                    }
                                    //品类一存在，品类二不存在
                                }else if(!mCategoryId.equals("0") && mChildId.equals("0")){
                                    if(meModelName == null){
                                        mBrandAdapter.setSelectedSeriesName(mModelname);
                                    }else {
                                        mBrandAdapter.setSelectedSeriesName(meModelName);
                                    }
                                }
                            }

                            mBrandAdapter.notifyDataSetChanged();
                            // Index letters are rebuilt only after mDataList holds the new brands,
                            // because the map stores positions in it.
                            initSelectionLetters(mDataList);

                            // Scrolls to the incoming brand only when both category and brand are
                            // set. If the ids differ from the defaults, the highlighted name is
                            // cleared instead.
                            if(!mCategoryId.equals("0") && !mBrandId.equals("0")){
                                mStickyHeaderListview.requestFocus();
                                //品类一，品类二均不为空
                                if(mCategoryId != null && mChildId != null){
                                    //品类一，品类二与默认相同
                                    if(mCategoryId.equals(mDefaultCategoryId)&& mChildId.equals(
                                            mDefaultChildId)){
                                        for(int i =0 ;i < mDataList.size(); i++){
                                            if(mBrandId.equals(mDataList.get(i).getId())){
                                                // Row index plus header count gives the list
                                                // position. For example, the brand at i=3 with one
                                                // header is at position 4.
                                                int position = i + mStickyHeaderListview.getHeaderViewsCount();
                                                mStickyHeaderListview.setItemChecked(position, true);
                                                mStickyHeaderListview.setSelection(position);
                                                mStickyHeaderListview.smoothScrollToPosition(position);
                                            }
                                        }
                                        //品类一，品类二与默认不同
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
                        throwable.printStackTrace();
                    }
                });

        Observable<List<Brand>> brandHotObservable = Observable.create(
                new Observable.OnSubscribe<List<Brand>>() {
                    @Override
                    public void call(Subscriber<? super List<Brand>> subscriber) {
                        String requestCategoryId = "";
                        if(!mCategoryId.equals("0") && !mChildId.equals("0")){
                            requestCategoryId = mChildId;
                        }else if(!mCategoryId.equals("0") && mChildId.equals("0")){
                            requestCategoryId = mCategoryId;
                        }else{
                            requestCategoryId = "0";
                        }
                        List<Brand> hotBrands = getHotBrandByCategory(requestCategoryId);
                        subscriber.onNext(hotBrands);
                    }
                });
        brandHotObservable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers
                .mainThread()).flatMap(new Func1<List<Brand>, Observable<List<Brand>>>() {
            @Override
            public Observable<List<Brand>> call(List<Brand> brands) {
                return Observable.just(brands);
            }
        }).subscribe(new Action1<List<Brand>>() {
            @Override
            public void call(List<Brand> brands) {
                // A non-empty hot list fills the grid and only then gets its click listener. An
                // empty one hides the hot title, so the grid never becomes clickable.
                if (!brands.isEmpty() && brands.size()!=0) {
                    mHotBrandList.clear();
                    mHotBrandList.addAll(brands);
                    mHotByBrandAdapter.notifyDataSetChanged();
                    setGridViewListener();
                }else {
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
     * Clears the map first. Null or empty data leaves the map empty and the index bar's previous
     * sections in place.
     */
    private void initSelectionLetters(List<Brand> datas) {
        mSelectionLetter.clear();
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // The scan runs from index 0 and keeps only the first index for each letter, so a letter
        // jumps to its earliest brand.
        for(int i = 0; i < datas.size(); i++) {
            String letter=datas.get(i).getEnFirstChar().toUpperCase();
            if (!mSelectionLetter.containsKey(letter)) {
                mSelectionLetter.put(letter, i);
            }
        }
        final String[] sections = getSectionLetter();
        if(sections != null && sections.length >0){
            mIndexSroller.setsSections(sections);
        }
    }
    /**
     * HashMap key order is not fixed, so the keys are joined with commas, split back and sorted.
     * For example, keys {B, A} give [A, B].
     */
    private String[] getSectionLetter() {
        StringBuffer sb = new StringBuffer();
        for(String key: mSelectionLetter.keySet()) {
            if(!TextUtils.isEmpty(sb.toString()))
                sb.append(",");
            sb.append(key);
        }
        String[] amp=sb.toString().split(",");
        Arrays.sort(amp);
        return amp;
    }

    private void setStickyHeaderListviewListener() {
        mStickyHeaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item ends the click, as the header added with null data would give.
                Brand brand = (Brand)parent.getAdapter().getItem(position);
                if(brand == null){
                    return;
                }
                // A null id becomes "0". Picking a brand other than the incoming one clears the
                // highlighted series name.
                String brandId = brand.getId() == null ? "0" : brand.getId();
                String brandName = brand.getName();

                if(!brandId.equals(mBrandId)) {
                    mBrandAdapter.setSelectedSeriesName("");
                }
                mBrandAdapter.setCurrentBrandId(brandId);
                mBrandAdapter.notifyDataSetChanged();

                // Exactly one series named "其它" opens the model step with that series' id.
                // Otherwise the series step opens, including when getSeries returns an empty list
                // because the category is "0".
                if(getSeries(brand.getId()).size() == 1
                        &&getSeries(brand.getId()).get(0).getName().equals("其它")){
                    //该品牌下的系列有且仅为其它的时候
                    //第二个参数为品牌id，第三个参数为品牌名称
                    //第四个参数为型号id
                    mShowModelOrSeriesName = true;
                    mActivity.switchModel(mCategoryId , brandId, brandName,getSeries(brand.getId()).get(0).getId(), brand.getName(), true);

                }else{
                    //显示系列
                    //第二个参数为品牌id
                    //第三个为品牌名称
                    mShowModelOrSeriesName = false;
                    mActivity.switchSeries(mCategoryId , brandId, brandName, true);
                }
            }
        });
        // Handles touches on the letter index bar.
        if(mIndexSroller != null){
            mIndexSroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
                @Override
                public void OnIndexScrollerTouchChanged(boolean isTouching, String curentSection) {
                    int pos = 0;
                    if(mSelectionLetter!=null && !mSelectionLetter.isEmpty()){
                        // "热" jumps to position 0, where the hot grid sits. A letter missing from
                        // the map does nothing. A known letter selects its first brand plus the
                        // header count, so B→2 with one header selects 3. With an empty map,
                        // position 0 is selected.
                        if(curentSection.equals("热")){
                            //热门制造商
                            mStickyHeaderListview.setSelection(0);
                            return;
                        }
                        if(!mSelectionLetter.containsKey(curentSection)){
                            return;
                        }
                        pos = mSelectionLetter.get(curentSection) + mStickyHeaderListview.getHeaderViewsCount();
                    }
                    mStickyHeaderListview.setSelection(pos);
                }
            });
        }

    }
    /**
     * Makes the same model-or-series choice as the list. It uses the brand id as is, leaves the
     * highlighted series name unchanged, and does nothing when the brand adapter is null.
     */
    private void setGridViewListener() {
        if(mNsgProductBrandHot != null){
            mNsgProductBrandHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Brand brand = (Brand)parent.getAdapter().getItem(position);
                    if(brand == null){
                        return;
                    }

                    if(mBrandAdapter !=null){
                        mBrandAdapter.setCurrentBrandId(brand.getId());
                        mBrandAdapter.notifyDataSetChanged();

                        if(getSeries(brand.getId()).size() == 1
                                &&getSeries(brand.getId()).get(0).getName().equals("其它")){
                            //该品牌下的系列有且仅为其它的时候
                            //第二个参数为品牌id，第三个参数为品牌名称
                            //第四个参数为型号id
                            mActivity.switchModel(mCategoryId , brand.getId(), brand.getName(),getSeries(brand.getId()).get(0).getId(), brand.getName(), true);

                        }else{
                            //显示系列
                            //第二个参数为品牌id
                            //第三个为品牌名称
                            mActivity.switchSeries(mCategoryId , brand.getId(), brand.getName(), true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returning true consumes every touch on the toolbar this is attached to.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
       return true;
    }

    // 获取品牌的系列
    public List<Model> getSeries(String brandId){
        // Uses the same child-over-parent rule as the loaders. It returns an empty list when the
        // category is "0", so callers' size()==1 checks fail. A null brand id is sent as "0".
        List<Model> getSeries = new ArrayList<>();
        //        分为二级品类和三级品类
        if (!mCategoryId.equals("0") && !mChildId.equals("0")) {
            // 有三级品类
            getSeries = getSeriesList(mChildId, brandId == null ? "0" : brandId);
        } else if (!mCategoryId.equals("0") && mChildId.equals("0")) {
            // 有二级品类
            getSeries = getSeriesList(mCategoryId, brandId == null ? "0" : brandId);

        }
        return getSeries;
    }

    /**
     * Builds the arguments onCreateView reads: mSeriesName goes under "ModelName" and mModelName
     * under "modelName". A null id makes onCreateView fall back to "0".
     */
    public static Bundle buildBundle(String mCategoryId, String mChildId, String mSeletedBrandId, String mCategoryName,
                                     String mBrandName, String mSeriesName, String mModelName, String mDefaultCategoryId, String mDefaultChildId) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTER_CATEGORY_ID, mCategoryId);
        bundle.putString(INTENT_EXTER_CHILD_ID, mChildId);
        bundle.putString(INTENT_EXTER_BRAND_ID, mSeletedBrandId);
        bundle.putString(INTENT_EXTER_CATEGORY_NAME, mCategoryName);
        bundle.putString(INTENT_EXTER_BRAND_NAME, mBrandName);
        bundle.putString("ModelName", mSeriesName);
        bundle.putString("modelName", mModelName);
        bundle.putString(INTENT_EXTER_DEFAULT_CATEGORY_ID, mDefaultCategoryId);
        bundle.putString(INTENT_EXTER_DEFAULT_CHILD_ID, mDefaultChildId);

        return bundle;
    }
    /**
     * Back button handler: returns the host to its category fragment.
     */
    public void onBackClick() {
        mActivity.switchBackCatergoryFragment();
    }
}
