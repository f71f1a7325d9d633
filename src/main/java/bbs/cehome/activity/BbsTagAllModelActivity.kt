/*
 * Shows all models under one tag as a list sorted by Chinese collation, with sticky section
 * headers and a side index that jumps to the first row for each leading character. initView builds
 * the list, adapter and index callback. initData takes the tag id and name from the launching
 * intent or, failing that, from default shared preferences, then requests the models. The response
 * goes through onLoadData, which sorts it into the list the adapter already holds, and
 * initSelectionLetters, which rebuilds the character-to-position map and the index sections.
 * Tapping a row opens BbsTagListActivity for that model.
 */
package bbs.cehome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import bbs.cehome.R
import bbs.cehome.adapter.BbsTagAllModelAdapter

import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.indexscroller.IndexScroller
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter
import fenrivo.sdk.uiview.stickyheader.StickyRecyclerHeadersDecoration
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.fenrivo.cehomemodel.api.BbsTagAllModelApi
import com.fenrivo.cehomemodel.entity.ModelBean
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.activity_tag_all_model.*

import java.text.Collator
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.Locale

/**
 * 车称/车型  所有品牌
 */
class BbsTagAllModelActivity : BaseActivity() {

    /**
     * Same instance handed to the adapter in initView, so onLoadData refills it in place instead
     * of replacing it; null until initView runs.
     */
    private var mList: MutableList<ModelBean>? = null
    /**
     * Maps each leading character of a name to the position of its first row in the sorted list,
     * e.g. names Bobcat, Case, Cat give B to 0 and C to 1; read by the index scroller callback.
     */
    private var mSelectedLetter: MutableMap<String, Int>? = null
    private var mStickyRecyclerHeadersDecoration: StickyRecyclerHeadersDecoration ?= null
    private var mBbsTagAllModelAdapter: BbsTagAllModelAdapter ?= null

    /**
     * Filled from intent extras or saved preferences in initData; empty string when neither
     * supplies a value.
     */
    private var modelId: String = ""
    private var modelName: String = ""

    override fun start() {
    }

