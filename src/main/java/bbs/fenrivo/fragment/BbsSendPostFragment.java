/*
 * Builds a forum reply made of text with inline emoji images, gallery pictures and at most one
 * video, then sends it with BbsApiTopicSavePost. Pictures chosen in the gallery come back through
 * onActivityResult into mPhotoList. uploadImage compares that list with mMap, which is keyed by
 * local path, to add or drop entities in imagelist and start uploads, and the inherited
 * uploadSuccess/uploadFail hooks then update those entities. A picked video is inserted at index 0
 * of imagelist and goes through getUgcSignature and then uploadUgcVideo, which stores the
 * published result as JSON in mUgcVideoJson. Focus changes, the emoji checkbox and root layout
 * height changes measured against keyHeight decide whether the keyboard or the emoji panel shows.
 */
package bbs.fenrivo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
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
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.adapter.BbsNewImageAdapterByAddThread;
import bbs.fenrivo.api.BbsApiTopicSavePost;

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
 * Registers itself on the root layout in initView, so onLayoutChange sees the window shrink and
 * grow as the keyboard opens and closes.
 */
public class BbsSendPostFragment extends NewImageLoadFragment implements View.OnLayoutChangeListener {

    private EditText mEtContent;
    private RecyclerView mImageRecycleView;
    private ViewPager mBbsPostEmojiLopperViewpager;
    private CirclePageIndicator mBbsPostEmojiIndicator;
    private ImageView mSelectImage, mOpenCamera, mTvDone;
    private RelativeLayout mEmojieControlLayout;
    private RelativeLayout mRootViewLayout;
    private RelativeLayout mEmojiRelativeLayout;
    private CheckBox mToggleEmoji;

    private BbsEmojiViewPagerAdapter mEmojiViewPageAdapter;
    private BbsNewImageAdapterByAddThread imgAdapter;

    /**
     * Local paths of the current picture selection; rebuilt from each gallery result and used both
     * as the picker's preselection and as the preview list.
     */
    private ArrayList<String> mPhotoList;
    /**
     * Backing list of the thumbnail adapter; a video entity, when present, sits at index 0, which
     * shifts every picture's adapter position by one relative to mPhotoList.
     */
    private List<BbsImageEntity> imagelist;
    /**
     * Maps each picture's local path to its entity so repeated selections skip paths already
     * uploading and upload callbacks can find their entity; the video entity is never stored here.
     */
    private LinkedHashMap<String, BbsImageEntity> mMap;
    /**
     * Rebuilt by getImageNameByUploaded with the comma-joined path1 values, in the same order as
     * the returned names.
     */
    private StringBuffer imgSuccessUrlSb;
    private String mTid;
    private String mTuid;
    /**
     * Set to one third of the screen height in onCreateView, e.g. 2400 px gives 800; it also sets
     * the emoji panel height.
     */
    private int keyHeight = 0;//软件盘弹起后所占高度阈值

