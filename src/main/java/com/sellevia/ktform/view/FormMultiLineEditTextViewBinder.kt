/*
 * Binds a multi-line text entry element into the adapter's generic form_element row. bindView runs
 * the base helpers in order: the wrapper layout, the title, the value wrapper, and then the edit
 * text, which receives the title wrapper returned by buildTitle. The model keeps a reference to
 * its edit view. A view state keyed by the element id is created per holder.
 */
package com.sellevia.ktform.view

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.BaseFormElement
import com.sellevia.ktform.model.FormMultiLineEditTextElement
import com.sellevia.ktform.state.FormEditTextViewState

/**
 * Both constructor values are passed to each base helper on every bind.
 */
class FormMultiLineEditTextViewBinder(private val context: Context,
                                      private val formBuilder: FormBuildHelper
) : BaseFormViewBinder() {

    var viewBinder = ViewBinder(
        R.layout.form_element,
        FormMultiLineEditTextElement::class.java,
        object : ViewBinder.Binder<FormMultiLineEditTextElement, ViewFinder> {
            override fun bindView(
                model: FormMultiLineEditTextElement,
                finder: ViewFinder,
                payloads: MutableList<Any>
            ) {
                val editTextModel: BaseFormElement<String> = model
                buildLayout(editTextModel, finder, context, formBuilder)
                // Only the second value from buildTitle, the title wrapper, is kept, because
                // buildEditText needs it.
                val (_, titleWrap) = buildTitle(editTextModel, finder, context, formBuilder)
                /** form value 布局 */
                buildValueWrap(editTextModel, finder, formBuilder)
                val formElementValue = finder.find<AppCompatEditText>(R.id.formElementValue)
                // The model stores the edit view from its most recent bind.
                model.editView = formElementValue
                buildEditText(
                    editTextModel,
                    formElementValue,
                    titleWrap,
                    formBuilder,
                    context
                )
                // A maxLines of 1 is raised to 4 on the model. This runs after buildEditText, so
                // the model is changed only after this bind has already configured the edit text.
                if (model.maxLines == 1)
                    model.maxLines = 4
            }
        },
        object : ViewStateProvider<FormMultiLineEditTextElement, ViewHolder> {
            // The element id, narrowed with toInt, keys this row's saved view state.
            override fun createViewStateID(model: FormMultiLineEditTextElement): Int {
                return model.id.toInt()
            }

            override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> {
                // Each holder gets its own FormEditTextViewState.
                return FormEditTextViewState(holder)
            }
        }
    )
}
