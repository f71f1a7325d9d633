/*
 * Shows the user's favorited Q&A items as a paged, pull-to-refresh list. On each resume it reads
 * cached rows from a local greenDAO table on a new thread and shows them. It then triggers a
 * network refresh unless the cache is under three minutes old and REFRESHLIST is false. Pages come
 * from QApiFavorList: page 1 replaces both the in-memory list and the cached table, and later
 * pages append. mList, mPageNo and isLoadMore are shared by the scroll listener, the adapter
 * callbacks and the request callback, so the views built in onCreateView must exist before any of
 * them run.
 */
package com.calvofen.fragment;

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

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.adapter.QaListBaseAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.calvofen.R;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAReplyActivity;
import com.calvofen.adapter.QAClassListAdapter;
import com.calvofen.api.QApiFavorList;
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

public class QAFavorListFragment extends Fragment {
    /**
     * Static, so it is shared by every instance. When true, loadCache refreshes from the network
     * whatever the cache age, and any successful response clears it.
     */
    public static boolean REFRESHLIST = false;
    private FenrivoRecycleView bbsRecycleView;
    private SpringView bbsSpringView;
    private LinearLayout bbsEmptyLayout;
    private List<QaClassListEnity> mList;
    private QAClassListAdapter mAdapter;
    /**
     * Page number of the last successful response, starting at 1; the next page requested is
     * always mPageNo + 1.
     */
    private int mPageNo = 1;
    /**
     * Keeps the scroll listener from starting a second page request while one is pending. It is
     * also set when the empty view is shown, which stops auto-loading until a response resets it.
     */
    private boolean isLoadMore = false;

    public QAFavorListFragment() {

    }

    public static QAFavorListFragment newInstance() {
        return new QAFavorListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the XML root's layout params are not resolved against
        // the container.
        View result = inflater.inflate(R.layout.include_recycleview_normal, null);
        bbsRecycleView = (FenrivoRecycleView) result.findViewById(R.id.bbs_recycle_view);
        bbsSpringView = (SpringView) result.findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = (LinearLayout) result.findViewById(R.id.bbs_empty_layout);
        initView();
        return result;
    }


    private void initView() {
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mList survives view recreation because the fragment can outlive its view; each new
        // adapter wraps the same list.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mAdapter = new QAClassListAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        initLinstence();
    }


