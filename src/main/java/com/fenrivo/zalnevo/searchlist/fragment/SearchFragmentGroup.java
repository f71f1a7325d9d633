/*
 * Hosts two switchable search tabs, category and brand, selected by two radio buttons whose
 * listeners uncheck each other by hand. The starting tab comes from the "DefaltTab" argument
 * written by buildBundle. The overrides map a tab index to a fragment class, its arguments and a
 * shared container id, and initPrimaryFragment opens the starting tab. Page start and end are
 * reported to analytics from onResume and onPause.
 */
package com.fenrivo.zalnevo.searchlist.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroup;
import com.fenrivo.zalnevo.searchlist.R;
import com.umeng.analytics.MobclickAgent;

public class SearchFragmentGroup extends FragmentGroup {
    /**
     * Tab indexes used both as the argument value and as the keys of every switch below.
     */
    public static final int SEARCH_CATEGORY_FRAGMENT_INDEX = 0;
    public static final int SEARCH_BRAND_FRAGMENT_INDEX = 1;

    private RadioButton mRbCategory;
    private RadioButton mRbBrand;

    private int mDefaultTabIndex;

    public SearchFragmentGroup() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_group, null);
        // getArguments() is null unless arguments were set, so this fragment must be created with
        // buildBundle's bundle; a bundle without the key falls back to the category tab.
        mDefaultTabIndex = getArguments().getInt("DefaltTab", SEARCH_CATEGORY_FRAGMENT_INDEX);
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.toolbar).setVisibility(View.GONE);
        mRbCategory = (RadioButton) view.findViewById(R.id.rb_category);
        // Initial checked states are set before the listeners are attached, so no switch fires
        // here; the first fragment comes from initPrimaryFragment instead.
        if (mDefaultTabIndex == SEARCH_CATEGORY_FRAGMENT_INDEX) {
            mRbCategory.setChecked(true);
        } else {
            mRbCategory.setChecked(false);
        }
        mRbCategory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked event acts; the uncheck caused by the other listener's
                // setChecked(false) is ignored, so switching does not bounce back and forth.
                if (isChecked) {
                    switchPrimaryFragment(SEARCH_CATEGORY_FRAGMENT_INDEX);
                    mRbBrand.setChecked(false);
                }
            }
        });

        mRbBrand = (RadioButton) view.findViewById(R.id.rb_brand);
        if (mDefaultTabIndex == SEARCH_BRAND_FRAGMENT_INDEX) {
            mRbBrand.setChecked(true);
        } else {
            mRbBrand.setChecked(false);
        }

        mRbBrand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchPrimaryFragment(SEARCH_BRAND_FRAGMENT_INDEX);
                    mRbCategory.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void initPrimaryFragment() {
        // Opens the tab named by the argument; an index other than 0 or 1 leaves both buttons
        // unchecked and maps to a null class below.
        switchPrimaryFragment(mDefaultTabIndex);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int primaryFragmentIndex) {
        // Indexes outside the two cases fall through the switch and return null.
        Class fragmentClass = null;
        switch (primaryFragmentIndex) {
            case SEARCH_CATEGORY_FRAGMENT_INDEX:
                fragmentClass = SearchCategoryFragment.class;
                break;
            case SEARCH_BRAND_FRAGMENT_INDEX:
                fragmentClass = SearchBrandFragment.class;
                break;
        }
        return fragmentClass;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int primaryFragmentIndex) {
        switch (primaryFragmentIndex) {
            case SEARCH_CATEGORY_FRAGMENT_INDEX:
                return SearchCategoryFragment.buildBundle();
            case SEARCH_BRAND_FRAGMENT_INDEX:
                return SearchBrandFragment.buildBundle();
        }
        // Reached only for an index that is neither tab.
        return null;

    }

    @Override
    protected int getPrimaryFragmentStubId(int primaryFragmentIndex) {
        // Both tabs share the same container, so switching replaces what is shown there.
        return R.id.fl_stub;
    }

    public static Bundle buildBundle(int defaultTabIndex) {
        Bundle extras = new Bundle();
        // The key must match the one read in onCreateView, including its spelling.
        extras.putInt("DefaltTab", defaultTabIndex);
        return extras;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
