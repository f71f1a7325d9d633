/*
 * Handles the add-to-favourites result on the thread detail page. Both outcomes first close the
 * loading indicator. Success sets the held thread entity's favour flag to 1 and shows a toast;
 * failure shows the server's hint text.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.BbsServerCode;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 收藏完成：菜单改为“已收藏”；失败时提示原因。
 */
class FavouriteCallback implements ApiTask.Callback {
    private final NewThreadDetailWebFragment fragment;

    FavouriteCallback(NewThreadDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiTask task) {
        fragment.dismissLoading();
        // threadEntity can be null, and then the flag is skipped while the toast still shows.
        if (fragment.threadEntity != null) {
            fragment.threadEntity.setFavor(1);
        }
        if (fragment.getActivity() != null) {
            MyToast.makeText(fragment.getActivity(), R.string.favourite_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(ApiTask task) {
        fragment.dismissLoading();
        if (fragment.getActivity() != null) {
            // BbsServerCode turns the error code, along with the server message, into the text
            // shown.
            MyToast.makeText(fragment.getActivity(), BbsServerCode.getHint(task.getResponse().getErrorCode(),
                    task.getResponse().getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
