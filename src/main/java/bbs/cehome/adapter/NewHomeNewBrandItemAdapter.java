/*
 * Supplies a BaseAdapter for a brand grid, one cell per BNewBrandEntity. An entity with id
 * "1000000" shows the view-more group and any other shows its name and image; unlike the
 * RecyclerView brand adapter, every cell, view-more included, logs the classified-brand event and
 * opens BbsClubByBrandListActivity with its own id and the full brand list.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsClubByBrandListActivity;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenrivo.cehomemodel.entity.greendao.BNewBrandEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;

import java.util.ArrayList;
import java.util.List;

public class NewHomeNewBrandItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<BNewBrandEntity> mList;
    private ArrayList<BbsClassTypeEntity> mAllBrandList;

    public NewHomeNewBrandItemAdapter(Context context, List<BNewBrandEntity> list,List<BbsClassTypeEntity> allBrandList) {
        mContext = context;
        mList = list;
        // The cast requires an ArrayList or null; any other List type throws ClassCastException.
        mAllBrandList= (ArrayList<BbsClassTypeEntity>) allBrandList;
    }

    @Override
    public int getCount() {
        // isEmpty is called on mList, so the list must be non-null; an empty list gives 0 and any
        // other gives its size, e.g. 5 entities give 5.
        return mList.isEmpty() ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        // A new row is inflated only when no convertView is offered; its views are looked up once
        // and cached in the tag.
        if (view == null) {
            // Inflating without a parent means the root's layout params from XML are not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_index_sub_brand, null);
            mViewHolder = new ViewHolder();
            mViewHolder.ll_brand=(LinearLayout)view.findViewById(R.id.ll_brand);
            mViewHolder.ll_brand_normal=(LinearLayout)view.findViewById(R.id.ll_brand_normal);
            mViewHolder.rl_brand_more=(RelativeLayout)view.findViewById(R.id.rl_brand_more);
            mViewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_brand);
            mViewHolder.iv_brand = (ImageView) view.findViewById(R.id.iv_brand);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // final so the click listener below can capture it; getId() must be non-null.
        final BNewBrandEntity entity = mList.get(position);
        // "1000000" marks the "view more" entry
        if (!entity.getId().equals("1000000")) {
            // Each branch sets both groups' visibility to undo a recycled row's state; the
            // view-more branch leaves the old title and image in place but hidden.
            mViewHolder.ll_brand_normal.setVisibility(View.VISIBLE);
            mViewHolder.rl_brand_more.setVisibility(View.GONE);
            mViewHolder.tvTitle.setText(entity.getName());
            Glide
                    .with(mContext)
                    .load(entity.getImgPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(mViewHolder.iv_brand);
        } else {
            mViewHolder.ll_brand_normal.setVisibility(View.GONE);
            mViewHolder.rl_brand_more.setVisibility(View.VISIBLE);
        }
        // Replaced on every getView so a recycled row never opens the entity it showed before.
        mViewHolder.ll_brand.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SensorsEvent.bbsHomeClassifiedBrandEvent(mContext, entity.getName());
                mContext.startActivity(BbsClubByBrandListActivity.buildIntent(mContext,entity.getId(),mAllBrandList));
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView tvTitle;
        ImageView  iv_brand;
        LinearLayout ll_brand;
        LinearLayout ll_brand_normal;
        RelativeLayout rl_brand_more;
    }
}
