/*
 * Adds a new piece of equipment or edits one passed in the intent extra "entity", then saves or
 * deletes it through the request client. A right-hand drawer holds a chain of selection screens
 * (category, brand, series, model) that are swapped in one container by switchSecondaryFragment.
 * The m* fields hold the selection so far, and the mChecked* fields hold a snapshot used to undo
 * it. A final pick arriving on the bus tag "BusTagDrawerModel" overwrites the m* fields and the
 * labels. On save, validateData checks the views, getEquiEntity copies views and selection into
 * entity, and success posts FEFRESH_EQUI and finishes. initView needs pvTime and mBuyDate from
 * initData, and start needs entity from initData, so initData must run before both.
 */
package bbs.cehome.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import bbs.cehome.R
import bbs.fenrivo.api.BbsDelEquipmentApi
import bbs.fenrivo.api.BbsSaveEquipmentApi
import bbs.cehome.fragment.AddEqSelectBrand
import bbs.cehome.fragment.AddEqSelectCategory
import bbs.cehome.fragment.AddEqSelectModel
import bbs.cehome.fragment.AddEqSelectSeries

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import com.fenrivo.widget.FenrivoDialogBuilder
import fenrivo.sdk.utils.NoDoubleClickListener
import fenrivo.sdk.utils.SoftInputUtil

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.fenrivo.cehomemodel.entity.greendao.BbsEquipmentEntity
import com.fenrivo.ownerservice.entity.SelectDeviceInfoEntity
import com.fenrivo.ownerservice.utils.SenorUtil
import com.fenrivo.utils.BbsPermissionUtil
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class AddEquipementActivity : BaseActivity() {

    /**
     * Passed to BbsSaveEquipmentApi. start() sets it true when entity came from the intent and
     * false when it creates a blank entity.
     */
    private var IsUpdate = false
    /**
     * Either the deserialized intent extra or a blank entity made in start(). Form values are
     * written into it only by getEquiEntity.
     */
    private var entity: BbsEquipmentEntity? = null
    /**
     * Set to true once a selection arrives over the bus.
     */
    private var isChange = false

    override fun layoutId(): Int = R.layout.bbs_eq_info_layout

    /**
     * Builds the purchase-date picker with only the year, month and day columns, then, when
     * editing, seeds the selection fields from the stored entity.
     */
    override fun initData() {
        Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so (2000, 0, 1) is 1 January 2000, the earliest date the
        // picker allows.
        startDate.set(2000, 0, 1)
        val endDate = Calendar.getInstance()
        // The range ends at the current moment, so a purchase date in the future cannot be picked.
        endDate.time = Date()
        pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View) {
                // The picked date is kept only as this label's text. mBuyDate is not updated, and
                // getEquiEntity reads the date back from this view.
                findViewById<TextView>(R.id.tvBuyTime).text = SenorUtil.getTime(date)
            }
        }).setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(false)
                .setDividerColor(resources.getColor(R.color.new_app_line)).setContentTextSize(21)
                .setRangDate(startDate, endDate).setDecorView(null).build()

        // Both the key and a non-null value are checked before the cast. Series and child category
        // are not stored on the entity, so they stay null here and switchDeviceInf later turns
        // them into "0".
        if (intent.hasExtra("entity") && intent.getSerializableExtra("entity") != null) {
            entity = intent.getSerializableExtra("entity") as BbsEquipmentEntity
            entity?.let {
                mBrandId = it.brandId
                mBrandName = it.brandName
                mCategoryId = it.catId
                mCategoryName = it.catName
                mModelName = it.modelName
                mModelId = it.modelId
                // mBuyDate is used only by initView to preset the picker.
                mBuyDate = it.buydate
            }
        }
    }

    /**
     * Assigned in initData. Reading it before then, as initView and the buy-time click do, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pvTime: TimePickerView

    override fun initListener() {
        findViewById<LinearLayout>(R.id.tvDelete).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Only opens a confirmation dialog; the request is sent from its positive button.
                deleteThisEqui()
            }
        })
        findViewById<TextView>(R.id.tvSave).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Stops at the first empty field, which validateData has already reported with a
                // toast.
                if (!validateData()) return
                getEquiEntity()
                // entity is null only if start() has not yet run, because start() creates a blank
                // one otherwise.
                if (entity != null) {
                    SaveEquipmentApi()
                }
            }
        })
        // The subscription is kept so onDestroy can unregister it. Inside the callback, the
        // parameter named entity shadows the equipment field, so every entity there is the
        // SelectDeviceInfoEntity.
        mBusSelectedDeviceInfo = FenrivoBus.getDefault().register("BusTagDrawerModel", SelectDeviceInfoEntity::class.java)
                .subscribe(object : Action1<SelectDeviceInfoEntity?> {
                    override fun call(entity: SelectDeviceInfoEntity?) {
                        if (entity != null) {
                            // Writes the picked IDs and names straight into the m* fields without
                            // touching the mChecked* snapshot.
                            isChange = true
                            mBrandId = entity.getmBrandId()
                            mBrandName = entity.getmBrandName()
                            mCategoryId = entity.getmCategoryId()
                            mCategoryName = entity.getmCategoryName()
                            mModelName = entity.getmModelName()
                            mSeriesId = entity.getmSeriesId()
                            mSeriesName = entity.getmSeriesName()
                            mModelId = entity.getmModelId()
                            mChildCategoryId = entity.childCategoryId
                            var sb = StringBuffer()
                            // Builds "brand-model", e.g. brand "A" and model "B" give "A-B".
                            sb.append(entity.getmBrandName()).append("-").append(entity.getmModelName())
                            findViewById<TextView>(R.id.tvEqInfo).text = sb.toString()
                            // The same text replaces whatever alias the user had typed.
                            findViewById<EditText>(R.id.etEqAlias).setText(sb.toString())
                        }
                    }
                })
    }

    /**
     * 保存设备
     */
    private fun SaveEquipmentApi() {
        // A status of 0 counts as success. Any other status shows the server's message and keeps
        // the screen open so the user can retry.
        FenrivoRequestClient.execute(entity?.let { BbsSaveEquipmentApi(it, IsUpdate) }, object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                // Callbacks that arrive after the activity has started finishing are dropped, so
                // no toast or finish runs on a closing screen.
                if (isFinishing) {
                    return
                }
                if (response.mStatus == 0) {
                    saveSuccess()
                } else {
                    BbsToast.showToast(this@AddEquipementActivity, response.mMsg)
                }
            }
        })
    }

    /**
     * Wires the toolbar and drawer and the click handlers for the device-info, phone and buy-time
     * rows. Needs pvTime and mBuyDate from initData.
     */
    override fun initView() {
        val title: TextView = findViewById(R.id.toolbar_title)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.mipmap.icon_back_black)
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.title = ""
        title.text = "添加设备"
        setSupportActionBar(toolbar)
        mFragmentManager = supportFragmentManager
        mDrawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // LOCK_MODE_LOCKED_CLOSED blocks opening by swipe only; openDrawers still opens it in
        // code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        mDrawerLayout.setScrimColor(resources.getColor(R.color.image_overlay2))
        // drawerListener slides the main content along with the drawer.
        mDrawerLayout.addDrawerListener(drawerListener)
        if (!TextUtils.isEmpty(mBuyDate)) {
            // The !! holds because the isEmpty check above rules out null.
            pvTime.setDate(SenorUtil.getDateFromStr(mBuyDate!!))
        }
        findViewById<LinearLayout>(R.id.llEqInfo).setOnClickListener {
            // Opens the drawer at the first selection step that is still missing, starting from
            // the current picks.
            switchDeviceInf(mCategoryId, mCategoryName, mChildCategoryId, mBrandId, mBrandName, mSeriesId, mSeriesName, mModelId, mModelName)
        }
        findViewById<TextView>(R.id.tvCallService).setOnClickListener {
            BbsPermissionUtil.phoneCall(this@AddEquipementActivity, getString(com.fenrivo.ownerservice.R.string.not_found_device_phone_number))
        }
        findViewById<LinearLayout>(R.id.llBuyTime).setOnClickListener {
            // Hides the keyboard first so it does not cover the picker.
            SoftInputUtil.hideSoftInputMode(this@AddEquipementActivity)
            pvTime.show()
        }
    }


    private lateinit var mDrawerLayout: DrawerLayout

    /**
     * Turns null IDs into "0" (meaning not chosen) and snapshots the picks into the mChecked*
     * fields via checkedName. It copies them into the m* fields, switches to a step, and opens the
     * drawer. An empty string is not turned into "0" here; only checkedName does that for the
     * snapshot. Note the category name goes into mCategoryname, which the drawer screens read, not
     * into mCategoryName, which is saved.
     */
    fun switchDeviceInf(categoryId: String?, categoryName: String?, childId: String?, brandid: String?, brandName: String?, seriesId: String?, seriesName: String?, modelId: String?, modelName: String?) {
        var userCarCategoryId = categoryId ?: "0"
        var userCarChildCategoryId = childId ?: "0"
        var userCarBrandId = brandid ?: "0"
        var userCarSeriesIds = seriesId ?: "0"
        var userCarModelId = modelId ?: "0"

        checkedName(userCarCategoryId, categoryName, userCarChildCategoryId, userCarBrandId, brandName, userCarSeriesIds, seriesName, userCarModelId, modelName)
        mChildCategoryId = userCarChildCategoryId
        mCategoryId = userCarCategoryId
        mCategoryname = categoryName
        mBrandId = userCarBrandId
        mBrandName = brandName
        mModelId = userCarModelId
        mModelName = modelName
        mSeriesId = userCarSeriesIds
        mSeriesName = seriesName
        // Branches are tried in order. With every ID set, it restarts at category. With category
        // 12, brand 3, model "0" and series null, series becomes "0", so the series branch fails
        // and the model step is chosen.
        when {
            userCarCategoryId != "0" && mBrandId != "0" && mModelId != "0" -> {
                switchSecondaryFragment(FILTER_CATEGORY_INDEX)
            }
            // 没有品类
            mCategoryId == "0" -> {
                switchSecondaryFragment(FILTER_CATEGORY_INDEX)
            }
            // 没有品牌的情况
            mBrandId == "0" -> {
                switchSecondaryFragment(FILTER_BRAND_INDEX)
            }
            // 没有型号
            mModelId == "0" && mSeriesId != "0" -> {
                switchSecondaryFragment(FILTER_SERIES_INDEX)
            }
            mModelId == "0" -> {
                switchSecondaryFragment(FILTER_MODEL_INDEX)
            }
        }

        // Skipped when no drawer screen has been shown yet, because the lateinit property is
        // unset.
        if (::mCurrentSecondaryFragment.isInitialized) {
            mCurrentSecondaryFragment.userVisibleHint = true
        }
        // commitAllowingStateLoss only schedules the transaction. The drawer is opened 250 ms
        // later on the main thread, after that scheduled work.
        Observable.timer(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Long> {
                    override fun call(aLong: Long?) {
                        openDrawers()
                    }
                })
    }


    /**
     * Fills the form from an existing entity and switches to edit mode, or creates a blank entity
     * for adding. It runs after initData has read the intent.
     */
    override fun start() {
        if (entity != null) {
            findViewById<EditText>(R.id.etHourInfo).setText(entity!!.hour)
            // Hours cannot be edited on an existing device, so getEquiEntity writes the same value
            // back.
            findViewById<EditText>(R.id.etHourInfo).isEnabled = false
            findViewById<EditText>(R.id.etEqPrice).setText(entity!!.price)
            findViewById<EditText>(R.id.etEqAlias).setText(entity!!.nickName)
            // The stored date string is shown as it came, without the picker's formatting.
            findViewById<TextView>(R.id.tvBuyTime).text = entity!!.buydate
            val date = SenorUtil.getDateFromStr(entity!!.buydate)
            findViewById<LinearLayout>(R.id.tvDelete).visibility = View.VISIBLE
            IsUpdate = true
            var sb = StringBuffer()
            sb.append(entity!!.getBrandName()).append("-").append(entity!!.modelName)
            findViewById<TextView>(R.id.tvEqInfo).text = sb.toString()
        }

        // After the first block entity is non-null, so this runs only when no entity was passed
        // in.
        if (entity == null) {
            IsUpdate = false
            entity = BbsEquipmentEntity()
            findViewById<LinearLayout>(R.id.tvDelete).visibility = View.GONE
        }
        findViewById<TextView>(R.id.first_use_tips).visibility = View.GONE


    }

    /**
     * 保存成功
     */
    fun saveSuccess() {
        BbsToast.showToast(this, getString(R.string.save_success))
        FenrivoBus.getDefault().post(FEFRESH_EQUI, FEFRESH_EQUI)
        finish()
    }

    /**
     * Same refresh event as saveSuccess, with the delete message.
     */
    fun deleteSuccess() {
        BbsToast.showToast(this, getString(R.string.delete_success))
        FenrivoBus.getDefault().post(FEFRESH_EQUI, FEFRESH_EQUI)
        finish()
    }


    /**
     * 删除设备
     */
    private fun deleteThisEqui() {
        val builder = FenrivoDialogBuilder(this)
        builder.setTitle("删除设备")
        builder.setMessage("您确定将该设备删除吗？")
        builder.setNegativeButton("再想想", { dialog, which ->
            dialog.dismiss()
        })
        builder.setPositiveButton("删除", { dialog, which ->
            if (entity != null) {
                deleteEquipment(entity!!.id)
            }
            dialog.dismiss()
        })
        builder.show()
    }

    /**
     * 删除设备
     */
    private fun deleteEquipment(id: String) {
        FenrivoRequestClient.execute(BbsDelEquipmentApi(id), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                if (isFinishing) {
                    return
                }
                if (response.mStatus == 0) {
                    deleteSuccess()
                } else {
                    BbsToast.showToast(this@AddEquipementActivity, response.mMsg)
                }

            }
        })
    }


    /**
     * The current selection, passed to the drawer screens as arguments and copied into entity by
     * getEquiEntity. Its IDs use "0" for not chosen once switchDeviceInf has run.
     */
    private var mCategoryId: String? = null
    private var mChildCategoryId: String? = null
    private var mCategoryname: String? = null
    private var mBrandId: String? = null
    private var mBrandName: String? = null
    private var mSeriesId: String? = null
    private var mSeriesName: String? = null
    private var mModelId: String? = null
    private var mModelName: String? = null

    /**
     * A different field from mCategoryname. This one is saved to the entity and set by initData
     * and the bus; the other feeds the drawer screens.
     */
    private var mCategoryName: String? = null

    /**
     * Kept only to preset the picker.
     */
    private var mBuyDate: String? = null

    /* 已选中的筛选状态，由checkedName赋值 */
    private var mCheckedCategoryId: String? = null
    /**
     * Each is non-null after checkedName, with "0" for empty IDs and "" for empty names. The
     * switchBack* methods restore from them.
     */
    private var mCheckedCategoryName: String? = null
    private var mCheckedChildCategoryId: String? = null
    private var mCheckedBrandId: String? = null
    private var mCheckedBrandName: String? = null
    private var mCheckedSeriesId: String? = null
    private var mCheckedSeriesName: String? = null
    private var mCheckedModelId: String? = null
    private var mCheckedModelName: String? = null

    /**二级筛选相关的变量*/
    val FILTER_BRAND_INDEX = 6
    /**
     * These four IDs key the when blocks in getSecondaryFragmentClass and
     * getSecondaryFragmentArguments, one screen class each. Other values map to no screen.
     */
    val FILTER_CATEGORY_INDEX = 7
    val FILTER_SERIES_INDEX = 8
    val FILTER_MODEL_INDEX = 9
    /**
     * Marks that no drawer screen has been shown yet.
     */
    private val INVALID_FRAGMENT_ID = -1

    /**
     * Updated by switchSecondaryFragment before each swap.
     */
    var mCurrentSecondaryFragmentId = INVALID_FRAGMENT_ID

    private lateinit var mFragmentManager: FragmentManager
    /**
     * Bundle key under which the visible screen's tag survives recreation.
     */
    private val SAVE_INSTANCE_STATE_SECONDARY_FRAGMENT_TAG = "secondary_fragment_tag"

    /**
     * Always checked with isInitialized before use, since it is unset until the first switch.
     */
    lateinit var mCurrentSecondaryFragment: Fragment

    /**
     * The fragment class name, also used as the FragmentManager tag, so each screen class has at
     * most one tagged instance.
     */
    private var mCurrentSecondaryFragmentTag: String? = null

    /**
     * Set by switchModel and forwarded to the model screen's arguments.
     */
    private var mIsFromBrand = false

    /**关于二级筛选的滑动事件*/
    internal var drawerListener: DrawerLayout.DrawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            val mContent = mDrawerLayout.getChildAt(0)
            // Offset is drawer width × slide fraction, e.g. a 300 px drawer at 0.5 moves the
            // content to -150 px. The Int cast drops fractional pixels.
            val scaleFactor = drawerView.width.toFloat() * slideOffset
            mContent.translationX = (-scaleFactor).toInt().toFloat()
        }

        override fun onDrawerOpened(drawerView: View) {

        }

        override fun onDrawerClosed(drawerView: View) {
        }

        override fun onDrawerStateChanged(newState: Int) {
        }
    }

    /**
     * Closes every drawer 100 ms later on the main thread.
     */
    fun closeDrawers() {
        if (mDrawerLayout != null)
            Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(object : Action1<Long> {
                        override fun call(aLong: Long?) {
                            mDrawerLayout.closeDrawers()
                        }
                    })
    }

    /**
     * Throws away brand, series and model picks made since the drawer opened by restoring the
     * snapshot. The category is left as it is. Then it reopens at the brand step.
     */
    fun switchBackBrandFragment() {
        mBrandName = mCheckedBrandName
        mBrandId = mCheckedBrandId
        mModelId = mCheckedModelId
        mModelName = mCheckedModelName
        mSeriesName = mCheckedSeriesName
        mSeriesId = mCheckedSeriesId
        openDrawerLayout(FILTER_BRAND_INDEX)
    }

    /**
     * 开启二次筛选
     * @param fragmentId 要显示的Fragment的ID
     */
    fun openDrawerLayout(fragmentId: Int) {
        switchSecondaryFragment(fragmentId)
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Long> {
                    override fun call(aLong: Long?) {
                        openDrawers()
                    }
                })
    }

    /** 打开Drawers  */
    fun openDrawers() {
        // Hides the keyboard before sliding the drawer in from the end edge.
        SoftInputUtil.hideSoftInputMode(this)
        mDrawerLayout.openDrawer(Gravity.END)
    }

    /**
     * Both IDs are ignored; it returns a plain transaction.
     */
    fun beginSecondaryFragmentTransaction(enterFragmentId: Int, exitFragmentId: Int): FragmentTransaction {
        return mFragmentManager.beginTransaction()
    }

    /**
     * An ID with no screen class does nothing. Otherwise the current screen is detached and kept
     * in the manager. The target is either created with fresh arguments and placed into the drawer
     * container, or found by tag and reattached.
     */
    fun switchSecondaryFragment(fragmentId: Int) {
        val fragmentClass = getSecondaryFragmentClass(fragmentId)
        if (fragmentClass != null) {
            mCurrentSecondaryFragmentTag = fragmentClass.name
            var fragment = mFragmentManager.findFragmentByTag(mCurrentSecondaryFragmentTag)
            val transaction = beginSecondaryFragmentTransaction(fragmentId, mCurrentSecondaryFragmentId)
            mCurrentSecondaryFragmentId = fragmentId
            // 临时隐藏掉当前的Fragment
            if (::mCurrentSecondaryFragment.isInitialized) {
                transaction.detach(mCurrentSecondaryFragment)
            }
            val arguments = getSecondaryFragmentArguments(fragmentId)
            if (fragment == null) {
                fragment = Fragment.instantiate(this, fragmentClass.name)
                fragment.arguments = arguments
                transaction.replace(getSecondaryFragmentStubId(fragmentId), fragment, mCurrentSecondaryFragmentTag)
            } else {
                // 已存在的Fragment合并新的参数
                val existArguments = fragment.arguments
                if (existArguments != null) {
                    // putAll overwrites keys shared with the fresh arguments and keeps the rest,
                    // so a reused screen sees the latest picks.
                    existArguments.putAll(arguments)
                }
                transaction.attach(fragment)
            }
            mCurrentSecondaryFragment = fragment
            // Allowed to commit even after onSaveInstanceState, at the cost of this switch
            // possibly not being kept in saved state.
            transaction.commitAllowingStateLoss()
        }
    }


    /**
     * @param fragmentId 页面ID
     * @return Fragment的类
     */
    protected fun getSecondaryFragmentClass(fragmentId: Int): Class<out Fragment>? {
        var fragmentClass: Class<out Fragment>? = null
        when (fragmentId) {
            FILTER_CATEGORY_INDEX -> fragmentClass = AddEqSelectCategory::class.java
            FILTER_BRAND_INDEX -> fragmentClass = AddEqSelectBrand::class.java
            FILTER_SERIES_INDEX -> fragmentClass = AddEqSelectSeries::class.java
            FILTER_MODEL_INDEX -> fragmentClass = AddEqSelectModel::class.java
        }
        return fragmentClass
    }

    /**
     * Each step receives the picks made so far, with a null child category sent as "0". The brand
     * step also receives the snapshot's category and child category IDs.
     */
    protected fun getSecondaryFragmentArguments(fragmentId: Int): Bundle? {
        var arguments: Bundle? = null
        when (fragmentId) {
            FILTER_CATEGORY_INDEX -> arguments = AddEqSelectCategory.buildBundle(mCategoryId, mChildCategoryId
                    ?: "0", mBrandName, false)
            FILTER_BRAND_INDEX -> arguments = AddEqSelectBrand.buildBundle(mCategoryId, mChildCategoryId
                    ?: "0", mBrandId, mCategoryname, mBrandName, "", mModelName, mCheckedCategoryId, mCheckedChildCategoryId)

            FILTER_SERIES_INDEX -> arguments = AddEqSelectSeries.buildBundle(mCategoryId, mCategoryname, mChildCategoryId, mBrandId, mBrandName, mSeriesId, mSeriesName, mModelName)

            FILTER_MODEL_INDEX -> arguments = AddEqSelectModel.buildBundle(mCategoryId, mCategoryname, mChildCategoryId, mBrandId, mBrandName, mSeriesId, mSeriesName, mModelId, mModelName, mIsFromBrand)
        }
        return arguments
    }

    /**
     * Every step uses the same container whatever the ID.
     */
    protected fun getSecondaryFragmentStubId(fragmentId: Int): Int {
        return R.id.drawer_stub
    }

    /**
     * Stores the brand-level picks and whether the model step came from the brand step, then shows
     * the model step.
     */
    fun switchModel(categoryid: String, brandId: String, brandName: String, seriesId: String, seriesName: String, isFromBrand: Boolean) {
        mIsFromBrand = isFromBrand
        mCategoryId = categoryid
        mBrandId = brandId
        mBrandName = brandName
        mSeriesId = seriesId
        mSeriesName = seriesName
        switchSecondaryFragment(FILTER_MODEL_INDEX)
    }

    /**
     * Stores the category pick; brand, series and model fields keep their earlier values.
     */
    fun switchBrand(categoryId: String, categoryName: String, childCategoryId: String) {
        mChildCategoryId = childCategoryId
        mCategoryId = categoryId
        mCategoryname = categoryName
        switchSecondaryFragment(FILTER_BRAND_INDEX)
    }

    /**
     * 到番号选择
     *
     * @param categoryId   被选中的category
     * @param brandName    被选中的brand名字
     */
    fun switchSeries(categoryId: String, brandId: String, brandName: String, isIntent: Boolean) {
        // isIntent is not read.
        mCategoryId = categoryId
        mBrandId = brandId
        mBrandName = brandName
        switchSecondaryFragment(FILTER_SERIES_INDEX)
    }


    /**
     * 回到大分类Fragemnt
     */
    fun switchBackCatergoryFragment() {
        mCategoryId = mCheckedCategoryId
        mCategoryname = mCheckedCategoryName
        openDrawerLayout(FILTER_CATEGORY_INDEX)
    }

    /**
     * Restores only the series from the snapshot, then reopens at the series step.
     */
    fun switchBackDeviceInfoFragment() {
        mSeriesId = mCheckedSeriesId
        mSeriesName = mCheckedSeriesName
        openDrawerLayout(FILTER_SERIES_INDEX)
    }


    /**
     * Assigned in initListener and released in onDestroy.
     */
    private lateinit var mBusSelectedDeviceInfo: Subscription

    private fun checkedName(categoryId: String?, categoryName: String?, childCategoryId: String?,
                            brandId: String?, brandName: String?,
                            seriesId: String?, seriesName: String?,
                            modelId: String?, modeName: String?) {
        // Null and empty IDs both become "0", and names become "". For example, a null brandId
        // stores "0" and a null brandName stores "".
        if (!TextUtils.isEmpty(categoryId)) {
            mCheckedCategoryId = categoryId
        } else {
            mCheckedCategoryId = "0"
        }
        mCheckedChildCategoryId = if (TextUtils.isEmpty(childCategoryId)) "0" else childCategoryId
        mCheckedCategoryName = if (TextUtils.isEmpty(categoryName)) "" else categoryName
        mCheckedBrandId = if (TextUtils.isEmpty(brandId)) "0" else brandId
        mCheckedBrandName = if (TextUtils.isEmpty(brandName)) "" else brandName
        mCheckedSeriesId = if (TextUtils.isEmpty(seriesId)) "0" else seriesId
        mCheckedSeriesName = if (TextUtils.isEmpty(seriesName)) "" else seriesName
        mCheckedModelId = if (TextUtils.isEmpty(modelId)) "0" else modelId
        mCheckedModelName = if (TextUtils.isEmpty(modeName)) "" else modeName
    }

    override fun onDestroy() {
        // The bus is unregistered first, so no selection reaches a destroyed screen.
        FenrivoBus.getDefault().unregister(mBusSelectedDeviceInfo)
        // 总是释放掉当前的Fragment
        if (::mCurrentSecondaryFragment.isInitialized) {
            val currentFragment = mCurrentSecondaryFragment
            // Only a screen still attached to the manager is removed, before super.onDestroy runs.
            if (currentFragment.isAdded) {
                val transaction = mFragmentManager.beginTransaction()
                transaction.remove(currentFragment).commitAllowingStateLoss()
            }
        }
        super.onDestroy()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // 保存当前Fragment的tag
        outState.putString(SAVE_INSTANCE_STATE_SECONDARY_FRAGMENT_TAG, mCurrentSecondaryFragmentTag)
        super.onSaveInstanceState(outState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The !! requires the fragment with the saved tag to exist in the manager again.
            // mFragmentManager must already be set by initView.
            mCurrentSecondaryFragmentTag = savedInstanceState.getString(SAVE_INSTANCE_STATE_SECONDARY_FRAGMENT_TAG)
            if (!TextUtils.isEmpty(mCurrentSecondaryFragmentTag)) {
                mCurrentSecondaryFragment = mFragmentManager.findFragmentByTag(mCurrentSecondaryFragmentTag)!!
            }
        }
        super.onPostCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The form is copied into entity but nothing is sent to the server before
                // finishing.
                getEquiEntity()
                finish()
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                return true
            }
            else -> {
                val onOptionsItemSelected = super.onOptionsItemSelected(item)
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                return onOptionsItemSelected
            }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; only a second press leaves the screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            closeDrawers()
        } else {
            getEquiEntity()
            super.onBackPressed()
        }
    }


    /**
     * Writes the text fields and current selection into entity in place. Series and child category
     * are not stored, and the category name comes from mCategoryName.
     */
    private fun getEquiEntity() {
        if (entity != null) {
            entity!!.hour = findViewById<EditText>(R.id.etHourInfo).text.toString()
            var timeStr = findViewById<TextView>(R.id.tvBuyTime).text.toString()
            // The picked month ("2019年06月"), or the saved one shown as it came ("201906"), as yyyyMM.
            entity!!.buydate = timeStr.replace("年", "").replace("月", "")
            entity!!.brandId = mBrandId
            entity!!.brandName = mBrandName
            entity!!.catId = mCategoryId
            entity!!.catName = mCategoryName
            entity!!.modelId = mModelId
            entity!!.modelName = mModelName
            entity!!.price = findViewById<EditText>(R.id.etEqPrice).text.toString()
            entity!!.nickName = findViewById<EditText>(R.id.etEqAlias).text.toString()
        }

    }

    /**
     * Checks device info, buy time, price and hours in that order and reports only the first empty
     * one. An all-filled form returns true.
     */
    private fun validateData(): Boolean {
        var error = "";
        when {
            TextUtils.isEmpty(findViewById<TextView>(R.id.tvEqInfo).text) -> {
                error = "请选择正确的设备信息"
            }
            TextUtils.isEmpty(findViewById<TextView>(R.id.tvBuyTime).text) -> {
                error = "请选择正确的购买时间"
            }
            TextUtils.isEmpty(findViewById<EditText>(R.id.etEqPrice).text) -> {
                error = "请输入设备价格"
            }
            TextUtils.isEmpty(findViewById<EditText>(R.id.etHourInfo).text) -> {
                error = "请输入小时数"
            }
        }
        if (!TextUtils.isEmpty(error)) {
            BbsToast.showToast(this, error)
            return false
        }
        return true
    }


    companion object {
        val SAVE_EQUI_SUCCESS = "SAVE_EQUI_SUCCESS"
        val EDIT = "EDIT"
        val DELETE = "DELETE"
        /**
         * Used as both bus tag and payload by saveSuccess and deleteSuccess.
         */
        val FEFRESH_EQUI = "FEFRESH_EQUI"
    }
}
