/*
 * Shows a title-less camera or picker screen. It hosts one CameraFragment whose selection limit
 * comes from an intent extra. It reports the app start to the push agent and sends resume and
 * pause events to analytics.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.CameraFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;

public class CameraActivity extends FragmentGroupActivity {

    /**
     * CameraFragment所对应的索引值
     */
    public static final int FRAGMENT_INDEX = 0;
    public static final String EXTRA_MAX_SELECT_NUMBER = "maxSelectNumber";
    public static final String EXTRA_IMAGE_PATH_LIST = "imagePathList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_not_title_stub);
        com.umeng.message.PushAgent.getInstance(this).onAppStart();

    }

    @Override
    protected void showDefaultFragment() {
        showFragment(FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        switch (index) {
            case FRAGMENT_INDEX:
                return CameraFragment.class;
        }
        // Any index other than FRAGMENT_INDEX yields null.
        return null;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // The limit defaults to 15 when the intent carries no max select number. For example,
        // createIntent(context, 9) passes 9, while a bare intent passes 15.
        return CameraFragment.createArguments(getIntent().getIntExtra(EXTRA_MAX_SELECT_NUMBER, 15));
    }

    @Override
    protected int getFragmentContainerId(int index) {
        // The fragment is placed in fl_home_header_stub inside the title-less layout, not in
        // fragment_stub.
        return R.id.fl_home_header_stub;
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    public static Intent createIntent(Context context, int maxSelectNumber) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUMBER, maxSelectNumber);
        return intent;
    }
}
