/*
 * Shows one community post with its comments and a fixed reply box. On creation the post is read
 * from the local database on a background thread; a pull-down fetches it from the server, replaces
 * the cached row and shows it again. The reply fields hold the current reply target: onReplyClick
 * sets them and resetReplyTarget points them back at the post itself. sendReply posts the text
 * with that target and appends a local comment with id 0, which removeEmptyComment drops if the
 * user cancels a failed send.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.adapter.CommunityAdapter;
import com.fenrivo.quavelia.adapter.CommunityDetailAdapter;
import com.fenrivo.quavelia.api.CommunityDetailRequest;
import com.fenrivo.quavelia.api.SendCommentRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.CommunityDetailResponse;
import com.fenrivo.quavelia.model.entity.CommentEntity;
import com.fenrivo.quavelia.utils.ResponseParser;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.network.AbstractRemoteCallException;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.BaseRecord;
import com.fenrivo.cehomesdk.network.IApiTaskCallback;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.cehomesdk.util.KeyboardUtils;
import com.fenrivo.teibaobeibbs.dao.CommunityDetailEntity;

import java.util.List;

public class CommunityDetailFragment extends Fragment
        implements View.OnClickListener, CommunityAdapter.CommunityItemListener {
    PullToRefreshListView pullRefreshList;
    ListView listView;
    private EditText inputEdit;

  /**
   * Current reply target; replyCommentId and replyUserId are 0 when replying to the post, and
   * replyCommunityId stays 0 until a detail is shown, which stops sendReply.
   */
  int replyCommunityId, replyCommentId, replyUserId;
    /**
     * The shown post; the adapter reads it, and comment edits replace its boxed comment list in
     * place.
     */
    CommunityDetailEntity detail;
  CommunityDetailAdapter adapter;
  int communityId;

  String replyContent;

  @Override
  @androidx.annotation.Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_community_detail, null);
    // Needs the arguments made by newArguments, under the key cid.
    communityId = getArguments().getInt("cid");
    initView(view);
    // At first only the cached copy is shown; the server is asked only on a pull-down.
    loadComments();
    return view;
  }

  private void initView(View view) {
    pullRefreshList = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
    // Pull from the top only, since the detail has no paging.
    pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    listView = pullRefreshList.getRefreshableView();
    pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadDetail();
      }
    });
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping any row drops a chosen comment target, so the next send replies to the post.
        resetReplyTarget();
      }
    });
    inputEdit = (EditText) view.findViewById(R.id.et_input);
    view.findViewById(R.id.tv_send).setOnClickListener(this);
  }

  private void loadComments() {
    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        // Several rows can match and the first is shown; saveDetail leaves one row per id after a
        // refresh.
        List<CommunityDetailEntity> entities = queryDetailsById(communityId);
        if (entities != null && !entities.isEmpty()) {
          final CommunityDetailEntity entity = entities.get(0);
          Activity activity = getActivity();
          if (activity == null) {
            return;
          }
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              showDetail(entity);
            }
          });
        }
      }
    });
    thread.start();
  }

  /**
   * Builds a new adapter for each detail and resets the reply target, so a refresh discards any
   * comment target picked before it.
   */
  private void showDetail(CommunityDetailEntity entity) {
      detail = entity;
      adapter = new CommunityDetailAdapter(getActivity(), detail, this);
    listView.setAdapter(adapter);
    resetReplyTarget();
  }

  /**
   * Raw WHERE clause whose id is bound to the placeholder, so it goes in as a query argument and
   * is not joined into the text.
   */
  private List<CommunityDetailEntity> queryDetailsById(int id) {
    StringBuffer sb = new StringBuffer();
    sb.append(" where ").append("CommunityId")
            .append(" = ?");
    return MainApp.getDaoSession()
            .getCommunityDetailEntityDao()
            .queryRaw(sb.toString(), Integer.toString(id));
  }

  @Override
  public void onReplyClick(final int communityId, final int commentId, final int targetUserId, final String targetUserName) {
      if (!BbsGlobal.getInstance().isLoggedIn()) {
          startActivity(LoginActivity.buildIntent(getActivity()));
      } else {
          // Replies to the user's own comment are ignored; a target user id of 0 is always
          // allowed.
          if (targetUserId != 0 &&
                  targetUserId == BbsGlobal.getInstance().getCurrentUser().getUserId()) {
              return;
          }
          if (!TextUtils.isEmpty(targetUserName)) {
              inputEdit.setHint(getString(R.string.respond) + ":" + targetUserName);
          } else {
              inputEdit.setHint(R.string.my_comment);
          }
          replyCommunityId = communityId;
          replyCommentId = commentId;
          replyUserId = targetUserId;
          replyContent = targetUserName;
          // The fixed input box is reused in place of a dialog; only the target and the hint
          // change.
          KeyboardUtils.showKeyboard(inputEdit);
          com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Circle_Reply");
      }
  }

    /**
     * Needs detail to be set; points the next reply at the post, with no comment or user target.
     */
    final void resetReplyTarget() {
        replyCommunityId = detail.getCommunityId();
        replyCommentId = 0;
        replyUserId = 0;
        replyContent = null;
    }

    /**
     * Adds the comment on the UI thread only if it belongs to the shown post, unboxing, appending
     * and boxing the list back before refreshing; commentId is not used.
     */
    private void appendComment(final int communityId, int commentId, final CommentEntity entity) {
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (communityId == detail.getCommunityId()) {
          List<CommentEntity> comments = CommentEntity.unBoxing(detail.getComment());
          comments.add(entity);
          detail.setComment(CommentEntity.boxing(comments));
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  private void sendReply() {
      if (!BbsGlobal.getInstance().isLoggedIn()) {
          startActivity(LoginActivity.buildIntent(getActivity()));
      } else {
          String message = inputEdit.getText().toString().trim();
          // Sending needs non-blank trimmed text and a target post, which exists only after
          // showDetail has run.
          if (!TextUtils.isEmpty(message) && replyCommunityId != 0) {
              KeyboardUtils.hideKeyboard(getActivity(), inputEdit);
              postComment(replyCommunityId, replyCommentId, message);
              final String content = message;
              new Thread(new Runnable() {
                  @Override
                  public void run() {
                      // The local copy has comment id 0, the mark removeEmptyComment looks for,
                      // and the current user as author.
                      CommentEntity comment = new CommentEntity();
                      comment.setCommentId(0);
                      comment.setContent(content);
                      comment.setAuthorid(BbsGlobal.getInstance().getCurrentUser().getUserId());
                      comment.setAuthorid(comment.getAuthorid());
                      comment.setAuthor(BbsGlobal.getInstance().getCurrentUser().getUserName());
                      // Passes the communityId from the arguments; appendComment adds the comment
                      // only when that id matches the shown post.
                      appendComment(communityId, replyCommentId, comment);
                  }
              }).start();
          }
      }
  }

    /**
     * Empties the input and resets its hint before the request goes out, so the caller must
     * already hold the text; a failure opens the retry dialog with the same values.
     */
    private void postComment(final int communityId, final int commentId, final String comment) {
        inputEdit.setText("");
        inputEdit.setHint(R.string.my_comment);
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
     * OK resends through postComment without adding another local comment; cancel removes the
     * local copy.
     */
    private void showRetryDialog(final int communityId, final int commentId, final String comment) {
        new ChooseDialog.Builder(getActivity())
                .setTitle(R.string.dialog_hint)
                .setMessage(R.string.comment_send_fail)
                .addButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postComment(communityId, commentId, comment);
                    }
                })
                .addButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeEmptyComment(communityId);
                    }
                })
                .create().show();
    }

    /**
     * Needs detail to be set. Removes the first comment with id 0 from the shown post, then
     * refreshes the adapter even when the ids differ.
     */
    private void removeEmptyComment(int communityId) {
        CommunityDetailEntity entity = detail;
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
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called on pull-down. A failure or a non-OK response only stops the refresh indicator;
     * otherwise a new thread saves the result and then posts showDetail to the UI thread, if the
     * fragment is still attached.
     */
    final void loadDetail() {
    CommunityDetailRequest request = new CommunityDetailRequest(communityId);
    new ApiTask(request, new IApiTaskCallback<String>() {
      @Override
      public void onFailure(BaseRecord baseClientRequest, AbstractRemoteCallException exception) {
        pullRefreshList.onRefreshComplete();
      }

      @Override
      public void onSuccess(final String s) {
        pullRefreshList.onRefreshComplete();
        final CommunityDetailResponse response =
                ResponseParser.parse(s, CommunityDetailResponse.class);
        if (response.isOK()) {
          new Thread(new Runnable() {
            @Override
            public void run() {
              if (response.getResult() != null) {
                saveDetail(response.getResult());
                Activity activity = getActivity();
                if (activity == null) {
                  return;
                }
                activity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    showDetail(response.getResult());
                  }
                });
              }
            }
          }).start();
        }
      }
    });
    RequestExecutor.execute(request);
  }

  /**
   * Deletes every cached row for this id and then inserts the new one, so a later loadComments
   * finds one current copy.
   */
  private void saveDetail(CommunityDetailEntity entity) {
    List<CommunityDetailEntity> exist = queryDetailsById(communityId);
    MainApp.getDaoSession().getCommunityDetailEntityDao().deleteInTx(exist);
    MainApp.getDaoSession().getCommunityDetailEntityDao().insert(entity);
  }

    /**
     * Stores the id under cid, which onCreateView reads.
     */
    public static Bundle newArguments(int communityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("cid", communityId);
        return bundle;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                sendReply();
                break;
        }
    }
}
