/*
 * Implements a post editor screen: a title, a vertical list of text blocks and image blocks in
 * inputLayout, emoticon insertion into the focused field, image picking, and sending. onCreateView
 * reads the arguments, binds the views, loads forum and type data, and either restores a saved
 * draft or adds one empty text block. Picked or rotated images become ImageEntity objects in
 * imageEntities and image blocks in the layout. They are compressed and uploaded on a worker
 * thread, and a successful upload stores the server id that submitPost needs before it will send.
 * While the fragment lives, a Timer posts message 1 to handler every 10 seconds, and autoSave then
 * rewrites a single draft row keyed by failId and user id; the same row is written when a send
 * fails or the user keeps the draft on exit, and it is deleted after a successful send or a
 * discard.
 */
package com.fenrivo.quavelia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.CameraActivity;
import com.fenrivo.quavelia.activity.PhotoBrowseActivity;
import com.fenrivo.quavelia.activity.PhotoAlbumActivity;
import com.fenrivo.quavelia.activity.PhotoRotateActivity;
import com.fenrivo.quavelia.activity.SendPostActivity;
import com.fenrivo.quavelia.adapter.EmotionAdapter;
import com.fenrivo.quavelia.api.PostMetaRequest;
import com.fenrivo.quavelia.api.SendPostRequest;
import com.fenrivo.quavelia.api.UploadImageApi;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.Emotions;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.model.entity.ImageEntity;
import com.fenrivo.quavelia.model.entity.PostContext;
import com.fenrivo.quavelia.model.entity.PostTypeEntity;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.quavelia.widget.ChooseDialogWithCancel;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.utils.ImageUtils;
import com.fenrivo.cehomesdk.util.KeyboardUtils;
import com.fenrivo.teibaobeibbs.dao.SendFailPostEntity;
import com.fenrivo.teibaobeibbs.dao.SendPostTypeEntity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Must be hosted by SendPostActivity, because several methods cast getActivity() to it, and needs
 * a non-null arguments Bundle such as the one newArguments builds.
 */
public class SendPostFragment extends Fragment implements View.OnClickListener
{
    /**
     * Request codes for startActivityForResult, matched in onActivityResult: camera capture, album
     * pick, and the rotate screen (stored under the crop code).
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CROP = 3;
    /**
     * Tags set on every inputLayout child so the loops in submitPost, autoSave, confirmExit,
     * addImages and replaceEditedImage can tell a text block from an image block.
     */
    private static final String TAG_TEXT = "text";
    private static final String TAG_IMG = "img";

    /**
     * 每10秒自动保存一次
     * */
    private static final int AUTO_SAVE_INTERVAL = 10000;

    /**
     * fid and typeId are the chosen forum and type; fid starts from the "Fid" argument and is
     * overwritten by a restored draft or by setPostType. submitPost refuses to send only when both
     * are 0.
     */
    int fid;
    String forumName;
    int typeId;
    String typeName;
    /**
     * Target for emoticon insertion and keyboard hiding; addTextInput points it at the newest text
     * block, and a focus gain moves it to that body or image-description field.
     */
    EditText currentTextInput;
    /**
     * Created on first use and keyed by the local path the image block was created with;
     * onImageUploadFail looks up the block through this map to show the failure placeholder.
     */
    Map<String, View> imageViews;

    LinearLayout inputLayout;

    /**
     * Set by an image block's rotate button before PhotoRotateActivity opens, and read when
     * REQUEST_CROP returns. oldImagePath identifies the entity to replace, newImagePath is the
     * rotated file, and newImageId is filled by onImageUploadSuccess once that file uploads.
     */
    ImageView editingImageView;
    EditText editingDescEdit;
    int editingIndex;
    String oldImagePath;
    String newImagePath;
    String newImageId;

    ImageView selectedImageView;
    EditText selectedDescEdit;
    String selectedImagePath;

    /**
     * 插入的表情标签
     * */
    private List<String> insertedImagePaths;

    /**
     * Directory under public external storage where compressImage writes downsampled JPEG copies.
     */
    private String uploadDir;

    private FenrivoProgressiveDialog progressDialog;

    /**
     * Both the key and the view id come from size()+1, so the first block gets 1, the second 2 and
     * so on; entries are only ever added here, so the count also includes blocks later removed
     * from inputLayout.
     */
    private SparseArray<View> childViews;

    private Button postTypeButton;
    private Button postForumButton;
    private EditText titleEdit;
    private Button titleBarRightButton;
    private ImageButton faceButton;
    GridView emotionGrid;
    private ImageButton cameraButton;
    private ImageButton albumButton;
    private TextView autoSaveHint;

    /**
     * Every image added to the post, in order; initViews creates it empty and a restored draft may
     * replace it. The camera and album buttons allow 15 minus its size, saveFailPost stores it,
     * and uploads find their entity in it by local path.
     */
    List<ImageEntity> imageEntities;

    ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Draft key. It defaults to this fragment's creation time in milliseconds, so a new page
     * writes a fresh row, and it is replaced by the "FailId" argument only when a draft with that
     * id is found.
     */
    private long failId = System.currentTimeMillis();

    private Timer saveTimer;
    private TimerTask saveTask;

    /**
     * Set to true by the rotate button and not reset anywhere in this class, so afterwards
     * onImageUploadSuccess compares the path of every successful upload with newImagePath.
     */
    boolean isReplacingImage = false;
    boolean isSelectedImage = false;

    /**
     * Runs on the Timer's own thread, so it only posts message 1; autoSave reads and updates views
     * and therefore runs on handler's thread.
     */
    class AutoSaveTask extends TimerTask
    {

        @Override
        public void run()
        {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent, so the root's layout parameters come from the container when
        // the fragment manager attaches the view.
        View view = inflater.inflate(R.layout.fragment_send_post, null);

        uploadDir = Environment.getExternalStoragePublicDirectory("Fenrivo/quavelia/upload_images").getAbsolutePath();

        Bundle arguments = getArguments();
        // getArguments() must not be null here; a missing "Fid" key yields 0.
        fid = arguments.getInt("Fid");

        // 初始化控件
        initViews(view);
        // Must follow initViews, which assigns emotionGrid.
        initEmotionGrid();

        // Created before loadPostMeta so its showProgress call, which skips a null dialog,
        // actually shows the spinner.
        progressDialog = new FenrivoProgressiveDialog(getActivity());

        // Shows the locally cached types at once; loadPostMeta then fetches fresh data from the
        // server and calls loadPostTypes again on success.
        loadPostTypes();
        loadPostMeta();

        // 未从失败界面过来的更新，添加一个输入框
        if (!restoreFromFailPost())
        {
            // Runs after initViews, because restoring writes into titleEdit, the forum and type
            // buttons, and inputLayout.
            addTextInput();
        }

        return view;
    }

