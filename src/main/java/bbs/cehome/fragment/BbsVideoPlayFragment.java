/*
 * Plays one mini-video in a pager page and shows its author, its title and its like, comment and
 * share counts. newInstancts puts the entity into the arguments, onCreateView reads it back, and
 * initView fills the views and registers this fragment as the surface callback. surfaceCreated
 * builds a MediaPlayer and prepares it asynchronously. onPrepared sizes the surface and starts
 * playback on network type 1 when the page is visible, and surfaceDestroyed saves the position and
 * releases the player. Likes, shares and replies from returning pages change the shared
 * mVideoEntity, and updateData copies the like state into the matching greenDAO row and refreshes
 * the count texts.
 */
package bbs.cehome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import bbs.cehome.R;
import bbs.cehome.activity.BbsVideoPlayActivity;
import bbs.cehome.activity.QAPeopleActivity;
import bbs.fenrivo.api.BbsUserFollowApi;
import bbs.fenrivo.controller.ThreadOperationController;
import bbs.cehome.utils.BbsShareDialogUtils;

import fenrivo.green.dao.BbsMiniVideoListEntityDao;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.NetworkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 视频播放的Fragment
 */

public class BbsVideoPlayFragment extends Fragment implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        SurfaceHolder.Callback,
        MediaPlayer.OnInfoListener,View.OnClickListener{

    /**
     * Display surface for the player; onPrepared resizes it inside its LinearLayout parent.
     */
    private SurfaceView miniSurfaceView;
    private ImageView ivUserAvatar,ivVideoCover,ivVideoPlayBtn,iv_love_count,iv_comment_count,iv_share_count,iv_user_follow;
    private RelativeLayout rl_user_follow;
    private ImageView ivClose,iv_user_avatar;
    private TextView tvUserNickName;
    private LinearLayout tvJumpThread,mLinearLayoutBySurfaceView;
    private TextView tvVideoContent;
    private TextView tvCommentCount;
    private TextView tvLoveCount;
    private TextView tvShareCount;
    /**
     * Playback position in milliseconds, saved by surfaceDestroyed and sought to by the next
     * onPrepared, which then resets it to 0.
     */
    private int videoPosition;
    /**
     * Entity read from the arguments and changed in place by the like, share and reply handlers;
     * updateData writes its like state to the stored row.
     */
    private BbsMiniVideoListEntity mVideoEntity;
    /**
     * isPause is set only when a tap on the surface paused playback, so a second tap resumes only
     * that case, not a finished video. isPraise mirrors the entity's like flag and is what
     * praiseMethod toggles on.
     */
    private boolean isPause,isPraise;
    /**
     * Null before surfaceCreated and after surfaceDestroyed, onDestroyView or the close button;
     * each use checks for null first.
     */
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    /**
     * INTENT_LOVE differs from INTENT_THREAD, the request code used for the thread, comment and
     * profile pages, so onActivityResult can tell these results apart by request code.
     */
    private final int INTENT_LOVE=1;//点赞请求
    private final int INTENT_THREAD=2;//帖子、评论、个人页请求
    /**
     * Holds the last like icon chosen by changePraiseStyle.
     */
    private Drawable tem_drawable;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // 不可见时停止播放
            if(mMediaPlayer!=null&&mMediaPlayer.isPlaying()){
                ivVideoPlayBtn.setVisibility(View.VISIBLE);
                mMediaPlayer.pause();
            }
        } else {
            if (getActivity()!=null) {
                SensorsEvent.miniVideoPlayScreenEvent(getActivity());
            }
            try {
                if (mMediaPlayer != null) {
                    // WiFi下直接开始播放
                    if (NetworkUtils.getNetworkType(getActivity()) == 1) {
                        mMediaPlayer.start();
                        ivVideoPlayBtn.setVisibility(View.GONE);
                    } else {// 其他网络都需要点击播放
                        ivVideoPlayBtn.setVisibility(View.VISIBLE);
                    }
                }
            }catch (Throwable e){
                // 异常不做处理，只记录日志
                Log.w("QuaveLia", "error"+(mVideoEntity==null?"":mVideoEntity.getTid()) + "/"+isVisibleToUser);
            }
        }

    }

    /**
     * Requires arguments holding "VideoListKey", as newInstancts builds them; initView relies on
     * the entity being present.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_play_layout,null);
        miniSurfaceView = (SurfaceView) view.findViewById(R.id.mini_surface_view);
        // The parent is cast to LinearLayout because onPrepared measures it and gives the surface
        // LinearLayout.LayoutParams.
        mLinearLayoutBySurfaceView = (LinearLayout) miniSurfaceView.getParent();
        ivUserAvatar = (ImageView) view.findViewById(R.id.iv_user_avatar);
        tvUserNickName = (TextView) view.findViewById(R.id.tv_user_nick_name);
        tvJumpThread = (LinearLayout) view.findViewById(R.id.tv_jump_thread);
        tvVideoContent = (TextView) view.findViewById(R.id.tv_video_content);
        tvCommentCount = (TextView) view.findViewById(R.id.tv_comment_count);
        tvLoveCount = (TextView) view.findViewById(R.id.tv_love_count);
        tvShareCount = (TextView) view.findViewById(R.id.tv_share_count);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivVideoCover = (ImageView) view.findViewById(R.id.iv_video_cover);
        ivVideoPlayBtn = (ImageView) view.findViewById(R.id.iv_video_play_btn);
        rl_user_follow= (RelativeLayout) view.findViewById(R.id.rl_user_follow);
        iv_love_count= (ImageView) view.findViewById(R.id.iv_love_count);
        iv_comment_count= (ImageView) view.findViewById(R.id.iv_comment_count);
        iv_share_count= (ImageView) view.findViewById(R.id.iv_share_count);
        iv_user_follow= (ImageView) view.findViewById(R.id.iv_user_follow);
        // Uses the same id as ivUserAvatar, so both fields refer to one view: ivUserAvatar
        // receives the image and iv_user_avatar the click listener.
        iv_user_avatar=view.findViewById(R.id.iv_user_avatar);
        mVideoEntity = (BbsMiniVideoListEntity) getArguments().getSerializable("VideoListKey");
        initView();
        return view;
    }


    /**
     * Fills every view from mVideoEntity, then registers the surface callback and the click
     * listeners.
     */
    private void initView(){
        // Praise, share and replies must be non-null here. When all three are empty strings, the
        // entry has no thread data, so only the video, the avatar and the close button stay
        // visible.
        if (mVideoEntity.getPraise().isEmpty()&&mVideoEntity.getShare().isEmpty()&&mVideoEntity.getReplies().isEmpty()){
            tvUserNickName.setVisibility(View.GONE);
            tvJumpThread.setVisibility(View.GONE);
            tvVideoContent.setVisibility(View.GONE);
            tvCommentCount.setVisibility(View.GONE);
            tvLoveCount.setVisibility(View.GONE);
            tvShareCount.setVisibility(View.GONE);
            iv_love_count.setVisibility(View.GONE);
            iv_comment_count.setVisibility(View.GONE);
            iv_share_count.setVisibility(View.GONE);
            iv_user_follow.setVisibility(View.GONE);
        }
        // Seeded from the entity so the first like tap toggles from the server's state.
        isPraise=mVideoEntity.getIsPraise();
        RequestOptions options = RequestOptions
                .centerCropTransform();
        Glide.with(getActivity()).load(mVideoEntity.getVideoImg()).apply(options).into(ivVideoCover);
        RequestOptions options1 = RequestOptions.placeholderOf(ContextCompat.getDrawable(getContext(), R.mipmap.bbs_icon_rank_default_avater_small))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.bbs_icon_rank_default_avater_small));
        // Round avatar with a thin ring; the placeholder is shown while the image loads.
        Glide.with(getActivity()).load(mVideoEntity.getAvatar()).apply(RequestOptions.placeholderOf(R.mipmap.bbs_icon_rank_default_avater_small).transform(new GlideCircleRingTransform(getContext(),1.0F, ContextCompat.getColor(getContext(),R.color.c_14000000)))).into(ivUserAvatar);
        tvUserNickName.setText(mVideoEntity.getUsername());
        // Follow button rule: shown when follow is "N". For a logged-in user, the next line
        // also hides it when the video is the user's own.
        iv_user_follow.setVisibility(mVideoEntity.getFollow().equals("N")?View.VISIBLE:View.GONE);
        // getFollow and getUid are dereferenced, so both must be non-null.
        if (BbsGlobal.getInst().isLogin()&&mVideoEntity.getUid().equals(BbsGlobal.getInst().getUserEntity().getUid()))
        iv_user_follow.setVisibility(View.GONE);
        tvVideoContent.setText(mVideoEntity.getTitle());
        tvCommentCount.setText(mVideoEntity.getReplies());
        tvLoveCount.setText(mVideoEntity.getPraise());
        changePraiseStyle(mVideoEntity.getIsPraise());
        tvShareCount.setText(mVideoEntity.getShare());
        // The player is created only in surfaceCreated, after this callback is registered.
        mSurfaceHolder = miniSurfaceView.getHolder();
        mSurfaceHolder.setFormat(ContextCompat.getColor(getActivity(),
                android.R.color.transparent));
        mSurfaceHolder.addCallback(this);
        initLinsten();
    }

    /**
     * Every clickable view routes to onClick. Share, like and comment each have a text and an icon
     * that behave the same.
     */
    private void initLinsten(){

        ivClose.setOnClickListener(this);
        ivVideoPlayBtn.setOnClickListener(this);
        miniSurfaceView.setOnClickListener(this);
        tvJumpThread.setOnClickListener(this);
        tvShareCount.setOnClickListener(this);
        tvLoveCount.setOnClickListener(this);
        tvCommentCount.setOnClickListener(this);
        iv_user_follow.setOnClickListener(this);
        iv_love_count.setOnClickListener(this);
        iv_comment_count.setOnClickListener(this);
        iv_share_count.setOnClickListener(this);
        iv_user_avatar.setOnClickListener(this);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The first rendered frame hides the cover and the play button; every info event is
        // reported as handled.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // 当视频开始渲染的时候，将预览图和播放按钮GONE掉
            ivVideoCover.setVisibility(View.GONE);
            ivVideoPlayBtn.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.w("QuaveLia", "视频播完了");
        ivVideoPlayBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mMediaPlayer != null) {
            // 根据视频宽高调整surface宽高去适配视频
            int videoW = mMediaPlayer.getVideoWidth();
            int videoH = mMediaPlayer.getVideoHeight();
            if (mLinearLayoutBySurfaceView != null) {
                int linearLayoutW = mLinearLayoutBySurfaceView.getWidth();
                int linearLayoutH = mLinearLayoutBySurfaceView.getHeight();
                // Skipped only when the video is larger than the parent in both dimensions. The
                // parent must already be laid out, because its width and height are the divisors
                // below.
                if (videoW <= linearLayoutW || videoH <= linearLayoutH) {
                    float wRatio = (float) videoW / linearLayoutW;
                    float hRatio = (float) videoH / linearLayoutH;
                    // 选择大的一个进行缩放
                    float ratio = Math.max(wRatio, hRatio);
                    videoW = (int) Math.ceil((float) videoW / ratio);
                    videoH = (int) Math.ceil((float) videoH / ratio);
                    // 设置surfaceView的布局参数
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                            (videoW, videoH);
                    layoutParams.gravity = Gravity.CENTER;
                    if (miniSurfaceView != null) {
                        miniSurfaceView.setLayoutParams(layoutParams);
                    }
                }
            }
            // A video prepared while the page is hidden stays paused; setUserVisibleHint starts it
            // later. On other network types the cover and play button stay up until tapped.
            if (NetworkUtils.getNetworkType(getActivity()) == 1) {
                if (getUserVisibleHint()){
                    if (videoPosition > 0) {
                        // Resumes where surfaceDestroyed left off. The position is cleared after
                        // start so a later preparation begins at 0.
                        mMediaPlayer.seekTo(videoPosition);
                    }
                    mMediaPlayer.start();
                    videoPosition = 0;
                }
            } else {
                ivVideoCover.setVisibility(View.VISIBLE);
                ivVideoPlayBtn.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * A fresh player is built each time the surface appears, because surfaceDestroyed releases the
     * previous one.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surface创建后初始化播放器
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.reset();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setDisplay(mSurfaceHolder);
        mMediaPlayer.setScreenOnWhilePlaying(true);
        // Puts the video surface above the rest of the window.
        miniSurfaceView.setZOrderOnTop(true);
        miniSurfaceView.setZOrderMediaOverlay(true);
        try {
            // With no URL the player gets no data source, so onPrepared never runs and the cover
            // stays as laid out.
            if (TextUtils.isEmpty(mVideoEntity.getVideoUrl())){
                return;
            }
            mMediaPlayer.setDataSource(getActivity(), Uri.parse(mVideoEntity.getVideoUrl()));
            mMediaPlayer.prepareAsync();
            // The listeners are attached in the same main-thread call as prepareAsync, before the
            // posted onPrepared can run.
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnInfoListener(this);
            mMediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            Log.w("QuaveLia", "error", e);
        }
        Log.w("QuaveLia", "surface created");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // SurfaceHolder的格式发生改变的时候回调，surface创建后，这个方法至少执行一次
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mMediaPlayer != null) {
            // Saves the position before release so the next surface can resume from it.
            videoPosition = mMediaPlayer.getCurrentPosition();
            if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Stores the entity under "VideoListKey", the key onCreateView reads. The entity must be
     * Serializable to go into the Bundle.
     */
    public static BbsVideoPlayFragment newInstancts(int position, BbsMiniVideoListEntity mEntity){

        BbsVideoPlayFragment fragment = new BbsVideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("VideoPosition", position);
        bundle.putSerializable("VideoListKey", mEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing is paired between onResume and onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Releases the player and drops the bus subscription so no callback touches the views
        // after they are gone.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mSubscription != null) {
            FenrivoBus.getDefault().unregister(mSubscription);
            mSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        // Close releases the player first, then finishes the host only when it is a
        // BbsVideoPlayActivity.
        if (id==R.id.iv_close){
            if (mMediaPlayer!=null){
                if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer=null;
            }
            if (getActivity() instanceof BbsVideoPlayActivity){
                ((BbsVideoPlayActivity)getActivity()).finish();
            }
        }else if (id==R.id.iv_video_play_btn){
            if (mMediaPlayer != null) {
                ivVideoPlayBtn.setVisibility(View.GONE);
                mMediaPlayer.start();
            }
        }else if (id==R.id.mini_surface_view){
            // A tap pauses a playing video or resumes one it paused; a finished or unstarted video
            // is left alone.
            if (mMediaPlayer == null) return;
            if (mMediaPlayer.isPlaying()) {
                ivVideoPlayBtn.setVisibility(View.VISIBLE);
                mMediaPlayer.pause();
                isPause = true;
            } else if (isPause) {
                ivVideoPlayBtn.setVisibility(View.GONE);
                mMediaPlayer.start();
                isPause = false;
            }
        }else if (id==R.id.tv_jump_thread){
            jumpThreadDetail();
        }else if (id==R.id.tv_share_count||id==R.id.iv_share_count){
            // Subscribes before the dialog opens so the "sharevideo" event from a completed share
            // increments the count.
            initFragmentBus();
            SensorsEvent.miniVideoReplyEvent(getActivity(), "分享", "分享");
            // From Android M on, the dialog waits for the storage permission callback. That
            // callback posts "true" to handle, which shows the same dialog as the branch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int requestCode, int resultCode, Object data) {
                        Message msg = new Message();
                        msg.obj = "true";
                        handle.sendMessage(msg);
                    }
                });
            } else {
                BbsShareDialogUtils.init(getActivity())
                        .setShareTitle(mVideoEntity.getTitle())
                        .setShareContent(mVideoEntity.getTitle())
                        .setShareImgUrl(mVideoEntity.getVideoImg())
                        .setShareTitleUrl(mVideoEntity.getShareUrl())
                        .setDateLineStr("")
                        .setEvent(true)
                        .setHideAction(true)
                        .setShowPannelHead(false)
                        .setEventName("smallvideo_share")
                        .setThreadId(mVideoEntity.getTid())
                        .setShareMin(true)
                        .setSharePosterSummary(mVideoEntity.getTitle())
                        .setShareMinImg(mVideoEntity.getVideoImg())
                        .setBusTag("videoBusTag")
                        .setSource("帖子")
                        .show();
            }
        }else if (id==R.id.tv_love_count||id==R.id.iv_love_count){
            if (BbsGlobal.getInst().isLogin()){
                praiseMethod();
            }else {
                // Started through the host activity, so the result goes to the activity first; the
                // INTENT_LOVE branch in onActivityResult runs only when it reaches this fragment.
                getActivity().startActivityForResult(LoginActivity.buildIntent(getContext()), INTENT_LOVE);
            }
        }else if (id==R.id.tv_comment_count||id==R.id.iv_comment_count){
            if (mVideoEntity == null) {
                return;
            }
            String url = mVideoEntity.getThreadUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            SensorsEvent.miniVideoReplyEvent(getActivity(), "回复", "回复");
            // Opens the thread page with INTENT_THREAD so onActivityResult can apply the replies,
            // shares and likes reported back.
            startActivityForResult(ActivityRouteUtils.buildIntent("", url), INTENT_THREAD);
        }else if (id==R.id.iv_user_follow){
            // Requests a follow of the video's author. On status 0 the button becomes INVISIBLE,
            // which keeps its space in the layout; otherwise the server message is shown.
            FenrivoRequestClient.execute(new BbsUserFollowApi(mVideoEntity.getUid(),false), new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                    // The callback can arrive after the page has closed; this return skips
                    // touching views then.
                    if (getActivity()==null||getActivity().isFinishing()){
                        return;
                    }
                    if (response.mStatus == 0) {
                        BbsUserFollowApi.BbsUserFollowApiResponse rsp = (BbsUserFollowApi.BbsUserFollowApiResponse) response;
                        iv_user_follow.setVisibility(View.INVISIBLE);
                    }else{
                        Toast.makeText(getActivity(),response.mMsg,Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else if (id==R.id.iv_user_avatar){
            //  跳转到QAPeopleActivity
            startActivityForResult(QAPeopleActivity.buildIntent(getContext(),mVideoEntity.getUid()),INTENT_THREAD);

        }
    }

    /**
     * Toggles the like. Example: praise "5" and not liked gives "6" and liked; liked with "5"
     * gives "4"; liked with "0" stays "0". A praise that is not a number makes parseInt throw.
     */
    private void praiseMethod(){
        String praise = mVideoEntity.getPraise();
        BbsMiniVideoListEntity data = mVideoEntity;
        if (!isPraise) {
            data.setIsPraise(true);
            data.setPraise("0".equals(praise) ? "1" : (Integer.parseInt(praise) + 1) + "");
            isPraise=true;
        } else {
            data.setIsPraise(false);
            isPraise=false;
            // For an unlike, the count comes from the row that updateData returns. That call
            // writes the entity's unchanged praise into the row, so the same number is
            // decremented; with no row, the entity itself is returned.
            data.setPraise("0".equals(updateData(data).getPraise()) ? "0" : (Integer.parseInt(updateData(data).getPraise()) - 1) + "");
        }
        changePraiseStyle(isPraise);
        updateData(data);
        // Persists and redisplays the new count, then sends "1" for liked or "0" for unliked to
        // the like controller.
        new ThreadOperationController().like(getActivity(),mVideoEntity.getTid(),data.getIsPraise()?"1":"0");
    }

    /**
     * Same guards and target as the comment branch of onClick: a missing entity or empty thread
     * URL does nothing.
     */
    public void jumpThreadDetail() {
        if (mVideoEntity == null) {
            return;
        }
        String url = mVideoEntity.getThreadUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startActivityForResult(ActivityRouteUtils.buildIntent("", url), INTENT_THREAD);
    }

    /**
     * Finds the row with the same tid through a raw where clause, copies the praise count and like
     * flag into it, saves it, and logs a like-success event. The three count texts are refreshed
     * only when a row exists. The method returns the re-read row, or data itself when there is
     * none, and null for null input.
     */
    private BbsMiniVideoListEntity updateData(BbsMiniVideoListEntity data) {
        if (data == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(" where ");
        sb.append(BbsMiniVideoListEntityDao.Properties.Tid.name);
        sb.append(" = ?");
        // Queries by mVideoEntity's tid; every caller passes mVideoEntity itself as data.
        List<BbsMiniVideoListEntity> valueList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().queryRaw(sb.toString(),  mVideoEntity.getTid());
        if (!valueList.isEmpty()) {
            BbsMiniVideoListEntity entity = valueList.get(0);
            entity.setPraise(data.getPraise());
            entity.setIsPraise(data.getIsPraise());
            tvLoveCount.setText(data.getPraise());
            tvCommentCount.setText(data.getReplies());
            tvShareCount.setText(data.getShare());
            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().update(entity);
            SensorsEvent.miniVideoPriaseSuccessEvent(getActivity(), "", "", mVideoEntity.getTitle(),mVideoEntity.getTid());
        }
        List<BbsMiniVideoListEntity> newValueList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsMiniVideoListEntityDao().queryRaw(sb.toString(), mVideoEntity.getTid());
        if (newValueList.isEmpty()) {
            return data;
        }
        return newValueList.get(0);
    }

    /**
     * Red star for liked, white star otherwise.
     */
    private void changePraiseStyle(boolean isPraise) {
        if (isPraise) {
            tem_drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_love_star_red);
        } else {
            tem_drawable = ContextCompat.getDrawable(getActivity(), R.mipmap.icon_love_star_white);
        }
        iv_love_count.setImageDrawable(tem_drawable);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_THREAD && data != null) {
            String tid = data.getStringExtra("tid");
            String state = data.getStringExtra("state");
            String shareId = data.getStringExtra("shareId");
            boolean isReply = data.getBooleanExtra("isReply", false);
            if (TextUtils.isEmpty(tid)) {
                return;
            }
            if (mVideoEntity == null) {
                return;
            }
            if (!TextUtils.isEmpty(mVideoEntity.getShare()) && !TextUtils.isEmpty(shareId)) {
                mVideoEntity.setShare((Integer.parseInt(mVideoEntity.getShare()) + 1) + "");
            }
            if (isReply && !TextUtils.isEmpty(mVideoEntity.getReplies())) {
                mVideoEntity.setReplies((Integer.parseInt(mVideoEntity.getReplies()) + 1) + "");
            }
            if (!TextUtils.isEmpty(state)) {
                if ("0".equals(state)) {
                    mVideoEntity.setIsPraise(true);
                    mVideoEntity.setPraise("0".equals(mVideoEntity.getPraise()) ? "1" : (Integer.parseInt(mVideoEntity.getPraise()) + 1) + "");
                } else {
                    mVideoEntity.setIsPraise(false);
                    mVideoEntity.setPraise("0".equals(mVideoEntity.getPraise()) ? "0" : (Integer.parseInt(mVideoEntity.getPraise()) - 1) + "");
                }
                isPraise=mVideoEntity.getIsPraise();
                changePraiseStyle(isPraise);
            }
            // Writes the new like state to the row and redisplays the counts adjusted above.
            updateData(mVideoEntity);
        }
        // This check runs after the INTENT_THREAD extras block, and only a RESULT_OK for
        // INTENT_LOVE with a logged-in user reaches praiseMethod.
        if (resultCode==Activity.RESULT_OK&&BbsGlobal.getInst().isLogin()){
            if (requestCode==INTENT_LOVE){
                praiseMethod();
            }
        }
    }
    /**
     * Active one-shot "sharevideo" subscription, or null when none is active.
     */
    private Subscription mSubscription;
    /**
     * Created with the default constructor, so it handles messages on the thread that created the
     * fragment. msg.obj must be non-null, since toString is called on it.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj.toString().equals("true")) {
                BbsShareDialogUtils.init(getActivity())
                        .setShareTitle(mVideoEntity.getTitle())
                        .setShareContent(mVideoEntity.getTitle())
                        .setShareImgUrl(mVideoEntity.getVideoImg())
                        .setShareTitleUrl(mVideoEntity.getShareUrl())
                        .setDateLineStr("")
                        .setEvent(true)
                        .setHideAction(true)
                        .setShowPannelHead(false)
                        .setShareMin(true)
                        .setSharePosterSummary(mVideoEntity.getTitle())
                        .setShareMinImg(mVideoEntity.getVideoImg())
                        .setThreadId(mVideoEntity.getTid())
                        .setEventName("smallvideo_share")
                        .setBusTag("videoBusTag")
                        .setSource("帖子")
                        .show();
            } else if (msg.obj.toString().equals("false")) {
                Toast.makeText(getActivity(), "请在应用设置中打开SD卡读写权限", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Replaces any earlier subscription, so repeated share taps keep only one listener. On the
     * first event it adds 1 to the shown share count (for example "12" to "13"), calls updateData
     * and unsubscribes. With an empty count, only updateData runs.
     */
    public void initFragmentBus(){
        if (mSubscription != null) {
            FenrivoBus.getDefault().unregister(mSubscription);
        }
        mSubscription = FenrivoBus.getDefault().register("sharevideo", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String o) {
                if(tvShareCount==null)return;
                String temp = tvShareCount.getText().toString();
                BbsMiniVideoListEntity data = mVideoEntity;
                if (!TextUtils.isEmpty(temp)) {
                    data.setShare((Integer.parseInt(temp) + 1) + "");
                }
                updateData(data);
                FenrivoBus.getDefault().unregister(mSubscription);
                mSubscription = null;
            }

        });
    }
}
