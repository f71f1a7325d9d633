/*
 * Shows the question-and-answer list with pull-to-refresh, automatic paging and a local database
 * cache. After building the list, onLoadCache shows the cached first page and refreshes when the
 * cache is empty or older than five minutes. requestNetwork fetches a page and passes the
 * converted rows to onDataRead, which replaces the list on page 1 and appends otherwise; page 1 is
 * also rewritten to the cache. While visible, the fragment listens for the parent's refresh topic,
 * and scrolling posts show or hide events for the parent's publish button. Reply taps go through
 * login first when the user is logged out.
 */
package bbs.cehome.fragment;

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

import bbs.cehome.adapter.BbsHomeQaListAdapter;
import bbs.fenrivo.fragment.BbsHomeRecommendFragment;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.adapter.QaListBaseAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.QAHomeListEntity;
import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAReplyActivity;
import com.calvofen.api.QApiQaHomePageIndex;
import com.calvofen.fragment.QAHomeFragment;
import com.calvofen.utils.Constant;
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

/**
 * -------------------------------------------------
 * 问答列表页面
 * -------------------------------------------------
 */
public class BbsHomeQaListFragment extends Fragment {

    private SpringView bbsSpringView;
    private FenrivoRecycleView bbsRecycleView;
    private LinearLayout bbsEmptyLayout;
    private BbsHomeQaListAdapter mAdapter;
    private List<QAHomeListEntity> mList;
    /**
     * Request code for the login screen; onActivityResult opens the reply screen only for this
     * code.
     */
    private final int ACTIVITY_FOR_RESULT_CODE = 2;
    /**
     * Last page that loaded successfully; it advances only in the success branch of
     * requestNetwork, so a failed load retries the same next page.
     */
    private int mPageNo = 1;
    /**
     * These fields keep the details of the last tapped question so onActivityResult can open its
     * reply screen after login.
     */
    private String qId;
    private String mAuthored;
    private String mUrl;
    private String mTitle;
    private String mCategoryName;
    private String mBrandName;
    private String mModelName;
    private String mTypeLabel; //标签
    /**
     * Lock that stops the scroll listener from firing a second next-page request; it is set when a
     * load starts from scrolling and cleared when a response arrives while the activity is still
     * alive.
     */
    private boolean isLoadMore = false;
    private Subscription mSubscriptionRefresh;

    public BbsHomeQaListFragment() {
    }

    public static BbsHomeQaListFragment newInstance(){
        return new BbsHomeQaListFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 相当于Fragment的onResume
        if (isVisibleToUser) {
            //埋点
            SensorsEvent.bbsHomeGroupScreen(getActivity(), "问答");

            // Registers the refresh topic each time the page becomes visible and unregisters it
            // when the page is hidden, so this page reacts to a refresh only while it is shown.
            mSubscriptionRefresh = FenrivoBus.getDefault()
                    .register(BbsHomeBbsFragmentGroup.BUS_TAG_REFREHS_LIST, String.class)
                    .subscribe(new Action1<String>() {
                                   @Override
                                   public void call(String type) {
                                       // The view may not exist yet, because a visibility hint can
                                       // arrive before onCreateView.
                                       if (bbsRecycleView != null) {
                                            bbsRecycleView.scrollToPosition(0);
                                            refreshRecycleView();
                                       }
                                   }
                               }
                    );
        } else {
            // 相当于Fragment的onPause
            FenrivoBus.getDefault().unregister(mSubscriptionRefresh);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(bbs.cehome.R.layout.include_recycleview_normal,null);
        bbsSpringView = (SpringView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_spring_view);
        bbsRecycleView = (FenrivoRecycleView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_recycle_view);
        bbsEmptyLayout = (LinearLayout) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_empty_layout);

        initView();
        // Runs after initView so the adapter and the refresh listener exist when the cached rows
        // arrive.
        onLoadCache();

        return view;
    }

