package bbs.cehome.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The tap layer over a playing video: a single tap plays or pauses, a double tap likes (the
 * adapter sets a MyClickListener.MyClickCallBack as its click listener).
 */
public class VideoLikeView extends RelativeLayout {
    public VideoLikeView(Context context) {
        super(context);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
