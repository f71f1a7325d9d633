/*
 * Base RecyclerView adapter for a list of Q&A items that puts an optional header row before the
 * items and a load-more footer row after them, and picks a video, one-picture or
 * no-or-three-picture layout for each item. getItemCount and getItemViewType together fix the row
 * layout: the header takes adapter position 0, the footer takes the last position, and
 * getRealPosition maps the rows between back to list indexes. onCreateViewHolder inflates a holder
 * for each type, and onBindViewHolder hands item rows to the abstract dataRead methods that
 * subclasses fill in, then attaches click and long-click callbacks. The footer text follows
 * mMoreType, and in the error state tapping it switches back to auto-load and asks
 * AutoMoreListener for the next page.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Subclasses supply the per-item rules (isVideo, getImageSize) and the binding for each item
 * layout; to add a header they must override getHeadLayoutResId, getRecycleViewHeaderHolder and
 * dataReadByHeader together, because the default holder and binder both throw.
 */
public abstract class QaListBaseAdapter<T> extends RecyclerView.Adapter {

    /**
     * 没有或三图
     */
    private final static int TYPE_NO_OR_THREE_PIC = 2;
    /**
     * 有一张图的Qa
     */
    private final static int TYPE_ONE_PIC = 3;

    /**
     * 视频
     */
    private final static int TYPE_VIDEO = 4;
    /**
     * 自动加载类型
     */
    private final static int TYPE_AUTO_MORE_LOAD = 5;

    protected Context mContext;
    /**
     * Holds the list passed to the constructor itself, not a copy, so adding or removing items
     * there changes what getItemCount reports and the caller must notify the adapter afterwards.
     */
    protected List<T> mList;
    /**
     * 头部的点击监听
     */
    private OnHeadClickListener mHeadClickListener;
    /**
     * 条目的点击监听函数
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Item条目长按的监听函数
     */
    private OnLongItemClickListener mOnLongItemClickListener;
    /**
     * 头部的类型
     */
    private final static int TYPE_HEAD = 1;

    /**
     * 自动加载控件的监听函数
     */
    private AutoMoreListener mMoreListener;

    /**
     * 自动加载的类型
     */
    private MORE_TYPE mMoreType = MORE_TYPE.AUTO_LOAD;

    public QaListBaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setMoreListener(AutoMoreListener moreListener) {
        this.mMoreListener = moreListener;
    }

    public MORE_TYPE getMoreType() {
        return mMoreType;
    }

    /**
     * Only stores the state; the footer text changes on its next bind, so callers notify the last
     * position after changing it, as the retry tap does.
     */
    public void setMoreType(MORE_TYPE mMoreType) {
        this.mMoreType = mMoreType;
    }

    public void setHeadClickListener(OnHeadClickListener headClickListener) {
        this.mHeadClickListener = headClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.mOnLongItemClickListener = onLongItemClickListener;
    }

    protected abstract boolean isVideo(T item);

    protected abstract int getImageSize(T item);

