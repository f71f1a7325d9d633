/*
 * Abstract RecyclerView adapter for Q&A lists that places an optional header at position 0, data
 * rows, and an optional load-more footer at the last position. Subclasses supply getImageSize and
 * isVideo, which getItemViewType uses to choose among the video, one-picture and
 * no-or-three-picture layouts. The matching dataReadBy methods then fill the holders. When a
 * header exists, getRealPosition shifts adapter positions to list indices. The footer text follows
 * mMoreType, and in LOAD_ERROR a tap on it resets to AUTO_LOAD, repaints and calls
 * AutoMoreListener.load. A subclass returning 0 from getMoreLoadLayoutResId or getHeadLayoutResId
 * drops that row.
 */
package com.calvofen.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.calvofen.R;

import java.util.List;

/**
 * 问答列表页的基类
 */
public abstract class QAListNewBaseAdapter<T> extends RecyclerView.Adapter {
    protected Context mContext;
    protected List<T> mList;
    //加载更多监听
    private AutoMoreListener mMoreListener;
    //显示类型
    private MORE_TYPE mMoreType = MORE_TYPE.AUTO_LOAD;
    //头布局点击监听
    private OnHeadClickListener mHeadClickListener;
    //列表点击监听
    private OnItemClickListener mOnItemClickListener;
    private OnLongItemClickListener mOnLongItemClickListener;


    /**
     * Row kinds returned by getItemViewType. onCreateViewHolder maps each one to a layout and
     * throws for any other value.
     */
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_NO_OR_THREE_PIC = 2;
    private static final int TYPE_ONE_PIC = 3;
    private static final int TYPE_VIDEO = 4;
    private static final int TYPE_AUTO_MORE_LOAD = 5;

