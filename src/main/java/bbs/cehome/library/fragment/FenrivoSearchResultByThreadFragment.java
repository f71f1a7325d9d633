/*
 * Shows thread search results for a keyword, optionally headed by a brand/model card that sits at
 * index 0 of the same list the adapter renders. A page-1 request sends a brand/model request,
 * while no card is held, alongside the thread request, and neither waits for the other. Category
 * changes inside the card load hot models for that category and cache cloned copies by category
 * id, with "-1" holding the set that came with the card. Further pages come from scrolling near
 * the bottom or from the adapter's more listener, both gated by isLoadMore. onDataRead rebuilds or
 * extends the list and sets the adapter's load-more mode by comparing the number of loaded threads
 * with the server total.
 */
package bbs.cehome.library.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.adapter.BbsAssistListAdapter;
import bbs.fenrivo.entity.BbsAssistTagEntity;
import bbs.cehome.library.BrandModelSearchResultEntity;
import bbs.cehome.library.adapter.FenrivoSearchResultByThreadAdapter;
import bbs.fenrivo.library.api.BbsApiSearchBrandModel;
import bbs.fenrivo.library.api.BbsApiSearchHotModel;
import bbs.fenrivo.library.api.BbsApiSearchThread;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FenrivoSearchResultByThreadFragment extends Fragment {

    /**
     * Null until a brand/model response carries a brand or a model; once it is set, later page-1
     * requests do not fetch it again.
     */
    private BrandModelSearchResultEntity mSearchBrandModel;
    private LinearLayout bbsEmptyLayout;
    private FenrivoRecycleView bbsRecycleView;
    private SpringView bbsSpringView;
    /**
     * True from a page request until its response is handled while the activity is still alive.
     */
    private boolean isLoadMore;
    private FenrivoSearchResultByThreadAdapter mAdapter;
    private List<BbsBasicThreadEntity> mList;
    private String mKeywords;
    // 按分类缓存热门车型
    HashMap<String, List<BrandModelSearchResultEntity.HotModelSearchResultEntity>> mListCache;

    /**
     * Last page that loaded successfully; it is set only in the success branch of the thread
     * request.
     */
    private int mPageNo = 1;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View mView = layoutInflater.inflate(R.layout.include_recycleview_normal, null);
        // Missing arguments fall back to an empty keyword.
        mKeywords = getArguments() == null? "" : getArguments().getString("Keywords");
        bbsRecycleView = (FenrivoRecycleView) mView.findViewById(R.id.bbs_recycle_view);
        bbsSpringView = (SpringView) mView.findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = (LinearLayout) mView.findViewById(R.id.bbs_empty_layout);
        initView();
        // Runs after initView so the refresh listener exists when the delayed callFresh fires.
        refreshList();
        return mView;
    }

    private void initView() {
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new FenrivoSearchResultByThreadAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        initLinstener();
    }

    private void initLinstener() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {//下拉刷新
                requestNetwork(1);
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
                if (bbsRecycleView == null || recyclerView == null) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int maxposition = layoutManager.findLastVisibleItemPosition();

                int totalcount = mList.size();
                // Example: with 20 rows, including the card when present, the next page is
                // requested once the last visible position reaches 17 while scrolling down.
                if (maxposition > totalcount - 4 && dy > 0) {
                    //上滑且接近列表底部时加载下一页
                    if (!isLoadMore) {
                        requestNetwork(mPageNo + 1);
                        isLoadMore = true;
                    }
                }
            }
        });

        // The adapter can also ask for the next page; it shares the isLoadMore gate with the
        // scroll path, so only one of the two sends the request.
        mAdapter.setMoreListener(() -> {
            if (!isLoadMore) {
                requestNetwork(mPageNo + 1);
                isLoadMore = true;
            }
        });
        mAdapter.setOnJumpThreadDetailListener((model, position) -> {
            BbsThreadItemEntity mItem = (BbsThreadItemEntity) model;
            // An IsDynamic value of "1" opens the moment screen; any other value opens the thread
            // detail with an empty extra argument.
            if(TextUtils.equals("1",mItem.getIsDynamic())){
                startActivity(ActivityRouteUtils.buildMomentIntent(getActivity(), mItem.getTid()));
            }else{
                startActivity(ActivityRouteUtils.buildIntent(getActivity(), mItem.getTid(), ""));
            }
        });
        mAdapter.setAssistClickListener(new BbsAssistListAdapter.AssistItemClickListener() {
            @Override
            public void onAssistItemClicked(int position, BbsAssistThreadEntity bbsAssistEntity) {
                // Records the click event before opening the question page for the assist thread.
                SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity()
                        .setPageName("帖子-搜索结果页")
                        .setButtonName("互助帖列表点击"));
                startActivity(ActivityRouteUtils.buildQuestionPageIntent(getActivity(), bbsAssistEntity.getTid(), "false"));
            }

            @Override
            public void onAssistTagClicked(int position, BbsAssistTagEntity bbsAssistTagEntry) {

            }
        });
        mAdapter.setCategoryListener(new FenrivoSearchResultByThreadAdapter.CategoryChangeListener() {
            @Override
            public void onCategoryChanged(BrandModelSearchResultEntity.CategorySearchResultEntity item) {
                if (item == null) {
                    return;
                }
                // A cached category is shown again without a request, and only the card at
                // position 0 is redrawn.
                if (mListCache.containsKey(item.getCategoryId())) {
                    mSearchBrandModel.setHotModels(mListCache.get(item.getCategoryId()));
                    mAdapter.notifyItemChanged(0);
                    return;
                }
                FenrivoRequestClient.execute(new BbsApiSearchHotModel(mSearchBrandModel.getBrand().getBrandId(), item.getCategoryId()), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        // On failure the card keeps its current models and nothing is cached, so
                        // choosing the same category again sends a new request.
                        if (response.mStatus != 0) {
                            return;
                        }
                        BbsApiSearchHotModel.BbsApiSearchHotModelResponse mResponse = (BbsApiSearchHotModel.BbsApiSearchHotModelResponse) response;
                        List<BrandModelSearchResultEntity.HotModelSearchResultEntity> list = mResponse.hotModels;
                        // The card gets the response list itself, while the cache stores a
                        // separate list of clones of its entries.
                        mSearchBrandModel.setHotModels(list);
                        List<BrandModelSearchResultEntity.HotModelSearchResultEntity> mCurList = new ArrayList<>();
                        listDeepCopy(mCurList, list);
                        mListCache.put(item.getCategoryId(), mCurList);
                        mAdapter.notifyItemChanged(0);
                    }
                });
            }
        });
    }


    private void refreshList() {
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (bbsSpringView != null) {
                    bbsSpringView.callFresh();
                }
            }
        });
    }

    private void onDataRead(List<BbsBasicThreadEntity> items, int total) {

        // The empty path is taken only when there is no card; with a card, an empty page still
        // goes through the else branch, so the card stays on screen.
        if ((items == null || items.isEmpty()) && mSearchBrandModel == null) {
            // An empty first page removes the rows shown before it.
            if (mPageNo == 1) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            // The empty view is attached only once and reused on later empty pages.
            if (bbsRecycleView.getEmptyView() != null) return;
            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout, "这里什么都没有"));
        } else {
            // Page 1 rebuilds the list, putting the card back at index 0 before the threads.
            if (mPageNo == 1) {
                mList.clear();
                if (mSearchBrandModel != null) {
                    mList.add(mSearchBrandModel);
                }
            }
            if (items != null) {
                mList.addAll(items);
            }

        }
        // The count compared against total leaves out the brand/model entry at index 0 when it is
        // present.
        int threadCount = (mSearchBrandModel != null && mList.contains(mSearchBrandModel)) ? mList.size() - 1 : mList.size();
        // Example: the card plus 20 threads with a total of 20 gives a threadCount of 20, so the
        // mode becomes LOAD_END; with 10 threads it stays AUTO_LOAD.
        if (threadCount >= total) {
            mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD);
        }
        // A full redraw follows because the load-more mode and possibly index 0 have changed.
        mAdapter.notifyDataSetChanged();
    }

    private void requestNetwork(final int pageNo) {
        // 第一页去获取品牌车型
        if (pageNo == 1 && mSearchBrandModel == null) {
            // Runs alongside the thread request below, and either response may arrive first.
            FenrivoRequestClient.execute(new BbsApiSearchBrandModel(mKeywords), response -> {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.mStatus == 0) {
                    if (mListCache == null) {
                        mListCache = new HashMap<>();
                    }
                    BbsApiSearchBrandModel.BbsApiSearchNewModelResponse mModelResponse = (BbsApiSearchBrandModel.BbsApiSearchNewModelResponse) response;
                    mSearchBrandModel = mModelResponse.mResultEntity;
                    // Without a brand or a model the card is dropped, so the next page-1 request
                    // asks for it again.
                    if (mSearchBrandModel == null || ((mSearchBrandModel.getBrand() == null && mSearchBrandModel.getModel() == null))) {
                        mSearchBrandModel = null;
                        return;
                    }
                    if (mSearchBrandModel.getHotModels() != null && !mSearchBrandModel.getHotModels().isEmpty()) {
                        List<BrandModelSearchResultEntity.HotModelSearchResultEntity> mCurList = new ArrayList<>();
                        listDeepCopy(mCurList, mSearchBrandModel.getHotModels());
                        // "-1" keys the hot models that came with the card, before any category is
                        // chosen.
                        mListCache.put("-1", mCurList);
                    }
                    if (mList == null) {
                        mList = new ArrayList<>();
                        mList.add(mSearchBrandModel);
                        mAdapter.notifyItemChanged(0);
                    } else {
                        // If the thread page arrived first, the card is inserted above it here; if
                        // it arrives later, the page-1 rebuild in onDataRead puts the card back at
                        // index 0.
                        mList.add(0, mSearchBrandModel);
                        mAdapter.notifyItemInserted(0);
                        bbsRecycleView.scrollToPosition(0);
                    }
                }
            });
        }
        // The thread request is sent for every page, including page 1 together with the
        // brand/model request.
        FenrivoRequestClient.execute(new BbsApiSearchThread(mKeywords, pageNo), response -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            isLoadMore = false;

            if (response.mStatus == 0) {
                BbsApiSearchThread.BbsSearchThreadResponse mResponse = (BbsApiSearchThread.BbsSearchThreadResponse) response;
                // Set before onDataRead, which decides between clearing and appending by mPageNo.
                mPageNo = pageNo;
                onDataRead(mResponse.mList, mResponse.total);
            } else {
                // On failure the list is kept and the adapter switches to its error mode.
                mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR);
                Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
            }
            // Ends the spring animation only after the list and the load-more mode are updated.
            bbsSpringView.onFinishFreshAndLoad();
        });

    }

    /**
     * 深度拷贝List<BrandModelSearchResultEntity.HotModelSearchResultEntity>的数据
     *
     * @param list1 接受数据的List
     * @param list2 被拷贝数据的List
     */
    private void listDeepCopy(List<BrandModelSearchResultEntity.HotModelSearchResultEntity> list1, List<BrandModelSearchResultEntity.HotModelSearchResultEntity> list2) {
        // A null or empty source leaves the destination unchanged.
        if (list2 == null || list2.isEmpty()) {
            return;
        }
        if (list1 == null) {
            list1 = new ArrayList<>();
        }
        for (int i = 0; i < list2.size(); i++) {
            // Adds a clone() of each source entry in order, so the destination holds its own entry
            // objects.
            list1.add((BrandModelSearchResultEntity.HotModelSearchResultEntity) (list2.get(i).clone()));
        }

    }

    /**
     * Stores the keyword under "Keywords", the key onCreateView reads.
     */
    public static FenrivoSearchResultByThreadFragment newInstance(String keywords) {
        FenrivoSearchResultByThreadFragment fragment = new FenrivoSearchResultByThreadFragment();
        Bundle args = new Bundle();
        args.putString("Keywords", keywords);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Sends the search-result screen event, tagged with this tab's label, only while the
        // activity is alive.
        if(getActivity() != null && !getActivity().isFinishing()){
            SensorsEvent.FenrivoSearchResultPageScreenEvent(getActivity(),"帖子");
        }
        /***************************** 记得添加此处代码 ，sensor event 埋点使用********************************/
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this);
    }


    /********************************* 记得添加此处代码 ，sensor event 埋点使用********************************/
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Passes hidden-state changes to the analytics helper so it can track fragment visibility.
        super.onHiddenChanged(hidden);
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
