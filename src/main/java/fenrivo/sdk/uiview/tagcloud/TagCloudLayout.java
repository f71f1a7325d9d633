package fenrivo.sdk.uiview.tagcloud;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag cloud under the name the equipment screens use; all its work is BTagCloudLayout's.
 */
public class TagCloudLayout extends BTagCloudLayout {

    public TagCloudLayout(Context context) {
        super(context);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
