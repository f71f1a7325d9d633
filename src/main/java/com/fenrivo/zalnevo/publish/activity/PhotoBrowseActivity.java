/*
 * Hosts PhotoBrowseGridViewFragment as its only form, built from the hasLocked flag, on a toolbar
 * screen. The caller's photo map travels in the intent under EquipmentPhoto. Back presses,
 * including the toolbar arrow through settingFormToolbar, go to the fragment's retryDialog instead
 * of closing the screen.
 */
package com.fenrivo.zalnevo.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.entity.EquipmentPhotoEntity;
import com.fenrivo.zalnevo.publish.fragment.PhotoBrowseGridViewFragment;
import com.fenrivo.zalnevo.publish.utils.SerializableMap;
import com.fenrivo.zalnevo.searchlist.R;

/**
 * 已选照片的浏览页（PhotoBrowseGridViewFragment）：可删、可加、失败的可重传，确定后把照片（"imagePathList"）带回。
 */
public class PhotoBrowseActivity extends FormBaseActivity {

    private static final String INTENT_EXTRA_HAS_LOCKED = "HasLocked";

    /**
     * photos are the chosen photos by local path; requestCode is the caller's.
     */
    public static void start(Activity activity, SerializableMap<String, EquipmentPhotoEntity> photos, boolean hasLocked, int requestCode) {
        Intent intent = new Intent(activity, PhotoBrowseActivity.class);
        // The key is a literal here, so whatever reads the photos must use the same EquipmentPhoto
        // string.
        intent.putExtra("EquipmentPhoto", photos);
        intent.putExtra(INTENT_EXTRA_HAS_LOCKED, hasLocked);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browse);
        settingFormToolbar();
    }

    @Override
    public void onBackPressed() {
        // While the grid page is shown, back never closes the screen directly; retryDialog handles
        // it. Any other page falls back to the normal back behaviour.
        Fragment page = getForm();
        if (page instanceof PhotoBrowseGridViewFragment) {
            ((PhotoBrowseGridViewFragment) page).retryDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        // Every index maps to the same grid fragment.
        return PhotoBrowseGridViewFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return PhotoBrowseGridViewFragment.buildBund(getIntent().getBooleanExtra(INTENT_EXTRA_HAS_LOCKED, false));
    }
}
