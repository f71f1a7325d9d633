/*
 * Feeds a two-level expandable list in which each group is a Category from the constructor's list
 * and its children are that category's child list. Callers store the selected category id, child
 * id and brand name through the setters, and both view methods compare every row against those
 * values. Matching rows get the app colour and all others get grey. A group lights up only when no
 * child is picked, and a child lights up only when its own id and its parent id both match. Both
 * id setters must run before the first group row is drawn, because getGroupView calls equals on
 * both stored ids.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenrivo.ownerservice.R;
import com.zalnevo.db.entity.Category;

import java.util.List;

public class ProductEqSelectCategoryAdapter extends BaseExpandableListAdapter {
    /**
     * The groups, held as passed in and not copied; a null list gives zero groups.
     */
    private List<Category> mList;
    /** 当前选中的品牌 */
    private String mCurrentSelectBrandName;
    /** 当前选中的类型childId */
    private String mCurrentSelectedChildId;
    /** 当前选中的类型categoryId */
    private String mCurrentSelectedCategoryId;
    private Context mContext;

    public ProductEqSelectCategoryAdapter(Context context, List<Category> list) {
        this.mContext = context;
        mList = list;
    }

    /**
     * Null is stored as "0" so that getGroupView can call equals on this field without a null
     * check.
     */
    public void setCurrentSelectedCategoryId(String mCurrentSelectedId) {
        this.mCurrentSelectedCategoryId = mCurrentSelectedId==null?"0":mCurrentSelectedId;
    }

    /**
     * May be null or empty; it is only consulted when a selected child row is drawn.
     */
    public void setCurrentSelectedBrandName(String currentSelectBrandName){
        this.mCurrentSelectBrandName = currentSelectBrandName;
    }

    /**
     * Null becomes "0", which getGroupView reads as "no child selected", so the parent group
     * itself is highlighted.
     */
    public void setmCurrentSelectedChildId(String childId) {
        this.mCurrentSelectedChildId = childId==null?"0":childId;
    }

    @Override
    public int getGroupCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Category category = mList.get(groupPosition);
        // A category with a null child list counts as having no children rather than failing.
        if (category.getmChildList() == null) {
            return 0;
        }
        return category.getmChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No null check here, because a group with a null child list reports zero children and has
        // no child position to ask for.
        return mList.get(groupPosition).getmChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so the first child of each group shares id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderByGroup viewHolderByGroup;
        // Rows are recycled: a new view is inflated only when none is offered, and the holder
        // stored in the tag saves repeated findViewById lookups.
        if (convertView == null) {
            viewHolderByGroup = new ViewHolderByGroup();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.product_eq_itemt_category_os, null);
            viewHolderByGroup.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolderByGroup.mTvBrandName = (TextView) convertView.findViewById(R.id.tv_brand_name);
            convertView.setTag(viewHolderByGroup);
        } else {
            viewHolderByGroup = (ViewHolderByGroup) convertView.getTag();
        }

        Category category = mList.get(groupPosition);
        viewHolderByGroup.mTvName.setText(category.getName());
        // Example: selected category "12" with child "0" highlights group "12"; with child "5" the
        // same group turns grey, since the highlight moves to the child row. The grey branch also
        // clears any compound drawables a recycled row may carry.
        if (!(mCurrentSelectedCategoryId.equals(category.getId()) && mCurrentSelectedChildId.equals("0"))) {
            viewHolderByGroup.mTvName.setTextColor(mContext.getResources().getColor(R.color.c_999999));
            viewHolderByGroup.mTvName.setCompoundDrawables(null, null, null, null);
        } else {
            viewHolderByGroup.mTvName.setTextColor(mContext.getResources().getColor(R.color.t_app_color));
        }
        // Group rows never show the brand label.
        viewHolderByGroup.mTvBrandName.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderByChild viewHolderByChild;
        if (convertView == null) {
            viewHolderByChild = new ViewHolderByChild();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.product_item_category_type_child_os, null);
            viewHolderByChild.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolderByChild.mTvBrandName = (TextView) convertView.findViewById(R.id.tv_brand_name);
            convertView.setTag(viewHolderByChild);
        } else {
            viewHolderByChild = (ViewHolderByChild) convertView.getTag();
        }

        // Same lookup as getChild, so it relies on the group having a non-null child list.
        Category category = mList.get(groupPosition).getmChildList().get(childPosition);
        if (mCurrentSelectedChildId != null && mCurrentSelectedChildId.equals(category.getId())) {//高亮显示当前选中的子项
            // Child ids alone are not enough, so the parent is checked too: child "5" under
            // category "12" lights up only while the selected category id is "12".
            if(category.getParentId().equals(mCurrentSelectedCategoryId)){
                viewHolderByChild.mTvName.setTextColor(mContext.getResources().getColor(R.color.t_app_color));
                if (TextUtils.isEmpty(mCurrentSelectBrandName)) {
                    viewHolderByChild.mTvBrandName.setText("");
                } else {
                    viewHolderByChild.mTvBrandName.setText(mCurrentSelectBrandName);
                    viewHolderByChild.mTvBrandName.setTextColor(mContext.getResources().getColor(R.color.t_app_color));
                }
            }else{
                viewHolderByChild.mTvBrandName.setText("");
                viewHolderByChild.mTvName.setTextColor(mContext.getResources().getColor(R.color.c_999999));
            }
        }else{
            // Unmatched rows are reset explicitly, because a recycled view may still hold the
            // highlight colour and brand text of an earlier selected row.
            viewHolderByChild.mTvBrandName.setText("");
            viewHolderByChild.mTvName.setTextColor(mContext.getResources().getColor(R.color.c_999999));
        }
        viewHolderByChild.mTvBrandName.setVisibility(View.GONE);

        // The name is set after the colour branch, so every path shows the current child's name.
        viewHolderByChild.mTvName.setText(category.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the two label views of a group row so they are looked up once per inflated view.
     */
    private class ViewHolderByGroup {
        TextView mTvName;
        TextView mTvBrandName;
    }

    private class ViewHolderByChild {
        TextView mTvName;
        TextView mTvBrandName;
    }
}
