/*
 * Runs a two-step photo picker: an album list first, then a grid of the chosen album's photos.
 * Choosing an album calls onPhotoListSelected, which stores the photos in selectedPhotos and
 * switches to the grid. The grid's arguments carry that holder plus the selection cap from the
 * launch intent. Back, from the system key or the title-bar button, steps from the grid to the
 * album list, and from the album list it closes the activity.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.PhotoAlbumFragment;
import com.fenrivo.quavelia.fragment.PhotoGridViewFragment;
import com.fenrivo.quavelia.model.entity.PhotoInfo;
import com.fenrivo.quavelia.model.entity.PhotoSerializable;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

public class PhotoAlbumActivity extends FragmentGroupActivity implements View.OnClickListener {
    public static final int ALBUM_FRAGMENT_INDEX = 0;
    public static final int GRID_FRAGMENT_INDEX = 1;
    public static final String MAX_SELECT_NUMBER_KEY = "maxSelectNumber";
    public static final String IMAGE_PATH_LIST_KEY="imagePathList";
    public static final String PHOTO_SERIALIZABLE_KEY="PhotoSerializable";
    private TextView titleView;
    private Button leftButton,rightButton;
    /**
     * Holds the last chosen album's photos and is shared by onPhotoListSelected and
     * getFragmentArguments; it stays null until the first album is picked.
     */
    private PhotoSerializable selectedPhotos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        initTitleBar();
        PushAgent.getInstance(this).onAppStart();
    }


    private void initTitleBar() {
        titleView=(TextView)findViewById(R.id.title_bar_title);
        titleView.setText(R.string.album_page_title);
        leftButton=(Button)findViewById(R.id.title_bar_left_btn);
        leftButton.setOnClickListener(this);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        rightButton=(Button)findViewById(R.id.title_bar_right_btn);
        rightButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(ALBUM_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int position) {
       // Any position other than the two index constants leaves this null.
       Class<? extends Fragment>fragmentCls=null;
        switch (position){
            case ALBUM_FRAGMENT_INDEX:
                fragmentCls=PhotoAlbumFragment.class;
                break;
            case GRID_FRAGMENT_INDEX:
                fragmentCls=PhotoGridViewFragment.class;
            break;
        }
        return fragmentCls;
    }

    @Override
    protected Bundle getFragmentArguments(int position) {
        // For the grid, the cap is read from MAX_SELECT_NUMBER_KEY with 15 as the fallback:
        // createIntent(ctx, 9) gives 9, while an intent without the extra gives 15. Every other
        // position gets the album fragment's arguments.
        return position==GRID_FRAGMENT_INDEX? PhotoGridViewFragment.newInstance(selectedPhotos,getIntent().getIntExtra(MAX_SELECT_NUMBER_KEY, 15)):
                PhotoAlbumFragment.newInstance();
    }

    @Override
    protected int getFragmentContainerId(int position) {
        return  R.id.fragment_stub;
    }

    public void onPhotoListSelected(List<PhotoInfo> photos){
        // The holder is created once and then reused, and each later album replaces its list
        // rather than adding to it.
        if(selectedPhotos==null){
            selectedPhotos=new PhotoSerializable();
        }
        selectedPhotos.setList(photos);
        // The list is set before the switch because getFragmentArguments reads selectedPhotos for
        // the grid position.
        switchFragment(GRID_FRAGMENT_INDEX);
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
        // From the album list, back closes the activity; from the grid, it returns to the album
        // list instead of leaving.
        if(currentFragment instanceof  PhotoAlbumFragment ){
            finish();
        }else{
            switchFragment(ALBUM_FRAGMENT_INDEX);
        }
    }

    public static Intent createIntent(Context context,int maxSelectNumber){
        Intent intent=new Intent(context,PhotoAlbumActivity.class);
        intent.putExtra(MAX_SELECT_NUMBER_KEY,maxSelectNumber);
        return  intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_bar_left_btn:
                // Routing through onBackPressed makes the title-bar button and the system back key
                // behave the same.
                this.onBackPressed();
                break;
        }
    }
}
