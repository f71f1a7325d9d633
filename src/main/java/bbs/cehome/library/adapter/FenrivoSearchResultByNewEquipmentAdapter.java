/*
 * Shows new-equipment product search results as cards built from the bbs_item_product layout,
 * driven directly by RecyclerView rather than by the shared base adapter. onCreateViewHolder
 * inflates one card per holder. onBindViewHolder fills it from the BbsProductItemEntity at that
 * position: cover, model name, up to two attributes, status badges, and three tappable areas. Each
 * tappable area opens ProductsBrowserActivity with a URL kept in that view's tag. Every click path
 * reports the click once to the SensorsData tracker, whether or not a page opens.
 */
package bbs.cehome.library.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.library.BbsProductItemEntity;
import bbs.cehome.library.BrandModelSearchResultEntity;

import com.fenrivo.products.activity.ProductsBrowserActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class FenrivoSearchResultByNewEquipmentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * This is the caller's list itself, assigned without copying, so rows reflect whatever the
     * caller has put in it when they are next bound.
     */
    private List<BbsProductItemEntity> mList;

    public FenrivoSearchResultByNewEquipmentAdapter(Context context, List<BbsProductItemEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the card the RecyclerView's
        // layout params while leaving attachment to the RecyclerView.
        return new NewModelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewModelViewHolder myHolder = (NewModelViewHolder) holder;

        BbsProductItemEntity entity = mList.get(position);

        myHolder.sdCover.setImageURI(entity.getCoverImagePath());

        myHolder.tvModelName.setText(entity.getModelName());

        List<BrandModelSearchResultEntity.AttributeSearchResultEntity> attributes = entity.getAttributes();
        // Both attribute views are hidden first because holders are reused. Only the views backed
        // by data are shown again below.
        myHolder.tvAttr1.setVisibility(View.GONE);
        myHolder.tvAttr2.setVisibility(View.GONE);
        // Each shown attribute reads "name:value", so name "Weight" with value "20t" displays
        // "Weight:20t". A one-entry list fills only tvAttr1, and entries past the second are
        // ignored.
        if (attributes != null && attributes.size() != 0) {
            if (attributes.size() > 0) {
                myHolder.tvAttr1.setVisibility(View.VISIBLE);
                myHolder.tvAttr1.setText(attributes.get(0).getAttributeName() + ":" + attributes.get(0).getAttributeValue());
            }
            if (attributes.size() > 1) {
                myHolder.tvAttr2.setVisibility(View.VISIBLE);
                myHolder.tvAttr2.setText(attributes.get(1).getAttributeName() + ":" + attributes.get(1).getAttributeValue());
            }
        }
        // The view URL is stored as the card's tag and read back in the listener. A null,
        // non-String or empty tag leaves the tap with only the tracking call.
        myHolder.clItem.setTag(entity.getViewUrl());
        myHolder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag() instanceof String) {
                    String url = (String) v.getTag();
                    if (TextUtils.isEmpty(url)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mContext.startActivity(ProductsBrowserActivity.buildIntent(mContext, "", url));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The rent inquiry button appears only when getLeased() equals "1"; TextUtils.equals
        // treats null as unequal, so the button stays hidden. Its tag and click handling follow
        // the same rules as the card.
        myHolder.tvRentQuery.setVisibility(TextUtils.equals(entity.getLeased(), "1") ? View.VISIBLE : View.GONE);
        myHolder.tvRentQuery.setTag(entity.getLeasedInquiryUrl());
        myHolder.tvRentQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag() instanceof String) {
                    String url = (String) v.getTag();
                    if (TextUtils.isEmpty(url)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mContext.startActivity(ProductsBrowserActivity.buildIntent(mContext, "", url));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        // The new-model inquiry button is never hidden here. Its listener opens the page only for
        // a non-empty String URL, as on the card.
        myHolder.tvNewModelQuery.setTag(entity.getInquiryUrl());
        myHolder.tvNewModelQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag() instanceof String) {
                    String url = (String) v.getTag();
                    if (TextUtils.isEmpty(url)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mContext.startActivity(ProductsBrowserActivity.buildIntent(mContext, "", url));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Each badge shows only on an exact match with its flag letter; null or any other value
        // hides it. This also clears a badge left over from a recycled row.
        myHolder.tvNewStatus.setVisibility(TextUtils.equals(entity.getNewStatus(), "X") ? View.VISIBLE : View.GONE);
        myHolder.tvHotStatus.setVisibility(TextUtils.equals(entity.getHotStatus(), "R") ? View.VISIBLE : View.GONE);
        myHolder.tvRecommendStatus.setVisibility(TextUtils.equals(entity.getRecommendStatus(), "T") ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the card's views, found once by id; onBindViewHolder in the outer class reads the
     * private fields directly.
     */
    public class NewModelViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout clItem;
        private SimpleDraweeView sdCover;
        private TextView tvModelName, tvAttr1, tvAttr2;
        private TextView tvRentQuery, tvNewModelQuery, tvNewStatus, tvHotStatus, tvRecommendStatus;

        public NewModelViewHolder(@NonNull View itemView) {
            super(itemView);

            clItem = itemView.findViewById(R.id.clItem);
            sdCover = itemView.findViewById(R.id.sdCover);
            tvModelName = itemView.findViewById(R.id.tvModelName);
            tvAttr1 = itemView.findViewById(R.id.tvAttr1);
            tvAttr2 = itemView.findViewById(R.id.tvAttr2);
            tvRentQuery = itemView.findViewById(R.id.tvRentQuery);
            tvNewModelQuery = itemView.findViewById(R.id.tvNewModelQuery);
            tvNewStatus = itemView.findViewById(R.id.tvNewStatus);
            tvHotStatus = itemView.findViewById(R.id.tvHotStatus);
            tvRecommendStatus = itemView.findViewById(R.id.tvRecommendStatus);

        }
    }
}
