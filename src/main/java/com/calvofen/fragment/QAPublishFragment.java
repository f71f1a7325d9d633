package com.calvofen.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoDialogBuilder;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;
import fenrivo.sdk.utils.DisplayUtils;
import fenrivo.sdk.utils.NetworkUtils;

import com.amap.api.location.AMapLocation;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.adapter.BbsEmojiAdapter;
import com.fenrivo.cehomemodel.adapter.BbsEmojiViewPagerAdapter;
import com.fenrivo.cehomemodel.api.BbsInfoApiUgcSignature;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.BbsImageEntity;
import com.fenrivo.cehomemodel.entity.greendao.QaDraftBoxEntity;
import com.fenrivo.cehomemodel.fragment.NewImageLoadFragment;
import com.fenrivo.cehomemodel.utils.AmapLocationUtils;
import com.fenrivo.cehomemodel.utils.BbsEmojiUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.SpanStringUtils;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.CreateThumbImageFileUtils;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.activity.QAPublishActivity;
import com.calvofen.adapter.QAPublishImagesAdapter;
import com.calvofen.api.QApiQaSubmit;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.rtmp.TCPublishUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import videoupload.TXUGCPublishTypeDef;

/**
 * Must be hosted by QAPublishActivity, because initView casts the activity to that type to build
 * the image adapter.
 */