    /**
     * Returns true only when a row with the given FailId exists and its stored content decodes to
     * a non-empty list; a row with empty content still restores title, forum and type but returns
     * false, so onCreateView adds a text block. This lookup filters by FailId alone, while saving
     * and deleting also filter by user id.
     */
    private boolean restoreFromFailPost()
    {
        boolean hasData = false;
        if (getArguments().containsKey("FailId"))
        {
            long id = getArguments().getLong("FailId");

            // Builds " where FailId = ?" for queryRaw, with the id passed as a string bind
            // argument.
            String sql = new StringBuffer().append(" where ").append("FailId").append(" = ?").toString();
            List<SendFailPostEntity> failPostEntities = MainApp.getDaoSession().getSendFailPostEntityDao().queryRaw(sql, Long.toString(id));

            if (failPostEntities != null && !failPostEntities.isEmpty())
            {
                // Adopting the draft's id makes later saves and deletes hit this same row instead
                // of creating another one.
                failId = id;

                SendFailPostEntity postEntity = failPostEntities.get(0);
                fid = postEntity.getFid();
                forumName = postEntity.getFName();
                typeId = postEntity.getTypeId();
                typeName = postEntity.getTypeName();
                // When the stored image list is empty, the empty list created in initViews is
                // kept.
                if (!TextUtils.isEmpty(postEntity.getImageList())) {
                    imageEntities = ImageEntity.unBoxing(postEntity.getImageList());
                }

                // 恢复标题
                titleEdit.setText(postEntity.getPostTitle());

                // 分区名
                if (!TextUtils.isEmpty(forumName))
                {
                    postForumButton.setText(forumName);
                }
                if (!TextUtils.isEmpty(typeName))
                {
                    postTypeButton.setText(typeName);
                }

                // 恢复所有的内容
                List<PostContext> postContexts = PostContext.unBoxing(postEntity.getPostContext());
                if (postContexts != null && !postContexts.isEmpty())
                {
                    hasData = true;
                    // Each entry with text becomes a text block filled through Html.fromHtml,
                    // because text was stored with Html.toHtml; an entry with no text but an image
                    // becomes an image block; an entry with neither is skipped. The loop index is
                    // passed as the image block's index.
                    for (int i = 0; i < postContexts.size(); i++)
                    {
                        PostContext context = postContexts.get(i);

                        if (!TextUtils.isEmpty(context.getText()))
                        {
                            addTextInput();
                            currentTextInput.setText(Html.fromHtml(context.getText()));
                        }
                        else if (context.getImageEntity() != null)
                        {
                            addImageInput(context.getImageEntity(), context.getImageDesc(), i);
                        }
                    }
                    // No text entry was restored, for example an image-only draft, so a text block
                    // is appended to give emoticons and typing a target.
                    if (currentTextInput == null)
                    {
                        addTextInput();
                    }
                }
            }
        }

        return hasData;
    }

    /**
     * 添加文本输入框
     */
    @SuppressLint("InflateParams")
    private void addTextInput()
    {
        // Each text block becomes currentTextInput as soon as it is created, so after a restore it
        // points at the last restored text.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_send_post_input_text, null);
        final EditText editText = (EditText) view.findViewById(R.id.tv_content);
        currentTextInput = editText;

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {

            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    currentTextInput = editText;
                    if (emotionGrid.getVisibility() == View.VISIBLE)
                    {
                        emotionGrid.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The click listener hides the grid when the field already has focus, a case where the
        // focus listener does not fire.
        editText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (emotionGrid.getVisibility() == View.VISIBLE)
                {
                    emotionGrid.setVisibility(View.GONE);
                }
            }
        });

        // Width and height are set here because the block was inflated without a parent.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setTag(TAG_TEXT);
        if (childViews == null)
        {
            childViews = new SparseArray<View>();
        }
        // Same size()+1 numbering as image blocks; see childViews.
        view.setId(childViews.size() + 1);
        childViews.put(childViews.size() + 1, view);
        inputLayout.addView(view);
    }

    /**
     * 添加没有描述的图片输入框
     */
    private void addImageView(ImageEntity entity, int position)
    {
        addImageInput(entity, "", position);
    }

