/*
 * Receives the photo picked or taken through PhotoPicker and passes the bitmap unchanged to
 * EditUserInfoFragment.uploadAvatar.
 */
package com.fenrivo.quavelia.fragment;

import android.graphics.Bitmap;

import com.fenrivo.cehomesdk.util.PhotoPicker;

/**
 * 拍好或选好头像：上传。
 */
class PhotoSelectListener implements PhotoPicker.PhotoPickerListener {
    private final EditUserInfoFragment fragment;

    PhotoSelectListener(EditUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        fragment.uploadAvatar(bitmap);
    }
}
