package bbs.fenrivo.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.adapter.BbsNewImageAdapterForQuestionReply;
import bbs.fenrivo.api.BbsApiSendQuestionReply;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;
import fenrivo.sdk.utils.DisplayUtils;
import fenrivo.sdk.utils.NetworkUtils;
import fenrivo.sdk.utils.SoftInputUtil;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.adapter.BbsEmojiAdapter;
import com.fenrivo.cehomemodel.adapter.BbsEmojiViewPagerAdapter;
import com.fenrivo.cehomemodel.api.BbsInfoApiUgcSignature;
import com.fenrivo.cehomemodel.entity.BbsImageEntity;
import com.fenrivo.cehomemodel.fragment.NewImageLoadFragment;
import com.fenrivo.cehomemodel.utils.BbsEmojiUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.CreateThumbImageFileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.TCPublishUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import videoupload.TXUGCPublishTypeDef;

/**
 * 回复问答贴界面fragment
 */
public class BbsQuestionReplyFragment extends NewImageLoadFragment implements View.OnLayoutChangeListener{

    private CirclePageIndicator mBbsPostEmojiIndicator;
    private ViewPager mBbsPostEmojiLopperViewpager;
    private CheckBox mToggleEmoji;
    private RelativeLayout mEmojiRelativeLayout;
    /**
     * Entries shown by the strip adapter, in display order. A video entry is inserted at index 0
     * and photos are appended after it, which the preview offset, the one-video check and
     * submitNetwork rely on.
     */
    private List<BbsImageEntity> imagelist;
    /**
     * Keyed by the local photo path passed to upload. Each value is the same BbsImageEntity object
     * held in imagelist, so state set through the map shows in the strip. Submit order comes from
     * imagelist, not from this map.
     */
    private LinkedHashMap<String,BbsImageEntity> mMap;
    /**
     * Rebuilt on each getImageNameByUploaded call with the path1 values of uploaded photos,
     * comma-joined in the same order as the image names.
     */
    private StringBuffer imgSuccessUrlSb;
    private EditText mEtContent;
    /**
     * Current photo selection as returned by the picker, using the compressed path when
     * compression ran and the original path otherwise. It never receives the video, so preview
     * indices skip a leading video entry.
     */
    private ArrayList<String> mPhotoList;
    private RecyclerView mImageRecycleView;
    private BbsEmojiViewPagerAdapter mEmojiViewPageAdapter;
    private BbsNewImageAdapterForQuestionReply imgAdapter;
    private RelativeLayout mEmojieControlLayout;
    private ImageView mTvDone;
    private RelativeLayout mRootViewLayout;
    private ImageView mSelectImage;
    private ImageView mOpenCamera;
    /**
     * Holds the sendjson of the last successful reply, which is also posted on the bus under the
     * QuestionReply tag.
     */
    private String toRnJson;
    /**
     * Both ids are read from the arguments in onCreateView and sent unchanged with the reply.
     */
    private String mTuid;
    private String mTid;
    /**
     * Optional listener; every call site checks it for null, so progress reports made while it is
     * unset are dropped, not queued.
     */
    private UpdateUgcProgressBar mUpdateUgcProgressBar;

    public void setUpdateUgcProgressBar(UpdateUgcProgressBar updateUgcProgressBar) {
        mUpdateUgcProgressBar = updateUgcProgressBar;
    }

    /**
     * progress runs from 0 to 100. pastStage is false while uploading or after a deletion, and
     * true once a publish has ended, with 100 on success and 0 on failure.
     */
    public interface UpdateUgcProgressBar{
        void updateUgcPb(int progress,boolean pastStage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is used without a null check, so the fragment must be created with the
        // bundle from buildBundle, or a NullPointerException follows here.
        mTid = getArguments().getString("Tid");
        mTuid=getArguments().getString("Tuid");
        View view=inflater.inflate(bbs.fenrivo.R.layout.bbs_fragment_send_post,null);
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        // A third of the screen height is used both as the emoji panel height and as the minimum
        // bottom shift counted as the keyboard opening or closing; a 2340 px tall display gives
        // 780 px.
        keyHeight=size.y/3;
        if (mMap==null){
            mMap=new LinkedHashMap<>();
        }
        // initView must run first, because initSoftKeyborad uses mEtContent and
        // mEmojiRelativeLayout, which initView looks up.
        initView(view);
        initSoftKeyborad();
        return view;
    }

    /**
     * Set in onCreateView before initView registers the layout listeners that read it.
     */
    private int keyHeight=0;

