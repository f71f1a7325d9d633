/*
 * Binds home-screen channel tiles to a RecyclerView, one per BNewHomeMouthEntity, showing the
 * channel's name and image. Tapping a tile records a home-button event labelled with the channel
 * name, then starts the club list activity for that entity's id, passing the copy of club types
 * taken at construction. Every bound tile shows the normal layout branch and hides the "more"
 * branch.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsClubByBrandListActivity;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeMouthEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Home grid of recommended channels (推荐频道). A tile opens the club list with one tab per club
 * type, on the tapped one.
 */
public class NewHomeSpecialItemAdapter extends RecyclerView.Adapter<NewHomeSpecialItemAdapter.NewHomeSpecialItemHolder> {
    private Context mContext;
    private List<BNewHomeMouthEntity> mList;
    private ArrayList<BbsClassTypeEntity> mTypeList;

    public NewHomeSpecialItemAdapter(Context context, List<BNewHomeMouthEntity> list, List<BbsClassTypeEntity> typeList) {
        mContext = context;
        mList = list;
        // Copied into a new ArrayList, so later changes to the caller's list do not reach the
        // intents built on tap; a null typeList throws here.
        mTypeList = new ArrayList<>(typeList);
    }

    @Override
    public NewHomeSpecialItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_sub_brand, parent, false);
        return new NewHomeSpecialItemHolder(view);
    }

    @Override
    public void onBindViewHolder(NewHomeSpecialItemHolder holder, int position) {
        final BNewHomeMouthEntity entity = mList.get(position);
        // Holders are recycled, so both branches are set on every bind instead of relying on the
        // layout's defaults.
        holder.ll_brand_normal.setVisibility(View.VISIBLE);
        holder.rl_brand_more.setVisibility(View.GONE);
        holder.tvTitle.setText(entity.getName());
        Glide.with(mContext).load(entity.getImgPath()).centerCrop().into(holder.iv_brand);
        // entity is final, so the listener captures the item of this bind; a rebound holder gets a
        // new listener.
        holder.ll_brand.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // For a channel named X the event label is "推荐频道-X".
                SensorsEvent.HomeBtnClick(mContext, "推荐频道-" + entity.getName());
                mContext.startActivity(BbsClubByBrandListActivity.buildIntent(mContext, entity.getId(), mTypeList));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero tiles.
        return mList == null ? 0 : mList.size();
    }

    class NewHomeSpecialItemHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView iv_brand;
        LinearLayout ll_brand;
        LinearLayout ll_brand_normal;
        RelativeLayout rl_brand_more;

        public NewHomeSpecialItemHolder(View itemView) {
            super(itemView);
            ll_brand = (LinearLayout) itemView.findViewById(R.id.ll_brand);
            ll_brand_normal = (LinearLayout) itemView.findViewById(R.id.ll_brand_normal);
            rl_brand_more = (RelativeLayout) itemView.findViewById(R.id.rl_brand_more);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_brand);
            iv_brand = (ImageView) itemView.findViewById(R.id.iv_brand);
        }
    }
}
