/*
 * Shows a scrollable model list for one category and brand, with a letter index bar and optionally
 * a header of highlighted "hot" model tags, and reports the picked model on the event bus.
 * onCreateView reads the arguments and binds the views. initView then creates the shared list, the
 * letter map and the adapters, and onReadData loads the models on a worker thread. The result
 * comes back on the UI thread through onLoadData, which fills the list, builds the letter index
 * and only then attaches the click and index listeners. A tap on a list row or on a hot tag marks
 * that model in the list adapter and posts it under BUS_TAG_DRAWER_MODEL.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.collection.ArrayMap;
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
import fenrivo.sdk.uiview.tagcloud.TagCloudLayout;
import com.fenrivo.zalnevo.entity.EquipmentEntity;
import com.fenrivo.zalnevo.entity.HotModelTagCloudEntity;
import com.fenrivo.zalnevo.entity.HotModelTagCloudEntityData;
import com.fenrivo.ownerservice.utils.KeyValue;
import com.fenrivo.zalnevo.publish.adapter.HotModelTagCloudAdapter;
import com.fenrivo.zalnevo.publish.adapter.SelectionModelAdapter;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.generator.entity.DictBrandByModelsEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LeagueDrawerByModelFragment extends Fragment{

    ImageButton mTvBackBtn;

    TextView mTvTitle;

    TextView mTvAction;

    StickyHeaderListView mStickyHeaderListView;

    IndexScroller mIndexScroller;

    RelativeLayout mRlRootViewToolbar;

    public static final String INTENT_EXTER_BRAND_ID = "BrandId";
    public static final String INTENT_EXTER_MODEL_ID = "ModelId";
    public static final String INTENT_EXTER_IS_SHOW_MODEL = "IsShowModel";
    public static final String BUS_TAG_DRAWER_MODEL = "BusTagDrawerModel";

    private List<DictBrandByModelsEntity> mDataList;
    private Map<String,Integer> mLetterListIndexMap;
    private SelectionModelAdapter mSelectionModelAdapter;
    private HotModelTagCloudAdapter mHotModelTagCloudAdapter;


    public static final String INTENT_EXTER_CATEGORY_ID = "CateGoryId";
    private int mCategoryId;// 类目id
    private int mBrandId;// 品牌id


    private int mModelId;
    private boolean mIsShowHotModel;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawer_sticky_listview,null);
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle
        // such as buildBundle returns; missing ints fall back to 0 and the hot-model flag to
        // false.
        mCategoryId = getArguments().getInt(INTENT_EXTER_CATEGORY_ID,0);
        mBrandId = getArguments().getInt(INTENT_EXTER_BRAND_ID,0);
        mModelId = getArguments().getInt(INTENT_EXTER_MODEL_ID,0);
        mIsShowHotModel = getArguments().getBoolean(INTENT_EXTER_IS_SHOW_MODEL);
        mTvBackBtn = ((ImageButton)view.findViewById(R.id.tv_back));
        mTvTitle = (TextView)view.findViewById(R.id.tv_title);
        mTvAction = (TextView) view.findViewById(R.id.tv_action);
        mStickyHeaderListView = (StickyHeaderListView)view.findViewById(R.id.sticky_header_listview);
        mIndexScroller = (IndexScroller)view.findViewById(R.id.index_scroller);
        mRlRootViewToolbar = (RelativeLayout) view.findViewById(R.id.root_view_by_toolbar);

        mTvBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back tap is posted with this class's simple name, so the receiver can tell
                // which drawer page asked to go back.
                FenrivoBus.getDefault().post("busBack",LeagueDrawerByModelFragment.this.getClass().getSimpleName());
            }
        });
        // initView must run before onReadData: the load callback writes into mDataList,
        // mLetterListIndexMap and mSelectionModelAdapter, which initView creates.
        initView();
        onReadData();
        return view;
    }

    /**
     * The model query runs off the main thread. If the fragment has lost its activity, or the
     * activity is finishing by the time the query returns, the result is dropped and no views are
     * touched.
     */
    private void onReadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EquipmentEntity entity = new EquipmentEntity();
                final List<DictBrandByModelsEntity> list = entity.getModelsList(mCategoryId,mBrandId);
                final FragmentActivity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Switches back to the UI thread because onLoadData changes the adapter's
                        // data and the index bar.
                        onLoadData(list);
                    }
                });

            }
        }).start();
    }


    private void onLoadData(List<DictBrandByModelsEntity> list) {
        // mDataList is the same list instance the adapter was built with, so it is refilled in
        // place rather than replaced.
        mDataList.clear();
        mDataList.addAll(list);
        // 加载完数据进行    右侧序列初始化
        initSelectionLetters(list);
        mSelectionModelAdapter.notifyDataSetChanged();

        // 完成数据与右侧序列初始化之后，开始初始化相关监听
        initListener();

    }

    private void initListener() {
        mStickyHeaderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is read through the list's own adapter so that header rows are counted
                // in position i. The hot-model header was added with null data, so a tap on it
                // yields null and is ignored here.
                DictBrandByModelsEntity object = (DictBrandByModelsEntity)adapterView.getAdapter().getItem(i);
                if (object == null) {
                    return;
                }
                // The adapter is given the model id, not the row position, as its current
                // selection.
                mSelectionModelAdapter.setCurrentIndex(object.getModelId());
                mSelectionModelAdapter.notifyDataSetChanged();
                postSelectedModel(object);
            }
        });
        mIndexScroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
            @Override
            public void OnIndexScrollerTouchChanged(boolean isInScreen, String letter) {
                // Letters that have no entry in the map, for example while the map is still empty,
                // are ignored, so the list does not move.
                if (mLetterListIndexMap == null || mLetterListIndexMap.isEmpty()|| !mLetterListIndexMap.containsKey(letter)) {
                    return;
                }
                // The map holds indexes into the data list, and the header count turns them into
                // list positions. Example: with the hot header shown (1 header), a letter whose
                // first model is at data index 5 selects position 6.
                mStickyHeaderListView.setSelection(mLetterListIndexMap.get(letter) + mStickyHeaderListView.getHeaderViewsCount());

            }

        });
    }

    /**
     * Maps each letter to the index of its first model. Example: letters A, A, B, D give {A:0,
     * B:2, D:3}. This points at a section start only when models with the same letter are next to
     * each other in the loaded list.
     */
    private void initSelectionLetters(List<DictBrandByModelsEntity> datas) {
        mLetterListIndexMap.clear();
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (int i=0;i<datas.size();i++) {
            String letter = datas.get(i).getLetter();
            if (!mLetterListIndexMap.containsKey(letter)) {
                mLetterListIndexMap.put(letter,i);
            }
        }
        // Empty data returns before this step, so the index bar keeps its previous sections in
        // that case.
        String[] sections = getSectionLetter();
        if (sections == null || sections.length <=0) {
            return;
        }
        mIndexScroller.setsSections(sections);
    }

    /**
     * Joins the map's letters with commas, splits them back into an array and sorts it. The map's
     * key order is not alphabetical, so the sort is what orders the bar. Example: keys D, A, B
     * become "D,A,B" and then {A, B, D}.
     */
    private String[] getSectionLetter() {
        StringBuffer stringBuffer = new StringBuffer();
        for (String letter:mLetterListIndexMap.keySet()) {
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append(",");
            }
            stringBuffer.append(letter);
        }
        final String[] sections = stringBuffer.toString().split(",");
        Arrays.sort(sections);
        return sections;
    }

    /**
     * The "bbs" app source switches the toolbar to dark text and a dark back icon on a white
     * background.
     */
    private void initView() {

        mTvTitle.setText(R.string.selection_model);
        if (MainApp.mAppSource.equals("bbs")) {
            mTvAction.setTextColor(getResources().getColor(R.color.black_3));
            mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
            mTvBackBtn.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
            mRlRootViewToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        }
		mIndexScroller.setIndexbarFontHoverColor(getResources().getColor(R.color.red));
        mIndexScroller.setIndexbarFontNormalColor(getResources().getColor(R.color.t_location_black));

        mIndexScroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));
        // These two collections are created here, before the adapter and before any load, and
        // later loads only clear and refill them.
        mDataList = new ArrayList<>();
        mLetterListIndexMap = new ArrayMap<>();

        // The header data is passed as null, which is what makes the list-row click handler skip
        // taps on this header.
        if (mIsShowHotModel) {
            View hotModelHeader = LayoutInflater.from(getActivity()).inflate(R.layout.item_hot_equipment_view_header,null);
            mStickyHeaderListView.addHeaderView(hotModelHeader,null,true);
            TagCloudLayout tagCloudLayout = (TagCloudLayout)hotModelHeader.findViewById(R.id.tab_cloudlayout);

            // The hot tags come from HotModelTagCloudEntityData for the current brand. The tag
            // whose id equals the incoming model id starts out highlighted.
            mHotModelTagCloudAdapter = new HotModelTagCloudAdapter(getActivity(), HotModelTagCloudEntityData.getData(mBrandId));

            mHotModelTagCloudAdapter.setCurrentId(mModelId);
            tagCloudLayout.setAdapter(mHotModelTagCloudAdapter);

            tagCloudLayout.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
                @Override
                public void itemClick(int pos) {
                    HotModelTagCloudEntity entity = (HotModelTagCloudEntity)mHotModelTagCloudAdapter.getItem(pos);
                    if (entity == null) {
                        return;
                    }
                    mHotModelTagCloudAdapter.setCurrentId(entity.getId());
                    mHotModelTagCloudAdapter.notifyDataSetChanged();

                    // Builds a model entity from the tag so that a tag tap posts the same kind of
                    // payload as a list-row tap. Both the tag cloud and the list are marked with
                    // the same id, so the two views agree on the selection.
                    DictBrandByModelsEntity object = new DictBrandByModelsEntity();
                    mSelectionModelAdapter.setCurrentIndex(entity.getId());
                    object.setBrandId(mBrandId);
                    object.setModelId(entity.getId());
                    object.setModelName(entity.getValue());
                    mSelectionModelAdapter.notifyDataSetChanged();
                    postSelectedModel(object);
                }
            });

        }

        // The adapter wraps the still-empty mDataList. Rows appear after onLoadData fills that
        // list and calls notifyDataSetChanged.
        mSelectionModelAdapter = new SelectionModelAdapter(getActivity(),mDataList);
        mStickyHeaderListView.setAdapter(mSelectionModelAdapter);

        mSelectionModelAdapter.setCurrentIndex(mModelId);
    }

    /**
     * Only the model id and model name go on the bus, as a KeyValue. Other fields, such as the
     * brand id set on hot-tag entities, are not sent.
     */
    public void postSelectedModel(DictBrandByModelsEntity object) {
        FenrivoBus.getDefault().post(BUS_TAG_DRAWER_MODEL,new KeyValue(object.getModelId(),object.getModelName()));
    }

    /**
     * Writes the same keys that onCreateView reads, so callers should build this fragment's
     * arguments with this method.
     */
    public static Bundle buildBundle(int categoryId,int brandId, int modelId,boolean isShowHotModel ) {
        Bundle bundle  = new Bundle();
        bundle.putInt(INTENT_EXTER_CATEGORY_ID,categoryId);
        bundle.putInt(INTENT_EXTER_BRAND_ID,brandId);
        bundle.putInt(INTENT_EXTER_MODEL_ID,modelId);
        bundle.putBoolean(INTENT_EXTER_IS_SHOW_MODEL,isShowHotModel);
        return bundle;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are both reported with the class's simple name, so the analytics tool
        // can pair each resume with its pause.
        MobclickAgent.onPageStart(getClass().getSimpleName());

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
