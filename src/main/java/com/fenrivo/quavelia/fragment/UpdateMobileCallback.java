/*
 * Callback for the change-mobile request. Success writes the new number into the current user and
 * saves it. If the page is still attached, it then shows a toast, returns RESULT_OK and finishes
 * the activity. Failure hides progress and shows the server's hint.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.BbsServerCode;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 换绑完成：记下新号码，交回 RESULT_OK 并关闭页面；失败时提示原因。
 */
class UpdateMobileCallback implements ApiTask.Callback {
    private final UpdateMobileFragment fragment;
    /**
     * The number that was sent; it must be non-null, because Long.toString unboxes it.
     */
    private final Long telephone;

    UpdateMobileCallback(UpdateMobileFragment fragment, Long telephone) {
        this.fragment = fragment;
        this.telephone = telephone;
    }

    @Override
    public void onSuccess(ApiTask task) {
        fragment.hideProgress();
        // Saving happens before the attach check, so the stored user gets the new number even if
        // the page closed meanwhile.
        UserEntity user = BbsGlobal.getInstance().getCurrentUser();
        user.setMobile(Long.toString(telephone));
        BbsGlobal.getInstance().saveLastUser(user);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            MyToast.makeText(activity, R.string.update_mobile_success, Toast.LENGTH_SHORT).show();
            // RESULT_OK is set before finish so the caller receives it.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onFailed(ApiTask task) {
        fragment.hideProgress();
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), BbsServerCode.getHint(task.getResponse().getErrorCode(),
                    task.getResponse().getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
