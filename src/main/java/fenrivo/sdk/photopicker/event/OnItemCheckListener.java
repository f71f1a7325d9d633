/*
 * Callback for checking a photo, given its position and current selected count.
 */
package fenrivo.sdk.photopicker.event;

import fenrivo.sdk.photopicker.entity.Photo;

public interface OnItemCheckListener {
    boolean onItemCheck(int position, Photo photo, int selectedItemCount);
}
