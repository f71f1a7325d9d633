/*
 * Shows a pull-to-refresh, scrollable list of forum threads and keeps each row in step with events
 * raised elsewhere in the app. Subclasses supply the adapter and the network request through
 * getAdapter and requestHttpData. Both the refresh gesture and the near-bottom scroll trigger go
 * through requestHttpData. Loaded results reach the shared mList through onDataRead or
 * onOriDataRead. Event-bus subscriptions edit rows in place, and a detail screen opened through
 * updateThreadOfViews can report its changes back through onActivityResult. onCreateView must run
 * before resumePage, which does nothing until bInited is set, and the refresh subscription is only
 * live between resumePage and onPause.
 */
package bbs.cehome.fragment;

import bbs.fenrivo.fragment.IFragmentStateListener;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsNewThreadAdapter;
import bbs.cehome.controller.IGetAppbarStatus;
import bbs.fenrivo.controller.ThreadItemDBCacheUtil;
import bbs.cehome.widget.collapse.CollapseAppBarStateChangeListener;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.entity.RNPraiseEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 基本帖子类集合
 */
public abstract class NewBbsBaseThreadListFragment extends Fragment implements IFragmentStateListener {

    /**
     * 界面是否初始化完成
     * */
    protected boolean bInited = false;

    /**
     * 发布按钮是否显示
     * */
    private boolean bPublisShown = true;

    /**
     * 接收刷新通知
     * */
    protected Subscription mSubscriptionRefresh;

    /**
     * Bus subscriptions made in initBus that patch praise, reply and share counts of matching
     * rows; all are released in onDestroyView.
     */
    protected Subscription mSubscriptionRNPraise;

    protected Subscription mSubscriptionRNReply;

    protected Subscription mSubscriptionRNShare;

    /**
     * Subscription for help-list resolved-status changes, released in onDestroyView.
     */
    protected Subscription mSubscriptionAssistStatus;

    /** 论坛帮助列表 - 帖子删除事件 */
    protected Subscription mSubscriptionAssistItemDeleted;

    /*片头TAB*/
    protected RadioGroup rgSort;

    /*方程车型*/
    protected TextView tv_brandmodel,tv_category;

    /* 标签*/
    protected RelativeLayout ll_fixed;

    /**
     * Root view inflated in onCreateView; the widget fields below are looked up from it.
     */
    protected View view;

    /**
     * 表示是不是加载更多
     * */
    protected boolean isLoadMore = false;

    /**
     * 判断更多数据是否更新
     */
    protected long lastUpdateTtl = 0;

    /**
     * This Activity Request code
     * */
    protected final int ACTIVITY_FOR_RESULT_CODE = 0x01;

    /**
     * 当前加载的页数
     * */
    protected int mPage = 1;

    protected List<BbsBasicThreadEntity> mGrobalList;
    /**
     * 全局的List内部通过更改MPage获取不同的帖子数据,如果帖子是收藏或者其他不需要分页并且无法根据一个全局分页加载的数据需要独立出来，使用mList
     * */
    protected List<BbsBasicThreadEntity> mList;
    /**
     * 用于点击列表项跳转帖子详情单页面评论时更改指定帖子的评论数
     * */
    protected BbsBasicThreadEntity homeNewThreadEntity;
    /**
     * List的Item的位置
     * */
    protected int mItemId;
    /**
     * 框架刷新的SpringView
     * */
    protected SpringView bbsSpringView;
    /**
     * 展示内容的recyvlerView
     * */
    protected FenrivoRecycleView bbsRecycleView;
    /**
     * 空白界面的布局
     * */
    protected LinearLayout bbsEmptyLayout;

    /**
     * Scroll distance in pixels that hides or shows the publish entrance: more than 20 down hides
     * it, more than 20 up shows it again.
     */
    protected final int HIDE_THRESHOLD = 20;
    /**
     * Running sum of dy, counted only in the direction that would flip controlsVisible; it is
     * reset to 0 on each flip.
     */
    protected int scrolledDistance = 0;
    /**
     * Whether the publish entrance was last posted as shown; starts true to match the initial
     * screen.
     */
    protected boolean controlsVisible = true;

    /**
     * Optional app-bar state source. When it is null, pull-to-refresh is enabled whenever the list
     * goes idle.
     */
    protected IGetAppbarStatus statusListener = null;