    private void initLinstence() {
        // Pulling down reloads page 1. Load-more here does nothing, since paging is driven by the
        // scroll listener and the adapter's more listener.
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

                if (mAdapter.getMoreType() == QaListBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Example: with 20 items loaded, scrolling down past last visible position 15
                    // requests the next page once, until isLoadMore is reset.
                    if (lastVisibleItem > mList.size() - 5 && dy > 0 && !isLoadMore) {
                        requestNetwork(mPageNo + 1);
                        // Set after the call because the request is asynchronous; its callback
                        // runs later and clears the flag.
                        isLoadMore = true;
                    }
                }


            }
        });
        // Unlike the scroll path, this neither checks nor sets isLoadMore.
        mAdapter.setMoreListener(new QaListBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                requestNetwork(mPageNo + 1);
            }
        });
        mAdapter.setOnQaClick(new QAClassListAdapter.OnQaClick() {
            @Override
            public void onQaClick(String tid, String pid, String image, String image2, String userhead, String userid, String price, String distance) {
                if (TextUtils.isEmpty(tid)) {
                    return;
                }
                startActivity(QAReplyActivity.buildIntent(getActivity(), image, tid, pid, image2, userhead, userid, price, distance));
            }
        });
        mAdapter.setOnItemClickListener(new QaListBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object item, int position) {
                if (item == null) {
                    return;
                }
                QaClassListEnity enity = (QaClassListEnity) item;
                startActivity(QADetailWebViewActivity.buildIntent(getActivity(), enity.getAppUrl(), enity.getUserName()));
            }
        });

        mAdapter.setOnAvatarClickListener(new QAClassListAdapter.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(QaClassListEnity enity) {
                if (enity == null) {
                    return;
                }
                // Opens the people screen through an implicit action string, passing the item's
                // uid under Constant.PEOPLE_ID.
                Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                intent.putExtra(Constant.PEOPLE_ID, enity.getUid());
                startActivity(intent);
            }
        });

    }


    private void loadCache() {
        Observable.create(new Observable.OnSubscribe<List<QaClassListEnity>>() {
            @Override
            public void call(Subscriber<? super List<QaClassListEnity>> subscriber) {
                // onNext is called once and onCompleted never, so the chain emits a single list.
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().loadAll());
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<QaClassListEnity>, Observable<Boolean>>() {

            // Runs on the main thread because observeOn comes before flatMap, so touching mList
            // and the adapter here is on the UI thread.
            @Override
            public Observable<Boolean> call(List<QaClassListEnity> qaClassListEnities) {
                boolean isEmpty = false;
                boolean isShortTime = true;
                if (qaClassListEnities == null || qaClassListEnities.isEmpty()) {
                    isEmpty = true;
                }

                if (!isEmpty) {
                    // Cached rows count as page 1, so onDataRead replaces mList; the total comes
                    // from the first row's count.
                    mPageNo = 1;
                    onDataRead(qaClassListEnities, qaClassListEnities.get(0).getCount());
                }

                // 3 * 60 * 1000 is 180000 ms. Example: rows created 2 minutes ago with REFRESHLIST
                // false give false, so only the spring view is finished. At 4 minutes old, an
                // empty cache or REFRESHLIST true gives true, which means refresh.
                if (!REFRESHLIST && !isEmpty && System.currentTimeMillis() - qaClassListEnities.get(0).getDbCreateTime() <= 3 * 60 * 1000) {
                    isShortTime = false;
                }

                return Observable.just(isShortTime);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean o) {
                // True schedules callFresh, which fires onRefresh and thus requestNetwork(1).
                if (o.booleanValue()) {
                    //showLoading and fresh
                    refreshList();
                } else {
                    bbsSpringView.onFinishFreshAndLoad();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors from the DAO read or the flatMap are only logged, and no refresh is
                // started.
                Log.e("QuaveLia", "the page of QAFavorListFragment load data error:" + throwable.getMessage());
            }
        });

    }

    private void onDataRead(List<QaClassListEnity> lists, int count) {
        if (lists != null && !lists.isEmpty()) {
            if (mPageNo == 1) {
                mList.clear();
            }
            mList.addAll(lists);
        }

        // Example: with a total of 45, two pages of 20 leave 40 items, which gives AUTO_LOAD. A
        // third page of 5 reaches 45, which gives LOAD_END. An empty first page with a total of 0
        // also gives LOAD_END.
        if (mList.size() >= count) {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }

        // An empty first page clears old rows. The empty view is added only once; if it is already
        // visible, the early return also skips notifyDataSetChanged.
        if (lists == null || lists.isEmpty()) {
            if (!StringUtil.isEmpty(mList) && mPageNo == 1) {
                mList.clear();
            }
            if (bbsRecycleView.getEmptyView() != null && bbsRecycleView.getEmptyView().getVisibility() == View.VISIBLE) {
                return;
            }
            isLoadMore = true;
            View emptyView = EmptyViewUtils.addQaEmtpyView(getActivity(), bbsEmptyLayout, "赶快去看更多精彩问题吧>");
            bbsRecycleView.setEmptyView(emptyView);
        }
        mAdapter.notifyDataSetChanged();

    }


    private void requestNetwork(final int pageNo) {
        FenrivoRequestClient.execute(new QApiFavorList("", pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                // The callback can arrive after the activity is gone, and the views and Toast need
                // a live activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Reset before the status check, so a failed request still lets scrolling try
                // again.
                isLoadMore = false;
                if (fenrivoBasicResponse.mStatus == 0) {
                    QApiFavorList.QApiFavorListReponse response = (QApiFavorList.QApiFavorListReponse) fenrivoBasicResponse;
                    // The page advances only on success. If page N + 1 fails, mPageNo stays N and
                    // the next attempt asks for N + 1 again.
                    mPageNo = pageNo;
                    onDataRead(response.sList, response.sTotal);
                    if (mPageNo == 1) {
                        // Only page 1 is cached, so the table always holds the latest first-page
                        // snapshot. loadCache tests its first row's creation time.
                        replaceCaChe(response.sList);
                    }
                    REFRESHLIST = false;
                } else {
                    // The footer switches to its error state, and the server's message is shown as
                    // a toast.
                    mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Ends the refresh or load animation whether the request succeeded or failed.
                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }

    private void replaceCaChe(final List<QaClassListEnity> list) {
        // Each page-one write gets its own thread off the main thread. If two refreshes overlap,
        // the lock serialises them and whichever runs last leaves its rows.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The delete and the insert run together under one lock, so the cache never
                // mixes old and new rows.
                synchronized (QAFavorListFragment.class) {
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().deleteAll();
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaClassListEnityDao().insertInTx(list);
                }
            }
        }).start();
    }

    private void refreshList() {
        // Waits 500 ms on the main thread before callFresh, which starts the pull-to-refresh
        // header and its onRefresh listener.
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
    public void onResume() {
        super.onResume();
        // Every resume rereads the cache and may refresh, so the list picks up favorites changed
        // on other screens once the cache is stale or REFRESHLIST is set.
        loadCache();
        // Paired with onPageEnd in onPause, so page-view timing covers each visible period.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
