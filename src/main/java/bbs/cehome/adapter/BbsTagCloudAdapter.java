/*
 * Supplies tag names to an AdapterView, one TextView per BbsTagEntity. Recycled row views are
 * reused through a ViewHolder kept in each view's tag.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.entity.greendao.BbsTagEntity;

import java.util.List;

public class BbsTagCloudAdapter extends BaseAdapter {

    private Context mContext;
    private List<BbsTagEntity> mList;

    public BbsTagCloudAdapter(Context mContext, List<BbsTagEntity> list) {
        this.mContext = mContext;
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
        // The position doubles as the id, so an id refers to a different tag once the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A recycled view already carries its ViewHolder in its tag, so only new views are
        // inflated and looked up. Because the view is inflated with a null parent, the layout_
        // attributes on the XML root are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_tag, null);
            holder = new ViewHolder();
            holder.mTagBtn = (TextView) convertView.findViewById(R.id.tv_bbs_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BbsTagEntity entity = mList.get(position);
        holder.mTagBtn.setText(entity.getName());

        return convertView;
    }


    static class ViewHolder {
        TextView mTagBtn;
    }
}
