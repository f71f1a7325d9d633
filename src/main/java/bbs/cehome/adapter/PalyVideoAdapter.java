/*
 * Shows a list of short-video entities as RecyclerView pages, one page per entity. Each ViewHolder
 * plays its clip in a FullWindowVideoView under a Fresco cover image and fills in the follow,
 * like, favourite and count controls. onBindViewHolder passes the entity and position to
 * ViewHolder.initEntity, which loads the cover, video and avatar and then applies the entity's
 * state. Once the first video frame renders, the holder hides the cover, sets the SeekBar maximum
 * and starts a 100 ms Timer that moves the SeekBar and time label. The video view's pause and stop
 * callbacks cancel that Timer. Taps on the controls become one OnItemClickListener call tagged
 * with an OpType.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.presenter.MyClickListener;
import bbs.cehome.widget.views.FullWindowVideoView;
import bbs.cehome.widget.views.VideoLikeView;

import fenrivo.sdk.image.utils.ScreenUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.aliyun.svideo.common.utils.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each item is one full video page built from fragment_video_play_layout; the adapter itself keeps
 * only the list, the click listener and the detail flag.
 */
public class PalyVideoAdapter extends RecyclerView.Adapter<PalyVideoAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<BbsMiniVideoListEntity> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Each ViewHolder reads this flag in its constructor and again when a SeekBar drag ends, so it
     * must be set before any holder is created; the constructor does this.
     */
    boolean bIsFromDetail = false;
    int mPosition = 0;

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * after a notify call.
     */
    public PalyVideoAdapter(Context context, ArrayList<BbsMiniVideoListEntity> mList, int nPosition,boolean bIsFromDetail) {
        this.mContext = context;
        this.mList = mList;
        this.mPosition = nPosition;
        this.bIsFromDetail = bIsFromDetail;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Same as the four-argument constructor, with bIsFromDetail set to false.
     */
    public PalyVideoAdapter(Context context, ArrayList<BbsMiniVideoListEntity> mList, int nPosition) {
        this(context,mList,nPosition,false);
    }

    @Override
    public PalyVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_video_play_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Tags the item view with its holder so code that only has the view can get the holder
        // back through getTag.
        view.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PalyVideoAdapter.ViewHolder holder, int position) {
        // Every bind, including a recycled holder's rebind, reloads the cover, video URI and
        // avatar and reapplies all counts and icons.
        holder.initEntity(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null.
        return mList.size();
    }
    /**
     * Turns a millisecond count into "mm:ss", or "hh:mm:ss" once it reaches an hour. Integer
     * division drops partial seconds. For example 3725000 ms becomes 3725 s: 1 hour, 2 minutes, 5
     * seconds, giving "01:02:05". 65000 ms gives "01:05".
     */
    private String updateTimeFormat(int time) {
        time = time / 1000;//秒
        int hours = time / 3600;
        int minutes = time % 3600 / 60;
        int seconds = time % 3600 % 60;
        String str;
        if (hours != 0) {
            str = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }else {
            str = String.format("%02d:%02d", minutes, seconds);
        }
        return  str;
    }
    /**
     * Serves as the status listener of its own video view and as the click listener of most of its
     * controls. The timer fields and the tap-counting fields belong to each holder separately.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements FullWindowVideoView.VideoStatusListener, View.OnClickListener {
        SimpleDraweeView img_thumb;
        FullWindowVideoView mini_surface_view;
        RelativeLayout root_view;
        VideoLikeView video_likelayout;
        RelativeLayout ll_surface_view;
        SeekBar video_process;
        private TextView playTimeTv;
        private LinearLayout titleLl;
        private TextView tv_index_search_expanded;
        private ImageView iv_video_play_btn;

        private LinearLayout ll_statics;
        private LinearLayout ll_option_menu;
        private LinearLayout ll_goto_detail;
        private TextView tvVideoContent;
        private TextView tvCommentCount;
        private TextView tvLoveCount;
        private ImageView iv_like;
        private RelativeLayout rl_goto_detail_comment;
        private ImageView iv_share_count;
        private RelativeLayout ll_watch;
        private ImageView iv_user_avatar;
        private ImageView iv_user_avatar_bg;
        private ImageView iv_goto_video_list;
        private ImageView iv_video_publish;
        private ImageView iv_favor;
        private RelativeLayout rl_like;
        private RelativeLayout rl_favor;
        private TextView userNameTv;
        private TextView describeTv;

        /**
         * timer and timerTask are created and cancelled together; both are null while no progress
         * ticks are running.
         */
        Timer timer = null;
        TimerTask timerTask = null;
        /**
         * The no-argument Handler binds to the looper of the thread that builds the holder, which
         * is the thread running onCreateViewHolder.
         */
        Handler handler = new Handler();
        /**
         * timeout is the tap window in ms; clickCount counts ACTION_DOWN events within that
         * window.
         */
        int timeout = 500;
        int clickCount = 0;
        /**
         * Set only when the first video frame renders; play() will not resume before then.
         */
        private boolean bVideoInited = false;

        public ViewHolder(View convertView) {
            super(convertView);
            img_thumb = (SimpleDraweeView) convertView.findViewById(R.id.iv_video_cover);
            mini_surface_view = (FullWindowVideoView) convertView.findViewById(R.id.mini_surface_view);
            root_view =  (RelativeLayout) convertView.findViewById(R.id.root_view);
            video_likelayout = (VideoLikeView) convertView.findViewById(R.id.video_likelayout);
            ll_surface_view = (RelativeLayout) convertView.findViewById(R.id.ll_surface_view);
            video_process = (SeekBar) convertView.findViewById(R.id.video_process);
            playTimeTv = (TextView) convertView.findViewById(R.id.playTimeTv);
            titleLl = (LinearLayout)  convertView.findViewById(R.id.titleLl);
            tv_index_search_expanded = (TextView) convertView.findViewById(R.id.tv_index_search_expanded);
            iv_video_play_btn = (ImageView) convertView.findViewById(R.id.iv_video_play_btn);

            ll_statics =   convertView.findViewById(R.id.ll_statics);
            ll_option_menu =  convertView.findViewById(R.id.ll_option_menu);
            ll_goto_detail =  convertView.findViewById(R.id.ll_goto_detail);
            tvVideoContent =  convertView.findViewById(R.id.tv_video_content);
            tvCommentCount =  convertView.findViewById(R.id.tv_comment_count);
            tvLoveCount =  convertView.findViewById(R.id.tv_love_count);
            View ll_close =  convertView.findViewById(R.id.ll_close);
            ll_close.setOnClickListener(this);
            iv_like =  convertView.findViewById(R.id.iv_like);
            rl_goto_detail_comment =  convertView.findViewById(R.id.rl_goto_detail_comment);
            iv_share_count =  convertView.findViewById(R.id.iv_share_count);
            ll_watch =  convertView.findViewById(R.id.ll_watch);
            iv_user_avatar =  convertView.findViewById(R.id.iv_user_avatar);
            iv_user_avatar_bg =  convertView.findViewById(R.id.iv_user_avatar_bg);
            iv_goto_video_list =  convertView.findViewById(R.id.iv_goto_video_list);
            iv_video_publish =  convertView.findViewById(R.id.iv_video_publish);
            iv_favor =  convertView.findViewById(R.id.iv_favor);
            rl_like =  convertView.findViewById(R.id.rl_like);
            rl_favor =  convertView.findViewById(R.id.rl_favor);
            userNameTv =  convertView.findViewById(R.id.userNameTv);
            describeTv= convertView.findViewById(R.id.describeTv);

            // INVISIBLE keeps these views' layout space, so the rest of the page keeps its
            // positions when opened from the detail screen.
            if(bIsFromDetail){
                tvVideoContent.setVisibility(View.INVISIBLE);
                ll_option_menu.setVisibility(View.INVISIBLE);
                ll_statics.setVisibility(View.INVISIBLE);
                userNameTv.setVisibility(View.INVISIBLE);
                describeTv.setVisibility(View.INVISIBLE);
            }

            // Registering the holder lets the video view call onPause and onStopPlayback, which
            // stop the progress timer.
            mini_surface_view.setListener(this);
            mini_surface_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Each press adds to clickCount and posts a check 500 ms later. Only when
                    // exactly one press landed in that window does the check toggle play and
                    // pause. With two quick presses, the first check sees 2 and does nothing.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        clickCount++;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (clickCount == 1) {
                                    if (mini_surface_view.isPlaying()) {
                                        mini_surface_view.pause();
                                        iv_video_play_btn.setVisibility(View.VISIBLE);
                                    } else {

                                        iv_video_play_btn.setVisibility(View.GONE);
                                        mini_surface_view.start();
                                        startTimerTask();
                                    }
                                }


                                // Clears every pending runnable on this holder's handler, so the
                                // second check of a double press never runs. Resetting the count
                                // then starts the next window from zero.
                                handler.removeCallbacksAndMessages(null);
                                clickCount = 0;
                            }
                        }, timeout);

                    }
                    // Returning false leaves the touch unconsumed, so the event still reaches the
                    // view's other handlers.
                    return false;

                }
            });

            ll_watch.setOnClickListener(this);

            ll_goto_detail.setOnClickListener(this);

            iv_share_count.setOnClickListener(this);

            iv_goto_video_list.setOnClickListener(this);

            rl_favor.setOnClickListener(this);

            iv_video_publish.setOnClickListener(this);

            iv_user_avatar.setOnClickListener(this);
            rl_goto_detail_comment.setOnClickListener(this);

            tvLoveCount.setOnClickListener(this);
            rl_like.setOnClickListener(this);
            tv_index_search_expanded.setOnClickListener(this);
            userNameTv.setOnClickListener(this);
            // A single tap on the like overlay sends OP_PLAYPAUSE straight to the listener. A
            // double tap goes through ndcListener, which maps this view's id to OP_LIKE_NO_CANCEL.
            // ndcListener is read at tap time, after the constructor below has assigned it.
            video_likelayout.setOnClickListener(new MyClickListener.MyClickCallBack() {
                @Override
                public void oneClick() {
                    // 单击的响应
                    onItemClickListener.onItemClick(nIndex, mVideoEntity, OpType.OP_PLAYPAUSE,null);
                }

                @Override
                public void doubleClick() {
                    // 双击的响应
                    ndcListener.onNoDoubleClick(video_likelayout);
                }
            });
            // Maps the clicked view's id to an OpType; an id with no match is sent as OP_ITEM.
            // Only the reply box sends params, its current text. The current nIndex and
            // mVideoEntity are sent along, so the callback always refers to the entity last bound.
            ndcListener = new NoDoubleClickListener(){
                @Override
                public void onNoDoubleClick(View v) {
                    OpType opType = OpType.OP_ITEM;
                    String params = null;
                    if(v.getId() == R.id.iv_share_count){
                        opType = OpType.OP_SHARE;
                    }else if(v.getId() == R.id.tv_love_count || v.getId() == R.id.rl_like){
                        opType = OpType.OP_LIKE;
                    }else if(v.getId() == R.id.ll_goto_detail){
                        opType = OpType.OP_DETAIL;
                    }else if(v.getId() == R.id.ll_watch){
                        opType = OpType.OP_FOLLOW;
                    }else if(v.getId() == R.id.rl_goto_detail_comment){
                        opType = OpType.OP_DETAIL_COMMENT;
                    }else if(v.getId() == R.id.iv_user_avatar || v.getId() == R.id.userNameTv){
                        opType = OpType.OP_USER;
                    }else if(v.getId() == R.id.iv_video_publish){
                        opType = OpType.OP_POST;
                    }else if(v.getId() == R.id.rl_favor){
                        opType = OpType.OP_FAVOR;
                    }else if(v.getId() == R.id.ll_close){
                        opType = OpType.OP_CLOSE;
                    }else if(v.getId() == R.id.iv_goto_video_list){
                        opType = OpType.OP_LIST;
                    }else if(v.getId() == R.id.video_likelayout){
                        opType = OpType.OP_LIKE_NO_CANCEL;
                    }else if(v.getId() == R.id.tv_index_search_expanded){
                        opType = OpType.OP_SHOWINPUT;
                        params = tv_index_search_expanded.getText().toString();
                    }

                    onItemClickListener.onItemClick(nIndex, mVideoEntity, opType,params);
                }
            };
            // Fires on every progress change, including the timer's setProgress calls. Progress
            // and max are both in ms, so the label reads current over total.
            video_process.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    playTimeTv.setText(updateTimeFormat(progress) + "/" + updateTimeFormat(mini_surface_view.getDuration()));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // The seek is applied only while playing. When paused, the bar moves but the video
                // position does not.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int progress = seekBar.getProgress();
                    if (mini_surface_view.isPlaying()) {
                        playTimeTv.setText(updateTimeFormat(progress) + "/" + updateTimeFormat(mini_surface_view.getDuration()));
                        mini_surface_view.seekTo(progress);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
            // While the finger is down, shows the time label and hides the menu and title. On
            // release it restores them, keeping the menu GONE in detail mode. Returning false lets
            // the SeekBar still handle the drag.
            video_process.setOnTouchListener(( v,  event)->{
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    playTimeTv.setVisibility(View.VISIBLE);
                    ll_option_menu.setVisibility(View.GONE);
                    titleLl.setVisibility(View.GONE);
                } else if (action == MotionEvent.ACTION_UP){
                    playTimeTv.setVisibility(View.GONE);
                    ll_option_menu.setVisibility(bIsFromDetail?View.GONE:View.VISIBLE);
                    titleLl.setVisibility(View.VISIBLE);
                    //松开事件
                }
                return false;
            });
        }

        /**
         * Applies the entity's state to the controls. It reads mVideoEntity's uid, so mVideoEntity
         * must be set first; initEntity does that. Logged in and viewing your own video: the
         * follow button is hidden. Otherwise it shows only while follow is not "Y".
         */
        public void setEntity(BbsMiniVideoListEntity entity,int nIndex) {
            boolean bIsVisible = false;
            if(BbsGlobal.getInst().isLogin()){
                //如果是自己发布的，不显示
                if(TextUtils.equals(mVideoEntity.getUid(),BbsGlobal.getInst().getUserEntity().getUid())){
                    ll_watch.setVisibility(View.INVISIBLE);
                }else{
                    bIsVisible = TextUtils.equals(entity.getFollow(),"Y")?false:true;
                    ll_watch.setVisibility(bIsVisible?View.VISIBLE:View.INVISIBLE);
                }
            }else{
                ll_watch.setVisibility(TextUtils.equals(entity.getFollow(),"Y")?View.INVISIBLE:View.VISIBLE);
            }


            // The count views stay visible if any one of praise, share or replies is non-empty.
            // All three empty sets all seven views to GONE.
            if(TextUtils.isEmpty(entity.getPraise())&&TextUtils.isEmpty(entity.getShare())&&TextUtils.isEmpty(entity.getReplies())){
                bIsVisible = false;
            }else{
                bIsVisible = true;
            }
            ll_goto_detail.setVisibility(bIsVisible?View.VISIBLE:View.GONE);
            tvCommentCount.setVisibility(bIsVisible?View.VISIBLE:View.GONE);
            iv_user_avatar.setVisibility(bIsVisible?View.VISIBLE:View.GONE);
            tvLoveCount.setVisibility(bIsVisible?View.VISIBLE:View.GONE);
            rl_like.setVisibility(bIsVisible?View.VISIBLE:View.GONE);
            rl_goto_detail_comment.setVisibility(bIsVisible?View.VISIBLE:View.GONE);
            iv_share_count.setVisibility(bIsVisible?View.VISIBLE:View.GONE);

            // Chooses the like icon from getIsPraise; the favourite icon below follows getIsFavor
            // the same way.
            Drawable drawable = entity.getIsPraise() ? ContextCompat.getDrawable(mContext, R.mipmap.bbs_icon_video_like_p) :
                    ContextCompat.getDrawable(mContext, R.mipmap.bbs_icon_video_like_n);
            iv_like.setImageDrawable(drawable);

            if(entity.getIsFavor()){
                iv_favor.setImageResource(R.mipmap.bbs_icon_video_fav_p);
            }else{
                iv_favor.setImageResource(R.mipmap.bbs_icon_video_fav_n);
            }

            tvCommentCount.setText(entity.getReplies());
            // An empty praise count shows as "0"; replies are shown as given.
            tvLoveCount.setText(TextUtils.isEmpty(entity.getPraise())?"0":entity.getPraise());
            tvVideoContent.setText(entity.getTitle());

            // With an empty username or title, these views keep whatever text they already had
            // from an earlier bind.
            if(!TextUtils.isEmpty(entity.getUsername())){
                userNameTv.setText("@" + entity.getUsername());
            }
            if(!TextUtils.isEmpty( entity.getTitle())){
                describeTv.setText(entity.getTitle());
            }
        }
        private BbsMiniVideoListEntity mVideoEntity;
        private int nIndex = 0;
        /**
         * Stores the entity and index before anything else, because setEntity and every click
         * callback read mVideoEntity and nIndex. The avatar is loaded with a default error image,
         * a centre crop and a circular ring transform.
         */
        public void initEntity(BbsMiniVideoListEntity entity,int position){
            mVideoEntity = entity;
            nIndex = position;
            setCoverUri(Uri.parse(mVideoEntity.getVideoImg()));
            setVideoUri(Uri.parse(mVideoEntity.getVideoUrl()));
            //用户头像
            Glide.with(mContext).load(mVideoEntity.getAvatar()).apply(RequestOptions.errorOf(R.mipmap.icon_avatar_default).centerCrop().
                    transform(new GlideCircleRingTransform(2.0f, R.color.white))).into(iv_user_avatar);
            setEntity(entity,position);
        }
        private NoDoubleClickListener ndcListener;

        /**
         * Loads the cover through a Fresco controller. When the final image arrives, the view is
         * resized to the screen width, keeping the aspect ratio. Alpha goes back to 1 so the cover
         * shows until the video renders.
         */
        public void setCoverUri(Uri uri) {
            BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    if (imageInfo == null) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = img_thumb.getLayoutParams();
                    float height = imageInfo.getHeight();
                    float width = imageInfo.getWidth();
                    float screenWidth = ScreenUtils.getScreenWidth(mContext);
                    ScreenUtils.getScreenHeight(mContext);
                    // scale the cover to the screen width, keeping its aspect ratio
                    if(width != screenWidth) {
                        height = height * screenWidth / width;
                        width = screenWidth;
                    }
                    layoutParams.width = (int) width;
                    layoutParams.height = (int) height;
                    img_thumb.setLayoutParams(layoutParams);

                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    // On failure the stack trace is logged and the view keeps its previous size.
                    throwable.printStackTrace();
                }
            };

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(listener)
                    .setUri(uri).build();
            img_thumb.setController(controller);
            img_thumb.animate().alpha(1).start();
        }

        /**
         * Playback starts as soon as the player is prepared. The work that needs a visible frame
         * waits for MEDIA_INFO_VIDEO_RENDERING_START: looping, fading out the cover, scale-to-fit,
         * setting the SeekBar max to the duration in ms, setting bVideoInited and starting the
         * timer.
         */
        private void setVideoUri(Uri uri) {
            mini_surface_view.setVideoURI(uri);
            // The prepared listener is installed only if the view is not playing when the URI is
            // set.
            if(!mini_surface_view.isPlaying()){
                mini_surface_view.setOnPreparedListener( new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        mp.setOnInfoListener( new MediaPlayer.OnInfoListener() {
                            @Override
                            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                if  (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)  {
                                    //模拟此时才开播
                                    mp.setLooping(true);
                                    img_thumb.animate().alpha(0).start();
                                    mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                                    video_process.setMax(mini_surface_view.getDuration());
                                    bVideoInited = true;
                                    startTimerTask();
                                    // Returning true marks only the rendering-start event as
                                    // handled; every other info event returns false.
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });
                    }
                });
            }

        }
        /**
         * Sets alpha directly, without animation, and only while the video is not playing.
         */
        public void showCover() {
            if (!mini_surface_view.isPlaying()) {
                img_thumb.setAlpha(1.0f);
            }
        }

        public void pause() {
        }

        /**
         * Any running timer is cancelled first, so each holder runs at most one progress task. The
         * task starts at once and repeats every 100 ms on the Timer's thread. Its view updates are
         * posted to the UI thread through ThreadUtils.runOnUiThread.
         */
        private void startTimerTask() {
            if (timer != null) {
                timer.cancel();
                timerTask.cancel();
                timer  = null;
                timerTask = null;
            }
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if(mini_surface_view!=null){
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each tick refreshes the label and SeekBar from the player
                                // position, hides the play button and fades out the cover.
                                playTimeTv.setText(updateTimeFormat(mini_surface_view.getCurrentPosition()) + "/" + updateTimeFormat(mini_surface_view.getDuration()));
                                video_process.setProgress(mini_surface_view.getCurrentPosition());
                                iv_video_play_btn.setVisibility(View.GONE);
                                img_thumb.animate().alpha(0).start();
                            }
                        });
                    }

                }
            };
            timer.schedule(timerTask, 0, 100);
        }


        /**
         * Resumes only a paused clip whose first frame has already rendered. Before that, the
         * prepared listener starts playback on its own.
         */
        public void play(int position) {
            if (!mini_surface_view.isPlaying() && bVideoInited) {
                mini_surface_view.start();
                //默认播放
                iv_video_play_btn.setVisibility(View.GONE);

                startTimerTask();

            }
        }

        /**
         * Stops the player and fades the cover back in over the video area.
         */
        public void stop() {
            mini_surface_view.stopPlayback();
            img_thumb.animate().alpha(1).start();
        }

        /**
         * Status callback: stops progress ticks and clears both timer fields, so a later
         * startTimerTask begins from a clean state.
         */
        @Override
        public void onPause() {
            if(timer!= null) timer.cancel();
            if(timerTask!= null) timerTask.cancel();
            timer  = null;
            timerTask = null;
        }

        @Override
        public void onStart() {

        }

        /**
         * Stops the timer the same way as onPause when playback is stopped.
         */
        @Override
        public void onStopPlayback() {
            if(timer!= null) timer.cancel();
            if(timerTask!= null) timerTask.cancel();
            timer  = null;
            timerTask = null;
        }

        /**
         * With empty text, shows a placeholder prompt with a comment icon at its left, padded 20
         * px. Otherwise it clears the drawables and shows the given text, which OP_SHOWINPUT later
         * passes on as its extra.
         */
        public void setReplyText(String replyText){
            if(TextUtils.isEmpty(replyText)){
                tv_index_search_expanded.setText("我来说几句...");
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.bbs_icon_video_comment);
                tv_index_search_expanded.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                tv_index_search_expanded.setCompoundDrawablePadding(20);
            }else{
                tv_index_search_expanded.setCompoundDrawables(null,null,null,null);
                tv_index_search_expanded.setText(replyText);
            }

        }

        /**
         * Every control click goes through ndcListener to pick its OpType and is then reported to
         * the analytics tracker.
         */
        @Override
        public void onClick(View v) {
            ndcListener.onNoDoubleClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * position is the adapter index at bind time. In the code shown, extra is non-null only for
     * OP_SHOWINPUT, where it carries the reply box text.
     */
    public interface OnItemClickListener{
        public void onItemClick(int position,BbsMiniVideoListEntity entity,OpType opType,Object extra);
    }
    /**
     * Tells the listener which control fired. OP_LIKE comes from the like button and its count;
     * OP_LIKE_NO_CANCEL comes from a double tap on the video overlay.
     */
    public enum OpType{
        OP_CLOSE,
        OP_FOLLOW,
        OP_POST,
        OP_LIST,
        OP_SHARE,
        OP_REPLY,
        OP_FAVOR,
        OP_LIKE,
        OP_LIKE_NO_CANCEL,
        OP_DETAIL_COMMENT,
        OP_DETAIL,
        OP_ITEM,
        OP_SHOWINPUT,
        OP_PLAYPAUSE,
        OP_USER;
    }
}
