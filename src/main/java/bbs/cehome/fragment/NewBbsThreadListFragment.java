/*
 * Shows a paged, pull-to-refresh list of forum threads for one tag of a category, inside a host
 * NewBbsBaseThreadListActivity that supplies the forum id, the sort order and brand/model filters.
 * onCreateView restores the tag, category and forum name from the arguments and requests page 1.
 * Pull-to-refresh, scrolling near the end and the adapter's load callback all call getThreadList,
 * whose callback replaces or extends mList, sets the adapter's footer state and reports the total
 * to the activity. Scrolling posts show/hide events for a publish control on the bus. Opening a
 * thread bumps its view count in memory and in the database, and the detail screen's result
 * updates share, reply and praise counts or removes the row.
 */
package bbs.cehome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.NewBbsBaseThreadListActivity;
import bbs.cehome.adapter.NewBbsThreadListAdapter;
import bbs.cehome.api.BbsApiGetCategoryThreadList;
import bbs.cehome.controller.IGetAppbarStatus;
import bbs.fenrivo.controller.ThreadOperationController;
import bbs.fenrivo.entity.BrandModelItemEntity;
import bbs.fenrivo.entity.CategoryItemEntity;
import bbs.cehome.widget.collapse.CollapseAppBarStateChangeListener;

