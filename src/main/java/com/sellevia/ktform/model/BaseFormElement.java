/*
 * Holds one form row's state: its value of type T, the title and value styling, the validity rule,
 * the bound field and the observers of value changes. Most members only store a setting. clear,
 * setValue_2, setEnabled and setVisible also push the change to editView when one is bound, so
 * they work both before and after binding. isValid reads the value through getValueAsString, which
 * subclasses override to format their own value types, such as a list joined by commas or a
 * formatted date. setValue alone stores silently, touching neither the field nor the observers.
 */
package com.sellevia.ktform.model;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One row of a form: its value, its title and value styling, and the rules that make it valid.
 * Sizes are in dp (text in sp) and colours are colour resources; -1 (or null for the booleans)
 * leaves the form-wide setting of FormBuildHelper in force.
 */
public class BaseFormElement<T> {
    /**
     * Set by the constructor. It is -1 when built without one, and it is separate from id.
     */
    private int tag;
    /**
     * Stays 0 until setId is called; nothing in this class ties it to tag.
     */
    private int id;
    /**
     * Null means no value: getValueAsString then gives "" and a required element is invalid.
     */
    private T value;
    /**
     * Starts as "" rather than null, so a title can be read before one is set.
     */
    private CharSequence title = "";
    private int titlePrefixImage = -1;
    private int titleTextSize = -1;
    private int titlesColor = -1;
    private int titleFocusColor = -1;
    private Boolean titleBold;
    private int titleDrawableLeft = -1;
    private int titleDrawablePadding = -1;
    private int titleDrawableRight = -1;
    private int requiredShowAsterisk = -1;
    /**
     * showColln starts true, while rightToLeft, required, showBottomDivider and selectAllOnFocus
     * start false.
     */
    private boolean showColln = true;
    private Boolean valueBold;
    private int valueColor = -1;
    private int valueTextSize = -1;
    private String valuePrefixText;
    private Boolean valuePrefixTextBold;
    private int valuePrefixTextColor = -1;
    private int valuePrefixTextSize = -1;
    private String valueSuffixText;
    private Boolean valueSuffixTextBold;
    private int valueSuffixTextColor = -1;
    private int valueSuffixTextSize = -1;
    private int valueSuffixImage = -1;
    /**
     * Only stored here; nothing in this class attaches it to editView.
     */
    private View.OnClickListener valueOnClickListener;
    private String hint;
    private int hintColor = -1;
    private boolean rightToLeft;
    /**
     * One line unless set otherwise.
     */
    private int maxLines = 1;
    /**
     * A plain String, null when there is no error. The list-dialog picker elements set it back to
     * null after each pick.
     */
    private String error;
    /**
     * The only flag isValid reads.
     */
    private boolean required;
    /**
     * Both enabled and visible start true; setEnabled and setVisible keep a bound field in step
     * with them.
     */
    private boolean enabled = true;
    private boolean visible = true;
    private int valueMaxLength = -1;
    /**
     * Holds a View visibility constant rather than a boolean, VISIBLE by default; showValueLayout
     * works the same way.
     */
    private int showTitleLayout = View.VISIBLE;
    private int showValueLayout = View.VISIBLE;
    private int paddingLeft = -1;
    private int paddingTop = -1;
    private int paddingRight = -1;
    private int paddingBottom = -1;
    private int layoutMarginLeft = -1;
    private int layoutMarginTop = -1;
    private int layoutMarginRight = -1;
    private int layoutMarginBottom = -1;
    /**
     * The top divider is shown by default and the bottom one is not.
     */
    private boolean showTopDivider = true;
    private boolean showBottomDivider;
    private boolean selectAllOnFocus;
    private int dividerPaddingLeft = -1;
    private int dividerPaddingRight = -1;
    private int dividerHeight = -1;
    private int dividerColor = -1;
    private int layoutBackground = -1;
    /**
     * Null until a field is bound. Each method here that calls into it first checks for null or
     * for a TextView.
     */
    private View editView;
    /**
     * Final and created here, so the list is never null and the reference handed out by
     * getValueObservers stays the one in use. Each entry takes the new value and this element,
     * matching a Kotlin lambda (T, BaseFormElement<T>) -> Unit.
     */
    private final List<Function2<T, BaseFormElement<T>, Unit>> valueObservers = new ArrayList<>();

    public BaseFormElement() {
        // -1 is the same no-tag value the DSL element functions pass by default.
        this(-1);
    }

    public BaseFormElement(int tag) {
        this.tag = tag;
    }

    /** A required element needs a non-empty value; any other element is always valid. */
    public boolean isValid() {
        // Worked cases: when not required the result is true whatever the value. When required,
        // null gives false, and "" gives false because its length is 0. " " gives true, since
        // blank text still has length 1. Through an overridden getValueAsString, a multi-check
        // element holding an empty list also yields "" and so is invalid.
        return !required || (value != null && getValueAsString().length() > 0);
    }

