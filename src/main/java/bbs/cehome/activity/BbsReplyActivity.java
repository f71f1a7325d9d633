/*
 * Shows the user's list of replies, reading the locally cached rows first and the server list
 * after. onCreate sets up the views, then initDatas starts the cache read, creates the adapter
 * over mList and wires the click, scroll and refresh listeners. If the cache is empty or older
 * than three minutes, refreshList pulls the SpringView header, whose onRefresh requests page 1.
 * Scrolling near the bottom requests the next page. Every result passes through onDataRead, which
 * edits mList in place; page 1 results also replace the cached rows. pageIndex and isLoadMore,
 * shared by the scroll listener and the network callback, decide which page comes next and whether
 * a request may start.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.BBsReplyAdapter;
import bbs.fenrivo.api.BbsReplyListApi;
import bbs.cehome.utils.UnReadItemUtils;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsReplyEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 点回复进来的详情
 */
public class BbsReplyActivity extends AppCompatActivity {

    private TextView toolbarTitle;
    private SpringView bbsSpringView;
    private FenrivoRecycleView bbsRecycleView;
    private LinearLayout bbsEmptyLayout;
    private BBsReplyAdapter mBbsReplyAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only cleared or appended to and
     * then notifyDataSetChanged is called; it is never reassigned after initDatas.
     */
    private List<BbsReplyEntity> mList;

