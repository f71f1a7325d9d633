/*
 * Shows the user's own buy requests in a paged list. onCreateView sets up the list, the adapter
 * and the pull gestures, then loads page 1; pull-down reloads page 1 and pull-up asks for mPage +
 * 1. On success, load records the page, replaces the rows for page 1 or appends otherwise, and
 * updates the empty view. A static flag makes onResume reload page 1 once.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenrivo.zalnevo.league.adapter.DealerOrderListAdapter;
import com.fenrivo.zalnevo.league.api.LeagueInfoApiFindBuyerList;
import com.fenrivo.zalnevo.league.entity.DealerOrderEntity;
import com.fenrivo.zalnevo.publish.utils.SetEmptyViewUtil;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

/**
 * 帮我找买家：自己提交过的求购，下拉刷新、上拉翻页；提交了新的求购（ISREFRESHDATA）后回到这里即重新拉取。
 */
public class DealerOrderListFragment extends Fragment {

    /**
     * Set by the find-buyer form after a successful submit; the list reloads when shown again.
     */
    public static boolean ISREFRESHDATA = false;

    FenrivoRecycleView mFenrivoRecycleview;
    LinearLayout mLlEmptyViewGroup;
    SpringView mSpringView;
    TextView mTvFindBuyerNotice;

    /**
     * Non-null only between onCreateView and onDestroyView; load's callback checks it to drop
     * responses that arrive after the view is gone.
     */
    private Unbinder mUnbinder;
    /**
     * Final and shared by reference with the adapter, so it is cleared and filled in place rather
     * than replaced.
     */
    private final List<DealerOrderEntity> mList = new ArrayList<>();
    private DealerOrderListAdapter mAdapter;
    /**
     * Last page loaded successfully; it changes only on success, so if mPage is 2 and loading page
     * 3 fails, the next pull-up asks for page 3 again.
     */
    private int mPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.league_dealer_order_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mTvFindBuyerNotice.setText(R.string.league_find_buyer_notice);
        mFenrivoRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DealerOrderListAdapter(getActivity(), mList);
        mFenrivoRecycleview.setAdapter(mAdapter);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali, true));
        mSpringView.setFooter(new AliFooter(getActivity(), true));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadmore() {
                load(mPage + 1);
            }
        });
        // Runs each time the view is created, so a view rebuilt after onDestroyView fetches page 1
        // again.
        load(1);
        return view;
    }

    private void load(final int page) {
        ZalneVoHttpClient.execute(new LeagueInfoApiFindBuyerList(ZalneVoGlobal.getInst().getUser().getSign(), page), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The reply can arrive after the activity finished or the view was destroyed;
                // updating views then would fail, so it returns early.
                if (getActivity() == null || getActivity().isFinishing() || mUnbinder == null) {
                    return;
                }
                // Stops the refresh and load-more animations before the status check, so a failed
                // request does not leave a spinner running.
                mSpringView.onFinishFreshAndLoad();
                if (response.mStatus != 0) {
                    MyToast.showToast(getActivity(), response.mMsg);
                    return;
                }
                mPage = page;
                // On page 1 the old rows are cleared first, so a refresh replaces the list instead
                // of appending to it.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(((LeagueInfoApiFindBuyerList.LeagueInfoApiFindBuyerListResponse) response).mList);
                mAdapter.notifyDataSetChanged();
                SetEmptyViewUtil.setEmptyViewByRecycleView(getActivity(), mFenrivoRecycleview, mLlEmptyViewGroup,
                        R.mipmap.icon_empty_mycar, R.string.league_find_buyer_empty, R.string.league_find_buyer_empty_small);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static and shared by every instance, and it is cleared before loading so a
        // later onResume does not reload again.
        if (ISREFRESHDATA) {
            ISREFRESHDATA = false;
            load(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting mUnbinder to null here is what the callback's null check relies on.
        mUnbinder.unbind();
        mUnbinder = null;
    }

    /**
     * Returns an empty Bundle; the fragment reads no arguments.
     */
    public static Bundle buildBundle() {
        return new Bundle();
    }
}
