/*
 * Shows a share-count leaderboard in a RecyclerView. The first three entries of the supplied list
 * fill one podium header row, entries from index 3 onward become ordinary rows, and a footer row
 * shows the load-more state. getItemCount and getItemViewType agree on the row layout: with three
 * or fewer entries there are two rows (header plus an empty-state row), otherwise the header, size
 * − 3 list rows and a footer. onBindViewHolder dispatches by view type and shifts list positions
 * past the header before indexing the entries beyond the top three. The footer text follows
 * mMoreType, which callers change through setMoreType and must then refresh themselves.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.QAPeopleActivity;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.BbsShareRankingByAllEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据分享数排行的适配器
 */
public class BbsRankByShareAdapter extends RecyclerView.Adapter{

    private final int TYPE_HEAD = 1; // 头部view
    private final int TYPE_NORMAL = 2; // 列表view
    private final int TYPE_MORE = 3; // 加载更多
    private final int TYPE_EMPTY = 4; // 空数据

    /**
     * Retry callback used only by the footer's error state. It is invoked after the footer has
     * switched back to AUTO_LOAD, and nothing happens on tap while it is null.
     */
    private AutoMoreListener mAutoMoreListener;


    private Context mContext;
    /**
     * The same list reference the caller passed in, not a copy, so additions made by the caller
     * appear after a notify call. Index 0–2 feed the header; index 3 onward feed the list rows.
     */
    private List<BbsShareRankingByAllEntity> mList;
    /**
     * Read only when the footer binds. Changing it through setMoreType does not refresh the footer
     * by itself.
     */
    private BbsRankByShareAdapter.MORE_TYPE mMoreType = MORE_TYPE.AUTO_LOAD; // 默认是 AUTO_LOAD

    public BbsRankByShareAdapter(Context context, List<BbsShareRankingByAllEntity> list) {
        this.mContext = context;
        mList = list;
    }

    /**
     * Only stores the state. The caller must notify the adapter so that bindMoreViewHolder runs
     * again and shows the new text.
     */
    public void setMoreType(MORE_TYPE moreType) {
        this.mMoreType = moreType;
    }

    public MORE_TYPE getMoreType() {
        return mMoreType;
    }

