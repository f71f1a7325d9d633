/*
 * Re-enables the camera fragment's capture button when run, unless the fragment has already left
 * its activity.
 */
package com.fenrivo.quavelia.fragment;

/**
 * 对焦过后恢复快门按钮，可以再拍。
 */
class ResetCaptureRunnable implements Runnable {
    private final CameraFragment fragment;

    ResetCaptureRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            fragment.takeButton.setEnabled(true);
        }
    }
}
