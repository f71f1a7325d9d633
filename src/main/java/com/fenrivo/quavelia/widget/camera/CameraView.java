/*
 * Surface view that shows the camera preview and takes photos. camera is open between startPreview
 * and stopPreview, and surfaceReady follows the surface callbacks; the preview runs only when both
 * hold. So startPreview called before the surface exists only opens the camera, and surfaceCreated
 * starts the preview later. takePicture writes the JPEG bytes to dir/fileName and reports the path
 * or a failure to the listener.
 */
package com.fenrivo.quavelia.widget.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 相机取景框：显示后置相机的预览，拍照时把 JPEG 写到给定的目录和文件名，结果交给 CameraListener。
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Null when no camera is open; stopPreview releases it and sets it back to null.
     */
    private Camera camera;
    private CameraEvents.CameraListener listener;
    private boolean surfaceReady;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setListener(CameraEvents.CameraListener listener) {
        this.listener = listener;
    }

    public void startPreview() {
        try {
            if (camera == null) {
                // Camera.open returns null when the device has no back-facing camera, which is why
                // the null check follows.
                camera = Camera.open();
            }
            if (surfaceReady && camera != null) {
                camera.setPreviewDisplay(getHolder());
                camera.startPreview();
            }
        } catch (IOException | RuntimeException e) {
            // Any failure to open or start releases the camera again, so the next startPreview
            // begins from scratch.
            stopPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void focus() {
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException ignored) {
                // Cameras without autofocus refuse; the picture is taken as it is.
            }
        }
    }

    public void takePicture(final String dir, final String fileName) {
        if (camera == null) {
            if (listener != null) {
                listener.onCaptureFailed();
            }
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                File file = new File(dir, fileName);
                // Creates the folder when it is missing; a failure here shows up as an IOException
                // below.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                    if (listener != null) {
                        listener.onPictureTaken(file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onCaptureFailed();
                    }
                }
                // The preview stops after a picture is taken, so it is restarted here, also after
                // a failed write.
                taken.startPreview();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays open and only the preview stops; stopPreview must still be called to
        // release it.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
