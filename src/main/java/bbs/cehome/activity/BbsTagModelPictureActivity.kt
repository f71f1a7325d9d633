/*
 * Loads and lists the pictures of one model from the network. initData takes the model id and name
 * from the intent, or from saved preferences when either is empty. It then starts the request and
 * sets the toolbar title. initView builds the list and the adapter, and passes the adapter the
 * current model name. The request callback fills the list through onLoadData, or flags the adapter
 * as failed. It dereferences mAdapter with !!, so initView must have run first.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import bbs.cehome.R
import bbs.cehome.adapter.BbsTagModelPictureAdapter

import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.api.BbsTagModelPictureListApi
import com.fenrivo.cehomemodel.entity.ModelPicEntity
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.activity_tag_model_picture.*

private  var mList: MutableList<ModelPicEntity>? = null
/**
 * These vars are file-level, so all instances of this activity share them (modelId and modelName
 * are those of BbsTagModelAskActivityKt.kt). initView builds a new list and adapter on each call.
 */
private  var mAdapter: BbsTagModelPictureAdapter? = null

class BbsTagModelPictureActivity : BaseActivity() {

  override fun initData() {

    if (intent != null) {
      // An absent extra becomes an empty string, which the check below treats as missing.
      modelId = intent.getStringExtra(MODEL_ID) ?: ""
      modelName = intent.getStringExtra(MODEL_NAME) ?: ""
    }

    // The extras are used only when both are non-empty. Otherwise both values are read from
    // preferences, even if the intent held a valid id. An empty saved id is still requested.
    if (modelId.isNotEmpty() && modelName.isNotEmpty()) {
      requestHttpData(modelId)
    } else {
      val sp = PreferenceManager.getDefaultSharedPreferences(this)
      modelId = sp.getString("tag_save_id","").toString()
      modelName = sp.getString("tag_save_name","").toString()
      requestHttpData(modelId)
    }

    toolbar.title = ""
    // The title uses the model name when one was found, and otherwise a fixed string resource.
    if (modelName.isEmpty()){
      toolbar_title.text = getString(R.string.tag_model_pic)
    }else{
      toolbar_title.text = modelName
    }

    toolbar.setNavigationIcon(R.mipmap.toolbar_black_back)
    // Setting the toolbar as the action bar makes its navigation icon arrive in
    // onOptionsItemSelected as android.R.id.home.
    setSupportActionBar(toolbar)
  }

  override fun initView() {
    if (MIUIUtils.isMIUI()) {
      MIUIUtils.setMiuiStatusBarDarkMode(this, true)
    } else if (FlymeUtils.isFlyme()) {
      FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
    }
    mList = mutableListOf()
    bbs_tag_model_pic.layoutManager = LinearLayoutManager(this)
    // The adapter gets modelName as it stands when this line runs. A later reassignment of
    // modelName does not change the string already passed here.
    mAdapter = BbsTagModelPictureAdapter(this, mList,modelName)
    bbs_tag_model_pic.adapter = mAdapter

  }

  override fun initListener() {

  }

  override fun start() {
  }

  override fun layoutId(): Int = R.layout.activity_tag_model_picture

  companion object {
    /**
     * These keys are private and differ from the parameter activity's keys, so intents for this
     * screen must come from buildIntent.
     */
    private const val MODEL_ID = "modelid"
    private const val MODEL_NAME = "modelname"

    fun buildIntent(context: Context, modelid: String, modelname: String): Intent {
      val intent = Intent(context, BbsTagModelPictureActivity::class.java)
      intent.putExtra(MODEL_ID, modelid)
      intent.putExtra(MODEL_NAME, modelname)
      return intent
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    // The home arrow finishes the activity and is tracked before returning true. Other items are
    // tracked after super handles them.
    if (item.itemId == android.R.id.home) {
      finish()
      SensorsDataAutoTrackHelper.trackMenuItem(this, item)
      return true
    }

    val onOptionsItemSelected = super.onOptionsItemSelected(item)
    SensorsDataAutoTrackHelper.trackMenuItem(this, item)
    return onOptionsItemSelected
  }


  private fun requestHttpData(id: String) {

    FenrivoRequestClient.execute(BbsTagModelPictureListApi(id), object : APIFinishCallback {
      override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
        // Responses that arrive while the activity is finishing are ignored, so its views are not
        // touched.
        if (this@BbsTagModelPictureActivity.isFinishing)
          return
        // Only status 0 is success, and only then is the response cast to the picture list
        // response type.
        if (response!!.mStatus == 0) {
          val listResponse = response as BbsTagModelPictureListApi.BbsTagModelPictureListApiResponse
          this@BbsTagModelPictureActivity.onLoadData(listResponse.TagModePictureList)
        } else {
          // Failure sets the adapter's load-error footer and shows the server message as a toast.
          mAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR)
          BbsToast.showToast(this@BbsTagModelPictureActivity, response.mMsg)
        }
      }
    })
  }

  private fun onLoadData(list: List<ModelPicEntity>) {
    // A non-empty result replaces existing rows: 4 old items and 2 new ones leave 2. An empty
    // result keeps any old rows and attaches the empty view. notifyDataSetChanged runs either way.
    if (!list.isEmpty()) {
      val dataList = mList
      if (dataList != null) {
        if (!dataList.isEmpty()) {
          dataList.clear()
        }
        dataList.addAll(list)
      }
    } else {
      bbs_tag_model_pic.setEmptyView(EmptyViewUtils.addEmptyView(this, tag_model_pic_empty_layout))
    }
    mAdapter!!.notifyDataSetChanged()
  }

}
