/*
 * Binds each equipment entity to one row of R.layout.item_equipment_list, using the base adapter's
 * list and the auto-load more mode. The holder looks up its three text views once, and dataRead
 * fills them from the entity at the bound position.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.greendao.BbsEquipmentEntity;

import java.util.List;

/**
 * 我的设备列表
 */
public class BbsUserEquipmentAdapter extends FenrivoRecycleViewBaseAdapter<BbsEquipmentEntity> {
    public BbsUserEquipmentAdapter(Context context, List<BbsEquipmentEntity> items) {
        super(context,items);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_equipment_list;
    }

    @Override
    public MORE_TYPE getMoreType() {
        return MORE_TYPE.AUTO_LOAD;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View v) {
        return new BbsUserEquipmentAdapterHolder(v);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        BbsUserEquipmentAdapterHolder vh = (BbsUserEquipmentAdapterHolder) holder;
        BbsEquipmentEntity item = mList.get(position);
        // The badge shows at most the first two characters of the nickname, so "Excavator" gives
        // "Ex", a one-character name shows as is, and an empty name shows nothing.
        vh.tv_equipment.setText(item.getNickName().substring(0, Math.min(2, item.getNickName().length())));
        vh.tv_equipment_name.setText(mContext.getString(R.string.string_equipment_bio,item.getNickName()));
        // Brand and model are joined with a hyphen, for example brand "X" and model "200" give
        // "X-200".
        vh.tv_equipment_des.setText(item.getBrandName() + "-" + item.getModelName());

    }

    private static class BbsUserEquipmentAdapterHolder extends RecyclerView.ViewHolder {
        private TextView tv_equipment_name;
        private TextView tv_equipment_des;
        private TextView tv_equipment;

        public BbsUserEquipmentAdapterHolder(View itemView) {
            super(itemView);
            tv_equipment_name = (TextView) itemView.findViewById(R.id.tv_equipment_name);
            tv_equipment_des = (TextView) itemView.findViewById(R.id.tv_equipment_des);
            tv_equipment = (TextView) itemView.findViewById(R.id.tv_equipment);
        }
    }
}
