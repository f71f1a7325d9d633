/*
 * Shows a paged list of one user's community posts, with a follow button as seen by whoever is
 * logged in. onCreateView reads the profile user id from the arguments built by createArguments.
 * It then wires the title-bar button and the pull-to-refresh list, and schedules an InitDelayTask
 * half a second later. requestCommunities sends a UserCommunityRequest through RequestExecutor
 * with a CommunityPageCallback, and onDataLoaded appends a page to the communities list behind the
 * adapter. On the first page onDataLoaded also refreshes the avatar, the follow label and the
 * focused flag. Clicking follow sends a FocusRequest, and clicking the avatar opens the user's
 * info screen for a result.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.activity.UserInfoAndThreadActivity;
import com.fenrivo.quavelia.adapter.CommunityListAdapter;
import com.fenrivo.quavelia.api.FocusRequest;
import com.fenrivo.quavelia.api.UserCommunityRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.model.entity.SimpleCommunityEntity;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.teibaobeibbs.dao.UserInfoAndThreadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户发帖记录
 */
public class UserSendCommunityFragment extends Fragment implements View.OnClickListener {

    private ListView listView;
    PullToRefreshListView refreshListView;

    /**
     * Backing list given to CommunityListAdapter; onDataLoaded mutates it in place and then calls
     * notifyDataSetChanged.
     */
    private List<SimpleCommunityEntity> communities;
    private CommunityListAdapter adapter;

    Button rightButton;

    /**
     * Page number read by onDataLoaded: only while it is 1 is the list cleared and the header,
     * button and focused state refreshed.
     */
    int pageIndex = 1;
    private ImageView avatarView;

    public int userId;

    private static final int REQUEST_CODE_USER_INFO = 1;

