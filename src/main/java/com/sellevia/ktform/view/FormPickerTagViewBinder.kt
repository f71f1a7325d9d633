/*
 * Binds a tag-choice row with the shared layout and title and a TagFlowLayout adapter built fresh
 * on each bind. The adapter renders tagOptions and marks as selected the positions whose tag id is
 * in selectedIdList. The adapter is set before the select listener. Each selection change maps
 * positions back to tag ids, stores them on the element, clears its error and then tells the form
 * and the observers.
 */
package com.sellevia.ktform.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.BaseTag
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormPickerTagElement
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Binds a tag group: every option as a tag (in the element's tagLayoutRes), the picked ones
 * checked; picking gives the element the set of picked tag ids, at most maxSelectedCount.
 */
class FormPickerTagViewBinder(private val context: Context, private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    var viewBinder = ViewBinder<FormPickerTagElement>(R.layout.form_element_tag, FormPickerTagElement::class.java,
            object : ViewBinder.Binder<FormPickerTagElement, ViewFinder> {
                override fun bindView(model: FormPickerTagElement, finder: ViewFinder, payloads: List<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    buildTitle(model, finder, context, formBuilder)
                    val group = finder.find<TagFlowLayout>(R.id.formElementValue)
                    model.editView = group
                    val options = model.tagOptions
                    // The old listener is removed first, so no listener from an earlier bind is
                    // attached while the new adapter and its preselection are set.
                    group.setOnSelectListener(null)
                    group.setMaxSelectCount(model.maxSelectedCount)
                    val adapter = object : TagAdapter<BaseTag>(options) {
                        override fun getView(parent: FlowLayout, position: Int, t: BaseTag): View {
                            // A null tagLayoutRes falls back to form_element_token, and either
                            // layout's root must be a TextView or the cast throws.
                            val label = LayoutInflater.from(context).inflate(model.tagLayoutRes ?: R.layout.form_element_token, parent, false) as TextView
                            label.text = t.getTagText()
                            return label
                        }
                    }
                    // Tag ids are turned into positions. For example, options with ids 5, 7 and 9
                    // and a selectedIdList of {7, 9} give positions {1, 2}, and ids not among the
                    // options are ignored.
                    adapter.setSelectedList(options.indices.filter { model.selectedIdList.contains(options[it].getTagId()) }.toSet())
                    group.setAdapter(adapter)
                    // selected holds positions into the options list captured in this bind.
                    group.setOnSelectListener(TagFlowLayout.OnSelectListener { selected ->
                        model.setSelectedIdList(selected.map { options[it].getTagId() }.toSet())
                        model.error = null
                        formBuilder.onValueChanged(model)
                        model.valueObservers.forEach { it.invoke(model.value, model) }
                    })
                }
            })
}
