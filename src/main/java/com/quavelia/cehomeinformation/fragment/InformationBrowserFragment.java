/*
 * Browser fragment for information pages that adds comment deletion and page-view tracking to the
 * base BrowserFragment. JSONObjects posted on the event bus under busTag, the same tag the
 * JavaScript handler is created with, each open a confirmation dialog; confirming sends a delete
 * request, then posts a feedback string back on that tag and shows a toast. Arguments from
 * buildBundle supply the URL and news type; onResume may instead load a URL from push-message
 * extras once, then records an article or video screen event by type. The subscription made in
 * initBus is released in onDestroy.
 */
package com.quavelia.cehomeinformation.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoDialogBuilder;
import fenrivo.sdk.utils.NetworkUtils;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.fragment.BrowserFragment;
import com.fenrivo.cehomemodel.js.JavaScriptinterfaceHandle;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.UMengExtraDataUtil;
import com.quavelia.cehomeinformation.R;
import com.quavelia.cehomeinformation.api.InfoApiDeleteReply;
import com.quavelia.cehomeinformation.constants.InfoContants;
import com.quavelia.cehomeinformation.js.InfoJavaScriptinterfaceHJandle;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class InformationBrowserFragment extends BrowserFragment {
    /**
     * Made in initBus and released in onDestroy.
     */
    private Subscription mSubscription;
    /**
     * Comment id from the latest bus message; it is read when the delete button is pressed, so a
     * newer message arriving before confirmation changes which comment gets deleted.
     */
    private String mCommentId;
    /**
     * Set from arguments and possibly replaced by push data in onResume; decides the offline toast
     * and which screen event is recorded.
     */
    private String infoType;
    /**
     * Keeps the push URL to one load per fragment instance, since onResume runs on every return to
     * the screen.
     */
    private boolean isPushUrlLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Needs non-null arguments, as built by buildBundle; "newType" is the key that method
        // writes.
        infoType = getArguments().getString("newType");
        if (InfoContants.INFORMATION_TYPE_VEDIO.equals(infoType)) {
            // network type 0: no connection
            if (NetworkUtils.getNetworkType(getActivity()) == 0) {
                // Only shows a toast; the view is returned as usual.
                Toast.makeText(getActivity(), getString(R.string.fenrivo_network_type), Toast.LENGTH_SHORT).show();
            }
        }
        return v;
    }

    @Override
    protected void initBus() {
        super.initBus();
        // The subscription is kept so onDestroy can unregister it.
        mSubscription = FenrivoBus.getDefault().register(busTag, JSONObject.class)
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject jsonObject) {
                        if (jsonObject == null) {
                            return;
                        }
                        try {
                            // getJSONObject throws when "content" is absent, which the catch below
                            // absorbs so no dialog appears; optString gives "" for a missing
                            // commentId or type.
                            JSONObject content = jsonObject.getJSONObject("content");
                            mCommentId = content.optString("commentId");
                            String type = content.optString("type");
                            FenrivoDialogBuilder dialogBuilder = new FenrivoDialogBuilder(getActivity());
                            dialogBuilder.setMessage(getString(R.string.info_delete_reply));
                            dialogBuilder.setNegativeButton(getString(R.string.bbs_dont_delete_thread), new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            });
                            dialogBuilder.setPositiveButton(getString(R.string.bbs_browser_delete), new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // type is captured from this message, while mCommentId is read
                                    // from the field at click time.
                                    deletePostFloor(type, mCommentId);
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            });

                            dialogBuilder.show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void deletePostFloor(String type, String commentId) {

        // Needs a non-null user entity; its euid is sent with the delete request.
        String euid = BbsGlobal.getInst().getUserEntity().getEuid();
        InfoApiDeleteReply request = new InfoApiDeleteReply(type, commentId, euid);
        FenrivoRequestClient.execute(request, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The reply can arrive after the screen has closed; toasts and getString need a
                // live activity, so the reply is dropped then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Status 0 is success, and only then is the response cast to the delete-reply
                // subtype.
                if (response.mStatus == 0) {
                    InfoApiDeleteReply.InfoApiDeleteReplyResponse infoApiDeleteReplyResponse = (InfoApiDeleteReply.InfoApiDeleteReplyResponse) response;
                    try {
                        JSONObject object = new JSONObject();
                        // The id returned by the server, not the local commentId, is sent back as
                        // commentId.
                        object.put("commentId", infoApiDeleteReplyResponse.sId);
                        String jsonObject = InfoJavaScriptinterfaceHJandle.deleteFeedback("deleteFeedback", "", object);
                        // Posted on the same busTag that the JavaScript handler was given.
                        FenrivoBus.getDefault().post(busTag, jsonObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(getActivity(), getString(R.string.bbs_delete_thread_success), Toast.LENGTH_SHORT).show();
                } else {
                    // On failure the server's message is shown as is.
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    protected JavaScriptinterfaceHandle getHandleJavaScripet() {
        // The handler shares busTag, so its messages reach the subscription made in initBus.
        return new InfoJavaScriptinterfaceHJandle(getActivity(), busTag);
    }

    @Override
    protected String getBusTag() {
        // The millisecond suffix, e.g. "InformationBrowserFragment" followed by the current count,
        // keeps tags of separately created fragments apart.
        return InformationBrowserFragment.class.getSimpleName() + System.currentTimeMillis();
    }

    /**
     * "newType" is read in onCreateView; "browser_url" is not read in this class.
     */
    public static Bundle buildBundle(String url, String newsType) {
        Bundle args = new Bundle();
        args.putString("browser_url", url);
        args.putString("newType", newsType);
        return args;
    }

    @Override
    public void onDestroy() {
        // Unregisters before teardown so bus messages no longer open dialogs on this fragment.
        FenrivoBus.getDefault().unregister(mSubscription);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null result from unPackInfo skips the push branch entirely.
        String msg = getActivity().getIntent().getStringExtra("um_msg_extra");
        JSONObject infoUrl = UMengExtraDataUtil.unPackInfo(msg);
        if (null != infoUrl && !isPushUrlLoaded) {
            isPushUrlLoaded = true;
            String url = infoUrl.optString("url");
            try {
                // getString throws when newsType is missing; infoType then keeps its argument
                // value.
                infoType = infoUrl.getString("newsType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(url)) {
                loadPage(url);
            } else {
                // A push payload without a URL sends the user to the home screen and closes this
                // one.
                startActivity(ActivityRouteUtils.startHomeactivity());
                getActivity().finish();
            }
        }
        // Runs on every resume, so each return to the page records another screen event; other
        // types record nothing.
        if (InfoContants.INFORMATION_TYPE_ARITCLE.equals(infoType)) {
            SensorsEvent.arictleBrowserScreenEvent(getActivity());
        } else if (InfoContants.INFORMATION_TYPE_VEDIO.equals(infoType)) {
            SensorsEvent.videoBrowserScreenEvent(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

}
