/*
 * Shows one brand club's threads as a paged list with pull-to-refresh and automatic loading, a
 * horizontal strip of recommended models, and a right-hand drawer of all models sorted and indexed
 * by first character. Every fetch goes through network(page), whose callback passes the threads to
 * onDataRead and both model lists to onLoadModel; mPageNo only moves after a successful response.
 * Tapping a model in the strip or the drawer sets mChildId, which filters every later request, and
 * reloads from page 1. Models picked in the drawer that the strip lacks are saved per brand in
 * SharedPreferences, read back by loadCache and placed at the front of the strip.
 */
package bbs.cehome.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.BBsClubAllModelAdapter;
import bbs.cehome.adapter.BbsClubListByBrandAdapter;
import bbs.cehome.adapter.BbsClubModelAdapter;
import bbs.fenrivo.api.BbsApiGetTopicList;
import bbs.fenrivo.entity.AddTopicEntity;

import fenrivo.green.dao.BbsClubByBrandListEntityDao;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.uiview.stickyheader.StickyRecyclerHeadersDecoration;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsClubByBrandListEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BbsClubByBrandListFragment extends Fragment {
    private SpringView bbsSpringView;
    private FenrivoRecycleView bbsRecycleView;
    private BbsClubListByBrandAdapter mAdapter;
    /**
     * Last page that was loaded successfully. Only network's success callback sets it, so if a
     * page-2 request fails it stays 1 and the next scroll asks for page 2 again.
     */
    private int mPageNo = 1;
    /**
     * Stops the scroll listener and the adapter's more-listener from requesting the same next page
     * twice. Each response that reaches a live activity clears it, whether the request succeeded
     * or failed.
     */
    private boolean isLoadMore = false;
    private List<BbsClubByBrandListEntity> mList;
    private LinearLayout bbsEmptyLayout;
    /**
     * Brand club id from the fragment arguments. Every request sends it, and it is part of the
     * preference key for the saved models.
     */
    private String mClubIdByBrand;
    private List<AddTopicEntity> allModelList;
    /**
     * Models picked from the drawer, newest first. loadCache fills it and the drawer click path
     * adds to it. onLoadModel puts these entries ahead of the server's recommended models.
     */
    private List<AddTopicEntity> cacheModelList;
    private List<AddTopicEntity> recModelList;
    private BBsClubAllModelAdapter mBBsClubAllModelAdapter;  //弹出框列表
    private BbsClubModelAdapter mBbsClubModelAdapter;    //推荐车型列表
    private RecyclerView mRlvModel;
    /**
     * Id of the selected model, or empty for no filter. Each BbsApiGetTopicList request sends it,
     * and onLoadModel uses it to set the selection flags again.
     */
    private String mChildId = "";
    private RelativeLayout mRlMoreModel;
    private DrawerLayout mDrawerLayout;
    private String modelid;

    private SharedPreferences mSharedPreferences;
    /**
     * Prefix of the preference key for saved models. For brand id "12" the key is "CLUBMODEL12",
     * so each brand keeps its own list.
     */
    private String ClubModel = "CLUBMODEL";

    private RecyclerView mRlvClubALLModel;
    private StickyRecyclerHeadersDecoration mStickyRecyclerHeadersDecoration;
    private IndexScroller mIndexScroller;
    /**
     * initSelectionLetters fills it with the first index in allModelList of each leading
     * character.
     */
    private Map<String, Integer> mSelectedLetter; //存放字母 跟所在的position


    /**
     * Puts the club id under "BrandId", which onCreateView reads back. The fragment should be
     * built here so that getArguments() is not null.
     */
    public static BbsClubByBrandListFragment newInstance(String clubid) {
        BbsClubByBrandListFragment fragment = new BbsClubByBrandListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("BrandId", clubid);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.bbs_club_recycleview_normal, null);

        bbsSpringView = (SpringView) convertView.findViewById(R.id.bbs_spring_view);
        bbsRecycleView = (FenrivoRecycleView) convertView.findViewById(R.id.bbs_recycle_view);
        bbsEmptyLayout = (LinearLayout) convertView.findViewById(R.id.bbs_empty_layout);
        mRlvModel = (RecyclerView) convertView.findViewById(R.id.rlv_model);
        mRlMoreModel = (RelativeLayout) convertView.findViewById(R.id.rl_more_model);
        mDrawerLayout = (DrawerLayout) convertView.findViewById(R.id.drawLayout);
        // Locking the drawer closed stops the user from swiping it open. The click handler on
        // mRlMoreModel can still open and close it in code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mClubIdByBrand = getArguments().getString("BrandId");

        mIndexScroller = (IndexScroller) convertView.findViewById(R.id.index_scroller);
        mRlvClubALLModel = (RecyclerView) convertView.findViewById(R.id.bbs_rlv_clublist);

        // The preferences and mClubIdByBrand must be set before loadCache builds its key.
        // loadCache must run before initView, whose click handlers write to cacheModelList.
        // refreshList goes last, once mList and the adapters exist.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        loadCache();
        initView();
        refreshList();
        return convertView;
    }


    private void initView() {

        // Only the top header can be pulled. onLoadmore is empty because paging is driven by the
        // scroll listener and the adapter's more-listener.
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));

        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new BbsClubListByBrandAdapter(getActivity(),mList);
        bbsRecycleView.setAdapter(mAdapter);

        allModelList = new ArrayList<>();
        recModelList = new ArrayList<>();
        mBbsClubModelAdapter = new BbsClubModelAdapter(getActivity(), recModelList);
        final LinearLayoutManager mLinearLayout = new LinearLayoutManager(getContext());
        mLinearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlvModel.setLayoutManager(mLinearLayout);
        mRlvModel.setAdapter(mBbsClubModelAdapter);

        //所有车型
        mBBsClubAllModelAdapter = new BBsClubAllModelAdapter(getActivity(), allModelList);
        mRlvClubALLModel.setNestedScrollingEnabled(false);
        mRlvClubALLModel.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRlvClubALLModel.setAdapter(mBBsClubAllModelAdapter);
        mStickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration(mBBsClubAllModelAdapter);
        mRlvClubALLModel.addItemDecoration(mStickyRecyclerHeadersDecoration);

        initListener();

    }

    private void initListener() {

        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                network(1);
            }

            @Override
            public void onLoadmore() {

            }
        });

        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging stops unless onDataRead left the adapter in AUTO_LOAD, which it does only
                // while mList holds fewer items than the server total.
                if (bbsRecycleView == null || recyclerView == null || mAdapter.getMoreType() != FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    return;
                }

                LinearLayoutManager manager = (LinearLayoutManager)recyclerView.getLayoutManager();
                //获取最后一个可见的itemPosition
                int lastItemPosition = manager.findLastVisibleItemPosition();

                // Fetches the next page before the end is reached. With 20 items, a last visible
                // index of 17 is above 16, so scrolling down (dy > 0) requests page mPageNo + 1.
                // Scrolling up never triggers it.
                if (lastItemPosition > mList.size() - 4 && dy > 0) {
                    if (!isLoadMore) {
                        network(mPageNo + 1);
                        isLoadMore = true;
                    }
                }

            }
        });

        // The adapter's own load-more trigger uses the same isLoadMore guard, so it and the scroll
        // listener never both send the request.
        mAdapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                if (isLoadMore) return;
                network(mPageNo + 1);
                isLoadMore = true;
            }
        });


        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsClubByBrandListEntity>() {

            @Override
            public void onItemClick(View itemView, int position, BbsClubByBrandListEntity data) {
                if(data == null) {
                    return;
                }
                // Opens the tapped thread by its tid.
                startActivity(ActivityRouteUtils.buildIntent(getActivity(), data.getTid()));
            }
        });

        // Tapping the selected model clears the filter; tapping any other model filters by it.
        // Only the tapped item's flag changes here. Once a different model is chosen, onLoadModel
        // resets every flag from mChildId when the page-1 response arrives.
        mBbsClubModelAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<AddTopicEntity>() {
            @Override
            public void onItemClick(View itemView, int position, AddTopicEntity data) {
                if (data.getSelect()){
                    mChildId = "";
                    data.setSelect(false);
                }else {
                    mChildId = data.getId();
                    data.setSelect(true);
                }
                modelid= mChildId;
                mBbsClubModelAdapter.notifyDataSetChanged();
                mBBsClubAllModelAdapter.notifyDataSetChanged();
                // refreshList shows the refresh header, and network(1) reloads from the first page
                // with the new mChildId.
                refreshList();
                network(1);
            }
        });

        // Drawer click. Selecting a model that the strip does not hold saves it to the front of
        // cacheModelList and writes the whole list to preferences as JSON. A model already in the
        // strip is not saved again.
        mBBsClubAllModelAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<AddTopicEntity>() {
            @Override
            public void onItemClick(View itemView, int position, AddTopicEntity data) {

                Boolean isNew = true;
                if (!data.getSelect()) {
                    data.setSelect(true);
                    mChildId = data.getId();
                    for (int i = 0; i < recModelList.size(); i++) {
                        if (recModelList.get(i).getId().equals(data.getId())) {
                            isNew = false;   //不是新的 不需要保存
                            break;
                        }
                    }
                    if (isNew) {
                        cacheModelList.add(0, data);
                        mSharedPreferences.edit().putString(ClubModel + mClubIdByBrand, new Gson().toJson(cacheModelList)).apply();
                    }

                } else {
                    data.setSelect(false);
                    mChildId = "";
                }
                //状态修整
                for (int i = 0; i < recModelList.size(); i++) {
                    if (recModelList.get(i).getId().equals(data.getId())) {
                        if (recModelList.get(i).getSelect()) {
                            recModelList.get(i).setSelect(false);
                        } else {
                            recModelList.get(i).setSelect(true);
                        }
                    }
                }
                mBbsClubModelAdapter.notifyDataSetChanged();
                mBBsClubAllModelAdapter.notifyDataSetChanged();
                // The drawer closes before the reload so the filtered thread list is visible.
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                refreshList();
                network(1);
            }
        });


        mRlMoreModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                }else{
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // IndexScroller
        mIndexScroller.setIndexbarFontHoverColor(getResources().getColor(R.color.c_008AE2));
        mIndexScroller.setIndexbarFontNormalColor(getResources().getColor(R.color.c_4A4A53));
        mIndexScroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));

        //字母比对
        mSelectedLetter = new HashMap<>();



        // If the map is empty it scrolls to position 0. If it has entries, a character with no
        // entry is ignored, and any other character scrolls to the first model starting with it.
        mIndexScroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {

            @Override
            public void OnIndexScrollerTouchChanged(boolean isTouched, String str) {
                int position =0;
                if(mSelectedLetter != null && !mSelectedLetter.isEmpty()) {
                    if(!mSelectedLetter.containsKey(str)) {
                        return;
                    }
                    position = mSelectedLetter.get(str);
                }
                mRlvClubALLModel.smoothScrollToPosition(position);

            }
        });

    }

    /**
     * The list is already sorted, so the first index of each leading character marks its section.
     * For names "Alpha", "Apex", "Beta" the map becomes {"A":0, "B":2}. substring(0, 1) requires
     * every name to be non-empty.
     */
    private void initSelectionLetters(List<AddTopicEntity> allList) {
        mSelectedLetter.clear();
        if(allList == null || allList.isEmpty()) {
            return;
        }
        for(int i = 0; i < allList.size(); i++) {
            AddTopicEntity item = allList.get(i);
            String letter = item.getName().substring(0, 1);
            if(!mSelectedLetter.containsKey(letter)) {
                mSelectedLetter.put(letter, i);
            }
        }

        // The index bar shows the map's keys as its sections.
        String[] strings = getSectionLetter();
        if(strings != null && strings.length > 0) {
            mIndexScroller.setsSections(strings);
        }

    }


    /**
     * Joins the keys with commas, splits them again, and sorts them by plain String order. This is
     * not the Chinese collator that orders the model list.
     */
    private String[] getSectionLetter() {
        StringBuffer sb = new StringBuffer();
        for(String s: mSelectedLetter.keySet()) {
            if(!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append(s);
        }
        String[]letter = sb.toString().split(",");
        Arrays.sort(letter);
        return letter;
    }

    /**
     * Closes the drawer when the fragment stops, so it is closed when the user comes back.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT)){
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Reads the saved model list for this brand from JSON. Every selection flag is cleared so no
     * saved model looks selected at start. With nothing stored, the cache stays an empty list.
     */
    private void loadCache() {
        cacheModelList = new ArrayList<>();
        String cacheModelList1 = mSharedPreferences.getString(ClubModel + mClubIdByBrand, "");
        if (!StringUtil.isNull(cacheModelList1)) {
            if (!StringUtil.isEmpty(cacheModelList)) {
                cacheModelList.clear();
            }
            cacheModelList = new Gson().fromJson(cacheModelList1, new TypeToken<List<AddTopicEntity>>() {
            }.getType());
            for (int i = 0; i < cacheModelList.size(); i++) {
                cacheModelList.get(i).setSelect(false);
            }
        }
    }

    /**
     * Waits 200 ms on the main thread, then makes the spring view start a refresh with its header.
     * It does nothing if the views have not been created.
     */
    private void refreshList(){
        if(bbsSpringView != null) {
            Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            bbsSpringView.callFresh();
                        }
                    });
        }
    }

    /**
     * Ends the header and footer animation. network calls it after every response, success or
     * failure.
     */
    private void stopRefreshList() {
        if(bbsSpringView != null) {
            bbsSpringView.onFinishFreshAndLoad();
        }
    }

    /**
     * For example, if the total is 45 and pages hold 20: after page 2 mList has 40, which is below
     * 45, so the mode stays AUTO_LOAD; after page 3 it has 45 and switches to LOAD_END. An empty
     * page 1 with a total of 0 also ends in LOAD_END.
     */
    private void onDataRead(List<BbsClubByBrandListEntity> list,int total){
        // An empty page 1 (a model with no threads) empties mList; an empty later page leaves it
        // unchanged. The empty view is attached only once; the load mode below is still
        // recalculated.
        if (list == null || list.isEmpty()) {
            if (mPageNo == 1) {
                mList.clear();
            }
            if(bbsRecycleView.getEmptyView() == null) {
                bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout));
            }

        }else {

            if (mPageNo == 1) {
                mList.clear();
            }

            mList.addAll(list);
        }

        if (mList.size() >= total) {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        }else {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The requested page is captured and written to mPageNo only on success. Any later page
     * therefore extends the list, and page 1 replaces it in onDataRead.
     */
    private void network(final int page) {

        BbsApiGetTopicList taskall = new BbsApiGetTopicList(mClubIdByBrand,page,mChildId);
        FenrivoRequestClient.execute(taskall, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse baseResponse) {
                // The callback does nothing if the fragment is no longer attached or its activity
                // is finishing, so no views are touched.
                if (getActivity() == null|| getActivity().isFinishing()) {
                    return;
                }
                isLoadMore = false;
                // Status 0 means success. Any other status shows the server's message as a toast
                // and keeps the current list.
                if (baseResponse.mStatus == 0){
                    final BbsApiGetTopicList.BbsApiGetTopicListResponse resp = (BbsApiGetTopicList.BbsApiGetTopicListResponse) baseResponse;
                    mPageNo = page;
                    onDataRead(resp.sList, resp.sTotal);
                    onLoadModel(resp.allModelList,resp.recModelList);
                }else {
                    Toast.makeText(getActivity(), baseResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
                stopRefreshList();
            }
        });
    }

    /**
     * Each area is hidden only when page 1 brings an empty list for it. On later pages an empty
     * list leaves the area as it was.
     */
    private void onLoadModel(List<AddTopicEntity> allModelLists, List<AddTopicEntity> recModelLists) {
        if (StringUtil.isEmpty(allModelLists) && mPageNo == 1) { //所有车型
            mRlMoreModel.setVisibility(View.GONE);
        } else {
            mRlMoreModel.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isEmpty(recModelLists) && mPageNo == 1) {  //推荐车型
            mRlvModel.setVisibility(View.GONE);
        }else {
            mRlvModel.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmpty(allModelLists)) {
            // Every page repeats the brand's model lists, so both lists are replaced by the
            // latest page's rather than added to.
            if (!StringUtil.isEmpty(allModelList)) {
                allModelList.clear();
            }
            // Comparing collation keys for Locale.CHINA sorts Chinese model names by that locale's
            // collation instead of by raw character codes.
            Collections.sort(allModelLists, new Comparator<AddTopicEntity>() {
                @Override
                public int compare(AddTopicEntity o1, AddTopicEntity o2) {
                    //按中文排序
                    Collator collator = Collator.getInstance(Locale.CHINA);
                    return collator.getCollationKey(o1.getName()).compareTo(collator.getCollationKey(o2.getName()));
                }
            });
            allModelList.addAll(allModelLists);
            initSelectionLetters(allModelList);

            // The objects in the response are new, so the selection is set again from mChildId.
            // With no filter, the flags stay as the server sent them.
            if (!StringUtil.isNull(mChildId)) {
                for (int i = 0; i < allModelList.size(); i++) {
                    if (allModelList.get(i).getId().equals(mChildId)) {  //修改状态
                        allModelList.get(i).setSelect(true);
                    } else {
                        allModelList.get(i).setSelect(false);
                    }
                }
            }
            mBBsClubAllModelAdapter.notifyDataSetChanged();
        }

        if (!StringUtil.isEmpty(recModelLists)) {
            if (!StringUtil.isEmpty(recModelList)) {
                recModelList.clear();
            }
            recModelList.addAll(recModelLists);
            // Saved drawer picks are placed ahead of the server's recommended models, keeping the
            // order they were picked in.
            recModelList.addAll(0, cacheModelList);
            if (!StringUtil.isNull(mChildId)) {
                for (int i = 0; i < recModelList.size(); i++) {
                    if (recModelList.get(i).getId().equals(mChildId)) {  //修改状态
                        recModelList.get(i).setSelect(true);
                    } else {
                        recModelList.get(i).setSelect(false);
                    }
                }
            }
            mBbsClubModelAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Runs on a new thread. It deletes this brand's rows, matched by the ClubId column, then
     * inserts the given list, each step in its own transaction. An empty or null list leaves the
     * stored rows untouched.
     */
    private void replaceDB(final List<BbsClubByBrandListEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                StringBuffer sqlString = new StringBuffer().append(" where ").append(BbsClubByBrandListEntityDao.Properties.ClubId.columnName)
                        .append(" = ? ");
                List<BbsClubByBrandListEntity> clbs = BbsGlobal.getInst().getBbsConfig().getDaoSessoin()
                        .getBbsClubByBrandListEntityDao().queryRaw(sqlString.toString(), mClubIdByBrand);
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsClubByBrandListEntityDao().deleteInTx(clbs);

                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsClubByBrandListEntityDao().insertInTx(list);
            }
        }).subscribeOn(Schedulers.newThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause are paired and keyed by the class's simple name,
        // so the analytics count time per screen.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentPause(this);
    }


    /**
     * Keeps the first copy of each element, comparing with equals, and changes the list it was
     * given. y counts down so a removal never shifts an index still to be checked. For
     * [a,b,a,c,b], pass x=0 removes index 2 and pass x=1 removes the last b, leaving [a,b,c].
     */
    public static List removeDuplicate(List dumplicateList)
    {
        for (int x = 0; x < dumplicateList.size() - 1; x++)
        {
            for (int y = dumplicateList.size() - 1; y > x; y--)
            {
                if (dumplicateList.get(y).equals(dumplicateList.get(x)))
                {
                    dumplicateList.remove(y);
                }
            }
        }
        return dumplicateList;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // These lifecycle overrides only pass hidden, view-created and visibility changes to the
        // auto-track helper for page analytics.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
