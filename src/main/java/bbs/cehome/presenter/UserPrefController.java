package bbs.cehome.presenter;

import android.content.Context;

import com.fenrivo.utils.BbsGeneralCallback;

import bbs.fenrivo.api.BbsApiSyncUserPref;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

/**
 * 用户偏好流程 of the home index (held by BHomeIndexFragment; the flow itself is empty there).
 */
public class UserPrefController {
    private final Context mContext;

    public UserPrefController(Context context) {
        mContext = context;
    }

    /**
     * Submits the chosen contents to the user's preferences; the callback gets 0 once the server
     * took them, 1 otherwise.
     */
    public void uploadContents(String contents, final BbsGeneralCallback callback) {
        FenrivoRequestClient.execute(new BbsApiSyncUserPref(contents), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                boolean ok = response instanceof BbsApiSyncUserPref.BbsApiSyncUserPrefReponse
                        && ((BbsApiSyncUserPref.BbsApiSyncUserPrefReponse) response).bSet;
                if (callback != null) {
                    callback.onGeneralCallback(ok ? 0 : 1, 0, response);
                }
            }
        });
    }
}
