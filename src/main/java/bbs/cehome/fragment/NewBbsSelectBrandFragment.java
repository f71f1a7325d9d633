/*
 * Lets the user pick a brand for a category from a list of brands with sticky headers, an optional
 * grid of hot brands shown as a list header, and a side letter index. onCreateView reads the
 * category and preselected brand ids from the arguments. initView builds both adapters and their
 * listeners, then onDataRead asks BrandCacheController to load brands. Its callback fills the hot
 * list when resetType is 0 and the full list when it is 1. Tapping a brand in either list marks it
 * as current and posts a comma-joined switch message on FenrivoBus, while mSelectionLetter plus
 * the list's header count map an index letter to a list row.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.NewBbsSelectBrandAdapter;
import bbs.fenrivo.controller.BrandCacheController;
import bbs.cehome.widget.dialogfragment.BrandModelSelectDFrag;

import fenrivo.sdk.image.utils.GridSpacingItemDecoration;
import fenrivo.sdk.image.utils.ScreenUtils;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;

import com.fenrivo.zalnevo.searchlist.adapter.ProductHotByBrandAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zalnevo.db.entity.Brand;
import com.norbevex.dropdownmenu.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewBbsSelectBrandFragment extends Fragment implements View.OnTouchListener{
    StickyHeaderListView mStickyHeaderListview;
    IndexScroller mIndexSroller;
    TextView mIndexView;
    private NewBbsSelectBrandAdapter mBrandAdapter;
    private List<Brand> mDataList;
    private String mCategoryId;
    private String mBrandId;
    private List<Brand> mHotBrandList;
    private ProductHotByBrandAdapter mHotByBrandAdapter;
    private RecyclerView mNsgProductBrandHot;
    TextView mTvHotTitle;
    View brandHotView;
    /**
     * Runs the delayed hide of the letter toast; all its pending callbacks are cleared on each new
     * letter and again in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Maps each upper-cased first letter, and "★", to the first data position for that letter.
     */
    private Map<String,Integer> mSelectionLetter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_newbbs_brandmodel, null);
        mStickyHeaderListview = (StickyHeaderListView) rootview.findViewById(R.id.sticky_header_listview);
        mIndexSroller = (IndexScroller) rootview.findViewById(R.id.index_scroller);
        mIndexView = (TextView) rootview.findViewById(R.id.tvToast);
        // Both ids fall back to "0" when the key is missing or holds null; getArguments must be
        // non-null, which newInstance ensures.
        mCategoryId = getArguments().getString("CategoryId", "0");
        mBrandId = getArguments().getString("SeletedBrandId", "0");
        initView();
        return rootview;
    }

    private void initView(){
        mSelectionLetter = new HashMap<String, Integer>();
        mIndexSroller.setIndexbarFontHoverColor(getResources().getColor(R.color.c_4A4A53));
        mIndexSroller.setIndexbarFontNormalColor(getResources().getColor(R.color.c_4A4A53));
        mIndexSroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));

        mHotBrandList=new ArrayList<>();
        mHotByBrandAdapter = new ProductHotByBrandAdapter(getActivity(), mHotBrandList);
        // The hot-brand grid is inflated as a separate view so it can be added to the list as a
        // header only after hot brands arrive.
        brandHotView = LayoutInflater.from(getActivity()).inflate(R.layout.product_brand_hot_layout, null);
        mNsgProductBrandHot = (RecyclerView) brandHotView.findViewById(R.id.nsg_product_brand_hot);
        mTvHotTitle = (TextView) brandHotView.findViewById(R.id.tv_hot_catgory);
        ViewGroup.LayoutParams lp = mTvHotTitle.getLayoutParams();
        lp.height=Utils.dp2px(34);
        mTvHotTitle.setLayoutParams(lp);
        // Hot brands are laid out in a 3-column grid with 5 dp gaps, under a title whose height is
        // fixed at 34 dp just above.
        mNsgProductBrandHot.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mNsgProductBrandHot.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(getActivity(), 5f), false));
        mNsgProductBrandHot.setAdapter(mHotByBrandAdapter);



        // The adapter is built over mDataList, and the load callback fills that same list and then
        // calls notifyDataSetChanged.
        mDataList = new ArrayList<Brand>();
        mBrandAdapter = new NewBbsSelectBrandAdapter(getActivity(),mDataList);
        mStickyHeaderListview.setAdapter(mBrandAdapter);
        setStickyHeaderListviewListener();

        // Loading starts only after both adapters and the listeners exist, because the callback
        // writes into both lists and scrolls the list view.
        onDataRead();
    }

    private void onDataRead(){
        BrandCacheController.getInst().loadBrand(mCategoryId, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int errorCode, int resetType, Object data) {
                // The callback can arrive after the host activity is gone or finishing; it then
                // returns without touching any view.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // resetType 0 carries the hot brands and 1 carries the full brand list; any other
                // value is ignored, and data is cast to List<Brand> in both cases.
                if(resetType==0){
                    mHotBrandList.addAll((List<Brand>) data);
                    // runOnUiThread runs the block at once when already on the UI thread and posts
                    // it there otherwise, so view changes happen on the UI thread whichever thread
                    // calls back.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mHotBrandList.size() == 0) {
                                brandHotView.setVisibility(View.GONE);
                            } else {
                                if (brandHotView != null) {
                                    // The header is registered with null as its data and as
                                    // selectable.
                                    mStickyHeaderListview.addHeaderView(brandHotView, null, true);
                                }
                                brandHotView.setVisibility(View.VISIBLE);
                                mHotByBrandAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                }
                else if(resetType==1){
                    mDataList.addAll((List<Brand>)data);
                    // The current brand is set before the refresh so the adapter can mark the
                    // preselected brand when rows first bind.
                    mBrandAdapter.setCurrentBrandId(mBrandId);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Letters are rebuilt before notifying so the index bar and jump
                            // targets match the newly added data.
                            initSelectionLetters(mDataList);
                            mBrandAdapter.notifyDataSetChanged();
                            // Scrolls to the first brand whose id equals mBrandId, adding the
                            // header count because list rows include headers; with the hot header
                            // present and a match at data index 5, row 6 is selected. With no
                            // match the scroll position is left as it is.
                            for(int n=0;n<mDataList.size();n++){
                                if(TextUtils.equals(mDataList.get(n).getId(),mBrandId)){
                                    mStickyHeaderListview.setSelection(n + mStickyHeaderListview.getHeaderViewsCount());
                                    break;
                                }
                            }
                        }
                    });

                }
            }
        });

    }

    /**
     * Fills mSelectionLetter with the first data index of each upper-cased first letter, and gives
     * the index bar one section per change of letter, with "★" first when hot brands exist. A list
     * sorted by first letter therefore yields each letter once. Example: first letters a, A, B
     * with hot brands give ★→0, A→0, B→2 and sections ★, A, B.
     */
    private void initSelectionLetters(List<Brand> brandList) {
        String lastLetter = "";
        String letters = "";
        if (mHotBrandList.size() > 0) {
            // "★" is stored as 0, but the touch listener handles "★" on its own before it reads
            // the map.
            mSelectionLetter.put("★", 0);
        }
        for (int i = 0; i < brandList.size(); i++) {
            String letter = brandList.get(i).getEnFirstChar().toUpperCase();
            // Only the first index seen for a letter is kept, so later brands with the same letter
            // do not move its jump target.
            if (!mSelectionLetter.containsKey(letter)) {
                mSelectionLetter.put(letter, i);
            }
            if (!TextUtils.equals(lastLetter, letter)) {
                // No comma goes before the first letter, so splitting does not produce an empty
                // leading section.
                if (i != 0) {
                    letters += ",";
                }
                letters += letter;
                lastLetter = letter;
            }
        }

        if (mHotBrandList.size() > 0) {
            letters = "★," + letters;
        }
        String[] letterArray = letters.split(",");
        if (letterArray != null && letterArray.length > 0) {
            mIndexSroller.setsSections(letterArray);
        }
    }

    private void setStickyHeaderListviewListener() {
        mStickyHeaderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Brand brand = (Brand)parent.getAdapter().getItem(position);
                // A null item is only passed to tracking and is otherwise ignored.
                if(brand==null){
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // A missing id counts as "0" for the comparison, so picking any brand other than
                // the current one clears the chosen series name.
                String brandId = brand.getId() == null ? "0" : brand.getId();
                String brandName = brand.getName();
                if (!brandId.equals(mBrandId)) {
                    mBrandAdapter.setSelectedSeriesName("");
                }
                mBrandAdapter.setCurrentBrandId(brandId);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBrandAdapter.notifyDataSetChanged();
                    }
                });

                // mBrandId takes the raw id, which may be null, only after the comparison above
                // has used the old value.
                mBrandId = brand.getId();
                // The message is SWITCH_TO_MODEL_FRAGMENT, the id and the name joined by commas;
                // id 12 and name Foo give the constant followed by ",12,Foo".
                FenrivoBus.getDefault().post(BrandModelSelectDFrag.SWITCH_FRAGMENT,BrandModelSelectDFrag.SWITCH_TO_MODEL_FRAGMENT+","+brand.getId()+","+brand.getName());

                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // Hot-grid taps select the brand and post the same message as list taps, but they leave
        // the selected series name unchanged and do nothing while mBrandAdapter is null.
        if (mNsgProductBrandHot != null) {
            mHotByBrandAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<Brand>() {
                @Override
                public void onItemClick(View view, int position, Brand brand) {
                    if (brand == null) {
                        return;
                    }
                    if (mBrandAdapter != null) {
                        mBrandAdapter.setCurrentBrandId(brand.getId());

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBrandAdapter.notifyDataSetChanged();
                            }
                        });

                        mBrandId = brand.getId();
                        FenrivoBus.getDefault().post(BrandModelSelectDFrag.SWITCH_FRAGMENT,BrandModelSelectDFrag.SWITCH_TO_MODEL_FRAGMENT+","+brand.getId()+","+brand.getName());

                    }
                }
            });
        }

        if (mIndexSroller != null) {
            mIndexSroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
                @Override
                public void OnIndexScrollerTouchChanged(boolean down, String letter) {
                    // The touched letter is shown on every touch change, before any jump is made.
                    showCustomToast(letter);
                    // With no letters mapped, any touch on the index scrolls to the top.
                    if (mSelectionLetter == null || mSelectionLetter.isEmpty()) {
                        mStickyHeaderListview.setSelection(0);
                    } else {
                        if(letter.equals("★")){
                            // "★" goes to row 0, which is the hot-brand header when one has been
                            // added.
                            mStickyHeaderListview.setSelection(0);
                            return;
                        }
                        // A letter on the bar with no mapped brand leaves the list where it is.
                        if (!mSelectionLetter.containsKey(letter)) {
                            return;
                        }

                        int position = mSelectionLetter.get(letter);
                        // Stored indexes count data rows only, so the header count is added; B at
                        // index 2 with one header selects row 3.
                        mStickyHeaderListview.setSelection(position + mStickyHeaderListview.getHeaderViewsCount());
                    }
                }
            });
        }

    }
    /**
     * These arguments are the only source of the ids read in onCreateView, and the key spellings
     * must match there.
     */
    public static NewBbsSelectBrandFragment newInstance(String categoryId,String selectedBrandId) {

        NewBbsSelectBrandFragment f = new NewBbsSelectBrandFragment();
        Bundle b = new Bundle();
        b.putString("CategoryId", categoryId);
        b.putString("SeletedBrandId", selectedBrandId);
        f.setArguments(b);

        return f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true reports every touch as consumed for any view that has this fragment set
        // as its touch listener.
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override below calls super and then reports the same event to the
        // analytics tracking helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            // Drops any pending toast hide so it cannot run against the view after the fragment is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
    }

    /**
     * Shows the letter and hides it 300 ms after the most recent call, because each call cancels
     * the pending hide before it posts a new one; while the user drags across letters, the toast
     * stays visible.
     */
    private void showCustomToast(String tips) {
        mIndexView.setText(tips);
        mIndexView.setVisibility(View.VISIBLE);
        handler.removeCallbacksAndMessages(null);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                mIndexView.setVisibility(View.GONE);
            }
        };
        handler.postDelayed(r, 300);

    }
}