    /**
     * Theme passed to the picture gallery opened by the image button.
     */
    int pictureStyle = R.style.fenrivo_picture_white_style;
    /**
     * Request code that lets onActivityResult tell the video picker's result from the image
     * picker's PictureConfig.CHOOSE_REQUEST.
     */
    private static final int CHOOSE_REQUEST_OF_VIDEO = 0x03BD;
    //存放ugc视频发布成功后的返回信息
    private String mUgcVideoJson;
    /**
     * Single video entity, created on the first video pick and reused afterwards; the signature
     * and publish callbacks change its state directly.
     */
    private BbsImageEntity newEntity;
    /**
     * Reset to false on each new video pick; once true, a later publish success leaves
     * mUgcVideoJson untouched.
     */
    private boolean isRemoveVideo;//判断是否动态删除了视频，用来影响ugc返回的json
    private UpdateUgcProgressBar mUpdateUgcProgressBar;
    private String toRnJson;
    /**
     * The host sets this to receive video upload progress; every call site checks for null, so
     * leaving it unset only disables progress updates.
     */
    public void setUpdateUgcProgressBar(UpdateUgcProgressBar mUpdateUgcProgressBar){
        this.mUpdateUgcProgressBar = mUpdateUgcProgressBar;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be present with the keys written by buildBundle, otherwise getArguments()
        // returns null and this line throws.
        mTid = getArguments().getString("Tid");
        mTuid = getArguments().getString("Tuid");
        View view = inflater.inflate(bbs.fenrivo.R.layout.bbs_fragment_send_post, null);
        Point outSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(outSize);
        // Example: a 1080x2400 screen gives keyHeight = 800, the drop in root height that
        // onLayoutChange counts as the keyboard opening.
        keyHeight = outSize.y / 3;
        // Created only when missing, so if the view is recreated while the fragment survives, the
        // tracked uploads are kept.
        if (mMap == null) {
            mMap = new LinkedHashMap<>();
        }
        // initView must run first because initSoftKeyborad works on mEtContent, which initView
        // assigns.
        initView(view);
        initSoftKeyborad();
        return view;
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void initView(View view) {
        mEtContent = (EditText) view.findViewById(bbs.fenrivo.R.id.et_content);
        mImageRecycleView = (RecyclerView) view.findViewById(bbs.fenrivo.R.id.img_recycleview);
        mBbsPostEmojiLopperViewpager = (ViewPager) view.findViewById(bbs.fenrivo.R.id.bbs_post_emoji_lopper_viewpager);
        mBbsPostEmojiIndicator = (CirclePageIndicator) view.findViewById(bbs.fenrivo.R.id.bbs_post_emoji_indicator);
        mSelectImage = (ImageView) view.findViewById(bbs.fenrivo.R.id.bbs_post_image);
        mOpenCamera = (ImageView) view.findViewById(bbs.fenrivo.R.id.bbs_post_camera);
        mEmojieControlLayout = (RelativeLayout) view.findViewById(bbs.fenrivo.R.id.bbs_post_emoji_control_layout);
        mRootViewLayout = (RelativeLayout) view.findViewById(bbs.fenrivo.R.id.bbs_post_rootview_layout);
        mRootViewLayout.addOnLayoutChangeListener(this);
        mEmojiRelativeLayout = (RelativeLayout) view.findViewById(bbs.fenrivo.R.id.bbs_emoji_layout);
        mToggleEmoji = (CheckBox) view.findViewById(bbs.fenrivo.R.id.bbs_post_expression);
        mTvDone = (ImageView) view.findViewById(bbs.fenrivo.R.id.bbs_post_done);

        // Lets long text scroll inside the EditText instead of growing it.
        mEtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mImageRecycleView.setLayoutManager(manager);
        mImageRecycleView.setItemAnimator(new DefaultItemAnimator());
        // The lists and the adapter are created only once, so a recreated view reuses the previous
        // selection and upload states.
        if (imagelist == null) {
            imagelist = new ArrayList<>();
        }
        if (mPhotoList == null) {
            mPhotoList = new ArrayList<>();
        }
        if(imgAdapter == null){
            imgAdapter = new BbsNewImageAdapterByAddThread(this,getActivity(), imagelist);
        }
        mImageRecycleView.setAdapter(imgAdapter);
        // initListener comes last because it attaches listeners to imgAdapter and to the views
        // found above.
        initEmojiLayoutHeight();
        initEmojiGridView();
        refreshPhotoGridView();
        initListener();

        mEtContent.setTextIsSelectable(true);
    }

    private void initSoftKeyborad() {
        // Focus is cleared first, then the window is set to keep the keyboard visible, and 200 ms
        // later switchToKeyboard shows it and hides the emoji panel.
        mEtContent.clearFocus();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mEtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchToKeyboard();
            }
        }, 200);
    }

    private void switchToKeyboard() {
        showSoftInput();
        // The panel is hidden 20 ms after the keyboard is requested rather than at the same
        // moment.
        mEmojiRelativeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //keyboard处于显示状态的时候，隐藏emoji表情
                mEmojiRelativeLayout.setVisibility(View.GONE);
            }
        }, 20);
    }

    private void switchToEmojiLayout() {

        // hideSoftInput also switches the window to ADJUST_PAN before the panel is made visible.
        hideSoftInput();
        mEmojiRelativeLayout.setVisibility(View.VISIBLE);
    }

    private void initEmojiLayoutHeight() {
        // This listener stays registered and reapplies the panel height after every global layout;
        // the LinearLayout params imply the panel's parent is a LinearLayout.
        mRootViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyHeight);
                mEmojiRelativeLayout.setLayoutParams(params);
            }
        });
    }

    private void initEmojiGridView() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        int width = outSize.x;
        int padding = DisplayUtils.dp2px(getActivity(), 14);
        // Sized for three rows of seven cells; e.g. width 1080 and padding 42 give (1080 - 336) /
        // 7 = 106 by integer division, times 3 is 318, plus 252 is 570.
        int height = (width - (padding * 8)) / 7 * 3 + padding * 6;

        List<GridView> gvs = new ArrayList<>();
        List<String> emojis = new ArrayList<>();
        for (String unicode : BbsEmojiUtils.getEmojiMap().keySet()) {
            emojis.add(unicode);
            // Each page holds twenty emojis; the grid's click handler treats the last position of
            // every grid as a delete key.
            if (emojis.size() == 20) {
                GridView gridView = createGridView(emojis, width, padding, height);
                gvs.add(gridView);

                // 添加完一组表情,重新创建一个表情名字集合
                emojis = new ArrayList<String>();
            }
        }

        // 不够20个的,也要生成一组
        if (emojis.size() > 0) {
            GridView gridView = createGridView(emojis, width, padding, height);
            gvs.add(gridView);
        }

        // One pager page per GridView, and the circle indicator follows the pager.
        mEmojiViewPageAdapter = new BbsEmojiViewPagerAdapter(gvs);
        mBbsPostEmojiLopperViewpager.setAdapter(mEmojiViewPageAdapter);
        mBbsPostEmojiIndicator.setViewPager(mBbsPostEmojiLopperViewpager);
    }

    private void initListener() {
        // Gaining focus shows the keyboard and the control bar; losing focus changes nothing here.
        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switchToKeyboard();
                    mEmojieControlLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // A tap either retries a failed upload or opens a preview, depending on the tapped
        // entity's state.
        imgAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsImageEntity>() {
            @Override
            public void onItemClick(View view, final int position, final BbsImageEntity entity) {
                if (entity == null) {
                    return;
                }
                // 4: 上传失败，点击重新上传
                if(entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_FAIL){
                    // An entity counts as a video only when both its video path and thumbnail path
                    // are set; otherwise it is retried as a picture through the parent's
                    // upload(path).
                    if(TextUtils.isEmpty(entity.getVideoThumbnailPath()) || TextUtils.isEmpty(entity.getVideoPath())){
                        entity.setImageState(BbsImageEntity.FLAG_UPLOADING);
                        imgAdapter.notifyDataSetChanged();
                        upload(entity.getPath());
                    }else{
                        entity.setImageState(BbsImageEntity.FLAG_UPLOADING);
                        imgAdapter.notifyDataSetChanged();
                        // The video is retried from the signature step, which leads on to the
                        // publish step.
                        getUgcSignature(entity.getVideoPath(),entity.getVideoThumbnailPath());
                    }
                    return;
                }
                if (imagelist.isEmpty()) {
                    return;
                }
                // The preview list comes from mPhotoList, so it holds pictures only and never the
                // video.
                final List<LocalMedia> mediaList = new ArrayList<>();
                for (String path : mPhotoList) {
                    LocalMedia rxMedia = new LocalMedia();
                    rxMedia.setPath(path);
                    mediaList.add(rxMedia);
                }

                // With a video at index 0, position 0 plays it and the other positions are reduced
                // by one to match mPhotoList, e.g. adapter position 2 previews picture index 1.
                if(!TextUtils.isEmpty(imagelist.get(0).getVideoPath())){
                    if(position == 0){
                        BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int status, int failCode, Object object) {
                                PictureSelector.create(getActivity()).externalPictureVideo(entity.getVideoPath());
                            }
                        });
                    }else{
                        BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int status, int failCode, Object object) {
                                PictureSelector.create(getActivity())
                                        .themeStyle(bbs.fenrivo.R.style.fenrivo_picture_default_style)
                                        .openExternalPreview(position-1, mediaList);
                            }
                        });
                    }
                }else{
                    BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int status, int failCode, Object object) {
                            PictureSelector.create(getActivity())
                                    .themeStyle(bbs.fenrivo.R.style.fenrivo_picture_default_style)
                                    .openExternalPreview(position, mediaList);
                        }
                    });
                }

            }
        });
        mSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已经选择过的照片 mPhotoList
                final List<LocalMedia> mediaList = new ArrayList<>();
                for (String path : mPhotoList) {
                    LocalMedia rxMedia = new LocalMedia();
                    rxMedia.setPath(path);
                    mediaList.add(rxMedia);
                }
                BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int status, int failCode, Object object) {
                        // Preselecting mediaList makes the picker return the whole new selection,
                        // which onActivityResult then uses to replace mPhotoList, so the picker's
                        // limit of eight applies to the total.
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofImage())
                                .theme(pictureStyle)
                                .maxSelectNum(8)
                                .previewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .minimumCompressSize(100)
                                .synOrAsy(false)
                                .previewEggs(true)
                                .selectionMedia(mediaList)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mOpenCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one video is allowed: a new one can be picked only when index 0 of
                // imagelist holds no video.
                if(imagelist.isEmpty()){
                    selectVideo();
                }else{
                    if (TextUtils.isEmpty(imagelist.get(0).getVideoPath())) {
                        selectVideo();
                    } else {
                        Toast.makeText(getActivity(), getString(bbs.fenrivo.R.string.bbs_only_selecet_one_video), Toast.LENGTH_SHORT).show();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Checked means keyboard, unchecked means emoji panel; onLayoutChange checks the box when
        // the keyboard rises, which fires this listener if the state changes.
        mToggleEmoji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchToKeyboard();
                } else {
                    switchToEmojiLayout();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        mEtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToKeyboard();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Closes both the keyboard and the emoji panel and hides the control bar until the text
        // field is focused again.
        mTvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                mEmojieControlLayout.setVisibility(View.GONE);
                mEmojiRelativeLayout.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Consuming every touch keeps taps on the control bar from reaching the views underneath.
        mEmojieControlLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //dispatch地方接受touch事件，不想让点击事件穿透
                return true;
            }
        });
    }

    private void selectVideo() {
        BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int status, int failCode, Object object) {
                // One video, with recording limited to 300 seconds; the result comes back with
                // CHOOSE_REQUEST_OF_VIDEO.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(bbs.fenrivo.R.style.fenrivo_picture_white_style)
                        .maxSelectNum(1)
                        .recordVideoSecond(300)
                        .forResult(CHOOSE_REQUEST_OF_VIDEO);
            }
        });

    }

    private void setSoftInputMode(int softInputMode) {
        getActivity().getWindow().setSoftInputMode(softInputMode);
    }

    private void showSoftInput() {
        SoftInputUtil.showSoftInputMode(getActivity(), mEtContent, 1);
        // ADJUST_RESIZE shrinks the root layout while the keyboard is up, which is the height
        // change onLayoutChange looks for.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    }

    private void hideSoftInput() {
        SoftInputUtil.hideSoftInputMode(getActivity(), getActivity().getCurrentFocus(), 2);
        // ADJUST_PAN stops the layout from resizing while the emoji panel takes the keyboard's
        // place.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    }

    /**
     * Tells the parent upload logic not to show its own progress; progress here is shown on the
     * thumbnails.
     */
    @Override
    protected boolean isShowUploadProgress() {
        return false;
    }

    /**
     * Writes the same "Tid" and "Tuid" keys that onCreateView reads.
     */
    public static Bundle buildBundle(String tid, String tuid) {
        Bundle bundle = new Bundle();
        bundle.putString("Tid", tid);
        bundle.putString("Tuid", tuid);
        return bundle;
    }

    @Override
    public void onDestroyView() {
        // Clears the picture library's cache files, skipped when the fragment is already detached.
        if (getActivity() != null) {
            PictureFileUtils.deleteAllCacheDirFile(getActivity());
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST matches the request code used by the image gallery.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> rxImages = PictureSelector.obtainMultipleResult(data);

            // The picker returns the full selection, so the old list is replaced rather than
            // appended to.
            mPhotoList.clear();
            for (int i = 0; i < rxImages.size(); i++) {
                LocalMedia media = rxImages.get(i);
                String path;
                // A compressed copy is preferred, and whichever path is chosen becomes the key
                // used in mMap.
                if (media.isCompressed()) {
                    path = media.getCompressPath();//压缩后路径
                } else {
                    path = media.getPath();
                }
                mPhotoList.add(path);
            }

            // uploadImage works out which paths are new and which were deselected.
            uploadImage();
        }else if(resultCode == Activity.RESULT_OK && requestCode == CHOOSE_REQUEST_OF_VIDEO){
            List<LocalMedia> rxImages = PictureSelector.obtainMultipleResult(data);
            if(rxImages.isEmpty()){
                return;
            }
            // The one video entity is reused, so a new pick overwrites its fields.
            if(newEntity == null){
                newEntity = new BbsImageEntity();
            }
            //来源listener 点击相册和点击照相上报
            if(data.hasExtra("ResultBy")){
                String res = data.getStringExtra("ResultBy");
                SensorsEvent.forumClick(getActivity(), new ForumClickEventEntity().setPageName("拍视频页").setButtonName(TextUtils.equals("capture",res)?"拍摄":"相册"));
            }
            String videoPath;
            //根据回调截取视频路径和图片路径
            String videoThumbNailPath;
            // One result means no cover was returned, so a thumbnail is generated from the video;
            // with two, index 0 is the cover and index 1 the video.
            if(rxImages.size() == 1){//只返回视频，没有封面
                videoPath = rxImages.get(0).getPath();
                videoThumbNailPath = CreateThumbImageFileUtils.createThumbImageFile(videoPath);
            }else {
                videoPath = rxImages.get(1).getPath();
                videoThumbNailPath = rxImages.get(0).getPath();
            }
            isRemoveVideo = false;
            newEntity.setVideoPath(videoPath);
            newEntity.setVideoThumbnailPath(videoThumbNailPath);
            // The picture fields are blanked so the entity is not taken for a picture.
            newEntity.setImageName("");
            newEntity.setPath("");
            newEntity.setPath1("");

            // Without network the entity starts in the failed state so a tap can retry it;
            // getUgcSignature below makes the same check and shows a toast.
            if (!NetworkUtils.isNetworkAvaliable(getActivity())){
                newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
            }else{
                newEntity.setImageState(BbsImageEntity.FLAG_UPLOADING);
            }
            // Inserting at the head keeps the video at index 0, which the preview, submit and
            // delete code all expect.
            imagelist.add(0,newEntity);
            imgAdapter.notifyDataSetChanged();
            //加入到列表中，并获取上传视频的签名
            getUgcSignature(videoPath,videoThumbNailPath);

        }
    }

    private GridView createGridView(List<String> emojis, int width, int padding, int height) {
        final GridView gv = new GridView(getActivity());
        // 去掉点击时的黄色背景
        gv.setSelector(android.R.color.transparent);
        // 设置7个一行
        gv.setNumColumns(7);
        // 设置GridView的参数
        gv.setPadding(padding, padding, padding, padding);
        gv.setHorizontalSpacing(padding);
        // Vertical spacing is twice the padding, which matches the padding * 6 term in the height
        // set by initEmojiGridView.
        gv.setVerticalSpacing(padding * 2);
        gv.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        gv.setAdapter(new BbsEmojiAdapter(getActivity(), emojis));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last grid position sends a single DEL key-down, deleting one character or
                // span before the cursor.
                if (position == parent.getCount() - 1) {
                    //如果点击了最后一个回退按钮,则调用删除键事件
                    mEtContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                } else {
                    // 如果点击了表情,则添加到输入框中
                    String emoji = (String) gv.getItemAtPosition(position);
                    // The emoji key is the text, and BbsEmojiUtils supplies the drawable resource
                    // shown over it.
                    addEmojiToEdittext(BbsEmojiUtils.getImageByName(emoji), emoji);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        return gv;
    }

    private void addEmojiToEdittext(int id, String emoji) {
        SpannableString ss = new SpannableString(emoji);
        // 得到drawable对象，即所要插入的图片
        int emojiNum = (int) mEtContent.getTextSize() * 13/9;
        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), id);
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, emojiNum, emojiNum, true);
        ImageSpan imageSpan = new ImageSpan(getActivity(), scaleBitmap, 4);
        // 用ImageSpan对象替换你选中的图片
        ss.setSpan(imageSpan, 0, emoji.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将image转化为bitmap，然后调整大小之后展示在EditText家

        int index = mEtContent.getSelectionStart();

        Editable editable = mEtContent.getEditableText();
        // With no cursor (negative) or the cursor at the end, the emoji is appended; otherwise it
        // is inserted at the selection start without replacing selected text.
        if (index < 0 || index >= editable.length()) {
            editable.append(ss);
        } else {
            editable.insert(index, ss);
        }
    }




    /**
     * 开始上传,并在adapter中
     */
    private void uploadImage() {
        // Nothing to do for an empty selection; an empty result is caught earlier, so deselecting
        // everything in the picker does not remove thumbnails here.
        if (mPhotoList == null || mPhotoList.isEmpty()) {
            return;
        }
        List<String> uploadList = new ArrayList<>();
        for (int i = 0; i < mPhotoList.size(); i++) {
            String path = mPhotoList.get(i);
            // Paths already tracked keep their entity and are not uploaded again.
            if (mMap.containsKey(path)) {
                continue;
            }
            BbsImageEntity entity = new BbsImageEntity();
            entity.setImageState(BbsImageEntity.FLAG_UPLOADING);
            entity.setPath(path);
            mMap.put(mPhotoList.get(i), entity);
            imagelist.add(entity);
            uploadList.add(path);
        }

        // Example: tracked {a, b} and new selection {b, c} adds and uploads c, keeps b and removes
        // a.
        List<String> deleteList = new ArrayList<>();
        for (String path : mMap.keySet()) {
            if (!mPhotoList.contains(path)) {
                deleteList.add(path);
            }
        }

        // Entities are removed from imagelist through the map before the key is dropped, so the
        // lookup still finds them.
        for (String delPath : deleteList) {
            imagelist.remove(mMap.get(delPath));
            mMap.remove(delPath);
        }

        imgAdapter.notifyDataSetChanged();
        // The parent's upload(list) is called only when at least one path is new.
        if (!uploadList.isEmpty()) {
            upload(uploadList);
        }
    }


    private void refreshPhotoGridView() {
        // The adapter reports a delete with the list position, the picture's path key and the
        // position to animate.
        imgAdapter.setDeletePhoto(new BbsNewImageAdapterByAddThread.DeletePhoto() {
            @Override
            public void deleteImage(final int position, String photoIndex,int itemPosition) {

                // Removes by key, so the map and the picture list no longer hold that path.
                mMap.remove(photoIndex);
                mPhotoList.remove(photoIndex);

                // Any delete resets the host's progress bar to zero while leaving it shown.
                if (mUpdateUgcProgressBar!=null){
                    mUpdateUgcProgressBar.updateUgcPb(0,false);
                }

                // Deleting the head video sets isRemoveVideo and drops its JSON, so the post is
                // sent without a video.
                if (position == 0 && !TextUtils.isEmpty(imagelist.get(position).getVideoPath())) {
                    isRemoveVideo = true;
                    mUgcVideoJson = null;
                }

                imagelist.remove(position);

                // A removal notification followed by a full refresh.
                imgAdapter.notifyItemRemoved(itemPosition);
                imgAdapter.notifyDataSetChanged();

            }
        });
        imgAdapter.notifyDataSetChanged();

    }

    @Override
    protected void uploadSuccess(String oldPath, String url, String url1) {
        // Results that arrive after the map was emptied are ignored.
        if (mMap == null || mMap.isEmpty()) {
            return;
        }
        //获取上传的成功的File
        BbsImageEntity uploadFile = mMap.get(oldPath);
        if(uploadFile == null){
            return;
        }
        // The returned url becomes the name sent with the post, and url1 is kept in path1.
        uploadFile.setImageName(url);
        uploadFile.setImageState(BbsImageEntity.FLAG_UPLOAD_SUCCESS);
        uploadFile.setPath1(url1);
        mMap.put(oldPath, uploadFile);
        if(imgAdapter!=null)imgAdapter.notifyDataSetChanged();
    }

    @Override
    protected void uploadFail(String com) {
        //获取上传失败的File
        BbsImageEntity uploadFile = mMap.get(com);
        if(uploadFile == null){
            return;
        }
        uploadFile.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
        if(imgAdapter!=null)imgAdapter.notifyDataSetChanged();

    }


    @Override
    protected String uploadType() {
        // Upload category string handed to the parent upload logic.
        return "forum";
    }

    private String getImageNameByUploaded() {

        // An empty map means no pictures, and the empty result lets submitNetwork send text or
        // video alone.
        if (mMap == null || mMap.isEmpty()) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        imgSuccessUrlSb = new StringBuffer();

        // Walking imagelist in the outer loop joins names in display order, e.g. two finished
        // pictures named n1 and n2 give "n1,n2".
        for (BbsImageEntity image : imagelist) {
            for (String path : mMap.keySet()) {
                if (image.getPath().equals(path)) {
                    // Any matched entity whose state is not 3 makes the whole result the sentinel
                    // "error", which blocks sending.
                    if (mMap.get(path) == null || 3 != mMap.get(path).getImageState()) {
                        return "error";
                    }
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append(",");
                    }
                    if (!TextUtils.isEmpty(imgSuccessUrlSb.toString())) {
                        imgSuccessUrlSb.append(",");
                    }
                    sb.append(mMap.get(path).getImageName());
                    imgSuccessUrlSb.append(mMap.get(path).getPath1());
                }
            }
        }
        return sb.toString();
    }

    public void submitNetwork() {
        final String content = mEtContent.getText().toString();
        String fileids = getImageNameByUploaded();
        // Sending is refused while any picture lacks the required upload state.
        if ("error".equals(fileids)) {
            Toast.makeText(getActivity(), getString(bbs.fenrivo.R.string.bbs_img_uploading), Toast.LENGTH_SHORT).show();
            return;
        }
        // A video still uploading blocks sending; a failed video does not, and the post goes out
        // without it because mUgcVideoJson stays null.
        if (!imagelist.isEmpty()&&!TextUtils.isEmpty(imagelist.get(0).getVideoPath()) && imagelist.get(0).getImageState() == BbsImageEntity.FLAG_UPLOADING){
            Toast.makeText(getActivity(), getString(bbs.fenrivo.R.string.bbs_video_uploading), Toast.LENGTH_SHORT).show();
            return;
        }

        // At least one of text, picture names or video JSON must be present.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(fileids) && TextUtils.isEmpty(mUgcVideoJson)) {
            Toast.makeText(getActivity(), bbs.fenrivo.R.string.bbs_send_null_thread_content, Toast.LENGTH_SHORT).show();
            return;
        }


        final FenrivoProgressDialog fenrivoProgressDialog = new FenrivoProgressDialog(getActivity());
        fenrivoProgressDialog.show(getString(bbs.fenrivo.R.string.bbs_submit_data));
        // The text goes as typed, including the emoji key strings under the image spans.
        BbsApiTopicSavePost apiSend = new BbsApiTopicSavePost(mTid, mTuid,content, fileids,mUgcVideoJson);
        FenrivoRequestClient.execute(apiSend, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The response is handled only while the activity is still alive.
                if (response != null && !(getActivity() == null || getActivity().isFinishing())) {
                    fenrivoProgressDialog.dismiss();
                    if(response.mStatus == 0) {
                        BbsApiTopicSavePost.BbsApiTopicSavePostReponse reponse = (BbsApiTopicSavePost.BbsApiTopicSavePostReponse) response;
                        toRnJson = reponse.sendjson;
                        // A success posts the returned tid and the sendjson body on the bus under
                        // "RNReply" and "RNTid", then closes the activity.
                        FenrivoBus.getDefault().post("RNReply",reponse.tid );
                        FenrivoBus.getDefault().post("RNTid", toRnJson);
                        // A null or "0" amount shows the plain success message; any other value is
                        // appended to it.
                        if (StringUtil.isNull(reponse.addMoney)||reponse.addMoney.equals("0")){
                            T.show("回帖成功",getActivity());
                        }else{
                            T.show("回帖成功 增加" +reponse.addMoney+"个铁甲币",getActivity());
                        }

                        getActivity().finish();

                    } else {
                        Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /***********************************
     * ugc视频上传
     **************************************/
    private void getUgcSignature(final String ugcVideoPath,final String ugcThumbnailPath) {
        // Offline marks newEntity failed at once, so a tap can retry later.
        if (!NetworkUtils.isNetworkAvaliable(getActivity())) {
            Toast.makeText(getActivity(), "网络无法连接，请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
            imgAdapter.notifyDataSetChanged();
            return;
        }
        FenrivoRequestClient.execute(new BbsInfoApiUgcSignature(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // A callback that arrives after the activity closes is dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A non-zero status marks the video item failed, so a tap can retry it.
                if (response.mStatus != 0) {
                    newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
                    imgAdapter.notifyDataSetChanged();

                } else {
                    BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse sugcineResponse = (BbsInfoApiUgcSignature.BbsInfoApiUgcSignatureResponse) response;

                    // The secret id and signature from the response authorize the publish step.
                    uploadUgcVideo(sugcineResponse.sSecretId, sugcineResponse.sSignature,ugcVideoPath,ugcThumbnailPath);
                }
            }
        });
    }

    private void uploadUgcVideo(String sSecretId, String sSignatur,final String ugcVideoPath,final String ugcThumbnailPath ) {
        TCPublishUtils.publishVideo(getActivity(), sSecretId, sSignatur, ugcVideoPath,ugcThumbnailPath, new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                // Float division before scaling, e.g. 512 of 2048 bytes gives 25.
                int progress = (int) (((float) uploadBytes / (float) totalBytes) * 100);
                if (mUpdateUgcProgressBar!=null){
                    mUpdateUgcProgressBar.updateUgcPb(progress,false);
                }
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                // Return code -4 starts again from getUgcSignature with the same paths; every
                // other code reaches the adapter refresh at the end.
                if (result.retCode == -4) {
                    getUgcSignature(ugcVideoPath,ugcThumbnailPath);
                    return;
                } else if(result.retCode == 0){
                    try {
                        JSONArray ugcVideoJsonArray = new JSONArray();
                        JSONObject ugcVideoJsonObject = new JSONObject();
                        // The stored JSON is a one-element array holding the cover URL, the video
                        // URL and the video id.
                        ugcVideoJsonObject.put("img", result.coverURL);
                        ugcVideoJsonObject.put("url", result.videoURL);
                        ugcVideoJsonObject.put("fileId",result.videoId);
                        ugcVideoJsonArray.put(ugcVideoJsonObject);
                        // A video deleted while it was uploading does not bring its JSON back.
                        if(!isRemoveVideo){
                            mUgcVideoJson = ugcVideoJsonArray.toString();
                        }
                        newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_SUCCESS);
                        if (mUpdateUgcProgressBar!=null){
                            // 100 with the hide flag set tells the host the upload finished.
                            mUpdateUgcProgressBar.updateUgcPb(100,true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    newEntity.setImageState(BbsImageEntity.FLAG_UPLOAD_FAIL);
                    if (mUpdateUgcProgressBar!=null){
                        // Zero with the hide flag set tells the host the upload failed.
                        mUpdateUgcProgressBar.updateUgcPb(0,true);
                    }
                }
                imgAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero values from the first layout are ignored; a drop larger than keyHeight, e.g. bottom
        // 2400 to 1500 against 800, counts as the keyboard opening.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            //键盘弹起，显示emoji
            if(mEtContent.isFocused()){
                mEmojieControlLayout.setVisibility(View.VISIBLE);
            }else {
                mEmojieControlLayout.setVisibility(View.GONE);
            }
            // Checking the box keeps its keyboard meaning in sync and fires its listener when the
            // state changes.
            if(mToggleEmoji != null) mToggleEmoji.setChecked(true);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            //键盘隐藏，隐藏emoji
            if (mEmojiRelativeLayout.getVisibility() == View.GONE) {
                mEmojieControlLayout.setVisibility(View.GONE);
            }

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same class name, so analytics records the
        // time spent on this page.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        //删除图片缓存
        PictureFileUtils.deleteAllCacheDirFile(getActivity());
        super.onDestroy();

    }

    /**
     * Receives 0 to 100 progress plus a flag: (0, false) after any delete, (100, true) on success
     * and (0, true) on failure.
     */
    public interface UpdateUgcProgressBar{
        void updateUgcPb(int progress, boolean isHideprogress);
    }
}
