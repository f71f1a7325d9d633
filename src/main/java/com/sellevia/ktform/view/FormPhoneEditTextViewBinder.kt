package com.sellevia.ktform.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatEditText
import android.text.InputType

import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormPhoneEditTextElement
import com.sellevia.ktform.state.FormEditTextViewState

class FormPhoneEditTextViewBinder constructor(private val context: Context,
                                              private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    var viewBinder: ViewBinder<FormPhoneEditTextElement> = ViewBinder(
            R.layout.form_element,
            FormPhoneEditTextElement::class.java,
            object : ViewBinder.Binder<FormPhoneEditTextElement, ViewHolder> {
                @SuppressLint("RestrictedApi")
                override fun bindView(model: FormPhoneEditTextElement, finder: ViewFinder, payloads: MutableList<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    // Only the error text view from the returned pair is kept, because
                    // buildEditText needs it.
                    val (_, textViewError) = buildTitle(model, finder, context, formBuilder)

                    buildValueWrap(model, finder, formBuilder)

                    val valueEditText = finder.find(R.id.formElementValue) as AppCompatEditText
                    buildEditText(model, valueEditText, textViewError, formBuilder, context)

                    // setRawInputType changes only the content type, so the keyboard becomes a
                    // phone pad without suggestions while the other settings made by buildEditText
                    // stay in place.
                    valueEditText.setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_PHONE)
                }
            },
            object : ViewStateProvider<FormPhoneEditTextElement, ViewHolder> {
                // The element id keys the saved view state, so each phone row restores its own
                // state.
                override fun createViewStateID(model: FormPhoneEditTextElement): Int {
                    return model.id
                }

                override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> {
                    return FormEditTextViewState(holder)
                }
            })
}
