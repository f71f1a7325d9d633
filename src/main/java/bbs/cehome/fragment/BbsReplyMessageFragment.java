/*
 * Shows the user's reply notices in a pull-to-refresh list, first from a local database cache and
 * then from a paged network request. onCreateView finds the views, builds the adapter over mList
 * and checks the cache. If the cache is empty or older than three minutes, a delayed callFresh is
 * made on the spring view; otherwise the cached rows are shown. Pulling down requests page 1 and
 * pulling up requests the next page. Each successful response updates mPage before onDataRead
 * merges its rows, because onDataRead clears the list only when mPage is 1, and page-1 rows are
 * written back to the cache.
 */
package bbs.cehome.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsReplyMessageAdapter;
import bbs.fenrivo.api.InfoApiGetPostNoticeMessage;
import bbs.cehome.utils.NewsNoticeUtils;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.container.NoDateFooter;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsNoticPostMessage;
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
 * 回复消息fragment
 */
public class BbsReplyMessageFragment extends Fragment{

    /**
     * Both views are looked up in onCreateView before initView runs, since initView and the
     * listeners use them directly.
     */
    FenrivoRecycleView mBbsRecycleView;
    SpringView mBbsSpringView;
    private LinearLayout mEmptyViewGroup;

    /**
     * The adapter is built over mList itself, so rows are changed in place on mList and then
     * announced with notifyDataSetChanged.
     */
    private BbsReplyMessageAdapter mAdapter;
    private List<BbsNoticPostMessage> mList;
    /**
     * Last page that loaded successfully; it starts at 1 so that cached rows shown before any
     * request also replace the list.
     */
    private int mPage = 1;

    /**
     * 初始化Fragment控件
     * @param view 父试图
     */
    private void initView(View view) {
        mEmptyViewGroup = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);

        mBbsSpringView.setType(SpringView.Type.FOLLOW);
        mBbsSpringView.setHeader(new AliHeader(getActivity(),true));
        mBbsSpringView.setFooter(new AliFooter(getActivity(),true));

        mBbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mList = new ArrayList<>();

