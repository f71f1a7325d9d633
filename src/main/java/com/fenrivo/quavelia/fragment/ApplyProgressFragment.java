/*
 * Shows the current user's sticker application progress: order number, order time, an audit status
 * line, an express-tracking button and the list of applied stickers. onCreateView builds the views
 * and starts loadProgress on a new thread. requestProgress sends an ApplyProgressRequest for the
 * current user through ApiTask and RequestExecutor, with a ProgressRequestCallback. showProgress
 * fills or hides the views and stores the courier fields that onClick later passes to
 * CourierLogActivity.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.CourierLogActivity;
import com.fenrivo.quavelia.adapter.ApplyStickerAdapter;
import com.fenrivo.quavelia.api.ApplyProgressRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.ApplyStickerEntity;
import com.fenrivo.quavelia.utils.ListViewUtils;
import com.fenrivo.quavelia.utils.TimeFormatUtils;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshScrollView;
import com.fenrivo.teibaobeibbs.dao.ProgressEntity;

import java.util.List;

/**
 * 车贴申请进度页面
 */
public class ApplyProgressFragment extends Fragment implements View.OnClickListener {
    private TextView orderNumberText;
    private TextView orderTimeText;
    private TextView statusText;
    private Button expressButton;
    private ListView progressList;
    PullToRefreshScrollView refreshScrollView;

    /**
     * Courier details copied from the last progress shown. They stay null until showProgress
     * receives a non-null entity, and onClick passes them unchanged to CourierLogActivity.
     */
    private String company;
    private String companyEn;
    private String expressNumber;

    /**
     * 创建Arguemnt
     */
    public static Bundle createArguments() {
        return new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_progress, null);
        initViews(view);
        loadProgress();
        return view;
    }

    private void initViews(View view){
        refreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scrollview);
        orderNumberText = (TextView) view.findViewById(R.id.apply_progress_order_number);
        orderTimeText = (TextView) view.findViewById(R.id.apply_progress_order_time);
        progressList = (ListView) view.findViewById(R.id.apply_progress_list);
        statusText = (TextView)view.findViewById(R.id.apply_progressing);
        expressButton = (Button) view.findViewById(R.id.apply_progress_express_follow);
        expressButton.setOnClickListener(this);


        // BOTH lets a pull from either the top or the bottom trigger the refresh listener.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new ProgressRefreshListener(this));

    }

    /**
     * 读取进度
     */
    private void loadProgress() {
        // Runs LoadProgressRunnable on a plain background thread, so onCreateView returns the view
        // without waiting for it.
        new Thread(new LoadProgressRunnable(this)).start();
    }

    final void showProgress(ProgressEntity progress) {
        // A null progress hides every field, including the express button, instead of showing
        // empty values.
        if (progress == null) {
            orderNumberText.setVisibility(View.GONE);
            orderTimeText.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            expressButton.setVisibility(View.GONE);
            progressList.setVisibility(View.GONE);
        } else {
            orderNumberText.setVisibility(View.VISIBLE);
            orderTimeText.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            expressButton.setVisibility(View.VISIBLE);
            progressList.setVisibility(View.VISIBLE);
            orderNumberText.setText(getResources().getString(R.string.apply_progress_order_number, progress.getOrdernumber()));
            orderTimeText.setText(TimeFormatUtils.format(progress.getDateline()));
            company = progress.getCompany();
            companyEn = progress.getCompanyen();
            expressNumber = progress.getExpressnumber();
            // Status 0 shows the audit-pending text in orange and makes the button gray and
            // unclickable. Status 1 shows the passed text and makes the button clickable in the
            // tracking color. Any other status matches neither branch, so the text and button keep
            // whatever state they had before.
            if(progress.getStatus() == 0){
                statusText.setText(getResources().getString(R.string.apply_progress_title, getResources().getString(R.string.apply_progress_audit)));
                statusText.setTextColor(getResources().getColor(R.color.orange));
                expressButton.setText(getResources().getString(R.string.apply_progress_express_tracking));
                expressButton.setClickable(false);
                expressButton.setBackgroundColor(getResources().getColor(R.color.gray));
                expressButton.setTextColor(getResources().getColor(R.color.white));
            }

            if(progress.getStatus() == 1){
                statusText.setText(getResources().getString(R.string.apply_progress_title, getResources().getString(R.string.apply_progress_audit_through)));
                statusText.setTextColor(getResources().getColor(R.color.apply_car_sticker_express_tracking_button));
                expressButton.setText(getResources().getString(R.string.apply_progress_express_tracking));
                expressButton.setClickable(true);
                expressButton.setBackgroundColor(getResources().getColor(R.color.apply_car_sticker_express_tracking_button));
                expressButton.setTextColor(getResources().getColor(R.color.white));
            }
            // The applysticker value is unpacked by ApplyStickerEntity.unBoxing, and a new adapter
            // replaces the old one on every call.
            List<ApplyStickerEntity> entityList =ApplyStickerEntity.unBoxing(progress.getApplysticker());
            ApplyStickerAdapter adapter = new ApplyStickerAdapter(getActivity(), entityList);
            progressList.setAdapter(adapter);
            // Called after setAdapter so the height is computed from the new adapter's rows.
            ListViewUtils.setListViewHeightBasedOnChildren(progressList);
        }
    }

    /**
     * 请求申请进度数据
     */
    final void requestProgress() {
        // Reads the user id without a null check, so a current user must be set before this runs.
        ApplyProgressRequest request = new ApplyProgressRequest(BbsGlobal.getInstance().getCurrentUser().getUserId());
        // The ApiTask instance is not kept; only the request is handed to RequestExecutor.
        new ApiTask(request, new ProgressRequestCallback(this));
        RequestExecutor.execute(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_progress_express_follow:
                // company, companyEn and expressNumber may still be null here if no progress has
                // been shown yet.
                startActivity(CourierLogActivity.createIntent(getActivity(), company, companyEn, expressNumber));
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "StickerProgress_Express");
                break;

            default:
                break;
        }

    }
}
