/*
 * Shows the signed-in user's favourite threads in a pull-to-refresh list, loads them page by page
 * from the server, and keeps page one copied into the local thread table. A refresh always asks
 * for page 1. Scrolling near the end, or the adapter's more listener, asks for page mCurrentPage +
 * 1. Each reply goes through onDataRead, which fills mList, the list the adapter shows. Opening a
 * thread remembers its position and entity, and onActivityResult uses them to update counters in
 * the list and in the database, or to drop the row. A "FavorBusTag" bus event deletes the matching
 * cached row and schedules a fresh reload.
 */
package bbs.cehome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsMyFavorThreadAdapter;
import bbs.fenrivo.api.InfoApiMyFavorThread;
import bbs.fenrivo.controller.ThreadOperationController;

import fenrivo.green.dao.BbsHomeNewThreadEntityDao;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.container.NoDateFooter;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.cehomemodel.widget.MyLinearLayoutManager;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BbsMyFavorFragment extends Fragment {
    private FenrivoRecycleView bbsRecycleView;
    private SpringView bbsSpringView;
    private LinearLayout bbsEmptyLayout;

    /**
     * Created in initView and handed to the adapter as its data list, so changes here appear after
     * a notify call.
     */
    private BbsMyFavorThreadAdapter mAdapter;
    private List<BbsBasicThreadEntity> mList;
    private Subscription mSubscription;
    /**
     * Last page that loaded successfully; it changes only when a request returns status 0.
     */
    private int mCurrentPage = 1;
    /**
     * Adapter position of the thread opened last; used to remove that row when the detail screen
     * returns RESULT_OK with no data.
     */
    private int mItemId;
    /**
     * True while a scroll-triggered page request is in flight, so further scroll events do not
     * send it again.
     */
    private boolean isLoadMore = false;

    /**
     * Entity of the thread opened last; deleted from the database together with the row at
     * mItemId.
     */
    private BbsHomeNewThreadEntity myFavorThreadEntity;
    /**
     * Request code for both detail screens; onActivityResult ignores results carrying any other
     * code.
     */
    public static final int FAVOR_ACTIVITY_FOR_RESULT_CODE = 16;


    public BbsMyFavorFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.include_recycleview_normal, null);
        bbsRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        bbsSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);

        // initView must run first, because it creates the adapter and list that the listeners, the
        // bus callback and the first refresh rely on.
        initView();
        initBus();
        // Schedules the first pull-to-refresh, which loads page 1 from the network.
        loadCacheAsync();

        return view;
    }

    private void initBus() {
        // The subscription is kept so onDestroyView can unregister it; each onCreateView registers
        // a new one.
        mSubscription = FenrivoBus.getDefault().register("FavorBusTag", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String tid) {
                        // For a non-empty tid, it scans all cached rows and deletes only the first
                        // one whose tid matches.
                        if (!TextUtils.isEmpty(tid)) {
                            List<BbsHomeNewThreadEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().loadAll();
                            for (BbsHomeNewThreadEntity entity : list) {
                                if (entity.getTid().equals(tid)) {
                                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().delete(entity);
                                    break;
                                }
                            }
                        }
                        // The refresh runs even when tid is empty, so any event on this tag
                        // reloads page 1.
                        callSpringViewRefresh();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // The screen event is sent only when the fragment becomes visible and its activity is
            // still alive.
            if (getActivity()!=null &&!getActivity().isFinishing()){
                SensorsEvent.myFavorFragmentScreenEvent(getActivity());
            }
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    private void initView() {
        // Predictive item animations let DefaultItemAnimator animate a single removal, such as the
        // notifyItemRemoved call in onActivityResult.
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };
        bbsRecycleView.setLayoutManager(layoutManager);
        bbsRecycleView.setItemAnimator(new DefaultItemAnimator());

        // Sets up the pull-to-refresh header. Paging does not use onLoadmore, which is empty; it
        // comes from the scroll listener and the adapter's more listener.
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));

        mList = new ArrayList<>();
        mAdapter = new BbsMyFavorThreadAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);

        initListener();
    }

    private void initListener() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always loads page 1, which clears mList in onDataRead and replaces the
                // local cache.
                requestNetWorkByFavor(1);
            }

            @Override
            public void onLoadmore() {
            }
        });
        mAdapter.setOnLikeClickListener(new NewBbsBasicThreadAdapter.OnLikeClickListener() {
            @Override
            public void onClick(Object entity, String tid) {
                // The adapter's entity is cast to the cached thread type, so the like call gets
                // the thread id, date and title along with the tid passed by the adapter.
                BbsHomeNewThreadEntity threadEntity = (BbsHomeNewThreadEntity) entity;
                new ThreadOperationController().like(getActivity(), threadEntity.getTid(), tid,threadEntity.getDatelineStr(),threadEntity.getTitle());
            }
        });
        mAdapter.setOnJumpThreadDetailListener(new NewBbsBasicThreadAdapter.OnJumpThreadDetailListener() {
            @Override
            public void jumpThreadDetail(Object object, int position) {
                // Position and entity are stored before the detail screen opens, because
                // onActivityResult has no other way to find the row.
                mItemId = position;
                myFavorThreadEntity = (BbsHomeNewThreadEntity) object;
                updateThreadOfViews(object);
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
                if (bbsRecycleView == null) {
                    return;
                }
                // Loads more only while the adapter is in AUTO_LOAD mode, which onDataRead sets
                // when fewer than the total count are loaded.
                if (mAdapter.getMoreType() == NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD) {
                    int position = ((LinearLayoutManager) bbsRecycleView.getLayoutManager()).findLastVisibleItemPosition();
                    // This fires when one of the last three items is visible. For example, with 20
                    // items it fires at position 17, because 17 > 16.
                    if (position > mList.size() - 4) {
                        // Requires a downward scroll and no request already in flight; the
                        // callback clears isLoadMore once the reply arrives.
                        if ((dy > 0) && !isLoadMore) {
                            requestNetWorkByFavor(mCurrentPage + 1);
                            isLoadMore = true;
                        }
                    }
                }
            }
        });
        mAdapter.setMoreListener(new NewBbsBasicThreadAdapter.AutoMoreListener() {
            @Override
            public void load() {
                // The adapter can also ask for the next page itself; this path does not look at
                // isLoadMore.
                requestNetWorkByFavor(mCurrentPage + 1);
            }
        });
    }

    private void updateThreadOfViews(Object entityObject) {
        BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) entityObject;
        // Adds one to the view count shown in the list, treating an empty value as 0: "41" becomes
        // "42", and "" becomes "1".
        int replies = (TextUtils.isEmpty(entity.getViews()) ? 0 : Integer.parseInt(entity.getViews())) + 1;
        entity.setViews("" + replies);
        mAdapter.notifyDataSetChanged();

        // Threads whose isDynamic is "1" open the moment screen; all others open the standard
        // detail screen. Both use the same request code.
        if (TextUtils.equals("1", entity.getIsDynamic())) {
            startActivityForResult(ActivityRouteUtils.buildMomentIntent(getActivity(), entity.getTid()), FAVOR_ACTIVITY_FOR_RESULT_CODE);
        } else {
            startActivityForResult(ActivityRouteUtils.buildIntent(getActivity(), entity.getTid()), FAVOR_ACTIVITY_FOR_RESULT_CODE);
        }
    }

    private void loadCacheAsync() {
        // Only schedules a refresh; no cached rows are read here.
        callSpringViewRefresh();
    }

    private void callSpringViewRefresh() {
        // Waits 500 ms on the main thread, then calls callFresh. That starts the header refresh
        // and so onRefresh, which requests page 1.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (bbsSpringView != null) {
                            bbsSpringView.callFresh();
                        }
                    }
                });
    }

    /**
     * Fetches one page of favourites. A page other than 1 appends to mList; page 1 replaces mList
     * and the cache.
     */
    private void requestNetWorkByFavor(final int page) {
        InfoApiMyFavorThread bannerInfo = new InfoApiMyFavorThread(page);
        FenrivoRequestClient.execute(bannerInfo, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Replies that arrive after the activity is gone or finishing are dropped, so no
                // views or toasts are touched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Cleared on both success and failure, so a later scroll can try again.
                isLoadMore = false;
                if (response.mStatus == 0) {
                    InfoApiMyFavorThread.InfoApiMyFavorThreadResponse response1 = (InfoApiMyFavorThread.InfoApiMyFavorThreadResponse) response;
                    // Must be set before onDataRead, which clears mList only when mCurrentPage is
                    // 1.
                    mCurrentPage = page;
                    onDataRead(response1.sList, response1.sCount);
                    if (mCurrentPage == 1) {
                        // Only the first page is written to the database, so the cache holds page
                        // 1 and never the pages appended later.
                        replaceDB(response1.sList);
                    }
                    // An empty page puts in a no-data footer.
                    if (response1.sList.isEmpty()) {
                        NoDateFooter footer = new NoDateFooter(getActivity());
                        bbsSpringView.setFooter(footer);
                    }
                } else {
                    // On failure mCurrentPage stays as it was, so the next request asks for the
                    // same page again, and the server's message is shown.
                    mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                mAdapter.notifyDataSetChanged();
                // Ends the refresh or load animation whether the request succeeded or failed.
                bbsSpringView.onFinishFreshAndLoad();

            }
        });
    }

    /**
     * On a new thread, clears the whole thread table and then inserts the page in one transaction.
     * A null or empty page leaves the existing rows as they are.
     */
    private void replaceDB(final List<BbsHomeNewThreadEntity> datas) {
        if (datas != null && !datas.isEmpty()) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().deleteAll();
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().insertInTx(datas);
                }
            });
            thread.start();
        }
    }
    /**
     * 数据加载到本地方法
     */
    private void onDataRead(List<BbsHomeNewThreadEntity> datas, int sCount) {
        // Page 1 replaces the list; later pages are appended.
        if (mCurrentPage == 1) {
            mList.clear();
        }
        // An empty or missing page attaches the "nothing here yet" empty view to the list.
        if (datas == null || datas.isEmpty()) {
            bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(),
                    bbsEmptyLayout,"这里还什么都没有"));
        }
        mList.addAll(datas);
        // sCount is the server's total. With sCount 25 and pages of 10: after page 2, 20 < 25
        // keeps AUTO_LOAD; after page 3, 25 gives LOAD_END.
        if (mList.size() < sCount) {
            mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD);
        } else {
            mAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END);
        }
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FAVOR_ACTIVITY_FOR_RESULT_CODE) {
            // When the detail screen returns data, the row with the matching tid is updated. With
            // no data, only RESULT_OK matters: it deletes the remembered thread.
            if (data != null) {
                String tid = data.getStringExtra("tid");
                String replyState = data.getStringExtra("state");
                String sharetitle = data.getStringExtra("shareId");
                boolean isReply = data.getBooleanExtra("isReply", false);
                // With no tid there is nothing to match, so the method returns before any list
                // change or notify.
                if (TextUtils.isEmpty(tid)) return;
                for (int i = 0; i < mList.size(); i++) {
                    BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) mList.get(i);
                    if (entity.getTid().equals(tid)) {
                        String count = entity.getPraise();
                        String dataCount = entity.getShare();
                        String replies = entity.getReplies();

                        // The share count goes up by one only when a shareId came back and the
                        // current count is not empty.
                        if (!TextUtils.isEmpty(dataCount) && !TextUtils.isEmpty(sharetitle)) {
                            int num = Integer.parseInt(dataCount) + 1;
                            entity.setShare("" + num);
                        }
                        if (isReply) {
                            if (!TextUtils.isEmpty(replies)) {
                                int reply = Integer.parseInt(replies) + 1;
                                entity.setReplies("" + reply);
                            }
                        }
                        // State "0" marks the thread as praised and adds one ("0" becomes "1", "5"
                        // becomes "6"). Any other non-empty state unmarks it and subtracts one,
                        // but keeps "0" at "0".
                        if (!TextUtils.isEmpty(replyState)) {
                            if ("0".equals(replyState)) {
                                entity.setIsPraise("Y");
                                String num = "0".equals(count) ? "1" : "" + (Integer.parseInt(count) + 1);
                                entity.setPraise(num);
                            } else {
                                entity.setIsPraise("N");
                                String num = "0".equals(count) ? "0" : "" + (Integer.parseInt(count) - 1);
                                entity.setPraise(num);
                            }
                        }
                        // Looks up the cached copy of this thread, with the tid bound as a query
                        // parameter rather than written into the SQL.
                        StringBuffer where = new StringBuffer();
                        where.append(" where ").append(BbsHomeNewThreadEntityDao.Properties.Tid.name)
                                .append(" = ?");
                        List<BbsHomeNewThreadEntity> listNet = BbsGlobal
                                .getInst()
                                .getBbsConfig()
                                .getDaoSessoin().getBbsHomeNewThreadEntityDao()
                                .queryRaw(where.toString(), tid);
                        // Copies the praised flag, reply count and share count onto the first
                        // cached match and writes it back.
                        if (!listNet.isEmpty()) {
                            BbsHomeNewThreadEntity newEntity = listNet.get(0);
                            newEntity.setIsPraise(entity.getIsPraise());
                            newEntity.setReplies(entity.getReplies());
                            newEntity.setShare(entity.getShare());
                            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().update(newEntity);
                        }
                        // Stops after the first match, so only one list entry is changed for a
                        // given tid.
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    // The remembered entity is deleted from the cache, and its row is removed by
                    // position with an animated removal.
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsHomeNewThreadEntityDao().delete(myFavorThreadEntity);
                    mList.remove(mItemId);
                    mAdapter.notifyItemRemoved(mItemId);
                }
            }
        }
    }

    /**
     * Arguments are an empty bundle; nothing reads them in this class.
     */
    public static BbsMyFavorFragment newInstance() {
        BbsMyFavorFragment fragment = new BbsMyFavorFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus delivery once the view is gone, so the callback does not refresh a destroyed
        // SpringView.
        FenrivoBus.getDefault().unregister(mSubscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing starts here and ends in onPause, both keyed by the simple class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