        mAdapter = new BbsReplyMessageAdapter(getActivity(), mList);
        mBbsRecycleView.setAdapter(mAdapter);
        initListener();
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        mBbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {
                // Ask for the page after the last one loaded; mPage moves only once it succeeds.
                requestNetwork(mPage + 1);
            }
        });
    }

    /**
     * The arguments bundle is left empty; nothing in this fragment reads it.
     */
    public static BbsReplyMessageFragment newInstacne() {
        BbsReplyMessageFragment fragment = new BbsReplyMessageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbs_fragment_reply_message_layout, null);
        mBbsRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        mBbsSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);

        // initView must run before onLoadCache, because cached rows are merged into mList and
        // mAdapter, which initData creates.
        initView(view);
        onLoadCache();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page start here is paired with the page end in onPause, keyed by the same
        // class name.
        SensorsEvent.myMessageScreenEvent(getActivity());
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    private void onLoadCache() {
        Observable.create(new Observable.OnSubscribe<List<BbsNoticPostMessage>>() {
            @Override
            public void call(Subscriber<? super List<BbsNoticPostMessage>> subscriber) {
                // Runs on a new thread because the DAO reads the database; the list is then handed
                // to the main thread, where views may be touched.
                List<BbsNoticPostMessage> list = BbsGlobal.getInst().getBbsConfig().
                        getDaoSessoin().getBbsNoticPostMessageDao().loadAll();
                subscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                flatMap(new Func1<List<BbsNoticPostMessage>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<BbsNoticPostMessage> bbsNoticPostMessages) {
                        // Only the first row's creation time is checked; for example, a row
                        // written 200000 ms ago gives 200000 > 180000, so a refresh is requested
                        // and the cache is not shown.
                        if (bbsNoticPostMessages == null || bbsNoticPostMessages.isEmpty()) {
                            return Observable.just(true);
                        }
                        // 缓存超过3分钟则刷新
                        if (System.currentTimeMillis() -
                                bbsNoticPostMessages.get(0).getDbCreateTime()
                                > 180000L) {
                            return Observable.just(true);
                        }
                        onDataRead(bbsNoticPostMessages);
                        return Observable.just(false);
                    }
                }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean refresh) {
                        // When the cache was fresh and already shown, no request is made and the
                        // spring view is only told to finish.
                        if (refresh) {
                            refreshList();
                        } else {
                            mBbsSpringView.onFinishFreshAndLoad();
                        }
                    }
                });
    }

    private void refreshList() {
        // Waits 500 ms on the main thread before starting the refresh, and skips it if the
        // activity is gone or finishing by then.
        Observable.timer(500, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    mBbsSpringView.callFresh();
                }
            }
        });
    }

    private void requestNetwork(final int page) {
        final InfoApiGetPostNoticeMessage apiGetPostNoticeMessage = new InfoApiGetPostNoticeMessage(page);
        FenrivoRequestClient.execute(apiGetPostNoticeMessage, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // A response can arrive after the screen closes; it is dropped then, so no view or
                // toast uses a dead activity.
                if (null == getActivity() || getActivity().isFinishing()) {
                    return;
                }

                if (response.mStatus == 0) {
                    // A successful fetch resets the shared unread notice counter to zero.
                    NewsNoticeUtils.mNewsNoticeTotal = 0;
                    InfoApiGetPostNoticeMessage.InfoApiGetPostNoticeMessageResponse
                            messageResponse = (InfoApiGetPostNoticeMessage.InfoApiGetPostNoticeMessageResponse) response;
                    // mPage is set before onDataRead because onDataRead clears mList only when
                    // mPage is 1; on failure mPage stays put, so the next load-more asks for the
                    // same page again.
                    mPage = page;
                    onDataRead(messageResponse.mList);
                    if (mPage == 1) {
                        replaceDB(messageResponse.mList);
                    }
                    // An empty page swaps in the no-more-data footer; a non-empty first page
                    // restores the normal loading footer, so a new pull-down undoes an earlier
                    // end-of-list state.
                    if (messageResponse.mList.isEmpty()) {
                        mBbsSpringView.setFooter(new NoDateFooter(getActivity()));
                    } else if (mPage == 1) {
                        mBbsSpringView.setFooter(new AliFooter(getActivity(), true));
                    }
                } else {
                    //有错误的时候，我们应该只有一个空试图
                    mBbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), mEmptyViewGroup, response.mMsg));

                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Called on success and failure alike, so the refresh or load-more indicator
                // always stops.
                mBbsSpringView.onFinishFreshAndLoad();
            }
        });
    }

    private void onDataRead(List<BbsNoticPostMessage> list) {
        // Non-empty rows replace the list when mPage is 1 and are appended otherwise; for example,
        // page 2 with 20 rows after page 1's 20 gives 40.
        if (list != null && !list.isEmpty()) {
            if (mPage == 1) {
                mList.clear();
            }
            mList.addAll(list);
        }

        // An empty or null result keeps the existing rows and installs the fixed placeholder empty
        // view only once; later empty results return early and skip notifyDataSetChanged.
        if (list == null || list.isEmpty()) {
            if (mBbsRecycleView.getEmptyView() != null) {
                return;
            }
            mBbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), mEmptyViewGroup,
                    "\u8fd9\u91cc\u8fd8\u4ec0\u4e48\u90fd\u6ca1\u6709"));
        }
        mAdapter.notifyDataSetChanged();
    }

    private void replaceDB(final List<BbsNoticPostMessage> list) {
        // Empty lists are skipped, so an empty first page does not wipe the cache; otherwise all
        // cached rows are deleted and the new ones inserted in one transaction, off the main
        // thread.
        if (list != null && !list.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin()
                            .getBbsNoticPostMessageDao().deleteAll();
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin()
                            .getBbsNoticPostMessageDao().insertInTx(list);

                }
            }).start();
        }
    }


}
