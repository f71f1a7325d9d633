/*
 * Toggles a photo's selection in the picker grid, keyed by absolute path, and caps the number
 * chosen at maxSelectNumber.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.PhotoInfo;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 点了一张照片：选中或取消；选满 maxSelectNumber 张后不再选中，提示上限。
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
    private final PhotoGridViewFragment fragment;

    GridItemClickListener(PhotoGridViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhotoInfo photo = fragment.photos.get(position);
        // Because the absolute path is the key, two grid entries with the same path share one
        // selection.
        String path = photo.getPath_absolute();
        if (fragment.selectedPhotos.containsKey(path)) {
            fragment.selectedPhotos.remove(path);
        } else if (fragment.selectedPhotos.size() < fragment.maxSelectNumber) {
            fragment.selectedPhotos.put(path, photo);
        } else {
            MyToast.makeText(fragment.getActivity(), fragment.getString(R.string.photo_select_max,
                    fragment.maxSelectNumber), Toast.LENGTH_SHORT).show();
            // Returning early means the grid and badge are not redrawn when nothing changed.
            return;
        }
        ((android.widget.BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
        // The badge is refreshed after the grid, so both show the new selection.
        fragment.updateBadge();
    }
}
