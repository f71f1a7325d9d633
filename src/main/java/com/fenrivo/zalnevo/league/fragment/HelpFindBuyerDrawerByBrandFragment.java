/*
 * Shows a drawer panel with a sticky-header list of brands and a letter index, lets the user tick
 * up to three brands, and posts the confirmed choice on the app's event bus. The arguments built
 * by buildBundle supply a brand id, a category id and a list of brand entities. Those entities
 * become Brand rows and also seed the selection. After binding the views, initView builds the
 * adapter and the maps; onReadData then loads the brand list, rebuilds the letter index and
 * attaches the list and index listeners. mapBrandEntity holds the live choice and
 * mFinalSelectedMap the last confirmed one, which is restored whenever the drawer closes.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.stickyheader.StickyHeaderListView;
import com.fenrivo.zalnevo.league.adapter.HelpFindBuyerDrawerByBrandAdapter;
import com.fenrivo.zalnevo.league.entity.LeagueHelpFindBuyerBrandEntity;
import com.fenrivo.zalnevo.publish.activity.FilterBaseActivity;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.ownerservice.fragment.BaseProductFragment;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.zalnevo.db.entity.Brand;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpFindBuyerDrawerByBrandFragment extends BaseProductFragment implements DrawerLayout.DrawerListener{

    /**
     * Bus tag under which the confirmed brand list is posted when the action button is tapped.
     */
    public static final String BUS_TAG_DRAWER_BRAND = "BusTagDrawerBrand";

    /**
     * Argument keys read back in onCreateView; buildBundle writes them.
     */
    public static final String INTENT_EXTER_BRAND_ID = "BrandId";
    public static final String INTENT_EXTER_CATEGORY_ID = "CategoryId";
    public static final String INTENT_EXTER_BRAND_LIST = "BrandEntityList";

    public static final String INTENT_EXTER_IS_SHOW_HOT_BRAND = "showHotBrand";

    private String mSelectedCategoryId;

    private String mSelectedBrandId;

    ImageButton mTvBackBtn;

    TextView mTvTitle;

    TextView mTvAction;

    StickyHeaderListView mStickyHeaderListView;

    IndexScroller mIndexScroller;

    RelativeLayout mRlRootViewToolbar;

    protected FilterBaseActivity mActivity;
    /**
     * Rows shown by the adapter. onLoadData replaces the contents of this same list object rather
     * than assigning a new one.
     */
    private List<Brand> mDateList;
    /**
     * Maps an upper-case first letter to the position of the first row starting with that letter;
     * initSelectionLetters fills it.
     */
    private Map<String, Integer> mLetterListIndexMap;
    private HelpFindBuyerDrawerByBrandAdapter mSelectionBrandAdatper;

    private ArrayList<LeagueHelpFindBuyerBrandEntity> mlistHelpFindBuyerBrandEntity;
    /**
     * Live selection keyed by the parsed brand id. It starts with every brand from the arguments,
     * and each row tap reassigns it to the adapter's selected map.
     */
    private Map<Integer, Brand> mapBrandEntity;
    /**
     * Last confirmed selection. The action button copies it from the adapter, and closing the
     * drawer writes it back into mapBrandEntity.
     */
    private Map<Integer, Brand> mFinalSelectedMap = null;

    /**
     * Brands posted on the last confirm; each confirm builds a new list.
     */
    ArrayList<Brand> list;
    /**
     * Packs the arguments this fragment reads; a missing id string is read back as "0".
     */
    public static Bundle buildBundle(String categroyId, String brandId, boolean showHotBrand, ArrayList<LeagueHelpFindBuyerBrandEntity> listHelpFindBuyerBrandEntity) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTER_CATEGORY_ID, categroyId);
        bundle.putString(INTENT_EXTER_BRAND_ID, brandId);
        bundle.putBoolean(INTENT_EXTER_IS_SHOW_HOT_BRAND, showHotBrand);
        bundle.putParcelableArrayList(INTENT_EXTER_BRAND_LIST,listHelpFindBuyerBrandEntity);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drawer_sticky_listview, null);

        // Both ids default to "0" when absent; the brand id is handed to the adapter as its
        // current id.
        mSelectedBrandId = getArguments().getString(INTENT_EXTER_BRAND_ID, "0");
        mSelectedCategoryId = getArguments().getString(INTENT_EXTER_CATEGORY_ID, "0");
        mlistHelpFindBuyerBrandEntity = getArguments().getParcelableArrayList(INTENT_EXTER_BRAND_LIST);
        mTvBackBtn = (ImageButton) view.findViewById(R.id.tv_back);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvAction = (TextView) view.findViewById(R.id.tv_action);
        mStickyHeaderListView = (StickyHeaderListView)view.findViewById(R.id.sticky_header_listview);
        mIndexScroller = (IndexScroller)view.findViewById(R.id.index_scroller);
        mRlRootViewToolbar= (RelativeLayout)view.findViewById(R.id.root_view_by_toolbar);
        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFinalSelectedMap is created in initView, which runs before any click can
                // arrive, so clear() here does not hit null.
                Map<Integer, Brand> selectedMap = mSelectionBrandAdatper.getSelectedMap();
                list=new ArrayList<Brand>();
                mFinalSelectedMap.clear();
                mFinalSelectedMap.putAll(selectedMap);
                if(null!= selectedMap)
                {
                    Collection<Brand> brand=selectedMap.values();
                    for(Brand b:brand)
                    {
                        list.add(b);
                    }
                }
                // If nothing is ticked, an empty list is posted.
                FenrivoBus.getDefault().post(BUS_TAG_DRAWER_BRAND, list);
            }
        });
        mTvBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is signalled by posting this class's simple name under the "busBack" tag.
                FenrivoBus.getDefault().post("busBack", HelpFindBuyerDrawerByBrandFragment.this.getClass().getSimpleName());
            }
        });
        // initView must run first because it creates the adapter, mDateList and
        // mLetterListIndexMap that onReadData and its callbacks use.
        initView();
        onReadData();
        return view;
    }

    private void initView() {
        //获取当前activity的drawerLayout
        DrawerLayout drawerLayout = (DrawerLayout)getActivity().findViewById(R.id.drawer_layout);
        //为drawerLayout添加监听器
        drawerLayout.setDrawerListener(this);
        mTvTitle.setText(R.string.title_selection_brand);
        mTvAction.setText(R.string.ok);

        // For the "bbs" app source, the toolbar switches to dark text and a dark back icon on a
        // white background.
        if(MainApp.mAppSource.equals("bbs")) {
            mTvAction.setTextColor(getResources().getColor(R.color.black_3));
            mTvTitle.setTextColor(getResources().getColor(R.color.black_3));
            mTvBackBtn.setImageDrawable(getResources().getDrawable(R.mipmap.bbs_icon_rank_back_black));
            mRlRootViewToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // The host must be a FilterBaseActivity, or this cast throws ClassCastException.
        mActivity = (FilterBaseActivity) getActivity();
        mIndexScroller.setIndexbarFontHoverColor(getResources().getColor(R.color.red));
        mIndexScroller.setIndexbarFontNormalColor(getResources().getColor(R.color.t_location_black));
        mIndexScroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));
        mDateList = new ArrayList<>();
        // Each argument entity becomes a Brand carrying its id, first letter and name. With a null
        // or empty list, mDateList starts empty.
        if(null!=mlistHelpFindBuyerBrandEntity && mlistHelpFindBuyerBrandEntity.size()>0) {
            for (int i = 0; i < mlistHelpFindBuyerBrandEntity.size(); i++) {
                Brand brand = new Brand();
                brand.setId(mlistHelpFindBuyerBrandEntity.get(i).getBrandId());
                brand.setEnFirstChar(mlistHelpFindBuyerBrandEntity.get(i).getLetter());
                brand.setName(mlistHelpFindBuyerBrandEntity.get(i).getBrandName());
                mDateList.add(brand);
            }
        }
        mapBrandEntity = new HashMap<>();

        if (mDateList != null && !mDateList.isEmpty()) {
            for (Brand sectionEntity: mDateList) {
                // Brand ids must be numeric strings, because Integer.parseInt throws
                // NumberFormatException otherwise; if two brands share an id, the later one wins.
                mapBrandEntity.put(Integer.parseInt(sectionEntity.getId()), sectionEntity);
            }
        }
        // The copy is taken after mapBrandEntity is filled, so the confirmed selection starts
        // equal to the brands passed in.
        selectedCopy();
        mSelectionBrandAdatper = new HelpFindBuyerDrawerByBrandAdapter(getActivity(),mapBrandEntity,mDateList);
        mSelectionBrandAdatper .setCurrentId(mSelectedBrandId);
        mStickyHeaderListView.setAdapter(mSelectionBrandAdatper);

        mLetterListIndexMap = new HashMap<>();
    }

    private void selectedCopy() {
        mFinalSelectedMap = new HashMap<>();
        mFinalSelectedMap.putAll(mapBrandEntity);
    }

    private void onReadData() {
        // The worker thread only checks that the activity still exists and is not finishing. The
        // list is then fetched and applied inside runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                if (activity == null) return;
                if (activity.isFinishing()) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<Brand> list = getHelpFindBuyer("挖掘机");

                        onLoadData(list);
                    }
                });
            }
        }).start();

    }

    /**
     * Replaces the rows, rebuilds the letter index from the same list and refreshes the adapter.
     * The listeners are attached only after that, so they work on the loaded rows.
     */
    private void onLoadData(List<Brand> list) {
        mDateList.clear();
        mDateList.addAll(list);

        initSelectionLetters(list);

        mSelectionBrandAdatper.notifyDataSetChanged();

        initListener();
    }

    //为选择字母表的索引添加监听
    private void initListener() {
        mIndexScroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
            @Override
            public void OnIndexScrollerTouchChanged(boolean isInTouching, String letter) {
                // Touches on a letter with no matching row, or before the index exists, are
                // ignored.
                if (mLetterListIndexMap == null || mLetterListIndexMap.isEmpty() || !mLetterListIndexMap.containsKey(letter)) return;

                int index = mLetterListIndexMap.get(letter);
                //滑动时索引的选择字母对应的listView当前的第一个
                mStickyHeaderListView.setSelection(index);
            }
        });

        mStickyHeaderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Toggles are applied to the map the adapter returns as its selection, not to the
                // confirmed copy.
                Brand item = (Brand) parent.getAdapter().getItem(position);
                mapBrandEntity = mSelectionBrandAdatper.getSelectedMap();
                if (item == null) return;
                if(mapBrandEntity.containsKey(Integer.parseInt(item.getId())))
                {
                    mapBrandEntity.remove(Integer.parseInt(item.getId()));
                }
                else
                {
                    // At most three brands can be selected. With ids {1,2,3} selected, tapping
                    // brand 4 shows a notice and changes nothing, while tapping brand 2 removes
                    // it.
                    if(mapBrandEntity.size()>=3)
                    {
                        MyToast.makeText(getActivity(),getString(R.string.notice_three_brand),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mapBrandEntity.put(Integer.parseInt(item.getId()), item);
                }
                mSelectionBrandAdatper.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取字母表顺序
     * @param list
     */
    private void initSelectionLetters(List<Brand> list){
        mLetterListIndexMap.clear();

        if (list == null || list.isEmpty()) return;

        // Only the first row for each upper-case letter is recorded. With first letters a, b, B at
        // rows 0, 1, 2, the map holds A→0 and B→1.
        for (int i = 0; i < list.size(); i++) {
            String section = list.get(i).getEnFirstChar().toUpperCase();
            if (!mLetterListIndexMap.containsKey(section)) {
                mLetterListIndexMap.put(section, i);
            }
        }

        String[] sections = getSectionLetter();

        if (sections == null || sections.length <= 0) return;

        // The sections are only set when at least one letter was found.
        mIndexScroller.setsSections(sections);

    }

    /**
     *获取品牌的首字母
     * @return
     */
    private String[] getSectionLetter() {
        // The keys come from a HashMap in no fixed order. They are joined with commas, split again
        // and sorted, so the index bar lists letters alphabetically.
        StringBuffer sb = new StringBuffer();

        for (String sectionName : mLetterListIndexMap.keySet()) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append(sectionName);
        }

        String letters = sb.toString();

        String sections[] = letters.split(",");

        Arrays.sort(sections);

        return sections;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts on resume and ends on pause, under this class's simple
        // name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Closing the drawer drops unconfirmed taps: the live selection is reset to the last
        // confirmed one and the list is redrawn.
        mapBrandEntity.clear();
        mapBrandEntity.putAll(mFinalSelectedMap);
        mSelectionBrandAdatper.notifyDataSetChanged();
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
