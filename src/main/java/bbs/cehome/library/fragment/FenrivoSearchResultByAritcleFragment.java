/*
 * Shows paged article search results for a keyword taken from the fragment arguments. onCreateView
 * reads the keyword and builds the list, then after 500 ms triggers the pull-to-refresh header,
 * whose onRefresh requests page 1. Later pages are requested when scrolling nears the end or when
 * the adapter's auto-more callback fires; both check and set the shared isLoadMore flag and ask
 * for mPageNo + 1. A successful response sets mPageNo, and onDataRead then replaces or extends
 * mList and sets the footer state by comparing the list size with the reported total. The
 * lifecycle overrides forward to the analytics tracking helper.
 */
package bbs.cehome.library.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.fenrivo.entity.SimplifiedArticleEntity;
import bbs.cehome.library.adapter.FenrivoSearchResultByArictleAdapter;
import bbs.fenrivo.library.api.BbsApiSearchArticle;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FenrivoSearchResultByAritcleFragment extends Fragment {
    private LinearLayout bbsEmptyLayout;
    private FenrivoRecycleView bbsRecycleView;
    private SpringView bbsSpringView;
    private List<SimplifiedArticleEntity> mList;
    private FenrivoSearchResultByArictleAdapter mAdapter;
    /**
     * The search keyword, read from the "Keywords" argument that newInstance sets.
     */
    private String keywrods;
    /**
     * Last page loaded successfully. Page 1 is the first page.
     */
    private int mPageNo = 1;
    /**
     * True while a next-page request is in flight. It is cleared only when a response arrives
     * while the activity is still alive.
     */
    private boolean isLoadMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, so the layout's root size settings are not applied against a
        // container.
        View view = inflater.inflate(R.layout.include_recycleview_normal, null);
        bbsSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        bbsRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        bbsEmptyLayout = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);
        // getArguments() is null when the fragment is created without newInstance, and this line
        // then throws.
        keywrods = getArguments().getString("Keywords");
        initView();
        refreshList();
        return view;
    }

    private void initView() {
        // Pulling works only from the top. onLoadmore is left empty, so later pages come only from
        // the scroll listener and the adapter callback.
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new FenrivoSearchResultByArictleAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads page 1. It does not check or set isLoadMore, so it can
                // overlap a pending next-page request.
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
                // Only in AUTO_LOAD, which onDataRead sets while fewer items than the total are
                // loaded. LOAD_END and LOAD_ERROR stop scroll-triggered loads.
                if (mAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Load the next page early, once scrolling down comes within a few items of the end
                    if (lm.findLastVisibleItemPosition() > mList.size() - 4 && dy > 0 && !isLoadMore) {
                        // Example: with 20 items, a last visible position of 17 exceeds 16 and
                        // asks for page mPageNo + 1. The flag is set at once so later scroll
                        // events do not repeat the request.
                        requestNetwork(mPageNo + 1);
                        isLoadMore = true;
                    }
                }
            }
        });
        mAdapter.setMoreListener(new FenrivoRecycleViewBaseAdapter.AutoMoreListener() {
            @Override
            public void load() {
                // Shares the isLoadMore guard with the scroll listener.
                if (!isLoadMore) {
                    requestNetwork(mPageNo + 1);
                    isLoadMore = true;
                }
            }
        });
        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<SimplifiedArticleEntity>() {
            @Override
            public void onItemClick(View view, int position, SimplifiedArticleEntity entity) {
                // Rows with no entity or an empty app url do nothing.
                if (entity == null) {
                    return;
                }
                if (TextUtils.isEmpty(entity.getAppurl())) {
                    return;
                }
                // Opens the article detail screen for the entry's app url. The "N" and null
                // arguments are passed as they stand.
                startActivity(ActivityRouteUtils.buildNewsDetailIntent(getActivity(), entity.getAppurl(), "N", null));
            }
        });

    }

    /**
     * Fetches one page of results for the keyword. pageNo is 1 for a refresh and mPageNo + 1 for
     * the next page.
     */
    private void requestNetwork(final int pageNo) {
        FenrivoRequestClient.execute(new BbsApiSearchArticle(keywrods, pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // A response that arrives after the activity is gone is dropped, and in that case
                // isLoadMore stays true.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                isLoadMore = false;
                // Status 0 counts as success. Only then does mPageNo advance, so a failed page 3
                // leaves mPageNo at 2 and the next attempt asks for page 3 again.
                if (response.mStatus == 0) {
                    BbsApiSearchArticle.BbsApiSearchArticleResponse articleResponse =
                            (BbsApiSearchArticle.BbsApiSearchArticleResponse) response;
                    mPageNo = pageNo;
                    onDataRead(articleResponse.mList, articleResponse.nTotal);
                } else {
                    // The error footer also takes the adapter out of AUTO_LOAD, which stops the
                    // scroll listener from retrying on its own.
                    mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR);
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Ends the header and footer animations on success and on failure.
                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Merges one page into mList, then picks the footer state from the reported total.
     */
    private void onDataRead(List<SimplifiedArticleEntity> list, int total) {
        // An empty first page clears mList, and the empty view is created only once.
        if (list == null || list.isEmpty()) {
            if (mPageNo == 1) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            if (bbsRecycleView.getEmptyView() != null) {
                return;
            }
            // The empty view is built inside bbsEmptyLayout with the given text and attached to
            // the list.
            View emptyView = EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout, "这里什么都没有");
            bbsRecycleView.setEmptyView(emptyView);
        } else {
            // Page 1 replaces the list and later pages append to it. After page 2 of 20-item
            // pages, for example, mList holds 40 items.
            if (mPageNo == 1) {
                mList.clear();
            }
            mList.addAll(list);
        }
        // Example: 40 loaded with a total of 45 gives AUTO_LOAD, and 45 gives LOAD_END. An empty
        // result with a total of 0 also ends, because 0 >= 0.
        if (mList.size() >= total) {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_END);
        } else {
            mAdapter.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void refreshList() {
        // Waits 500 ms on the main thread and then calls callFresh, so the first load runs through
        // the same header refresh path as a manual pull.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (bbsSpringView != null) {
                    bbsSpringView.callFresh();
                }
            }
        });
    }

    /**
     * Creates the fragment with the keyword stored in its arguments under "Keywords", the key that
     * onCreateView reads.
     */
    public static FenrivoSearchResultByAritcleFragment newInstance(String keywords) {
        FenrivoSearchResultByAritcleFragment f = new FenrivoSearchResultByAritcleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Keywords", keywords);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Sends a search-result page-view event for this tab, but only while the activity is
            // live.
            SensorsEvent.FenrivoSearchResultPageScreenEvent(getActivity(), "文章");
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * This hook and the ones below forward each visibility change to FragmentTrackHelper, so page
     * tracking follows the fragment's shown and hidden states.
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
