/*
 * Runs a camera preview where the user takes pictures up to a maximum count, lists them in a
 * Gallery with a badge showing the count, and returns the chosen file paths to the calling
 * activity. onCreateView reads maxSelectNumber, sets the CameraEventHandler listener, starts the
 * preview and binds the images list to an ImageAdapter. The adapter reports count changes through
 * onCountChanged, which refreshes the badge. A picked list returned for REQUEST_CODE_PICK replaces
 * images entirely. OK and cancel both finish the activity with the matching result.
 */
package com.fenrivo.quavelia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.ImageAdapter;
import com.fenrivo.quavelia.adapter.ImageAdapter.ImageItem;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.quavelia.widget.camera.CameraEvents;
import com.fenrivo.quavelia.widget.camera.CameraView;
import com.fenrivo.cehomesdk.uicomp.badgeview.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供相机功能
 */
public class CameraFragment extends Fragment implements View.OnClickListener, ImageAdapter.OnCountChangeListener {
    private static final int ANIMATION_DURATION = 500;
    private static final int RESET_DELAY = 3000;
    CameraView cameraView;
    Gallery gallery;
    private BadgeView badgeView;
    private String uploadDir;
    /**
     * Request code that onActivityResult matches for the list of picked images.
     */
    static final int REQUEST_CODE_PICK = 1;
    ImageAdapter imageAdapter;
    /**
     * Shared by this fragment and imageAdapter; its size drives the take limit, the badge number
     * and the result.
     */
    List<ImageItem> images;
    /**
     * Created along with the fragment, before any view exists; onCreateView attaches it to the
     * camera view.
     */
    CameraEvents.CameraListener cameraListener = new CameraEventHandler(this);
    Button takeButton;
    private Button cancelButton;
    private Button okButton;
    private int maxSelectNumber;

    private LinearLayout badgeContainer;//小红点容器


    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_camera, null);
        // Defaults to 15 when the argument is absent.
        maxSelectNumber = getArguments().getInt("maxSelectNumber", 15);
        initViews(v);
        // Pictures are written under this folder in public external storage.
        uploadDir = Environment.getExternalStoragePublicDirectory(
                "ExampleCo/exampleforum/upload_images").getAbsolutePath();
        cameraView.setListener(cameraListener);
        cameraView.startPreview();
        // images and the adapter share one list, so changing images and then notifying the adapter
        // keeps the gallery in step.
        images = new ArrayList<ImageItem>();
        imageAdapter = new ImageAdapter(getActivity(), images, this);
        gallery.setAdapter(imageAdapter);
        return v;
    }

    private void initViews(View v) {
        badgeContainer = (LinearLayout) v.findViewById(R.id.ll_badge_view_stub);
        cameraView = (CameraView) v.findViewById(R.id.my_camera);
        cameraView.setOnClickListener(this);
        takeButton = (Button) v.findViewById(R.id.btn_take);
        takeButton.setOnClickListener(this);
        gallery = (Gallery) v.findViewById(R.id.galley_pics);
        cancelButton = (Button) v.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        okButton = (Button) v.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
        setListeners();
    }

    private void setListeners() {
        gallery.setOnItemSelectedListener(new GallerySelectListener(this));
        gallery.setOnItemClickListener(new GalleryItemClickListener(this));
    }


    private void updateBadge(int count) {
        // The badge is created on the first count update and reused after that; onDestroy drops
        // it.
        if (badgeView == null) {
            badgeView = new BadgeView(getActivity(), badgeContainer);
        }
        badgeView.setText(Integer.toString(count));
        badgeView.show();
    }

    @Override
    public void onDestroy() {
        if (cameraView != null) {
            cameraView.stopPreview();
        }
        badgeView = null;
        super.onDestroy();
    }


    public static Bundle createArguments(int maxSelectNumber) {
        Bundle args = new Bundle();
        args.putInt("maxSelectNumber", maxSelectNumber);
        return args;
    }

    final void animateCapture() {
        // Makes the gallery fully opaque at once, with zero duration and delay, then posts
        // ResetCaptureRunnable to run 3000 ms later on a Handler for this thread.
        gallery.animate().alpha(1.0F).setDuration(0L).setStartDelay(0L);
        new Handler().postDelayed(new ResetCaptureRunnable(this), RESET_DELAY);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take:
                // With maxSelectNumber 15 and 15 images, a tap only shows the limit toast and
                // takes nothing.
                if(images.size()>=maxSelectNumber){
                    MyToast.makeText(getActivity(), R.string.publish_max_image, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The take button is disabled before the capture so repeated taps cannot start a
                // second capture; this method never enables it again.
                v.setEnabled(false);
                // The file name is the current time in milliseconds plus .jpg, inside uploadDir.
                cameraView.takePicture(uploadDir,
                        System.currentTimeMillis()
                                + ".jpg");
                break;
            case R.id.my_camera:
                animateCapture();
                cameraView.focus();
                break;
            case R.id.btn_ok:
                confirmSelection();
                break;
            case R.id.btn_cancel:
                // Cancel returns RESULT_CANCELED with no data.
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    private void confirmSelection() {
        Intent resultIntent = null;
        // With no images the result is RESULT_OK with null data. Otherwise the data carries
        // imagePathList with only the non-empty paths, in gallery order.
        if (images != null) {
            if (!images.isEmpty()) {
                if (resultIntent == null) {
                    resultIntent = new Intent();
                }
                ArrayList<String> imagePathList = new ArrayList<String>();
                for (int i = 0; i < images.size(); i++) {
                    ImageItem item = images.get(i);
                    if (!TextUtils.isEmpty(item.path)) {
                        imagePathList.add(item.path);
                    }
                }
                resultIntent.putStringArrayListExtra("imagePathList", imagePathList);
            }
        }
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }

    @Override
    public void onCountChanged() {
        updateBadge(images.size());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 已经选择图片返回
        if (requestCode == REQUEST_CODE_PICK && data != null && resultCode == Activity.RESULT_OK) {
            // Only an OK result with data is handled. The returned checkedImageList replaces
            // images entirely, and a missing or empty list clears them.
            ArrayList<String> checkedImageList = data.getStringArrayListExtra(
                    "checkedImageList");
            images.clear();

            if (checkedImageList != null && !checkedImageList.isEmpty()) {
                for (String iamagePath : checkedImageList) {
                    ImageItem item = new ImageItem();
                    item.path = iamagePath;
                    images.add(item);
                }
            }
            // The adapter and the badge are refreshed here directly after the list is replaced.
            imageAdapter.notifyDataSetChanged();
            updateBadge(images.size());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume starts and onPause ends the analytics page, both under the simple class name.
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
