/*
 * Shows the list of praise notifications, loading cached rows from the local DAO first and going
 * to the network only when the cache is empty or stale. onDataLoad reads the cache and either
 * displays it or starts a pull-refresh, and pull-refresh asks the server for page 1. Scrolling
 * near the end of the list asks for the next page. Every server page passes through requestNetwork
 * into onDataRead, which merges it into mList. pageIndex and isLoadMore are shared by the scroll
 * listener, the network callback and onDataRead, and they decide whether rows are replaced or
 * appended and whether another page may be requested.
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
import bbs.cehome.adapter.BbsPraiseAdapter;
import bbs.fenrivo.api.BbsPraiseListApi;
import bbs.cehome.utils.UnReadItemUtils;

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
import com.fenrivo.cehomemodel.entity.greendao.BbsPraiseEntity;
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
 * 赞我的列表
 */
public class BbsPraiseListActivity extends AppCompatActivity {
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private FenrivoRecycleView bbsRecycleView;
    private SpringView bbsSpringView;
    LinearLayout bbsEmptyLayout;
    /**
     * Last page applied successfully. It is set before onDataRead runs, so onDataRead's page-1
     * check sees the page just fetched. It starts at 1, so cached rows replace rather than append.
     */
    private int pageIndex = 1;
    /**
     * When true, the scroll listener sends no page request. It is set while a request is in
     * flight, after a failed request and once the list has run out of data.
     */
    private boolean isLoadMore = false;
    /**
     * Backing list shared with the adapter, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<BbsPraiseEntity> mList;
    private BbsPraiseAdapter mBbsPraiseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_praise_list);
        // Asks MIUI or Flyme for dark status-bar icons to match the white toolbar set in initView.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        initView();
        initDatas();
    }

    private void initView() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        bbsRecycleView = findViewById(R.id.bbs_recycle_view);
        bbsSpringView = findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = findViewById(R.id.bbs_empty_layout);
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        // The title goes in the centred toolbar_title view instead, taken from the activity label.
        toolbar.setTitle("");
        toolbarTitle.setText(getTitle());
        toolbar.setBackgroundColor(ContextCompat.getColor(BbsPraiseListActivity.this, R.color.white));
        setSupportActionBar(toolbar);
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setHeader(new AliHeader(BbsPraiseListActivity.this, true));
    }

    private void initDatas() {
        // The cache is read on a new thread and its result is delivered on the main thread, so it
        // arrives only after the list and adapter created below exist.
        onDataLoad();

        bbsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mBbsPraiseAdapter = new BbsPraiseAdapter(BbsPraiseListActivity.this,mList);
        bbsRecycleView.setAdapter(mBbsPraiseAdapter);

        mBbsPraiseAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsPraiseEntity>(){
            @Override
            public void onItemClick(View itemView, int position, BbsPraiseEntity data) {
                // "post" opens the reply by tid and pid. A "thread" with isDynamic "1" opens the
                // moment screen, and any other thread opens the normal thread screen. Other types
                // do nothing.
                if (data.getType().equals("post")){
                    startActivity(ActivityRouteUtils.buildReplyIntent(BbsPraiseListActivity.this,data.getTid(),data.getPid()));
                }else if (data.getType().equals("thread")){
                    if (TextUtils.equals("1",data.getIsDynamic())){
                        startActivity(ActivityRouteUtils.buildMomentIntent(BbsPraiseListActivity.this,data.getTid()));
                    }else {
                        startActivity(ActivityRouteUtils.buildIntent(BbsPraiseListActivity.this, data.getTid()));
                    }
                }
            }
        });

        autoPreloadData();
        initListen();
    }

    private void autoPreloadData() {
        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView == null) return;

                // Loads the next page only when scrolling down, the adapter is in AUTO_LOAD mode,
                // no request is pending, and the last visible position is within the final three
                // rows. For example, with 20 rows the request fires once position 17 becomes
                // visible.
                if ((mBbsPraiseAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD)
                        && (((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() > mList.size() - 4)
                        && (dy > 0) && !isLoadMore) {
                    requestNetwork(pageIndex + 1);
                    // isLoadMore was false to reach this line, so the toggle sets it to true and
                    // blocks repeat requests until the response arrives.
                    isLoadMore = !isLoadMore;
                }
            }
        });
    }

    private void initListen() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1. Footer load-more is left empty
                // because paging is driven by the scroll listener.
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {}
        });
    }

    private void requestNetwork(final int pageNo) {
        FenrivoRequestClient.execute(new BbsPraiseListApi(pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Drops responses that arrive after the activity has started finishing, so views
                // are not touched.
                if (isFinishing()) {
                    return;
                }

                // Clears the in-flight flag so later scrolls can page again. The failure branch
                // sets it back to true, so auto-loading stays off until the user refreshes.
                isLoadMore = false;
                if (response.mStatus == 0) {
                    pageIndex = pageNo;

                    BbsPraiseListApi.BbsPraiseListResponse fenrivoResponse = (BbsPraiseListApi.BbsPraiseListResponse)response;

                    // Only page 1 replaces the cached rows, so the cache holds the first page that
                    // onDataLoad shows on the next launch.
                    if (pageNo == 1) {
                        replaceDB(fenrivoResponse.mList);
                    }

                    onDataRead(fenrivoResponse.mList);

                    //刷新未读消息数
                    UnReadItemUtils.getInst().clearInterval();
                    UnReadItemUtils.getInst().loadUnReadMsgCnt();
                } else {
                    isLoadMore = true;
                    mBbsPraiseAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(BbsPraiseListActivity.this, response.mMsg,Toast.LENGTH_SHORT).show();
                }
                // Runs on success and on failure, so the refresh header is always released.
                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }

    private void replaceDB(final List<BbsPraiseEntity> list) {
        // Runs on a plain background thread, apart from the main thread. It deletes every cached
        // praise row and then inserts the new list in one transaction.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsPraiseEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsPraiseEntityDao().insertInTx(list);
            }
        }).start();
    }

    /**
     * 从数据库中拿出来
     */
    private void onDataLoad() {
        Observable.create(new Observable.OnSubscribe<List<BbsPraiseEntity>>() {

            @Override
            public void call(Subscriber<? super List<BbsPraiseEntity>> subscriber) {
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsPraiseEntityDao().loadAll());
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<BbsPraiseEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<BbsPraiseEntity> articles) {
                        if (articles == null || articles.isEmpty()) {
                            return Observable.just(true);
                        }

                        // Uses the first row's dbCreateTime as the cache age. Rows older than
                        // 180000 ms (3 minutes), or an empty cache, mean true, which triggers a
                        // network refresh. Otherwise the cached rows are shown directly.
                        if (System.currentTimeMillis() - articles.get(0).getDbCreateTime() > (3 * 60 * 1000)) {
                            return Observable.just(true);
                        }

                        onDataRead(articles);

                        return Observable.just(false);
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isRequestNetwork) {
                // true enables the spring view and starts a delayed refresh. false only closes the
                // refresh state, because cached data is already displayed.
                if (isRequestNetwork) {
                    bbsSpringView.setEnable(true);
                    refreshList();
                } else {
                    bbsSpringView.onFinishFreshAndLoad();
                }
            }
        });
    }

    /**
     * 给个延迟，设置刷新状态
     */
    private void refreshList() {
        // Waits 500 ms on the main thread before triggering the spring view's refresh, and skips
        // it if the activity is already finishing.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (isFinishing()) {
                    return;
                }

                bbsSpringView.callFresh();
            }
        });
    }

    /**
     * 根据分页判断如何加载数据
     *
     * @param list 需要加载的数据，根据pageIndex来判断
     */
    private void onDataRead(List<BbsPraiseEntity> list) {
        // A non-empty page replaces mList when pageIndex is 1 and is appended otherwise.
        if (list != null && !list.isEmpty()) {
            if (pageIndex == 1) {
                mList.clear();
            }

            mList.addAll(list);
        }

        // Creates the adapter lazily if none exists yet, so this method works even before
        // initDatas has set one up.
        if (mBbsPraiseAdapter == null) {
            mBbsPraiseAdapter = new BbsPraiseAdapter(BbsPraiseListActivity.this,mList);
            bbsRecycleView.setAdapter(mBbsPraiseAdapter);
        }

        // An empty page switches the footer to LOAD_END. Any rows switch it back to AUTO_LOAD,
        // which re-enables scroll paging.
        if (list == null || list.isEmpty()) {
            mBbsPraiseAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mBbsPraiseAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }

        // The first row's total of "0" also counts as no data. For example, a page-1 response
        // whose row has total "0" is appended and then cleared here, leaving the empty view.
        if (list == null || list.isEmpty() || list.get(0).getTotal().equals("0")) {
            if (pageIndex == 1) {
                mList.clear();
            }

            //空View显示存在，无需继续执行
            if (bbsRecycleView.getEmptyView() != null && bbsRecycleView.getEmptyView().getVisibility() == View.VISIBLE) {
                // Returning here also skips notifyDataSetChanged, because the empty view is
                // already showing.
                return;
            }

            // Stops the scroll listener from requesting further pages once no data is left.
            isLoadMore = true;

            //无数据显示
            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(this, bbsEmptyLayout));
        }

        mBbsPraiseAdapter.notifyDataSetChanged();
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, BbsPraiseListActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen. Both paths report the menu click to Sensors
        // analytics.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }
}
