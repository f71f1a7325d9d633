/*
 * Shows a two-column staggered grid of recommended short videos, with pull-to-refresh and paging
 * as the user scrolls. When the view is created it builds the grid and adapter and requests page
 * 1. It then reads the cached list from the local database and subscribes to a bus tag that asks
 * for a refresh. Each network page goes through requesNetwork into onDataRead, which changes the
 * shared mList that the adapter shows; a successful page 1 also replaces the database cache.
 * Scrolling posts show/hide signals on another bus tag and loads the next page near the end, and
 * tapping an item opens the player, whose result scrolls the grid back.
 */
package bbs.fenrivo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bbs.cehome.activity.BbsVideoPlayActivity;
import bbs.cehome.adapter.BbsMiniVideoListAdapter;
import bbs.fenrivo.api.BbsInfoRecommendVideo;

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
import com.umeng.analytics.MobclickAgent;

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

public class BbsRecommendVideoListFragment extends Fragment  {

  /**
   * Request code for the player activity; onActivityResult only acts on results that carry this
   * code.
   */
  public static final int ACTIVITY_FORESULT_CODE = 1;
  /**
   * Last page that loaded successfully. The next page is always mPageNo + 1, and this value
   * changes only on success, so a page that failed is asked for again next time.
   */
  private int              mPageNo      = 1;
  /**
   * Blocks duplicate next-page requests. It is set when a request starts and cleared in the
   * response callback.
   */
  private boolean          isLoadMore   = false;
  private FenrivoRecycleView bbsRecycleView;
  private SpringView bbsSpringView;
  private LinearLayout     bbsEmptyLayout;
  private Subscription    mSubscription;
  private BbsMiniVideoListAdapter mAdapter;
  /**
   * Rows handed to the adapter at construction; onDataRead changes this list in place and then
   * calls notifyDataSetChanged.
   */
  private List<BbsMiniVideoListEntity> mList;
  /**
   * Bus tag; a post of true on it starts refreshList, and false is ignored.
   */
  public static String            IsFresh = "IsFreshVideoList";
  private StaggeredGridLayoutManager mManager;
  /**
   * Scroll distance gathered in the direction that would toggle the controls; it goes back to 0 on
   * each toggle.
   */
  private int scrolledDistance = 0;
  private final int HIDE_THRESHOLD = 20;
  /**
   * Whether the last value posted on publish_video_bus_tag meant show (true) or hide (false).
   */
  private boolean controlsVisible = true;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(bbs.fenrivo.R.layout.fragment_video_list_layout, null);
    bbsSpringView = (SpringView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_spring_view);
    bbsRecycleView = (FenrivoRecycleView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_recycle_view);
    bbsEmptyLayout = (LinearLayout) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_empty_layout);
    // initView must run before onloadCache, because onDataRead uses the mList and mAdapter that
    // initView creates.
    initView();
    onloadCache();
    initBus();
    return view;
  }


  private void  initBus(){
    // Drops any earlier subscription first, so a recreated view does not leave two listeners on
    // the same tag.
    if (mSubscription != null) {
      FenrivoBus.getDefault().unregister(mSubscription);
    }
    mSubscription = FenrivoBus.getDefault().register(IsFresh, Boolean.class)
        .subscribe(new Action1<Boolean>() {
          @Override public void call(Boolean aBoolean) {
            if (aBoolean) {
                refreshList();
            }
          }
        });
  }


  private void initView() {
    mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    mManager.setOrientation(RecyclerView.VERTICAL);
    // 关闭 GapStrategy
    mManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    bbsRecycleView.setLayoutManager(mManager);
    int spacingInPixels = getResources().getDimensionPixelSize(bbs.fenrivo.R.dimen.dp_six);
    // Spacing comes from a dimension resource and is applied across the 2 spans.
    bbsRecycleView.addItemDecoration(new SpaceItemDecorationOfRecycleView(spacingInPixels,2));
    bbsRecycleView.setPadding(10,0,10,0);
    bbsSpringView.setType(SpringView.Type.FOLLOW);
    bbsSpringView.setGive(SpringView.Give.TOP);
    bbsSpringView.setHeader(new AliHeader(getActivity(), true));

    mList = new ArrayList<>();
    mAdapter = new BbsMiniVideoListAdapter(getContext(),mList);
    bbsRecycleView.setAdapter(mAdapter);
    // Listeners must be in place before the first request, so that the adapter's more-listener
    // exists when results arrive.
    initListener();
    requesNetwork(1);
  }


  private void initListener() {
    bbsSpringView.setListener(new SpringView.OnFreshListener() {
      @Override // 下拉刷新
      public void onRefresh() {
        // Pull-down always asks for page 1, and a successful page 1 clears the list in onDataRead
        // before the new rows are added.
        requesNetwork(1);
      }

      // Left empty because paging is driven by the scroll listener and the adapter's more-listener
      // below.
      @Override public void onLoadmore() {
      }
    });

    bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 抛事件过去
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // One second after scrolling stops, posts show and marks the controls visible, whatever
          // their state was.
          Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
              .subscribe(new Action1<Long>() {
                @Override public void call(Long aLong) {
                  FenrivoBus.getDefault().post("publish_video_bus_tag", true);
                  controlsVisible = true;
                }
              });

        }
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (recyclerView == null || bbsRecycleView == null) {
          return;
        }

        // 首屏时重刷一下
        StaggeredGridLayoutManager layoutManager =
            (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        int[] first = layoutManager.findFirstVisibleItemPositions(null);
        // Once the first column shows position 0, spans are reassigned and the whole grid is
        // redrawn, which closes gaps left at the top.
        if (first != null && first[0] == 0 && mAdapter != null) {
          mManager.invalidateSpanAssignments();
          mAdapter.notifyDataSetChanged();
        }

        // The check runs before the current dy is added. Example: controls visible and dy of 8, 8,
        // 8 gives 24, so the fourth downward event (24 > 20) posts hide and resets the count to 0.
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
          FenrivoBus.getDefault().post("publish_video_bus_tag", false);
          controlsVisible = false;
          scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
          FenrivoBus.getDefault().post("publish_video_bus_tag", true);
          controlsVisible = true;
          scrolledDistance = 0;
        }

        // Only movement toward a toggle is counted; scrolling up while the controls are visible
        // adds nothing and does not reduce the count.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
          scrolledDistance += dy;
        }

        // Auto-loading runs only in AUTO_LOAD mode; after a failed request the adapter is set to
        // LOAD_ERROR, and this check then stops firing.
        if (mAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
          // 调到底部加载更多
          int[] lastPositions = new int[mManager.getSpanCount()];
          mManager.findLastVisibleItemPositions(lastPositions);
          // Takes the largest last-visible position across both columns, since either column can
          // be the one nearer the end.
          int lastPos = findMax(lastPositions);
          // 接近最后几条时加载更多
          if (lastPos > mList.size() - 4 && dy > 0) {
            if (!isLoadMore) {
              requesNetwork(mPageNo + 1);
              isLoadMore = true;
            }
          }
        }
      }
    });

    // The adapter's own load trigger shares the isLoadMore guard with the scroll path.
    mAdapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
      @Override public void load() {
        if (!isLoadMore) {
          requesNetwork(mPageNo + 1);
          isLoadMore = true;
        }
      }
    });

    mAdapter.setOnVideoItemClick(new BbsMiniVideoListAdapter.OnVideoItemClick() {
      @Override public void onItemClick(View view, int position, List<BbsMiniVideoListEntity> list) {
        // 神策
        SensorsEvent
            .forumClick(getActivity(), new ForumClickEventEntity().setPageName("视频列表页")
                .setButtonName("点击播放视频"));
        // Passes the tapped position and the current list to the player; the player's result gives
        // back a position to scroll to.
        startActivityForResult(BbsVideoPlayActivity.buildIntent(getActivity(), position,
            (ArrayList) list), ACTIVITY_FORESULT_CODE);
      }
    });
  }

  // 获取数组中最大值

  private int findMax(int[] arrays) {
    // Expects at least one element; here the array length is the span count, 2.
    int max = arrays[0];
    for (int array : arrays) {
      if (array > max) {
        max = array;
      }
    }
    return max;
  }

  private void onloadCache() {
    // cache data if exist, when data expired,refresh data from net
    Observable<List<BbsMiniVideoListEntity>> observable = Observable.create(new Observable.OnSubscribe<List<BbsMiniVideoListEntity>>() {
      @Override public void call(Subscriber<? super List<BbsMiniVideoListEntity>> subscriber) {
        // The DAO loads every cached row on a new thread; only onNext is emitted.
        subscriber.onNext(
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao()
                .loadAll());
      }
    });

    observable.subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(new Func1<List<BbsMiniVideoListEntity>, Observable<Boolean>>() {
          @Override
          public Observable<Boolean> call(List<BbsMiniVideoListEntity> bbsMiniVideoEntities) {

            boolean isCacheEmpty = bbsMiniVideoEntities==null || bbsMiniVideoEntities.isEmpty();
            if(!isCacheEmpty){
              // Cached rows are shown at once even when stale, so the grid is not blank while the
              // refresh runs.
              onDataRead(bbsMiniVideoEntities);
            }

            //5分钟前得数据，缓存过期刷新
            boolean cachedMustExpired = isCacheEmpty ? true : System.currentTimeMillis() - bbsMiniVideoEntities.get(0).getDbCreateTime()>=5*60*1000;

            boolean needFresh = (isCacheEmpty||cachedMustExpired)?true:false;

            return Observable.just(needFresh);
          }
        })
        .subscribe(new Action1<Boolean>() {
          @Override
          public void call(Boolean needRreshList) {
            // A stale or empty cache starts the refresh; otherwise the refresh indicator is
            // closed.
            if(needRreshList){
              refreshList();
            }else{
              stopRefreshList();
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Cache errors are only logged, and the list stays as it is.
            Log.e("QuaveLia", "Mini video cache data error:"+throwable.getMessage());
          }
        });

  }


  private void onDataRead(List<BbsMiniVideoListEntity> bbsMiniVideoEntities) {
    if(bbsMiniVideoEntities==null||bbsMiniVideoEntities.isEmpty()){
      // On an empty result the empty view is attached once and reused for later empty results.
      if(bbsRecycleView.getEmptyView() != null){
        return;
      }
      View emptyView = EmptyViewUtils.addEmptyView(getContext(), bbsEmptyLayout);
      bbsRecycleView.setEmptyView(emptyView);
    } else {
       // requesNetwork sets mPageNo before calling here, so page 1 replaces the rows and later
       // pages append.
       if(mPageNo==1){
         mList.clear();
       }
       mList.addAll(bbsMiniVideoEntities);
    }

    mAdapter.notifyDataSetChanged();

  }

  private void requesNetwork(final int pageno) {
    final BbsInfoRecommendVideo video = new BbsInfoRecommendVideo(pageno);
    FenrivoRequestClient.execute(video, new APIFinishCallback() {

      @Override public void OnRemoteApiFinish(FenrivoBasicResponse response) {
        // The response is dropped when the host activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        isLoadMore = false;
        // A status of 0 means success; any other status is treated as an error and its message is
        // shown.
        if (response.mStatus == 0) {
          BbsInfoRecommendVideo.BbsInfoMiniVideoReponse infoResponse =
              (BbsInfoRecommendVideo.BbsInfoMiniVideoReponse) response;
          mPageNo = pageno;
          onDataRead(infoResponse.mList);
          if (pageno == 1) {
            // Only page 1 is cached, so the cache matches the top of the feed that onloadCache
            // shows first.
            replaceDB(infoResponse.mList );
          }
        } else {
          mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
          Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
        }
        // The refresh/load indicator is closed on both success and failure.
        stopRefreshList();
      }
    });
  }

  private void replaceDB(final List<BbsMiniVideoListEntity> list) {
    // An empty result leaves the existing cache in place.
    if(list==null||list.isEmpty()){
      return;
    }

    // Deletes all rows, then inserts the new ones in one transaction on a background thread that
    // no caller waits for.
    new Thread(new Runnable() {
      @Override public void run() {
        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao()
            .deleteAll();
        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao()
            .insertInTx(list);
      }
    }).start();
  }

  // 刷新列表
  private void refreshList() {
    // Asks the spring view to refresh after a 300 ms delay, and only if the view still exists.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (bbsSpringView != null) {
          bbsSpringView.callFresh();
        }
      }
    }, 300);
  }

  private void stopRefreshList() {
    if (bbsSpringView != null) {
      bbsSpringView.onFinishFreshAndLoad();
    }
  }

  public static Bundle buildBundle() {
    // Returns an empty Bundle; the fragment reads no arguments.
    return new Bundle();
  }


  @Override public void onResume() {
    super.onResume();
    // Starts the page timing under the class's simple name; onPause ends it under the same name.
    MobclickAgent.onPageStart(getClass().getSimpleName());
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(getClass().getSimpleName());
    FragmentTrackHelper.trackFragmentPause(this);
  }


  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Acts only when the request code matches, data is non-null and the result is RESULT_OK.
    if (requestCode == ACTIVITY_FORESULT_CODE &&data!=null&& resultCode == Activity.RESULT_OK) {
      // Bundle.getInt returns 0 when the key is missing, so the grid then scrolls to the top.
      int position = data.getExtras().getInt("position");
      if(bbsRecycleView != null){
        bbsRecycleView.scrollToPosition(position);
      }

    }

  }

  @Override public void onDestroy() {
    super.onDestroy();
    // 反注册事件
    FenrivoBus.getDefault().unregister(mSubscription);
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }


  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }
}