public class QAPublishFragment extends NewImageLoadFragment
        implements View.OnLayoutChangeListener, AmapLocationUtils.LocationStatusListener {
    /**
     * Request code for the video picker. It must differ from the image picker's CHOOSE_REQUEST.
     */
    private static final int CHOOSE_REQUEST_OF_VIDEO = 0X03BD;
    /**
     * Set in onCreateView to one third of the display height, so a 1920-pixel-tall display gives
     * 640. It is both the emoji panel's height and the smallest move of the root layout's bottom
     * edge that onLayoutChange treats as the keyboard opening or closing.
     */
    private int keyHeight = 0;

    private EditText qaEtTitle;
    private EditText mEtContent;
    private RecyclerView mImageRecycleView;

    private CheckBox mToggleEmoji; //选择表情的按钮
    private ImageView mTvDone;
    private RelativeLayout mEmojiRelativeLayout;
    //表情的ViewPager
    private ViewPager mBbsPostEmojiLopperViewpager;
    private CirclePageIndicator mBbsPostEmojiIndicator;
    private RelativeLayout mEmojieControlLayout;
    private RelativeLayout mRootViewLayout;

    private ImageView mSelectImage;
    private ImageView mOpenCamera;

    private InputMethodManager mInputMethodManager;
    /**
     * Maps each local image path to its entity in insertion order. It holds images only, never the
     * video, and uploadSuccess, uploadFail, the submit code and the draft code all find entries by
     * that path.
     */
    private LinkedHashMap<String, BbsImageEntity> mMap;

    /**
     * Backing list shared with imgAdapter. A video entry, when present, is always inserted at
     * index 0 and images follow, which is why preview and delete treat position 0 specially.
     */
    private List<BbsImageEntity> imagelist;
    private QAPublishImagesAdapter imgAdapter;
    private AmapLocationUtils mAmapLocationUtils = null;
    private String mAddress;
    private String mSenserAddress;
    private BbsEmojiViewPagerAdapter mEmojiViewPageAdapter;
    private ImageView qaIvLocaSuccess;
    private TextView qaLocationSuccess;
    private ProgressBar qaLocationPb;
    /**
     * Holds the local paths of the selected images in selection order. It is rebuilt from each
     * gallery result, passed back to the gallery as the preselection and used as the preview list.
     */
    private ArrayList<String> mPhotoList;//选择照片列表
    private CheckBox qaCheckBox;
    private LinearLayout ll_qa_allowed_me;

    int style_2 = R.style.fenrivo_picture_white_style;//自定义主题
    /**
     * Filled by getImageNameByUploaded with the remote URLs of uploaded images, comma-separated,
     * in the same order as the names it returns.
     */
    private StringBuffer imgSuccessUrlSb;
    /**
     * Holds the JSON array of uploaded images last built by getImagePathByUploadSuccess or read
     * from a restored draft.
     */
    private String imagePath;

    /**
     * Holds a one-element JSON array (cover, video URL, file id) that is set when the video upload
     * completes. It stays null until a video has been uploaded, is cleared when the video is
     * deleted, and is sent as it is with the question.
     */
    private String mUgcVideoJson;
    /**
     * Set when the user deletes the video entry, so that a publish finishing afterwards does not
     * store its JSON. It is cleared when a new video is chosen and after a successful submit.
     */
    private boolean isRemoveVideo;
    /**
     * The single video entry. It is reused across picks, and it is the entry whose state
     * getUgcSignature and uploadUgcVideo update.
     */
    private BbsImageEntity newEntity;
    private UpdateUgcProgressBar mUpdateUgcProgressBar;
    /**
     * Counts callbacks from the camera permission request. It is reset before each request, so
     * selectVideo runs only on the third callback of that same request.
     */
    private int nPermissionCount = 0;

    @Override
    protected boolean isShowUploadProgress() {
        return false;
    }

    /**
     * Receives video upload progress from 0 to 100 and whether the upload has ended. Progress
     * ticks pass false, success passes 100 and true, failure passes 0 and true, and deleting any
     * attachment resets it with 0 and false.
     */
    public interface UpdateUgcProgressBar {
        void updateUgcPb(int nCurProgress, boolean isUploadFinish);
    }

    public void setUpdateUgcProgressBar(UpdateUgcProgressBar updateUgcProgressBar) {
        mUpdateUgcProgressBar = updateUgcProgressBar;
    }

    /**
     * keyHeight must be set before initView, because initEmojiLayoutHeight reads it. initView must
     * run before checkCacheOfFail, since a restored draft writes into imagelist, mPhotoList, mMap
     * and imgAdapter. mMap is kept if it already exists, so a recreated view keeps the tracked
     * images.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(com.calvofen.R.layout.qa_fragment_publish, null);
        qaEtTitle = (EditText) rootView.findViewById(com.calvofen.R.id.qa_title);
        mEtContent = (EditText) rootView.findViewById(com.calvofen.R.id.et_content);
        mEmojieControlLayout = (RelativeLayout) rootView.findViewById(com.calvofen.R.id.emoji_control_layout);
        mRootViewLayout = (RelativeLayout) rootView.findViewById(com.calvofen.R.id.qa_publish_root_view_layout);
        mEmojiRelativeLayout = (RelativeLayout) rootView.findViewById(com.calvofen.R.id.emoji_layout);

        mToggleEmoji = (CheckBox) rootView.findViewById(com.calvofen.R.id.qa_expression);
        mTvDone = (ImageView) rootView.findViewById(com.calvofen.R.id.qa_done);

        mImageRecycleView = (RecyclerView) rootView.findViewById(com.calvofen.R.id.img_recycleview);//显示选择好的图片

        mBbsPostEmojiLopperViewpager = (ViewPager) rootView.findViewById(com.calvofen.R.id.emoji_view_pager);
        mBbsPostEmojiIndicator = (CirclePageIndicator) rootView.findViewById(com.calvofen.R.id.emoji_indicator);

        mSelectImage = (ImageView) rootView.findViewById(com.calvofen.R.id.qa_image);
        mOpenCamera = (ImageView) rootView.findViewById(com.calvofen.R.id.qa_camera);

        qaLocationPb = (ProgressBar) rootView.findViewById(com.calvofen.R.id.qa_location_pb);
        qaLocationSuccess = (TextView) rootView.findViewById(com.calvofen.R.id.qa_location_success);
        qaCheckBox = (CheckBox) rootView.findViewById(com.calvofen.R.id.qa_check_box);
        qaIvLocaSuccess = (ImageView) rootView.findViewById(com.calvofen.R.id.qa_iv_success);
        ll_qa_allowed_me = (LinearLayout) rootView.findViewById(com.calvofen.R.id.ll_qa_allowed_me);

        final Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        keyHeight = point.y / 3;
        if (mMap == null) {
            mMap = new LinkedHashMap<>();
        }
        initView();
        checkCacheOfFail();
        initSoftKeyborad();
        return rootView;
    }


    /**
     * Connects the root layout to onLayoutChange, sets up the horizontal image strip, and creates
     * the lists, location helper and adapter only when they are absent. The adapter receives the
     * activity's current fragment cast to this class. The remaining setup calls run in a fixed
     * order; initListener needs imgAdapter to exist already, because it installs the item click
     * handler on it.
     */
    private void initView() {
        mRootViewLayout.addOnLayoutChangeListener(this);
        // Lets the content field scroll its own text when the text is taller than the field.
        mEtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true; //支持默认动画效果
            }
        };

        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageRecycleView.setLayoutManager(manager);
        mImageRecycleView.setItemAnimator(new DefaultItemAnimator());
        if (imagelist == null) {
            imagelist = new ArrayList<>();
        }
        if (mPhotoList == null) {
            mPhotoList = new ArrayList<>();
        }

        if (mAmapLocationUtils == null) {
            mAmapLocationUtils = new AmapLocationUtils(getActivity());
            mAmapLocationUtils.setLocationStatusListener(this);
        }
        if (imgAdapter == null) {
            imgAdapter = new QAPublishImagesAdapter((QAPublishFragment) ((QAPublishActivity) getActivity()).getCurrentFragment(), getActivity(), imagelist);
        }
        mImageRecycleView.setAdapter(imgAdapter);

        initEmojiLayoutHeight();
        initEmojiGridView();
        refreshPhotoGridView();
        initListener();

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mEtContent.setTextIsSelectable(true);
        }
    }

    /**
     * Shows the keyboard on entry. The window is first asked to keep the keyboard visible and to
     * resize for it, then after 200 ms switchToKeyboard shows it for the content field and hides
     * the emoji panel. mInputMethodManager must be set here before any show or hide call, since
     * those methods use it without a null check.
     */
    private void initSoftKeyborad() {
        mEtContent.clearFocus();
        //先让软键盘显示出来
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mEtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchToKeyboard();
            }
        }, 200);
    }

    /**
     * Requests the keyboard for the content field, with showSoftInput also restoring resize mode,
     * and hides the emoji panel 20 ms later. It is called on entry, when the content field gains
     * focus or is tapped, and when the emoji toggle becomes checked.
     */
    private void switchToKeyboard() {

        showSoftInput();
        mEmojiRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEmojiRelativeLayout.setVisibility(View.GONE);
            }
        }, 20);
    }

    /**
     * 让EmojiLayout显示在底部，并让软键盘隐藏起来
     */
    private void switchToEmojiLayout() {
        // hideSoftInput also switches the window to pan mode before the panel is made visible in
        // the keyboard's place.
        hideSoftInput();
        mEmojiRelativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The listener runs on every global layout of the root view, not just once, so the emoji panel
     * is reset to full width and keyHeight tall after each layout pass.
     */
    private void initEmojiLayoutHeight() {
        //让表情布局的高度动态地设置为屏幕高度的三分之一
        mRootViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                                .FILL_PARENT, keyHeight);
                        mEmojiRelativeLayout.setLayoutParams(params);
                    }
                });
    }

    /**
     * Builds the emoji pages. Names from BbsEmojiUtils are taken in map iteration order and cut
     * into pages of 20, each shown as a seven-column grid in the ViewPager, with the indicator
     * bound to it. Sizes come from the display width: on a 1080-pixel-wide screen where 14 dp is
     * 42 px, itemWidth = (1080 - 8*42) / 7 = 106 and the grid height is 6*42 + 3*106 = 570.
     */
    private void initEmojiGridView() {
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // 表情布局
        Point outSize = new Point();
        windowManager.getDefaultDisplay().getSize(outSize);
        int displayWidth = outSize.x;
        int padding = DisplayUtils.dp2px(getActivity(), 14f);
        int itemWidth = (displayWidth - padding * 8) / 7;
        int emojiLayoutHeight = padding * 6 + itemWidth * 3;
        //类型list
        List<GridView> listTypes = new ArrayList<>();
        //表情list
        List<String> listStr = new ArrayList<>();
        // For example, 45 names give pages of 20 and 20 inside the loop, and a last page of 5 from
        // the check after it. An exact multiple of 20 adds no empty page.
        for (String name : BbsEmojiUtils.getEmojiMap().keySet()) {
            listStr.add(name);
            if (listStr.size() == 20) {
                listTypes.add(createGridView(listStr, displayWidth, padding, emojiLayoutHeight));

                listStr = new ArrayList<>();
            }
        }
        if (listStr.size() > 0) {
            listTypes.add(createGridView(listStr, displayWidth, padding, emojiLayoutHeight));
        }
        mEmojiViewPageAdapter = new BbsEmojiViewPagerAdapter(listTypes);
        mBbsPostEmojiLopperViewpager.setAdapter(mEmojiViewPageAdapter);
        // 绑定
        mBbsPostEmojiIndicator.setViewPager(mBbsPostEmojiLopperViewpager);
    }

    private void initListener() {
        // The title field takes no emoji, so focusing it hides both the emoji toolbar and the
        // panel. Focusing the content field brings the toolbar back and switches to the keyboard.
        qaEtTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEmojieControlLayout.setVisibility(View.GONE);
                    mEmojiRelativeLayout.setVisibility(View.GONE);
                }
            }
        });

        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switchToKeyboard();
                    mEmojieControlLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        // A failed entry is retried instead of previewed. The video route is used when the entry
        // has both a video and a thumbnail path; otherwise its local path is re-uploaded. Its
        // state is set to uploading first, so the strip shows the retry at once.
        imgAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsImageEntity>() {
            @Override
            public void onItemClick(View view, final int position, final BbsImageEntity entity) {
                if (entity == null) {
                    return;
                }

                if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_FAIL) {

                    if (!TextUtils.isEmpty(entity.getVideoThumbnailPath()) && !TextUtils.isEmpty(entity.getVideoPath())) {
                        entity.setImageState(BbsImageEntity.FLAG_UPLOADING);
                        imgAdapter.notifyDataSetChanged();
                        getUgcSignature(entity.getVideoPath(), entity.getVideoThumbnailPath());
                    } else {
                        entity.setImageState(BbsImageEntity.FLAG_UPLOADING);
                        imgAdapter.notifyDataSetChanged();
                        upload(entity.getPath());
                    }
                    return;
                }

                if (imagelist.isEmpty()) {
                    return;
                }

                // The preview list is built from mPhotoList, which never holds the video. When
                // index 0 holds a video, position 0 plays it and any other position maps to image
                // position - 1. For example, with a video and two images, tapping position 2
                // previews the second image, at index 1.
                final List<LocalMedia> mediaList = new ArrayList<>();
                for (String path : mPhotoList) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    mediaList.add(media);
                }
                if (!TextUtils.isEmpty(imagelist.get(0).getVideoPath())) {
                    if (position == 0) {
                        BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int i, int i1, Object o) {
                                PictureSelector.create(QAPublishFragment.this.getActivity()).externalPictureVideo(entity.getVideoPath());
                            }
                        });

                    } else {
                        BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int i, int i1, Object o) {
                                PictureSelector.create(getActivity()).themeStyle(com.calvofen.R.style.fenrivo_picture_default_style).openExternalPreview(position - 1, mediaList);
                            }
                        });

                    }

                } else {
                    BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int i, int i1, Object o) {
                            PictureSelector.create(getActivity()).themeStyle(com.calvofen.R.style.fenrivo_picture_default_style).openExternalPreview(position, mediaList);
                        }
                    });
                }


            }

        });


        //添加图片
        mSelectImage.setOnClickListener(new View.OnClickListener() {
            // Opens the gallery for up to 8 images and passes the current paths as the
            // preselection, so the result is the full new selection rather than additions.
            // onActivityResult replaces mPhotoList with it, and uploadImage works out what was
            // added or removed.
            @Override
            public void onClick(View view) {

                final List<LocalMedia> mediaList = new ArrayList<>();
                for (String path : mPhotoList) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    mediaList.add(media);
                }
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .theme(style_2)
                        .maxSelectNum(8)// 最大图片选择数量
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(false)//同步true或异步false 压缩
                        .previewEggs(true)
                        .selectionMedia(mediaList)
                        .forResult(PictureConfig.CHOOSE_REQUEST);


            }
        });

        // A video can be picked only when none is attached: either the strip is empty or index 0
        // holds an image. On an empty strip from API 23 on, camera-related permissions are
        // requested and selectVideo runs on the third callback; below API 23 it runs directly.
        // When images are already attached, the request is made at any API level. If index 0
        // already holds a video, a toast says only one video is allowed.
        mOpenCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (imagelist.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        nPermissionCount = 0;
                        BbsPermissionUtil.cameraSerialsPermission(getActivity(), new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int i, int i1, Object o) {
                                nPermissionCount++;
                                if (nPermissionCount == 3) {
                                    selectVideo();
                                }
                            }
                        });
                    } else {
                        selectVideo();
                    }
                } else {
                    if (TextUtils.isEmpty(imagelist.get(0).getVideoPath())) {
                        nPermissionCount = 0;
                        BbsPermissionUtil.cameraSerialsPermission(getActivity(), new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int i, int i1, Object o) {
                                nPermissionCount++;
                                if (nPermissionCount == 3) {
                                    selectVideo();
                                }
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), getString(com.calvofen.R.string.bbs_only_selecet_one_video), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //显示或隐藏表情
        mToggleEmoji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checked means keyboard and unchecked means emoji panel. onLayoutChange checks the
            // toggle whenever the keyboard opens, and setChecked calls this listener only when the
            // state actually changes.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    switchToKeyboard();
                } else {
                    switchToEmojiLayout();
                }
            }
        });

        mEtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToKeyboard();
            }
        });

        //隐藏输入法
        mTvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityHideSoft();
            }
        });

        // Returning true consumes every touch on the emoji toolbar, so touches do not reach the
        // views underneath it.
        mEmojieControlLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });

        // Tapping anywhere on the row flips the checkbox.
        ll_qa_allowed_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qaCheckBox.setChecked(!qaCheckBox.isChecked());
            }
        });

    }

    /**
     * 隐藏软键盘
     */
    public void activityHideSoft() {
        //隐藏输入法 关闭 emoji
        hideSoftInput();
        // Along with the keyboard, both the emoji toolbar and the panel are hidden, so the done
        // button clears everything below the content field.
        mEmojieControlLayout.setVisibility(View.GONE);
        mEmojiRelativeLayout.setVisibility(View.GONE);
    }

    //隐藏或显示表情键盘的时候要改变Activity的SoftInputMode属性
    private void setSoftInputMode(int mode) {
        // The mode combines an adjust flag, resize or pan, with a state flag. showSoftInput uses
        // resize, which lets onLayoutChange see the root layout shrink; hideSoftInput uses pan.
        getActivity().getWindow().setSoftInputMode(mode);
    }

    //显示输入法
    private void showSoftInput() {

        mInputMethodManager.showSoftInput(mEtContent, InputMethodManager.SHOW_IMPLICIT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams
                .SOFT_INPUT_STATE_UNCHANGED);
    }

    //隐藏输入法
    private void hideSoftInput() {
        mInputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams
                .SOFT_INPUT_STATE_UNCHANGED);
    }

    public static Bundle buildBundle() {
        return new Bundle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both request codes are handled only with RESULT_OK. A cancelled pick, or any other code,
     * changes nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the gallery request code used by mSelectImage. The chosen paths, compressed where
        // available, are appended to mPhotoList, and uploadImage then skips the ones already
        // tracked.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            mPhotoList.clear();

            // 压缩过的图片取压缩后的路径，否则取原图路径
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                String path;
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }

                mPhotoList.add(path);

            }

            uploadImage();

        } else if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_REQUEST_OF_VIDEO) {
            // Only the first chosen item is used. Its thumbnail is created from the local file,
            // and the image fields are blanked so the entry never matches an image path in mMap.
            // The entry is inserted at index 0 before the signature request starts; if the device
            // is offline, it is marked failed at once so a tap can retry it.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList.isEmpty()) {
                return;
            }

            LocalMedia localMedia = selectList.get(0);
            if(newEntity == null) {
                newEntity = new BbsImageEntity();
            }
            String videoPath = localMedia.getPath();
            String videoThumbnailPath = CreateThumbImageFileUtils.createThumbImageFile(videoPath);
            isRemoveVideo = false;
            newEntity.setVideoPath(videoPath);
            newEntity.setVideoThumbnailPath(videoThumbnailPath);
            newEntity.setImageName("");
            newEntity.setPath("");
            newEntity.setPath1("");
            if(!NetworkUtils.isNetworkAvaliable(getActivity())) {
                newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
            } else {
                newEntity.setImageState(BbsImageEntity.FLAG_UPLOADING);
            }
            imagelist.add(0, newEntity);
            imgAdapter.notifyDataSetChanged();
            getUgcSignature(videoPath, videoThumbnailPath);
        }
    }


    /**
     * In each grid, the last cell sends a delete key press to the content field, and every other
     * cell inserts the emoji named at that position. The grid has seven columns and vertical
     * spacing of twice the padding, and it takes the full width and the height computed in
     * initEmojiGridView.
     */
    private GridView createGridView(List<String> list, int displayWidth, int padding, int emojiLayoutHeight) {

        GridView gridView = new GridView(getActivity());
        gridView.setSelector(android.R.color.transparent);
        gridView.setNumColumns(7);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding * 2);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(displayWidth, emojiLayoutHeight);
        gridView.setLayoutParams(params);
        BbsEmojiAdapter bbsEmojiAdapter = new BbsEmojiAdapter(getActivity(), list);
        gridView.setAdapter(bbsEmojiAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == parent.getCount() - 1) {
                    mEtContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    String str = (String) parent.getAdapter().getItem(position);
                    addEmojiToEdittext(BbsEmojiUtils.getImageByName(str), str);
                }
            }

        });
        return gridView;
    }


    /**
     * Inserts the emoji's name as text covered by an ImageSpan of its bitmap, so the field's plain
     * text still holds the name that is posted and saved. The bitmap is scaled to 13/9 of the text
     * size, which is truncated to an int first: a text size of 42.5 px gives 42 * 13 / 9 = 60 px.
     */
    private void addEmojiToEdittext(int emojiRes, String str) {
        SpannableString spannableString = new SpannableString(str);
        int textSize = (int) mEtContent.getTextSize() * 13 / 9;
        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), emojiRes);
        // 把图片缩放成对应textSize的大小
        bitmap = Bitmap.createScaledBitmap(bitmap, textSize, textSize, true);
        ImageSpan span = new ImageSpan(getActivity(), bitmap, 4);
        spannableString.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = mEtContent.getSelectionStart();
        Editable editable = mEtContent.getEditableText();
        // Insertion goes at the cursor. With no cursor (-1), or with the cursor at the end, the
        // span is appended.
        if (index < 0 || index >= editable.length()) {
            editable.append(spannableString);
        } else {
            editable.insert(index, spannableString);
        }
    }


    /**
     * Deletes the picture library's cache files when the fragment is destroyed. The call is
     * guarded because getActivity can already be null at this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            PictureFileUtils.deleteAllCacheDirFile(getActivity());
        }
    }

    /**
     * Syncs the strip with mPhotoList. Each path not yet in mMap gets a new uploading entry, which
     * is appended to imagelist and queued. Each mMap key no longer in mPhotoList is removed from
     * both mMap and imagelist; removals are collected first, because removing keys while iterating
     * keySet would throw ConcurrentModificationException. For example, tracked {a, b} with a new
     * selection [b, c] uploads c, drops a and leaves b untouched, and all new paths go out in one
     * upload call.
     */
    private void uploadImage() {
        if (mPhotoList != null && !mPhotoList.isEmpty()) {
            List<String> uploadPathList = new ArrayList<>();
            //从相册选择
            for (int i = 0; i < mPhotoList.size(); i++) {
                String path = mPhotoList.get(i);
                if (!mMap.containsKey(path)) {
                    BbsImageEntity entity = new BbsImageEntity();
                    entity.setImageState(BbsImageEntity.FLAG_UPLOADING);
                    entity.setPath(path);
                    mMap.put(mPhotoList.get(i), entity);
                    imagelist.add(entity);
                    uploadPathList.add(path);
                }
            }

            //处理已经删除的图片path
            List<String> deleteList = new ArrayList<>();
            for (String key : mMap.keySet()) {
                if (!mPhotoList.contains(key)) {
                    deleteList.add(key);
                }
            }
            for (String path : deleteList) {
                imagelist.remove(mMap.get(path));
                mMap.remove(path);
            }

            imgAdapter.notifyDataSetChanged();
            if (!uploadPathList.isEmpty()) {
                upload(uploadPathList);
            }

        } else {
            // An empty selection removes nothing; the adapter is only refreshed.
            imgAdapter.notifyDataSetChanged();
        }
    }


    /**
     * On delete, the path is removed from mMap and mPhotoList, the entry at position is removed
     * from imagelist, and the video progress is reset. If position 0 held a video, isRemoveVideo
     * is set and mUgcVideoJson is cleared, so the deleted video is not posted even if its upload
     * finishes later. position indexes imagelist, while itemPosition is the adapter position used
     * for the removal animation.
     */
    private void refreshPhotoGridView() {
        imgAdapter.setDeletePhoto(new QAPublishImagesAdapter.DeletePhoto() {
            @Override
            public void deleteImage(int position, String path, int itemPosition) {
                mMap.remove(path); //删除
                mPhotoList.remove(path);
                if (mUpdateUgcProgressBar != null) {
                    mUpdateUgcProgressBar.updateUgcPb(0, false);
                }
                if (position == 0 && !TextUtils.isEmpty(imagelist.get(position).getVideoPath())) {
                    isRemoveVideo = true;
                    mUgcVideoJson = null;
                }
                imagelist.remove(position);
                imgAdapter.notifyItemRemoved(itemPosition); //方法刷新
                imgAdapter.notifyDataSetChanged();
            }
        });
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the entry by the local path it was uploaded from. A path no longer in mMap, because it
     * was deleted before the upload ended, is ignored. The remote reference id becomes the image
     * name sent with the question, and the remote URL is kept in path1.
     */
    @Override
    protected void uploadSuccess(String path, String remoteRefId, String remoteUrl) {
        if (mMap == null || mMap.isEmpty()) {
            return;
        }
        BbsImageEntity entity = mMap.get(path);
        if (entity == null) {
            return;
        }
        entity.setImageName(remoteRefId);
        entity.setImageState(BbsImageEntity.FLAG_UPLOAD_SUCCESS);
        entity.setPath1(remoteUrl);
        mMap.put(path, entity);
        if (imgAdapter != null) {
            imgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void uploadFail(String path) {
        BbsImageEntity entity = mMap.get(path);
        if (entity == null) {
            return;
        }
        entity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
        if (imgAdapter != null) {
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks imagelist in display order. For each entry whose path equals an mMap key, it appends
     * that entry's image name to the result and its remote URL to imgSuccessUrlSb,
     * comma-separated. Any matched entry whose state is not 3 ends the walk with "error". For
     * example, two images named r1 and r2, both in state 3, give "r1,r2", but if the second is
     * still uploading the result is "error". With no tracked images the result is empty.
     */
    private String getImageNameByUploaded() {
        if (mMap == null || mMap.isEmpty()) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        imgSuccessUrlSb = new StringBuffer();
        for (BbsImageEntity entity : imagelist) {
            for (String str : mMap.keySet()) {
                if (entity.getPath().equals(str)) {
                    //有未上传成功的图片时返回error
                    if (3 == mMap.get(str).getImageState()) {
                        if (!TextUtils.isEmpty(sb.toString())) {
                            sb.append(",");
                        }

                        if (!TextUtils.isEmpty(imgSuccessUrlSb.toString())) {
                            imgSuccessUrlSb.append(",");
                        }

                        sb.append(mMap.get(str).getImageName());
                        imgSuccessUrlSb.append(mMap.get(str).getPath1());
                    } else {
                        return "error";
                    }
                }
            }
        }

        return sb.toString();
    }

    /**
     * Builds the draft's image JSON: one object for each image in state 3, carrying imageName,
     * imagePath, imageState and firstImageUrl, which are the keys onDateReadByDefault reads back.
     * Entries in any other state are left out, so pending and failed images are not saved. The
     * result is also kept in imagePath.
     */
    private String getImagePathByUploadSuccess() {
        if (mMap == null || mMap.isEmpty()) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        for (BbsImageEntity entity : imagelist) {
            for (String str : mMap.keySet()) {
                if (entity.getPath().endsWith(str)) {
                    //只拼接上传成功的图片
                    if (3 == mMap.get(str).getImageState()) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("imageName", mMap.get(str).getImageName());
                            jsonObject.put("imagePath", mMap.get(str).getPath());
                            jsonObject.put("imageState", mMap.get(str).getImageState());
                            jsonObject.put("firstImageUrl", mMap.get(str).getPath1());
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        imagePath = jsonArray.toString();
        return imagePath;
    }


    /**
     * Checks, in order, that the title is present, that it is free of the characters containsEmoji
     * rejects, that every image has uploaded, that the video is not still uploading, and that at
     * least one of content, video or images is present; the first failing check shows a toast and
     * stops. The request carries title, content, video JSON, both class ids, the checkbox, the
     * comma-joined image names and the full location string. On success the draft is cleared, two
     * list screens are flagged to refresh, the detail page opens and the activity finishes. On any
     * non-zero status, the server message is shown and the form is saved as a draft.
     */
    public void submitQAToNetwork(final String classId, final String typeNames, final String subClassId, final String cbmName) {
        final String title = qaEtTitle.getText().toString();
        final String content = mEtContent.getText().toString();
        String images = getImageNameByUploaded();
        //判断标题是否为空
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getActivity(), com.calvofen.R.string.qa_title_null, Toast.LENGTH_SHORT).show();
            return;
        }

        if (containsEmoji(title)) {
            Toast.makeText(getActivity(), com.calvofen.R.string.qa_title_emoji_no, Toast.LENGTH_SHORT).show();
            return;
        }

        if (images.contains("error")) {
            Toast.makeText(getActivity(), com.calvofen.R.string.qa_img_upload_error, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!imagelist.isEmpty() && !TextUtils.isEmpty(imagelist.get(0).getVideoPath()) && imagelist.get(0).getImageState() == BbsImageEntity.FLAG_UPLOADING) {
            Toast.makeText(getActivity(), com.calvofen.R.string.qa_video_upload_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // Text, an uploaded video or uploaded images each suffice on their own. mUgcVideoJson is
        // set only after a successful video upload.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(mUgcVideoJson) && TextUtils.isEmpty(images)) {
            Toast.makeText(getActivity(), com.calvofen.R.string.qa_content_null, Toast.LENGTH_SHORT).show();
            return;
        }

        final FenrivoProgressDialog progressDialog = new FenrivoProgressDialog(getActivity());
        progressDialog.show(getString(com.calvofen.R.string.bbs_submit_data));
        FenrivoRequestClient.execute(new QApiQaSubmit(title, content, mUgcVideoJson, classId, qaCheckBox.isChecked(), images, subClassId, mAddress), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The callback may arrive after the screen has closed, so it returns before
                // touching the dialog or any view when the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                if (response.mStatus == 0) {
                    QApiQaSubmit.QApiQaSubmitResponse submitResponse = (QApiQaSubmit.QApiQaSubmitResponse) response;

                    // cbmName is split on commas, and one to three parts fill the three name slots
                    // in order, with null for the missing ones. With no name, all three slots are
                    // empty strings. The checkbox is reported as 是 or 否.
                    if (!TextUtils.isEmpty(cbmName)) {
                        String[] cbmNames = cbmName.split(",");
                        if (cbmNames.length == 1) {
                            SensorsEvent.QuestionSubmitSuccessEvent(getActivity(), submitResponse.qid, title, BbsGlobal.getInst().getUserEntity().getUserName(), cbmNames[0], null, null, typeNames, qaCheckBox.isChecked() ? "是" : "否", mSenserAddress);
                        } else if (cbmNames.length == 2) {
                            SensorsEvent.QuestionSubmitSuccessEvent(getActivity(), submitResponse.qid, title, BbsGlobal.getInst().getUserEntity().getUserName(), cbmNames[0], cbmNames[1], null, typeNames, qaCheckBox.isChecked() ? "是" : "否", mSenserAddress);
                        } else if (cbmNames.length == 3) {
                            SensorsEvent.QuestionSubmitSuccessEvent(getActivity(), submitResponse.qid, title, BbsGlobal.getInst().getUserEntity().getUserName(), cbmNames[0], cbmNames[1], cbmNames[2], typeNames, qaCheckBox.isChecked() ? "是" : "否", mSenserAddress);
                        }
                    } else {
                        SensorsEvent.QuestionSubmitSuccessEvent(getActivity(), submitResponse.qid, title, BbsGlobal.getInst().getUserEntity().getUserName(), "", "", "", typeNames, qaCheckBox.isChecked() ? "是" : "否", mSenserAddress);
                    }

                    //删除草稿
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaDraftBoxEntityDao().deleteAll();
                    isRemoveVideo = false;
                    QAHomeFragment.ISREFRESH = true;
                    QAClassListFragment.ISREFRESH = true;
                    Toast.makeText(getActivity(), com.calvofen.R.string.qa_submit_success, Toast.LENGTH_SHORT).show();
                    startActivity(
                            QADetailWebViewActivity.buildIntent(
                                    getActivity(),
                                    submitResponse.url,
                                    BbsGlobal.getInst().getUserEntity().getUserName(), true, false));
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                    saveToDraftBox(); //保存草稿
                }
            }


        });
    }

    /**
     * Offline, the current video entry is marked as failed (state 4) so the user can tap it to
     * retry. Any non-zero status from the signature request also marks the entry as failed
     * (state 4), so the user can tap it to retry.
     */
    private void getUgcSignature(final String ugcVideoPath, final String ugcThumbnailPath) {
        if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
            Toast.makeText(getActivity(), "网络无法连接，请检查网络设置！", Toast.LENGTH_SHORT).show();
            newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
            imgAdapter.notifyDataSetChanged();
            return;
        }

        // On success, the returned secret id and signature go straight to uploadUgcVideo. The
        // paths are passed through so that a later signature expiry can restart the same upload.
        FenrivoRequestClient.execute(new BbsInfoApiUgcSignature(),
                new APIFinishCallback() {

                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (response.mStatus == 0) {
                            BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse ugcResponse =
                                    (BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse) response;
                            uploadUgcVideo(ugcResponse.sSecretId, ugcResponse.sSignature,  ugcVideoPath, ugcThumbnailPath);
                        } else {
                            newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
                            imgAdapter.notifyDataSetChanged();
                        }

                    }

                });
    }

    /**
     * Hands the local video and thumbnail to the publish SDK with the fetched credentials.
     * Progress is scaled to a percentage, so 512 of 2048 bytes gives 0.25 * 100 = 25. On code 0,
     * the cover URL, video URL and video id are packed into mUgcVideoJson as a one-element array,
     * unless the video was deleted in the meantime. Any code other than 0 and -4 marks the entry
     * failed.
     */
    private void uploadUgcVideo(String secretId, String signature, final String ugcVideoPath, final String ugcThumbnailPath) {
        TCPublishUtils.publishVideo(getActivity(), secretId, signature,
                ugcVideoPath, ugcThumbnailPath, new TXUGCPublishTypeDef.ITXVideoPublishListener() {

                    @Override
                    public void onPublishProgress(long curr, long total) {
                        int nProgress = (int) (curr / (float) total * 100);
                        if (mUpdateUgcProgressBar != null) {
                            mUpdateUgcProgressBar.updateUgcPb(nProgress, false);
                        }
                        imgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                        if (result.retCode == -4) {
                            // 重新获取签名后再上传
                            getUgcSignature(ugcVideoPath, ugcThumbnailPath);
                            return;
                        } else if (result.retCode == 0) {
                            // 上传成功
                            try {
                                JSONArray jsonArray = new JSONArray();
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("img", result.coverURL);
                                jsonObject.put("url", result.videoURL);
                                jsonObject.put("fileId", result.videoId);
                                jsonArray.put(jsonObject);

                                if (!isRemoveVideo) {
                                    mUgcVideoJson = jsonArray.toString();
                                }
                                newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_SUCCESS);

                                if (mUpdateUgcProgressBar != null) {
                                    mUpdateUgcProgressBar.updateUgcPb(100, true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
                            if (mUpdateUgcProgressBar != null) {
                                // 上传失败
                                mUpdateUgcProgressBar.updateUgcPb(0, true);
                            }
                        }

                        imgAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * The root layout resizes with the keyboard in adjust-resize mode. A bottom edge that moves up
     * by more than keyHeight means the keyboard opened, and one that moves down by more than
     * keyHeight means it closed; zero values from a first layout are ignored. For example, with
     * keyHeight 640, a bottom going from 1800 to 1000 (800) counts as opening, while a 300 px
     * change counts as neither.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 判断软键盘是否弹出
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            // 判断输入法弹出的时候，如果EditText焦点在标题，就不要让Emoji界面显示粗来
            if (qaEtTitle.isFocused()) {
                mEmojieControlLayout.setVisibility(View.GONE);
            } else {
                mEmojieControlLayout.setVisibility(View.VISIBLE);
            }
            if (mToggleEmoji != null)
                mToggleEmoji.setChecked(true);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            if (mEmojiRelativeLayout.getVisibility() == View.GONE) { //点击底部按钮隐藏软件盘时，不隐藏ActionBtLayout
                mEmojieControlLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reports the page start to analytics under the class's simple name; onPause reports the
     * matching page end.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(QAPublishFragment.this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(QAPublishFragment.this.getClass().getSimpleName());
    }


    /**
     * Keeps the full location string in mAddress for submission, and "province-city" in
     * mSenserAddress for analytics, then shows the street address. An address longer than 10
     * characters is cut to 10 plus "...", which the length filter of 13 admits, so a 15-character
     * address shows as 13 characters. A null location leaves everything unchanged.
     */
    @Override
    public void locationSuccess(AMapLocation amapLocation) {
        if (amapLocation != null) {
            mAddress = amapLocation.toStr();
            mSenserAddress = amapLocation.getProvince() + "-" + amapLocation.getCity();
            qaLocationSuccess.setTextColor(ContextCompat.getColor(getActivity(), com.calvofen.R.color.c_4A4A53));
            qaLocationSuccess.setText(amapLocation.getAddress());
            if (qaLocationSuccess.getText().length() > 10) {
                qaLocationSuccess.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});//最大显示长度为13
                qaLocationSuccess.setText((qaLocationSuccess.getText().toString()).substring(0, 10) + "...");
            }
            qaIvLocaSuccess.setVisibility(View.VISIBLE);
            qaLocationPb.setVisibility(View.GONE);
        }
    }

    /**
     * On failure, the success icon is hidden, the progress bar is shown again and location updates
     * stop. mAddress keeps whatever an earlier fix set, or stays null.
     */
    @Override
    public void locationFaild() {
        qaIvLocaSuccess.setVisibility(View.GONE);
        qaLocationPb.setVisibility(View.VISIBLE);
        mAmapLocationUtils.stopLocation();
    }


    /**
     * Reads saved drafts on a new thread and delivers the first one, or null when there are none,
     * on the main thread, where a non-null draft fills the form. Errors are only logged.
     * saveToDraftBox deletes all drafts before inserting, so it leaves at most one.
     */
    private void checkCacheOfFail() {
        Observable.create(new Observable.OnSubscribe<QaDraftBoxEntity>() {
            @Override
            public void call(Subscriber<? super QaDraftBoxEntity> subscriber) {

                List<QaDraftBoxEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaDraftBoxEntityDao().loadAll();
                if (list.isEmpty()) {
                    subscriber.onNext(null);
                } else {
                    subscriber.onNext(list.get(0));
                }
            }

        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QaDraftBoxEntity>() {
                    @Override
                    public void call(final QaDraftBoxEntity entity) {
                        if (entity == null){
                            return;
                        } else {
                            onDateReadByDefault(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("QuaveLia", throwable.getMessage());
                    }
                });

    }

    /**
     * Restores the title with the cursor at its end, the content with emoji names turned back into
     * image spans, the checkbox, and the images from the JSON written by
     * getImagePathByUploadSuccess. Restored images go into mPhotoList, mMap and imagelist with
     * their saved state and remote name, so they count as already uploaded and uploadImage does
     * not send them again. No video is restored, since drafts hold none.
     */
    private void onDateReadByDefault(QaDraftBoxEntity entity) {
        qaEtTitle.setText(entity.getTitle());
        qaEtTitle.setSelection(TextUtils.isEmpty(entity.getTitle()) ? 0 : entity.getTitle().length());
        mEtContent.setText(SpanStringUtils.getEmotionContent(getActivity(), mEtContent, entity.getContent()));
        imagePath = entity.getImage();
        qaCheckBox.setChecked(entity.getIsAllowTel());
        try {
            if (!TextUtils.isEmpty(imagePath)) {
                JSONArray jsonArray = new JSONArray(imagePath);
                imagelist.clear();
                for (int j = 0; j < jsonArray.length(); j++) {
                    BbsImageEntity imageEntity = new BbsImageEntity();
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    imageEntity.setImageName(jsonObject.getString("imageName"));
                    imageEntity.setPath(jsonObject.getString("imagePath"));
                    imageEntity.setImageState(jsonObject.getInt("imageState"));
                    imageEntity.setPath1(jsonObject.getString("firstImageUrl"));
                    mPhotoList.add(imageEntity.getPath());
                    mMap.put(imageEntity.getPath(), imageEntity);
                    imagelist.add(imageEntity);
                }
                imgAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * When title, content and uploaded images are all empty, the draft is deleted and the activity
     * finishes without asking. A video alone counts as empty here, because the check reads only
     * the image JSON. Otherwise, the dialog's negative button saves a draft and the positive
     * button deletes it, and both then finish the activity.
     */
    public void showDialog() {
        if (TextUtils.isEmpty(qaEtTitle.getText().toString()) && TextUtils.isEmpty(mEtContent.getText().toString()) && TextUtils.isEmpty(getImagePathByUploadSuccess())) {
            //删除草稿
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaDraftBoxEntityDao().deleteAll();
            getActivity().finish();
            return;
        }
        final FenrivoDialogBuilder dialogBuilder = new FenrivoDialogBuilder(getActivity());
        dialogBuilder.setMessage(getString(com.calvofen.R.string.bbs_draft_box_tip));
        dialogBuilder.setNegativeButton(getString(com.calvofen.R.string.bbs_draft_box_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveToDraftBox();
                getActivity().finish();
            }
        });
        dialogBuilder.setPositiveButton(getString(com.calvofen.R.string.bbs_draft_box_dont_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //删除草稿
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaDraftBoxEntityDao().deleteAll();
                getActivity().finish();
            }
        });
        dialogBuilder.show();
    }

    /**
     * Replaces any stored drafts with one that holds the title, the content text, the checkbox and
     * the uploaded images only; pending or failed images and the video are not saved. Content is
     * saved as plain text, so emoji are stored by their names.
     */
    private void saveToDraftBox() {
        String title = qaEtTitle.getText().toString();
        String content = mEtContent.getText().toString();
        QaDraftBoxEntity entity = new QaDraftBoxEntity();
        entity.setTitle(title);
        entity.setContent(content);
        entity.setIsAllowTel(qaCheckBox.isChecked());
        entity.setImage(getImagePathByUploadSuccess());
        //删除草稿箱，保存新的
        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaDraftBoxEntityDao().deleteAll();
        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQaDraftBoxEntityDao().insert(entity);
        Toast.makeText(getActivity(), com.calvofen.R.string.qa_draft_box, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true as soon as any char falls outside the ranges isEmojiCharacter accepts. Emoji
     * above U+FFFF are stored as two surrogate chars in 0xD800 to 0xDFFF, so they are rejected.
     * Control characters other than tab, line feed and carriage return, and 0xFFFE and 0xFFFF, are
     * rejected too. "abc" returns false.
     */
    public static boolean containsEmoji(String title) {
        int len = title.length();
        for (int i = 0; i < len; i++) {
            char codePoint = title.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for chars allowed in a title: NUL, tab, LF, CR, 0x20 to 0xD7FF, and 0xE000 to
     * 0xFFFD.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    @Override
    protected String uploadType() {
        return "qa";
    }

    /**
     * At most one video, with recording capped at 300 s. The result comes back under
     * CHOOSE_REQUEST_OF_VIDEO, which must stay different from CHOOSE_REQUEST.
     */
    private void selectVideo() {
        BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int i, int i1, Object o) {
                // The selector is created from the fragment, so the result is delivered to this
                // fragment's onActivityResult. Only one video can be picked.
                PictureSelector.create(QAPublishFragment.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(com.calvofen.R.style.fenrivo_picture_white_style)
                        .maxSelectNum(1)
                        .recordVideoSecond(300)
                        .videoQuality(0)
                        .forResult(CHOOSE_REQUEST_OF_VIDEO);
            }
        });
    }
}
