/*
 * Collects a customer's name, phone, region and new/used equipment choice for one model and
 * submits them as a price enquiry. Model, brand and category ids arrive as intent extras from
 * buildIntent, or from default SharedPreferences when brand or category is missing. Region and ad
 * code are read from SharedPreferences and replaced when the region picker posts a result under
 * the bus tag "from_tag_model_ask". All this state lives in package-level variables from
 * BbsTagModelAskActivityKt, so it outlives a single instance within the process. The submit button
 * validates the fields in order and only then calls requestHttpData, which closes the screen on a
 * zero status.
 */
package bbs.cehome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import bbs.cehome.R

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils
import fenrivo.sdk.utils.NoDoubleClickListener

import com.fenrivo.cehomemodel.api.BbsTagSubmitQueryPriceApi
import com.fenrivo.cehomemodel.utils.StringUtil
import com.fenrivo.cehomemodel.utils.Utils
import com.fenrivo.products.activity.ProductsRegionChoiceActivity
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import org.json.JSONException
import org.json.JSONObject

import rx.functions.Action1

class BbsTagModelAskActivity : BaseActivity() {
    companion object {
        /**
         * Extra keys shared by buildIntent and initData. The keys are lower-case while the
         * builder's parameter names are camel-case, so reading an extra needs these constants, not
         * the parameter names.
         */
        private val MODEL_ID = "modelid"
        private val MODEL_NAME = "modelname"
        private val BRAND_ID = "brandid"
        private val CATEGORY_ID = "categoryid"
        /**
         * Stores all four values as string extras. An empty brandId or categoryId makes initData
         * ignore all of them in favour of the saved tag preferences.
         */
        fun buildIntent(
            context: Context,
            modelid: String,
            modelname: String,
            brandId: String,
            categoryId: String
        ): Intent {
            val db = Intent(
                context,
                BbsTagModelAskActivity::class.java
            )
            db.putExtra(MODEL_ID, modelid)
            db.putExtra(MODEL_NAME, modelname)
            db.putExtra(BRAND_ID, brandId)
            db.putExtra(CATEGORY_ID, categoryId)
            return db
        }
    }

