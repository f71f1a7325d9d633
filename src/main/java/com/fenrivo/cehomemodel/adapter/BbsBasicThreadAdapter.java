/*
 * Base adapter for forum thread lists that shows an optional header row, the data rows and a
 * trailing load-more footer in one RecyclerView. getItemCount and getRealPosition decide where the
 * extra rows sit. getItemViewType picks a row type from the header and footer checks and from the
 * picture count a subclass reports. onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder hands each data row to the subclass bind method for its type. The footer's
 * look comes from the shared mMoreType state; a tap on the error footer calls AutoMoreListener to
 * retry, and subclasses turn on the header by returning a layout id and overriding both header
 * hooks.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;

import com.fenrivo.cehomemodel.R;

import java.util.List;

public abstract class BbsBasicThreadAdapter<T> extends RecyclerView.Adapter {

    /**
     * Row view types; the three picture types follow the picture count from getImageSize, with any
     * count above three using the three-picture type.
     */
    public static final int TYPE_NORMAL_ONE_PIC = 1;
    public static final int TYPE_NORMAL_THREE_PIC = 3;
    public static final int TYPE_NORMAL_TWO_PIC = 2;
    public static final int TYPE_NORMAL_NO_PIC = 4;
    //论坛头部
    public static final int TYPE_NORMAL_HEAD = 5;

    /**
     * Chosen when getImageSize returns -1.
     */
    public static final int TYPE_SPECIAL_ITEM = -1;
    public static final int TYPE_AUTO_MORE_LOAD = 17;
    protected Context mContext;
    protected List<T> mList;

    /**
     * Footer state, starting in AUTO_LOAD; it is read every time the footer is bound.
     */
    private MORE_TYPE mMoreType = MORE_TYPE.AUTO_LOAD;

    private AutoMoreListener mMoreListener;

    private WindowManager wm;

    public BbsBasicThreadAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check runs first. With both extra rows and five items, position 6 is the
        // footer and position 0 is the header; every other position is a data row.
        final int lastPositon = getItemCount() - 1;
        if (getMoreLoadLayoutResId() > 0 && position == lastPositon) {
            return TYPE_AUTO_MORE_LOAD;
        } else if (getHeadLayoutResId() > 0 && position == 0) {
            return TYPE_NORMAL_HEAD;
        }
        // Converts the adapter position to a list index before asking the subclass for the picture
        // count.
        position = getRealPosition(position);
        int imagSize = getImageSize(mList.get(position));
        // 0 maps to no picture, 1 and 2 to their own types, 3 or more to the three-picture type
        // and -1 to the special row; any other negative value falls through to no picture.
        if (imagSize == 0) {
            return TYPE_NORMAL_NO_PIC;
        } else if (imagSize == 1) {
            return TYPE_NORMAL_ONE_PIC;
        } else if (imagSize == 2) {
            return TYPE_NORMAL_TWO_PIC;
        } else if (imagSize >= 3) {
            return TYPE_NORMAL_THREE_PIC;
        } else if (imagSize == -1) {
            return TYPE_SPECIAL_ITEM;
        }
        return TYPE_NORMAL_NO_PIC;
    }

    private int getRealPosition(int position) {
        // With a header, adapter position 1 is list index 0; without one, positions and indexes
        // match. It is only called for data rows, so the header's position 0 never becomes -1.
        return getHeadLayoutResId() > 0 ? position - 1 : position;

    }

    /**
     * Called for the header row; a subclass that returns a header layout id must override this, or
     * binding the header throws.
     */
    protected void dataReadByHeader(RecyclerView.ViewHolder holder, int position) {
        throw new NullPointerException("dataReadByHolder not init");
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows at all, not even the header or the footer.
        int currentSize = (mList == null) ? 0 : mList.size();
        if (currentSize == 0) {
            return currentSize;
        }
        // Adds one row for the header and one for the footer when their layout ids are positive.
        // Five items with both give 7; with only the default footer they give 6.
        return getHeadLayoutResId() > 0 ?
                (getMoreLoadLayoutResId() > 0 ? currentSize + 1 + 1 : currentSize + 1) :
                getMoreLoadLayoutResId() > 0 ? currentSize + 1 : currentSize;

    }

    /**
     * 0 means no header; a positive layout id turns it on.
     */
    protected int getHeadLayoutResId() {
        return 0;
    }

    /**
     * The footer is on by default; a subclass returns 0 to drop it.
     */
    protected int getMoreLoadLayoutResId() {
        return R.layout.bbs_auto_more_load;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type gets its own layout and holder class. onBindViewHolder casts the holder back
        // by the same type, so the two mappings must stay in step.
        if (viewType == TYPE_NORMAL_HEAD) {
            return getRecycleViewHeaderHolder(LayoutInflater.from(mContext).inflate(getHeadLayoutResId(), parent, false));
        } else if (viewType == TYPE_NORMAL_NO_PIC) {
            View noPicView = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_thread_list_no_pic, parent, false);
            return new NoPicThreadViewHolder(noPicView);
        } else if (viewType == TYPE_NORMAL_ONE_PIC) {
            View onPicView = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_thread_list_one_pic, parent, false);
            return new OnePicThreadViewHolder(onPicView, mContext);
        } else if (viewType == TYPE_NORMAL_TWO_PIC) {
            View twoPicView = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_thread_list_two_pic, parent, false);
            return new TwoPicThreadViewHolder(twoPicView, mContext);
        } else if (viewType == TYPE_NORMAL_THREE_PIC) {
            View threePicView = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_thread_list_three_pic, parent, false);
            return new ThreePicThreadViewHolder(threePicView, mContext);
        } else if (viewType == TYPE_AUTO_MORE_LOAD) {
            View moreLoadView = LayoutInflater.from(mContext).inflate(getMoreLoadLayoutResId(), parent, false);
            return new MoreLoadViewHolder(moreLoadView);
        } else if (viewType == TYPE_SPECIAL_ITEM) {
            View specialItemView = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_special_list, parent, false);
            return new SpecialViewHolder(specialItemView);
        }
        // Not reached for any type that getItemViewType returns.
        throw new NullPointerException("bbs home new thread adapter onCreateViewHolder error");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, so it follows
        // the current list contents.
        int type = getItemViewType(position);
        if (type == TYPE_AUTO_MORE_LOAD) {
            bindMoreViewHolder((MoreLoadViewHolder) holder);
            return;
        }
        if (type == TYPE_NORMAL_HEAD) {
            dataReadByHeader(holder, position);
            return;
        }
        // Header and footer have already returned above, so only data rows are converted to a list
        // index here.
        position = getRealPosition(position);
        T data = mList.get(position);
        if (type == TYPE_NORMAL_NO_PIC) {
            bindNoPicHolder((NoPicThreadViewHolder) holder, data, position);
        } else if (type == TYPE_NORMAL_ONE_PIC) {
            bindOnePicHolder((OnePicThreadViewHolder) holder, data, position);
        } else if (type == TYPE_NORMAL_TWO_PIC) {
            bindTwoPicHolder((TwoPicThreadViewHolder) holder, data, position);
        } else if (type == TYPE_NORMAL_THREE_PIC) {
            bindThreePicHolder((ThreePicThreadViewHolder) holder, data, position);
        } else if (type == TYPE_SPECIAL_ITEM) {
            bindSpecialHolder((SpecialViewHolder) holder, data, position);
        }
    }

    /**
     * 设置更多加载
     */
    private void bindMoreViewHolder(final MoreLoadViewHolder holder) {
        // The retry click listener is set only in the error state. It is cleared first, so the
        // other states change only the progress bar and the text.
        holder.mTvMsg.setOnClickListener(null);
        if (mMoreType == MORE_TYPE.AUTO_LOAD) {
            holder.mProgressBar.setVisibility(View.VISIBLE);
            holder.mTvMsg.setText(R.string.bbs_auto_load_text);
        } else if (mMoreType == MORE_TYPE.LOAD_END) {
            holder.mProgressBar.setVisibility(View.GONE);
            holder.mTvMsg.setText(R.string.bbs_list_more_load_end);
        } else if (mMoreType == MORE_TYPE.LOAD_ERROR) {
            holder.mProgressBar.setVisibility(View.GONE);
            holder.mTvMsg.setText(R.string.bbs_list_more_load_error);
            holder.mTvMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry runs only when a listener is set. The state goes back to AUTO_LOAD,
                    // and the full refresh rebinds the footer with its progress bar before load is
                    // asked for the next page.
                    if (mMoreListener != null) {
                        setMoreType(MORE_TYPE.AUTO_LOAD);
                        notifyDataSetChanged();
                        mMoreListener.load();
                    }
                }
            });
        }
    }

    /**
     * Picture count of an item, used to choose its row type; return -1 to get the special row.
     */
    protected abstract int getImageSize(T data);

    /**
     * 绑定特殊类型的holder
     */
    public void bindSpecialHolder(SpecialViewHolder holder, T data, int position) {

    }

    protected abstract void bindOnePicHolder(OnePicThreadViewHolder holder, T data, int position);

    protected abstract void bindTwoPicHolder(TwoPicThreadViewHolder holder, T data, int position);

    protected abstract void bindThreePicHolder(ThreePicThreadViewHolder holder, T data, int position);

    protected abstract void bindNoPicHolder(NoPicThreadViewHolder holder, T data, int position);

    protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View headView) {
        // Must be overridden together with a positive getHeadLayoutResId, because the header
        // holder is created here.
        throw new NullPointerException("getRecycleViewHeaderHolderv not init");
    }

    /** 帖子详情跳转接口 **/
    public interface OnJumpThreadDetailListener {
        void jumpThreadDetail(Object data, int
                position);
    }

    /** 点击点赞接口 **/
    public interface OnLikeClickListener {
        void onClick(Object object, String type);
    }

    /**
     * Asked for the next page when the error footer is tapped.
     */
    public interface AutoMoreListener {
        void load();
    }

    /**
     * AUTO_LOAD shows the progress bar and the loading text, LOAD_END shows the end text, and
     * LOAD_ERROR shows the error text and takes a tap to retry.
     */
    public enum MORE_TYPE {
        AUTO_LOAD, LOAD_END, LOAD_ERROR
    }

    public MORE_TYPE getMoreType() {
        return mMoreType;
    }

    /**
     * Only stores the state; the footer changes on screen once it is rebound, for example after a
     * notify call.
     */
    public void setMoreType(MORE_TYPE moreType) {
        mMoreType = moreType;
    }

    public void setMoreListener(AutoMoreListener listener) {
        mMoreListener = listener;
    }

    /**
     * Common views of a thread row. The picture holders extend it, so every thread layout is
     * searched for these ids, and findViewById leaves null for any id a layout lacks.
     */
    protected static class NoPicThreadViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvAvatar;
        public ImageView mVideoPaly;
        public LinearLayout mHonorLayout;
        public TextView mTvUserName;
        public TextView mTvUserLevel;
        public TextView mTvPublishTime;
        public TextView mTvShowNumber;
        public TextView mTvThreadTitle;
        public TextView mTvThreadContent;
        public TextView mTvLikeNumber;
        public TextView mTvRepliesNumber;
        public TextView mTvShareNumber;
        public LinearLayout mLlStubLayout;
        public ImageView mIvLeftTopFlag;
        public ImageView mIvIconPraise;
        public LinearLayout mLlThreadLike;
        public TextView mTvHeader;
        public View vLine;
        public View maxLine;
        public ImageView mIvIsV;
        public BTagCloudLayout mBbsTagCloud;
        public ImageView iv_thread_logo;//小视频标示

        public NoPicThreadViewHolder(View itemView) {
            super(itemView);
            mTvHeader = (TextView) itemView.findViewById(R.id.item_head);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.bbs_user_avatar);
            mVideoPaly = (ImageView) itemView.findViewById(R.id.bbs_video_play);
            mHonorLayout = (LinearLayout) itemView.findViewById(R.id.bbs_user_honor_layout);
            mTvUserName = (TextView) itemView.findViewById(R.id.bbs_user_nick_name);
            mTvUserLevel = (TextView) itemView.findViewById(R.id.bbs_user_level);
            mTvPublishTime = (TextView) itemView.findViewById(R.id.bbs_thread_publish_time);
            mTvShowNumber = (TextView) itemView.findViewById(R.id.tv_show_number);
            mTvThreadTitle = (TextView) itemView.findViewById(R.id.bbs_thread_title);
            mTvThreadContent = (TextView) itemView.findViewById(R.id.bbs_thread_content);
            mTvLikeNumber = (TextView) itemView.findViewById(R.id.bbs_thread_like);
            mTvRepliesNumber = (TextView) itemView.findViewById(R.id.bbs_thread_replies);
            mTvShareNumber = (TextView) itemView.findViewById(R.id.tv_share_number);
            mLlStubLayout = (LinearLayout) itemView.findViewById(R.id.ll_sub_layout);
            mIvLeftTopFlag = (ImageView) itemView.findViewById(R.id.iv_left_top_flag);
            mIvIconPraise = (ImageView) itemView.findViewById(R.id.bbs_iv_like);
            mLlThreadLike = (LinearLayout) itemView.findViewById(R.id.ll_thread_like);
            vLine = itemView.findViewById(R.id.v_line);
            maxLine = itemView.findViewById(R.id.max_line);
            mIvIsV = (ImageView) itemView.findViewById(R.id.bbs_user_isv);
            mBbsTagCloud = (BTagCloudLayout) itemView.findViewById(R.id.bbs_btag_cloud_layout);
            iv_thread_logo = (ImageView) itemView.findViewById(R.id.iv_thread_logo);
        }
    }

    /**
     * Adds the single picture and its play icon to the common views.
     */
    protected static class OnePicThreadViewHolder extends NoPicThreadViewHolder {
        public ImageView mIvThreadPic;
        public ImageView mVideoPlay;

        public OnePicThreadViewHolder(View itemView, Context context) {
            super(itemView);
            mIvThreadPic = (ImageView) itemView.findViewById(R.id.bbs_thread_pic);
            mVideoPlay = (ImageView) itemView.findViewById(R.id.bbs_video_play);
        }
    }

    /**
     * Two pictures, each with its own play icon.
     */
    protected static class TwoPicThreadViewHolder extends NoPicThreadViewHolder {
        public ImageView mIvThreadPicOne;
        public ImageView mIvThreadPicTwo;

        public ImageView mVideoPlayOne;
        public ImageView mVideoPlayTwo;

        public TwoPicThreadViewHolder(View itemView, Context context) {
            super(itemView);
            mIvThreadPicOne = (ImageView) itemView.findViewById(R.id.bbs_thread_pic_one);
            mIvThreadPicTwo = (ImageView) itemView.findViewById(R.id.bbs_thread_pic_two);

            mVideoPlayOne = (ImageView) itemView.findViewById(R.id.bbs_video_play_one);
            mVideoPlayTwo = (ImageView) itemView.findViewById(R.id.bbs_video_play_two);

        }
    }

    /**
     * Three pictures, each with its own play icon.
     */
    protected static class ThreePicThreadViewHolder extends NoPicThreadViewHolder {
        public ImageView mIvThreadPicOne;
        public ImageView mIvThreadPicTwo;
        public ImageView mIvThreadPicThree;

        public ImageView mVideoPlayOne;
        public ImageView mVideoPlayTwo;
        public ImageView mVideoPlayThree;

        public ThreePicThreadViewHolder(View itemView, Context context) {
            super(itemView);
            mIvThreadPicOne = (ImageView) itemView.findViewById(R.id.bbs_thread_pic_one);
            mIvThreadPicTwo = (ImageView) itemView.findViewById(R.id.bbs_thread_pic_two);
            mIvThreadPicThree = (ImageView) itemView.findViewById(R.id.bbs_thread_pic_three);

            mVideoPlayOne = (ImageView) itemView.findViewById(R.id.bbs_video_play_one);
            mVideoPlayTwo = (ImageView) itemView.findViewById(R.id.bbs_video_play_two);
            mVideoPlayThree = (ImageView) itemView.findViewById(R.id.bbs_video_play_three);
        }
    }

    /**
     * Footer views, set by bindMoreViewHolder according to mMoreType.
     */
    protected static class MoreLoadViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar mProgressBar;
        public TextView mTvMsg;

        public MoreLoadViewHolder(View itemView) {
            super(itemView);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.ali_footer_progressbar);
            mTvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }


    /** 特殊类型的item的holder **/
    protected static class SpecialViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvThreadTag; //帖子类型
        public TextView mThreadTitle;  //标题
        public TextView mThreadViews; //浏览次数
        public RelativeLayout mRlSpecialTag;

        public SpecialViewHolder(View itemView) {
            super(itemView);
            mIvThreadTag = (ImageView) itemView.findViewById(R.id.iv_tv_thread_title);
            mThreadTitle = (TextView) itemView.findViewById(R.id.tv_thread_title);
            mThreadViews = (TextView) itemView.findViewById(R.id.tv_thread_views);
            mRlSpecialTag = (RelativeLayout) itemView.findViewById(R.id.rl_special_tag);
        }
    }
}