    /** Empties the value and the field that shows it. */
    public void clear() {
        // Clears through setValue, which neither tells the observers nor touches the field. The
        // field is then emptied here only when it is a TextView; other kinds of bound view are
        // left as they are.
        setValue(null);
        if (editView instanceof TextView) {
            ((TextView) editView).setText("");
        }
    }

    /** The value as shown in the field, "" when there is none. */
    public String getValueAsString() {
        // Subclasses override this, and isValid and setValue_2 both rely on it. An override
        // therefore changes what counts as empty and what the field shows.
        return value == null ? "" : value.toString();
    }

    public T getValue() {
        return value;
    }

    /**
     * Only stores the value: the bound field and the observers are not told. setValue_2 also puts
     * the value into the field.
     */
    public void setValue(T value) {
        this.value = value;
    }

    /** A value given from outside the field (a draft): kept and shown in the field. */
    public T getValue_2() {
        // Returns the same field as getValue.
        return value;
    }

    public void setValue_2(T value) {
        this.value = value;
        // The text comes from getValueAsString after the value is stored, so a subclass's
        // formatting is shown and null shows as "". For example, a multi-check value of [a, b]
        // shows as "a, b".
        if (editView instanceof TextView) {
            ((TextView) editView).setText(getValueAsString());
        }
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    /**
     * Any int is accepted; no uniqueness is checked here.
     */
    public void setId(int id) {
        this.id = id;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public int getTitlePrefixImage() {
        return titlePrefixImage;
    }

    public void setTitlePrefixImage(int titlePrefixImage) {
        this.titlePrefixImage = titlePrefixImage;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public int getTitlesColor() {
        return titlesColor;
    }

    public void setTitlesColor(int titlesColor) {
        this.titlesColor = titlesColor;
    }

    public int getTitleFocusColor() {
        return titleFocusColor;
    }

    public void setTitleFocusColor(int titleFocusColor) {
        this.titleFocusColor = titleFocusColor;
    }

    public Boolean getTitleBold() {
        return titleBold;
    }

    public void setTitleBold(Boolean titleBold) {
        this.titleBold = titleBold;
    }

    public int getTitleDrawableLeft() {
        return titleDrawableLeft;
    }

    public void setTitleDrawableLeft(int titleDrawableLeft) {
        this.titleDrawableLeft = titleDrawableLeft;
    }

    public int getTitleDrawablePadding() {
        return titleDrawablePadding;
    }

    public void setTitleDrawablePadding(int titleDrawablePadding) {
        this.titleDrawablePadding = titleDrawablePadding;
    }

    public int getTitleDrawableRight() {
        return titleDrawableRight;
    }

    public void setTitleDrawableRight(int titleDrawableRight) {
        this.titleDrawableRight = titleDrawableRight;
    }

    public int getRequiredShowAsterisk() {
        return requiredShowAsterisk;
    }

    public void setRequiredShowAsterisk(int requiredShowAsterisk) {
        this.requiredShowAsterisk = requiredShowAsterisk;
    }

    public boolean getShowColln() {
        return showColln;
    }

    public void setShowColln(boolean showColln) {
        this.showColln = showColln;
    }

    public Boolean getValueBold() {
        return valueBold;
    }

    public void setValueBold(Boolean valueBold) {
        this.valueBold = valueBold;
    }

    public int getValueColor() {
        return valueColor;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }

    public int getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(int valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public String getValuePrefixText() {
        return valuePrefixText;
    }

    public void setValuePrefixText(String valuePrefixText) {
        this.valuePrefixText = valuePrefixText;
    }

    public Boolean getValuePrefixTextBold() {
        return valuePrefixTextBold;
    }

    public void setValuePrefixTextBold(Boolean valuePrefixTextBold) {
        this.valuePrefixTextBold = valuePrefixTextBold;
    }

    public int getValuePrefixTextColor() {
        return valuePrefixTextColor;
    }

    public void setValuePrefixTextColor(int valuePrefixTextColor) {
        this.valuePrefixTextColor = valuePrefixTextColor;
    }

    public int getValuePrefixTextSize() {
        return valuePrefixTextSize;
    }

    public void setValuePrefixTextSize(int valuePrefixTextSize) {
        this.valuePrefixTextSize = valuePrefixTextSize;
    }

    public String getValueSuffixText() {
        return valueSuffixText;
    }

    public void setValueSuffixText(String valueSuffixText) {
        this.valueSuffixText = valueSuffixText;
    }

    public Boolean getValueSuffixTextBold() {
        return valueSuffixTextBold;
    }

    public void setValueSuffixTextBold(Boolean valueSuffixTextBold) {
        this.valueSuffixTextBold = valueSuffixTextBold;
    }

    public int getValueSuffixTextColor() {
        return valueSuffixTextColor;
    }

    public void setValueSuffixTextColor(int valueSuffixTextColor) {
        this.valueSuffixTextColor = valueSuffixTextColor;
    }

    public int getValueSuffixTextSize() {
        return valueSuffixTextSize;
    }

    public void setValueSuffixTextSize(int valueSuffixTextSize) {
        this.valueSuffixTextSize = valueSuffixTextSize;
    }

    public int getValueSuffixImage() {
        return valueSuffixImage;
    }

    public void setValueSuffixImage(int valueSuffixImage) {
        this.valueSuffixImage = valueSuffixImage;
    }

    public View.OnClickListener getValueOnClickListener() {
        return valueOnClickListener;
    }

    public void setValueOnClickListener(View.OnClickListener valueOnClickListener) {
        this.valueOnClickListener = valueOnClickListener;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getHintColor() {
        return hintColor;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public boolean getRightToLeft() {
        return rightToLeft;
    }

    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean getRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Same result as getEnabled; both read the one field.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /** Also switches the shown field, when the element is on screen. */
    public void setEnabled(boolean enabled) {
        // Stored before the view is touched, so the setting holds even when no view is bound yet.
        this.enabled = enabled;
        if (editView != null) {
            editView.setEnabled(enabled);
        }
    }

    public boolean getVisible() {
        return visible;
    }

    /** Also shows or hides the element's row, when it is on screen. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (editView != null && editView.getRootView() != null) {
            // Walks up from the bound field until the next parent is a RecyclerView or is not a
            // View at all, so the view reached is the list's direct child, the whole row. For
            // example, field, then LinearLayout, then row, then RecyclerView stops at the row.
            // With no RecyclerView above, the walk stops at the topmost View. RecyclerView is
            // named in full because it is not imported.
            View row = editView;
            while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            // GONE rather than INVISIBLE, so a hidden row gives up its space in the list.
            row.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public int getValueMaxLength() {
        return valueMaxLength;
    }

    public void setValueMaxLength(int valueMaxLength) {
        this.valueMaxLength = valueMaxLength;
    }

    public int getShowTitleLayout() {
        return showTitleLayout;
    }

    public void setShowTitleLayout(int showTitleLayout) {
        this.showTitleLayout = showTitleLayout;
    }

    public int getShowValueLayout() {
        return showValueLayout;
    }

    public void setShowValueLayout(int showValueLayout) {
        this.showValueLayout = showValueLayout;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getLayoutMarginLeft() {
        return layoutMarginLeft;
    }

    public void setLayoutMarginLeft(int layoutMarginLeft) {
        this.layoutMarginLeft = layoutMarginLeft;
    }

    public int getLayoutMarginTop() {
        return layoutMarginTop;
    }

    public void setLayoutMarginTop(int layoutMarginTop) {
        this.layoutMarginTop = layoutMarginTop;
    }

    public int getLayoutMarginRight() {
        return layoutMarginRight;
    }

    public void setLayoutMarginRight(int layoutMarginRight) {
        this.layoutMarginRight = layoutMarginRight;
    }

    public int getLayoutMarginBottom() {
        return layoutMarginBottom;
    }

    public void setLayoutMarginBottom(int layoutMarginBottom) {
        this.layoutMarginBottom = layoutMarginBottom;
    }

    public boolean getShowTopDivider() {
        return showTopDivider;
    }

    public void setShowTopDivider(boolean showTopDivider) {
        this.showTopDivider = showTopDivider;
    }

    public boolean getShowBottomDivider() {
        return showBottomDivider;
    }

    public void setShowBottomDivider(boolean showBottomDivider) {
        this.showBottomDivider = showBottomDivider;
    }

    public boolean getSelectAllOnFocus() {
        return selectAllOnFocus;
    }

    public void setSelectAllOnFocus(boolean selectAllOnFocus) {
        this.selectAllOnFocus = selectAllOnFocus;
    }

    public int getDividerPaddingLeft() {
        return dividerPaddingLeft;
    }

    public void setDividerPaddingLeft(int dividerPaddingLeft) {
        this.dividerPaddingLeft = dividerPaddingLeft;
    }

    public int getDividerPaddingRight() {
        return dividerPaddingRight;
    }

    public void setDividerPaddingRight(int dividerPaddingRight) {
        this.dividerPaddingRight = dividerPaddingRight;
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public int getLayoutBackground() {
        return layoutBackground;
    }

    public void setLayoutBackground(int layoutBackground) {
        this.layoutBackground = layoutBackground;
    }

    /** The field that shows the value, once the row is bound. */
    public View getEditView() {
        return editView;
    }

    /**
     * Nothing is pushed to the new view here. The value and switches reach it only through later
     * calls such as setValue_2, setEnabled or setVisible.
     */
    public void setEditView(View editView) {
        this.editView = editView;
    }

    /** Called with the new value and the element whenever the user changes the value. */
    public List<Function2<T, BaseFormElement<T>, Unit>> getValueObservers() {
        // Returns the live list, not a copy, so adding to it registers an observer on this
        // element.
        return valueObservers;
    }
}
