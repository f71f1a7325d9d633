/*
 * Builds a form in two steps: form, or the Activity form that passes the activity itself as
 * context, packs the form-wide settings into a FormBuildHelper, runs the caller's init block on
 * that helper, then calls setItems and returns the helper. Inside init, each element function such
 * as text, email or tagGroup makes a fresh builder with the given tag and applies the caller's
 * block to it. It then builds the element, hands it to addFormElement and returns that call's
 * result. Element functions therefore belong inside the init block, so their elements are added
 * before setItems runs.
 */
package com.sellevia.ktform.helper

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.sellevia.ktform.listener.OnFormElementValueChangedListener
import com.sellevia.ktform.model.FormEmailEditTextElement
import com.sellevia.ktform.model.FormNumberEditTextElement
import com.sellevia.ktform.model.FormPasswordEditTextElement
import com.sellevia.ktform.model.FormPickerDateTimeElement
import com.sellevia.ktform.model.FormPickerTagElement
import com.sellevia.ktform.model.FormSingleLineEditTextElement
import com.sellevia.ktform.model.FormTextViewElement

/** Marks the form DSL's receivers, so a builder block does not reach the form around it. */
@DslMarker
annotation class FormDsl

/**
 * Builds a form into recyclerView: the form-wide settings (sizes in dp, text in sp, colours as
 * colour resources, -1 for unset), then the elements added by init, shown once init is done.
 */
fun form(context: Activity,
         recyclerView: RecyclerView,
         listener: OnFormElementValueChangedListener? = null,
         cacheForm: Boolean = true,
         marginTop: Int = 0,
         paddingLeft: Int = 0,
         paddingTop: Int = 0,
         paddingRight: Int = 0,
         paddingBottom: Int = 0,
         valueTextSize: Int = -1,
         valueColor: Int = -1,
         valueMarginRight: Int = 0,
         hintColor: Int = -1,
         titleTextSize: Int = -1,
         titleColor: Int = -1,
         requiredShowAsterisk: Int = -1,
         backgroundColor: Int = -1,
         dividerColor: Int = -1,
         init: FormBuildHelper.() -> Unit): FormBuildHelper {
    // Named arguments carry the settings across even though several names differ: marginTop
    // becomes commonlayoutMarginTop, valueMarginRight becomes commonlayoutMarginRight, titleColor
    // becomes commonTitlesColor and backgroundColor becomes commonLayoutBackground. Keep the pairs
    // matched when renaming either side.
    val formBuilder = FormBuildHelper(context, listener, recyclerView, cacheForm,
            commonPaddingLeft = paddingLeft,
            commonPaddingTop = paddingTop,
            commonPaddingRight = paddingRight,
            commonPaddingBottom = paddingBottom,
            commonlayoutMarginTop = marginTop,
            commonlayoutMarginRight = valueMarginRight,
            commonValueColor = valueColor,
            commonValueTextSize = valueTextSize,
            commonHintColor = hintColor,
            commonTitleTextSize = titleTextSize,
            commonTitlesColor = titleColor,
            commonRequiredShowAsterisk = requiredShowAsterisk,
            commonDividerColor = dividerColor,
            commonLayoutBackground = backgroundColor)
    // init must run before setItems, so every element added by the element functions inside the
    // block is already on the helper. Swapping these two lines would call setItems before any
    // element exists.
    formBuilder.init()
    formBuilder.setItems()
    return formBuilder
}

/** The same form, built for this activity. */
@JvmName("formOf")
fun Activity.form(recyclerView: RecyclerView,
                  listener: OnFormElementValueChangedListener? = null,
                  cacheForm: Boolean = true,
                  marginTop: Int = 0,
                  paddingLeft: Int = 0,
                  paddingTop: Int = 0,
                  paddingRight: Int = 0,
                  paddingBottom: Int = 0,
                  valueTextSize: Int = -1,
                  valueColor: Int = -1,
                  valueMarginRight: Int = 0,
                  hintColor: Int = -1,
                  titleTextSize: Int = -1,
                  titleColor: Int = -1,
                  requiredShowAsterisk: Int = -1,
                  backgroundColor: Int = -1,
                  dividerColor: Int = -1,
                  init: FormBuildHelper.() -> Unit): FormBuildHelper =
        form(this, recyclerView, listener, cacheForm, marginTop, paddingLeft, paddingTop, paddingRight,
                paddingBottom, valueTextSize, valueColor, valueMarginRight, hintColor, titleTextSize,
                titleColor, requiredShowAsterisk, backgroundColor, dividerColor, init)

/**
 * Each call makes a new builder, so settings written in one element's block never carry into the
 * next element. The default tag of -1 matches the no-tag value BaseFormElement uses.
 */
fun FormBuildHelper.text(tag: Int = -1, init: SingleLineEditTextBuilder.() -> Unit): FormSingleLineEditTextElement =
        addFormElement(SingleLineEditTextBuilder(tag).apply(init).build())

/**
 * Builds a FormEmailEditTextElement, a String element with no members of its own.
 */
fun FormBuildHelper.email(tag: Int = -1, init: EmailEditTextBuilder.() -> Unit): FormEmailEditTextElement =
        addFormElement(EmailEditTextBuilder(tag).apply(init).build())

fun FormBuildHelper.password(tag: Int = -1, init: PasswordEditTextBuilder.() -> Unit): FormPasswordEditTextElement =
        addFormElement(PasswordEditTextBuilder(tag).apply(init).build())

/**
 * The number element's value is still a String; its digit counts and maxValue limit live on the
 * element.
 */
fun FormBuildHelper.number(tag: Int = -1, init: NumberEditTextBuilder.() -> Unit): FormNumberEditTextElement =
        addFormElement(NumberEditTextBuilder(tag).apply(init).build())

/**
 * The date-time element judges validity and shown text by its picked dateValue, not by the base
 * value.
 */
fun FormBuildHelper.dateTime(tag: Int = -1, init: DateTimeBuilder.() -> Unit): FormPickerDateTimeElement =
        addFormElement(DateTimeBuilder(tag).apply(init).build())

/**
 * The tag element's value is a set of picked tag ids rather than text.
 */
fun FormBuildHelper.tagGroup(tag: Int = -1, init: TagBuilder.() -> Unit): FormPickerTagElement =
        addFormElement(TagBuilder(tag).apply(init).build())

/**
 * Returns the FormTextViewElement made by TextViewBuilder.build.
 */
fun FormBuildHelper.textView(tag: Int = -1, init: TextViewBuilder.() -> Unit): FormTextViewElement =
        addFormElement(TextViewBuilder(tag).apply(init).build())
