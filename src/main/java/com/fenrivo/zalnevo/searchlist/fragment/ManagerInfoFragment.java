/*
 * Shows a manager's profile. onCreateView binds the views, hides the call icon when CanCall is
 * "N", wires each list to its own row list, and calls loadInfo, which pull-to-refresh repeats.
 * loadInfo fetches the profile by employee id, and on status 0 showInfo fills the texts and shows
 * at most three on-sale and three turnover rows, hiding an empty section. Expanding the on-sale
 * list, opening deal history and calling all do nothing until a profile has loaded.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivo.cehomesdk.util.IntentUtils;
import com.fenrivo.zalnevo.activity.CarDetailActivity;
import com.fenrivo.zalnevo.entity.ManagerBaseInfo;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.DealHistoryActivity;
import com.fenrivo.zalnevo.searchlist.adapter.CheckDealHistoryAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.api.UserApiManagerInfo;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人主页（视图由 ManagerInfoFragment_ViewBinding 绑定）：头像、姓名、入职时间、介绍、成交/带看/合影数，
 * 在售设备和成交设备各先列三台。“全部在售”列出全部在售设备，“查看全部”打开成交记录；可联系时点电话图标拨给经纪人。
 */
public class ManagerInfoFragment extends Fragment {

    private static final String ARG_EMPLOYEE_ID = "EmployeeId";
    private static final String ARG_EQ_ID = "EqId";
    private static final String ARG_CAN_CALL = "CanCall";
    /**
     * Number of rows each section shows before it is expanded.
     */
    private static final int FIRST_ROWS = 3;

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared again by unbind, so they are usable
     * only while the view exists.
     */
    SimpleDraweeView mIvManagerAvatar;
    TextView mTvManagerName;
    TextView mTvEntryTime;
    TextView mTvIntroduce;
    ImageView mIvContactManager;
    TextView mTvTurnOverDeviceNum;
    TextView mTvLookDeviceNum;
    TextView mTvGroupPhotoNum;
    FenrivoRecycleView mFenrivoTurnOver;
    FenrivoRecycleView mFenrivoReycleviewAllSale;
    RelativeLayout mLlTurnOverDevice;
    TextView mBtnAllOnSale;
    TextView mBtnShowAllDevices;
    SpringView mSpringView;
    RelativeLayout mLLAll_Sale;

    private Unbinder mUnbinder;
    private ManagerBaseInfo mManagerInfo;
    /**
     * The adapters keep these same list objects, so showRows refills them in place and they must
     * never be reassigned.
     */
    private final List<EquipmentRecordListEntity> mOnSale = new ArrayList<>();
    private final List<EquipmentRecordListEntity> mTurnover = new ArrayList<>();

