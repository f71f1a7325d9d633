/*
 * Lists dealers for a car model, showing each dealer's company name, phone and address, with a
 * button that opens the model inquiry screen. The model's id, name, brand id and category id come
 * from BbsParameterTagModel, not from the dealer rows, so that method should be called before any
 * button is tapped; until then all four fields are null. Every row's button sends the same four
 * values.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.activity.BbsTagModelAskActivity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.entity.ModelDealerEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class BbsTagModelDearlerAdapter extends FenrivoRecycleViewBaseAdapter<ModelDealerEntity>{
    private String modelId;
    private String modelName;
    private String brandId;
    private String categoryId;

    public BbsTagModelDearlerAdapter(Context context, List<ModelDealerEntity> list) {
        super(context, list);
    }

    /**
     * 车款标签传参
     */
    public void BbsParameterTagModel(String id,String name,String brand_id,String category_id){
        this.modelId = id;
        this.modelName = name;
        this.brandId = brand_id;
        this.categoryId = category_id;
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_model_dealer;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new BbsTagModelDearlerHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {
        final BbsTagModelDearlerHolder holder = (BbsTagModelDearlerHolder) viewHolder;
        final ModelDealerEntity dealerEntity = mList.get(position);
        holder.tv_model_dealer_title.setText(dealerEntity.getCompanyName());
        holder.tv_model_dealer_tel.setText(dealerEntity.getPhone());
        holder.tv_model_dealer_location.setText(dealerEntity.getAddress());
        // The click ignores dealerEntity: the intent is built only from the adapter-wide fields as
        // they stand at click time.
        holder.btn_model_dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(BbsTagModelAskActivity.Companion.buildIntent(mContext,modelId,modelName,brandId,categoryId));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private static class BbsTagModelDearlerHolder extends RecyclerView.ViewHolder {
        /**
         * These layout and view ids come from the cehomemodel R class imported above, not from
         * bbs.cehome.R.
         */
        private TextView tv_model_dealer_title,tv_model_dealer_location,tv_model_dealer_tel;
        private Button btn_model_dealer;

        public BbsTagModelDearlerHolder(View itemView) {
            super(itemView);
            tv_model_dealer_title = itemView.findViewById(R.id.tv_model_dealer_title);
            tv_model_dealer_location = itemView.findViewById(R.id.tv_model_dealer_location);
            tv_model_dealer_tel = itemView.findViewById(R.id.tv_model_dealer_tel);
            btn_model_dealer = itemView.findViewById(R.id.btn_model_dealer);
        }
    }
}