    /**
     * Inflates the shared layout, binds the widgets, then calls initView, initBus and dataLoad in
     * that order. initView creates mList before the bus handlers can touch it. bInited is set
     * before dataLoad so that a later resumePage is allowed to run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.include_recycleview_focus, null);
        bbsSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        bbsRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        bbsEmptyLayout = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);
        tv_brandmodel= view.findViewById(R.id.tv_brandmodel);
        tv_category= view.findViewById(R.id.tv_category);
        rgSort=(RadioGroup)view.findViewById(R.id.rgSort);
        ll_fixed=(RelativeLayout) view.findViewById(R.id.ll_fixed);

        initView();
        initBus();
        bInited = true;

        dataLoad();

        return view;
    }

    /**
     * Receives the app-bar state source used to decide whether pull-to-refresh may be enabled.
     */
    @Override
    public void setGetAppBarStatusListener(IGetAppbarStatus listener){
        statusListener = listener;
    }

    /**
     * Sets up a top-only pull header, an empty mList and a vertical layout manager. Pulling down
     * always requests page 1. The footer load-more callback is left empty because paging is driven
     * from onScrolled instead.
     */
    protected void initView() {
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));
        mList = new ArrayList<>();
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestHttpData(1);
            }

            @Override
            public void onLoadmore() {
            }
        });
        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled. The spring view is enabled when no app-bar
                // listener exists, or when the app bar is fully expanded and the list cannot
                // scroll further up (canScrollVertically(-1) is false). Otherwise it is disabled,
                // so a pull inside a collapsed bar scrolls instead of refreshing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if(statusListener == null){
                            bbsSpringView.setEnable(true);
                        }else{
                            if(statusListener.getState() == CollapseAppBarStateChangeListener.State.EXPANDED && !recyclerView.canScrollVertically(-1)){
                                bbsSpringView.setEnable(true);
                            }else{
                                bbsSpringView.setEnable(false);
                            }
                        }

                        // The publish entrance is shown again one second after scrolling stops.
                        Observable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        FenrivoBus.getDefault().post("forum_publish_entrance_controller",true);
                                        // controlsVisible is set true without clearing
                                        // scrolledDistance, so any distance built up before the
                                        // stop still counts toward the next hide.
                                        controlsVisible = true;

                                    }
                                });

                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(bbsRecycleView == null||recyclerView==null)
                    return;
                // The threshold is checked before this call's dy is added, so the flip happens on
                // the call after the sum passes 20. For example, with the entrance shown and dy of
                // 8, 8, 8, the sum reaches 24 on the third call and the hide is posted on the
                // fourth.
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    FenrivoBus.getDefault().post("forum_publish_entrance_controller",false);
                    controlsVisible  = false;
                    scrolledDistance = 0;
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    FenrivoBus.getDefault().post("forum_publish_entrance_controller",true);
                    controlsVisible  = true;
                    scrolledDistance = 0;
                }
                // Distance only builds up toward the opposite state. Scrolling down while shown or
                // up while hidden adds dy; movement in the other direction is ignored.
                if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                    scrolledDistance += dy;
                }
                // Without an adapter, paging always runs. With an adapter, paging runs only in
                // AUTO_LOAD mode. The next page is requested once the last visible position passes
                // size minus 4 while scrolling down. For example, with 20 rows, position 17 is
                // greater than 16 and triggers a load.
                if (getAdapter() == null) {
                    if (((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() > mList.size() - 4 && dy > 0 && !isLoadMore) {
                        requestHttpData(mPage + 1);
                        // Blocks further page requests from this listener; this class only sets
                        // the flag. mPage itself is not advanced here.
                        isLoadMore = true;
                    }
                } else {
                    if (getAdapter().getMoreType() == NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD) {
                        if (((LinearLayoutManager) bbsRecycleView.getLayoutManager()).findLastVisibleItemPosition() > mList.size() - 4 && dy > 0 && !isLoadMore) {
                            requestHttpData(mPage + 1);
                            isLoadMore = true;

                        }
                    }
                }
                // Hook for subclasses, called on every scroll event after the paging check.
                onItemScrolled();
            }
        });
    }


    /**
     * Any running refresh animation is stopped first. Loading then happens only when fewer than 6
     * rows exist (which covers null and empty) or the subclass reports an expired cache. When
     * pull-to-refresh is enabled, the load is shown through the spring header; otherwise page 1 is
     * requested directly.
     */
    protected void dataLoad() {
        stopRefresh();
        if (mList == null || mList.size() == 0 || mList.size() < 6 || isCacheExpired()) {
            if (bbsSpringView != null && bbsSpringView.isEnable()) {
                refreshList();
            } else {
                doDataLoad();
            }
        }
    }

    /**
     * Requests page 1 without showing the pull header.
     */
    public void doDataLoad() {
        requestHttpData(1);
    }

    /**
     * Registers the bus listeners for in-place row updates. Praise events with an empty tid, and
     * reply or share events with a null tid, are dropped before reaching the handlers.
     */
    protected void initBus() { //RXjava 响应
        mSubscriptionRNPraise = FenrivoBus.getDefault().register("RNPraise", RNPraiseEntity.class).subscribe(new Action1<RNPraiseEntity>() {
            @Override
            public void call(RNPraiseEntity entity) {
                if (TextUtils.isEmpty(entity.getTid())) {
                    return;
                } else {
                    handleRNPraise(entity);
                }
            }
        });
        mSubscriptionRNReply = FenrivoBus.getDefault().register("RNReply", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String tid) {
                if (StringUtil.isNull(tid)) {
                    return;
                } else {
                    handleRNReply(tid);
                }
            }
        });

        mSubscriptionRNShare = FenrivoBus.getDefault().register("RNShare", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String tid) {
                if (StringUtil.isNull(tid)) {
                    return;
                } else {
                    handleRNShare(tid);
                }
            }
        });

        // 论坛帮助列表 - 贴子帮助标记 - 状态变更通知 (我要评价/待解决/已解决/帮到我了)
        mSubscriptionAssistStatus = FenrivoBus.getDefault()
                .register("ASSIST_STATUS_CHANGED", JSONObject.class)
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject jObjParam) {
                        // Both threadId and resolvedStatus must be present. A missing key throws
                        // JSONException, which is only printed, and no row changes.
                        try {
                            String sThreadId = jObjParam.getString("threadId");
                            String sResolved = jObjParam.getString("resolvedStatus");
                            updateAssistItemStatus(sThreadId, sResolved);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // 论坛帮助列表 - 帖子删除事件
        mSubscriptionAssistItemDeleted = FenrivoBus.getDefault()
                .register("ASSIST_ITEM_DELETED", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String sThreadId) {
                        // Removes the help-list row whose tid matches the event; the tid is passed
                        // through without a null check.
                        removeAssistItem(sThreadId);
                    }
                });
    }
    /**
     * 刷新数据
     */
    public void refreshList() {
        // Skipped once the host activity is gone. Otherwise, after a 300 ms delay on the UI
        // thread, callFresh runs, which shows the header and leads to the onRefresh callback, and
        // so to requestHttpData(1).
        if(getActivity() == null || getActivity().isFinishing())
            return ;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (bbsSpringView != null)
                            bbsSpringView.callFresh();
                    }
                }, 300);
            }
        });
    }

    /**
     * 结束刷新动作
     */
    protected void stopRefresh() {
        // Ends both the refresh and load-more animations on the UI thread, doing nothing if the
        // activity is finishing or the spring view is missing.
        if(getActivity() == null || getActivity().isFinishing())
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(bbsSpringView == null)
                    return;
                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * 处理RN帖子点赞
     *
     * @param entity
     */
    protected void handleRNPraise(RNPraiseEntity entity) {
        // Only type-2 rows are cast and matched by tid, and only the first match is changed. A
        // count above the stored one marks the post as praised; an equal or lower count marks it
        // as not praised. For example, stored "5" with num 6 becomes "6" and "Y", while num 5
        // gives "5" and "N".
        for (int i = 0; i < mList.size(); i++) {
            BbsBasicThreadEntity item = mList.get(i);
            if (item.getItemType() == 2) {
                BbsHomeNewThreadEntity entityItem = (BbsHomeNewThreadEntity) item;
                if (entityItem.getTid().equals(entity.getTid())) {
                    if (entity.getNum() > Integer.parseInt(entityItem.getPraise())) {
                        entityItem.setPraise(entity.getNum()+"");

                        entityItem.setIsPraise("Y");
                    } else {
                        entityItem.setPraise(entity.getNum()+"");
                        entityItem.setIsPraise("N");
                    }
                    adapterItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 处理RN帖子评论
     *
     * @param tid
     */
    protected void handleRNReply(String tid) {
        // Adds one to the reply count of the first type-2 row with this tid. The stored count must
        // parse as an integer, so "7" becomes "8".
        for (int i = 0; i < mList.size(); i++) {
            BbsBasicThreadEntity item = mList.get(i);
            if (item.getItemType() == 2) {
                BbsHomeNewThreadEntity entityItem = (BbsHomeNewThreadEntity) item;
                if (entityItem.getTid().equals(tid)) {
                    String sReplyPost = entityItem.getReplies();
                    entityItem.setReplies((Integer.parseInt(sReplyPost) + 1) + "");
                    adapterItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 处理RN帖子转发
     *
     * @param tid
     */
    protected void handleRNShare(String tid) {
        // Adds one to the share count of the first type-2 row with this tid, using the same
        // integer parse as replies.
        for (int i = 0; i < mList.size(); i++) {
            BbsBasicThreadEntity item = mList.get(i);
            if (item.getItemType() == 2) {
                BbsHomeNewThreadEntity entityItem = (BbsHomeNewThreadEntity) item;
                if (entityItem.getTid().equals(tid)) {
                    String sShareNum = entityItem.getShare();
                    entityItem.setShare((Integer.parseInt(sShareNum) + 1) + "");
                    adapterItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 通知适配器数据改变
     *
     * @param nIndex 通知适配器更新指定Item的位置,传-1则通知更新全部列表
     */
    protected void adapterItemChanged(final int nIndex){
        // Notifications are always posted to the UI thread, because the bus and worker threads
        // call this method too. Any negative index refreshes the whole list.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nIndex < 0) {
                    getAdapter().notifyDataSetChanged();
                } else {
                    getAdapter().notifyItemChanged(nIndex);
                }
            }
        });
    }

    /**
     * 先从数据库中把缓存的数据读取出来
     */
    protected void onDataRead(List<BbsBasicThreadEntity> arrThreadList) {
        // mPage decides whether the results replace or extend the list. On page 1 the old rows are
        // cleared first, so a null or empty first page leaves the list empty and shows the empty
        // view. Later pages append. The whole adapter is always refreshed afterwards.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mPage == 1) {
            mList.clear();
        }
        if (!StringUtil.isEmpty(arrThreadList)) {
            mList.addAll(arrThreadList);
        } else {
            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout));
        }
        adapterItemChanged(-1);
    }

    /**
     * 先从数据库中把缓存的数据读取出来,本地转换版
     */
    protected void onOriDataRead(List<BbsHomeNewThreadEntity> oriArrThreadList) {
        // Same replace-or-append rule as onDataRead, but it accepts the home thread entity list
        // directly; those entities are stored in mList as BbsBasicThreadEntity.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mPage == 1) {
            mList.clear();
        }
        if (!StringUtil.isEmpty(oriArrThreadList)) {
            mList.addAll(oriArrThreadList);
        } else {
            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout));
        }
        adapterItemChanged(-1);
    }

    /**
     * Lets the host enable or disable pull-to-refresh; does nothing before the view exists.
     */
    @Override
    public void setSpringEnabled(boolean enable) {
        if (bbsSpringView != null) {
            bbsSpringView.setEnable(enable);
        }
    }

    /**
     * 获取这个列表适配器的缓存标签,通过该标签可以在数据表中检索到适配器关联的所有实体
     */
    protected String getCacheTag() {
        // Returns null by default; subclasses override it so that the cache save, update and
        // remove calls here target their own set of rows.
        return null;
    }

    /**
     * Writes the list to the database cache on a new background thread. The list is passed by
     * reference, not copied first.
     */
    protected void replaceDB(final List<BbsBasicThreadEntity> mThreadList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ThreadItemDBCacheUtil.saveCache(getCacheTag(), mThreadList);
            }
        }).start();
    }

    /**
     * 重新更新JSON和列表界面
     */
    protected void updateThreadOfViews(final Object object) {
        // Must be called with a BbsHomeNewThreadEntity, and with mItemId already set to that row's
        // position. On a worker thread it adds one to the view count, treating an empty count as
        // 0, so "" becomes "1" and "41" becomes "42", and writes the entity to the cache. Back on
        // the UI thread it refreshes the row and opens the matching screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) object;
                int viewForInt = 0;
                if (!TextUtils.isEmpty(entity.getViews())) {
                    viewForInt = Integer.parseInt(entity.getViews());
                }
                int addViews = viewForInt + 1;
                entity.setViews("" + addViews);

                ThreadItemDBCacheUtil.updateCache(getCacheTag(), entity);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdapter() != null) {
                            getAdapter().notifyItemChanged(mItemId);
                        }
                        //问答
                        if (TextUtils.equals(entity.getThreadType(), "ask")) {//问答
                            startActivity(ActivityRouteUtils.buildQuestionPageIntent(getActivity(), entity.getTid(), "false"));
                        } else if (TextUtils.equals("1", entity.getIsDynamic())) {//说说
                            startActivityForResult(ActivityRouteUtils.buildMomentIntent(getActivity(), entity.getTid()), ACTIVITY_FOR_RESULT_CODE);
                        } else {//普通帖子
                            getActivity().startActivityForResult(ActivityRouteUtils.buildIntent(getActivity(), entity.getTid()), ACTIVITY_FOR_RESULT_CODE);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Subclass adapter; many methods here dereference it and only some check it for null.
     */
    protected abstract BbsNewThreadAdapter getAdapter();

    /**
     * Subclass network request for the given page; 1 means reload from the start.
     */
    protected abstract void requestHttpData(int InPage);

    /**
     * Empty hook called at the end of every onScrolled.
     */
    protected void onItemScrolled() {

    }

    /**
     * Subclasses return true to force dataLoad to reload even when at least 6 rows are present.
     */
    protected boolean isCacheExpired() {
        return false;
    }

    /**
     * 论坛帮助列表 - 贴子帮助标记 - 状态变更通知 (我要评价/待解决/已解决/帮到我了)
     */
    protected void updateAssistItemStatus(String sTargetThreadId, String sNewResolved) {
        // Matches only type-13 help rows by tid, using a null-tolerant comparison. It updates the
        // resolved status of the first match and notifies that single row directly, not through
        // the UI-thread wrapper.
        for (int i = 0; i < mList.size(); i++) {
            BbsBasicThreadEntity item = mList.get(i);
            if (item.getItemType() == 13) {
                BbsAssistThreadEntity entityItem = (BbsAssistThreadEntity) item;
                if (TextUtils.equals(sTargetThreadId, entityItem.getTid())) {
                    entityItem.setResolved(sNewResolved);
                    getAdapter().notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 论坛帮助列表 - 移除指定Tid的帮助匹配贴子
     */
    protected void removeAssistItem(String sTargetThreadId) {
        // Removes the first type-13 row with a matching tid and notifies the adapter of that
        // position; later rows shift up by one.
        for (int i = 0; i < mList.size(); i++) {
            BbsBasicThreadEntity item = mList.get(i);
            if (item.getItemType() == 13) {
                BbsAssistThreadEntity entityItem = (BbsAssistThreadEntity) item;
                if (TextUtils.equals(sTargetThreadId, entityItem.getTid())) {
                    mList.remove(i);
                    getAdapter().notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 equals ACTIVITY_FOR_RESULT_CODE. A result with data comes back from the
        // moment page and patches the matching row's counts. A result with no data and RESULT_OK
        // means the opened thread should be dropped from the list.
        if (requestCode == 1) {
            /*有data是返回说说，没有data是普通帖*/
            if (data != null) {/*说说*/
                String tid = data.getStringExtra("tid");
                String state = data.getStringExtra("state");
                String shareId = data.getStringExtra("shareId");
                boolean isReply = data.getBooleanExtra("isReply", false);

                if (TextUtils.isEmpty(tid)) return;
                for (int i = 0; i < mList.size(); i++) {
                    BbsBasicThreadEntity item = mList.get(i);
                    if (item.getItemType() == 2) {
                        BbsHomeNewThreadEntity entityItem = (BbsHomeNewThreadEntity) item;
                        if (entityItem.getTid().equals(tid)) {
                            String sPraiseNum = entityItem.getPraise();
                            String shareNum = entityItem.getShare();
                            String replyNum = entityItem.getReplies();
                            // Share and reply counts are only incremented when the stored count is
                            // non-empty and the returned extras report the action.
                            if (!TextUtils.isEmpty(shareNum) && !TextUtils.isEmpty(shareId)) {
                                entityItem.setShare((Integer.parseInt(shareNum) + 1) + "");
                            }
                            if (isReply && !TextUtils.isEmpty(replyNum)) {
                                entityItem.setReplies((Integer.parseInt(replyNum) + 1) + "");
                            }
                            //如果state不为空表示是点赞动作,0为赞，1为取消点赞
                            if (!TextUtils.isEmpty(state)) {
                                // State "0" means praised: a count of "0" becomes "1", otherwise
                                // it goes up by one. Any other non-empty state means unpraised and
                                // lowers the count by one, but never below "0", so "3" becomes "2"
                                // while "0" stays "0".
                                if ("0".equals(state)) {
                                    entityItem.setIsPraise("Y");
                                    sPraiseNum = "0".equals(sPraiseNum) ? "1" : (Integer.parseInt(sPraiseNum) + 1) + "";
                                    entityItem.setPraise(sPraiseNum);
                                } else {
                                    entityItem.setIsPraise("N");
                                    sPraiseNum = !("0".equals(sPraiseNum)) ? (Integer.parseInt(sPraiseNum) - 1) + "" : "0";
                                    entityItem.setPraise(sPraiseNum);
                                }
                            }
                            adapterItemChanged(i);
                            break;
                        }
                    }
                }
            } else {/*普通贴子*/
                // Depends on homeNewThreadEntity and mItemId still naming the row that was opened.
                // Its cache entry is removed first so that a later cache read does not restore the
                // row, and then the list item is removed.
                if (resultCode == Activity.RESULT_OK) {
                    /* 删除指定帖子的缓存信息，使删除生效 */
                    ThreadItemDBCacheUtil.removeCache(getCacheTag(), homeNewThreadEntity);
                    mList.remove(mItemId);
                    getAdapter().notifyItemRemoved(mItemId);
                }
            }
        }
    }

    /**
     * Releases all six bus subscriptions, including the refresh one that onPause may already have
     * released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FenrivoBus.getDefault().unregister(mSubscriptionRNPraise);
        FenrivoBus.getDefault().unregister(mSubscriptionRNReply);
        FenrivoBus.getDefault().unregister(mSubscriptionRNShare);
        FenrivoBus.getDefault().unregister(mSubscriptionRefresh);
        FenrivoBus.getDefault().unregister(mSubscriptionAssistStatus);
        FenrivoBus.getDefault().unregister(mSubscriptionAssistItemDeleted);
    }


    /**
     * Runs only after onCreateView has finished. It recomputes whether pull-to-refresh is allowed,
     * using the same app-bar rule as the idle scroll handler. It then subscribes to list-refresh
     * events, which jump to the top before refreshing, and runs the usual conditional load.
     */
    public void resumePage() {
        if (!bInited) {
            return;
        }
        if (bbsSpringView != null && null != bbsRecycleView.getLayoutManager()) {
            if(statusListener == null){
                bbsSpringView.setEnable(true);
            }else{
                if(statusListener.getState() == CollapseAppBarStateChangeListener.State.EXPANDED && !bbsRecycleView.canScrollVertically(-1)){
                    bbsSpringView.setEnable(true);
                }else{
                    bbsSpringView.setEnable(false);
                }
            }
        }
        mSubscriptionRefresh = FenrivoBus.getDefault().register("RefreshList", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (bbsRecycleView != null) {
                    bbsRecycleView.scrollToPosition(0);
                }
                refreshList();
            }
        });
        dataLoad();
    }

    /**
     * Ends the analytics page and any running refresh animation, and drops the refresh
     * subscription that resumePage created, so refresh events only reach the visible page.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        stopRefresh();
        FenrivoBus.getDefault().unregister(mSubscriptionRefresh);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Forwards hidden-state changes to the analytics tracking helper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Reports the resume to the tracking helper. Data reloading is left to resumePage.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Passes the created view to the tracking helper so it can attach to it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Forwards visibility-hint changes to the tracking helper.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
