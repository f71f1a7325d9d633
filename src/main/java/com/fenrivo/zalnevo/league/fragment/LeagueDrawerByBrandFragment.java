/*
 * Shows a brand picker inside a drawer. Its arguments, built by buildBundle, give the category,
 * the preselected brand and whether a header of hot-brand shortcuts is shown. onCreateView binds
 * the toolbar and list, and initView sets up the adapter, the index bar and the optional header.
 * onReadData then loads the category's brands on a background thread and hands them to onLoadData
 * on the UI thread. onLoadData fills mDateList, builds mLetterListIndexMap from each brand's
 * letter, and only then attaches the index-bar and item-click listeners. Every choice, from the
 * list or the header, is posted on FenrivoBus under BUS_TAG_DRAWER_BRAND as a KeyValue of brand id
 * and name.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;
import com.fenrivo.zalnevo.entity.EquipmentEntity;
import com.fenrivo.ownerservice.utils.KeyValue;
import com.fenrivo.zalnevo.league.adapter.LeagueSelectionBrandAdatper;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.generator.entity.DictBrandEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择品牌
 *
 */
public class LeagueDrawerByBrandFragment extends Fragment {
    /**
     * These views are looked up by id in onCreateView and are unset before it runs.
     */
    ImageButton mTvBackBtn;
    TextView mTvTitle;
    TextView mTvAction;
    StickyHeaderListView mStickyHeaderListView;
    IndexScroller mIndexScroller;
    RelativeLayout mRlRootViewToolbar;


    /**
     * Bus tag under which postSelectedBrand publishes the chosen brand; subscribers must match
     * this exact string.
     */
    public final static String BUS_TAG_DRAWER_BRAND = "BusTagDrawerBrand";
    //具体品牌列表
    private List<DictBrandEntity> mDateList;
    /**
     * Built in initView over mDateList; onLoadData refills mDateList in place and then notifies
     * this adapter.
     */
    private LeagueSelectionBrandAdatper mSelectionBrandAdatper;
    /**
     * 首字母索引位置列表
     */
    private Map<String, Integer> mLetterListIndexMap;

    /**
     * Read from the arguments; when true, initView adds the hot-brand header to the list.
     */
    private boolean mIsShowHotBrand;

    // 外部传进来的目录ID
    public final static String INTENT_EXTER_CATEGORY_ID = "CategoryId";
    /**
     * Used only to choose which brand list onReadData loads; it is 0 when the argument is absent.
     */
    private int mSelectedCategoryId;

    /**
     * Argument key for the brand shown as selected when the list opens.
     */
    public final static String INTENT_EXTER_BRAND_ID = "BrandId";
    /**
     * Passed to the adapter as its current id in initView; it is 0 when the argument is absent.
     */
    private int mSelectedBrandId;

    /**
     * Argument key; when it is missing, getBoolean returns false and no hot-brand header is shown.
     */
    public final static String INTENT_EXTER_IS_SHOW_HOT_BRAND = "showHotBrand";

