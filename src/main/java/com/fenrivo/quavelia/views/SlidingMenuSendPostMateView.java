/*
 * Side-menu panel that lists forum groups in an ExpandableListView. Each group's children are post
 * types decoded from that group's stored type-list string. setData swaps in the groups and
 * refreshes the adapter. If a default forum id was set earlier, it also selects and expands the
 * matching group. Child clicks go to a ForumChildClickListener built with this view, and callers
 * can register a ChildClickListener.
 */
package com.fenrivo.quavelia.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.PostTypeEntity;
import com.fenrivo.teibaobeibbs.dao.SendPostTypeEntity;

import java.util.List;

public class SlidingMenuSendPostMateView extends LinearLayout{
	
	Context context;
	private ForumListAdapter adapter;
	private ExpandableListView forumList;
	/**
	 * 0 means no default; this must be set before setData to have any effect.
	 */
	private int defaultFid;
	/**
	 * Null until setData is called; the adapter reads this shared list directly.
	 */
	List<SendPostTypeEntity> groups;
	public SlidingMenuSendPostMateView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater m = LayoutInflater.from(context);
		View inflater = m.inflate(R.layout.view_sliding_menu_send_post_mate, null);
	
		initViews(inflater);
		addView(inflater);
	}

	private void initViews(View view){
		forumList = (ExpandableListView) view.findViewById(R.id.elv_forum_list);
		adapter = new ForumListAdapter();
		forumList.setAdapter(adapter);
		forumList.setOnChildClickListener(new ForumChildClickListener(this));
	}
	
	public void setDefaultFid(int fid){
		this.defaultFid = fid;
	}
	private class ForumListAdapter extends BaseExpandableListAdapter{

		@Override
		public int getGroupCount() {
			// Null groups make the list empty until setData supplies data.
			return groups==null?0:groups.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Children are decoded from the string on every call. A null group, an empty string or
			// an empty decoded list all count as 0.
			SendPostTypeEntity group = groups.get(groupPosition);
			if(group==null||TextUtils.isEmpty(group.getTypeList()))return 0;
			List<PostTypeEntity> types = PostTypeEntity.unBoxing(group.getTypeList());
			if (types==null||types.isEmpty()) {
				return 0;
			}else {
				return types.size();
			}
		}

		@Override
		public Object getGroup(int groupPosition) {
			
			return groups.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			SendPostTypeEntity group = groups.get(groupPosition);
			if(group==null||TextUtils.isEmpty(group.getTypeList()))return 0;
			
			return PostTypeEntity.unBoxing(group.getTypeList());
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		/**
		 * Ids are plain positions, reported as stable.
		 */
		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			GroupViewHolder holder;
			// Rows are recycled: the inflated view and its holder are reused through the tag. That
			// is why both branches below set every visibility.
			if (convertView == null) {
				holder = new GroupViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_parent_send_post_forum_list, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_content_layout);
				convertView.setTag(holder);
			}else {
				holder = (GroupViewHolder) convertView.getTag();
			}
			SendPostTypeEntity group = groups.get(groupPosition);
			// getIsTitle returns a Boolean, and null counts as false. Title rows show only the
			// header text, and other rows show the name inside the content layout.
			if (group.getIsTitle()!=null&&group.getIsTitle()) {
				holder.titleView.setVisibility(VISIBLE);
				holder.titleView.setText(group.getName());
				holder.contentLayout.setVisibility(GONE);
			}else {
				holder.contentLayout.setVisibility(VISIBLE);
				holder.titleView.setVisibility(GONE);
				holder.nameView.setText(group.getName());
			}
			
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			ChildViewHolder holder;
			if (convertView == null) {
				holder = new ChildViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_child_send_post_forum_list, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
				holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arows_top);
				convertView.setTag(holder);
			}else {
				holder = (ChildViewHolder) convertView.getTag();
			}
			
			SendPostTypeEntity group = groups.get(groupPosition);
			// The type list is decoded again for each child row. childPosition must be below
			// getChildrenCount for this group.
			List<PostTypeEntity> children =  PostTypeEntity.unBoxing(group.getTypeList());
			holder.titleView.setText(children.get(childPosition).getTypeName());
			// Only a group's first child shows the arrow.
			if (childPosition==0) {
				holder.arrowView.setVisibility(VISIBLE);
			}else {
				holder.arrowView.setVisibility(GONE);
			}
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			
			return true;
		}
		
		
		private class GroupViewHolder{
			TextView titleView;
			TextView nameView;
			RelativeLayout contentLayout;
		}
		
		private class ChildViewHolder{
			TextView titleView;
			ImageView arrowView;
		}
	}
	
	/**
	 * Example: groups with fids [3, 7, 7] and defaultFid 7 give index 2, because the last match
	 * wins. If no group matches, or only position 0 does, index stays 0 and nothing is selected or
	 * expanded.
	 */
	public void setData(List<SendPostTypeEntity> groups){
		this.groups = groups;
		adapter.notifyDataSetChanged();
		if(defaultFid!=0){
			int index = 0;
			for (int i = 0; i < groups.size(); i++) {
				if(groups.get(i).getFid().intValue() == defaultFid){
					index = i;
				}
			}
			if(index!=0){
				forumList.setSelectedGroup(index);
				forumList.expandGroup(index);
			}
		}
	}
	
	
	/**
	 * Set through setOnListViewChildClickListener; null until then.
	 */
	ChildClickListener childClickListener;
	public void setOnListViewChildClickListener(ChildClickListener clickListener){
		this.childClickListener = clickListener;
	}
	
	public interface ChildClickListener{
		/**
		 * Receives the group and the post type that was tapped.
		 */
		public void onChildClick(SendPostTypeEntity sendPostTypeEntity, PostTypeEntity postTypeEntity);
	}
}
