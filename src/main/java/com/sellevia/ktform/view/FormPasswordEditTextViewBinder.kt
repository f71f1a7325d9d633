package com.sellevia.ktform.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatEditText
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.ToggleButton

import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormPasswordEditTextElement
import com.sellevia.ktform.state.FormEditTextViewState

class FormPasswordEditTextViewBinder constructor(private val context: Context,
                                                 private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    var viewBinder: ViewBinder<FormPasswordEditTextElement> = ViewBinder(
            R.layout.form_element_password,
            FormPasswordEditTextElement::class.java,
            object : ViewBinder.Binder<FormPasswordEditTextElement, ViewHolder> {
                @SuppressLint("RestrictedApi")
                override fun bindView(model: FormPasswordEditTextElement, finder: ViewFinder, payloads: MutableList<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    val (_, textViewError) = buildTitle(model, finder, context, formBuilder)

                    buildValueWrap(model, finder, formBuilder)

                    val valueEditText = finder.find(R.id.formElementValue) as AppCompatEditText
                    buildEditText(model, valueEditText, textViewError, formBuilder, context)

                    // This is set after buildEditText, so it is the last input type applied; the
                    // password variation makes the text start masked.
                    valueEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                    // The toggle is looked up on every bind, because it must be shown or hidden
                    // again each time the row is reused.
                    val hidePwbtn = finder.find(R.id.hide_password) as ToggleButton

                    if (model.showHidePasswordBtn) {
                        hidePwbtn.visibility = View.VISIBLE
                        // A null hidePasswordBtnRes leaves the button's background from the layout
                        // as it is.
                        model.hidePasswordBtnRes?.let {
                            hidePwbtn.background = ContextCompat.getDrawable(context, it)
                        }
                        // A CompoundButton holds a single checked-change listener, so each bind
                        // replaces the previous one. The new listener acts on the edit text found
                        // in this bind.
                        hidePwbtn.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                                if (isChecked) {
                                    valueEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()// 显示密码
                                } else {
                                    valueEditText.transformationMethod = PasswordTransformationMethod.getInstance() //隐藏密码
                                }
                            }
                        })
                    } else {
                        // GONE rather than INVISIBLE, so the hidden toggle takes no room in the
                        // row.
                        hidePwbtn.visibility = View.GONE
                    }
                }
            },
            object : ViewStateProvider<FormPasswordEditTextElement, ViewHolder> {
                // The element id keys this row's saved view state, which uses the same
                // FormEditTextViewState as the other edit-text binders.
                override fun createViewStateID(model: FormPasswordEditTextElement): Int {
                    return model.id
                }

                override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> {
                    return FormEditTextViewState(holder)
                }
            })
}
