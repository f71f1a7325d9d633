/*
 * Shows a pull-to-refresh feed of community posts, with an avatar header, a floating send button
 * and inline replies; the subclass's getCommunityType picks the kind of feed. A pull-down or a
 * login sets pageNo to 1 and calls loadData, which runs loadPage(1) on a new thread, while a
 * pull-up raises pageNo and calls loadPage with it. loadPage's callback caches the returned posts
 * in the local database and posts updateList to the UI thread, which clears the shared entities
 * list on page 1 and appends to it otherwise. A reply is added to the list at once by addComment
 * while sendComment posts it, and a failed send offers a resend or a removal through
 * removeTempComment.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.CommunityActivity;
import com.fenrivo.quavelia.activity.CommunityDetailActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.activity.SendCommunityActivity;
import com.fenrivo.quavelia.activity.UserSendCommunityActivity;
import com.fenrivo.quavelia.adapter.CommunityAdapter;
import com.fenrivo.quavelia.api.CommunityListRequest;
import com.fenrivo.quavelia.api.SendCommentRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.model.CommunityListResponse;
import com.fenrivo.quavelia.model.entity.CommentEntity;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.quavelia.utils.ResponseParser;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.cehomesdk.network.AbstractRemoteCallException;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.BaseRecord;
import com.fenrivo.cehomesdk.network.IApiTaskCallback;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.floatingactionbutton.FabTouchListener;
import com.fenrivo.cehomesdk.uicomp.floatingactionbutton.FloatingActionButton;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.cehomesdk.util.KeyboardUtils;
import com.fenrivo.teibaobeibbs.dao.CommunityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply only getCommunityType; its value goes into every list request, and the values
 * 0 and 1 also switch on the avatar and badge update and the empty view.
 */
