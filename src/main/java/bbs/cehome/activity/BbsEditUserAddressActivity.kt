/*
 * Edits the user's region and street address, starting from the values passed in through intent
 * extras. Tapping the region row opens a region chooser with mBusTag, and the subscription made in
 * initView takes the chosen CountyEntity from that tag and updates the fields and label. On
 * confirm, the input is checked, the region label and street text are posted on FenrivoBus, and
 * the address is sent to the server. The screen closes once the reply arrives. The bus
 * subscription lives from initView until onDestroy.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import bbs.cehome.R
import bbs.fenrivo.api.BbsApiSaveUserInfo

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.entity.CountyEntity
import com.fenrivo.cehomemodel.utils.StringUtil
import com.fenrivo.products.activity.ProductsRegionChoiceActivity
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity

import kotlinx.android.synthetic.main.activity_bbs_edit_user_address.*

import rx.Subscription
import rx.functions.Action1

/**
 * Edits the user's region and street address. The chosen region arrives over FenrivoBus, and both
 * values are saved to the server on confirm.
 */
class BbsEditUserAddressActivity : BaseActivity() {
    private var mSubscription: Subscription? = null
    /**
     * Used both as the reply tag given to the region chooser and as the tag this screen listens
     * on, so the two must stay equal.
     */
    protected var mBusTag = "bbsedituseraddressactivity"
    protected var mAddressBusTag = "bbseditusermaddressbustag"

    /**
     * Region parts sent in the save request; they start from the extras and are replaced by each
     * entity the bus delivers.
     */
    var province: String? = ""
    var city: String? = ""
    var county: String? = ""
    private var address: String? = ""
    /**
     * Label text handed to the chooser; it is an empty string while the label still shows the
     * placeholder.
     */
    private var putaddress = ""

    companion object {
        var mAddress = "maddress"
        var mProvince = "mprovince"
        var mCity = "mcity"
        var mAreas = "marea"
        var mBbsEditUserAddressActivity = "mbbsedituseraddressactivity"

        /**
         * Stores each argument under a companion key, and initData reads them back with the same
         * keys.
         */
        fun buildIntent(context: Context, Address: String, province: String,city:String,areas:String): Intent {
            val intent = Intent(context, BbsEditUserAddressActivity::class.java)
            intent.putExtra(mAddress, Address)
            intent.putExtra(mProvince, province)
            intent.putExtra(mCity, city)
            intent.putExtra(mAreas, areas)
            return intent
        }
    }


    override fun initData() {
        // initListener dereferences address with !!, so the mAddress extra must be present, as
        // buildIntent always puts it.
        address = intent.getStringExtra(mAddress)
        province = intent.getStringExtra(mProvince)
        city=intent.getStringExtra(mCity)
        county=intent.getStringExtra(mAreas)
    }

    override fun start() {

    }

    override fun initListener() {
        // Joins the parts with single spaces, e.g. "A", "B", "C" gives "A B C", and falls back to
        // the placeholder when StringUtil.isNull rejects the concatenation.
        tv_address_select.text = if (!StringUtil.isNull("$province$city$county"))province +" "+ city +" "+county else getString(R.string.job_choose)
        if (address!!.isNotEmpty()) {
            bbs_et_username_address.setText(address)
        }
        bbs_btn_ok.setOnClickListener{
            // The placeholder text doubles as the "no region chosen" flag, so the label must hold
            // it exactly whenever nothing is chosen.
            if (tv_address_select.text.toString()==getString(R.string.job_choose)||bbs_et_username_address.text.isEmpty()){
                BbsToast.showToast(this@BbsEditUserAddressActivity,getString(R.string.please_input_address))
            }else{
                // These posts go out before the request is made, so they are sent whether or not
                // the save succeeds.
                FenrivoBus.getDefault().post(mBbsEditUserAddressActivity,tv_address_select.text.toString())
                FenrivoBus.getDefault().post(mAddressBusTag,bbs_et_username_address.text.toString())
                // The request takes the stored region fields, not the label text, together with
                // the street text.
                FenrivoRequestClient.execute(BbsApiSaveUserInfo(province,city,county,bbs_et_username_address.text.toString()), object : APIFinishCallback {
                    override fun OnRemoteApiFinish(basicResponse: FenrivoBasicResponse) {
                        // The reply can come after the user has left this screen, so no toast is
                        // shown once it is finishing. The screen closes once the reply is shown.
                        if (isFinishing) {
                            return
                        }
                        // A status of 0 shows the success string; any other status shows the
                        // server's message instead.
                        if (basicResponse.mStatus == 0) {
                            Toast.makeText(this@BbsEditUserAddressActivity, R.string.userinfo_edite_success, Toast.LENGTH_SHORT).show()
                        }else{
                            Toast.makeText(this@BbsEditUserAddressActivity, basicResponse.mMsg, Toast.LENGTH_SHORT).show()
                        }
                        finish()
                    }
                })
            }
        }
    }

    override fun initView() {
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        val mToolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black)
        mToolbar.title = ""
        mToolbarTitle.text = ""
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        mToolbarTitle.setText(R.string.add_address)
        this.setSupportActionBar(mToolbar)
        ll_address_select.setOnClickListener{
            // The first branch is matched by string equality with the placeholder.
            when(tv_address_select.text.toString()){
                getString(R.string.job_choose)->{
                    putaddress=""
                }
                else->{
                    putaddress=tv_address_select.text.toString()
                }
            }
            // Passing mBusTag makes the chooser's result arrive at the subscription made in
            // iniGetCitytBus.
            startActivity(ProductsRegionChoiceActivity.buildIntent(this@BbsEditUserAddressActivity, "from_tag_add_by_qa", mBusTag, "", "county",putaddress, false))
        }
        iniGetCitytBus()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The back arrow closes the screen without saving or posting anything.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun layoutId(): Int = R.layout.activity_bbs_edit_user_address

    private fun iniGetCitytBus() {
        mSubscription = FenrivoBus.getDefault().register(mBusTag, CountyEntity::class.java).subscribe(object : Action1<CountyEntity?> {
            override fun call(entity: CountyEntity?) {
                // A null entity leaves the current region unchanged.
                if(null == entity) {
                    return
                }
                province=entity.province
                city=entity.city
                county=entity.district
                // Uses the same space-joined format as initListener, so the placeholder check on
                // confirm still works.
                tv_address_select.text = "$province $city $county"
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops bus deliveries that would otherwise touch this destroyed screen's views.
        FenrivoBus.getDefault().unregister(mSubscription)
    }
}
