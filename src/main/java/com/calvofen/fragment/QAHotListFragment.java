/*
 * Shows a paged list of hot question entries in a pull-to-refresh recycler view. It fills the list
 * first from a local database cache and then from the network. On view creation, loadCache reads
 * the cached rows off the main thread and shows them. If the cache is empty or older than five
 * minutes, it also starts a refresh. Pull-to-refresh and auto-load both go through requestNetwork,
 * whose callback feeds onDataRead and, for page 1, rewrites the cache. Scroll deltas are tracked
 * to slide the host activity's add button away and back. A reply click needs login, and the
 * click's fields are kept so onActivityResult can finish the reply after login.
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

import fenrivo.sdk.loghandler.Log;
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
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.calvofen.R;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAHotListActivity;
import com.calvofen.activity.QAReplyActivity;
import com.calvofen.adapter.QAClassListAdapter;
import com.calvofen.api.QApiHotList;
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

public class QAHotListFragment extends Fragment {

   /**
    * Request code for the login screen; onActivityResult only opens the pending reply when this
    * code comes back.
    */
   private final int ACTIVITY_FOR_RESULT_CODE = 1;

    private FenrivoRecycleView bbsRecycleView;
    private SpringView bbsSpringView;
    private LinearLayout bbsEmptyLayout;

    /**
     * Backing list shared with the adapter and changed in place by onDataRead. initView only
     * creates it when null, so the adapter always sees the same instance.
     */
    private List<QaClassListEnity> mList;
    private QAClassListAdapter mAdapter;
    /**
     * Last page that loaded successfully. It is only updated in a successful network callback, so
     * after a failed page-2 request it stays 1 and the next auto-load asks for page 2 again.
     */
    private int mPageNo = 1;
    /**
     * Blocks repeated auto-load requests from successive scroll events. The scroll path sets it,
     * and any network response clears it.
     */
    private boolean isLoadMore = false;

    //滚动相关 是否隐藏状态
    private final int HIDE_THRESHOLD = 20;
    /**
     * Sums dy only while scrolling toward the other visibility state, and is reset when the state
     * flips. With dy of 8 three times it reaches 24, and the next onScrolled sees 24 > 20 and
     * hides the button.
     */
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;


    //点击参数
    private String mQid;
    private String mAuthorName;
    private String mUrl;
    private String mCategoryName;
    private String mBrandName;
    private String mModelName;
    private String mTypeLabel;
    private String mTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.include_recycleview_normal, null);

        bbsRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        bbsSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);


        // Must run before loadCache, whose callbacks use mAdapter, mList and bbsSpringView.
        initView();

        // Page 1 makes onDataRead replace the list with the cached rows instead of appending to
        // it.
        mPageNo = 1;
        loadCache();

        return view;
    }

    private void initView(){
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));

        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The list survives view recreation on the same fragment instance, so a new adapter wraps
        // the old rows.
        if (mList == null) {
            mList = new ArrayList<QaClassListEnity>();
        }
        mAdapter = new QAClassListAdapter(getActivity(),mList);
        bbsRecycleView.setAdapter(mAdapter);
        initLinstence();

    }
    private void initLinstence() {
        // A pull-down refresh always asks for page 1. The load-more gesture does nothing, because
        // further pages come from scrolling and the adapter's more listener.
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {

            }
        });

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

                // The threshold is checked before this event's dy is added, so a flip happens on
                // the event after the sum passes 20 in either direction.
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    onHide();
                    controlsVisible = false;
                    scrolledDistance = 0;
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    onShow();
                    controlsVisible = true;
                    scrolledDistance = 0;
                }

                // Scrolling up while visible, or down while hidden, adds nothing, so small
                // reversals do not cancel progress toward a flip.
                if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                    scrolledDistance += dy;
                }

                // Loads the next page when the adapter is in AUTO_LOAD, the scroll is downward, no
                // request is pending, and the last visible position is within the last three rows.
                // With 20 rows, that means position 17 or later.
                if (mAdapter.getMoreType() == QaListBaseAdapter.MORE_TYPE.AUTO_LOAD && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() > mList.size() - 4 && dy > 0 && !isLoadMore) {
                    requestNetwork(mPageNo + 1);
                    isLoadMore = true;
                }

            }
        });

        mAdapter.setMoreListener(new QaListBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                requestNetwork(mPageNo + 1);
            }
        });

        //点击回复按钮
        mAdapter.setOnQaClick(new QAClassListAdapter.OnQaClick() {
            @Override
            public void onQaClick(String qid,String authername, String url, String categoryName, String brandName, String modelName, String typeLabel, String titlex) {
                // These are stored before the qid check so that onActivityResult can rebuild the
                // same reply intent after a login round trip.
                mQid = qid;
                mAuthorName = authername;
                mUrl = url;
                mCategoryName = categoryName;
                mBrandName = brandName;
                mModelName = modelName;
                mTypeLabel = typeLabel;
                mTitle = titlex;

                if (TextUtils.isEmpty(qid)){
                    return;
                }
                // A logged-out user goes to login first; the reply screen then opens from
                // onActivityResult.
                if (!BbsGlobal.getInst().isLogin()) {
                    startActivityForResult(LoginActivity.buildIntent(getActivity()), ACTIVITY_FOR_RESULT_CODE);
                } else {
                    startActivity(QAReplyActivity.buildIntent(getActivity(),url, mQid, mAuthorName, mCategoryName, mBrandName, mModelName, mTypeLabel,mTitle));
                }

            }
        });

        //点击跳转到问题页面
        mAdapter.setOnItemClickListener(new QaListBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object o, int position) {
                if (o == null) {
                    return;
                }
                // The adapter is expected to pass the clicked QaClassListEnity as the item object.
                QaClassListEnity enity = (QaClassListEnity)o;
                startActivity(QADetailWebViewActivity.buildIntent(getActivity(), enity.getAppUrl(),enity.getUserName()));
            }
        });


        //点击头像进入答疑专家个人页面
        mAdapter.setOnAvatarClickListener(new QAClassListAdapter.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(QaClassListEnity enity) {
                if (enity == null) {
                    return;
                }
                // Implicit intent resolved by action string, carrying the author's uid as the
                // people id.
                Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                intent.putExtra(Constant.PEOPLE_ID,enity.getUid());
                startActivity(intent);
            }
        });


    }


    private void onHide() {

        // Screen height in pixels. With a 1920 px screen and a 150 px button, translationY becomes
        // 1770, which pushes the button down out of its normal place.
        int mTotalHeight = getActivity().getResources().getDisplayMetrics().heightPixels;

        if (getActivity() instanceof QAHotListActivity) {
            Button addBtn = ((QAHotListActivity) getActivity()).returnAddBtn();

            // The fade and the slide both last 1000 ms. The fade is a view animation without
            // fillAfter, so the button ends hidden by its translation, not by its alpha.
            AlphaAnimation animation3 = new AlphaAnimation(1.0f,0.0f);
            animation3.setDuration(1000);
            addBtn.startAnimation(animation3);
            addBtn.animate()
                    .translationY(mTotalHeight -addBtn.getHeight())
                    .setInterpolator(new AccelerateInterpolator(2.0F))
                    .setDuration(1000)
                    .start();
        }
    }

    private void onShow() {
        if (getActivity() instanceof QAHotListActivity) {
            Button addBtn = ((QAHotListActivity) getActivity()).returnAddBtn();
            // Guards against a host that has no add button, since the button is used right after.
            if (addBtn == null) {
                return;
            }
            AlphaAnimation animation3 = new AlphaAnimation(0.0f,1.0f);
            animation3.setDuration(1000);
            addBtn.startAnimation(animation3);

            addBtn.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2.0F))
                    .setDuration(1000)
                    .start();
        }
    }

    @SuppressWarnings("all")
    private void loadCache(){
        Observable.create(new Observable.OnSubscribe<List<QaClassListEnity>>() {
            @Override
            public void call(Subscriber<? super List<QaClassListEnity>> subscriber) {
                // Loads every cached row on a new thread and emits it once; the chain then moves
                // to the main thread to touch views.
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().loadAll());
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<QaClassListEnity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<QaClassListEnity> qaClassListEnities) {
                        boolean isEmpty = qaClassListEnities == null || qaClassListEnities.isEmpty();
                        if(!isEmpty) {
                            // The first cached row's count is the total used to pick the adapter's
                            // more type.
                            onDataRead(qaClassListEnities, qaClassListEnities.get(0).getCount());
                        }
                        // Refreshes if the cache is empty or its first row was written more than
                        // 300000 ms ago. A row written 6 minutes ago gives 360000 > 300000, so the
                        // list refreshes. The empty check short-circuits first, so get(0) never
                        // runs on an empty list.
                        return Observable.just(isEmpty || System.currentTimeMillis() - qaClassListEnities.get(0).getDbCreateTime() > 5 * 60 * 1000);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean refresh) {
                        if(refresh) {
                            refreshList();
                        } else {
                            // The cache is fresh, so any refresh indicator is ended without a
                            // network call.
                            bbsSpringView.onFinishFreshAndLoad();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A cache read failure is only logged; the list keeps whatever it holds
                        // and no refresh starts.
                        Log.e("QuaveLia", "the page of QAHotListFragment load data error:" + throwable.getMessage());
                    }
                });
    }

    private void onDataRead(List<QaClassListEnity> list, int count) {

        // An empty result clears the list only for page 1; a later empty page keeps what is
        // already loaded.
        if (list == null || list.isEmpty()) {
            if (mPageNo == 1) {
                mList.clear();
            }
            // The empty view is attached only once, so later empty results reuse it.
            if (bbsRecycleView.getEmptyView() ==null) {//否则空View会不停滞被替换
                bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(),bbsEmptyLayout));
            }
        }else{
            if (mPageNo == 1) {
                mList.clear();
            }
            mList.addAll(list);
        }


        // Compares loaded rows with the server total. With a total of 45 and pages of 20, 40 rows
        // keep AUTO_LOAD, and after the third page 45 >= 45 switches to LOAD_END.
        if (mList.size() >= count) {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_END);
        }else {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }

        mAdapter.notifyDataSetChanged();
    }

    private void requestNetwork(final int pageNo){
        QApiHotList api = new QApiHotList(pageNo);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The response can arrive after the host activity has finished, so no view or
                // toast is touched then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Cleared on success and on failure so that later scrolling can request again.
                isLoadMore = false;
                if (response.mStatus == 0) {
                    QApiHotList.QApiHotListReponse reponse = (QApiHotList.QApiHotListReponse) response;
                    // Page number advances only on success, keeping the next request aimed at the
                    // failed page.
                    mPageNo = pageNo;
                    onDataRead(reponse.sList, reponse.sTotal);

                    // Only the first page is cached, so the cache always holds a page-1 snapshot.
                    if (mPageNo == 1) {
                        replaceCaChe(reponse.sList);
                    }
                } else {
                    // LOAD_ERROR stops scroll-driven auto-loading, which requires AUTO_LOAD.
                    mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }

                // Ends the pull or load indicator whether or not the request succeeded.
                bbsSpringView.onFinishFreshAndLoad();

            }
        });
    }

    private void replaceCaChe(final List<QaClassListEnity> list) {
        // An empty result leaves the existing cache as it is instead of wiping it.
        if (list == null || list.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Delete and insert run on a plain thread so the database write stays off the main
                // thread; the cache is fully replaced, never merged, under one lock so two
                // refreshes do not mix their rows.
                synchronized (QAHotListFragment.class) {
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().deleteAll();
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().insertInTx(list);
                }
            }
        }).start();
    }

    private void refreshList() {
        // Waits 500 ms on the main thread before calling callFresh on the spring view.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (bbsSpringView != null) {
                    bbsSpringView.callFresh();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply opens only when login returned RESULT_OK, the user is now logged in, and the
        // request code matches.
        if (Activity.RESULT_OK == resultCode) {
            if (BbsGlobal.getInst().isLogin()) {
                if (requestCode == ACTIVITY_FOR_RESULT_CODE) {
                    startActivity(QAReplyActivity.buildIntent(getActivity(),mUrl, mQid, mAuthorName, mCategoryName, mBrandName, mModelName, mTypeLabel,mTitle));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null !=getActivity() && !getActivity().isFinishing()){
            SensorsEvent.QaHotPageScreenEvent(getActivity());
        }
        // Page analytics start here and end in onPause under the same class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // No view references are released here; the fields keep the last views until onCreateView
        // replaces them.
        super.onDestroyView();

    }
}
