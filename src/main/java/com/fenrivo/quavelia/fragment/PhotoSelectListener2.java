package com.fenrivo.quavelia.fragment;

import android.graphics.Bitmap;

import com.fenrivo.cehomesdk.util.PhotoPicker;

/**
 * 个人中心拍好或选好头像：上传。
 */
class PhotoSelectListener2 implements PhotoPicker.PhotoPickerListener {
    private final UserCenterFragment fragment;

    PhotoSelectListener2(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        fragment.uploadAvatar(bitmap);
    }
}
