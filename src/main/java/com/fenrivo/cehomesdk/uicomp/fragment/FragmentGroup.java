package com.fenrivo.cehomesdk.uicomp.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment that shows child fragments in container views of its own layout. A subclass names, per
 * index, the child class, its arguments and its container; switching to an index puts a new child
 * of that class, built with those arguments, into that container in place of the one there.
 * initPrimaryFragment picks the first child once the view exists.
 */
public abstract class FragmentGroup extends Fragment {

    protected Fragment mCurrentPrimaryFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPrimaryFragment();
    }

    protected abstract void initPrimaryFragment();

    protected abstract Class<? extends Fragment> getPrimaryFragmentClass(int index);

    protected abstract Bundle getPrimaryFragmentArguments(int index);

    protected abstract int getPrimaryFragmentStubId(int index);

    protected void switchPrimaryFragment(int index) {
        Class<? extends Fragment> fragmentClass = getPrimaryFragmentClass(index);
        int containerId = getPrimaryFragmentStubId(index);
        if (fragmentClass == null || containerId == 0) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        Fragment fragment = manager.getFragmentFactory().instantiate(requireContext().getClassLoader(), fragmentClass.getName());
        fragment.setArguments(getPrimaryFragmentArguments(index));
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        mCurrentPrimaryFragment = fragment;
    }
}
