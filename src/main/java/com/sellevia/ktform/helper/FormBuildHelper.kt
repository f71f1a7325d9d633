/*
 * Builds and runs a form shown in a RecyclerView. The helper keeps an ordered list of form
 * elements and registers one view binder per element kind on a RendererRecyclerViewAdapter;
 * setItems then hands that list to the adapter. Elements get increasing ids as they are added.
 * addFormElements refreshes the adapter, but addFormElement does not, so callers adding one at a
 * time must call setItems themselves. Values of tagged elements can be saved to, and restored
 * from, a per-activity SharedPreferences file keyed by tag, and value changes reach the optional
 * listener through onValueChanged.
 */
package com.sellevia.ktform.helper

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.Toast

import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.sellevia.datalog.LO
import com.sellevia.ktform.listener.OnFormElementValueChangedListener
import com.sellevia.ktform.model.BaseFormElement
import com.sellevia.ktform.model.FormEmailEditTextElement
import com.sellevia.ktform.model.FormMultiLineEditTextElement
import com.sellevia.ktform.model.FormNumberEditTextElement
import com.sellevia.ktform.model.FormPasswordEditTextElement
import com.sellevia.ktform.model.FormPhoneEditTextElement
import com.sellevia.ktform.model.FormPickerDateTimeElement
import com.sellevia.ktform.model.FormPickerTagElement
import com.sellevia.ktform.model.FormSingleLineEditTextElement
import com.sellevia.ktform.view.FormAutoCompleteViewBinder
import com.sellevia.ktform.view.FormButtonViewBinder
import com.sellevia.ktform.view.FormCheckBoxViewBinder
import com.sellevia.ktform.view.FormEmailEditTextViewBinder
import com.sellevia.ktform.view.FormHeaderViewBinder
import com.sellevia.ktform.view.FormMultiLineEditTextViewBinder
import com.sellevia.ktform.view.FormNumberEditTextViewBinder
import com.sellevia.ktform.view.FormPasswordEditTextViewBinder
import com.sellevia.ktform.view.FormPhoneEditTextViewBinder
import com.sellevia.ktform.view.FormPickerDateTimeViewBinder
import com.sellevia.ktform.view.FormPickerDateViewBinder
import com.sellevia.ktform.view.FormPickerDropDownViewBinder
import com.sellevia.ktform.view.FormPickerMultiCheckBoxViewBinder
import com.sellevia.ktform.view.FormPickerTagViewBinder
import com.sellevia.ktform.view.FormPickerTimeViewBinder
import com.sellevia.ktform.view.FormSingleLineEditTextViewBinder
import com.sellevia.ktform.view.FormSliderViewBinder
import com.sellevia.ktform.view.FormSwitchViewBinder
import com.sellevia.ktform.view.FormTextViewViewBinder
import com.sellevia.ktform.view.FormTokenAutoCompleteViewBinder

import java.util.Calendar

/**
 * Apart from context, listener, recyclerView and autoMeasureEnabled, the constructor parameters
 * are only stored as properties here; of them, only cacheForm is read in this class, by setItems.
 */
