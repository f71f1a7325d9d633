/*
 * Plays a vertical, page-by-page feed of mini videos that arrive through the launching Intent, and
 * keeps each video's like, favourite, follow, share and reply state in step with the server and a
 * local database. onCreate reads the list, the start position and the from-detail flag, attaches a
 * paging layout manager and an adapter to a RecyclerView, and fetches the first page when two or
 * fewer videos were passed in. The layout manager's page callbacks drive playback: the page that
 * leaves the screen is stopped, and the selected page becomes the playing holder, has its
 * statistics reloaded and starts playing. Adapter click callbacks dispatch user actions by
 * operation type, and several of them change mVideoEntity locally before refreshing the playing
 * holder. Results from the thread detail screen, the camera picker and login come back through
 * onActivityResult, and a bus subscription lets any other screen close this one.
 */
package bbs.cehome.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import az.plainpie.PieView;

import bbs.cehome.R;
import bbs.cehome.adapter.PalyVideoAdapter;
import bbs.fenrivo.api.BbsApiGetThreadStatics;
import bbs.fenrivo.api.BbsInfoMiniVideo;
import bbs.fenrivo.api.BbsUserFollowApi;
import bbs.fenrivo.controller.ThreadOperationController;
import bbs.fenrivo.entity.ThreadStaticsEntity;
import bbs.cehome.presenter.OnViewPagerListener;
import bbs.fenrivo.utils.MyLayoutManager;
import bbs.cehome.widget.comentdialog.BbsVideoCommentDialog;

import fenrivo.green.dao.BbsMiniVideoListEntityDao;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.utils.DisplayUtils;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsShareDialogUtils;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.CreateThumbImageFileUtils;
import com.fenrivo.utils.UserInfoChangeDispatcher;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 小视频播放
 */
public class BbsVideoPlayActivity extends AppCompatActivity {
    public static final String TAG_FOLLOW = "TagfollowBusTag";
    private RecyclerView rlv_play_video;
    /**
     * Receives mList at construction, and later pages reach it through onDataRead, which appends
     * to that same list and then calls notifyDataSetChanged.
     */
    private PalyVideoAdapter mAdapter;
    /**
     * Grows in place as pages load and is never reassigned after onCreate, so indices from page
     * callbacks and item clicks index straight into it.
     */
    private ArrayList<BbsMiniVideoListEntity> mList;
    /**
     * Index of the video to open, read from the Intent with a default of 0; used for the first
     * scroll and as the child index in the getPlayingVH fallback.
     */
    private int mPosition;
    private MyLayoutManager myLayoutManager;
    /**
     * The video that every action, statistics load and result update applies to; replaced on each
     * page selection and each item click, and null only when the list is empty.
     */
    private BbsMiniVideoListEntity mVideoEntity;
    private PieView pie_view;
    private RelativeLayout root_view;
    /**
     * Holder of the page that is playing now, taken from the selected page view's tag in
     * playVideo; getPlayingVH recovers it when it is still null.
     */
    PalyVideoAdapter.ViewHolder playingVH;
    private FenrivoProgressDialog dialog;
    /**
     * Text handed to replyPost when a login started for a reply returns OK; it is cast to String,
     * and null becomes an empty string.
     */
    private Object object;

    private static final String INTENT_EXTAL_VIDEO_LIST_KEY = "VideoListKey";
    private static final String INTENT_EXTAL_POSITION = "VideoPosition";
    private static final String INTENT_EXTAL_ISFROMDETAIL = "VideoIsFromDetail";

    /**
     * Request code for the thread detail screen, whose result may carry tid, state, shareId and
     * isReply extras.
     */
    private static final int ACTIVITY_FOR_RESULT_CODE = 1;
    /**
     * Login and profile request codes; onActivityResult acts on them only when the result is
     * RESULT_OK and the user is logged in. Login prompts for both follow and like use this same
     * code.
     */
    private final int INTENT_LOVE = 153;
    private final int INTENT_FOLLOW = 152;
    private final int INTENT_REPLY = 151;

    /**
     * Overlay with the first-use guide, shown by showTipView.
     */
    private RelativeLayout mVideoRlTipView; //新手指引
    private TextView mBtnIknow; //新手指引
    /**
     * Preference key that becomes true once the guide has been shown; a missing key reads as
     * false, which means the guide is still due.
     */
    public final String SP_FIRST_INSTALL_ENTRY = "installEntry";
    private SharedPreferences mSp;

