/*
 * Builds a reply to a thread as a vertical list of rows: text boxes, and picked images that each
 * have their own caption box. Images from the album or camera screens are added as rows, then
 * compressed and uploaded one by one on a background thread. Each upload's server id is stored on
 * the matching entry in selectedImages. Emotion icons from the grid go into whichever box last
 * gained focus. Sending walks the rows in screen order, turns text into HTML and images into
 * attach and desc tags, swaps emotion images back to their names, and posts the result with the
 * thread id and quote flag from the arguments.
 */
package com.fenrivo.quavelia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.CameraActivity;
import com.fenrivo.quavelia.activity.PhotoAlbumActivity;
import com.fenrivo.quavelia.activity.ReplyFullScreenImageActivity;
import com.fenrivo.quavelia.adapter.EmotionAdapter;
import com.fenrivo.quavelia.api.PostReplyApi;
import com.fenrivo.quavelia.api.UploadImageApi;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.Emotions;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.model.entity.ImageEntity;
import com.fenrivo.quavelia.model.entity.PostReplyResult;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.cehomesdk.http.ApiError;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.ErrorCallback;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.utils.ImageUtils;
import com.fenrivo.cehomesdk.util.KeyboardUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 回复和回帖fragment
 */

public class ReplyFragment extends Fragment implements View.OnClickListener {
    /**
     * Thread id read from the "Tid" argument and sent with the reply.
     */
    private int threadId;
    //回复时是否引用楼层
    private int quoteFlag;

    private ImageButton faceButton;//表情
    /**
     * The box that receives emotions. The focus listeners of every text and caption box set it,
     * and it holds no box until one has gained focus.
     */
    EditText mainEditText;//输入文字框
    GridView emotionGrid;//表情面板
    /**
     * These tags let hasContent, submitReply and addImages tell text rows from image rows while
     * walking inputLayout.
     */
    private static final String TAG_TEXT = "text";// view tag for input of text
    private static final String TAG_IMG = "img";// view tag for input of images

    private Button sendButton;//发送按钮
    /**
     * 显示正在评论的进度条
     */
    private FenrivoProgressiveDialog progressDialog;

    @Override
    @SuppressLint({"NewApi", "InflateParams"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply, null);
        // Directory where compressImage writes downscaled copies before upload.
        uploadDirPath = Environment.getExternalStoragePublicDirectory(
                "ExampleCorp/examplebbs/upload_images").getAbsolutePath();
        // initViews must run before setupEmotionGrid and addTextInput, because they use the
        // emotionGrid and inputLayout that it assigns.
        initViews(view);
        setupEmotionGrid();
        // The keys must match those written by createArguments.
        threadId = getArguments().getInt("Tid");
        quoteFlag = getArguments().getInt("Repquote");//是否引用标记
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        // The form starts with one empty text row.
        addTextInput();
        return view;
    }

