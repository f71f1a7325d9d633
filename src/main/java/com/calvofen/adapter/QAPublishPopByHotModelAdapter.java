/*
 * Shows QAQuestionTypesByHotModelEntity keys as tag buttons and highlights the one whose key
 * equals a selected string held by the adapter. Callers set that string with setCurrentSelected
 * and read it back with getCurrentSelected. Views are recycled through a holder in the tag, and
 * each bind fully resets the style.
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
import com.fenrivo.cehomemodel.entity.greendao.QAQuestionTypesByHotModelEntity;

import java.util.List;

public class QAPublishPopByHotModelAdapter extends BaseAdapter {
    private Context mContext;
    private List<QAQuestionTypesByHotModelEntity> mList;
    /**
     * The selected key, matched against getKey(); null means nothing is highlighted.
     */
    private String mCurrentSelected;
    /**
     * Only stores the value; rows already on screen keep their old style until the adapter is told
     * its data changed.
     */
    public void setCurrentSelected(String selected) {
        mCurrentSelected = selected;
    }

    public String getCurrentSelected() {
        return mCurrentSelected;
    }
    public QAPublishPopByHotModelAdapter(Context context, List<QAQuestionTypesByHotModelEntity> list){
        mContext = context;
        mList = list;
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New views are inflated only without a recyclable view; both style properties are set on
        // each bind, so reused views start from a known look.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_tag_cloud,null);
            holder = new ViewHolder();
            holder.mTagBtn = convertView.findViewById(R.id.search_tag_btn);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        QAQuestionTypesByHotModelEntity qaQuestionTypesByGuZhangEntity = mList.get(position);
        holder.mTagBtn.setText(qaQuestionTypesByGuZhangEntity.getKey());
        // With no selection, every row gets the unselected grey style.
        if (mCurrentSelected != null) {
            // Matching is by string equality, so if two entities share the key "X" and "X" is
            // selected, both are highlighted.
            if (mCurrentSelected.equals(qaQuestionTypesByGuZhangEntity.getKey())) {
                holder.mTagBtn.setBackground(ContextCompat.getDrawable(mContext,com.calvofen.R.drawable.btn_blue_solid));
                holder.mTagBtn.setTextColor(ContextCompat.getColor(mContext,com.calvofen.R.color.white));
            }else {
                holder.mTagBtn.setBackground(ContextCompat.getDrawable(mContext,com.calvofen.R.drawable.drawable_btn_bg));
                holder.mTagBtn.setTextColor(ContextCompat.getColor(mContext,com.calvofen.R.color.c_6a6a77));
            }
        }else {
            holder.mTagBtn.setBackground(ContextCompat.getDrawable(mContext,com.calvofen.R.drawable.drawable_btn_bg));
            holder.mTagBtn.setTextColor(ContextCompat.getColor(mContext,com.calvofen.R.color.c_6a6a77));
        }

        return convertView;
    }
    /**
     * Holds the tag button for reuse across recycled rows.
     */
    private static class ViewHolder {
        TextView mTagBtn;
    }
}
