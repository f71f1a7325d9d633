/*
 * Fragment for composing and sending an answer to a question: the text may carry emoji images, up
 * to 8 gallery images and a location string. onCreateView reads the arguments and wires the views.
 * Picked images flow from onActivityResult through uploadImage into the inherited upload, whose
 * success and fail callbacks update entries shared through mMap and imagelist. replyQAToNetwork
 * gathers the names of uploaded images, sends the answer, then opens a detail page or posts bus
 * events, and finishes the activity. The keyboard and the emoji panel take turns through
 * switchToKeyboard and switchToEmojiLayout, which also change the window's soft-input mode.
 */
package com.calvofen.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;
import fenrivo.sdk.utils.DisplayUtils;

import com.amap.api.location.AMapLocation;
import com.fenrivo.cehomemodel.adapter.BbsEmojiAdapter;
import com.fenrivo.cehomemodel.adapter.BbsEmojiViewPagerAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.BbsImageEntity;
import com.fenrivo.cehomemodel.fragment.NewImageLoadFragment;
import com.fenrivo.cehomemodel.utils.AmapLocationUtils;
import com.fenrivo.cehomemodel.utils.BbsEmojiUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.calvofen.R;
import com.calvofen.activity.QADetailWebViewActivity;
import com.calvofen.adapter.QAReplyImageAdapter;
import com.calvofen.api.QApiReplyAnswer;
import com.calvofen.js.QADetailJavaScriptInterface;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: QA 回复
 */

