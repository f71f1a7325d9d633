/*
 * Shows an equipment edit form whose rows are built by DevToolsDemoKtformActivityStub inside a
 * RecyclerView. initData adjusts the status bar on MIUI or Flyme and reads an optional serialized
 * item from the intent. initView sets up the toolbar and asks the stub to lay out the form. start
 * then either fills the rows from that item and shows the delete row, or creates a blank item and
 * hides that row. The delete row and save button open other demo screens.
 */
package com.fenrivo.devTools.view

import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fenrivo.widget.FenrivoDialogBuilder
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils
import fenrivo.sdk.utils.NoDoubleClickListener

import com.fenrivo.cehomemodel.R
import com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean
import com.fenrivo.devTools.model.ListItem
import com.fenrivo.fw.BaseActivity
import com.fenrivo.kt.toast

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

import org.jetbrains.anko.internals.AnkoInternals

class DevToolsDemoKtformActivity : BaseActivity() {
    /**
     * Holds the form field objects whose values start writes and reads.
     */
    val stub = DevToolsDemoKtformActivityStub()
    /**
     * Set only when the launching intent carries an "entity" extra, or to a blank bean in start
     * otherwise.
     */
    lateinit var entity:DevToolsDemoNiuBiRecycleViewItemBean
    override fun initData() {
        if(MIUIUtils.isMIUI()){
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        }else if(FlymeUtils.isFlyme()){
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        if (intent.hasExtra("entity")) {
            entity = intent.getSerializableExtra("entity") as DevToolsDemoNiuBiRecycleViewItemBean
        }
    }

    override fun initView() {
        val toolbarTitle = findViewById<View>(R.id.toolbar_title) as TextView
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setNavigationIcon(R.mipmap.icon_back_black)
        toolbar.setNavigationOnClickListener { this@DevToolsDemoKtformActivity.finish()  }
        toolbar.title = ""
        toolbarTitle.text = "添加设备"
        setSupportActionBar(toolbar)
        // The stub gets the activity, the RecyclerView, a click listener that only shows a toast,
        // and the fruits list as selectable items.
        stub.setupForm(this@DevToolsDemoKtformActivity, findViewById<RecyclerView>(R.id.owner_edit_equi_recycleview),
                View.OnClickListener { "设备信息点击响应事件".toast() }, fruits = fruits)
    }

    override fun start() {
        // Checking isInitialized avoids the exception a lateinit throws when it is read before
        // being set.
        if(this::entity.isInitialized){
            stub.equiHourNum.value = entity.totalHours
            // Hours are locked when an existing item is edited.
            stub.equiHourNum.isEnabled = false
            stub.equiPrice.value = entity.eqPrice
            stub.equiNickname.value = entity.nickName
            // buyTime is parsed as year and month, see getDateFromStr.
            stub.equiBuyDateTime.dateValue = getDateFromStr(entity.buyTime)
            findViewById<LinearLayout>(R.id.tv_delete)!!.visibility = View.VISIBLE
            stub.equiPrice.value = entity.eqPrice
            // Brand and model are joined with a hyphen, so brand "X" and model "Y" show as "X-Y".
            stub.equiInfo.value = "${entity.eqBrandName}-${entity.eqModelName}"
        }else{
            // A blank bean is created so that later reads of entity, such as the one in the delete
            // row's click handler, do not fail on an unset lateinit.
            entity = DevToolsDemoNiuBiRecycleViewItemBean()
            findViewById<LinearLayout>(R.id.tv_delete)!!.visibility = View.GONE
        }
    }

    /**
     * Builds a confirmation dialog whose negative button dismisses it.
     */
    fun deleteThisEqui() {
        val builder = FenrivoDialogBuilder(this)
        builder.setTitle("删除设备")
        builder.setMessage("您确定将该设备删除吗？")
        builder.setNegativeButton("再想想") { dialog, _ ->
            dialog?.dismiss()
        }
        builder.setPositiveButton("删除") { _, _ ->
        }
        builder.show()
    }

    override fun initListener(){
        findViewById<LinearLayout>(R.id.tv_delete)!!.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The current item is passed to the details screen as the "entity" extra.
                AnkoInternals.internalStartActivity(this@DevToolsDemoKtformActivity,DevToolsDemoKtformDetailsActivity::class.java, arrayOf("entity" to entity))
            }
        })
        findViewById<TextView>(R.id.tv_save)!!.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                AnkoInternals.internalStartActivity(this@DevToolsDemoKtformActivity,DevToolsDemoLoginFormActivity::class.java, arrayOf())
            }
        })
    }

    /**
     * Parses a "yyyyMM" string into a calendar, so "201905" gives the first of May 2019 at
     * midnight. If parsing fails, the calendar keeps the current date and time it was created
     * with.
     */
    private fun getDateFromStr(buyTime: String): Calendar {
        val format = SimpleDateFormat("yyyyMM")
        val calendar = GregorianCalendar()
        try {
            calendar.time = format.parse(buyTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return calendar
    }

    override fun layoutId(): Int {
        return R.layout.devtools_demo_activity_edit_equipment
    }
    /**
     * Choices passed to the form as id and label pairs. The ids skip 25, 26, 29 and 30, so an id
     * is not a list position.
     */
    private val fruits: List<ListItem> = listOf(
            ListItem(1, "黑的"),
            ListItem(2, "白的"),
            ListItem(3, "红的"),
            ListItem(4, "黄的"),
            ListItem(5, "紫的"),
            ListItem(6, "绿的"),
            ListItem(7, "蓝的"),
            ListItem(8, "灰的"),
            ListItem(9, "你的"),
            ListItem(10, "我的"),
            ListItem(11, "他的"),
            ListItem(12, "她的"),
            ListItem(13, "大的"),
            ListItem(14, "小的"),
            ListItem(15, "圆的"),
            ListItem(16, "扁的"),
            ListItem(17, "好的"),
            ListItem(18, "坏的"),
            ListItem(19, "美的"),
            ListItem(20, "丑的"),
            ListItem(21, "新的"),
            ListItem(22, "旧的"),
            ListItem(23, "各种"),
            ListItem(24, "款式"),
            ListItem(27, "各种"),
            ListItem(28, "花色"),
            ListItem(31, "任你"),
            ListItem(32, "选择"))
}