    /**
     * Looks up the views, builds the horizontal strip over imagelist, then wires the emoji pages,
     * the delete callback and the listeners. imgAdapter has to exist before refreshPhotoGridView
     * and initListener, which register callbacks on it.
     */
    private void initView(View view) {
        mEtContent=view.findViewById(bbs.fenrivo.R.id.et_content);
        mImageRecycleView= view.findViewById(bbs.fenrivo.R.id.img_recycleview);
        mBbsPostEmojiLopperViewpager= view.findViewById(bbs.fenrivo.R.id.bbs_post_emoji_lopper_viewpager);
        mBbsPostEmojiIndicator= view.findViewById(bbs.fenrivo.R.id.bbs_post_emoji_indicator);
        mSelectImage= view.findViewById(bbs.fenrivo.R.id.bbs_post_image);
        mOpenCamera= view.findViewById(bbs.fenrivo.R.id.bbs_post_camera);
        mEmojieControlLayout= view.findViewById(bbs.fenrivo.R.id.bbs_post_emoji_control_layout);
        mRootViewLayout= view.findViewById(bbs.fenrivo.R.id.bbs_post_rootview_layout);
        // This fragment's onLayoutChange watches the root for the height jumps that ADJUST_RESIZE
        // causes when the keyboard shows or hides.
        mRootViewLayout.addOnLayoutChangeListener(this);
        mEmojiRelativeLayout=view.findViewById(bbs.fenrivo.R.id.bbs_emoji_layout);
        mToggleEmoji= view.findViewById(bbs.fenrivo.R.id.bbs_post_expression);
        mTvDone=view.findViewById(bbs.fenrivo.R.id.bbs_post_done);
        mEtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Returning true lets the DefaultItemAnimator run predictive animations for changes such
        // as the notifyItemRemoved call on delete.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageRecycleView.setLayoutManager(mLayoutManager);
        mImageRecycleView.setItemAnimator(new DefaultItemAnimator());
        imagelist=new ArrayList<>();
        mPhotoList=new ArrayList<>();
        if (imgAdapter==null){
            imgAdapter=new BbsNewImageAdapterForQuestionReply(this,getActivity(),imagelist);
        }
        mImageRecycleView.setAdapter(imgAdapter);
        initEmojiLayoutHeight();
        initEmojiGridView();
        refreshPhotoGridView();
        initListener();
        // setTextIsSelectable exists from API 16, so it is only called above
        // ICE_CREAM_SANDWICH_MR1, which is API 15.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mEtContent.setTextIsSelectable(true);
        }
    }

