/*
 * Renders a form header row in the adapter's list and makes it a collapse toggle for the rows that
 * follow it. bindView first lays out the wrapper through buildHeaderLayout, which sets padding,
 * margins, background and dividers. It then styles the left, center and right title views with the
 * same steps. Each setting is resolved from the header's own value or the FormBuildHelper-wide
 * common default, and -1 means unset. A click on a collapsible header flips allCollapsed and walks
 * formBuilder.elements from the header to the next FormHeader, setting each element's visibility.
 */
package com.sellevia.ktform.view

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatTextView
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder
import com.sellevia.ktform.R
import com.sellevia.ktform.helper.FormBuildHelper
import com.sellevia.ktform.model.BaseFormElement
import com.sellevia.ktform.model.FormHeader
import com.sellevia.ktform.state.FormHeaderViewState
import com.sellevia.ktform.utils.dp2px
import com.sellevia.ktform.utils.setBackgroundColorExt
import com.sellevia.ktform.utils.setTextBoldExt
import com.sellevia.ktform.utils.setTextColorExt
import com.sellevia.ktform.utils.setTextSizeExt

/**
 * Holds the context used for drawable lookups and dp conversion, and the shared FormBuildHelper.
 * The helper's common* values act as fallbacks, and the click handler walks its elements list.
 */
