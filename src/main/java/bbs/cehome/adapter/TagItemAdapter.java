/*
 * Renders a RecyclerView of tag groups, each row a title over a TagFlowLayout of selectable tags,
 * and keeps one name-keyed selection shared by all rows. setChoosenItemList seeds that selection.
 * Each bind passes it to the row holder, which turns matching names into selected indexes for its
 * flow layout. A tag click toggles the name in the selection, capped at five, redraws every row
 * and reports the new count to the listener. getChoosenItemList turns the selection back into
 * entities in group order. Only the row named "history" shows a delete icon, which forwards to the
 * clear listener.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.NewBbsTagGroupEntity;

import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 标签选择列表Adapter
 */
public class TagItemAdapter extends ZalneVoRecycleViewBaseAdapter<NewBbsTagGroupEntity> {

    public TagItemAdapter(Context context, List<NewBbsTagGroupEntity> datas) {
        super(context, datas);
    }

    /**
     * Selected tags keyed by tag name and shared by every row, so a tag chosen in one group also
     * shows as selected in any other group holding the same name; entities with the same name
     * count as one selection.
     */
    private HashMap<String, NewBbsTagEntity> mChoosenMap = new HashMap<>();
    private OnTagItemClickListener mListener;
    private OnClearHistoryListener mClearListener;

    public void setTagItemClickListener(OnTagItemClickListener listener) {
        this.mListener = listener;
    }

    public void setClearClickListener(OnClearHistoryListener listener) {
        this.mClearListener = listener;
    }