import fenrivo.green.dao.BbsHomeNewThreadEntityDao;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NewBbsThreadListFragment extends Fragment {

    private static final int INTENT_LOGIN = 0x4;

    /**
     * Filled in onCreateView from the arguments; when none was passed, a new tag named "全部" is
     * used, so later calls to getName find an object.
     */
    public NewBbsTagEntity tagEntity;

    private FenrivoRecycleView classfiedRecycleView;

    /**
     * Last page that loaded successfully; load-more always asks for mPage + 1.
     */
    private int mPage = 1;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by a
     * notify call; page 1 clears it, later pages append to it.
     */
    private List<BbsBasicThreadEntity> mList;

    /**
     * Set when a next-page request starts and cleared after its response is handled; both
     * load-more triggers check it, so a second next-page request is not sent while one is pending.
     */
    private boolean isLoadMore;

    private NewBbsThreadListAdapter mAdapter;

    private SpringView springView;

    private CategoryItemEntity categoryItemEntity;

    /**
     * Request code for the thread detail screen; onActivityResult ignores results with any other
     * code.
     */
    private static final int ACTIVITY_FOR_RESULT_CODE = 3;

    /**
     * 用来控制滑动距离的
     * */
    private int scrolledDistance = 0;

    /**
     * 滑动距离超过该阈值时切换发布控件的显示状态
     * */
    private final int HIDE_THRESHOLD = 20;

    /**
     * 发布控件当前是否显示
     * */
    private boolean controlsVisible = true;

    /**
     * 用来控制点击tag切换的时候是否需要滚到顶部
     * */
    private boolean refreshTag = false;

    /**
     * 点击进入详情的条目位置
     * */
    private int mItemId;

    /**
     * 此标签内部帖子数量
     * */
    private int nThreadCount = 0;

    /**
     * 传给适配器的论坛名称
     * */
    private String forumName;

    /**
     * Stays null until setAppbarStatusListener is called; while null, the refresh-enable checks
     * always turn pull-to-refresh on.
     */
    private IGetAppbarStatus getAppbarStatus = null;

    private LinearLayout emptyLayout;



    /**
     * The entities are serialized to strings with ObjectStringUtil so they fit in the Bundle; when
     * tagEntiry is null the "tag_entity" key is left out and onCreateView falls back to the "全部"
     * tag.
     */
    public static NewBbsThreadListFragment newInstance(CategoryItemEntity categoryEntity, NewBbsTagEntity tagEntiry, String forumName) {
        NewBbsThreadListFragment newBbsThreadListFragment = new NewBbsThreadListFragment();
        Bundle arguments = new Bundle();
        if (tagEntiry != null) {
            arguments.putString("tag_entity", ObjectStringUtil.Object2String(tagEntiry));
        }
        arguments.putString("category_entity", ObjectStringUtil.Object2String(categoryEntity));
        arguments.putString("forum_name", forumName);
        newBbsThreadListFragment.setArguments(arguments);
        return newBbsThreadListFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            //AppBar未展开或列表不在顶部时禁止下拉刷新
            if (springView != null) {
                // canScrollVertically(-1) is true when the list is not at its top, so refresh is
                // turned off unless the app bar is EXPANDED and the first row is showing; for
                // example, a collapsed app bar disables it even at the top.
                if (getAppbarStatus != null &&
                        (getAppbarStatus.getState() != CollapseAppBarStateChangeListener.State.EXPANDED ||
                                classfiedRecycleView.canScrollVertically(-1))) {
                    springView.setEnable(false);
                } else {
                    springView.setEnable(true);
                }
            }

            // nThreadCount holds the total from the last successful load, or 0 before any, so
            // switching to this page shows its own count in the activity.
            if (getActivity() != null && tagEntity != null) {
                ((NewBbsBaseThreadListActivity) getActivity()).setThreadCount(nThreadCount, tagEntity.getName());
            }
            // A tag change requested while this page was hidden is applied here, and the flag is
            // cleared so it runs once.
            if (refreshTag) {
                refreshTag = false;
                if (classfiedRecycleView != null) {
                    classfiedRecycleView.scrollToPosition(0);
                }
                refreshRecycleView();
            }
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * When the page is visible and its view exists, the flag is used at once; otherwise it stays
     * set until setUserVisibleHint(true) handles it.
     */
    public void setRefreshTag(boolean isRefreshTag) {
        refreshTag = isRefreshTag;
        if (getUserVisibleHint()) {
            if (classfiedRecycleView != null) {
                this.refreshTag = false;
                classfiedRecycleView.scrollToPosition(0);
                refreshRecycleView();
            }
        }
    }

    /**
     * 设置是否允许下拉刷新
     * */
    public void springEnabled(boolean isCling) {
        if (springView != null) {
            springView.setEnable(isCling);
        }
    }

    /**
     * 设置用于判断AppBar状态的监听
     * */
    public void setAppbarStatusListener(IGetAppbarStatus getAppbarStatus) {
        this.getAppbarStatus = getAppbarStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout's own layout params are not applied
        // against the container.
        View view = inflater.inflate(R.layout.include_recycleview_no_scrollbar, null);
        classfiedRecycleView = (FenrivoRecycleView) view.findViewById(R.id.recycle_view);
        springView = (SpringView)view.findViewById(R.id.spring_view);
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
        if (getArguments() != null) {
            tagEntity = (NewBbsTagEntity) ObjectStringUtil.String2Object(getArguments().getString("tag_entity"));
            categoryItemEntity = (CategoryItemEntity) ObjectStringUtil.String2Object(getArguments().getString("category_entity"));
            forumName = getArguments().getString("forum_name");
        }
        if (tagEntity == null) {
            tagEntity = new NewBbsTagEntity();
            tagEntity.setName("全部");
        }
        // initView must come first, because the response callback of getThreadList writes into
        // mList and mAdapter.
        initView();
        getThreadList(1);
        return view;
    }


    private void initView() {
        // Only a top header is installed and onLoadmore is empty, so next pages come only from the
        // scroll listener and the adapter's load callback.
        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.TOP);
        springView.setHeader(new AliHeader(getActivity(), true));
        classfiedRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<BbsBasicThreadEntity>();
        mAdapter = new NewBbsThreadListAdapter(getActivity(), mList);
        mAdapter.setForumName(forumName);
        classfiedRecycleView.setAdapter(mAdapter);
        if (classfiedRecycleView.getEmptyView() == null) {
            classfiedRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), emptyLayout));
        }
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getThreadList(1);
            }

            @Override
            public void onLoadmore() {
            }
        });

        /**
         * 滑动时控制发布控件的显示和隐藏，并自动加载更多
         * */
        classfiedRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Each time scrolling stops, the publish control is shown again one second
                    // later, whatever the state of the hide logic at that moment.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FenrivoBus.getDefault().post("forum_thread_publish_controller", true);
                                controlsVisible = true;
                            }
                        }, 1000);
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (classfiedRecycleView != null && recyclerView != null) {
                    // The distance is checked before this call's dy is added, so the toggle fires
                    // on the first callback after the threshold is passed; for example, with the
                    // control shown, dy of 8, 8 and 8 gives 24, and the next callback hides it and
                    // resets the distance to 0.
                    if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                        FenrivoBus.getDefault().post("forum_thread_publish_controller", false);
                        controlsVisible = false;
                        scrolledDistance = 0;
                    } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                        FenrivoBus.getDefault().post("forum_thread_publish_controller", true);
                        controlsVisible = true;
                        scrolledDistance = 0;
                    }

                    // Only movement that could flip the current state is added: downward scrolling
                    // while shown, upward while hidden; movement the other way leaves the running
                    // total as it is.
                    if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                        scrolledDistance += dy;
                    }

                    //自动加载更多
                    if (mAdapter.getMoreType() == NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD &&
                            ((LinearLayoutManager) classfiedRecycleView.getLayoutManager())
                                    .findLastVisibleItemPosition() > mList.size() - 4 && dy > 0 && isLoadMore == false) {
                        // The request runs asynchronously, so setting the flag right after the
                        // call still takes effect before the response arrives.
                        getThreadList(mPage + 1);
                        isLoadMore = true;
                    }
                }
            }
        });

        //点赞
        mAdapter.setOnLikeClickListener(new NewBbsBasicThreadAdapter.OnLikeClickListener() {
            @Override
            public void onClick(Object threadEntity, String praise) {
                // The adapter's object is cast to BbsHomeNewThreadEntity for its tid, date and
                // title.
                BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) threadEntity;
                new ThreadOperationController().like(getActivity(), entity.getTid(), praise, entity.getDatelineStr(),entity.getTitle());
            }
        });

        //跳转帖子详情
        mAdapter.setOnJumpThreadDetailListener(new NewBbsBasicThreadAdapter.OnJumpThreadDetailListener() {
            @Override
            public void jumpThreadDetail(Object object, int position) {
                // The position is kept so that onActivityResult can remove this row if the detail
                // screen reports it with no data.
                mItemId = position;
                updateThreadOfViews(object);
            }
        });

        //加载更多
        mAdapter.setMoreListener(new NewBbsBasicThreadAdapter.AutoMoreListener() {
            @Override
            public void load() {
                // Uses the same isLoadMore guard as the scroll listener, so the two triggers do
                // not both request the next page.
                if (!isLoadMore) {
                    getThreadList(mPage + 1);
                    isLoadMore = true;
                }
            }
        });
    }

    /**
     * 浏览数加一并同步到数据库，然后打开详情页
     * */
    private void updateThreadOfViews(Object object) {
        BbsHomeNewThreadEntity tidThread = (BbsHomeNewThreadEntity) object;
        // An empty count counts as 0; for example "41" becomes "42" after the increment.
        // Integer.parseInt throws on text that is not a number.
        int views = TextUtils.isEmpty(tidThread.getViews()) ? 0 : Integer.parseInt(tidThread.getViews());
        views++;
        tidThread.setViews("" + views);

        // Builds the clause " where <tid column> = ?" and binds the tid as its argument to find
        // the stored copy of this thread.
        StringBuffer sb = new StringBuffer();
        sb.append(" where ");
        sb.append(BbsHomeNewThreadEntityDao.Properties.Tid.name);
        sb.append(" = ?");
        List<BbsHomeNewThreadEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().queryRaw(sb.toString(), tidThread.getTid());
        // Only the first stored match is updated; when none exists, the new count lives only in
        // the in-memory entity.
        if (!list.isEmpty()) {
            BbsHomeNewThreadEntity tidThread1 = list.get(0);
            tidThread1.setViews(tidThread.getViews());
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().update(tidThread1);
        }
        mAdapter.notifyDataSetChanged();
        Intent intent = null;
        // Threads with isDynamic "1" open the moment screen; all others open the normal thread
        // detail screen.
        if (TextUtils.equals("1", tidThread.getIsDynamic())) {
            intent = ActivityRouteUtils.buildMomentIntent(getActivity(), tidThread.getTid());
        } else {
            intent = ActivityRouteUtils.buildIntent(getActivity(), tidThread.getTid());
        }
        // The detail screen answers through onActivityResult with ACTIVITY_FOR_RESULT_CODE.
        startActivityForResult(intent, ACTIVITY_FOR_RESULT_CODE);

    }

    /**
     * 延迟触发下拉刷新
     */
    private void refreshRecycleView() {
        // After 300 ms, callFresh starts the header refresh, whose onRefresh reloads page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(springView != null) {
                    springView.callFresh();
                }
            }
        }, 300);
    }

    /**
     * 结束刷新，并根据AppBar状态和列表位置决定是否允许下拉刷新
     * */
    private void stopRefreshRecycleView() {
        // Called from the request callback, which may not run on the main thread; that callback
        // has already checked that the activity is still present.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();

                    // Same rule as in setUserVisibleHint, applied again because the list position
                    // or app bar state may have changed during the load.
                    if (getAppbarStatus != null &&
                            (getAppbarStatus.getState() != CollapseAppBarStateChangeListener.State.EXPANDED ||
                                    classfiedRecycleView.canScrollVertically(-1))) {
                        springView.setEnable(false);
                    } else {
                        springView.setEnable(true);
                    }
                }
            }
        });
    }




    /**
     * 获取数据
     */
    private void getThreadList(int nPage) {
        BbsApiGetCategoryThreadList request = new BbsApiGetCategoryThreadList();
        request.setPage(nPage);

        // The host must be a NewBbsBaseThreadListActivity; brand and model are sent only when it
        // has a selection, while the forum id and sort are always taken from it.
        if (getActivity() != null) {
            NewBbsBaseThreadListActivity activity = (NewBbsBaseThreadListActivity) getActivity();
            BrandModelItemEntity brandModelItemEntity = activity.getBrandModelItemEntity();
            if (brandModelItemEntity != null) {
                request.setBrandId(brandModelItemEntity.getBrandId());
                request.setModelId(brandModelItemEntity.getModelId());
            }
            request.setForumId(activity.getForumId());
            request.setSort(activity.getSortTag());
        }
        if (tagEntity != null) {
            request.setForumTagId(tagEntity.getId());
        }
        // Only the id of the first child category is sent; a category with no children adds no
        // second-level filter.
        if (categoryItemEntity != null && categoryItemEntity.getChildren() != null && !categoryItemEntity.getChildren().isEmpty()) {
            request.setTwoClassId(categoryItemEntity.getChildren().get(0).getId());
        }
        FenrivoRequestClient.execute(request, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse basicResponse) {
                // Responses that arrive after the activity is gone or finishing are dropped, and
                // nothing below runs.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                stopRefreshRecycleView();
                // mPage takes the requested page only when the response succeeds, so the next
                // load-more asks for nPage + 1.
                if (basicResponse.mStatus == 0) {
                    mPage = nPage;
                    BbsApiGetCategoryThreadList.ThreadListReponse threadListReponse = (BbsApiGetCategoryThreadList.ThreadListReponse) basicResponse;
                    // Page 1 replaces the list, which covers both the first load and
                    // pull-to-refresh; other pages append.
                    if (nPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(threadListReponse.mList);

                    // For example, with a total of 45 and pages of 20: 20 and 40 items keep
                    // AUTO_LOAD, and 45 gives LOAD_END; a total of 0 gives LOAD_NODATA.
                    if (mList.size() >= threadListReponse.mTotal) {
                        if (threadListReponse.mTotal == 0) {
                            mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_NODATA);
                        } else {
                            mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END);
                        }
                    } else {
                        mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD);
                    }
                    // The total is stored so setUserVisibleHint can show it again later; tagEntity
                    // is never null here because onCreateView replaces a missing tag.
                    nThreadCount = threadListReponse.mTotal;
                    if (getActivity() != null) {
                        ((NewBbsBaseThreadListActivity) getActivity()).setThreadCount(nThreadCount, tagEntity.getName());
                    }
                } else {
                    // mPage is left unchanged on failure, so the next attempt asks for the same
                    // page again; the message is shown only when rows exist and this page is
                    // visible.
                    mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR);
                    if (mAdapter.getItemCount() > 0 && getUserVisibleHint()) {
                        Toast.makeText(getActivity(), basicResponse.mMsg, Toast.LENGTH_SHORT).show();
                    }
                }
                // Cleared for success and failure alike, so the next load-more can start.
                isLoadMore = false;
                //在主线程中刷新UI
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list and footer changes above are published to the RecyclerView on
                        // the main thread.
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired through onResume and onPause, using the class's simple
        // name as the page name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with data carries count updates for one thread; a result without data can only
        // remove the row opened last.
        if (requestCode == ACTIVITY_FOR_RESULT_CODE) {
            if (data != null) {
                String tid = data.getStringExtra("tid");
                String state = data.getStringExtra("state");
                String shareId = data.getStringExtra("shareId");
                boolean isReply = data.getBooleanExtra("isReply", false);
                // Without a tid no row can be matched, so nothing is changed.
                if (TextUtils.isEmpty(tid)) {
                    return;
                }
                for (BbsBasicThreadEntity tidThreadEntity : mList) {
                    // Only rows with item type 2 are treated as threads and cast; other row types
                    // are skipped.
                    if (tidThreadEntity.getItemType() != 2) {
                        continue;
                    }
                    BbsHomeNewThreadEntity tempThread = (BbsHomeNewThreadEntity) tidThreadEntity;
                    if (tempThread.getTid().equals(tid)) {
                        String praise = tempThread.getPraise();
                        String share = tempThread.getShare();
                        String replies = tempThread.getReplies();
                        // The share count goes up by one only when the detail screen returned a
                        // shareId and the row has a share count.
                        if (!TextUtils.isEmpty(share) && !TextUtils.isEmpty(shareId)) {
                            int n = Integer.parseInt(share);
                            n++;
                            tempThread.setShare("" + n);
                        }

                        // The reply count goes up by one when isReply is set and the row has a
                        // reply count.
                        if (isReply && !TextUtils.isEmpty(replies)) {
                            int n = Integer.parseInt(replies);
                            n++;
                            tempThread.setReplies("" + n);
                        }

                        // State "0" marks the thread as praised and adds one, with "0" becoming
                        // "1"; any other state marks it as not praised and subtracts one, except
                        // that "0" stays "0". For example, "5" with state "1" becomes "4".
                        if (!TextUtils.isEmpty(state)) {
                            if ("0".equals(state)) {
                                tempThread.setIsPraise("Y");
                                if ("0".equals(praise)) {
                                    tempThread.setPraise("1");
                                } else {
                                    int n = Integer.parseInt(praise);
                                    n ++;
                                    tempThread.setPraise("" + n);
                                }
                            } else {
                                tempThread.setIsPraise("N");
                                if ("0".equals(praise)) {
                                    tempThread.setPraise("0");
                                } else {
                                    int n = Integer.parseInt(praise);
                                    n--;
                                    tempThread.setPraise("" + n);
                                }
                            }
                        }
                    }
                }
                // All matching rows have been updated before the list is redrawn once.
                mAdapter.notifyDataSetChanged();
            } else if (resultCode == Activity.RESULT_OK) {//无返回数据且结果为RESULT_OK时移除该条目
                // The position recorded when the row was opened is removed, with an animated
                // removal instead of a full refresh.
                mList.remove(mItemId);
                mAdapter.notifyItemRemoved(mItemId);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show changes are passed on to the tracking helper so page visibility is
        // recorded for this fragment.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The created view is registered with the tracking helper after the base class has handled
        // it.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
