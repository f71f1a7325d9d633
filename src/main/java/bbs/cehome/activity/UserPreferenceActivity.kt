/*
 * Shows a preference web page in a single UserPreferenceFragment under a toolbar with a cancel or
 * skip control and a thin progress bar, and reacts to JSON messages posted on the event bus under
 * BusTagUserPref. onCreate subscribes, and each message goes to ContentUpdateHandle, which calls
 * its own handler method of the same name by reflection. Those handlers call the activity's
 * setters, which post their view changes to the UI thread. Until a domReady message arrives,
 * cancel and skip simply finish; after it they are forwarded to the fragment, and the subscription
 * is released in onDestroy.
 */
package bbs.cehome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import bbs.cehome.R
import bbs.cehome.fragment.UserPreferenceFragment

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.utils.DisplayUtils

import com.fenrivo.URLConstants
import com.fenrivo.cehomemodel.activity.BaseToolbarActivity
import com.fenrivo.cehomemodel.constants.BbsGlobal

import java.lang.reflect.InvocationTargetException

import org.json.JSONObject

import rx.Subscription
import rx.functions.Action1

class UserPreferenceActivity : BaseToolbarActivity() {

    /**
     * Assigned in onCreate before anything else can use it, and kept so onDestroy can unregister
     * it.
     */
    lateinit var mySubscription: Subscription
    /**
     * Set to true only by the domReady handler; it decides whether cancel and skip go to the
     * fragment.
     */
    var bDomReady: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_preference)

        // A new ContentUpdateHandle is created for each message, so handlers keep no state between
        // messages.
        mySubscription = FenrivoBus.getDefault().register(BusTagUserPref, JSONObject::class.java).subscribe(object : Action1<JSONObject> {
            override fun call(content: JSONObject?) {
                ContentUpdateHandle().analyJson(content)
            }
        })

        val editTag = intent.getStringExtra(UserPreferenceFragment.EDIT_TAG)
        // Exactly one of the two controls is visible: "edit" shows cancel and hides skip, while
        // null or any other tag hides cancel and shows skip.
        findViewById<ImageView>(R.id.ivCancel).visibility = if (editTag == "edit") View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.tvSkip).visibility = if (findViewById<ImageView>(R.id.ivCancel).visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE

        findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            if (!bDomReady) {
                finish()
            } else {
                (mCurrentPrimaryFragment as UserPreferenceFragment).onCancelClick()
            }
        }
        findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            if (!bDomReady) {
                finish()
            } else {
                (mCurrentPrimaryFragment as UserPreferenceFragment).onSkipClick()
            }
        }
    }

    // Dispatches bus messages to the handler method named by "method" via reflection
    inner class ContentUpdateHandle {

        /**
         * Leading and trailing characters at or below a space are trimmed from "method", and
         * "content" is null when absent, so {"method":" setTitle ","content":{"data":"Pick"}}
         * reaches setTitle with {"data":"Pick"}.
         */
        fun analyJson(json: JSONObject?): JSONObject? {
            if (json == null) {
                return null
            }
            val method = json.getString("method")
            var content: JSONObject? = null
            if (json.has("content")) {
                content = json.getJSONObject("content")
            }
            return analyJson(method.trim { it <= ' ' }, content)
        }

        fun analyJson(method: String, content: JSONObject?): JSONObject? {
            if (TextUtils.isEmpty(method)) {
                return null
            }
            try {
                // getMethod finds only public methods taking exactly one JSONObject, and all the
                // handlers below match that shape. An unknown name or an exception inside a
                // handler is caught here, and the result is always null.
                val m = javaClass.getMethod(method, JSONObject::class.java)
                m.invoke(this, content)
            } catch (e: NoSuchMethodException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }

            return null
        }


        /**
         * This handler and the next two read the string under "data" in content.
         */
        fun setTitle(content: JSONObject) {
            val strTitle = content.getString("data")
            this@UserPreferenceActivity.titleSet(strTitle)
        }

        fun setTips(content: JSONObject) {
            val strTip = content.getString("data")
            this@UserPreferenceActivity.tipSet(strTip)
        }

        fun setRange(content: JSONObject) {
            val strRange = content.getString("data")
            this@UserPreferenceActivity.rangeSet(strRange)

        }

        /**
         * Only flips the flag; content is not read, so a missing "content" is fine here.
         */
        fun domReady(content: JSONObject?) {
            this@UserPreferenceActivity.notifyDomReady()
        }

        /**
         * Reads "ids" from a "data" object. If either key is missing or "data" is not an object,
         * the extra is an empty string, and RESULT_OK is set and the activity finishes in every
         * case.
         */
        fun closePage(content: JSONObject) {
            val data = Intent()
            var str = ""
            if (content.has("data")) {
                try {
                    val jsonData = content.getJSONObject("data")
                    if (jsonData.has("ids")) {
                        str = jsonData.getString("ids").toString()
                    }
                } catch (e: Exception) {

                }

            }
            data.putExtra("data", str)
            setResult(Activity.RESULT_OK, data)
            finish()
        }

    }

    fun tipSet(strTip: String) {
        // runOnUiThread lets handlers invoked on any thread touch views; on the UI thread it runs
        // at once.
        runOnUiThread { findViewById<TextView>(R.id.tvTips).setText(strTip) }
    }

    fun titleSet(strTitle: String) {
        runOnUiThread { findViewById<TextView>(R.id.tvTitle).setText(strTitle) }
    }

    fun rangeSet(strRange: String) {

        runOnUiThread {
            // Reads "left/right" as two integers giving the progress and blank weights, and any
            // other shape is ignored. For "3/4" the bar gets 0.75 and the blank 0.25, both 2dp
            // tall, and skip stays visible unless cancel is shown; for "4/4" skip is hidden.
            val ranges = strRange.split("/")
            if (ranges.size == 2) {
                val left = ranges[0].toInt() * 1.0f
                val right = ranges[1].toInt() * 1.0f
                findViewById<TextView>(R.id.tvSkip).visibility = if (left == right || findViewById<ImageView>(R.id.ivCancel).visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                findViewById<ProgressBar>(R.id.process_view).layoutParams = LinearLayout.LayoutParams(0, DisplayUtils.dp2px(this@UserPreferenceActivity, 2f), left / right)
                findViewById<View>(R.id.blank_view).layoutParams = LinearLayout.LayoutParams(0, DisplayUtils.dp2px(this@UserPreferenceActivity, 2f), 1 - left / right)
            }
        }
    }


    /**
     * The back key goes to the fragment instead of the default finish.
     */
    override fun onBackPressed() {
        (mCurrentPrimaryFragment as UserPreferenceFragment).onQuitPressed()
    }


    fun notifyDomReady() {
        bDomReady = true
    }

    override fun onDestroy() {
        super.onDestroy()
        FenrivoBus.getDefault().unregister(mySubscription)
    }

    /**
     * 初始化主题内容Fragment
     */
    override fun initPrimaryFragment() {
        switchPrimaryFragment(0)
    }

    override fun getPrimaryFragmentClass(fragmentId: Int): Class<out Fragment> {
        return UserPreferenceFragment::class.java
    }

    override fun getPrimaryFragmentArguments(fragmentId: Int): Bundle {
        // Passing BusTagUserPref lets the fragment post on the same tag this activity subscribes
        // to.
        return UserPreferenceFragment.buildBundle(intent.getStringExtra("browser_url"), intent.getStringExtra(UserPreferenceFragment.EDIT_TAG), BusTagUserPref)
    }

    override fun getPrimaryFragmentStubId(fragmentId: Int): Int {
        return R.id.fl_stub
    }

    companion object {
        fun buildIntent(context: Context, editTag: String): Intent {
            val intent = Intent(context, UserPreferenceActivity::class.java)
            // The host depends on the release flag, and the uid is blank when logged out; the page
            // type is the edit tag.
            intent.putExtra("browser_url", "https://m" + (if (URLConstants.RELEASE_SERVER) "" else "test") + ".fenrivo.com/bbs/users/userPreference?bbs_uid=" + (if (BbsGlobal.getInst().isLogin) BbsGlobal.getInst().userEntity.uid else "") + "&udid=" + BbsGlobal.getInst().udid + "&pageType=" + editTag)
            intent.putExtra(UserPreferenceFragment.EDIT_TAG, editTag)
            return intent
        }

        const val BusTagUserPref = "BusTagUserPref"
    }
}
