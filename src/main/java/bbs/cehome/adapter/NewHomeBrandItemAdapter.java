/*
 * Binds the home screen's hot-brand grid in a RecyclerView, one tile per BNewBrandEntity. An
 * entity with id "1000000" becomes a view-more tile; every other entity shows its name and image.
 * Tapping a normal tile logs an analytics event and opens BbsTagListActivity for that brand, while
 * the view-more tile opens BbsClubByBrandListActivity with the full brand list given at
 * construction.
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
import bbs.cehome.activity.BbsTagListActivity;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenrivo.cehomemodel.entity.greendao.BNewBrandEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;

import java.util.ArrayList;
import java.util.List;

public class NewHomeBrandItemAdapter extends RecyclerView.Adapter<NewHomeBrandItemAdapter.NewHomeBrandItemHolder> {
    private Context mContext;
    private List<BNewBrandEntity> mList;
    /**
     * Held only to be handed to BbsClubByBrandListActivity from the view-more tile.
     */
    private ArrayList<BbsClassTypeEntity> mAllBrandList;

    public NewHomeBrandItemAdapter(Context context, List<BNewBrandEntity> list,List<BbsClassTypeEntity> allBrandList) {
        mContext = context;
        mList = list;
        // The cast requires the caller to pass an ArrayList or null; any other List type throws
        // ClassCastException here.
        mAllBrandList= (ArrayList<BbsClassTypeEntity>) allBrandList;
    }


    @Override
    public NewHomeBrandItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_sub_brand, parent, false);
        return new NewHomeBrandItemHolder(view);
    }

    @Override
    public void onBindViewHolder(NewHomeBrandItemHolder holder, int position) {
        // The id is dereferenced below with equals, so every entity needs a non-null id.
        BNewBrandEntity entity = mList.get(position);
        // "1000000" marks the "view more" entry
        if (!entity.getId().equals("1000000")) {
            // Both tiles share one layout and toggle the normal and view-more groups, so each
            // branch sets both to undo a recycled holder's state.
            holder.ll_brand_normal.setVisibility(View.VISIBLE);
            holder.rl_brand_more.setVisibility(View.GONE);
            holder.tvTitle.setText(entity.getName());
            Glide
                    .with(mContext)
                    .load(entity.getImgPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(holder.iv_brand);
            // A new listener replaces the old one on each bind, so a recycled holder never opens
            // the entity it showed earlier. getIsImg must hold a decimal integer string, or
            // Integer.parseInt throws when the tile is tapped.
            holder.ll_brand.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    SensorsEvent.HomeBtnClick(mContext, "热门品牌-"+entity.getName());
                    mContext.startActivity(BbsTagListActivity.Companion.buildIntent(mContext,entity.getId(), entity.getName(),Integer.parseInt(entity.getIsImg()),entity.getStyle()));
                }
            });
        } else {
            holder.ll_brand_normal.setVisibility(View.GONE);
            holder.rl_brand_more.setVisibility(View.VISIBLE);
            holder.ll_brand.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    SensorsEvent.HomeBtnClick(mContext, "热门品牌-查看更多");
                    // Passes the view-more entity's own id together with the full brand list.
                    mContext.startActivity(BbsClubByBrandListActivity.buildIntent(mContext,entity.getId(),mAllBrandList));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class NewHomeBrandItemHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView  iv_brand;
        LinearLayout ll_brand;
        LinearLayout ll_brand_normal;
        RelativeLayout rl_brand_more;
        public NewHomeBrandItemHolder(View itemView) {
            super(itemView);
            ll_brand=(LinearLayout)itemView.findViewById(R.id.ll_brand);
            ll_brand_normal=(LinearLayout)itemView.findViewById(R.id.ll_brand_normal);
            rl_brand_more=(RelativeLayout)itemView.findViewById(R.id.rl_brand_more);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_brand);
            iv_brand = (ImageView) itemView.findViewById(R.id.iv_brand);


        }
    }
}
