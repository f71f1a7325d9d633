/*
 * Shows topic tags for a post, each with a delete icon, in a classic list-style BaseAdapter.
 * getView reuses convertView and keeps a ViewHolder in its tag. An entry with no name, or named
 * exactly like the bbs_add_topic string, shows both its tag text and delete icon as GONE.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.fenrivo.entity.AddTopicEntity;

import com.fenrivo.cehomemodel.utils.StringUtil;

import java.util.List;

public class BbsPublishTagAdapter extends BaseAdapter {
    private List<AddTopicEntity> mList;
    private Context mContext;

    public BbsPublishTagAdapter(Context context, List<AddTopicEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the hosting view draws no cells.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id shifts when an earlier one is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null root, the item layout's own layout_ attributes are not resolved against
            // the parent list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_publish_tag, null);
            viewHolder = new ViewHolder();
            viewHolder.mTvTag = convertView.findViewById(R.id.tv_bbs_publish_tag);
            viewHolder.mIvDelete = convertView.findViewById(R.id.iv_bbs_publish_delete);
            convertView.setTag(viewHolder);
        } else {
            // A reused view already carries its holder in the tag, so no lookups are repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AddTopicEntity entity = mList.get(position);
        // Both views get their visibility set on every call, because a reused cell may come from a
        // hidden add-topic entry or from a visible tag.
        if (!StringUtil.isNull(entity.getName()) && !entity.getName().equals(mContext.getResources().getString(R.string.bbs_add_topic))) {
            viewHolder.mTvTag.setVisibility(View.VISIBLE);
            viewHolder.mIvDelete.setVisibility(View.VISIBLE);
            viewHolder.mTvTag.setText(entity.getName());
        } else {
            viewHolder.mTvTag.setVisibility(View.GONE);
            viewHolder.mIvDelete.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mTvTag;
        ImageView mIvDelete;
    }
}
