/*
 * Shows the server-address switching screen. initData asks the presenter for all host entries,
 * drawn as one titled RadioGroup per category inside radio_group, and for the current entries,
 * shown in current_host. Pressing mBtnLoad collects the checked entry of each group from the
 * button tags and passes them to the presenter, which saves them and calls back showRestartDialog.
 * The presenter is attached in the constructor, and the view methods dereference view with !!, so
 * they must run only while the fragment's view exists.
 */
package com.fenrivo.devhelper.pandora.network

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.fenrivo.devhelper.R
import com.fenrivo.fw.BaseFragment
import com.fenrivo.fw.HostUrlBean
import com.fenrivo.utils.ProcessPhoenix
import com.sellevia.datalog.LO
import org.jetbrains.anko.forEachChild
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * 服务器地址切换
 */
class NetHostUrlFragment : BaseFragment(), HostUrlContract.View {
    private val mPresenter :HostUrlPresenter by lazy { HostUrlPresenter() }

    override fun layoutId(): Int {
        return R.layout.pd_fragment_host_url
    }

    /**
     * Creating the lazy presenter here attaches the fragment before any presenter call can reach
     * mRootView.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun initView() {
    }

    override fun showCurrentHost(urlBeans: List<HostUrlBean>) {
        var hostStr = ""
        urlBeans.forEach{
            // Each current entry adds one block of url, then cate and desc, so two entries give
            // two stacked blocks.
            hostStr += "当前使用\n" + it.url + "\n   " + it.cate + " " + it.desc + "\n"
        }
        view!!.findViewById<TextView>(R.id.current_host).text = hostStr
    }

    override fun showRestartDialog(selectedHostList: List<HostUrlBean>) {
        var hostStr = ""
        selectedHostList.forEach{
            hostStr += it.desc + "--" + it.cate + " \n " + it.url + "\n"
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle("已经重置服务器地址")
        builder.setMessage(hostStr+"\n重启app生效")
        // Back and outside taps cannot close the dialog, so the user must choose restart now or
        // later.
        builder.setCancelable(false)
        builder.setOnCancelListener { hostStr = "" }
        builder.setPositiveButton("重启") { _, _ ->
            hostStr = ""
            // Restarts the app process so the saved addresses take effect, as the dialog message
            // says.
            ProcessPhoenix.triggerRebirth(context)
        }
        builder.setNegativeButton("稍后重启") { _, _ ->
            hostStr = ""
        }
        builder.show()
    }

    @SuppressLint("NewApi")
    override fun showHostUrl(hosturlMap: Map<String, List<HostUrlBean>>) {
        hosturlMap.forEach{ key, mutableList ->
            val radioGroup = RadioGroup(context)
            mutableList.forEachIndexed{ index, hostUrlBean ->
                val radioButton = initializeRadioButton()
                // RadioGroup tracks its checked button by id, and ids only need to be unique
                // within one group, so 0, 1, 2… repeat across categories.
                radioButton.id = index
                radioButton.text = "\n"+hostUrlBean.url+ "\n\n  " + hostUrlBean.cate + " " + hostUrlBean.desc + "\n"
                // The bean's isCheck flag preselects the saved choice.
                radioButton.isChecked = hostUrlBean.isCheck
                // The bean is stored on the button so initListener can read it back without
                // parsing the label.
                radioButton.setTag(R.string.host_url_key,hostUrlBean)
                radioGroup.addView(radioButton)
            }


            val textView = TextView(context)
            textView.text = "--------------------  "+key+" --------------------"
            // The header TextView is added before its group, so radio_group alternates header and
            // group children.
            view!!.findViewById<LinearLayout>(R.id.radio_group).addView(textView)
            view!!.findViewById<LinearLayout>(R.id.radio_group).addView(radioGroup)
        }
    }

    override fun initData() {
        mPresenter.loadAllHostUrl()
        mPresenter.loadCurrentHostUrl()
    }

    override fun showErrorMsg(msg: String) {
    }

    override fun initListener() {
        // The is RadioGroup check skips the header TextViews, and the result holds at most one
        // bean per category.
        view!!.findViewById<Button>(R.id.mBtnLoad).onClick{
            val selectedHostList = ArrayList<HostUrlBean>()
            view!!.findViewById<LinearLayout>(R.id.radio_group).forEachChild {
                if (it is RadioGroup) {
                    it.forEachChild{ b0 ->
                        b0 as RadioButton
                        if (b0.isChecked) {
                            val hostUrlBean = b0.getTag(R.string.host_url_key) as HostUrlBean
                            selectedHostList.add(hostUrlBean)
                            LO.i("hostUrlBean = $hostUrlBean")
                        }
                    }
                }
            }
            // With nothing checked, nothing is saved, and both dialog buttons only close it.
            if (selectedHostList.isNotEmpty()) {
                mPresenter.saveHostUrl(selectedHostList)
            } else {
                AlertDialog.Builder(context)
                    .apply {
                        setTitle("必须选择一个服务器地址")
                        setMessage("放弃返回保留现在的服务器地址设置，不做修改")
                        setPositiveButton("重新选择") { _, _ -> }
                        setNegativeButton("放弃返回") { _, _ -> }
                        show()
                    }
            }
        }
    }

    override fun stateError() {
    }

    /**
     * 初始化选项宽高, 边距
     */
    private fun initializeRadioButton(): RadioButton {
        val layoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        )
        val radioButton = RadioButton(context)
        radioButton.layoutParams = layoutParams
        // A 10px left padding adds space between the radio circle and the label.
        radioButton.setPadding(10, 0, 0, 0)
        return radioButton
    }
}
