/*
 * Builds a community post from text of up to 150 characters, an optional location and up to three
 * images. Images come back from the camera or album screen through onActivityResult. Each one is
 * recorded in images, gets a thumbnail registered in picViews under its local path, and is
 * uploaded on a background thread. Upload listeners copy the server result into the matching
 * entity through updateImageEntity, or call markUploadFailed. On submit, each image's server id is
 * appended to the text as an attach tag and the post is sent with SendCommunityApi. Submit is
 * triggered by the host activity's title-bar button.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.CameraActivity;
import com.fenrivo.quavelia.activity.PhotoAlbumActivity;
import com.fenrivo.quavelia.activity.ShowLocationActivity;
import com.fenrivo.quavelia.api.SendCommunityApi;
import com.fenrivo.quavelia.api.UploadImageApi;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.ImageEntity;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.quavelia.utils.TipDialog;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.imageview.RoundImageView;
import com.fenrivo.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendCommunityFragment extends Fragment implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell which
     * screen returned.
     */
    private final static int REQUEST_CAMERA = 1;
    private final static int REQUEST_PHOTO_ALBUM = 2;
    private final static int REQUEST_LOCATION = 3;
    private final static int REQUEST_EDIT_IMAGE = 4;

    /**
     * Stays null until a location is picked and is passed unchanged to SendCommunityApi.
     */
    private String location;
    /**
     * Directory in public external storage where downscaled copies of large images are saved
     * before upload.
     */
    private String uploadDir;

    EditText contentEdit;
    private TextView locationText;
    TextView contentCountText;

    private FenrivoProgressiveDialog progressDialog;

    private final static int MAX_CONTENT_LENGTH = 150;

    /**
     * Preference key for a flag that starts out true; it is set to false the first time the
     * long-click tip is shown, so the tip appears only once.
     */
    private final static String longClickGuideKey = "LongClickGuide";

    LinearLayout picContainer;
    /**
     * Kept in the order the thumbnails were added; the placeholder logic in addImages keeps it at
     * three entries or fewer.
     */
    List<ImageEntity> images = new ArrayList<ImageEntity>();
    /**
     * Read by replacePicPath, so it must point at the edited image before a REQUEST_EDIT_IMAGE
     * result arrives.
     */
    ImageEntity currentImage;
    /**
     * Maps each image's local path to its thumbnail view and is created on first use in
     * addPicView. removePicView, markUploadFailed and replacePicPath all look views up by path.
     */
    Map<String, View> picViews;

    private SharedPreferences prefs = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_send_community, null);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        uploadDir = Environment.getExternalStoragePublicDirectory("Fenrivo/quavelia/upload_images").getAbsolutePath();
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        initViews(v);
        // The panel starts with one tappable placeholder and no thumbnails.
        addPicPlaceholder();
        return v;
    }

    private void initViews(View v) {
        contentEdit = (EditText) v.findViewById(R.id.et_content);
        // Stops typing past 150 characters; submitContent checks the length again after trimming.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CONTENT_LENGTH)});
        locationText = (TextView) v.findViewById(R.id.tv_sel_location);
        contentCountText = (TextView) v.findViewById(R.id.tv_input_num);
        contentCountText.setText("0/" + Integer.toString(MAX_CONTENT_LENGTH));
        locationText.setOnClickListener(this);
        picContainer = (LinearLayout) v.findViewById(R.id.ll_pic_stub);
        // The send button belongs to the host activity's title bar, not to this fragment's layout,
        // so it is found through the window's decor view.
        getActivity().getWindow().getDecorView().findViewById(R.id.title_bar_right_btn).setOnClickListener(this);
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
    }

    /**
     * 向照片显示面板中添加可点击的占位图
     */
    final void addPicPlaceholder() {
        // Uses the same item layout as a thumbnail; only the click listener, which opens the photo
        // source dialog, makes it a placeholder.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_send_community_pic, null);
        v.setOnClickListener(new AddPicClickListener(this));
        picContainer.addView(v);
    }

    /**
     * 向照片显示面板中添加图片显示
     */
    private void addPicView(ImageEntity image) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_send_community_pic, null);
        RoundImageView imageView = (RoundImageView) v.findViewById(R.id.iv_pic);
        ImageView rotatePic = (ImageView) v.findViewById(R.id.iv_rotate_photo);
        ImageView sendStateView = (ImageView) v.findViewById(R.id.iv_send_fail);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Two-pass decode: the first pass reads only the bounds, and the second decodes at a
        // reduced size. For a 2400-pixel-tall image, scale is 2400 / 600 = 4. Heights under 1200
        // give 0 or 1, which means no subsampling.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getLocalPath(), opts);
        int scale = opts.outHeight / 600;
        opts.inSampleSize = scale;
        opts.inJustDecodeBounds = false;
        Bitmap viewBm = BitmapFactory.decodeFile(image.getLocalPath(), opts);
        imageView.setImageBitmap(viewBm);
        // Taps, long presses and the rotate icon each get a listener that carries this image, so
        // the handlers can find its entity and view.
        v.setLongClickable(true);
        v.setOnClickListener(new PicClickListener(this, image, sendStateView));
        v.setOnLongClickListener(new PicLongClickListener(this, image));
        rotatePic.setOnClickListener(new RotatePicClickListener(this, image));
        if (picViews == null) {
            picViews = new HashMap<String, View>();
        }
        // A second view for the same path would replace the first in the map; filterExistingImages
        // removes such duplicates before this point.
        picViews.put(image.getLocalPath(), v);
        picContainer.addView(v);
    }

    final void removePicView(String path) {
        // Slides the thumbnail 500 pixels left over 300 ms; RemovePicAnimatorListener receives the
        // path so it can finish the removal after the animation.
        picViews.get(path).animate().translationX(-500.0F).setDuration(300L).setListener(new RemovePicAnimatorListener(this, path)).start();
    }

    /**
     * 显示选择图片的对话框（选择拍照或者从相册中选择）
     */
    final void showSelectPhotoDialog() {
        // All three dialog options route to this fragment's onClick, which closes the dialog.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_edit_photo, null);
        dialogView.findViewById(R.id.tv_dialog_select_image_sel_camera).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_dialog_select_image_sel_photo).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_dialog_select_image_sel_cancel).setOnClickListener(this);
        DialogHelper.getInstance().show(getActivity(), dialogView, Gravity.BOTTOM);
    }

    /**
     * 提交内容
     */
    private void submitContent() {
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), R.string.not_content, Toast.LENGTH_SHORT).show();
            return;
        }
        // Checks the trimmed text before any attach tags are added.
        if (content.length() > MAX_CONTENT_LENGTH) {
            Toast.makeText(getActivity(), R.string.content_length_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        // Every image must already have a server id; a single missing id stops the submit with a
        // toast. With ids 12 and 34, the text becomes content +
        // "[attach]12[/attach][attach]34[/attach]".
        if (images != null && !images.isEmpty()) {
            for (int i = 0; i < images.size(); i++) {
                ImageEntity image = images.get(i);
                String imageId = image.getId();
                if (TextUtils.isEmpty(imageId)) {
                    Toast.makeText(getActivity(), R.string.update_image_fail, Toast.LENGTH_SHORT).show();
                    return;
                }
                String imageTag = "[attach]@key[/attach]".replace("@key", imageId);
                content = content + imageTag;
            }
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), R.string.not_content, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        SendCommunityApi request = new SendCommunityApi(
                BbsGlobal.getInstance().getCurrentUser().getUserId(), content, location, 0);

        // The ApiTask pairs the request with the response listener and is created before the
        // request is executed.
        new ApiTask(request, new SendCommunityResponseListener(this));
        RequestExecutor.execute(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends processing for every request code, including a cancelled picker.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_PHOTO_ALBUM && resultCode == Activity.RESULT_OK) {
            // The camera and the album both return their picks under the same "imagePathList"
            // extra.
            ArrayList<String> paths = data.getStringArrayListExtra("imagePathList");
            if (paths != null && !paths.isEmpty()) {
                addImages(paths);
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("imagePathList");
            if (paths != null && !paths.isEmpty()) {
                addImages(paths);
            }
        } else if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK) {
            // An empty location name keeps the previous selection.
            String locationName = data.getStringExtra("LocationName");
            if (!TextUtils.isEmpty(locationName)) {
                locationText.setText(locationName);
                location = locationName;
            }
        } else if (requestCode == REQUEST_EDIT_IMAGE && resultCode == Activity.RESULT_OK) {
            String newPath = data.getStringExtra("newImagePath");
            replacePicPath(newPath);
        }
    }

    /**
     * 从编辑图片的界面返回后替换照片显示面板中的照片
     */
    final void replacePicPath(String newPath) {
        // The thumbnail is found under the old path and then re-keyed to the new one. The id is
        // cleared so submitContent refuses to send until the re-upload stores a new id.
        View view = picViews.get(currentImage.getLocalPath());
        RoundImageView imageView = (RoundImageView) view.findViewById(R.id.iv_pic);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(newPath, opts);
        int scale = opts.outHeight / 600;
        opts.inSampleSize = scale;
        opts.inJustDecodeBounds = false;
        Bitmap viewBm = BitmapFactory.decodeFile(newPath, opts);
        imageView.setImageBitmap(viewBm);
        picViews.put(newPath, view);
        picViews.remove(currentImage.getLocalPath());
        currentImage.setLocalPath(newPath);
        currentImage.setId(null);
        List<String> paths = new ArrayList<String>();
        paths.add(newPath);
        // Only the edited image is uploaded again.
        uploadImages(paths);
    }

    private void addImages(ArrayList<String> paths) {
        paths = filterExistingImages(paths);
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // When images already exist, the trailing child (the placeholder) is removed. When there
        // are none, the container holds only the initial placeholder and is cleared.
        if (images != null && !images.isEmpty()) {
            picContainer.removeView(picContainer.getChildAt(picContainer.getChildCount() - 1));
        } else {
            picContainer.removeAllViews();
        }
        for (int i = 0; i < paths.size(); i++) {
            ImageEntity image = new ImageEntity();
            image.setLocalPath(paths.get(i));
            images.add(image);
            addPicView(image);
        }
        // A placeholder is added back only while fewer than three images are shown, which caps the
        // panel at three.
        if (images.size() < 3) {
            addPicPlaceholder();
        }
        // Only the newly added paths are uploaded, not the images already in the list.
        uploadImages(paths);
    }

    /**
     * 上传图片
     */
    private void uploadImages(final List<String> paths) {
        // The upload work runs on a new thread so the UI thread is not blocked.
        new Thread(new UploadImagesRunnable(this, paths)).start();
    }

    /**
     * The path is the original local path; the listeners use it to find the entity and view, even
     * when the uploaded file is a compressed copy.
     */
    final void uploadImage(File image, final String path) {
        UploadImageApi request = new UploadImageApi(
                image, BbsGlobal.getInstance().getCurrentUser().getUserId());

        new ApiTask(request, new UploadImageResponseListener(this, path), new UploadImageErrorListener(this, path));
        RequestExecutor.execute(request);
    }

    final void updateImageEntity(ImageEntity image, String oldPath) {
        // Entities are matched by local path, and every match gets the server fields.
        for (int i = 0; i < images.size(); i++) {
            ImageEntity entity = images.get(i);
            if (entity.getLocalPath().equals(oldPath)) {
                entity.setId(image.getId());
                entity.setAddTime(image.getAddTime());
                entity.setImageState(image.getImageState());
                entity.setPath1(image.getPath1());
                entity.setPath2(image.getPath2());
                entity.setPath3(image.getPath3());
            }
        }
        // commit() writes the flag at once, so the guide is shown only after the first successful
        // image update.
        if (prefs.getBoolean(longClickGuideKey, true)) {
            prefs.edit().putBoolean(longClickGuideKey, false).commit();
            showLongClickGuide();
        }
    }

    private void showLongClickGuide() {
        TipDialog dialog = (TipDialog) new TipDialog.Builder(getActivity()).
                setMessageRes(R.string.long_click_pic_tip)
                .setTitleRes(R.string.dialog_hint).
                        setConfirmRes(R.string.ok, new LongClickGuideConfirmListener(this))
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    final void markUploadFailed(String path) {
        // The path may have been removed or replaced since the upload started, so a missing key is
        // skipped.
        if (picViews.containsKey(path)) {
            View v = picViews.get(path);
            v.findViewById(R.id.iub_progress).setVisibility(View.GONE);
            v.findViewById(R.id.iv_send_fail).setVisibility(View.VISIBLE);
        }
    }

    final File compressImage(String path) {
        File image;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // Integer division: heights under 1200 give 0 or 1, and the original file is uploaded
        // unchanged. A height of 3000 gives 5, and the decoder may round that down to a power of
        // two.
        int scale = opts.outHeight / 600;
        //压缩图片尺寸
        if (scale <= 1) {
            image = new File(path);
        } else {
            opts.inSampleSize = scale;
            opts.inJustDecodeBounds = false;
            Bitmap bm = BitmapFactory.decodeFile(path, opts);
            // The downscaled copy is saved as JPEG in uploadDir, named by the current time in
            // milliseconds.
            image = ImageUtils.saveBitmapByJpg(getActivity(), uploadDir, System.currentTimeMillis() + ".jpg", bm);
        }
        return image;
    }

    /**
     * Edits the caller's list in place, dropping any path that an existing image already uses.
     */
    private ArrayList<String> filterExistingImages(ArrayList<String> paths) {
        if (paths != null && !paths.isEmpty()) {
            if (images != null && !images.isEmpty()) {
                for (ImageEntity image : images) {
                    if (paths.contains(image.getLocalPath())) {
                        paths.remove(image.getLocalPath());
                    }
                }
            }
        }
        return paths;
    }

    public static Bundle newArguments() {
        return new Bundle();
    }

    public void hideProgress() {
        // Both progress methods skip the call while the dialog has not been created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_right_btn:
                submitContent();
                break;
            case R.id.tv_dialog_select_image_sel_camera:
                DialogHelper.getInstance().dismiss(getActivity());
                // The picker is told how many slots are left: three minus the images already
                // chosen.
                startActivityForResult(CameraActivity.createIntent(getActivity(), (3 - images.size())), REQUEST_CAMERA);
                break;
            case R.id.tv_dialog_select_image_sel_photo:
                DialogHelper.getInstance().dismiss(getActivity());
                startActivityForResult(PhotoAlbumActivity.createIntent(getActivity(), (3 - images.size())), REQUEST_PHOTO_ALBUM);
                break;
            case R.id.tv_dialog_select_image_sel_cancel:
                DialogHelper.getInstance().dismiss(getActivity());
                break;
            case R.id.tv_sel_location:
                startActivityForResult(ShowLocationActivity.createIntent(getActivity()), REQUEST_LOCATION);
                break;
            default:
                break;
        }
    }

}
