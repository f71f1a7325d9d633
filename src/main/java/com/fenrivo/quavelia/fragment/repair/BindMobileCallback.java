/*
 * Callback for the bind-mobile request; progress is dismissed on both outcomes, and nothing else
 * happens once detached.
 */
package com.fenrivo.quavelia.fragment.repair;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.R;

/**
 * 绑定成功：告诉用户，关闭页面。服务器不肯绑定时（如号码已被别人绑定）显示它的原因，请用户打客服电话；
 * 网络失败时只提示。
 */
class BindMobileCallback implements ApiCallback<Object> {
    private final RepairBindMobileFragment fragment;

    BindMobileCallback(RepairBindMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.dismissProgress();
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.repair_bind_mobile_success, Toast.LENGTH_SHORT).show();
            // Finishes the whole activity, not just the fragment.
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.dismissProgress();
        if (fragment.getActivity() == null) {
            return;
        }
        // An empty message gives the generic network-error toast; any other message goes to
        // showServiceDialog.
        if (TextUtils.isEmpty(volleyError.getMessage())) {
            Toast.makeText(fragment.getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
        } else {
            fragment.showServiceDialog(volleyError.getMessage());
        }
    }
}
