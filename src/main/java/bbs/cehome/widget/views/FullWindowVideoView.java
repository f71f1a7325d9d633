package bbs.cehome.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that fills the space it is given (not keeping the video's aspect ratio) and tells a
 * listener when it starts, pauses or stops.
 */
public class FullWindowVideoView extends VideoView {

    public interface VideoStatusListener {
        void onPause();

        void onStart();

        void onStopPlayback();
    }

    private VideoStatusListener mListener;

    public FullWindowVideoView(Context context) {
        super(context);
    }

    public FullWindowVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullWindowVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(VideoStatusListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void start() {
        super.start();
        if (mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mListener != null) {
            mListener.onPause();
        }
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        if (mListener != null) {
            mListener.onStopPlayback();
        }
    }
}