    private FenrivoProgressiveDialog progressDialog;
    /**
     * Set on each first-page load; while true, follow clicks from a logged-in user do nothing.
     */
    boolean focused;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_listview, null);
        Bundle bundle = getArguments();
        // Arguments must come from createArguments, because a null bundle would make getInt throw.
        userId = bundle.getInt("UserId");
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        initViews(root);
        new Handler().postDelayed(new InitDelayTask(this), 500);
        return root;
    }

    private void initViews(View root) {
        // The follow button is looked up in the host activity's decor view, not in this fragment's
        // layout, so the activity must provide title_bar_right_btn.
        rightButton = (Button) getActivity().getWindow()
                .getDecorView().findViewById(R.id.title_bar_right_btn);
        rightButton.setText(R.string.add_focus);
        rightButton.setTextColor(getResources().getColor(R.color.orange));
        rightButton.setOnClickListener(this);

        // The button is hidden when the logged-in user is the profile user, for example viewer 42
        // on profile 42.
        if (BbsGlobal.getInstance().isLoggedIn()) {
            int loginUserId = BbsGlobal.getInstance().getCurrentUser().getUserId();
            if (userId == loginUserId) {
                rightButton.setVisibility(View.GONE);
            }
        }

        refreshListView = (PullToRefreshListView) root.findViewById(R.id.pull_refresh_list);
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        listView = refreshListView.getRefreshableView();

        communities = new ArrayList<>();
        adapter = new CommunityListAdapter(getActivity(), communities);

        refreshListView.setOnRefreshListener(new CommunityRefreshListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));

        // The header is added before setAdapter, the order older ListView versions require.
        addAvatarHeader();

        listView.setAdapter(adapter);
    }

    private void showEmptyView() {
        // This guard lets repeated empty first pages attach only one empty view to the list's
        // parent.
        if (listView.getEmptyView() != null) {
            return;
        }
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        TextView tvText = (TextView) empty.findViewById(R.id.tv_error_text);
        tvText.setText(R.string.user_community_not_data);
        ((ViewGroup) refreshListView.getParent()).addView(empty);
        listView.setEmptyView(empty);
    }

    private void addAvatarHeader() {
        // No avatar header on the viewer's own profile, which leaves avatarView null; onDataLoaded
        // checks for that before loading the image.
        if (BbsGlobal.getInstance().isLoggedIn()) {
            int loginUserId = BbsGlobal.getInstance().getCurrentUser().getUserId();
            if (loginUserId == userId) {
                return;
            }
        }

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.headerview_community, null);
        avatarView = (ImageView) header.findViewById(R.id.iv_user_avatar);
        avatarView.setOnClickListener(this);
        listView.addHeaderView(header);
    }


    final void requestCommunities(int page) {
        // Stays 0 for an anonymous viewer, so the request still carries a viewer id.
        int currentUserId = 0;
        if (BbsGlobal.getInstance().isLoggedIn()) {
            currentUserId = BbsGlobal.getInstance().getCurrentUser().getUserId();
        }
        UserCommunityRequest request = new UserCommunityRequest(userId, page, currentUserId);
        // The callback is given the requested page, while onDataLoaded itself decides clearing by
        // the pageIndex field.
        new ApiTask(request, new CommunityPageCallback(this, page));
        RequestExecutor.execute(request);
    }

    final void onDataLoaded(List<SimpleCommunityEntity> data, UserEntity user, boolean focus) {
        // With pageIndex 1 a reload replaces the list: for example 10 old items plus 8 new gives
        // 8, and an empty or null first page shows the empty view.
        if (pageIndex == 1) {
            communities.clear();
            if (avatarView != null && user != null && !TextUtils.isEmpty(user.getAvatar())) {
                ImageLoader.getInstance().displayImage(user.getAvatar(), avatarView, ImageOptions.getAvatarOptions());
            }
            if (focus) {
                rightButton.setText(R.string.each_focus);
            } else {
                rightButton.setText(R.string.add_focus);
            }
            focused = focus;
            if (data == null || data.isEmpty()) {
                showEmptyView();
            }
        }

        // On any other page the new items are appended after the existing ones, with no clearing.
        communities.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public static Bundle createArguments(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("UserId", userId);
        return bundle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_right_btn:
                onFocusClick();
                break;
            case R.id.iv_user_avatar:
                Intent intent = UserInfoAndThreadActivity.createIntent(getActivity(), userId);
                startActivityForResult(intent, REQUEST_CODE_USER_INFO);
                break;
        }
    }

    private void onFocusClick() {
        // Anonymous users are sent to login instead of following, and nothing is requested.
        if (!BbsGlobal.getInstance().isLoggedIn()) {
            startActivity(LoginActivity.buildIntent(getActivity()));
            return;
        }
        // Once focused, no repeat FocusRequest is sent, so the progress dialog is not shown again.
        if (focused) {
            return;
        }
        showProgress();
        FocusRequest request = new FocusRequest(BbsGlobal.getInstance().getCurrentUser().getUserId(), userId);
        new ApiTask(request, new FocusCallback(this));
        RequestExecutor.execute(request);
    }

    final void deleteCachedUserInfo(int userId) {
        // The user id is bound to the ? placeholder as a string rather than joined into the where
        // clause.
        StringBuffer sql = new StringBuffer().append("where ").append("Uid").append(" = ?");

        List<UserInfoAndThreadEntity> list = MainApp.getDaoSession().getUserInfoAndThreadEntityDao()
                .queryRaw(sql.toString(), Integer.toString(userId));
        // All matching cached rows are removed in one transaction, and an empty result skips the
        // delete.
        if (list != null && !list.isEmpty()) {
            MainApp.getDaoSession().getUserInfoAndThreadEntityDao().deleteInTx(list);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the avatar-launched screen returning RESULT_OK schedules the delayed task; other
        // results are ignored.
        if (requestCode == REQUEST_CODE_USER_INFO && resultCode == Activity.RESULT_OK) {
            new Handler().postDelayed(new ActivityResultDelayTask(this), 500);
        }
    }

    public void dismissProgress() {
        // The dialog is created in onCreateView, so before that both show and dismiss do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
}
