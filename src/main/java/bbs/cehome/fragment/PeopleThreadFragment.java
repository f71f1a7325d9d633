/*
 * Shows a user's threads as a paged list, ordered by a sort key that can change while the fragment
 * is open. onCreateView reads uid and sort from the arguments, builds the list, requests page 1,
 * then subscribes to two bus tags: one switches the sort and reloads page 1, the other scrolls to
 * the top. A response is dropped unless it was requested with the current sort, so a late reply
 * for an old sort cannot overwrite the list. Scrolling posts the first visible row's year and,
 * near the end, requests the next page. Tapping a row opens either a moment screen or a thread
 * screen.
 */
package bbs.cehome.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.PeopleThreadAdapter;
import bbs.fenrivo.api.InfoApiGetPeopleThread;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewPeopleThreadEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PeopleThreadFragment extends Fragment {

    private FenrivoRecycleView mBbsRecycleView;
    private List<NewPeopleThreadEntity> mList;
    private PeopleThreadAdapter mPeopleThreadAdapter;
    /**
     * Page index of the last successful response. Page 1 makes onDateRead clear the list.
     */
    private int mCurrentIndex = 1;


    private long mEntityID;
    private int mItemId;
    private String uid;
    private String sort;
    /**
     * Blocks a second next-page request while one is outstanding. It is reset when a response with
     * the current sort arrives.
     */
    private boolean isLoadMore = false;

    public final static int ACTIVITY_FOR_RESULT_CODE = 0x3;


    private Subscription mSubscription;
    private Subscription mSubscriptionToTop;
    private ProgressBar progressBar;

    private TextView tv_empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people_thread, null);
        mBbsRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        mBbsRecycleView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white));
        // initView must run first: it reads uid and sort and creates mList and the adapter that
        // the requestNetwork callback uses.
        initView(view);
        requestNetwork(1, uid,sort);
        initBus();
        return view;
    }


    private void initBus() {
        // A posted String becomes the new sort and page 1 is reloaded with it. Setting this.sort
        // first is what lets requestNetwork drop replies still in flight for the old sort.
        mSubscription = FenrivoBus.getDefault().register("pepple_thread_refresh", String.class)
                .subscribe(sort -> {
                    this.sort = sort;
                    requestNetwork(1, uid, sort);
                });

        mSubscriptionToTop = FenrivoBus.getDefault().register("pepple_thread_top", String.class)
                .subscribe(s -> mBbsRecycleView.scrollToPosition(0));
    }

    private void initView(View view) {
        // Arguments come from newInstance. Without them getArguments() is null and this throws.
        uid = getArguments().getString("uid");
        sort = getArguments().getString("sort");
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_peopple);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mBbsRecycleView.setHasFixedSize(true);

        mBbsRecycleView.setLayoutManager(mLayoutManager);
        mList = new ArrayList<>();
        mPeopleThreadAdapter = new PeopleThreadAdapter(getActivity(), mList);
        mBbsRecycleView.setAdapter(mPeopleThreadAdapter);
        mBbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mBbsRecycleView == null) {
                    return;
                }
                int position = ((LinearLayoutManager) mBbsRecycleView.getLayoutManager()).findFirstVisibleItemPosition();
                // no visible entry (e.g. empty list) has no year to report
                if (position >= 0 && position < mList.size()) {
                    FenrivoBus.getDefault().post("people_thread_position", mList.get(position).getYear());
                }

                // Paging only runs in AUTO_LOAD, which onDateRead sets once at least 10 rows are
                // held and fewer than the server count.
                if (mPeopleThreadAdapter.getMoreType() != PeopleThreadAdapter.MORE_TYPE.AUTO_LOAD) {
                    return;
                }
                int lastVisiblePosition = ((LinearLayoutManager) mBbsRecycleView.getLayoutManager()).findLastVisibleItemPosition();
                // With 30 rows, a last visible position of 27 > 26 while scrolling down requests
                // page mCurrentIndex + 1 with the current sort.
                if (lastVisiblePosition > mList.size() - 4 && dy > 0) {
                    if (!isLoadMore) {
                        requestNetwork(mCurrentIndex + 1, uid,sort);
                        isLoadMore = true;
                    }
                }
            }
        });

        mPeopleThreadAdapter.setOnItemClickListener(new PeopleThreadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NewPeopleThreadEntity item) {
                ForumClickEventEntity eventEntity = new ForumClickEventEntity().setPageName("个人主页");
                SensorsEvent.forumClick(getActivity(), eventEntity.setButtonName("铁甲之路列表点击").setTitle(item.getSubject()));
                // An isDynamic value of "1" routes to the moment screen by id. Any other value,
                // including null, goes through the route builder with thread type, id and url.
                if(TextUtils.equals("1",item.getIsDynamic())){//动态
                    startActivity(ActivityRouteUtils.buildMomentIntent(getActivity(),item.getId()));
                }else{
                    startActivity(ActivityRouteUtils.build(getActivity(), item.getThreadType(), item.getId(), item.getUrl()));
                }
            }
        });

    }


    /**
     * The sortType captured here is compared with the sort field when the reply arrives; the
     * method is public, so a caller can reload any page with any sort.
     */
    public void requestNetwork(final int pageIndex, String uid, String sortType) {
        InfoApiGetPeopleThread peopleThreadApi = new InfoApiGetPeopleThread(pageIndex, uid, sortType);
        FenrivoRequestClient.execute(peopleThreadApi, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(final FenrivoBasicResponse response) {
                if (null == getActivity() || getActivity().isFinishing()) {
                    return;
                }
                // TextUtils.equals treats two nulls as equal, so a fragment created without a sort
                // still accepts its replies.
                if (!TextUtils.equals(sortType, PeopleThreadFragment.this.sort)) {
                    return;
                }
                isLoadMore = false;
                if (response.mStatus == 0) {
                    final InfoApiGetPeopleThread.InfoApiGetUserThreadResponse peopleThreadResponse = (InfoApiGetPeopleThread.InfoApiGetUserThreadResponse) response;
                    // Only success updates the page index. A failed page keeps the old index, so
                    // the next scroll retries it, and the footer shows LOAD_ERROR.
                    mCurrentIndex = pageIndex;
                    onDateRead(peopleThreadResponse.mList,peopleThreadResponse.mCount);
                } else {
                    progressBar.setVisibility(View.GONE);
                    mPeopleThreadAdapter.setMoreType(PeopleThreadAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // This runs for both outcomes, so the adapter also redraws after the early return
                // in onDateRead.
                mPeopleThreadAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Merges a page and sets the footer from the server count. With count 25, holding 10 to 24
     * rows gives AUTO_LOAD and holding 25 gives LOAD_END. Page 1 clears mList even when the new
     * page is empty.
     */
    private void onDateRead(List<NewPeopleThreadEntity> list, int count) {
        progressBar.setVisibility(View.GONE);
        if (mCurrentIndex == 1) {
            mList.clear();
        }
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        if(mList.size()>=count){
            mPeopleThreadAdapter.setMoreType(PeopleThreadAdapter.MORE_TYPE.LOAD_END);
        }else if(mList.size()>=10){
            mPeopleThreadAdapter.setMoreType(PeopleThreadAdapter.MORE_TYPE.AUTO_LOAD);
        }
        if(list == null || list.isEmpty()){
            // When the recycle view has its own empty view, tv_empty stays hidden and the method
            // returns. requestNetwork still calls notifyDataSetChanged afterwards.
            if(mBbsRecycleView.getEmptyView()!=null){
                return;
            }
            tv_empty.setVisibility(View.VISIBLE);
        }
        mPeopleThreadAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        // Both bus subscriptions are dropped before the view goes, because their handlers use
        // mBbsRecycleView and start requests.
        FenrivoBus.getDefault().unregister(mSubscription);
        FenrivoBus.getDefault().unregister(mSubscriptionToTop);
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        SensorsEvent.namecardEvent(getActivity(),"铁甲之路");//进入个人名片页
        SensorsEvent.cehomepeoplethread(getActivity());
        MobclickAgent.onPageStart(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onPageStart call in onResume.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Stores uid and sort in the arguments that initView reads.
     */
    public static PeopleThreadFragment newInstance(String uid, String sortType) {
        PeopleThreadFragment fragment = new PeopleThreadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("sort", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns an empty Bundle; only newInstance fills in the uid and sort keys.
     */
    public static Bundle buildBundle() {
        return new Bundle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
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
