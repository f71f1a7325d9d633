/*
 * Shows a paged list of equipment in ce_recycle_view, with a header row first, and fetches each
 * page through the presenter. initData waits 500 ms and then calls callFresh on the list view. The
 * list view's refresh and load-more callbacks call requestNetwork, which asks the presenter for 20
 * items per page. The presenter answers through loadEquiList or loadEquiListError, which update
 * pageIndex and showDatas and then end the refresh or load state. showDatas is bound to the view,
 * and initView picks each row's layout from the class of its item.
 */
package com.fenrivo.devTools.view

import android.content.Intent
import androidx.databinding.ObservableArrayList
import android.view.View

import fenrivo.sdk.utils.NoDoubleClickListener

import com.fenrivo.BaseApplication
import com.fenrivo.cehomemodel.BR
import com.fenrivo.cehomemodel.R
import com.fenrivo.cehomemodel.databinding.DevtoolsDemoNiubirecycleItemBinding
import com.fenrivo.cehomemodel.databinding.DevtoolsDemoNiubirecycleviewHeaderBinding
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.devTools.contract.DevToolsDemoNiuBiRecycleViewContract
import com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean
import com.fenrivo.devTools.model.OwnerHeaderBean
import com.fenrivo.devTools.presenter.DevToolsDemoNiuBiRecycleViewPresenter
import com.fenrivo.fw.BaseActivity
import com.fenrivo.kt.toast
import com.sellevia.binding.NiuBiRecycleView
import com.sellevia.binding.Type
import com.sellevia.gcg.annotations.java.UiClassDesc

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.devtools_demo_niubirecycleview_list.*

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk25.coroutines.onClick

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class DevToolsDemoNiuBiRecycleViewActivity : BaseActivity(), DevToolsDemoNiuBiRecycleViewContract.View {

    /**
     * The last page that arrived. Only loadEquiList sets it, so after a failed load-more the next
     * attempt asks for the same page again. For example, after page 2 loads, load-more asks for
     * page 3.
     */
    private var pageIndex = 1//第几页

    private val presenter = DevToolsDemoNiuBiRecycleViewPresenter()

    /**
     * Holds an OwnerHeaderBean first, once page 1 has loaded, followed by item beans. initView
     * maps any other type to null.
     */
    private val showDatas = ObservableArrayList<Any>()

    /**
     * Tapping the header sends an implicit intent with the action "RNActivity" and the extra
     * RNpagetype = "FeedbackPage", started in a new task.
     */
    private val equiListHeaderType = Type<DevtoolsDemoNiubirecycleviewHeaderBinding>(
            R.layout.devtools_demo_niubirecycleview_header)
        .onClick {
            val mIntent = Intent("RNActivity")
            mIntent.putExtra("RNpagetype", "FeedbackPage");
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(mIntent)
        }

    private val equiItemType = Type<DevtoolsDemoNiubirecycleItemBinding>(
            R.layout.devtools_demo_niubirecycle_item)
        .onBind {
            val binding = it.binding
            // The !! assumes the BR.data variable was bound before onBind runs; a null item throws
            // here.
            with(binding.data!!) {

                binding.tvEquiName.text = eqBrandName + eqModelName
                binding.tvAddUpHuor.text = totalHours + "小时"
                binding.tvBuyTimeDevice.text = buyTime
                binding.tvEquiPriceDevice.text = eqPrice
                binding.tvEquiNicknameDevice.text = nickName

                // this@with is the item bean, so the form activity receives the tapped equipment
                // as its "entity" extra.
                binding.tvSetting.onClick {
                    AnkoInternals.internalStartActivity(this@DevToolsDemoNiuBiRecycleViewActivity,
                        DevToolsDemoKtformActivity::class.java, arrayOf(Pair("entity", this@with)))
                }
            }
        }

    init {
        // The presenter is attached while the activity is constructed, so the view is registered
        // before initData sends any request.
        presenter.attachView(this)
    }

    override fun initData() {
        refreshList()
    }

    private fun onDataRead(equiList: List<DevToolsDemoNiuBiRecycleViewItemBean>, total: Int) {
        // Page 1 replaces the list with the header plus the items, and later pages append. For
        // example, 20 items on page 1 give 21 entries, and 20 more on page 2 give 41.
        if (pageIndex == 1) {
            showDatas.clear()
            showDatas.add(OwnerHeaderBean())
        }
        showDatas.addAll(equiList)
        if (showDatas.isEmpty()) {
            add_equi.visibility = View.GONE//没有设备的情况下
        } else {
            add_equi.visibility = View.VISIBLE//有设备的情况下
        }
    }

    override fun initListener() {
        //添加设备
        add_equi.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                // Records an analytics event, then opens the form with no extras, unlike the
                // settings button on a row.
                SensorsEvent.ownerServiceListClickEvent(BaseApplication.context, "添加设备", "我的设备")
                AnkoInternals.internalStartActivity(this@DevToolsDemoNiuBiRecycleViewActivity,
                    DevToolsDemoKtformActivity::class.java, arrayOf())
            }
        })

        ce_recycle_view.setLoadDataCallback(object : NiuBiRecycleView.LoadDataCallback {
            override fun requestMore(currentPageIndex: Int) {
                // currentPageIndex is ignored and the next page is computed from pageIndex.
                requestNetwork(pageIndex + 1)
            }

            override fun requestRefresh() {
                requestNetwork(1)
            }
        })
    }

    private fun refreshList() {
        // The timer fires on the main thread, so callFresh touches the view on the UI thread.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Long> {
                    override fun call(t: Long?) {
                        ce_recycle_view.callFresh()
                    }
                })
    }

    private fun requestNetwork(pageNo: Int) {
        // The page size is fixed at 20.
        presenter.requestEquiList(pageNo, 20)
    }

    override fun layoutId(): Int {
        return R.layout.devtools_demo_niubirecycleview_list
    }

    override fun initView() {
        ce_recycle_view.setDataType(showDatas, BR.data) { item, _ ->
            when (item) {
                is DevToolsDemoNiuBiRecycleViewItemBean -> equiItemType
                is OwnerHeaderBean -> equiListHeaderType
                else -> null
            }
        }
    }

    override fun showErrorMsg(msg: String) {

    }

    override fun stateError() {

    }

    override fun start() {

    }

    @UiClassDesc("CONTRACT_V")
    override fun loadEquiListError(msg: String) {
        // Leaves the list and pageIndex unchanged, but still ends the refresh or load-more state.
        msg.toast()
        ce_recycle_view.onFinishFreshAndLoad()
    }

    @UiClassDesc("CONTRACT_V")
    override fun loadEquiList(total: Int, t: List<DevToolsDemoNiuBiRecycleViewItemBean>, pageNo: Int) {
        // Set before onDataRead, which checks pageIndex == 1 to choose between replacing and
        // appending.
        pageIndex = pageNo
        onDataRead(t, total)
        ce_recycle_view.onFinishFreshAndLoad()
    }
}