    override fun initListener() {
        // Opens the region picker with the bus tag "from_tag_model_ask", the same tag
        // iniGetCitytBus listens on, so the chosen region comes back through the bus and not as an
        // activity result. The current region is passed as province and city separated by a space.
        findViewById<LinearLayout>(R.id.ll_model_model_dic).setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                startActivity(
                    ProductsRegionChoiceActivity.buildIntent(
                        this@BbsTagModelAskActivity,
                        "from_tag_model_ask",
                        "from_tag_model_ask",
                        "",
                        "city",
                        "$province $city",
                        false
                    )
                )
            }
        })
        findViewById<Button>(R.id.btn_tag_model_new).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // equipmentStatus is a two-character flag: the first character is the
                // new-equipment button, the second the used one, and "1" means selected. This
                // button flips the first character, e.g. "01" becomes "11" and "11" becomes "01";
                // any other value is left as it is.
                when (equipmentStatus) {
                    "00" -> changeEquipmentStatus("10")
                    "01" -> changeEquipmentStatus("11")
                    "10" -> changeEquipmentStatus("00")
                    "11" -> changeEquipmentStatus("01")
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        findViewById<Button>(R.id.btn_tag_model_old).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Flips the second character, e.g. "10" becomes "11" and "00" becomes "01".
                when (equipmentStatus) {
                    "00" -> changeEquipmentStatus("01")
                    "01" -> changeEquipmentStatus("00")
                    "10" -> changeEquipmentStatus("11")
                    "11" -> changeEquipmentStatus("10")
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        findViewById<Button>(R.id.btn_model_ask).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                super.onNoDoubleClick(view)
                val customerName = findViewById<EditText>(R.id.et_ask_model_name).text.toString()
                val mobile = findViewById<EditText>(R.id.et_ask_model_tel).text.toString()
                // Checks run in a fixed order and stop at the first failure with its own toast:
                // name, phone, region label, then phone format via Utils.isPhone, for which this
                // code shows no toast of its own.
                if (customerName.length == 0) {
                    BbsToast.showToast(
                        this@BbsTagModelAskActivity as Activity,
                        this@BbsTagModelAskActivity.getString(R.string.please_name)
                    )
                    return
                }
                if (mobile.length == 0) {
                    BbsToast.showToast(
                        this@BbsTagModelAskActivity as Activity,
                        this@BbsTagModelAskActivity.getString(R.string.please_tel)
                    )
                    return
                }
                // The label is empty only when both province and city are empty, since it is set
                // as "$province$city".
                if (findViewById<TextView>(R.id.tv_tag_model_dic).text.toString().length == 0) {
                    BbsToast.showToast(
                        this@BbsTagModelAskActivity as Activity,
                        this@BbsTagModelAskActivity.getString(R.string.please_dic)
                    )
                    return
                }

                if (!Utils.isPhone("${mobile}", this@BbsTagModelAskActivity)) {
                    return
                }

                // Sends the current top-level equipmentStatus, so the submitted value is whatever
                // the two toggle buttons last set.
                requestHttpData(customerName, mobile, equipmentStatus)
            }
        })
    }

    /**
     * Region, ids and ad code are read from the package-level variables at call time; only name,
     * phone and status come from parameters, and the status parameter shadows the top-level
     * variable.
     */
    private fun requestHttpData(customerName: String, mobile: String, equipmentStatus: String) {
        FenrivoRequestClient.execute(
            BbsTagSubmitQueryPriceApi(
                customerName,
                mobile,
                province, city,
                categoryId,
                brandId,
                modelId,
                equipmentStatus,
                ad_code
            ),
            object : APIFinishCallback {
                override fun OnRemoteApiFinish(basicResponse: FenrivoBasicResponse) {
                    // The response can arrive after the user has left; returning early avoids a
                    // toast or a finish call on a closing activity.
                    if (this@BbsTagModelAskActivity.isFinishing) return

                    // Status 0 is the only success case: a success toast, then the screen closes.
                    // Any other status shows the server's mMsg text.
                    if (basicResponse.mStatus == 0) {
                        BbsToast.showToast(
                            this@BbsTagModelAskActivity as Activity,
                            this@BbsTagModelAskActivity.getString(R.string.bbs_model_ask_success)
                        )
                        this@BbsTagModelAskActivity.finish()

                    } else {
                        BbsToast.showToast(this@BbsTagModelAskActivity as Activity, basicResponse.mMsg)
                    }


                }
            })
    }

    override fun layoutId(): Int {
        return R.layout.activity_bbs_tag_model_ask
    }

    override fun initData() {

        // Absent extras become empty strings, so the fallback below can test length alone.
        val intent = getIntent()
        intent?.let {
            modelId = it.getStringExtra(MODEL_ID) ?: ""
            brandId = it.getStringExtra(BRAND_ID) ?: ""
            categoryId = it.getStringExtra(CATEGORY_ID) ?: ""
            modelName = it.getStringExtra(MODEL_NAME) ?: ""

        }
        // If either brand or category is missing, all four values are replaced by the last saved
        // tag in default SharedPreferences, including a modelId that did arrive; a missing key
        // yields an empty string.
        if (brandId.length == 0 || categoryId.length==0){
            val sp = PreferenceManager.getDefaultSharedPreferences(this)
            modelId = sp.getString("tag_save_id", "").toString()
            brandId = sp.getString("tag_save_brand_id", "").toString()
            categoryId = sp.getString("tag_save_style", "").toString()
            modelName = sp.getString("tag_save_name", "").toString()
        }

        findViewById<Toolbar>(R.id.toolbar).setTitle("")
        // An empty model name falls back to the generic enquiry title.
        if (modelName.length == 0) {
            findViewById<TextView>(R.id.toolbar_title).setText(getString(R.string.tag_model_ask))
        } else {
            findViewById<TextView>(R.id.toolbar_title).setText(modelName)
        }



        // The toolbar becomes the action bar so its back arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.toolbar_black_back)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Subscribes to region-picker results; the subscription is kept in mSubscription.
        iniGetCitytBus()
    }

    override fun initView() {

        // Requests dark status-bar icons on MIUI or Flyme; other systems are not changed here.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
    }

    override fun start() {
        // Loads the saved region and ad code and shows the region with no separator, e.g. province
        // "A" and city "B" display as "AB".
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        province = sp.getString("province", "").toString()
        city = sp.getString("city", "").toString()
        ad_code = sp.getString("adCode","").toString()
        findViewById<TextView>(R.id.tv_tag_model_dic).setText("$province$city")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The back arrow finishes the activity and is reported to tracking before returning true;
        // other items go to the superclass first and are tracked afterwards.
        if (item.itemId == android.R.id.home) {
            finish()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        }
        val res = super.onOptionsItemSelected(item)

        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return res
    }

    /**
     * Stores the given flag and paints both buttons to match: a selected side gets the blue solid
     * background with white text, an unselected side the plain tag background with dark grey text,
     * e.g. "10" colours only the new button. A value outside the four codes changes nothing, not
     * even equipmentStatus.
     */
    private fun changeEquipmentStatus(equi: String) {
        when (equi) {
            "00" -> {
                equipmentStatus = "00"
                findViewById<Button>(R.id.btn_tag_model_new).setBackground(
                    ContextCompat.getDrawable(
                        this@BbsTagModelAskActivity,
                        R.drawable.bbs_tag_model
                    )
                )
                findViewById<Button>(R.id.btn_tag_model_new).setTextColor(
                    ContextCompat.getColor(
                        this@BbsTagModelAskActivity,
                        R.color.c_4A4A53
                    )
                )

                findViewById<Button>(R.id.btn_tag_model_old).setBackground(
                    ContextCompat.getDrawable(
                        this@BbsTagModelAskActivity,
                        R.drawable.bbs_tag_model
                    )
                )
                findViewById<Button>(R.id.btn_tag_model_old).setTextColor(
                    ContextCompat.getColor(
                        this@BbsTagModelAskActivity,
                        R.color.c_4A4A53
                    )
                )

            }
            "01" -> {//旧
                equipmentStatus = "01"
                findViewById<Button>(R.id.btn_tag_model_old).setBackground(
                    ContextCompat.getDrawable(
                        this@BbsTagModelAskActivity,
                        R.drawable.btn_blue_15radius_solid
                    )
                )
                findViewById<Button>(R.id.btn_tag_model_old).setTextColor(
                    ContextCompat.getColor(
                        this@BbsTagModelAskActivity,
                        R.color.white
                    )
                )

                findViewById<Button>(R.id.btn_tag_model_new).setBackground(
                    ContextCompat.getDrawable(
                        this@BbsTagModelAskActivity,
                        R.drawable.bbs_tag_model
                    )
                )
                findViewById<Button>(R.id.btn_tag_model_new).setTextColor(
                    ContextCompat.getColor(
                        this@BbsTagModelAskActivity,
                        R.color.c_4A4A53
                    )
                )
            }
            "10" -> {//新
                equipmentStatus = "10"
                findViewById<Button>(R.id.btn_tag_model_new).setBackground(
                    ContextCompat.getDrawable(
                        this@BbsTagModelAskActivity,
                        R.drawable.btn_blue_15radius_solid
                    )
                )
                findViewById<Button>(R.id.btn_tag_model_new).setTextColor(
                    ContextCompat.getColor(
                        this@BbsTagModelAskActivity,
                        R.color.white
                    )
                )

                findViewById<Button>(R.id.btn_tag_model_old).setBackground(
                    ContextCompat.getDrawable(
                        this@BbsTagModelAskActivity,
                        R.drawable.bbs_tag_model
                    )
                )
                findViewById<Button>(R.id.btn_tag_model_old).setTextColor(
                    ContextCompat.getColor(
                        this@BbsTagModelAskActivity,
                        R.color.c_4A4A53
                    )
                )
            }
            "11" -> {//不限
                equipmentStatus = "11"
                findViewById<Button>(R.id.btn_tag_model_new).setBackground(
                    ContextCompat.getDrawable(
                        this@BbsTagModelAskActivity,
                        R.drawable.btn_blue_15radius_solid
                    )
                )
                findViewById<Button>(R.id.btn_tag_model_new).setTextColor(
                    ContextCompat.getColor(
                        this@BbsTagModelAskActivity,
                        R.color.white
                    )
                )

                findViewById<Button>(R.id.btn_tag_model_old).setBackground(
                    ContextCompat.getDrawable(
                        this@BbsTagModelAskActivity,
                        R.drawable.btn_blue_15radius_solid
                    )
                )
                findViewById<Button>(R.id.btn_tag_model_old).setTextColor(
                    ContextCompat.getColor(
                        this@BbsTagModelAskActivity,
                        R.color.white
                    )
                )
            }

        }
    }

    private fun iniGetCitytBus() {

        // Listens for region-picker results posted under "from_tag_model_ask"; each event is a
        // JSON string whose "content" object may hold province, city and code.
        mSubscription = FenrivoBus.getDefault()
            .register<String>("from_tag_model_ask", String::class.java)
            .subscribe(object : Action1<String> {


                override fun call(event: String) {
                    // Events that StringUtil.isNull rejects are dropped without touching the
                    // label.
                    if (StringUtil.isNull(event)) return
                    try {
                        val jsonObject =
                            JSONObject(event).getJSONObject("content")
                        // Province and city keep their old values when their key is absent, but a
                        // missing code clears ad_code, e.g. content {"province":"P","city":"C"}
                        // leaves ad_code empty.
                        if (jsonObject.has("province")) {
                            province = jsonObject.getString("province")

                        }
                        if (jsonObject.has("city")) {
                            city = jsonObject.getString("city")

                        }
                        if (jsonObject.has("code")) {
                            ad_code = jsonObject.getString("code")
                        } else {
                            ad_code = ""
                        }


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                    // Runs whether or not parsing succeeded, so the label always mirrors the
                    // current province and city.
                    findViewById<TextView>(R.id.tv_tag_model_dic).setText("$province$city")

                }
            })
    }


}
