/*
 * Hosts one preview fragment that gets a list of image paths from the launch intent, in a layout
 * without a title bar. createIntent packs the list under IMAGE_PATH_LIST_KEY, and
 * getFragmentArguments unpacks it for PhotoPreviewFragment.createArguments. The analytics session
 * follows onResume and onPause, and a push app-start is reported on create.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.PhotoPreviewFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

public class PhotoPreviewActivity extends FragmentGroupActivity {
    /**
     * This is the only position used here, and showDefaultFragment and getFragmentClass must agree
     * on it; any other value maps to a null fragment class.
     */
    private static final int PREVIEW_FRAGMENT_INDEX = 1;
    public static final String IMAGE_PATH_LIST_KEY="imagePathList";
    public static final String CHECKED_IMAGE_LIST_KEY="checkedImageList";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_not_title_stub);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(PREVIEW_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int position) {
       Class<? extends Fragment>fragmentCls=null;
        switch (position){
            case PREVIEW_FRAGMENT_INDEX:
                fragmentCls=PhotoPreviewFragment.class;
                break;
        }
        return fragmentCls;
    }

    @Override
    protected Bundle getFragmentArguments(int position) {
        // The list is read as passed, and a missing extra yields null; CHECKED_IMAGE_LIST_KEY is
        // not read in this class.
        return PhotoPreviewFragment.createArguments(getIntent().getStringArrayListExtra(IMAGE_PATH_LIST_KEY)) ;
    }

    @Override
    protected int getFragmentContainerId(int position) {
        // The container is fl_home_header_stub, not fragment_stub, so that id has to exist in
        // fragment_not_title_stub.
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
    public static Intent createIntent(Context context,ArrayList<String>imageList){
        Intent intent=new Intent(context, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra(IMAGE_PATH_LIST_KEY,imageList);
        return  intent;
    }
}
