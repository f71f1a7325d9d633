package com.fenrivo.zalnevo.searchlist.utils;

import android.os.Bundle;

import com.fenrivo.zalnevo.searchlist.constants.Constants;

/**
 * 设备列表的参数: the drawer's bus tags, where the list was opened from, a search keyword and a category, as
 * the arguments EqListFragment (and the search list) read.
 */
public class FilterParamBuilder {

    public static final String INTENT_EXTER_SOURCE = "Source";
    public static final String INTENT_EXTER_SEARCH_KEYWORD = "SearchKeyword";
    /** The list request's own names for a category and its child. */
    public static final String[] CATEGORY_KEYS = {"categoryId", "secondCategoryId"};

    private final Bundle mBundle = new Bundle();

    public FilterParamBuilder setDrawerOpenTag(String tag) {
        mBundle.putString(Constants.INTENT_DRAWER_BUS_OPEN_TAG, tag);
        return this;
    }

    public FilterParamBuilder setDrawerCloseTag(String tag) {
        mBundle.putString(Constants.INTENT_DRAWER_BUS_CLOSE_TAG, tag);
        return this;
    }

    public FilterParamBuilder setSelectTag(String tag) {
        mBundle.putString(Constants.INTENT_DRAWER_SELECTED_TAG, tag);
        return this;
    }

    public FilterParamBuilder setSource(String source) {
        mBundle.putString(INTENT_EXTER_SOURCE, source);
        return this;
    }

    public FilterParamBuilder setSearchKeyword(String keyword) {
        mBundle.putString(INTENT_EXTER_SEARCH_KEYWORD, keyword);
        return this;
    }

    public FilterParamBuilder setCategory(String categoryId, String secondCategoryId) {
        mBundle.putString(CATEGORY_KEYS[0], categoryId);
        mBundle.putString(CATEGORY_KEYS[1], secondCategoryId);
        return this;
    }

    public Bundle getBundle() {
        return mBundle;
    }
}
