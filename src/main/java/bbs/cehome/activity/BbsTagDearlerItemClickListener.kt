/*
 * Wires the dealer button of a tapped row: each item click sets a listener on
 * R.id.btn_model_dealer that opens another BbsTagDearlerActivity with the current package-level
 * modelId, modelName, brandId and categoryId and records the click.
 */
package bbs.cehome.activity

import android.view.View
import android.widget.Button

import bbs.cehome.R

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter

import com.fenrivo.cehomemodel.entity.ModelDealerEntity

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class BbsTagDearlerItemClickListener(private val activity: BbsTagDearlerActivity) : FenrivoRecycleViewBaseAdapter.OnItemClickListener<ModelDealerEntity> {

    override fun onItemClick(itemView: View, pos: Int, item: ModelDealerEntity?) {
        val btn = itemView.findViewById<Button>(R.id.btn_model_dealer)
        // pos and item are not used, so every row's button opens the same tag values.
        btn.setOnClickListener {
            activity.startActivity(BbsTagDearlerActivity.buildIntent(activity, modelId, modelName,brandId, categoryId))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
