/*
 * Lists QaClassTypeEntity names as tag buttons in an AdapterView. Each entity's own isSelected
 * flag chooses between a blue filled style and a grey outlined style. Recycled views reuse a small
 * holder stored in the view's tag, and each bind sets both the background and the text color, so
 * no style carries over.
 */
package com.calvofen.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.entity.greendao.QaClassTypeEntity;

import java.util.List;

public class QAPublishPopByGuZhangAdapter extends BaseAdapter {
    private Context mContext;
    private List<QaClassTypeEntity> mList;

    public QAPublishPopByGuZhangAdapter(Context context, List<QaClassTypeEntity> list){
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when there is nothing to recycle; otherwise the holder is
        // read back from the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_tag_cloud,null);
            holder = new ViewHolder();
            holder.mTagBtn = convertView.findViewById(R.id.search_tag_btn);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        QaClassTypeEntity qaClassTypeEntity = mList.get(position);
        holder.mTagBtn.setText(qaClassTypeEntity.getQaTypeName());
        // Selection is read from the entity itself, so callers toggle the flag and then refresh
        // the adapter.
        if (qaClassTypeEntity.getIsSelected()) {
            holder.mTagBtn.setBackground(ContextCompat.getDrawable(mContext,com.calvofen.R.drawable.btn_blue_solid));
            holder.mTagBtn.setTextColor(ContextCompat.getColor(mContext,com.calvofen.R.color.white));
        }else {
            holder.mTagBtn.setBackground(ContextCompat.getDrawable(mContext,com.calvofen.R.drawable.drawable_btn_bg));
            holder.mTagBtn.setTextColor(ContextCompat.getColor(mContext,com.calvofen.R.color.c_6a6a77));
        }
        return convertView;
    }
    /**
     * Caches the tag button so that recycled rows skip findViewById.
     */
    private static class ViewHolder {
        TextView mTagBtn;
    }
}
