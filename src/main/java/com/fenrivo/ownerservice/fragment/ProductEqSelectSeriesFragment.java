/*
 * Shows the series belonging to one brand as a letter-indexed list with a "hot series" grid as its
 * header, and reports the series the user picks back to the hosting EditEquipmentActivity.
 * onCreateView reads the arguments first, then starts two background loads in onDataRead, then
 * builds the views in initView. Both loads deliver their results on the main thread, so their
 * callbacks run only after onCreateView has returned and the list, letter map and adapters exist.
 * The first load fills the series list, builds the index bar and installs the click and index
 * listeners. The second load fills or hides the hot grid.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.activity.EditEquipmentActivity;
import com.fenrivo.ownerservice.adapter.ProductEqSelectSeriesAdapter;
import com.fenrivo.ownerservice.adapter.ProductHotSeriesAdapter;
import com.fenrivo.ownerservice.widget.MGridViewOS;
import com.zalnevo.db.entity.Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProductEqSelectSeriesFragment extends BaseProductFragment implements View.OnTouchListener{
    /**
     * Public key names shared with callers; buildBundle writes arguments under these keys and
     * getArgument reads them back.
     */
    public static final String BUS_TAG_DRAWER_SERIES="BusTagDrawerModel";
    public static final String INTENT_EXTER_CATEGORY_ID="CateGoryId";
    public static final String INTENT_EXTER_CATEGORY_NAME = "CateGoryName";
    public static final String INTENT_EXTER_SERIES_ID="ModelId";
    public static final String INTENT_EXTER_SERIES_NAME = "ModelName";
    public static final String INTENTEXTER_MODEL_NAME = "ModelName";
    public static final String INTENT_EXTER_IS_NEXT_INTENT = "isIntent";
    private StickyHeaderListView mStickyHeaderListview;
    private TextView mTvTitle;
    private ImageButton mIbBack;
    private RelativeLayout mRlToolbar;
    private IndexScroller mIndexSroller;
    protected EditEquipmentActivity mActivity;
    /**
     * Backing list owned by mSeriesAdapter; it is refilled in place so the adapter keeps the same
     * reference.
     */
    protected List<Model> mList;
    /**
     * Maps an upper-cased first letter to the index of the first model in the loaded list with
     * that letter, before the header offset is added.
     */
    private Map<String, Integer> mSelectionLetter;
    /**
     * Stays "0" unless onDataRead picks a non-zero category or child category.
     */
    private String mSelectCategoryId = "0";
    private ProductEqSelectSeriesAdapter mSeriesAdapter;
    private LinearLayout mProductByHotRootView;
    private MGridViewOS mTagCloudByHotModel;
    private TextView mHotSeries;
    private String mBrandId;
    private String mBrandName;
    private String mSeriesId;
    private String mSeriesName;
    private String mCategoryName;
    private ProductHotSeriesAdapter mHotByModelAdapter;
    private List<Model> mHotModelList;
    private String mModelname;
    private String mChildCategoryId;
    private String mCategoryId;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All three steps run on every view creation, and the order matters: onDataRead uses the
        // ids set by getArgument, and initView must create the adapters before the async callbacks
        // use them.
        View view = inflater.inflate(R.layout.fragment_product_province, null);
        mStickyHeaderListview = (StickyHeaderListView) view.findViewById(R.id.sticky_header_listview);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIndexSroller = (IndexScroller) view.findViewById(R.id.index_scroller);
        mIbBack = (ImageButton) view.findViewById(R.id.tv_back);
        mRlToolbar = (RelativeLayout) view.findViewById(R.id.province_by_toolbar);

        getArgument();
        onDataRead();
        initView();
        return view;
    }

    /**
     * Copies every argument into its field; the keys are the ones buildBundle writes, so a bundle
     * built another way must use the same keys.
     */
    public void getArgument()
    {
        mCategoryId = getArguments().getString(INTENT_EXTER_CATEGORY_ID);
        mBrandId = getArguments().getString("SeletedBrandId");
        mSeriesId = getArguments().getString(INTENT_EXTER_SERIES_ID);
        mSeriesName = getArguments().getString(INTENT_EXTER_SERIES_NAME);
        mCategoryName = getArguments().getString(INTENT_EXTER_CATEGORY_NAME);
        mBrandName = getArguments().getString("BrandName");
        mModelname = getArguments().getString(INTENTEXTER_MODEL_NAME);
        mChildCategoryId = getArguments().getString("childCategoryId");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has built the adapter, hence the null check;
        // once visible, the adapter's highlight is reset from the ids this fragment was created
        // with.
        if (isVisibleToUser && mSeriesAdapter != null)
        {
            mSeriesAdapter.setmCurrentSeriesId(mSeriesId);
            mSeriesAdapter.setmSelectModelName(mModelname);
            mSeriesAdapter.notifyDataSetChanged();
        }

    }

    private void initView(){
        mTvTitle.setText(getString(R.string.product_series));
        // The toolbar's touch listener is this fragment, and onTouch returns true, so the toolbar
        // consumes every touch on it.
        mRlToolbar.setOnTouchListener(this);
        mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
        mIbBack.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
        mRlToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mSelectionLetter = new HashMap<>();
        // An mList set earlier is kept, so an existing list reference survives; otherwise a new
        // empty list is created.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The cast assumes the host is an EditEquipmentActivity; the click handlers and back
        // button call its methods.
        mActivity = (EditEquipmentActivity) this.getActivity();
        mIndexSroller.setIndexbarFontHoverColor(getResources().getColor(R.color.red));
        mIndexSroller.setIndexbarFontNormalColor(getResources().getColor(R.color.t_location_black));
        mIndexSroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));
        mSeriesAdapter = new ProductEqSelectSeriesAdapter(getActivity(), mList);

        // Seeds the highlight from the arguments so the preselected series shows as chosen before
        // any click.
        mSeriesAdapter.setmCurrentSeriesId(mSeriesId);
        mSeriesAdapter.setmSelectModelName(mModelname);

        // The hot grid lives inside a header view of the sticky list, so every list position after
        // it is shifted by getHeaderViewsCount.
        mHotModelList = new ArrayList<>();
        mHotByModelAdapter = new ProductHotSeriesAdapter(getActivity(), mHotModelList);
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.product_category_hot_layout_os, null);

        mProductByHotRootView = (LinearLayout) view1.findViewById(R.id.category_hot_by_rootview);
        mTagCloudByHotModel = (MGridViewOS) view1.findViewById(R.id.cloud_category_hotos);

        mHotSeries = (TextView) view1.findViewById(R.id.tv_hot_catgory);
        mHotSeries.setText(getString(R.string.hot_series));

        // The header is registered with null data, so getItem on its position returns null, and
        // the item click handler returns early for it.
        mStickyHeaderListview.addHeaderView(view1, null, true);
        mTagCloudByHotModel.setAdapter(mHotByModelAdapter);

        mStickyHeaderListview.setAdapter(mSeriesAdapter);

        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick();
            }
        });
    }

    /**
     * Builds the letter index for the list. Entries with id "0" are skipped, and only the first
     * index per letter is kept. Example: first letters A, A, B at indices 0 to 2 give A→0 and B→2.
     */
    private void initSelectionLetters(List<Model> data) {
        mSelectionLetter.clear();
        if (data == null || data.isEmpty()) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).getId().equals("0")) {
                String s = data.get(i).getEnFirstChar().toUpperCase();
                if (!mSelectionLetter.containsKey(s)) {
                    mSelectionLetter.put(s, i);
                }
            }

        }
        // An empty data list returns above, leaving the index bar's previous sections untouched.
        String[] sections = getSectionLetter();
        if (sections != null && sections.length > 0) {
            mIndexSroller.setsSections(sections);
        }
    }



    /**
     * Joins the map's keys with commas, then splits and sorts them. HashMap key order is
     * unspecified, so the sort is what fixes the order shown on the index bar.
     */
    private String[] getSectionLetter() {
        StringBuffer sb = new StringBuffer();

        for (String key : mSelectionLetter.keySet()) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append(key);
        }

        String[] split = sb.toString().split(",");
        Arrays.sort(split, new SortLetter());
        return split;
    }

    // Sorts letters alphabetically, with "#" placed after all others
    private static class SortLetter implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            if (o1.equals(o2)) {
                return 0;
            }

            // Returning the int extremes instead of ±1 still gives the right sign, which is all
            // Arrays.sort reads.
            if (o1.equals("#")) {
                return Integer.MAX_VALUE;
            } else if (o2.equals("#")) {
                return Integer.MIN_VALUE;
            }
            return o1.compareTo(o2);
        }
    }

    private void onDataRead() {

        // Chooses the category used for the series query. Example: category "5" with child "12"
        // uses "12"; category "5" with child "0" uses "5"; category "0" leaves the default "0".
        if (!mCategoryId.equals("0") && !mChildCategoryId.equals("0"))
        {
            mSelectCategoryId = mChildCategoryId;
        } else if (!mCategoryId.equals("0") && mChildCategoryId.equals("0"))
        {
            mSelectCategoryId = mCategoryId;
        }


        // The query runs on a new thread, and its result is handled on the main thread where the
        // views may be touched. The flatMap only re-wraps the same list.
        Observable.create(new Observable.OnSubscribe<List<Model>>() {
            @Override
            public void call(Subscriber<? super List<Model>> subscriber) {
                List<Model>models = getModelByBrand(mSelectCategoryId, mBrandId, false);
                subscriber.onNext(models);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Model>, Observable<List<Model>>>() {
                    @Override
                    public Observable<List<Model>> call(List<Model> models) {
                        return Observable.just(models);
                    }
                })
                .subscribe(new Action1<List<Model>>() {
                    @Override
                    public void call(List<Model> models) {

                        // Refill the adapter, rebuild the letter index, then install listeners, so
                        // the index listener reads a filled mSelectionLetter.
                        onDataRead(models);
                        initSelectionLetters(models);

                        setStickyHeaderListviewListener();
                        // Preselection runs only when category, brand and series ids are all
                        // non-zero. The matching model index is shifted by the header count.
                        // Example: a match at index 3 with one header becomes list position 4,
                        // which is checked, selected and scrolled to.
                        if (!mCategoryId.equals("0") && !mBrandId.equals("0") && !mSeriesId.equals("0"))
                        {
                            mStickyHeaderListview.requestFocus();
                            for (int i=0;i<models.size();i++)
                            {
                                if (mSeriesId.equals(models.get(i).getId()))
                                {
                                    mStickyHeaderListview.setItemChecked(i + mStickyHeaderListview.getHeaderViewsCount(), true);
                                    mStickyHeaderListview.setSelection(i + mStickyHeaderListview.getHeaderViewsCount());
                                    mStickyHeaderListview.smoothScrollToPosition(i + mStickyHeaderListview.getHeaderViewsCount());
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

        Observable.create(new Observable.OnSubscribe<List<Model>>() {
            @Override
            public void call(Subscriber<? super List<Model>> subscriber) {

                // A null brand id is sent as "0" for the hot query, while the series query above
                // passes mBrandId unchanged.
                subscriber.onNext(getHotSeriesByBrand(mCategoryId, (mBrandId == null ? "0" : mBrandId)));
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<Model>, Observable<List<Model>>>() {
                    @Override
                    public Observable<List<Model>> call(List<Model> models) {
                        return Observable.just(models);
                    }
                })
                .subscribe(new Action1<List<Model>>() {
                    @Override
                    public void call(List<Model> models) {
                        // With no hot series, the whole header block is hidden rather than left as
                        // an empty grid.
                        if (models == null || models.isEmpty()) {
                            if (mProductByHotRootView != null)
                            {
                                mProductByHotRootView.setVisibility(View.GONE);
                            }
                        } else {
                            if (mProductByHotRootView != null)
                            {
                                mProductByHotRootView.setVisibility(View.VISIBLE);
                            }

                            // The grid adapter holds mHotModelList, so the list is cleared and
                            // refilled in place instead of replaced.
                            mHotModelList.clear();
                            mHotModelList.addAll(models);
                            // A null series id becomes "-1" before it is handed to the hot
                            // adapter.
                            String currentSeriesId = (mSeriesId == null ? "-1" : mSeriesId);

                            mHotByModelAdapter.setCurrentSeriesId(currentSeriesId);
                            mHotByModelAdapter.notifyDataSetChanged();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void setStickyHeaderListviewListener() {
        // Items come from the parent's adapter, so the position already counts the header and
        // needs no offset here.
        mStickyHeaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Model data = (Model) parent.getAdapter().getItem(position);
                if (data == null) {
                    return;
                }
                String id1 = data.getId();
                // When a different series from the preselected one is picked, the preselected
                // model name is cleared so it no longer shows against the new row.
                if (!mSeriesId.equals(id1))
                {
                    mSeriesAdapter.setmSelectModelName("");
                }
                mSeriesAdapter.setmCurrentSeriesId(id1);
                mSeriesAdapter.notifyDataSetChanged();
                // Both adapters are given the same current id so the grid and the list highlight
                // the same series.
                if (mHotByModelAdapter != null)
                {
                    mHotByModelAdapter.setCurrentSeriesId(id1);
                    mHotByModelAdapter.notifyDataSetChanged();
                }
                mActivity.switchModel(mCategoryId, mBrandId, mBrandName, id1, data.getName(), false);
            }
        });

        if (mIndexSroller != null) {
            mIndexSroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
                @Override
                public void OnIndexScrollerTouchChanged(boolean isShowing, String letter) {

                    // With an empty letter map, position stays 0 and the list jumps to the top.
                    int position = 0;
                    if (mSelectionLetter != null && !mSelectionLetter.isEmpty()) {
                        // The index entry "热" jumps to position 0, where the hot-series header
                        // sits; a letter with no models is ignored.
                        if (letter.equals("热")) {
                            mStickyHeaderListview.setSelection(0);
                            return;
                        } else if (mSelectionLetter.containsKey(letter)) {
                            // Adds the header count to the stored data index. Example: "C" stored
                            // at 7 with one header selects position 8.
                            position = mSelectionLetter.get(letter) + mStickyHeaderListview.getHeaderViewsCount();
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
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Grid positions index mHotModelList directly, since the grid has no header
                    // rows.
                    Model data = mHotByModelAdapter.getItem(position);
                    if (data == null)
                    {
                        return;
                    }
                    mHotByModelAdapter.setCurrentSeriesId(data.getId());
                    mSeriesAdapter.setmCurrentSeriesId(data.getId());
                    mActivity.switchModel(mCategoryId, mBrandId, mBrandName, data.getId(), data.getName(), false);
                    mHotByModelAdapter.notifyDataSetChanged();
                    mSeriesAdapter.notifyDataSetChanged();

                }
            });
        }


    }

    /**
     * A null or empty result leaves the current list and adapter as they were, instead of blanking
     * them.
     */
    protected void onDataRead(List<Model> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mList.clear();
        mList.addAll(data);
        mSeriesAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the arguments this fragment reads in getArgument. modelId is stored under the
     * series-id key, and the brand id, brand name and child category id use literal keys that must
     * match getArgument.
     */
    public static Bundle buildBundle(String categoryId, String  categoryName, String childCategoryId, String brandId,
                                     String brandName, String modelId,String modelName, String seriesName)
    {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTER_CATEGORY_ID, categoryId);
        bundle.putString("SeletedBrandId", brandId);
        bundle.putString(INTENT_EXTER_SERIES_ID, modelId);
        bundle.putString(INTENT_EXTER_SERIES_NAME, modelName);
        bundle.putString("BrandName", brandName);
        bundle.putString(INTENT_EXTER_CATEGORY_NAME, categoryName);
        bundle.putString(INTENTEXTER_MODEL_NAME, seriesName);
        bundle.putString("childCategoryId", childCategoryId);

        return bundle;
    }


    /**
     * Back navigation is handed to the activity, which returns to the brand fragment.
     */
    public void onBackClick() {
        mActivity.switchBackBrandFragment();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
