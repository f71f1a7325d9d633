/*
 * Settings update-check result: progress is dismissed, then an attached fragment either opens the
 * update dialog with the reply's log, url and isCompatible, or toasts that the version is newest;
 * any request error toasts that the network is unavailable.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.VersionUpdateDialogActivity;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

import org.json.JSONObject;

/**
 * 检查更新的结果：有新版本时打开更新提示，否则提示已是最新版本。
 */
class CheckUpdateListener implements ApiCallback<JSONObject> {
    private final SettingFragment fragment;

    CheckUpdateListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject update) {
        // Dismissed before the attachment check so the progress never stays up.
        fragment.dismissProgress();
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // A null reply or a missing hasNew both count as up to date; absent log or url become
        // empty strings and absent isCompatible becomes false, as optString and optBoolean do.
        if (update != null && update.optBoolean("hasNew")) {
            activity.startActivity(VersionUpdateDialogActivity.newIntent(activity, update.optString("log"),
                    update.optString("url"), update.optBoolean("isCompatible")));
        } else {
            MyToast.makeText(activity, R.string.version_is_newest, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        // Every request error is reported as the network being unavailable.
        fragment.dismissProgress();
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.network_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}
