/*
 * Selection contract to toggle, clear, count and query which photos are selected.
 */
package fenrivo.sdk.photopicker.event;

import fenrivo.sdk.photopicker.entity.Photo;

public interface Selectable {
    void toggleSelection(Photo photo);

    void clearSelection();

    int getSelectedItemCount();

    boolean isSelected(Photo photo);
}
