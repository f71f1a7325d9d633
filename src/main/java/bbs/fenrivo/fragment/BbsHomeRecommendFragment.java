/*
 * Shows a pull-to-refresh list of recommended forum threads, paged from the network and cached in
 * a local greenDAO table. onCreateView finds the views and builds the list and adapter, then loads
 * the cache, then subscribes to bus events. The cache read decides whether a network refresh is
 * needed, and page 1 results replace both the list and the cache. Bus messages, row clicks and the
 * detail screen's result all edit counters in the shared mList rows in place and then notify the
 * adapter. mPageNo and isLoadMore link the scroll listener to requestNetwork.
 */
package bbs.fenrivo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import bbs.cehome.adapter.BbsHomeRecommendTopListAdapter;
import bbs.fenrivo.api.BbsApiGetRecommendTopList;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.adapter.BbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.api.InfoApiActionPraise;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.RNPraiseEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeRecommendTopListEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.PraiseDialogUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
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

public class BbsHomeRecommendFragment extends Fragment{
    /**
     * Request code for the thread detail screen; onActivityResult only handles results that carry
     * this code.
     */
    private final int RECOMMEND_ACTIVITY_FOR_RESULT_CODE = 99;
    private FenrivoRecycleView bbsRecycleView;
    private SpringView bbsSpringView;
    private LinearLayout bbsEmptyLayout;
    private BbsHomeRecommendTopListAdapter mAdapter;
    private List<BbsHomeRecommendTopListEntity> mList;
    /**
     * The refresh subscription lives only while the page is visible to the user; the other three
     * last from onCreateView to onDestroyView.
     */
    private Subscription mSubscriptionRefresh,mSubscriptionRNPraise,mSubscriptionRNReply,mSubscriptionRNShare;
    /**
     * mPageNo is the last page that loaded successfully, and the next page requested is mPageNo +
     * 1; mItemId is the adapter position of the last row opened.
     */
    private int mPageNo = 1, mItemId;
    /**
     * Set when the scroll listener starts a next-page request and cleared in every response, so
     * one scroll burst sends only one request.
     */
    private boolean isLoadMore = false;
    private final int HIDE_THRESHOLD = 20;
    /**
     * Running scroll total in the direction that would flip controlsVisible; it is compared with
     * HIDE_THRESHOLD and reset on each flip.
     */
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;
    /**
     * Row last opened in the detail screen; onActivityResult deletes it from the cache when the
     * screen returns RESULT_OK with no data.
     */
    private BbsHomeRecommendTopListEntity entity;

    public static BbsHomeRecommendFragment newInstance(){
        return new BbsHomeRecommendFragment();
    }

