/*
 * Shows one paged, pull-to-refresh list of settlement records, filtered by the index passed in its
 * arguments (all, paid or unpaid). onCreateView finds the views, initViews reads the index and
 * wires the adapter and spring view, and a 500 ms timer then starts the first refresh. Refresh and
 * load-more both go through requestNetWork, which sends the status from getStatus, a page number
 * and the user's sign. On success it replaces or appends to mDataList, which the adapter shares.
 * currentPage and isRefresh are shared between the listener and the response callback, which reads
 * them when the reply arrives.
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
import com.fenrivo.zalnevo.league.activity.LeagueSettledDetailActivity;
import com.fenrivo.zalnevo.league.adapter.LeagueSettlementAdapter;
import com.fenrivo.zalnevo.league.api.LeagueInfoApiSettlement;
import com.fenrivo.zalnevo.league.entity.LeaguePaymentRecord;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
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

public class LeagueSettledItemFragment extends Fragment {

    SpringView mSpringView;
    FenrivoRecycleView mRecyclerView;
    LinearLayout llEmptyViewGroup;
    TextView leagueTotalAmount;

    public static final String INDEX = "index";

    public static final int INDEX_ALL = 0;//全部
    public static final int INDEX_PAYMENT = 1;//已付款
    public static final int INDEX_UNPAYMENT = 2;//未付款

    /**
     * Holds INDEX_ALL, INDEX_PAYMENT or INDEX_UNPAYMENT; overwritten from the arguments in
     * initViews and setUserVisibleHint.
     */
    private int currentIndex = INDEX_ALL;
    /**
     * Last page whose data is in mDataList, starting at 1; it only advances when a load-more reply
     * is applied.
     */
    private int currentPage = 1;
    /**
     * Tells the response callback whether to clear the list (refresh) or append (load more); set
     * by the listener just before each request.
     */
    private boolean isRefresh = true;

    private LeagueSettlementAdapter mAdapter;
    private List<LeaguePaymentRecord> mDataList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.league_settlement_item_list_layout, null);
        mRecyclerView = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mSpringView = (SpringView) view.findViewById(R.id.fenrivo_springview);
        llEmptyViewGroup = (LinearLayout) view.findViewById(R.id.ll_empty_view_group);
        leagueTotalAmount = (TextView) view.findViewById(R.id.league_total_amount);

        // init views
        initViews();
        // pull refresh
        Observable.timer(500, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long object) {
                if (getActivity() == null
                        || getActivity().isFinishing())
                    return;
                // Runs on the main thread 500 ms after view creation; the guard skips it when the
                // activity is gone or finishing.
                mSpringView.callFresh();
            }
        });
        return view;
    }

    public void initViews() {

        // Arguments come from buildBundle; a missing INDEX key reads as 0, which is INDEX_ALL.
        currentIndex = getArguments().getInt(INDEX);

        mDataList = new ArrayList<>();

        mSpringView.setType(SpringView.Type.FOLLOW);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSpringView.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali, true));
        mSpringView.setFooter(new AliFooter(getActivity(), true));

        // The adapter receives this same list instance, so the clear and addAll in the response
        // callback show up after notifyDataSetChanged.
        mAdapter = new LeagueSettlementAdapter(getActivity(), mDataList, 1);
        mRecyclerView.setAdapter(mAdapter);

        initListener();
    }

    public void initListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and restores the load-more footer that onLoadmore
                // may have swapped for the no-data one. It also shows the total again after an
                // empty result hid it.
                currentPage = 1;
                isRefresh = true;
                mSpringView.setFooter(new AliFooter(getActivity(), true));
                leagueTotalAmount.setVisibility(View.VISIBLE);
                requestNetWork(currentPage + "");
            }

            @Override
            public void onLoadmore() {

                int pageSize = 20;
                // Another page is requested only if every loaded page was full. With currentPage
                // 1, 20 records ask for page 2, while 15 records mean the last page is already in,
                // so the no-data footer is shown.
                if (mDataList.size() >= (currentPage * pageSize)) {
                    isRefresh = false;
                    // currentPage is not advanced here; the callback does it when the reply is
                    // applied, so an error reply leaves it unchanged.
                    requestNetWork((currentPage + 1) + "");
                } else {
                    mSpringView.setFooter(new NoDateFooter(getActivity(), true));
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        });

        mAdapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                String id = mDataList.get(position).getSettlementId();
                startActivity(LeagueSettledDetailActivity.buildIntent(getActivity(),id));
            }
        });
    }

    private void requestNetWork(String page) {
        ZalneVoHttpClient.execute(new LeagueInfoApiSettlement(getStatus(),
                page, ZalneVoGlobal.getInst().getUser().getSign()), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Replies can arrive after the user has left; returning here avoids touching the
                // views of a finished activity.
                if (getActivity() == null
                        || getActivity().isFinishing())
                    return;
                if (response.mStatus == 0) {
                    // A status of 0 counts as success, and the response is cast to the settlement
                    // API's own type for its total amount, list and total.
                    LeagueInfoApiSettlement.SettledApiResponse settledApiResponse = (LeagueInfoApiSettlement.SettledApiResponse) response;
                    leagueTotalAmount.setText(getString(R.string.league_total_amount_text, settledApiResponse.totalAmount));
                    if (isRefresh) {
                        mDataList.clear();
                    } else {
                        // The page counter advances before the new records are appended, so the
                        // next onLoadmore compares the grown list against the new page times 20.
                        if (settledApiResponse.lists != null && mDataList.size() > 0) {
                            currentPage = currentPage + 1;
                        }
                    }
                    mDataList.addAll(settledApiResponse.lists);
                    mAdapter.notifyDataSetChanged();
                    // Only an empty result installs the empty view and hides the total;
                    // setEmptyView builds it at most once.
                    if (mDataList == null || mDataList.size() < 1) {
                        setEmptyView(R.mipmap.icon_history, R.string.empty_hint_text);
                        leagueTotalAmount.setVisibility(View.GONE);
                    }
                    // With a reported total under 20, for example 12, the spring view gets only
                    // TOP; with 20 or more it gets BOTH.
                    if (settledApiResponse.total < 20) {
                        mSpringView.setGive(SpringView.Give.TOP);
                    } else {
                        mSpringView.setGive(SpringView.Give.BOTH);
                    }
                } else {
                    MyToast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Reached on both success and error replies, so the header or footer animation
                // ends either way.
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Maps currentIndex to the status string sent with the request; any value other than INDEX_ALL
     * or INDEX_PAYMENT gives "unPayment".
     */
    public String getStatus() {
        String status = "";
        if (currentIndex == INDEX_ALL) {
            status = "all";
        } else if (currentIndex == INDEX_PAYMENT) {
            status = "payMent";
        } else {
            status = "unPayment";
        }
        return status;
    }


    public void setEmptyView(int iconRes, int hintString) { // 无数据
        // Once the recycler view has an empty view, later calls return without rebuilding it.
        if (mRecyclerView.getEmptyView() != null) {
            return;
        }
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_public_empty, null);
        ImageView ivEmptyIcon = (ImageView) emptyView.findViewById(R.id.empty_icon);
        TextView tvEmptyContent = (TextView) emptyView.findViewById(R.id.empty_content);
        TextView tvEmptySmallContent = (TextView) emptyView.findViewById(R.id.empty_small_content);
        ivEmptyIcon.setImageResource(iconRes);
        tvEmptyContent.setText(hintString);
        tvEmptySmallContent.setVisibility(View.GONE);

        llEmptyViewGroup.removeAllViews();
        llEmptyViewGroup.addView(emptyView);
        mRecyclerView.setEmptyView(llEmptyViewGroup);
    }


    public static Bundle buildBundle(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(INDEX, index);
        return bundle;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-read here because the pager can call this before onCreateView has set currentIndex;
        // only the paid and unpaid tabs log a visibility event.
        currentIndex = getArguments().getInt(INDEX);
        if (isVisibleToUser && currentIndex == INDEX_PAYMENT) {
            MobclickAgent.onEvent(getActivity(), "WorkbenchMyincomePaidBtn");
        } else if (isVisibleToUser && currentIndex == INDEX_UNPAYMENT) {
            MobclickAgent.onEvent(getActivity(), "WorkbenchMyincomePaidStaySettlementBtn");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
