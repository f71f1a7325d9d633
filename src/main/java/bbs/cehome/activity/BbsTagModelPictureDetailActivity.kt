/*
 * Shows a three-column grid of model pictures passed in as a JSON string extra, with the model
 * name as the toolbar title and the type and picture count as labels. Callers build the launch
 * intent with buildIntent. initData copies the extras into file-level properties, then initView
 * parses the JSON into mList and binds it to the adapter. Tapping a picture turns the whole list
 * into JSON photo entries and opens BbsPhotoPagerBrowseActivity at the tapped position. These
 * properties live at file level, so every instance of the activity reads and writes the same
 * values.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import bbs.cehome.R
import bbs.cehome.adapter.BbsTagItemPictureAdapter

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.entity.BbsPhotoBrowseEntity
import com.fenrivo.cehomemodel.entity.ProductPictureAttribute
import com.fenrivo.widget.BaseActivity
import com.google.gson.Gson
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.activity_bbs_tag_model_picture_detail.*

private var mList: List<ProductPictureAttribute>? = null
private var modelType="" //商品类型
/**
 * Holds the raw JSON array text from the MODEL_LIST extra; initView parses it, so initData must
 * have run first.
 */
private var modelPicList=""//图片链接集合

class BbsTagModelPictureDetailActivity : BaseActivity() {


    override fun layoutId(): Int=R.layout.activity_bbs_tag_model_picture_detail


    override fun initData() {
        val data = intent
        if (data != null) {

            // A missing extra falls back to an empty string; an empty name makes the title use the
            // default tag_model_pic string.
            modelName=data.getStringExtra(MODEL_NAME)?:""
           modelType = data.getStringExtra(MODEL_TYPE)?:""
           modelPicList=data.getStringExtra(MODEL_LIST)?:""
        }

        toolbar.title = ""
        if (modelName.isEmpty()) toolbar_title.text = getString(R.string.tag_model_pic) else toolbar_title.text=modelName
        toolbar.setNavigationIcon(R.mipmap.toolbar_black_back)
        setSupportActionBar(toolbar)
        tv_model_pic_detail_type.text=modelType
    }

    override fun initView() {
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }

        mList=ArrayList<ProductPictureAttribute>()
       mList= Gson().fromJson(modelPicList,Array<ProductPictureAttribute>::class.java).asList()

        // The count label shows how many pictures were parsed, for example 12 entries fill
        // string_model_pic_size with "12".
        tv_model_pic_detail_size.text=getString(R.string.string_model_pic_size,mList!!.size.toString())

        bbs_tag_model_pic_detail.layoutManager=GridLayoutManager(this,3)
        val adapter=BbsTagItemPictureAdapter(this,mList)
        bbs_tag_model_pic_detail.adapter=adapter
        adapter.setOnItemClickListener(object : FenrivoRecycleViewBaseAdapter.OnItemClickListener<ProductPictureAttribute?> {
            override fun onItemClick(view: View?, position: Int, attribute: ProductPictureAttribute?) {
                if (attribute == null) {
                    return
                }
                // Every picture is sent to the pager, not just the tapped one. Each becomes a JSON
                // BbsPhotoBrowseEntity with its bigPath as url and an empty desc, and position
                // makes the pager open on the tapped picture. For example, tapping the third of
                // five cells sends five entries and position 2.
                val list=ArrayList<String>()
                for (index in mList!!.indices) {
                    val browse=BbsPhotoBrowseEntity()
                     browse.url=mList!![index].bigPath
                    browse.desc=""
                    list .add(Gson().toJson(browse))
                }
                startActivity(BbsPhotoPagerBrowseActivity.buildIntent(this@BbsTagModelPictureDetailActivity,list,position))
            }

        })
    }

    override fun initListener() {

    }

    override fun start() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity and consumes the event; the tracking call runs on both paths,
        // so every menu tap is recorded.
        if (item.itemId == android.R.id.home) {
            finish()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        }
        var ret = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return ret
    }


    companion object {
        private const val MODEL_NAME = "modelname"
        private const val  MODEL_TYPE = "modeltype"
        private const val MODEL_LIST = "modellist"

        /**
         * piclist must be a JSON array of ProductPictureAttribute objects, because initView parses
         * it with Gson into an array of that type.
         */
        fun buildIntent(context: Context, modelname: String, modeltype: String, piclist: String): Intent {
            val intent = Intent(context, BbsTagModelPictureDetailActivity::class.java)
            intent.putExtra(MODEL_NAME, modelname)
            intent.putExtra(MODEL_TYPE, modeltype)
            intent.putExtra(MODEL_LIST, piclist)
            return intent
        }
    }
}
