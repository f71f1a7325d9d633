/*
 * Album-list click handler that takes the tapped album from the fragment's albumAdapter and passes
 * its photo list to the hosting activity; the cast requires the fragment to be attached to a
 * PhotoAlbumActivity.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.fenrivo.quavelia.activity.PhotoAlbumActivity;

/**
 * 点了一个相册：打开它的照片格子。
 */
class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private final PhotoAlbumFragment fragment;

    AlbumItemClickListener(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((PhotoAlbumActivity) fragment.getActivity()).onPhotoListSelected(fragment.albumAdapter.getItem(position).getList());
    }
}
