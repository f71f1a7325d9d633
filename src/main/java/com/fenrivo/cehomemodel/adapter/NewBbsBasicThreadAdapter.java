/*
 * Base for a thread list adapter that picks one of several row layouts per item, adds an optional
 * header row at the top and a load-more footer row at the bottom, and leaves filling each row to
 * subclasses. getItemCount and getRealPosition translate between adapter positions and indexes
 * into mList. getItemViewType chooses the row type from the header and footer checks and from the
 * subclass's getImageSize. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * dispatches to the bind method for that type. The footer's look follows mMoreType, which
 * setMoreType changes and the error-state retry click resets before calling the AutoMoreListener.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.cehomemodel.R;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public abstract class NewBbsBasicThreadAdapter<T> extends RecyclerView.Adapter {

    /**
     * Called only from the footer's retry click in the LOAD_ERROR state; when it is null, that
     * click does nothing beyond tracking.
     */
    private AutoMoreListener mMoreListener;

    /**
     * Starts as AUTO_LOAD, so a new adapter with the default footer shows the progress bar and
     * loading text until told otherwise.
     */
    private MORE_TYPE mMoreType = MORE_TYPE.AUTO_LOAD;

    /**
     * LOAD_NODATA swaps the footer's loading row for the no-data message; the other three keep the
     * loading row and differ in progress bar, text and whether a tap retries.
     */
    public enum MORE_TYPE {
        AUTO_LOAD,//准备加载
        LOAD_END,
        LOAD_ERROR,
        LOAD_NODATA
    }

    public void setMoreListener(AutoMoreListener listener) {
        this.mMoreListener = listener;
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; each must stay distinct, since a shared code would give two row kinds the
     * same holder.
     */
    public static final int TYPE_NORMAL_ONE_PIC = 0x1;  //1图类型

    public static final int TYPE_NORMAL_TWO_PIC = 0x2;  //2图类型

    public static final int TYPE_NORMAL_THREE_PIC = 0x3; //3图类型

    public static final int TYPE_NORMAL_NO_PIC = 0x4;   //无图类型

    public static final int TYPE_NORMAL_HEAD = 0x5;    //头部view类型

    public static final int TYPE_SPECIAL_ITEM = -0x1;   //特殊类型

    public static final int TYPE_AUTO_MORE_LOAD = 0x11;


    public interface OnJumpThreadDetailListener {
        void jumpThreadDetail(Object data, int position);
    }

    /**
     * Holds the views common to every thread row; the one-, two- and three-picture holders extend
     * it, so bindOnePicHolder and the others can fill these shared fields as well as their own
     * pictures.
     */
    public static class NoPicThreadViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvAvatar;

        public TextView mTvUserName;

        public TextView mTvPublishTime;

        public TextView mTvThreadTitle;

        public TextView mTvThreadContent;

        public TextView mTvLikeNumber;

        public TextView mTvRepliesNumber;

        public TextView mTvShareNumber;

        public TextView mTvCommentView;

        public LinearLayout mLlStubLayout;

        public View vLine;

        public ImageView mIvIsV;

        public ImageView mVideoPaly;

        public BTagCloudLayout mBbsTagCloud;//自定义控件

        public ImageView iv_thread_logo;
        public TextView tvUserRank;


        public NoPicThreadViewHolder(View view) {
            super(view);
            mIvAvatar = (ImageView) view.findViewById(R.id.bbs_user_avatar);
            mVideoPaly = (ImageView) view.findViewById(R.id.bbs_video_play);
            mTvUserName = (TextView) view.findViewById(R.id.bbs_user_nick_name);
            mTvPublishTime = (TextView) view.findViewById(R.id.bbs_thread_publish_time);
            mTvThreadTitle = (TextView) view.findViewById(R.id.bbs_thread_title);
            mTvThreadContent = (TextView) view.findViewById(R.id.bbs_thread_content);
            mTvLikeNumber = (TextView) view.findViewById(R.id.tv_comment_like);
            mTvRepliesNumber = (TextView) view.findViewById(R.id.tv_comment_comment);
            mTvShareNumber = (TextView) view.findViewById(R.id.tv_comment_share);
            mTvCommentView = (TextView) view.findViewById(R.id.tv_comment_view);
            mLlStubLayout = (LinearLayout) view.findViewById(R.id.ll_sub_layout);
            vLine=view.findViewById(R.id.v_line);
            mIvIsV = (ImageView) view.findViewById(R.id.bbs_user_isv);
            mBbsTagCloud = (BTagCloudLayout) view.findViewById(R.id.bbs_btag_cloud_layout);
            iv_thread_logo = (ImageView) view.findViewById(R.id.iv_thread_logo);
            tvUserRank = (TextView) view.findViewById(R.id.tvUserRank);
        }
    }

    public static class OnePicThreadViewHolder extends NoPicThreadViewHolder {

        public ImageView mIvThreadPic;
        public ImageView mVideoPlay;

        public OnePicThreadViewHolder(View view, Context context) {
            super(view);
            mIvThreadPic = (ImageView) view.findViewById(R.id.bbs_thread_pic);
            // Looks up bbs_video_play again under its own field, so mVideoPlay and the inherited
            // mVideoPaly point to the same view.
            mVideoPlay = (ImageView) view.findViewById(R.id.bbs_video_play);
        }
    }

    public static class TwoPicThreadViewHolder extends NoPicThreadViewHolder {
        public ImageView mVideoPlayOne;
        public ImageView mVideoPlayTwo;

        public ImageView mIvThreadPicOne;

        public ImageView mIvThreadPicTwo;

        public TwoPicThreadViewHolder(View view, Context context) {
            super(view);
            mIvThreadPicOne = (ImageView) view.findViewById(R.id.bbs_thread_pic_one);
            mIvThreadPicTwo = (ImageView) view.findViewById(R.id.bbs_thread_pic_two);
            mVideoPlayOne = (ImageView) view.findViewById(R.id.bbs_video_play_one);
            mVideoPlayTwo = (ImageView) view.findViewById(R.id.bbs_video_play_two);
        }
    }

    public static class ThreePicThreadViewHolder extends NoPicThreadViewHolder {

        public ImageView mIvThreadPicOne;

        public ImageView mIvThreadPicTwo;

        public ImageView mIvThreadPicThree;

        public ImageView mVideoPlayOne;
        public ImageView mVideoPlayTwo;
        public ImageView mVideoPlayThree;

        public ThreePicThreadViewHolder(View view, Context context) {
            super(view);
            mIvThreadPicOne = (ImageView) view.findViewById(R.id.bbs_thread_pic_one);
            mIvThreadPicTwo = (ImageView) view.findViewById(R.id.bbs_thread_pic_two);
            mIvThreadPicThree = (ImageView) view.findViewById(R.id.bbs_thread_pic_three);
            mVideoPlayOne = (ImageView) view.findViewById(R.id.bbs_video_play_one);
            mVideoPlayTwo = (ImageView) view.findViewById(R.id.bbs_video_play_two);
            mVideoPlayThree = (ImageView) view.findViewById(R.id.bbs_video_play_three);
        }
    }

    /**
     * Stands apart from the thread holders, with only a tag icon, title, view count and a tag
     * layout; bindSpecialHolder is where a subclass fills it.
     */
    public static class SpecialViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvThreadTag;

        public TextView mThreadTitle;

        public TextView mThreadViews;

        public RelativeLayout mRlSpecialTag;

        public SpecialViewHolder(View view) {
            super(view);
            mIvThreadTag = (ImageView) view.findViewById(R.id.iv_tv_thread_title);
            mThreadTitle = (TextView) view.findViewById(R.id.tv_thread_title);
            mThreadViews = (TextView) view.findViewById(R.id.tv_thread_views);//浏览数
            mRlSpecialTag = (RelativeLayout) view.findViewById(R.id.rl_special_tag);
        }
    }

    /**
     * Shared with subclasses; when a header is present, adapter positions must pass through
     * getRealPosition before they index this list.
     */
    protected List<T> mList;
    /**
     * 上下文
     */
    protected Context mContext;
    private WindowManager wm;

    public NewBbsBasicThreadAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * The footer check runs first, the header check second, and only then is the item read.
     * Example with a header, the default footer and three items: getItemCount is 5, position 4 is
     * the footer, position 0 is the header, and positions 1 to 3 read mList indexes 0 to 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (getMoreLoadLayoutResId() > 0 && position == getItemCount() - 1) {
            return TYPE_AUTO_MORE_LOAD;
        }

        if (getHeadLayoutResId() > 0 && position == 0) {
            return TYPE_NORMAL_HEAD;
        }

        // getImageSize picks the layout: 0 gives no picture, 1 and 2 get their own layouts, any
        // count above 2 (say 5) gets the three-picture row, -1 gets the special row, and any other
        // negative, such as -3, falls back to no picture.
        int type = getImageSize(mList.get(getRealPosition(position)));

        if (type == 0) {
            return TYPE_NORMAL_NO_PIC;
        } else if (type == 1) {
            return TYPE_NORMAL_ONE_PIC;
        } else if (type == 2) {
            return TYPE_NORMAL_TWO_PIC;
        } else if (type > 2) {
            return TYPE_NORMAL_THREE_PIC;
        } else if (type == -1) {
            return TYPE_SPECIAL_ITEM;
        } else {
            return TYPE_NORMAL_NO_PIC;
        }
    }

    //真实的下标值
    protected int getRealPosition(int position) {
        // Shifts an adapter position down by one when a header row exists, so position 1 becomes
        // index 0; the footer needs no shift because it sits after the last item.
        if (getHeadLayoutResId() > 0) {
            return position - 1;
        }
        return position;
    }

    /**
     * Returns the picture count, or -1 for a special item; getItemViewType turns it into a row
     * type as shown there.
     */
    protected abstract int getImageSize(T t);

    /**
     * A layout id above 0 turns on the header row; a subclass that returns one must also override
     * getRecycleViewHeaderHolder and dataReadByHeader, whose defaults throw.
     */
    protected int getHeadLayoutResId() {
        return 0;
    }

    protected void dataReadByHeader(RecyclerView.ViewHolder dataBind, int position) {
        throw new NullPointerException("dataReadByHolder not init");
    }

    /**
     * An empty or null list returns 0 before the extra rows are added, so neither header nor
     * footer shows without data; otherwise each enabled extra row adds one, so 3 items with both
     * give 5.
     */
    @Override
    public int getItemCount() {
        int count = mList == null ? 0 : mList.size();
        if (count == 0) {
            return count;
        }

        if (getMoreLoadLayoutResId() > 0) {
            count++;
        }

        if (getHeadLayoutResId() > 0) {
            count++;
        }

        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 根据不同的类型返回不同的ViewHolder；
        if (viewType == TYPE_NORMAL_HEAD) {
            return getRecycleViewHeaderHolder(LayoutInflater.from(mContext).inflate(getHeadLayoutResId(), parent, false));
        } else if (viewType == TYPE_NORMAL_NO_PIC) {
            return new NoPicThreadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.newbbs_item_thread_list_no_pic, parent, false));
        } else if (viewType == TYPE_NORMAL_ONE_PIC) {
            return new OnePicThreadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.newbbs_item_thread_list_one_pic, parent, false), mContext);
        } else if (viewType == TYPE_NORMAL_TWO_PIC) {
            return new TwoPicThreadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.newbbs_item_thread_list_two_pic, parent, false), mContext);
        } else if (viewType == TYPE_NORMAL_THREE_PIC) {
            return new ThreePicThreadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.newbbs_item_thread_list_three_pic, parent, false), mContext);
        } else if (viewType == TYPE_AUTO_MORE_LOAD) {
            return new MoreLoadViewHolder(LayoutInflater.from(mContext).inflate(getMoreLoadLayoutResId(), parent, false));
        } else if (viewType == TYPE_SPECIAL_ITEM) {
            return new SpecialViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_special_list, parent, false));
        } else {
            // Any type code not handled above ends here, so a new type code needs its own branch.
            throw new NullPointerException("bbs home new thread adapter onCreateViewHolder error");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, and each branch casts the holder to that
        // type, so getItemViewType must return the same code for a position as when the holder was
        // chosen.
        int viewType = getItemViewType(position);

        if (viewType == TYPE_AUTO_MORE_LOAD) {
            bindMoreViewHolder((MoreLoadViewHolder) holder);
            return;
        }
        if (viewType == TYPE_NORMAL_HEAD) {
            dataReadByHeader(holder, position);
            return;
        }

        // Bind methods get the mList index, not the adapter position, while the header binder
        // above gets the raw position.
        int fixPosition = getRealPosition(position);
        T t = mList.get(fixPosition);

        if (viewType == TYPE_NORMAL_NO_PIC) {
            bindNoPicHolder((NoPicThreadViewHolder) holder, t, fixPosition);
        } else if (viewType == TYPE_NORMAL_ONE_PIC) {
            bindOnePicHolder((OnePicThreadViewHolder) holder, t, fixPosition);
        } else if (viewType == TYPE_NORMAL_TWO_PIC) {
            bindTwoPicHolder((TwoPicThreadViewHolder) holder, t, fixPosition);
        } else if (viewType == TYPE_NORMAL_THREE_PIC) {
            bindThreePicHolder((ThreePicThreadViewHolder) holder, t, fixPosition);
        } else if (viewType == TYPE_SPECIAL_ITEM) {
            bindSpecialHolder((SpecialViewHolder) holder, t, fixPosition);
        }
    }

    /**
     * Does nothing by default; a subclass whose getImageSize returns -1 overrides it to fill the
     * special row.
     */
    public void bindSpecialHolder(SpecialViewHolder holder, T t, int position) {
    }

    private void bindMoreViewHolder(MoreLoadViewHolder holder) {
        // The click listener is cleared on each bind because footer holders are recycled, and only
        // the LOAD_ERROR branch sets a new one, so a tap retries only in that state.
        holder.mTvNoDataMsg.setVisibility(mMoreType == MORE_TYPE.LOAD_NODATA ? View.VISIBLE : View.GONE);
        holder.mLlMore.setVisibility(mMoreType == MORE_TYPE.LOAD_NODATA ? View.GONE : View.VISIBLE);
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
                    if (mMoreListener != null) {
                        // The state is set to AUTO_LOAD and the footer is redrawn before load
                        // runs, so the progress bar shows while loading, and after the rebind the
                        // text no longer retries on tap.
                        setMoreType(MORE_TYPE.AUTO_LOAD);
                        // 刷新底部加载更多项
                        notifyItemChanged(getItemCount() - 1);
                        mMoreListener.load();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Defaults to the built-in footer layout, so the footer is on unless a subclass returns 0 or
     * less.
     */
    protected int getMoreLoadLayoutResId() {
        return R.layout.newbbs_auto_more_load;
    }

    /**
     * Each bind method receives the holder already cast to its type, and the item at the mList
     * index passed as position.
     */
    protected abstract void bindNoPicHolder(NoPicThreadViewHolder holder, T t, int position);

    protected abstract void bindOnePicHolder(OnePicThreadViewHolder holder, T t, int position);

    protected abstract void bindTwoPicHolder(TwoPicThreadViewHolder holder, T t, int position);

    protected abstract void bindThreePicHolder(ThreePicThreadViewHolder holder, T t, int position);

    protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View itemView) {
        throw new NullPointerException("getRecycleViewHeaderHolderv not init");
    }

    protected static class MoreLoadViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar mProgressBar;
        public TextView mTvMsg;
        public TextView mTvNoDataMsg;
        public LinearLayout mLlMore;

        public MoreLoadViewHolder(View itemView) {
            super(itemView);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.ali_footer_progressbar);
            mTvMsg = (TextView) itemView.findViewById(R.id.tv_msg);
            mTvNoDataMsg = (TextView) itemView.findViewById(R.id.tv_no_data_msg);
            mLlMore = (LinearLayout) itemView.findViewById(R.id.ll_more);
        }
    }

    public MORE_TYPE getMoreType() {
        return mMoreType;
    }

    /**
     * Only stores the state; the footer shows it on its next bind, so a caller refreshes the last
     * row, as the retry click does with notifyItemChanged.
     */
    public void setMoreType(MORE_TYPE moreType) {
        this.mMoreType = moreType;
    }


    /**
     * Invoked from the footer's retry click after the state has been reset to AUTO_LOAD.
     */
    public interface AutoMoreListener {
        void load();
    }

    public interface OnLikeClickListener {
        void onClick(Object object, String bbsId);
    }
}
