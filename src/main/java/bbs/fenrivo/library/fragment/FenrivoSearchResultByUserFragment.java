/*
 * Shows paged user search results for the keyword passed through newInstance, loading pages from
 * BbsApiSearchUser into a list that the adapter also holds. A delayed callFresh starts the first
 * page-1 request. Later pages come from pull-up, from scrolling near the end, or from the
 * adapter's auto-more callback, and every path goes through requestNetwork. Each response is
 * handled in onDataRead, which replaces or appends to mList, attaches an empty view when needed,
 * and picks the footer state from the server total. mPageNo, isLoadMore and mRefreshSerial are
 * shared across these paths to keep one load-more in flight and to drop stale responses.
 */
package bbs.fenrivo.library.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.fenrivo.entity.SimplifiedUserEntity;
import bbs.cehome.library.adapter.FenrivoSearchResultByUserAdapter;
import bbs.fenrivo.library.api.BbsApiSearchUser;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FenrivoSearchResultByUserFragment extends Fragment {

    private FenrivoRecycleView bbsRecycleView;

    private SpringView bbsSpringView;

    private LinearLayout bbsEmptyLayout;

    /**
     * Last page loaded successfully. Only a successful response advances it, so a failed page is
     * requested again on the next load-more: at 2, a request for 3 that fails leaves it at 2, and
     * the next load asks for 3 again.
     */
    private int mPageNo = 1;
    /**
     * Set while a load-more request is in flight so scrolling doesn't start a second one. Any
     * callback that gets past the activity and refresh checks clears it, whether it succeeded or
     * failed.
     */
    private boolean isLoadMore = false;
    /**
     * Increases on each refresh; responses to requests sent before the latest refresh are ignored.
     */
    private int mRefreshSerial = 0;
    /**
     * Search keyword read from the arguments in onCreateView and sent with every request,
     * including page 1 of each refresh.
     */
    private String keywrods;

    private FenrivoSearchResultByUserAdapter mAdapter;
    /**
     * Backing list handed to the adapter by reference. onDataRead changes it in place and then
     * notifies the adapter, so both see the same contents.
     */
    private List<SimplifiedUserEntity> mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_recycleview_normal, null);

        bbsRecycleView = view.findViewById(R.id.bbs_recycle_view);
        bbsSpringView = view.findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = view.findViewById(R.id.bbs_empty_layout);
        // The arguments must exist, as newInstance sets them. Without them getArguments() returns
        // null and this call throws.
        keywrods = getArguments().getString("Keywords");
        initView();
        // Runs after initView, so the refresh listener and adapter are in place before the delayed
        // refresh fires.
        refreshList();
        return view;
    }

    private void initView() {
        // Both a header and a footer are attached, so the spring view can drive both onRefresh and
        // onLoadmore in the listener below.
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.BOTH);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));
        bbsSpringView.setFooter(new AliFooter(getActivity(), true));

        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new FenrivoSearchResultByUserAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);

        initListener();
    }

    private void initListener() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Bumped before the request, so any load-more still in flight is discarded when it
                // returns and page 1 replaces the list.
                mRefreshSerial++;
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {
                // Sets the guard before requesting, so the scroll and auto-more paths hold off
                // until this response arrives.
                isLoadMore = true;
                requestNetwork(mPageNo + 1);
            }
        });
        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<SimplifiedUserEntity>() {
            @Override
            public void onItemClick(View view, int position, SimplifiedUserEntity entity) {
                // Rows with no entity or an empty uid are ignored, since the uid is the only data
                // passed to the profile screen.
                if (entity == null) {
                    return;
                }
                if (TextUtils.isEmpty(entity.getUid())) {
                    return;
                }
                // Opens the target screen by its action string and carries the uid in the
                // people_id extra.
                Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                intent.putExtra("people_id", entity.getUid());
                startActivity(intent);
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
                //加载更多
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Worked case: with 20 items, positions above 16 (17 to 19) count as near the end.
                // A downward scroll that shows item 17 or later therefore requests page mPageNo +
                // 1.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = mList.size();
                //lastVisibleItem > totalItemCount - 4 表示剩下不足4个item时自动加载
                // dy>0 表示向下滑动
                if (lastVisibleItem > totalItemCount - 4 && dy > 0) {
                    if (isLoadMore) {
                        //正在加载
                    } else {
                        requestNetwork(mPageNo + 1);
                        isLoadMore = true;
                    }
                }
            }
        });
        // Like the scroll listener, this path checks and sets isLoadMore.
        mAdapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                if (isLoadMore) return;
                isLoadMore = true;
                requestNetwork(mPageNo + 1);
            }
        });

    }

    private void requestNetwork(final int requestPageNo) {
        // Captures the serial at send time. The callback compares it with the current value to
        // tell whether a refresh happened in the meantime.
        final int refreshSerial = mRefreshSerial;
        FenrivoRequestClient.execute(new BbsApiSearchUser(keywrods, requestPageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                //页面已不可用时不处理回调
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A refresh started after this request was sent makes the response stale. Dropping
                // it keeps an old page from being appended after the new page 1, and leaves
                // isLoadMore to the newer request.
                if (refreshSerial != mRefreshSerial) {
                    return;
                }
                isLoadMore = false;
                if (fenrivoBasicResponse.mStatus == 0) {
                    BbsApiSearchUser.BbsApiSearchUserResponse res = (BbsApiSearchUser.BbsApiSearchUserResponse) fenrivoBasicResponse;
                    // The page number is committed only here, after success, so the mPageNo == 1
                    // checks in onDataRead refer to the page just received.
                    mPageNo = requestPageNo;
                    onDataRead(res.mlist, res.nTotal);
                } else {
                    //DIY 显示错误滑动尾部
                    mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Ends the header and footer animations on both success and error.
                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Merges one page into mList: page 1 replaces the contents and later pages append. absentTotal
     * is the server's total count. For example, with a total of 25, a first page of 20 leaves
     * AUTO_LOAD, and a second page of 5 brings the size to 25 and sets LOAD_END.
     */
    private void onDataRead(List<SimplifiedUserEntity> list, int absentTotal) {
        if (list == null || list.isEmpty()) {
            // An empty first page clears the old results, so a refresh with no hits shows no stale
            // rows.
            if (mPageNo == 1) mList.clear();
            // Once an empty view is attached, later empty pages after the first return here without
            // updating the footer state or notifying the adapter.
            if (bbsRecycleView.getEmptyView() != null && mPageNo != 1) return;
            if (bbsRecycleView.getEmptyView() == null) bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout, "这里什么都没有"));
        } else {

            if (mPageNo == 1) {
                mList.clear();
            }
            mList.addAll(list);

        }

        // Also reached for an empty page 1. There the size is 0, so any total of 0 or less ends
        // paging.
        if (mList.size() >= absentTotal) {
            //刷出所有数据
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void refreshList() {
        // A 500 ms timer defers the first refresh to a later main-thread pass; the spring view is
        // checked because the callback runs afterwards.
        rx.Observable.timer(500,
                TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (bbsSpringView != null) bbsSpringView.callFresh();
                    }
                });
    }

    /**
     * Lets the host turn the spring view on or off. It is usable only after onCreateView has
     * assigned bbsSpringView.
     */
    public void enableSpring(boolean enable) {
        bbsSpringView.setEnable(enable);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Reports the screen with this tab's label, and only while the activity is still
            // alive.
            SensorsEvent.FenrivoSearchResultPageScreenEvent(getActivity(),"甲友");
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Factory that stores the keyword under the same Keywords key that onCreateView reads.
     * Creating the fragment this way guarantees the arguments exist.
     */
    public static FenrivoSearchResultByUserFragment newInstance(String keywrods) {
        FenrivoSearchResultByUserFragment fenrivoSearchResultByUserFragment = new FenrivoSearchResultByUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Keywords", keywrods);
        fenrivoSearchResultByUserFragment.setArguments(bundle);
        return fenrivoSearchResultByUserFragment;
    }

    /**
     * These overrides call super and then only forward lifecycle and visibility changes to the
     * analytics helper.
     */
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
