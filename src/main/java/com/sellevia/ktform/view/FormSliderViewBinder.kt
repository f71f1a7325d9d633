/*
 * Binds a stepped slider row by mapping the element's value onto the SeekBar's integer progress,
 * and mapping user drags back to a value. A drag stores the value, clears the error and updates
 * the number label. It then notifies the form builder and each value observer, in that order.
 */
package com.sellevia.ktform.view

import android.content.Context
import android.widget.SeekBar
import android.widget.TextView
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.FormSliderElement

/** Binds a slider row: the bar moves between min and max in steps, the number beside it shows the value. */
class FormSliderViewBinder(private val context: Context, private val formBuilder: FormBuildHelper) : BaseFormViewBinder() {

    var viewBinder = ViewBinder<FormSliderElement>(R.layout.form_element_slider, FormSliderElement::class.java,
            object : ViewBinder.Binder<FormSliderElement, ViewFinder> {
                override fun bindView(model: FormSliderElement, finder: ViewFinder, payloads: List<Any>) {
                    buildLayout(model, finder, context, formBuilder)
                    buildTitle(model, finder, context, formBuilder)
                    val bar = finder.find<SeekBar>(R.id.formElementValue)
                    val number = finder.find<TextView>(R.id.formElementProgress)
                    // A steps value of zero or below is treated as 1, which also keeps the
                    // divisions below from dividing by zero.
                    val step = if (model.steps > 0) model.steps else 1
                    model.editView = bar
                    // The old listener is removed first, so setting max and progress below on a
                    // recycled bar cannot reach a listener bound to a previous element.
                    bar.setOnSeekBarChangeListener(null)
                    // Progress counts steps, not raw values: min 10, max 50 and steps 5 give a max
                    // of 8, and a value of 25 gives progress 3, with a null value shown as min.
                    // Integer division truncates, so min 0, max 10 and steps 3 give a max of 3 and
                    // a top draggable value of 9.
                    bar.max = (model.max - model.min) / step
                    bar.progress = ((model.value ?: model.min) - model.min) / step
                    bar.isEnabled = model.enabled
                    number.text = (model.value ?: model.min).toString()
                    bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            // Only user drags change the element; progress set by code during
                            // bindView is ignored.
                            if (!fromUser) return
                            // This is the inverse of the mapping above: progress 4 with min 10 and
                            // steps 5 stores 30.
                            model.value = model.min + progress * step
                            model.error = null
                            number.text = model.value.toString()
                            formBuilder.onValueChanged(model)
                            model.valueObservers.forEach { it.invoke(model.value, model) }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    })
                }
            })
}
