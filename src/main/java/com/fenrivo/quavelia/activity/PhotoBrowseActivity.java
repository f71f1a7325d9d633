/*
 * Shows a full-screen viewer over a list of image URIs, starting at a given index, with the title
 * bar hidden. The list and the start position travel in the launch intent and are handed to the
 * single browse fragment as read. On leaving, it plays a zoom-out exit animation.
 * createSingleImageIntent builds the same extras for a single image.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.PhotoBrowseFragment;
import com.fenrivo.quavelia.utils.ActivityHelper;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PhotoBrowseActivity extends FragmentGroupActivity {
    public static final int BROWSE_FRAGMENT_INDEX=0;
    public static final String IMAGE_LIST_KEY ="ImageList";
    public static final String POSITION_KEY="Position";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        findViewById(R.id.title_bar_layout).setVisibility(View.GONE);
        ActivityHelper.addActivity(this);
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(BROWSE_FRAGMENT_INDEX);
    }

    @Override
    protected boolean useDefaultTransition() {
        return false;
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int position) {
        Class<? extends Fragment> fragmentCls=null;
        switch (position){
            case BROWSE_FRAGMENT_INDEX:
                fragmentCls=PhotoBrowseFragment.class;
                break;
        }
        return fragmentCls;
    }

    @Override
    protected Bundle getFragmentArguments(int position) {
        // The start position defaults to 0, the first image, when the extra is missing; the list
        // is passed as read and is null if it is absent.
        return PhotoBrowseFragment.newInstance(getIntent().getStringArrayListExtra(IMAGE_LIST_KEY),getIntent().getIntExtra(POSITION_KEY,0));
    }

    @Override
    protected int getFragmentContainerId(int position) {
        return R.id.fragment_stub;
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

    @Override
    public void onBackPressed() {
        // finish comes after the default handling, and overridePendingTransition directly follows
        // it. The 0 means no enter animation for the screen beneath, and photoview_zoom_out
        // becomes this screen's exit animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.photoview_zoom_out);
    }

    public static Intent createIntent(Context context,ArrayList<String>imageList,int position){
        Intent intent=new Intent(context,PhotoBrowseActivity.class);
        intent.putStringArrayListExtra(IMAGE_LIST_KEY,imageList);
        intent.putExtra(POSITION_KEY,position);
        return intent;
    }

    /**
     * Wraps one URI in a one-element list at position 0, so the extras match createIntent(context,
     * a list holding imageUri, 0).
     */
    public static Intent createSingleImageIntent(Context context,String imageUri){
        Intent intent=new Intent(context,PhotoBrowseActivity.class);
        ArrayList<String>imageList=new ArrayList<String>();
        imageList.add(imageUri);
        intent.putStringArrayListExtra(PhotoBrowseActivity.IMAGE_LIST_KEY,imageList);
        intent.putExtra(PhotoBrowseActivity.POSITION_KEY,0);

        return intent;

    }
}
