/*
 * Loads the models for one series on a background thread and lists them in a sticky-header list
 * with a letter index, then reports the tapped model to the rest of the app. The arguments written
 * by buildBundle are read in onCreateView, which must call initView before onDataRead because the
 * data subscriber fills the views and index that initView looks up. The subscriber fills
 * mSelectionLetter, which maps each first letter to the row where it first appears, and the index
 * touch listener reads that map to jump to a row. A tap builds a SelectDeviceInfoEntity, posts it
 * on FenrivoBus under BUS_TAG_DRAWER_MODEL and closes the host activity's drawers.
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

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.activity.EditEquipmentActivity;
import com.fenrivo.ownerservice.adapter.ProductEqSelectModelAdapter;
import com.fenrivo.ownerservice.entity.SelectDeviceInfoEntity;
import com.zalnevo.db.entity.Model;

import java.util.Arrays;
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
 * 选择型号
 *
 */
public class ProductEqSelectModelFragment extends BaseProductFragment implements
        View.OnTouchListener {
    /**
     * These keys are written by buildBundle and read in onCreateView, so the two must stay in
     * step: a key missing from the bundle reads back as null, or as false for the boolean flag.
     */
    public static final String INTENT_EXTER_CATEGORY_ID = "CategoryId";//类型的id
    public static final String INTENT_EXTER_BRAND_ID = "SeletedBrandId";//品牌的id
    public static final String INTENT_EXTER_SERIES_ID = "SeriesId";//系列的id
    public static final String INTENT_EXTER_CATEGORY_NAME = "CategoryName";//类型名称
    public static final String INTENT_EXTER_BRAND_NAME = "BrandName";//品牌名称
    public static final String INTENT_EXTER_SERIES_NAME = "SeriesName";//系列名称
    public static final String INTENT_EXTER_MODEL_ID = "modelId";//型号的id
    public static final String INTENT_EXTER_MODEL_NAME = "modelName";//型号的名称
    public static final String INTENT_EXTER_CHILD_CATEGORY_ID = "childCategoryId";//子类型的id
    public static final String INTENT_EXTER_IS_FROM_BRAND = "isFromBrand";//是否是从品牌界面传递过来的

    /**
     * callBackValue posts the chosen model under this tag, so any subscriber must listen for
     * exactly this string.
     */
    public static final String BUS_TAG_DRAWER_MODEL = "BusTagDrawerModel";
    /**
     * 类型的id
     */
    private String mCategoryId;
    /**
     * 品牌的id
     */
    private String mBrandId;
    /**
     * 系列的id
     */
    private String mSeriesId;
    /**
     * 类型的名称
     */
    private String mCategoryName;
    /**
     * 品牌的名称
     */
    private String mBrandName;
    /**
     * 系列的名称
     */
    private String mSeriesName;
    /**
     * 型号的id
     */
    private String mModelId;
    /**
     * 型号的名称
     */
    private String mModelName;
    /**
     * 子类型的id
     */
    private String mChildCategoryId;
    /**
     * 是否是从品牌界面直接显示型号界面
     */
    private boolean mIsFromBrand;
    /**
     * Set in initView by casting getActivity(), so hosting this fragment in any other activity
     * throws ClassCastException; onBackClick and callBackValue both call into it.
     */
    protected EditEquipmentActivity mActivity;
    private StickyHeaderListView mStickyHeaderListview;
    private ProductEqSelectModelAdapter mModelAdapter;
    /**
     * 首字母：位置
     */
    private Map<String, Integer> mSelectionLetter;
    /**
     * 索引
     */
    private IndexScroller mIndexSroller;
    private TextView mTvTitle;
    private RelativeLayout mRlToolbar;
    ImageButton mIbBack;

    private View view;

    /**
     * Kept so onDestroyView can unsubscribe and stop the loaded list from reaching views that no
     * longer exist.
     */
    private Subscription mSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied against a
        // container.
        view = inflater.inflate(R.layout.fragment_product_province, null);

        // getArguments() must be non-null, as buildBundle provides; category, brand and series ids
        // must also be non-null, because onDataRead calls equals on them once a non-empty list
        // arrives.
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
        // initView must run first, since the data subscriber uses the list view, the letter map
        // and the index scroller that initView sets up.
        initView();
        onDataRead();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        // The load emits onNext but never onCompleted, so the subscription stays open until it is
        // cleared here; nulling it prevents a second unsubscribe.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        super.onDestroyView();
    }

    private void initView() {
        mIbBack = (ImageButton) view.findViewById(R.id.tv_back);
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        mStickyHeaderListview = (StickyHeaderListView) view.findViewById(R.id.sticky_header_listview);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIndexSroller = (IndexScroller) view.findViewById(R.id.index_scroller);
        mRlToolbar = (RelativeLayout) view.findViewById(R.id.province_by_toolbar);
        mTvTitle.setText(getString(R.string.machinese_model));

        // onTouch always returns true, so touches on the toolbar are consumed and do not fall
        // through to views beneath it.
        mRlToolbar.setOnTouchListener(this);
        mSelectionLetter = new HashMap<String, Integer>();

        mActivity = (EditEquipmentActivity) getActivity();

        mIndexSroller.setIndexbarFontHoverColor(getResources().getColor(R.color.red));
        mIndexSroller.setIndexbarFontNormalColor(getResources().getColor(R.color.t_location_black));
        mIndexSroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));
        mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
        mIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
        mRlToolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 获取型号数据
     */
    private void onDataRead() {
        // getModel runs on a new thread and the result is delivered on the main thread; an
        // exception thrown inside it goes to the error action, which only prints the stack trace.
        mSubscription = Observable.create(new Observable.OnSubscribe<List<Model>>() {
            @Override
            public void call(Subscriber<? super List<Model>> subscriber) {
                subscriber.onNext(getModel(mSeriesId, false));
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<Model>, Observable<List<Model>>>() {
            @Override
            public Observable<List<Model>> call(List<Model> equipments) {
                return Observable.just(equipments);
            }
        }).subscribe(new Action1<List<Model>>() {
            @Override
            public void call(final List<Model> list) {
                // With an empty list nothing is set up: no adapter, no index letters and no click
                // or index listeners.
                if (!list.isEmpty()) {
                    mModelAdapter = new ProductEqSelectModelAdapter(getActivity(), list);
                    mModelAdapter.setCurrentModelId(mModelId);
                    mStickyHeaderListview.setAdapter(mModelAdapter);
                    initSelectionLetters(list);
                    setStickyHeaderListviewListener();
                    // A previous choice is marked only when none of the three ids is "0". The loop
                    // checks every row, e.g. mModelId "12" at row 5 checks, selects and scrolls to
                    // row 5; if several rows match, the last one wins the scroll.
                    if (!mCategoryId.equals("0") && !mBrandId.equals("0") && !mSeriesId.equals("0")) {
                        mStickyHeaderListview.requestFocus();
                        for (int i = 0; i < list.size(); i++) {
                            if (mModelId != null && mModelId.equals(list.get(i).getId())) {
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
     * 初始化有多少个首字母
     */
    private void initSelectionLetters(List<Model> list) {
        // Cleared first so that a reload does not keep letters from an earlier list.
        mSelectionLetter.clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Only the first index of each uppercase letter is stored, so an index jump lands on
            // that letter's first row, e.g. rows A, A, B give A→0 and B→2. getEnFirstChar must not
            // return null.
            String enFirstChar = list.get(i).getEnFirstChar().toUpperCase();
            if (!mSelectionLetter.containsKey(enFirstChar)) {
                mSelectionLetter.put(enFirstChar, Integer.valueOf(i));
            }
        }
        String[] sectionLetters = getSectionLetter();
        if (sectionLetters != null && sectionLetters.length > 0) {
            mIndexSroller.setsSections(sectionLetters);
        }
    }

    /**
     * 获得索引表
     */
    private String[] getSectionLetter() {
        // HashMap keys have no order, so they are joined with commas, split back into an array and
        // sorted, e.g. keys C and A become "C,A" and then [A, C]. The map is never empty here,
        // because initSelectionLetters returns early on an empty list.
        StringBuffer sb = new StringBuffer();
        Iterator iterator = mSelectionLetter.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append(key);
        }
        String[] sections = sb.toString().split(",");
        Arrays.sort(sections);
        return sections;
    }

    private void setStickyHeaderListviewListener() {
        mStickyHeaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the clicked view's own adapter, and a null item is
                // ignored.
                Model model = (Model) parent.getAdapter().getItem(position);
                if (model == null) {
                    return;
                }
                // The highlighted id is updated and the list redrawn before the choice is posted,
                // so the list shows the new selection.
                mModelAdapter.setCurrentModelId(model.getId());
                mModelAdapter.notifyDataSetChanged();
                callBackValue(mCategoryId, mCategoryName, mChildCategoryId, mBrandId, mBrandName,
                        mSeriesId, mSeriesName, model.getId(), model.getName());
            }
        });
        if (mIndexSroller != null) {
            mIndexSroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
                @Override
                public void OnIndexScrollerTouchChanged(boolean isActiveTouch, String selectionText) {
                    // When the letter map is empty the list jumps to row 0. "热" also goes to row 0
                    // without a map lookup, and a letter with no entry causes no scroll. For
                    // example, B→2 selects row 2.
                    int position = 0;
                    if (mSelectionLetter != null && !mSelectionLetter.isEmpty()) {
                        if (selectionText.equals("热")) {    //如果点击的是热字，则直接返回0，不能去map里面获取
                            position = 0;
                            mStickyHeaderListview.setSelection(position);
                            return;
                        }
                        if (mSelectionLetter.containsKey(selectionText)){
                            position = mSelectionLetter.get(selectionText);
                        }else {
                            return;
                        }
                    }
                    mStickyHeaderListview.setSelection(position);
                }
            });
        }
    }


    /**
     * Produces the arguments that onCreateView expects; the keys used here must match the ones
     * read there.
     */
    public static Bundle buildBundle(String categoryId, String categoryName, String childCategoryId, String seletedBrandId
            , String brandName, String seriesId, String seriesName, String modeleId, String modelName, boolean isFromBrand) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTER_CATEGORY_ID, categoryId);
        bundle.putString(INTENT_EXTER_BRAND_ID, seletedBrandId);
        bundle.putString(INTENT_EXTER_CATEGORY_NAME, categoryName);
        bundle.putString(INTENT_EXTER_BRAND_NAME, brandName);
        bundle.putString(INTENT_EXTER_SERIES_ID, seriesId);
        bundle.putString(INTENT_EXTER_SERIES_NAME, seriesName);
        bundle.putString(INTENT_EXTER_MODEL_ID, modeleId);
        bundle.putString(INTENT_EXTER_MODEL_NAME, modelName);
        bundle.putString(INTENT_EXTER_CHILD_CATEGORY_ID, childCategoryId);
        bundle.putBoolean(INTENT_EXTER_IS_FROM_BRAND, isFromBrand);
        return bundle;
    }

    /**
     * The flag decides which earlier screen back returns to: the brand fragment when true, the
     * device info fragment otherwise.
     */
    public void onBackClick() {
        if (mIsFromBrand) {
            mActivity.switchBackBrandFragment();
        } else {
            mActivity.switchBackDeviceInfoFragment();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * The ids and names are packed into one entity and posted before closing the drawers, so
     * subscribers receive the choice while this fragment is still shown.
     */
    public void callBackValue(String categoryId, String categoryName, String childCategoryId, String mBrandId, String brandName, String seriesId, String seriesName, String equipmentId, String equipmentName) {
        SelectDeviceInfoEntity selectDeviceInfoEntity = new SelectDeviceInfoEntity();
        selectDeviceInfoEntity.setmCategoryId(categoryId);
        selectDeviceInfoEntity.setmCategoryName(categoryName);
        selectDeviceInfoEntity.setChildCategoryId(childCategoryId);
        selectDeviceInfoEntity.setmBrandId(mBrandId);
        selectDeviceInfoEntity.setmBrandName(brandName);
        selectDeviceInfoEntity.setmSeriesId(seriesId);
        selectDeviceInfoEntity.setmSeriesName(seriesName);
        selectDeviceInfoEntity.setmModelId(equipmentId);
        selectDeviceInfoEntity.setmModelName(equipmentName);
        FenrivoBus.getDefault().post(BUS_TAG_DRAWER_MODEL, selectDeviceInfoEntity);
        mActivity.closeDrawers();
    }
}
