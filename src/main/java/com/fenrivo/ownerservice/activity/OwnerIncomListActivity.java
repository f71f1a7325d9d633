/*
 * Shows the owner's saved common-income entries and lets the user pick one to hand back to the
 * opener. On creation it reads cached rows from the local database on a background thread. If
 * there are none, or the first row's stored creation time is more than three minutes old, it
 * starts a pull-to-refresh that fetches the list from the server; otherwise it shows the cache.
 * Pulling down, or a Boolean posted on the income-refresh bus tag, reruns the network request.
 * Tapping an entry posts it on the income-entity bus tag and closes the screen, and onDestroy
 * releases the bus subscription.
 */
package com.fenrivo.ownerservice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import fenrivo.sdk.fragment.MySwipeBackActivity;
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
import com.fenrivo.cehomemodel.entity.greendao.OwnerCommonIncomeListEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.ownerservice.Constants;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.adapter.OwnerIncomeListAdapter;
import com.fenrivo.ownerservice.api.OwnerCommonIncomeListApi;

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

public class OwnerIncomListActivity extends MySwipeBackActivity{



    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.bbs_recycleview)
    FenrivoRecycleView bbsRecycleView;
    @BindView(R.id.bbs_springview)
    SpringView bbsSpringView;
    @BindView(R.id.bbs_emptylayout)
    LinearLayout bbsEmptyLayout;

    private OwnerIncomeListAdapter mOwnerIncomeListAdapter;

    /**
     * Backing list handed to the adapter; onDataRead clears and refills this same instance, so the
     * adapter never needs a new list reference.
     */
    private List<OwnerCommonIncomeListEntity> mList;

    /**
     * Kept so that onDestroy can unregister the refresh-tag listener.
     */
    private Subscription mSubscription;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_supply);
        // Dark status-bar icons are set only on MIUI or Flyme; other systems keep their default.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(OwnerIncomListActivity.this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(OwnerIncomListActivity.this, true);
        }
        // Must run after setContentView and before initView, because the @BindView fields stay
        // null until they are bound.
        ButterKnife.bind(this);
        initView();
        initDatas();
    }


    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        // The toolbar's own title is blanked so the activity title appears only once, in the
        // separate title TextView.
        toolbar.setTitle("");
        toolbarTitle.setText(getTitle());
        toolbar.setBackgroundColor(ContextCompat.getColor(OwnerIncomListActivity.this, R.color.white));
        setSupportActionBar(toolbar);
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setHeader(new AliHeader(OwnerIncomListActivity.this, true));

    }

    private void initDatas() {
        // Started before mList and the adapter exist. This works because its result is delivered
        // through observeOn(mainThread), which cannot run until onCreate, and with it initDatas,
        // has returned.
        onDataLoad();

        mList = new ArrayList<>();
        mOwnerIncomeListAdapter = new OwnerIncomeListAdapter(OwnerIncomListActivity.this, mList);
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(OwnerIncomListActivity.this));
        bbsRecycleView.setAdapter(mOwnerIncomeListAdapter);
        initListen();

        // Any Boolean posted on this tag triggers a server reload; the value itself is ignored.
        mSubscription = FenrivoBus.getDefault().register(Constants.REFRESH_INCOME_LIST, Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean o) {
                requestNetwork();
            }
        });

        mOwnerIncomeListAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<OwnerCommonIncomeListEntity>() {
            @Override
            public void onItemClick(View view, int position, OwnerCommonIncomeListEntity data) {
                LinearLayout ll_ownerincome_info = (LinearLayout) view.findViewById(R.id.ll_ownerincome_info);
                // Only rows whose info panel is hidden act as a selection; a tap on a row with the
                // panel showing does nothing here.
                if (ll_ownerincome_info.getVisibility() == View.GONE) {
                    SensorsEvent.cehomeownerbuttonClick(OwnerIncomListActivity.this,"常用收入List","常用收入选项");
                    // The chosen entry reaches the opener through the bus, not through an activity
                    // result, and then the screen closes.
                    FenrivoBus.getDefault().post(Constants.REFRESH_INCOME_ENTITY, data);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initListen() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestNetwork();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    /**
     * Replaces the shown entries with the given rows. Null and empty input both clear the list and
     * bring up the empty view.
     */
    private void onDataRead(final List<OwnerCommonIncomeListEntity> OwnerCommonIncomeListEntities) {
        mList.clear();
        if (OwnerCommonIncomeListEntities != null && !OwnerCommonIncomeListEntities.isEmpty()) {
            mList.addAll(OwnerCommonIncomeListEntities);
        }

        if (mOwnerIncomeListAdapter == null) {
            mOwnerIncomeListAdapter = new OwnerIncomeListAdapter(OwnerIncomListActivity.this, mList);
            bbsRecycleView.setAdapter(mOwnerIncomeListAdapter);
        }
        if (OwnerCommonIncomeListEntities == null || OwnerCommonIncomeListEntities.isEmpty()) {
            // Returns early when an empty view is already visible, so a second one is not added on
            // repeated empty loads.
            if (bbsRecycleView.getEmptyView() != null && bbsRecycleView.getEmptyView().getVisibility() == View.VISIBLE) {
                return;
            }
            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(OwnerIncomListActivity.this, bbsEmptyLayout));
        }
        mOwnerIncomeListAdapter.notifyDataSetChanged();
    }


    private void refreshList() {
        // Delays the refresh call by 500 ms on the main thread. The isFinishing check stops it
        // from reaching a screen that has already closed.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (OwnerIncomListActivity.this != null && !isFinishing()) {
                    bbsSpringView.callFresh();
                }
            }
        });
    }

    /**
     * 请求网络方法
     */
    private void requestNetwork() {
        OwnerCommonIncomeListApi mOCommonListApi = new OwnerCommonIncomeListApi();
        FenrivoRequestClient.execute(mOCommonListApi, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The network callback can arrive after the user has left; a finishing activity
                // ignores it.
                if (OwnerIncomListActivity.this == null || isFinishing()) {
                    return;
                }
                // Status 0 is taken as success and the response is cast to the list response type.
                // Any other status marks a load error and shows the server message.
                if (response.mStatus == 0) {
                    OwnerCommonIncomeListApi.OwnerCommonIncomeListResponse mResponse = (OwnerCommonIncomeListApi.OwnerCommonIncomeListResponse) response;
                    onDataRead(mResponse.mList);
                } else {
                    mOwnerIncomeListAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(OwnerIncomListActivity.this, response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Called on both the success and the error path, so the refresh indicator stops
                // either way.
                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }


    private void onDataLoad() {
        Observable.create(new Observable.OnSubscribe<List<OwnerCommonIncomeListEntity>>() {
            @Override
            public void call(Subscriber<? super List<OwnerCommonIncomeListEntity>> subscriber) {
                // Runs on a new thread and reads every cached income row in one call.
                List<OwnerCommonIncomeListEntity> ownerCommonIncomeListEntities = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getOwnerCommonIncomeListEntityDao().loadAll();
                subscriber.onNext(ownerCommonIncomeListEntities);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<OwnerCommonIncomeListEntity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<OwnerCommonIncomeListEntity> OwnerCommonIncomeListEntities) {
                // An empty or null cache forces a refresh, without looking at any timestamp.
                boolean needRefresh = (OwnerCommonIncomeListEntities == null || OwnerCommonIncomeListEntities.isEmpty());
                Observable mobs;
                if (needRefresh) {
                    //如果没有读取到缓存数据，需要进行更新
                    //1.内容为null或者数量为0 不根据时间 只更新
                    mobs = Observable.just(true);
                } else {
                    //判断当前时间
                    long dbtime = OwnerCommonIncomeListEntities.get(0).getDbCreateTime();
                    long v = System.currentTimeMillis() - dbtime;
                    //间隔多少分更新 3分钟
                    long needUpdateTme = 60 * 1000L * 3L;
                    if (v > needUpdateTme) {
                        //大于给定时间进行更新
                        mobs = Observable.just(true);
                    } else {
                        //小于 不更新
                        //更新UI
                        onDataRead(OwnerCommonIncomeListEntities);
                        mobs = Observable.just(false);
                    }
                }
                return mobs;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // Enables the spring view before triggering the delayed refresh, so the
                    // pull-to-refresh can run.
                    bbsSpringView.setEnable(true);
                    refreshList();
                } else {
                    // The cache is fresh: any refresh indicator is stopped without a network call.
                    bbsSpringView.onFinishFreshAndLoad();
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's back arrow set in initView; pressing it closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callers open this screen with this intent; it carries no extras.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, OwnerIncomListActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the bus listener so refresh posts no longer reach this destroyed activity.
        FenrivoBus.getDefault().unregister(mSubscription);
    }
}
