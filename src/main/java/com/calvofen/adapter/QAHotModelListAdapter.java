/*
 * Binds hot category entities to single-TextView rows for an AdapterView, showing each entity's
 * name. The row whose value equals modle_id gets a blue solid background and white text, and every
 * other row gets the default button background and grey text. The selection is read in getView on
 * every bind, so setCurrentSelectedId changes it and calls notifyDataSetChanged to repaint the
 * visible rows.
 */
package com.calvofen.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrivo.cehomemodel.entity.greendao.QAHotCategoryListEntity;
import com.calvofen.R;
import com.calvofen.interfaces.QaBTagCloudClickInterface;

import java.util.List;

/**
 * Adapter for hot category rows. A row is highlighted when its value equals modle_id, which is
 * given to the constructor and updated by setCurrentSelectedId.
 */
public class QAHotModelListAdapter extends BaseAdapter {
    private List<QAHotCategoryListEntity> mList;
    private String mCurrentSelectedId;
    private Context mContext;
    private QaBTagCloudClickInterface mQaBTagCloudClickInterface;
    /**
     * The id compared with each entity's getValue in getView. When it is null, no row matches and
     * all rows render unselected.
     */
    private String modle_id;

    public QAHotModelListAdapter(Context context, List<QAHotCategoryListEntity> mList, String modle_id) {
        this.mContext = context;
        this.mList = mList;
        this.modle_id = modle_id;
    }


    /**
     * Both fields take the new id, but only modle_id is read when rows bind.
     */
    public void setCurrentSelectedId(String selectedId) {
        this.mCurrentSelectedId = selectedId;
        this.modle_id = selectedId;
        notifyDataSetChanged();
    }

    public void setQaBTagCloudClickInterface(QaBTagCloudClickInterface mQaBTagCloudClickInterface) {
        this.mQaBTagCloudClickInterface = mQaBTagCloudClickInterface;
    }


    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing.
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so layout_ attributes on the item's root are not applied.
            // The holder is kept in the view's tag so recycled views skip findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.qa_hotmodel_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_hottype = (TextView) convertView.findViewById(R.id.tv_hottype);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final QAHotCategoryListEntity categoryItem = mList.get(position);
        viewHolder.tv_hottype.setText(categoryItem.getName());
        // Both branches set the background and text color, so a recycled view never keeps a
        // previous row's highlight. A null getValue throws here.
        if (categoryItem.getValue().equals(modle_id)) {
            viewHolder.tv_hottype.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_blue_solid));
            viewHolder.tv_hottype.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            viewHolder.tv_hottype.setBackground(ContextCompat.getDrawable(mContext, R.drawable.drawable_btn_bg));
            viewHolder.tv_hottype.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6a77));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_hottype;
    }
}
