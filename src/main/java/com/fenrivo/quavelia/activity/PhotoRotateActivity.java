/*
 * Hosts one rotate fragment for a single image, whose path arrives in the launch intent under
 * IMAGE_PATH_KEY. getFragmentArguments passes that path to PhotoRotateFragment.createArguments,
 * and the fragment sits in a layout with no title bar. Analytics sessions follow onResume and
 * onPause, and a push app-start is reported on create.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.PhotoRotateFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class PhotoRotateActivity extends FragmentGroupActivity {
    /**
     * showDefaultFragment and getFragmentClass must use this same value; any other position maps
     * to a null class.
     */
    private static final int ROTATE_FRAGMENT_INDEX = 1;
    public static final String IMAGE_PATH_KEY="imagePath";
    public static final String CHECKED_IMAGE_LIST_KEY="checkedImageList";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_not_title_stub);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(ROTATE_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int position) {
        Class<? extends Fragment> fragmentCls=null;
        switch (position){
            case ROTATE_FRAGMENT_INDEX:
                fragmentCls=PhotoRotateFragment.class;
                break;
        }
        return fragmentCls;
    }

    @Override
    protected Bundle getFragmentArguments(int position) {
        // The same arguments serve every position, and a missing path extra reaches the fragment
        // as null.
        return PhotoRotateFragment.createArguments(getIntent().getStringExtra(IMAGE_PATH_KEY));
    }

    @Override
    protected int getFragmentContainerId(int position) {
        // The container id comes from fragment_not_title_stub, which this activity inflates in
        // onCreate.
        return  R.id.fl_home_header_stub;
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public static Intent createIntent(Context context, String imagePath){
        Intent intent=new Intent(context,PhotoRotateActivity.class);
        intent.putExtra(IMAGE_PATH_KEY,imagePath);
        return intent;
    }
}