    public QAListNewBaseAdapter(Context context, List<T> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    public void setMoreListener(AutoMoreListener moreListener) {
        this.mMoreListener = moreListener;
    }

    public MORE_TYPE getMoreType() {
        return mMoreType;
    }

    /**
     * Only stores the state. The footer text changes on its next bind, so callers need to notify
     * the adapter afterwards.
     */
    public void setMoreType(MORE_TYPE moreType) {
        this.mMoreType = moreType;
    }

    public void setHeadClickListener(OnHeadClickListener headClickListener) {
        this.mHeadClickListener = headClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener mOnLongItemClickListener) {
        this.mOnLongItemClickListener = mOnLongItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test runs first, then the header test, and only the remaining positions index
        // into mList. Example with a header, three items and the footer: getItemCount is 5,
        // position 4 is the footer, 0 is the header, and 1 to 3 map to indices 0 to 2.
        if (getMoreLoadLayoutResId() > 0 && position == (getItemCount() - 1)) {
            return TYPE_AUTO_MORE_LOAD;
        } else {
            if (getHeadLayoutResId() > 0 && position == 0) {
                return TYPE_HEAD;
            } else {
                // A video entity gets the video layout whatever its image count.
                if (isVideo(mList.get(getRealPosition(position)))) {
                    return TYPE_VIDEO;
                }

                int imageSize = getImageSize(mList.get(getRealPosition(position)));
                // An image count of exactly 1 selects the one-picture layout. A count of 0, or of
                // 2 and above, falls to the no-or-three layout.
                if (imageSize != 0 && imageSize < 2) {
                    if (imageSize == 1) {
                        return TYPE_ONE_PIC;
                    } else {
                        return TYPE_VIDEO;
                    }
                } else {
                    return TYPE_NO_OR_THREE_PIC;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is inflated against the parent without attaching, so its XML layout params
        // apply.
        if (viewType == TYPE_HEAD) {
            View headView = LayoutInflater.from(mContext).inflate(getHeadLayoutResId(), parent, false);
            return getRecycleViewHeaderHolder(headView);
        } else if (viewType == TYPE_NO_OR_THREE_PIC) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.qa_newitem_list, parent, false);
            return new NoOrThreeViewHolder(view);
        } else if (viewType == TYPE_VIDEO) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.qa_newitem_list_video, parent, false);
            return new QaVideoViewHolder(view);
        } else if (viewType == TYPE_ONE_PIC) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.qa_newitem_list_one_pic, parent, false);
            return new OnePicViewHolder(view);
        } else if (viewType == TYPE_AUTO_MORE_LOAD) {
            View view = LayoutInflater.from(mContext).inflate(getMoreLoadLayoutResId(), parent, false);
            return new MoreLoadingViewHolder(view);
        } else {
            // Reached only for a view type outside the five constants.
            throw new NullPointerException("qa list adapter onCreateViewHolder error");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from position, so it must agree with what onCreateViewHolder
        // built for this holder. The casts below depend on that.
        int type = getItemViewType(position);
        if (type == TYPE_AUTO_MORE_LOAD) {
            MoreLoadingViewHolder viewHolder = (MoreLoadingViewHolder) holder;
            bindMoreViewHolder(viewHolder);
        } else if (type == TYPE_HEAD) {
            dataReadByHeader(holder, position);
        } else {
            // The item and its data index are captured at bind time, and the listeners below
            // report them until the row is rebound.
            final int pos = getRealPosition(position);
            final T t = mList.get(pos);
            if (type == TYPE_ONE_PIC) {
                dataReadByOnePicViewHolder((OnePicViewHolder) holder, t, pos);
            } else if (type == TYPE_NO_OR_THREE_PIC) {
                dataReadByNoOrThreeViewHolder((NoOrThreeViewHolder) holder, t, pos);
            } else if (type == TYPE_VIDEO) {
                dataReadByVideoHolder((QaVideoViewHolder) holder, t, pos);
            }

            // Click handlers are set again on each bind, so a recycled view reports its current
            // row. Header and footer rows never get them.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        mOnItemClickListener.onItemClickListener(holder.itemView, t, pos);
                    }
                });
            }
            if (mOnLongItemClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnLongItemClickListener.onLongItemClickListener(holder.itemView, t, pos);
                        // Returning true marks the long press as handled, so no normal click
                        // follows it.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list returns 0, which hides the header and footer too. Otherwise each
        // of them adds one row; for example, 10 items with only a footer gives 11.
        int count = mList == null ? 0 : mList.size();
        if (count == 0) {
            return count;
        }
        if (getMoreLoadLayoutResId() > 0) {
            count += 1;
        }
        if (getHeadLayoutResId() > 0) {
            count += 1;
        }
        return count;
    }

    /**
     * 获取数据位置
     *
     * @param position
     * @return
     */
    private int getRealPosition(int position) {
        // With a header, every data row sits one position later, so 1 is subtracted.
        if (getHeadLayoutResId() > 0) {
            return position - 1;
        }
        return position;
    }

    /**
     * 处理更多布局
     *
     * @param holder
     */
    private void bindMoreViewHolder(MoreLoadingViewHolder holder) {
        int backColor = getAutoLayoutBackgroundColor();
        // Only a nonzero value is applied. The default of 0 leaves the layout's own background.
        if (backColor != 0) {
            holder.llMoreLoading.setBackgroundColor(getAutoLayoutBackgroundColor());
        }
        // Clears a retry listener left from an earlier error state on a recycled footer, so only
        // LOAD_ERROR makes the text tappable.
        holder.tvMoreLoading.setOnClickListener(null);
        if (mMoreType == MORE_TYPE.AUTO_LOAD) {
            holder.tvMoreLoading.setText(mContext.getString(R.string.list_index_auto_loading));

        } else if (mMoreType == MORE_TYPE.LOAD_END) {
            holder.tvMoreLoading.setText(mContext.getString(R.string.list_index_loading_end));

        } else if (mMoreType == MORE_TYPE.LOAD_ERROR) {
            holder.tvMoreLoading.setText(mContext.getString(fenrivo.sdk.R.string.list_index_loading_error));
            holder.tvMoreLoading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMoreListener != null) {
                        // The state switches and the list repaints before load is called, so the
                        // footer shows the loading text while the retry runs. With no listener
                        // set, the tap does nothing.
                        setMoreType(MORE_TYPE.AUTO_LOAD);
                        notifyDataSetChanged();
                        mMoreListener.load();
                    }
                }
            });
        }
    }

    /**
     * @return 更多资源文件
     */
    protected int getMoreLoadLayoutResId() {
        // Default footer layout. A subclass returning 0 removes the footer row from getItemCount
        // and getItemViewType.
        return R.layout.qa_auto_more_load;
    }

    /**
     * @return 背景颜色
     */
    protected int getAutoLayoutBackgroundColor() {
        // Subclasses return a color int here to paint the footer container.
        return 0;
    }


    /**
     * @return 头布局资源文件
     */
    protected int getHeadLayoutResId() {
        // 0 means no header. A subclass that returns a layout must also override
        // getRecycleViewHeaderHolder and dataReadByHeader, whose defaults throw.
        return 0;
    }

    /**
     * @param itemView 头布局View
     * @return 头布局Holder
     */
    protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View itemView) {
        throw new NullPointerException("getRecycleViewHeaderHolder no init");
    }

    /**
     * 处理头的数据
     *
     * @param holder
     * @param position
     */
    protected void dataReadByHeader(RecyclerView.ViewHolder holder, int position) {
        throw new NullPointerException("dataReadByHeader not init");
    }

    /**
     * 图片数量
     *
     * @param t
     * @return 0 ：没有图片
     * 1 ：有一张图片
     * 大于1：有1张以上图片
     */
    protected abstract int getImageSize(T t);

    /**
     * Each dataReadBy method receives the data index, not the adapter position, together with the
     * item.
     */
    protected abstract void dataReadByVideoHolder(QaVideoViewHolder holder, T t, int position);

    protected abstract void dataReadByOnePicViewHolder(OnePicViewHolder holder, T t, int position);

    protected abstract void dataReadByNoOrThreeViewHolder(NoOrThreeViewHolder holder, T t, int position);

    /**
     * Checked before getImageSize when a row type is chosen.
     */
    protected abstract boolean isVideo(T t);


    /**
     * Called only from the footer's retry tap after a LOAD_ERROR.
     */
    public interface AutoMoreListener {
        void load();
    }


    public enum MORE_TYPE {
        AUTO_LOAD, LOAD_END, LOAD_ERROR;
    }


    /**
     * Footer holder. bindMoreViewHolder sets the text and background on its two views.
     */
    protected static class MoreLoadingViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoreLoading;
        LinearLayout llMoreLoading;

        public MoreLoadingViewHolder(View itemView) {
            super(itemView);
            tvMoreLoading = (TextView) itemView.findViewById(R.id.tv_more_loading);
            llMoreLoading = (LinearLayout) itemView.findViewById(R.id.ll_more_loading);
        }
    }


    /**
     * 三张图或者没有图
     */
    protected static class NoOrThreeViewHolder extends RecyclerView.ViewHolder {
        TextView qa_tv_title;
        TextView qa_tv_time;
        TextView qa_tv_content;
        ImageView qa_iv_one;
        ImageView qa_iv_two;
        ImageView qa_iv_three;
        LinearLayout qa_ll_image;
        ImageView qa_iv_suitable;

        /**
         * Views are looked up once per holder and reused across binds. Subclasses fill them in
         * dataReadByNoOrThreeViewHolder.
         */
        public NoOrThreeViewHolder(View itemView) {
            super(itemView);
            qa_tv_title = (TextView) itemView.findViewById(R.id.qa_tv_title);
            qa_tv_content = (TextView) itemView.findViewById(R.id.qa_tv_content);
            qa_iv_one = (ImageView) itemView.findViewById(R.id.qa_iv_one);
            qa_iv_two = (ImageView) itemView.findViewById(R.id.qa_iv_two);
            qa_iv_three = (ImageView) itemView.findViewById(R.id.qa_iv_three);
            qa_ll_image = (LinearLayout) itemView.findViewById(R.id.qa_ll_image);
            qa_tv_time = (TextView) itemView.findViewById(R.id.qa_tv_time);
            qa_iv_suitable = (ImageView) itemView.findViewById(R.id.qa_iv_suitable);
        }

    }

    /**
     * 整个item点击监听
     *
     * @param <T>
     */
    public interface OnItemClickListener<T> {
        void onItemClickListener(View itemView, T t, int position);
    }

    public interface OnLongItemClickListener<T> {
        void onLongItemClickListener(View itemView, T t, int position);
    }

    /**
     * 整个头部局点击监听
     *
     * @param view
     * @param t
     * @param position
     * @param <T>
     */
    public interface OnHeadClickListener<T> {
        void onHeadClickListener(View view, T t, int position);
    }


    /**
     * 展示一张图
     */
    protected static class OnePicViewHolder extends RecyclerView.ViewHolder {
        TextView qa_tv_title;
        TextView qa_tv_time;
        ImageView qa_iv_cover;
        TextView qa_tv_desc;
        ImageView qa_iv_suitable;

        public OnePicViewHolder(View itemView) {
            super(itemView);
            qa_iv_cover = (ImageView) itemView.findViewById(R.id.qa_iv_cover);
            qa_tv_title = (TextView) itemView.findViewById(R.id.qa_tv_title);
            qa_tv_desc = (TextView) itemView.findViewById(R.id.qa_tv_desc);
            qa_tv_time = (TextView) itemView.findViewById(R.id.qa_tv_time);
            qa_iv_suitable = (ImageView) itemView.findViewById(R.id.qa_iv_suitable);
        }
    }

    /**
     * 视频item
     */
    protected static class QaVideoViewHolder extends RecyclerView.ViewHolder {
        TextView qa_tv_time;
        TextView qa_tv_title;
        ImageView qa_iv_video_cover;
        ImageButton qa_iv_video_play;
        TextView qa_tv_video_time_length;
        ImageView qa_iv_suitable;

        public QaVideoViewHolder(View itemView) {
            super(itemView);
            qa_tv_time = (TextView) itemView.findViewById(R.id.qa_tv_time);
            qa_tv_title = (TextView) itemView.findViewById(R.id.qa_tv_title);
            qa_iv_video_cover = (ImageView) itemView.findViewById(R.id.qa_iv_video_cover);
            qa_iv_video_play = (ImageButton) itemView.findViewById(R.id.qa_iv_video_play);
            qa_tv_video_time_length = (TextView) itemView.findViewById(R.id.qa_tv_video_time_length);
            qa_iv_suitable = (ImageView) itemView.findViewById(R.id.qa_iv_suitable);
        }
    }
}