class FormHeaderViewBinder(private val context: Context,
                           private val formBuilder: FormBuildHelper
) : BaseFormViewBinder() {

    /**
     * The adapter binder for FormHeader rows; being a var, it can be reassigned after
     * construction.
     */
    var viewBinder = ViewBinder(
        R.layout.form_element_header,
        FormHeader::class.java,
        object : ViewBinder.Binder<FormHeader, ViewFinder> {
            override fun bindView(
                model: FormHeader,
                finder: ViewFinder,
                payloads: MutableList<Any>
            ) {
                // The cast is unchecked on the generic type, so it only needs FormHeader to be a
                // BaseFormElement; it lets the header go to the shared base helpers.
                val headerModel = model as BaseFormElement<String>
                // Runs before any title styling and touches only the wrapper and the two dividers,
                // not the three title views.
                buildHeaderLayout(headerModel, finder, context, formBuilder)

                val titleTv = finder.find<AppCompatTextView>(R.id.formElementTitle)
                val centerTitleTv = finder.find<AppCompatTextView>(R.id.formElementCenterTitle)
                val rightTitleTv = finder.find<AppCompatTextView>(R.id.formElementRightTitle)

                val view = finder.rootView

                // The shared base setup runs before the per-title size, bold, colour, text and
                // visibility below, so those settings are applied last.
                baseSetup(headerModel, titleTv, view)

                // Drawables are set only when at least one side has a resource id above -1, and
                // the other side gets null. With both at -1 the call is skipped, so this pass
                // leaves the view's current compound drawables unchanged.
                if (model.titleDrawableLeft > -1 || model.titleDrawableRight > -1) {
                    titleTv.setCompoundDrawablesWithIntrinsicBounds(
                        if (model.titleDrawableLeft > -1) ContextCompat.getDrawable(
                            context,
                            model.titleDrawableLeft
                        ) else null,
                        null,
                        if (model.titleDrawableRight > -1) ContextCompat.getDrawable(
                            context,
                            model.titleDrawableRight
                        ) else null,
                        null
                    )
                    // Padding is given in dp and converted to pixels. It is only applied inside
                    // this branch, that is, when drawables are being set in this pass.
                    if (model.titleDrawablePadding > -1) {
                        titleTv.compoundDrawablePadding =
                            model.titleDrawablePadding.dp2px(context)
                    }
                }
                // getParamTypeInt picks between the header's own size and commonTitleTextSize; a
                // result of -1 leaves the view's current text size.
                val titleTextSize: Int = getParamTypeInt(
                    model.titleTextSize,
                    formBuilder.commonTitleTextSize
                )
                if (titleTextSize > -1) titleTv.setTextSizeExt(titleTextSize)
                // Bold comes from valueBold and commonValueBold. The center and right titles fall
                // back to the same commonValueBold default.
                titleTv.setTextBoldExt(getParamTypeBoolean(
                    model.valueBold,
                    formBuilder.commonValueBold
                ))
                val titlesColor = getParamTypeInt(
                    model.titlesColor,
                    formBuilder.commonTitlesColor
                )
                if (titlesColor > -1) titleTv.setTextColorExt(titlesColor)
                titleTv.text = model.title
                // showTitleLayout is used directly as the View visibility value.
                titleTv.visibility = model.showTitleLayout

                // The center title repeats the left title's steps with its own centerTitle*
                // fields; only the common size, colour and bold defaults are shared.
                if (model.centerTitleDrawableLeft > -1 || model.centerTitleDrawableRight > -1) {
                    centerTitleTv.setCompoundDrawablesWithIntrinsicBounds(
                        if (model.centerTitleDrawableLeft > -1) ContextCompat.getDrawable(
                            context,
                            model.centerTitleDrawableLeft
                        ) else null,
                        null,
                        if (model.centerTitleDrawableRight > -1) ContextCompat.getDrawable(
                            context,
                            model.centerTitleDrawableRight
                        ) else null,
                        null
                    )
                    if (model.centerTitleDrawablePadding > -1) {
                        centerTitleTv.compoundDrawablePadding =
                            model.centerTitleDrawablePadding.dp2px(context)
                    }
                }
                val centerTitleTextSize: Int = getParamTypeInt(
                    model.centerTitleTextSize,
                    formBuilder.commonTitleTextSize
                )
                if (centerTitleTextSize > -1) centerTitleTv.setTextSizeExt(centerTitleTextSize)
                centerTitleTv.setTextBoldExt(getParamTypeBoolean(
                    model.centerTitleBold,
                    formBuilder.commonValueBold
                ))
                val centerTitlesColor = getParamTypeInt(
                    model.centerTitlesColor,
                    formBuilder.commonTitlesColor
                )
                if (centerTitlesColor > -1) centerTitleTv.setTextColorExt(centerTitlesColor)
                centerTitleTv.text = model.centerTitle
                centerTitleTv.visibility = model.showCenterTitleLayout
                // Same steps again for the right title, using the rightTitle* fields.
                if (model.rightTitleDrawableLeft > -1 || model.rightTitleDrawableRight > -1) {
                    rightTitleTv.setCompoundDrawablesWithIntrinsicBounds(
                        if (model.rightTitleDrawableLeft > -1) ContextCompat.getDrawable(
                            context,
                            model.rightTitleDrawableLeft
                        ) else null,
                        null,
                        if (model.rightTitleDrawableRight > -1) ContextCompat.getDrawable(
                            context,
                            model.rightTitleDrawableRight
                        ) else null,
                        null
                    )
                    if (model.rightTitleDrawablePadding > -1) {
                        rightTitleTv.compoundDrawablePadding =
                            model.rightTitleDrawablePadding.dp2px(context)
                    }
                }
                val rightTitleTextSize: Int = getParamTypeInt(
                    model.rightTitleTextSize,
                    formBuilder.commonTitleTextSize
                )
                if (rightTitleTextSize > -1) rightTitleTv.setTextSizeExt(rightTitleTextSize)
                rightTitleTv.setTextBoldExt(getParamTypeBoolean(
                    model.rightTitleBold,
                    formBuilder.commonValueBold
                ))
                val rightTitlesColor = getParamTypeInt(
                    model.rightTitlesColor,
                    formBuilder.commonTitlesColor
                )
                if (rightTitlesColor > -1) rightTitleTv.setTextColorExt(rightTitlesColor)
                rightTitleTv.text = model.rightTitle
                rightTitleTv.visibility = model.showRightTitleLayout
                // The listener is replaced on every bind and captures this bind's model, so a
                // click acts on the header the row currently shows.
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Clicks on a header that is not collapsible do nothing.
                        if (model.collapsible) {
                            // The flag flips before the range is walked, so !allCollapsed is the
                            // new visibility: collapsing gives false and expanding gives true.
                            model.allCollapsed = !model.allCollapsed
                            // The position is looked up in the helper's element list, not taken
                            // from the adapter, and indexOf returns the first matching entry.
                            val position = formBuilder.elements.indexOf(model)
                            var x = position + 1
                            // A header at the end of the list has nothing after it to toggle,
                            // although allCollapsed has already flipped.
                            if (x == formBuilder.elements.size) {
                                return
                            }
                            // Toggle the elements that follow this header, up to the next header
                            val size = formBuilder.elements.size
                            // Example: for elements [H1, A, B, H2, C], clicking H1 gives position
                            // 0 and x starts at 1. A and B are toggled, and the loop stops at H2
                            // (index 3), leaving C untouched.
                            while (x < size) {
                                // The walk ends at the first FormHeader of any kind, so a header
                                // only ever toggles the elements up to the next header.
                                if (formBuilder.elements[x] is FormHeader) {
                                    break
                                }
                                formBuilder.elements[x].setVisible(
                                    !model.allCollapsed
                                )
                                x++
                            }
                        }
                    }
                })
            }
        },
        object : ViewStateProvider<FormHeader, ViewHolder> {
            // The element id, narrowed with toInt, is the Int key the adapter uses for this row's
            // view state.
            override fun createViewStateID(model: FormHeader): Int {
                return model.id.toInt()
            }

            override fun createViewState(holder: ViewHolder): ViewState<ViewHolder> {
                // A fresh FormHeaderViewState wraps the given holder each time the adapter asks
                // for one.
                return FormHeaderViewState(holder)
            }
        }
    )

    /**
     * Applies row-level spacing, background and dividers from the element to the header's
     * layout_wrap. Every value resolves the element's own setting against the helper's common
     * default. It takes BaseFormElement<*>, so the spacing fields of any element type can be used.
     */
    fun buildHeaderLayout(
        model: BaseFormElement<*>,
        finder: ViewFinder,
        context: Context,
        formBuilder: FormBuildHelper
    ) {
        val layoutWrap = finder.find<RelativeLayout>(R.id.layout_wrap)
        // getLayoutRange resolves each side, and dp2px turns the dp result into pixels before it
        // reaches setPadding.
        layoutWrap.setPadding(
            getLayoutRange(
                model.paddingLeft,
                formBuilder.commonPaddingLeft
            ).dp2px(
                context
            ),
            getLayoutRange(
                model.paddingTop,
                formBuilder.commonPaddingTop
            ).dp2px(context),
            getLayoutRange(
                model.paddingRight,
                formBuilder.commonPaddingRight
            ).dp2px(
                context
            ),
            getLayoutRange(
                model.paddingBottom,
                formBuilder.commonPaddingBottom
            ).dp2px(
                context
            )
        )
        val layoutParams = layoutWrap.layoutParams
        // The cast requires the parent of layout_wrap in form_element_header to be a LinearLayout;
        // with any other parent type it throws ClassCastException.
        val p = layoutParams as LinearLayout.LayoutParams
        p.setMargins(
            getLayoutRange(
                model.layoutMarginLeft,
                formBuilder.commonlayoutMarginLeft
            ).dp2px(context),
            getLayoutRange(
                model.layoutMarginTop,
                formBuilder.commonlayoutMarginTop
            ).dp2px(
                context
            ),
            getLayoutRange(
                model.layoutMarginRight,
                formBuilder.commonlayoutMarginRight
            ).dp2px(
                context
            ),
            getLayoutRange(
                model.layoutMarginBottom,
                formBuilder.commonlayoutMarginBottom
            ).dp2px(
                context
            )
        )

        // -1 means no background colour, and the layout keeps its own background.
        val layoutBackground: Int = getParamTypeInt(
            model.layoutBackground,
            formBuilder.commonLayoutBackground
        )
        if (layoutBackground > -1) {
            layoutWrap.setBackgroundColorExt(layoutBackground)
        }
        val dividerTop: View = finder.find<View>(R.id.top_divider)
        // The top and bottom dividers share the same padding, height and colour fields; only their
        // show flags differ.
        if (model.showTopDivider) {
            dividerTop.visibility = View.VISIBLE
            // Only horizontal padding comes from the model; the top and bottom padding are forced
            // to 0.
            dividerTop.setPadding(
                getParamTypeInt(
                    model.dividerPaddingLeft,
                    formBuilder.commonDividerPaddingLeft
                ).dp2px(context), 0,
                getParamTypeInt(
                    model.dividerPaddingRight,
                    formBuilder.commonDividerPaddingRight
                ).dp2px(context), 0
            )
            // The height is resolved in dp and converted to pixels, then written into the
            // divider's existing layout params.
            dividerTop.layoutParams.height = getParamTypeInt(
                model.dividerHeight,
                formBuilder.commonDividerHeight
            ).dp2px(context)
            // The colour is resolved twice with the same arguments, once for the -1 check and once
            // for the value applied.
            if (getParamTypeInt(
                    model.dividerColor,
                    formBuilder.commonDividerColor
                ) > -1
            ) dividerTop.setBackgroundColorExt(
                getParamTypeInt(
                    model.dividerColor,
                    formBuilder.commonDividerColor
                )
            )
        } else {
            // GONE rather than INVISIBLE, so a hidden divider takes up no space in the row.
            dividerTop.visibility = View.GONE
        }
        val dividerBottom: View = finder.find<View>(R.id.bottom_divider)
        if (model.showBottomDivider) {
            dividerBottom.visibility = View.VISIBLE
            dividerBottom.setPadding(
                getParamTypeInt(
                    model.dividerPaddingLeft,
                    formBuilder.commonDividerPaddingLeft
                ).dp2px(context), 0,
                getParamTypeInt(
                    model.dividerPaddingRight,
                    formBuilder.commonDividerPaddingRight
                ).dp2px(context), 0
            )
            dividerBottom.layoutParams.height = getParamTypeInt(
                model.dividerHeight,
                formBuilder.commonDividerHeight
            )
                .dp2px(context)
            if (getParamTypeInt(
                    model.dividerColor,
                    formBuilder.commonDividerColor
                ) > -1
            ) dividerBottom.setBackgroundColorExt(
                getParamTypeInt(
                    model.dividerColor,
                    formBuilder.commonDividerColor
                )
            )
        } else {
            dividerBottom.visibility = View.GONE
        }
    }
}
