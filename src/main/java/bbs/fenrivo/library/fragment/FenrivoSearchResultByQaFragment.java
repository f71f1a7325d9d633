/*
 * Shows a keyword's question-and-answer search results, type "ask", in a pull-to-refresh list that
 * loads more pages as the user scrolls. On view creation it reads cached rows on a new thread. If
 * they were stored for the same keyword, it shows them on the main thread, then starts a refresh
 * 500 ms later. Each network page goes through requestNetwork, whose callback sets mPageNo, passes
 * the rows to onDataRead to merge them and set the footer mode, and rewrites the cache for page 1.
 * Scrolling and the adapter footer both ask for the next page, and both honour the isLoadMore
 * flag.
 */
package bbs.fenrivo.library.fragment;

import android.content.Intent;
import android.net.Uri;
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

import fenrivo.green.dao.FenrivoSearchResultEntityDao;
import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.adapter.FenrivoSearchResultByQAdapter;
import com.fenrivo.cehomemodel.adapter.QaListBaseAdapter;
import com.fenrivo.cehomemodel.api.FenrivoApiBySearch;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.FenrivoSearchResultEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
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

/**
 * Lists question-and-answer ("ask") search results for one keyword. The first page is cached in
 * the database under type "ask", with its keyword kept beside it, and is shown before the network
 * reply when the keyword is the same. Pages are numbered from 1.
 */
public class FenrivoSearchResultByQaFragment extends Fragment {

    private SpringView bbsSpringView;
    private FenrivoRecycleView bbsRecycleView;
    private LinearLayout bbsEmptyLayout;
    private List<FenrivoSearchResultEntity> mList;
    private FenrivoSearchResultByQAdapter mAdapter;
    private String keywrods;
    /**
     * Last page applied from the network. It starts at 1, so cached rows shown before any reply
     * are treated as page 1 by onDataRead.
     */
    private int mPageNo = 1;
    /**
     * Set when a next-page request starts and cleared when any reply arrives, success or failure.
     * Scroll and footer triggers skip while it is true, but pull-to-refresh ignores it.
     */
    private boolean isLoadMore = false;
    /** The keyword whose first page the "ask" rows in the database hold. */
    private static final String SP_KEY_ASK_CACHE_KEYWORDS = "SearchAskCacheKeywords";

