/*
 * Binds a FormTokenAutoCompleteElement to a token input whose value is a list of chosen objects. A
 * bind clears the view's old tokens and adds one token for each entry of model.value. It then sets
 * the hint, the row-click focus handler, the suggestion adapter and the token behaviour, and
 * applies style overrides resolved from the model or formBuilder. Tokens flow back only in the
 * focus listener: when focus leaves, the current objects replace model.value and
 * formBuilder.onValueChanged is told. setEditTextFocusEnabled makes the whole row focus the field
 * and ask for the keyboard.
 */
package com.sellevia.ktform.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.tokenautocomplete.TokenCompleteTextView
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormTokenAutoCompleteElement
import com.sellevia.ktform.state.FormTokenAutoCompleteViewState
import com.sellevia.ktform.token.ItemsCompletionView
import com.sellevia.ktform.utils.setHintTextColorExt
import com.sellevia.ktform.utils.setTextBoldExt
import com.sellevia.ktform.utils.setTextColorExt
import com.sellevia.ktform.utils.setTextSizeExt

/**
 * context is also read by setEditTextFocusEnabled to get the input method service.
 */
class FormTokenAutoCompleteViewBinder(internal val context: Context, internal val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    var viewBinder: ViewBinder<FormTokenAutoCompleteElement<*>> = ViewBinder(
            R.layout.form_element_token_auto_complete,
            FormTokenAutoCompleteElement::class.java,
            object : ViewBinder.Binder<FormTokenAutoCompleteElement<*>, ViewFinder> {
                override fun bindView(model: FormTokenAutoCompleteElement<*>, finder: ViewFinder, payloads: List<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    val (_, contentView) = buildTitle(model, finder, context, formBuilder)
                    buildValueWrap(model, finder, formBuilder)
                    val itemsCompletionView = finder.find<View>(R.id.formElementValue) as ItemsCompletionView
                    // Loops over a copy so that removeObject cannot disturb the iteration;
                    // clearing first keeps a reused view from showing tokens of an earlier
                    // element.
                    for (old in itemsCompletionView.objects.toList()) {
                        itemsCompletionView.removeObject(old)
                    }
                    if (model.value != null) {
                        // A non-null value that is not a List throws ClassCastException here; null
                        // leaves the view with no tokens.
                        val list = model.value as List<*>
                        for (any in list) {
                            itemsCompletionView.addObject(any);
                        }
                    }

                    itemsCompletionView.hint = model.hint ?: ""
                    // hintColor
                    val hintTextColor = getParamTypeInt(model.hintColor, formBuilder.commonHintColor)
                    if (hintTextColor > -1) {
                        itemsCompletionView.setHintTextColorExt(hintTextColor)
                    }

                    model.editView = itemsCompletionView

                    setEditTextFocusEnabled(itemsCompletionView, contentView)


                    // An adapter supplied by the model wins; otherwise model.options are shown
                    // using the platform's simple_list_item_1 row layout.
                    val arrayAdapter = model.arrayAdapter
                            ?: ArrayAdapter<Any>(context, android.R.layout.simple_list_item_1, model.options)
                    itemsCompletionView.setAdapter(arrayAdapter);

                    if (model.dropdownWidth != null) {
                        // Set only when given, truncated to Int; otherwise the view keeps its
                        // current drop-down width.
                        itemsCompletionView.setDropDownWidth(model.dropdownWidth!!.toInt());
                    }
                    itemsCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
                    // With duplicates off, the view rejects an object it already holds as a token.
                    itemsCompletionView.allowDuplicates(false);


                    // Repeats the call above; setOnClickListener replaces the earlier listener, so
                    // the row ends up with a single handler.
                    setEditTextFocusEnabled(itemsCompletionView, contentView)

                    // valueTextSize
                    val textSize = getParamTypeInt(model.valueTextSize, formBuilder.commonValueTextSize)
                    if (textSize > -1) {
                        itemsCompletionView.setTextSizeExt(textSize)
                    }


                    // valueBold
                    val bold = getParamTypeBoolean(model.valueBold, formBuilder.commonValueBold)
                    itemsCompletionView.setTextBoldExt(bold)


                    // valueColor
                    val textColor = getParamTypeInt(model.valueColor, formBuilder.commonValueColor)
                    if (textColor > -1) {
                        itemsCompletionView.setTextColorExt(textColor)
                    }

                    // The focus colors replace the valueColor set above. Losing focus copies the
                    // current objects into model.value, clears the error and notifies formBuilder,
                    // so token edits reach the model only when focus leaves.
                    itemsCompletionView.onFocusChangeListener = View.OnFocusChangeListener { v, b ->
                        if (b) {
                            itemsCompletionView.setTextColorExt(model.titleFocusColor)
                        } else {
                            itemsCompletionView.setTextColorExt(model.titlesColor)
                            model.value = itemsCompletionView.objects
                            model.error = null
                            formBuilder.onValueChanged(model)
                        }
                    }

                }
            },
            object : ViewStateProvider<FormTokenAutoCompleteElement<*>, ViewHolder> {
                override fun createViewStateID(model: FormTokenAutoCompleteElement<*>): Int {
                    return model.id
                }

                override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> {
                    return FormTokenAutoCompleteViewState(holder)
                }
            }
    );

    // 扩大选中范围,扩大到上一级,自动弹出键盘
    internal fun setEditTextFocusEnabled(itemsCompletionView: ItemsCompletionView, itemView: View) {
        // The steps run in order: focus, selectAll, then setSelection to the end. For a text of
        // length 5, selectAll selects 0 to 5 and setSelection(5) then collapses this to a caret at
        // 5 before the keyboard is requested.
        itemView.setOnClickListener {
            itemsCompletionView.requestFocus();
            val text = itemsCompletionView.text
            if (text.length > 0) {
                itemsCompletionView.selectAll()
            }
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            itemsCompletionView.setSelection(itemsCompletionView.text.length)
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline to
            // show it.
            inputMethodManager.showSoftInput(itemsCompletionView, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
