package com.fenrivo.cehomesdk.uicomp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentGroupActivityTest {

    public static class PageFragment extends Fragment {
    }

    public static class TwoPageActivity extends FragmentGroupActivity {
        static final int STUB = 0x7f0a5501;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
            FrameLayout stub = new FrameLayout(this);
            stub.setId(STUB);
            setContentView(stub);
        }

        @Override
        protected void initPrimaryFragment() {
            switchPrimaryFragment(0);
        }

        @Override
        protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
            return index < 2 ? PageFragment.class : null;
        }

        @Override
        protected Bundle getPrimaryFragmentArguments(int index) {
            Bundle args = new Bundle();
            args.putInt("page", index);
            return args;
        }

        @Override
        protected int getPrimaryFragmentStubId(int index) {
            return STUB;
        }
    }

    @Test
    public void switchingPutsAFreshPageIntoTheStub() {
        TwoPageActivity activity = Robolectric.buildActivity(TwoPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment first = activity.getSupportFragmentManager().findFragmentById(TwoPageActivity.STUB);
        assertSame(activity.mCurrentPrimaryFragment, first);
        assertEquals(0, first.getArguments().getInt("page"));

        activity.switchPrimaryFragment(1);
        activity.switchPrimaryFragment(2); // no class for 2: the page stays
        shadowOf(Looper.getMainLooper()).idle();
        Fragment second = activity.getSupportFragmentManager().findFragmentById(TwoPageActivity.STUB);
        assertSame(activity.mCurrentPrimaryFragment, second);
        assertEquals(1, second.getArguments().getInt("page"));
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
