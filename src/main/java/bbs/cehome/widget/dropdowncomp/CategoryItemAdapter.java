/*
 * Renders category groups as rows. Each row has a title, hidden for the first row, and a
 * single-select `TagFlowLayout` of child categories. One selected child, `choosenId`, is shared
 * across all rows. When a tag is tapped, the adapter stores it, rebinds the previously selected
 * row and the tapped row so only one tag stays highlighted in the whole list, and forwards the
 * group id and child to the item click listener. `BbsGeneralCallback` serves two purposes: a null
 * item reports which row holds the selection during binding, and a non-null item reports a tap.
 */
package bbs.cehome.widget.dropdowncomp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.CategoryItemEntity;

import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.utils.BbsGeneralCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class CategoryItemAdapter extends ZalneVoRecycleViewBaseAdapter<CategoryItemEntity> {


    /**
     * The selected child shared by every row. When it is null, `setChild` matches the child whose
     * id is "6" instead.
     */
    CategoryItemEntity choosenId;

    public CategoryItemAdapter(Context context, List<CategoryItemEntity> list) {
        super(context, list);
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
     * `nPreviousIndex` is the row that last bound with a matching child, updated during binding;
     * `nCurrentIndex` is the row of the latest tap.
     */
    int nPreviousIndex = 0;
    int nCurrentIndex = 0;

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        CategoryGroupItemHolder itemHolder = (CategoryGroupItemHolder) holder;
        CategoryItemEntity entity = mList.get(position);
        if (position == 0) {
            itemHolder.mTvCategoryTitle.setVisibility(View.GONE);
        } else {
            itemHolder.mTvCategoryTitle.setVisibility(View.VISIBLE);
            itemHolder.mTvCategoryTitle.setText(entity.getName());
            itemHolder.mTvCategoryTitle.setOnClickListener(null);
        }
        // The row's position is passed in, so the holder can report it both when its bound
        // children contain the selection and when a tag is tapped.
        itemHolder.setChild(position, entity.getChildren(), choosenId, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int i, int attachment, Object item) {
                if (item == null) {
                    //这里的i即是前面的nPosition
                    nPreviousIndex = i;
                } else {
                    nCurrentIndex = attachment;
                    choosenId = (CategoryItemEntity) item;
                    // Example: the selection is in row 3 and a tag in row 5 is tapped. Rebinding
                    // row 3 finds no match and drops its highlight. Rebinding row 5 matches and
                    // moves `nPreviousIndex` to 5.
                    notifyItemChanged(nPreviousIndex);
                    notifyItemChanged(nCurrentIndex);
                    // The tapped group's id is parsed as an int and passed as the position, so
                    // group ids must be numeric strings. `mOnItemClickListener` is used unguarded
                    // and must be set before taps.
                    mOnItemClickListener.onItemClick(null, Integer.parseInt(mList.get(attachment).getId()), choosenId);
                }
            }
        });
    }

    public void setChoosenItem(CategoryItemEntity choosenId) {
        this.choosenId = choosenId;
    }

    public class CategoryGroupItemHolder extends RecyclerView.ViewHolder {
        TextView mTvCategoryTitle;
        TagFlowLayout mGridChild;
        TagAdapter<CategoryItemEntity> adapter;
        int nPosition;

        public CategoryGroupItemHolder(View itemView, Context context) {
            super(itemView);
            mTvCategoryTitle = (TextView) itemView.findViewById(R.id.tv_category_group_title);
            mGridChild = (TagFlowLayout) itemView.findViewById(R.id.gv_sub_category);
        }

        /**
         * A new `TagAdapter` is built on every bind, so a recycled holder's highlight comes only
         * from `choosenId` and never from its previous row.
         */
        public void setChild(int nPosition, List<CategoryItemEntity> list, CategoryItemEntity choosenId, BbsGeneralCallback callback) {
            this.nPosition = nPosition;
            adapter = new TagAdapter<CategoryItemEntity>(list) {

                @Override
                public View getView(FlowLayout parent, int position, CategoryItemEntity o) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_category_sub_item,
                            mGridChild, false);
                    tv.setText(o.getName());
                    return tv;
                }
            };
            for (int i = 0; i < list.size(); i++) {
                // Only the first child with a matching id is selected; the loop stops there.
                if (TextUtils.equals(list.get(i).getId(), (choosenId == null ? "6" : choosenId.getId()))) {
                    adapter.setSelectedList(i);
                    callback.onGeneralCallback(nPosition, 0, null);
                    break;
                }
            }
            // Limits each row to one selected tag; exclusivity across rows comes from the rebinds
            // above.
            mGridChild.setMaxSelectCount(1);
            mGridChild.setAdapter(adapter);
            mGridChild.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // In the tap form, `i` is 0, `attachment` is this row's position, and `item`
                    // is the tapped child.
                    callback.onGeneralCallback(0, nPosition, list.get(position));
                    adapter.setSelectedList(position);
                    return true;
                }
            });
        }
    }
}
