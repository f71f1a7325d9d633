/*
 * Binds nearby-user entries into rows. Each row has a round avatar, an optional status label, the
 * user name, a line built from the user's subject and a distance. The base adapter inflates
 * item_nearby_list, creates a BbsNearByAdapterHolder and calls dataRead for each row. getMoreType
 * returns AUTO_LOAD to the base adapter.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.BbsNearByEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.List;

public class BbsNearByAdapter extends FenrivoRecycleViewBaseAdapter<BbsNearByEntity> {

    public BbsNearByAdapter(Context context, List<BbsNearByEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_nearby_list;
    }

    @Override
    public MORE_TYPE getMoreType() {
        return MORE_TYPE.AUTO_LOAD;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new BbsNearByAdapterHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        BbsNearByAdapterHolder mholder = (BbsNearByAdapterHolder) holder;
        BbsNearByEntity mEntity = mList.get(position);
        // The default avatar serves as both placeholder and error image, so a row still shows an
        // avatar while loading and when the avatar URL fails.
        Glide.with(mContext)
                .load(mEntity.getAvatar())
                .apply(new RequestOptions()
                        .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
                        .centerCrop()
                        .transform(new GlideCircleRingTransform(1f,ContextCompat.getColor(mContext,R.color.c_14000000))))
                .into(mholder.iv_nearby);

        // Visibility and text are both set on every bind, so a reused row never keeps an earlier
        // user's label.
        mholder.tv_nearby_label.setVisibility(StringUtil.isNull(mEntity.getUserStatus()) ? View.GONE : View.VISIBLE);
        mholder.tv_nearby_label.setText(mEntity.getUserStatus());

        mholder.tv_nearby_name.setText(mEntity.getUsername());

        // With a subject, the nearby_des format string wraps it; without one, the nearby_nodes
        // text is shown instead.
        if (!StringUtil.isNull(mEntity.getSubject())) {
            mholder.tv_nearby_des.setText(mContext.getString(R.string.nearby_des, mEntity.getSubject()));
        } else {
            mholder.tv_nearby_des.setText(mContext.getString(R.string.nearby_nodes));
        }

        // A missing distance counts as 0, and 0 hides the distance view entirely.
        int distance = 0;
        if (!StringUtil.isNull(mEntity.getDistance())) {
            distance = Integer.parseInt(mEntity.getDistance());
        }
        if (distance == 0) {
            mholder.tv_nearby_dis.setVisibility(View.GONE);
        } else {
            mholder.tv_nearby_dis.setVisibility(View.VISIBLE);
            // Above 1000 the value is shown with the km unit using integer division, which drops
            // the remainder. 2999 shows 2 and 1001 shows 1, while exactly 1000 stays as 1000 with
            // the m unit.
            if (distance > 1000) {
                String distanceStr = distance / 1000 + "";
                // setNewOrangeColor combines the label, number and unit into a markup string,
                // which Html.fromHtml turns into styled text.
                mholder.tv_nearby_dis.setText(Html.fromHtml(TextColorUtils.setNewOrangeColor(mContext.getString(R.string.nearby_jiayou_list_num), distanceStr, mContext.getString(R.string.km))));
            } else {
                String distanceStr = distance + "";
                mholder.tv_nearby_dis.setText(Html.fromHtml(TextColorUtils.setNewOrangeColor(mContext.getString(R.string.nearby_jiayou_list_num), distanceStr, mContext.getString(R.string.m))));
            }

        }

    }

    private static class BbsNearByAdapterHolder extends RecyclerView.ViewHolder {
        private ImageView iv_nearby;
        private TextView tv_nearby_label;
        private TextView tv_nearby_name;
        private TextView tv_nearby_des;
        private TextView tv_nearby_dis;

        public BbsNearByAdapterHolder(View itemView) {
            super(itemView);
            iv_nearby = (ImageView) itemView.findViewById(R.id.iv_nearby);
            tv_nearby_label = (TextView) itemView.findViewById(R.id.tv_nearby_label);
            tv_nearby_name = (TextView) itemView.findViewById(R.id.tv_nearby_name);
            tv_nearby_des = (TextView) itemView.findViewById(R.id.tv_nearby_des);
            tv_nearby_dis = (TextView) itemView.findViewById(R.id.tv_nearby_dis);
        }
    }

}