    @Override
    public int getItemViewType(int position) {
        // The footer check runs before the header check, so with one list item and both rows
        // enabled (count 3) position 2 is the footer, position 0 the header, and only position 1
        // reaches the item rules below.
        if (getMoreLoadLayoutResId() > 0 && position == getItemCount() - 1) {//自动加载
            return TYPE_AUTO_MORE_LOAD;
        } else {
            if (getHeadLayoutResId() > 0 && position == 0) {
                return TYPE_HEAD;
            }
        }


        // isVideo is tested first, so a video item gets the video layout whatever its image count.
        if (isVideo(mList.get(getRealPosition(position)))) {
            return TYPE_VIDEO;
        }

        int aSize = getImageSize(mList.get(getRealPosition(position)));
        // Example: a size of 1 gives TYPE_ONE_PIC, while 0, 2, 3 or more all give
        // TYPE_NO_OR_THREE_PIC.
        if (aSize != 0 && aSize < 2) {
            if (aSize == 1 ) {//只有一张图
                return TYPE_ONE_PIC;
            } else {
                return TYPE_VIDEO;
            }
        } else {
            return TYPE_NO_OR_THREE_PIC;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {//头部
            // Inflated against the parent but not attached (false), so RecyclerView can attach it
            // itself; the header holder comes from the subclass.
            return getRecycleViewHeaderHolder(LayoutInflater.from(mContext).inflate(getHeadLayoutResId(), parent, false));
        } else if (viewType == TYPE_NO_OR_THREE_PIC) {//没有图或者三图
            return new NoOrThreeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.qa_items_list, parent, false));
        } else if (viewType == TYPE_VIDEO) {//视频
            return new QaVideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.qa_items_list_video, parent, false));
        } else if (viewType == TYPE_ONE_PIC){
            return new OnePicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.qa_items_list_one_pic, parent, false));
        } else if (viewType == TYPE_AUTO_MORE_LOAD){//自动加载更多
            return new MoreLoadingViewHolder(LayoutInflater.from(mContext).inflate(getMoreLoadLayoutResId(), parent, false));
        }
        // Reached only for a type number this adapter never returns from getItemViewType.
        throw new NullPointerException("qa list adapter onCreateViewHolder error");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, so the casts
        // below rely on the holder having been created for this same position's type.
        final int type = getItemViewType(position);
        if (type == TYPE_AUTO_MORE_LOAD){
            bindMoreViewHolder((MoreLoadingViewHolder) holder);
            return;
        }
        if (type == TYPE_HEAD) {
            dataReadByHeader(holder, position);
        } else {
            // temp is the index into mList, one less than position when a header exists; it is
            // what the dataRead methods and the listeners receive.
            final int temp = getRealPosition(position);
            final T t = mList.get(temp);
            if (type == TYPE_ONE_PIC) {
                dataReadByOnePicViewHolder((OnePicViewHolder) holder, t, temp);
            } else if (type == TYPE_NO_OR_THREE_PIC) {
                dataReadByNoOrThreeViewHolder((NoOrThreeViewHolder) holder, t, temp);
            } else if (type == TYPE_VIDEO) {
                dataReadByVideoHolder((QaVideoViewHolder) holder, t, temp);
            }

            // Listeners are set only when registered; t and temp are captured at bind time, so a
            // click reports the item as it was when the row was last bound.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        mOnItemClickListener.onItemClickListener(holder.itemView, t, temp);
                    }
                });
            }
            if (mOnLongItemClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnLongItemClickListener.onLongItemClickListener(holder.itemView, t, temp);
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with a header layout and the default footer give 7 rows, header at 0,
        // items at 1 to 5, footer at 6; a null or empty list gives 0, hiding header and footer as
        // well.
        int count = mList == null ? 0 : mList.size();
        if (count == 0) {//没有数据的时候不展示加载更多的栏目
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

    /**
     * Meant for item rows only; with a header, position 0 would map to -1.
     */
    private int getRealPosition(int position) {
        return getHeadLayoutResId() > 0 ? (position - 1) : position;
    }

    private void bindMoreViewHolder(MoreLoadingViewHolder holder){
        // 颜色为ARGB值，不透明色为负数，故只排除0
        if (getAutoLayoutBackgroundColor() != 0) {
            holder.llMoreLoading.setBackgroundColor(getAutoLayoutBackgroundColor());
        }
        // Holders are recycled, so a retry listener left from an earlier error state is cleared
        // first; only LOAD_ERROR sets a new one.
        holder.tvMoreLoading.setOnClickListener(null);
        if (mMoreType == MORE_TYPE.AUTO_LOAD){//自动加载
            holder.tvMoreLoading.setText(mContext.getString(R.string.list_index_auto_loading));
        } else if (mMoreType == MORE_TYPE.LOAD_END) {//加载结束
            holder.tvMoreLoading.setText(mContext.getString(R.string.list_index_loading_end));
        } else if (mMoreType == MORE_TYPE.LOAD_ERROR){//加载错误
            holder.tvMoreLoading.setText(mContext.getString(fenrivo.sdk.R.string.list_index_loading_error));
            holder.tvMoreLoading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered AutoMoreListener the tap leaves the state unchanged,
                    // though it is still reported below.
                    if (mMoreListener != null) {
                        setMoreType(MORE_TYPE.AUTO_LOAD);
                        // Rebinding the last row shows the auto-loading text before load() starts
                        // the next request.
                        notifyItemChanged(getItemCount() - 1);
                        mMoreListener.load();
                    }
                    // Reports the click to the Sensors Data auto-tracking helper whether or not a
                    // retry ran.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 改变自动加载的背景
     */
    protected int getAutoLayoutBackgroundColor(){
        // Default footer background is the white color resource; an override returning 0 keeps the
        // footer layout's own background.
        return ContextCompat.getColor(mContext, R.color.white);
    }

    /***
     * 重写该函数可以实现很好的加载更多样式
     */
    protected int getMoreLoadLayoutResId(){
        // Returning 0 or less removes the footer from both getItemCount and getItemViewType.
        return R.layout.qa_auto_more_load;
    }

    /**
     * Called from the footer's retry tap, after the state has already been switched back to
     * AUTO_LOAD.
     */
    public interface AutoMoreListener {
        /**
         * 用于加载下一页
         */
        void load();
    }

    /**
     * 重写该方法可以给列表添加头部
     */
    protected int getHeadLayoutResId() {
        // 0 means no header; any positive layout id makes position 0 the header and shifts every
        // item down by one.
        return 0;
    }

    protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View itemView) {
        // Must be overridden whenever getHeadLayoutResId returns a positive id, or creating the
        // header row throws.
        throw new NullPointerException("getRecycleViewHeaderHolder no init");
    }

    protected void dataReadByHeader(RecyclerView.ViewHolder holder, int position) {
        // Must likewise be overridden alongside a header layout, or binding position 0 throws.
        throw new NullPointerException("dataReadByHeader not init");
    }

    /**
     * temp is the list index, not the adapter position, so it can be used directly on mList.
     */
    protected abstract void dataReadByNoOrThreeViewHolder(NoOrThreeViewHolder holder, T data, int temp);

    protected abstract void dataReadByOnePicViewHolder(OnePicViewHolder holder, T data, int temp);

    protected abstract void dataReadByVideoHolder(QaVideoViewHolder holder, T data, int temp);

    /**
     * Holder for the no-picture and three-picture layout; each view is looked up once at creation,
     * so rebinding does no searching.
     */
    protected static class NoOrThreeViewHolder extends RecyclerView.ViewHolder {

        public TextView qaTvLast;//热
        public ImageView qaUserAvatar;//用户Icon
        public TextView qaUserNickName;//用户昵称
        public TextView qaPublishTime;//发布的时间
        public TextView qaTvBrowser;//浏览量
        public ImageView qaIvBrowser;//浏览量的小按钮
        public ImageView qaIvComment;//回答量的小按钮
        public TextView qaTvComment;//回答量
        public TextView qaTvState;//标签的状态别名
        public TextView qaTvContent;//内容
        public ImageView qaIvOne;//用户图1
        public ImageView qaIvTwo;//用户图2
        public ImageView qaUserIv;//用户的标签头像
        public ImageView qaIvThree;//用户图3
        public LinearLayout qaLlImage;//图片的位置
        public TextView qaBtn;//回答按钮
        public LinearLayout qaLlClassNameLayout;

        /**
         * An id missing from qa_items_list leaves that field null, and a view of another class
         * makes its cast throw.
         */
        public NoOrThreeViewHolder(View itemView) {
            super(itemView);
            qaTvLast = (TextView) itemView.findViewById(R.id.qa_tv_last);
            qaUserAvatar = (ImageView) itemView.findViewById(R.id.qa_user_avatar);
            qaUserNickName = (TextView) itemView.findViewById(R.id.qa_user_nick_name);
            qaPublishTime = (TextView) itemView.findViewById(R.id.qa_publish_time);
            qaTvBrowser = (TextView) itemView.findViewById(R.id.qa_tv_browser);
            qaIvBrowser = (ImageView) itemView.findViewById(R.id.browser_iv_byqas);
            qaIvComment = (ImageView) itemView.findViewById(R.id.comment_iv_byqas);
            qaTvComment = (TextView) itemView.findViewById(R.id.qa_tv_comment);
            qaTvState = (TextView) itemView.findViewById(R.id.qa_tv_state);
            qaTvContent = (TextView) itemView.findViewById(R.id.qa_tv_content);
            qaIvOne = (ImageView) itemView.findViewById(R.id.qa_iv_one);
            qaIvTwo = (ImageView) itemView.findViewById(R.id.qa_iv_two);
            qaUserIv = (ImageView) itemView.findViewById(R.id.qa_user_iv);
            qaIvThree = (ImageView) itemView.findViewById(R.id.qa_iv_three);
            qaLlImage = (LinearLayout) itemView.findViewById(R.id.qa_ll_image);
            qaBtn = (TextView) itemView.findViewById(R.id.qa_btn);
            qaLlClassNameLayout = (LinearLayout) itemView.findViewById(R.id.qa_ll_class_name_layout);
        }
    }


    /**
     * 一张图的ViewHolder
     */
    protected static class OnePicViewHolder extends RecyclerView.ViewHolder {
        public TextView qaTvLast;//热
        public ImageView qaUserAvatar;//用户Icon
        public TextView qaUserNickName;//用户昵称
        public TextView qaPublishTime;//发布的时间
        public TextView qaTvBrowser;//浏览量
        public ImageView qaIvBrowser;//浏览量的小按钮
        public ImageView qaIvComment;//回答量的小按钮
        public TextView qaTvComment;//回答量
        public RelativeLayout qaRlLayout;
        public TextView qaTvState;//标签的状态别名
        public ImageView qaIvCover;//封面图
        public TextView qaTvTitle;//标题
        public TextView qaTvDesc;//问题描述
        public ImageView qaUserIv;//用户的标签头像
        public TextView qaBtn;//回答按钮
        public LinearLayout qaLlClassNameLayout;

        /**
         * Looks its views up in qa_items_list_one_pic; a missing id leaves that field null.
         */
        public OnePicViewHolder(View itemView) {
            super(itemView);
            qaTvLast = (TextView) itemView.findViewById(R.id.qa_tv_last);
            qaUserAvatar = (ImageView) itemView.findViewById(R.id.qa_user_avatar);
            qaUserNickName = (TextView) itemView.findViewById(R.id.qa_user_nick_name);
            qaPublishTime = (TextView) itemView.findViewById(R.id.qa_publish_time);
            qaTvBrowser = (TextView) itemView.findViewById(R.id.qa_tv_browser);
            qaIvBrowser = (ImageView) itemView.findViewById(R.id.browser_iv_byqas);
            qaIvComment = (ImageView) itemView.findViewById(R.id.comment_iv_byqas);
            qaTvComment = (TextView) itemView.findViewById(R.id.qa_tv_comment);
            qaRlLayout = (RelativeLayout) itemView.findViewById(R.id.qa_rl_layout);
            qaTvState = (TextView) itemView.findViewById(R.id.qa_tv_state);
            qaIvCover = (ImageView) itemView.findViewById(R.id.qa_iv_cover);
            qaTvTitle = (TextView) itemView.findViewById(R.id.qa_tv_title);
            qaTvDesc = (TextView) itemView.findViewById(R.id.qa_tv_desc);
            qaUserIv = (ImageView) itemView.findViewById(R.id.qa_user_iv);
            qaBtn = (TextView) itemView.findViewById(R.id.qa_btn);
            qaLlClassNameLayout = (LinearLayout) itemView.findViewById(R.id.qa_ll_class_name_layout);
        }
    }

    /**
     * 视频的ViewHolder
     */
    protected static class QaVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView qaTvLast;//热
        public ImageView qaUserAvatar;//用户Icon
        public TextView qaUserNickName;//用户昵称
        public TextView qaPublishTime;//发布的时间
        public TextView qaTvBrowser;//浏览量
        public ImageView qaIvBrowser;//浏览量的小按钮
        public ImageView qaIvComment;//回答量的小按钮
        public TextView qaTvComment;//回答量
        public TextView qaTvState;//标签的状态别名
        public ImageView qaIvVideoCover;//视频的封面
        public ImageButton qaIvVideoPlay;//视频的播放按钮
        public TextView qaTvVideoTimeLength;//视频的时间长度
        public TextView qaBtn;//回答按钮
        public TextView qaTvTitle;
        public ImageView qaUserIv;//用户标签头像
        public LinearLayout qaLlClassNameLayout;

        /**
         * Looks its views up in qa_items_list_video, which is also used for any other item rows
         * typed as video.
         */
        public QaVideoViewHolder(View itemView) {
            super(itemView);
            qaTvLast = (TextView) itemView.findViewById(R.id.qa_tv_last);
            qaUserAvatar = (ImageView) itemView.findViewById(R.id.qa_user_avatar);
            qaUserNickName = (TextView) itemView.findViewById(R.id.qa_user_nick_name);
            qaPublishTime = (TextView) itemView.findViewById(R.id.qa_publish_time);
            qaTvBrowser = (TextView) itemView.findViewById(R.id.qa_tv_browser);
            qaIvBrowser = (ImageView) itemView.findViewById(R.id.browser_iv_byqas);
            qaIvComment = (ImageView) itemView.findViewById(R.id.comment_iv_byqas);
            qaTvComment = (TextView) itemView.findViewById(R.id.qa_tv_comment);
            qaTvState = (TextView) itemView.findViewById(R.id.qa_tv_state);
            qaIvVideoCover = (ImageView) itemView.findViewById(R.id.qa_iv_video_cover);
            qaIvVideoPlay = (ImageButton) itemView.findViewById(R.id.qa_iv_video_play);
            qaTvVideoTimeLength = (TextView) itemView.findViewById(R.id.qa_tv_video_time_length);
            qaBtn = (TextView) itemView.findViewById(R.id.qa_btn);
            // Uses tv_title, unlike the qa_ prefixed ids of the other fields.
            qaTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            qaUserIv = (ImageView) itemView.findViewById(R.id.qa_user_iv);
            qaLlClassNameLayout = (LinearLayout) itemView.findViewById(R.id.qa_ll_class_name_layout);
        }
    }


    /**
     * 列表头部点击监听函数
     *
     * @param <T>
     */
    public interface OnHeadClickListener<T> {

        void onHeadClickListener(View view, T data, int position);
    }

    /**
     * 点击条目的监听
     *
     * @param <T>
     */
    public interface OnItemClickListener<T> {
        /**
         * position is the list index, not the adapter position, since onBindViewHolder passes
         * temp.
         */
        void onItemClickListener(View view, T data, int position);
    }

    /**
     * 长按条目的监听监听函数
     *
     * @param <T>
     */
    public interface OnLongItemClickListener<T> {
        /**
         * position is the list index as well, and the same captured item as the click listener.
         */
        void onLongItemClickListener(View view, T data, int position);
    }

    /**
     * 自动加载的枚举类型
     */
    public enum MORE_TYPE {
        /**
         * Default state: the footer shows the auto-loading text and has no click action.
         */
        AUTO_LOAD,//可加载更多
        /**
         * The footer shows the end text and cannot be tapped.
         */
        LOAD_END,//加载结束
        /**
         * The only state in which the footer text is tappable to retry.
         */
        LOAD_ERROR//加载错误
    }

    /**
     * Footer holder used only by bindMoreViewHolder, which sets its background, text and retry
     * listener.
     */
    protected static class MoreLoadingViewHolder extends RecyclerView.ViewHolder{

        public TextView tvMoreLoading;
        public LinearLayout llMoreLoading;
        public MoreLoadingViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in whatever layout getMoreLoadLayoutResId returns, or binding
            // the footer dereferences null.
            tvMoreLoading = (TextView) itemView.findViewById(R.id.tv_more_loading);
            llMoreLoading = (LinearLayout) itemView.findViewById(R.id.ll_more_loading);
        }
    }
}
