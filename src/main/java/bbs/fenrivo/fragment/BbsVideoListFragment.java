/*
 * Shows a two-column staggered grid of mini videos, filled first from a local database cache and
 * then from paged network requests. onCreateView builds the grid, sends a page-1 request, reads
 * the cache and subscribes to the IsFresh bus tag. A cache that is empty or older than five
 * minutes triggers a pull-to-refresh. Responses pass from requesNetwork into onDataRead, which
 * fills mList, the list the adapter shows, and page-1 results replace the cache. Scrolling posts
 * show/hide signals on "publish_video_bus_tag" and fetches the next page near the end.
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
import bbs.fenrivo.api.BbsInfoMiniVideo;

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

public class BbsVideoListFragment extends Fragment {
    /**
     * Bus tag that other code posts a Boolean to; true makes this list run refreshList.
     */
    public static String IsFresh="IsFreshVideoList";
    private SpringView bbsSpringView;
    private FenrivoRecycleView bbsRecycleView;
    private LinearLayout  bbsEmptyLayout;
    private BbsMiniVideoListAdapter mAdapter;
    private List<BbsMiniVideoListEntity> mList;
    /**
     * Last page that loaded successfully. It only advances inside the response callback, so a
     * failed next-page request leaves it unchanged and the next attempt asks for the same page
     * again.
     */
    private int mPageNo=1;
    /**
     * Blocks duplicate next-page requests while one is in flight; set once the request is sent and
     * cleared when a response is handled.
     */
    private boolean isLoadMore=false;
    private StaggeredGridLayoutManager mManager;

    /**
     * 以下是视频播放返回后 标记列表滚动
     */
    public static final int ACTIVITY_FORESULT_CODE = 1;


    /**
     * 以下是滚动的过程中出现  隐藏与再次显示逻辑
     */
    private int scrolledDistance = 0;
    /**
     * Pixels of scroll (RecyclerView dy) in one direction needed before the publish controls are
     * hidden or shown again.
     */
    private final int HIDE_THRESHOLD = 20;
    private boolean controlsVisible = true;
    //监听取消
    private Subscription mSubscription;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(bbs.fenrivo.R.layout.fragment_video_list_layout,null);
        bbsSpringView= (SpringView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_spring_view);
        bbsRecycleView= (FenrivoRecycleView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_recycle_view);
        bbsEmptyLayout=(LinearLayout)view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_empty_layout);
        initView();
        onloadCache();
        initBus();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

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
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_FORESULT_CODE && data != null && resultCode == Activity.RESULT_OK) {
            // The play activity returns the index of its current video, so the grid jumps to where
            // the user left off.
            final int position = data.getExtras().getInt("position");//获取传递回来的当前视频位置
            if(bbsRecycleView!=null)bbsRecycleView.scrollToPosition(position);
        }
    }

    //接收外部发来的刷新通知
    private void initBus(){
        // onCreateView can run more than once for the same fragment, so an earlier subscription is
        // dropped before registering again; onDestroy removes the last one.
        if(mSubscription!=null)FenrivoBus.getDefault().unregister(mSubscription);
        mSubscription= FenrivoBus.getDefault().register(IsFresh,Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if(aBoolean)
                refreshList();
            }
        });
    }


    private void initView() {
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the layout does not move items by itself to close gaps;
        // onScrolled re-assigns spans when the top of the list is reached instead.
        mManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        bbsRecycleView.setLayoutManager(mManager);
        int space = getResources().getDimensionPixelSize(bbs.fenrivo.R.dimen.dp_six);
        //间距，列数
        bbsRecycleView.addItemDecoration(new SpaceItemDecorationOfRecycleView(space,2));
        bbsRecycleView.setPadding(10,0,10,0);

        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));
        mList = new ArrayList<>();
        mAdapter = new BbsMiniVideoListAdapter(getContext(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        initListener();
        // This page-1 request starts before the cache is read. Either result replaces mList while
        // mPageNo is 1, so whichever arrives later is what the grid shows.
        requesNetwork(1);
    }


    private void initListener() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1, which also rewrites the cache
                // through replaceDB.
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
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, the controls are shown again one second later
                    // whichever way the list moved; scrolledDistance is not reset here.
                    Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    FenrivoBus.getDefault().post("publish_video_bus_tag",true);
                                    controlsVisible = true;
                                }
                            });

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(recyclerView==null||bbsRecycleView==null)return;
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView
                        .getLayoutManager();
                int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
                //此时已经滑动到最顶部啦 需要将由于滑动造成的缺口重新刷新下
                if(firstVisibleItemPositions!=null&&(firstVisibleItemPositions[0] == 0)&&mAdapter!=null){
                    mManager.invalidateSpanAssignments();
                    mAdapter.notifyDataSetChanged();
                }

                // The threshold is tested before this callback's dy is added, so a crossing takes
                // effect on the following callback. Example: while visible, scrolls of 8, 8 and 8
                // px leave 24 after the third call, and the fourth call posts false and resets the
                // sum to 0.
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    //向下滑动
                    FenrivoBus.getDefault().post("publish_video_bus_tag",false);
                    controlsVisible = false;
                    scrolledDistance = 0;
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    //向上滑动
                    FenrivoBus.getDefault().post("publish_video_bus_tag",true);
                    controlsVisible = true;
                    scrolledDistance = 0;
                }
                // Only movement against the current state adds up: downward while shown, upward
                // while hidden. Movement the other way leaves the sum as it is rather than
                // reducing it.
                if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                    scrolledDistance += dy;
                }

                if(mAdapter.getMoreType()== FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD){
                    // One slot per span (two here); the highest last-visible index across the
                    // columns shows how far down the grid has been scrolled.
                    int[] nextPos = new int[mManager.getSpanCount()];
                    mManager.findLastVisibleItemPositions(nextPos);
                    int nextPosition = findMax(nextPos);
                    // Fetches ahead once one of the last three items is visible while scrolling
                    // down. Example: with 20 items, a last visible index of 17 exceeds 16 and
                    // requests page mPageNo+1.
                    if (nextPosition > mList.size() -4 && dy > 0) {
                        if (!isLoadMore){
                            requesNetwork(mPageNo+1);
                            isLoadMore=true;
                        }
                    }
                }
            }
        });

        mAdapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                // Same guarded next-page request as the scroll path, for when the adapter itself
                // asks for more.
                if (!isLoadMore){
                    requesNetwork(mPageNo+1);
                    isLoadMore=true;
                }
            }
        });

        mAdapter.setOnVideoItemClick(new BbsMiniVideoListAdapter.OnVideoItemClick() {
            @Override
            public void onItemClick(View view, int postion, List<BbsMiniVideoListEntity> datas) {
                SensorsEvent.forumClick(getActivity(),new ForumClickEventEntity().setPageName("视频列表页").setButtonName("点击播放视频"));
                // The adapter's whole list and the tapped index are passed to the player, and the
                // request code brings the result back to onActivityResult.
                startActivityForResult(BbsVideoPlayActivity.buildIntent(getActivity(), postion, (ArrayList<BbsMiniVideoListEntity>) datas),ACTIVITY_FORESULT_CODE);
            }
        });
    }

    /**
     * Returns the largest entry. The array needs at least one element, which holds because it is
     * sized by the span count of 2.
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


    private   void onloadCache(){
        //加载缓存数据
         Observable.create(new Observable.OnSubscribe<List<BbsMiniVideoListEntity>>() {
             @Override
             public void call(Subscriber<? super List<BbsMiniVideoListEntity>> subscriber) {
                 // Reads every cached row on a new thread; the result is delivered on the main
                 // thread because onDataRead changes the adapter.
                 subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().loadAll());
             }
         }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<BbsMiniVideoListEntity>, Observable<Boolean>>() {
             @Override
             public Observable<Boolean> call(List<BbsMiniVideoListEntity> contents) {
                 boolean isEmpty=(contents==null||contents.isEmpty());
                 //加载缓存数据
                 if(!isEmpty)onDataRead(contents);
                 // Stale means empty, or the first row was created at least 300000 ms (5 min) ago.
                 // The isEmpty test short-circuits before get(0), so an empty cache never indexes
                 // a row.
                 return Observable.just(isEmpty||(System.currentTimeMillis() - contents.get(0).getDbCreateTime() >= 5 * 60 * 1000L));
             }
         }).subscribe(new Action1<Boolean>() {
             @Override
             public void call(Boolean aBoolean) {
                 // A stale cache starts a delayed pull-to-refresh; a fresh one only closes the
                 // refresh header.
                 if(aBoolean)
                     refreshList();
                 else
                     stopRefreshList();
             }
         }, new Action1<Throwable>() {
             @Override
             public void call(Throwable throwable) {
                 String error="error:"+throwable.getMessage();
                 Log.e("QuaveLia", "Mini video cache data " +error);
             }
         });

    }

    private void onDataRead(List<BbsMiniVideoListEntity> data){
        if (data!=null&&!data.isEmpty()){
            // Page 1 replaces the list and later pages append. In the network path mPageNo is set
            // before this call, so a page-1 response clears older items; cache rows, read while
            // mPageNo is still its starting value of 1, also replace the list.
            if (mPageNo == 1)mList.clear();
            mList.addAll(data);
        }else {//暂无数据
            // An empty result adds the placeholder view only once; the list keeps its items and is
            // redrawn.
            if (bbsRecycleView.getEmptyView()==null){
               View emptyViewInfo= EmptyViewUtils.addEmptyView(getContext(),bbsEmptyLayout);
               bbsRecycleView.setEmptyView(emptyViewInfo);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void requesNetwork(final int pageno){
        BbsInfoMiniVideo bbsInfoMiniVideo=new BbsInfoMiniVideo(pageno);
        FenrivoRequestClient.execute(bbsInfoMiniVideo, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Responses that arrive after the host activity has gone or is finishing are
                // dropped before any view is touched.
                if(getActivity()==null||getActivity().isFinishing())return;
                isLoadMore=false;
                // Status 0 is taken as success; any other status marks the adapter's load-more
                // state as failed and shows the server message.
                if (response.mStatus == 0) {
                    BbsInfoMiniVideo.BbsInfoMiniVideoReponse reponse = (BbsInfoMiniVideo.BbsInfoMiniVideoReponse) response;
                    mPageNo=pageno;
                    onDataRead(reponse.mList);
                    // Only first-page results are written to the cache.
                    if (pageno==1)replaceDB(reponse.mList);
                } else {
                    mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Runs after both success and failure, so the pull-to-refresh header is closed
                // after each handled response.
                stopRefreshList();
            }
        });
    }

    //将本地缓存 更新
    private void replaceDB(final List<BbsMiniVideoListEntity> content){
       if (content!=null&&(!content.isEmpty())){
           new Thread(new Runnable() {
               @Override
               public void run() {
                   // Delete then insert, off the main thread, so the cache holds only the newest
                   // first page; a null or empty response leaves the old cache as it was.
                   BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().deleteAll();
                   BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().insertInTx(content);
               }
           }).start();
       }
    }

    //自动刷新
    private void refreshList(){
        // The Handler is bound to the calling thread's looper; the cache subscriber calls this on
        // the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (bbsSpringView != null)
                    bbsSpringView.callFresh();
            }
        }, 300);

    }

    private  void stopRefreshList(){
        if (bbsSpringView!=null)
            bbsSpringView.onFinishFreshAndLoad();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        FenrivoBus.getDefault().unregister(mSubscription);
    }

    /**TrackFragmentAppViewScreen*/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**TrackFragmentAppViewScreen*/
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    /**TrackFragmentAppViewScreen*/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Arguments are empty; the fragment reads none.
     */
    public static Bundle buildBundle(){
        return new Bundle();
    }


}
