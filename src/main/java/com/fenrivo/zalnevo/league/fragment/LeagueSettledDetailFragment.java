/*
 * Lists the detail records of one settlement, chosen by the settlementId in the fragment
 * arguments, page by page. SpringView gestures drive it. onRefresh resets to page 1, onLoadmore
 * requests the next page only when every page so far was full, and the requestNetWork callback
 * replaces or extends mDataList depending on isRefresh. currentPage counts the pages already
 * merged and assumes 20 records per page. The footer's Give setting is not changed after responses
 * arrive.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.container.NoDateFooter;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.league.adapter.LeagueSettlementDetailAdapter;
import com.fenrivo.zalnevo.league.api.LeagueInfoApiSettlementDetail;
import com.fenrivo.zalnevo.league.entity.LeagueSettlementDetail;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LeagueSettledDetailFragment extends Fragment {
    FenrivoRecycleView mRecyclerView;
    SpringView mSpringView;
    private LeagueSettlementDetailAdapter mAdapter;
    private List<LeagueSettlementDetail> mDataList;
    private int currentPage = 1;
    /**
     * Read once in initViews and sent with every page request.
     */
    private String settlementId;

    LinearLayout llEmptyViewGroup;
    /**
     * Written by the listener before each request and read in the callback to decide between
     * clearing and appending.
     */
    private boolean isRefresh = true;


    /**
     * Stores the id under the same "settlementId" key that initViews reads, so this bundle must be
     * set as the fragment's arguments before its view is created.
     */
    public static Bundle buildBundle(String settlementId) {
        Bundle bundle = new Bundle();
        bundle.putString("settlementId", settlementId);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.league_pending_settlement_list_layout, null);
        mRecyclerView = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mSpringView = (SpringView) view.findViewById(R.id.fenrivo_springview);
        llEmptyViewGroup = (LinearLayout) view.findViewById(R.id.ll_empty_view_group);
        initViews();
        // Start the first refresh shortly after the view is created
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                       mSpringView.callFresh();
                    }
                });
        return view;
    }

    public void initViews() {
        mDataList = new ArrayList<>();
        // getArguments() must return a bundle here; if the key is missing, the id falls back to
        // "1".
        settlementId = getArguments().getString("settlementId", "1");
        mSpringView.setType(SpringView.Type.FOLLOW);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSpringView.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali, true));
        mSpringView.setFooter(new AliFooter(getActivity(),true));
        // The adapter shares mDataList, and the final argument 1 is passed to it as given.
        mAdapter = new LeagueSettlementDetailAdapter(getActivity(), mDataList, 1);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }


    public void initListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                currentPage= 1;
                isRefresh = true;
                // Restores the normal footer in case load-more had switched it to the no-more-data
                // footer.
                mSpringView.setFooter(new AliFooter(getActivity(), true));
                requestNetWork(currentPage+"");
            }

            @Override
            public void onLoadmore() {
                // Load-more continues only while every page so far was full. For example, 20
                // records on page 1 leads to a request for page 2, while 12 records shows the
                // no-more-data footer and finishes at once.
                if ( mDataList.size() >= currentPage * 20) {
                    isRefresh = false;
                    // Requests the following page without changing currentPage; the counter is
                    // only raised in the callback.
                    requestNetWork(currentPage + 1 + "");
                } else {
                    mSpringView.setFooter(new NoDateFooter(getActivity(),true));
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        });

    }

    private void requestNetWork(String page) {
        // Each request carries the settlement id, the page number as a decimal string and the
        // user's sign.
        ZalneVoHttpClient.execute(new LeagueInfoApiSettlementDetail(settlementId, page, ZalneVoGlobal.getInst().getUser().getSign()), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // If the activity is gone, the callback leaves the views and the spring state
                // untouched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else if (response.mStatus == 0) {
                    LeagueInfoApiSettlementDetail.SettlementDetailApiResponse apiResponse = (LeagueInfoApiSettlementDetail.SettlementDetailApiResponse) response;
                    // A refresh clears the old rows before adding the first page. A load-more
                    // keeps them and, once rows exist, marks its page as merged.
                    if (isRefresh) {
                        mDataList.clear();
                    } else if (apiResponse.lists != null && mDataList.size() > 0) {
                        currentPage++;
                    }
                    mDataList.addAll(apiResponse.lists);
                    mAdapter.notifyDataSetChanged();
                    // Shows the empty layout only when the list is still empty after merging.
                    if (mDataList == null || mDataList.size() < 1) {
                        setEmptyView(R.mipmap.icon_history, R.string.empty_hint_text);
                    }

                } else {
                    MyToast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Ends the active refresh or load-more for both success and error responses.
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    public void setEmptyView(int img, int txt) {
        // Returns early once an empty view is set, so the layout is inflated only once.
        if (mRecyclerView.getEmptyView() != null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_public_empty, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.empty_icon);
        TextView textView = (TextView) view.findViewById(R.id.empty_content);
        TextView textViewSmall = (TextView) view.findViewById(R.id.empty_small_content);
        imageView.setImageResource(img);
        textView.setText(txt);
        textViewSmall.setVisibility(View.GONE);
        // Clears the container before adding, so it holds just one empty layout.
        llEmptyViewGroup.removeAllViews();
        llEmptyViewGroup.addView(view);
        mRecyclerView.setEmptyView(llEmptyViewGroup);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause under the class's simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
