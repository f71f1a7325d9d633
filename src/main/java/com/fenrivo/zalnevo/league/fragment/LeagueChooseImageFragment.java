/*
 * Lets the user pick one image, uploads it, and returns the uploaded URL to the host activity. A
 * tap on the image opens ImageSelectorActivity, whose result comes back in onActivityResult. That
 * method shows a resized preview of the first path and starts an upload through ImageUploadUtil.
 * The upload callback sends success or failure to handlers that update the views on the UI thread.
 * On success a result Intent is built with the caller's key and the URL, and submit hands it back
 * with RESULT_OK. The isNeedSelect and isUploading flags decide whether a tap picks a new image,
 * retries the upload, or does nothing.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.progressbar.ProgressWheel;
import com.fenrivo.zalnevo.publish.activity.ImageSelectorActivity;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.entity.ImageToUploadEntity;
import com.fenrivo.imageupload.ImageUploadUtil;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LeagueChooseImageFragment extends Fragment {

    /**
     * Extra names under which the result Intent carries the uploaded image URL and the caller's
     * key.
     */
    public static final String IMAGE_URL = "IMAGE_URL";
    public static final String IMAGE_KEY = "IMAGE_KEY";
    private SimpleDraweeView simpleDraweeView;
    private TextView mTvSubmit;
    /**
     * Result returned by submit. It is non-null only after a successful upload, and it is cleared
     * by a new selection or by delete.
     */
    private Intent intentResult;
    private ProgressWheel mProgressWheel;
    /**
     * When true, a tap opens the picker. It is set false only by uploadFail, so that a tap on the
     * image retries the same upload instead.
     */
    private boolean isNeedSelect = true;
    /**
     * Set while an upload is in flight; image taps are ignored during that time.
     */
    private boolean isUploading = false;
    private ImageView mIvDelete;
    private String keyStr;
    private TextView mTvuploadFail;
    /**
     * Paths returned by the selector. Only the first one is shown and uploaded, and it is kept so
     * a retry can upload it again.
     */
    private ArrayList<String> images;

    protected FenrivoProgressiveDialog mProgressiveDialog;

    /**
     * The "key" value is read back in onCreateView and returned unchanged as the IMAGE_KEY extra.
     */
    public static Bundle buildBunlde(String keyStr) {
        Bundle bundle = new Bundle();
        bundle.putString("key", keyStr);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.league_upload_image, null);
        keyStr = getArguments().getString("key");
        mProgressiveDialog = new FenrivoProgressiveDialog(getActivity());
        initView(view);
        initListener();

        return view;
    }

    private void initView(View mView) {
        simpleDraweeView = (SimpleDraweeView) mView.findViewById(R.id.iv_edit_floor);
        mTvSubmit = (TextView) mView.findViewById(R.id.edit_floor_submit);
        mProgressWheel = (ProgressWheel) mView.findViewById(R.id.progress_wheel_img);
        mIvDelete = (ImageView) mView.findViewById(R.id.iv_delete);
        mTvuploadFail = (TextView)mView.findViewById(R.id.tv_upload_fail);
    }

    /**
     * Sets the host activity's result to intentResult and finishes it, so the caller reads
     * IMAGE_URL and IMAGE_KEY from its own onActivityResult.
     */
    public void submit() {
        getActivity().setResult(Activity.RESULT_OK, intentResult);
        getActivity().finish();
    }

    private void initListener() {
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUploading) {
                    return;
                }
                if (isNeedSelect) {
                    // Opens the selector for a single image. The picked paths return through
                    // onActivityResult under REQUEST_IMAGE.
                    ImageSelectorActivity.start(getActivity(), 1, ImageSelectorActivity.MODE_SINGLE, true, false, false, null);
                } else {
                    // a failed upload is retried by tapping the image
                    if (mIvDelete.getVisibility() == View.VISIBLE && !isUploading) {
                        // A visible delete icon while isNeedSelect is false marks the failed
                        // state. The retry hides the failure label, shows the wheel, and uploads
                        // images.get(0) again.
                        mTvuploadFail.setVisibility(View.GONE);
                        mIvDelete.setVisibility(View.GONE);
                        showProgressWheel();
                        upload(images.get(0));
                        isUploading = true;
                    }
                }
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Submitting needs a finished upload: intentResult must be set and isNeedSelect
                // true. For example, after a failed upload isNeedSelect is false, so the user gets
                // the "upload not finished" toast.
                if (intentResult != null && isNeedSelect) {
                    if (intentResult == null) {
                        MyToast.makeText(getActivity(), R.string.null_shop_imgs, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    submit();
                } else {
                    MyToast.makeText(getActivity(), R.string.error_upload_no_finish, Toast.LENGTH_SHORT).show();
                }
            }
        });
        mIvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Delete returns to the starting state: the preview is cleared, the result is
                // dropped, and the next tap opens the picker.
                simpleDraweeView.setImageURI("");
                mIvDelete.setVisibility(View.GONE);
                mTvuploadFail.setVisibility(View.GONE);
                intentResult = null;
                isNeedSelect = true;
                isUploading = false;
            }
        });
    }

    /**
     * Only switches from GONE to VISIBLE. A wheel that is INVISIBLE stays as it is.
     */
    protected void showProgressWheel() {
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
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled pickers and other request codes are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            mIvDelete.setVisibility(View.GONE);
            mTvuploadFail.setVisibility(View.GONE);
            // Paths come from the "outputList" extra. If that list is empty, nothing starts, but
            // the delete icon and failure label have already been hidden.
            images = intent.getStringArrayListExtra("outputList");
            if (images.size() >= 1) {
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse("file:///" + images.get(0)))
                        .setResizeOptions(new ResizeOptions(800, 600))
                        .build();

                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .build();

                simpleDraweeView.setController(controller);
                // Drops any earlier result, so submit is refused until this new upload succeeds.
                intentResult = null;
                upload(images.get(0));
                showProgressWheel();
                isUploading = true;
            }
        }
    }

    /**
     * Wraps the path in an upload entity and starts the upload. The callback returns early if the
     * fragment has no activity or the activity is finishing. Otherwise RESULT_SUCCESS leads to
     * uploadSuccess with the returned URL, and any other code leads to uploadFail.
     */
    private void upload(String imagePath) {
        ImageToUploadEntity entityToUpload = new ImageToUploadEntity(imagePath);
        ImageUploadUtil.getInst().upload(entityToUpload, new PublishListener.GeneralCallback() {
            @Override
            public void onGeneralCallback(int code, int flag, Object obj) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                ImageToUploadEntity entity = (ImageToUploadEntity) obj;
                if (code == ImageUploadUtil.RESULT_SUCCESS) {
                    uploadSuccess(entity.getPath(), entity.getUrl());
                } else {
                    uploadFail(entity.getPath());
                }
            }
        });
    }

    /**
     * Runs on the UI thread. It builds the result Intent with the key and URL, and shows the
     * delete icon so the image can be removed. isNeedSelect is set true so a later tap picks a new
     * image.
     */
    protected void uploadSuccess(String path, final String imageurl) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressWheel();
                intentResult = new Intent();

                intentResult.putExtra(IMAGE_KEY, keyStr);
                intentResult.putExtra(IMAGE_URL, imageurl);
                mIvDelete.setVisibility(View.VISIBLE);
                isNeedSelect = true;
                isUploading = false;
            }
        });
    }

    /**
     * Shows the failure label and the delete icon, and sets isNeedSelect false so the next image
     * tap retries the upload.
     */
    protected void uploadFail(String path) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressWheel();
                mTvuploadFail.setVisibility(View.VISIBLE);
                mIvDelete.setVisibility(View.VISIBLE);
                isNeedSelect = false;
                isUploading = false;

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is reported by the simple class name and is paired with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
