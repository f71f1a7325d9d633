/*
 * Shows the tag groups of a dropdown as a RecyclerView list. Each row is one group: an optional
 * header with the group name, plus a flow layout of that group's tags in which one tag can be
 * checked. When rows bind, the adapter-wide selectedItem is passed to each row's holder, which
 * checks the tag whose name matches it. A tap on a tag goes to the holder's BbsGeneralCallback,
 * then to the OnTagItemClickedListener set on the adapter.
 */
package bbs.cehome.widget.dropdowncomp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.NewBbsTagGroupEntity;

import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.utils.BbsGeneralCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ForumTagItemAdapter extends ZalneVoRecycleViewBaseAdapter<NewBbsTagGroupEntity> {

    /**
     * Receives the tapped tag from any row. While it is null, taps still check the chip in the
     * flow layout but nothing else is notified.
     */
    private OnTagItemClickedListener itemClickListener;

    public void setOnTagItemClickListener(OnTagItemClickedListener listener) {

        this.itemClickListener = listener;
    }

    public ForumTagItemAdapter(Context context, List<NewBbsTagGroupEntity> list,boolean bShowHeader) {

        super(context, list);

        this.showHeaders = bShowHeader;
    }

    /**
     * Compared by name, not identity, when rows bind. Setting it does not rebind any row, so the
     * caller must notify the adapter to repaint.
     */
    private NewBbsTagEntity selectedItem;

    /**
     * Field initializers run before the constructor body, so this false does not overwrite the
     * value the constructor assigns.
     */
    private boolean showHeaders = false;

    private String forumId;

    public void setForumId(String forumId) {

        this.forumId = forumId;
    }

    @Override
    protected int getViewResource() {

        return R.layout.category_group_item;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {

        return new CategoryGroupItemHolder(view, mContext);
    }

    /**
     * The header shows only when headers are on and the group has a non-empty name, so a nameless
     * group never gets a header row. The delete icon uses INVISIBLE rather than GONE, so the
     * header keeps the same layout in every group.
     */
    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int nPosition) {


        CategoryGroupItemHolder holder = (CategoryGroupItemHolder) viewHolder;

        NewBbsTagGroupEntity entity = mList.get(nPosition);

        if (showHeaders && !TextUtils.isEmpty(entity.getName())) {
            holder.ll_tag_group_header.setVisibility(View.VISIBLE);
            holder.mTvCategoryTitle.setVisibility(View.VISIBLE);

            String groupName = entity.getName();
            holder.mTvCategoryTitle.setText(groupName);
            // Clears any click listener left on this title by a recycled view.
            holder.mTvCategoryTitle.setOnClickListener(null);

            if (TextUtils.equals(entity.getName(), "history")) {
                holder.mIvDelete.setVisibility(View.VISIBLE);
            } else {
                holder.mIvDelete.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.ll_tag_group_header.setVisibility(View.GONE);
        }

        // The callback casts data to NewBbsTagEntity and ignores the error and position arguments
        // it receives.
        holder.setChild(nPosition, entity.getChildrenList(), selectedItem, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int error, int nPosition, Object data) {

                if (itemClickListener != null) {
                    itemClickListener.onTagItemClicked((NewBbsTagEntity) data);
                }
            }
        });
    }


    /**
     * Only stores the tag. Rows pick it up on their next bind.
     */
    public void setChoosenItem(NewBbsTagEntity selectedItem) {

        this.selectedItem = selectedItem;
    }

    public NewBbsTagEntity getChoosenItem() {

        return this.selectedItem;
    }

    /**
     * Each holder owns one TagAdapter over its own tagList, and that adapter is reused across
     * binds instead of being rebuilt.
     */
    public class CategoryGroupItemHolder extends RecyclerView.ViewHolder {

        TextView mTvCategoryTitle;

        LinearLayout ll_tag_group_header;

        ImageView mIvDelete;

        TagFlowLayout mGridChild;

        TagAdapter<NewBbsTagEntity> adapter;

        /**
         * Backing list of the TagAdapter. setChild empties and refills it in place, so the adapter
         * keeps the same list instance.
         */
        List<NewBbsTagEntity> tagList = new ArrayList<>();

        public CategoryGroupItemHolder(View itemView, final Context mContext) {

            super(itemView);

            ll_tag_group_header = (LinearLayout) itemView.findViewById(R.id.ll_tag_group_header);

            mTvCategoryTitle = (TextView) itemView.findViewById(R.id.tv_category_group_title);

            mIvDelete = (ImageView) itemView.findViewById(R.id.iv_delete);

            mGridChild = (TagFlowLayout) itemView.findViewById(R.id.gv_sub_category);

            adapter = new TagAdapter<NewBbsTagEntity>(tagList) {

                @Override
                public View getView(FlowLayout parent, int position, NewBbsTagEntity entity) {

                    // Inflated against mGridChild with attachToRoot false: the parent's layout
                    // params apply, and the flow layout adds the view itself.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_category_sub_item, mGridChild, false);
                    tv.setText(entity.getName());

                    return tv;
                }

            };

            // Allows at most one checked tag per row.
            mGridChild.setMaxSelectCount(1);

            mGridChild.setAdapter(adapter);
        }

        int nPosition;

        /**
         * The order of steps matters. The old data and selection are dropped first, the list is
         * refilled, the match is checked, and only then is notifyDataChanged called, so the
         * rebuilt chips show the new selection. Example: tags [A, B, C] with a selected name "B"
         * give the selected list {1}. If two tags share that name, the later index wins, because
         * each match replaces the array.
         */
        public void setChild(final int nPosition, final List<NewBbsTagEntity> list, NewBbsTagEntity selectedItem, final BbsGeneralCallback callback) {

            this.nPosition = nPosition;
            tagList.clear();
            // Clears a check left over from the group this holder showed before.
            adapter.setSelectedList(new int[0]);

            if (list != null) {
                tagList.addAll(list);
            }

            if (selectedItem != null && list != null) {

                for (int i = 0; i < list.size(); ++i) {
                    NewBbsTagEntity entity = list.get(i);
                    if (TextUtils.equals(selectedItem.getName(), entity.getName())) {
                        int[] selectedList = {i};
                        adapter.setSelectedList(selectedList);
                    }
                }

            }

            adapter.notifyDataChanged();

            // The listener is replaced on every bind so that it captures this bind's list. The
            // position a tap reports is an index into that list.
            mGridChild.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    callback.onGeneralCallback(0, nPosition, list.get(position));

                    return true;
                }
            });
        }
    }

    public interface OnTagItemClickedListener {

        void onTagItemClicked(NewBbsTagEntity tag);
    }
}
