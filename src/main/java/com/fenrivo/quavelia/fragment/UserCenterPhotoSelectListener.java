/*
 * Photo-picker listener that hands the picked bitmap straight to uploadAvatar; nothing is checked
 * first and no other step runs.
 */
package com.fenrivo.quavelia.fragment;

import android.graphics.Bitmap;

import com.fenrivo.cehomesdk.util.PhotoPicker;

/**
 * 个人中心拍好或选好头像：上传。
 */
class UserCenterPhotoSelectListener implements PhotoPicker.PhotoPickerListener {
    private final UserCenterFragment fragment;

    UserCenterPhotoSelectListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        fragment.uploadAvatar(bitmap);
    }
}
