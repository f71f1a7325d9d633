/*
 * Loads and lists the parameters of one model from the network. initData takes the model id and
 * name from the intent, or from saved preferences when either is empty. It then starts the request
 * and sets the toolbar title. initView creates the list and adapter that the request callback
 * fills later. The callback dereferences bbsAdapter with !!, so initView must have run before any
 * response arrives.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import bbs.cehome.R

import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.adapter.BbsModelParameterAdapter
import com.fenrivo.cehomemodel.api.BbsTagModelParameterListApi
import com.fenrivo.cehomemodel.entity.ModelParameterEntity
import com.fenrivo.cehomemodel.widget.EmptyViewUtils
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.activity_bbs_tag_model_parame.*

private var mList: MutableList<ModelParameterEntity>? = null
/**
 * These vars are file-level, so every instance of this activity shares the list and adapter; id and
 * name are the package-level modelId/modelName of BbsTagModelAskActivityKt.kt. initView replaces the
 * list and adapter each time it runs.
 */
private var bbsAdapter: BbsModelParameterAdapter? = null

class BbsTagModelParameActivity : BaseActivity() {

  override fun initData() {

    if (intent != null) {
      // A missing extra becomes an empty string, which the check below treats as absent.
      modelId = intent.getStringExtra(MODEL_ID) ?: ""
      modelName = intent.getStringExtra(MODEL_NAME) ?: ""
    }

    // Both values must be non-empty to be used. If either is empty, both are replaced from
    // preferences, so an id of "12" with an empty name still loads the saved id. The saved id may
    // itself be empty, and the request is sent anyway.
    if (modelId.isNotEmpty() && modelName.isNotEmpty()) {
      requestHttpData(modelId)
    } else {
      val sp = PreferenceManager.getDefaultSharedPreferences(this)
      modelId = sp.getString("tag_save_id","").toString()
      modelName = sp.getString("tag_save_name","").toString()
      requestHttpData(modelId)
    }

    toolbar.title = ""
    // The name chosen above becomes the title; with no name, the title falls back to the generic
    // string resource.
    if (modelName.isEmpty()){
      toolbar_title.text = getString(R.string.tag_model_parame)
    }else{
      toolbar_title.text = modelName
    }
    toolbar.setNavigationIcon(R.mipmap.toolbar_black_back)
    // Installing the toolbar as the action bar is what routes its navigation icon to
    // onOptionsItemSelected as android.R.id.home.
    setSupportActionBar(toolbar)
  }

  override fun initView() {
    if (MIUIUtils.isMIUI()) {
      MIUIUtils.setMiuiStatusBarDarkMode(this, true)
    } else if (FlymeUtils.isFlyme()) {
      FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
    }
    // onLoadData later edits this list in place rather than assigning a new one, then notifies
    // this adapter.
    mList = mutableListOf()
    bbs_tag_model_parame.layoutManager = LinearLayoutManager(this)
    bbsAdapter = BbsModelParameterAdapter(this, mList)
    bbs_tag_model_parame.adapter = bbsAdapter
  }

  override fun initListener() {
  }

  override fun start() {
  }

  override fun layoutId(): Int = R.layout.activity_bbs_tag_model_parame

  companion object {
    /**
     * These extra keys differ from the ones BbsTagModelPictureActivity uses, so callers should
     * build intents through buildIntent.
     */
    const val MODEL_ID = "model_id"
    const val MODEL_NAME = "model_name"

    fun buildIntent(context: Context, modelid: String, modelname: String): Intent {
      val intent = Intent(context, BbsTagModelParameActivity::class.java)
      intent.putExtra(MODEL_ID, modelid)
      intent.putExtra(MODEL_NAME, modelname)
      return intent
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    // The back arrow finishes the activity and is tracked before returning true. Any other item
    // goes to super first and is tracked afterwards.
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

    FenrivoRequestClient.execute(BbsTagModelParameterListApi(id), object : APIFinishCallback {
      override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
        // A response that arrives after finish() is dropped so that the views and adapter are not
        // touched.
        if (this@BbsTagModelParameActivity.isFinishing)
          return
        // Status 0 counts as success; only then is the response cast to the list API's own
        // response type.
        if (response!!.mStatus == 0) {
          val listResponse = response as BbsTagModelParameterListApi.BbsTagModelParameterListApiResponse
          this@BbsTagModelParameActivity.onLoadData(listResponse.modelParameterList)
        } else {
          // On failure, the adapter shows its load-error footer and the server message is shown as
          // a toast.
          bbsAdapter!!.setMoreType(FenrivoRecycleViewBaseAdapter.MORE_TYPE.LOAD_ERROR)
          BbsToast.showToast(this@BbsTagModelParameActivity, response.mMsg)
          this@BbsTagModelParameActivity.stateMain()
        }
      }
    })
  }

  private fun onLoadData(list: List<ModelParameterEntity>) {
    // A non-empty result replaces the old rows rather than appending: 3 shown rows and 5 received
    // leave 5. An empty result leaves old rows in place and attaches the empty view. The adapter
    // is notified in both cases.
    if (!list.isEmpty()) {
      val dataList = mList
      if (dataList != null) {
        if (!dataList.isEmpty()) {
          dataList.clear()
        }
        dataList.addAll(list)
      }
    } else {
      bbs_tag_model_parame.setEmptyView(EmptyViewUtils.addEmptyView(this, tag_model_parame_empty_layout))
    }
    bbsAdapter!!.notifyDataSetChanged()
  }

}