    /**
     * Subscribes to "RefreshList" while the page is visible and drops that subscription when it is
     * hidden, so only the visible page reacts.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            SensorsEvent.bbsHomeGroupScreen(getActivity(),"推荐");//SensorsAnalytics
            // A "RefreshList" message scrolls back to the top and starts a refresh; the null check
            // skips it if the view has not been created yet.
            mSubscriptionRefresh = FenrivoBus.getDefault().register("RefreshList",String.class).subscribe(new Action1<String>() {
                @Override
                public void call(String str) {
                    if(bbsRecycleView != null) {
                        bbsRecycleView.scrollToPosition(0);
                        refreshRecycleView();
                    }
                }
            });
        }else{
            FenrivoBus.getDefault().unregister(mSubscriptionRefresh);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initView creates mList and mAdapter, which onDataLoad and initBus both
        // use.
        View view = inflater.inflate(bbs.fenrivo.R.layout.bbs_include_recycleview_normal, null);

        bbsSpringView = (SpringView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_spring_view);
        bbsRecycleView = (FenrivoRecycleView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_recycle_view);
        bbsEmptyLayout = (LinearLayout) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_empty_layout);
        initView();
        onDataLoad();
        initBus();
        return view;
    }

    private void initBus() {
        mSubscriptionRNPraise = FenrivoBus.getDefault().register("RNPraise", RNPraiseEntity.class).subscribe(new Action1<RNPraiseEntity>() {
            @Override
            public void call(RNPraiseEntity rnPraiseEntity) {
                // An empty tid ends the handler before notifyDataSetChanged.
                if(TextUtils.isEmpty(rnPraiseEntity.getTid())) return;
                for(BbsHomeRecommendTopListEntity entity:mList) {
                    // A null row or a blank tid is skipped; later rows are still checked.
                    if(entity == null || StringUtil.isNull(entity.getMTid())){
                        continue;
                    }
                    if (entity.getMTid().equals(rnPraiseEntity.getTid())) {
                        // The new count is compared with the stored one: incoming 11 against
                        // stored "10" gives praise "11" and "Y"; incoming 10 or less gives "N". A
                        // non-numeric stored value makes parseInt throw.
                        if(rnPraiseEntity.getNum() > Integer.parseInt(entity.getMPraise())) {
                            entity.setMPraise(rnPraiseEntity.getNum() + "");
                            entity.setIsPraise("Y");
                        }else{
                            entity.setMPraise(rnPraiseEntity.getNum() + "");
                            entity.setIsPraise("N");
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mSubscriptionRNReply =  FenrivoBus.getDefault().register("RNReply",String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!StringUtil.isNull(s)) {
                    for(BbsHomeRecommendTopListEntity entity:mList) {
                        // Adds one to the reply count of each row whose tid matches, for example
                        // "5" becomes "6".
                        if (entity.getMTid().equals(s)) {
                            entity.setMReplies(Integer.parseInt(entity.getMReplies())+1+"");
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mSubscriptionRNShare =  FenrivoBus.getDefault().register("RNShare",String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!StringUtil.isNull(s)) {
                    for(BbsHomeRecommendTopListEntity entity:mList) {
                        if (entity.getMTid().equals(s)) {
                            // Adds one to the share count of the matching row in the same way as
                            // replies.
                            entity.setMShares(Integer.parseInt(entity.getMShares())+1+"");
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        // Only the top header is pulled; paging comes from the scroll listener and the adapter's
        // more listener, not from the spring view's footer.
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new BbsHomeRecommendTopListAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads page 1. After the response, onDataRead clears the list and
                // replaceCache rewrites the table.
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {
            }
        });

        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (bbsRecycleView == null || recyclerView == null) {
                    return;
                }
                // Example: with controls visible and scrolling down by 8 per event, the total goes
                // 8, 16, 24, and on the next event 24 > 20, so "AnimationController" false is
                // posted and the total resets. Scrolling up then builds a negative total until it
                // is below -20.
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    FenrivoBus.getDefault().post("AnimationController", false);
                    controlsVisible = false;
                    scrolledDistance = 0;
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    FenrivoBus.getDefault().post("AnimationController", true);
                    controlsVisible = true;
                    scrolledDistance = 0;
                }
                // && binds tighter than ||, so only movement toward the opposite state adds to the
                // total; movement the other way is ignored.
                if (controlsVisible && dy > 0 || !controlsVisible && dy < 0) {
                    scrolledDistance += dy;
                }

                if (mAdapter.getMoreType() == BbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    // Prefetches before the end: with 20 rows, last visible index 17 > 16 requests
                    // the next page, and isLoadMore blocks repeats until the response arrives.
                    if (lastVisibleItem > (mList.size() - 4) && dy > 0 && !isLoadMore) {
                        requestNetwork(mPageNo + 1);
                        isLoadMore = true;
                    }
                }
            }

        });

        mAdapter.setMoreListener(new BbsBasicThreadAdapter.AutoMoreListener() {
            @Override
            public void load() {
                // Adapter-triggered paging, such as from its footer, requests the next page
                // without checking isLoadMore.
                requestNetwork(mPageNo + 1);
            }
        });

        mAdapter.setOnJumpThreadDetailListener(new BbsBasicThreadAdapter.OnJumpThreadDetailListener() {
            @Override
            public void jumpThreadDetail(Object object, int position) {
                // Saves the position and row so onActivityResult can remove or update it after the
                // detail screen closes.
                mItemId = position;
                entity = ((BbsHomeRecommendTopListEntity) object);
                updateThreadOfViews(object);
            }
        });

        mAdapter.setOnLikeClickListener(new BbsBasicThreadAdapter.OnLikeClickListener() {
            @Override
            public void onClick(Object object, String status) {
                BbsHomeRecommendTopListEntity hotTopiclistEntity = (BbsHomeRecommendTopListEntity) object;
                clickLick(hotTopiclistEntity, status);
            }
        });
    }

    private void onDataLoad() {
        // Reads every cached row on a new thread and handles the result on the main thread, where
        // the views are touched.
        Observable.create(new Observable.OnSubscribe<List<BbsHomeRecommendTopListEntity>>() {
            @Override
            public void call(Subscriber<? super List<BbsHomeRecommendTopListEntity>> subscriber) {
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeRecommendTopListEntityDao().loadAll());
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<BbsHomeRecommendTopListEntity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<BbsHomeRecommendTopListEntity> entityList) {
                boolean isEmpty = entityList == null || entityList.isEmpty();
                if (!isEmpty) {
                    // The first cached row's count is used as the server total to decide whether
                    // more pages remain.
                    onDataRead(entityList, entityList.get(0).getMCount());

                }
                // Emits true (refresh) when the cache is empty or its first row is more than
                // 600000 ms (10 minutes) old; for example, a row cached 11 minutes ago gives
                // 660000 > 600000, so it refreshes.
                return Observable.just(!(!isEmpty && ((System.currentTimeMillis() - entityList.get(0).getDbCreateTime()) <= (1000 * 10 * 60))));
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean refresh) {
                // A fresh cache only stops the header; a stale or empty cache starts a network
                // refresh.
                if (refresh) {
                    refreshRecycleView();
                } else {
                    stopRefreshRecycleView();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("QuaveLia", "the page of BbsHomeRecommendFragment load data error:" + throwable.getMessage());
            }
        });
    }

    /**
     * Merges a page into mList: page 1 replaces the contents, and later pages append. An empty
     * page attaches the empty view once, and the count check still runs.
     */
    private void onDataRead(List<BbsHomeRecommendTopListEntity> list, int count) {
        if (list == null || list.isEmpty()) {
            if (bbsRecycleView.getEmptyView() != null) {
                return;
            }
            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout));
        } else {
            if (mPageNo == 1) {
                mList.clear();
            }
            mList.addAll(list);
        }
        // Example: total 50 with 20 rows loaded keeps AUTO_LOAD; at 50 or more it switches to
        // LOAD_END and the scroll listener stops paging.
        if (mList.size() >= count) {
            mAdapter.setMoreType(BbsBasicThreadAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(BbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void refreshRecycleView() {
        // Waits briefly on the main thread, then calls the spring view's callFresh; the null check
        // covers a view destroyed during the wait.
        Observable.timer(300, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (bbsSpringView != null) {
                    bbsSpringView.callFresh();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("QuaveLia", BbsHomeRecommendFragment.class.getName() + " refresh recycleview error :" + throwable.getMessage());
            }
        });
    }

    private void stopRefreshRecycleView() {
        if (bbsSpringView != null) {
            // Ends the header animation. It runs after a cached load and after every network
            // response, successful or not.
            bbsSpringView.onFinishFreshAndLoad();
        }
    }

    private void requestNetwork(final int pageNo) {
        FenrivoRequestClient.execute(new BbsApiGetRecommendTopList(pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // A response that arrives after the activity has gone or is finishing is ignored,
                // so no views or toasts are touched.
                if (getActivity() == null || getActivity().isFinishing()) return;
                isLoadMore = false;
                if (response.mStatus == 0) {
                    BbsApiGetRecommendTopList.BbsApiGetRecommendTopListRespone respone = (BbsApiGetRecommendTopList.BbsApiGetRecommendTopListRespone) response;
                    // mPageNo is updated before onDataRead, which reads it to decide between
                    // replacing and appending; only page 1 is written to the cache.
                    mPageNo = pageNo;
                    onDataRead(respone.mList, respone.mCount);
                    if (mPageNo == 1) {
                        replaceCache(respone.mList);
                    }
                } else {
                    // On failure mPageNo stays the same, so the next attempt asks for the same
                    // page again.
                    mAdapter.setMoreType(BbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                stopRefreshRecycleView();
            }
        });
    }

    private void clickLick(final BbsHomeRecommendTopListEntity entity, String status) {
        // Sends the praise action with the given status and thread id. The row's counters are not
        // changed here; success only records the event and shows the dialog.
        FenrivoRequestClient.execute(new InfoApiActionPraise(status, entity.getMTid()), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()) return;

                if (response.mStatus == 0) {
                    SensorsEvent.likeEvent(getActivity(),entity.getDatelineStr(),entity.getMTitle(),entity.getMTid());//SensorsAnalytics
                    new PraiseDialogUtils(getActivity()).showDialog();
                } else {
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void replaceCache(final List<BbsHomeRecommendTopListEntity> list) {
        // An empty or null page leaves the old cache as it is.
        if (list == null || list.isEmpty()) return;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a background thread: it deletes every row and then inserts the new page
                // in one transaction, so the table holds only the latest page 1.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeRecommendTopListEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeRecommendTopListEntityDao().insertInTx(list);
            }
        });
        thread.start();
    }


    private void updateThreadOfViews(Object o) {
        BbsHomeRecommendTopListEntity entity = (BbsHomeRecommendTopListEntity) o;
        int views;
        // An empty view count counts as 0: "" becomes "1" and "41" becomes "42". The list is
        // redrawn before the detail screen opens.
        if (TextUtils.isEmpty(entity.getMViews())) {
            views = 0;
        } else {
            views = Integer.parseInt(entity.getMViews());
        }
        entity.setMViews(views+1+"");
        mAdapter.notifyDataSetChanged();
        Intent intent = ActivityRouteUtils.buildIntent(getActivity(), entity.getMTid(),entity.getMAppurl());
        // Started for a result so onActivityResult can sync the counters or remove the row when
        // the screen closes.
        startActivityForResult(intent,RECOMMEND_ACTIVITY_FOR_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With data, each row whose tid matches is updated; without data, RESULT_OK removes the
        // last opened row.
        if(requestCode == RECOMMEND_ACTIVITY_FOR_RESULT_CODE){
            if(data != null){
                String tid = data.getStringExtra("tid");
                String state = data.getStringExtra("state");
                String shareId = data.getStringExtra("shareId");
                boolean isReply = data.getBooleanExtra("isReply",false);
                if(TextUtils.isEmpty(tid)) return;
                for(BbsHomeRecommendTopListEntity temp:mList){
                    if(temp.getMTid().equals(tid)){
                        String praiseStr = temp.getMPraise();
                        String shareStr = temp.getMShares();
                        String replyStr = temp.getMReplies();
                        // A non-empty shareId means the thread was shared, so one is added to the
                        // share count.
                        if(!TextUtils.isEmpty(shareStr) && !TextUtils.isEmpty(shareId)){
                            temp.setMShares(Integer.parseInt(shareStr)+1+"");
                        }
                        if(isReply && !TextUtils.isEmpty(replyStr)){
                            temp.setMReplies(Integer.parseInt(replyStr)+1+"");
                        }
                        if(!TextUtils.isEmpty(state)) {
                            // State "0" marks praised and adds one; any other state marks not
                            // praised and subtracts one. A stored "0" stays "0" instead of going
                            // to -1.
                            if("0".equals(state)) {
                                temp.setIsPraise("Y");
                                temp.setMPraise("0".equals(praiseStr)?"1":Integer.parseInt(praiseStr) + 1 + "");
                            }else{
                                temp.setIsPraise("N");
                                temp.setMPraise("0".equals(praiseStr)?"0":Integer.parseInt(praiseStr) -1 + "");
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }else{
                if (resultCode== Activity.RESULT_OK){
                    // Deletes the saved row from the cache and removes it from the list at the
                    // position recorded when it was opened.
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeRecommendTopListEntityDao().delete(entity);
                    mList.remove(mItemId);
                    mAdapter.notifyItemRemoved(mItemId);
                }

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases all four bus subscriptions so their handlers stop touching this view's list and
        // adapter.
        FenrivoBus.getDefault().unregister(mSubscriptionRNPraise);
        FenrivoBus.getDefault().unregister(mSubscriptionRNReply);
        FenrivoBus.getDefault().unregister(mSubscriptionRNShare);
        FenrivoBus.getDefault().unregister(mSubscriptionRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page-time tracking by class name; onPause ends it with the same name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
