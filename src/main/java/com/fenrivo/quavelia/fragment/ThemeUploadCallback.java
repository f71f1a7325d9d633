/*
 * Callback for the background-change request: progress is hidden on either outcome, and the theme
 * given at construction is saved only after success.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.api.ApiCallBack;
import com.fenrivo.cehomesdk.api.ResponseMeta;

/**
 * 背景换好：记下新背景并立即显示；失败时保留原背景。
 */
class ThemeUploadCallback implements ApiCallBack<Object> {
    private final UserCenterFragment fragment;
    private final int theme;

    ThemeUploadCallback(UserCenterFragment fragment, int theme) {
        this.fragment = fragment;
        this.theme = theme;
    }

    @Override
    public void onSuccess(Object result, ResponseMeta responseMeta) {
        fragment.hideProgress();
        // A detached fragment skips saveTheme even though the request succeeded.
        if (fragment.getActivity() != null) {
            fragment.saveTheme(theme);
        }
    }

    @Override
    public void onFailure(int errorCode) {
        fragment.hideProgress();
    }
}
