/*
 * Shows a pull-to-refresh list of thread rows, filled first from a local cache and then from paged
 * network requests. onCreateView builds the views and, 300 ms later, starts a refresh: the first
 * refresh reads the cache through MyThreadCacheController, and later refreshes and next-page
 * triggers call requestNetwork with a page index. Both paths end in onDateRead, which fills the
 * shared mList and sets the adapter's footer mode. Bus events and results from detail screens then
 * patch single rows of mList in place, and the bus subscriptions are released in onDestroyView.
 */
package bbs.cehome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import bbs.cehome.adapter.BbsAssistListAdapter;
import bbs.cehome.adapter.BbsMyThreadListAdapter;
import bbs.fenrivo.api.InfoApiGetMyThread;
import bbs.cehome.controller.MyThreadCacheController;
import bbs.fenrivo.controller.ThreadOperationController;
import bbs.fenrivo.entity.BbsAssistTagEntity;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.cehomemodel.widget.MyLinearLayoutManager;
import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * my thread list fragment
 */
public class BbsMyThreadListFragment extends Fragment {

    FenrivoRecycleView mBbsRecycleView;
    SpringView mBbsSpringView;
    MyThreadCacheController controller;
    /**
     * Backing list shared with mListAdapter; loads, bus events and activity results all edit this
     * one list, so each change must be followed by an adapter notification for the matching
     * positions.
     */
    private List<BbsBasicThreadEntity> mList;
    private BbsMyThreadListAdapter mListAdapter;
    private LinearLayout mEmptyViewGroup;
    /**
     * Page of the last successful network load; when it is 1, onDateRead replaces the list instead
     * of appending, and next-page requests ask for this value plus one.
     */
    private int mCurrentIndex = 1;
    /**
     * True only until the first refresh, which reads the cache instead of the network.
     */
    private boolean bFirstLoad;
    /**
     * Set when a scroll-triggered page request starts and cleared when a response is handled, so
     * continued scrolling does not send the same request again.
     */
    private boolean isLoadMore;
    /**
     * Holds the type value from the adapter's detail-jump callback; onActivityResult uses it as a
     * list index when a detail screen returns RESULT_OK without data.
     */
    private int mItemId;
    public static final int ACTIVITY_FOR_RESULT_CODE = 3;


