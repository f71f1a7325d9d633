/*
 * Backs an expandable list of product categories in which each top-level Category may hold child
 * categories. Group rows and child rows are drawn from the same list. Two selected-id fields, set
 * from outside, decide which row is highlighted with the app color and a check icon. A group with
 * children shows an arrow that follows its expanded state and is never highlighted. A group
 * without children is treated as a choosable row and is matched against the selected ids like a
 * child.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenrivo.ownerservice.R;
import com.zalnevo.db.entity.Category;

import java.util.List;

public class ProductCategoryAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<Category> mList;

    // 真正选择的二级品类Id
    private String mCurrentSelectedChildCategoryId = "-1";

    // 真正选择的一级品类Id
    private String mCurrentSelectedParentCategoryId = "-1";

    public ProductCategoryAdapter(Context context, List<Category> categoryList) {
        mContext = context;
        mList = categoryList;
    }

    /**
     * 设置当前真正选择的二级品类id
     * @param id
     */
    public void setCurrentSelectedChildCategoryId(String id) {
        // Only stores the id. Rows pick up the new value the next time the list binds them, and
        // the parent setter below works the same way.
        mCurrentSelectedChildCategoryId = id;
    }

    /**
     * 设置当前真正选择的一级品类id
     * @param id
     */
    public void setCurrentSelectedParentCategoryId(String id) {
        mCurrentSelectedParentCategoryId = id;
    }

    @Override
    public int getGroupCount() {
        // A null list gives no groups.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Category category = mList.get(groupPosition);
        // A null child list counts as no children.
        return category.getmChildList() == null ? 0 : category.getmChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getmChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Both groups and children use their plain position as their id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderByGroup holder = null;
        View view = null;
        // Inflates the group layout once and keeps its TextView in the tag, so recycled views skip
        // findViewById.
        if (convertView == null) {
            holder = new ViewHolderByGroup();
            view = LayoutInflater.from(mContext).inflate(R.layout.product_item_category_type_group_os, null);
            holder.mTvName = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolderByGroup) convertView.getTag();
            view = convertView;
        }
        Category category = mList.get(groupPosition);
        holder.mTvName.setText(category.getName());
        // A group with an empty child list is drawn as a choosable row. It is highlighted if any
        // of the three cases below holds; otherwise it is drawn in black with no icon.
        if (category.getmChildList().isEmpty()) {
            // Case one: no child is selected ("-1") and the selected parent id equals this group's
            // own id. For example, parent "5" with child "-1" highlights the childless group whose
            // id is "5".
            if(mCurrentSelectedChildCategoryId.equals("-1") && mCurrentSelectedParentCategoryId.equals(category.getId())){
                holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.t_app_color));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_filter_item_selected);
                // setCompoundDrawables draws using the drawable's bounds, so they are set to its
                // minimum size first; without them the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mTvName.setCompoundDrawables(null, null, drawable, null);
            } else if(mCurrentSelectedParentCategoryId.equals(category.getParentId()) && category.getId().equals("0")){
                holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.t_app_color));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_filter_item_selected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mTvName.setCompoundDrawables(null, null, drawable, null);
            } else if(mCurrentSelectedParentCategoryId.equals(category.getParentId()) && mCurrentSelectedChildCategoryId.equals(category.getId())){
                holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.t_app_color));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_filter_item_selected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mTvName.setCompoundDrawables(null, null, drawable, null);
            } else {
                holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.t_location_black));
                holder.mTvName.setCompoundDrawables(null, null, null, null);
            }
        } else {
            // A group with children always gets black text, and its icon shows whether it is
            // expanded or collapsed.
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.t_location_black));
            Drawable drawable = null;
            if (isExpanded) {
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_right_down);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_right_arrow);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mTvName.setCompoundDrawables(null, null, drawable, null);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolderByChild holder = null;
        // Same holder-in-tag reuse as the group view, using the child layout.
        if (convertView == null) {
            holder = new ViewHolderByChild();
            view = LayoutInflater.from(mContext).inflate(R.layout.product_item_category_type_child_os, null);
            holder.mTvName = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolderByChild) convertView.getTag();
            view = convertView;
        }
        Category category = mList.get(groupPosition).getmChildList().get(childPosition);
        // A child is highlighted only when both its id and its parentId match the selected pair;
        // for example, child "12" under parent "5" needs exactly those two values set. The else
        // branch clears the color and icon, so a reused view does not keep an old highlight.
        if (mCurrentSelectedChildCategoryId.equals(category.getId()) && mCurrentSelectedParentCategoryId.equals(category.getParentId())) {
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.t_app_color));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_filter_item_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mTvName.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.t_location_black));
            holder.mTvName.setCompoundDrawables(null, null, null, null);
        }
        holder.mTvName.setText(category.getName());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class ViewHolderByGroup {
        TextView mTvName;
    }

    private class ViewHolderByChild {
        TextView mTvName;
    }

}
