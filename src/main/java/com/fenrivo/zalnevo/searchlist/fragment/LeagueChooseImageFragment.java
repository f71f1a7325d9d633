/*
 * Lets the user pick one image, uploads it at once and returns the uploaded URL, together with the
 * key it was opened with, to the host activity. Tapping the image opens ImageSelectorActivity. The
 * result arrives in onActivityResult, which previews the image and starts upload. The upload
 * callback reaches uploadSuccess or uploadFail, which update views through runOnUiThread.
 * isNeedSelect, isUploading and intentResult together decide what a tap on the image, the submit
 * button or the delete icon does. Submit succeeds only once a successful upload has filled
 * intentResult.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.progressbar.ProgressWheel;
import com.fenrivo.zalnevo.basefragment.UmengTrackFragment;
import com.fenrivo.zalnevo.publish.activity.ImageSelectorActivity;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.entity.ImageToUploadEntity;
import com.fenrivo.zalnevo.searchlist.utils.ImageUploadUtil;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class LeagueChooseImageFragment extends UmengTrackFragment {

    public static final String IMAGE_KEY = "IMAGE_KEY";
    public static final String IMAGE_URL = "IMAGE_URL";
    private SimpleDraweeView simpleDraweeView;
    private ArrayList<String> images;
    private String keyStr;
    private TextView mTvSubmit;
    private ProgressWheel mProgressWheel;
    private ImageView mIvDelete;
    private TextView mTvuploadFail;
    /**
     * True means a tap on the image opens the picker. uploadFail sets it false so the next tap
     * retries the same path instead.
     */
    private boolean isNeedSelect = true;
    /**
     * Set after each upload starts and cleared by both callbacks and by delete. While set, image
     * taps do nothing.
     */
    private boolean isUploading = false;
    /**
     * Non-null only after a successful upload. A new pick or delete clears it.
     */
    private Intent intentResult;
    protected FenrivoProgressiveDialog mProgressiveDialog;

    public static Bundle buildBunlde(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.league_upload_image, null);
        // The "key" written by buildBunlde is later returned as IMAGE_KEY. A fragment without
        // arguments throws here.
        keyStr = getArguments().getString("key");
        mProgressiveDialog = new FenrivoProgressiveDialog(getActivity());
        initView(view);
        initListener();
        return view;
    }


    private void initView(View view) {
        simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.iv_edit_floor);
        mTvSubmit = (TextView) view.findViewById(R.id.edit_floor_submit);
        mProgressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel_img);
        mIvDelete = (ImageView) view.findViewById(R.id.iv_delete);
        mTvuploadFail = (TextView) view.findViewById(R.id.tv_upload_fail);

    }

    public void submit() {
        // Sends the success Intent to the host and closes it.
        getActivity().setResult(Activity.RESULT_OK, intentResult);
        getActivity().finish();
    }

    private void initListener() {
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even ignored taps are still reported to the click tracker before returning.
                if (isUploading) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (isNeedSelect) {
                    ImageSelectorActivity.start(getActivity(), 1, ImageSelectorActivity.MODE_SINGLE, true, false, false, null);
                } else {
                    // After a failure the delete icon is visible, so a tap retries the first path
                    // from the last pick.
                    if (mIvDelete.getVisibility() == View.VISIBLE && !isUploading) {
                        mTvuploadFail.setVisibility(View.GONE);
                        mIvDelete.setVisibility(View.GONE);
                        showProgressWheel();
                        upload(images.get(0));
                        isUploading = true;

                    }


                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a finished successful upload with isNeedSelect true is submitted. During an
                // upload, after a failure or before any pick, the not-finished toast is shown.
                if (intentResult != null && isNeedSelect) {
                    if (intentResult == null) {
                        MyToast.showToast(getActivity(), R.string.null_shop_imgs);
                    } else {
                        submit();
                    }

                } else {
                    MyToast.showToast(getActivity(), R.string.error_upload_no_finish);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the initial state: no preview, no result, next tap opens the picker.
                simpleDraweeView.setImageURI("");
                mIvDelete.setVisibility(View.GONE);
                mTvuploadFail.setVisibility(View.GONE);
                intentResult = null;
                isNeedSelect = true;
                isUploading = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);


            }
        });


    }

    protected void showProgressWheel() {
        // Each helper changes visibility only from the opposite state; INVISIBLE is left alone.
        if (mProgressWheel.getVisibility() == View.GONE) {
            mProgressWheel.setVisibility(View.VISIBLE);
        }
    }

    protected void hideProgressWheel() {
        if (mProgressWheel.getVisibility() == View.VISIBLE) {
            mProgressWheel.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the current preview, result and flags unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only request code REQUEST_IMAGE is handled. Other requests are ignored.
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            mIvDelete.setVisibility(View.GONE);
            mTvuploadFail.setVisibility(View.GONE);
            // An empty list skips everything below, leaving the hidden icons and the old result in
            // place.
            images = data.getStringArrayListExtra("outputList");
            if (images.size() >= 1) {
                // Loads the local file decoded to about 800x600 for the preview, not full size.
                final ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse("file:///" + images.get(0)))
                        .setResizeOptions(new ResizeOptions(800, 600))
                        .build();
                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .build();
                simpleDraweeView.setController(controller);
                // Cleared so that submit cannot return the previous URL while the new upload runs.
                intentResult = null;
                upload(images.get(0));
                showProgressWheel();
                isUploading = true;
            }
        }
    }

    /**
     * Creates a new entity for each attempt. Any event type other than RESULT_SUCCESS is handled
     * as a failure.
     */
    private void upload(String path) {
        final ImageToUploadEntity imageToUploadEntity = new ImageToUploadEntity(path);
        final PublishListener.GeneralCallback uploadCallback = new PublishListener.GeneralCallback() {
            @Override
            public void onGeneralCallback(int eventType, int totalImagesCount, Object entityObj) {
                // Skips the result when the fragment has no activity or it is finishing, since
                // both handlers call getActivity().runOnUiThread.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ImageToUploadEntity entity = (ImageToUploadEntity) entityObj;
                    if (eventType == ImageUploadUtil.RESULT_SUCCESS) {
                        uploadSuccess(entity.getPath(), entity.getUrl());
                    } else {
                        uploadFail(entity.getPath());
                    }
                }
            }
        };
        ImageUploadUtil.getInst().upload(imageToUploadEntity, uploadCallback);
    }


    protected void uploadSuccess(String imageLocalPath, final String url) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the delete icon so the user can clear the result, and sets isNeedSelect so
                // the next tap picks a new image.
                hideProgressWheel();
                intentResult = new Intent();
                intentResult.putExtra(IMAGE_KEY, keyStr);
                intentResult.putExtra(IMAGE_URL, url);
                mIvDelete.setVisibility(View.VISIBLE);
                isNeedSelect = true;
                isUploading = false;

            }
        });
    }

    protected void uploadFail(String imageLocalPath) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressWheel();
                mTvuploadFail.setVisibility(View.VISIBLE);
                mIvDelete.setVisibility(View.VISIBLE);
                // Shows both the failure text and the delete icon. isNeedSelect false turns the
                // next image tap into a retry.
                isNeedSelect = false;
                isUploading = false;
            }
        });

    }

}
