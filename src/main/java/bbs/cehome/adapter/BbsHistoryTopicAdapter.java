/*
 * Binds a list of AddTopicEntity items to rows of a BaseAdapter-backed list. Each row shows the
 * entity name beside a fixed tag icon and colors the name by the entity's select flag. getView
 * inflates a row only when no recycled view is supplied, and it caches the row's two child views
 * in a ViewHolder stored as the view tag, so later binds skip findViewById.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bbs.cehome.R;
import bbs.fenrivo.entity.AddTopicEntity;

import com.fenrivo.cehomemodel.utils.StringUtil;

import java.util.List;

public class BbsHistoryTopicAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list is held by reference; getCount treats null as empty, while getItem and getView
     * index it directly.
     */
    private List<AddTopicEntity> mList;


    public BbsHistoryTopicAdapter(Context context, List<AddTopicEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow positions rather than entities when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated with a null parent, so any layout params set on the layout root
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_hository_topic, null);
            viewHolder = new ViewHolder();
            viewHolder.mTvTopicTag = (TextView) convertView.findViewById(R.id.tv_bbs_hository_topic);
            viewHolder.mIvTag = (ImageView) convertView.findViewById(R.id.iv_bbs_hository_tag);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its ViewHolder as its tag, so the cast is valid only
            // for rows built by this method.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AddTopicEntity tagEntity = mList.get(position);
        if (!StringUtil.isNull(tagEntity.getName())) {
            viewHolder.mTvTopicTag.setText(tagEntity.getName());
        }
        viewHolder.mIvTag.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_bbs_tag));
        //设置标签是否选中
        if (tagEntity.getSelect()) {
            // Selected tags get the c_3B6AFB color and all others get c_6a6a77, set on every bind
            // so recycled rows don't keep the old color.
            viewHolder.mTvTopicTag.setTextColor(ContextCompat.getColor(mContext, R.color.c_3B6AFB));
        } else {
            viewHolder.mTvTopicTag.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
        }
        return convertView;
    }


    static class ViewHolder {
        TextView mTvTopicTag;
        ImageView mIvTag;
    }
}