    /**
     * When true, requestNetwork returns at once, so no feed pages are fetched, and the analytics
     * screen name differs.
     */
    private boolean bIsFromDetail;

    /**
     * Subscription to the finish bus tag; released in onDestroy so the bus drops its reference to
     * this activity.
     */
    private Subscription mFinishSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mSp = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.activity_video_play_layout);

        // buildIntent always puts a bundle, so getExtras is non-null for Intents it builds; the
        // list inside can still be null (buildIntent(Context) passes null), hence the fallback
        // below.
        mList = (ArrayList<BbsMiniVideoListEntity>) this.getIntent().getExtras().getSerializable(INTENT_EXTAL_VIDEO_LIST_KEY);
        if (mList == null) mList = new ArrayList<>();
        mPosition = this.getIntent().getExtras().getInt(INTENT_EXTAL_POSITION);
        // putExtras merges the bundle into the Intent's extras, so this flag is read from the same
        // bundle that buildIntent filled.
        bIsFromDetail = this.getIntent().getBooleanExtra(INTENT_EXTAL_ISFROMDETAIL, false);

        rlv_play_video = (RecyclerView) findViewById(R.id.rlv_play_video);
        mVideoRlTipView = (RelativeLayout) findViewById(R.id.rl_video_tipview);
        mBtnIknow = (TextView) findViewById(R.id.tv_i_know);
        pie_view = (PieView) findViewById(R.id.pie_view);
        myLayoutManager = new MyLayoutManager(this, OrientationHelper.VERTICAL, false);
        mAdapter = new PalyVideoAdapter(this, mList, mPosition, bIsFromDetail);
        // When the list is not empty, mPosition must be a valid index or get throws; an empty list
        // leaves mVideoEntity null, and onResume then skips playback.
        mVideoEntity = mList.isEmpty() ? null : mList.get(mPosition);
        rlv_play_video.setLayoutManager(myLayoutManager);
        rlv_play_video.setAdapter(mAdapter);
        // Keeps up to five off-screen item views without rebinding them, so pages the user scrolls
        // back to don't have to be rebuilt.
        rlv_play_video.setItemViewCacheSize(5);
        //触摸事件同时交给页面处理
        rlv_play_video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onTouchEvent(event);
                return false;
            }
        });
        root_view = (RelativeLayout) findViewById(R.id.root_view);
        dialog = new FenrivoProgressDialog(BbsVideoPlayActivity.this);
        // Fetches page 1 when the caller passed few videos. For example, buildIntent(Context)
        // gives a null list, which becomes empty here, so size 0 triggers the fetch. Launches from
        // thread detail never page.
        if (mList.size() <= 2 && !bIsFromDetail ) {
            requestNetwork(pageNo);
        }
        showTipView();
        initBus();
        initListener();
    }


    /**
     * Any String posted under "FinishBusTag" closes this screen, whatever its value.
     */
    private void initBus() {
        mFinishSubscription = FenrivoBus.getDefault().register("FinishBusTag", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String o) {
                        finish();
                    }
                });
    }

    /**
     * On first use the guide appears after 500 ms on the main thread. The flag is saved as soon as
     * the guide is shown, before any tap, so it is never shown again even if the user leaves
     * without tapping.
     */
    private void showTipView() {
        //是否第一次安装 新手指引
        if (!mSp.getBoolean(SP_FIRST_INSTALL_ENTRY, false)) {
            Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).
                    subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            mVideoRlTipView.setVisibility(View.VISIBLE);

                            mBtnIknow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mVideoRlTipView.setVisibility(View.GONE);
                                    // Reports the button tap to the analytics click tracker.
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                            mSp.edit().putBoolean(SP_FIRST_INSTALL_ENTRY, true).apply();
                        }
                    });
        }
    }

    private void initListener() {
        // Connects page changes to playback: releasing a page stops its holder, and selecting a
        // page makes it the current video and plays it.
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view) {
                releaseVideo(view);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View view) {
                // nClickedPos and mVideoEntity must be updated before playVideo, because
                // loadThreadStatics reads mVideoEntity and the holder plays at nClickedPos.
                nClickedPos = position;
                mVideoEntity = mList.get(nClickedPos);
                SensorsEvent.trackVideoScreenViewEvent(BbsVideoPlayActivity.this,"视频播放",(bIsFromDetail?"帖子详情页":"小视频播放页"));
                playVideo(view);
                //作用：在最后5个条目的时候，拉取下一页数据
                if (mList.size() > 10 && nClickedPos >= (mList.size() - 5)) {
                    requestNetwork(++pageNo);
                }
            }
        });

        // Moves the feed to the video the caller picked.
        rlv_play_video.scrollToPosition(mPosition);

        mAdapter.setOnItemClickListener(new PalyVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BbsMiniVideoListEntity videoEntity, PalyVideoAdapter.OpType opType, Object obj) {
                // Click events without an entity are ignored. Otherwise the clicked item becomes
                // the current video, so async callbacks started below apply to it.
                if (videoEntity == null) {
                    return;
                }

                mVideoEntity = videoEntity;

                nClickedPos = position;
                // Opens the thread for the post and reply-to-post buttons; a missing thread URL
                // stops here. The request code brings back counts changed on that screen.
                if (opType == PalyVideoAdapter.OpType.OP_DETAIL || opType == PalyVideoAdapter.OpType.OP_DETAIL_COMMENT) {//跳转帖子详情
                    String threadUrl = mVideoEntity.getThreadUrl();
                    if (TextUtils.isEmpty(threadUrl)) return;

                    if (opType == PalyVideoAdapter.OpType.OP_DETAIL) {
                        SensorsEvent.forumClick(BbsVideoPlayActivity.this,
                                new ForumClickEventEntity().setPageName(getPageName()).
                                        setButtonName("帖子"));
                    } else if (opType == PalyVideoAdapter.OpType.OP_DETAIL_COMMENT) {
                        SensorsEvent.forumClick(BbsVideoPlayActivity.this,
                                new ForumClickEventEntity().setPageName(getPageName()).
                                        setButtonName("回复"));
                    }
                    startActivityForResult(ActivityRouteUtils.buildIntent(BbsVideoPlayActivity.this, "", threadUrl), ACTIVITY_FOR_RESULT_CODE);
                } else if (opType == PalyVideoAdapter.OpType.OP_CLOSE) {//关闭播发页
                    finish();
                } else if (opType == PalyVideoAdapter.OpType.OP_FAVOR) {//收藏
                    if (!BbsGlobal.getInst().isLogin()) {
                        LoginActivity.startActivity(BbsVideoPlayActivity.this);
                    } else {
                        SensorsEvent.forumClick(BbsVideoPlayActivity.this,
                                new ForumClickEventEntity().setPageName(getPageName()).
                                        setButtonName("收藏"));
                        // The favourite request gets the current state and no callback. The local
                        // flag is flipped at once without waiting for the server, and the holder
                        // is redrawn with it.
                        ThreadOperationController threadOperationController = new ThreadOperationController();
                        threadOperationController.favor(mVideoEntity.getTid(), mVideoEntity.getIsFavor(), null);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mVideoEntity.setIsFavor(!mVideoEntity.getIsFavor());
                                getPlayingVH().setEntity(mVideoEntity, nClickedPos);
                            }
                        });
                    }
                } else if (opType == PalyVideoAdapter.OpType.OP_FOLLOW) {//关注
                    // Follow needs a login; after a login OK result for this code,
                    // onActivityResult only logs an analytics event, so the user has to tap again.
                    if (BbsGlobal.getInst().isLogin()) {
                        setFollow();
                    } else {
                        LoginActivity.startActivity(BbsVideoPlayActivity.this, INTENT_LOVE);
                    }
                } else if (opType == PalyVideoAdapter.OpType.OP_LIKE) {//点赞
                    if (BbsGlobal.getInst().isLogin()) {
                        SensorsEvent.forumClick(BbsVideoPlayActivity.this,
                                new ForumClickEventEntity().setPageName(getPageName()).
                                        setButtonName("点赞"));
                        // false means a tap both likes and unlikes.
                        praiseMethod(false);
                    } else {
                        LoginActivity.startActivity(BbsVideoPlayActivity.this, INTENT_LOVE);
                    }
                } else if (opType == PalyVideoAdapter.OpType.OP_LIKE_NO_CANCEL) {//点赞
                    // Double tap only ever adds a like. When the user is logged out or has already
                    // liked, nothing happens and no login prompt is shown.
                    if (BbsGlobal.getInst().isLogin() && !mVideoEntity.getIsPraise()) {
                        SensorsEvent.forumClick(BbsVideoPlayActivity.this,
                                new ForumClickEventEntity().setPageName(getPageName()).
                                        setButtonName("双击屏幕点赞"));
                        praiseMethod(true);
                    }
                } else if (opType == PalyVideoAdapter.OpType.OP_LIST) {//切换
                    SensorsEvent.forumClick(BbsVideoPlayActivity.this,
                            new ForumClickEventEntity().setPageName(getPageName()).
                                    setButtonName("列表"));

                    Intent intent = BbsVideoListActivity.buildIntent(BbsVideoPlayActivity.this);
                    startActivity(intent);
                } else if (opType == PalyVideoAdapter.OpType.OP_POST) {//拍摄
                    SensorsEvent.forumClick(BbsVideoPlayActivity.this,
                            new ForumClickEventEntity().setPageName(getPageName()).
                                    setButtonName("拍视频"));
                    // Recording needs a login first, then camera permission, then storage
                    // permission, checked through the permission helper; without camera permission
                    // only a toast is shown.
                    if (!BbsGlobal.getInst().isLogin()) {
                        LoginActivity.startActivity(BbsVideoPlayActivity.this);
                        return;
                    }
                    if (BbsPermissionUtil.hasPermission(BbsVideoPlayActivity.this, Manifest.permission.CAMERA)) {
                        BbsPermissionUtil.storagePermission(BbsVideoPlayActivity.this, new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int retCode, int nEvent, Object extValue) {
                                // Opens the picker's camera in video mode for a single item, with
                                // no crop or compression. Request code 957 routes the result to
                                // the matching branch of onActivityResult.
                                PictureSelector.create(BbsVideoPlayActivity.this)
                                        .openCamera(PictureMimeType.ofVideo())
                                        .theme(R.style.fenrivo_picture_white_style)
                                        .selectionMode(1)
                                        .maxSelectNum(1)
                                        .previewVideo(true)
                                        .enableCrop(false)
                                        .compress(false)
                                        .withAspectRatio(0, 0)
                                        .isCamera(true)
                                        .forResult(957);//结果回调onActivityResult code
                            }
                        });
                    } else {
                        BbsToast.showToast(BbsVideoPlayActivity.this, "请在设置->权限设置中打开铁甲APP的相机权限");
                    }
                } else if (opType == PalyVideoAdapter.OpType.OP_SHOWINPUT) {//回复
                    // Opens the comment dialog for the current video, passing euid, uid and tid as
                    // arguments.
                    BbsVideoCommentDialog commentDialog = new BbsVideoCommentDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("euid", mVideoEntity.getEuid());
                    bundle.putString("uid", mVideoEntity.getUid());
                    bundle.putString("tid", mVideoEntity.getTid());
                    commentDialog.setArguments(bundle);
                    commentDialog.show(getSupportFragmentManager(), "");
                } else if (opType == PalyVideoAdapter.OpType.OP_SHARE) {//分享
                    SensorsEvent.forumClick(BbsVideoPlayActivity.this,
                            new ForumClickEventEntity().setPageName(getPageName()).
                                    setButtonName("分享"));
                    // Builds the share panel from the current video. The download is saved as the
                    // thread id plus ".mp4", with progress drawn in pie_view, and the favourite
                    // and download actions are shown.
                    BbsShareDialogUtils.init(BbsVideoPlayActivity.this).setShareTitle(mVideoEntity.getTitle())
                            .setShareContent(mVideoEntity.getTitle())
                            .setShareImgUrl(mVideoEntity.getVideoImg()).setShareTitleUrl(mVideoEntity.getShareUrl())
                            .setDateLineStr("").setEvent(true).setUrlBylink(mVideoEntity.getShareUrl())
                            .setDownUrl(mVideoEntity.getDownloadUrl()).setDownLoadFileName(videoEntity.getTid() + ".mp4")
                            .setPieView(pie_view).setHideAction(false).setShareMin(false).setShowQQTv(false).
                            setShowDown(true).setShowFavor(true).setSharePosterSummary(mVideoEntity.getTitle())
                            .setShareMinImg(mVideoEntity.getVideoImg()).setThreadId(mVideoEntity.getTid())
                            .setShowPannelHead(false).setEventName("smallvideo_share").setThreadId(mVideoEntity.getTid())
                            .setBusTag("videoBusTag").setSource("帖子").show();

                } else if (opType == PalyVideoAdapter.OpType.OP_USER) {//跳到个人
                    // Opens the author's profile, using the follow request code for the result.
                    startActivityForResult(QAPeopleActivity.buildIntent(BbsVideoPlayActivity.this, mVideoEntity.getUid()), INTENT_FOLLOW);
                } else if (opType == PalyVideoAdapter.OpType.OP_PLAYPAUSE) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getPlayingVH().pause();
                        }
                    });

                }
            }
        });

        // Detects the soft keyboard from the gap between the root view's height and the visible
        // window frame. For example, a root of 2000 px with a visible height of 1200 px gives a
        // gap of 800 px. At density 3 the 100 dp threshold is 300 px, so the keyboard counts as
        // open. Only a change of state gets past the wasOpened check.
        root_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int visibleThreshold = Math.round(DisplayUtils.dp2px(BbsVideoPlayActivity.this, 100f));

            private boolean wasOpened = false;
            private final Rect visibleRect = new Rect();

            @Override
            public void onGlobalLayout() {
                root_view.getWindowVisibleDisplayFrame(visibleRect);

                final int heightDiff = root_view.getRootView().getHeight() - visibleRect.height();
                final boolean isOpen = heightDiff > visibleThreshold;

                if (isOpen == wasOpened) {
                    return;
                }
                wasOpened = isOpen;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }, 10);
            }
        });
    }


    /**
     * -1 until the first page selection or item click; passed to the holder as the position for
     * play and setEntity.
     */
    private int nClickedPos = -1;

    /**
     * The holder is read from the page view's tag, so the adapter must tag each item view with its
     * ViewHolder. Statistics are requested before play starts.
     */
    private void playVideo(View view) {
        playingVH = (PalyVideoAdapter.ViewHolder) view.getTag();
        loadThreadStatics();
        playingVH.play(nClickedPos);
    }

    /**
     * Returns the remembered holder. When there is none, it falls back to the child view at
     * mPosition, and it returns null when that child doesn't exist either. onResume and onDestroy
     * check for null.
     */
    private PalyVideoAdapter.ViewHolder getPlayingVH() {
        if (playingVH == null) {
            if (rlv_play_video == null || rlv_play_video.getChildAt(mPosition) == null){
                return playingVH;
            }
            playingVH = (PalyVideoAdapter.ViewHolder) rlv_play_video.getChildViewHolder(rlv_play_video.getChildAt(mPosition));
        }
        return playingVH;
    }

    /**
     * Stops the holder of the page that is leaving the screen; its view must also carry the
     * ViewHolder tag.
     */
    private void releaseVideo(View view) {
        PalyVideoAdapter.ViewHolder holder = (PalyVideoAdapter.ViewHolder) view.getTag();
        holder.stop();
    }

    //  消息回复
    private void replyPost(String replyMsg){
        if(!BbsGlobal.getInst().isLogin()){
            LoginActivity.startActivity(this,INTENT_REPLY);
            return;
        }
        if(TextUtils.isEmpty(replyMsg.replace(" ",""))){
            Toast.makeText(this,"回复内容不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.show(getString(R.string.bbs_submit_data));
        ThreadOperationController controller = new ThreadOperationController();
        // The callback's extValue is the coin count on success and the error message on failure. A
        // count that is neither null nor "0" adds it to the toast and reloads the statistics.
        controller.postReply(mVideoEntity.getTid(), mVideoEntity.getUid(), replyMsg, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int retCode, int nEvent, Object extValue) {
                // The callback can arrive after the screen has closed; returning early avoids
                // touching the progress dialog and views that no longer exist.
                if (isFinishing()) {
                    return;
                }
                dialog.dismiss();
                String jfnum = (String) extValue;
                if (retCode == 0) {
                    if (StringUtil.isNull(jfnum) || jfnum.equals("0")) {
                        T.show("回帖成功", BbsVideoPlayActivity.this);
                    } else {
                        T.show("回帖成功 增加" + jfnum + "个铁甲币", BbsVideoPlayActivity.this);
                        loadThreadStatics();
                    }
                    SensorsEvent.forumClick(BbsVideoPlayActivity.this,
                            new ForumClickEventEntity().setPageName(getPageName()).
                                    setButtonName("评论发送"));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getPlayingVH().setReplyText("");
                        }
                    });

                } else {
                    Toast.makeText(BbsVideoPlayActivity.this, jfnum, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Also runs when coming back from detail, profile or picker screens: the cover is shown, the
     * video restarts and the server counts are reloaded. With an empty list, or no holder yet,
     * nothing happens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoEntity != null) {
            if (getPlayingVH() == null) return;
            getPlayingVH().showCover();
            getPlayingVH().play(nClickedPos);
            loadThreadStatics();
        }

    }

    //设置关注；
    private void setFollow() {
        BbsUserFollowApi api = new BbsUserFollowApi(mVideoEntity.getUid(), false);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (response.mStatus == 0) {
                    SensorsEvent.forumClick(BbsVideoPlayActivity.this,
                            new ForumClickEventEntity().setPageName(getPageName()).
                                    setButtonName("关注"));
                    Toast.makeText(BbsVideoPlayActivity.this, "关注成功", Toast.LENGTH_LONG).show();
                    BbsUserFollowApi.BbsUserFollowApiResponse result = (BbsUserFollowApi.BbsUserFollowApiResponse) response;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mVideoEntity.setFollow("Y");
                            UserInfoChangeDispatcher.getInst().dispatch(2, mVideoEntity.getUid(), mVideoEntity.getFollow());

                            getPlayingVH().setEntity(mVideoEntity, nClickedPos);
                        }
                    });
                } else {
                    Toast.makeText(BbsVideoPlayActivity.this, response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Switches the like state on the server and locally. The request sends "1" when the video is
     * already liked and "0" when it is not. When not liked, "7" becomes "8", "0" becomes "1", and
     * an empty or null count becomes "1". When liked, the count comes from updateData, which first
     * writes the current entity to the database, and "8" becomes "7" while "0" stays "0". A count
     * that isn't a number makes Integer.parseInt throw.
     */
    private void praiseMethod(boolean onlyLike) {
        String praiseStr = mVideoEntity.getPraise();
        boolean bPraise = mVideoEntity.getIsPraise();
        if (onlyLike && bPraise) return; //只点赞不取消时，已赞则不处理

        ThreadOperationController threadOperationController = new ThreadOperationController();
        threadOperationController.like(BbsVideoPlayActivity.this, mVideoEntity.getTid(), bPraise ? "1" : "0");

        // This is the same object as mVideoEntity, not a copy, so every change below also changes
        // the current video.
        BbsMiniVideoListEntity temVideoListEntity = mVideoEntity;
        if (!bPraise) {
            temVideoListEntity.setIsPraise(true);
            if (!StringUtil.isNull(praiseStr)) {
                temVideoListEntity.setPraise("0".equals(praiseStr) ? "1" : "" + (Integer.parseInt(praiseStr) + 1));
            } else {
                temVideoListEntity.setPraise("1");
            }
        } else {
            temVideoListEntity.setIsPraise(false);
            temVideoListEntity.setPraise("0".equals(updateData(temVideoListEntity).getPraise()) ? "0" : "" + (Integer.parseInt(updateData(temVideoListEntity).getPraise()) - 1));
        }

        getPlayingVH().setEntity(mVideoEntity, nClickedPos);
    }

    /**
     * Loads the server statistics for the current video. A response whose tid no longer matches
     * mVideoEntity is dropped, so a slow reply for a page the user has scrolled past can't
     * overwrite the new one. On a match, the counts and flags are replaced, and the boolean follow
     * flag is stored as "Y" or "N".
     */
    private void loadThreadStatics() {
        BbsApiGetThreadStatics api = new BbsApiGetThreadStatics(mVideoEntity.getTid());
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    BbsApiGetThreadStatics.BbsApiThreadStaticsResponse result = (BbsApiGetThreadStatics.BbsApiThreadStaticsResponse) response;
                    ThreadStaticsEntity temEntity = result.threadStaticsEntity;
                    if (temEntity == null) {
                        return;
                    }

                    if (!TextUtils.equals(temEntity.getTid(), mVideoEntity.getTid())) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (temEntity == null) {
                                return;
                            }
                            mVideoEntity.setPraise(temEntity.getPraise());
                            mVideoEntity.setShare(temEntity.getShare());
                            mVideoEntity.setReplies(temEntity.getReplies());
                            mVideoEntity.setIsFavor(temEntity.getIsFavor());
                            mVideoEntity.setIsPraise(temEntity.getIsPraise());
                            mVideoEntity.setFollow(temEntity.getIsFollow() ? "Y" : "N");
                            getPlayingVH().setEntity(mVideoEntity, nClickedPos);
                        }
                    });
                }
            }
        });
    }

    /**
     * Page number of the feed; it starts at 1 and is incremented before each prefetch request.
     */
    private int pageNo = 1;

    /**
     * Fetches one feed page, except for launches from thread detail. A non-zero status shows the
     * server message, and responses after finish are ignored.
     */
    private void requestNetwork(int pageNo) {
        if ( bIsFromDetail ) return;
        BbsInfoMiniVideo api = new BbsInfoMiniVideo(pageNo);
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if ( isFinishing() ) return;
                if (response.mStatus == 0) {
                    BbsInfoMiniVideo.BbsInfoMiniVideoReponse rep = (BbsInfoMiniVideo.BbsInfoMiniVideoReponse) response;
                    onDataRead(rep.mList);
                } else {
                    Toast.makeText(BbsVideoPlayActivity.this, response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Appends only videos whose tid is not already in the feed. The outer loop runs backwards so
     * that removing an item doesn't shift entries still to be checked. For example, incoming [A,
     * B, C] against a feed holding B keeps C, removes B and keeps A, so A and C are appended. The
     * incoming list itself is changed.
     */
    private void onDataRead(List<BbsMiniVideoListEntity> list) {
        if (list == null || list.isEmpty()) return;

        //剔除 重复数据
        for (int i = (list.size() - 1); i >= 0; i--) {
            BbsMiniVideoListEntity videoListEntity = list.get(i);
            for (int j = 0; j < mList.size(); j++) {
                if (TextUtils.equals(videoListEntity.getTid(), mList.get(j).getTid())) {
                    list.remove(i);
                    break;
                }
            }
        }

        mList.addAll(list);
        mAdapter.notifyDataSetChanged();


    }

    /**
     * Copies the praise, liked flag, replies and share values into the stored row with the same
     * tid, saves it and logs a like click event. It then queries again and returns the stored row,
     * or the argument itself when no row exists. A null argument returns null without touching the
     * database.
     */
    private BbsMiniVideoListEntity updateData(BbsMiniVideoListEntity temVideoListEntity) {
        if (temVideoListEntity == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        // The tid goes in as a bound "?" parameter rather than being joined into the SQL text.
        sb.append(" where ");
        sb.append(BbsMiniVideoListEntityDao.Properties.Tid.name);
        sb.append(" = ?");

        List<BbsMiniVideoListEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().queryRaw(sb.toString(), temVideoListEntity.getTid());
        if (!list.isEmpty()) {
            BbsMiniVideoListEntity temVideoListEntity1 = list.get(0);
            temVideoListEntity1.setPraise(temVideoListEntity.getPraise());
            temVideoListEntity1.setIsPraise(temVideoListEntity.getIsPraise());
            temVideoListEntity1.setPraise(temVideoListEntity.getPraise());
            temVideoListEntity1.setReplies(temVideoListEntity.getReplies());
            temVideoListEntity1.setShare(temVideoListEntity.getShare());

            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().update(temVideoListEntity1);
            SensorsEvent.forumClick(this, new ForumClickEventEntity().setPageName(getPageName()).
                    setButtonName("点赞"));
        }
        List<BbsMiniVideoListEntity> list2 = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().queryRaw(sb.toString(), temVideoListEntity.getTid());
        return list2.isEmpty() ? temVideoListEntity : list2.get(0);
    }

    /**
     * Handles each request code in turn; the login checks further down run for every code, not
     * only the login ones.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies changes made on the thread detail screen. A shareId adds one share, isReply adds
        // one reply, and a state of "0" marks the video as liked (+1) while any other value
        // unlikes it (-1, never below "0"). The result is then saved through updateData. onResume,
        // which runs after this method, reloads the server counts.
        if (requestCode == ACTIVITY_FOR_RESULT_CODE) {
            if (data != null) {
                String tid = data.getStringExtra("tid");
                String state = data.getStringExtra("state");
                String shareId = data.getStringExtra("shareId");
                boolean isReply = data.getBooleanExtra("isReply", false);
                if (TextUtils.isEmpty(tid)) return;
                if (mVideoEntity == null) return;

                //跟新状态
                if (!TextUtils.isEmpty(mVideoEntity.getShare()) && !TextUtils.isEmpty(shareId)) {
                    mVideoEntity.setShare("" + (Integer.parseInt(mVideoEntity.getShare()) + 1));
                }
                if (isReply) {
                    if (!TextUtils.isEmpty(mVideoEntity.getReplies())) {
                        mVideoEntity.setReplies("" + (Integer.parseInt(mVideoEntity.getReplies()) + 1));

                    }
                }
                if (!TextUtils.isEmpty(state)) {
                    if ("0".equals(state)) {
                        mVideoEntity.setIsPraise(true);
                        mVideoEntity.setPraise("0".equals(mVideoEntity.getPraise()) ? "1" : "" + (Integer.parseInt(mVideoEntity.getPraise()) + 1));
                    } else {
                        mVideoEntity.setIsPraise(false);
                        mVideoEntity.setPraise("0".equals(mVideoEntity.getPraise()) ? "0" : "" + (Integer.parseInt(mVideoEntity.getPraise()) - 1));
                    }
                }
                updateData(mVideoEntity);
            }

        } else if (requestCode == 957) {
            // The picker result either has one item, the recorded video, whose thumbnail is
            // generated here, or two or more items, where index 0 is the cover and index 1 is the
            // video. Both paths go on to the post-video screen.
            if (resultCode != RESULT_OK) return;
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.isEmpty())return;
            String coverPath = "";
            String videoPath = "";
            // Logs whether the clip came from the camera ("capture") or from any other source.
            if(data.hasExtra("ResultBy")){
                String by = data.getStringExtra("ResultBy");
                SensorsEvent.forumClick(this,
                        new ForumClickEventEntity().setPageName("拍视频页").
                                setButtonName(TextUtils.equals("capture",by)?"拍摄":"相册"));
            }
            if(selectList.size()==1){
                videoPath = selectList.get(0).getPath();
                coverPath = CreateThumbImageFileUtils.createThumbImageFile(videoPath);
            }else{
                videoPath = selectList.get(1).getPath();
                coverPath = selectList.get(0).getPath();
            }
            Intent intent = ActivityRouteUtils.jumptoPostVideoActivity(videoPath, coverPath, "", 0);
            startActivity(intent);
        }
        // Runs after a login screen returns OK. A like login only logs an event, a follow-code
        // result does nothing, and a reply login resends the saved reply text.
        if (resultCode == RESULT_OK && BbsGlobal.getInst().isLogin()) {
            if (requestCode == INTENT_LOVE) {//点赞
                SensorsEvent.forumClick(BbsVideoPlayActivity.this,
                        new ForumClickEventEntity().setPageName(getPageName()).
                                setButtonName("点赞"));
            } else if (requestCode == INTENT_FOLLOW) {//跟进

            } else if (requestCode == INTENT_REPLY) {//回复
                replyPost(object!=null?(String)object:"");
            }

        }
    }


    /**
     * Unsubscribes first so that a late bus event can't call finish on a destroyed activity, then
     * stops the playing video.
     */
    @Override
    protected void onDestroy() {
        if (mFinishSubscription != null) {
            mFinishSubscription.unsubscribe();
        }
        if (getPlayingVH() != null) {
            getPlayingVH().stop();

        }
        super.onDestroy();
    }

    /**
     * start video play activity
     */
    public static Intent buildIntent(Context context) {
        return buildIntent(context, 0, null);
    }

    public static Intent buildIntent(Context context, int position, ArrayList<BbsMiniVideoListEntity> list) {
        return buildIntent(context, position, list, false);
    }

    /**
     * The position must be valid for the list when the list is not empty. isFromDetail turns feed
     * paging off in the opened screen.
     */
    public static Intent buildIntent(Context context, int position, ArrayList<BbsMiniVideoListEntity> list,boolean isFromDetail) {
        Intent intent = new Intent(context, BbsVideoPlayActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_EXTAL_POSITION, position);
        bundle.putSerializable(INTENT_EXTAL_VIDEO_LIST_KEY, list);
        bundle.putBoolean(INTENT_EXTAL_ISFROMDETAIL,isFromDetail);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Page name attached to every analytics click event sent from this screen.
     */
    private String getPageName() {
        return "小视频播放页";
    }
}
