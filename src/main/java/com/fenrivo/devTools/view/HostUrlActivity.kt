/*
 * Lets a user pick server host addresses and save them. showHostUrl builds one titled RadioGroup
 * per map entry inside radio_group and stores each HostUrlBean as a tag on its RadioButton. The
 * load button collects the beans of all checked buttons and hands them to the presenter's
 * saveHostUrl. showCurrentHost and showRestartDialog are further HostUrlContract.View callbacks
 * that render text from a bean list, while start asks the presenter for all hosts and initData
 * asks it for the current ones.
 */
package com.fenrivo.devTools.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.fenrivo.cehomemodel.R
import com.fenrivo.devTools.contract.HostUrlContract
import com.fenrivo.devTools.presenter.HostUrlPresenter
import com.fenrivo.fw.BaseActivity
import com.fenrivo.fw.HostUrlBean
import com.fenrivo.utils.ProcessPhoenix
import com.orhanobut.logger.Logger
import org.jetbrains.anko.sdk25.coroutines.onClick

class HostUrlActivity : BaseActivity(), HostUrlContract.View {
    override fun layoutId(): Int {
        return R.layout.devtools_activity_host
    }

    /**
     * Concatenates one block per bean: a heading line, the URL, then the indented cate and desc,
     * so an empty list leaves the TextView blank.
     */
    override fun showCurrentHost(urlBeans: List<HostUrlBean>) {
        var contents = ""

        for (hostUrl in urlBeans) {
            contents += "当前使用\n" + hostUrl.url + "\n" + "   " + hostUrl.cate + " " + hostUrl.desc + "\n"
        }

        (findViewById(R.id.current_host) as TextView).setText(contents)
    }

    override fun showRestartDialog(selectedHostList: List<HostUrlBean>) {
        var contents = ""
        for (hostUrl in selectedHostList) {
            contents += hostUrl.desc + "--" + hostUrl.cate + " \n " + hostUrl.url + "\n"
        }

        // The dialog is not cancelable, so it closes only through its buttons; the positive one
        // passes this activity to ProcessPhoenix.triggerRebirth, and the negative one just
        // dismisses.
        val normalDialog = AlertDialog.Builder(this@HostUrlActivity)
        normalDialog.setTitle("已经重置服务器地址")
        normalDialog.setMessage(contents + "\n重启app生效")
        normalDialog.setCancelable(false)
        normalDialog.setOnCancelListener(DialogInterface.OnCancelListener {
            contents = ""
        })
        normalDialog.setPositiveButton("重启", DialogInterface.OnClickListener { dialog, which ->
           // 重启App
            contents = ""
            ProcessPhoenix.triggerRebirth(this@HostUrlActivity)
        })
        normalDialog.setNegativeButton("稍后重启", DialogInterface.OnClickListener { dialog, which ->
            contents = ""
        })
        // 显示
        normalDialog.show()
    }


    internal val mPresenter: HostUrlPresenter by lazy { HostUrlPresenter() }

    init {
        mPresenter.attachView(this)
    }

    override fun start() {
        mPresenter.loadAllHostUrl()
    }

    override fun initView() {
    }

    override fun initData() {
        mPresenter.loadCurrentHostUrl()
    }

    override fun initListener() {
        findViewById<Button>(R.id.mBtnLoad).onClick {
            // 只需要获得所有的选中项就好

            val selectedHostList = mutableListOf<HostUrlBean>()

            // Children of radio_group alternate between title TextViews and RadioGroups as
            // showHostUrl adds them, and only RadioGroup children are searched. For example, two
            // groups with one checked button each yield a list of two beans.
            var llayout = findViewById<LinearLayout>(R.id.radio_group)


            for (i in 0..llayout.childCount - 1) {

                var v = llayout?.getChildAt(i)
                if (v is RadioGroup) {
                    for (j in 0..v.childCount - 1) {
                        var rb = v?.getChildAt(j) as RadioButton
                        if (rb.isChecked) {
                            // The key must be the same R.string.host_url_key that showHostUrl
                            // stores the bean under.
                            var hostUrlBean: HostUrlBean = rb.getTag(R.string.host_url_key) as HostUrlBean
                            selectedHostList.add(hostUrlBean)
                            Logger.i("hostUrlBean = " + hostUrlBean.toString())
                        }
                    }
                }
            }

            if (selectedHostList.isNotEmpty()) {
                mPresenter.saveHostUrl(selectedHostList)
            } else {
                // With nothing checked, nothing is saved: the positive button only closes the
                // dialog so the user can choose again, and the negative one finishes the activity,
                // leaving the current setting.
                val normalDialog = AlertDialog.Builder(this@HostUrlActivity)
                normalDialog.setTitle("必须选择一个服务器地址")
                normalDialog.setMessage("放弃返回保留现在的服务器地址设置，不做修改")
                normalDialog.setPositiveButton("重新选择", DialogInterface.OnClickListener { _, _ ->
                })
                normalDialog.setNegativeButton("放弃返回", DialogInterface.OnClickListener { _, _ ->
                    finish()
                })
                normalDialog.show()
            }
        }
    }

    override fun showHostUrl(hosturlMap: Map<String, List<HostUrlBean>>) {


        // Entries are appended in the map's iteration order, each as a title line followed by its
        // RadioGroup; for example, an entry with two beans adds one title and a group holding
        // buttons 0 and 1.
        val it = hosturlMap.entries.iterator()


        while (it.hasNext()) {
            val entry = it.next()
            val key = entry.key
            val value = entry.value

            val subGroupRadioButtonLayoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            var lrb = RadioGroup(applicationContext)
            for ((index, value) in value.withIndex()) {
                val radioButton = initializeRadioButton()
                // Ids restart at 0 in every group, so they are unique only within one RadioGroup,
                // and the selection is read back from isChecked and the tag, not from the id.
                radioButton.id = index
                radioButton.text = "\n" + value.url + "\n\n  " + value.cate + " " + value.desc + "\n"
                radioButton.isChecked = value.isCheck
                radioButton.setTag(R.string.host_url_key, value)
                // Passing these MATCH_PARENT params to addView replaces the WRAP_CONTENT params
                // that initializeRadioButton set.
                lrb.addView(radioButton, subGroupRadioButtonLayoutParams)
            }

            val titleTextView = TextView(applicationContext)

            titleTextView.text = "--------------------  " + key + " --------------------"
            findViewById<LinearLayout>(R.id.radio_group).addView(titleTextView)
            findViewById<LinearLayout>(R.id.radio_group).addView(lrb)

        }
    }


    /**
     * 初始化 RadioButton
     */
    private fun initializeRadioButton(): RadioButton {
        // setPadding takes pixels, so this is a fixed left inset of 10 px that does not scale with
        // screen density.
        val buttonTitlePadding: Int = 10
        val radioGroupLayoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
        val radioButton = RadioButton(applicationContext)
        radioButton.layoutParams = radioGroupLayoutParams
        radioButton.setPadding(buttonTitlePadding, 0, 0, 0)
        return radioButton
    }
}
