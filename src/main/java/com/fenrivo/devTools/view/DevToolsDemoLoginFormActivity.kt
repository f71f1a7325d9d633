/*
 * Builds a login screen in the layout's recyclerView using the ktform form DSL, with two required
 * fields: an email or user-name input and a password input. setupForm runs from initView and
 * assigns both elements to public lateinit properties, so they can be read only after that call.
 * The data, listener and start hooks are empty.
 */
package com.fenrivo.devTools.view

import com.fenrivo.cehomemodel.R
import com.fenrivo.fw.BaseActivity
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.helper.email
import com.sellevia.ktform.helper.form
import com.sellevia.ktform.helper.password
import com.sellevia.ktform.model.FormEmailEditTextElement
import com.sellevia.ktform.model.FormPasswordEditTextElement
import kotlinx.android.synthetic.main.devtools_demo_ktform_login.*

class DevToolsDemoLoginFormActivity : BaseActivity() {

    private lateinit var formBuilder: FormBuildHelper

    lateinit var email: FormEmailEditTextElement
    lateinit var password: FormPasswordEditTextElement

    // The ordinals serve as the element tags, Email as 0 and Password as 1; reordering the
    // constants changes the tags.
    private enum class Tag {
        Email,
        Password
    }

    override fun initView() {
        setupForm()
    }

    private fun setupForm() {
        formBuilder = this.form(recyclerView = recyclerView, cacheForm = true,
                paddingLeft = 10, paddingTop = 15, paddingRight = 10, paddingBottom = 15,
                backgroundColor = R.color.c6, titleTextSize = 14, dividerColor = R.color.grey_c) {

            email = email(Tag.Email.ordinal) {
                hint = "请输入您的手机号或用户名"//设置默认的提示语
                showTitleLayout = 8
                required = true//必填
                requiredShowAsterisk = 0//必填红色星号提示*
                valueMaxLength = 24//上限内容的长度，超出部分不允许输入
                titleBold = true
                showTopDivider = false
            }

            // Unlike the email element, this one draws its top divider, with height 20 and color
            // uc_bg set through the divider setters.
            password = password(Tag.Password.ordinal) {
                hint = "请输入您的密码"
                showTitleLayout = 8
                required = true
                enabled = true
                showHidePasswordBtn = true
                showTopDivider = true
                setDividerHeight(20)
                setDividerColor(R.color.uc_bg)
                defaultHidePassword = false
            }

        }

    }


    override fun layoutId(): Int {
        return R.layout.devtools_demo_ktform_login
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun start() {

    }


}
