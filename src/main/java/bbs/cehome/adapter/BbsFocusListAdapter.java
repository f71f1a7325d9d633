/*
 * Binds followed-user entries to the same item_fans_list row used for followers. Unlike the fans
 * list, the title and bio lines are never hidden. When StringUtil.isNull is true for a value, a
 * fallback string resource is shown instead, so every row keeps both lines. getMoreType reports
 * AUTO_LOAD.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.BbsFocusListEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.List;

public class BbsFocusListAdapter extends FenrivoRecycleViewBaseAdapter<BbsFocusListEntity> {

    public BbsFocusListAdapter(Context context, List<BbsFocusListEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_fans_list;
    }

    @Override
    public MORE_TYPE getMoreType() {
        return MORE_TYPE.AUTO_LOAD;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemLayout) {
        return new BbsFocusListAdapterHolder(itemLayout);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {

        BbsFocusListAdapterHolder holder = (BbsFocusListAdapterHolder) viewHolder;
        BbsFocusListEntity entity = mList.get(position);
        // icon_avatar_default is both the placeholder and the error image, so a row without a
        // loadable avatar shows the default avatar.
        Glide.with(mContext).load(entity.getAvatar())
                .apply(RequestOptions
                        .placeholderOf(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
                        .centerCrop()
                        .transform(new GlideCircleRingTransform(1f, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.iv_fans_nearby);
        holder.tv_nearby_name.setText(entity.getUsername());
        // The bio goes into tv_nearby_title with tip_no_bio as fallback, and the title goes into
        // tv_nearby_des with tip_no_post as fallback. Text is set on every bind, so a recycled row
        // does not keep the previous user's text.
        holder.tv_nearby_title.setText(!StringUtil.isNull(entity.getBio())?entity.getBio():mContext.getString(R.string.tip_no_bio));
        holder.tv_nearby_des.setText(!StringUtil.isNull(entity.getTitle())?entity.getTitle():mContext.getString(R.string.tip_no_post));

    }


    /**
     * Caches the avatar, name and two text lines, looked up by the same ids as in BbsFansAdapter's
     * holder.
     */
    private static class BbsFocusListAdapterHolder extends RecyclerView.ViewHolder {

        private ImageView iv_fans_nearby;
        private TextView tv_nearby_name, tv_nearby_des, tv_nearby_title;

        public BbsFocusListAdapterHolder(View view) {
            super(view);
            iv_fans_nearby = (ImageView) view.findViewById(R.id.iv_fans_nearby);
            tv_nearby_name = (TextView) view.findViewById(R.id.tv_nearby_name);
            tv_nearby_des = (TextView) view.findViewById(R.id.tv_nearby_des);
            tv_nearby_title = (TextView) view.findViewById(R.id.tv_nearby_title);

        }
    }
}