    override fun initData() {
        if(intent != null){
            modelId = intent.getStringExtra(MODEL_ID) ?: ""
            modelName = intent.getStringExtra(MODEL_NAME) ?: ""
        }

        // The intent is used only if both values are non-empty; otherwise both are replaced from
        // preferences, so a passed id without a name is dropped.
        if(!TextUtils.isEmpty(modelId) && !TextUtils.isEmpty(modelName)){
            requestHttpData(modelId)
        }else {   //  如果外面没有传进来。那么就去缓存读取
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this@BbsTagAllModelActivity)
            // Gives empty strings when nothing was saved, and the request is still sent with that
            // id.
            modelId = sharedPreferences.getString("tag_save_id", "").toString()
            modelName = sharedPreferences.getString("tag_save_name", "").toString()
            requestHttpData(modelId)

        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""

        // Shows the model name, or the generic string resource when no name was found.
        if(TextUtils.isEmpty(modelName)){
            findViewById<TextView>(R.id.toolbar_title).text = this.getString(R.string.tag_all_model)
        }else {
            findViewById<TextView>(R.id.toolbar_title).text = modelName
        }

        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.toolbar_black_back)
        setSupportActionBar(findViewById(R.id.toolbar))
    }

    override fun initListener() {
        // Relies on initView having created the adapter first; the !! throws otherwise.
        mBbsTagAllModelAdapter!!.setOnItemClickListener(object :
            FenrivoRecycleViewBaseAdapter.OnItemClickListener<ModelBean> {
            override fun onItemClick(view: View?, i: Int, bean: ModelBean) {
                // isImg is converted to Int for buildIntent, while id, name and style pass through
                // unchanged.
                startActivity(
                    BbsTagListActivity.buildIntent(
                        this@BbsTagAllModelActivity,
                        bean.id,
                        bean.name,
                        bean.isImg.toInt(), bean.style
                    )
                )
            }

        })
    }

    override fun initView() {

        // Dark status bar icons are requested only on MIUI or Flyme; other systems keep the theme
        // default.
        if(MIUIUtils.isMIUI()){
            MIUIUtils.setMiuiStatusBarDarkMode(this as Activity, true)
        }else if(FlymeUtils.isFlyme()){
            FlymeUtils.setMeizuStatusBarDarkIcon(this as Activity, true)
        }

        mList = ArrayList<ModelBean>()
        mSelectedLetter = HashMap<String, Int>()
        index_all_model_list.isNestedScrollingEnabled = false
        index_all_model_list.layoutManager = LinearLayoutManager(this)
        mBbsTagAllModelAdapter = BbsTagAllModelAdapter(this, mList)
        index_all_model_list.adapter = mBbsTagAllModelAdapter
        // The decoration reads header data from the adapter, so it has to be built after the
        // adapter exists.
        mStickyRecyclerHeadersDecoration = StickyRecyclerHeadersDecoration(mBbsTagAllModelAdapter)
        index_all_model_list.addItemDecoration(mStickyRecyclerHeadersDecoration!!)
        //滚动条的字体 设置
        index_all_model_scroller.setIndexbarFontHoverColor(resources.getColor(R.color.c_008AE2))
        index_all_model_scroller.setIndexbarFontNormalColor(resources.getColor(R.color.c_4A4A53))
        index_all_model_scroller.setIndexBgColor(resources.getColor(android.R.color.transparent) )

        //滚动监听
        index_all_model_scroller.setOnIndexScrollerTouchChangeListenner(object :
            IndexScroller.OnIndexScrollerTouchChangeListenner{
            override fun OnIndexScrollerTouchChanged(touching: Boolean, letter: String?) {
                val selectPosition:Int
                // Before data arrives the map is empty and any touch scrolls to the top; once it
                // is filled, a null letter or one missing from the map is ignored.
                if(mSelectedLetter.isNullOrEmpty()){
                    selectPosition = 0
                }else {
                    if(letter == null || !mSelectedLetter!!.containsKey(letter)){
                        return
                    }
                    selectPosition  = mSelectedLetter!![letter]!!
                }
                index_all_model_list.smoothScrollToPosition(selectPosition)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation closes the screen; both branches record the menu tap after handling
            // it, and other items return the superclass result.
            android.R.id.home -> {
                finish()
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                true
            }
            else -> {
                val ret =  super.onOptionsItemSelected(item)
                SensorsDataAutoTrackHelper.trackMenuItem(this, item)
                ret
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_tag_all_model
    }

    companion object {

        const val MODEL_ID = "model_id"
        const val MODEL_NAME = "model_name"

        /**
         * Pairs with initData, which reads the same two extra keys.
         */
        fun buildIntent(
            context: Context,
            modelid:String,
            modelname:String
        ): Intent {
            val intent = Intent(context, BbsTagAllModelActivity::class.java)
            intent.putExtra(MODEL_ID, modelid)
            intent.putExtra(MODEL_NAME, modelname)
            return intent
        }
    }

    private fun requestHttpData(modelid: String) {

        FenrivoRequestClient.execute(
            BbsTagAllModelApi(modelid),
            object : APIFinishCallback {
                override fun OnRemoteApiFinish(response: FenrivoBasicResponse) {
                    // Drops responses that arrive after the activity started finishing, so views
                    // are not updated then.
                    if (isFinishing) {
                        return
                    }

                    // Status 0 means success, and the response is cast to the API's own type to
                    // reach sList; any other status shows mMsg as a toast.
                    if (response.mStatus == 0) {
                        val response: BbsTagAllModelApi.BbsTagAllModelApiResponse =
                            response as BbsTagAllModelApi.BbsTagAllModelApiResponse
                        onLoadData(response.sList)

                    } else {
                        BbsToast.showToast(this@BbsTagAllModelActivity, response.mMsg)
                    }
                }
            })

    }


        private fun onLoadData(modelParameterList:MutableList<ModelBean>) {
            // An empty result leaves the current list and adapter untouched.
            if ((modelParameterList != null) && (!modelParameterList.isEmpty())) {
                mList?.let {
                    if (!mList!!.isEmpty()) {
                        mList!!.clear()
                    }
                    // 按名称的中文排序规则排序
                    Collections.sort(modelParameterList,
                        object : Comparator<ModelBean> {
                            // The incoming list is sorted before it is copied, so the positions
                            // stored by initSelectionLetters match adapter rows.
                            override fun compare(bean1: ModelBean, bean2: ModelBean?): Int {

                                // A collator for Locale.CHINA orders Chinese names by its Chinese
                                // rules instead of by raw char codes.
                                val collator = Collator.getInstance(Locale.CHINA)
                                val before = collator.getCollationKey(bean1!!.name)
                                val after = collator.getCollationKey(bean2!!.name)
                                return before.compareTo(after)
                            }

                        })
                    mList!!.addAll(modelParameterList)
                    // 生成右侧索引字母
                    initSelectionLetters(mList)
                }


                // Runs even when mList is null, in which case only the adapter is refreshed.
                mBbsTagAllModelAdapter!!.notifyDataSetChanged()
            }
        }

        private fun initSelectionLetters( list:MutableList<ModelBean>?) {
            if (mSelectedLetter == null) {
                return
            }
            // Cleared before the empty check, so an empty list also leaves no old entries.
            mSelectedLetter!!.clear()

            if ((list == null) || list.isEmpty()) {
                return
            }

            val size = list.size
            // Keeps only the first position for each character; because the list is sorted, that
            // is where the group starts.
            for (position in 0..size - 1) {
                val displayName = list[position].name.substring(0,1)
                if (!mSelectedLetter!!.containsKey(displayName)) {
                    mSelectedLetter!![displayName] = position
                }
            }

            val letters = getSectionLetter()

            // The scroller keeps its previous sections when no letters were produced.
            if (!letters.isNullOrEmpty()) {
                index_all_model_scroller.setsSections(letters)
            }
        }

        /**
         * Keys are joined with commas and split back into an array. Arrays.sort orders them with
         * the same Chinese collation rules used for the list.
         */
        private fun getSectionLetter(): Array<String> {
            val sb = StringBuffer()
            // HashMap keys come back in no defined order, which is why the array is sorted
            // afterward.
            val parent = mSelectedLetter!!.keys
            for (child in parent) {
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append(",")
                }
                sb.append(child)
            }

            var sbStr = sb.toString()
            // With keys C and B, the string is C,B and splits to [C, B]; sorting then gives [B,
            // C]. dropLastWhile removes trailing empty pieces.
            val parts = sbStr.split(",".toRegex())
                .dropLastWhile({ it.isEmpty() })
                .toTypedArray()
            Arrays.sort(parts, Collator.getInstance(Locale.CHINA))
            return parts
        }



}
