/*
 * Shows one user's profile header above a paged, pull-to-refresh list of that user's threads, and
 * offers follow, chat and avatar-change actions. onCreateView reads USER_ID, wires the list and
 * header, and calls loadData, which starts a thread that calls loadThreads. The ApiTask callback
 * fills the header through showUserInfo only for page 1, and merges threads through showThreads.
 * The field page is shared by the refresh listener and showThreads, so it must be set before
 * loadThreads runs to decide whether the list is cleared or appended. Avatar changes run from the
 * edit dialog through PhotoPicker, onActivityResult and photoPickerListener into uploadAvatar.
 */
package com.fenrivo.quavelia.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.ChatActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.adapter.UserThreadAdapter;
import com.fenrivo.quavelia.api.AvatarUploadRequest;
import com.fenrivo.quavelia.api.FocusRequest;
import com.fenrivo.quavelia.api.UserInfoThreadRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.UserThreadEntity;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.quavelia.widget.FenrivoBasePullToRefListViewOnRefreshListener;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.api.ApiCallBack;
import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.RequestExecutor;
import com.fenrivo.cehomesdk.api.ResponseMeta;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.cehomesdk.util.PhotoPicker;
import com.fenrivo.cehomesdk.util.PhotoPicker.PhotoPickerListener;
import com.fenrivo.teibaobeibbs.dao.UserInfoAndThreadEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户帖子页面
 */
public class UserInfoAndThreadFragment extends Fragment implements OnClickListener {

    /**
     * Kept from onCreateView so showEditPhotoDialog can inflate the dialog layout long after
     * creation.
     */
    private LayoutInflater layoutInflater;

    PullToRefreshListView pullRefreshListView;
    private ListView listView;
    private UserThreadAdapter threadAdapter;
    /**
     * Backing list handed to threadAdapter; showThreads mutates this same instance in place and
     * then notifies the adapter, so it must not be replaced after the adapter is built.
     */
    private List<UserThreadEntity> threadList;
    /** 弹出选择头像对话框 View*/
    private View editPhotoDialogView;

    ImageLoader imageLoader = ImageLoader.getInstance();

    private View headerView;
    ImageView userPhotoView;
    TextView userNameView;
    TextView userDegreeView;
    TextView provinceAndCityView;
    TextView registerTimeView;
    TextView coinView;
    TextView threadTipView;
    TextView titleView;
    private TextView sendMessageView;
    private TextView editPhotoView;
    // 关注中...对应的控件
    Button titleBarRightButton;
    /**
     * Page currently shown, starting at 1; showThreads reads it to choose between replacing the
     * list (1) and appending (greater than 1).
     */
    int page = 1;

    // 用户id
    int userId;
    // 用户名
    String targetUserName;
    /**
     * Id and name of the shown user as the server reports them, set in showUserInfo and used by
     * the chat and follow actions; they stay 0 and null until page 1 has arrived.
     */
    int targetUserId;

