package com.fenrivo.cehomesdk.uicomp.fragment;

import android.os.Bundle;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Activity that shows its pages as fragments in container views of its layout. A subclass names,
 * per index, the fragment class, its arguments and its container; switching to an index puts a
 * new fragment of that class, built with those arguments, into that container in place of the one
 * there. The primary pages fill the main container, the secondary ones a second container (such as
 * a drawer). initPrimaryFragment (or, in older screens, showDefaultFragment) picks the first page
 * once the subclass's onCreate has set the layout.
 */
public abstract class FragmentGroupActivity extends AppCompatActivity {

    private static final String KEY_PRIMARY_INDEX = "fragment_group_primary_index";
    private static final String KEY_INDEX = "fragment_group_index";

    protected Fragment mCurrentPrimaryFragment;
    /** The index of the page shown by switchPrimaryFragment; -1 before the first. */
    private int currentPrimaryIndex = -1;
    /** The page shown by showFragment (older screens). */
    protected Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTranslucentStatusEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After a restore the fragment manager has put the pages back, so only the current ones are
        // looked up again; a new first page is picked when none came back.
        if (savedInstanceState == null || !findRestoredPages(savedInstanceState)) {
            initPrimaryFragment();
            showDefaultFragment();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_PRIMARY_INDEX, currentPrimaryIndex);
        outState.putInt(KEY_INDEX, currentIndex);
    }

    private boolean findRestoredPages(Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        currentPrimaryIndex = savedInstanceState.getInt(KEY_PRIMARY_INDEX, -1);
        currentIndex = savedInstanceState.getInt(KEY_INDEX, -1);
        if (currentIndex >= 0) {
            currentFragment = mCurrentPrimaryFragment = manager.findFragmentById(getFragmentContainerId(currentIndex));
        }
        if (currentPrimaryIndex >= 0) {
            mCurrentPrimaryFragment = manager.findFragmentById(getPrimaryFragmentStubId(currentPrimaryIndex));
        }
        return mCurrentPrimaryFragment != null;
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

    protected Class<? extends Fragment> getSecondaryFragmentClass(int index) {
        return null;
    }

    protected Bundle getSecondaryFragmentArguments(int index) {
        return null;
    }

    protected int getSecondaryFragmentStubId(int index) {
        return 0;
    }

    protected void switchPrimaryFragment(int index) {
        Fragment fragment = replace(getPrimaryFragmentClass(index), getPrimaryFragmentArguments(index),
                getPrimaryFragmentStubId(index));
        if (fragment != null) {
            mCurrentPrimaryFragment = fragment;
            currentPrimaryIndex = index;
        }
    }

    protected void switchSecondaryFragment(int index) {
        replace(getSecondaryFragmentClass(index), getSecondaryFragmentArguments(index), getSecondaryFragmentStubId(index));
    }

    // Older screens: one set of pages.

    protected void showDefaultFragment() {
    }

    /**
     * Screens that set their own enter and exit animations return false.
     */
    protected boolean useDefaultTransition() {
        return true;
    }

    /**
     * Older screens draw under a see-through status bar; a full-screen page returns false.
     */
    protected boolean isTranslucentStatusEnabled() {
        return true;
    }

    protected Class<? extends Fragment> getFragmentClass(int index) {
        return null;
    }

    protected Bundle getFragmentArguments(int index) {
        return null;
    }

    protected int getFragmentContainerId(int index) {
        return 0;
    }

    protected void switchFragment(int index) {
        Fragment fragment = replace(getFragmentClass(index), getFragmentArguments(index), getFragmentContainerId(index));
        if (fragment != null) {
            mCurrentPrimaryFragment = fragment;
            currentFragment = fragment;
            currentIndex = index;
        }
    }

    /** The index of the page shown by showFragment (older screens); -1 before the first. */
    private int currentIndex = -1;

    protected int getCurrentIndex() {
        return currentIndex;
    }

    protected void showFragment(int index) {
        switchFragment(index);
    }

    /** Sets up each page change (older screens give their animations here). */
    protected void setupTransaction(FragmentTransaction transaction) {
    }

    /**
     * Puts a new fragment of that class into the container; returns it, or null when the index
     * names no class or container.
     */
    private Fragment replace(Class<? extends Fragment> fragmentClass, Bundle arguments, int containerId) {
        if (fragmentClass == null || containerId == 0) {
            return null;
        }
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.getFragmentFactory().instantiate(getClassLoader(), fragmentClass.getName());
        fragment.setArguments(arguments);
        FragmentTransaction transaction = manager.beginTransaction();
        setupTransaction(transaction);
        transaction.replace(containerId, fragment).commitAllowingStateLoss();
        return fragment;
    }
}
