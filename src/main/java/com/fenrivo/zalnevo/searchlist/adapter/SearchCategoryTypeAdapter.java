/*
 * Backs an ExpandableListView of categories: each entry of mList is a group, and that entry's
 * getmChildList gives the rows under it. The list asks for counts first, then builds rows with
 * getGroupView and getChildView. Each of those reuses convertView when one is given and inflates a
 * new row otherwise. Ids are plain positions, and hasStableIds reports false, so the list does not
 * rely on them across data changes.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;
import com.zalnevo.db.entity.Category;

import java.util.List;

/**
 * 搜索页的品类列表：一级品类为组，其子品类（mChildList）为组下的行。
 */
public class SearchCategoryTypeAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    /**
     * Holds the caller's list itself. Edits made to it show only after the caller notifies the
     * list view.
     */
    private final List<Category> mList;

    public SearchCategoryTypeAdapter(Context context, List<Category> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Category> children = mList.get(groupPosition).getmChildList();
        // A null child list counts as zero children, so that group expands to nothing and no child
        // row is requested for it.
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No null check here; this relies on getChildrenCount returning 0 for a null child list,
        // so the list never asks for a child of such a group.
        return mList.get(groupPosition).getmChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the position inside its group, so ids are unique only within one group.
        // Child 0 of group 0 and child 0 of group 3 both get id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Both the group layout and the child layout carry a tv_category_name TextView, so only
        // the inflated layout differs between the two row kinds.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_category_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_category_name)).setText(mList.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_category_child, parent, false);
        }
        // Uses getChild, so the row shows the same Category object that a click handler reading
        // getChild receives.
        Category child = (Category) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_category_name)).setText(child.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets every child row take clicks and report them to the list's child
        // click listener.
        return true;
    }
}