    public static Bundle buildBundle(int employeeId, int eqId, String canCall) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_EMPLOYEE_ID, employeeId);
        bundle.putInt(ARG_EQ_ID, eqId);
        bundle.putString(ARG_CAN_CALL, canCall);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager_info, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Only "N", in any case, hides the icon; a missing or null value leaves it visible.
        mIvContactManager.setVisibility("N".equalsIgnoreCase(getArguments().getString(ARG_CAN_CALL)) ? View.GONE : View.VISIBLE);
        initList(mFenrivoReycleviewAllSale, mOnSale);
        initList(mFenrivoTurnOver, mTurnover);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali, true));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadInfo();
            }

            @Override
            public void onLoadmore() {
            }
        });
        // First load; a pull to refresh runs the same request and replaces the shown profile.
        loadInfo();
        return view;
    }

    private void initList(FenrivoRecycleView list, List<EquipmentRecordListEntity> rows) {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        CheckDealHistoryAdapter adapter = new CheckDealHistoryAdapter(getActivity(), rows);
        adapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<EquipmentRecordListEntity>() {
            @Override
            public void onItemClick(View view, int position, EquipmentRecordListEntity item) {
                // A row with no detail URL ignores the tap.
                if (!TextUtils.isEmpty(item.getDetailUrl())) {
                    startActivity(CarDetailActivity.buildIntent(getActivity(), item.getEqId(), item.getEqTitle(),
                            item.getPriceInfo(), item.getMidImageUrl(), item.getDetailUrl()));
                }
            }
        });
        list.setAdapter(adapter);
    }

    private void loadInfo() {
        ZalneVoHttpClient.execute(new UserApiManagerInfo(getArguments().getInt(ARG_EMPLOYEE_ID)), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The reply can arrive after the activity finishes or after unbind has nulled the
                // views, so it returns before touching any of them.
                if (getActivity() == null || getActivity().isFinishing() || mSpringView == null) {
                    return;
                }
                // The refresh spinner stops whether the call succeeded or failed.
                mSpringView.onFinishFreshAndLoad();
                // On a non-zero status the server's message is shown and the profile already on
                // screen stays.
                if (response.mStatus != 0) {
                    MyToast.showToast(getActivity(), response.mMsg);
                    return;
                }
                mManagerInfo = ((UserApiManagerInfo.UserApiManagerInfoResponse) response).mManagerInfoEntity;
                showInfo();
            }
        });
    }

    private void showInfo() {
        if (!TextUtils.isEmpty(mManagerInfo.getAvatar())) {
            mIvManagerAvatar.setImageURI(mManagerInfo.getAvatar());
        }
        // The activity's title also becomes the manager's name.
        getActivity().setTitle(mManagerInfo.getName());
        mTvManagerName.setText(mManagerInfo.getName());
        mTvEntryTime.setText(getString(R.string.manager_entry_time, mManagerInfo.getEntryTime()));
        mTvIntroduce.setText(mManagerInfo.getIntroduce());
        mTvTurnOverDeviceNum.setText(String.valueOf(mManagerInfo.getTurnoverNum()));
        mTvLookDeviceNum.setText(String.valueOf(mManagerInfo.getLookNum()));
        mTvGroupPhotoNum.setText(String.valueOf(mManagerInfo.getGroupPhotoNum()));
        showRows(mFenrivoReycleviewAllSale, mOnSale, mManagerInfo.getOnSaleList(), FIRST_ROWS, mLLAll_Sale);
        // Reshown on every load because showRows below trims the on-sale rows back to FIRST_ROWS,
        // undoing an earlier expand.
        mBtnAllOnSale.setVisibility(View.VISIBLE);
        showRows(mFenrivoTurnOver, mTurnover, mManagerInfo.getTurnoverList(), FIRST_ROWS, mLlTurnOverDevice);
    }

    /**
     * Copies the first max rows of all into rows, hides section when nothing was copied, and
     * redraws the list. With 5 rows and max 3, subList(0, min(3, 5)) gives rows 0 to 2; with 2
     * rows, min(3, 2) gives both; a null list leaves rows empty.
     */
    private void showRows(FenrivoRecycleView list, List<EquipmentRecordListEntity> rows, List<EquipmentRecordListEntity> all,
                          int max, View section) {
        rows.clear();
        if (all != null) {
            rows.addAll(all.subList(0, Math.min(max, all.size())));
        }
        section.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter was given this same rows list in initList, so a notify is enough to redraw
        // it.
        list.getAdapter().notifyDataSetChanged();
    }

    /**
     * No call is started when the profile has not loaded or has no mobile number.
     */
    void call_manager() {
        if (mManagerInfo != null && !TextUtils.isEmpty(mManagerInfo.getMobile())) {
            startActivity(IntentUtils.getCallItent(mManagerInfo.getMobile()));
        }
    }

    void onSaleList() {
        if (mManagerInfo != null) {
            // Integer.MAX_VALUE as the limit makes min(max, size) the full size, so every on-sale
            // row is shown and the button hides.
            showRows(mFenrivoReycleviewAllSale, mOnSale, mManagerInfo.getOnSaleList(), Integer.MAX_VALUE, mLLAll_Sale);
            mBtnAllOnSale.setVisibility(View.GONE);
        }
    }

    void turnOverList() {
        if (mManagerInfo != null && mManagerInfo.getTurnoverList() != null) {
            // The turnover rows are copied into a new ArrayList before being handed to
            // buildIntent.
            startActivity(DealHistoryActivity.Companion.buildIntent(getActivity(), new ArrayList<>(mManagerInfo.getTurnoverList())));
        }
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
