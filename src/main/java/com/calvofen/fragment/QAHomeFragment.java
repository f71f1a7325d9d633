/*
 * Shows a paged list of Q&A entries, filled first from a local database cache and then from a
 * paged network request. On each resume, loadCache reads the cached rows on a background thread,
 * shows them as page 1, and then either calls the host QAHomeActivity's refreshList or its
 * stopRefresh. requestNetwork fetches one page, and onDataRead replaces (page 1) or appends to the
 * shared mList, then picks the adapter's more-type from the server's total count. A successful
 * page-1 response also replaces the cached rows. Scrolling fades and slides the host's add button
 * and triggers the next page, and tapping an answer action requires login first.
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
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.adapter.QaListBaseAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAHomeActivity;
import com.calvofen.activity.QAReplyActivity;
import com.calvofen.adapter.QAClassListAdapter;
import com.calvofen.api.QApiQaHomePageIndex;
import com.calvofen.utils.Constant;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class QAHomeFragment extends Fragment {


    /**
     * Request code for the login screen; onActivityResult only opens the reply screen for this
     * code.
     */
    private final int ACTIVITY_FOR_RESULT_CODE = 1;
    /**
     * Static, so it is shared by every instance. While true, loadCache treats the cache as stale
     * and asks for a refresh; each successful network response sets it back to false.
     */
    public static boolean ISREFRESH = false;
    private FenrivoRecycleView bbsRecycleView;
    private LinearLayout bbsEmptyLayout;
    /**
     * Handed to the adapter in initView and changed only in onDataRead, which then calls
     * notifyDataSetChanged.
     */
    private List<QaClassListEnity> mList;
    /**
     * The page last shown. It changes only after a successful response, so after a failed page-2
     * request it stays 1 and the next attempt asks for page 2 again.
     */
    private int mPageNo = 1;
    private QAClassListAdapter mAdapter;
    private Subscription mSubscription;
    /**
     * Stops the scroll listener from starting a second next-page request while one is pending. The
     * response callback clears it.
     */
    private boolean isLoadMore = false;
    /**
     * Fields of the last tapped item, kept so that the reply intent can be rebuilt in
     * onActivityResult after a login.
     */
    private String mUrl, qId, mAuthored, mCategoryName, mBrandName, mModelName, mTypeLabel, mTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.calvofen.R.layout.include_recycleview_normal, null);
        bbsRecycleView = (FenrivoRecycleView) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_recycle_view);
        bbsEmptyLayout = (LinearLayout) view.findViewById(com.fenrivo.cehomemodel.R.id.bbs_empty_layout);
        // Runs after the views are looked up, because initView sets the layout manager and adapter
        // on bbsRecycleView.
        initView();
        initBus();
        return view;
    }

    private void initBus() {
        // The subscription is kept so that onDestroyView can unregister it.
        mSubscription = FenrivoBus.getDefault().register("RefreshBusTag", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String Tag) {
                // A bus event reloads from page 1.
                requestNetwork(1);
            }
        });
    }

    private void initView() {
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new QAClassListAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        initLiseneer();
    }

    /**
     * Pixels of scroll in one direction that must build up before the add button is hidden or
     * shown again.
     */
    private final int HIDE_THRESHOLD = 20;
    /**
     * Builds up only from movement toward the next toggle and goes back to zero on each toggle.
     */
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    private void initLiseneer() {
        // 滚动监听
        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // 这个方法是获取 recycleView 滚动的距离 ， recycleView 滑动时一直调用
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (bbsRecycleView == null || recyclerView == null)
                    return;

                // The check runs before the current dy is added, so the toggle happens one event
                // late. Example: while visible, deltas of 8, 8 and 8 reach 24, and only on the
                // next onScrolled call does 24 > 20 run onHide and reset the counter.
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    onHide();
                    controlsVisible = false;
                    scrolledDistance = 0;
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    onShow();
                    controlsVisible = true;
                    scrolledDistance = 0;
                }
                // Only movement toward a toggle counts: down while visible, up while hidden.
                // Movement the other way is ignored, not subtracted.
                if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                    scrolledDistance += dy;
                }
                // 得到第一个可见的 view position 如果 position = 0 ;调用 Activity 中
                // mAppBarLayout 的展开动画
                if (dy < 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING && ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0
                        && getActivity() instanceof QAHomeActivity) {
                    ((QAHomeActivity) getActivity()).setAppBrLayoutExpanded();
                }

                // 自动加载更多
                if (mAdapter.getMoreType() == QaListBaseAdapter.MORE_TYPE.AUTO_LOAD && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() > mList.size() - 4 && dy > 0 && !isLoadMore) {
                    // Example: with 20 items, a last visible position of 17 is more than 16, so
                    // page mPageNo + 1 is requested during a downward scroll.
                    requestNetwork(mPageNo + 1);
                    isLoadMore = true;
                }
            }
        });

        // A next-page request started by the adapter. Unlike the scroll path, it neither checks
        // nor sets isLoadMore.
        mAdapter.setMoreListener(new QaListBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                requestNetwork(mPageNo + 1);
            }
        });

        mAdapter.setOnQaClick(new QAClassListAdapter.OnQaClick() {
            @Override
            public void onQaClick(String qId, String mAuthored, String url, String categoryName, String mBrandName, String mModelName, String mTypeLabel, String mTitle) {
                // The fields are stored before the empty-id and login checks, so onActivityResult
                // can open the same reply screen after a successful login.
                QAHomeFragment.this.qId = qId;
                QAHomeFragment.this.mAuthored = mAuthored;
                QAHomeFragment.this.mUrl = url;
                QAHomeFragment.this.mCategoryName = categoryName;
                QAHomeFragment.this.mBrandName = mBrandName;
                QAHomeFragment.this.mModelName = mModelName;
                QAHomeFragment.this.mTypeLabel = mTypeLabel;
                QAHomeFragment.this.mTitle = mTitle;
                if (TextUtils.isEmpty(qId))
                    return;
                // When not logged in, the login screen opens for a result, and the reply screen
                // waits for onActivityResult.
                if (!BbsGlobal.getInst().isLogin()) {
                    startActivityForResult(LoginActivity.buildIntent(getActivity()), ACTIVITY_FOR_RESULT_CODE);
                    return;
                }
                Intent intent = QAReplyActivity.buildIntent(getActivity(), url, QAHomeFragment.this.qId, QAHomeFragment.this.mAuthored, categoryName, mBrandName, mModelName, mTypeLabel, QAHomeFragment.this.mTitle);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemClickListener(new QaListBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object object, int position) {
                if (object == null)
                    return;
                // The cast relies on the adapter passing QaClassListEnity items as the click
                // object.
                QaClassListEnity mObject = (QaClassListEnity) object;
                Intent intent = QADetailWebViewActivity.buildIntent(getActivity(), mObject.getAppUrl(), mObject.getUserName());
                startActivity(intent);
            }
        });

        mAdapter.setOnAvatarClickListener(new QAClassListAdapter.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(QaClassListEnity object) {
                if (object == null)
                    return;
                // Opens the profile screen through an implicit action string, passing the user id
                // under Constant.PEOPLE_ID.
                Intent mIntent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                mIntent.putExtra(Constant.PEOPLE_ID, object.getUid());
                startActivity(mIntent);
            }
        });
    }

    // 隐藏 当发布话题
    private void onHide() {
        // Holds the full display height in pixels. Example: on a 1920-pixel display with a
        // 120-pixel button, the button slides down by 1800 pixels while fading out over one
        // second.
        int titleBarHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        if (getActivity() instanceof QAHomeActivity) {
            Button imageViewRight = ((QAHomeActivity) getActivity()).returnAddBtn();
            AlphaAnimation mAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            mAlphaAnimation.setDuration(1000);
            imageViewRight.startAnimation(mAlphaAnimation);
            imageViewRight.animate().translationY(titleBarHeight - imageViewRight.getHeight()).setInterpolator(new AccelerateInterpolator(2)).setDuration(1000).start();
        }
    }

    // 显示 当发布话题
    private void onShow() {
        if (getActivity() instanceof QAHomeActivity) {
            Button imageViewRight = ((QAHomeActivity) getActivity()).returnAddBtn();
            if (imageViewRight == null)
                return;
            AlphaAnimation mAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            mAlphaAnimation.setDuration(1000);
            imageViewRight.startAnimation(mAlphaAnimation);
            // A translation of zero puts the button back at its layout position, undoing the slide
            // from onHide.
            imageViewRight.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(1000).start();
        }
    }

    private void loadCache() {
        // Emits every cached row once; the database read runs on a new thread because of
        // subscribeOn.
        rx.Observable.create(new rx.Observable.OnSubscribe<List<QaClassListEnity>>() {
            @Override
            public void call(rx.Subscriber<? super List<QaClassListEnity>> subscriber) {
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().loadAll());
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<QaClassListEnity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<QaClassListEnity> list) {
                // This runs on the main thread because of observeOn, so it can change mList and
                // the adapter.
                boolean isEmpty = (list == null || list.isEmpty());
                if (!isEmpty) {
                    mPageNo = 1;
                    // The first cached row's count stands in as the total, which decides whether
                    // auto-loading stays on.
                    onDataRead(list, list.get(0).getCount());
                }
                //超过5分钟或者没有缓存时，重新请求接口
                boolean needRequest = (!ISREFRESH && !isEmpty && System.currentTimeMillis() - list.get(0).getDbCreateTime() <= 5 * 60 * 1000) ? false : true;
                return Observable.just(needRequest);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean needRefresh) {
                if (needRefresh) {
                    if (getActivity() instanceof QAHomeActivity) {
                        // Scrolls back to the top before the host refreshes, so the reloaded first
                        // page is the part on screen.
                        if (bbsRecycleView != null)
                            bbsRecycleView.scrollToPosition(0);
                        ((QAHomeActivity) getActivity()).refreshList();
                    }
                } else {
                    if (getActivity() instanceof QAHomeActivity) {
                        ((QAHomeActivity) getActivity()).stopRefresh();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are only logged, and the list keeps whatever it already showed.
                Log.e("QuaveLia", QAHomeFragment.class.getSimpleName() + ":" + throwable.getMessage());
            }
        });
    }

    private void requestNetwork(final int pageNo) {
        QApiQaHomePageIndex api = new QApiQaHomePageIndex(pageNo);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse mFenrivoBasicResponse) {
                // A response that comes after the fragment has lost its activity, or while that
                // activity is finishing, is dropped.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                isLoadMore = false;
                if (mFenrivoBasicResponse.mStatus == 0) {
                    QApiQaHomePageIndex.QApiQaHomePageIndexReponse mResp = (QApiQaHomePageIndex.QApiQaHomePageIndexReponse) mFenrivoBasicResponse;
                    // The page number is committed only on success, before onDataRead, which reads
                    // it to choose between replacing and appending.
                    mPageNo = pageNo;
                    onDataRead(mResp.mList, mResp.mCount);
                    // Only page 1 is stored, so the cache mirrors the first screen that loadCache
                    // shows.
                    if (mPageNo == 1) {
                        replaceDB(mResp.mList);
                    }
                    ISREFRESH = false;
                } else {
                    // On failure the footer shows LOAD_ERROR, mPageNo stays the same, and the
                    // server message is shown as a toast.
                    mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), mFenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
                if (getActivity() instanceof QAHomeActivity)
                    ((QAHomeActivity) getActivity()).stopRefresh();
            }
        });

    }

    private void onDataRead(List<QaClassListEnity> result, int count) {
        if (result == null || result.isEmpty()) {
            //空数据，只显示空白页
            if (mPageNo == 1)
                mList.clear();
            // The empty view is set up only once and reused on later empty responses.
            if (bbsRecycleView.getEmptyView() == null)
                bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout));
        } else {
            if (mPageNo == 1)
                mList.clear();
            mList.addAll(result);
        }
        // Example: with a count of 45, pages of 20 give 20 and then 40 items, so AUTO_LOAD stays
        // on; a third page of 5 gives 45 ≥ 45, so LOAD_END. An empty first page with a count of 0
        // also gives LOAD_END.
        if (mList.size() >= count) {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_END);  //加载完
        } else {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.AUTO_LOAD);  //自动加载
        }
        mAdapter.notifyDataSetChanged();
    }

    private void replaceDB(final List<QaClassListEnity> list) {
        // An empty or null page returns before anything is deleted, so the earlier cache stays.
        if (list == null || list.isEmpty())
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The old rows are deleted before the new page is inserted, so the table holds
                // only the latest first page. This runs on its own thread to keep database work
                // off the main thread, under one lock so two refreshes do not mix their rows.
                synchronized (QAHomeFragment.class) {
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().deleteAll();
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().insertInTx(list);
                }
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a RESULT_OK result and a logged-in state are needed before the stored item's reply
        // screen opens.
        if (resultCode == Activity.RESULT_OK && BbsGlobal.getInst().isLogin()) {
            if (requestCode == ACTIVITY_FOR_RESULT_CODE) {
                Intent intent = QAReplyActivity.buildIntent(getActivity(), mUrl, qId, mAuthored, mCategoryName, mBrandName, mModelName, mTypeLabel, mTitle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered here so that bus events after the view is gone no longer start requests.
        FenrivoBus.getDefault().unregister(mSubscription);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reloads if the cache is over five
        // minutes old or ISREFRESH is set.
        loadCache();
        if (getActivity() != null && !getActivity().isFinishing()) {
            SensorsEvent.QaHomePageScreenEvent(getActivity());
        }
        // The page-start event is paired with the page-end event in onPause and uses the same
        // class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
