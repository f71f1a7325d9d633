/*
 * Callback for a click on a picker item, flagging whether it is the camera entry.
 */
package fenrivo.sdk.photopicker.event;

import android.view.View;

public interface OnPhotoClickListener {
    void onClick(View view, int position, boolean isCamera);

}
