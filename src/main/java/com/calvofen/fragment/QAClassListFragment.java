/*
 * Shows one category of Q&A items as a paged, pull-to-refresh list that is filled first from a
 * local database cache and then from the network when the cache is stale or a refresh is forced.
 * onCreateView reads the type id and name from the arguments, builds the views and listeners, then
 * calls loadCache, which shows cached rows and either starts a refresh or ends the spring
 * animation. Every refresh or next-page load goes through requestNetwork, whose results land in
 * onDataRead. mList is shared by the adapter, the cache path and the network path, and mPageNo
 * decides whether a result replaces or extends it. Page-one network results are written back to
 * the cache, and scrolling also hides and shows the host activity's add button.
 */
package com.calvofen.fragment;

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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import fenrivo.green.dao.QaClassListEnityDao;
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
import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;
import com.fenrivo.cehomemodel.entity.greendao.QaClassTypeEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.calvofen.activity.QAClassListActivity;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAReplyActivity;
import com.calvofen.adapter.QAClassListAdapter;
import com.calvofen.api.QApiClassList;
import com.calvofen.utils.Constant;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class QAClassListFragment extends Fragment {

    /**
     * Argument key for the type name, written by newInstancts and read back in onCreateView.
     */
    private static final String INTENT_QA_TYPE_NAME = "QaTypeName";
    /**
     * Request code for the login screen; onActivityResult matches it to open the pending reply
     * screen.
     */
    private final int ACTIVITY_FOR_RESULT_CODE = 0x01;
    private QAClassListAdapter mAdapter;
    private SpringView bbsSpringView;
    private FenrivoRecycleView bbsRecycleView;
    private LinearLayout bbsEmptyLayout;
    private List<QaClassListEnity> mList;
    private String mQaTypeId;
    private String mQaTypeName;
    /**
     * Static, so one flag is shared by every instance; when true, loadCache ignores the
     * five-minute cache window and refreshes, and a successful network load sets it back to false.
     */
    public static boolean ISREFRESH = false;
    /**
     * Details of the last tapped reply target, kept so the reply screen can still be opened after
     * the login screen returns.
     */
    private String mQid, mAuthorName, mUrl, mCategoryName, mBrandName, mModelName, mTypeLabel, mTitle;
    /**
     * Threshold in pixels of accumulated dy before the add button is toggled.
     */
    private final int HIDE_THRESHOLD = 20;//隐藏添加按钮的阀值
    /**
     * Sum of dy in the toggling direction since the button was last hidden or shown.
     */
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;
    /**
     * 是否正在加载更多
     */
    private boolean isLoadMore = false;
    /**
     * Last page applied to mList; page 1 replaces the list, higher pages append.
     */
    private int mPageNo = 1;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sends a list-page view event only when the host is alive and the type name is known;
        // before onCreateView runs, mQaTypeName is still null, so nothing is sent.
        if (isVisibleToUser) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                //统计列表页访问页面
                if (!TextUtils.isEmpty(mQaTypeName)) {
                    SensorsEvent.QaClassListScreenEvent(getActivity(), mQaTypeName);
                }

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.calvofen.R.layout.qa_fragment_class_list, null);
        bbsSpringView = (SpringView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_spring_view);
        bbsRecycleView = (FenrivoRecycleView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_recycle_view);
        bbsEmptyLayout = (LinearLayout) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_empty_layout);
        // Arguments are read with no null check, so the fragment has to be created through
        // newInstancts.
        mQaTypeId = getArguments().getString("QaTypeId");
        mQaTypeName = getArguments().getString(INTENT_QA_TYPE_NAME);
        initView();
        // Runs after initView because onDataRead writes into mList and notifies mAdapter, both
        // created there.
        loadCache();
        return view;
    }


    private void initView() {
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));


        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mList survives view recreation because it lives on the fragment, so a rebuilt adapter
        // starts with the rows already loaded.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mAdapter = new QAClassListAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        initListence();
    }

    private void initListence() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always asks for page 1, which replaces the list and rewrites the
                // cache.
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {
            }
        });
        //添加滚动监听
        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (bbsRecycleView == null || recyclerView == null) {
                    return;
                }

                // The check runs before the current dy is added, so the toggle fires on the
                // callback after the threshold is crossed: while visible, dy of 15 then 10 gives
                // 25, and the next callback hides the button and resets the sum.
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    onHide();
                    controlsVisible = false;
                    scrolledDistance = 0;
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    onShow();
                    controlsVisible = true;
                    scrolledDistance = 0;
                }

                // Only movement that could cause a toggle is summed: downward while visible,
                // upward while hidden; movement the other way is ignored, not subtracted.
                if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                    scrolledDistance += dy;
                }
                if (mAdapter.getMoreType() == QaListBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Prefetches before the end: with 20 rows, a last visible position of 17 or
                    // more while scrolling down requests the next page. isLoadMore blocks repeat
                    // requests until requestNetwork's callback clears it.
                    if (lastVisibleItemPosition > mList.size() - 4 && dy > 0) {//向下滚动
                        if (!isLoadMore) {
                            requestNetwork(mPageNo + 1);
                            isLoadMore = true;
                        }
                    }
                }
            }
        });
        mAdapter.setMoreListener(new QaListBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                // The adapter's own load-more trigger asks for the next page without checking
                // isLoadMore.
                requestNetwork(mPageNo + 1);
            }
        });
        mAdapter.setOnQaClick(new QAClassListAdapter.OnQaClick() {
            @Override
            public void onQaClick(String qid, String authorName, String url, String categoryName, String brandName, String modelName, String typeLabel, String title) {
                // The fields are stored before the empty-id check, so they are overwritten even
                // when the tap does nothing.
                mQid = qid;
                mAuthorName = authorName;
                mUrl = url;
                mCategoryName = categoryName;
                mBrandName = brandName;
                mModelName = modelName;
                mTypeLabel = typeLabel;
                mTitle = title;
                if (TextUtils.isEmpty(qid)) {
                    return;
                }
                // When not logged in, the login screen opens for a result and onActivityResult
                // later opens the reply screen with the stored fields.
                if (!BbsGlobal.getInst().isLogin()) {
                    startActivityForResult(LoginActivity.buildIntent(getActivity()), ACTIVITY_FOR_RESULT_CODE);
                    return;
                }
                startActivity(QAReplyActivity.buildIntent(getActivity(), url, qid, authorName, mCategoryName, mBrandName, mModelName, mTypeLabel, mTitle));
            }
        });
        mAdapter.setOnItemClickListener(new QaListBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object object, int position) {
                if (object == null) {
                    return;
                } else {
                    QaClassListEnity enity = (QaClassListEnity) object;
                    // Opens the detail page with the item's app URL and user name.
                    startActivity(QADetailWebViewActivity.buildIntent(getActivity(),
                            enity.getAppUrl(), enity.getUserName()));
                }
            }
        });
        mAdapter.setOnAvatarClickListener(new QAClassListAdapter.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(QaClassListEnity enity) {
                if (enity == null) {
                    return;
                }
                // Opens the people screen through an implicit intent action, passing the item's
                // uid under Constant.PEOPLE_ID.
                Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                intent.putExtra(Constant.PEOPLE_ID, enity.getUid());
                startActivity(intent);
            }
        });
    }

    /**
     * Fades the add button out over one second while sliding it down by screen height minus its
     * own height, with accelerating motion; it acts only when the host is QAClassListActivity.
     */
    private void onHide(){
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;

        if (getActivity() instanceof QAClassListActivity){
            Button mAddQA = ((QAClassListActivity) getActivity()).getAddBtn();
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(1000);

            mAddQA.startAnimation(alphaAnimation);

            mAddQA.animate()
                    .translationY(height - mAddQA.getHeight())
                    .setInterpolator(new AccelerateInterpolator(2.0f))
                    .setDuration(1000)
                    .start();
        }
    }

    /**
     * Reverses onHide: fades the button back in and slides it to translation 0 with decelerating
     * motion.
     */
    private void onShow(){
        if (getActivity() instanceof QAClassListActivity) {
            Button mAddQA = ((QAClassListActivity) getActivity()).getAddBtn();
            if (mAddQA == null) {
                return;
            }
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1000);

            mAddQA.startAnimation(alphaAnimation);

            mAddQA.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2.0f))
                    .setDuration(1000)
                    .start();

        }
    }

    /**
     * Runs the cache query for mQaTypeId on a new thread, then on the main thread shows any rows
     * and decides whether a network refresh is needed.
     */
    private void loadCache() {
        Observable.create(new Observable.OnSubscribe<List<QaClassListEnity>>() {
            @Override
            public void call(Subscriber<? super List<QaClassListEnity>> subscriber) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(" where ")
                        .append(QaClassListEnityDao.Properties.QTypeId.columnName).append(" = ? ");
                List<QaClassListEnity> list = BbsGlobal.getInst().getBbsConfig().
                        getDaoSessoin().getQaClassListEnityDao().queryRaw(buffer.toString(), mQaTypeId);
                subscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<QaClassListEnity>, Observable<Boolean>>() {
                    /**
                     * @param enityList 缓存中的问答列表
                     * @return true:需要从网络请求,false:缓存仍在有效期内
                     */
                    @Override
                    public Observable<Boolean> call(List<QaClassListEnity> enityList) {
                        boolean isEmtpy = enityList == null || enityList.isEmpty();
                        if (!isEmtpy) {
                            // Resetting the page to 1 makes onDataRead replace the list; the count
                            // stored on the first cached row is used as the server total.
                            mPageNo = 1;
                            onDataRead(enityList, enityList.get(0).getCount());
                        }
                        //5分钟以内走缓存
                        boolean isNetWordRequest = ISREFRESH || isEmtpy || System.currentTimeMillis() - enityList.get(0).getDbCreateTime()
                                > 5 * 60000;
                        return Observable.just(isNetWordRequest);
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isNetWordRequest) {
                if (isNetWordRequest) {
                    refreshList();
                } else {
                    bbsSpringView.onFinishFreshAndLoad();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("QuaveLia", "the page of QAClassListFragment load data error:" + throwable.getMessage());
            }
        });
    }

    private void refreshList() {
        // Waits 500 ms on the main thread and then starts the spring view's refresh, unless the
        // view field is null.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (bbsSpringView != null){
                            bbsSpringView.callFresh();
                        }

                    }
                });
    }

    private void requestNetwork(final int pageNo) {
        FenrivoRequestClient.execute(new QApiClassList(mQaTypeId, pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Drops the response when the host activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Cleared on both success and failure so scrolling can request a page again.
                isLoadMore = false;
                if (response.mStatus == 0) {
                    QApiClassList.QApiClassListReponse reponse = (QApiClassList.QApiClassListReponse) response;
                    mPageNo = pageNo;
                    // Posts the type list on the bus only when the server sent types and the local
                    // type table is still empty.
                    if (!reponse.mTypeList.isEmpty() &&
                            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassTypeEntityDao().loadAll().isEmpty()) {
                        FenrivoBus.getDefault().post("UpdataQaTypeTabLayoutBusTag", reponse.mTypeList);
                    }
                    onDataRead(reponse.mClassList, reponse.total);
                    // Only page 1 is cached, and replaceCaChe swaps out all rows for this type, so
                    // the cache holds just the first page.
                    if (mPageNo == 1) {
                        replaceCaChe(reponse.mTypeList, reponse.mClassList);
                    }
                    ISREFRESH = false;
                } else {
                    // On failure the adapter shows its error footer and the server message is
                    // shown as a toast, while mPageNo stays unchanged.
                    mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Ends the refresh or load animation on both success and failure.
                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Merges a result into mList and sets the footer mode from the total: with total 45 and 20
     * rows per page, page 2 gives 40 rows and AUTO_LOAD, and page 3 adding 5 gives 45 and
     * LOAD_END. An empty result on a later page keeps the current rows.
     */
    private void onDataRead(List<QaClassListEnity> result, int total) {
        if (result == null || result.isEmpty()) {
            if (mPageNo == 1) {
                mList.clear();
            }
            // The empty view is built and attached only once.
            if (bbsRecycleView.getEmptyView() == null) {
                bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout, "这里什么都没有"));
            }
        } else {
            // Page 1 replaces the list and later pages append to it. On the cache path mPageNo is
            // set to 1 first.
            if (mPageNo == 1) {
                mList.clear();
            }
            mList.addAll(result);
        }
        if (mList.size() >= total) {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Type rows are replaced on the calling thread; question rows are replaced on a new thread by
     * deleting every cached row for mQaTypeId and inserting the new ones, each step in its own
     * transaction. A null or empty list leaves that part of the cache unchanged.
     */
    private void replaceCaChe(List<QaClassTypeEntity> typelist, final List<QaClassListEnity> values) {
        //插入类别信息
        if (typelist != null && !typelist.isEmpty()) {
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassTypeEntityDao().deleteAll();
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassTypeEntityDao().insertInTx(typelist);
        }
        //插入问答数据
        if (values != null && !values.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(" where ").append(QaClassListEnityDao.Properties.QTypeId.columnName).append(" = ? ");
                    List<QaClassListEnity> oldEnityList = BbsGlobal.getInst().getBbsConfig().
                            getDaoSessoin().getQaClassListEnityDao().queryRaw(buffer.toString(), mQaTypeId);
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().deleteInTx(oldEnityList);
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().insertInTx(values);
                }
            }).start();
        }


    }

    /**
     * Creates the fragment with the type id and name as arguments, the form onCreateView expects.
     */
    public static QAClassListFragment newInstancts(String typeId, String typeName) {
        QAClassListFragment fragment = new QAClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("QaTypeId", typeId);
        bundle.putString(INTENT_QA_TYPE_NAME, typeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opens the reply screen only after the login screen returns RESULT_OK and the user is now
        // logged in, using the fields stored at the tap.
        if (Activity.RESULT_OK == resultCode && BbsGlobal.getInst().isLogin()) {
            switch (requestCode) {
                case ACTIVITY_FOR_RESULT_CODE:
                    startActivity(QAReplyActivity.buildIntent(getActivity(), mUrl, mQid, mAuthorName, mCategoryName, mBrandName, mModelName, mTypeLabel, mTitle));
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page start here and page end in onPause are keyed by the simple class name, so
        // the two calls must stay paired.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
