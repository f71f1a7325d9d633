package com.fenrivo.cehomesdk.uicomp.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment that shows child fragments in container views of its own layout. A subclass names, per
 * index, the child class, its arguments and its container; switching to an index puts a new child
 * of that class, built with those arguments, into that container in place of the one there.
 * initPrimaryFragment picks the first child once the view exists. Older screens (showTab) name a
 * tab's child and its container, and a header shown beside the tabs (showHeader); they pick the
 * header and the first tab in showHeaderFragment and showDefaultTab.
 */
public abstract class FragmentGroup extends Fragment {

    protected Fragment mCurrentPrimaryFragment;
    /** The tab shown by showTab (older screens). */
    protected Fragment currentFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPrimaryFragment();
        showHeaderFragment();
        showDefaultTab();
    }

    protected void initPrimaryFragment() {
    }

    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return null;
    }

    protected Bundle getPrimaryFragmentArguments(int index) {
        return null;
    }

    protected int getPrimaryFragmentStubId(int index) {
        return 0;
    }

    protected void switchPrimaryFragment(int index) {
        Fragment fragment = replace(getPrimaryFragmentClass(index), getPrimaryFragmentArguments(index),
                getPrimaryFragmentStubId(index));
        if (fragment != null) {
            mCurrentPrimaryFragment = fragment;
        }
    }

    // Older screens: tabs and a header.

    protected void showDefaultTab() {
    }

    protected Class<? extends Fragment> getTabFragmentClass(int tab) {
        return null;
    }

    protected Bundle getTabArguments(int tab) {
        return null;
    }

    protected int getTabContainerId(int tab) {
        return 0;
    }

    protected void showTab(int tab) {
        Fragment fragment = replace(getTabFragmentClass(tab), getTabArguments(tab), getTabContainerId(tab));
        if (fragment != null) {
            currentFragment = fragment;
        }
    }

    protected void showHeaderFragment() {
    }

    protected Class<? extends Fragment> getHeaderFragmentClass(int header) {
        return null;
    }

    protected Bundle getHeaderArguments(int header) {
        return null;
    }

    protected int getHeaderContainerId(int header) {
        return 0;
    }

    protected void showHeader(int header) {
        replace(getHeaderFragmentClass(header), getHeaderArguments(header), getHeaderContainerId(header));
    }

    /**
     * Puts a new child of that class into the container; returns it, or null when the index names
     * no class or container.
     */
    private Fragment replace(Class<? extends Fragment> fragmentClass, Bundle arguments, int containerId) {
        if (fragmentClass == null || containerId == 0) {
            return null;
        }
        FragmentManager manager = getChildFragmentManager();
        Fragment fragment = manager.getFragmentFactory().instantiate(requireContext().getClassLoader(), fragmentClass.getName());
        fragment.setArguments(arguments);
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        return fragment;
    }
}
