/*
 * Shows the replies a user has made as a paged list, with an empty-state text and a progress bar.
 * Creating the view sets up the list and adapter, sends a page-1 request, and reads rows for the
 * same uid from a local greenDAO table. Those cached rows are shown only if the first one is under
 * three minutes old; otherwise page 1 is fetched again. Scrolling near the end requests the next
 * page, and isLoadMore blocks a second request until a response arrives. The cache path and the
 * network path both feed onDataRead, which owns mList and the adapter's load-more state.
 */
package bbs.cehome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.PeopleReliedAdapter;
import bbs.fenrivo.api.InfoApiGetPeopleRelied;

import fenrivo.green.dao.PeopleRelideEntityDao;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.PeopleRelideEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PeopleReliedFragment extends Fragment {


    FenrivoRecycleView bbsRecycleView;
    ProgressBar pd;
    private LinearLayout mEmptyViewGroup;
    private PeopleReliedAdapter mAdapter;
    private List<PeopleRelideEntity> mList;
    /**
     * The last page shown from a successful response. Only success changes it, so a failed
     * load-more asks for the same next page again.
     */
    private int mPage = 1;
    /**
     * True while a next-page request is outstanding. The response callback clears it.
     */
    private boolean isLoadMore = false;
    private String uid;
    private Subscription mSubscriptionToTop;
    TextView tv_empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people_relied, null);
        // Order matters: initViews must set bbsRecycleView before initData attaches the adapter,
        // and initData must read uid before onLoadCache queries by it.
        initViews(view);
        initData();
        onLoadCache();
        return view;
    }

    private void initViews(View view) {
        pd = view.findViewById(R.id.pb_peopple);
        tv_empty = view.findViewById(R.id.tv_empty);
        bbsRecycleView = view.findViewById(R.id.bbs_recycle_view);
        mEmptyViewGroup = view.findViewById(R.id.bbs_empty_layout);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        bbsRecycleView.setHasFixedSize(true);
        bbsRecycleView.setLayoutManager(mLayoutManager);

        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        bbsRecycleView.setHasFixedSize(true);

        bbsRecycleView.setLayoutManager(mLayoutManager);
        bbsRecycleView.setItemAnimator(new DefaultItemAnimator());
    }


    private void initData() {
        // Arguments must be set, as newInstance does. Without them getArguments() is null and this
        // throws.
        uid = getArguments().getString("uid");
        mList = new ArrayList<>();
        // The adapter is built on mList itself, so later changes to mList show after
        // notifyDataSetChanged.
        mAdapter = new PeopleReliedAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        requestNetwork(1);

        bbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (bbsRecycleView == null) return;
                // Paging only runs in the AUTO_LOAD state. onDataRead sets it once more than 10
                // rows are held and fewer than the server count.
                if (mAdapter.getMoreType() != FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    return;
                }
                int lastVisiblePosition = ((LinearLayoutManager) bbsRecycleView.getLayoutManager()).findLastVisibleItemPosition();
                // This fires when the last visible row is among the final three and the user
                // scrolls down. With 20 rows, position 17 > 16 requests page mPage + 1.
                if (lastVisiblePosition > mList.size() - 4 && dy > 0) {
                    if (!isLoadMore) {
                        requestNetwork(mPage + 1);
                        isLoadMore = true;
                    }
                }
            }
        });

        // Scrolls the list back to the top whenever a String is posted on this bus tag. The
        // subscription is dropped in onDestroyView.
        mSubscriptionToTop = FenrivoBus.getDefault().register("pepple_thread_one_top", String.class)
                .subscribe(tab -> {
                    bbsRecycleView.scrollToPosition(0);
                });
    }

    private void onLoadCache() {
        // The raw query runs on a new thread and the result is handled on the main thread, so
        // onDataRead touches views only on the UI thread.
        Observable.create(new Observable.OnSubscribe<List<PeopleRelideEntity>>() {
            @Override
            public void call(Subscriber<? super List<PeopleRelideEntity>> subscriber) {
                StringBuffer sb = new StringBuffer();
                // Builds a where clause with a bind parameter; uid is passed as the query
                // argument, not spliced into the SQL.
                sb.append(" where ").append(PeopleRelideEntityDao.Properties.Uid.columnName).append(" = ?");
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getPeopleRelideEntityDao().queryRaw(sb.toString(), uid));
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<PeopleRelideEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<PeopleRelideEntity> list) {
                        boolean isEmpty = list == null || list.isEmpty();
                        if (isEmpty) {
                            return Observable.just(true);
                        }
                        // Age comes from the first row only. 3 * 60 * 1000 is 180000 ms, so a row
                        // stored 200 s ago (200000 ms) counts as stale and page 1 is fetched.
                        boolean timeOut = (System.currentTimeMillis() - list.get(0).getDbCreateTime()) > 3 * 60 * 1000;
                        if (timeOut) {
                            return Observable.just(true);
                        }
                        // A fresh cache is shown with the total count saved on its first row, so
                        // the load-more state is set the same way as for a network page.
                        onDataRead(list, list.get(0).getCount());
                        return Observable.just(false);
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    requestNetwork(1);
                }
            }
        });
    }

    /**
     * Merges a page into mList and sets the adapter's footer state from the server's total count.
     * Page 1 replaces the list and later pages append. A null or empty page leaves mList as it is
     * and shows the empty text. With count 35: holding 20 gives AUTO_LOAD, holding 35 gives
     * LOAD_END, and holding 10 or fewer leaves the state unchanged.
     */
    private void onDataRead(List<PeopleRelideEntity> list, int count) {
        tv_empty.setVisibility(View.GONE);
        pd.setVisibility(View.GONE);
        if (list != null && !list.isEmpty()) {
            if (mPage == 1) {
                mList.clear();
            }
            mList.addAll(list);
        }
        if(mList.size()>=count){
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        }else if(mList.size()>10){
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        if(list == null || list.isEmpty()){
            tv_empty.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bus subscription so the scroll-to-top handler no longer reaches a destroyed
        // view.
        FenrivoBus.getDefault().unregister(mSubscriptionToTop);
    }

    /**
     * Fetches one page for uid. The callback returns early once the activity is gone or finishing,
     * so no views are touched after that.
     */
    private void requestNetwork(final int page) {
        InfoApiGetPeopleRelied threadInfoApi = new InfoApiGetPeopleRelied(page, uid);
        FenrivoRequestClient.execute(threadInfoApi, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (null == getActivity() || getActivity().isFinishing()) {
                    return;
                }
                isLoadMore = false;
                // Status 0 means success, and the response is then cast to the page response type.
                // Any other status shows the empty text and the server message.
                if (response.mStatus == 0) {
                    final InfoApiGetPeopleRelied.InfoApiGetPeopleReliedResponse infoResponse = (InfoApiGetPeopleRelied.InfoApiGetPeopleReliedResponse) response;
                    // mPage is set before onDataRead so that page 1 clears the list and later
                    // pages append to it.
                    mPage = page;
                    onDataRead(infoResponse.sList, infoResponse.mCount);
                    boolean isEmpty = infoResponse.sList.isEmpty();
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    /**
     * Factory that stores uid in the arguments, where initData reads it back.
     */
    public static PeopleReliedFragment newInstance(String uid) {
        PeopleReliedFragment fragment = new PeopleReliedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page entry to the analytics services on every resume.
        SensorsEvent.cehomepeoplerethread(getActivity());
        SensorsEvent.namecardEvent(getActivity(),"回帖");//进入个人名片页
        MobclickAgent.onPageStart(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