    /**
     * Sends a screen event only when the fragment becomes visible to the user and its activity is
     * still alive.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null && !getActivity().isFinishing()) {
            // 问答搜索列表页面统计
            SensorsEvent.FenrivoSearchResultPageScreenEvent(getActivity(), "问答");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(com.fenrivo.cehomemodel.R.layout.include_recycleview_normal, null);
        bbsSpringView = (SpringView) v.findViewById(com.fenrivo.cehomemodel.R.id.bbs_spring_view);
        bbsRecycleView = (FenrivoRecycleView) v.findViewById(com.fenrivo.cehomemodel.R.id.bbs_recycle_view);
        bbsEmptyLayout = (LinearLayout) v.findViewById(com.fenrivo.cehomemodel.R.id.bbs_empty_layout);
        // Expects arguments built by newInstance. The key "Keywords" must match the one used
        // there.
        keywrods = getArguments().getString("Keywords");
        initView();
        // Runs after initView, because loadCache may call onDataRead, which needs mList and
        // mAdapter to exist.
        loadCache();
        return v;
    }

    private void initView() {
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        AliHeader header = new AliHeader(getActivity(), true);
        bbsSpringView.setHeader(header);

        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new FenrivoSearchResultByQAdapter(getActivity(),mList);
        bbsRecycleView.setAdapter(mAdapter);

        initLinstence();
    }

    private void initLinstence() {
        bbsSpringView.setListener(new SpringView.OnFreshListener () {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1. onDataRead then replaces the list
                // instead of appending.
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {
            }
        });
        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener(){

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
                // Asks for the next page only in AUTO_LOAD mode, while scrolling down, when the
                // last visible row is among the final three, and when no next-page request is
                // running. With 20 rows, position 17 passes because 17 > 16, but position 16 does
                // not.
                if(mAdapter.getMoreType() == QaListBaseAdapter.MORE_TYPE.AUTO_LOAD
                        &&(((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() > mList.size() - 4
                        && dy > 0) && !isLoadMore){
                    requestNetwork(mPageNo+1);
                    isLoadMore = true;
                }
            }
        });
        mAdapter.setOnQaClick(new FenrivoSearchResultByQAdapter.OnQaClick() {
            @Override
            public void onQaClick(String qaId, String qaAuthor) {
                // Rows without a question id do nothing. A user who is not logged in is sent to
                // login instead of the reply screen.
                if (TextUtils.isEmpty(qaId)) {
                    return;
                }
                if (!BbsGlobal.getInst().isLogin()) {
                    startActivity(LoginActivity.buildIntent(getActivity()));
                    return;
                }
                // Opens the reply screen through an implicit intent action string, carrying the
                // question id and author as extras.
                Intent intent = new Intent("qaReplyActivity");
                intent.putExtra("Qid" , qaId);
                intent.putExtra("Authored" , qaAuthor);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemClickListener(new QaListBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, Object item, int position) {
                FenrivoSearchResultEntity model = (FenrivoSearchResultEntity) item;
                // Rows without an appurl cannot be opened, so the click is ignored.
                if (TextUtils.isEmpty(model.getAppurl())) {
                    return;
                }

                // Opens the question detail through the cehomeapps deep-link scheme. The row's
                // appurl and username are inserted as encoded query values.
                String appurl = "cehomeapps://qa/detail?url=" + Uri.encode(model.getAppurl()) + "&authorName="+Uri.encode(model.getUsername())+"&isswipe=true";
                Uri uri = Uri.parse(appurl);
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
            }
        });
        mAdapter.setOnAvatarClickListener(new FenrivoSearchResultByQAdapter.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(FenrivoSearchResultEntity entity) {
                // Opens the author's people screen by uid through an implicit intent action.
                if (entity == null) {
                    return;
                }
                Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                intent.putExtra("people_id", entity.getUid());
                startActivity(intent);
            }
        });
        // Footer-triggered next page. It shares the isLoadMore guard with scrolling.
        mAdapter.setMoreListener(new QaListBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
               if (isLoadMore) {
                   return;
               }
               requestNetwork(mPageNo+1);
               isLoadMore = true;
            }
        });
    }

    /**
     * Requests one "ask" page for the current keyword. mPageNo is updated only on success, so a
     * failed next page can be retried with the same number.
     */
    private void requestNetwork(final int pageNo) {
        FenrivoApiBySearch searchApi = new FenrivoApiBySearch("ask", keywrods, pageNo);
        FenrivoRequestClient.execute(searchApi, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The reply can arrive after the activity has gone. Touching views or showing a
                // Toast then would use a dead context.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Cleared before the status check, so an error reply also re-enables scroll and
                // footer loading.
                isLoadMore = false;
                if (response.mStatus == 0) {
                    FenrivoApiBySearch.FenrivoApiBySearchResponse mResponse = (FenrivoApiBySearch.FenrivoApiBySearchResponse) response;
                    // Set before onDataRead, because onDataRead decides between replacing and
                    // appending by checking mPageNo == 1.
                    mPageNo = pageNo;
                    onDataRead(mResponse.sList, mResponse.sTotal);
                    if (mPageNo == 1 ) {
                        // Only the first page is cached, since that is what loadCache shows on the
                        // next open.
                        replaceCaChe(mResponse.sList);
                    }
                }else {
                    // A failed request puts the footer in error mode and shows the server message,
                    // and the rows already shown stay as they are.
                    mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(),response.mMsg,Toast.LENGTH_SHORT).show();
                }
                // Stops the header or footer animation on both success and failure.
                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }
    /**
     * Replaces all cached "ask" rows with the given page on a background thread, and keeps its
     * keyword. A null or empty page keeps the old cache. The delete and the insert run as two
     * separate transactions.
     */
    private void replaceCaChe(final List<FenrivoSearchResultEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The keyword is saved before the rows are written on the worker thread. loadCache
        // compares against it to decide whether the cached rows belong to this search.
        BbsGlobal.getInst().setKeyValue(SP_KEY_ASK_CACHE_KEYWORDS, keywrods);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuffer typeBuffer = new StringBuffer();
                // Builds a raw WHERE clause on the Type column with a bound parameter. It selects
                // every cached row of type "ask" so they can be removed before the new page is
                // inserted.
                typeBuffer.append(" where ").append(FenrivoSearchResultEntityDao.Properties.Type.columnName).append(" = ? ");
                List<FenrivoSearchResultEntity> deleList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getFenrivoSearchResultEntityDao().queryRaw(typeBuffer.toString() , "ask");
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getFenrivoSearchResultEntityDao().deleteInTx(deleList);
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getFenrivoSearchResultEntityDao().insertInTx(list);
            }
        });
        thread.start();
    }

    private void loadCache() {
       // The query runs on a new thread, and everything from flatMap on runs on the main thread
       // because observeOn comes first. That is why onDataRead can touch views there.
       Observable.create(new Observable.OnSubscribe<List<FenrivoSearchResultEntity>>() {
           @Override
           public void call(Subscriber<? super List<FenrivoSearchResultEntity>> subscriber) {
               StringBuffer typeBuffer = new StringBuffer();
               typeBuffer.append(" where ").append(FenrivoSearchResultEntityDao.Properties.Type.columnName).append(" = ? ");
               List<FenrivoSearchResultEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getFenrivoSearchResultEntityDao().queryRaw(typeBuffer.toString() , "ask");
               // Rows cached for another keyword are not results of this search.
               if (!TextUtils.equals(keywrods, BbsGlobal.getInst().getKeyValue(SP_KEY_ASK_CACHE_KEYWORDS))) {
                   list = null;
               }
               subscriber.onNext(list);
           }
       }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<FenrivoSearchResultEntity>, Observable<Boolean>>() {
           @Override
           public Observable<Boolean> call(List<FenrivoSearchResultEntity> list) {
               // Cached rows are shown at once, using the total stored with the first row. With 10
               // cached rows and a stored total of 25, the footer goes to AUTO_LOAD.
               boolean isEmpty = list == null || list.isEmpty();
               if (!isEmpty) {
                   onDataRead(list, list.get(0).getTotal());
               }
               // Short-circuit evaluation keeps list.get(0) from being reached when the list is
               // null or empty. Otherwise a refresh follows whenever the first row's stored
               // creation time is earlier than the current time.
               return Observable.just(isEmpty || System.currentTimeMillis() - list.get(0).getDbCreateTime() > 0);
           }
       }).subscribe(new Action1<Boolean>() {
           @Override
           public void call(Boolean isRefresh) {
               // true schedules a delayed pull-to-refresh, and false only ends the spring view
               // animation.
               if (isRefresh) {
                   refreshList();
               }else {
                   bbsSpringView.onFinishFreshAndLoad();
               }
           }
       }, new Action1<Throwable>() {
           @Override
           public void call(Throwable throwable) {
               // A failure in the cache read or in onDataRead is only logged. No refresh is
               // started from this path.
               Log.e("QuaveLia", "the page of FenrivoSearchResultByQaFragment load data error:" + throwable.getMessage());
           }
       });
    }

    /**
     * An empty page 1 clears mList, and a later empty page keeps it; the empty view is added only
     * once. Page 1 replaces the rows, and later pages append.
     */
    private void onDataRead(List<FenrivoSearchResultEntity> list ,int total) {
        // When a page has no rows and mPageNo is above 1 with an empty view already set, it
        // returns here and leaves the footer mode unchanged.
        if (list == null || list.isEmpty()) {
            if (mPageNo == 1) {
                mList.clear();
            } else if (bbsRecycleView.getEmptyView() != null){
                return;
            }
            if (bbsRecycleView.getEmptyView() == null) {
                // The empty view is created once and kept. Later empty pages find it set and do
                // not add another.
                bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(),bbsEmptyLayout,"这里什么都没有"));
            }
        }else {
            if (mPageNo == 1) {
                mList.clear();
            }
            mList.addAll(list);
        }
        // The footer mode comes from the row count compared with the server total. With 20 rows
        // and a total of 35 it is AUTO_LOAD. After a second page of 15 rows, 35 >= 35 gives
        // LOAD_END. An empty first page with a total of 0 also ends at LOAD_END.
        if (mList.size() >= total ) {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.LOAD_END);
        }else {
            mAdapter.setMoreType(QaListBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        // Rebuilds the whole list after a replace or an append. Item-range notifications are not
        // used.
        mAdapter.notifyDataSetChanged();
    }

    private void refreshList(){
        // Waits 500 ms on the main thread so the cached rows are shown first. It then calls
        // callFresh, provided the spring view reference is still set.
        rx.Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if(bbsSpringView != null){
                    // Asks the spring view to start a refresh. The onRefresh listener set in
                    // initLinstence answers by requesting page 1.
                    bbsSpringView.callFresh();
                }
            }
        });
    }

    /**
     * Stores the keyword in the arguments bundle under "Keywords", which onCreateView reads back.
     */
    public static  FenrivoSearchResultByQaFragment newInstance(String keywrods){
        FenrivoSearchResultByQaFragment fenrivoSearchResultByQaFragment = new FenrivoSearchResultByQaFragment();
        Bundle args = new Bundle();
        args.putString("Keywords" , keywrods);
        fenrivoSearchResultByQaFragment.setArguments(args);
        return fenrivoSearchResultByQaFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd run as a pair in onResume and onPause. Both use the class's
        // simple name, so the two calls match the same page.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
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
