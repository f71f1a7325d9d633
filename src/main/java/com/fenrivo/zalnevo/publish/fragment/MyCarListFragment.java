/*
 * Lists the user's own equipment for one status, passed in at creation, one page at a time: pull
 * down reloads page 1 and pull up asks for the next page. Each load sends a UserApiMyCarList with
 * the current user's sign. On success, page 1 replaces the list and later pages are appended, and
 * mPage moves forward only then. REFRESHDATA is a static flag that is cleared whenever a view is
 * created, because creating the view loads page 1 anyway.
 */
package com.fenrivo.zalnevo.publish.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.zalnevo.publish.api.UserApiMyCarList;
import com.fenrivo.zalnevo.publish.utils.SetEmptyViewUtil;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.api.EquipmentResponseParser;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.zalnevo.generator.entity.EquipMentListEntity;

import java.util.ArrayList;
import java.util.List;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

/**
 * 我的设备列表：自己发布的某个状态的设备，下拉刷新、上拉翻页。REFRESHDATA 是它与加盟商设备列表共用的刷新标记：
 * 发布了新设备后为 true，设备列表一创建就重新拉取。
 */
public class MyCarListFragment extends Fragment {

    /**
     * This is one mutable flag shared by every instance and by any code that reads it.
     */
    public static boolean REFRESHDATA = false;

    private static final String INTENT_EXTRA_STATUS = "EquipmentStatus";

    /**
     * The adapter is built over this same list, so changing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private final List<EquipMentListEntity> mList = new ArrayList<>();
    private ZalneVoRecycleViewBaseAdapter<EquipMentListEntity> mAdapter;
    private FenrivoRecycleView mRecycleView;
    private LinearLayout mLlEmptyViewGroup;
    private SpringView mSpringView;
    private String mStatus;
    /**
     * This is the last page that loaded successfully; it starts at 1.
     */
    private int mPage = 1;

    /**
     * The status is kept in the arguments Bundle, so it comes back when the fragment is recreated.
     */
    public static MyCarListFragment newInstants(String status) {
        MyCarListFragment fragment = new MyCarListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTRA_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.league_equipment_list_layout, container, false);
        // A missing status falls back to the empty string.
        mStatus = getArguments().getString(INTENT_EXTRA_STATUS, "");
        mRecycleView = (FenrivoRecycleView) view.findViewById(R.id.fenrivo_recycleview);
        mLlEmptyViewGroup = (LinearLayout) view.findViewById(R.id.ll_empty_view_group);
        mSpringView = (SpringView) view.findViewById(R.id.fenrivo_springview);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ZalneVoRecycleViewBaseAdapter<EquipMentListEntity>(getActivity(), mList) {
            @Override
            protected int getViewResource() {
                return R.layout.item_my_car;
            }

            @Override
            protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            protected void dataRead(RecyclerView.ViewHolder holder, int position) {
                // Each row reads from mList by position.
                EquipMentListEntity entity = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_my_car_title)).setText(entity.getEqTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_my_car_price)).setText(entity.getPriceInfo());
                ((TextView) holder.itemView.findViewById(R.id.tv_my_car_status)).setText(entity.getStatusTitle());
            }
        };
        mRecycleView.setAdapter(mAdapter);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali, true));
        mSpringView.setFooter(new AliFooter(getActivity(), true));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from page 1.
                load(1);
            }

            @Override
            public void onLoadmore() {
                // This asks for the page after the last successful one. If mPage is 2, page 3 is
                // requested, and a failure leaves mPage at 2, so the next attempt asks for 3
                // again.
                load(mPage + 1);
            }
        });
        // The flag is cleared because the load below brings in fresh data anyway.
        REFRESHDATA = false;
        load(1);
        return view;
    }

    private void load(final int page) {
        // The sign is read on each request, so every load uses the user who is signed in at that
        // moment.
        ZalneVoHttpClient.execute(new UserApiMyCarList(ZalneVoGlobal.getInst().getUser().getSign(), mStatus, page), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // A reply that arrives after the fragment has left its activity or lost its view
                // is dropped.
                if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
                    return;
                }
                // The pull animations are ended on both success and failure.
                mSpringView.onFinishFreshAndLoad();
                if (response.mStatus != 0) {
                    MyToast.showToast(getActivity(), response.mMsg);
                    return;
                }
                // mPage is updated only after a successful reply, so an empty reply for page 3
                // still moves it to 3.
                mPage = page;
                // Page 1 replaces whatever was shown; later pages are appended.
                if (page == 1) {
                    mList.clear();
                }
                // The cast relies on UserApiMyCarList parsing its reply into an
                // EquipmentResponseParser.
                mList.addAll(((EquipmentResponseParser) response).mListEntities);
                mAdapter.notifyDataSetChanged();
                // The empty view is updated after every successful load to match the list's new
                // size.
                SetEmptyViewUtil.setEmptyViewByRecycleView(getActivity(), mRecycleView, mLlEmptyViewGroup,
                        R.mipmap.icon_empty_mycar, R.string.sell_car_my_list_empty, R.string.sell_car_my_list_empty_small);
            }
        });
    }
}
