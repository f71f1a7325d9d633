/*
 * Every entry point ends in buildIntent(Context, Bundle), which stores a FilterParamBuilder
 * Bundle; the category forms also add a Title extra. On launch the Bundle becomes the arguments of
 * one EqListFragment in the stub. The title is the Title extra when present, otherwise the keyword
 * from the Bundle, otherwise a fixed string.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.activity.BaseFragmentGroupActivityWithTitlebar;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.fragment.EqListFragment;
import com.fenrivo.zalnevo.searchlist.utils.FilterParamBuilder;

/**
 * 二手设备搜索结果页: 按 FilterParamBuilder 的参数显示设备列表, 标题为搜索词（按品类时为品类名）
 */
public class NewCarListBySearchActivity extends BaseFragmentGroupActivityWithTitlebar {

    private static final String INTENT_EXTER_PARAMS = "FilterParams";
    private static final String INTENT_EXTER_TITLE = "Title";

    /**
     * The Bundle is stored as given; a null one is read back as an empty Bundle by
     * getFilterParams.
     */
    public static Intent buildIntent(Context context, Bundle filterParams) {
        Intent intent = new Intent(context, NewCarListBySearchActivity.class);
        intent.putExtra(INTENT_EXTER_PARAMS, filterParams);
        return intent;
    }

    /**
     * The coupon screen's form: a keyword search from source. isNew ("Y") is the callers' flag
     * for a fresh search; every search here starts fresh.
     */
    public static Intent buildIntent(Context context, String keyword, String isNew, String source) {
        // isNew is ignored, and no Title extra is added, so onCreate titles the page with the
        // keyword.
        return buildIntent(context, new FilterParamBuilder().setSearchKeyword(keyword).setSource(source).getBundle());
    }

    /**
     * The search screen's category rows: the category's listings, titled with its name.
     */
    public static Intent buildIntentByCategory(Context context, String categoryId, String categoryName, String isNew, String source) {
        // Passes a null second-level id and uses the category name as the title, so the list shows
        // category categoryId under that name.
        return buildIntentByCategory(context, categoryId, categoryName, null, categoryName, isNew, source);
    }

    /**
     * A second-level category (typeNew) under its first-level one (typeOld).
     */
    public static Intent buildIntentByCategory(Context context, String typeOldId, String typeOldName, String typeNewId,
                                               String typeNewName, String isNew, String source) {
        // The Title extra is added even when typeNewName is null; onCreate then sees the extra,
        // reads null, and falls back to the fixed title rather than the keyword.
        return buildIntent(context, new FilterParamBuilder().setCategory(typeOldId, typeNewId).setSource(source).getBundle())
                .putExtra(INTENT_EXTER_TITLE, typeNewName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_stub);
        // hasExtra checks presence, not value. With no Title extra and keyword "crane", the title
        // is "crane"; with a Title extra of null or "", the fixed title is used.
        String title = getIntent().hasExtra(INTENT_EXTER_TITLE) ? getIntent().getStringExtra(INTENT_EXTER_TITLE)
                : getFilterParams().getString(FilterParamBuilder.INTENT_EXTER_SEARCH_KEYWORD);
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.eq_search_list_title) : title);
        // setTitle must come before settingToolbar, which copies the activity title into the title
        // view.
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        // Relies on layout_stub containing the toolbar id; without it settingToolbar leaves
        // mToolbar null and this line throws.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Never returns null, so onCreate's keyword lookup and the fragment's arguments always get a
     * Bundle.
     */
    private Bundle getFilterParams() {
        Bundle params = getIntent().getBundleExtra(INTENT_EXTER_PARAMS);
        return params == null ? new Bundle() : params;
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragId) {
        return EqListFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragId) {
        return getFilterParams();
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragId) {
        return R.id.fl_stub;
    }
}
