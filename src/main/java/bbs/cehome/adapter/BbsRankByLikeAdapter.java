/*
 * Shows a ranking by like count in a RecyclerView: one head row puts the first three entries on a
 * podium, then one row per remaining entry, then a footer whose text follows the load state. With
 * three or fewer entries, the head row is followed by a single placeholder row instead. Count,
 * view type and binding all read the list passed to the constructor, not a copy, and map positions
 * the same way: adapter position p (1 ≤ p < last) shows list index p + 2. Podium taps open
 * QAPeopleActivity directly, while taps on normal rows go to the registered OnItemClickListener.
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

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.QAPeopleActivity;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.PraiseListEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.ArrayList;
import java.util.List;

public class BbsRankByLikeAdapter extends RecyclerView.Adapter {

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; any type
     * not listed here makes onCreateViewHolder throw.
     */
    private final int TYPE_HEAD = 1;//头部
    private final int TYPE_NORMAL = 2;//数据
    private final int TYPE_MORE = 3;//加载更多
    private final int TYPE_EMPTY = 4;//占位布局

    private Context mContext;
    /**
     * Footer state starts as auto-loading, so a fresh adapter with more than three entries shows
     * the loading text in its last row.
     */
    private MORE_TYPE mMoreType = MORE_TYPE.AUTO_LOAD;
    /**
     * Entries in ranked order: indices 0 to 2 go to the podium, index 3 onward become normal rows.
     */
    private List<PraiseListEntity> mList;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps the list reference as given; later changes to that list appear at the next count and
     * bind.
     */
    public BbsRankByLikeAdapter(Context aContext, List<PraiseListEntity> aList) {
        mContext = aContext;
        mList = aList;
    }

    /**
     * Only stores the state; the footer text changes when the footer row is next bound.
     */
    public void setMoreType(MORE_TYPE aType) {
        mMoreType = aType;
    }

    public MORE_TYPE getMoreType() {
        return mMoreType;
    }

    /**
     * May be set after rows are bound, because the row click handler reads this field at click
     * time.
     */
    public void setOnItemClickListener(OnItemClickListener aOnItemClickListener) {
        mOnItemClickListener = aOnItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Small or null lists always give exactly two rows (see getItemCount): position 0 is the
        // head, position 1 the placeholder.
        if (mList == null || mList.size() <= 3) {
            if (position == 0) {
                return TYPE_HEAD;
            }
            return TYPE_EMPTY;
        }

        // The footer takes the last position, checked before the head test so it wins that
        // position.
        if (getMoreLoadLayout() > 0 && position == getItemCount() - 1) {
            return TYPE_MORE;
        }

        // With more than three entries the head row is always at position 0; every position
        // between head and footer is a normal row.
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Head and footer layouts come from the getters below, the same ids that getItemCount
        // tests to decide whether those rows exist.
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(LayoutInflater.from(mContext).inflate(getHeadLayout(), parent, false));
        }
        if (viewType == TYPE_NORMAL) {
            return new ListHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_uv_rank_like, parent, false));
        }
        if (viewType == TYPE_MORE) {
            return new MoreLoadViewHolder(LayoutInflater.from(mContext).inflate(getMoreLoadLayout(), parent, false));
        }
        if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.empty_view_by_rank, parent, false));
        }
        // Reached only by a view type this adapter never returns.
        throw new NullPointerException("BbsRankByLikeAdapter onCreateViewHolder return error");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type is recomputed from the position rather than read from the holder; a placeholder row
        // matches no branch and is left as inflated.
        int type = getItemViewType(position);
        if (type == TYPE_MORE) {
            MoreLoadViewHolder moreHolder = (MoreLoadViewHolder) holder;
            bindMoreViewHolder(moreHolder);
        } else if (type == TYPE_HEAD) {
            bindHeadHolder((HeadHolder) holder);
        } else if (type == TYPE_NORMAL) {
            bindListHolder((ListHolder) holder, getRealPostion(position));
        }
    }

    /**
     * Chooses the footer message from mMoreType; each of the three enum values has its own string.
     */
    private void bindMoreViewHolder(MoreLoadViewHolder moreHolder) {
        if (mMoreType == MORE_TYPE.AUTO_LOAD) {
            moreHolder.mtvMoreMsg.setText(mContext.getString(R.string.list_index_auto_loading));
        } else if (mMoreType == MORE_TYPE.LOAD_END) {
            moreHolder.mtvMoreMsg.setText(mContext.getString(R.string.list_index_loading_end));
        } else if (mMoreType == MORE_TYPE.LOAD_ERROR) {
            moreHolder.mtvMoreMsg.setText(mContext.getString(R.string.list_index_loading_error));
        }
    }

    /**
     * Removes the head row from the adapter position, giving an index into the tail list built by
     * returnLastData, which already skips the top three. Example: position 1 becomes 0, which is
     * list index 3.
     */
    private int getRealPostion(int position) {
        return getHeadLayout() > 0 ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        int ItemCounts = 0;
        ItemCounts = mList == null ? 0 : mList.size();
        // Three or fewer entries collapse to head plus placeholder, whatever their number,
        // including zero or a null list.
        if (ItemCounts <= 3) {
            return 2;
        } else {
            // Only entries past the first three get their own rows. Example: 10 entries give 7
            // rows, plus head and footer, for 9; positions are 0 head, 1 to 7 normal, 8 footer.
            ItemCounts = mList == null ? 0 : mList.size() - 3;
            if (getHeadLayout() > 0) {
                ItemCounts = ItemCounts + 1;
            }
            if (getMoreLoadLayout() > 0) {
                ItemCounts = ItemCounts + 1;
            }
            return ItemCounts;
        }
    }

    /**
     * Fills one, two or three podium slots depending on how many entries exist. Every slot is
     * cleared first, so slots without an entry show no name, count, avatar or click action.
     */
    private void bindHeadHolder(HeadHolder holder) {
        // Holds at most the first three entries, and is empty for a null or empty list, in which
        // case no branch below runs and the cleared slots stay blank.
        List<PraiseListEntity> topList = returnTopThreeData(mList);
        // Holders are recycled, so every slot is reset before filling; otherwise a slot could keep
        // an earlier avatar, text or click target when the list shrinks.
        clearHeadSlot(holder.bbsIvRankFirst, holder.bbsRankNameFirst, holder.bbsRankReadingNumFirst, holder.bbsRankFirstRl);
        clearHeadSlot(holder.bbsIvRankSecond, holder.bbsRankNameSecond, holder.bbsRankReadingNumSecond, holder.bbsRankSecondRl);
        clearHeadSlot(holder.bbsIvRankThird, holder.bbsRankNameThird, holder.bbsRankReadingNumThird, holder.bbsRankThirdRl);
        if (topList.size() == 1) {
            final PraiseListEntity entity = topList.get(0);
            // A null single entry leaves every slot blank.
            if (entity == null) {
                return;
            }
            Glide.with(mContext)
                    .load(entity.getPortrait())
                    .apply(RequestOptions.circleCropTransform().override(300, 300).transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext,R.color.c_14000000))))
                    .into(holder.bbsIvRankFirst);
            String name = entity.getUserName();
            // An empty name or the literal text "null" is shown as a dash, here and in every other
            // name field.
            holder.bbsRankNameFirst.setText((!TextUtils.isEmpty(name) && !"null".equals(name)) ? name : "-");
            // The count is formatted by StringUtil.formatMath and placed into the bbs_like_num
            // string.
            holder.bbsRankReadingNumFirst.setText(mContext.getString(R.string.bbs_like_num, StringUtil.formatMath(topList.get(0).getPraiseCount())));

            holder.bbsRankFirstRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, entity.getUid()));
                }
            });
        } else if (topList.size() == 2) {
            // For two entries the first and second slots are filled; the third stays cleared.
            Glide.with(mContext)
                    .load(topList.get(0).getPortrait())
                    .apply(RequestOptions.circleCropTransform().override(300, 300).transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext,R.color.c_14000000))))
                    .into(holder.bbsIvRankFirst);
            Glide.with(mContext)
                    .load(topList.get(1).getPortrait())
                    .apply(RequestOptions.circleCropTransform().override(300, 300).transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext,R.color.c_14000000))))
                    .into(holder.bbsIvRankSecond);

            String name1 = topList.get(0).getUserName();
            String name2 = topList.get(1).getUserName();
            holder.bbsRankNameFirst.setText((!TextUtils.isEmpty(name1) && !"null".equals(name1) ) ? name1 : "-");
            holder.bbsRankNameSecond.setText((!TextUtils.isEmpty(name2) && !"null".equals(name2) ) ? name2 : "-");
            holder.bbsRankReadingNumFirst.setText(mContext.getString(R.string.bbs_like_num, StringUtil.formatMath(topList.get(0).getPraiseCount())));
            holder.bbsRankReadingNumSecond.setText(mContext.getString(R.string.bbs_like_num, StringUtil.formatMath(topList.get(1).getPraiseCount())));


            // Click handlers read topList, a new list built at this bind, so they open the user
            // who was shown even if mList changes later.
            holder.bbsRankFirstRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, topList.get(0).getUid()));
                }
            });
            holder.bbsRankSecondRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, topList.get(1).getUid()));
                }
            });
        } else if (topList.size() == 3) {
            // All three slots are filled in the same way: avatar, name with dash fallback, and
            // like count.
            Glide.with(mContext)
                    .load(topList.get(0).getPortrait())
                    .apply(RequestOptions.circleCropTransform().override(300, 300).transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext,R.color.c_14000000))))
                    .into(holder.bbsIvRankFirst);
            Glide.with(mContext)
                    .load(topList.get(1).getPortrait())
                    .apply(RequestOptions.circleCropTransform().override(300, 300).transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext,R.color.c_14000000))))
                    .into(holder.bbsIvRankSecond);
            Glide.with(mContext)
                    .load(topList.get(2).getPortrait())
                    .apply(RequestOptions.circleCropTransform().override(300, 300).transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext,R.color.c_14000000))))
                    .into(holder.bbsIvRankThird);

            String name1 = topList.get(0).getUserName();
            String name2 = topList.get(1).getUserName();
            String name3 = topList.get(2).getUserName();
            holder.bbsRankNameFirst.setText((!TextUtils.isEmpty(name1) && !"null".equals(name1) ) ? name1 : "-");
            holder.bbsRankNameSecond.setText((!TextUtils.isEmpty(name2) && !"null".equals(name2)) ? name2 : "-");
            holder.bbsRankNameThird.setText((!TextUtils.isEmpty(name3) && !"null".equals(name3)) ? name3 : "-");
            holder.bbsRankReadingNumFirst.setText(mContext.getString(R.string.bbs_like_num, StringUtil.formatMath(topList.get(0).getPraiseCount())));
            holder.bbsRankReadingNumSecond.setText(mContext.getString(R.string.bbs_like_num, StringUtil.formatMath(topList.get(1).getPraiseCount())));
            holder.bbsRankReadingNumThird.setText(mContext.getString(R.string.bbs_like_num, StringUtil.formatMath(topList.get(2).getPraiseCount())));


            holder.bbsRankFirstRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, topList.get(0).getUid()));
                }
            });
            holder.bbsRankSecondRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, topList.get(1).getUid()));
                }
            });
            holder.bbsRankThirdRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, topList.get(2).getUid()));
                }
            });
        }


    }

    /**
     * Clears the Glide request on the avatar so a load still in flight from a previous bind cannot
     * land in this slot, then empties both texts and removes the tap handler.
     */
    private void clearHeadSlot(ImageView avatar, TextView name, TextView count, RelativeLayout rl) {
        Glide.with(mContext).clear(avatar);
        name.setText("");
        count.setText("");
        rl.setOnClickListener(null);
    }

    /**
     * position is an index into the tail list, not into mList and not an adapter position.
     */
    private void bindListHolder(ListHolder holder, final int position) {

        // The tail list is rebuilt from mList on every bind, so each row costs a pass over the
        // whole list.
        final List<PraiseListEntity> data = returnLastData(mList);

        // Guards an empty tail; normal rows only exist when the list has more than three entries.
        if (data.isEmpty()) {
            return;
        }

        // Example: with 10 entries, adapter position 7 arrives here as 6, which is list index 9.
        final PraiseListEntity entity = data.get(position);
        Glide.with(mContext)
                .load(entity.getPortrait())
                .apply(RequestOptions.circleCropTransform().override(200, 200).transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext,R.color.c_14000000))))
                .into(holder.bbsRankLikeUserAvatar);
        // Same dash fallback as the podium names.
        holder.bbsRankLikeUserName.setText(!TextUtils.isEmpty(entity.getUserName()) && !"null".equals(entity.getUserName()) ? entity.getUserName() : "-");

        String number = StringUtil.formatMath(entity.getPraiseCount());
        // The like text and the number alone are passed to TextColorUtils.setTextSize with a size
        // of 50 and a red color resource to style the count.
        holder.bbsRankLikeNum.setText(TextColorUtils.setTextSize(mContext, 50, R.color.c_ff4757, true, mContext.getString(R.string.bbs_like_num, number), number));
        // The rank shown comes from the entity itself, not from the row position.
        holder.bbsRankLikeSort.setText(entity.getRanking());
        // NoDoubleClickListener is used for normal rows, while the podium slots use a plain click
        // listener.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(entity);
                }
            }
        });
    }

    /**
     * Receives the entity behind a tapped normal row; podium taps do not reach it.
     */
    public interface OnItemClickListener {
        void onItemClick(PraiseListEntity entity);
    }


    /**
     * Looks up the four views of a normal row once, so binding does not search the view tree
     * again.
     */
    public static class ListHolder extends RecyclerView.ViewHolder {
        TextView bbsRankLikeSort;
        ImageView bbsRankLikeUserAvatar;
        TextView bbsRankLikeUserName;
        TextView bbsRankLikeNum;

        public ListHolder(View itemView) {
            super(itemView);
            bbsRankLikeSort = (TextView) itemView.findViewById(R.id.bbs_rank_like_sort);
            bbsRankLikeUserAvatar = (ImageView) itemView.findViewById(R.id.bbs_rank_like_user_avatar);
            bbsRankLikeUserName = (TextView) itemView.findViewById(R.id.bbs_rank_like_user_name);
            bbsRankLikeNum = (TextView) itemView.findViewById(R.id.bbs_rank_like_num);
        }
    }

    /**
     * Views for the three podium slots. For each slot the adapter sets only the avatar, the name,
     * the count field named "reading num" and the container that takes the tap.
     */
    public static class HeadHolder extends RecyclerView.ViewHolder {
        ImageView bbsMedalFirst;
        ImageView bbsIvRankFirst;
        RelativeLayout bbsIvFirstHead;
        TextView bbsRankReadingNumFirst;
        TextView bbsRankNameSecond;
        ImageView bbsIvRankSecond;
        RelativeLayout bbsIvSecondHead;
        TextView bbsRankNameFirst;
        ImageView bbsMedalThird;
        ImageView bbsIvRankThird;
        RelativeLayout bbsIvThirdHead;
        TextView bbsRankNameThird;
        ImageView bbsMedalSecond;
        TextView bbsRankShareNumFirst;
        RelativeLayout bbsRankSecondRl;
        CardView carviewFirst;
        TextView bbsRankShareNumSecond;
        TextView bbsRankReadingNumSecond;
        RelativeLayout bbsRankFirstRl;
        RelativeLayout bbsRankThirdRl;
        TextView bbsRankReadingNumThird;
        CardView carviewSecond;
        TextView bbsRankShareNumThird;



        public HeadHolder(View itemView) {
            super(itemView);
            bbsMedalFirst = (ImageView) itemView.findViewById(R.id.bbs_medal_first);
            bbsIvRankFirst = (ImageView) itemView.findViewById(R.id.bbs_iv_rank_first);
            bbsIvFirstHead = (RelativeLayout) itemView.findViewById(R.id.bbs_iv_first_head);

            bbsRankReadingNumFirst = (TextView) itemView.findViewById(R.id.bbs_rank_reading_num_first);
            bbsRankNameSecond = (TextView) itemView.findViewById(R.id.bbs_rank_name_second);
            bbsIvRankSecond = (ImageView) itemView.findViewById(R.id.bbs_iv_rank_second);
            bbsIvSecondHead = (RelativeLayout) itemView.findViewById(R.id.bbs_iv_second_head);

            bbsRankNameFirst = (TextView) itemView.findViewById(R.id.bbs_rank_name_first);
            bbsMedalThird = (ImageView) itemView.findViewById(R.id.bbs_medal_third);
            bbsIvRankThird = (ImageView) itemView.findViewById(R.id.bbs_iv_rank_third);
            bbsIvThirdHead = (RelativeLayout) itemView.findViewById(R.id.bbs_iv_third_head);

            bbsRankNameThird = (TextView) itemView.findViewById(R.id.bbs_rank_name_third);
            bbsMedalSecond = (ImageView) itemView.findViewById(R.id.bbs_medal_second);
            bbsRankShareNumFirst = (TextView) itemView.findViewById(R.id.bbs_rank_share_num_first);
            bbsRankSecondRl = (RelativeLayout) itemView.findViewById(R.id.bbs_rank_second_rl);

            carviewFirst = (CardView) itemView.findViewById(R.id.carview_first);
            bbsRankShareNumSecond = (TextView) itemView.findViewById(R.id.bbs_rank_share_num_second);
            bbsRankReadingNumSecond = (TextView) itemView.findViewById(R.id.bbs_rank_reading_num_second);
            bbsRankFirstRl = (RelativeLayout) itemView.findViewById(R.id.bbs_rank_first_rl);
            bbsRankThirdRl = (RelativeLayout) itemView.findViewById(R.id.bbs_rank_third_rl);

            bbsRankReadingNumThird = (TextView) itemView.findViewById(R.id.bbs_rank_reading_num_third);
            carviewSecond = (CardView) itemView.findViewById(R.id.carview_second);
            bbsRankShareNumThird = (TextView) itemView.findViewById(R.id.bbs_rank_share_num_third);
        }
    }

    //自动加载布局
    public static class MoreLoadViewHolder extends RecyclerView.ViewHolder {
        /**
         * The only view the footer changes; bindMoreViewHolder sets its text.
         */
        private TextView mtvMoreMsg;

        public MoreLoadViewHolder(View v) {
            super(v);
            mtvMoreMsg = v.findViewById(R.id.tv_more_loading);
        }
    }

    /**
     * Placeholder row shown after the head when there are three or fewer entries; it has no views
     * to bind.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder{
        public EmptyViewHolder(View v){
            super(v);
        }
    }

    /**
     * The layout id also works as a flag: getItemCount and getItemViewType add a footer row only
     * while it is greater than zero.
     */
    private int getMoreLoadLayout() {
        return R.layout.item_more_layout;
    }

    /**
     * Like the footer id, this id is tested for being greater than zero, by getItemCount to count
     * a head row and by getRealPostion to shift positions past it.
     */
    private int getHeadLayout() {
        return R.layout.bbs_include_rank__share_head;
    }

    /**
     * Footer states set through setMoreType; each maps to one string in bindMoreViewHolder.
     */
    public enum MORE_TYPE {
        AUTO_LOAD,
        LOAD_END,
        LOAD_ERROR,
    }

    /**
     * Returns up to the first three entries in order, stopping once index 3 is reached; a null
     * list gives an empty result.
     */
    private List<PraiseListEntity> returnTopThreeData(List<PraiseListEntity> aList) {
        List<PraiseListEntity> result = new ArrayList<>();
        for (int i = 0; aList != null && i < aList.size(); i++) {
            if (i > 2) {
                break;
            }
            result.add(aList.get(i));
        }
        return result;
    }

    /**
     * Returns every entry from index 3 on, in order. There is no null check here; it is only
     * called for normal rows, which exist only when the list holds more than three entries.
     */
    private List<PraiseListEntity> returnLastData(List<PraiseListEntity> aList) {
        List<PraiseListEntity> result = new ArrayList<>();
        for (int i = 0; i < aList.size(); i++) {
            if (i > 2) {
                result.add(aList.get(i));
            }
        }
        return result;
    }
}
