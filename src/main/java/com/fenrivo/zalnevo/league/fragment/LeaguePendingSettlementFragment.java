/*
 * Loads pending-settlement records page by page into a list and shows an empty-state view when
 * none arrive. SpringView gestures drive it. onRefresh resets to page 1 and sets isRefresh, and
 * onLoadmore asks for the next page only if every page so far was full. requestNetWork's callback
 * then either replaces or extends mDataList, depending on isRefresh. The code assumes 20 records
 * per page and advances currentPage only after a load-more response succeeds.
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
import com.fenrivo.zalnevo.league.api.LeagueInfoApiPendingSettlement;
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

public class LeaguePendingSettlementFragment extends Fragment {

    FenrivoRecycleView mRecyclerView;
    SpringView mSpringView;

    private LeagueSettlementDetailAdapter mAdapter;
    /**
     * The adapter is built over this same list, so the callback changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<LeagueSettlementDetail> mDataList;
    /**
     * Number of the last page merged into mDataList; it starts at 1 and goes back to 1 on every
     * refresh.
     */
    private int currentPage = 1;
    LinearLayout llEmptyViewGroup;
    /**
     * Set by the listener before each request and read by the callback when the response arrives,
     * to choose clearing or appending.
     */
    private boolean isRefresh = true;

    public static Bundle buildBundle() {
        return new Bundle();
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
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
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
        mSpringView.setType(SpringView.Type.FOLLOW);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSpringView.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali,true));
        mSpringView.setFooter(new AliFooter(getActivity(),true));
        // The final argument 0 is passed to the adapter as given.
        mAdapter = new LeagueSettlementDetailAdapter(getActivity(), mDataList, 0);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    public void initListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                isRefresh = true;
                // Restores the normal footer, since an earlier load-more may have swapped in the
                // no-more-data footer.
                mSpringView.setFooter(new AliFooter(getActivity(), true));
                requestNetWork(currentPage+"");
            }

            @Override
            public void onLoadmore() {
                // Asks for another page only when the list holds at least currentPage * 20
                // records. With 40 records on page 2 it requests page 3; with 35 it shows the
                // no-more-data footer and ends the load at once.
                if ( mDataList.size() >= currentPage * 20) {
                    isRefresh = false;
                    // Sends currentPage + 1 but leaves currentPage unchanged until the response
                    // arrives.
                    requestNetWork(currentPage + 1 + "");
                } else {
                    mSpringView.setFooter(new NoDateFooter(getActivity(),true));
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        });

    }



    private void requestNetWork(String page) {
        ZalneVoHttpClient.execute(new LeagueInfoApiPendingSettlement(page, ZalneVoGlobal.getInst().getUser().getSign()), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else if (response.mStatus == 0) {
                    LeagueInfoApiPendingSettlement.PendingSettlementApiResponse apiResponse = (LeagueInfoApiPendingSettlement.PendingSettlementApiResponse) response;

                    // A refresh drops the old rows before adding page 1. A load-more keeps them
                    // and counts its page as merged once the list already holds rows.
                    if (isRefresh) {
                        mDataList.clear();
                    } else if (apiResponse.lists != null && mDataList.size() > 0) {
                        currentPage++;
                    }
                    mDataList.addAll(apiResponse.lists);
                    mAdapter.notifyDataSetChanged();
                    // The empty view is installed only when nothing is left after merging.
                    if (mDataList == null || mDataList.size() < 1) {
                        setEmptyView(R.mipmap.icon_history, R.string.empty_hint_text);
                    }
                    // A total under 20 fits in the first page. Give.TOP is set in that case, and
                    // Give.BOTH is restored otherwise.
                    if (apiResponse.total<20){
                       mSpringView.setGive(SpringView.Give.TOP);
                    } else {
                       mSpringView.setGive(SpringView.Give.BOTH);
                    }
                } else {
                    MyToast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Closes whichever header or footer is active, on success or error, unless the
                // callback returned early.
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    public void setEmptyView(int img, int txt) {
        // Builds the empty view at most once per fragment view; later calls return here.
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
        // Clears the container first, so it holds only this one empty layout.
        llEmptyViewGroup.removeAllViews();
        llEmptyViewGroup.addView(view);
        mRecyclerView.setEmptyView(llEmptyViewGroup);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
