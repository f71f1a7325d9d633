/*
 * Backs an AdapterView with one tag button per QaClassTypeEntity and draws the button whose type
 * id matches the current selection with a blue solid background and white text. Callers change the
 * selection through setCurrentSelectedId. It stores the id and calls notifyDataSetChanged, so
 * getView runs again and restyles the visible items.
 */
package com.calvofen.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.cehomemodel.entity.greendao.QaClassTypeEntity;
import com.calvofen.R;

import java.util.List;

public class QAClassHeadViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<QaClassTypeEntity> mList;
    private String mCurrentSelectedId;

    public QAClassHeadViewAdapter(Context context, List<QaClassTypeEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setCurrentSelectedId(String currentSelectedId) {
        mCurrentSelectedId = currentSelectedId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView still index mList directly and are only
        // asked for positions below this count.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids do not follow an entity when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView already carries its ViewHolder in its tag, so findViewById runs
        // only when a new row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.qa_item_by_btag_cloud, null);
            holder = new ViewHolder();
            holder.mTagBtn = convertView.findViewById(R.id.qa_tag_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QaClassTypeEntity qaClassTypeEntity = mList.get(position);
        holder.mTagBtn.setText(qaClassTypeEntity.getQaTypeName());
        // A null selection id matches no row, since equals(null) is false. The else branch resets
        // the background and text colour so reused views drop an old highlight.
        if (qaClassTypeEntity.getQaTypeId().equals(mCurrentSelectedId)) {
            holder.mTagBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_blue_solid));
            holder.mTagBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.mTagBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_btn_bg));
            holder.mTagBtn.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView mTagBtn;
    }
}