    /**
     * One reusable entity for the hot-brand shortcuts. Each tap overwrites its id and name, and
     * postSelectedBrand reads them at once, so each post carries the values set by that tap.
     */
    DictBrandEntity entity = new DictBrandEntity();
    /**
     * Shared click handler for the eight header shortcuts. It compares the clicked view's id with
     * each shortcut id in turn, then sets that shortcut's fixed brand id and string-resource name,
     * refreshes the list and posts the choice. The resource ids differ, so at most one branch runs
     * per click.
     */
    View.OnClickListener hotOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.komaisu){
                entity.setBrandId(93);
                entity.setBrandName(getString(R.string.hot_momaisu));
                mSelectionBrandAdatper.notifyDataSetChanged();
                postSelectedBrand(entity);
            }

            if(v.getId() == R.id.caterpillar){
                entity.setBrandId(48);
                entity.setBrandName(getString(R.string.hot_caterpillar));
                mSelectionBrandAdatper.notifyDataSetChanged();
                postSelectedBrand(entity);
            }

            if(v.getId() == R.id.hitachi){
                entity.setBrandId(68);
                entity.setBrandName(getString(R.string.hot_hitachi));
                mSelectionBrandAdatper.notifyDataSetChanged();
                postSelectedBrand(entity);
            }

            if(v.getId() == R.id.kobelco){
                entity.setBrandId(78);
                entity.setBrandName(getString(R.string.hot_kobelco));
                mSelectionBrandAdatper.notifyDataSetChanged();
                postSelectedBrand(entity);
            }

            if(v.getId() == R.id.doosan){
                entity.setBrandId(23);
                entity.setBrandName(getString(R.string.hot_doosan));
                mSelectionBrandAdatper.notifyDataSetChanged();
                postSelectedBrand(entity);
            }

            if(v.getId() == R.id.volvo){
                entity.setBrandId(88);
                entity.setBrandName(getString(R.string.hot_volvo));
                mSelectionBrandAdatper.notifyDataSetChanged();
                postSelectedBrand(entity);
            }

            if(v.getId() == R.id.hyundai){
                entity.setBrandId(71);
                entity.setBrandName(getString(R.string.hot_hyundai));
                mSelectionBrandAdatper.notifyDataSetChanged();
                postSelectedBrand(entity);
            }

            if(v.getId() == R.id.sany){
                entity.setBrandId(69);
                entity.setBrandName(getString(R.string.hot_sany));
                mSelectionBrandAdatper.notifyDataSetChanged();
                postSelectedBrand(entity);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Starts MobclickAgent page tracking under this class's simple name; onPause ends it under
        // the same name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }


    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must be set, for example from buildBundle, before this runs, because
        // getArguments() is used below without a null check.
        View view = inflater.inflate(R.layout.drawer_sticky_listview, null);

        mSelectedBrandId = getArguments().getInt(INTENT_EXTER_BRAND_ID, 0);
        mSelectedCategoryId = getArguments().getInt(INTENT_EXTER_CATEGORY_ID, 0);
        mIsShowHotBrand = getArguments().getBoolean(INTENT_EXTER_IS_SHOW_HOT_BRAND);

        mTvBackBtn = (ImageButton) view.findViewById(R.id.tv_back);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvAction = (TextView) view.findViewById(R.id.tv_action);
        mStickyHeaderListView = (StickyHeaderListView) view.findViewById(R.id.sticky_header_listview);
        mIndexScroller = (IndexScroller) view.findViewById(R.id.index_scroller);
        mRlRootViewToolbar = (RelativeLayout) view.findViewById(R.id.root_view_by_toolbar);

        mTvBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back posts the busBack event with this class's simple name as its payload.
                FenrivoBus.getDefault().post("busBack", LeagueDrawerByBrandFragment.this.getClass().getSimpleName());
            }
        });

        // initView must run before onReadData, because onLoadData uses mDateList, the adapter and
        // mLetterListIndexMap, and initView creates all three.
        initView();
        onReadData();
        return view;
    }

    private void initView() {
        mTvTitle.setText(R.string.title_selection_brand);

        if(mIsShowHotBrand){
            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.filter_brand_hot, null);
            // Passing null data makes this header row return a null item, which the item-click
            // listener skips. The header comes before every brand row, so brand positions are
            // shifted by getHeaderViewsCount.
            mStickyHeaderListView.addHeaderView(headerView, null, true);
            headerView.findViewById(R.id.komaisu).setOnClickListener(hotOnclick);
            headerView.findViewById(R.id.caterpillar).setOnClickListener(hotOnclick);
            headerView.findViewById(R.id.hitachi).setOnClickListener(hotOnclick);
            headerView.findViewById(R.id.kobelco).setOnClickListener(hotOnclick);
            headerView.findViewById(R.id.doosan).setOnClickListener(hotOnclick);
            headerView.findViewById(R.id.volvo).setOnClickListener(hotOnclick);
            headerView.findViewById(R.id.hyundai).setOnClickListener(hotOnclick);
            headerView.findViewById(R.id.sany).setOnClickListener(hotOnclick);
        }

        mIndexScroller.setIndexbarFontHoverColor(getResources().getColor(R.color.red));
        mIndexScroller.setIndexbarFontNormalColor(getResources().getColor(R.color.t_location_black));
        mIndexScroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));
        mDateList = new ArrayList<>();
        mSelectionBrandAdatper = new LeagueSelectionBrandAdatper(getActivity(), mDateList);
        // Marks the argument's brand as selected before any data arrives.
        mSelectionBrandAdatper.setCurrentId(mSelectedBrandId);
        mStickyHeaderListView.setAdapter(mSelectionBrandAdatper);

        mLetterListIndexMap = new HashMap<>();

        mTvAction.setTextColor(getResources().getColor(R.color.black_3));
        mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
        mTvBackBtn.setImageDrawable(getResources().getDrawable(R.mipmap.t_icon_back));
        mRlRootViewToolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Loads the brands for mSelectedCategoryId off the main thread and sends the result back
     * through runOnUiThread. If the fragment has no activity, or the activity is finishing when
     * the load ends, the result is dropped and no listeners are attached.
     */
    private void onReadData() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 具体品牌列表
                final List<DictBrandEntity> brandList = new EquipmentEntity().getBrandList(mSelectedCategoryId);
                final FragmentActivity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // 回到主线程
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onLoadData(brandList);
                    }
                });

            }
        });

        thread.start();
    }

    private void onLoadData(List<DictBrandEntity> brandEntityList) {
        // Runs on the UI thread. It replaces the contents of the list the adapter was built on,
        // rebuilds the letter index, then notifies the adapter.
        mDateList.clear();
        mDateList.addAll(brandEntityList);
        initSelectionLetters(brandEntityList);
        mSelectionBrandAdatper.notifyDataSetChanged();
        // Listeners are attached only after the data and letter index exist. Each load sets a new
        // item-click listener, which replaces the earlier one.
        initListener();
    }

    private void initListener() {
        mIndexScroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
            @Override
            public void OnIndexScrollerTouchChanged(boolean isTouching, String hoverLetter) {
                // Touches are ignored until letters are indexed, and so are hovered letters that
                // have no brand.
                if (mLetterListIndexMap == null || mLetterListIndexMap.isEmpty()) {
                    return;
                }

                if (!mLetterListIndexMap.containsKey(hoverLetter)) {
                    return;
                }
                // Jumps to the first brand with that letter, shifted past the header rows. For
                // example, if the first brand with letter C is at index 5 and the hot header is
                // present, the list selects position 6.
                mStickyHeaderListView.setSelection(mLetterListIndexMap.get(hoverLetter) + mStickyHeaderListView.getHeaderViewsCount());
            }
        });

        mStickyHeaderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts header rows. ListView's own adapter accounts for the
                // headers, so the hot header gives a null item here and is skipped.
                DictBrandEntity brandEntity = (DictBrandEntity) parent.getAdapter().getItem(position);
                if (brandEntity == null) {
                    return;
                }

                // Moves the highlight to the tapped brand, then redraws the rows before posting.
                mSelectionBrandAdatper.setCurrentId(brandEntity.getBrandId());
                mSelectionBrandAdatper.notifyDataSetChanged();
                postSelectedBrand(brandEntity);
            }
        });
    }

    private void postSelectedBrand(DictBrandEntity brandEntity) {
        // Publishes the brand id as key and the brand name as value, both read at the moment of
        // the call.
        FenrivoBus.getDefault().post(BUS_TAG_DRAWER_BRAND, new KeyValue<>(brandEntity.getBrandId(), brandEntity.getBrandName()));
    }

    /**
     * Maps each letter to the index of the first brand carrying it, in list order. For example,
     * letters A, A, B give A→0 and B→2.
     */
    private void initSelectionLetters(List<DictBrandEntity> brandEntityList) {
        mLetterListIndexMap.clear();
        if (brandEntityList == null || brandEntityList.isEmpty()) {
            // On an empty or null list the map is only cleared, and the index bar keeps its
            // previous sections.
            return;
        }
        for (int i = 0; i < brandEntityList.size(); i++) {
            DictBrandEntity localBrandEntity = brandEntityList.get(i);
            final String letter = localBrandEntity.getLetter();
            if (!mLetterListIndexMap.containsKey(letter)) {
                mLetterListIndexMap.put(letter, i);
            }
        }
        String[] arrLetters = getSectionLetter();
        if (arrLetters == null || arrLetters.length <= 0) {
            return;
        }
        // The sorted letters become the index bar's sections, which the touch listener looks up in
        // mLetterListIndexMap.
        mIndexScroller.setsSections(arrLetters);
    }
    /**
     * 取出字母集合
     */
    private String[] getSectionLetter() {
        StringBuffer letters = new StringBuffer();
        for (String key : mLetterListIndexMap.keySet()) {
            if (!TextUtils.isEmpty(letters.toString())) {
                letters.append(",");
            }
            letters.append(key);
        }

        String[] arrLetters = letters.toString().split(",");
        // The HashMap's key order is not fixed, so the array is sorted into natural String order;
        // keys B, A, C become A, B, C.
        Arrays.sort(arrLetters);
        return arrLetters;
    }


    /**
     * Builds the arguments that onCreateView reads. The keys match the constants used there.
     */
    public static Bundle buildBundle(int categoryId, int brandId, boolean isShowHotBrand) {
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_EXTER_CATEGORY_ID, categoryId);
        bundle.putInt(INTENT_EXTER_BRAND_ID, brandId);
        bundle.putBoolean(INTENT_EXTER_IS_SHOW_HOT_BRAND, isShowHotBrand);

        return bundle;
    }
}
