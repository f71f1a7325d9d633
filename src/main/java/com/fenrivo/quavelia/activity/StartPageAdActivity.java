/*
 * Shows the start-page advertisement fragment in a layout without a title bar. It extends the
 * fragment-group base directly and turns translucent status off. It passes no fragment arguments
 * and does not register with the push agent; it only reports resume and pause to analytics.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.StartPageAdFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;

public class StartPageAdActivity extends FragmentGroupActivity {
    public static final int startPageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_not_title_stub);
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(startPageIndex);
    }

    @Override
    protected boolean isTranslucentStatusEnabled() {
        return false;
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        Class<StartPageAdFragment> clazz = null;
        // Any index other than startPageIndex returns a null class.
        switch (index) {
            case startPageIndex:
                clazz = StartPageAdFragment.class;
                break;
        }
        return clazz;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // The fragment gets null arguments, so it must not expect any.
        return null;
    }

    @Override
    protected int getFragmentContainerId(int index) {
        // The slot id comes from the no-title layout set in onCreate; it differs from the stub id
        // that the titled screens use.
        return R.id.fl_home_header_stub;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    public static Intent createIntent(Context context) {
        return new Intent(context, StartPageAdActivity.class);
    }
}