    @SuppressLint("InflateParams")
    private void addTextInput() {
        View inputView = LayoutInflater.from(getActivity()).inflate(R.layout.item_send_post_input_text, null);
        final EditText textInput = (EditText) inputView.findViewById(R.id.tv_content);
        textInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                //此处为得到焦点时的处理内容
                if (hasFocus) {
                    mainEditText = textInput;
                    emotionGrid.setVisibility(View.GONE);
                }
            }
        });
        textInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                emotionGrid.setVisibility(View.GONE);
            }
        });
        inputView
                .setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inputView.setTag(TAG_TEXT);
        if (inputViews == null) {
            inputViews = new SparseArray<View>();
        }
        // Keys grow as 1, 2, 3 as rows are added. With two rows already registered, the new row
        // gets id and key 3.
        inputView.setId(inputViews.size() + 1);// we don't use this id,
        // just set an id to count the view
        inputViews.put(inputViews.size() + 1, inputView);
        inputLayout.addView(inputView);
    }

    @SuppressLint("InflateParams")
    private void addImageInput(final ImageEntity imageEntity) {
        View inputView = LayoutInflater.from(getActivity()).inflate(R.layout.item_send_post_input_img, null);
        final ImageView photoView = (ImageView) inputView.findViewById(R.id.iv_photo);
        photoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getActivity(), ReplyFullScreenImageActivity.class);
                // selectedImages holds the ArrayList created in initViews, which is what the
                // Serializable cast relies on.
                intent.putExtra(ReplyFullScreenImageActivity.IMAGE_REPLY_LIST_KEY, (Serializable) selectedImages);
                intent.putExtra(ReplyFullScreenImageActivity.IMAGE_REPLY_CURRENT_POST, imageEntity);
                startActivity(intent);
            }
        });
        imageLoader.displayImage("file://" + imageEntity.getLocalPath(), photoView, ImageOptions.getThumbnailOptions());
        ImageView photoRotateView = ((ImageView) inputView.findViewById(R.id.iv_rotate_photo));
        photoRotateView.setVisibility(View.GONE);
        final EditText imgDesc = (EditText) inputView.findViewById(R.id.et_img_desc);
        // submitReply reads this tag back to find the server id of the image behind each caption.
        imgDesc.setTag(imageEntity);
        imgDesc.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mainEditText = imgDesc;
                    emotionGrid.setVisibility(View.GONE);
                }
            }
        });
        imgDesc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                emotionGrid.setVisibility(View.GONE);
            }
        });
        Button closeBtn = (Button) inputView.findViewById(R.id.btn_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {//点击删除图片

            @Override
            public void onClick(View v) {
                selectedImages.remove(imageEntity);
                // The row is found by local path. filterNewImages drops paths that are already
                // selected, so a new row does not overwrite an existing key.
                inputLayout.removeView(imageViewsByPath.get(imageEntity.getLocalPath()));
                imageViewsByPath.remove(imageEntity.getLocalPath());
            }
        });
        inputView
                .setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (imageViewsByPath == null) {
            imageViewsByPath = new HashMap<String, View>();
        }
        imageViewsByPath.put(imageEntity.getLocalPath(), inputView);
        inputView.setTag(TAG_IMG);
        if (inputViews == null) {
            inputViews = new SparseArray<View>();
        }
        inputView.setId(inputViews.size() + 1);
        inputViews.put(inputViews.size() + 1, inputView);
        inputLayout.addView(inputView);
    }

    /**
     * All rows in screen order. hasContent and submitReply read the children in this order.
     */
    LinearLayout inputLayout;
    /**
     * the views for input
     */
    private SparseArray<View> inputViews;

    /**
     * the image input views, keyed by local image path
     */
    Map<String, View> imageViewsByPath;

    /**
     * 图片选择按钮
     */
    private ImageButton albumButton;
    /**
     * 照相按钮
     */
    private ImageButton cameraButton;

    /**
     * 选择的图片列表
     */
    List<ImageEntity> selectedImages;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public void initViews(View view) {
        inputLayout = (LinearLayout) view.findViewById(R.id.ll_input_layout);
        // The send button belongs to the host activity's title bar, not to this fragment's layout,
        // so the host must contain title_bar_right_btn before onCreateView runs.
        sendButton = (Button) getActivity().getWindow().getDecorView().findViewById(R.id.title_bar_right_btn);
        sendButton.setOnClickListener(this);
        emotionGrid = (GridView) view.findViewById(R.id.gv_emotion);
        emotionGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        faceButton = (ImageButton) view.findViewById(R.id.ib_reply_face);
        albumButton = (ImageButton) view.findViewById(R.id.ib_reply_album);
        albumButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        cameraButton = (ImageButton) view.findViewById(R.id.ib_reply_camera);
        cameraButton.setOnClickListener(this);
        // Created here, before any image can be added, because addImages and the upload callbacks
        // iterate it.
        selectedImages = new ArrayList<>();
    }

    /**
     * Every emotion name inserted so far, repeats included. restoreEmotions uses it to turn images
     * back into names.
     */
    private List<String> emotionNames;

    private void setupEmotionGrid() {
        // Each grid item hands its drawable resource and its name to insertEmotion.
        emotionGrid.setAdapter(new EmotionAdapter(getActivity(), Emotions.getEmotions(), new EmotionAdapter.OnEmotionItemClickListener() {

            @Override
            public void onEmotionItemClick(int drawable, String drawableName) {
                insertEmotion(drawable, drawableName);
            }
        }));
    }

    /**
     * insert emotion by name and image
     *
     * @param key     drawable resource of the emotion
     * @param emotion name of the emotion
     */
    private void insertEmotion(int key, String emotion) {
        if (emotionNames == null) {
            emotionNames = new ArrayList<>();
        }
        emotionNames.add(emotion);
        String inputEmotion = emotion;
        // The span covers the whole name, so the box holds the name as text with the icon drawn
        // over it. The span's source is the name, and Html.toHtml writes that source into the img
        // tag.
        SpannableString string = new SpannableString(inputEmotion);
        Drawable drawable = this.getResources().getDrawable(key);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, emotion);
        string.setSpan(span, 0, inputEmotion.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = mainEditText.getSelectionStart();
        Editable edit = mainEditText.getEditableText();
        // A cursor at -1, or at or past the end, appends. For example, in 10-character text a
        // cursor at 5 inserts at 5, while a cursor at 10 appends.
        if (index < 0 || index >= edit.length()) {
            edit.append(string);
        } else {
            edit.insert(index, string);
        }
    }

    /**
     * check text input or image input has contents
     *
     * @return true if a text input has text or an image input exists
     */
    public boolean hasContent() {

        boolean result = false;

        // Stops at the first text row with non-blank text (spaces alone do not count) or at the
        // first image row, whether or not it has a caption. An empty layout gives false.
        for (int i = 0; i < inputLayout.getChildCount(); i++) {
            View view = inputLayout.getChildAt(i);
            if (view.getTag().equals(TAG_TEXT)) {
                EditText editText = (EditText) view.findViewById(R.id.tv_content);
                if (editText != null) {
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        result = true;
                        break;
                    }
                }
            } else if (view.getTag().equals(TAG_IMG)) {
                EditText imageInput = (EditText) view.findViewById(R.id.et_img_desc);
                if (imageInput != null) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Builds the post body in row order. Text rows add Html.toHtml of their text and are skipped
     * when blank. Image rows add [attach]id[/attach] followed by [desc]caption html[/desc].
     * Message code 0 in the response counts as success and finishes the host with RESULT_OK; any
     * other code, or a network error, shows the failure toast.
     */
    private void submitReply() {

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < inputLayout.getChildCount(); i++) {
            View view = inputLayout.getChildAt(i);
            if (view.getTag().equals(TAG_TEXT)) {
                EditText editText = (EditText) view.findViewById(R.id.tv_content);
                if (editText != null) {
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        sb.append(Html.toHtml(editText.getText()));
                    }
                }
            } else if (view.getTag().equals(TAG_IMG)) {
                EditText imageInput = (EditText) view.findViewById(R.id.et_img_desc);
                if (imageInput != null) {
                    ImageEntity imageEntity = (ImageEntity) imageInput.getTag();
                    if (imageEntity != null) {
                        // An image without a server id has not finished uploading. The whole send
                        // is abandoned before any request is made.
                        if (TextUtils.isEmpty(imageEntity.getId())) {
                            MyToast.makeText(getActivity(),
                                    R.string.send_post_not_upload_image,
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        sb.append("[attach]@key[/attach]"
                                .replace("@key", imageEntity.getId()));
                        sb.append("[desc]@key[/desc]"
                                .replace("@key", Html.toHtml(imageInput.getText())));
                    }
                }
            }
        }

        // Emotions are restored before the empty check, so only the final text decides whether
        // there is anything to post.
        String text = restoreEmotions(sb.toString());

        if (TextUtils.isEmpty(text)) {
            MyToast.makeText(getActivity(),
                    R.string.relay_page_not_content,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress dialog is shown only once the body is known to be non-empty. Both callbacks
        // dismiss it.
        showProgress();

        PostReplyApi postReplyApi = new PostReplyApi(threadId,
                BbsGlobal.getInstance().getCurrentUser().getUserId(), text, quoteFlag);
        new ApiTask(postReplyApi, new ApiCallback<PostReplyResult>() {

            @Override
            public void onSuccess(PostReplyResult result) {
                dismissProgress();
                if (result.getMessageCode() == 0) {//回复/回帖成功
                    MyToast.makeText(getActivity(),
                            R.string.reply_success,
                            Toast.LENGTH_SHORT).show();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    MyToast.makeText(getActivity(),
                            R.string.fail_to_send_warn,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                dismissProgress();
                MyToast.makeText(getActivity(),
                        R.string.fail_to_send_warn,
                        Toast.LENGTH_SHORT).show();
            }
        });
        // The callbacks are set up through ApiTask before the request is handed to
        // RequestExecutor.
        RequestExecutor.execute(postReplyApi);
    }

    /**
     * restore emotions which inserted to edittext by html to text
     *
     * @param plainText the html of the inputs
     * @return the text with emotion images replaced by their names
     */
    private String restoreEmotions(String plainText) {
        // The template is <img src="@key">. For each stored name N, every <img src="N"> in the
        // HTML becomes N. A repeated name just repeats a replacement that finds nothing left, and
        // with no emotions inserted the input comes back unchanged.
        StringBuffer sb = new StringBuffer();
        sb.append("<img src=");
        sb.append('"');
        sb.append("@key");
        sb.append('"');
        sb.append('>');
        if (emotionNames != null) {
            for (String key : emotionNames) {
                String drawable = sb.toString().replace("@key", key);
                plainText = plainText.replace(drawable, key);
            }
        }
        return plainText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {//提交回复
            case R.id.title_bar_right_btn:
                submitReply();
                break;
            case R.id.ib_reply_album:
                if (emotionGrid.getVisibility() == View.VISIBLE) {
                    emotionGrid.setVisibility(View.GONE);
                }
                // The picker gets the number of images still allowed out of 15. For example, with
                // 4 already selected it may return 11.
                startActivityForResult(
                        PhotoAlbumActivity.createIntent(getActivity(), 15 - selectedImages.size()),
                        REQUEST_ALBUM);
                break;
            case R.id.ib_reply_camera:
                if (emotionGrid.getVisibility() == View.VISIBLE) {
                    emotionGrid.setVisibility(View.GONE);
                }
                startActivityForResult(
                        CameraActivity.createIntent(getActivity(), 15 - selectedImages.size()),
                        REQUEST_CAMERA);
                break;
            case R.id.ib_reply_face:
                // The face button hides the keyboard, then toggles the emotion grid between shown
                // and gone.
                KeyboardUtils.hideKeyboard(getActivity(), mainEditText);
                if (emotionGrid.getVisibility() == View.VISIBLE) {
                    emotionGrid.setVisibility(View.GONE);
                } else {
                    emotionGrid.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public void dismissProgress() {
        // progressDialog is created in onCreateView, so calls made before then do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * These request codes tell album results from camera results in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private String uploadDirPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both pickers return their paths under "imagePathList". Missing data, cancelled results
        // and empty lists add nothing.
        if (data == null) {
            return;
        }

        ArrayList<String> imagePathList;

        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            imagePathList = data.getStringArrayListExtra("imagePathList");
            if (imagePathList != null && !imagePathList.isEmpty()) {
                addImages(imagePathList);
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            imagePathList = data.getStringArrayListExtra("imagePathList");
            if (imagePathList != null && !imagePathList.isEmpty()) {
                addImages(imagePathList);
            }
        }
    }

    /**
     * if selected images contains images come from album or camera,filter them.
     *
     * @param imagePathList the origin and new parse images
     * @return the list without the already selected images
     */
    private ArrayList<String> filterNewImages(ArrayList<String> imagePathList) {

        // Edits the passed list itself, removing each path that already has an entry. For example,
        // [a, b] with a already selected becomes [b]. Null or empty lists are returned as given.
        if (imagePathList != null && !imagePathList.isEmpty() && selectedImages != null && !selectedImages.isEmpty()) {

            for (ImageEntity imageEntity : selectedImages) {
                if (imagePathList.contains(imageEntity.getLocalPath())) {
                    imagePathList.remove(imageEntity.getLocalPath());
                }
            }

        }

        return imagePathList;
    }

    private void addImages(ArrayList<String> imagePathList) {

        imagePathList = filterNewImages(imagePathList);

        if (imagePathList == null || imagePathList.isEmpty()) {
            return;
        }
        // A trailing empty text row is removed before the images are added, and a fresh one is
        // added after them, so the layout ends with a text box. For example, [text "hi", empty
        // text] plus two images becomes [text "hi", img, img, empty text].
        if (inputLayout.getChildCount() > 0) {
            View lastView = inputLayout.getChildAt(inputLayout.getChildCount() - 1);

            if (lastView.getTag().equals(TAG_TEXT)) {
                EditText editText = (EditText) lastView.findViewById(R.id.tv_content);

                if (TextUtils.isEmpty(editText.getText().toString())) {

                    inputLayout.removeViewAt(inputLayout.getChildCount() - 1);
                }
            }
        }
        for (String imagePath : imagePathList) {
            ImageEntity imageEntity = new ImageEntity();
            imageEntity.setLocalPath(imagePath);
            selectedImages.add(imageEntity);
            addImageInput(imageEntity);
        }
        addTextInput();
        // Only the newly added paths are uploaded. Earlier images keep their server ids.
        uploadImages(imagePathList);
    }

    private void uploadImages(final ArrayList<String> imagePathList) {
        // Called after each upload outcome. It dismisses the progress dialog only when every
        // selected entry is marked NORMAL, so one pending or failed upload leaves the dialog
        // showing.
        final UploadCallback uploadCallback = new UploadCallback() {

            @Override
            public void onFinished() {
                boolean allSuccess = true;
                for (ImageEntity imageEntity : selectedImages) {
                    if (imageEntity.getImageState() != ImageEntity.ImageState.NORMAL) {
                        allSuccess = false;
                        break;
                    }
                }
                if (allSuccess) {
                    dismissProgress();
                }
            }
        };
        // Decoding and compressing run on a new thread. Each image is then handed to uploadFile in
        // list order.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                for (String path : imagePathList) {
                    File compressImagePath = compressImage(path);
                    uploadFile(compressImagePath, path, uploadCallback);
                }
            }
        });
        thread.start();
    }

    /**
     * show upload failed
     *
     * @param filepath       local path of the image
     * @param uploadCallback notified after the failure is shown
     */
    private void showUploadFailed(String filepath, UploadCallback uploadCallback) {
        // Does nothing once the fragment is detached. Otherwise it swaps the thumbnail for the
        // loading icon, shows a toast and notifies the callback. It does not change the image
        // state; the ErrorCallback in uploadFile sets UPLOAD_FAIL.
        if (getActivity() != null) {
            View imageRow = imageViewsByPath.get(filepath);
            if (imageRow != null) {
                ((ImageView) imageRow.findViewById(R.id.iv_photo))
                        .setImageResource(R.drawable.icon_image_loading_small);
            }

            MyToast.makeText(getActivity(),
                    R.string.send_post_send_image_fail_toast,
                    Toast.LENGTH_SHORT).show();
            uploadCallback.onFinished();
        }
    }

    /**
     * handle upload success
     *
     * @param returnImageEntity the image returned by the server
     * @param filepath          local path of the uploaded image
     * @param uploadCallback    notified after the image is updated
     */
    private void onUploadSuccess(ImageEntity returnImageEntity, String filepath, UploadCallback uploadCallback) {
        // Copies the server id, add time and three paths onto the first entry with the same local
        // path, and marks that entry NORMAL. If the close button already removed the entry,
        // nothing is updated, but the callback still runs.
        for (ImageEntity imageEntity : selectedImages) {
            if (imageEntity.getLocalPath().equals(filepath)) {
                imageEntity.setId(returnImageEntity.getId());
                imageEntity.setAddTime(returnImageEntity.getAddTime());
                imageEntity.setPath1(returnImageEntity.getPath1());
                imageEntity.setPath2(returnImageEntity.getPath2());
                imageEntity.setPath3(returnImageEntity.getPath3());
                imageEntity.setImageState(ImageEntity.ImageState.NORMAL);
                uploadCallback.onFinished();
                return;
            }
        }
        uploadCallback.onFinished();
    }

    private void uploadFile(File uploadFile, final String filepath, final UploadCallback uploadCallback) {
        UploadImageApi uploadImageApi = new UploadImageApi(uploadFile,
                BbsGlobal.getInstance().getCurrentUser().getUserId());
        new ApiTask(uploadImageApi, new ApiCallback<ImageEntity>() {

            @Override
            public void onSuccess(ImageEntity returnImageEntity) {
                // A response with no entity, or with an entity that has no id, counts as a failed
                // upload.
                if (returnImageEntity == null || TextUtils.isEmpty(returnImageEntity.getId())) {
                    showUploadFailed(filepath, uploadCallback);
                } else {
                    onUploadSuccess(returnImageEntity, filepath, uploadCallback);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                showUploadFailed(filepath, uploadCallback);
            }
        }, new ErrorCallback() {

            @Override
            public void onError(ApiError apiError) {
                // Only the first entry with this local path is marked UPLOAD_FAIL.
                for (ImageEntity imageEntity : selectedImages) {
                    if (imageEntity.getLocalPath().equals(filepath)) {
                        imageEntity.setImageState(ImageEntity.ImageState.UPLOAD_FAIL);
                        break;
                    }
                }
            }
        });
        RequestExecutor.execute(uploadImageApi);
    }

    /**
     * 上传图片前截取压缩
     *
     * @param imagePath local path of the image
     * @return the file to upload
     */
    private File compressImage(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first decode reads only the dimensions and no pixels.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // Integer division by 600 uses height only. At 1800 px the factor is 3, so the image is
        // decoded smaller and saved as a new JPEG named after the current time in milliseconds. At
        // 1100 px the factor is 1, so the original file is uploaded unchanged.
        options.inSampleSize = options.outHeight / 600;
        File file;
        if (options.inSampleSize <= 1) {
            file = new File(imagePath);
        } else {
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(imagePath, options);
            file = ImageUtils.saveBitmapByJpg(getActivity(), uploadDirPath, System.currentTimeMillis() + ".jpg", bitmap);
        }
        return file;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page start and page end to analytics under the class name.
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getSimpleName());
    }


    /**
     * Notified once per upload outcome. The failure path notifies only while the fragment is
     * attached.
     */
    interface UploadCallback {
        void onFinished();
    }

    /**
     * create arguments for ReplyFragment
     *
     * @param tid       帖子id
     * @param repQuerFlag 是否引用
     * @return the arguments bundle
     */
    public static Bundle createArguments(int tid, int repQuerFlag) {
        // The keys match the ones onCreateView reads.
        Bundle bundle = new Bundle();
        bundle.putInt("Tid", tid);
        bundle.putInt("Repquote", repQuerFlag);
        return bundle;
    }
}
