/*
 * Shows a list of deal records, handed over in the starting intent, inside a pull-to-refresh
 * container. buildIntent stores the list as a Serializable under INTENT_EXTRE_DEALLIST, and
 * onCreate reads it back before initView builds the adapter with it. Tapping a row that has a
 * detail URL sends an analytics event and opens CarDetailActivity. Toolbar home and back both just
 * finish.
 */
package com.fenrivo.zalnevo.searchlist.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import fenrivo.sdk.activity.FenrivoToolbarBaseActivity
import fenrivo.sdk.uiview.springview.container.AliHeader
import fenrivo.sdk.uiview.springview.widget.SpringView
import com.fenrivo.zalnevo.activity.CarDetailActivity
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey
import com.fenrivo.zalnevo.searchlist.R
import com.fenrivo.zalnevo.searchlist.adapter.CheckDealHistoryAdapter
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.zalnevo.generator.entity.EquipmentRecordListEntity
import kotlinx.android.synthetic.main.t_deal_history_activity.*
import java.io.Serializable

class DealHistoryActivity : FenrivoToolbarBaseActivity() {
    /**
     * Null when the extra is absent; it is passed to the adapter unchanged.
     */
    private var mDealEqList: ArrayList<EquipmentRecordListEntity>? = null
    private var mAdapter: CheckDealHistoryAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.t_deal_history_activity)
        settingToolbar(R.id.toolbar, R.id.toolbar_title)
        mDealEqList =
            intent.getSerializableExtra(INTENT_EXTRE_DEALLIST) as java.util.ArrayList<EquipmentRecordListEntity>?
        initView()
    }

    private fun initView() {
        t_fenrivo_springview.type = SpringView.Type.FOLLOW
        t_fenrivo_springview.header = AliHeader(this, R.mipmap.icon_spring_ali, true)
        t_fenrivo_springview.setIntercept(true)
        t_fenrivo_springview.setListener(object : SpringView.OnFreshListener {
            // There is nothing to reload, so a pull only ends the refresh animation at once.
            override fun onRefresh() {
                t_fenrivo_springview.onFinishFreshAndLoad()
            }

            override fun onLoadmore() {
            }
        })
        t_fenrivo_recycleview.layoutManager = LinearLayoutManager(this)
        mAdapter = CheckDealHistoryAdapter(this, mDealEqList)
        mAdapter!!.setOnItemClickListener(object :
            ZalneVoRecycleViewBaseAdapter.OnItemClickListener<EquipmentRecordListEntity> {
            override fun onItemClick(view: View?, pos: Int, entity: EquipmentRecordListEntity) {
                // Rows without a detail URL ignore taps; the event receives pos + 1, so the first
                // row is reported as 1.
                if (!TextUtils.isEmpty(entity.detailUrl)) {
                    //神策埋点
                    SensorsEventKey.E6EventKey(
                        this@DealHistoryActivity, "成交页",
                        "成交列表", entity, pos + 1
                    )
                    // eqId!! throws NullPointerException for a row that has a detail URL but no
                    // id.
                    startActivity(
                        CarDetailActivity.buildIntent(
                            this@DealHistoryActivity,
                            entity.eqId!!,
                            entity.eqTitle,
                            entity.priceInfo,
                            entity.midImageUrl,
                            entity.detailUrl
                        )
                    )
                }
            }
        })
        t_fenrivo_recycleview.adapter = mAdapter
    }

    override fun onBackPressed() {
        // Finishes directly instead of calling super.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through onBackPressed; both branches report the item to Sensors
        // tracking after handling it.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            true
        } else {
            val onOptionsItemSelected = super.onOptionsItemSelected(item)
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            onOptionsItemSelected
        }
    }

    companion object {
        /**
         * Key shared by buildIntent and onCreate, so both must use this constant.
         */
        const val INTENT_EXTRE_DEALLIST = "provinceId"
        fun buildIntent(
            context: Context,
            mDealEqList: List<EquipmentRecordListEntity>
        ): Intent {
            val intent = Intent()
            intent.setClass(context, DealHistoryActivity::class.java)
            val bundle = Bundle()
            // The list's runtime type must be Serializable or this cast throws, and onCreate
            // further expects an ArrayList.
            bundle.putSerializable(INTENT_EXTRE_DEALLIST, mDealEqList as Serializable?)
            intent.putExtras(bundle)
            return intent
        }
    }
}