    private Toolbar toolbar;
    /**
     * Last page that loaded successfully, starting at 1. onDataRead reads it to decide whether to
     * clear mList, so it must be set before that call.
     */
    private int pageIndex = 1;
    /**
     * True while a next-page request is in flight, so repeated scroll events don't start duplicate
     * requests. It is also set after an error or when the empty view is shown, which stops
     * auto-loading until a later response clears it.
     */
    private boolean isLoadMore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_reply);
        // The toolbar is set to white further down, so the status bar icons are switched to dark
        // on these two systems.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        initView();
        initDatas();
    }

    private void initView() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        bbsRecycleView = (FenrivoRecycleView) findViewById(R.id.bbs_recycle_view);
        bbsSpringView = (SpringView) findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = (LinearLayout) findViewById(R.id.bbs_empty_layout);
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        // The toolbar's own title is blanked so that only the custom centered TextView shows the
        // activity label.
        toolbar.setTitle("");
        toolbarTitle.setText(getTitle());
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setHeader(new AliHeader(BbsReplyActivity.this, true));
    }

    private void initDatas() {
        // The cached result is delivered on the main thread's queue, so it is handled after this
        // method has created mList and the adapter below.
        onDataLoad();
        // Posts a zero count under the "postmsgcount" key on the event bus each time the page
        // opens.
        FenrivoBus.getDefault().post("postmsgcount", "0");
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<BbsReplyEntity>();
        mBbsReplyAdapter = new BBsReplyAdapter(this, mList);
        bbsRecycleView.setAdapter(mBbsReplyAdapter);
        mBbsReplyAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsReplyEntity>() {
            @Override
            public void onItemClick(View view, int position, BbsReplyEntity data) {
                // Routes by row type: "ask" threads open the question page with flag "false";
                // otherwise isDynamic "1" opens the moment page, and every other row opens the
                // reply page at its tid and pid.
                if (TextUtils.equals(data.getThreadType(), "ask")) {
                    startActivity(ActivityRouteUtils.buildQuestionPageIntent(BbsReplyActivity.this, data.getTid(), "false"));
                } else {
                    if(TextUtils.equals("1",data.getIsDynamic())){
                        startActivity(ActivityRouteUtils.buildMomentIntent(BbsReplyActivity.this,data.getTid()));
                    }else{
                        startActivity(ActivityRouteUtils.buildReplyIntent(BbsReplyActivity.this, data.getTid(), data.getPid()));
                    }
                }
            }
        });
        autoPreloadData();
        initListen();
    }

    private void initListen() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always reloads from page 1, which also rewrites the cache.
                requestNetwork(1);
            }

            // Left empty: further pages are requested from the scroll listener instead.
            @Override
            public void onLoadmore() {
            }
        });
    }

    // 去数据库中取
    private void onDataLoad() {
        Observable.create(new Observable.OnSubscribe<List<BbsReplyEntity>>() {
            @Override
            public void call(Subscriber<? super List<BbsReplyEntity>> subscriber) {
                // loadAll runs on the new thread; the list is emitted once and is handled on the
                // main thread.
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsReplyEntityDao().loadAll());
            }
        }).subscribeOn(Schedulers.newThread())// 在新的线程中取数据
                .observeOn(AndroidSchedulers.mainThread())// 回到主线程
                .flatMap(new Func1<List<BbsReplyEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<BbsReplyEntity> notices) {
                        // An empty cache goes straight to a network refresh.
                        if (notices == null || notices.isEmpty()) {
                            return Observable.just(true);
                        } else {
                            boolean isRefresh = false;
                            // 时间间隔 大于 三分钟 刷新消息
                            isRefresh = (System.currentTimeMillis() - notices.get(0).getDbCreateTime() > 3 * 1000 * 60 ? true : false);
                            if (isRefresh) {
                                return Observable.just(true);
                            } else {
                                // pageIndex is still 1 here, so onDataRead replaces mList with the
                                // cached rows.
                                onDataRead(notices);// 缓存未过期，直接显示数据库中的数据
                            }
                        }
                        return Observable.just(false);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean fresh) {
                        // true: enable the header and trigger a refresh after a delay. false: just
                        // close the header so its last-refresh time updates.
                        if (fresh)// 请求网络
                        {
                            bbsSpringView.setEnable(true);
                            refreshList();
                        } else// SpringView假刷新 更新列表的刷新时间
                        {
                            bbsSpringView.onFinishFreshAndLoad();
                        }
                    }
                });
    }

    /**
     * Description:回复列表显示自动加载 onScrolled 中 dy 不是 0 才会加载,所以滚动到底部,在第二次滚动
     */
    private void autoPreloadData() {
        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView == null) {
                    return;
                }
                // Paging runs only while the adapter is in AUTO_LOAD. onDataRead sets that after a
                // non-empty page, and LOAD_END or LOAD_ERROR stop it.
                if (mBbsReplyAdapter.getMoreType() != FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Fires when one of the last three rows is visible while scrolling down. With 20
                // rows it needs position 17 or more; positions 16 and below do nothing.
                if (visibleItemPosition > mList.size() - 4 && dy > 0) {
                    if (!isLoadMore) {
                        // The response arrives asynchronously, so the flag is already set before
                        // the callback can clear it.
                        requestNetwork(pageIndex + 1);
                        isLoadMore = true;
                    }
                }
            }
        });
    }

    /**
     * Used both for refresh (page 1) and for paging (pageIndex + 1). The page number is kept in
     * the callback so it can become pageIndex on success.
     */
    private void requestNetwork(final int pageNo) {
        APIFinishCallback jsoncallback = new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse basicResponse) {
                // Responses that arrive after the activity has started finishing are dropped
                // before they touch any view.
                if (isFinishing()) {
                    return;
                }
                isLoadMore = false;
                if (basicResponse.mStatus == 0) {
                    // Set before onDataRead so its page-1 check sees the page just received. On
                    // failure pageIndex is left unchanged, so the same page is asked for next
                    // time.
                    pageIndex = pageNo;
                    BbsReplyListApi.BbsReplyListResponse listResponse = (BbsReplyListApi.BbsReplyListResponse) basicResponse;
                    if (pageNo == 1) {
                        // Only the first page is cached, so the cache always matches the top of
                        // the list.
                        replaceDB(listResponse.mList);
                    }
                    onDataRead(listResponse.mList);
                    //刷新未读数
                    UnReadItemUtils.getInst().clearInterval();
                    UnReadItemUtils.getInst().loadUnReadMsgCnt();
                } else {
                    // After an error, auto-loading stays blocked by both the flag and LOAD_ERROR
                    // until a page-1 refresh succeeds.
                    isLoadMore = true;
                    mBbsReplyAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(BbsReplyActivity.this, basicResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
                // The header or footer animation is closed on both success and failure.
                bbsSpringView.onFinishFreshAndLoad();
            }
        };
        FenrivoRequestClient.execute(new BbsReplyListApi(pageNo), jsoncallback);
    }

    /**
     * Runs on its own thread: all cached rows are deleted, then the new page is inserted in one
     * transaction.
     */
    private void replaceDB(final List<BbsReplyEntity> list) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsReplyEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsReplyEntityDao().insertInTx(list);
            }
        }).start();
    }

    /**
     * Waits 500 ms on the main thread, then pulls the header programmatically. That calls
     * onRefresh and so requestNetwork(1).
     */
    private void refreshList() {
        Observable.timer(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long mseconds) {
                        if (isFinishing()) {    //延迟回调时Activity可能已结束，再判断一次
                            return;
                        }
                        bbsSpringView.callFresh();
                    }
                });
    }

    /**
     * Merges one page into mList: page 1 replaces the contents, later pages are appended. It also
     * sets the adapter's load mode and shows the empty view when there is nothing to list.
     */
    private void onDataRead(List<BbsReplyEntity> apps) {
        if (apps != null && !apps.isEmpty()) {
            if (pageIndex == 1) {
                mList.clear();
            }
            mList.addAll(apps);
        }

        // The adapter is normally created in initDatas; this keeps the method working if it has
        // not been created yet.
        if (mBbsReplyAdapter == null) {
            mBbsReplyAdapter = new BBsReplyAdapter(this, mList);
            bbsRecycleView.setAdapter(mBbsReplyAdapter);
        }
        // An empty page means there is nothing more to fetch, so auto-load stops; any rows switch
        // it back on.
        if (apps == null || apps.isEmpty()) {
            mBbsReplyAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mBbsReplyAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        // A null or empty page, or a first row whose total is "0", is treated as no data.
        if (apps == null || apps.isEmpty() || apps.get(0).getTotal().equals("0")) {
            if (pageIndex == 1) {
                mList.clear();
            }
            // The empty view is attached only if it is not already visible; if it is, the method
            // returns without notifying the adapter.
            if ((bbsRecycleView.getEmptyView() == null) || (bbsRecycleView.getEmptyView().getVisibility() != View.VISIBLE)) {
                // Blocks auto-loading while the empty view is shown.
                isLoadMore = true;
                bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(this, bbsEmptyLayout));
            } else {
                return;
            }
        }
        mBbsReplyAdapter.notifyDataSetChanged();
    }

    /**
     * Takes no extras; the list comes entirely from the cache and the server.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, BbsReplyActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow finishes the activity. Both branches report the menu item to
        // analytics before returning.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        boolean b = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return b;
    }
}