    private void initView() {
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(),true));

        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new BbsHomeQaListAdapter(getActivity(),mList);
        bbsRecycleView.setAdapter(mAdapter);

        initListener();
    }

    //在滚动过程中，点击发帖按钮动画开关，向下滚动大于HIDE_THRESHOLD消失，向上滚动大于HIDE_THRESHOLD显示。
    private final int HIDE_THRESHOLD = 20;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    private void initListener(){
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull always asks for page 1, which clears the list and rewrites the cache on
                // success.
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {

            }
        });

        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView,newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (bbsRecycleView == null || recyclerView == null) {
                    return;
                }

                // The threshold check runs before this event's dy is added, so the switch happens
                // on the event after the total passes 20: while visible, dy 15 then dy 10 gives
                // 25, and the next event posts false and resets the total to 0.
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    //隐藏
                    FenrivoBus.getDefault()
                            .post(BbsHomeBbsFragmentGroup.PUBLISH_BTN_ANIMAITON_CONTROLLER,false);
                    controlsVisible = false;
                    scrolledDistance = 0;
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    //显示
                    FenrivoBus.getDefault()
                            .post(BbsHomeBbsFragmentGroup.PUBLISH_BTN_ANIMAITON_CONTROLLER,true);
                    controlsVisible = true;
                    scrolledDistance = 0;
                }

                // The distance grows only in the direction that would flip the button: downward
                // while it is shown, upward while it is hidden. Moves the other way are not
                // subtracted.
                if((controlsVisible && dy>0) || (!controlsVisible && dy<0)) {
                    scrolledDistance += dy;
                }

                if (mAdapter.getMoreType() == QaListBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Requests the next page once the last visible row is among the final three:
                    // with 20 rows, index 17 or higher while scrolling down starts the load.
                    if (lastVisibleItem > (mList.size() - 4) && dy > 0 && !isLoadMore) {
                        requestNetwork(mPageNo + 1);
                        isLoadMore = true;
                    }
                }
            }
        });

        // Called by the adapter's own load-more trigger; unlike the scroll path, it does not set
        // isLoadMore.
        mAdapter.setMoreListener(new QaListBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                requestNetwork(mPageNo + 1);
            }
        });

        mAdapter.setOnQaClick(new BbsHomeQaListAdapter.OnQaClick() {
            @Override
            public void onQaClick(String qId, String authored, String qUrl, String categoryName, String brandName,
                                  String modelName, String typeLabel, String title) {

                // The details are stored before the empty-id check and the login check so the
                // login result can reuse them.
                BbsHomeQaListFragment.this.qId = qId;
                mAuthored = authored;
                mUrl = qUrl;
                mCategoryName = categoryName;
                mBrandName = brandName;
                mModelName = modelName;
                mTypeLabel = typeLabel;
                mTitle = title;

                if (TextUtils.isEmpty(qId)) {
                    return;
                }

                if (!BbsGlobal.getInst().isLogin()) {
                    // When logged out, the login screen opens and onActivityResult continues to
                    // the reply screen on success.
                    startActivityForResult(LoginActivity.buildIntent(getActivity()), ACTIVITY_FOR_RESULT_CODE);
                } else {
                    startActivity(QAReplyActivity.buildIntent(getActivity(),qUrl,qId,authored,categoryName,
                            brandName,modelName,typeLabel,mTitle));
                }
            }
        });

        mAdapter.setOnItemClickListener(new QaListBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object position, int pos) {
                if (position == null) {
                    return;
                }
                // The second argument carries the row's entity, which is cast back here to open
                // its detail page.
                QAHomeListEntity entity = (QAHomeListEntity)position;
                startActivity(QADetailWebViewActivity.buildIntent(getActivity(),entity.getAppUrl(),entity.getUserName()));
            }
        });

        mAdapter.setOnAvatarClickListener(new BbsHomeQaListAdapter.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(QAHomeListEntity qaHomeListEntity) {
                if (qaHomeListEntity == null) {
                    return;
                }
                // Opened by action string, so the target activity must declare this action in its
                // intent filter.
                Intent intent = new Intent("bbs.cehome.activity.QAPeopleActivity");
                intent.putExtra(Constant.PEOPLE_ID,qaHomeListEntity.getUid());
                startActivity(intent);
            }
        });
    }

    private void onLoadCache(){

        Observable.create(new Observable.OnSubscribe<List<QAHomeListEntity>>() {
            @Override
            public void call(Subscriber<? super List<QAHomeListEntity>> subscriber) {
                // Loads every cached row on a new thread; observeOn moves the rest of the chain to
                // the main thread, where the list can be changed.
                List<QAHomeListEntity> entityList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQAHomeListEntityDao().loadAll();
                subscriber.onNext(entityList);
            }
        }).subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .flatMap(new Func1<List<QAHomeListEntity>, Observable<Boolean>>() {
              @Override
              public Observable<Boolean> call(List<QAHomeListEntity> entityList) {

                  boolean isExpire = true;

                  //判断数据来源，如果没有数据库缓存，需要远程读取
                  boolean isEmpty = entityList == null || entityList.isEmpty();

                  //如果有数据库缓存，将数据直接放入到列表中展示
                  if (!isEmpty) {
                       // The total used for the paging state comes from the count field of the
                       // first cached row.
                       onDataRead(entityList, entityList.get(0).getCount());
                  }

                  //过期时间为5分钟
                  //判断数据列表是否过期
                  isExpire = (isEmpty || System.currentTimeMillis() - entityList.get(0).getDbCreateTime() > 300000)
                          ? true : false;

                  return Observable.just(isExpire);
              }
          })
        .subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isExpire) {
                // An expired or empty cache triggers a delayed pull-to-refresh; a fresh cache only
                // closes the refresh header.
                if (isExpire) {
                    refreshRecycleView();
                } else {
                    stopRefreshRecycleView();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("QuaveLia",QAHomeFragment.class.getSimpleName() + ":" + throwable.getMessage());
            }
        });
    }

    /**
     * 向列表中添加一页的数据，如果当前页为第一页，则清空列表
     * @param data 当前页的数据
     */
    private void onDataRead(List<QAHomeListEntity> data,int orginCount) {

        //将数据内容添加到adapter中
        if (data == null || data.isEmpty()) {
            // The first empty result installs the empty view and still updates the paging state;
            // later empty results return here without touching the list or the paging state.
            if (bbsRecycleView.getEmptyView() != null) {
                return;
            }

            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(),bbsEmptyLayout));
        } else {
            //当前页为第一页采取覆盖本地数据
            if (mPageNo == 1) {
                // mPageNo is already updated by requestNetwork, so a page-1 response or the cache
                // load replaces the list instead of appending to it.
                mList.clear();
            }
            mList.addAll(data);
        }


        // Paging ends once the shown rows reach the total: with a total of 45, 40 shown rows keep
        // AUTO_LOAD, and reaching 45 switches to LOAD_END.
        if (mList.size() >= orginCount) {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 网络请求
     * @param pageNo
     */
    private void requestNetwork(final int pageNo){

        FenrivoRequestClient.execute(new QApiQaHomePageIndex(pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                // A response that arrives after the activity is gone or finishing is dropped, and
                // the lock reset and header stop below are skipped with it.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                //解锁正在加载的锁
                isLoadMore = false;

                if (response.mStatus == 0) {
                    QApiQaHomePageIndex.QApiQaHomePageIndexReponse httpResponse =
                            (QApiQaHomePageIndex.QApiQaHomePageIndexReponse) response;
                    // The page number is adopted only on success and before onDataRead, so its
                    // page-1 check sees the page that was just loaded.
                    mPageNo = pageNo;
                    // The page index parses QaClassListEnity rows; this list shows and caches the
                    // same fields as QAHomeListEntity.
                    List<QAHomeListEntity> homeList = new ArrayList<>();
                    for (QaClassListEnity e : httpResponse.mList) {
                        homeList.add(new QAHomeListEntity(null, e.getQId(), e.getQtitle(), e.getQDesc(), e.getTypeList(), e.getQTypeId(), e.getQTypeName(),
                                e.getUid(), e.getUserName(), e.getAvater(), e.getDateLineStr(), e.getViews(), e.getReplies(), e.getIsSolve(), e.getAllowTel(),
                                e.getImage1(), e.getImage2(), e.getImage3(), e.getIsVideo(), e.getAppUrl(), e.getMUrl(), e.getViewsStr(), e.getIsFav(), e.getRepliesStr(),
                                e.getCategoryName(), e.getBrandName(), e.getModelName(), e.getDbCreateTime(), e.getImgSize(), e.getCount()));
                    }
                    //展示数据
                    onDataRead(homeList,httpResponse.mCount);
                    //保存到数据库缓存
                    if (mPageNo == 1) {
                        // Only the first page is written back, which matches what onLoadCache
                        // shows on the next open.
                        replaceDB(homeList);
                    }
                } else {
                    // On failure the adapter shows its error footer, and the page number stays
                    // unchanged.
                    mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }

                // Runs after both branches to close the refresh header.
                stopRefreshRecycleView();
            }
        });
    }

    /**
     * 将第一页数据写入到数据库中
     */
    private void replaceDB(final List<QAHomeListEntity> list){

        if (list == null || list.isEmpty()) {
            return;
        }

        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // Deletes and then inserts on a new thread, replacing the whole cached table with
                // this page; the delete and the insert are separate steps.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQAHomeListEntityDao()
                        .deleteAll();

                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQAHomeListEntityDao()
                        .insertInTx(list);
            }
        }).subscribeOn(Schedulers.newThread())
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //登录成功后跳转到回复
        if (resultCode == Activity.RESULT_OK && BbsGlobal.getInst().isLogin()) {
            // Opens the reply screen only when login returned OK and the user is now logged in,
            // using the question stored at tap time.
            if (requestCode == ACTIVITY_FOR_RESULT_CODE) {
                startActivity(QAReplyActivity.buildIntent(getActivity(),mUrl,qId,
                        mAuthored,mCategoryName,mBrandName,mModelName,mTypeLabel,mTitle));
            }
        }
    }

    /**
     * 刷新列表数据
     */
    private void refreshRecycleView() {
        // Waits 300 ms on the main thread before asking the refresh view to start refreshing; the
        // field is checked because the view may be gone by then.
        Observable
                .timer(300, TimeUnit.MILLISECONDS,AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                               @Override
                               public void call(Long aLong) {
                                   if (bbsSpringView != null) {
                                       bbsSpringView.callFresh();
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                               Log.e("QuaveLia", BbsHomeRecommendFragment.class.getName()
                                                  + " refresh recycleview error :"
                                                  + throwable.getMessage());
                            }
                        });
    }

    /**
     * 停止刷新
     */
    private void stopRefreshRecycleView() {
        if (bbsSpringView != null) {
            bbsSpringView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the refresh-topic subscription when the view goes away while the page is still
        // visible.
        FenrivoBus.getDefault().unregister(mSubscriptionRefresh);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause are reported under the class's simple
        // name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