    @Override
    protected int getViewResource() {
        return R.layout.category_group_item;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new CategoryGroupItemHolder(view, mContext);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        final CategoryGroupItemHolder categoryGroupItemHolder = (CategoryGroupItemHolder) holder;
        final NewBbsTagGroupEntity item = mList.get(position);
        categoryGroupItemHolder.mTvCategoryTitle.setVisibility(View.VISIBLE);
        // Maps the display title: a group named "全部" shows "相似标签", a group named "history" shows
        // "历史记录", and any other group shows its own name.
        String title = TextUtils.equals(item.getName(), "全部") ? "相似标签" : (TextUtils.equals("history", item.getName()) ? "历史记录" : item.getName());
        categoryGroupItemHolder.mTvCategoryTitle.setText(title);
        // Holders are recycled and rebound here, so the title's click handler is reset on each
        // bind.
        categoryGroupItemHolder.mTvCategoryTitle.setOnClickListener(null);

        if (TextUtils.equals(item.getName(), "history")) {
            categoryGroupItemHolder.mIvDelete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's layout space in non-history rows, unlike GONE.
            categoryGroupItemHolder.mIvDelete.setVisibility(View.INVISIBLE);
        }

        categoryGroupItemHolder.setChild(position, item.getChildrenList(), mChoosenMap, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int action, int position, Object object) {
                //最多选5个
                NewBbsTagEntity entity = (NewBbsTagEntity) object;
                // Toggles the clicked tag by name. With five names already held, clicking a sixth
                // unselected tag only shows the toast and nothing is added; clicking one of the
                // five removes it, leaving four.
                if (mChoosenMap.containsKey(entity.getName())) {
                    mChoosenMap.remove(entity.getName());
                } else {
                    if (mChoosenMap.size() >= 5) {
                        Toast.makeText(mContext, "最多允许添加5个标签~", Toast.LENGTH_SHORT).show();
                    } else {
                        mChoosenMap.put(entity.getName(), entity);
                    }
                }
                // A full refresh is needed because the toggled name may also appear in other
                // groups, whose rows must rebind to show the new state.
                notifyDataSetChanged();

                if (mListener != null) {
                    // Reports the selection size after the toggle, including when the five-tag cap
                    // rejected the click and the size did not change.
                    mListener.onTagItemClicked(mChoosenMap.size());
                }
            }
        });
        categoryGroupItemHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClearListener != null) {
                    mClearListener.onClearHistoryClicked();
                }
                // Passes the click to the Sensors Data auto-tracking helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private List<NewBbsTagEntity> mChoosenList;

    /**
     * A null list is treated as empty. The map is cleared first, so any earlier selection is
     * dropped. When two entities share a name, the first one is kept. No rows are refreshed here,
     * so rows that are already bound keep their old selection until they are bound again.
     */
    public void setChoosenItemList(List<NewBbsTagEntity> choosenList) {
        mChoosenList = choosenList;
        if (choosenList == null) {
            this.mChoosenList = new ArrayList<>();
        }
        //过滤重复标签
        mChoosenMap.clear();
        for (NewBbsTagEntity entity : mChoosenList) {
            if (!mChoosenMap.containsKey(entity.getName())) {
                mChoosenMap.put(entity.getName(), entity);
            }
        }
    }

    /**
     * Walks the groups in order and collects each child whose name is selected, removing that name
     * from mChoosenMap as it goes. A tag that sits in several groups is therefore returned once,
     * from the first group that holds it. Selected names found in no group are not returned. The
     * call also empties the shared selection of every name it finds.
     */
    public List<NewBbsTagEntity> getChoosenItemList() {
        List<NewBbsTagEntity> choosenList = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            // Stops early once every selected name has been matched.
            if (mChoosenMap == null || mChoosenMap.size() == 0) {
                break;
            }
            List<NewBbsTagEntity> groupList = mList.get(i).getChildrenList();
            for (int j = 0; j < groupList.size(); j++) {
                if (mChoosenMap == null || mChoosenMap.size() == 0) {
                    break;
                }
                //选中的标签中包含全部中的标签
                if (mChoosenMap.containsKey(groupList.get(j).getName())) {
                    choosenList.add(groupList.get(j));
                    mChoosenMap.remove(groupList.get(j).getName());
                }
            }
        }
        return choosenList;
    }

    public class CategoryGroupItemHolder extends RecyclerView.ViewHolder {
        TextView mTvCategoryTitle;
        ImageView mIvDelete;
        TagFlowLayout mGridChild;
        /**
         * Built once per holder over tagList. setChild refills that same list in place, so this
         * adapter instance always sees the current row's tags.
         */
        TagAdapter<NewBbsTagEntity> adapter;
        List<NewBbsTagEntity> tagList;
        /**
         * Tag name to its index within this row, rebuilt on each setChild call and used to build
         * the selected-index array.
         */
        private HashMap<String, Integer> mChoosenTagIndexMap;
        /**
         * Row position saved for the click listener, which passes it to the callback.
         */
        int nPosition;

        public CategoryGroupItemHolder(View itemView, final Context context) {
            super(itemView);
            mTvCategoryTitle = (TextView) itemView.findViewById(R.id.tv_category_group_title);
            mIvDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            mGridChild = (TagFlowLayout) itemView.findViewById(R.id.gv_sub_category);
            mChoosenTagIndexMap = new HashMap<>();
            tagList = new ArrayList<>();
            adapter = new TagAdapter<NewBbsTagEntity>(tagList) {

                @Override
                public View getView(FlowLayout parent, int position, NewBbsTagEntity bbsTagEntity) {
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_category_sub_item,
                            mGridChild, false);
                    textView.setText(bbsTagEntity.getName());

                    return textView;
                }
            };
            // The flow layout also caps selection at five, matching the cap kept in the shared
            // map.
            mGridChild.setMaxSelectCount(5);

            mGridChild.setAdapter(adapter);
        }

        public void setChild(final int position, final List<NewBbsTagEntity> list,
                             final HashMap<String, NewBbsTagEntity> choosenMap,
                             final BbsGeneralCallback callback) {
            nPosition = position;
            // Refilled in place rather than replaced, because the TagAdapter holds a reference to
            // this list.
            tagList.clear();
            if (list != null) {
                tagList.addAll(list);
            }
            // If choosenMap is null, the adapter's previous selection is left as it was. Example:
            // tags [A, B, C] with selected names {C, A} give the indexes 2 and 0. Their order
            // follows HashMap iteration, which does not matter for a selection.
            if (choosenMap != null) {
                mChoosenTagIndexMap.clear();
                for (int i = 0; i < tagList.size(); i++) {
                    NewBbsTagEntity entity = tagList.get(i);
                    if (choosenMap.containsKey(entity.getName())) {
                        mChoosenTagIndexMap.put(entity.getName(), i);
                    }
                }
                if (mChoosenTagIndexMap.size() > 0) {
                    int[] idList = new int[mChoosenTagIndexMap.size()];
                    int i = 0;
                    Iterator iter = mChoosenTagIndexMap.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        idList[i] = (int) entry.getValue();
                        i++;
                    }
                    adapter.setSelectedList(idList);
                } else {
                    // Called with no indexes, so no tag in this row is selected.
                    adapter.setSelectedList();
                }
            }

            // A new listener is installed on each bind so it captures this row's list. The list
            // passed in matches tagList index for index, so position selects the clicked entity.
            mGridChild.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    callback.onGeneralCallback(0, nPosition, list.get(position));
                    return true;
                }
            });
        }

    }

    public interface OnTagItemClickListener {
        /**
         * count is the number of selected tags after the click was handled.
         */
        void onTagItemClicked(int count);
    }

    public interface OnClearHistoryListener {
        void onClearHistoryClicked();
    }
}
