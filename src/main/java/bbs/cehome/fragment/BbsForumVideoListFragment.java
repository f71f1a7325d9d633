/*
 * Shows a two-column staggered grid of mini videos, filled from a local database cache and from
 * paged network requests. When the view is created, page 1 is requested. A cache read also runs
 * when the fragment is visible at creation or becomes visible with an empty or stale list. That
 * read shows the stored rows and starts a pull-to-refresh unless the first row is under five
 * minutes old. Scrolling near the end loads the next page. Each successful page 1 response
 * replaces the stored rows. Bus messages can trigger refreshes, and scroll direction posts whether
 * the publish entrance should show.
 */
package bbs.cehome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bbs.cehome.R;
import bbs.cehome.activity.BbsVideoPlayActivity;
import bbs.cehome.adapter.BbsMiniVideoListAdapter;
import bbs.fenrivo.api.BbsInfoMiniVideo;
import bbs.cehome.controller.IGetAppbarStatus;
import bbs.cehome.widget.collapse.CollapseAppBarStateChangeListener;
import bbs.fenrivo.fragment.IFragmentStateListener;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.SpaceItemDecorationOfRecycleView;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The parent supplies an app bar status source through setGetAppBarStatusListener and can toggle
 * pull-to-refresh through setSpringEnabled.
 */
public class BbsForumVideoListFragment extends Fragment implements IFragmentStateListener {

