/*
 * Runs the screen for adding or editing one owner equipment record. It fills the form from an
 * entity passed in the intent, offers a year-month picker for the purchase date, and shows
 * category, brand, series and model lists as fragments in an end-side drawer. Those fragments call
 * the public switch and switchBack methods, which update the selection fields and swap the
 * fragment in the drawer stub; a finished selection comes back as a SelectDeviceInfoEntity on the
 * bus tag "BusTagDrawerModel". Saving copies the form and selection into the entity, checks the
 * visible fields, and posts SAVE_EQUI_SUCCESS. initView and start read pvTime, which initData
 * builds, so initData has to run first.
 */
package com.fenrivo.ownerservice.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import fenrivo.sdk.rxbus.FenrivoBus
import com.fenrivo.widget.FenrivoDialogBuilder
import fenrivo.sdk.utils.NoDoubleClickListener
import fenrivo.sdk.utils.SoftInputUtil

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.ownerservice.R
import com.fenrivo.ownerservice.controllers.EquipmentController
import com.fenrivo.ownerservice.entity.OwnerServiceEquipmentEntity
import com.fenrivo.ownerservice.entity.SelectDeviceInfoEntity
import com.fenrivo.ownerservice.fragment.EditSelectBrand
import com.fenrivo.ownerservice.fragment.EditSelectCategory
import com.fenrivo.ownerservice.fragment.EditSelectModel
import com.fenrivo.ownerservice.fragment.EditSelectSeries
import com.fenrivo.ownerservice.utils.SenorUtil
import com.fenrivo.utils.BbsPermissionUtil
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.eq_info_layout.*

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class EditEquipmentActivity : BaseActivity() {
    private lateinit var pvTime: TimePickerView
    /**
     * Stays null in initData when the intent has no "entity" extra; start then replaces it with an
     * empty OwnerServiceEquipmentEntity, so save and getEquiEntity work on a new record.
     */
    private var entity: OwnerServiceEquipmentEntity? = null
    protected var isChange = false
    protected lateinit var mBusSelectedDeviceInfo: Subscription

    /**
     * Separate from mCategoryName below: this field is set by switchBrand, switchDeviceInf and
     * switchBackCatergoryFragment and goes into the fragment bundles, while mCategoryName comes
     * from the entity or the bus and is the one written back on save.
     */
    private var mCategoryname: String = ""
    private var mBrandName: String = ""
    private var mSeriesName: String = ""
    private var mModelName: String = ""
    private var mBuyDate: String? = null
    private var mCategoryId: String = ""
    private var mBrandId: String = ""
    private var mModelId: String = ""
    private var mChildCategoryId: String? = null
    private var mSeriesId: String? = null
    protected var mCategoryName: String? = null

    //------------------返回上一级是需要
    private var mCheckedCategoryId: String = ""
    /**
     * Snapshot filled by checkedName each time switchDeviceInf opens the drawer, with empty ids
     * stored as "0" and empty names as ""; the switchBack methods copy these values back into the
     * live selection fields before reopening a list.
     */
    private var mCheckedCategoryName: String = ""
    private var mCheckedBrandId: String = ""
    private var mCheckedBrandName: String = ""
    private var mCheckedSeriesName: String = ""
    private var mCheckedModelName: String = ""
    private var mCheckedModelId: String = ""
    //-------------------------------------
    private var mCheckedSeriesId: String? = null
    private var mCheckedChildCategoryId: String? = null

    /**
     * Bundle key under which onSaveInstanceState stores the drawer fragment's tag for
     * onPostCreate.
     */
    private val SAVE_INSTANCE_STATE_SECONDARY_FRAGMENT_TAG = "secondary_fragment_tag"
    protected lateinit var mCurrentSecondaryFragment: Fragment
    protected var mIsFromBrand: Boolean = false

    protected lateinit var mFragmentManager: FragmentManager

    // Add classification screening part
    protected val INVALID_FRAGMENT_ID = -1
    /**
     * The four ids 6 to 9 only need to differ from each other and from INVALID_FRAGMENT_ID;
     * getSecondaryFragmentClass and getSecondaryFragmentArguments map each one to a fragment class
     * and its bundle.
     */
    val FILTER_BRAND_INDEX = 6
    val FILTER_CATEGORY_INDEX = FILTER_BRAND_INDEX + 1
    val FILTER_SERIES_INDEX = FILTER_CATEGORY_INDEX + 1
    val FILTER_MODEL_INDEX = FILTER_SERIES_INDEX + 1
    /**
     * Holds the id last passed to switchSecondaryFragment with a known class; -1 until then.
     */
    private var mCurrentSecondaryFragmentId = INVALID_FRAGMENT_ID
    private lateinit var mDrawerLayout: DrawerLayout
    private var mCurrentSecondaryFragmentTag: String? = null

    private val presenter = EquipmentController()
    /**
     * EDIT and DELETE are posted as the payload of the SAVE_EQUI_SUCCESS tag, so a listener can
     * tell a save from a delete.
     */
    companion object {
        val EDIT = "EDIT"
        val DELETE = "DELETE"
        val SAVE_EQUI_SUCCESS = "SAVE_EQUI_SUCCESS"
    }

    /**
     * Builds the purchase picker with only year and month columns, limited to 1 January 2000
     * (Calendar months start at 0) through the current time; a pick is formatted by
     * SenorUtil.getTime into tvBuyTime. It then reads the intent entity and copies its brand,
     * category and model ids and names into the selection fields, so the drawer opens on the saved
     * choice.
     */
    override fun initData() {
        val startDate = Calendar.getInstance()
        startDate.set(2000, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.time = Date()
        //时间选择器
        pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, _ -> tvBuyTime.text = SenorUtil.getTime(date) })
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(resources.getColor(R.color.new_app_line))//设置分割线的颜色
                .setContentTextSize(21)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build()


        // The extra has to be present and non-null; any other Serializable type under this key
        // fails the cast.
        entity = if (this.intent.hasExtra("entity") && intent.getSerializableExtra("entity") != null) {
            this.intent.getSerializableExtra("entity") as OwnerServiceEquipmentEntity
        } else {
            null
        }
        if (entity != null) {
            entity?.apply {
                mBrandId = eqBrandId
                mBrandName = eqBrandName
                mCategoryId = eqCategoryId
                mCategoryName = eqCategoryName
                mModelName = eqModelName
                mModelId = eqModelId
            }

        }

    }

    /**
     * Asks for confirmation, then deletes by the entity's id with "true" as the second argument. A
     * callback code of 0 toasts success, posts DELETE and closes the screen; any other code shows
     * the third callback value, cast to String, as the message.
     */
    private fun deleteThisEqui() {
        FenrivoDialogBuilder(this).setTitle("删除设备")
                .setMessage("您确定将该设备删除吗？")
                .setNegativeButton("再想想", { dialog, _ ->
                    dialog.dismiss()
                })
                .setPositiveButton("删除", { dialog, _ ->
                    entity?.let {
                        presenter.deleteEquipment(it.id, true.toString()) { code: Int, i1: Int, o: Any ->
                            stateMain()
                            if (code == 0) {
                                BbsToast.showToast(this, getString(R.string.delete_success))
                                FenrivoBus.getDefault().post(SAVE_EQUI_SUCCESS, DELETE)
                                finish()
                            } else {
                                BbsToast.showToast(this, o as String)
                            }
                        }
                    }

                    // Runs straight after the request is sent, before its callback, so the dialog
                    // is gone while the delete is still pending.
                    dialog.dismiss()
                })
                .show()
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        // NoDoubleClickListener filters repeated taps, so one tap opens one dialog.
        tvDelete.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                deleteThisEqui()
            }

        })
        tvSave.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Copies the form into the entity first; validateData then checks the views
                // themselves, not the entity.
                getEquiEntity()
                if (validateData()) {
                    stateLoading("正在提交, 请稍候...")
                    // Depends on start having set entity, either from the intent or as a new empty
                    // record.
                    presenter.saveEquipment(this@EditEquipmentActivity.entity!!) { i, _, _ ->
                        stateMain()
                        if (i == 0) {
                            // Two events go out on success: "type_owner_equipment" with true, and
                            // SAVE_EQUI_SUCCESS with EDIT.
                            FenrivoBus.getDefault().post("type_owner_equipment", true)
                            FenrivoBus.getDefault().post(SAVE_EQUI_SUCCESS, EDIT)
                            BbsToast.showToast(this@EditEquipmentActivity, getString(R.string.save_success))
                            finish()
                        } else {
                            BbsToast.showToast(this@EditEquipmentActivity, "保存失败")
                        }
                    }
                }
            }

        })
        // Kept so onDestroy can unregister it. Each delivered selection replaces every selection
        // field, series and child category included, and writes "brand-model" into both the info
        // label and the alias field, replacing any alias already typed; brand "A" and model "B"
        // give "A-B".
        mBusSelectedDeviceInfo = FenrivoBus.getDefault().register("BusTagDrawerModel", SelectDeviceInfoEntity::class.java)
                .subscribe({ selectDeviceInfoEntity ->
                    if (selectDeviceInfoEntity != null) {
                        isChange = true
                        mBrandId = selectDeviceInfoEntity.getmBrandId()
                        mBrandName = selectDeviceInfoEntity.getmBrandName()
                        mCategoryId = selectDeviceInfoEntity.getmCategoryId()
                        mCategoryName = selectDeviceInfoEntity.getmCategoryName()
                        mSeriesId = selectDeviceInfoEntity.getmSeriesId()
                        mSeriesName = selectDeviceInfoEntity.getmSeriesName()
                        mModelName = selectDeviceInfoEntity.getmModelName()
                        mModelId = selectDeviceInfoEntity.getmModelId()
                        mChildCategoryId = selectDeviceInfoEntity.getChildCategoryId()
                        val builder = StringBuffer()
                        builder.append(selectDeviceInfoEntity.getmBrandName())
                        builder.append("-")
                        builder.append(selectDeviceInfoEntity.getmModelName())
                        tvEqInfo.text = builder.toString()
                        etEqAlias.setText(builder.toString())
                    }
                })
    }


    /**
     * Sets up the toolbar, the drawer, the purchase picker's starting date, the first-use tip and
     * the row click handlers.
     */
    override fun initView() {
        val mTitleTv = findViewById<TextView>(R.id.toolbar_title)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.apply {
            setNavigationIcon(R.mipmap.icon_back_black)
            setNavigationOnClickListener { finish() }
            title = ""
        }
        mTitleTv.text = "添加设备"

        setSupportActionBar(toolbar)
        mFragmentManager = supportFragmentManager
        //Get a reference to the DrawerLayout
        mDrawerLayout = findViewById(R.id.drawer_layout)
        // Locked closed so the user cannot swipe the drawer open; openDrawers opens it from code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        mDrawerLayout.setScrimColor(resources.getColor(R.color.image_overlay2))
        //Listen for drawerpane open and close events
        mDrawerLayout.addDrawerListener(drawerListener)
        if (!TextUtils.isEmpty(mBuyDate)) {
            pvTime.setDate(SenorUtil.getDateFromStr(mBuyDate!!))
        }
        // The tip is hidden only when "isFirst" is present and false; without the extra it stays
        // visible.
        if (this.intent.hasExtra("isFirst") && !this.intent.getBooleanExtra("isFirst", false)) {
            first_use_tips.visibility = View.GONE
        }
        // Opens the drawer with the current selection; switchDeviceInf chooses the first list to
        // show.
        llEqInfo.setOnClickListener {
            switchDeviceInf(mCategoryId, mCategoryName, mChildCategoryId, mBrandId,
                    mBrandName, mSeriesId, mSeriesName, mModelId, mModelName)
        }
        tvCallService.setOnClickListener { BbsPermissionUtil.phoneCall(this, getString(R.string.not_found_device_phone_number)) }
        llBuyTime.setOnClickListener {
            SoftInputUtil.hideSoftInputMode(this)
            pvTime.show()
        }
    }

    /**
     * In edit mode, fills the form from the entity, locks the hours field and shows the delete
     * button. buyTime is parsed and then formatted again, so the label takes the picker's format.
     * With no entity, an empty one is created and delete is hidden.
     */
    override fun start() {
        entity?.apply {
            etHourInfo.setText(totalHours)
            etHourInfo.isEnabled = false
            etEqPrice.setText(eqPrice)
            etEqAlias.setText(nickName)
            pvTime.setDate(SenorUtil.getDateFromStr(buyTime))
            tvBuyTime.text = SenorUtil.getTime(SenorUtil.getDateFromStr(buyTime).time)
            tvDelete.visibility = View.VISIBLE
            etEqPrice.setText(eqPrice)
            tvEqInfo.text = "$eqBrandName-$eqModelName"
        }
        if (entity == null) {
            entity = OwnerServiceEquipmentEntity()
            tvDelete.visibility = View.GONE
        }
    }

    override fun layoutId(): Int {
        return R.layout.eq_info_layout
    }

    /**
     * Puts back the brand, series and model captured when the drawer was opened, then reopens the
     * drawer on the brand list.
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
     * Swaps the fragment at once and opens the drawer 200 ms later on the main thread.
     */
    fun openDrawerLayout(fragmentId: Int) {
        switchSecondaryFragment(fragmentId)
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Long> {
                    override fun call(o: Long?) {
                        openDrawers()
                    }
                })
    }


    fun openDrawers() {
        SoftInputUtil.hideSoftInputMode(this)
        mDrawerLayout.openDrawer(Gravity.END)
    }

    private fun beginSecondaryFragmentTransaction(): FragmentTransaction {
        return mFragmentManager.beginTransaction()
    }

    /**
     * 打开二级筛选
     * @param fragmentId
     */
    fun switchSecondaryFragment(fragmentId: Int) {
        // Fragments are tagged with their class name, so each list type has at most one instance
        // in the manager. The current fragment is detached; a fragment not yet in the manager is
        // created with the new arguments and replaces the stub's content, while one found by tag
        // gets the new arguments merged into its existing ones and is attached again. An id with
        // no class changes nothing. commitAllowingStateLoss lets this run from timer callbacks
        // even after state has been saved.
        val secondaryFragmentClass = getSecondaryFragmentClass(fragmentId)
        if (null != secondaryFragmentClass) {
            mCurrentSecondaryFragmentTag = secondaryFragmentClass.name
            //Check if fragment currently exists
            val existingFragment = mFragmentManager.findFragmentByTag(mCurrentSecondaryFragmentTag)
            val secondaryFragmentTransaction = beginSecondaryFragmentTransaction()
            mCurrentSecondaryFragmentId = fragmentId

            //If any other fragment exists, detach it
            if (this::mCurrentSecondaryFragment.isInitialized) {
                secondaryFragmentTransaction.detach(mCurrentSecondaryFragment)
            }
            val args = getSecondaryFragmentArguments(fragmentId)
            val newFragment: Fragment
            if (null == existingFragment) {
                //Create a new instance of the fragment
                newFragment = Fragment.instantiate(this, secondaryFragmentClass.name)
                newFragment.arguments = args
                secondaryFragmentTransaction.replace(getSecondaryFragmentStubId(), newFragment, mCurrentSecondaryFragmentTag)
            } else {
                //Merge the new arguments into the existing ones
                if (null != existingFragment.arguments) {
                    // putAll overwrites matching keys and keeps the others, so values from an
                    // earlier visit survive unless the new bundle replaces them.
                    existingFragment.arguments!!.putAll(args)
                }
                secondaryFragmentTransaction.attach(existingFragment)
                newFragment = existingFragment
            }

            //Update the reference to the currently bound fragment
            mCurrentSecondaryFragment = newFragment
            // The reference is updated before the commit, so onDestroy and onSaveInstanceState
            // always see the fragment last shown.
            secondaryFragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Returns null for any id outside the four filter ids, which makes switchSecondaryFragment do
     * nothing.
     */
    protected fun getSecondaryFragmentClass(fragmentId: Int): Class<out Fragment>? {
        var fragmentClass: Class<out Fragment>? = null
        if (fragmentId == FILTER_CATEGORY_INDEX) {
            fragmentClass = EditSelectCategory::class.java
        } else if (fragmentId == FILTER_BRAND_INDEX) {
            fragmentClass = EditSelectBrand::class.java
        } else if (fragmentId == FILTER_SERIES_INDEX) {
            fragmentClass = EditSelectSeries::class.java
        } else if (fragmentId == FILTER_MODEL_INDEX) {
            fragmentClass = EditSelectModel::class.java
        }
        return fragmentClass
    }


    /**
     * Each bundle is built from the live selection fields at call time, so callers set those
     * fields first; a null child category id is sent as "0" to the category and brand lists.
     */
    protected fun getSecondaryFragmentArguments(fragmentId: Int): Bundle? {
        var args: Bundle? = null
        if (fragmentId == FILTER_CATEGORY_INDEX) {
            args = EditSelectCategory.buildBundle(mCategoryId
                    , mChildCategoryId ?: "0",
                    mBrandName, false)
        } else if (fragmentId == FILTER_BRAND_INDEX) {
            args = EditSelectBrand.buildBundle(mCategoryId,
                    mChildCategoryId ?: "0",
                    mBrandId, mCategoryname, mBrandName,
                    mSeriesName, mModelName, mCheckedCategoryId,
                    mCheckedChildCategoryId)
        } else if (fragmentId == FILTER_SERIES_INDEX) {
            args = EditSelectSeries.buildBundle(mCategoryId, mCategoryname, mChildCategoryId,
                    mBrandId, mBrandName, mSeriesId, mSeriesName, mModelName)
        } else if (fragmentId == FILTER_MODEL_INDEX) {
            args = EditSelectModel.buildBundle(mCategoryId, mCategoryname, mChildCategoryId,
                    mBrandId, mBrandName, mSeriesId, mSeriesName, mModelId, mModelName, mIsFromBrand)
        }
        return args
    }

    protected fun getSecondaryFragmentStubId(): Int {
        return R.id.drawer_stub
    }

    /**
     * Closes every drawer after 100 ms on the main thread.
     */
    fun closeDrawers() {
        //Close the drawer after a short delay
        Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Long> {
                    override fun call(o: Long?) {
                        mDrawerLayout.closeDrawers()
                    }
                })
    }

    /**
     * Stores the chosen category, brand and series, then shows the model list; isFromBrand is
     * passed on in the model bundle.
     */
    fun switchModel(categoryid: String, brandId: String, brandName: String,
                    seriesId: String, seriesName: String, isFromBrand: Boolean) {
        mIsFromBrand = isFromBrand
        mCategoryId = categoryid
        mBrandId = brandId
        mBrandName = brandName
        mSeriesId = seriesId
        mSeriesName = seriesName
        switchSecondaryFragment(FILTER_MODEL_INDEX)
    }


    /**
     * Stores the chosen category and child category, then shows the brand list.
     */
    fun switchBrand(categoryId: String, categoryName: String, childCategoryId: String) {
        mChildCategoryId = childCategoryId
        mCategoryId = categoryId
        mCategoryname = categoryName
        switchSecondaryFragment(FILTER_BRAND_INDEX)
    }

    /**
     * Stores the chosen category and brand, then shows the series list.
     */
    fun switchSeries(categoryId: String, brandId: String, brandName: String, isIntent: Boolean) {
        mCategoryId = categoryId
        mBrandId = brandId
        mBrandName = brandName
        switchSecondaryFragment(FILTER_SERIES_INDEX)
    }


    /**
     * Puts back the category captured when the drawer was opened and reopens it on the category
     * list.
     */
    fun switchBackCatergoryFragment() {
        mCategoryId = mCheckedCategoryId
        mCategoryname = mCheckedCategoryName
        openDrawerLayout(FILTER_CATEGORY_INDEX)
    }


    /**
     * Puts back the series captured when the drawer was opened and reopens it on the series list.
     */
    fun switchBackDeviceInfoFragment() {
        mSeriesId = mCheckedSeriesId
        mSeriesName = mCheckedSeriesName
        openDrawerLayout(FILTER_SERIES_INDEX)
    }

    /**
     * Null ids become "0", the selection is snapshotted by checkedName, and each name is
     * overwritten only when one is given. The first list is then chosen from the ids, the current
     * fragment is marked visible, and the drawer opens after 250 ms.
     */
    fun switchDeviceInf(categoryId: String?,
                        categoryName: String?, childId: String?, brandid: String?,
                        brandName: String?, seriesId: String?, seriesName: String?, modelId: String?, modelName: String?) {
        val categoryId1 = categoryId ?: "0"
        val childId1 = childId ?: "0"
        val brandid1 = brandid ?: "0"
        val seriesId1 = seriesId ?: "0"
        val modelId1 = modelId ?: "0"
        checkedName(categoryId1, categoryName, childId1, brandid1, brandName, seriesId1, seriesName, modelId1, modelName)

        mChildCategoryId = childId1
        mCategoryId = categoryId1
        if (categoryName != null) {
            mCategoryname = categoryName
        }
        mBrandId = brandid1
        if (brandName != null) {
            mBrandName = brandName
        }
        mModelId = modelId1
        if (modelName != null) {
            mModelName = modelName
        }
        mSeriesId = seriesId1
        if (seriesName != null) {
            mSeriesName = seriesName
        }

        // A full selection starts again at categories. Otherwise the first missing level wins:
        // category "3", brand "0" opens brands; category "3", brand "7", model "0", series "5"
        // opens series; the same with series "0" opens models.
        if (mCategoryId != "0" && mBrandId != "0" && mModelId != "0") {
            switchSecondaryFragment(FILTER_CATEGORY_INDEX)
        } else if (mCategoryId == "0") {
            switchSecondaryFragment(FILTER_CATEGORY_INDEX)
        } else if (mBrandId == "0") {
            switchSecondaryFragment(FILTER_BRAND_INDEX)
        } else if (mModelId == "0" && mSeriesId != "0") {
            switchSecondaryFragment(FILTER_SERIES_INDEX)
        } else if (mModelId == "0") {
            switchSecondaryFragment(FILTER_MODEL_INDEX)
        }
        // Skipped when no fragment has been shown yet.
        if (this::mCurrentSecondaryFragment.isInitialized) mCurrentSecondaryFragment.setUserVisibleHint(true)

        Observable.timer(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Long> {
                    override fun call(o: Long?) {
                        openDrawers()
                    }
                })
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give "0" for an id and "" for a name.
     */
    private fun checkedName(categoryId: String?, categoryName: String?, childId: String?, brandid: String?, brandName: String?, seriesId: String?, seriesName: String?, modelId: String?, modelName: String?) {
        mCheckedCategoryId = if (TextUtils.isEmpty(categoryId)) "0" else categoryId!!
        mCheckedChildCategoryId = if (TextUtils.isEmpty(childId)) "0" else childId
        mCheckedCategoryName = if (TextUtils.isEmpty(categoryName)) "" else categoryName!!
        mCheckedBrandId = if (TextUtils.isEmpty(brandid)) "0" else brandid!!
        mCheckedBrandName = if (TextUtils.isEmpty(brandName)) "" else brandName!!
        mCheckedSeriesId = if (TextUtils.isEmpty(seriesId)) "0" else seriesId
        mCheckedSeriesName = if (TextUtils.isEmpty(seriesName)) "" else seriesName!!
        mCheckedModelId = if (TextUtils.isEmpty(modelId)) "0" else modelId!!
        mCheckedModelName = if (TextUtils.isEmpty(modelName)) "" else modelName!!
    }


    /**
     * Unregisters the bus subscription and removes the drawer fragment if it is still added,
     * before the default teardown.
     */
    override fun onDestroy() {
        FenrivoBus.getDefault().unregister(mBusSelectedDeviceInfo)
        if (this::mCurrentSecondaryFragment.isInitialized && mCurrentSecondaryFragment.isAdded) {
            val transaction = mFragmentManager.beginTransaction()
            transaction.remove(mCurrentSecondaryFragment).commitAllowingStateLoss()
        }
        super.onDestroy()
    }


    /**
     * A null tag is stored when no drawer fragment has been shown.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SAVE_INSTANCE_STATE_SECONDARY_FRAGMENT_TAG, mCurrentSecondaryFragmentTag)
        super.onSaveInstanceState(outState)
    }


    /**
     * On re-creation, points mCurrentSecondaryFragment at the fragment the manager restored under
     * the saved tag; the `!!` requires that fragment to exist.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        if (null != savedInstanceState) {
            mCurrentSecondaryFragmentTag = savedInstanceState.getString(SAVE_INSTANCE_STATE_SECONDARY_FRAGMENT_TAG)
            if (!TextUtils.isEmpty(mCurrentSecondaryFragmentTag)) {
                //Reinstate the current secondary fragment
                mCurrentSecondaryFragment = mFragmentManager.findFragmentByTag(mCurrentSecondaryFragmentTag)!!
            }
        }
        super.onPostCreate(savedInstanceState)
    }

    /**
     * Drawer listener
     */
    internal var drawerListener: DrawerLayout.DrawerListener = object : DrawerLayout.DrawerListener {

        // Shift the content along with the sliding drawer
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            // The first child of the drawer layout is the main content; moving it left by the
            // visible drawer width keeps it beside the drawer. A 300 px drawer at offset 0.5 puts
            // the content at -150 px.
            val mContent = mDrawerLayout.getChildAt(0)
            val offset = (drawerView.width * slideOffset).toInt()
            mContent.translationX = (-offset).toFloat()
        }

        /** Called when a drawer has settled in a completely open state.  */
        override fun onDrawerOpened(drawerView: View) {

        }

        /** Called when a drawer has settled in a completely closed state.  */
        override fun onDrawerClosed(drawerView: View) {

        }

        /**
         * Called when the drawer motion state changes. The new state will
         * be one of [.STATE_IDLE], [.STATE_DRAGGING] or [.STATE_SETTLING].

         * @param newState The new drawer motion state
         */
        override fun onDrawerStateChanged(newState: Int) {
        }
    }

    /**
     * With the drawer open, Back only closes it, after 100 ms; otherwise the form is copied into
     * the entity before the default Back.
     */
    override fun onBackPressed() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
            getEquiEntity()
            super.onBackPressed()
        } else {
            closeDrawers()
        }
    }

    /**
     * The toolbar home item copies the form into the entity and finishes; both branches report the
     * item to the analytics helper.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            getEquiEntity()
            finish()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        }
        val supper = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return supper
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view each time the screen resumes.
        SensorsEvent.ownerServicePageEvent(this, "记账工具-添加设备页")
    }

    /**
     * Copies every form field and the current selection into the entity; does nothing while entity
     * is null. A null mCategoryName is saved as "".
     */
    private fun getEquiEntity() {
        entity?.apply {
            buyHours = etHourInfo.text.toString()
            // The picked month ("2022年05月") saved as yyyyMM ("202205").
            buyTime = tvBuyTime.text.toString().replace("年", "").replace("月", "")
            eqBrandId = mBrandId
            eqBrandName = mBrandName
            eqCategoryId = mCategoryId
            eqCategoryName = mCategoryName ?: ""
            eqModelId = mModelId
            eqModelName = mModelName
            eqPrice = etEqPrice.text.toString()
            nickName = etEqAlias.text.toString()
        }
    }

    /**
     * Checks the device label, purchase time, price and hours in that order and shows only the
     * first missing one's message. The device label is empty only when nothing has been selected
     * and start had no entity to show.
     */
    private fun validateData(): Boolean {
        val validateMessage = when {
            TextUtils.isEmpty(tvEqInfo.text) -> {
                "请选择正确的设备信息"
            }
            TextUtils.isEmpty(tvBuyTime.text) -> {
                "请选择正确的购买时间"
            }
            TextUtils.isEmpty(etEqPrice.text) -> {
                "请输入设备价格"
            }
            TextUtils.isEmpty(etHourInfo.text) -> {
                "请输入小时数"
            }
            else -> {
                ""
            }
        }
        if (!TextUtils.isEmpty(validateMessage)) {
            BbsToast.showToast(this, validateMessage)
            return false
        }
        return true
    }

}
