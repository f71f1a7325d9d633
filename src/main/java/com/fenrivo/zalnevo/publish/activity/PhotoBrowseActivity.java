package com.fenrivo.zalnevo.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.entity.EquipmentPhotoEntity;
import com.fenrivo.zalnevo.publish.fragment.PhotoBrowseGridViewFragment;
import com.fenrivo.zalnevo.publish.utils.SerializableMap;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;

/**
 * 已选照片的浏览页（PhotoBrowseGridViewFragment）：可删、可加、失败的可重传，确定后把照片（"imagePathList"）带回。
 */
public class PhotoBrowseActivity extends MyToolBarNomalActivity {

    private static final String INTENT_EXTRA_HAS_LOCKED = "HasLocked";

    /**
     * photos are the chosen photos by local path; requestCode is the caller's.
     */
    public static void start(Activity activity, SerializableMap<String, EquipmentPhotoEntity> photos, boolean hasLocked, int requestCode) {
        Intent intent = new Intent(activity, PhotoBrowseActivity.class);
        intent.putExtra("EquipmentPhoto", photos);
        intent.putExtra(INTENT_EXTRA_HAS_LOCKED, hasLocked);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browse);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The picker is started from this activity; its result belongs to the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.fl_stub);
        if (page != null && (requestCode & 0xffff0000) == 0) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.fl_stub);
        if (page instanceof PhotoBrowseGridViewFragment) {
            ((PhotoBrowseGridViewFragment) page).retryDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return PhotoBrowseGridViewFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return PhotoBrowseGridViewFragment.buildBund(getIntent().getBooleanExtra(INTENT_EXTRA_HAS_LOCKED, false));
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }
}