    private SpringView bbsSpringView;
    private FenrivoRecycleView bbsRecycleView;
    private LinearLayout bbsEmptyLayout;
    private BbsMiniVideoListAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so onDataRead changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<BbsMiniVideoListEntity> mList;
    /**
     * Registered for the "RefreshList" key each time the fragment becomes visible, and
     * unregistered when it is hidden or its view is destroyed.
     */
    protected Subscription mSubscriptionRefresh;
    public static String IsFresh = "IsFreshVideoList";
    /**
     * Last page that loaded successfully; the next-page request asks for mPageNo + 1. It changes
     * only on a successful response or a cache read.
     */
    private int mPageNo = 1;
    public static final int ACTIVITY_FORESULT_CODE = 1;
    /**
     * Set right after a next-page request is issued and cleared when its response arrives, so the
     * scroll listener and the adapter callback do not start the same page twice.
     */
    private boolean isLoadMore = false;
    /**
     * Accumulated dy in pixels, counted only while scrolling against the current entrance
     * visibility. It is compared with HIDE_THRESHOLD and reset when visibility flips.
     */
    private int scrolledDistance = 0;
    private final int HIDE_THRESHOLD = 20;
    private boolean controlsVisible = true;
    /**
     * Time in milliseconds of the last successful network load; setUserVisibleHint reloads the
     * cache when this is over ten minutes old.
     */
    private long lastUpdateTtl = 0;
    private Subscription mSubscription;
    private StaggeredGridLayoutManager mManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list_layout, null);
        bbsSpringView = (SpringView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_spring_view);
        bbsRecycleView = (FenrivoRecycleView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_recycle_view);
        bbsEmptyLayout = (LinearLayout) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_empty_layout);
        initView();
        initBus();

        // If the fragment is already visible here, the cache is read now; otherwise
        // setUserVisibleHint reads it once the fragment becomes visible.
        if (getUserVisibleHint())
            onloadCache();
        return view;
    }

    private void initBus() {
        // A true value on this bus key triggers a refresh; false is ignored. This subscription
        // lives until onDestroy or the next view creation, not onDestroyView.
        if (mSubscription != null) FenrivoBus.getDefault().unregister(mSubscription);
        mSubscription = FenrivoBus.getDefault().register(IsFresh, Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isFresh) {
                        if (isFresh) {
                            refreshList();
                        }
                    }
                });
    }

    private void initView() {
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // 解决item交换位置
        mManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With two vertical spans and GAP_HANDLING_NONE, items do not move between columns to fill
        // gaps by themselves; onScrolled forces a re-assignment near the top.
        bbsRecycleView.setLayoutManager(mManager);
        int space = getResources().getDimensionPixelSize(R.dimen.dp_six);
        // Spacing decoration told there are 2 columns, matching the span count above.
        bbsRecycleView.addItemDecoration(new SpaceItemDecorationOfRecycleView(space, 2));
        bbsRecycleView.setPadding(10, 0, 10, 0);
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        // Only the top edge responds to pulling, so the spring view handles refresh and not
        // load-more.
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));
        mList = new ArrayList<>();
        mAdapter = new BbsMiniVideoListAdapter(getContext(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        initListener();
        // Page 1 is requested on every view creation, even if a cache read follows.
        requesNetwork(1);
    }

    private void initListener() {

        // Pull-down reloads page 1. Load-more is empty here because paging is driven by the scroll
        // listener and the adapter's more listener.
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requesNetwork(1);
            }

            @Override
            public void onLoadmore() {
            }
        });

        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 空闲状态
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // With no status source, pull-to-refresh is enabled on idle. Otherwise it is
                    // enabled only when the app bar is fully expanded and the list cannot scroll
                    // further up, so the pull does not fight the collapsing app bar.
                    if (statusListener == null) {
                        bbsSpringView.setEnable(true);
                    } else if (statusListener.getState() == CollapseAppBarStateChangeListener.State.EXPANDED && !bbsRecycleView.canScrollVertically(-1)) {
                        bbsSpringView.setEnable(true);
                    } else {
                        bbsSpringView.setEnable(false);
                    }
                    // Each transition to idle starts its own one-second timer, which then posts
                    // true so the publish entrance shows again.
                    Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    FenrivoBus.getDefault().post("forum_publish_entrance_controller", true);
                                    controlsVisible = true;
                                }
                            });
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView == null || bbsRecycleView == null) {
                    return;
                }
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] firstVisiblePositions = manager.findFirstVisibleItemPositions(null);
                // Runs on every scroll callback while the first span shows position 0. Span
                // assignments are invalidated and the grid is fully rebound so the columns
                // re-balance at the top.
                if (firstVisiblePositions != null && firstVisiblePositions[0] == 0) {
                    if (mAdapter != null) {
                        mManager.invalidateSpanAssignments();
                        mAdapter.notifyDataSetChanged();
                    }

                }

                // The check uses the distance before this event's dy is added. Example: while
                // visible, dy = 8 three times gives 8, 16, 24; on the fourth callback 24 > 20, so
                // false is posted and the count resets to 0.
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    FenrivoBus.getDefault().post("forum_publish_entrance_controller", false);
                    controlsVisible = false;
                    scrolledDistance = 0;
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    FenrivoBus.getDefault().post("forum_publish_entrance_controller", true);
                    controlsVisible = true;
                    scrolledDistance = 0;
                }
                // Only movement against the current state counts; scrolling the other way does not
                // subtract, so a partial count stays until the threshold is crossed.
                if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                    scrolledDistance += dy;
                }

                // Example: with 20 items and last visible positions [17, 15], the max is 17 > 16
                // and dy > 0, so mPageNo + 1 is requested.
                if (mAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    int[] positions = new int[mManager.getSpanCount()];
                    mManager.findLastVisibleItemPositions(positions);
                    int lastPosition = findMax(positions);
                    if (lastPosition > mList.size() - 4 && dy > 0) {
                        if (!isLoadMore) {
                            requesNetwork(mPageNo + 1);
                            isLoadMore = true;
                        }
                    }
                }
            }
        });
        // The adapter's own auto-load trigger uses the same isLoadMore guard as the scroll
        // listener.
        mAdapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                if (!isLoadMore) {
                    requesNetwork(mPageNo + 1);
                    isLoadMore = true;
                }
            }
        });
        mAdapter.setOnVideoItemClick(new BbsMiniVideoListAdapter.OnVideoItemClick() {
            @Override
            public void onItemClick(View view, int position, List<BbsMiniVideoListEntity> dataAll) {
                SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("视频区").setButtonName("视频列表点击"));
                // The player gets the whole current list and the tapped index; the index it
                // returns is handled in onActivityResult.
                startActivityForResult(BbsVideoPlayActivity.buildIntent(getActivity(), position, (ArrayList) dataAll), ACTIVITY_FORESULT_CODE);
            }
        });
    }

    /**
     * On becoming visible, this sets the pull state, stops any running refresh, subscribes to
     * "RefreshList" and may reload the cache. On becoming hidden, it stops the refresh and drops
     * that subscription.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (bbsSpringView != null) {
                // Unlike the idle handler, a missing status source here disables pull-to-refresh;
                // bbsRecycleView is set together with bbsSpringView in onCreateView.
                if (statusListener != null && statusListener.getState() == CollapseAppBarStateChangeListener.State.EXPANDED && !bbsRecycleView.canScrollVertically(-1)) {
                    bbsSpringView.setEnable(true);
                } else {
                    bbsSpringView.setEnable(false);
                }
                stopRefreshList();
            }
            mSubscriptionRefresh = FenrivoBus.getDefault().register("RefreshList", String.class)
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String key) {
                            if (bbsRecycleView != null) {
                                // A "RefreshList" message scrolls back to the first item before
                                // refreshing.
                                bbsRecycleView.scrollToPosition(0);
                            }
                            refreshList();
                        }
                    });
            // Reload when nothing is shown or the last network load is over 600000 ms (ten
            // minutes) old. lastUpdateTtl starts at 0, so it counts as stale until a page loads.
            if (mList == null || mList.size() == 0 || System.currentTimeMillis() - lastUpdateTtl > 600000L) {
                onloadCache();
            }
        } else {
            stopRefreshList();
            FenrivoBus.getDefault().unregister(mSubscriptionRefresh);
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

    }

    /**
     * Expects at least one element; with two spans the array has two. Example: [17, 15] returns
     * 17.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    /**
     * Reads every stored row on a new thread, then on the main thread shows them as page 1 and
     * chooses between refreshing and stopping the refresh animation. Errors are ignored.
     */
    private void onloadCache() {
        Observable.create(new Observable.OnSubscribe<List<BbsMiniVideoListEntity>>() {
            @Override
            public void call(Subscriber<? super List<BbsMiniVideoListEntity>> subscriber) {
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().loadAll());
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<BbsMiniVideoListEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<BbsMiniVideoListEntity> list) {
                        boolean needRefresh = true;
                        boolean runEmpty = list == null || list.isEmpty();
                        if (!runEmpty) {
                            // Setting page 1 first makes onDataRead replace the list instead of
                            // appending to it.
                            mPageNo = 1;
                            onDataRead(list);
                        }
                        // Freshness is judged only by the first row's creation time. Example: a
                        // row stored 120000 ms ago is under 300000 ms, so no refresh starts and
                        // the animation is stopped.
                        if (!runEmpty && System.currentTimeMillis() - list.get(0).getDbCreateTime() < 300000L) {
                            needRefresh = false;
                        }
                        return Observable.just(needRefresh);
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean needRefresh) {
                if (needRefresh) {
                    // An empty cache or rows at least five minutes old start the delayed
                    // pull-to-refresh.
                    refreshList();
                } else {
                    stopRefreshList();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * Empty or null input installs the empty view the first time only; later empty results return
     * without notifying the adapter. Non-empty input replaces the list on page 1 and appends on
     * later pages.
     */
    private void onDataRead(List<BbsMiniVideoListEntity> mVideoList) {
        if (mVideoList == null || mVideoList.isEmpty()) {
            if (bbsRecycleView.getEmptyView() == null) {
                View view = EmptyViewUtils.addEmptyView(getContext(), bbsEmptyLayout);
                bbsRecycleView.setEmptyView(view);
            } else {
                return;
            }
        } else {
            // Page 1 replaces the list; later pages append to it. A cache read resets the page
            // number to 1 first.
            if (mPageNo == 1) mList.clear();
            mList.addAll(mVideoList);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Responses that arrive after the activity is gone or finishing are dropped. On success the
     * page number and timestamp are committed and the data shown. On failure the adapter shows its
     * load-error footer and the server message is toasted.
     */
    private void requesNetwork(final int pageno) {
        BbsInfoMiniVideo data = new BbsInfoMiniVideo(pageno);
        FenrivoRequestClient.execute(data, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Cleared before the status check, so after a failed page the next scroll near
                    // the end can request it again.
                    isLoadMore = false;
                    if (response.mStatus == 0) {
                        BbsInfoMiniVideo.BbsInfoMiniVideoReponse data = (BbsInfoMiniVideo.BbsInfoMiniVideoReponse) response;
                        mPageNo = pageno;
                        lastUpdateTtl = System.currentTimeMillis();
                        onDataRead(data.mList);
                        // Only page 1 is stored, so the cache never holds later pages.
                        if (pageno == 1) replaceDB(data.mList);
                    } else {
                        mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                        Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                    }
                    stopRefreshList();
                }
            }
        });
    }

    /**
     * An empty or null list leaves the stored rows untouched. Otherwise all rows are deleted and
     * the new list is inserted in a transaction, off the main thread.
     */
    private void replaceDB(final List<BbsMiniVideoListEntity> list) {
        if (list == null || list.isEmpty()) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().insertInTx(list);
            }
        }).start();
    }


    /**
     * Waits 300 ms before starting the spring view's refresh; the null check covers calls made
     * before onCreateView has run.
     */
    private void refreshList() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != bbsSpringView) {
                    bbsSpringView.callFresh();
                }
            }
        }, 300);
    }

    /**
     * Ends both the refresh and load animations of the spring view.
     */
    private void stopRefreshList() {
        if (null != bbsSpringView) {
            bbsSpringView.onFinishFreshAndLoad();
        }
    }

    public static Bundle buildBundle() {
        return new Bundle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the "RefreshList" subscription ends here; the IsFresh subscription lasts until
        // onDestroy.
        FenrivoBus.getDefault().unregister(mSubscriptionRefresh);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the player returns RESULT_OK, the grid scrolls to the "position" extra. If the key
        // is missing, Bundle.getInt gives 0, so it scrolls to the top.
        if (requestCode == ACTIVITY_FORESULT_CODE) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                Bundle bun = data.getExtras();
                // 跳转到该位置
                int position = bun.getInt("position");
                if (bbsRecycleView != null) {
                    bbsRecycleView.scrollToPosition(position);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FenrivoBus.getDefault().unregister(mSubscription);
    }

    public static BbsForumVideoListFragment newInstance() {
        return new BbsForumVideoListFragment();
    }

    /**
     * Set by the parent; while null, the idle handler keeps pull-to-refresh enabled.
     */
    protected IGetAppbarStatus statusListener = null;

    @Override
    public void setGetAppBarStatusListener(IGetAppbarStatus statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public void setSpringEnabled(boolean enabled) {
        // Calls made before the view exists are ignored.
        if (bbsSpringView != null) {
            bbsSpringView.setEnable(enabled);
        }
    }

    /**
     * This and the following lifecycle overrides forward events to the Sensors analytics
     * FragmentTrackHelper for page tracking.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, rootView, savedInstanceState);
    }
}
