/*
 * Callback for saving edited profile fields. The values sent are held from construction and, on
 * success, written into the local user before the page reloads and confirms. An error only hides
 * progress and, when attached, shows the failure toast.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.R;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 资料保存完成：把改动记到本地的当前用户上，刷新页面；失败时提示。
 */
class UserInfoCallback implements ApiCallback<Object> {
    private final EditUserInfoFragment fragment;
    private final String province;
    private final String city;
    private final String occupation;
    private final String machines;
    private final Long mobile;
    /**
     * Held so the local copy matches exactly what was sent.
     */
    private final String qq;

    UserInfoCallback(EditUserInfoFragment fragment, String province, String city, String occupation,
                     String machines, Long mobile, String qq) {
        this.fragment = fragment;
        this.province = province;
        this.city = city;
        this.occupation = occupation;
        this.machines = machines;
        this.mobile = mobile;
        this.qq = qq;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.hideProgress();
        // Runs before the attach check, so the local record is updated even if the page closed in
        // the meantime.
        fragment.saveUserInfoLocally(province, city, occupation, machines, mobile, qq);
        if (fragment.getActivity() != null) {
            // loadUserInfo follows the local save, so anything it reads from there already has the
            // new values.
            fragment.loadUserInfo();
            MyToast.makeText(fragment.getActivity(), R.string.edit_user_info_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.hideProgress();
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.edit_user_info_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