    /**
     * Clears focus, sets the window to always show the keyboard with resize, then after 200 ms
     * runs switchToKeyboard on a task posted to mEtContent.
     */
    private void initSoftKeyborad() {
        mEtContent.clearFocus();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mEtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchToKeyboard();
            }
        },200);
    }

    /**
     * Requests the keyboard in resize mode, then hides the emoji panel 20 ms later in a posted
     * task instead of in the same pass.
     */
    private void switchToKeyboard() {
        showSoftInput();
        mEmojiRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEmojiRelativeLayout.setVisibility(View.GONE);
            }
        },20);
    }
    /**
     * Runs when the toggle becomes unchecked. It hides the keyboard and switches the window to pan
     * mode before making the emoji panel visible.
     */
    private void switchToEmojiLayout() {
        hideSoftInput();
        mEmojiRelativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The listener stays registered and reapplies a size of MATCH_PARENT by keyHeight to the emoji
     * panel on every global layout pass of the root.
     */
    private void initEmojiLayoutHeight() {
        //监听键盘调出布局后具体的高度
        mRootViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mEmojiRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyHeight));
            }
        });
    }

    /**
     * Splits the emoji keys, in map iteration order, into pages of 20, one seven-column GridView
     * per page, and binds the pages to the pager and indicator. For example, 45 keys give pages of
     * 20, 20 and 5.
     */
    private void initEmojiGridView() {
        //屏幕宽度
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        int screenWidth=size.x;
        int padding=DisplayUtils.dp2px(getActivity(), 14);
        // The height fits three rows. Vertically there are 6 paddings: top, bottom and two row
        // gaps of 2 × padding each. Each square cell's side is the width left after 8 paddings
        // (two edges and six column gaps), divided by 7. With a width of 1080 and a padding of 42,
        // (1080 − 336) / 7 = 106, so the height is 252 + 318 = 570 px.
        int screenHeight=(padding*6)+((screenWidth-(padding*8))/7)*3;
        List<GridView> girdviews = new ArrayList<>();
        List<String> mList = new ArrayList<>();
        for (String s : BbsEmojiUtils.getEmojiMap().keySet()) {
            mList.add(s);
            if (mList.size() == 20) {
                GridView gridView = createGridView(mList,screenWidth,padding,screenHeight);
                girdviews.add(gridView);
                mList = new ArrayList<>();
            }
        }
        // The keys left after the last full page form a shorter final page. When the count is an
        // exact multiple of 20, nothing is left and no empty page is added.
        if (mList.size() > 0) {
            GridView gridView = createGridView(mList,screenWidth,padding,screenHeight);
            girdviews.add(gridView);
        }
        mEmojiViewPageAdapter = new BbsEmojiViewPagerAdapter(girdviews);
        mBbsPostEmojiLopperViewpager.setAdapter(mEmojiViewPageAdapter);
        mBbsPostEmojiIndicator.setViewPager(mBbsPostEmojiLopperViewpager);
    }

    /**
     * Registers every user-input handler: focus and taps on the text box, taps on strip items, the
     * photo and video buttons, the emoji toggle, the done button, and a touch sink on the control
     * layout.
     */
    private void initListener() {
        //EditText点击或获取焦点，表情键盘隐藏--再加上之前的一个点击表情点击软键盘的时候  软键盘调起  表情键盘隐藏 隐藏布局
        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus brings up the keyboard and shows the control layout; losing focus
                // changes nothing here.
                if (hasFocus){
                    switchToKeyboard();
                    mEmojieControlLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //图片item点击事件
        imgAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsImageEntity>() {
            @Override
            public void onItemClick(View view, final int position, final BbsImageEntity entity) {
                if (entity == null) {
                    return;
                }
                // Tapping a failed entry retries it, after its state is set to uploading so the
                // strip updates at once. An entry lacking either video path is a photo and is
                // re-sent by its local path through the inherited upload; otherwise the video flow
                // restarts by fetching a signature.
                if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_FAIL) {
                    if (TextUtils.isEmpty(entity.getVideoThumbnailPath()) || TextUtils.isEmpty(entity.getVideoPath())) {
                        entity.setImageState(BbsImageEntity.FLAG_UPLOADING);
                        imgAdapter.notifyDataSetChanged();
                        upload(entity.getPath());
                    } else {
                        entity.setImageState(BbsImageEntity.FLAG_UPLOADING);
                        imgAdapter.notifyDataSetChanged();
                        getUgcSignature(entity.getVideoPath(), entity.getVideoThumbnailPath());
                    }
                } else {
                    // Any other tap opens a preview. Because mPhotoList holds only photos, when
                    // index 0 is a video, strip position p maps to photo p − 1; with a video and
                    // two photos, tapping position 2 opens photo index 1.
                    if (imagelist.isEmpty()) return;
                    final List<LocalMedia> localMedias = new ArrayList<>();
                    for (String path : mPhotoList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(path);
                        localMedias.add(localMedia);
                    }

                    if (!TextUtils.isEmpty(imagelist.get(0).getVideoPath())) {//预览
                        if (position == 0) {
                            BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                                @Override
                                public void onGeneralCallback(int requestCode, int resultCode, Object data) {
                                    // Tapping the video entry itself plays the file through the
                                    // selector's external video player.
                                    PictureSelector.create(getActivity()).externalPictureVideo(entity.getVideoPath());
                                }
                            });

                        } else {
                            BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                                @Override
                                public void onGeneralCallback(int requestCode, int resultCode, Object data) {
                                    PictureSelector.create(getActivity()).themeStyle(bbs.fenrivo.R.style.fenrivo_picture_default_style).openExternalPreview(position - 1, localMedias);
                                }
                            });
                        }
                    } else {
                        BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int requestCode, int resultCode, Object data) {
                                PictureSelector.create(getActivity()).themeStyle(bbs.fenrivo.R.style.fenrivo_picture_default_style).openExternalPreview(position, localMedias);
                            }
                        });//预览图片
                    }
                }
            }
        });
        //上传图片
        mSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current selection is passed in as preselected media, so the picker returns
                // the whole new selection. onActivityResult can then replace mPhotoList and diff
                // it against mMap.
                final List<LocalMedia> localMediaList = new ArrayList<>();
                for (String path : mPhotoList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(path);
                    localMediaList.add(localMedia);
                }
                BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int requestCode, int resultCode, Object data) {
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofImage())
                                .theme(style_2)// 主题样式设置  具体参考 values/styles
                                .maxSelectNum(8)// 最大图片选择数量 int  default=8
                                .previewImage(true)// 是否可预览图片 true or false
                                .isCamera(true)// 是否显示拍照按钮 ture or false
                                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                .selectionMedia(localMediaList)// 是否传入已选图片
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //上传视频
        mOpenCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one video is allowed: when the first entry already has a video path, the
                // tap only shows a toast.
                if (imagelist.isEmpty()) {
                    selectVideo();
                } else {
                    if (!TextUtils.isEmpty(imagelist.get(0).getVideoPath())) {//第一个是视频
                        Toast.makeText(getActivity(), getString(bbs.fenrivo.R.string.bbs_only_selecet_one_video), Toast.LENGTH_SHORT).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    selectVideo();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //表情键盘切换
        mToggleEmoji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means keyboard mode and unchecked means emoji panel. onLayoutChange
                // forces it back to checked when it sees the keyboard open, which runs this
                // listener only if the state actually changes.
                if (isChecked) {
                    switchToKeyboard();
                } else {
                    switchToEmojiLayout();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        //EditText被点击，切换至正常键盘
        mEtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToKeyboard();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //完成表情选择
        mTvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done hides the keyboard, the control layout and the emoji panel together.
                hideSoftInput();
                mEmojieControlLayout.setVisibility(View.GONE);
                mEmojiRelativeLayout.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Returning true consumes every touch on the control layout.
        mEmojieControlLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }
    /**
     * Evaluates to 957 and must differ from the image request code CHOOSE_REQUEST handled in
     * onActivityResult.
     */
    private static final int CHOOSE_REQUEST_OF_VIDEO = 0x02 + 955;
    /**
     * Theme passed to the picker for photo selection. The video picker uses a style of the same
     * name from the bbs.fenrivo R class.
     */
    int style_2 = R.style.fenrivo_picture_white_style;
    /**
     * 选择视频
     */
    private void selectVideo(){
        // Once the storage permission callback runs, opens the picker restricted to video, with
        // one selectable item and recording capped at 300 seconds. The result comes back under
        // CHOOSE_REQUEST_OF_VIDEO.
        BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int requestCode, int resultCode, Object data) {
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(bbs.fenrivo.R.style.fenrivo_picture_white_style)// 主题样式设置  具体参考 values/styles
                        .maxSelectNum(1)// int  default=8
                        .recordVideoSecond(300)
                        .forResult(CHOOSE_REQUEST_OF_VIDEO);
            }
        });
    }

    private void setSoftInputMode(int mode) {
        getActivity().getWindow().setSoftInputMode(mode);
    }

    /**
     * Resize mode makes the root layout shrink when the keyboard appears, which is what
     * onLayoutChange detects. STATE_UNCHANGED replaces the always-visible state flag set during
     * setup.
     */
    private void showSoftInput() {
        SoftInputUtil.showSoftInputMode(getActivity(),mEtContent,InputMethodManager.SHOW_IMPLICIT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    }

    /**
     * Hides the keyboard for whichever view currently has focus and switches to pan mode, so later
     * keyboard changes pan the window instead of resizing the root.
     */
    private void hideSoftInput() {
        SoftInputUtil.hideSoftInputMode(getActivity(), getActivity().getCurrentFocus(), InputMethodManager.HIDE_NOT_ALWAYS);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    }

    /**
     * Keys must match those read in onCreateView; the result is meant to be set as this fragment's
     * arguments.
     */
    public static Bundle buildBundle(String tid, String tuid) {
        Bundle args = new Bundle();
        args.putString("Tid", tid);
        args.putString("Tuid", tuid);
        return args;
    }

    @Override
    public void onDestroyView() {
        // Deletes the picture selector's cache files when the view goes away; the null check skips
        // this once the fragment is detached.
        if (getActivity()!=null){
            PictureFileUtils.deleteAllCacheDirFile(getActivity());
        }
        super.onDestroyView();
    }

    /**
     * The single video entry, created on the first video pick and reused for later picks. The
     * signature and publish callbacks update this object directly, not imagelist.get(0).
     */
    private BbsImageEntity newEntity;
    /**
     * A JSON array holding one object with cover URL, video URL and file id. It is set only by a
     * successful publish while isRemoveVideo is false; null means no video is sent.
     */
    private String mUgcVideoJson;
    /**
     * Set when the video entry is deleted and cleared on each new video pick, so a publish that
     * finishes after deletion does not store its JSON.
     */
    private boolean isRemoveVideo;
    /**
     * Handles the two picker results: a photo selection under CHOOSE_REQUEST and a video under
     * CHOOSE_REQUEST_OF_VIDEO. Any result that is not RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a photo result, mPhotoList is replaced with the full returned selection. uploadImage
        // then adds, uploads and drops entries to match it.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            mPhotoList.clear();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                String path;
                // 是否开启压缩
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    // 原图地址
                    path = media.getPath();
                }
                mPhotoList.add(path);
            }
            uploadImage();

        } else if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_REQUEST_OF_VIDEO) {//选择完视频回来进行处理
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty video result leaves the strip untouched.
            if (selectList.isEmpty()) return;
            if (newEntity == null) {
                newEntity = new BbsImageEntity();
            }
            String videoFileName, videoThumb;
            // ResultBy, when present, tells whether the video was shot ("capture") or picked. It
            // is used only for the analytics event.
            if (data.hasExtra("ResultBy")) {
                String resultBy = data.getStringExtra("ResultBy");
                int capture = 0;
                if (TextUtils.equals("capture", resultBy)) {//拍摄
                    capture = 1;
                }
                SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("拍视频页").setButtonName(capture == 1 ? "拍摄" : "相册"));
            }

            // A single item is a picked local video, and its thumbnail is generated from the file.
            // Otherwise the result holds the thumbnail at index 0 and the recorded video at index
            // 1.
            if (selectList.size() == 1) {//选择本地视频
                videoFileName = selectList.get(0).getPath();
                videoThumb = CreateThumbImageFileUtils.createThumbImageFile(videoFileName);
            } else {//选择的拍摄的视频
                videoFileName = selectList.get(1).getPath();
                videoThumb = selectList.get(0).getPath();
            }
            // A new pick clears the removal flag so that this upload's JSON will be kept. Name,
            // path and path1 are emptied because only the two video paths matter for this entry.
            isRemoveVideo = false;
            newEntity.setVideoPath(videoFileName);//视频的路径
            newEntity.setVideoThumbnailPath(videoThumb);//视频的缩略图路径
            newEntity.setImageName("");
            newEntity.setPath("");
            newEntity.setPath1("");
            // With no network the entry shows as failed right away. getUgcSignature below repeats
            // the check, shows a toast and marks it failed too.
            if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
                newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
            } else {
                newEntity.setImageState(BbsImageEntity.FLAG_UPLOADING);
            }
            // Inserted at index 0, which the preview offset, the one-video check and submitNetwork
            // all assume.
            imagelist.add(0, newEntity);
            imgAdapter.notifyDataSetChanged();
            getUgcSignature(videoFileName, videoThumb);

        }
    }

    /**
     * Builds one emoji page of seven columns at the given size. A tap on the adapter's last
     * position sends a delete key to the text box; any other tap inserts the tapped emoji.
     */
    private GridView createGridView(List<String> mList,int screenWidth,int padding,int screenHeight) {
        GridView gridView = new GridView(getActivity());
        //设置按下的颜色为透明色
        gridView.setSelector(android.R.color.transparent);
        //设置每行展示的个数
        gridView.setNumColumns(7);
        //设置上下左右的内边距
        gridView.setPadding(padding,padding,padding,padding);
        //设置左右间距dp
        gridView.setHorizontalSpacing(padding);
        //设置列间距dp
        gridView.setVerticalSpacing(padding*2);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth, screenHeight);
        gridView.setLayoutParams(params);
        gridView.setAdapter(new BbsEmojiAdapter(getActivity(), mList));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The last position acts as backspace: a DEL key-down event is dispatched to
                // mEtContent instead of inserting anything.
                if (position == adapterView.getCount() - 1) {
                    mEtContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                } else {
                    String emoji = (String) adapterView.getAdapter().getItem(position);
                    // getImageByName maps the emoji key to a drawable resource id, which
                    // addEmojiToEdittext decodes.
                    int emojiPositon = BbsEmojiUtils.getImageByName(emoji);
                    addEmojiToEdittext(emojiPositon, emoji);
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView,view,position);
            }
        });
        return gridView;
    }

    /**
     * Covers the emoji's key text with a scaled bitmap span. The field shows the image, while its
     * text, which is what gets submitted, still holds the key.
     */
    private void addEmojiToEdittext(int emojiPositon, String emoji) {
        SpannableString spanString = new SpannableString(emoji);
        // The cast applies to the text size before the multiplication, so a 42.0 px text size
        // gives 42 × 13 / 9 = 60 px square bitmaps.
        int textSize = (int) mEtContent.getTextSize() * 13 / 9;
        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), emojiPositon);
        bitmap = Bitmap.createScaledBitmap(bitmap, textSize, textSize, true);
        ImageSpan span = new ImageSpan(getActivity(), bitmap, 4);
        spanString.setSpan(span, 0, emoji.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = mEtContent.getSelectionStart(); //获取光标所在新位置
        Editable editable = mEtContent.getEditableText();
        // A negative selection start, or a cursor at or past the end, appends the span; otherwise
        // the span is inserted at the cursor.
        if (index < 0 || index >= editable.length()) {
            editable.append(spanString);
        } else {
            editable.insert(index, spanString);  //光标所在位置插入文字
        }
    }
    /**
     * Makes imagelist and mMap match mPhotoList. For example, if mMap holds {a, b} and the picker
     * returns {b, c}, then c is added in the uploading state and sent, a is removed, and b is left
     * as it is.
     */
    private void uploadImage() {
        if (mPhotoList == null || mPhotoList.isEmpty()) {
            imgAdapter.notifyDataSetChanged();
            return;
        }
        List<String> uploadUrls = new ArrayList<>();
        for (int i = 0; i < mPhotoList.size(); i++) {
            String photo = mPhotoList.get(i);
            if (!mMap.containsKey(photo)) {//mMap的key是图片原路径,value是new一个对象设置好压缩后的路径,遍历的作用就是这里面图片存过了就不要再压缩上传一次了
                BbsImageEntity entity = new BbsImageEntity();
                entity.setImageState(BbsImageEntity.FLAG_UPLOADING);// 2  上传中
                entity.setPath(photo);
                mMap.put(mPhotoList.get(i), entity);
                imagelist.add(entity);
                uploadUrls.add(photo);
            }
        }
        // Second pass: any mapped path missing from the new selection was deselected in the
        // picker, so its entry leaves both imagelist and mMap. Keys are collected first so that
        // mMap is not modified while it is being iterated.
        List<String> mapKey = new ArrayList<String>();
        for (String s : mMap.keySet()) {//对比后将 imagelist、mMap、mapKey中的该图删掉
            if (!mPhotoList.contains(s)) {
                mapKey.add(s);
            }
        }
        for (String value : mapKey) {
            BbsImageEntity entity = mMap.get(value);
            imagelist.remove(entity);
            mMap.remove(value);
        }
        imgAdapter.notifyDataSetChanged();
        // Only paths new to mMap are sent, so a photo kept across picks is not uploaded twice.
        if (!uploadUrls.isEmpty()) {
            upload(uploadUrls);
        }
    }
    /**
     * 图片删除
     */
    private void refreshPhotoGridView() {
        // Registers the adapter's delete callback. It drops the path from mMap and mPhotoList,
        // resets the progress listener to 0, and removes the entry at position from imagelist
        // before refreshing the strip.
        imgAdapter.setDeletePhoto(new BbsNewImageAdapterForQuestionReply.DeletePhoto() {
            @Override
            public void deleteImage(int position, String path, int adapterPosition) {
                //已经上传成功的就要删了
                mMap.remove(path);
                mPhotoList.remove(path);
                if (mUpdateUgcProgressBar != null) {
                    mUpdateUgcProgressBar.updateUgcPb(0, false);
                }
                // Deleting a video at index 0 sets isRemoveVideo and clears mUgcVideoJson, so
                // neither a finished nor a still-running publish leaves a video in the reply.
                if (position == 0 && !TextUtils.isEmpty(imagelist.get(position).getVideoPath())) {
                    isRemoveVideo = true;
                    mUgcVideoJson = null;
                }
                imagelist.remove(position);
                imgAdapter.notifyItemRemoved(adapterPosition);
                imgAdapter.notifyDataSetChanged();
            }
        });
        imgAdapter.notifyDataSetChanged();

    }
    /**
     * 图片上传成功
     */
    @Override
    protected void uploadSuccess(String pid, String imageName,String path1) {
        // pid is the key the upload was started with, which here is the photo's local path. The
        // matching entry receives the server name used on submit, path1 for imgSuccessUrlSb, and
        // the success state. Paths that are unknown or already removed are ignored.
        if (mMap==null||mMap.isEmpty()) return;
        BbsImageEntity entity =mMap.get(pid);
        if (entity==null) return;
        entity.setImageName(imageName);
        entity.setImageState(BbsImageEntity.FLAG_UPLOAD_SUCCESS);
        entity.setPath1(path1);
        mMap.put(pid,entity);
        if (imgAdapter!=null){
            imgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isShowUploadProgress() {
        return false;
    }

    /**
     * 图片上传失败
     */
    @Override
    protected void uploadFail(String serialNo) {
        // Marks the entry failed so that a tap retries it. A serial number with no entry, such as
        // a photo deleted during its upload, is ignored.
        BbsImageEntity entity =mMap.get(serialNo);
        if (entity==null) return;
        entity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
        if (imgAdapter!=null){
            imgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String uploadType() {
        return "forum";
    }
    //获取上传到后台的图片链接
    private String getImageNameByUploaded(){
        // Joins the server names of uploaded photos with commas, in imagelist order; for example,
        // two uploaded photos named n1 and n2 give "n1,n2". An empty map gives an empty string,
        // and entries whose path is not a map key are skipped.
        if (mMap==null||mMap.isEmpty()){
            return "";
        }
        StringBuffer imgsb=new StringBuffer();
        imgSuccessUrlSb = new StringBuffer();
        for (BbsImageEntity bbsImageEntity : imagelist) {//遍历集合
            for (String key : mMap.keySet()) {//遍历map
                if (bbsImageEntity.getPath().equals(key)){//如果集合中的路径和map中的相同
                    // State 3 counts as uploaded. The first matched entry in any other state makes
                    // the whole result the string "error", which submitNetwork checks for.
                    if (3==mMap.get(key).getImageState()){//状态码为3(上传成功)
                        if (!TextUtils.isEmpty(imgsb.toString())){
                            imgsb.append(",");
                        }
                        if (!TextUtils.isEmpty(imgSuccessUrlSb.toString())){
                            imgSuccessUrlSb.append(",");
                        }
                        imgsb.append(mMap.get(key).getImageName());
                        imgSuccessUrlSb.append(mMap.get(key).getPath1());
                    }else {
                        return "error";
                    }
                    // Stops at the first matching key, since each path appears at most once as a
                    // map key.
                    break;
                }
            }
        }
        return imgsb.toString();
    }

    /**
     * Sends the reply. It stops with a toast if a photo is not yet uploaded, if the video is still
     * uploading, or if text, image names and video JSON are all empty.
     */
    public void submitNetwork() {
        String content = mEtContent.getText().toString();
        String imageNameByUploaded=getImageNameByUploaded();
        if ("error".equals(imageNameByUploaded)) {
            Toast.makeText(getActivity(), getString(bbs.fenrivo.R.string.bbs_img_uploading), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!imagelist.isEmpty()) {//如果集合中有数据,可能是视频
            if (!TextUtils.isEmpty(imagelist.get(0).getVideoPath())) {//获取第一个数据的视频路径,如果不为空,证明第一个是视频
                if (imagelist.get(0).getImageState() == BbsImageEntity.FLAG_UPLOADING) {//上传中不允许发帖
                    Toast.makeText(getActivity(), getString(bbs.fenrivo.R.string.bbs_video_uploading), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Sending needs only one of text, uploaded image names or video JSON, so replies with only
        // photos or only a video are allowed.
        if (!TextUtils.isEmpty(content)||!TextUtils.isEmpty(imageNameByUploaded)||!TextUtils.isEmpty(mUgcVideoJson)) {
            final FenrivoProgressDialog fenrivoProgressDialog = new FenrivoProgressDialog(getActivity());
            fenrivoProgressDialog.show(getString(bbs.fenrivo.R.string.bbs_submit_data));
            // toString on the editable yields plain text, so emoji spans are sent as their key
            // text.
            final BbsApiSendQuestionReply api = new BbsApiSendQuestionReply(mTid, mTuid, content, imageNameByUploaded,mUgcVideoJson);
            FenrivoRequestClient.execute(api, new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                    // The dialog is dismissed while the activity is attached, and the result is
                    // handled only while the activity is alive.
                    if (getActivity() != null) {
                        fenrivoProgressDialog.dismiss();
                    }
                    if (fenrivoBasicResponse!=null && getActivity() != null && !getActivity().isFinishing()){
                        // Status 0 is success: the reply JSON is posted on the bus under
                        // QuestionReply, a toast is shown, and the host activity is finished. Any
                        // other status shows the server message.
                        if (fenrivoBasicResponse.mStatus == 0) {
                            BbsApiSendQuestionReply.BbsApiSendQuestionReplyResponse sendQuestionReplyTopicReponse = (BbsApiSendQuestionReply.BbsApiSendQuestionReplyResponse) fenrivoBasicResponse;
                            toRnJson=sendQuestionReplyTopicReponse.sendjson;
                            FenrivoBus.getDefault().post("QuestionReply",toRnJson);//发送
                            // A null or "0" addMoney gives the plain success text; any other value
                            // is included in the message as the amount gained.
                            if (StringUtil.isNull(sendQuestionReplyTopicReponse.addMoney)||sendQuestionReplyTopicReponse.addMoney.equals("0")) {
                                T.show("回帖成功",getActivity());
                            }else {
                                T.show("回帖成功 增加"+sendQuestionReplyTopicReponse.addMoney+"个铁甲币",getActivity());
                            }
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        } else {
            Toast.makeText(getActivity(), bbs.fenrivo.R.string.bbs_send_null_thread_content, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    // 服务器获取UGC 签名
    private void getUgcSignature(final String ugcVideoPath, final String ugcThumbnailPath) {

        // First step of the video upload, also used for retries and when a publish reports -4. It
        // fetches a secret id and a signature and hands them, with both local paths, to
        // uploadUgcVideo.
        if (!NetworkUtils.isNetworkAvaliable(getActivity()) ){
            Toast.makeText(getActivity(), "网络无法连接，请检查网络设置！", Toast.LENGTH_SHORT).show();
            newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
            imgAdapter.notifyDataSetChanged();
            return;
        }


        BbsInfoApiUgcSignature bbsInfoApiUgcSignature = new BbsInfoApiUgcSignature();
        FenrivoRequestClient.execute(bbsInfoApiUgcSignature, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse apiResponse) {
                // Results that arrive after the activity is gone or finishing are dropped, and the
                // entry keeps its current state.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (apiResponse.mStatus == 0) {
                        BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse response =
                                (BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse) apiResponse;
                        // 发布视频到视频云
                        uploadUgcVideo(response.sSecretId, response.sSignature, ugcVideoPath, ugcThumbnailPath);

                    } else {
                        // Any non-zero status marks the video entry failed (state 4), so that a
                        // tap on it retries.
                        newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
                        imgAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    // ugcVideoPath 为本地视频地址，ugcThumbnailPath 为本地封面图的地址
    private void uploadUgcVideo(String sSecretId, String sSignature, final String ugcVideoPath, final String ugcThumbnailPath) {
        // Publishes the video and cover. Progress is forwarded while uploading; completion either
        // refetches the signature, stores the returned URLs as JSON, or marks the entry failed.
        TCPublishUtils.publishVideo(getActivity(), sSecretId, sSignature, ugcVideoPath, ugcThumbnailPath,
                new TXUGCPublishTypeDef.ITXVideoPublishListener() {
                    @Override
                    public void onPublishProgress(long uploadBytes, long totalBytes) {
                        // The byte counts are divided as floats, so 5,242,880 of 20,971,520 bytes
                        // gives 25.
                        int ugcProgress = (int) (((float) uploadBytes / (float) totalBytes) * (float) 100);
                        if (mUpdateUgcProgressBar != null) {
                            mUpdateUgcProgressBar.updateUgcPb(ugcProgress, false);
                        }
                    }

                    @Override
                    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                        // Returning here skips the final notify, so the entry keeps showing
                        // uploading while a new signature is fetched.
                        if (result.retCode == -4) {//-4本地签名文件过期
                            getUgcSignature(ugcVideoPath, ugcThumbnailPath);
                            return;
                        } else if (result.retCode == 0) {
                            // The JSON is built even after a deletion but is stored only while
                            // isRemoveVideo is false. The entry state becomes success either way.
                            JSONArray array = new JSONArray();
                            try {
                                JSONObject object = new JSONObject();
                                object.put("img",result.coverURL);
                                object.put("url",result.videoURL);
                                object.put("fileId",result.videoId);
                                array.put(object);
                                if (!isRemoveVideo) {
                                    mUgcVideoJson = array.toString();
                                }
                                newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_SUCCESS);
                                if (mUpdateUgcProgressBar != null) {
                                    mUpdateUgcProgressBar.updateUgcPb(100, true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any other return code marks the entry failed and reports progress 0
                            // with pastStage true.
                            newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
                            if (mUpdateUgcProgressBar != null) {
                                mUpdateUgcProgressBar.updateUgcPb(0, true);
                            }
                        }
                        imgAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Compares the root's old and new bottom edges. If the bottom drops from 2200 to 1300 with
     * keyHeight 780, the 900 px drop counts as the keyboard opening; a rise of more than 780
     * counts as it closing. A zero bottom on either side, as on the first layout, is ignored.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //现在认为只要控件将Activity向上推的高度超过了keyHeight,就认为软键盘弹起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            // The control layout is shown only while the text field has focus. The toggle is
            // forced to checked so that it matches keyboard mode.
            if(mEtContent.isFocused()){
                mEmojieControlLayout.setVisibility(View.VISIBLE);
            }else{
                mEmojieControlLayout.setVisibility(View.GONE);
            }
            if (mToggleEmoji!=null){
                mToggleEmoji.setChecked(true);
            }
        } else if(oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)){
            // 监听到软件盘关闭
            if(mEmojiRelativeLayout.getVisibility()==View.GONE) {
                mEmojieControlLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        // Clears the picture cache again when the fragment is destroyed, after onDestroyView has
        // already done so once.
        PictureFileUtils.deleteAllCacheDirFile(getActivity());
        super.onDestroy();
    }
}
