package com.fenrivo.quavelia.widget.camera;

/**
 * 拍照的结果回调。
 */
public class CameraEvents {

    public interface CameraListener {
        /** The photo was written to path. */
        void onPictureTaken(String path);

        /** The camera could not be opened or the photo not be written. */
        void onCaptureFailed();
    }
}
