/*
 * Shows one image from the path in its arguments, and each rotate click turns the preview a
 * further 90 degrees, always from the decoded original. OK writes the rotated bitmap as a JPEG
 * beside the original and returns its absolute path as "newImagePath" with RESULT_OK. The original
 * path is returned instead when the angle is back to 0, the image could not be decoded, or saving
 * fails. Cancel only finishes the activity.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.fenrivo.quavelia.R;
import com.fenrivo.utils.ImageUtils;

import java.io.File;

/**
 * 旋转一张图片：每点一次顺时针转 90 度；确定时把转好的图存成新文件，以 newImagePath 交回；
 * 没转过就交回原图。
 */
public class PhotoRotateFragment extends Fragment implements View.OnClickListener {
    private static final String IMAGE_PATH_KEY = "imagePath";

    /**
     * Path from the arguments; when null nothing is decoded and OK returns null.
     */
    private String imagePath;
    /**
     * Decoded original, never replaced, so each preview is the original turned by the total angle
     * rather than the last preview turned again.
     */
    private Bitmap source;
    /**
     * Total rotation in degrees, always one of 0, 90, 180 or 270.
     */
    private int angle;
    private ImageView photoView;

    public static Bundle createArguments(String imagePath) {
        Bundle bundle = new Bundle();
        bundle.putString(IMAGE_PATH_KEY, imagePath);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_rotate, container, false);
        imagePath = getArguments().getString(IMAGE_PATH_KEY);
        // BitmapFactory.decodeFile gives null for a file it cannot decode, which makes rotate do
        // nothing and OK skip saving.
        source = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        photoView = (ImageView) view.findViewById(R.id.iv_photo);
        photoView.setImageBitmap(source);
        view.findViewById(R.id.btn_rotate).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rotate:
                if (source != null) {
                    // Wraps at 360: four clicks go 90, 180, 270 and back to 0, which OK treats as
                    // unrotated.
                    angle = (angle + 90) % 360;
                    photoView.setImageBitmap(ImageUtils.rotaingImageView(source, angle));
                }
                break;
            case R.id.btn_ok:
                String newPath = imagePath;
                // Saving is skipped when nothing changed, so an unrotated image keeps its original
                // path.
                if (source != null && angle != 0) {
                    File original = new File(imagePath);
                    // The copy goes in the original's directory, named with the current
                    // millisecond count, an underscore, then the original file name.
                    File saved = ImageUtils.saveBitmapByJpg(getActivity(), original.getParent(),
                            System.currentTimeMillis() + "_" + original.getName(), ImageUtils.rotaingImageView(source, angle));
                    // A null from the save falls back to the original path.
                    if (saved != null) {
                        newPath = saved.getAbsolutePath();
                    }
                }
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("newImagePath", newPath));
                getActivity().finish();
                break;
            case R.id.btn_cancel:
                getActivity().finish();
                break;
        }
    }
}
