/*
 * Turns the shared browser screen into a forum-thread screen. After the page finishes loading, it
 * can open a WeChat or Moments share flow described by the "threadJson" argument and report each
 * share to the server. Event-bus listeners collect a thread id, a like state, a share id and a
 * reply flag, and backIntent hands these back to the calling activity as its result. Floor
 * deletions requested on this fragment's own bus tag are confirmed in a dialog and sent to the
 * server. All four subscriptions are made in initBus and released in onDestroyView.
 */
package bbs.cehome.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import bbs.cehome.R;
import bbs.fenrivo.api.InfoApiDeletePost;
import bbs.cehome.js.BbsJavaScripinterfaceHandle;
import com.fenrivo.utils.BbsShareDialogUtils;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoDialogBuilder;
import fenrivo.share.ShareUtil;

import com.fenrivo.cehomemodel.api.InfoApiShare;
import com.fenrivo.cehomemodel.fragment.BrowserFragment;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BbsBrowserFragment extends BrowserFragment {

    private RelativeLayout mTipView;

    private String state;
    private String tid;
    private String shareId;
    private boolean isReply;

    private String shareJson;

    private Subscription mFabulousBus;
    private Subscription mShareCountBus;
    private Subscription mReplies;

    private Subscription mDeletePostFloor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // getArguments() must be non-null, which buildBundle ensures. If "threadJson" was not put
        // there, shareJson stays null and onPageFinish skips sharing altogether.
        shareJson = getArguments().getString("threadJson");
        if (view != null) {
            // mTipView stays null when the superclass returns no view, and isFristShowTip would
            // then fail.
            mTipView = (RelativeLayout) view.findViewById(R.id.tip_view);
        }
        return view;
    }

    @Override
    protected JavaScriptinterfaceHandle getHandleJavaScripet() {
        // The handler receives busTag, the same topic that mDeletePostFloor subscribes to.
        return new BbsJavaScripinterfaceHandle(getActivity(), busTag);
    }

    @Override
    protected String getBusTag() {
        // The tag joins the class name with the current time in milliseconds, so instances created
        // in different milliseconds listen on different topics.
        return BbsBrowserFragment.class.getSimpleName() + System.currentTimeMillis();
    }

    @Override
    protected void onPageFinish() {
        if (!TextUtils.isEmpty(shareJson)) {

            // The share dialogs need a live activity, so return if it is gone or finishing, here
            // and again when the timer fires.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // The 200 ms delay runs on the main thread, so the dialogs below are opened on the UI
            // thread.
            Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    JSONObject obj;
                    try {
                        obj = new JSONObject(shareJson);
                        final String title = obj.optString("title");
                        final String content = obj.optString("content");
                        final String url = obj.optString("url");
                        final String tid = obj.optString("tid");
                        final String imgUrl = obj.optString("imgUrl");
                        // optBoolean yields false for a missing key, so a JSON without "wechat"
                        // and "moment" opens no share at all.
                        final boolean wechat = obj.optBoolean("wechat");
                        boolean moment = obj.optBoolean("moment");

                        // Chat only: for example {"wechat":true,"moment":false} opens the chat
                        // share dialog and reports the share at once, without waiting for the user
                        // to finish it.
                        if (wechat && !moment) {
                            BbsShareDialogUtils.init(getActivity())
                                    .setShareTitle(title)
                                    .setShareContent(content)
                                    .setShareTitleUrl(url)
                                    .setShareImgUrl(imgUrl)
                                    .shareWechat();
                            addShareToNetwork(tid);
                        }

                        // Moments only: opens the article share dialog and reports the share right
                        // away, as in the chat-only case.
                        if (!wechat && moment) {
                            BbsShareDialogUtils.init(getActivity())
                                    .setShareTitle(title)
                                    .setShareContent(content)
                                    .setShareTitleUrl(url)
                                    .setShareImgUrl(imgUrl)
                                    .shareWxArictle();
                            addShareToNetwork(tid);
                        }

                        if (wechat && moment) {

                            // When both flags are set, the chat share goes through ShareUtil
                            // first, and Moments follows only from its success callback.
                            ShareUtil util = new ShareUtil(getActivity(), new ShareUtil.ShareStatusListener() {
                                @Override
                                public void onSuccess(SHARE_MEDIA share_media) {
                                    // Any successful ShareUtil share is reported, whichever
                                    // platform the callback names.
                                    addShareToNetwork(tid);
                                    if (wechat) {
                                        // Only a completed WeChat chat share chains into the
                                        // Moments dialog with the same title, content, link and
                                        // image.
                                        if (share_media.equals(SHARE_MEDIA.WEIXIN)) {

                                            addShareToNetwork(tid);
                                            BbsShareDialogUtils.init(getActivity())
                                                    .setShareTitle(title)
                                                    .setShareContent(content)
                                                    .setShareTitleUrl(url)
                                                    .setShareImgUrl(imgUrl)
                                                    .shareWxArictle();
                                        }
                                    }
                                }

                                // A failed share is neither reported nor followed by the Moments
                                // step.
                                @Override
                                public void onFail() {

                                }
                            });
                            util.shareWechat(title, content, url, imgUrl);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON only prints a stack trace, and no share dialog opens.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void initBus() {
        // The superclass subscriptions are set up before this class adds its own.
        super.initBus();
        mFabulousBus = FenrivoBus.getDefault().register("FabulousBusTag", JSONObject.class).subscribe(new Action1<JSONObject>() {
            @Override
            public void call(JSONObject object) {
                if (object != null) {
                    try {
                        // getString throws when a key is absent. Because tid is read first,
                        // {"tid":"5"} sets tid to "5", leaves state unchanged and only prints the
                        // exception.
                        tid = object.getString("tid");
                        state = object.getString("state");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mShareCountBus = FenrivoBus.getDefault().register("ShareCount", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // An empty share message is ignored. A non-empty one becomes both the returned
                // thread id and the shareId extra.
                if (!TextUtils.isEmpty(s)) {
                    tid = s;
                    shareId = s;
                }
            }
        });

        mReplies = FenrivoBus.getDefault().register("RepliesBusTag", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // An empty message clears isReply but leaves tid alone. A non-empty one marks a
                // reply and overwrites tid, so tid holds whatever the most recent bus message set.
                if (TextUtils.isEmpty(s)) {
                    isReply = false;
                } else {
                    isReply = true;
                    tid = s;
                }
            }
        });

        // This topic is unique to the instance, so only deletion requests meant for this page
        // reach it.
        mDeletePostFloor = FenrivoBus.getDefault().register(busTag, JSONObject.class).subscribe(new Action1<JSONObject>() {
            @Override
            public void call(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        // A request without "pid" makes getString throw, so it is only logged and
                        // no dialog is shown.
                        final String pid = jsonObject.getString("pid");
                        FenrivoDialogBuilder builder = new FenrivoDialogBuilder(getActivity());
                        builder.setMessage(getString(R.string.bbs_delete_content));
                        builder.setNegativeButton(getString(R.string.bbs_dont_delete_thread), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton(getString(R.string.bbs_browser_delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The server call starts only after the user confirms. The other
                                // button just closes the dialog.
                                deletePostFloor(pid);
                            }
                        });
                        builder.show();
                    } catch (JSONException e) {
                        Log.w("QuaveLia","delete post floor " + e.getMessage());
                    }
                }
            }
        });
    }

    private void deletePostFloor(final String pid) {
        InfoApiDeletePost api = new InfoApiDeletePost(pid);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // A status of 0 counts as success; any other status shows the server's mMsg in a
                // toast.
                if (response.mStatus == 0) {
                    //删除本地的回复
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("pid", pid);
                        // The deleteFeedback message with the removed pid is posted on busTag as a
                        // String, which tells the page to drop that reply locally.
                        String jsonStr = BbsJavaScripinterfaceHandle.deleteFeedback("deleteFeedback", "", obj);
                        FenrivoBus.getDefault().post(busTag, jsonStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(getActivity(), getString(R.string.bbs_delete_thread_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void addShareToNetwork(final String tid) {
        // Reports one share of thread tid with the type code "T".
        InfoApiShare api = new InfoApiShare(tid, "T");
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The response is not read. The only step is this return when the activity is
                // gone.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
            }
        });
    }

    public void backIntent() {
        Intent intent = new Intent();
        // tid and state are whatever the bus listeners last stored, or null if none arrived.
        intent.putExtra("tid", tid);
        intent.putExtra("state", state);
        // shareId is added only after a non-empty ShareCount message, while isReply is always
        // sent, false by default.
        if (!TextUtils.isEmpty(shareId)) {
            intent.putExtra("shareId", shareId);
        }
        intent.putExtra("isReply", isReply);
        // The result must be set before ActivityBackUtil.back closes the screen, or the caller
        // would not receive it.
        getActivity().setResult(Activity.RESULT_OK, intent);
        ActivityBackUtil.back(getActivity());
    }

    public void isFristShowTip() {
        mTipView.setVisibility(View.VISIBLE);
        // Shows the tip with its entry animation and immediately schedules the hide.
        mTipView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bbs_browse_tip));
        isFirstHideTip();
    }

    public void isFirstHideTip() {
        Observable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                mTipView.setVisibility(View.GONE);
                // After 2000 ms the tip is set to GONE and given a one-second fade from full
                // opacity to none.
                AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
                animation.setDuration(1000);
                mTipView.setAnimation(animation);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Each subscription is released before the superclass tears down the view, so no listener
        // runs against a destroyed view.
        FenrivoBus.getDefault().unregister(mFabulousBus);
        FenrivoBus.getDefault().unregister(mShareCountBus);
        FenrivoBus.getDefault().unregister(mReplies);
        FenrivoBus.getDefault().unregister(mDeletePostFloor);
        super.onDestroyView();
    }

    public static Bundle buildBundle(String url, String json) {
        Bundle bundle = new Bundle();
        // "threadJson" is read back in onCreateView, and "browser_url" is passed to the superclass
        // under that key.
        bundle.putString("browser_url", url);
        bundle.putString("threadJson", json);
        return bundle;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mLastUrl)) {
            // The "tid" check comes first, so a URL containing both "tid" and "/zt/choices" is
            // counted as a thread detail view.
            if (mLastUrl.contains("tid")) {
                //帖子详情
                SensorsEvent.threadDetailScreenEvent(getActivity());
            } else if (mLastUrl.contains("/zt/choices")) {
                SensorsEvent.jingXuanByHomeScreenEvent(getActivity());
            }
        }
        // Page start and end are tracked under the runtime class name and paired with onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