@FormDsl
class FormBuildHelper @JvmOverloads constructor(
        context: Activity,
        listener: OnFormElementValueChangedListener? = null,
        recyclerView: RecyclerView? = null,
        val cacheForm: Boolean = true,
        autoMeasureEnabled: Boolean = false,
        val commonPaddingLeft: Int = 0,
        val commonPaddingTop: Int = 0,
        val commonPaddingRight: Int = 0,
        val commonPaddingBottom: Int = 0,
        val commonlayoutMarginLeft: Int = 0,
        val commonlayoutMarginTop: Int = 0,
        val commonlayoutMarginRight: Int = 0,
        val commonlayoutMarginBottom: Int = 0,
        val commonValueColor: Int = -1,
        val commonValueBold: Boolean? = null,
        val commonValueTextSize: Int = -1,
        val commonValuePrefixTextColor: Int = -1,
        val commonValuePrefixTextBold: Boolean? = null,
        val commonValuePrefixTextSize: Int = -1,
        val commonValueSuffixColor: Int = -1,
        val commonValueSuffixBold: Boolean? = null,
        val commonValueSuffixSize: Int = -1,
        val commonHintColor: Int = -1,
        val commonTitleTextSize: Int = -1,
        val commonTitlesColor: Int = -1,
        val commonTitleFocusColor: Int = -1,
        val commonRequiredShowAsterisk: Int = -1,
        val commonTitleBold: Boolean? = null,
        val commonDividerPaddingLeft: Int = 0,
        val commonDividerPaddingRight: Int = 0,
        val commonDividerHeight: Int = 1,
        val commonDividerColor: Int = -1,
        val commonLayoutBackground: Int = -1
) {

    // setItems hands this same list object to the adapter, so later additions reach the screen
    // only after another setItems or notify call.
    var elements = ArrayList<BaseFormElement<*>>()
        internal set
    // Assigned only when attachRecyclerView gets a non-null view; setItems reads it, so calling
    // setItems before that throws UninitializedPropertyAccessException.
    private lateinit var recyclerView: RecyclerView
    private lateinit var formAdapter: RendererRecyclerViewAdapter
    private var listener: OnFormElementValueChangedListener? = null
    // Starts at 0, so the first numbered element gets id 1, and addFormElements treats id 0 as
    // "not yet numbered".
    var lastId = 0

    // Stays null when the activity's localClassName is empty; save and restore then do nothing
    // because every access goes through sp?.
    var sp: SharedPreferences? = null

    init {
        context.localClassName.let {
            if (it.isNotEmpty())
                // Dots become underscores, e.g. localClassName "ui.OrderActivity" gives the
                // preferences file "ui_OrderActivity_draftsbox", so each activity class has its
                // own drafts.
                sp = context.getSharedPreferences("${it.replace(".","_")}_draftsbox", Context.MODE_PRIVATE)
        }
        //initialize the internal values
        initializeFormBuildHelper(context, listener)
        // Runs after initializeFormBuildHelper because attachRecyclerView installs formAdapter,
        // which is created there.
        if (recyclerView != null) {
            //save the recycler view
            attachRecyclerView(context, recyclerView, autoMeasureEnabled)
        }
        // Replaces the list created during initialization with a fresh empty one; elements are
        // added only later through the add methods.
        elements = ArrayList()
    }

    // True only when every element reports isValid; an empty form counts as valid.
    val isValidForm: Boolean
        get() = elements
                .all { it.isValid }

    // A null or empty error hides the error view entirely; otherwise the text is set and the view
    // shown.
    fun setError(textViewError: AppCompatTextView, error: String?) {
        if (error == null || error.isEmpty()) {
            textViewError.visibility = View.GONE
        } else {
            textViewError.text = error
            textViewError.visibility = View.VISIBLE
        }
    }

    // Creates the adapter with ElementDiffCallback and registers every built-in binder, each given
    // this helper. It must run before attachRecyclerView or registerCustomViewBinder, since both
    // use the lateinit formAdapter.
    private fun initializeFormBuildHelper(context: Context, listener: OnFormElementValueChangedListener?) {
        elements = ArrayList()
        formAdapter = RendererRecyclerViewAdapter(context)
        formAdapter.setDiffCallback(ElementDiffCallback())

        formAdapter.registerRenderer(FormHeaderViewBinder(context, this).viewBinder)
        registerEditTexts(context)
        formAdapter.registerRenderer(FormAutoCompleteViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormTokenAutoCompleteViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormButtonViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormSwitchViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormCheckBoxViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormSliderViewBinder(context, this).viewBinder)
        registerPickers(context)
        formAdapter.registerRenderer(FormTextViewViewBinder(context, this).viewBinder)
        this.listener = listener
    }

    private fun registerEditTexts(context: Context) {
        formAdapter.registerRenderer(FormSingleLineEditTextViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormMultiLineEditTextViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormNumberEditTextViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormEmailEditTextViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormPhoneEditTextViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormPasswordEditTextViewBinder(context, this).viewBinder)
    }

    private fun registerPickers(context: Context) {
        formAdapter.registerRenderer(FormPickerDateViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormPickerTimeViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormPickerDateTimeViewBinder(context, this).viewBinder)
        formAdapter.registerRenderer(FormPickerMultiCheckBoxViewBinder(context, this).getViewBinder())
        formAdapter.registerRenderer(FormPickerDropDownViewBinder(context, this).getViewBinder())
        formAdapter.registerRenderer(FormPickerTagViewBinder(context, this).viewBinder)
    }

    /**
     * Register a custom view binder
     */
    fun registerCustomViewBinder(viewBinder: ViewBinder<*>) {
        formAdapter.registerRenderer(viewBinder)
    }

    // A null view is ignored, which leaves recyclerView unassigned. Otherwise the view gets a
    // vertical list laid out from the top, this helper's adapter and a default item animator.
    fun attachRecyclerView(context: Context, recyclerView: RecyclerView?, autoMeasureEnabled: Boolean = false) {
        if (recyclerView != null) {
            val verticalLayoutManager = LinearLayoutManager(context)
            verticalLayoutManager.orientation = RecyclerView.VERTICAL
            verticalLayoutManager.stackFromEnd = false
            verticalLayoutManager.isAutoMeasureEnabled = autoMeasureEnabled
            recyclerView.layoutManager = verticalLayoutManager

            recyclerView.adapter = formAdapter
            recyclerView.itemAnimator = DefaultItemAnimator()
            this.recyclerView = recyclerView
        }
    }

    // Always assigns the next id, overwriting any id the element already had, and appends without
    // notifying the adapter; it returns the same object so builder code can keep configuring it.
    fun <T : BaseFormElement<*>> addFormElement(formElement: T): T {
        lastId++
        formElement.id = lastId

        elements.add(formElement)
        return formElement
    }

    // Numbers only elements whose id is still 0, checking the whole list. For example, with lastId
    // 2, adding elements with ids 0, 0 and 7 gives 3, 4 and 7. Then it refreshes the adapter.
    fun addFormElements(formElements: List<BaseFormElement<*>>) {
        elements.addAll(formElements)
        elements.forEach {
            if (it.id == 0) {
                lastId++
                it.id = lastId
            }
        }
        setItems()
    }

    fun setItems() {
        formAdapter.items = elements
        if (cacheForm)
            // With 12 elements the RecyclerView caches 12 item views, so rows scrolled off screen
            // are kept rather than handed to other positions.
            recyclerView.setItemViewCacheSize(elements.size)
        formAdapter.notifyDataSetChanged()
    }

    // Clears every element, but only FormPickerTagElement rows get notifyItemChanged here; other
    // kinds get no adapter notification from this method.
    fun clearAll() {
        elements.forEachIndexed { index, element ->
            element.clear()
            if(element is FormPickerTagElement){
                formAdapter.notifyItemChanged(index)
            }
        }
    }


    // Only elements with tag >= 0 are saved, one preferences key per tag as its decimal string,
    // e.g. tag 5 under "5". Date-time pickers store epoch milliseconds, tag pickers their
    // toString, and the six text kinds their value. Other kinds, and null values, write nothing,
    // so an older entry for that tag stays in the file.
    fun saveAllToDraftsBox(context: Context) {
        elements.filter { it.tag >= 0 }
                .forEach { element ->
                    var valueString: String? = null
                    if (element is FormPickerDateTimeElement) {
                        valueString = element.dateValue?.timeInMillis?.toString()
                    } else if (element is FormPickerTagElement) {
                        valueString = element.toString()
                    } else if (element is FormSingleLineEditTextElement) {
                        valueString = element.value
                    } else if (element is FormMultiLineEditTextElement) {
                        valueString = element.value
                    } else if (element is FormNumberEditTextElement) {
                        valueString = element.value
                    } else if (element is FormEmailEditTextElement) {
                        valueString = element.value
                    } else if (element is FormPasswordEditTextElement) {
                        valueString = element.value
                    } else if (element is FormPhoneEditTextElement) {
                        valueString = element.value
                    }
                    if (valueString != null) {
                        LO.d("${element.tag} value = $valueString")
                        // Each element commits its own edit with apply, which writes
                        // asynchronously.
                        sp?.edit()?.putString("${element.tag}", valueString)?.apply()
                    }
                }
    }

    // Every key in the file is parsed with toInt and every value cast to String, so a non-numeric
    // key or a non-String value throws. Each element whose tag matches receives the stored value.
    fun getAllValueFromDraftsBox(context: Context) {
        sp?.all?.let { map ->
            for (key in map.keys) {
                val tag = key.toInt()
                val valueString = map[key] as String
                elements.forEachIndexed { index, baseFormElement ->
                    if (baseFormElement.tag == tag) {
                        if (baseFormElement is FormPickerDateTimeElement) {
                            // Rebuilds a Calendar from the stored milliseconds, sets it as
                            // dateValue and writes the formatted text into editView, which the
                            // cast requires to be an AppCompatEditText.
                            val formatCal = Calendar.getInstance()
                            formatCal.timeInMillis = valueString.toLong()
                            baseFormElement.dateValue = formatCal
                            (baseFormElement.editView as AppCompatEditText).setText(FormPickerDateTimeElement.DateTimeHolder(formatCal, baseFormElement.dateFormat).toString())
                        } else if (baseFormElement is FormPickerTagElement) {
                            // Expects comma-separated numbers, e.g. "3,8,8" becomes the set {3,
                            // 8}; an empty string splits to one empty piece and toLong throws
                            // NumberFormatException.
                            val listId = valueString.split(",").toMutableSet()
                                    .map {
                                        it.toLong()
                                    }
                                    .toSet()
                            baseFormElement.setSelectedIdList(listId)
                            // The picker row is re-bound so the restored selection is drawn.
                            formAdapter.notifyItemChanged(index)
                        } else if (baseFormElement is FormSingleLineEditTextElement) {
                            // The text kinds are restored through value_2 rather than value, the
                            // property saveAllToDraftsBox reads.
                            baseFormElement.value_2 = valueString
                        } else if (baseFormElement is FormMultiLineEditTextElement) {
                            baseFormElement.value_2 = valueString
                        } else if (baseFormElement is FormNumberEditTextElement) {
                            baseFormElement.value_2 = valueString
                        } else if (baseFormElement is FormEmailEditTextElement) {
                            baseFormElement.value_2 = valueString
                        } else if (baseFormElement is FormPasswordEditTextElement) {
                            baseFormElement.value_2 = valueString
                        } else if (baseFormElement is FormPhoneEditTextElement) {
                            baseFormElement.value_2 = valueString
                        }
                    }
                }
            }
        }
    }

    // Does nothing when the form is valid. Otherwise it walks the elements in order, logs each one
    // checked, and shows a toast for the first invalid element only, then returns.
    fun validate(ctx:Context) {
        if (!isValidForm) {
            elements.forEach {
                Log.d("testktform","${it.title} -- ${it.isValid}")
                if (!it.isValid) {
                    // Inside this let, it is the element's error text; when error is null, a
                    // fallback message built from the element's title is shown instead.
                    it.error?.let {
                        Toast.makeText(ctx,it,Toast.LENGTH_SHORT).show()
                    } ?: Toast.makeText(ctx,"${it.title} 不能为空",Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseFormElement<*>> getFormElement(tag: Int): T {
        // Returns the first element with this tag and throws NoSuchElementException if none
        // matches; the cast is unchecked, so asking for the wrong T fails later where the caller
        // uses the result.
        return elements.first { it.tag == tag } as T
    }

    fun getElementAtIndex(index: Int): BaseFormElement<*> {
        // Reads the list directly, so an index outside 0 until elements.size throws
        // IndexOutOfBoundsException.
        return elements[index]
    }

    // Binders report edits here; they are forwarded only when a listener was passed to the
    // constructor.
    fun onValueChanged(element: BaseFormElement<*>) {
        listener?.onValueChanged(element)
    }


}