    /**
     * Fired only by ordinary list rows. Header slots open QAPeopleActivity directly and never
     * reach this listener.
     */
    public interface OnItemClickListener {
        void onItemClick(BbsShareRankingByAllEntity uvRankByReadingEntity);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With exactly three entries, all of them sit in the header and the second row is still
        // the empty view. This matches getItemCount returning 2 for any size up to 3.
        if (mList.size() <= 3) { // 只有头和没有数据的时候
            if (position == 0) {
                return TYPE_HEAD;
            } else {
                return TYPE_EMPTY;
            }
        } else {  // 头，加载更多，正常列表
            // The footer check runs before the header check. When the list has more than three
            // entries, getItemCount is at least 3, so the last position is never 0. Example: with
            // 4 entries, position 0 is the header, 1 is a list row and 2 is the footer.
            if (getMoreLoadLayout() > 0 && (position == getItemCount() - 1)) {
                return TYPE_MORE;
            }
            if (position == 0) {
                return TYPE_HEAD;
            }

            return TYPE_NORMAL;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout. The empty row reuses the EmptyViewHolder class nested
        // in BbsRankByLikeAdapter.
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(LayoutInflater.from(mContext).inflate(getHeadLayout(), parent, false));
        } else if (viewType == TYPE_NORMAL) {
            return new ListHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_uv_rank_layout, parent, false));
        } else if (viewType == TYPE_MORE) {
            return new MoreLoadViewHolder(LayoutInflater.from(mContext).inflate(getMoreLoadLayout(), parent, false));
        }else if (viewType == TYPE_EMPTY) {
            return new BbsRankByLikeAdapter.EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.empty_view_by_rank, parent, false));
        } else {
            // Any view type other than the four constants ends here with an exception.
            throw new NullPointerException("BbsRankByShareAdapter onCreateViewHolder return error");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, so it follows
        // the same size rules as getItemViewType. Empty-view rows fall through every branch and
        // get no binding.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_MORE) {
            MoreLoadViewHolder moreLoadViewHolder = (MoreLoadViewHolder) holder;
            bindMoreViewHolder(moreLoadViewHolder);
        } else if (viewType == TYPE_HEAD) {
            HeadHolder uvHeadHolder = (HeadHolder) holder;
            bindHeadHolder(uvHeadHolder);
        } else if (viewType == TYPE_NORMAL) {
            ListHolder uvListHolder = (ListHolder) holder;
            // The adapter position is converted to an index into the entries after the top three,
            // not into mList itself.
            bindListHolder(uvListHolder, getRealPostion(position));
        }
    }

    /**
     * Removes the header row from the position. Because a layout resource id is nonzero, the
     * branch always applies. Example: adapter position 1 becomes index 0, which bindListHolder
     * maps to mList entry 3.
     */
    private int getRealPostion(int position) {
        if (getHeadLayout() > 0) {
            position = position - 1;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        int ismore = 0;
        int ishead = 0;
        // A null list counts as empty here, which yields the two-row header-plus-empty layout.
        int size = mList == null ? 0 : mList.size();

        if (size <= 3) {
            return 2;
        }
        // Rows below the header hold every entry past the podium. Example: 10 entries give 7 list
        // rows, plus 1 header and 1 footer, for 9 rows in total.
        size = mList.size() - 3;
        // Both layout getters return nonzero resource ids, so the header and footer are each
        // always counted once.
        if (getHeadLayout() > 0) {
            ishead++;
        }

        if (getMoreLoadLayout() > 0) {
            ismore++;
        }

        size = size + ismore + ishead;

        return size;
    }

    /**
     * 绑定头部数据
     *
     * @param holder
     */
    private void bindHeadHolder(HeadHolder holder) {
        // Rebuilt on every bind from the current mList. Click handlers set below capture this
        // snapshot, not mList.
        List<BbsShareRankingByAllEntity> topThreeData = returnTopThreeData(mList);

        // All three share counts are made visible before the entry count is known. Every slot is
        // cleared first, so slots without an entry show no text, avatar or click action.
        clearHeadSlot(holder.bbsIvRankFirst, holder.bbsRankNameFirst, holder.bbsRankReadingNumFirst, holder.bbsRankShareNumFirst, holder.bbsRankFirstRl);
        clearHeadSlot(holder.bbsIvRankSecond, holder.bbsRankNameSecond, holder.bbsRankReadingNumSecond, holder.bbsRankShareNumSecond, holder.bbsRankSecondRl);
        clearHeadSlot(holder.bbsIvRankThird, holder.bbsRankNameThird, holder.bbsRankReadingNumThird, holder.bbsRankShareNumThird, holder.bbsRankThirdRl);
        holder.bbsRankShareNumFirst.setVisibility(View.VISIBLE);
        holder.bbsRankShareNumSecond.setVisibility(View.VISIBLE);
        holder.bbsRankShareNumThird.setVisibility(View.VISIBLE);
        // Exactly one branch runs, based on how many entries exist. With zero entries none runs
        // and all slots stay cleared.
        if (topThreeData.size() == 1) {
            BbsShareRankingByAllEntity bbsShareRankingByAllEntity = topThreeData.get(0);
            // A null sole entry leaves the first slot cleared and without a click action.
            if (bbsShareRankingByAllEntity == null) {
                return;
            }

            // The first place loads at 300×300 and the other places at 260×260. Each avatar is
            // circle-cropped, then passed through GlideCircleRingTransform with argument 1 and
            // colour c_14000000.
            Glide.with(mContext)
                    .load(bbsShareRankingByAllEntity.getPortrait())
                    .apply(RequestOptions.circleCropTransform().override(300, 300)
                            .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                    .into(holder.bbsIvRankFirst);

            String first = bbsShareRankingByAllEntity.getUserName();

            // A missing name, or the literal text "null", is shown as "-". The same rule applies
            // in every slot and in list rows.
            holder.bbsRankNameFirst.setText(TextUtils.isEmpty(first) || "null".equals(first) ? "-" : first);

            // Read and share counts are formatted through StringUtil.formatMath and inserted into
            // the bbs_reading_count and bbs_share_count string resources.
            holder.bbsRankReadingNumFirst.setText(mContext.getString(R.string.bbs_reading_count, StringUtil.formatMath(topThreeData.get(0).getReadCount())));

            holder.bbsRankShareNumFirst.setText(mContext.getString(R.string.bbs_share_count,  StringUtil.formatMath(topThreeData.get(0).getShareCount()) ));
            // Tapping a podium slot starts QAPeopleActivity for that entry's uid, using mContext
            // to launch it.
            holder.bbsRankFirstRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, bbsShareRankingByAllEntity.getUid()));
                }
            });
        } else if (topThreeData.size() == 2) {
            // With two entries, the third slot keeps the state left by clearHeadSlot: no avatar,
            // empty texts and no click action.
            Glide.with(mContext)
                    .load(topThreeData.get(0).getPortrait())
                    .apply(RequestOptions.circleCropTransform().override(300, 300)
                            .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                    .into(holder.bbsIvRankFirst);

            Glide.with(mContext)
                    .load(topThreeData.get(1).getPortrait())
                    .apply(RequestOptions.circleCropTransform().override(260, 260)
                            .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                    .into(holder.bbsIvRankSecond);

            String first = topThreeData.get(0).getUserName();
            String second = topThreeData.get(1).getUserName();
            holder.bbsRankNameFirst.setText(TextUtils.isEmpty(first) || "null".equals(first) ? "-" : first);
            holder.bbsRankNameSecond.setText(TextUtils.isEmpty(second) || "null".equals(second) ? "-" : second);

            holder.bbsRankReadingNumFirst.setText(mContext.getString(R.string.bbs_reading_count, StringUtil.formatMath(topThreeData.get(0).getReadCount())));
            holder.bbsRankReadingNumSecond.setText(mContext.getString(R.string.bbs_reading_count, StringUtil.formatMath(topThreeData.get(1).getReadCount())));

            holder.bbsRankShareNumFirst.setText(mContext.getString(R.string.bbs_share_count,  StringUtil.formatMath(topThreeData.get(0).getShareCount()) ));
            holder.bbsRankShareNumSecond.setText(mContext.getString(R.string.bbs_share_count, StringUtil.formatMath(topThreeData.get(1).getShareCount())));

            holder.bbsRankFirstRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The uid is looked up in the captured snapshot when the tap happens.
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, topThreeData.get(0).getUid()));
                }
            });
            holder.bbsRankSecondRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, topThreeData.get(1).getUid()));
                }
            });
        } else if (topThreeData.size() == 3) {
            // Three entries fill every slot. Entries beyond index 2 never reach the header,
            // because returnTopThreeData stops at three.
            Glide.with(mContext)
                    .load(topThreeData.get(0).getPortrait())
                    .apply(RequestOptions.circleCropTransform().override(300, 300)
                            .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                    .into(holder.bbsIvRankFirst);

            Glide.with(mContext)
                    .load(topThreeData.get(1).getPortrait())
                    .apply(RequestOptions.circleCropTransform().override(260, 260)
                            .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                    .into(holder.bbsIvRankSecond);

            Glide.with(mContext)
                    .load(topThreeData.get(2).getPortrait())
                    .apply(RequestOptions.circleCropTransform().override(260, 260)
                            .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                    .into(holder.bbsIvRankThird);

            String first = topThreeData.get(0).getUserName();
            String second = topThreeData.get(1).getUserName();
            String third = topThreeData.get(2).getUserName();
            holder.bbsRankNameFirst.setText(TextUtils.isEmpty(first) || "null".equals(first) ? "-" : first);
            holder.bbsRankNameSecond.setText(TextUtils.isEmpty(second) || "null".equals(second) ? "-" : second);
            holder.bbsRankNameThird.setText(TextUtils.isEmpty(third) || "null".equals(third) ? "-" : third);

            holder.bbsRankReadingNumFirst.setText(mContext.getString(R.string.bbs_reading_count, StringUtil.formatMath(topThreeData.get(0).getReadCount())));
            holder.bbsRankReadingNumSecond.setText(mContext.getString(R.string.bbs_reading_count, StringUtil.formatMath(topThreeData.get(1).getReadCount())));
            holder.bbsRankReadingNumThird.setText(mContext.getString(R.string.bbs_reading_count, StringUtil.formatMath(topThreeData.get(2).getReadCount())));

            holder.bbsRankShareNumFirst.setText(mContext.getString(R.string.bbs_share_count,  StringUtil.formatMath(topThreeData.get(0).getShareCount()) ));
            holder.bbsRankShareNumSecond.setText(mContext.getString(R.string.bbs_share_count, StringUtil.formatMath(topThreeData.get(1).getShareCount())));
            holder.bbsRankShareNumThird.setText(mContext.getString(R.string.bbs_share_count,  StringUtil.formatMath(topThreeData.get(2).getShareCount())));

            holder.bbsRankFirstRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, topThreeData.get(0).getUid()));
                }
            });
            holder.bbsRankSecondRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, topThreeData.get(1).getUid()));
                }
            });
            holder.bbsRankThirdRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, topThreeData.get(2).getUid()));
                }
            });
        }
    }

    /**
     * Resets one podium slot. Glide.clear cancels any pending avatar load into that view, so a
     * recycled header cannot show a stale portrait. Removing the click listener stops a vacated
     * slot from opening a profile.
     */
    private void clearHeadSlot(ImageView avatar, TextView name, TextView reading, TextView share, RelativeLayout rl) {
        Glide.with(mContext).clear(avatar);
        name.setText("");
        reading.setText("");
        share.setText("");
        rl.setOnClickListener(null);
    }

    /**
     * 绑定列表数据
     *
     * @param holder
     * @param position
     */
    private void bindListHolder(ListHolder holder, int position) {
        // Recomputed for each row bind, each time walking all of mList. The position has already
        // been shifted past the header by getRealPostion.
        List<BbsShareRankingByAllEntity> list = returnLastData(mList);
        // Guards the index below. The list can be empty only if mList holds three or fewer
        // entries, a case in which getItemViewType produces no list rows.
        if (list.isEmpty()) {
            return;
        }

        BbsShareRankingByAllEntity bbsRankByReadingAllEntity = list.get(position);

        // List avatars use a smaller 200×200 override with the same circle crop and ring transform
        // as the header.
        Glide.with(mContext)
                .load(bbsRankByReadingAllEntity.getPortrait())
                .apply(RequestOptions.circleCropTransform().override(200, 200)
                        .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.bbsRankUserAvatar);

        holder.bbsRankUserName.setText(
                TextUtils.isEmpty(bbsRankByReadingAllEntity.getUserName()) || "null".equals(bbsRankByReadingAllEntity.getUserName()) ? "-" : bbsRankByReadingAllEntity.getUserName());

        // Each count is formatted once and reused. The reading number is needed both inside the
        // full string and on its own.
        String shareNum = StringUtil.formatMath(bbsRankByReadingAllEntity.getShareCount());
        String readingNum = StringUtil.formatMath(bbsRankByReadingAllEntity.getReadCount());
        holder.bbsRankShareNum.setText(mContext.getString(R.string.bbs_share_count, shareNum));
        // The full reading string and the bare number are both passed to
        // TextColorUtils.setTextSize, along with size 50, colour c_ff4757 and true.
        holder.bbsRankReadingNum.setText(TextColorUtils.setTextSize(mContext, 50, R.color.c_ff4757, true,
                mContext.getString(R.string.bbs_reading_count, readingNum), readingNum));

        // The rank label comes from the entity's own ranking value, not from the row position.
        holder.bbsRankSort.setText(bbsRankByReadingAllEntity.getRanking());
        // NoDoubleClickListener is used so rapid repeated taps do not fire the item callback
        // twice. The callback receives the entity captured at bind time.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bbsRankByReadingAllEntity);
                }
            }
        });
    }

    /**
     * 绑定MoreLoadViewHolder
     *
     * @param holder
     */
    private void bindMoreViewHolder(MoreLoadViewHolder holder) {
        // Only the LOAD_ERROR state attaches a click action. AUTO_LOAD and LOAD_END only set the
        // text.
        if (mMoreType == MORE_TYPE.AUTO_LOAD) {
            holder.mtvMoreMsg.setText(mContext.getString(R.string.list_index_auto_loading));
        } else if (mMoreType == MORE_TYPE.LOAD_END) {
            holder.mtvMoreMsg.setText(mContext.getString(R.string.list_index_loading_end));
        } else if (mMoreType == MORE_TYPE.LOAD_ERROR) {
            holder.mtvMoreMsg.setText(mContext.getString(R.string.list_index_loading_error));
            holder.mtvMoreMsg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (mAutoMoreListener != null) {
                        // The state is set before the refresh so the rebound footer already shows
                        // the auto-loading text. Only after that is the listener asked to load
                        // again.
                        setMoreType(MORE_TYPE.AUTO_LOAD);
                        notifyDataSetChanged();
                        mAutoMoreListener.load();
                    }
                }
            });
        }
    }

    /**
     * 返回前三条数据
     *
     * @param list
     * @return
     */
    private List<BbsShareRankingByAllEntity> returnTopThreeData(List<BbsShareRankingByAllEntity> list) {
        // Copies up to the first three entries in order. A list shorter than three yields a
        // shorter result, which selects the matching branch in bindHeadHolder.
        List<BbsShareRankingByAllEntity> entityList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i <= 2) {
                entityList.add(list.get(i));
            }
        }
        return entityList;
    }

    /**
     * 3条数据以后的
     *
     * @param list
     * @return
     */
    private List<BbsShareRankingByAllEntity> returnLastData(List<BbsShareRankingByAllEntity> list) {
        // Copies every entry from index 3 onward, giving the backing list for ordinary rows. The
        // index returned by getRealPostion is 0-based within this copy.
        List<BbsShareRankingByAllEntity> entityList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i > 2) {
                entityList.add(list.get(i));
            }
        }
        return entityList;
    }

    /**
     * Holds the footer's single text view, found by the tv_more_loading id.
     */
    private static class MoreLoadViewHolder extends RecyclerView.ViewHolder {
        private TextView mtvMoreMsg;

        public MoreLoadViewHolder(View itemview) {
            super(itemview);
            mtvMoreMsg = (TextView) itemview.findViewById(R.id.tv_more_loading);
        }
    }

    /**
     * Footer states: AUTO_LOAD shows the loading text, LOAD_END the end text, and LOAD_ERROR the
     * error text with tap-to-retry.
     */
    public enum MORE_TYPE {
        AUTO_LOAD, LOAD_END, LOAD_ERROR,
    }

    /**
     * 自动加载回调
     */
    public interface AutoMoreListener {
        /**
         * Called from the footer's error-retry tap, after the adapter has switched to AUTO_LOAD
         * and refreshed.
         */
        void load();
    }

    /**
     * Besides naming the footer layout, the id serves as a presence flag in getItemCount and
     * getItemViewType. Being a resource id, it is always greater than zero.
     */
    private int getMoreLoadLayout() {
        return R.layout.item_more_layout;
    }

    /**
     * Also used as a presence flag in getItemCount and getRealPostion. Its nonzero id means one
     * header row is always counted and subtracted.
     */
    private int getHeadLayout() {
        return R.layout.bbs_include_rank__share_head;
    }

    /**
     * Looks up one ordinary row's rank label, avatar, name, share count and reading count once, at
     * creation.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        TextView bbsRankSort;
        ImageView bbsRankUserAvatar;
        TextView bbsRankUserName;
        TextView bbsRankShareNum;
        TextView bbsRankReadingNum;
        public ListHolder(@NonNull View itemView) {
            super(itemView);
            bbsRankSort = itemView.findViewById(R.id.bbs_rank_sort);
            bbsRankUserAvatar = itemView.findViewById(R.id.bbs_rank_user_avatar);
            bbsRankUserName = itemView.findViewById(R.id.bbs_rank_user_name);
            bbsRankShareNum = itemView.findViewById(R.id.bbs_rank_share_num);
            bbsRankReadingNum = itemView.findViewById(R.id.bbs_rank_reading_num);
        }
    }

    /**
     * Holds three podium slots. Each slot has an avatar, name, reading count, share count and the
     * RelativeLayout that receives the slot's tap. clearHeadSlot and bindHeadHolder work on these
     * in groups of five.
     */
    public static class HeadHolder extends RecyclerView.ViewHolder {
        ImageView bbsIvRankSecond;
        TextView bbsRankNameSecond;
        TextView bbsRankReadingNumSecond;
        TextView bbsRankShareNumSecond;
        RelativeLayout bbsRankSecondRl;
        ImageView bbsIvRankFirst;
        TextView bbsRankNameFirst;
        TextView bbsRankReadingNumFirst;
        TextView bbsRankShareNumFirst;
        RelativeLayout bbsRankFirstRl;
        ImageView bbsIvRankThird;
        TextView bbsRankNameThird;
        TextView bbsRankReadingNumThird;
        TextView bbsRankShareNumThird;
        RelativeLayout bbsRankThirdRl;
        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            bbsIvRankSecond = itemView.findViewById(R.id.bbs_iv_rank_second);
            bbsRankNameSecond = itemView.findViewById(R.id.bbs_rank_name_second);
            bbsRankReadingNumSecond = itemView.findViewById(R.id.bbs_rank_reading_num_second);
            bbsRankShareNumSecond = itemView.findViewById(R.id.bbs_rank_share_num_second);
            bbsRankSecondRl = itemView.findViewById(R.id.bbs_rank_second_rl);
            bbsIvRankFirst = itemView.findViewById(R.id.bbs_iv_rank_first);
            bbsRankNameFirst = itemView.findViewById(R.id.bbs_rank_name_first);
            bbsRankReadingNumFirst = itemView.findViewById(R.id.bbs_rank_reading_num_first);
            bbsRankShareNumFirst = itemView.findViewById(R.id.bbs_rank_share_num_first);
            bbsRankFirstRl = itemView.findViewById(R.id.bbs_rank_first_rl);
            bbsIvRankThird = itemView.findViewById(R.id.bbs_iv_rank_third);
            bbsRankNameThird = itemView.findViewById(R.id.bbs_rank_name_third);
            bbsRankReadingNumThird = itemView.findViewById(R.id.bbs_rank_reading_num_third);
            bbsRankShareNumThird = itemView.findViewById(R.id.bbs_rank_share_num_third);
            bbsRankThirdRl = itemView.findViewById(R.id.bbs_rank_third_rl);
        }
    }
}