    SharedPreferences preferences = null;
    // 编辑头像
    private PhotoPicker photoPicker;
    /**
     * One dialog shared by the follow and avatar-upload requests through showProgress and
     * hideProgress.
     */
    private FenrivoProgressiveDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        // Expects arguments built by createArguments; the id picks whose profile and threads are
        // requested.
        userId = getArguments().getInt("USER_ID");
        View layout = inflater.inflate(com.fenrivo.quavelia.R.layout.fragment_user_info_and_thread_listview, null);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        layoutInflater = inflater;
        // initListView must run before initHeaderView, because the header is added to listView and
        // the adapter needs threadList, and both are created there.
        initListView(layout);
        initHeaderView(inflater);
        // 数据加载与显示
        threadAdapter = new UserThreadAdapter(getActivity(), threadList);
        listView.setAdapter(threadAdapter);
        // First load uses the initial page value of 1, so the header is filled and the list starts
        // fresh.
        loadData();
        return layout;
    }

    // 用户信息加载
    private void loadData() {
        // The thread only issues the request; results come back through the ApiTask callbacks in
        // loadThreads.
        new Thread(new Runnable() {

            @Override
            public void run() {
                loadThreads(page);
            }
        }).start();
    }

    private void initListView(View layout) {
        pullRefreshListView = (PullToRefreshListView) layout.findViewById(com.fenrivo.quavelia.R.id.pull_refresh_list);
        listView = pullRefreshListView.getRefreshableView();
        threadList = new ArrayList<UserThreadEntity>();
        // BOTH enables pull-down refresh (loadData) and pull-up paging (loadMoreData).
        pullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshListView.setOnRefreshListener(new FenrivoBasePullToRefListViewOnRefreshListener() {
            @Override
            public void loadData() {
                // Resetting page to 1 before loading makes showThreads clear the old rows and
                // showUserInfo refresh the header when the response arrives.
                UserInfoAndThreadFragment.this.page = 1;
                loadThreads(1);
            }

            @Override
            public void loadMoreData(int page) {
                // Storing the listener's page lets showThreads append; for example page 3 keeps
                // rows from pages 1 and 2 and adds the new ones.
                UserInfoAndThreadFragment.this.page = page;

                loadThreads(page);
            }
        });
    }

    public void initHeaderView(LayoutInflater factory) {
        headerView = factory.inflate(com.fenrivo.quavelia.R.layout.fragment_user_info, null);
        //  初始化headerView上的view
        titleBarRightButton = (Button) getActivity().findViewById(com.fenrivo.quavelia.R.id.title_bar_right_btn);
        titleBarRightButton.setOnClickListener(this);
        titleView = (TextView) getActivity().findViewById(R.id.title_bar_title);
        userPhotoView = (ImageView) headerView.findViewById(R.id.iv_user_photo);
        userNameView = (TextView) headerView.findViewById(R.id.tv_user_name);
        userDegreeView = (TextView) headerView.findViewById(R.id.tv_user_degree);
        provinceAndCityView = (TextView) headerView.findViewById(R.id.tv_province_and_city);
        registerTimeView = (TextView) headerView.findViewById(R.id.tv_register_time);
        coinView = (TextView) headerView.findViewById(R.id.tv_coin);
        threadTipView = (TextView) headerView.findViewById(R.id.tv_Thread_tip);
        sendMessageView = (TextView) headerView.findViewById(R.id.tv_send_message);
        editPhotoView = (TextView) headerView.findViewById(R.id.tv_edit_photo);

        sendMessageView.setOnClickListener(this);
        editPhotoView.setOnClickListener(this);
        listView.addHeaderView(headerView);
    }

    // 加载帖子信息
    private void loadThreads(final int page) {
        // Sends the viewer's own id alongside the target id, or 0 when nobody is logged in.
        int _userIdTemp = BbsGlobal.getInstance().isLoggedIn() ? BbsGlobal.getInstance().getCurrentUser().getUserId() : 0;
        UserInfoThreadRequest request = new UserInfoThreadRequest(userId, _userIdTemp, page);
        new ApiTask(request, new ApiCallBack<UserInfoAndThreadEntity>() {
            @Override
            public void onSuccess(UserInfoAndThreadEntity resultObject, ResponseMeta responseMeta) {
                // A null result is dropped, and onFailure does nothing, so on either the list and
                // header keep their previous contents.
                if (resultObject == null) {
                    return;
                }
                // Only page 1 updates the header, so paging requests do not rewrite the profile.
                if (page == 1) {
                    showUserInfo(resultObject);
                }
                showThreads(UserThreadEntity.unBoxing(resultObject.getThreadListStr()));

            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
        RequestExecutor.execute(request);
    }

    // 显示用户头像等信息
    private void showUserInfo(final UserInfoAndThreadEntity userInfo) {
        // Skips the update once the fragment has no activity or it is finishing, and posts all
        // view changes to the UI thread.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    targetUserId = userInfo.getUid();
                    targetUserName = userInfo.getUserName();
                    userNameView.setText(userInfo.getUserName());
                    titleView.setText(userInfo.getUserName()
                            + getResources().getString(com.fenrivo.quavelia.R.string.user_info_and_thread));
                    userDegreeView.setText(getResources().getString(com.fenrivo.quavelia.R.string.integral)
                            + ":" + String.valueOf(userInfo.getScore()));
                    String province = userInfo.getProvince();
                    provinceAndCityView.setText(getResources().getString(com.fenrivo.quavelia.R.string.province_and_city)
                            + ":" + province);
                    // 注册时间
                    String strDate = userInfo.getCreated() == null ? null : DateUtils.format(userInfo.getCreated() * 1000, "yyyy-MM-dd");
                    if (strDate != null) {
                        registerTimeView.setText(getResources().getString(com.fenrivo.quavelia.R.string.login_date) + ":" + strDate);
                    }
                    coinView.setText(getResources().getString(com.fenrivo.quavelia.R.string.each_coin) + ":" + String.valueOf(userInfo.getCoin()));
                    threadTipView.setText(Integer.valueOf(userInfo.getThreadNum()) + getResources().getString(com.fenrivo.quavelia.R.string.user_thread));
                    // 图片
                    imageLoader.displayImage(userInfo.getAvatar(), userPhotoView);
                    // 是否关注 如果有,rightButton显示UnFollow,否则显示Follow
                    if (userInfo.getFocus() != 0) {
                        titleBarRightButton.setText(getResources().getString(com.fenrivo.quavelia.R.string.each_unfocus));
                    } else {
                        titleBarRightButton.setText(getResources().getString(com.fenrivo.quavelia.R.string.each_focus));
                    }
                }
            });
        }
    }

    // 显示帖子列表
    private void showThreads(List<UserThreadEntity> threads) {
        // 清除之前信息
        if (page == 1) {
            // Only a page-1 response clears the list, so a refresh replaces the rows while paging
            // keeps them.
            threadList.clear();
        }
        // 判断接口是否返回信息
        if (threads == null || threads.isEmpty()) {
            // An empty reply on a later page shows the no-more-data toast; on page 1 the list is
            // simply left empty after the clear.
            if (page > 1) {
                MyToast.makeText(getActivity(),
                        com.fenrivo.quavelia.R.string.loading_not_other_data, Toast.LENGTH_SHORT)
                        .show();
            }
        }
        // 为其添加信息
        if (threads != null) {
            threadList.addAll(threads);
        }
        // 显示信息
        threadAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visitors and viewers of another user's profile see the send-message action; only the
        // owner viewing their own profile sees edit-photo. It is rechecked on every resume, so
        // returning from login updates it.
        if (!BbsGlobal.getInstance().isLoggedIn()) {
            sendMessageView.setVisibility(View.VISIBLE);
            editPhotoView.setVisibility(View.GONE);
        } else {
            if (userId != BbsGlobal.getInstance().getCurrentUser().getUserId()) {
                sendMessageView.setVisibility(View.VISIBLE);
                editPhotoView.setVisibility(View.GONE);
            } else {
                sendMessageView.setVisibility(View.GONE);
                editPhotoView.setVisibility(View.VISIBLE);
            }
        }
        // Paired with onPageEnd in onPause so each visible period is reported once.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    /**
     * Builds the bundle that onCreateView reads back under the same USER_ID key.
     */
    public static Bundle createArguments(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("USER_ID", userId);
        return bundle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Not logged in opens login; logged in sends the follow request.
            case com.fenrivo.quavelia.R.id.title_bar_right_btn:
                // 关注
                if (!BbsGlobal.getInstance().isLoggedIn()) {
                    startActivity(LoginActivity.buildIntent(getActivity()));
                } else {
                    // The request is sent only while the button text differs from each_focus; a
                    // success sets it to each_focus, so further taps send nothing until a reload
                    // shows another text.
                    if (!titleBarRightButton.getText().toString().equals(
                            getResources().getString(com.fenrivo.quavelia.R.string.each_focus))) {
                        toggleFollow();
                    }

                }
                break;

            case com.fenrivo.quavelia.R.id.tv_dialog_select_image_sel_camera:
                // A fresh picker is created per choice so onActivityResult forwards results to the
                // picker that started the camera or gallery.
                photoPicker = new PhotoPicker(getActivity());
                photoPicker.takePhoto(photoPickerListener);
                DialogHelper.getInstance().dismissDialog(getActivity());
                break;

            case com.fenrivo.quavelia.R.id.tv_dialog_select_image_sel_photo:
                photoPicker = new PhotoPicker(getActivity());

                photoPicker.pickPhoto(photoPickerListener);
                DialogHelper.getInstance().dismissDialog(getActivity());
                break;

            case com.fenrivo.quavelia.R.id.tv_dialog_select_image_sel_cancel:
                DialogHelper.getInstance().dismissDialog(getActivity());
                break;
            // Chat needs a login and uses the target id and name set by showUserInfo.
            case R.id.tv_send_message:

                MobclickAgent.onEvent(getActivity(), "UserData_Chat");
                if (!BbsGlobal.getInstance().isLoggedIn()) {
                    startActivity(LoginActivity.buildIntent(getActivity()));
                } else {
                    startActivity(ChatActivity.createIntent(getActivity(), targetUserId, targetUserName));
                }
                break;

            case R.id.tv_edit_photo:
                MobclickAgent.onEvent(getActivity(), "Profile_Avatar");
                showEditPhotoDialog();
                break;
        }
    }

    private void toggleFollow() {
        // Progress is shown here and hidden in both callbacks.
        showProgress();
        FocusRequest focusRequest = new FocusRequest(BbsGlobal.getInstance().getCurrentUser()
                .getUserId(), targetUserId);
        new ApiTask(focusRequest, new ApiCallBack<Object>() {

            @Override
            public void onSuccess(Object resultObject, ResponseMeta responseMeta) {
                hideProgress();
                MyToast.makeText(getActivity(), com.fenrivo.quavelia.R.string.focus_success, Toast.LENGTH_SHORT).show();
                titleBarRightButton.setText(getResources().getString(com.fenrivo.quavelia.R.string.each_focus));
            }

            @Override
            public void onFailure(int errorCode) {
                hideProgress();
                MyToast.makeText(getActivity(), com.fenrivo.quavelia.R.string.each_focus_no, Toast.LENGTH_SHORT).show();
            }
        });
        RequestExecutor.execute(focusRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker is null until a camera or gallery option has been chosen, so earlier activity
        // results are only passed to the superclass.
        if (photoPicker != null) {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shared by takePhoto and pickPhoto; a picked image from either source goes straight to
     * uploadAvatar.
     */
    private final PhotoPickerListener photoPickerListener = new PhotoPickerListener() {
        @Override
        public void onSuccess(Bitmap bitmap) {
            uploadAvatar(bitmap);
        }
    };

    // 上传头像
    private void uploadAvatar(Bitmap bitmap) {
        // A null bitmap ends here, before any progress dialog is shown.
        if (null == bitmap)
            return;
        showProgress();
        // Uploads under the logged-in user's id; onResume shows the edit-photo action only when
        // that user is the one displayed.
        AvatarUploadRequest avatarRequest = new AvatarUploadRequest(bitmap, BbsGlobal.getInstance().getCurrentUser().getUserId());
        new ApiTask(avatarRequest, new ApiCallBack<Object>() {

            @Override
            public void onSuccess(Object resultObject, ResponseMeta responseMeta) {
                hideProgress();
                MyToast.makeText(getActivity(), com.fenrivo.quavelia.R.string.auth_file_succeed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int errorCode) {
                hideProgress();
                MyToast.makeText(getActivity(), com.fenrivo.quavelia.R.string.auth_file_fail, Toast.LENGTH_SHORT).show();
            }
        });
        RequestExecutor.execute(avatarRequest);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * 显示编辑头像 dialog
     */
    private void showEditPhotoDialog() {
        // Inflates a new dialog view on each call; its camera, gallery and cancel options all
        // route back to onClick through this fragment.
        editPhotoDialogView = layoutInflater.inflate(com.fenrivo.quavelia.R.layout.dialog_edit_photo, null);
        editPhotoDialogView.findViewById(com.fenrivo.quavelia.R.id.tv_dialog_select_image_sel_camera).setOnClickListener(
                this);
        editPhotoDialogView.findViewById(com.fenrivo.quavelia.R.id.tv_dialog_select_image_sel_photo).setOnClickListener(
                this);
        editPhotoDialogView.findViewById(R.id.tv_dialog_select_image_sel_cancel).setOnClickListener(this);
        DialogHelper.getInstance().showDialog(getActivity(), editPhotoDialogView, Gravity.BOTTOM);
    }
}