public class QAReplyFragment extends NewImageLoadFragment implements View.OnLayoutChangeListener, AmapLocationUtils.LocationStatusListener,
        TextView.OnEditorActionListener {

    /**
     * Checked means keyboard, unchecked means the emoji panel, as the change listener in
     * initListener applies it.
     */
    private CheckBox mToggleEmoji;
    private EditText mEtContent;
    private RelativeLayout mRootViewLayout;
    private RelativeLayout mEmojiRelativeLayout;
    /**
     * Toolbar shown when the text field gains focus or is clicked. It is hidden after Done, or by
     * onLayoutChange when the root grows while the emoji panel is gone. Its touch listener
     * consumes every touch.
     */
    private RelativeLayout mEmojieControlLayout;
    private CirclePageIndicator mBbsPostEmojiIndicator;
    private ViewPager mBbsPostEmojiLopperViewpager;
    private RecyclerView mImageRecycleView;
    private TextView mTvDone;
    private ImageView mSelectImage;
    private ProgressBar qaLocationPb;
    private TextView qaLocationSuccess;
    private CheckBox qaCheckBox;
    private ImageView qaIvLocaSuccess;

    private QAReplyImageAdapter imgAdapter;
    private String mAuthored;
    private String url;
    private String mQid;
    /**
     * Set only by locationSuccess from loc.toStr() and sent with the reply; it stays null if no
     * location ever arrives.
     */
    private String mAddress;
    /**
     * Tag used to post the feedback JSON on FenrivoBus when no url was given.
     */
    private String mBusTag;
    private String mUnique;
    private String mCategoryName;
    private String mBrandName;
    private String mModelName;
    /**
     * Expected to be a JSON array of objects with a "name" field; the names are joined with commas
     * for the analytics event after a successful reply.
     */
    private String mTypeLabel;
    private String mTitle;

    /**
     * Paths currently chosen in the picker. onActivityResult replaces the whole list each time,
     * and deleteImage removes single paths.
     */
    private ArrayList<String> mPhotoList;
    /**
     * Backing list for imgAdapter in display order; it holds the same entity objects that mMap
     * holds.
     */
    private List<BbsImageEntity> imagelist;
    /**
     * Path to entity, in insertion order. uploadImage uses it to skip paths it already has, and
     * the upload callbacks use it to find an entity by path.
     */
    private LinkedHashMap<String, BbsImageEntity> mMap;
    /**
     * Rebuilt on every getImageNameByUploaded call as the comma-joined getPath1 values of the
     * uploaded images.
     */
    private StringBuffer imgSuccessUrlSb;

    /**
     * Bus tag posted with true after a successful reply when url is empty.
     */
    public static String AnsSuccess = "anssuccess";
    private InputMethodManager mInputMethodManager;

    private BbsEmojiViewPagerAdapter mEmojiViewPageAdapter;
    /**
     * One third of screen height, set in onCreateView. It serves both as the emoji panel height
     * and as the growth threshold in onLayoutChange.
     */
    private int keyHeight = 0;

    private AmapLocationUtils mAmapLocationUtils = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the layout params on the XML root are not applied.
        View view = inflater.inflate(R.layout.qa_fragment_reply, null);
        mEtContent = (EditText) view.findViewById(R.id.et_content);
        mEmojieControlLayout = (RelativeLayout) view.findViewById(R.id.emoji_control_layout);
        mRootViewLayout = (RelativeLayout) view.findViewById(R.id.qa_publish_root_view_layout);
        mEmojiRelativeLayout = (RelativeLayout) view.findViewById(R.id.emoji_layout);
        mToggleEmoji = (CheckBox) view.findViewById(R.id.qa_expression);
        mTvDone = (TextView) view.findViewById(R.id.qa_done);
        mImageRecycleView = (RecyclerView) view.findViewById(R.id.img_recycleview);
        mBbsPostEmojiLopperViewpager = (ViewPager) view.findViewById(R.id.emoji_view_pager);
        mBbsPostEmojiIndicator = (CirclePageIndicator) view.findViewById(R.id.emoji_indicator);
        mSelectImage = (ImageView) view.findViewById(R.id.qa_image);
        qaLocationPb = (ProgressBar) view.findViewById(R.id.qa_location_pb);
        qaLocationSuccess = (TextView) view.findViewById(R.id.qa_location_success);
        qaCheckBox = (CheckBox) view.findViewById(R.id.qa_check_box);
        qaIvLocaSuccess = (ImageView) view.findViewById(R.id.qa_iv_success);
        // getArguments() must be non-null; buildBundle writes exactly these keys, and any key that
        // is missing reads as null.
        url = getArguments().getString("url");
        mQid = getArguments().getString("Qid");
        mAuthored = getArguments().getString("Authored");
        mBusTag = getArguments().getString("BusTag");
        mUnique = getArguments().getString("Unique");
        mCategoryName = getArguments().getString("CategoryName");
        mBrandName = getArguments().getString("BrandName");
        mModelName = getArguments().getString("ModelName");
        mTypeLabel = getArguments().getString("TypeLabel");
        mTitle = getArguments().getString("QTitle");
        Point screenSize = new Point ();
        getActivity ().getWindowManager ().getDefaultDisplay ().getSize (screenSize);
        // Example: a 1080x1920 display gives keyHeight = 1920 / 3 = 640 px.
        keyHeight = screenSize.y / 3;
        // Created only when null, so the image map survives view recreation while the fragment
        // instance lives; initView treats the lists, location helper and adapter the same way.
        if (mMap == null) {
            mMap = new LinkedHashMap <> ();
        }
        initView();
        initSoftKeyborad();
        return view;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Formats the hint with the answered person's name, or with an empty string when there is
        // none.
        mEtContent.setHint (getString (R.string.qa_reply_authored, TextUtils.isEmpty (mAuthored)?"":mAuthored));
        mEtContent.setOnEditorActionListener (this);
        // The root's layout changes are how this fragment detects the keyboard closing under
        // ADJUST_RESIZE.
        mRootViewLayout.addOnLayoutChangeListener(this);
        mEtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Predictive item animations are enabled so that DefaultItemAnimator can animate the
        // notifyItemRemoved call in deleteImage.
        LinearLayoutManager manager=new LinearLayoutManager(getActivity()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageRecycleView.setLayoutManager(manager);
        mImageRecycleView.setItemAnimator(new DefaultItemAnimator());
        if (imagelist == null) {
            imagelist = new ArrayList <> ();
        }
        if (mPhotoList == null) {
            mPhotoList = new ArrayList <> ();
        }
        if (mAmapLocationUtils == null) {
            mAmapLocationUtils = new AmapLocationUtils (getActivity());
            mAmapLocationUtils.setLocationStatusListener(this);
        }
        if (imgAdapter == null) {
            imgAdapter = new QAReplyImageAdapter (getActivity(), imagelist);
        }
        mImageRecycleView.setAdapter(imgAdapter);
        // Order matters: imgAdapter must already exist, because refreshPhotoGridView and
        // initListener register callbacks on it.
        initEmojiLayoutHeight();
        initEmojiGridView();
        refreshPhotoGridView ();
        initListener();
        //Android 4.1 兼容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mEtContent.setTextIsSelectable (true);
        }
    }

    private void initListener() {
        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switchToKeyboard();
                    mEmojieControlLayout.setVisibility (View.VISIBLE);
                }
            }
        });
        imgAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsImageEntity>() {
            @Override
            public void onItemClick(View view, int position, BbsImageEntity item) {
                // A null item is ignored; it can only come from the adapter.
                if (null == item) {
                    return;
                }
                // 4: 上传失败，点击重新上传
                if (4 == item.getImageState()) {
                    // Retry path: the item's state is set to 2 and the list redrawn, then the same
                    // path is uploaded again. uploadSuccess or uploadFail later finds the entity
                    // in mMap by that path.
                    item.setImageState (2);
                    imgAdapter.notifyDataSetChanged();
                    upload(item.getPath());
                } else {
                    if (imagelist.isEmpty()) {
                        return;
                    }
                    // The preview list is rebuilt from mPhotoList, and the clicked position
                    // selects the first image shown. The preview opens inside the
                    // storage-permission callback.
                    final List<LocalMedia> list = new ArrayList<> ();
                    for (String path : mPhotoList) {
                        LocalMedia media = new LocalMedia ();
                        media.setPath(path);
                        list.add(media);
                    }
                    final int finalPosition = position;
                    BbsPermissionUtil.storagePermission (getActivity (), new BbsGeneralCallback () {
                        @Override
                        public void onGeneralCallback (int callbackId, int resultCode, Object params) {
                            int fenrivo_picture_white_style = com.fenrivo.cehomemodel.R.style.fenrivo_picture_white_style;
                            PictureSelector.create (QAReplyFragment.this)
                                    .themeStyle (fenrivo_picture_white_style)
                                    .openExternalPreview (finalPosition, list);
                        }
                    });
                }
            }
        });
        mSelectImage.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View view) {
                BbsPermissionUtil.storagePermission (getActivity (), new BbsGeneralCallback () {
                    @Override
                    public void onGeneralCallback (int callbackId, int resultCode, Object params) {
                        // The current paths are passed as selectionMedia so the picker opens with
                        // them already ticked; its result replaces mPhotoList in onActivityResult.
                        final List<LocalMedia> list = new ArrayList<> ();
                        for (String path : mPhotoList) {
                            LocalMedia media = new LocalMedia ();
                            media.setPath(path);
                            list.add(media);
                        }
                        // Current paths are passed as selectionMedia so they appear preselected,
                        // with 8 images at most in total. Request code CHOOSE_REQUEST must match the check in
                        // onActivityResult.
                        PictureSelector.create (QAReplyFragment.this)
                                .openGallery (PictureMimeType.ofImage ())
                                .maxSelectNum (8)
                                .previewImage (true)// 是否可预览图片
                                .isCamera (true)// 是否显示拍照按钮
                                .isZoomAnim (true)// 图片列表点击 缩放效果
                                .minimumCompressSize (100)// 小于多少kb的图片不压缩
                                .synOrAsy (false)//同步true或异步false 压缩
                                .previewEggs (true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                .selectionMedia (list)// 是否传入已选图片
                                .forResult (PictureConfig.CHOOSE_REQUEST);
                    }
                });

            }
        });
        mToggleEmoji.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged (CompoundButton compoundButton, boolean b) {
                if (b) {
                    QAReplyFragment.this.switchToKeyboard ();
                } else {
                    QAReplyFragment.this.switchToEmojiLayout ();
                }
            }
        });
        mEtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QAReplyFragment.this.switchToKeyboard ();
                mEmojieControlLayout.setVisibility (View.VISIBLE);
            }
        });
        // The submit attempt runs first; keyboard and panels are then hidden even when
        // replyQAToNetwork stops at a validation toast.
        mTvDone.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View view) {
                replyQAToNetwork (mEtContent.getText ().toString ());
                QAReplyFragment.this.hideSoftInput ();
                mEmojieControlLayout.setVisibility (View.GONE);
                mEmojiRelativeLayout.setVisibility (View.GONE);
            }
        });
        mEmojieControlLayout.setOnTouchListener (new View.OnTouchListener () {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                // Returning true swallows every touch on the toolbar background, so it never
                // reaches the views behind it.
                return true;
            }
        });
    }

    private void initSoftKeyborad() {
        // Focus is cleared first; the focus listener fires only on a later focus gain, so it is
        // not triggered here.
        mEtContent.clearFocus();
        mInputMethodManager = (InputMethodManager) getActivity ().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens with the keyboard forced visible and the window resized, so the root shrinks
        // rather than the content panning.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Deferred by 200 ms so that showSoftInput runs after the view has been attached and laid
        // out.
        mEtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchToKeyboard();
            }
        }, 200);
    }

    /**
     * The keyboard is requested first, and the emoji panel is removed 20 ms later through the
     * panel's message queue, not at once.
     */
    private void switchToKeyboard() {
        showSoftInput();
        mEmojiRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEmojiRelativeLayout.setVisibility (View.GONE);
            }
        }, 20);

    }

    /**
     * The keyboard is hidden (switching to ADJUST_PAN) and the panel is shown immediately.
     */
    private void switchToEmojiLayout() {
        hideSoftInput();
        mEmojiRelativeLayout.setVisibility (View.VISIBLE);
    }

    private void initEmojiLayoutHeight() {
        // Runs on every global layout pass, each time giving the emoji panel full width and
        // keyHeight pixels of height.
        mRootViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        keyHeight);
                mEmojiRelativeLayout.setLayoutParams(params);
            }
        });
    }

    /**
     * Pages the emoji map into grids of 20 and hands them to the ViewPager with a page indicator.
     * Example: width 1080 px and 14 dp = 42 px give gridViewWidth = 1080 - 42*8 = 744. Each column
     * is then 106 px, and the height is 42*6 + 106*3 = 570 px. Each grid's layout width is the
     * full screen width; gridViewWidth only feeds the height.
     */
    private void initEmojiGridView() {
        WindowManager wm= (WindowManager) getActivity ().getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point ();
        wm.getDefaultDisplay().getSize(outSize);
        int screenWidth = outSize.x;
        final int unitWidth = DisplayUtils.dp2px (getActivity (), 14);// 每个表情的间距
        final int TOTAL_COLUMNS = 7; //每行显示的表情图标个数
        final int SINGLE_PAGE_COUNT = 20; // 每页显示的表情数量
        // 计算gridView的高，表情盘上包含三排表情图标，上下间距为14dp(左右同理),图标为正方形
        int gridViewWidth = screenWidth - unitWidth * (TOTAL_COLUMNS + 1);
        int gridViewHeight = unitWidth * 6 + (gridViewWidth / TOTAL_COLUMNS) * 3;
        // 每一个GridView作为一个View对象添加到ViewPager集合中
        final List<GridView> views = new ArrayList<> ();
        List<String> emojiList = new ArrayList<> ();
        Map<String, Integer> smileyMap = BbsEmojiUtils.getEmojiMap ();
        Set<String> smileySet = smileyMap.keySet();
        // Pages follow the key set's iteration order. For example, 45 keys give pages of 20, 20
        // and 5; the last partial page is added after the loop.
        for (String singleEmoji : smileySet) {
            emojiList.add(singleEmoji);
            if (emojiList.size() == SINGLE_PAGE_COUNT) {
                views.add (createGridView(emojiList, screenWidth, unitWidth, gridViewHeight));
                // 需要new 一个新的对象
                emojiList = new ArrayList<>();
            }
        }
        if (emojiList.size() > 0) {
            views.add (createGridView (emojiList, screenWidth, unitWidth, gridViewHeight));
        }
        mEmojiViewPageAdapter = new BbsEmojiViewPagerAdapter(views);
        mBbsPostEmojiLopperViewpager.setAdapter (mEmojiViewPageAdapter);
        mBbsPostEmojiIndicator.setViewPager(mBbsPostEmojiLopperViewpager);
    }

    private GridView createGridView(List<String> emojiList,  int gridViewWidth, final int unitWidth,
                                    int gridViewHeight) {
        final GridView gridView = new GridView(getActivity ());
        gridView.setSelector(android.R.color.transparent);
        // Matches TOTAL_COLUMNS in initEmojiGridView.
        gridView.setNumColumns(7);
        gridView.setPadding(unitWidth, unitWidth, unitWidth, unitWidth);
        gridView.setHorizontalSpacing(unitWidth);
        gridView.setVerticalSpacing(unitWidth * 2);
        gridView.setLayoutParams (new ViewGroup.LayoutParams (gridViewWidth, gridViewHeight));
        BbsEmojiAdapter adapter = new BbsEmojiAdapter (getActivity(), emojiList);
        gridView.setAdapter (adapter);
        gridView.setOnItemClickListener (new AdapterView.OnItemClickListener () {
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
                // The adapter's last position acts as the delete key: a synthetic DEL key-down is
                // sent to the text field, which removes the character or span before the cursor.
                if (position == parent.getCount () - 1) {//点击删除键，模拟删除事件
                    mEtContent.dispatchKeyEvent(new KeyEvent (KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    String emojiKey = (String) parent.getAdapter ().getItem (position);
                    addEmojiToEdittext (BbsEmojiUtils.getImageByName(emojiKey), emojiKey);
                }
            }
        });
        return gridView;
    }


    private void addEmojiToEdittext (int imageId, String emoji) {
        // The span covers the whole emoji key, so the Editable stores the key text and draws the
        // image in its place; the submitted content therefore carries the keys.
        SpannableString ss = new SpannableString(emoji);
        //根据表情占位符的长度设置表情图片大小
        int imageSize = ((int) mEtContent.getTextSize ()) * 13 / 9;
        Bitmap bm = BitmapFactory.decodeResource (getActivity ().getResources(), imageId);
        //对图片进行按比例缩放
        Bitmap b = Bitmap.createScaledBitmap(bm, imageSize, imageSize, true);
        //设置Span
        ImageSpan span = new ImageSpan(getActivity(), b, 4);
        //替换
        ss.setSpan(span, 0, emoji.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = mEtContent.getSelectionStart();
        Editable editTable = mEtContent.getEditableText();
        // No cursor (-1) or a cursor at the end appends; otherwise the emoji goes in at the
        // cursor.
        if (index < 0 || index >= editTable.length()) {
            editTable.append(ss);
        } else {
            editTable.insert(index, ss);
        }
    }

    private void refreshPhotoGridView () {
        // On delete, the path is dropped from mMap and mPhotoList, and the entity at position from
        // imagelist. tempPosition drives the removal animation before the full refresh.
        imgAdapter.setDeletePhoto(new QAReplyImageAdapter.DeletePhoto() {
            @Override
            public void deleteImage (int position, String path, int tempPosition) {
                mMap.remove(path);
                mPhotoList.remove(path);
                imagelist.remove (position);
                imgAdapter.notifyItemRemoved(tempPosition);
                imgAdapter.notifyDataSetChanged ();
            }
        });
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * 键盘显示监听，只是为了在软键盘弹出的时候隐藏表情面板
     */
    @Override
    public void onLayoutChange (View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms from the first layout are skipped. Example with keyHeight 640: bottom going
        // from 1200 to 1900 grows by 700 > 640, so if the emoji panel is hidden the toolbar is
        // hidden too.
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            if (mEmojiRelativeLayout.getVisibility () == View.GONE) {
                mEmojieControlLayout.setVisibility (View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        List <LocalMedia> select;
        // Only an OK result for CHOOSE_REQUEST is handled. Because the picker was preselected, the
        // result is the whole new selection, and it replaces mPhotoList.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                select = PictureSelector.obtainMultipleResult (data);
                mPhotoList.clear();
                for (int i = 0; i < select.size (); i++) {
                    LocalMedia localMedia = select.get (i);
                    //todo 这里选取图片之后，要判断是否上传的是原图
                    String path = localMedia.isCompressed () ? localMedia.getCompressPath () : localMedia.getPath ();
                    mPhotoList.add(path);
                }
                uploadImage();
            }
        }
    }

    /**
     * Reconciles the selection with mMap. Example: mMap holds a,b and the selection is b,c. Then c
     * gets a new entity in the uploading state and is queued, a is removed from mMap and
     * imagelist, and b keeps its entity and state.
     */
    private void uploadImage () {
        ArrayList<String> list;
        // 获取最新的图片
        if (mPhotoList != null && !mPhotoList.isEmpty()) {
            list = new ArrayList<> ();
            for (int i = 0; i < mPhotoList.size(); i++) {
                final String path = mPhotoList.get(i);
                if (mMap.containsKey(path)) {
                    continue;
                }
                BbsImageEntity imgEntity = new BbsImageEntity ();
                imgEntity.setImageState(BbsImageEntity.FLAG_UPLOADING);
                imgEntity.setPath(path);
                mMap.put(mPhotoList.get(i), imgEntity);
                imagelist.add(imgEntity);
                list.add(path);
            }
            // 找出已删除的图片
            List<String> removeList = new ArrayList<> ();
            for (String key : mMap.keySet()) {
                if (!mPhotoList.contains(key)) {
                    removeList.add(key);
                }
            }
            // 删除图片
            for (String path : removeList) {
                imagelist.remove (mMap.get (path));
                mMap.remove (path);
            }
            imgAdapter.notifyDataSetChanged();

            // Only newly added paths are uploaded, in one batch call to the inherited upload.
            if (!list.isEmpty()) {
                upload (list);
            }
        } else {
            // With an empty selection, only the adapter is refreshed.
            imgAdapter.notifyDataSetChanged ();
        }
    }


    @Override
    public void locationSuccess (AMapLocation loc) {
        // A null location is ignored. The label is cut to 10 characters plus "...": a 15-character
        // address shows its first 10 followed by "...", which fits the 13-character filter.
        if (loc != null) {
            mAddress = loc.toStr ();
            qaLocationSuccess.setText (loc.getAddress());
            if (qaLocationSuccess.getText ().length () > 10) {
                qaLocationSuccess.setFilters (new InputFilter[]{new InputFilter.LengthFilter(13)});
                qaLocationSuccess.setText (qaLocationSuccess.getText ().toString ().substring (0, 10) + "...");
            }
            qaIvLocaSuccess.setVisibility(View.VISIBLE);
            qaLocationPb.setVisibility (View.GONE);
        }
    }


    @Override
    public void locationFaild () {
        qaIvLocaSuccess.setVisibility(View.GONE);
        qaLocationPb.setVisibility(View.VISIBLE);
        mAmapLocationUtils.stopLocation ();
    }

    @Override
    protected void uploadSuccess (final String path, String key, final String imgUrl) {
        if (mMap == null || mMap.isEmpty()) {
            return;
        }
        BbsImageEntity imgEntity = mMap.get(path);
        if (imgEntity == null) {
            return;
        }
        imgEntity.setImageName(key);
        imgEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_SUCCESS);
        imgEntity.setPath1 (imgUrl);
        mMap.put(path, imgEntity);
        if (imgAdapter != null) {
            imgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isShowUploadProgress () {
        return false;
    }

    @Override
    protected void uploadFail(String path) {
        BbsImageEntity imgEntity = mMap.get(path);
        if (imgEntity == null) {
            return;
        }
        imgEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
        if (imgAdapter != null) {
            imgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String uploadType () {
        // Upload category string handed to the inherited uploader.
        return "qa";
    }


    /**
     * Walks imagelist in display order and matches each entity to its mMap key by path. It returns
     * "" for an empty map, and "error" as soon as any matched image is not in state 3. Example:
     * names n1 and n2, both uploaded, give "n1,n2"; if n2 is still uploading, it gives "error".
     */
    private String getImageNameByUploaded() {
        if (mMap == null || mMap.isEmpty()) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        imgSuccessUrlSb = new StringBuffer();
        for (BbsImageEntity entity : imagelist) {
            for (String key : mMap.keySet()) {
                if (entity.getPath().equals(key)) {
                    // 3: 上传成功
                    if (3 == mMap.get(key).getImageState()) {
                        if (!TextUtils.isEmpty (sb.toString ())) {
                            sb.append (",");
                        }
                        if (!TextUtils.isEmpty (imgSuccessUrlSb.toString ())) {
                            imgSuccessUrlSb.append (",");
                        }
                        sb.append (mMap.get (key).getImageName ());
                        imgSuccessUrlSb.append (mMap.get (key).getPath1 ());
                    } else {
                        return "error";
                    }
                }
            }
        }
        return sb.toString();
    }

    private void setSoftInputMode(int mode) {
        getActivity ().getWindow().setSoftInputMode(mode);
    }

    private void showSoftInput() {
        // Keyboard shown implicitly with ADJUST_RESIZE, so the root shrinks and grows in step with
        // it; onLayoutChange relies on this.
        mInputMethodManager.showSoftInput(mEtContent, InputMethodManager.SHOW_IMPLICIT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void hideSoftInput() {
        // Switches the window to ADJUST_PAN while the emoji panel takes the keyboard's place.
        mInputMethodManager.hideSoftInputFromWindow(getActivity ().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * 软键盘发送键触发
     */
    @Override
    public boolean onEditorAction (TextView v, int actionId, KeyEvent event) {
        // Only the IME send action submits; returning false reports the action as not consumed.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (mEtContent != null) {
                replyQAToNetwork (mEtContent.getText ().toString ());
            }
        }
        return false;
    }

    /**
     * Validates in order: empty trimmed text together with no uploaded images gives the
     * empty-content toast; an "error" result from getImageNameByUploaded then gives the
     * upload-error toast. Only after both checks does it show the progress dialog and send
     * QApiReplyAnswer.
     */
    private void replyQAToNetwork (String content) {
        String replyImgUrl = getImageNameByUploaded();
        if (TextUtils.isEmpty (content.trim ()) && TextUtils.isEmpty (replyImgUrl)) {
            Toast.makeText (getActivity (), R.string.qa_content_null, Toast.LENGTH_SHORT).show ();
            return;
        }
        if (replyImgUrl.contains("error")) {
            Toast.makeText (getActivity (), R.string.qa_img_upload_error, Toast.LENGTH_SHORT).show ();
            return;
        }
        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(getActivity ());
        dialog.show(getString(R.string.bbs_submit_data));
        FenrivoRequestClient.execute(
                new QApiReplyAnswer (mQid, content, qaCheckBox.isChecked (), mAddress, replyImgUrl), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish (FenrivoBasicResponse response) {
                // The callback may arrive after the activity is gone; it then returns without
                // touching the dialog or the UI.
                if (getActivity () == null || getActivity ().isFinishing ()) {
                    return;
                }
                dialog.dismiss();
                // Status 0 means success, and the response can then be cast to read the new answer
                // id.
                if (response.mStatus == 0) {
                    QApiReplyAnswer.QApiReplyAnswerReponse ansResponse = (QApiReplyAnswer.QApiReplyAnswerReponse) response;
                    Toast.makeText (getActivity (), R.string.qa_reply_success, Toast.LENGTH_SHORT).show ();
                    // With a url, the detail web page is opened. Otherwise AnsSuccess is posted,
                    // and a "questionAnswerFeedBack" JSON with {"aid": id} for mUnique is posted
                    // on mBusTag.
                    if (!TextUtils.isEmpty (url)) {
                        startActivity (QADetailWebViewActivity.buildIntent(getActivity (), url, "",false,true));
                    } else {
                        FenrivoBus.getDefault().post(AnsSuccess,true);
                        try {
                            JSONObject json = new JSONObject ();
                            json.put ("aid",ansResponse.aid);
                            String data = QADetailJavaScriptInterface.getResultJson ("questionAnswerFeedBack",mUnique,json);
                            FenrivoBus.getDefault().post(mBusTag,data);
                        } catch (JSONException e) {
                            e.printStackTrace ();
                        }
                    }
                    // Joins the "name" of each label for analytics: '[{"name":"A"},{"name":"B"}]'
                    // gives "A,B". A JSON parse error sends the event with an empty label instead.
                    // The event is sent only when logged in.
                    try {
                        StringBuilder sb = new StringBuilder ();
                        if (TextUtils.isEmpty (mTypeLabel)) {
                            sb.append ("");
                        } else {
                            JSONArray labelArr = new JSONArray (mTypeLabel);
                            for (int i = 0; i < labelArr.length (); i++) {
                                JSONObject object = labelArr.getJSONObject (i);
                                if (!TextUtils.isEmpty (sb.toString ())) {
                                    sb.append (",");
                                }
                                sb.append (object.getString ("name"));
                            }
                        }
                        if (BbsGlobal.getInst ().isLogin ()) {
                            SensorsEvent.QaReplySuccessEvent (getActivity (),mQid,mTitle,mAuthored,mCategoryName,mBrandName,
                                    mModelName,sb.toString (), BbsGlobal.getInst ().getUserEntity ().getUserName ());
                        }
                    } catch (JSONException e) {
                        if (BbsGlobal.getInst ().isLogin ()) {
                            SensorsEvent.QaReplySuccessEvent (getActivity (),mQid,mTitle,mAuthored,mCategoryName,mBrandName,
                                    mModelName,"", BbsGlobal.getInst ().getUserEntity ().getUserName ());
                        }
                    }
                    // Both success branches end by closing the hosting activity.
                    getActivity ().finish ();
                } else {
                    // On failure the server message is shown; the dialog is already dismissed and
                    // the user stays on the form.
                    Toast.makeText(getActivity (), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The keys here must match the reads in onCreateView; note that uniques goes under "Unique"
     * and title under "QTitle".
     */
    public static Bundle buildBundle(String url, String qid, String authored, String busTag, String uniques, String
            categoryName, String brandName, String modelName, String typeLabel, String title) {
        Bundle bundle = new Bundle ();
        bundle.putString("url", url);
        bundle.putString("Qid", qid);
        bundle.putString("Authored", authored);
        bundle.putString("BusTag", busTag);
        bundle.putString("Unique", uniques);
        bundle.putString("CategoryName", categoryName);
        bundle.putString ("BrandName", brandName);
        bundle.putString ("ModelName", modelName);
        bundle.putString ("TypeLabel", typeLabel);
        bundle.putString ("QTitle", title);
        return bundle;
    }
}
