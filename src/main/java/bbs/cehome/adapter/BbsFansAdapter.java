/*
 * Binds follower entries to the item_fans_list row. Each row gets an avatar loaded through Glide
 * with a circular ring, the username, and title and bio lines that are hidden when their text is
 * empty. getMoreType reports AUTO_LOAD for this paged list.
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
import com.fenrivo.cehomemodel.entity.BbsFansEntity;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.List;

public class BbsFansAdapter extends FenrivoRecycleViewBaseAdapter<BbsFansEntity> {

    public BbsFansAdapter(Context context, List<BbsFansEntity> list) {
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
        return new BbsFansAdapterHolder(itemLayout);
    }


    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {
        BbsFansAdapterHolder holder = (BbsFansAdapterHolder) viewHolder;
        BbsFansEntity entity = mList.get(position);
        // icon_default is both the placeholder and the error image, so a missing or failing avatar
        // URL still shows the default icon.
        Glide.with(mContext).load(entity.getAvatar())
                .apply(RequestOptions
                        .placeholderOf(ContextCompat.getDrawable(mContext, R.mipmap.icon_default))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.icon_default))
                        .centerCrop()
                        .transform(new GlideCircleRingTransform(1f, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.iv_fans_nearby);

        holder.tv_nearby_name.setText(entity.getUsername());
        // tv_nearby_des carries the title and tv_nearby_title carries the bio. getTitle and getBio
        // must return non-null strings, because isEmpty is called on them directly. An empty
        // string hides the view: a user whose bio is "" shows no bio line.
        holder.tv_nearby_des.setVisibility(entity.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        holder.tv_nearby_title.setVisibility(entity.getBio().isEmpty() ? View.GONE : View.VISIBLE);
        holder.tv_nearby_des.setText(entity.getTitle());
        holder.tv_nearby_title.setText(entity.getBio());

    }


    /**
     * Holds the four views of item_fans_list; BbsFocusListAdapter uses the same layout and ids.
     */
    private static class BbsFansAdapterHolder extends RecyclerView.ViewHolder {

        private ImageView iv_fans_nearby;
        private TextView tv_nearby_name, tv_nearby_des, tv_nearby_title;

        public BbsFansAdapterHolder(View view) {
            super(view);
            iv_fans_nearby = (ImageView) view.findViewById(R.id.iv_fans_nearby);
            tv_nearby_name = (TextView) view.findViewById(R.id.tv_nearby_name);
            tv_nearby_des = (TextView) view.findViewById(R.id.tv_nearby_des);
            tv_nearby_title = (TextView) view.findViewById(R.id.tv_nearby_title);
        }
    }
}