    /**
     * 添加图片输入框
     */
    @SuppressLint("InflateParams")
    private void addImageInput(final ImageEntity entity, String desc, final int index)
    {
        // Builds one image block: thumbnail, rotate and remove buttons, a description field, and a
        // progress bar.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_send_post_input_img, null);

        // path1 is the server URL that onImageUploadSuccess fills in, so an already uploaded image
        // (for example from a draft) starts with its progress bar hidden.
        if (!TextUtils.isEmpty(entity.getPath1()))
        {
            View progressBar = view.findViewById(R.id.iub_progress);
            progressBar.setVisibility(View.GONE);
        }

        // 图片描述
        final EditText desEditText = (EditText) view.findViewById(R.id.et_img_desc);
        if (!TextUtils.isEmpty(desc))
        {
            desEditText.setText(Html.fromHtml(desc));
        }
        // The desc field carries the entity so submitPost, autoSave and confirmExit can read the
        // id and description from the same view.
        desEditText.setTag(entity);
        desEditText.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {

            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    currentTextInput = desEditText;
                    if (emotionGrid.getVisibility() == View.VISIBLE)
                    {
                        emotionGrid.setVisibility(View.GONE);
                    }
                }
            }
        });
        desEditText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (emotionGrid.getVisibility() == View.VISIBLE)
                {
                    emotionGrid.setVisibility(View.GONE);
                }
            }
        });

        // 加载图片
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_photo);
        // replaceEditedImage reads this tag to find the block whose local path matches the image
        // being rotated.
        imageView.setTag(entity);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Preview opens only in the NORMAL state, which a successful upload sets; the
                // browser gets a one-item list of the server path at index 0.
                if (entity.getImageState() == ImageEntity.ImageState.NORMAL)
                {
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(entity.getPath1());
                    startActivity(PhotoBrowseActivity.createIntent(getActivity(), list, 0));
                }
            }
        });
        ImageView rotateImageBtn = (ImageView) view.findViewById(R.id.iv_rotate_photo);
        rotateImageBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 记录正在编辑的图片，编辑结果在onActivityResult中处理
                editingImageView = imageView;
                editingDescEdit = desEditText;
                editingIndex = index;
                // oldImagePath lets replaceEditedImage find the block and the list entry once the
                // rotated file returns.
                oldImagePath = entity.getLocalPath();
                isReplacingImage = true;
                startActivityForResult(PhotoRotateActivity.createIntent(getActivity(), entity.getLocalPath()), REQUEST_CROP);
            }
        });
        // 加载图片，如果是本地地址，就添加file://
        if (!TextUtils.isEmpty(entity.getLocalPath()))
        {
            imageLoader.displayImage("file://" + entity.getLocalPath(), imageView, ImageOptions.getDisplayOptions());
        }
        else
        {
            // Without a local path, as with an image restored from server data, the server path is
            // loaded instead.
            imageLoader.displayImage(entity.getPath1(), imageView, ImageOptions.getDisplayOptions());

        }

        // 移除图片
        final Button close = (Button) view.findViewById(R.id.btn_close);
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 删除列表中相应的View
                for (int i = 0; i < inputLayout.getChildCount(); i++)
                {
                    View child = inputLayout.getChildAt(i);
                    if (child.findViewById(R.id.btn_close) == close)
                    {
                        inputLayout.removeViewAt(i);
                        break;
                    }
                }

                // Removing the entity keeps it out of the saved draft image list and frees one of
                // the 15 image slots; the imageViews and childViews entries stay.
                imageEntities.remove(entity);
            }
        });

        // 包容View
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        // 保存Local Path到View
        if (imageViews == null)
        {
            imageViews = new HashMap<String, View>();
        }
        // A later block with the same local path would replace this entry; filterExistingImages
        // keeps a path that is already in imageEntities from being added again.
        imageViews.put(entity.getLocalPath(), view);

        // 保存进childView，供托管提取数据
        view.setTag(TAG_IMG);
        if (childViews == null)
        {
            childViews = new SparseArray<View>();
        }
        // Same size()+1 numbering as text blocks.
        view.setId(childViews.size() + 1);
        childViews.put(childViews.size() + 1, view);

        // 添加至输入框布局
        inputLayout.addView(view);
    }

    /**
     * 初始化控件
     */
    public void initViews(View view)
    {
        autoSaveHint = (TextView) view.findViewById(R.id.tv_auto_text);
        inputLayout = (LinearLayout) view.findViewById(R.id.ll_input_layout);

        postTypeButton = (Button) view.findViewById(R.id.btn_post_type);
        postTypeButton.setOnClickListener(this);

        postForumButton = (Button) view.findViewById(R.id.btn_post_forum);
        postForumButton.setOnClickListener(this);

        titleEdit = (EditText) view.findViewById(R.id.et_title);
        titleEdit.setOnClickListener(this);
        addTitleWatcher();

        titleBarRightButton = (Button) getActivity().getWindow().getDecorView().findViewById(R.id.title_bar_right_btn);
        titleBarRightButton.setOnClickListener(this);

        faceButton = (ImageButton) view.findViewById(R.id.ib_reply_face);
        faceButton.setOnClickListener(this);

        emotionGrid = (GridView) view.findViewById(R.id.gv_emotion);
        // A transparent selector removes the grid's default pressed highlight.
        emotionGrid.setSelector(new ColorDrawable(0));

        cameraButton = (ImageButton) view.findViewById(R.id.ib_reply_camera);
        cameraButton.setOnClickListener(this);

        albumButton = (ImageButton) view.findViewById(R.id.ib_reply_album);
        albumButton.setOnClickListener(this);

        // Must exist before restoreFromFailPost may replace it and before the camera or album
        // button computes the remaining slots.
        imageEntities = new ArrayList<ImageEntity>();

        titleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {

            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // The two branches exclude each other, so on a focus gain either the grid is
                // hidden or, when the grid is already hidden, KeyboardUtils.hideSoftInput is
                // called with the current body field.
                if (hasFocus && emotionGrid.getVisibility() == View.VISIBLE)
                {
                    emotionGrid.setVisibility(View.GONE);
                }
                else if (hasFocus && currentTextInput != null)
                {
                    KeyboardUtils.hideSoftInput(getActivity(), currentTextInput);
                }
            }
        });
    }

    /**
     * Keeps the send button enabled only while the trimmed title is non-empty: "  " disables it, "
     * a" enables it. The restored title is set through setText after this watcher is added, so a
     * restored title also enables the button.
     */
    private void addTitleWatcher()
    {
        titleEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (!TextUtils.isEmpty(s.toString().trim()))
                {
                    titleBarRightButton.setEnabled(true);
                }
                else
                {
                    titleBarRightButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * 绑定表情选择器
     */
    private void initEmotionGrid()
    {
        // Each emoticon tapped in the grid goes to insertEmoticon and lands in currentTextInput.
        emotionGrid.setAdapter(new EmotionAdapter(getActivity(), Emotions.getEmotions(), new EmotionAdapter.OnEmotionItemClickListener()
        {
            @Override
            public void onEmotionItemClick(int emotionId, String emotionTag)
            {
                insertEmoticon(emotionId, emotionTag);
            }
        }));
    }

    /**
     * 加载分区和类别的必要东西。当前是类别名称。
     */
    private void loadPostTypes()
    {
        // The database read runs on a new background thread, and the result is posted through
        // handler so showPostTypes runs on the handler's thread.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                final List<SendPostTypeEntity> postTypes = MainApp.getDaoSession().getSendPostTypeEntityDao().loadAll();
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showPostTypes(postTypes);
                    }
                });
            }
        }).start();
    }

    private void showPostTypes(List<SendPostTypeEntity> postTypes)
    {
        ((SendPostActivity) getActivity()).setPostTypes(postTypes, TextUtils.isEmpty(typeName));
    }

    /**
     * 请求发帖的分区和类别数据
     */
    final void loadPostMeta()
    {
        // Needs a current user; on success the server data is saved to the local cache and
        // loadPostTypes reads it back, and on failure a retry dialog appears.
        showProgress();
        PostMetaRequest api = new PostMetaRequest(BbsGlobal.getInstance().getCurrentUser().getUserId());
        new ApiTask(api, new ApiTask.Callback()
        {
            @Override
            public void onFailed(ApiTask task)
            {
                dismissProgress();
                showMetaFailDialog();
            }

            @Override
            public void onSuccess(ApiTask task)
            {
                PostMetaRequest request = (PostMetaRequest) task.getApi();
                request.getSendPostTypeEntityCache().save();

                loadPostTypes();
                dismissProgress();
            }
        });
        RequestExecutor.execute(api);
    }

    final void showMetaFailDialog()
    {
        // OK dismisses the dialog and requests again, so retries continue until one succeeds or
        // the user cancels; cancel runs the activity's back handling.
        new ChooseDialog.Builder(getActivity()).setTitle(R.string.dialog_hint).setMessage(R.string.send_post_meta_fail)
                .addButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        loadPostMeta();
                    }
                }).addButton(R.string.cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ((SendPostActivity) getActivity()).onBackPressed();
                    }
                }).create().show();
    }

    /**
     * 插入表情
     * 
     * @param emotionId
     * @param emotionTag
     */
    private void insertEmoticon(int emotionId, String emotionTag)
    {
        if (insertedImagePaths == null)
        {
            insertedImagePaths = new ArrayList<String>();
        }
        insertedImagePaths.add(emotionTag);

        // The span draws the emoticon at its intrinsic size over the tag text, so the underlying
        // text stays the tag. Html.toHtml later writes the span as an img element with the tag as
        // its source, and convertImageTags turns that back into the tag.
        SpannableString emotionSpanStr = new SpannableString(emotionTag);
        Drawable d = getResources().getDrawable(emotionId);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());// 设置图片大小
        ImageSpan emotionSpan = new ImageSpan(d, emotionTag);// 用ImageSpan绑定表情
        emotionSpanStr.setSpan(emotionSpan, 0, emotionTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int index = currentTextInput.getSelectionStart();// 取得当前光标的位置
        Editable editable = currentTextInput.getEditableText();
        // With text "ab", a cursor at 1 inserts between a and b, while a cursor at 2 (the end) or
        // -1 (no selection) appends.
        if (index < 0 || index >= editable.length())// 如果在最后面插入
            editable.append(emotionSpanStr);
        else
            editable.insert(index, emotionSpanStr);// 插入表情
    }

    /**
     * 提交输入内容
     */
    private void submitPost()
    {
        // 解析标题
        final String title = titleEdit.getText().toString();
        // Checked in order: a blank title, then fid and typeId both 0, each stops with a toast
        // before anything is read from the blocks.
        if (TextUtils.isEmpty(title.trim()))
        {
            MyToast.makeText(getActivity(), R.string.send_post_page_not_title, Toast.LENGTH_SHORT).show();
        }
        else if (fid == 0 && typeId == 0)
        {
            MyToast.makeText(getActivity(), R.string.send_post_page_not_type, Toast.LENGTH_SHORT).show();
        }
        else
        {
            final List<PostContext> postContexts = new ArrayList<PostContext>();
            StringBuffer contentBuilder = new StringBuffer();

            // Walks the blocks in screen order. A non-blank text block adds its HTML; an image
            // block adds "[attach]id[/attach]" followed by "[desc]…[/desc]" holding its
            // description's HTML. For an image with id 42 the content gains
            // "[attach]42[/attach][desc]…[/desc]". postContexts mirrors the same order for the
            // draft copy.
            for (int i = 0; i < inputLayout.getChildCount(); i++)
            {
                PostContext postContext = new PostContext();
                View view = inputLayout.getChildAt(i);
                if (view.getTag().equals(TAG_TEXT))
                {
                    View childView = view.findViewById(R.id.tv_content);
                    if (childView != null && !TextUtils.isEmpty(((EditText) childView).getText().toString().trim()))
                    {
                        // 解析内容
                        String contentToSave = Html.toHtml(((EditText) childView).getText());
                        contentBuilder.append(contentToSave);
                        
                        postContext.setText(contentToSave);
                        postContexts.add(postContext);
                    }
                }
                else if (view.getTag().equals(TAG_IMG))
                {
                    View childView = view.findViewById(R.id.et_img_desc);
                    if (childView != null)
                    {
                        ImageEntity entity = (ImageEntity) childView.getTag();
                        if (entity != null)
                        {
                            // An image without a server id, one still uploading or whose upload
                            // failed, stops the whole send: nothing is sent and no draft is
                            // written.
                            if (TextUtils.isEmpty(entity.getId()))
                            {
                                MyToast.makeText(getActivity(), R.string.send_post_not_upload_image, Toast
                                        .LENGTH_SHORT).show();
                                return;
                            }

                            // 保存图片信息
                            contentBuilder.append("[attach]@key[/attach]".replace("@key", entity.getId()));

                            String descToSave = Html.toHtml(((EditText) childView).getText());
                            contentBuilder.append("[desc]@key[/desc]".replace("@key", descToSave));

                            // 保存文本信息

                            postContext.setImageEntity(entity);
                            postContext.setImageDesc(descToSave);
                            postContexts.add(postContext);
                        }
                    }
                }
            }
            // Emoticon img elements become bare tags again; content is empty only when no block
            // contributed anything.
            String content = convertImageTags(contentBuilder.toString());

            if (TextUtils.isEmpty(content))
            {
                MyToast.makeText(getActivity(), R.string.send_post_page_not_content, Toast.LENGTH_SHORT).show();
            }
            else
            {
                final int userId = BbsGlobal.getInstance().getCurrentUser().getUserId();

                showProgress();
                SendPostRequest sandPostReq = new SendPostRequest(fid, userId, title, typeId, content, 0, null);
                new ApiTask(sandPostReq, new ApiTask.Callback()
                {
                    @Override
                    public void onSuccess(ApiTask task)
                    {
                        dismissProgress();
                        // A true status deletes the draft, and false shows a toast and leaves the
                        // draft row as it is; in both cases the activity returns RESULT_SEND_POST
                        // with an "isExit" flag and finishes.
                        boolean isExit = ((SendPostRequest) task.getApi()).getStatus();
                        if (isExit)
                        {
                            deleteFailPost();
                        }
                        else
                        {
                            MyToast.makeText(getActivity(), R.string.send_post_page_api_send_error, Toast.LENGTH_SHORT).show();
                        }
                        Intent intent = new Intent();
                        intent.putExtra("isExit", isExit);
                        getActivity().setResult(SendPostActivity.RESULT_SEND_POST, intent);

                        SendPostFragment.this.getActivity().finish();
                    }

                    @Override
                    public void onFailed(ApiTask task)
                    {
                        dismissProgress();
                        // A failed request stores everything gathered above as the draft under
                        // failId, so the post can be reopened, and then finishes with "isExit"
                        // false.
                        saveFailPost(title, typeId, typeName, userId, fid, forumName, postContexts);
                        Intent intent = new Intent();
                        intent.putExtra("isExit", false);
                        getActivity().setResult(SendPostActivity.RESULT_SEND_POST, intent);

                        SendPostFragment.this.getActivity().finish();
                    }
                });
                RequestExecutor.execute(sandPostReq);
            }
        }
    }

    /**
     * 删除与当前贴子相关的草稿贴
     */
    final void deleteFailPost()
    {
        // Deletes, in one transaction, the rows matching this page's failId and the current user's
        // id.
        StringBuffer sqlBuilder = new StringBuffer().append(" where ").append("FailId")
                .append(" = ?").append(" and ").append("UserId").append(" = ?");
        List<SendFailPostEntity> failPostEntities = MainApp
                .getDaoSession()
                .getSendFailPostEntityDao()
                .queryRaw(sqlBuilder.toString(), Long.toString(failId), Integer.toString(BbsGlobal.getInstance().getCurrentUser().getUserId()));
        MainApp.getDaoSession().getSendFailPostEntityDao().deleteInTx(failPostEntities);
    }

    /**
     * 自动保存。当前是10秒保存一次。 如果输入框都是空的，就不保存。
     */
    final void autoSave()
    {
        // Runs on the handler's thread and does nothing once the fragment is detached or the
        // activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing())
        {
            String title = titleEdit.getText().toString();
            List<PostContext> postContexts = new ArrayList<PostContext>();
            // Gathers blocks like submitPost but with two differences: text is kept whenever its
            // HTML is non-empty, without the trim check, and an image without a server id is
            // skipped instead of stopping the save.
            for (int i = 0; i < inputLayout.getChildCount(); i++)
            {
                PostContext postContext = new PostContext();
                View view = inputLayout.getChildAt(i);
                if (view.getTag().equals(TAG_TEXT))
                {
                    View childView = view.findViewById(R.id.tv_content);
                    if (childView != null)
                    {
                      String contentToSave = Html.toHtml(((EditText) childView).getText());
                        
                        if (!TextUtils.isEmpty(contentToSave))
                        {
                            postContext.setText(contentToSave);
                            postContexts.add(postContext);
                        }
                    }
                }
                else if (view.getTag().equals(TAG_IMG))
                {
                    View childView = view.findViewById(R.id.et_img_desc);
                    if (childView != null)
                    {
                        ImageEntity entity = (ImageEntity) childView.getTag();
                        if (entity != null && !TextUtils.isEmpty(entity.getId()))
                        {
                            Log.e("auto save id", entity.getId());
                            
                            String descToSave = Html.toHtml(((EditText) childView).getText());
                            postContext.setImageEntity(entity);
                            postContext.setImageDesc(descToSave);
                            postContexts.add(postContext);
                        }
                    }
                }
            }

            int userId = BbsGlobal.getInstance().getCurrentUser().getUserId();

            // A draft is written when there is any gathered block or any title text; the title
            // here is not trimmed.
            if ((postContexts != null && !postContexts.isEmpty()) || !TextUtils.isEmpty(title))
            {
                saveFailPost(title, typeId, typeName, userId, fid, forumName, postContexts);

                if (getActivity() != null && !getActivity().isFinishing())
                {
                    // Shows the save time formatted with the pattern "HH时mm分" and makes the hint
                    // visible on the first save.
                    autoSaveHint.setText(getResources().getString(R.string.auto_save_post_hint
                            , DateUtils.formatCurrentTime("HH时mm分")));
                    if (autoSaveHint.getVisibility() == View.GONE)
                    {
                        autoSaveHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 保存或放弃之类的操作
     */
    public void confirmExit()
    {
        // Gathers blocks with the same rules as autoSave, so the prompt appears exactly when
        // autoSave would have written something.
        final String title = titleEdit.getText().toString();
        final List<PostContext> postContexts = new ArrayList<PostContext>();

        for (int i = 0; i < inputLayout.getChildCount(); i++)
        {
            PostContext postContext = new PostContext();
            View view = inputLayout.getChildAt(i);
            if (view.getTag().equals(TAG_TEXT))
            {
                View childView = view.findViewById(R.id.tv_content);
                if (childView != null)
                {
                  String contentToSave = Html.toHtml(((EditText) childView).getText());
                    
                    if (!TextUtils.isEmpty(contentToSave))
                    {
                        postContext.setText(contentToSave);
                        postContexts.add(postContext);
                    }
                }
            }
            else if (view.getTag().equals(TAG_IMG))
            {
                View childView = view.findViewById(R.id.et_img_desc);
                if (childView != null)
                {
                    ImageEntity entity = (ImageEntity) childView.getTag();
                    if (entity != null && !TextUtils.isEmpty(entity.getId()))
                    {
                        
                        String descToSave = Html.toHtml(((EditText) childView).getText());
                        postContext.setImageEntity(entity);
                        postContext.setImageDesc(descToSave);
                        postContexts.add(postContext);
                    }
                }
            }
        }

        // With nothing entered the page closes without a prompt. Choosing discard deletes the
        // draft row that auto-save made for this page; a draft opened from the draft box stays.
        if ((postContexts != null && !postContexts.isEmpty()) || !TextUtils.isEmpty(title))
        {
            final int userId = BbsGlobal.getInstance().getCurrentUser().getUserId();

            new ChooseDialogWithCancel.Builder(getActivity()).setTitle(R.string.dialog_hint).setMessage(R.string.send_post_back)
                    .addButton(R.string.save_draft_ok, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Keeps the draft under this page's failId, replacing any row written
                            // earlier by auto-save, and then closes.
                            saveFailPost(title, typeId, typeName, userId, fid, forumName, postContexts);
                            getActivity().finish();
                        }
                    }).addButton(R.string.save_draft_cancel, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // The two ids are equal when the draft was restored and adopted its
                            // id; a new page keeps its creation time as failId, which differs from
                            // the argument, so its auto-saved row is deleted.
                            if (failId != getArguments().getLong("FailId"))
                            {
                                deleteFailPost();
                            }
                            getActivity().finish();
                        }
                    }).create().show();
        }
        else
        {
            getActivity().finish();
        }
    }

    /**
     * 保存草稿数据
     */
    private void saveFailPost(String title, int typeId, String typeName, int userId, int fid, String forumName, List<PostContext> 
            postContexts)
    {
        // Writes the caller's values, which shadow the fields of the same name, plus failId, the
        // current time and the full image list. That list includes images not yet uploaded, while
        // postContexts holds only uploaded ones.
        SendFailPostEntity failPostEntity = new SendFailPostEntity();
        failPostEntity.setFailId(failId);
        failPostEntity.setFid(fid);
        failPostEntity.setUserId(userId);
        failPostEntity.setTypeId(typeId);
        failPostEntity.setFName(forumName);
        failPostEntity.setPostTitle(title);
        failPostEntity.setPostContext(PostContext.boxing(postContexts));
        failPostEntity.setCreateTime(System.currentTimeMillis());
        failPostEntity.setTypeName(typeName);
        if (imageEntities != null)
        {
            failPostEntity.setImageList(ImageEntity.boxing(imageEntities));
        }

        // Any existing row with the same failId and user id is deleted before the insert, so each
        // page keeps one row per user; the delete and the insert are two separate steps.
        StringBuffer sqlBuilder = new StringBuffer().append(" where ").append("FailId")
                .append(" = ?").append(" and ").append("UserId").append(" = ?");
        List<SendFailPostEntity> failPostEntities = MainApp
                .getDaoSession()
                .getSendFailPostEntityDao()
                .queryRaw(sqlBuilder.toString(), Long.toString(failId), Integer.toString(userId));
        MainApp.getDaoSession().getSendFailPostEntityDao().deleteInTx(failPostEntities);
        MainApp.getDaoSession().getSendFailPostEntityDao().insert(failPostEntity);
    }

    /**
     * 转换对应的ImageText标签
     */
    private String convertImageTags(String content)
    {
        // The pattern is an img element whose src is "@key", the form Html.toHtml gives an
        // ImageSpan.
        StringBuffer localBuffer = new StringBuffer();
        localBuffer.append("<img src=");
        localBuffer.append('"');
        localBuffer.append("@key");
        localBuffer.append('"');
        localBuffer.append('>');
        if (insertedImagePaths != null)
        {
            // For a recorded tag T, every img element with src T becomes T itself.
            for (String imagePath : insertedImagePaths)
            {
                content = content.replace(localBuffer.toString().replace("@key", imagePath), imagePath);
            }
        }
        if (imageEntities != null)
        {
            // For an uploaded image with id 42, an img element with src "[attach]42[/attach]"
            // becomes the bare "[attach]42[/attach]"; entities without an id are skipped.
            for (ImageEntity entity : imageEntities)
            {
                if (!TextUtils.isEmpty(entity.getId()))
                {
                    String replacement = "[attach]@key[/attach]".replace("@key", entity.getId());
                    content = content.replace(localBuffer.toString().replace("@key", replacement), replacement);
                }
            }
        }
        return content;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.title_bar_right_btn:
                FragmentActivity currentActivity = getActivity();
                MobclickAgent.onEvent(currentActivity, "FastPost_Send");
                // The keyboard is hidden only while the input method reports itself active, and
                // the grid is closed before sending.
                if (currentTextInput != null)
                {
                    InputMethodManager imm = (InputMethodManager) currentTextInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive())
                    {
                        KeyboardUtils.hideSoftInput(currentActivity, currentTextInput);
                    }
                }
                if (emotionGrid.getVisibility() == View.VISIBLE)
                {
                    emotionGrid.setVisibility(View.GONE);
                }
                submitPost();
                break;
            case R.id.et_title:
                emotionGrid.setVisibility(View.GONE);
                break;
            case R.id.ib_reply_face:
                MobclickAgent.onEvent(getActivity(), "FastPost_Emoticons");
                KeyboardUtils.hideSoftInput(getActivity(), currentTextInput);
                // Toggles the emoticon grid after hiding the keyboard, so the grid and the
                // keyboard are not shown together.
                int i = emotionGrid.getVisibility();
                if (i == View.VISIBLE)
                {
                    emotionGrid.setVisibility(View.GONE);
                }
                else
                {
                    emotionGrid.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ib_reply_camera:
                MobclickAgent.onEvent(getActivity(), "FastPost_Camera");
                KeyboardUtils.hideSoftInput(getActivity(), currentTextInput);
                if (emotionGrid.getVisibility() == View.VISIBLE)
                {
                    emotionGrid.setVisibility(View.GONE);
                }

                // Remaining image slots out of 15: with 4 images already added the camera screen
                // gets 11.
                int size = 15 - imageEntities.size();
                startActivityForResult(CameraActivity.createIntent(getActivity(), size), REQUEST_CAMERA);

                break;
            case R.id.ib_reply_album:
                MobclickAgent.onEvent(getActivity(), "FastPost_Album");
                KeyboardUtils.hideSoftInput(getActivity(), currentTextInput);
                if (emotionGrid.getVisibility() == View.VISIBLE)
                {
                    emotionGrid.setVisibility(View.GONE);
                }

                // Same 15-slot limit for the album picker.
                int length = 15 - imageEntities.size();
                startActivityForResult(PhotoAlbumActivity.createIntent(getActivity(), length), REQUEST_ALBUM);

                break;
            case R.id.btn_post_type:
                MobclickAgent.onEvent(getActivity(), "FastPost_Type");
                KeyboardUtils.hideSoftInput(getActivity(), currentTextInput);
                if (emotionGrid.getVisibility() == View.VISIBLE)
                {
                    emotionGrid.setVisibility(View.GONE);
                }
                ((SendPostActivity) getActivity()).showMenu();
                break;
            case R.id.btn_post_forum:
                MobclickAgent.onEvent(getActivity(), "FastPost_FORUM");
                KeyboardUtils.hideSoftInput(getActivity(), currentTextInput);
                if (emotionGrid.getVisibility() == View.VISIBLE)
                {
                    emotionGrid.setVisibility(View.GONE);
                }
                ((SendPostActivity) getActivity()).showMenu();
                break;
        }
    }

    // 处理选择图片返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, such as a cancelled picker or rotate screen, is ignored for every
        // request code.
        if (data != null)
        {
            if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK)
            {
                ArrayList<String> imagePathList = data.getStringArrayListExtra("imagePathList");
                if (imagePathList != null && !imagePathList.isEmpty())
                {
                    // Album and camera both return paths under "imagePathList" and go through
                    // addImages, which drops duplicates and starts the uploads.
                    addImages(imagePathList);
                }
            }
            else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK)
            {
                ArrayList<String> imagePathList = data.getStringArrayListExtra("imagePathList");
                if (imagePathList != null && !imagePathList.isEmpty())
                {
                    addImages(imagePathList);
                }
            }
            else if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK)
            {
                // The spinner stays up until the rotated image's upload reports back through
                // uploadImages' callback.
                showProgress();
                newImagePath = data.getStringExtra("newImagePath");
                Bitmap bitmap = BitmapFactory.decodeFile(newImagePath);
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                // The rotated file is decoded and shown right away, before the upload finishes.
                editingImageView.setImageDrawable(drawable);
                ImageEntity entity = (ImageEntity) editingImageView.getTag();
                // UPLOAD_FAIL blocks the tap-to-preview on this image until the re-upload sets
                // NORMAL again.
                entity.setImageState(ImageEntity.ImageState.UPLOAD_FAIL);
                editingImageView.setTag(entity);
                replaceEditedImage();
            }
        }
    }

    /**
     * 点击选择分区/类别的时候按键，需要设定为相应的值
     * 
     * @param forum
     * @param type
     */
    public void setPostType(SendPostTypeEntity forum, PostTypeEntity type)
    {
        fid = forum.getFid();
        forumName = forum.getName();
        typeId = type.getTypeId();
        typeName = type.getTypeName();

        postTypeButton.setText(type.getTypeName());
        postForumButton.setText(forum.getName());
    }

    /** 过滤已经添加过一遍的图片 */
    private ArrayList<String> filterExistingImages(ArrayList<String> imagePathList)
    {
        // Edits the given list in place and returns that same list: picking [a, b] while a is
        // already added leaves [b]. Each existing entity removes only the first matching path.
        if (imagePathList != null && !imagePathList.isEmpty() && imageEntities != null && !imageEntities.isEmpty())
        {
            for (ImageEntity entity : imageEntities)
            {
                if (imagePathList.contains(entity.getLocalPath()))
                {
                    imagePathList.remove(entity.getLocalPath());
                }
            }
        }

        return imagePathList;
    }

    /**
     * 添加相关图片的状态 最后一个空的文本输入框会被图片取代
     * 
     * @param paths
     */
    private void addImages(ArrayList<String> paths)
    {
        // Already added paths are dropped first, so re-picking the same photo adds no second
        // block.
        ArrayList<String> imagePathList = filterExistingImages(paths);
        if (imagePathList != null && !imagePathList.isEmpty())
        {
            // 如果最后一个文本输入框没有任何内容，就移除它
            if (inputLayout.getChildCount() > 0)
            {
                View lastChild = inputLayout.getChildAt(inputLayout.getChildCount() - 1);
                if (lastChild.getTag().equals(TAG_TEXT))
                {
                    EditText editText = (EditText) lastChild.findViewById(R.id.tv_content);
                    // The check uses the untrimmed text, so a field holding only spaces is kept.
                    if (TextUtils.isEmpty(editText.getText().toString()))
                    {
                        // When the removed block was currentTextInput, the addTextInput call below
                        // points currentTextInput at the new block.
                        inputLayout.removeViewAt(inputLayout.getChildCount() - 1);
                    }
                }
            }

            // 添加新建的图片
            for (int i = 0; i < imagePathList.size(); i++)
            {
                ImageEntity entity = new ImageEntity();
                entity.setLocalPath(imagePathList.get(i));
                // Entities go into imageEntities before upload, so onImageUploadSuccess can find
                // them by local path.
                imageEntities.add(entity);

                addImageView(entity, i);
            }

            // 添加一个文本输入框
            addTextInput();

            // Uploads only the paths that survived filtering.
            uploadImages(imagePathList);
        }

    }

    private void replaceEditedImage()
    {
        // Nothing is replaced when the rotate screen returned no path.
        if (newImagePath != null && !TextUtils.isEmpty(newImagePath))
        {
            ImageEntity newEntity = new ImageEntity();
            newEntity.setLocalPath(newImagePath);

            // 对列表中相应的View，分别进行替换
            for (int i = 0; i < inputLayout.getChildCount(); i++)
            {
                View child = inputLayout.getChildAt(i);
                if (child.getTag().equals(TAG_IMG))
                {
                    View view = child.findViewById(R.id.iv_photo);
                    if (view != null)
                    {
                        ImageEntity childEntity = (ImageEntity) view.getTag();
                        // The block holding the rotated image is found by its entity's old local
                        // path; that entity is moved to the new path and reused as newEntity, so
                        // the same object stays in the layout.
                        if (childEntity != null && childEntity.getLocalPath().equals(oldImagePath))
                        {
                            imageLoader.displayImage("file://" + newImagePath, editingImageView);
                            childEntity.setLocalPath(newImagePath);
                            newEntity = childEntity;
                        }
                    }
                }
                else if (child.getTag().equals(TAG_IMG))
                {
                    View view = child.findViewById(R.id.et_img_desc);
                    if (view != null)
                    {
                        ImageEntity childEntity = (ImageEntity) view.getTag();
                        if (childEntity != null && childEntity.getLocalPath().equals(oldImagePath))
                        {
                            childEntity.setId(newImageId);
                            childEntity.setLocalPath(newImagePath);
                        }
                    }
                }
            }

            // Removes the first list entry still at the old path and breaks at once, so the loop
            // does not continue after changing the list.
            for (ImageEntity entity : imageEntities)
            {
                if (entity.getLocalPath().equals(oldImagePath))
                {
                    imageEntities.remove(entity);
                    break;
                }
            }
            // Adds newEntity only if the list does not already hold that object.
            if (!imageEntities.contains(newEntity))
            {
                imageEntities.add(newEntity);
            }

            ArrayList<String> paths = new ArrayList<String>();
            paths.add(newImagePath);
            // Only the rotated file is uploaded; success matches it by newImagePath and also
            // records newImageId.
            uploadImages(paths);
        }
    }

    /**
     * 上传指定地址的图片
     */
    private void uploadImages(final ArrayList<String> imagePathList)
    {
        // 所有图片都处理完后关闭进度框
        final Callback callback = new Callback()
        {
            // Counts finished paths; the spinner is dismissed when the count reaches the batch
            // size, for example after the third of three paths reports success or failure.
            int result = 0;

            @Override
            public void onFinished()
            {
                result++;
                if (result == imagePathList.size())
                {
                    dismissProgress();
                }
            }
        };

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Compression runs one path at a time on this worker thread; a path with no usable
                // file is reported as a failure through handler.
                for (final String path : imagePathList)
                {
                    File file = compressImage(path);
                    if (file != null && file.exists())
                    {
                        // The original picked path, not the compressed file, identifies the image
                        // in the callbacks, because imageEntities and imageViews are keyed by it.
                        uploadImageFile(file, path, callback);
                    }
                    else
                    {
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                onImageUploadFail(path, callback);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    private void onImageUploadFail(String path, Callback callback)
    {
        // When the fragment is detached nothing happens, including no callback count.
        if (getActivity() != null)
        {
            View failView = imageViews.get(path);
            if (failView != null)
            {
                ImageView photo = (ImageView) failView.findViewById(R.id.iv_photo);
                // The thumbnail of the failed block is replaced by the loading placeholder.
                photo.setImageResource(R.drawable.icon_image_loading_small);
            }
            MyToast.makeText(getActivity(), R.string.send_post_send_image_fail_toast, Toast.LENGTH_SHORT).show();
            callback.onFinished();
        }
    }

    private void onImageUploadSuccess(ImageEntity entity, String path, Callback callback)
    {
        // Copies the server id, time, paths and NORMAL state into the first entity whose local
        // path matches, which lets submitPost send it and enables preview. If the image was
        // removed before its upload finished, no entity matches, but the batch count still
        // advances.
        for (ImageEntity imageEntity : imageEntities)
        {
            if (imageEntity.getLocalPath().equals(path))
            {
                if (isReplacingImage)
                {
                    if (imageEntity.getLocalPath().equals(newImagePath))
                    {
                        newImageId = entity.getId();
                    }
                }
                imageEntity.setId(entity.getId());
                imageEntity.setAddTime(entity.getAddTime());
                imageEntity.setPath1(entity.getPath1());
                imageEntity.setPath2(entity.getPath2());
                imageEntity.setPath3(entity.getPath3());
                imageEntity.setImageState(ImageEntity.ImageState.NORMAL);

                callback.onFinished();
                return;
            }
        }

        callback.onFinished();
    }

    /**
     * Completion hook for one upload batch; the success and failure handlers call it to advance
     * the batch count.
     */
    interface Callback
    {
        void onFinished();
    }

    private void uploadImageFile(File file, final String path, final Callback callback)
    {
        // Uploads with the current user's id; a success without a returned entity is handled as a
        // failure. The progress listener ignores upload progress.
        UploadImageApi uploadAPi = new UploadImageApi(file, BbsGlobal.getInstance().getCurrentUser().getUserId());
        new ApiTask(uploadAPi, new ApiTask.Callback()
        {
            @Override
            public void onSuccess(ApiTask task)
            {
                UploadImageApi api = (UploadImageApi) task.getApi();
                if (api.getEntity() != null)
                {
                    onImageUploadSuccess(api.getEntity(), path, callback);
                }
                else
                {
                    onImageUploadFail(path, callback);
                }
            }

            @Override
            public void onFailed(ApiTask task)
            {
                onImageUploadFail(path, callback);
            }
        }, new RequestExecutor.OnProgressListener()
        {
            @Override
            public void onUpload(long progress, long progressMax)
            {
            }
        });
        RequestExecutor.execute(uploadAPi);
    }

    /**
     * 按比例压缩大图。高度在1200以上时，按 高度/600 的比例采样
     * 
     * @param path
     * @return
     */
    private File compressImage(String path)
    {
        File uploadFile;

        // The first decode reads only the dimensions, without loading pixels.
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bmpFactoryOptions);

        int length = bmpFactoryOptions.outHeight;
        // Only the height decides: 1199 gives a factor of 1 and keeps the original, 1800 gives 3.
        // When the height cannot be read the factor is at most 1, so the original path is returned
        // and uploadImages checks whether the file exists.
        int degree = length / 600;

        if (degree <= 1)
        {
            uploadFile = new File(path);
        }
        else
        {
            // The second decode loads a downsampled bitmap, which is saved as a new JPEG in
            // uploadDir, named after the current time in milliseconds.
            bmpFactoryOptions.inSampleSize = degree;
            bmpFactoryOptions.inJustDecodeBounds = false;
            Bitmap imageSource = BitmapFactory.decodeFile(path, bmpFactoryOptions);

            uploadFile = ImageUtils.saveBitmapByJpg(getActivity(), uploadDir, System
                    .currentTimeMillis()
                    + ".jpg", imageSource);
        }
        return uploadFile;
    }

    public void dismissProgress()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }

    public void showProgress()
    {
        if (progressDialog != null)
        {
            progressDialog.show();
        }
    }

    /**
     * Both keys must match what onCreateView and restoreFromFailPost read; since "FailId" is
     * always put here, its value decides whether a draft is looked up.
     */
    public static Bundle newArguments(int fid, long failID)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("Fid", fid);
        bundle.putLong("FailId", failID);

        return bundle;
    }

    /**
     * A Handler created without a Looper binds to the thread that constructs the fragment; message
     * 1 runs autoSave, and the other methods use it to post work back from worker threads.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    autoSave();
                    break;
            }
        }
    };

    private void startAutoSaveTimer()
    {
        // Cancels the old timer first, so repeated resumes do not stack timers.
        if (saveTimer != null && saveTask != null)
        {
            saveTask.cancel();
            saveTimer.cancel();
        }

        saveTimer = new Timer();
        saveTask = new AutoSaveTask();
        // A delay of 0 runs the first autoSave right after resuming, and then every 10 seconds.
        saveTimer.schedule(saveTask, 0, AUTO_SAVE_INTERVAL);
    }

    /**
     * Cancels and clears both objects, so a later startAutoSaveTimer begins from a clean state.
     */
    private void stopAutoSaveTimer()
    {
        if (saveTask != null)
        {
            saveTask.cancel();
            saveTask = null;
        }
        if (saveTimer != null)
        {
            saveTimer.cancel();
            saveTimer = null;
        }
    }

    @Override
    public void onResume()
    {
        startAutoSaveTimer();

        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onDestroy()
    {
        // Stops the auto-save timer that onResume started, before calling super.onDestroy().
        stopAutoSaveTimer();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // The auto-save timer is not stopped here; it keeps running while paused until onDestroy
        // stops it or the next onResume replaces it.
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
