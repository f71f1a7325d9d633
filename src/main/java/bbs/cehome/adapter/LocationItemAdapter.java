/*
 * Lists map POI results and marks the chosen one by its title. A tap on an unchosen row stores
 * that title, notifies the OnLocationChosen listener and redraws the whole list. Tapping the row
 * that is already chosen does nothing except the analytics call. The first row always hides its
 * detail line.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import com.amap.api.services.core.PoiItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class LocationItemAdapter extends RecyclerView.Adapter<LocationItemAdapter.LocationItemVH> {
    Context mContext;
    List<PoiItem> mList;
    /**
     * The choice is matched by title, not by object or index, so every row whose title equals this
     * string is drawn as checked.
     */
    private String checkedItemDesc;
    private OnLocationChosen listener;
    public LocationItemAdapter(Context context, List<PoiItem> items,String checked) {
        mContext = context;
        mList = items;
        checkedItemDesc = checked;
    }

    public void setItemChooseListener(OnLocationChosen l) {
        listener = l;
    }

    @Override
    public LocationItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout's root layout parameters are not
        // applied.
        return new LocationItemVH(LayoutInflater.from(mContext).inflate(R.layout.location_item,null));
    }


    @Override
    public void onBindViewHolder(LocationItemVH holder,int nIndex) {
        PoiItem item = mList.get(nIndex);

        holder.tvDesc.setText(item.getTitle());
        holder.tvDetail.setText(item.getSnippet());
        holder.setChecked(TextUtils.equals(item.getTitle(),checkedItemDesc));
        // Only position 0 hides its snippet line, and every other row shows it again.
        holder.setIsHide(nIndex==0);
        // The index is stored on the view and read back when clicked, so the handler uses the
        // row's last bound position.
        holder.rlRoot.setTag(nIndex);
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nIndex = (int) v.getTag();
                PoiItem item = mList.get(nIndex);
                // A repeat tap on the checked title returns early, so the listener is not told
                // again and the list is not redrawn.
                if (TextUtils.equals(item.getTitle(),checkedItemDesc)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return ;
                }

                checkedItemDesc = item.getTitle();

                if (listener != null) {
                    listener.onLocationChosen(item);
                }
                // Redrawing every row is needed so the previously checked row loses its highlight.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList==null ? 0 : mList.size();
    }

    class LocationItemVH extends RecyclerView.ViewHolder {
        TextView tvDetail;
        TextView tvDesc;
        ImageView ivChecked;
        RelativeLayout rlRoot;

        public LocationItemVH(View itemView) {
            super(itemView);
            tvDetail = (TextView) itemView.findViewById(R.id.tvDetail);
            tvDesc = (TextView) itemView.findViewById(R.id.tvDesc);
            ivChecked = (ImageView) itemView.findViewById(R.id.ivChecked);
            rlRoot  = (RelativeLayout)itemView.findViewById(R.id.rlRoot);
        }


        /**
         * Colors both text lines blue when checked, and otherwise gives them their separate normal
         * colors. The check mark uses INVISIBLE, so it keeps its space.
         */
        public void setChecked(boolean isShow) {
            tvDesc.setTextColor(mContext.getResources().getColor(isShow ? R.color.c_3B6AFB :R.color.c_2D2D33));
            tvDetail.setTextColor(mContext.getResources().getColor(isShow ? R.color.c_3B6AFB : R.color.c_6A6A77));
            ivChecked.setVisibility( (isShow ? View.VISIBLE : View.INVISIBLE) );
        }

        public void setIsHide(boolean isHide) {
            tvDetail.setVisibility((isHide ? View.GONE : View.VISIBLE));
        }
    }



    public interface OnLocationChosen {
        void onLocationChosen(PoiItem item);
    }


}