public abstract class CommunityBaseFragment extends Fragment
        implements View.OnClickListener, CommunityAdapter.CommunityItemListener {

    /**
     * Request code for the send screen; onActivityResult refreshes the feed only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_SEND = 1;
    PullToRefreshJazzyListView pullRefreshList;
    private ListView listView;
    ImageView avatarView;
    CommunityAdapter adapter;
    /**
     * Last page asked of the server, starting at 1; a pull-up raises it before loading, a failed
     * load-more lowers it back, and updateList reads it to decide whether to clear the list.
     */
    int pageNo = 1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<CommunityEntity> entities;
    private FloatingActionButton fabSend;
    /**
     * Registered only when the user was logged out when the view was made; the login-success
     * broadcast shows the new user's avatar and reloads from page 1, so the feed is fetched again
     * with the user id.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("bbs_action_login_success".equals(intent.getAction())) {
                String avatarUrl = BbsGlobal.getInstance().getCurrentUser().getAvatar();
                ImageLoader.getInstance().displayImage(avatarUrl, avatarView, ImageOptions.getAvatarOptions());
                pageNo = 1;
                loadData();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull_recyclerview, null);
        initView(view);
        loadData();
        // A user who is already logged in never needs the login broadcast, so the receiver is
        // skipped; unregisterLoginReceiver copes with that case.
        if (!BbsGlobal.getInstance().isLoggedIn()) {
            registerLoginReceiver();
        }
        return view;
    }

    private void initView(View view) {
        pullRefreshList = (PullToRefreshJazzyListView) view.findViewById(R.id.pull_refresh_list);
        listView = pullRefreshList.getRefreshableView();
        // BOTH lets a pull from the top reload page 1 and a pull from the bottom load the next
        // page, as setListeners splits them.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        fabSend = (FloatingActionButton) view.findViewById(R.id.fab_send_community);
        fabSend.setOnClickListener(this);
        listView.setOnTouchListener(new FabTouchListener(fabSend));
        entities = new ArrayList<>();
        adapter = new CommunityAdapter(getActivity(), entities, this);

        // The single header shifts item positions by one, which the item click handler subtracts;
        // on older Android versions addHeaderView must also come before setAdapter.
        addHeader();
        listView.setAdapter(adapter);
        setListeners();
    }

    private void addHeader() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.headerview_community, null);
        avatarView = (ImageView) headerView.findViewById(R.id.iv_user_avatar);
        avatarView.setOnClickListener(this);
        // The avatar is filled here only when logged in; loginReceiver and the page-1 response of
        // the type 0 feed can set it later.
        String avatarUrl = "";
        if (BbsGlobal.getInstance().isLoggedIn()) {
            avatarUrl = BbsGlobal.getInstance().getCurrentUser().getAvatar();
        }
        ImageLoader.getInstance().displayImage(avatarUrl, avatarView, ImageOptions.getAvatarOptions());
        listView.addHeaderView(headerView);
    }

    private void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bbs_action_login_success");
        getActivity().registerReceiver(loginReceiver, intentFilter);
    }

    /**
     * Called from onDestroy whether or not registerLoginReceiver ran; unregistering a receiver
     * that was never registered throws IllegalArgumentException, which is swallowed here.
     */
    public void unregisterLoginReceiver() {
        if (loginReceiver != null) {
            try {
                getActivity().unregisterReceiver(loginReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * A logged-out user is sent to login instead of seeing the dialog. Otherwise a bottom dialog
     * takes the text, and on send the comment is posted and also appended to the matching post at
     * once, so it shows before the server answers.
     */
    @Override
    public void onReplyClick(
            final int communityId, final int commentId, final int targetUserId, final String targetUserName) {
        if (!BbsGlobal.getInstance().isLoggedIn()) {
            startActivity(LoginActivity.buildIntent(getActivity()));
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_community_comment, null);
            final EditText inputEdit = (EditText) view.findViewById(R.id.et_input);
            // With no target name the input keeps the hint from its layout.
            if (!TextUtils.isEmpty(targetUserName)) {
                inputEdit.setHint(getString(R.string.respond) + ":" + targetUserName);
            }
            view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String comment = inputEdit.getText().toString();
                    // Login is checked again at send time; empty text leaves the dialog open and
                    // sends nothing.
                    if (BbsGlobal.getInstance().isLoggedIn() && !TextUtils.isEmpty(comment)) {
                        DialogHelper.getInstance().dismiss();
                        KeyboardUtils.hideKeyboard(getActivity(), inputEdit);
                        sendComment(communityId, commentId, comment);
                        // The local copy records the current user as author plus the reply target,
                        // with the same ids passed to sendComment.
                        CommentEntity entity = CommentEntity.newInstance(communityId, commentId,
                                BbsGlobal.getInstance().getCurrentUser().getUserId(),
                                BbsGlobal.getInstance().getCurrentUser().getUserName(),
                                targetUserId, targetUserName, comment);
                        addComment(communityId, commentId, entity);
                    }
                }
            });
            DialogHelper.getInstance().show(getActivity(), view, Gravity.BOTTOM);
            com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Circle_Reply");
        }
    }

    /**
     * Success needs no action because the comment is already in the list; failure opens
     * showRetryDialog with the same three values.
     */
    private void sendComment(final int communityId, final int commentId, final String comment) {
        SendCommentRequest request = new SendCommentRequest(
                BbsGlobal.getInstance().getCurrentUser().getUserId(),
                communityId,
                commentId,
                comment);
        new ApiTask(request, new IApiTaskCallback<String>() {
            @Override
            public void onFailure(BaseRecord baseClientRequest, AbstractRemoteCallException exception) {
                showRetryDialog(communityId, commentId, comment);
            }

            @Override
            public void onSuccess(String s) {
            }
        });
        RequestExecutor.execute(request);
    }

    /**
     * OK resends the same text without adding another local comment, and another failure opens
     * this dialog again; cancel drops the local copy through removeTempComment.
     */
    private void showRetryDialog(final int communityId, final int commentId, final String comment) {
        new ChooseDialog.Builder(getActivity())
                .setTitle(R.string.dialog_hint)
                .setMessage(R.string.comment_send_fail)
                .addButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendComment(communityId, commentId, comment);
                    }
                })
                .addButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeTempComment(communityId);
                    }
                })
                .create().show();
    }

    /**
     * Finds the first post with the given id and removes only its first comment whose id is 0;
     * comments are kept boxed inside the entity, so they are unboxed, edited and boxed back. An
     * empty feed returns without refreshing the adapter.
     */
    private void removeTempComment(final int communityId) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        for (int i = 0; i < entities.size(); i++) {
            CommunityEntity entity = entities.get(i);
            if (communityId == entity.getCommunityId()) {
                List<CommentEntity> comments = CommentEntity.unBoxing(entity.getComment());
                for (int j = 0; j < comments.size(); j++) {
                    CommentEntity comment = comments.get(j);
                    if (comment.getCommentId() == 0) {
                        comments.remove(j);
                        break;
                    }
                }
                entity.setComment(CommentEntity.boxing(comments));
                break;
            }
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends the reply to the first post with a matching id by unboxing its comment list, adding
     * and boxing it back; commentId is not used here. An empty feed returns before the adapter is
     * notified.
     */
    private void addComment(int communityId, int commentId, CommentEntity entity) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        for (int i = 0; i < entities.size(); i++) {
            CommunityEntity communityEntity = entities.get(i);
            if (communityId == communityEntity.getCommunityId()) {
                List<CommentEntity> comments = CommentEntity.unBoxing(communityEntity.getComment());
                comments.add(entity);
                communityEntity.setComment(CommentEntity.boxing(comments));
                break;
            }
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called by updateList on page 1 of the type 1 feed; each call inflates a fresh view with the
     * no-data text and sets it as the list's empty view.
     */
    private void showEmptyView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_error_text);
        textView.setText(R.string.community_not_data);
        listView.setEmptyView(emptyView);
    }

    /**
     * Always asks for page 1 on a new thread; callers set pageNo to 1 first, so updateList clears
     * the old items when the answer arrives.
     */
    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadPage(1);
            }
        }).start();
    }

    /**
     * Page 1 replaces the contents and later pages append, going by the field pageNo. A null list
     * still ends the refresh animation. Example: at pageNo 2, with 20 rows shown and 20 returned,
     * the list holds 40.
     */
    private void updateList(List<CommunityEntity> list) {
        if (pageNo == 1) {
            entities.clear();
            if (getCommunityType() == 1) {
                showEmptyView();
            }
        }

        if (list != null) {
            entities.addAll(list);
        }
        adapter.notifyDataSetChanged();
        pullRefreshList.onRefreshComplete();
    }

    /**
     * Only a CommunityActivity host shows the unread count; any other host ignores it.
     */
    private void updateActivityBadge(int count) {
        if (getActivity() instanceof CommunityActivity) {
            ((CommunityActivity) getActivity()).updateUnreadCount(count);
        }
    }

    private void setListeners() {
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // isHeaderShown is true for a pull from the top. Example: at pageNo 2 a pull-down
                // sets 1 and reloads, while a pull-up sets 3 and asks for page 3.
                if (refreshView.isHeaderShown()) {
                    pageNo = 1;
                    loadData();
                } else {
                    pageNo += 1;
                    loadPage(pageNo);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position < 1) {
                    return;
                }
                // Row positions are one ahead of the list index. Example: tapping position 3 opens
                // entities.get(2).
                CommunityEntity entity = entities.get(position - 1);
                startActivity(CommunityDetailActivity.createIntent(getActivity(), entity.getCommunityId()));
            }
        });
    }

    /**
     * The parameter shadows the field, and the failure callback compares the two. A logged-out
     * user is sent as userId 0.
     */
    private void loadPage(int pageNo) {
        int userId = 0;
        if (BbsGlobal.getInstance().isLoggedIn()) {
            userId = BbsGlobal.getInstance().getCurrentUser().getUserId();
        }
        CommunityListRequest request = new CommunityListRequest(userId, getCommunityType(), pageNo);
        new ApiTask(request, new IApiTaskCallback<String>() {
            @Override
            public void onFailure(BaseRecord baseClientRequest, AbstractRemoteCallException exception) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rolls back a failed load-more so the next pull-up asks for the same
                        // page, but only while the field still equals this request's page.
                        // Example: field 3, page 3 fails, field becomes 2; if a pull-down had
                        // already reset it to 1, it stays 1. A failed page 1 never changes it.
                        if (pageNo > 1 && CommunityBaseFragment.this.pageNo == pageNo) {
                            CommunityBaseFragment.this.pageNo -= 1;
                        }
                        pullRefreshList.onRefreshComplete();
                    }
                });
            }

            @Override
            public void onSuccess(final String s) {
                CommunityListResponse response = ResponseParser.parse(s, CommunityListResponse.class);
                if (response.isOK() && response.getResult() != null) {
                    final CommunityListResponse.Result result = response.getResult();
                    // The avatar and unread badge are taken from the response only for feed type
                    // 0, and only when the returned user is the logged-in user.
                    if (BbsGlobal.getInstance().isLoggedIn()
                            && result != null
                            && result.getUser() != null
                            && BbsGlobal.getInstance().getCurrentUser().getUserId() == result.getUser().getId()
                            && getCommunityType() == 0) {
                        String avatarUrl = result.getUser().getUserAvatar();
                        if (!TextUtils.isEmpty(avatarUrl)) {
                            ImageLoader.getInstance().displayImage(avatarUrl, avatarView, ImageOptions.getAvatarOptions());
                        }
                        updateActivityBadge(result.getMessage());
                    }
                    // Caching starts on its own thread before the activity check, so a page is
                    // stored even when the screen has gone.
                    saveEntities(result.getCommunityList());
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // The list and adapter are changed only on the UI thread, and only while the
                    // fragment still has an activity.
                    if (pageNo == 1) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateList(result.getCommunityList());
                            }
                        });
                    } else if (result != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateList(result.getCommunityList());
                            }
                        });
                    }
                }
            }
        });
        RequestExecutor.execute(request);
    }

    /**
     * Inserts each post of the page as a new row on a background thread; a null or empty page does
     * nothing.
     */
    private void saveEntities(final List<CommunityEntity> communityList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (communityList == null || communityList.isEmpty()) {
                    return;
                }
                for (CommunityEntity entity : communityList) {
                    MainApp.getDaoSession().getCommunityEntityDao().insert(entity);
                }
            }
        }).start();
    }

    /**
     * Feed kind sent with every list request; 0 turns on the avatar and badge update, and 1 turns
     * on the empty view.
     */
    protected abstract int getCommunityType();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a post is published, waits 500 ms and then puts the list into its refreshing
        // state, which runs the refresh listener.
        if (requestCode == REQUEST_CODE_SEND && resultCode == Activity.RESULT_OK) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullRefreshList.setRefreshing();
                }
            }, 500);
        }
    }

    /**
     * The avatar and the send button both send a logged-out user to login; a logged-in user opens
     * their own posts, or the send screen, whose result onActivityResult checks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_avatar:
                if (!BbsGlobal.getInstance().isLoggedIn()) {
                    startActivity(LoginActivity.buildIntent(getActivity()));
                } else {
                    startActivity(UserSendCommunityActivity.newIntent(
                            getActivity(),
                            BbsGlobal.getInstance().getCurrentUser().getUserId(),
                            BbsGlobal.getInstance().getCurrentUser().getUserName()));
                    com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Circle_My");
                }
                break;
            case R.id.fab_send_community:
                if (!BbsGlobal.getInstance().isLoggedIn()) {
                    startActivity(LoginActivity.buildIntent(getActivity()));
                } else {
                    startActivityForResult(SendCommunityActivity.createIntent(getActivity()), REQUEST_CODE_SEND);
                    com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Circle_Publish");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super so that getActivity still gives the host for unregistering.
        unregisterLoginReceiver();
        super.onDestroy();
    }

    /**
     * Carries no values; the feed kind comes from the subclass.
     */
    public static Bundle newArguments() {
        return new Bundle();
    }
}