    /**
     * Static, so one value is shared by every instance; when true, loadCacheData follows the
     * cached rows with a page-1 network load even if the cache was not empty.
     */
    public static boolean ISREFRESH = false;
    private Subscription mSubscriptionAssistStatus;
    private Subscription mSubscriptionAssistItemDeleted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.include_recycleview_normal,null);
        initView(view);
        controller = new MyThreadCacheController();
        bFirstLoad = true;


        // Starts the first load 300 ms after the view is built; callFresh runs the onRefresh
        // listener, which on this first call reads the cache.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mBbsSpringView != null){
                    mBbsSpringView.callFresh();
                }
            }
        },300);

        // Each event must carry threadId and resolvedStatus; a missing key throws JSONException,
        // which is printed and the event ignored.
        mSubscriptionAssistStatus = FenrivoBus.getDefault().register("ASSIST_STATUS_CHANGED", JSONObject.class).subscribe(new Action1<JSONObject>() {
            @Override
            public void call(JSONObject jsonObject) {
                try {
                    String threadId = jsonObject.getString("threadId");
                    String resolveStatus = jsonObject.getString("resolvedStatus");
                    updateAssistItemStatus(threadId, resolveStatus);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The event payload is the tid of the assist row to drop from the list.
        mSubscriptionAssistItemDeleted = FenrivoBus.getDefault().register("ASSIST_ITEM_DELETED", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String threadId) {
                removeAssistItem(threadId);
            }
        });


        return view;
    }

    /**
     * Linear search for the first assist row with the given tid; its resolved status is replaced
     * and only that position is redrawn. If no row matches, nothing changes.
     */
    protected void updateAssistItemStatus(String threadId, String resolveStatus) {
        for(int i=0;i<mList.size();i++){
            BbsBasicThreadEntity basicThreadEntity = mList.get(i);
            // 13: assist thread item type
            if(basicThreadEntity.getItemType()==13){
                BbsAssistThreadEntity assistThreadEntity = (BbsAssistThreadEntity)basicThreadEntity;
                if(TextUtils.equals(threadId,assistThreadEntity.getTid())){
                    assistThreadEntity.setResolved(resolveStatus);
                    mListAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Same search as updateAssistItemStatus; the first matching assist row is removed and the
     * adapter is told that position went away, so later rows shift up by one.
     */
    protected void removeAssistItem(String threadId) {
        for(int i=0;i<mList.size();i++){
            BbsBasicThreadEntity basicThreadEntity = mList.get(i);
            if(basicThreadEntity.getItemType()==13){
                BbsAssistThreadEntity assistThreadEntity = (BbsAssistThreadEntity)basicThreadEntity;
                if(TextUtils.equals(threadId,assistThreadEntity.getTid())){
                    mList.remove(i);
                    mListAdapter.notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    /**
     * Creates mList and the adapter and wires every listener, so it must run before any load or
     * bus event touches the list.
     */
    private void initView(View view) {
        mBbsRecycleView = view.findViewById(R.id.bbs_recycle_view);
        mBbsSpringView = view.findViewById(R.id.bbs_spring_view);
        mEmptyViewGroup = view.findViewById(R.id.bbs_empty_layout);
        // The spring view only pulls from the top, so it serves as refresh; next pages come from
        // the scroll listener and the adapter's more-listener.
        mBbsSpringView.setType(SpringView.Type.FOLLOW);
        mBbsSpringView.setGive(SpringView.Give.TOP);
        mBbsSpringView.setHeader(new AliHeader(getActivity(), true));
        // Returning true lets the item animator animate inserts and removals across positions
        // instead of a plain redraw.
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity()) {
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };

        mBbsRecycleView.setLayoutManager(layoutManager);
        mBbsRecycleView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        mListAdapter = new BbsMyThreadListAdapter(getActivity(), mList);
        mBbsRecycleView.setAdapter(mListAdapter);

        mBbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Only the first refresh reads the cache; every later pull reloads page 1 from the
                // network.
                if (bFirstLoad) {
                    bFirstLoad = false;
                    loadCacheData();
                } else {
                    requestNetwork(1);
                }

            }

            @Override
            public void onLoadmore() {

            }
        });
        mListAdapter.setOnLikeClickListener(new NewBbsBasicThreadAdapter.OnLikeClickListener() {
            @Override
            public void onClick(Object entity, String isLike) {
                BbsThreadItemEntity threadItemEntity= (BbsThreadItemEntity) entity;
                ThreadOperationController threadOperationController = new ThreadOperationController();
                threadOperationController.like(getActivity(), threadItemEntity.getTid(), isLike,threadItemEntity.getDatelineStr(),threadItemEntity.getSubject());
            }
        });

        mBbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mBbsRecycleView == null) return;
                // Loads the next page when the footer is in AUTO_LOAD mode, the user scrolls down,
                // and the last visible position exceeds mList.size() - 4; with 20 rows, reaching
                // position 17 or later triggers it.
                if(mListAdapter.getMoreType() == NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD){
                    if (((LinearLayoutManager)mBbsRecycleView.getLayoutManager()).findLastVisibleItemPosition() > (mList.size() -4)
                            && dy > 0) {
                        if(!isLoadMore){
                            requestNetwork(mCurrentIndex + 1);
                            isLoadMore = true;
                        }
                    }
                }

            }
        });

        // Opens the row's detail screen and remembers the type value, which onActivityResult later
        // uses as a list index.
        mListAdapter.setOnJumpThreadDetailListener(new NewBbsBasicThreadAdapter.OnJumpThreadDetailListener() {
            @Override
            public void jumpThreadDetail(Object obj, int type) {
                updateThreadOfViews(obj);
                mItemId = type;
            }
        });

        mListAdapter.setAssistClickListener(new BbsAssistListAdapter.AssistItemClickListener() {
            @Override
            public void onAssistTagClicked(int position, BbsAssistTagEntity bbsAssistTag) {

            }

            @Override
            public void onAssistItemClicked(int position, BbsAssistThreadEntity bbsAssistThreadEntity) {
                if(getActivity()!=null&&!getActivity().isFinishing()) {
                    startActivity(com.fenrivo.cehomemodel.utils.ActivityRouteUtils.buildQuestionPageIntent(getActivity(),bbsAssistThreadEntity.getTid(), "false"));
                }

            }

        });
        // Footer-triggered next page; unlike the scroll path this does not set isLoadMore.
        mListAdapter.setMoreListener(new NewBbsBasicThreadAdapter.AutoMoreListener() {
            @Override
            public void load() {
                requestNetwork(mCurrentIndex + 1);
            }
        });
    }




    public static BbsMyThreadListFragment newInstance() {
        Bundle args = buildBundle();
        BbsMyThreadListFragment fragment = new BbsMyThreadListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * isDynamic equal to "1" opens the moment screen and any other value the thread screen; both
     * use ACTIVITY_FOR_RESULT_CODE so onActivityResult can patch the row afterwards.
     */
    private void updateThreadOfViews(Object object) {
        BbsThreadItemEntity entity = (BbsThreadItemEntity) object;
        if (TextUtils.equals("1", entity.getIsDynamic())) {
            startActivityForResult(com.fenrivo.cehomemodel.utils.ActivityRouteUtils.buildMomentIntent(getActivity(), entity.getTid()), ACTIVITY_FOR_RESULT_CODE);
        } else {
            startActivityForResult(com.fenrivo.cehomemodel.utils.ActivityRouteUtils.buildIntent(getActivity(), entity.getTid()), ACTIVITY_FOR_RESULT_CODE);
        }
    }

    /**
     * A non-negative result code means the cache read worked: cached rows are shown at once, and
     * page 1 is fetched from the network only if ISREFRESH is set or the list is still empty. A
     * negative code goes straight to the network.
     */
    private void loadCacheData() {
        controller.loadThread(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int resultCode, int count, Object object) {
                if(resultCode>=0) {
                    if(object!=null){
                        List<BbsBasicThreadEntity> threadEntities = (List<BbsBasicThreadEntity>) object;
                        onDateRead(threadEntities, count);
                    }
                    if(ISREFRESH ||  null == mList || mList.size() == 0) {
                        requestNetwork(1);
                    }
                }else {
                    requestNetwork(1);
                }


            }
        });
    }


    /**
     * Fetches one page; mCurrentIndex moves to index only on status 0, so a failed next-page
     * request leaves it unchanged and the same page is requested again later. In every handled
     * case the spring view's refresh and load indicators are stopped.
     */
    private void requestNetwork(int index) {

        FenrivoRequestClient.execute(new InfoApiGetMyThread(index), new APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse _response) {
                // Responses arriving without a live activity are dropped before any field changes,
                // including isLoadMore.
                if(getActivity()==null||getActivity().isFinishing()){
                    return;
                }
                isLoadMore = false;
                if (_response.mStatus == 0) {
                    InfoApiGetMyThread.InfoApiGetUserThreadResponse response = (InfoApiGetMyThread.InfoApiGetUserThreadResponse) _response;
                    mCurrentIndex = index;
                    onDateRead(response.mList, response.mCount);

                } else {
                    Toast.makeText(getActivity(), _response.mMsg, Toast.LENGTH_SHORT).show();
                }
                mBbsSpringView.onFinishFreshAndLoad();
            }

        });

    }


    /**
     * Page 1 replaces the list and other pages append, so mCurrentIndex must already hold the page
     * being delivered; during the cache load it is still 1 from initialization, so cached rows
     * replace the list.
     */
    private void onDateRead(final List<BbsBasicThreadEntity> list, final int count) {
        if (mCurrentIndex == 1) {
            mList.clear();
        }
        if (null != list) {
            mList.addAll(list);
        }
        // View and adapter updates are posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == mList || mList.isEmpty()) {
                    mBbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), mEmptyViewGroup, getString(R.string.bbs_thread_list_empty_msg)));
                } else {
                    // LOAD_END is chosen once mList holds at least count rows and count is
                    // non-zero, e.g. 20 rows with count 20; with count 0 and a non-empty list the
                    // second test fails, so AUTO_LOAD is kept.
                    if (mList.size() >= count && (count != 0 || mList.size() <= 0)) {
                        mListAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.LOAD_END);
                    } else {
                        mListAdapter.setMoreType(NewBbsBasicThreadAdapter.MORE_TYPE.AUTO_LOAD);
                    }
                }
                mListAdapter.notifyDataSetChanged();
            }
        });



    }

    public static Bundle buildBundle() {
        return new Bundle();
    }

    /**
     * With data, every thread row whose tid matches has its counters adjusted from the extras;
     * without data and with RESULT_OK, the row at mItemId is removed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_FOR_RESULT_CODE) {
            if (data != null) {
                String tid = data.getStringExtra("tid");
                String likeState = data.getStringExtra("state");
                String shareId = data.getStringExtra("shareId");
                boolean isReply = data.getBooleanExtra("isReply", false);

                if (TextUtils.isEmpty(tid)) {
                    return;
                }

                for (int i = 0; i < mList.size(); i++) {
                    // The list also holds ask rows (BbsAssistThreadEntity), which are no thread items.
                    if (!(mList.get(i) instanceof BbsThreadItemEntity)) continue;
                    BbsThreadItemEntity entity = (BbsThreadItemEntity) mList.get(i);
                    if (entity.getTid().equals(tid)) {
                        String praiseCount = entity.getPraiseStr();
                        String shareCount = entity.getShareStr();
                        String replyCount = entity.getRepliesStr();
                        // A non-empty shareId means one share took place, so the share count goes
                        // up by one.
                        if (!TextUtils.isEmpty(shareCount) && !TextUtils.isEmpty(shareId)) {
                            entity.setShareStr("" + (Integer.parseInt(shareCount) + 1));
                        }
                        if (isReply && !TextUtils.isEmpty(replyCount)) {
                            entity.setRepliesStr("" + (Integer.parseInt(replyCount) + 1));
                        }
                        // State "0" marks the row liked and adds one to the praise count; any
                        // other state unlikes it and subtracts one, except that "0" stays "0"
                        // rather than going negative. For example, "5" with state "0" becomes "6".
                        if (!TextUtils.isEmpty(likeState)) {
                            if ("0".equals(likeState)) {
                                entity.setIsPraise("Y");
                                entity.setPraiseStr("0".equals(praiseCount) ? "1" : "" + (Integer.parseInt(praiseCount) + 1));

                            } else {
                                entity.setIsPraise("N");
                                entity.setPraiseStr("0".equals(praiseCount) ? "0" : "" + (Integer.parseInt(praiseCount) - 1));

                            }
                        }
                    }
                }
                mListAdapter.notifyDataSetChanged();
            } else if (resultCode == Activity.RESULT_OK) {
                // An index outside the list throws; the exception is caught, logged and shown as a
                // toast instead of ending the screen.
                try {
                    mList.remove(mItemId);
                    mListAdapter.notifyItemRemoved(mItemId);
                } catch (Exception e) {
                    Log.w("QuaveLia", "MyThreadFragment delete entity error:" + e.getMessage());
                    Toast.makeText(getActivity(), "删除错误,请重试", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        SensorsEvent.myPublishScreenEvent(getActivity());
        // Page start and end events are paired between onResume and onPause.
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
    public void onDestroyView() {
        // Releasing both subscriptions here means no bus event edits the list or adapter after the
        // view is gone.
        FenrivoBus.getDefault().unregister(mSubscriptionAssistStatus,mSubscriptionAssistItemDeleted);
        super.onDestroyView();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
