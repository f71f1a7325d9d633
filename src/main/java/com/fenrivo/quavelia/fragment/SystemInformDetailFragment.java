/*
 * Shows one system notice (announcement) whose id comes from the fragment arguments, inside a
 * pull-to-refresh scroll view. Half a second after the view is created, the refresh header is
 * shown. A pull-down refresh calls loadDetail, which requests the notice for the current user and
 * fills the author, group, date and HTML message. Each successful load then sends a mark-as-read
 * request whose result is ignored. newInstance builds the argument bundle that onCreateView
 * expects.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.api.InformDetailRequest;
import com.fenrivo.quavelia.api.MarkReadRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.BbsServerCode;
import com.fenrivo.quavelia.entity.InformDetailEntity;
import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.IApiTaskCallback;
import com.fenrivo.cehomesdk.api.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshScrollView;
import com.fenrivo.cehomesdk.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

public class SystemInformDetailFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the notice id and onCreateView reads it.
     */
    private static final String ARG_SYSTEM_INFORM_ID = "SYSTEM_INFORM_ID";

    PullToRefreshScrollView refreshScrollView;

    LinearLayout userPhotoLayout;
    private ImageView userPhoto;
    TextView userNameText;
    TextView userGroupText;

    TextView datelineText;
    TextView messageText;


    private int informId;
    private int userId;

    /**
     * Message type sent with the mark-as-read request.
     */
    private static final String TYPE_ANNOUNCE = "announce";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_inform, null);
        // getArguments must be set, normally to the bundle from newInstance. A missing key gives
        // 0.
        informId = getArguments().getInt(ARG_SYSTEM_INFORM_ID);
        userId = BbsGlobal.getInstance().getCurrentUser().getUserId();

        bindViews(view);
        // Views must be bound first, because the delayed call uses refreshScrollView.
        scheduleRefresh();
        return view;
    }

    public void bindViews(View rootView) {
        refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_to_refresh_sv);
        // Only pull-down is enabled, so only the header can trigger onRefresh.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    loadDetail();
                }
            }
        });
        userPhotoLayout = (LinearLayout) rootView.findViewById(R.id.ll_user_photo);
        userPhoto = (ImageView) rootView.findViewById(R.id.iv_user_photo);
        userNameText = (TextView) rootView.findViewById(R.id.tv_user_name);
        userGroupText = (TextView) rootView.findViewById(R.id.tv_user_group);
        datelineText = (TextView) rootView.findViewById(R.id.tv_dateline);
        messageText = (TextView) rootView.findViewById(R.id.tv_message);
        // Lets links inside the HTML message respond to taps.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void scheduleRefresh() {
        // The Handler is created during onCreateView and posts to that thread's looper. The delay
        // gives the view time to be laid out before the header appears.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                refreshScrollView.setRefreshing(true);
            }
        }, 500);
    }

    final void loadDetail() {
        // Sends the user id, notice id and device parameters with the request.
        InformDetailRequest request = new InformDetailRequest(userId, informId, DeviceUtils.getDeviceParam(getActivity()));
        new ApiTask<InformDetailEntity>(request, new IApiTaskCallback<ApiTask<InformDetailEntity>>() {
            @Override
            public void handleResponse(ApiTask<InformDetailEntity> response) {
                // Each callback ends the refresh first, so the header stops on success and on
                // failure alike.
                refreshScrollView.onRefreshComplete();
                InformDetailEntity detail = response.getResponse().getData();
                userNameText.setText(detail.getAuthor());
                userGroupText.setText(detail.getGroupName());
                datelineText.setText(detail.getDateline());
                // Html.fromHtml turns the HTML message into styled text, and the movement method
                // makes its links clickable.
                messageText.setText(Html.fromHtml(detail.getMessage()));
                // Marking as read happens only after a successful load, and again on every later
                // successful refresh.
                markAsRead();
            }

            @Override
            public void taskError(ApiTask<InformDetailEntity> task) {
                refreshScrollView.onRefreshComplete();
                Toast.makeText(getActivity(), BbsServerCode.getHint(task.getResponse().getErrorCode(), task.getResponse().getMessage()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void serverError(ApiTask<InformDetailEntity> task) {
                refreshScrollView.onRefreshComplete();
                Toast.makeText(getActivity(), BbsServerCode.getHint(BbsServerCode.NETWORK_ERROR, null), Toast.LENGTH_SHORT).show();
            }
        });
        RequestExecutor.execute(request);
    }

    final void markAsRead(){
        // The notice id is sent as a string together with the announce type.
        MarkReadRequest request = new MarkReadRequest(userId, TYPE_ANNOUNCE, Integer.toString(informId));
        new ApiTask<String>(request, new IApiTaskCallback<ApiTask<String>>() {
            // The result of marking as read does not affect the screen.
            @Override
            public void handleResponse(ApiTask<String> response) {
            }

            @Override
            public void taskError(ApiTask<String> task) {
                //静默失败
            }

            @Override
            public void serverError(ApiTask<String> task) {
                //静默失败
            }
        });
        RequestExecutor.execute(request);
    }

    @Override
    public void onResume() {     //友盟统计
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());   //統計單個Fragment頁面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    /**
     * Returns the arguments bundle carrying the notice id, to be set on the fragment before it is
     * shown.
     */
    public static Bundle newInstance(int informId) {
        Bundle args = new Bundle();
        args.putInt(ARG_SYSTEM_INFORM_ID, informId);
        return args;
    }
}
